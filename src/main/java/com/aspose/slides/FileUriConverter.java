/*
 * Walks container chains and normalizes link strings toward file URIs. findAncestor starts at the
 * given node and follows getParent_Immediate until it reaches a node of the requested type. When
 * the chain ends first, it returns that type's default value. toFileUri parses the string and
 * rewrites it as a file URI when it has no scheme or the file scheme; otherwise it returns the
 * input unchanged.
 */
package com.aspose.slides;

import java.net.URI;
import java.net.URISyntaxException;

public class FileUriConverter
{
    /**
     * The starting node itself is checked first, so a node of the requested type is its own
     * result.
     */
    static <T> T findAncestor(Class<T> type, ParentContainer walker)
    {
        if (walker == null)
            return (T)com.aspose.slides.internal.runtime.Operators.defaultValue(type);

        if (com.aspose.slides.internal.runtime.Operators.isInstanceOf(walker, type))
            return (T)(Object)walker;
        else
            return findAncestor(type, walker.getParent_Immediate());
    }

    static String toFileUri(String uri) 
    {
        com.aspose.slides.ms.System.UriBuilder[] results = new com.aspose.slides.ms.System.UriBuilder[1];
        results[0] = null;
        // When parsing fails, the input is returned as given.
        boolean created = com.aspose.slides.ms.System.UriBuilder.tryCreate(uri, 1, results);
        com.aspose.slides.ms.System.UriBuilder link = results[0];
        if (created)
        {
            // Without a scheme the link is rebuilt as a file URI.
            if (com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(link.getScheme()))
            {
                try
                {
                    return com.aspose.slides.ms.System.UriBuilder.fromJavaUri(new URI(com.aspose.slides.ms.System.UriBuilder.SCHEME_FILE,
                        com.aspose.slides.ms.System.UriBuilder.toJavaUri(link).getSchemeSpecificPart(),
                        com.aspose.slides.ms.System.UriBuilder.toJavaUri(link).getFragment())).getAbsoluteUri();
                }
                catch (URISyntaxException ignored)
                {
                    com.aspose.slides.internal.markup.ExceptionHandler.handle(ignored);
                }
                // If building the file URI throws, the error goes to the handler and the parsed
                // link's absolute URI is returned instead.
                return link.getAbsoluteUri();
            }
            else if (com.aspose.slides.ms.System.StringUtil.areEqual("file", link.getScheme()))
            {
                if (!com.aspose.slides.ms.System.StringUtil.startsWith(uri, "file"))
                    return com.aspose.slides.ms.System.StringUtil.concat("file:///", com.aspose.slides.ms.System.StringUtil.replace(uri, "%20", " "));

                uri = com.aspose.slides.ms.System.StringUtil.replace(uri, "%20", " ");
            }
        }

        return uri;
    }
}
