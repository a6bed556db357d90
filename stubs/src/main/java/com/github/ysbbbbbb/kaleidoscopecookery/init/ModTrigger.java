// Stand-in for Kaleidoscope Cookery's ModTrigger: its advancement triggers.
package com.github.ysbbbbbb.kaleidoscopecookery.init;

import com.github.ysbbbbbb.kaleidoscopecookery.advancements.critereon.ModEventTrigger;

import java.util.function.Supplier;

public final class ModTrigger {
    private static final ModEventTrigger EVENT_TRIGGER = new ModEventTrigger();
    public static final Supplier<ModEventTrigger> EVENT = () -> EVENT_TRIGGER;
}
