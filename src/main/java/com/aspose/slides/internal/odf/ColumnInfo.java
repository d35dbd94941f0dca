/*
 * Reads and writes an element that consists only of attributes: three unsigned 32-bit numbers (id,
 * min, max) and two boolean flags (man, pt). readAttributes assigns them by name, first on the raw
 * attribute name and then, for names that missed, on the resolveName form. parseContent skips
 * every child element until this element's end tag. writeContent writes each attribute only when
 * it differs from the zero/false values set in resetFields, so values equal to those defaults are
 * not written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ColumnInfo extends ElementBase
{
    /**
     * The index order selects the field in both switches: 0 id, 1 min, 2 max, 3 man, 4 pt.
     */
    private static final NameIndex attributeNames = new NameIndex("id", "min", "max", "man", "pt");
    /**
     * The long fields hold unsigned 32-bit values in the range 0..4294967295.
     */
    private long id;
    private long max;
    private long min;
    private boolean man;
    private boolean pt;


    public ColumnInfo() { init(); }

    public ColumnInfo(XmlReader xr) { parseElement(xr); }

    @Override
    protected void resetFields()
    {
        // These defaults mirror the conditions in writeContent, so a field left at its default
        // here is not written out.
        this.id = 0;
        this.min = 0;
        this.max = 0;
        this.man = false;
        this.pt = false;
    }

    private void readAttributes(XmlReader xr)
    {
        for (; xr.moveToNextAttribute(); )
        {
            if ("xmlns".equals(xr.getPrefix()))
                continue;
            boolean parsed = false;
            int attrId = attributeNames.indexOf(xr.getName());
            // numeric values are read as unsigned 32-bit
            switch (attrId)
            {
                case 0:
                    // The mask turns a negative int result into its unsigned value, for example -1
                    // into 4294967295, so the long field never holds a negative number.
                    this.id = NameValidator.toUInt32(xr.getValue()) & 0xffffffffL;
                    parsed = true;
                    break;
                case 1:
                    this.min = NameValidator.toUInt32(xr.getValue()) & 0xffffffffL;
                    parsed = true;
                    break;
                case 2:
                    this.max = NameValidator.toUInt32(xr.getValue()) & 0xffffffffL;
                    parsed = true;
                    break;
                case 3:
                    this.man = NameValidator.toBoolean(xr.getValue());
                    parsed = true;
                    break;
                case 4:
                    this.pt = NameValidator.toBoolean(xr.getValue());
                    parsed = true;
                    break;
            }
            if (!parsed)
            {
                // Second lookup, through resolveName. A name that matches neither pass is ignored.
                attrId = attributeNames.indexOf(this.resolveName(xr));
                switch (attrId)
                {
                    case 0:
                        this.id = NameValidator.toUInt32(xr.getValue()) & 0xffffffffL;
                        break;
                    case 1:
                        this.min = NameValidator.toUInt32(xr.getValue()) & 0xffffffffL;
                        break;
                    case 2:
                        this.max = NameValidator.toUInt32(xr.getValue()) & 0xffffffffL;
                        break;
                    case 3:
                        this.man = NameValidator.toBoolean(xr.getValue());
                        break;
                    case 4:
                        this.pt = NameValidator.toBoolean(xr.getValue());
                        break;
                }
            }
        }
        // Returns the reader to the element node so the empty-element check in parseContent sees
        // the element itself.
        xr.moveToElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    public abstract static class SetColumnDelegate extends Delegate {
    }

    public abstract static class AddColumnDelegate extends Delegate {
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void parseContent(XmlReader xr)
    {
        String elementName = xr.getLocalName();

        this.readAttributes(xr);
        // A self-closing element ends here, with no content loop.
        if (xr.isEmptyElement())
            return;
        boolean next = false;
        // after a skip the reader already stands on the next node
        while ((next && !xr.isEof()) || xr.read())
        {
            // stop at the closing tag of this element
            if (xr.getNodeType() == XmlNodeKind.EndElement
                && StringExtensions.areEqual(xr.getLocalName(), elementName))
                break;
            if (xr.getNodeType() != XmlNodeKind.Element)
            {
                next = false;
                continue;
            }

            // No case is listed, so all children are skipped, along with their subtrees, whatever
            // their names.
            int contentItemType = attributeNames.indexOf(xr.getLocalName());
            switch (contentItemType)
            {
                default:
                    {
                        xr.skip();
                        next = true;
                    }
                    break;
            }
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        String localPrefix = "ssml";

        writer.writeStartElement(prefix, name, null);
        // Example: min="2" max="5" are written back as min="2" max="5", while id="0" is dropped.
        if (this.id != 0)
            writer.writeUriAttribute("id", NameValidator.formatUInt32(id));
        if (this.min != 0)
            writer.writeUriAttribute("min", NameValidator.formatUInt32(min));
        if (this.max != 0)
            writer.writeUriAttribute("max", NameValidator.formatUInt32(max));
        // Written only when true, so the value written is "1".
        if (this.man)
            writer.writeUriAttribute("man", this.man ? "1" : "0");
        if (this.pt)
            writer.writeUriAttribute("pt", this.pt ? "1" : "0");
        writer.writeEndElement();
    }

}
