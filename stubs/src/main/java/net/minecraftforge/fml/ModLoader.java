// Stand-in for the host's loading of a mod (Forge, GT and Jade together): finds the mod's annotated classes,
// constructs the @Mod class, fires its config events, runs its GT addons and Jade plugins, and loads its lang file
// and data recipes.
package net.minecraftforge.fml;

import com.google.gson.JsonParser;
import com.gregtechceu.gtceu.api.addon.GTAddon;
import com.gregtechceu.gtceu.api.addon.IGTAddon;
import com.gregtechceu.gtceu.api.addon.events.KJSRecipeKeyEvent;

import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.impl.WailaRegistration;

public class ModLoader {

    public final Object mod;
    public final RecipeManager recipes = new RecipeManager();
    public final KJSRecipeKeyEvent recipeKeys = new KJSRecipeKeyEvent();
    public final WailaRegistration jade = new WailaRegistration();
    private final List<Method> listeners = new ArrayList<>();

    private ModLoader(Class<?> modClass) throws Exception {
        Class.forName(Blocks.class.getName());
        String modId = modClass.getAnnotation(Mod.class).value();
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, modClass.getClassLoader()));
            }
        }
        // Subscribers are collected whatever bus or side their annotation names, unlike Forge,
        // which registers each only on that bus and side.
        for (Class<?> c : classes)
            if (c.isAnnotationPresent(Mod.EventBusSubscriber.class))
                for (Method m : c.getDeclaredMethods())
                    if (m.isAnnotationPresent(SubscribeEvent.class)) {
                        m.setAccessible(true);
                        listeners.add(m);
                    }

        mod = modClass.getConstructor().newInstance();
        post(new ModConfigEvent.Loading());
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(GTAddon.class)) {
                IGTAddon addon = (IGTAddon) c.getConstructor().newInstance();
                addon.registerRecipeCapabilities();
                addon.registerRecipeKeys(recipeKeys);
            }
            // Both register and registerClient are called, unlike Jade, which calls registerClient
            // only on the client.
            if (c.isAnnotationPresent(WailaPlugin.class)) {
                IWailaPlugin plugin = (IWailaPlugin) c.getConstructor().newInstance();
                plugin.register(jade);
                plugin.registerClient(jade);
            }
        }

        try (InputStream lang = modClass.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
            Language.load(lang);
        }
        // Only files directly in the recipes folder are read, unlike Minecraft, which also loads
        // recipes from subfolders.
        try (Stream<Path> files = Files.list(root.resolve("data/" + modId + "/recipes"))) {
            for (Path file : files.toList())
                try (Reader reader = Files.newBufferedReader(file)) {
                    String name = file.getFileName().toString();
                    recipes.load(ResourceLocation.fromNamespaceAndPath(modId, name.substring(0, name.length() - 5)),
                            JsonParser.parseReader(reader).getAsJsonObject());
                }
        }
    }

    public static ModLoader load(Class<?> modClass) {
        try {
            return new ModLoader(modClass);
        } catch (Exception e) {
            throw new IllegalStateException("Loading " + modClass.getName() + " failed", e);
        }
    }

    public void post(Object event) {
        for (Method listener : listeners)
            if (listener.getParameterTypes()[0].isInstance(event))
                try {
                    listener.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
    }
}
