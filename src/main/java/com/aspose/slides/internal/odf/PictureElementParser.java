/*
 * Models a picture shape with three required child blocks (nvPicPr, blipFill and spPr), an
 * optional style, and two attributes, macro and fPublished. Parsing reads the attributes first,
 * moves the reader back to the element, then hands each known child to its own parser. Writing
 * emits each attribute only when it differs from the default set in resetFields, then the three
 * required blocks, then the style if there is one. A style can also be created through the factory
 * from initDelegates, which refuses to add a second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PictureElementParser extends XmlTokenTypeBase {
    /**
     * One index serves two roles: 0 to 3 are child element names, and 4 and 5 are attribute names.
     */
    private static final com.aspose.slides.internal.util.NameIndex elementNames = new com.aspose.slides.internal.util.NameIndex("nvPicPr", "blipFill", "spPr", "style", "macro", "fPublished");
    private StyleReferences.Factory styleFactory;
    private StyleReferences.Setter styleSetter;
    private String macro;
    private PictureNvPropsParser nvPicProps;
    private boolean published;
    private BlipFillProperties blipFill;
    private ShapeProperties spPr;
    private StyleReferences style;

    public PictureElementParser() {
        init();
    }

    public PictureElementParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Creates the style only while none exists; a second call throws, so this route adds at most
     * one style.
     */
    private StyleReferences addStyle() {
        if (style != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");
        }

        style = new StyleReferences();
        return style;
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are skipped rather than read as data.
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }

            boolean handled = true;

            // An attribute named like a child element, such as spPr, lands in default and is tried
            // again below.
            switch (elementNames.indexOf(reader.getAttributeLocalName())) {
            case 4:
                macro = reader.getAttributeValue();   break;
            case 5:
                published = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getAttributeValue());   break;
            default:
                handled = false;  break;
            }

            // unknown local name: retry with the resolved attribute name
            if (!handled) {
                // The retry matches the name returned by resolveName against the same index;
                // anything that still doesn't match is ignored.
                switch (elementNames.indexOf(resolveName(reader))) {
                case 4:
                    macro = reader.getAttributeValue();
                    break;
                case 5:
                    published = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getAttributeValue());
                    break;
                }
            }
        }
        // Returns from the attributes to the element node, so isEmptyElement and the child loop
        // see the element itself.
        reader.moveToElement();
    }


    @Override
    public StyleReferences getStyle() {
        return style;
    }

    @Override
    public StyleReferences.Factory getStyleFactory() {
        return styleFactory;
    }

    @Override
    protected void resetFields() {
        // An empty macro and false are the defaults that writeContent leaves out.
        macro = "";
        published = false;

    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Kept so the loop ends only at this element's own end tag.
        String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after a skipped element the reader already stands on the next node
        for (boolean needRead = false; (needRead && !reader.isSkipped()) || reader.read(); ) {
            needRead = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.isSameName(reader.getLocalName(), elementName))
                break;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            switch (elementNames.indexOf(reader.getLocalName())) {
            case 0:
                nvPicProps = new PictureNvPropsParser(reader);
                break;
            case 1:
                blipFill = new BlipFillProperties(reader);
                break;
            case 2:
                spPr = new ShapeProperties(reader);
                break;
            case 3:
                // Unlike addStyle, a second style element here simply replaces the first.
                style = new StyleReferences(reader);
                break;
            default:
                reader.skipElement();
                needRead = true;
                break;
            }

        }

    }


    @Override
    public void writeContent(String uri, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(uri, localName, null);

        // An empty macro produces no attribute.
        if (!"".equals(macro)) {
            writer.writeUriAttribute("macro", macro);
        }

        // Only a true value is written, and then as 1; false is left out because it matches the
        // default.
        if (published) {
            writer.writeUriAttribute("fPublished", published ? "1" : "0");
        }

        // These three blocks are written unconditionally, so each needs a value from parsing or
        // onConstructed.
        nvPicProps.writeContent("cdr", writer, "nvPicPr");
        blipFill.writeContent("cdr", writer, "blipFill");
        spPr.writeContent("cdr", writer, "spPr");

        if (style != null) {
            style.writeContent("cdr", writer, "style");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        nvPicProps = new PictureNvPropsParser();
        blipFill = new BlipFillProperties();
        spPr = new ShapeProperties();
    }

    @Override
    protected void initDelegates() {
        styleFactory = new StyleReferences.Factory() {
            @Override
            public StyleReferences create() {
                return PictureElementParser.this.addStyle();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_PictureElementData.AddStyleInternal()";
            }
        };

        // Carries only an identifier string; it defines no setter logic of its own.
        styleSetter = new StyleReferences.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_PictureElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
            }
        };
    }


    @Override
    public NvPicBase getNvPicPr() {
        return nvPicProps;
    }

    @Override
    public BlipFillProperties getBlipFill() {
        return blipFill;
    }

    @Override
    public ShapeProperties getSpPr() {
        return spPr;
    }
}
