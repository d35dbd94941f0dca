/*
 * Represents a help-message element with a title, a display flag and a list of paragraphs.
 * readAttributes reads title and display, parseContent collects each "p" child as a
 * ParagraphElement and skips other children, and writeContent writes the attributes followed by
 * each paragraph as "p" under the "text" prefix, in reading order. The paragraph list is created
 * in resetFields, which must have run before parsing or writing, or paragraphs is null. The two
 * paragraph delegates only supply identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableHelpMessage extends ElementBase
{

    public abstract static class HelpMessageFactory extends Delegate
    {
    };
    
    public abstract static class HelpMessageBase extends Delegate
    {
    };
    
    /**
     * Position 0 is the child element local name and positions 1 and 2 are prefixed attribute
     * names, which is why readAttributes handles only cases 1 and 2.
     */
    private static final NameIndex elementNames = new NameIndex("p", 
        "table:title", "table:display");

    private List<ParagraphElement> paragraphs;
    private ParagraphElement.AddParagraphDelegate addParagraphFactory;
    private ParagraphElement.AppendParagraphDelegate appendParagraphFactory;
    private String title;
    private boolean display;

    public TableHelpMessage()
    {
        init();
    }

    public TableHelpMessage(XmlReader reader)
    {
        parseElement(reader);
    }
    /**
     * Matches the written attribute name first and falls back to the name from resolveName;
     * namespace declarations are ignored, and the reader ends back on the element node.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;

            boolean parsed = true;
            switch (elementNames.indexOf(reader.getName()))
            {
            case 1: this.title = reader.getValue(); break;
            case 2: display = NameValidator.toBoolean(reader.getValue()); break;
            default: parsed = false; break;
            }

            if (parsed) continue;

            switch (elementNames.indexOf(resolveName(reader)))
            {
            case 1: this.title = reader.getValue(); break;
            case 2: display = NameValidator.toBoolean(reader.getValue()); break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // A false display is the case that writeContent omits, so a reset element writes no
        // display attribute.
        display = false;
        paragraphs = new List<ParagraphElement>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // after a skip the reader already stands on the next node, so no read is needed
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name)))
        {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;

            ParagraphElement p;
            // Matching on the local name takes any "p" child whatever its prefix; the
            // ParagraphElement constructor consumes that child's subtree.
            switch (elementNames.indexOf(reader.getLocalName()))
            {
            case 0: p = new ParagraphElement(reader); break;
            default: p = null; break;
            }
            if (p != null)
            {
                paragraphs.addItem(p);
            }
            else
            {
                // Non-paragraph children are skipped along with their content, and setting skipped
                // keeps the loop from reading past the node that skip has already moved to.
                reader.skip();
                skipped = true;
            }
        }
        
    }
    
    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer,
        String lname)
    {
        writer.writeStartElement(ns, lname, null);
        // The title is written only when present, and display only when true, so a false value and
        // a missing attribute give the same output.
        if (title != null)
            writer.writeAttribute("table:title", title);
        if (display)
            writer.writeAttribute("table:display", display ? "true" : "false");
        List.Enumerator<ParagraphElement> it = paragraphs.iterator();
        try
        {
            while (it.hasNext())
            {
                ParagraphElement paragraph = it.next();
                // Each paragraph is written with prefix "text" and local name "p", whatever prefix
                // it had on input.
                paragraph.writeContent("text", writer, "p");
            }
        }
        finally
        {
            // Disposes the enumerator when it implements IDisposable, even if a paragraph write
            // throws.
            if (TypeUtil.isInstanceOf(it, IDisposable.class))
            {
                it.dispose();
            }
        }
        writer.writeEndElement();
    }
    
    @Override
    protected void onConstructed()
    {
    }
    
    @Override
    protected void initDelegates()
    {
        // Both delegates override only getDelegateId and return identifier strings; they create no
        // paragraphs here.
        addParagraphFactory = new ParagraphElement.AddParagraphDelegate()
        {
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_HelpMessageElementData.AddPInternal()";
            }
            
        };
        appendParagraphFactory = new ParagraphElement.AppendParagraphDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_HelpMessageElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
            }
            
        };
    }
}
