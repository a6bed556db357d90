// Stand-in for Curios' ICurio: holds the drop rules a curio may answer at death.
package top.theillusivec4.curios.api.type.capability;

public interface ICurio {
    enum DropRule { DEFAULT, ALWAYS_KEEP, DESTROY }
}
