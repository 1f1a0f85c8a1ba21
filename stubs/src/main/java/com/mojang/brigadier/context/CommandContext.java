// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package com.mojang.brigadier.context;

import java.util.Map;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

/** What a running command sees: its source, the parsed arguments and the input. */
public class CommandContext<S> {
    private final S source;
    private final String input;
    private final Map<String, ParsedArgument<S, ?>> arguments;
    private final Command<S> command;
    private final CommandNode<S> rootNode;

    public CommandContext(S source, String input, Map<String, ParsedArgument<S, ?>> arguments, Command<S> command,
            CommandNode<S> rootNode) {
        this.source = source;
        this.input = input;
        this.arguments = arguments;
        this.command = command;
        this.rootNode = rootNode;
    }

    public S getSource() { return source; }

    public String getInput() { return input; }

    public Command<S> getCommand() { return command; }

    public CommandNode<S> getRootNode() { return rootNode; }

    public CommandContext<S> copyFor(S source) {
        return new CommandContext<>(source, input, arguments, command, rootNode);
    }

    public <V> V getArgument(String name, Class<V> clazz) {
        ParsedArgument<S, ?> a = arguments.get(name);
        if (a == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        Object r = a.getResult();
        if (clazz.isInstance(r)) return clazz.cast(r);
        if (clazz == int.class && r instanceof Integer || clazz == double.class && r instanceof Double
                || clazz == float.class && r instanceof Float || clazz == boolean.class && r instanceof Boolean) {
            @SuppressWarnings("unchecked")
            V v = (V) r;
            return v;
        }
        throw new IllegalArgumentException("Argument '" + name + "' is defined as " + r.getClass().getSimpleName() + ", not " + clazz);
    }
}
