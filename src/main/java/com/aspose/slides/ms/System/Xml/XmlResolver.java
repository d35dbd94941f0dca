package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.ms.System.TypeDescriptor;
import com.aspose.slides.ms.System.UriBuilder;

/**
 * Resolves external resources named in XML: turns a relative name into a URI and opens it.
 */
public abstract class XmlResolver
{
    /**
     * localName resolved against root (root may be null for an absolute name).
     */
    public UriBuilder resolveUri(UriBuilder root, String localName)
    {
        return root == null ? new UriBuilder(localName) : new UriBuilder(root, localName);
    }

    /**
     * The resource at the URI as an object of the requested type.
     */
    public abstract Object getEntity(UriBuilder uri, String role, TypeDescriptor ofObjectToReturn);
}
