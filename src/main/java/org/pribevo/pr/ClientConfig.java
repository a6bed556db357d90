/*
 * Holds a client config spec built from a builder that defines no options.
 */
package org.pribevo.pr;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ClientConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();



    static final ModConfigSpec SPEC = BUILDER.build();
}
