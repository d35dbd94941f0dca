/*
 * Holds a color value string with an optional theme color code and tint and shade strings, read
 * from an element's attributes and written back out. parseContent saves the element name, fills
 * the fields through readAttributes, and skips every child until the matching end tag. resetFields
 * clears only themeColor to 0, which writeContent reads as no theme color, while the three strings
 * start as null by default. On write w:val is required and asserted, and the other three
 * attributes appear only when set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ThemeColorElement extends ElementBase
{

    /**
     * Index order drives readAttributes: 0 is w:val, 1 w:themeColor, 2 w:themeTint, 3
     * w:themeShade.
     */
    private static final NameIndex attributeKeys = new NameIndex("w:val","w:themeColor","w:themeTint","w:themeShade" );

    /**
     * Kept as the raw attribute text; it is not parsed or checked here.
     */
    private String value;
    private String themeTint;
    /**
     * Scheme color code from SchemeColorType.parse; 0 suppresses w:themeColor on write.
     */
    private int themeColor;
    private String themeShade;


    public ThemeColorElement ()
    {
        init();
    }

    public ThemeColorElement (XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Fills the fields from the current element's attributes, trying each name as given and then
     * through resolveName; names matching neither are ignored and a repeated attribute keeps its
     * last value. It finishes with moveToElement so parseContent continues on the element.
     */
    private void readAttributes (XmlReader reader )
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getLocalName()))
                continue;

            int index = attributeKeys.indexOf(reader.getAttributeName());
            boolean processed = true;
            switch (index)
            {
                case 0:
                    {
                        this.value = reader.getValue();
                        break;
                    }

                case 1:
                    {
                        // Parsed into a code rather than kept as text, so it is written back
                        // through SchemeColorType.format, not copied verbatim.
                        this.themeColor = SchemeColorType.parse(reader.getValue());
                        break;
                    }

                case 2:
                    {
                        this.themeTint = reader.getValue();
                        break;
                    }

                case 3:
                    {
                        this.themeShade = reader.getValue();
                        break;
                    }

                default:
                    {
                        processed = false;
                        break;
                    }

            }
            // fall back to the resolved attribute name
            if (!processed) {
                // Same four cases as the first switch; a key added to attributeKeys needs a case
                // in both.
                switch (attributeKeys.indexOf(resolveName(reader)))
                {
                    case 0:
                        {
                            this.value = reader.getValue();
                            break;
                        }

                    case 1:
                        {
                            this.themeColor = SchemeColorType.parse(reader.getValue());
                            break;
                        }

                    case 2:
                        {
                            this.themeTint = reader.getValue();
                            break;
                        }

                    case 3:
                        {
                            this.themeShade = reader.getValue();
                            break;
                        }

                    default:
                        {
                            break;
                        }

                }
            }
        }
        reader.moveToElement();
    }


    @Override
    protected void resetFields ()
    {
        // Only themeColor is reset; value, themeTint and themeShade keep what they held.
        this.themeColor = 0;
    }


    @Override
    protected void parseContent (XmlReader reader )
    {
        // Taken before readAttributes moves the reader off the element.
        String startElementName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean afterSkip = false;
        // If skip() ended on a node other than an end element, that node is processed in place;
        // otherwise readNext advances.
        while ((afterSkip && !reader.isEndElement()) || reader.readNext())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringHelper.staticEquals(reader.getName(), startElementName ))
                return;

            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                afterSkip = false;
                continue;
            }

            attributeKeys.indexOf(reader.getName());
            reader.skip();
            afterSkip = true;
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name )
    {
        writer.writeStartElement(ns, name, null);
        // w:val is required: the assertion reports a null value before it is written.
        Debug.assertTrueWithMessage(this.value != null , "Required property \"W_Val\" is uninitialized.");
        writer.writeUriAttribute("w:val", this.value);
        // Example: with value set and only w:themeTint read, the output carries w:val and
        // w:themeTint and no w:themeColor, because themeColor is still 0.
        if (this.themeColor != 0)        {
            writer.writeUriAttribute("w:themeColor", SchemeColorType.format(this.themeColor));
        }
        if (this.themeTint != null)        {
            writer.writeUriAttribute("w:themeTint", this.themeTint);
        }
        if (this.themeShade != null)        {
            writer.writeUriAttribute("w:themeShade", this.themeShade);
        }
        writer.writeEndElement();
    }


    @Override
    protected void onConstructed ()
    {
    }


    @Override
    protected void initDelegates ()
    {
    }

    public abstract static class ResetCallback extends Delegate
    {
    }


    public abstract static class ParseCallback extends Delegate
    {
    }


    public abstract static class WriteCallback extends Delegate
    {
    }

    /**
     * The owner's hook for this element (AddDelegate).
     */
    public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * The owner's hook for this element (AppendDelegate).
     */
    public abstract static class AppendDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }
}
