package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.cache.RequestCachePolicy;
import com.aspose.slides.internal.fu.DefaultSettings;
import com.aspose.slides.internal.fu.EvaluationContext;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.FileStream;
import com.aspose.slides.ms.System.UriBuilder;

/**
 * Opens the resource a URI names: a file URI as a file stream opened for reading, any other
 * through Java's URL handlers (read whole into memory). Neither credentials nor a proxy are
 * applied.
 */
public class Evaluator
{
    public Object evaluate(UriBuilder uri, DefaultSettings credentials, EvaluationContext proxy, RequestCachePolicy cachePolicy)
    {
        if (uri.isFile())
            return new FileStream(uri.getLocalPath(), 3, 1);
        try (java.io.InputStream in = UriBuilder.toJavaUri(uri).toURL().openStream())
        {
            return ByteSource.fromJava(in);
        }
        catch (java.io.IOException e)
        {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
        }
    }
}
