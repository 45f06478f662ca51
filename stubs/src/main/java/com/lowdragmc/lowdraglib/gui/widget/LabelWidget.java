// Stand-in for LDLib's LabelWidget: a line of text, put through the lang file like a translatable Component.
package com.lowdragmc.lowdraglib.gui.widget;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class LabelWidget extends Widget {

    private final Supplier<String> text;

    public LabelWidget(int x, int y, Supplier<String> text) {
        super(x, y, 10, 10);
        this.text = () -> Component.m_237115_(text.get()).getString();
    }

    public LabelWidget(int x, int y, Component component) {
        super(x, y, 10, 10);
        this.text = component::getString;
    }

    public String getText() {
        return text.get();
    }
}
