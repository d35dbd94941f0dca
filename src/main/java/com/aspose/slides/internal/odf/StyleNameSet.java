/*
 * Holds four style-name attributes, the table and text style names and their paragraph-style
 * counterparts, and moves them between an XmlReader and an OoxmlRelationshipWriter. readAttributes
 * fills the four string fields, parseContent skips any child elements, and writeContent writes all
 * four back and asserts that each one was set. Only the table and text style names have getters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StyleNameSet extends ElementBase
{
    
    public abstract static class StyleNameSetFactory extends Delegate
    {
    };
    
    public abstract static class StyleNameSetBase extends Delegate
    {
    };
    
    /**
     * Lookups use the prefixed attribute name, and the order 0 to 3 here decides which field each
     * switch case assigns.
     */
    private static final NameIndex styleNames = new NameIndex("table:style-name", 
        "table:paragraph-style-name", "text:style-name", "text:paragraph-style-name");
    private String tableStyleName;
    private String textStyleName;
    private String tableParagraphStyleName;
    private String textParagraphStyleName;

    public StyleNameSet()
    {
        init();
    }
    
    public StyleNameSet(XmlReader reader)
    {
        parseElement(reader);
    }
    
    /**
     * Each attribute is first matched on its name as written; only if that fails is the name
     * returned by resolveName tried, and a second miss leaves every field unchanged.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no style data and are passed over.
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

            // Skips the second lookup once the written name has already matched.
            if (parsed) continue;

            switch (styleNames.indexOf(resolveName(reader)))
            {
            case 0: this.tableStyleName = reader.getValue(); break;
            case 1: tableParagraphStyleName = reader.getValue(); break;
            case 2: textStyleName = reader.getValue(); break;
            case 3: textParagraphStyleName = reader.getValue(); break;
            }
        }
        // Moves the reader off the last attribute and back onto the element node, where the
        // isEmptyElement check and the read loop in parseContent expect it.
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
        // A self-closing element has no content, so parsing ends once the attributes are read.
        if (reader.isEmptyElement()) return;

        // after a skip the reader already stands on the next node, so no read is needed
        boolean skipped = false;
        // Runs until the matching end tag or end of input; each child element is skipped with its
        // subtree, so nothing inside this element is kept.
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
        // All four attributes are required. A null value trips the debug assertion before its
        // write, and the attributes are always written in this fixed order whatever order they had
        // on input.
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
