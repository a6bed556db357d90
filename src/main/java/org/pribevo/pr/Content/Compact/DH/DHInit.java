package org.pribevo.pr.Content.Compact.DH;

import net.neoforged.fml.loading.LoadingModList;

/**
 * Whether Distant Horizons (mod id "distanthorizons") is loaded; C6C registers DHClientEvents only then.
 */
public class DHInit {
    public static boolean isDHExist = LoadingModList.get().getModFileById("distanthorizons") != null;
}
