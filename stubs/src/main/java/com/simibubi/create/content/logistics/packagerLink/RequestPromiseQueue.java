// Stand-in for Create's RequestPromiseQueue: open promises per item, saved with the block.
package com.simibubi.create.content.logistics.packagerLink;

import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;

public class RequestPromiseQueue {
    private Map<Item, List<RequestPromise>> promisesByItem = new HashMap<>();
    private Runnable onChanged;

    public RequestPromiseQueue(Runnable onChanged) { this.onChanged = onChanged; }

    public void add(RequestPromise p) { promisesByItem.computeIfAbsent(p.promisedStack.stack.getItem(), i -> new ArrayList<>()).add(p); onChanged.run(); }

    public CompoundTag write(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        // Only each item's promise count is written under its toString key, not the promises
        // themselves as Create saves them.
        promisesByItem.forEach((item, list) -> tag.putInt(item.toString(), list.size()));
        return tag;
    }
}
