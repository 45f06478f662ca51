/*
 * Declares item tags for fuels and depleted fuels and block tags for FR and HB components. The
 * initItem and initBlock methods add each tag to the matching Registrate tag provider. The tag
 * keys are static, so they exist as soon as the class loads, whether or not init is called.
 */
package fi.selmenex.mc.deafission.common.data;

import com.tterrag.registrate.providers.RegistrateItemTagsProvider;
import com.tterrag.registrate.providers.RegistrateTagsProvider;

import fi.selmenex.mc.deafission.FissionMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class FissionTags {

    private FissionTags() {}

    /**
     * This does no tag work and only calls FissionItems.init.
     */
    public static void init() {

        FissionItems.init();
    }

    /**
     * Both keys belong to the item registry and are named under the mod's namespace through
     * FissionMod.id.
     */
    public static final TagKey<Item>
            FUELS = TagKey.m_203882_(Registries.f_256913_, FissionMod.id("fuels")),
            DEPLETED_FUELS = TagKey.m_203882_(Registries.f_256913_, FissionMod.id("depleted_fuels"));

    public static final TagKey<Block>
            COMPONENT_FR = TagKey.m_203882_(Registries.f_256747_, FissionMod.id("components_fr")),
            COMPONENT_HB = TagKey.m_203882_(Registries.f_256747_, FissionMod.id("components_hb"));

    /**
     * addTag is called with no entries, so each tag is still generated even when it is empty.
     */
    public static void initItem(RegistrateItemTagsProvider tags) {

        tags.addTag(FUELS);
        tags.addTag(DEPLETED_FUELS);
    }

    public static void initBlock(RegistrateTagsProvider tags) {

        tags.addTag(COMPONENT_FR);
        tags.addTag(COMPONENT_HB);
    }
}
