// Stand-in for Sable's client sub-level: an X/Z area and its pose.
package dev.ryanhcode.sable.sublevel;

import org.joml.Vector3d;
public record ClientSubLevel(double minX, double minZ, double maxX, double maxZ, Vector3d offset) {
    public ClientSubLevel logicalPose() { return this; }
    public Vector3d transformPosition(Vector3d v) { return v.add(offset); }
}
