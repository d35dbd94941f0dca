/*
 * Turns an element's image or resource address into a stream. A data: address goes to a
 * DataUriResolver; anything else is tried as a local file, and null stands for not found.
 */
package com.aspose.slides.internal.svgcontext;

import com.aspose.slides.internal.resources.ResourceStream;
import com.aspose.slides.internal.resources.ResourceUri;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgrender.DataUriResolver;
import com.aspose.slides.internal.svgrender.ResourceResolver;

/**
 * Opens data: addresses and local files (a path or a file: URI); anything else is not found.
 */
public class DefaultImageSourceFactory implements ResourceResolver {
    @Override
    public ResourceStream resolve(SvgElement element, ResourceUri uri) {
        String value = uri.getValue();
        if (value.startsWith("data:")) {
            return new DataUriResolver().resolve(element, uri);
        }
        try {
            // A file: value is read as a URI, and a malformed one throws IllegalArgumentException,
            // which the catch below turns into null.
            java.io.File file = value.startsWith("file:") ? new java.io.File(java.net.URI.create(value)) : new java.io.File(value);
            // A directory or a missing path gives null instead of an exception.
            return file.isFile() ? new ResourceStream(new java.io.FileInputStream(file)) : null;
        } catch (java.io.FileNotFoundException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
