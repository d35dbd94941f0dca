package com.aspose.slides.internal.paint;

public class RadialGradientElement extends GradientElement {
    public RadialGradientElement() {
        tagName = "radialGradient";
    }
}
