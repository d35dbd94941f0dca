/*
 * Collects images under XamlOptions into a dictionary that maps String keys to byte arrays.
 */
package com.aspose.slides;

public interface IXamlImageCollector
{
    com.aspose.slides.Collections.Generic.Dictionary<String,byte[]> collectImages(XamlOptions options);
}
