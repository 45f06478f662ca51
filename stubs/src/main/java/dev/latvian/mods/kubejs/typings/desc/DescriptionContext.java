// Stand-in for KubeJS's DescriptionContext.
package dev.latvian.mods.kubejs.typings.desc;

public class DescriptionContext {
}
