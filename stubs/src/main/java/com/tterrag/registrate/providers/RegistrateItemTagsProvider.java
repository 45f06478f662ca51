// Stand-in for Registrate's RegistrateItemTagsProvider.
package com.tterrag.registrate.providers;

import net.minecraft.world.item.Item;

public class RegistrateItemTagsProvider extends RegistrateTagsProvider<Item> {
}
