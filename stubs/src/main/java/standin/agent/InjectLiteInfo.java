// Stand-in for MixinLite's injector: Mixin injection info and code for @InjectLite ([this,] leading args, call, then return / return if non-null / discard).
package standin.agent;

import org.mixinlite.injector.InjectLite;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.mixin.injection.code.Injector;
import org.spongepowered.asm.mixin.injection.struct.InjectionInfo;
import org.spongepowered.asm.mixin.injection.struct.InjectionNodes.InjectionNode;
import org.spongepowered.asm.mixin.injection.struct.Target;
import org.spongepowered.asm.mixin.transformer.MixinTargetContext;
import org.spongepowered.asm.util.Annotations;
import static org.objectweb.asm.Opcodes.*;

@InjectionInfo.AnnotationType(InjectLite.class)
@InjectionInfo.HandlerPrefix("injectLite")
public class InjectLiteInfo extends InjectionInfo {
    public InjectLiteInfo(MixinTargetContext mixin, MethodNode method, AnnotationNode annotation) { super(mixin, method, annotation); }

    @Override protected Injector parseInjector(AnnotationNode a) {
        boolean cancel = Annotations.getValue(a, "cancel", Boolean.FALSE), nonNull = Annotations.getValue(a, "cancelOnNonNull", Boolean.FALSE);
        return new Injector(this, "@InjectLite") {
            @Override protected void inject(Target target, InjectionNode node) {
                checkTargetModifiers(target, true);
                InsnList insns = new InsnList();
                Target.Extension stack = target.extendStack().add(2);
                if (!isStatic) insns.add(new VarInsnNode(ALOAD, 0));
                for (int i = 0, slot = target.isStatic ? 0 : 1; i < methodArgs.length; slot += target.arguments[i++].getSize()) {
                    insns.add(new VarInsnNode(target.arguments[i].getOpcode(ILOAD), slot));
                    stack.add(target.arguments[i].getSize());
                }
                invokeHandler(insns);
                boolean value = returnType.getSort() != Type.VOID;
                LabelNode go = new LabelNode();
                if (cancel && nonNull && value) {
                    insns.add(new InsnNode(DUP));
                    insns.add(new JumpInsnNode(IFNULL, go));
                }
                if (cancel) {
                    if (value && target.returnType.getSort() == Type.VOID) insns.add(new InsnNode(returnType.getSize() == 2 ? POP2 : POP));
                    insns.add(new InsnNode(target.returnType.getOpcode(IRETURN)));
                }
                if (cancel && nonNull && value) insns.add(go);
                if (value && (!cancel || nonNull)) insns.add(new InsnNode(returnType.getSize() == 2 ? POP2 : POP));
                target.insertBefore(node, insns);
                stack.apply();
            }
        };
    }
}
