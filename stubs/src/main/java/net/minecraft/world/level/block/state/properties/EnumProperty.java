// Stand-in for Minecraft's EnumProperty.
package net.minecraft.world.level.block.state.properties;

public class EnumProperty<T extends Enum<T>> extends Property<T> {

    private EnumProperty(String name) {
        super(name);
    }

    /**
     * Type is ignored; Minecraft allows all its constants.
     */
    public static <T extends Enum<T>> EnumProperty<T> m_61587_(String name, Class<T> type) {
        return new EnumProperty<>(name);
    }
}
