// Stand-in for Umapyoi's ranking component value.
package net.tracen.umapyoi.item.data;

public record GachaRankingData(net.tracen.umapyoi.utils.GachaRanking ranking) {}
