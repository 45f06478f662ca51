// Stand-in for LDLib's ModularUI: a screen of widgets.
package com.lowdragmc.lowdraglib.gui.modular;

import com.lowdragmc.lowdraglib.gui.widget.Widget;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

public class ModularUI {

    public final int width, height;
    public final Object holder;
    public final Player player;
    public final List<Widget> widgets = new ArrayList<>();

    public ModularUI(int width, int height, Object holder, Player player) {
        this.width = width;
        this.height = height;
        this.holder = holder;
        this.player = player;
    }

    public ModularUI widget(Widget widget) {
        widgets.add(widget);
        return this;
    }
}
