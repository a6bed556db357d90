// Stand-in for Umapyoi's UmaFactorRegistry.
package net.tracen.umapyoi.registry;

public class UmaFactorRegistry {
    public static final java.util.function.Supplier<String> PHYSIQUE_FACTOR = () -> "physique";
}
