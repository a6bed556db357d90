// Stand-in for Umapyoi's DataComponentsTypeRegistry.
package net.tracen.umapyoi.item.data;

import net.minecraft.core.component.DataComponentType;

public class DataComponentsTypeRegistry {
    public static final DataComponentType<GachaRankingData> GACHA_RANKING = DataComponentType.<GachaRankingData>builder().build();
    public static final DataComponentType<UmaStatus> UMA_STATUS = DataComponentType.<UmaStatus>builder().build();
}
