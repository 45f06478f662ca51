// Stand-in for KubeJS's TypeDescJS: a type in script typings.
package dev.latvian.mods.kubejs.typings.desc;

public record TypeDescJS(String name) {

    public static final TypeDescJS NUMBER = new TypeDescJS("number");
}
