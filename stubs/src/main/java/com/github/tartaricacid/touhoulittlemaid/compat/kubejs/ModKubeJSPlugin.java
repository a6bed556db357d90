// Stand-in for Touhou Little Maid's KubeJS plugin: its three setup hooks, each recorded when it runs.
package com.github.tartaricacid.touhoulittlemaid.compat.kubejs;

import java.util.ArrayList;
import java.util.List;

public class ModKubeJSPlugin {
    public final List<String> ran = new ArrayList<>();

    public void init() { ran.add("init"); }

    public void registerEvents() { ran.add("registerEvents"); }

    public void registerRecipeSchemas() { ran.add("registerRecipeSchemas"); }
}
