// Stand-in for LDLib's @Persisted.
package com.lowdragmc.lowdraglib.syncdata.annotation;

public @interface Persisted {
}
