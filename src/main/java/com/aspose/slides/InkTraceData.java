/*
 * Holds one trace read from an annotation XML element: a label, a reference and a source string,
 * plus a list of text values. InkTraceMapper fills it and reads it.
 */
package com.aspose.slides;

public class InkTraceData
{
    private String label;
    private String reference;
    private String source;
    /**
     * Created empty in the constructor and never reassigned, so it is never null; getValues
     * returns the live list.
     */
    private com.aspose.slides.Collections.Generic.List<String> values;

    InkTraceData()
    {
        values = new com.aspose.slides.Collections.Generic.List<String>();
    }

    public final String getLabel()
    {
        return label;
    }

    public final void setLabel(String value)
    {
        label = value;
    }

    public final String getReference()
    {
        return reference;
    }

    public final void setReference(String value)
    {
        reference = value;
    }

    public final String getSource()
    {
        return source;
    }

    public final void setSource(String value)
    {
        source = value;
    }

    public final com.aspose.slides.Collections.Generic.List<String> getValues()
    {
        return values;
    }
}
