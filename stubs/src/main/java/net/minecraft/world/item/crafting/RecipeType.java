// Stand-in for Minecraft's RecipeType: names a kind of recipe.
package net.minecraft.world.item.crafting;

public interface RecipeType<T> {}
