// Stand-in for Curios' SlotAttribute: the attribute key under which a modifier adds slots of one type.
package top.theillusivec4.curios.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class SlotAttribute extends Attribute {
    private static final Map<String, Holder<Attribute>> SLOTS = new ConcurrentHashMap<>();
    private final String identifier;

    private SlotAttribute(String identifier) {
        super("curios.slot." + identifier, 0);
        this.identifier = identifier;
    }

    public String identifier() { return identifier; }

    public static Holder<Attribute> getOrCreate(String identifier) {
        return SLOTS.computeIfAbsent(identifier, id -> Holder.direct(new SlotAttribute(id)));
    }
}
