// Stand-in for Minecraft's Mth: small math helpers.
package net.minecraft.util;

public class Mth {
    public static int floor(double v) { return (int) Math.floor(v); }
    public static int ceil(double v) { return (int) Math.ceil(v); }
    public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }
}
