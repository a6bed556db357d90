// Stand-in for Minecraft's AdvancementNode: an advancement in the tree, with its parent node.
package net.minecraft.advancements;

public class AdvancementNode {
    private final AdvancementHolder holder;
    private final AdvancementNode parent;

    public AdvancementNode(AdvancementHolder holder, AdvancementNode parent) {
        this.holder = holder;
        this.parent = parent;
    }

    public AdvancementHolder holder() { return holder; }
    public AdvancementNode parent() { return parent; }
}
