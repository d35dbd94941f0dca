/*
 * Turns one shape or one layout slide into a list of strings under XamlOptions. Shape export also
 * takes an array of resource dictionaries.
 */
package com.aspose.slides;

public interface IXamlSlideExporter
{
    com.aspose.slides.Collections.Generic.List<String> exportShape(IShape shape, XamlOptions xamlOptions, com.aspose.slides.Collections.Generic.Dictionary<String,byte[]>[] resources);

    com.aspose.slides.Collections.Generic.List<String> exportLayoutSlide(ILayoutSlide layoutSlide, XamlOptions xamlOptions);
}
