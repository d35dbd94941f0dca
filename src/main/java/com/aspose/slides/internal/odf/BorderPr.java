/*
 * Reads and writes a border-properties element made of an optional style attribute, kept as an int
 * code, and an optional color child element. parseContent calls readAttributes to get the style.
 * It then walks the children up to this element's end tag, hands a color element to ColorElement2
 * and skips everything else. writeContent writes the style only when it differs from defaultStyle
 * and nests the color under the fixed "ssml" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BorderPr extends ElementBase
{
    /**
     * Computed once from "none". resetFields starts style here, and writeContent leaves the
     * attribute out while style still equals it, so a style="none" that was read in is not written
     * back.
     */
    public static final int defaultStyle = BorderStyleConverter.parse("none");
    /**
     * Positions matter: readAttributes acts only on index 1 ("style"). parseContent reuses the
     * same list for child element names, where index 0 ("color") is the only one parsed.
     */
    private static final NameIndex attributeNames = new NameIndex("color", "style");
    private ColorElement2 color;
    private int style;

    private ColorElement2.ColorAddCallback addColorDelegate;
    private ColorElement2.ColorValueBase setColorDelegate;


    public BorderPr() { init(); }

    public BorderPr(XmlReader xr) { parseElement(xr); }

    @Override
    protected void resetFields()
    {
        this.style = defaultStyle;
    }

    private void readAttributes(XmlReader xr)
    {
        for (; xr.moveToNextAttribute(); )
        {
            // Namespace declarations carry the "xmlns" prefix and hold no element data.
            if ("xmlns".equals(xr.getPrefix()))
                continue;
            boolean parsed = false;
            if (attributeNames.indexOf(xr.getName()) == 1)
            {
                this.style = BorderStyleConverter.parse(xr.getValue());
                parsed = true;
            }
            // When the raw name did not match, this falls back to the name from resolveName, so a
            // style attribute given in another qualified form can still be picked up.
            if (!parsed && attributeNames.indexOf(this.resolveName(xr)) == 1)
                this.style = BorderStyleConverter.parse(xr.getValue());
        }
        // Returns the reader from the last attribute to the element, so parseContent's
        // isEmptyElement check and read loop start from the element node.
        xr.moveToElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    public abstract static class StyleHandler extends Delegate {
    }

    public abstract static class ColorHandler extends Delegate {
    }

    @Override
    protected void initDelegates()
    {
        this.addColorDelegate = new ColorElement2.ColorAddCallback()
                        {
                            @Override
                            public String getDelegateId() {
                                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData.AddColorInternal()";
                            }
                        };
        this.setColorDelegate = new ColorElement2.ColorValueBase()
                        {
                            @Override
                            public String getDelegateId() {
                                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderPrElementData.SetColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorElementData)";
                            }
                        };
    }

    @Override
    protected void parseContent(XmlReader xr)
    {
        String elementName = xr.getLocalName();

        this.readAttributes(xr);
        // A self-closing element has no end tag, so reading on would walk into the parent's
        // content.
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
                        // ColorElement2 consumes the whole color subtree. A second color child
                        // replaces the first.
                        this.color = new ColorElement2(xr);
                        next = false;
                        break;
                    }
                default:
                    {
                        // A child element named "style" (index 1) or any unknown name lands here
                        // and is skipped along with its subtree.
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
        // Children are written with this prefix whatever prefix the caller passes for the border
        // element itself.
        String localPrefix = "ssml";

        writer.writeStartElement(prefix, name, null);
        if (this.style != defaultStyle)
            writer.writeUriAttribute("style", BorderStyleConverter.format(this.style));
        if (this.color != null)
            this.color.writeContent(localPrefix, writer, "color");
        writer.writeEndElement();
    }

}
