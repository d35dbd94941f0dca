/*
 * Resolves entities and URIs by trying data URIs first and falling back to the external resolver,
 * returning null when neither applies.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.ByteSource;

public class ResourceResolver {

    private final IExternalResourceResolver resolver;
    private final DataUriParser uriResolver;

    public ResourceResolver(IExternalResourceResolver resolver) {
        this.resolver = resolver;
        uriResolver = DataUriParser.INSTANCE;
    }

    public ByteSource resolveEntity(String entity) {
        // A non-null result from validateDataUri sends the entity to the data URI parser, so the
        // external resolver is never consulted for it.
        if (uriResolver.validateDataUri(null, entity) != null) {
            return uriResolver.parseDataUri(entity);
        }

        if (resolver != null) {
            // The resolver must be an ExternalResourceResolver here, or this cast throws
            // ClassCastException.
            return ((ExternalResourceResolver) resolver).getEntityInternal(entity);
        }
        return null;
    }

    public String resolveUri(String baseUri, String relativeUri) {
        String resolvedValue = uriResolver.validateDataUri(baseUri, relativeUri);
        if (resolvedValue == null && null != resolver) {
            resolvedValue = resolver.resolveUri(baseUri, relativeUri);
        }
        return resolvedValue;
    }
}
