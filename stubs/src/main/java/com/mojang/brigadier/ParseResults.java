// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** The outcome of parsing: the context to run, or the error that stopped the parse. */
public class ParseResults<S> {
    private final CommandContext<S> context;
    private final String input;
    private final CommandSyntaxException exception;

    public ParseResults(CommandContext<S> context, String input, CommandSyntaxException exception) {
        this.context = context;
        this.input = input;
        this.exception = exception;
    }

    public CommandContext<S> getContext() { return context; }

    public String getInput() { return input; }

    /** The parse error, or null. */
    public CommandSyntaxException getException() { return exception; }
}
