/*
 * Resolves XML entities from in-memory byte arrays keyed by absolute URI: the constructor copies
 * the given entries into its own dictionary, and getEntity wraps the matching array in a new
 * MemoryStream or returns null.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.TypeDescriptor;
import com.aspose.slides.ms.System.UriBuilder;
import com.aspose.slides.ms.System.Xml.XmlResolver;

public class MemoryXmlResolver extends XmlResolver {
    public MemoryXmlResolver(SortedDictionary<String, byte[]> streams) {
        for (com.aspose.slides.Collections.Generic.KeyValuePair<String, byte[]> entry : streams) this.streams.addItem(entry.getKey(), entry.getValue());
    }

    @Override
    public Object getEntity(UriBuilder absoluteUri, String role, TypeDescriptor ofObjectToReturn) {
        // A null URI, or a URI with no stored entry, yields null rather than an exception.
        if (absoluteUri != null && streams.containsKey(absoluteUri.getAbsoluteUri())) {
            try {
                return new MemoryStream(streams.get_Item(absoluteUri.getAbsoluteUri()), false);
            } catch (RuntimeException ex) {
                // When the handler returns, execution falls through to the null result.
                ExceptionHandler.handle(ex);
            }
        }

        return null;
    }

    private Dictionary<String, byte[]> streams = new Dictionary<String, byte[]>();
    private static UriBuilder baseUri = new UriBuilder("http://zip/");
}
