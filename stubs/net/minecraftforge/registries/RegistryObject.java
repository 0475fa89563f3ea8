// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

public class RegistryObject<T> {
    final String name;
    T value;

    RegistryObject(String name) {
        this.name = name;
    }

    /**
     * Null before registration here; Forge's throws instead.
     */
    public T get() {
        return value;
    }
}
