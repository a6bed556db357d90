// Stand-in for FML's IConfigSpec: a config's shape, filled from (and saved to) key = value text.
package net.neoforged.fml.config;

import java.util.Map;

public interface IConfigSpec {
    boolean isEmpty();
    void load(Map<String, String> values);
    Map<String, String> save();
}
