package org.pribevo.pr.mixin.Maid;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementTree;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

import org.pribevo.pr.Content.Compact.Maid.Collection.Advancements.C6CAdvancements;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerAdvancementManager.class)
public abstract class ServerAdvancementManagerMixin {
    @Shadow
    private Map<ResourceLocation, AdvancementHolder> advancements;

    @Shadow
    private AdvancementTree tree;

    /**
     * Every data load (server start and /reload) rebuilds the map and the tree from the data packs,
     * so the maid collection advancements are added again at its end. The loaded map is immutable,
     * hence the copy.
     */
    @Inject(method = "apply(Ljava/util/Map;Lnet/minecraft/server/packs/resources/ResourceManager;Lnet/minecraft/util/profiling/ProfilerFiller;)V", at = @At("TAIL"))
    private void c6c$addMaidAdvancements(Map<ResourceLocation, JsonElement> object, ResourceManager resourceManager, ProfilerFiller profiler, CallbackInfo ci) {
        Map<ResourceLocation, AdvancementHolder> all = new LinkedHashMap<>(advancements);
        all.putAll(C6CAdvancements.ADVANCEMENTS);
        advancements = all;
        tree.addAll(C6CAdvancements.ADVANCEMENTS.values());
    }
}
