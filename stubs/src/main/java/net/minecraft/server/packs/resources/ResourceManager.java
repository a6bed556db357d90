// Stand-in for Minecraft's ResourceManager: the data packs' resources, handed to reload listeners (the stand-ins read the class path instead).
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
