/*
 * Holds a data pilot layout info element. readAttributes turns table:layout-mode into an int code
 * through SubtotalLayoutMapper and table:add-empty-lines into a boolean. writeContent writes both
 * back on an element with no children. Child elements are read past and not stored.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataPilotLayoutInfo extends ElementBase
{
    public DataPilotLayoutInfo()
    {
        init();
    }

    public DataPilotLayoutInfo(XmlReader reader)
    {
        this.parseElement(reader);
    }

    /**
     * Index 0 is layout-mode and 1 is add-empty-lines; the cases in readAttributes depend on this
     * order.
     */
    private static final NameIndex attributeNames = new NameIndex("table:layout-mode", "table:add-empty-lines");

    /**
     * Each attribute is matched first by local name and, failing that, through resolveName. xmlns
     * declarations are passed over, and unmatched names are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.hasNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
            {
                continue;
            }
            boolean processed = true;
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                    this.layoutMode = SubtotalLayoutMapper.parse(reader.readAttributeValue());
                    break;
                case 1:
                    this.addEmptyLines = XmlConvert.parseBool(reader.readAttributeValue());
                    break;
                default:
                    processed = false;
                    break;
            }
            if (!processed)
            {
                switch (attributeNames.indexOf(resolveName(reader)))
                {
                    case 0:
                        this.layoutMode = SubtotalLayoutMapper.parse(reader.readAttributeValue());
                        break;
                    case 1:
                        this.addEmptyLines = XmlConvert.parseBool(reader.readAttributeValue());
                        break;
                }
            }
        }
        // Returns the reader to the element so parseContent can test for a self-closing tag.
        reader.moveToElement();
    }


    /**
     * Code understood by SubtotalLayoutMapper, reset to 0.
     */
    private int layoutMode;
    /**
     * resetFields does not touch this field, so it keeps Java's default false until the attribute
     * is read.
     */
    private boolean addEmptyLines;

    @Override
    protected void resetFields()
    {
        this.layoutMode = 0;
    }

    /**
     * Delegate for adding data pilot layout info.
     */
    public static abstract class AddHandler extends Delegate
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Captured before the attributes are read. The loop stops at the end element with this
        // name.
        String rootName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean readed = false;
        // Node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node.
        while ((readed && !reader.isEof() || reader.readNext()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.isEqual(reader.getName(), rootName)))
        {
            readed = false;
            String localName;

            switch (reader.getNodeType())
            {
                case 1:
                    int attrIndex;
                    localName = reader.getName();
                    // No child name is handled, because the switch has only a default. Every child
                    // element is therefore skipped with its subtree.
                    attrIndex = attributeNames.indexOf(localName);
                    switch (attrIndex)
                    {
                        default:
                            reader.skip();
                            readed = true;
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String rootName)
    {
        // Both attributes are always written, even when never read. layout-mode is written as the
        // mapper's text for the held code, and add-empty-lines as "true" or "false".
        writer.writeStartElement(prefix, rootName, null);
        writer.writeUriAttribute("table:layout-mode", SubtotalLayoutMapper.format(this.layoutMode));
        writer.writeUriAttribute("table:add-empty-lines", this.addEmptyLines ? "true" : "false");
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
     * Delegate for setting data pilot layout info.
     */
    public static abstract class SetHandler extends Delegate
    {
    }
}
