// Stand-in for Minecraft's Frustum: the view volume as JOML's FrustumIntersection.
package net.minecraft.client.renderer.culling;

import org.joml.FrustumIntersection;
import org.joml.Matrix4f;
public class Frustum {
    private final FrustumIntersection intersection;
    public Frustum(Matrix4f frustum, Matrix4f projection) { intersection = new FrustumIntersection(new Matrix4f(projection).mul(frustum)); }
}
