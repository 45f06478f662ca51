// Stand-in for Forge's ModConfigEvent, fired when a config is loaded or reloaded.
package net.minecraftforge.fml.event.config;

public abstract class ModConfigEvent {

    public static class Loading extends ModConfigEvent {
    }

    public static class Reloading extends ModConfigEvent {
    }
}
