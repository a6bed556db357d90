// Stand-in for Touhou Little Maid's EntityMaid: a maid with a model id and an owner, tamed by a player.
package com.github.tartaricacid.touhoulittlemaid.entity.passive;

import com.github.tartaricacid.touhoulittlemaid.api.event.MaidTamedEvent;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;

public class EntityMaid extends LivingEntity {
    public static final EntityType<EntityMaid> TYPE = new EntityType<>(ResourceLocation.fromNamespaceAndPath("touhou_little_maid", "maid"));

    private String modelId = "touhou_little_maid:hakurei_reimu";
    private UUID owner;

    public EntityMaid(Level level) { super(TYPE, level); }

    public String getModelId() { return modelId; }
    public void setModelId(String modelId) { this.modelId = modelId; }

    public boolean isTame() { return owner != null; }

    /** The player becomes the owner; a first taming is reported on the game bus. */
    public void tame(Player player) {
        boolean wasTame = isTame();
        owner = player.getUUID();
        if (!wasTame) NeoForge.EVENT_BUS.post(new MaidTamedEvent(this, player));
    }

    @Override protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putString("ModelId", modelId);
    }

    @Override protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("ModelId")) modelId = tag.getString("ModelId");
    }
}
