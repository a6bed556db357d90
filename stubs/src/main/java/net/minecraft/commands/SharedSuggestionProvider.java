// Stand-in for Minecraft's SharedSuggestionProvider: completions from a list of texts.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

public interface SharedSuggestionProvider {
    static CompletableFuture<Suggestions> suggest(Stream<String> texts, SuggestionsBuilder builder) {
        texts.forEach(builder::suggest);
        return builder.buildFuture();
    }
}
