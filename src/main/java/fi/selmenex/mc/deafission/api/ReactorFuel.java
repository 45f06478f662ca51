/*
 * Describes a reactor fuel as an optional id, damage against maxDamage, a rod count and a heat
 * value. Only id may be null.
 */
package fi.selmenex.mc.deafission.api;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.FieldsAreNonnullByDefault;
import net.minecraft.MethodsReturnNonnullByDefault;
import net.minecraft.resources.ResourceLocation;

@ParametersAreNonnullByDefault
@FieldsAreNonnullByDefault
@MethodsReturnNonnullByDefault
public record ReactorFuel(@Nullable ResourceLocation id, int damage, int maxDamage, int rods, double heat) { }
