/*
 * Copies trace data in both directions between an AnnotationXmlElementData and an InkTraceData.
 * The element's type maps to the label, its encoding to the source and its href to the reference.
 * Each child element's text maps to one entry in the values list.
 */
package com.aspose.slides;

public class InkTraceMapper
{
    public static void loadTrace(Ink document, InkTraceData trace, com.aspose.slides.internal.odf.AnnotationXmlElementData source)
    {
        // A null source leaves the trace unchanged.
        if (source == null)
        {
            return;
        }

        trace.setLabel(source.getType());
        trace.setSource(source.getEncoding());
        trace.setReference(source.getHref());
        // Values are appended after any already in the trace, one per child element, in element
        // order.
        if (source.getAnyElements() != null && source.getAnyElements().length > 0)
        {
            for (com.aspose.slides.internal.odf.ChildElement data : source.getAnyElements())
            {
                String text = data.getText();
                trace.getValues().addItem(text);
            }
        }

    }

    public static void saveTrace(InkTraceData trace, com.aspose.slides.internal.odf.AnnotationXmlElementData dest)
    {
        dest.setType(trace.getLabel());
        dest.setEncoding(trace.getSource());
        dest.setHref(trace.getReference());
        // Each value becomes a new ChildElement passed to the appender's visit method, so an empty
        // list adds no children.
        if (trace.getValues().size() > 0)
        {
            for (String t : trace.getValues())
            {
                com.aspose.slides.internal.odf.ChildElement data = new com.aspose.slides.internal.odf.ChildElement();
                data.setText(t);
                dest.getAnyElementAppender().visit(data);
            }
        }

    }
}
