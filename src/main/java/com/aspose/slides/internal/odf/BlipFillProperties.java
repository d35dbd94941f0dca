/*
 * Holds a DrawingML blip fill: the optional dpi and rotWithShape attributes, one blip, one source
 * rectangle and one fill mode that is either a tile or a stretch. parseContent fills these from a
 * reader by assigning each recognised child to its field. The factory delegates built in
 * initDelegates let other code create the blip, source rectangle or fill mode one at a time, and
 * each refuses a second instance. writeContent emits the attributes that are set, then the blip,
 * srcRect and fill mode in that order under the "a" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BlipFillProperties extends ElementBase {
    /**
     * Indexes 0–3 are child element names and 4–5 are attribute names; the case numbers below
     * depend on this order.
     */
    private static final NameIndex lookupNames = new NameIndex("blip", "srcRect", "tile", "stretch", "dpi", "rotWithShape");
    private long dpi;
    /**
     * -1 means unset; writeContent writes 1 as "1" and any other set value as "0".
     */
    private byte rotWithShape;
    private BlipData blip;
    private InsetsElement srcRect;
    /**
     * A name and value pair: the name "tile" holds a Transform2DElementData and the name "stretch"
     * holds a StretchInfoParser. writeContent picks the cast from the name.
     */
    private AnimationChildNode fillMode;
    private BlipData.BlipDataFactory blipFactory;
    private BlipData.BlipDataHandler blipSetter;
    private InsetsElement.ElementFactory srcRectFactory;
    private InsetsElement.ElementCallback srcRectSetter;
    private AnimationChildNode.NamedValueFactory fillModeFactory;

    public BlipFillProperties() {
        init();
    }

    public BlipFillProperties(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Builds an empty fill mode for the given child name. It throws when a fill mode already
     * exists, and for any name other than tile or stretch; for example "blip" maps to index 0 and
     * reaches the default branch.
     */
    private AnimationChildNode createFillMode(String elementName) {
        if (fillMode != null)
            throw new com.aspose.slides.exceptions.Exception("FillModeProperties already is initialized.");

        AnimationChildNode fillModeNode;

        switch (lookupNames.indexOf(elementName)) {
            case 2/*tile*/:
                fillModeNode = new AnimationChildNode("tile", new Transform2DElementData());
                break;
            case 3/*stretch*/:
                fillModeNode = new AnimationChildNode("stretch", new StretchInfoParser());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
        }

        fillMode = fillModeNode;

        return fillMode;
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;

            boolean handled = true;

            // Tries the raw attribute name first. Only when that gives no dpi or rotWithShape
            // match is the name passed through resolveName and looked up again. Unrecognised
            // attributes are ignored rather than rejected.
            switch (lookupNames.indexOf(reader.getAttributeName())) {
                case 4/*dpi*/:
                    // The mask keeps only the low 32 bits, so the stored dpi lies between 0 and
                    // 4294967295.
                    this.dpi = com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    break;
                case 5/*rotWithShape*/:
                    rotWithShape = parseBoolean(reader.getAttributeValue());
                    break;

                default:
                    handled = false;
            }

            if (!handled) {
                switch (lookupNames.indexOf(resolveName(reader))) {
                    case 4/*dpi*/:
                        this.dpi = com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
                        break;
                    case 5/*rotWithShape*/:
                        rotWithShape = parseBoolean(reader.getAttributeValue());
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    private BlipData addBlip() {
        // Enforces the one-blip rule on the factory path; parseContent assigns a parsed blip
        // directly and does not come through here.
        if (blip != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <blip> element can be added.");

        BlipData addedBlip;
        addedBlip = new BlipData();
        blip = addedBlip;

        return blip;
    }

    private InsetsElement addSrcRect() {
        // Same single-instance rule for the source rectangle as in addBlip.
        if (srcRect != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <srcRect> element can be added.");

        InsetsElement addedSrcRect = new InsetsElement();
        srcRect = addedSrcRect;

        return srcRect;
    }

    public final long getDpi() {
        return dpi;
    }

    public final byte getRotWithShape() {
        return rotWithShape;
    }

    public final BlipData getBlip() {
        return blip;
    }

    @Override
    protected void resetFields() {
        // unsigned "unset" marker
        dpi = 4294967295L;
        rotWithShape = -1;
    }

    public final void setRotWithShape(byte value) {
        rotWithShape = value;
    }

    public final void setDpi(long value) {
        dpi = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean needRead = false;
        // Reads until this element's own end tag. A repeated blip, srcRect, tile or stretch child
        // replaces the earlier one, because parsing assigns the fields directly instead of going
        // through the factory methods.
        while (((needRead && !reader.isEof()) || reader.readNextNode())
                && (reader.getNodeType() != XmlNodeKind.EndElement
                || !StringUtil.equals(reader.getLocalName(), elementName)
                )
                ) {
            needRead = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            switch (lookupNames.indexOf(reader.getLocalName())) {
                case 0/*blip*/:
                    BlipData readBlip;
                    readBlip = new BlipData(reader);
                    blip = readBlip;
                    break;
                case 1/*srcRect*/:
                    InsetsElement readSrcRect;
                    readSrcRect = new InsetsElement(reader);
                    srcRect = readSrcRect;

                    break;
                case 2/*tile*/:
                    // Tile and stretch share the fillMode field, so whichever appears last in the
                    // input is the one kept.
                    fillMode = new AnimationChildNode("tile", new Transform2DElementData(reader));

                    break;
                case 3/*stretch*/:
                    fillMode = new AnimationChildNode("stretch", new StretchInfoParser(reader));

                    break;
                default:
                    reader.skipNode();
                    // skipNode already moved to the next node
                    needRead = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String elementName) {
        // Passes a null namespace when "a" is already bound to the DrawingML main namespace, so
        // that namespace is not declared again; otherwise the URI is passed along with the
        // caller's prefix.
        writer.writeStartElement(nsPrefix, elementName, "a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")) ? null : "http://schemas.openxmlformats.org/drawingml/2006/main");

        // Left out while dpi still holds the unset marker.
        if ((dpi & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeUriAttribute("dpi", com.aspose.slides.ms.System.Xml.NameValidator.formatUnsignedInt(dpi));
        }

        if (rotWithShape != -1) {
            writer.writeUriAttribute("rotWithShape", rotWithShape == 1 ? "1" : "0");
        }

        if (blip != null) {
            // Children are written with the prefix "a" whatever nsPrefix the caller passed.
            blip.writeContent("a", writer, "blip");
        }

        if (srcRect != null)
            srcRect.writeContent("a", writer, "srcRect");

        if (fillMode != null) {
            // The stored name selects the cast; a name other than tile or stretch writes nothing.
            switch (lookupNames.indexOf(fillMode.getName())) {
                case 2/*tile*/:
                    ((Transform2DElementData) fillMode.getValue()).writeContent("a", writer, fillMode.getName());
                    break;
                case 3/*stretch*/:
                    ((StretchInfoParser) fillMode.getValue()).writeContent("a", writer, fillMode.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }

    public final InsetsElement getSrcRect() {
        return srcRect;
    }

    @Override
    protected void onConstructed() {
    }

    public final AnimationChildNode getFillMode() {
        return fillMode;
    }

    @Override
    protected void initDelegates() {
        // Each factory wraps a private add or create method, so callers get the same
        // single-instance checks; the two setter delegates carry only an identifier.
        blipFactory = new BlipData.BlipDataFactory() {
            @Override
            public BlipData create() {
                return addBlip();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.AddBlipInternal()";
            }
        };
        blipSetter = new BlipData.BlipDataHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.SetBlipInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipElementData)";
            }
        };
        srcRectFactory = new InsetsElement.ElementFactory() {
            @Override
            public InsetsElement create() {
                return addSrcRect();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.AddSrcRectInternal()";
            }
        };
        srcRectSetter = new InsetsElement.ElementCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.SetSrcRectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RelativeRectElementData)";
            }
        };
        fillModeFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String elementName) {
                return createFillMode(elementName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.AddFillModePropertiesInternal(System.String)";
            }
        };
    }

    public final BlipData.BlipDataFactory getBlipFactory() {
        return blipFactory;
    }

    public final InsetsElement.ElementFactory getSrcRectFactory() {
        return srcRectFactory;
    }

    public final AnimationChildNode.NamedValueFactory getFillModeFactory() {
        return fillModeFactory;
    }
}
