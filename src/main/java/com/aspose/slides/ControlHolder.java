package com.aspose.slides;

public class ControlHolder extends LinkedResourcePair {

    ControlHolder(ResourceContainer container) {
        super(container);
    }

    final Control getControl()
    {
        // Loaded on first access and cached in component.
        if (this.component == null)
        {
            this.loadComponent();
        }
        return (Control)this.component;
    }

}
