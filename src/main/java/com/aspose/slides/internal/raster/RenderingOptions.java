package com.aspose.slides.internal.raster;

// Stand-in for the raster engine's drawing options (the pattern code sets the defaults).
public class RenderingOptions {
}
