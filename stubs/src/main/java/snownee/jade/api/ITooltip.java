// Stand-in for Jade's ITooltip: the lines of an overlay.
package snownee.jade.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class ITooltip {

    public final List<Component> lines = new ArrayList<>();

    public void add(Component component) {
        lines.add(component);
    }
}
