package fi.selmenex.mc.deafission;

import fi.selmenex.mc.deafission.api.IFissionModConfiguration;
import fi.selmenex.mc.deafission.core.configuration.DefaultConfigProvider;

public class Config {

    public static boolean addDefaultRecipes = true;

    public static IFissionModConfiguration provider = new DefaultConfigProvider();
}
