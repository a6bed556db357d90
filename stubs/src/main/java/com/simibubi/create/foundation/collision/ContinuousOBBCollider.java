// Stand-in for Create's ContinuousOBBCollider: collision of a moving box along a separating axis.
package com.simibubi.create.foundation.collision;

import net.minecraft.world.phys.Vec3;

public class ContinuousOBBCollider {
    public static class ContinuousSeparationManifold {
        Vec3 axis, normalAxis, motion;
        double separation;

        public ContinuousSeparationManifold(Vec3 axis, double separation, Vec3 motion) { this.axis = axis; this.separation = separation; this.motion = motion; }

        public double getTimeOfImpact() { return Math.min(1, separation / Math.abs(motion.dot(axis))); }
    }
}
