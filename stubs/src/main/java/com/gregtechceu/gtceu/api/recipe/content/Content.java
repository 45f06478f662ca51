// Stand-in for GT's Content: one recipe input or output.
package com.gregtechceu.gtceu.api.recipe.content;

public class Content {

    public Object content;

    public Content(Object content) {
        this.content = content;
    }

    public Object getContent() {
        return content;
    }
}
