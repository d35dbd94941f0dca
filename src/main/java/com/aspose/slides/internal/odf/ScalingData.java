/*
 * Holds the four scaling attributes (max, min, majorUnit, minorUnit) as raw strings and writes
 * them back unchanged. The reader constructor hands off to the inherited parseElement, and the
 * parseContent override reads the attributes first, then skips every child element up to the
 * matching end tag. writeContent emits only the attributes whose fields are non-null. An attribute
 * missing from the input therefore stays missing on output, and none of the values is ever checked
 * or converted to a number.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ScalingData extends ElementBase
{
    /**
     * The index order (max 0, min 1, majorUnit 2, minorUnit 3) is what both switches in
     * readAttributes rely on, so reordering these names would store values in the wrong fields.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "max", "min", "majorUnit", "minorUnit"
    );

    private String max;
    private String min;
    private String majorUnit;
    private String minorUnit;

    public ScalingData()
    {
        init();
    }

    public ScalingData(XmlReader r)
    {
        parseElement(r);
    }

    /**
     * Namespace declarations (prefix xmlns) are passed over, and attributes that match neither
     * lookup are ignored. The final moveToElement puts the reader back on the element, so
     * parseContent can test isEmptyElement and read its children.
     */
    private void readAttributes(XmlReader r)
    {
        while (r.moveToNextAttribute())
        {
            String prefix = r.getPrefix();

            if ("xmlns".equals(prefix))
            {
                continue;
            }

            int id = attributeNames.getIndex(r.getName());
            // handled records whether the name as written in the document matched, so the second
            // lookup runs only for names that did not.
            boolean handled = true;

            switch (id)
            {
                case 0:
                    max = r.getValue();
                    break;
                case 1:
                    min = r.getValue();
                    break;
                case 2:
                    majorUnit = r.getValue();
                    break;
                case 3:
                    minorUnit = r.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled)
            {
                // The second try matches the name produced by the inherited resolveName, so an
                // attribute that resolveName maps onto one of the four names is still stored.
                id = attributeNames.getIndex(resolveName(r));
                switch (id)
                {
                    case 0:
                        max = r.getValue();
                        break;
                    case 1:
                        min = r.getValue();
                        break;
                    case 2:
                        majorUnit = r.getValue();
                        break;
                    case 3:
                        minorUnit = r.getValue();
                        break;
                    default:
                        break;
                }
            }
        }

        r.moveToElement();
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader r)
    {
        String name = r.getLocalName();
        readAttributes(r);

        // An empty element has no end tag, so reading on would consume the nodes that follow it.
        if (r.isEmptyElement())
        {
            return;
        }

        // After a skipped child the reader already stands on the next node.
        boolean advance = false;

        // When advance is true and the reader is not at end of file, the current node is examined
        // without calling read(). Otherwise read() moves on, and the loop ends once read() returns
        // false.
        while ((advance && !r.isEof()) || r.read())
        {
            // Children are skipped whole, so a nested element with the same local name never
            // reaches this test, and only the element's own end tag ends parsing.
            if (r.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(r.getLocalName(), name))
            {
                return;
            }

            if (r.getNodeType() != XmlNodeKind.Element)
            {
                advance = false;
                continue;
            }

            attributeNames.getIndex(r.getLocalName());
            // Every child element, known or not, is skipped with its whole subtree, so no child
            // content is kept.
            r.skip();
            advance = true;
        }
    }

    /**
     * Attributes are written in the fixed order max, min, majorUnit, minorUnit, whatever their
     * order on input, and they carry no namespace.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String name)
    {
        w.writeStartElement(prefix, name, null);

        if (max != null)
        {
            w.writeUriAttribute("max", max);
        }

        if (min != null)
        {
            w.writeUriAttribute("min", min);
        }

        if (majorUnit != null)
        {
            w.writeUriAttribute("majorUnit", majorUnit);
        }

        if (minorUnit != null)
        {
            w.writeUriAttribute("minorUnit", minorUnit);
        }

        w.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    public final String getMax()
    {
        return max;
    }

    /**
     * Passing null drops the attribute from the output of writeContent, and the same holds for the
     * other three setters.
     */
    public final void setMax(String value)
    {
        max = value;
    }

    public final String getMin()
    {
        return min;
    }

    public final void setMin(String value)
    {
        min = value;
    }

    public final String getMajorUnit()
    {
        return majorUnit;
    }

    public final void setMajorUnit(String value)
    {
        majorUnit = value;
    }

    public final String getMinorUnit()
    {
        return minorUnit;
    }

    public final void setMinorUnit(String value)
    {
        minorUnit = value;
    }
}
