/*
 * Holds the attributes of a skew element read from XML and writes them back as one element. The
 * reader constructor hands off to parseElement from the base class, and parseContent reads the
 * attributes into fields through readAttributes, then skips any child elements up to the matching
 * end tag. The ext and on values are kept as integer codes from ExtConverter and BooleanFlag2; the
 * rest are raw strings. writeContent emits only attributes that hold a non-default value, so
 * children and unknown attributes are not written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class Skew extends ElementBase
{
    /**
     * Integer code from ExtConverter; 0 is the reset value and is never written out.
     */
    private int extension;
    /**
     * Code from BooleanFlag2; a value missing from its table parses to 0, so the attribute is then
     * left out on write.
     */
    private int on;
    private String id;
    private String offset;
    private String origin;
    private String matrix;
    /**
     * The position of each name is the case number used by both switches in readAttributes.
     */
    private static final NameIndex attributeNames;

    public Skew()
    {
        init();
    }

    public Skew(XmlReader reader)
    {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // The reader will also recognize xmlns namespace declarations
            if ("xmlns".equals(reader.getName())) continue;

            boolean matched = true;
            // The local name is tried first; a name not in the index falls to default and is tried
            // again below.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 0: this.extension = ExtConverter.parse(reader.getValue()); break;
                case 1: this.id = reader.getValue(); break;
                case 2: this.on = BooleanFlag2.parse(reader.getValue()); break;
                case 3: this.offset = reader.getValue(); break;
                case 4: this.origin = reader.getValue(); break;
                case 5: this.matrix = reader.getValue(); break;
                default: matched = false; break;
            }
            if (matched) continue;

            // Retry with the name from resolveName; names still unmatched are ignored. A repeated
            // attribute overwrites the earlier value.
            switch (attributeNames.indexOf(resolveName(reader)))
            {
                case 0: this.extension = ExtConverter.parse(reader.getValue()); break;
                case 1: this.id = reader.getValue(); break;
                case 2: this.on = BooleanFlag2.parse(reader.getValue()); break;
                case 3: this.offset = reader.getValue(); break;
                case 4: this.origin = reader.getValue(); break;
                case 5: this.matrix = reader.getValue(); break;
            }
        }
        // Moves the reader back from the attributes to the element node so parseContent can test
        // isEmptyElement and read on.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Only the integer codes are reset; the string fields keep whatever they already held.
        this.extension = 0;
        this.on = 0;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // The tag name is kept so the loop can recognise this element's own closing tag.
        String elementName = reader.getElementName();
        readAttributes(reader);
        // A self-closing element has no content and no end tag, so nothing more is read.
        if (reader.isEmptyElement())
            return;

        // After a skip() the next read happens only when hasNextSibling() is true
        boolean skipped = false;
        // When the last skip left no sibling, the body examines the current node again without
        // reading, so a closing tag there is still tested.
        while ((skipped && !reader.hasNextSibling()) || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getElementName(), elementName))
            {
                return;
            }
            skipped = false;
            if (reader.getNodeType() == XmlNodeKind.Element)
            {
                attributeNames.indexOf(reader.getElementName());
                // Child elements are not modelled; skip passes over each one as a whole, so their
                // nested end tags never reach the name test.
                reader.skip();
                skipped = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        // Each attribute is written only when set, meaning a code other than 0 or a string other
        // than null; no child content is written.
        writer.writeStartElement(prefix, name, null);
        if (this.extension != 0) writer.writeUriAttribute("v:ext", ExtConverter.format(this.extension));
        if (this.id != null) writer.writeUriAttribute("id", this.id);
        if (this.on != 0) writer.writeUriAttribute("on", BooleanFlag2.format(this.on));
        if (this.offset != null) writer.writeUriAttribute("offset", this.offset);
        if (this.origin != null) writer.writeUriAttribute("origin", this.origin);
        if (this.matrix != null) writer.writeUriAttribute("matrix", this.matrix);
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

    static
    {
        // This order fixes the case numbers: v:ext 0, id 1, on 2, offset 3, origin 4 and matrix 5.
        // Reordering requires changing both switches.
        attributeNames = new NameIndex("v:ext", "id", "on", "offset", "origin", "matrix");
    }
}
