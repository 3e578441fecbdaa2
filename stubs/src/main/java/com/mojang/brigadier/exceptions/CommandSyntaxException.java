// Stand-in for Brigadier's CommandSyntaxException (message, and where in the input it happened).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message, null, false, false);
        this.input = input;
        this.cursor = cursor;
    }

    @Override
    public String getMessage() {
        if (input == null || cursor < 0) return super.getMessage();
        int c = Math.min(cursor, input.length());
        // Brigadier puts "..." before these ten characters when more come before them; this stub
        // never does.
        return super.getMessage() + " at position " + c + ": " + input.substring(Math.max(0, c - 10), c) + "<--[HERE]";
    }
}
