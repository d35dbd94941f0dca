/*
 * Exports a presentation's resources under XamlOptions as String-keyed byte arrays, taking an
 * InterruptionToken.
 */
package com.aspose.slides;

public interface IXamlResourceExporter
{
    com.aspose.slides.Collections.Generic.Dictionary<String,byte[]> exportResources(IPresentation presentation, XamlOptions xamlOptions, com.aspose.slides.InterruptionToken token);
}
