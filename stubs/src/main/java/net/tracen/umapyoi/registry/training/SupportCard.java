// Stand-in for Umapyoi's SupportCard: the data of one support card.
package net.tracen.umapyoi.registry.training;

import net.tracen.umapyoi.utils.GachaRanking;

public record SupportCard(GachaRanking getGachaRanking) {}
