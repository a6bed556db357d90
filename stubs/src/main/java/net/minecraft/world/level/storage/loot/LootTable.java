// Stand-in for Minecraft's LootTable: JSON pools of weighted item entries with loot functions.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import com.mojang.serialization.JsonOps;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public record LootTable(JsonObject json) {
    public static final LootTable EMPTY = new LootTable(JsonParser.parseString("{\"pools\": []}").getAsJsonObject());

    public ObjectArrayList<ItemStack> getRandomItems(LootParams params, long seed) {
        return getRandomItems(new LootContext(params, RandomSource.create(seed), LootContext.REGISTRIES));
    }

    public ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
        ObjectArrayList<ItemStack> out = new ObjectArrayList<>();
        for (JsonElement pool : json.getAsJsonArray("pools")) {
            JsonArray entries = pool.getAsJsonObject().getAsJsonArray("entries");
            JsonElement rolls = pool.getAsJsonObject().get("rolls");
            int min = rolls.isJsonObject() ? rolls.getAsJsonObject().get("min").getAsInt() : rolls.getAsInt(), max = rolls.isJsonObject() ? rolls.getAsJsonObject().get("max").getAsInt() : min;
            for (int r = min + context.getRandom().nextInt(max - min + 1); r > 0; r--) {
                // Every entry is read as a named item with a weight, and conditions and bonus
                // rolls are not read, unlike Minecraft's loot tables.
                int pick = context.getRandom().nextInt(entries.asList().stream().mapToInt(LootTable::weight).sum());
                for (JsonElement e : entries) if ((pick -= weight(e)) < 0) { out.add(roll(e.getAsJsonObject(), context)); break; }
            }
        }
        return out;
    }

    private static int weight(JsonElement entry) { return entry.getAsJsonObject().has("weight") ? entry.getAsJsonObject().get("weight").getAsInt() : 1; }

    private static ItemStack roll(JsonObject entry, LootContext context) {
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.get("name").getAsString())));
        if (entry.has("functions")) for (JsonElement f : entry.getAsJsonArray("functions"))
            stack = BuiltInRegistries.LOOT_FUNCTION_TYPE.get(ResourceLocation.parse(f.getAsJsonObject().get("function").getAsString())).codec().codec().parse(JsonOps.INSTANCE, f).getOrThrow().apply(stack, context);
        return stack;
    }
}
