/*
 * A resolver that leaves URI resolution to its base class and answers entity requests by passing
 * the URI and its three stored settings to one evaluator shared by all instances.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.fu.DefaultSettings;
import com.aspose.slides.internal.fu.EvaluationContext;
import com.aspose.slides.internal.cache.RequestCachePolicy;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TypeDescriptor;
import com.aspose.slides.ms.System.UriBuilder;

import java.util.concurrent.atomic.AtomicReference;

public class XmlObjectSerializer extends XmlResolver
{
    /**
     * Holds the shared evaluator as an Object, so getEvaluator casts it back.
     */
    private static AtomicReference<Object> instanceHolder = new AtomicReference<Object>();

    private EvaluationContext evaluationContext;
    private DefaultSettings defaultSettings;
    private RequestCachePolicy resultSink;

    // Lazily creates the shared evaluator.
    private static Evaluator getEvaluator()
    {
        if (instanceHolder.get() == null)
        {
            Evaluator evaluator = new Evaluator();
            instanceHolder.set(evaluator);
        }

        return (Evaluator)instanceHolder.get();
    }

    @Override
    public UriBuilder resolveUri(UriBuilder root, String localName)
    {
        return super.resolveUri(root, localName);
    }

    @Override
    public Object getEntity(UriBuilder graph, String localName, TypeDescriptor valueCache)
    {
        // Only a null type, ByteSource or Object is accepted; any other requested type throws
        // before the evaluator is touched.
        if ((valueCache != null) &&
                (
                    (valueCache != TypeHelper.typeOf(ByteSource.class)) &&
                    (valueCache != TypeHelper.typeOf(Object.class))
                )
            )
        {
            throw new XmlException("Object type is not supported.", StringUtil.EMPTY);
        }

        // Passes the URI with this instance's evaluation context, default settings and cache
        // policy to the shared evaluator, and returns its result unchanged.
        return getEvaluator().evaluate(graph, defaultSettings, evaluationContext, resultSink);
    }

}
