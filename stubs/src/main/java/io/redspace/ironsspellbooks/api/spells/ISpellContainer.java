// Stand-in for Iron's Spellbooks' ISpellContainer: the spells an item (scroll, book) holds, as a data component.
package io.redspace.ironsspellbooks.api.spells;

import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;

public interface ISpellContainer {
    DataComponentType<ISpellContainer> SPELL_CONTAINER = DataComponentType.<ISpellContainer>builder().build();

    SpellData getSpellAtIndex(int index);

    static ISpellContainer of(SpellData... spells) {
        List<SpellData> list = List.of(spells);
        return i -> list.get(i);
    }

    /** The stack's container; an item without one gets an empty container set on it. */
    static ISpellContainer getOrCreate(ItemStack stack) {
        ISpellContainer c = stack.get(SPELL_CONTAINER);
        if (c == null) stack.set(SPELL_CONTAINER, c = of());
        return c;
    }
}
