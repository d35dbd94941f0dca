/*
 * Reads and writes a borders collection element with an optional unsigned count attribute and any
 * number of border children. Each border child is parsed into a Borders object and kept in
 * document order. parseContent runs readAttributes first, then loops over the children until this
 * element's end tag, appending each "border" element and skipping the others. writeContent mirrors
 * this: it writes count only when it is not the 4294967295 default, then writes each stored border
 * under the "ssml" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class Borders2 extends ElementBase
{
    /**
     * Shared by attribute and child-element lookup: index 0 ("border") is the only child parsed,
     * and index 1 ("count") is the only attribute read.
     */
    private static final NameIndex attributeNames = new NameIndex("border", "count");
    private long count;
    private Borders.AddBorderSideDelegate addBorderDelegate;
    private List<Borders> borders;
    private Borders.SetBorderSideDelegate appendBorderDelegate;


    public Borders2() { init(); }

    public Borders2(XmlReader xr) { parseElement(xr); }

    @Override
    protected void resetFields()
    {
        // 4294967295 is 0xFFFFFFFF, the largest unsigned 32-bit value. writeContent treats this
        // value as "no count" and leaves the attribute out.
        this.count = 4294967295L;
        // A fresh list for parseContent to append to and for writeContent to walk.
        this.borders = new List<Borders>();
    }

    private void readAttributes(XmlReader xr)
    {
        for (; xr.moveToNextAttribute(); )
        {
            if ("xmlns".equals(xr.getPrefix()))
                continue;
            boolean parsed = false;
            if (attributeNames.indexOf(xr.getName()) == 1)
            {
                // read as unsigned 32-bit value
                this.count = NameValidator.toUInt32(xr.getValue()) & 0xffffffffL;
                parsed = true;
            }
            // Falls back to the resolveName form when the raw name did not match. The mask keeps
            // the result in 0..4294967295, so an int result of -1 becomes 4294967295, which
            // writeContent then omits just like an absent count.
            if (!parsed && attributeNames.indexOf(this.resolveName(xr)) == 1)
                this.count = NameValidator.toUInt32(xr.getValue()) & 0xffffffffL;
        }
        // Returns the reader to the element node so parseContent can test isEmptyElement and read
        // on from there.
        xr.moveToElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    public abstract static class AppendBorderDelegate extends Delegate {
        public abstract void appendBorder(Borders2 element);
    }

    public abstract static class AddBorderDelegate extends Delegate {
    }

    @Override
    protected void initDelegates()
    {
        this.addBorderDelegate = new Borders.AddBorderSideDelegate()
                        {
                            @Override
                            public String getDelegateId() {
                                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BordersElementData.AddBorderInternal()";
                            }
                        };
        this.appendBorderDelegate = new Borders.SetBorderSideDelegate()
                        {
                            @Override
                            public String getDelegateId() {
                                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BordersElementData.AppendBorderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData)";
                            }
                        };
    }

    @Override
    protected void parseContent(XmlReader xr)
    {
        String elementName = xr.getLocalName();

        this.readAttributes(xr);
        // A self-closing element has no children and no end tag to look for.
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

            int contentItemType = attributeNames.indexOf(xr.getLocalName());
            switch (contentItemType)
            {
                case 0:
                    {
                        // Borders consumes the border subtree. Entries are added in the order they
                        // appear, and writeContent outputs them in that same order.
                        Borders value = new Borders(xr);
                        this.borders.addItem(value);
                        next = false;
                        break;
                    }
                default:
                    {
                        // Unknown children, and any child named "count", are skipped together with
                        // their subtrees.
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
        // Example: count="4" that was read in is written back as "4", while count="4294967295"
        // equals the default and disappears on output.
        if (this.count != 4294967295L)
            writer.writeUriAttribute("count", NameValidator.formatUInt32(count));
        // The enumerator is released in the finally block, and only when it implements
        // IDisposable, so an exception from a border's writeContent still releases it.
        List.Enumerator<Borders> resBorders = this.borders.iterator();
        try
        {
            for (; resBorders.hasNext(); )
            {
                Borders item = resBorders.next();
                item.writeContent(localPrefix, writer, "border");
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(resBorders, IDisposable.class))
                resBorders.dispose();
        }
        writer.writeEndElement();
    }

}
