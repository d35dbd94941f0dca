/*
 * Reads and writes the five optional true/false attributes of a box-and-whisker properties
 * element, keeping each as a byte that is -1 until set. parseContent first hands the attributes to
 * parseChildren, which fills the matching flags, and then consumes the element's body, skipping
 * every child element. writeContent emits the same element back with only the flags that were set,
 * and the getters and setters let other code read or change a flag in between. The no-argument
 * constructor prepares the object through init, the reader constructor through parseElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

// Box and whisker series properties: connectorLines, meanLine, meanMarker, nonoutliers and outliers flags.
// Each flag is -1 when not set, otherwise 1 for true and 0 for false.
public class BoxWhiskerPropertiesParser extends ElementBase
{
    /**
     * Positions in this index are the case numbers in parseChildren, so 0 is connectorLines and 4
     * is outliers; reordering the names changes which field an attribute fills.
     */
    private static final com.aspose.slides.internal.util.NameIndex childNames = new com.aspose.slides.internal.util.NameIndex("connectorLines", "meanLine", "meanMarker", "nonoutliers", "outliers");

    private byte connectorLines;
    private byte meanLine;
    private byte meanMarker;
    private byte nonoutliers;
    private byte outliers;

    public final byte getConnectorLines()
    {
        return connectorLines;
    }

    public final void setConnectorLines(byte value)
    {
        connectorLines = value;
    }

    public final byte getMeanLine()
    {
        return meanLine;
    }

    public final void setMeanLine(byte value)
    {
        meanLine = value;
    }

    public final byte getMeanMarker()
    {
        return meanMarker;
    }

    public final void setMeanMarker(byte value)
    {
        meanMarker = value;
    }

    public final byte getNonoutliers()
    {
        return nonoutliers;
    }

    public final void setNonoutliers(byte value)
    {
        nonoutliers = value;
    }

    public final byte getOutliers()
    {
        return outliers;
    }

    public final void setOutliers(byte value)
    {
        outliers = value;
    }

    public BoxWhiskerPropertiesParser()
    {
        init();
    }

    public BoxWhiskerPropertiesParser(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void resetFields()
    {
        // -1 is the not-set marker that writeContent tests for, so a fresh or reset object writes
        // the element with no attributes at all.
        connectorLines = -1;
        meanLine = -1;
        meanMarker = -1;
        nonoutliers = -1;
        outliers = -1;
    }

    @Override
    protected void onConstructed()
    {
    }

    /**
     * Walks every attribute of the current element once, since the do/while(false) runs a single
     * pass, and ignores namespace declarations with the xmlns prefix. A local name is tried first;
     * only when it matches none of the five does resolveName supply a second name to try, and an
     * attribute matching neither is left alone.
     */
    private void parseChildren(XmlReader reader)
    {
        do
        {
            while (reader.moveToNextAttribute())
            {
                if (!("xmlns".equals(reader.getPrefix())))
                {
                    boolean f = true;
                    switch (childNames.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            connectorLines = parseBoolean(reader.getValue());
                            break;
                        case 1:
                            meanLine = parseBoolean(reader.getValue());
                            break;
                        case 2:
                            meanMarker = parseBoolean(reader.getValue());
                            break;
                        case 3:
                            nonoutliers = parseBoolean(reader.getValue());
                            break;
                        case 4:
                            outliers = parseBoolean(reader.getValue());
                            break;
                        default:
                            f = false;
                            break;
                    }

                    if (f)
                    {
                        continue;
                    }

                    switch (childNames.indexOf(resolveName(reader)))
                    {
                        case 0:
                            connectorLines = parseBoolean(reader.getValue());
                            break;
                        case 1:
                            meanLine = parseBoolean(reader.getValue());
                            break;
                        case 2:
                            meanMarker = parseBoolean(reader.getValue());
                            break;
                        case 3:
                            nonoutliers = parseBoolean(reader.getValue());
                            break;
                        case 4:
                            outliers = parseBoolean(reader.getValue());
                            break;
                    }
                }
            }

            // Returns the reader from the last attribute to the element node, which parseContent
            // needs before it asks isEmptyElement and reads the body.
            reader.moveToElement();
            return;
        }
        while (false);
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // The name is saved before any reading so the loop can recognise this element's own end
        // tag; a self-closing element has no body and stops right after its attributes.
        String name = reader.getName();
        parseChildren(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // After a skip the reader already stands on the next node, so no read is needed.
        boolean f = false;
        while ((f && !reader.isEndOfElement()) || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(reader.getName(), name))
            {
                return;
            }

            f = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            // No child name has a case, so every child element, known or not, is skipped whole,
            // including any nested element that shares this element's name.
            switch (childNames.indexOf(reader.getName()))
            {
                default:
                    reader.skip();
                    f = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Any value other than 1 is written as "0"; for example meanLine 1 and outliers 0 with the
        // rest -1 gives meanLine="1" outliers="0" and nothing else.
        if (connectorLines != -1)/* Optional attribute. */
        {
            writer.writeUriAttribute("connectorLines", connectorLines == 1 ? "1" : "0");
        }

        if (meanLine != -1)/* Optional attribute. */
        {
            writer.writeUriAttribute("meanLine", meanLine == 1 ? "1" : "0");
        }

        if (meanMarker != -1)/* Optional attribute. */
        {
            writer.writeUriAttribute("meanMarker", meanMarker == 1 ? "1" : "0");
        }

        if (nonoutliers != -1)/* Optional attribute. */
        {
            writer.writeUriAttribute("nonoutliers", nonoutliers == 1 ? "1" : "0");
        }

        if (outliers != -1)/* Optional attribute. */
        {
            writer.writeUriAttribute("outliers", outliers == 1 ? "1" : "0");
        }

        // No child elements are written, in line with parseContent, which keeps none.
        writer.writeEndElement();
    }

    /**
     * Delegate type whose apply receives a parser instance to act on.
     */
    public abstract static class BoxWhiskerPropertiesSetter extends com.aspose.slides.ms.System.Delegate
    {
        public abstract void apply(BoxWhiskerPropertiesParser bp);
    }

    public abstract static class BoxWhiskerPropertiesFactory extends com.aspose.slides.ms.System.Delegate
    {
    }
}
