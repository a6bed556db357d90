// Stand-in for FML's FMLLoader: tells which side the game was started as.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLLoader {
    public static Dist getDist() { return standin.Host.dist(); }
}
