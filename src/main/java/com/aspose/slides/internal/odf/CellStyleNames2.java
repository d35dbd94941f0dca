/*
 * Holds the four style-name attributes of a cell element, reads them from an XmlReader and writes
 * them back out. parseContent saves the element name, fills the fields in readAttributes, then
 * skips every child element until the matching end tag. writeContent emits all four names in a
 * fixed order and asserts that each is set, because resetFields gives them no defaults. Only the
 * table and text style names have getters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CellStyleNames2 extends ElementBase
{
    /**
     * Positions 0 to 3 of this index are the case labels in both switches of readAttributes, so
     * reordering the names would send values into the wrong fields.
     */
    private static final NameIndex styleAttributeNames = new NameIndex("table:style-name", "table:paragraph-style-name", "text:style-name", "text:paragraph-style-name");
    private String tableStyleName;
    private String textStyleName;
    private String tableParagraphStyleName;
    private String textParagraphStyleName;
    public CellStyleNames2()
    {
        init();
    }
    public CellStyleNames2(XmlReader reader)
    {
        parseElement(reader);
    }
    private void readAttributes(XmlReader reader)
    {
        // Namespace declarations named xmlns are passed over, so they never reach either lookup.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            boolean processed = true;
            // The local name is tried first; processed turns false only when it matches none of
            // the four slots, and only then is the name from resolveName looked up.
            switch(styleAttributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                {
                    tableStyleName = reader.getAttributeValue();
                    break;
                }
    
                case 1:
                {
                    tableParagraphStyleName = reader.getAttributeValue();
                    break;
                }
    
                case 2:
                {
                    textStyleName = reader.getAttributeValue();
                    break;
                }
    
                case 3:
                {
                    textParagraphStyleName = reader.getAttributeValue();
                    break;
                }
    
                default:
                {
                    processed = false;
                    break;
                }
            }
    
            if (processed)
                continue;
    
            switch(styleAttributeNames.indexOf(resolveName(reader)))
            {
                case 0:
                {
                    tableStyleName = reader.getAttributeValue();
                    break;
                }
    
                case 1:
                {
                    tableParagraphStyleName = reader.getAttributeValue();
                    break;
                }
    
                case 2:
                {
                    textStyleName = reader.getAttributeValue();
                    break;
                }
    
                case 3:
                {
                    textParagraphStyleName = reader.getAttributeValue();
                    break;
                }
    
            }
        }
        // Returns the reader from the last attribute to its element, so parseContent can test
        // isEmptyElement and read onward from there.
        reader.moveToElement();
    }
    @Override
    protected  void resetFields()
    {
    }
    @Override
    protected  void parseContent(XmlReader reader)
    {
        // The name is saved before the attributes are read, so the loop below can recognise the
        // matching end tag.
        String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading on would step past it
        // into the parent's content.
        if (reader.isEmptyElement())
            return;
        boolean skipped;
        outer:
        while (true)
        {
            skipped = false;
            // Stops at the end tag whose name equals the saved one, or when read runs out of
            // input; the skipped flag lets the loop test the node that skip left the reader on
            // instead of always calling read first.
            while (((skipped && !reader.isAtElementStart()) || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getName(), elementName)))
            {
                // Text, whitespace and other non-element nodes restart the outer loop, which
                // clears skipped so the next pass calls read.
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue outer;
                styleAttributeNames.indexOf(reader.getName());
                // No child element is kept; each one is skipped whole, subtree included.
                reader.skip();
                skipped = true;
            }
            return;
        }
    }
    @Override
    public  void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        // All four attributes are written on every call; each assertion flags a field that nothing
        // has set, since resetFields assigns no defaults.
        Debug.assertTrueWithMessage(tableStyleName != null, "Required property \"Table_StyleName\" is uninitialized.");
        writer.writeUriAttribute("table:style-name", tableStyleName);
        Debug.assertTrueWithMessage(tableParagraphStyleName != null, "Required property \"Table_ParagraphStyleName\" is uninitialized.");
        writer.writeUriAttribute("table:paragraph-style-name", tableParagraphStyleName);
        Debug.assertTrueWithMessage(textStyleName != null, "Required property \"Text_StyleName\" is uninitialized.");
        writer.writeUriAttribute("text:style-name", textStyleName);
        Debug.assertTrueWithMessage(textParagraphStyleName != null, "Required property \"Text_ParagraphStyleName\" is uninitialized.");
        writer.writeUriAttribute("text:paragraph-style-name", textParagraphStyleName);
        writer.writeEndElement();
    }
    @Override
    protected  void onConstructed()
    {
    }
    @Override
    protected  void initDelegates()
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
    public abstract static class ChildElements extends Delegate
    {
    }
    public abstract static class ChildAttributes extends Delegate
    {
    }
}
