/*
 * Holds a table's link to external source data: a name, the last spanned column and row, xlink
 * type, actuate and href, filter name and options, and a refresh delay. All of it comes from
 * attributes; parseContent reads them and then skips every child element. resetFields sets
 * defaults for type, actuate and refresh delay. writeContent omits type and actuate while they
 * hold those defaults and omits the filter settings when null, but it always writes name, both
 * spans, href and refresh delay.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableSourceData extends ElementBase
{
    /**
     * Parsed form of "simple": the default for type, and the value at which writeContent leaves
     * out xlink:type.
     */
    public static final int SIMPLE = XlinkTypeConverter.parse("simple");

    /**
     * Nine attribute names. A name's position is its case number in both switches of
     * readAttributes, so reordering entries shifts every case.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("table:name",
            "table:last-column-spanned", "table:last-row-spanned", "xlink:type",
            "xlink:actuate", "xlink:href", "table:filter-name",
            "table:filter-options", "table:refresh-delay");

    private String name;

    /**
     * Held as a long so that the full unsigned 32-bit range fits without a sign.
     */
    private long lastColumnSpanned;

    private long lastRowSpanned;

    private int type;

    private int actuate;

    private String href;

    private String filterName;

    private String filterOptions;

    /**
     * Created here so that copyTo in readAttributes and resetFields always has an object to write
     * into.
     */
    private TimeSpan refreshDelay = new TimeSpan();
    

    public TableSourceData()
    {
        init();
    }

    public TableSourceData(XmlReader reader)
    {
        parseElement(reader);
    }
    

    /**
     * Each attribute is tried first by local name and, when that matches no entry, by the name
     * resolveName returns; only a successful lookup sets a field.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean handled = true;

            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    name = reader.getValue();
                    break;

                case 1:
                    // The 0xffffffffL mask keeps only the low 32 bits as a non-negative long, so
                    // an int result with all bits set (-1) becomes 4294967295 rather than a
                    // negative number.
                    lastColumnSpanned = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                    break;

                case 2:
                    lastRowSpanned = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                    break;

                case 3:
                    type = XlinkTypeConverter.parse(reader.getValue());
                    break;

                case 4:
                    actuate = XlinkActuateConverter.parse(reader.getValue());
                    break;

                case 5:
                    href = reader.getValue();
                    break;

                case 6:
                    filterName = reader.getValue();
                    break;

                case 7:
                    filterOptions = reader.getValue();
                    break;

                case 8:
                    // The parsed duration is stored into the existing refreshDelay object through
                    // copyTo rather than by replacing the field.
                    parseTimeSpan(reader.getValue()).copyTo(refreshDelay);
                    break;

                default:
                    handled = false;
                    break;
            }

            if (!handled)
            {
                switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader)))
                {
                    case 0:
                        name = reader.getValue();
                        break;

                    case 1:
                        lastColumnSpanned = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                        break;

                    case 2:
                        lastRowSpanned = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                        break;

                    case 3:
                        type = XlinkTypeConverter.parse(reader.getValue());
                        break;

                    case 4:
                        actuate = XlinkActuateConverter.parse(reader.getValue());
                        break;

                    case 5:
                        href = reader.getValue();
                        break;

                    case 6:
                        filterName = reader.getValue();
                        break;

                    case 7:
                        filterOptions = reader.getValue();
                        break;

                    case 8:
                        parseTimeSpan(reader.getValue()).copyTo(refreshDelay);
                        break;
                }
            }
        }

        // Returns from the attributes to the element, so parseContent's isEmptyElement check and
        // later reads start from the element.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // These defaults match the omission tests in writeContent: type SIMPLE and actuate 0
        // produce no attribute, while a zero refresh delay is still written.
        type = SIMPLE;
        actuate = 0;
        TimeSpan.Zero.copyTo(refreshDelay);
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String _elementName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        boolean _handled = false;

        // After skip() the reader already sits on the following node, so the flag lets the loop
        // look at that node without another read(), unless reader.isHandled() is true.
        while ((_handled && !reader.isHandled()) || reader.read())
        {
            _handled = false;
            // stop at the closing tag of this element
            if ((reader.getNodeType() == XmlNodeKind.EndElement) && StringUtil.strEquals(reader.getName(), _elementName))
            {
                break;
            }

            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            // No case exists, so every child element is skipped whole; this element's data lives
            // only in its attributes.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                default:
                    reader.skip();
                    _handled = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // this.name is the field, because the parameter name holds the element name passed to
        // writeStartElement.
        writer.writeUriAttribute("table:name", this.name);
        writer.writeUriAttribute("table:last-column-spanned", NameValidator.toUnsignedString(lastColumnSpanned));
        writer.writeUriAttribute("table:last-row-spanned", NameValidator.toUnsignedString(lastRowSpanned));

        if (type != SIMPLE)
        {
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
        }
        if (actuate != 0)
        {
            writer.writeUriAttribute("xlink:actuate", XlinkActuateConverter.format(actuate));
        }

        writer.writeUriAttribute("xlink:href", href);

        if (filterName != null)
        {
            writer.writeUriAttribute("table:filter-name", filterName);
        }

        if (filterOptions != null)
        {
            writer.writeUriAttribute("table:filter-options", filterOptions);
        }

        // Written on every call, even when the stored delay equals TimeSpan.Zero.
        writer.writeUriAttribute("table:refresh-delay", formatDuration(refreshDelay.copy()));

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }


    /**
     * Empty abstract Delegate subtypes that declare no members of their own.
     */
    public static abstract class AdderDelegate extends Delegate
    {
    }


    public static abstract class SetterDelegate extends Delegate
    {
    }
}
