// Stand-in for Brigadier's CommandSyntaxException: a parse or execution error with its message.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message) { this(message, null); }

    public CommandSyntaxException(String message, StringReader reader) {
        super(message, null, false, false);
        this.input = reader == null ? null : reader.getString();
        this.cursor = reader == null ? -1 : reader.getCursor();
    }

    @Override
    public String getMessage() {
        // Whole prefix shown; Brigadier shows its last ten characters, prefixing "..." if longer.
        return input == null ? super.getMessage() : super.getMessage() + " at position " + cursor + ": " + input.substring(0, Math.min(cursor, input.length())) + "<--[HERE]";
    }
}
