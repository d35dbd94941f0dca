/*
 * Reads and writes one calculation-chain cell entry that consists only of attributes: a cell
 * reference string, an int sheet id and four boolean flags. readAttributes maps the one-letter
 * attribute names to fields, trying the raw name first and the resolveName form second.
 * parseContent then skips every child element until this element's end tag. writeContent always
 * writes the reference, but writes the other attributes only when they differ from the zero/false
 * values set by resetFields, so a parse-then-write round trip drops explicit defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CalcCell extends ElementBase
{
    /**
     * The index order drives both switches in readAttributes: 0 r to reference, 1 i to sheetId, 2
     * s to childChain, 3 l to newDependencyLevel, 4 t to newThread, 5 a to array.
     */
    private static final NameIndex attributeNames = new NameIndex("r", "i", "s", "l", "t", "a");
    private String reference;
    private boolean childChain;
    private int sheetId;
    private boolean newDependencyLevel;
    private boolean newThread;
    private boolean array;


    public CalcCell() { init(); }

    public CalcCell(XmlReader xr) { parseElement(xr); }

    @Override
    protected void resetFields()
    {
        // These defaults match the conditions in writeContent, where a field still at its default
        // is not written.
        this.sheetId = 0;
        this.childChain = false;
        this.newDependencyLevel = false;
        this.newThread = false;
        this.array = false;
    }

    private void readAttributes(XmlReader xr)
    {
        for (; xr.moveToNextAttribute(); )
        {
            if ("xmlns".equals(xr.getPrefix()))
                continue;
            // Marks a hit in the first switch, so the second lookup runs only for names that
            // missed.
            boolean parsed = false;
            int attrId = attributeNames.indexOf(xr.getName());
            switch (attrId)
            {
                case 0:
                    this.reference = xr.getValue();
                    parsed = true;
                    break;
                case 1:
                    // Parsed as a signed 32-bit int; writeContent formats it back with
                    // formatInt32.
                    this.sheetId = NameValidator.toInt32(xr.getValue());
                    parsed = true;
                    break;
                case 2:
                    this.childChain = NameValidator.toBoolean(xr.getValue());
                    parsed = true;
                    break;
                case 3:
                    this.newDependencyLevel = NameValidator.toBoolean(xr.getValue());
                    parsed = true;
                    break;
                case 4:
                    this.newThread = NameValidator.toBoolean(xr.getValue());
                    parsed = true;
                    break;
                case 5:
                    this.array = NameValidator.toBoolean(xr.getValue());
                    parsed = true;
                    break;
            }
            if (!parsed)
            {
                // Second pass, on the name from resolveName. A name that matches neither pass
                // leaves every field unchanged.
                attrId = attributeNames.indexOf(this.resolveName(xr));
                switch (attrId)
                {
                    case 0:
                        this.reference = xr.getValue();
                        break;
                    case 1:
                        this.sheetId = NameValidator.toInt32(xr.getValue());
                        break;
                    case 2:
                        this.childChain = NameValidator.toBoolean(xr.getValue());
                        break;
                    case 3:
                        this.newDependencyLevel = NameValidator.toBoolean(xr.getValue());
                        break;
                    case 4:
                        this.newThread = NameValidator.toBoolean(xr.getValue());
                        break;
                    case 5:
                        this.array = NameValidator.toBoolean(xr.getValue());
                        break;
                }
            }
        }
        // Puts the reader back on the element node before parseContent checks isEmptyElement.
        xr.moveToElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    public abstract static class AppendCellDelegate extends Delegate {
    }

    public abstract static class AddCellDelegate extends Delegate {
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
        // A self-closing element has no children and no end tag to wait for.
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

            // No case is listed, so every child element, whatever its name, goes to the skip
            // branch.
            int contentItemType = attributeNames.indexOf(xr.getLocalName());
            switch (contentItemType)
            {
                default:
                    {
                        // Skipping moves past the child's whole subtree in one step.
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
        // Written unconditionally, unlike the other attributes, which depend on their values.
        writer.writeUriAttribute("r", this.reference);
        // Example: i="3" is written back as "3", but i="0" matches the default and is omitted.
        if (this.sheetId != 0)
            writer.writeUriAttribute("i", NameValidator.formatInt32(sheetId));
        // Flags are written only when true, so the value written is "1". A parsed s="true"
        // therefore comes back as s="1".
        if (this.childChain)
            writer.writeUriAttribute("s", this.childChain ? "1" : "0");
        if (this.newDependencyLevel)
            writer.writeUriAttribute("l", this.newDependencyLevel ? "1" : "0");
        if (this.newThread)
            writer.writeUriAttribute("t", this.newThread ? "1" : "0");
        if (this.array)
            writer.writeUriAttribute("a", this.array ? "1" : "0");
        writer.writeEndElement();
    }

}
