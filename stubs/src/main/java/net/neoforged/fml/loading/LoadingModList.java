// Stand-in for FML's LoadingModList: the mods found before loading; a present mod's file is its id here.
package net.neoforged.fml.loading;

public class LoadingModList {
    private static final LoadingModList INSTANCE = new LoadingModList();

    public static LoadingModList get() { return INSTANCE; }

    public Object getModFileById(String modId) { return standin.Host.mods().contains(modId) ? modId : null; }
}
