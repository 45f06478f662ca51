// Stand-in for LDLib's ManagedFieldHolder: a class's synced fields, after its parent's.
package com.lowdragmc.lowdraglib.syncdata.field;

public class ManagedFieldHolder {

    public final Class<?> clazz;
    public final ManagedFieldHolder parent;

    public ManagedFieldHolder(Class<?> clazz, ManagedFieldHolder parent) {
        this.clazz = clazz;
        this.parent = parent;
    }
}
