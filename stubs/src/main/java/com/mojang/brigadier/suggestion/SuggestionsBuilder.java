// Stand-in for Brigadier's SuggestionsBuilder: gathers completions that start with what is typed so far.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String input;
    private final int start;
    private final List<String> result = new ArrayList<>();

    public SuggestionsBuilder(String input, int start) { this.input = input; this.start = start; }

    public String getRemaining() { return input.substring(start); }

    public SuggestionsBuilder suggest(String text) {
        // Brigadier's suggest adds any text except one equal to the remaining input, while this
        // stub keeps only case-insensitive prefix matches, exact ones included.
        if (text.toLowerCase().startsWith(getRemaining().toLowerCase())) result.add(text);
        return this;
    }

    public Suggestions build() { return new Suggestions(List.copyOf(result)); }
    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(build()); }
}
