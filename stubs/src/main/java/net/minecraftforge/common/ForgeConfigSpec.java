// Stand-in for Forge's ForgeConfigSpec: boolean values by path.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

public class ForgeConfigSpec {

    public final Map<String, BooleanValue> values;

    private ForgeConfigSpec(Map<String, BooleanValue> values) {
        this.values = Map.copyOf(values);
    }

    public static class Builder {

        private final Map<String, BooleanValue> values = new HashMap<>();

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue(defaultValue);
            values.put(path, value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class BooleanValue {

        private boolean value;

        private BooleanValue(boolean value) {
            this.value = value;
        }

        /**
         * Returns the held value without any loaded config file, unlike Forge, which reads the
         * loaded config.
         */
        public Boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }
}
