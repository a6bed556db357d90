// Stand-in for Umapyoi's GachaRanking: card rarity.
package net.tracen.umapyoi.utils;

public enum GachaRanking { R, SR, SSR }
