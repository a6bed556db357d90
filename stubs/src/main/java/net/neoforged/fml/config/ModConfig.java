// Stand-in for FML's ModConfig: one registered config of a mod: its type, spec and file name.
package net.neoforged.fml.config;

public record ModConfig(ModConfig.Type getType, IConfigSpec getSpec, String getFileName) {
    public enum Type { COMMON, CLIENT }
}
