/*
 * Holds the attributes of one border element (art type, color, theme color with tint and shade,
 * size, space, shadow and frame), read from an XmlReader and written back out. parseContent
 * captures the element name, fills the fields from its attributes with readAttributes, then skips
 * every child element until the matching end tag, so only attributes are kept. resetFields sets
 * the defaults that writeContent uses to decide what to leave out: 0 for the enum and on/off codes
 * and 4294967295 for size and space, while the strings start as null, the Java default.
 * writeContent always emits w:val and emits each other attribute only when it differs from those
 * defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BorderElement2 extends ElementBase
{

    /**
     * Attribute names in lookup order; a name's position here is the case number used in both
     * switches of readAttributes, so reordering this list changes which field each attribute fills
     * (w:sz, for example, is index 5).
     */
    private static final NameIndex attributeKeys = new NameIndex("w:val","w:color","w:themeColor","w:themeTint","w:themeShade","w:sz","w:space","w:shadow","w:frame" );

    /**
     * Holds an unsigned 32-bit value in a long; 4294967295 marks it as unset.
     */
    private long space;
    private int shadow;
    private int frame;

    /**
     * Border art code from BorderArtType.parse; it is written with BorderArtType.format even when
     * it is 0.
     */
    private int value;

    /**
     * Scheme color code; 0 means none and suppresses w:themeColor on write.
     */
    private int themeColor;
    private String color;
    private String themeTint;
    private String themeShade;
    /**
     * Same unsigned 32-bit convention as space: 4294967295 means no w:sz was read, and
     * writeContent leaves it out.
     */
    private long size;


    public BorderElement2 ()
    {
        init();
    }

    public BorderElement2 (XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Walks every attribute of the current element and stores the ones named in attributeKeys; an
     * attribute that appears twice keeps its last value, and unknown names are ignored. It ends
     * with moveToElement so the caller's isEmptyElement check and child loop see the element
     * again, not its last attribute.
     */
    private void readAttributes (XmlReader reader )
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getLocalName()))
                continue;

            // The name is tried as the reader reports it first; the inherited resolveName is
            // consulted only when this lookup misses.
            int index = attributeKeys.indexOf(reader.getAttributeName());
            boolean processed = true;
            switch (index)
            {
                case 0:
                    {
                        this.value = BorderArtType.parse(reader.getValue());
                        break;
                    }

                case 1:
                    {
                        this.color = reader.getValue();
                        break;
                    }

                case 2:
                    {
                        this.themeColor = SchemeColorType.parse(reader.getValue());
                        break;
                    }

                case 3:
                    {
                        this.themeTint = reader.getValue();
                        break;
                    }

                case 4:
                    {
                        this.themeShade = reader.getValue();
                        break;
                    }

                case 5:
                    {
                        // The mask keeps only the low 32 bits in the long, so the stored size
                        // stays within 0..4294967295; a parsed value equal to 4294967295 cannot be
                        // told apart from unset and will not be written.
                        this.size = NameValidator.parseUnsignedInt(reader.getValue()) & 4294967295L;
                        break;
                    }

                case 6:
                    {
                        this.space = NameValidator.parseUnsignedInt(reader.getValue()) & 4294967295L;
                        break;
                    }

                case 7:
                    {
                        // Stored as an OnOffConverter2 code; writeContent treats a code of 0 as
                        // absent.
                        this.shadow = OnOffConverter2.parse(reader.getValue());
                        break;
                    }

                case 8:
                    {
                        this.frame = OnOffConverter2.parse(reader.getValue());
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
                // Second lookup for names that did not match as given; its cases mirror the first
                // switch exactly, so a new attribute must be added to both, and a name that still
                // misses is dropped.
                switch (attributeKeys.indexOf(resolveName(reader)))
                {
                    case 0:
                        {
                            this.value = BorderArtType.parse(reader.getValue());
                            break;
                        }

                    case 1:
                        {
                            this.color = reader.getValue();
                            break;
                        }

                    case 2:
                        {
                            this.themeColor = SchemeColorType.parse(reader.getValue());
                            break;
                        }

                    case 3:
                        {
                            this.themeTint = reader.getValue();
                            break;
                        }

                    case 4:
                        {
                            this.themeShade = reader.getValue();
                            break;
                        }

                    case 5:
                        {
                            this.size = NameValidator.parseUnsignedInt(reader.getValue()) & 4294967295L;
                            break;
                        }

                    case 6:
                        {
                            this.space = NameValidator.parseUnsignedInt(reader.getValue()) & 4294967295L;
                            break;
                        }

                    case 7:
                        {
                            this.shadow = OnOffConverter2.parse(reader.getValue());
                            break;
                        }

                    case 8:
                        {
                            this.frame = OnOffConverter2.parse(reader.getValue());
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
        // Only the numeric fields are reset; color, themeTint and themeShade keep whatever they
        // held.
        this.value = 0;
        this.themeColor = 0;
        // 4294967295 is the unset marker that writeContent compares against, so changing it here
        // alone would make default borders write w:sz and w:space.
        this.size = 4294967295L;
        this.space = 4294967295L;
        this.shadow = 0;
        this.frame = 0;
    }


    @Override
    protected void parseContent (XmlReader reader )
    {
        // The name is captured before readAttributes moves the reader onto the attributes, since
        // it is needed later to recognise this element's own end tag.
        String startElementName = reader.getName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag to look for.
        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean afterSkip = false;
        // When skip() has left the reader on a node that is not an end element, the condition
        // examines that node without calling readNext, so it is not passed over; otherwise
        // readNext advances, and the loop ends when the input runs out.
        while ((afterSkip && !reader.isEndElement()) || reader.readNext())
        {
            // Only an end tag carrying the start tag's name stops parsing; nested elements of that
            // name never reach this test because skip() consumes them whole.
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringHelper.staticEquals(reader.getName(), startElementName ))
                return;

            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                afterSkip = false;
                continue;
            }

            attributeKeys.indexOf(reader.getName());
            // Children carry no data for this element, so each one is skipped together with its
            // subtree.
            reader.skip();
            afterSkip = true;
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name )
    {
        writer.writeStartElement(ns, name, null);
        // w:val is written unconditionally, including for the default 0.
        writer.writeUriAttribute("w:val", BorderArtType.format(this.value));
        if (this.color != null)        {
            writer.writeUriAttribute("w:color", this.color);
        }
        if (this.themeColor != 0)        {
            writer.writeUriAttribute("w:themeColor", SchemeColorType.format(this.themeColor));
        }
        if (this.themeTint != null)        {
            writer.writeUriAttribute("w:themeTint", this.themeTint);
        }
        if (this.themeShade != null)        {
            writer.writeUriAttribute("w:themeShade", this.themeShade);
        }
        // Example: after resetFields size is 4294967295, so no w:sz appears; after reading
        // w:sz="4" it holds 4 and is written back through formatUnsignedInt.
        if ((this.size & 4294967295L) != 4294967295L)        {
            writer.writeUriAttribute("w:sz", NameValidator.formatUnsignedInt(this.size));
        }
        if ((this.space & 4294967295L) != 4294967295L)        {
            writer.writeUriAttribute("w:space", NameValidator.formatUnsignedInt(this.space));
        }
        if (this.shadow != 0)        {
            writer.writeUriAttribute("w:shadow", OnOffConverter2.format(this.shadow));
        }
        if (this.frame != 0)        {
            writer.writeUriAttribute("w:frame", OnOffConverter2.format(this.frame));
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
     * Adds a new child to its owner.
     */
    public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * Adds a new child to its owner.
     */
    public static abstract class AppendDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }
}
