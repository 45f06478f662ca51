// Stand-in for Minecraft's FriendlyByteBuf (with Forge's registry ids) over a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraftforge.registries.IForgeRegistry;

public class FriendlyByteBuf {

    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeDouble(double value) {
        source.writeDouble(value);
        return this;
    }

    public double readDouble() {
        return source.readDouble();
    }

    /**
     * Ignores maxLength and writes an int length; Minecraft writes a VarInt and throws on strings
     * over the limit.
     */
    public FriendlyByteBuf m_130072_(String value, int maxLength) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public String m_130136_(int maxLength) {
        byte[] bytes = new byte[source.readInt()];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public <T> void writeRegistryIdUnsafe(IForgeRegistry<T> registry, T value) {
        source.writeInt(registry.getID(value));
    }

    public <T> T readRegistryIdUnsafe(IForgeRegistry<T> registry) {
        return registry.getValue(source.readInt());
    }
}
