// Stand-in for Minecraft's TagLoader: the tag files of every data pack on the class path, merged.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

public final class TagLoader {
    private static final Map<TagKey<?>, Set<ResourceLocation>> LOADED = new ConcurrentHashMap<>();

    public static Set<ResourceLocation> load(TagKey<?> tag) {
        return LOADED.computeIfAbsent(tag, t -> {
            Set<ResourceLocation> ids = new HashSet<>();
            try {
                // The values of every matching file are merged, but replace is ignored and #tag
                // references are not expanded, unlike Minecraft.
                for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("data/" + t.location().getNamespace() + "/tags/" + t.registry().location().getPath() + "/" + t.location().getPath() + ".json")))
                    for (JsonElement e : JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject().getAsJsonArray("values")) ids.add(ResourceLocation.parse(e.getAsString()));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return ids;
        });
    }
}
