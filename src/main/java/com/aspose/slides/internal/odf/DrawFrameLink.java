/*
 * Reads and writes a frame link element holding a frame name, an href and three xlink settings
 * kept as ints from converter classes. parseContent collects the attributes through readAttributes
 * and then skips any child elements up to the element's end tag. resetFields sets type to the
 * parsed "simple" value and show and actuate to 0, and writeContent leaves out exactly those
 * values, so a default read in is not written back. frameName is written only when non-null, while
 * href is always written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DrawFrameLink extends ElementBase
{
    /**
     * The converter's int for "simple"; resetFields starts type at this value, and writeContent
     * omits xlink:type while type still equals it.
     */
    public static final int defaultType = XlinkTypeConverter.parse("simple");
    /**
     * Position decides the target: 0 frameName, 1 href, 2 type, 3 show, 4 actuate, in both
     * switches of readAttributes.
     */
    private static final NameIndex attributeKeys = new NameIndex("draw:frame-name", "xlink:href",
                                                          "xlink:type", "xlink:show", "xlink:actuate");

    @Override
    protected void resetFields()
    {
        type = defaultType;
        // Zero doubles as "not set" for show and actuate; writeContent writes neither attribute
        // while it stays 0.
        show = 0;
        actuate = 0;
    }


    public DrawFrameLink()
    {
        init();
    }


    public DrawFrameLink(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Captured before the reader moves onto attributes, so the loop can recognise this
        // element's own closing tag.
        String endName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // After a skip the reader already stands on the next node, so read() runs only when no
        // skip just happened; the EOF check stops the loop if skip ran off the end of input.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getName(), endName))
            {
                break;
            }
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                skipped = false;
                continue;
            }

            attributeKeys.indexOf(reader.getName());
            // Skips the child with its whole subtree; no child content is stored.
            reader.skip();
            skipped = true;
        }
    }

    /**
     * Tries the qualified name first and, on a miss, the name resolveName gives; xmlns
     * declarations and unmatched attributes are ignored, and a repeated match keeps the last
     * value.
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
            switch (attributeKeys.indexOf(reader.getQualifiedName()))
            {
                case 0:
                    frameName = reader.getValue();
                    break;
                case 1:
                    href = reader.getValue();
                    break;
                case 2:
                    // Stores the converter's int, not the text; writeContent turns it back into
                    // text with the matching format call.
                    type = XlinkTypeConverter.parse(reader.getValue());
                    break;
                case 3:
                    show = XlinkShowConverter.parse(reader.getValue());
                    break;
                case 4:
                    actuate = XlinkActuateConverter.parse(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

            if (handled)
            {
                continue;
            }
            switch (attributeKeys.indexOf(resolveName(reader)))
            {
                case 0:
                    frameName = reader.getValue();
                    break;
                case 1:
                    href = reader.getValue();
                    break;
                case 2:
                    type = XlinkTypeConverter.parse(reader.getValue());
                    break;
                case 3:
                    show = XlinkShowConverter.parse(reader.getValue());
                    break;
                case 4:
                    actuate = XlinkActuateConverter.parse(reader.getValue());
                    break;
                default:
                    continue;
            }
        }

        // Puts the reader back on the element, so parseContent's isEmptyElement check asks about
        // the element and not its last attribute.
        reader.moveToElement();
    }


    @Override
    protected void onConstructed()
    {
    }


    private String href;
    private String frameName;
    private int type;
    private int show;
    private int actuate;

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter w, String localName)
    {
        w.writeStartElement(ns, localName, null);
        String attributeValue = this.frameName;
        if (attributeValue != null)
            w.writeUriAttribute("draw:frame-name", attributeValue);
        // Written without a null check, unlike frame-name, so the attribute is always emitted even
        // when href was never set.
        w.writeUriAttribute("xlink:href", this.href);
        // A type parsed from "simple" compares equal to defaultType and is dropped, so reading and
        // writing drops an explicit xlink:type="simple".
        if (this.type != defaultType)
            w.writeUriAttribute("xlink:type", XlinkTypeConverter.format(this.type));
        if (this.show != 0)
            w.writeUriAttribute("xlink:show", XlinkShowConverter.format(this.show));
        if (this.actuate != 0)
            w.writeUriAttribute("xlink:actuate", XlinkActuateConverter.format(this.actuate));

        w.writeEndElement();
    }

    @Override
    protected void initDelegates()
    {

    }
}
