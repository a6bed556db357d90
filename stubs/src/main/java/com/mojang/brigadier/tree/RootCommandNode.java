// Stand-in for Brigadier's RootCommandNode: the top of the tree, reading nothing.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super(null, s -> true); }

    public String getName() { return ""; }

    public void parse(StringReader reader, CommandContext<S> context) { }
}
