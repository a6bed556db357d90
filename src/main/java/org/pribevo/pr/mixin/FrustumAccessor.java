package org.pribevo.pr.mixin;

import net.minecraft.client.renderer.culling.Frustum;

import org.joml.FrustumIntersection;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Frustum 类访问器
 * 用于访问视锥剔除对象的内部状态，获取 JOML 视锥相交检测对象
 * @see net.minecraft.client.renderer.culling.Frustum
 */
@Mixin(Frustum.class)
public interface FrustumAccessor {

	/**
	 * 获取视锥的相交检测实例
	 *
	 * @return 当前视锥的相交检测实例
	 */
	@Accessor("intersection")
	FrustumIntersection create$getFrustumIntersection();
}
