// Stand-in for MixinLite's @InjectLite: calls the handler at the point with the target's leading arguments; cancel returns its value (cancelOnNonNull: only a non-null one).
package org.mixinlite.injector;

import java.lang.annotation.*;
import org.spongepowered.asm.mixin.injection.At;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectLite {
    String[] method();
    At[] at();
    boolean cancel() default false;
    boolean cancelOnNonNull() default false;
    int require() default -1;
}
