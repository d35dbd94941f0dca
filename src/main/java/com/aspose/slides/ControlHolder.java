/*
 * Resolves its Control lazily on the first getControl call and returns the cached component
 * afterwards.
 */
package com.aspose.slides;

public class ControlHolder extends LinkedResourcePair {

    ControlHolder(ShapeBlobNode container) {
        super(container);
    }

    final Control getControl()
    {
        if (this.component == null)
        {
            this.resolveComponent();
        }
        return (Control)this.component;
    }

}
