/*
 * Loads the slide background lazily from the parent container's blob reader on the first
 * getBackground2 call and reuses the cached component afterwards.
 */
package com.aspose.slides;

public class BackgroundHolder extends BackgroundHolderBase {

    BackgroundHolder(ResourceContainer container) {
        super(container);
    }

    final Background getBackground2() {
        if (this.component == null) {
            this.component = getParentContainer().getBlobReader().getBackground();
        }

        return (Background) this.component;
    }

}
