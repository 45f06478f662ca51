/*
 * A reactor component tied to a block and tagged with one of three types. Each Type has two
 * spellings: the lowercase serialized name from m_7912_, and the uppercase constant name, which
 * FrComponentRecipe writes and parses with valueOf.
 */
package fi.selmenex.mc.deafission.core.c2.fr;

import fi.selmenex.mc.deafission.core.c2.IComponent;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

public interface IReactorComponent extends IComponent
{
    Block block();

    Type getComponentType();

    enum Type implements StringRepresentable {
        HEAT("heat"),
        EFFICIENCY("efficiency"),
        THROTTLE("throttle");

        public final String name;

        Type(String name)
        {
            this.name = name;
        }

        @NotNull
        @Override
        public String m_7912_()
        {
            return name;
        }
    }
}
