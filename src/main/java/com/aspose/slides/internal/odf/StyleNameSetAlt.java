/*
 * Carries the table style name, table paragraph style name, text style name and text paragraph
 * style name of an element, reading them from an XmlReader and writing them to an
 * OoxmlRelationshipWriter. readAttributes assigns the four string fields, parseContent reads past
 * and discards any child elements, and writeContent writes all four attributes after asserting
 * that each is set. Getters expose only the table and text style names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StyleNameSetAlt extends ElementBase
{
    
    public abstract static class StyleNameSetAltFactory extends Delegate
    {
    };
    
    public abstract static class StyleNameSetAltBase extends Delegate
    {
    };
    
    /**
     * Index order matters: positions 0 to 3 map to the four fields in the switch statements below,
     * keyed by the prefixed attribute name.
     */
    private static final NameIndex styleNames = new NameIndex(
        "table:style-name", "table:paragraph-style-name", 
        "text:style-name", "text:paragraph-style-name");
    private String tableStyleName;
    private String textStyleName;
    private String tableParagraphStyleName;
    private String textParagraphStyleName;

    public StyleNameSetAlt()
    {
        init();
    }

    public StyleNameSetAlt(XmlReader reader)
    {
        parseElement(reader);
    }
    
    /**
     * The name as written is tried first; when it misses, the result of resolveName is looked up
     * instead, and an attribute that matches neither is ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Attributes with the "xmlns" prefix declare namespaces and are not style names.
            if ("xmlns".equals(reader.getPrefix())) continue;

            boolean parsed = true;
            switch (styleNames.indexOf(reader.getName()))
            {
            case 0: this.tableStyleName = reader.getValue(); break;
            case 1: tableParagraphStyleName = reader.getValue(); break;
            case 2: textStyleName = reader.getValue(); break;
            case 3: textParagraphStyleName = reader.getValue(); break;
            default: parsed = false; break;
            }

            // A match on the written name has already stored the value, so the fallback lookup is
            // not needed.
            if (parsed) continue;

            switch (styleNames.indexOf(resolveName(reader)))
            {
            case 0: this.tableStyleName = reader.getValue(); break;
            case 1: tableParagraphStyleName = reader.getValue(); break;
            case 2: textStyleName = reader.getValue(); break;
            case 3: textParagraphStyleName = reader.getValue(); break;
            }
        }
        // Leaves the reader on the element node rather than on an attribute, which parseContent
        // needs for its empty-element test and its first read.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String name = reader.getLocalName();
        readAttributes(reader);
        // Nothing follows a self-closing tag, so only the attributes are read.
        if (reader.isEmptyElement()) return;

        // after a skip the reader already stands on the next node, so no read is needed
        boolean skipped = false;
        // Continues until the end tag with the same local name or end of input; child elements are
        // skipped along with their content, so this element keeps no child data.
        while ((skipped && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name)))
        {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;

            styleNames.indexOf(reader.getLocalName());
            reader.skip();
            skipped = true;
        }
    }
    
    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer,
        String lname)
    {
        writer.writeStartElement(ns, lname, null);
        // Every attribute must have been read or set first: a null value fails its debug
        // assertion, and the four attributes are always written in this order.
        Debug.assertTrueWithMessage(tableStyleName != null, 
            "Required property \"Table_StyleName\" is uninitialized.");
        writer.writeAttribute("table:style-name", tableStyleName);
        Debug.assertTrueWithMessage(tableParagraphStyleName != null, 
            "Required property \"Table_ParagraphStyleName\" is uninitialized.");
        writer.writeAttribute("table:paragraph-style-name", tableParagraphStyleName);
        Debug.assertTrueWithMessage(textStyleName != null, 
            "Required property \"Text_StyleName\" is uninitialized.");
        writer.writeAttribute("text:style-name", textStyleName);
        Debug.assertTrueWithMessage(textParagraphStyleName != null, 
            "Required property \"Text_ParagraphStyleName\" is uninitialized.");
        writer.writeAttribute("text:paragraph-style-name", textParagraphStyleName);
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

    public final String getTableStyleName()
    {
        return tableStyleName;
    }
    
    public final String getTextStyleName()
    {
        return textStyleName;
    }

}
