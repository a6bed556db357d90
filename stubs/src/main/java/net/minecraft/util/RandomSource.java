// Stand-in for Minecraft's RandomSource: a (seedable) random number source.
package net.minecraft.util;

import java.util.Random;

/**
 * Only five methods; the real interface also has nextDouble, nextGaussian and fork.
 */
public interface RandomSource {
    static RandomSource create() { return create(new Random().nextLong()); }

    static RandomSource create(long seed) {
        Random r = new Random(seed);
        return new RandomSource() {
            public int nextInt(int bound) { return r.nextInt(bound); }
            public long nextLong() { return r.nextLong(); }
            public float nextFloat() { return r.nextFloat(); }
            public boolean nextBoolean() { return r.nextBoolean(); }
            public void setSeed(long seed) { r.setSeed(seed); }
        };
    }

    int nextInt(int bound);
    long nextLong();
    float nextFloat();
    boolean nextBoolean();
    void setSeed(long seed);
}
