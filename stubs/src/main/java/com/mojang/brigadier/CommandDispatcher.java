// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

/**
 * Holds the command tree and runs commands: the input is split at spaces and matched node by node
 * (every node a literal), honouring each node's requirement; the last node's command runs.
 */
public class CommandDispatcher<S> {
    public static final char ARGUMENT_SEPARATOR_CHAR = ' ';

    private static final SimpleCommandExceptionType UNKNOWN_COMMAND =
            new SimpleCommandExceptionType(new LiteralMessage("Unknown command"));
    private static final SimpleCommandExceptionType UNKNOWN_ARGUMENT =
            new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
    private static final SimpleCommandExceptionType EXPECTED_SEPARATOR =
            new SimpleCommandExceptionType(new LiteralMessage("Expected whitespace to end one argument, but found trailing data"));

    private final RootCommandNode<S> root;

    public CommandDispatcher() { this(new RootCommandNode<>()); }

    public CommandDispatcher(RootCommandNode<S> root) { this.root = root; }

    public RootCommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.getException() != null) throw parse.getException();
        CommandContext<S> ctx = parse.getContext();
        if (ctx.getCommand() == null) throw UNKNOWN_COMMAND.createWithContext(new StringReader(parse.getInput()));
        // Runs the single command of the last matched node and returns its result; Brigadier also
        // follows redirects and forks and sums their results.
        return ctx.getCommand().run(ctx);
    }

    /**
     * Only literal nodes are matched, and the first usable child in insertion order that parses
     * wins; Brigadier tries every relevant child, keeps the best parse and collects errors instead
     * of stopping at the first unmatched word.
     */
    public ParseResults<S> parse(String command, S source) {
        StringReader reader = new StringReader(command);
        CommandNode<S> node = root;
        try {
            while (reader.canRead()) {
                CommandNode<S> next = null;
                CommandSyntaxException error = null;
                int start = reader.getCursor();
                for (CommandNode<S> child : node.getChildren()) {
                    if (!child.canUse(source)) continue;
                    reader.setCursor(start);
                    try {
                        child.parse(reader);
                        if (reader.canRead() && reader.peek() != ARGUMENT_SEPARATOR_CHAR)
                            throw EXPECTED_SEPARATOR.createWithContext(reader);
                        next = child;
                        break;
                    } catch (CommandSyntaxException e) {
                        if (error == null) error = e;
                    }
                }
                if (next == null) {
                    reader.setCursor(start);
                    if (node == root) throw UNKNOWN_COMMAND.createWithContext(reader);
                    throw error != null && !(error.getType() == null) && !(node.getChildren().isEmpty())
                            ? error : UNKNOWN_ARGUMENT.createWithContext(reader);
                }
                node = next;
                if (reader.canRead()) reader.skip();
            }
        } catch (CommandSyntaxException e) {
            return new ParseResults<>(new CommandContext<>(source, command, null), command, e);
        }
        return new ParseResults<>(new CommandContext<>(source, command, node == root ? null : node.getCommand()),
                command, null);
    }
}
