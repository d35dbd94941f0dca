/*
 * Represents a font-face declaration from an ODF style part: it reads its attributes and two
 * optional child elements from an XmlReader, and writes them back through an
 * OoxmlRelationshipWriter. When parsing, parseContent first calls readAttributes to fill the
 * fields, then walks the child nodes until the element's own end tag. One shared NameIndex drives
 * both lookups: entries 0 and 1 are child element local names, and entries 2 to 39 are prefixed
 * attribute names. A null string or a zero integer stands for "not present" and is left out on
 * output. resetFields returns every integer field to that zero state.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Holds one font-face entry: its metric and descriptor attributes, plus an optional font-face-src
 * child and an optional definition-src child.
 */
public class FontFaceElement extends ElementBase {
    /**
     * Each switch case number is the position of a name in this list, so "svg:units-per-em", the
     * tenth entry, is case 9. Inserting or reordering an entry shifts every later index, and both
     * switches in readAttributes and the one in parseContent must change with it.
     */
    private static final NameIndex attributeNames = new NameIndex(
            "font-face-src",
            "definition-src",
            "svg:font-family",
            "svg:font-style",
            "svg:font-variant",
            "svg:font-weight",
            "svg:font-stretch",
            "svg:font-size",
            "svg:unicode-range",
            "svg:units-per-em",
            "svg:panose-1",
            "svg:stemv",
            "svg:stemh",
            "svg:slope",
            "svg:cap-height",
            "svg:x-height",
            "svg:accent-height",
            "svg:ascent",
            "svg:descent",
            "svg:widths",
            "svg:bbox",
            "svg:ideographic",
            "svg:alphabetic",
            "svg:mathematical",
            "svg:hanging",
            "svg:v-ideographic",
            "svg:v-alphabetic",
            "svg:v-mathematical",
            "svg:v-hanging",
            "svg:underline-position",
            "svg:underline-thickness",
            "svg:strikethrough-position",
            "svg:strikethrough-thickness",
            "svg:overline-position",
            "svg:overline-thickness",
            "style:name",
            "style:font-adornments",
            "style:font-family-generic",
            "style:font-pitch",
            "style:font-charset"
    );

    /**
     * Child element built from the reader. It stays null unless a matching child was parsed, and a
     * repeated child replaces the earlier one.
     */
    private FontFaceSrcElement fontFaceSrc;
    private XlinkElement definitionSrc;
    /**
     * String attributes are kept as raw text with no validation. Null means the attribute was
     * absent, and writeContent then omits it.
     */
    private String fontFamily;
    private String fontSize;
    private String unicodeRange;
    private String panose1;
    private String widths;
    private String bbox;
    private String name;
    private String fontAdornments;
    private String fontCharset;
    /**
     * Integer attributes are parsed with XmlConvert.toInt32. Zero doubles as "absent", so
     * writeContent cannot tell an explicit 0 from a missing attribute.
     */
    private int unitsPerEm;
    private int ascent;
    private int descent;
    private int stemv;
    private int stemh;
    private int slope;
    private int capHeight;
    private int xHeight;
    private int accentHeight;
    private int ideographic;
    private int alphabetic;
    private int mathematical;
    private int hanging;
    private int vIdeographic;
    private int vAlphabetic;
    private int vMathematical;
    private int vHanging;
    private int underlinePosition;
    private int underlineThickness;
    private int strikethroughPosition;
    private int strikethroughThickness;
    private int overlinePosition;
    private int overlineThickness;
    /**
     * Integer codes produced by the parse helpers (PitchType, FontStyle, FontVariant, FontWeight,
     * FontStretch, FontFamily) and turned back into text by their format methods. Zero suppresses
     * output.
     */
    private int fontPitch;
    private int fontStyle;
    private int fontVariant;
    private int fontWeight;
    private int fontStretch;
    private int fontFamilyGeneric;
    /**
     * These four delegate fields are only assigned in initDelegates.
     */
    private FontFaceSrcElement.AddChildDelegate fontFaceSrcAdder;
    private FontFaceSrcElement.AppendChildDelegate fontFaceSrcSetter;
    private XlinkElement.AddChildDelegate definitionSrcAdder;
    private XlinkElement.AppendChildDelegate definitionSrcSetter;

    /**
     * Starts an empty element through the inherited init(), with all fields at their Java
     * defaults.
     */
    public FontFaceElement() {
        init();
    }

    /**
     * Builds the element from the reader's current element through the inherited parseElement.
     */
    public FontFaceElement(XmlReader r) {
        parseElement(r);
    }

    /**
     * Copies every recognised attribute into its field, then leaves the reader back on the element
     * node.
     */
    private void readAttributes(XmlReader r) {
        // moveToNextAttribute steps through the attributes one at a time and returns false once
        // the last one has been visited.
        while (r.moveToNextAttribute()) {
            // Prefixed namespace declarations carry no font data, so they are passed over before
            // any name lookup.
            if ("xmlns".equals(r.getPrefix()))
                continue;

            // The flag stays 1 when any case below matches. The default branch clears it so that
            // the second lookup runs.
            int matched = 1;
            // getName returns the name as written, prefix included. This first pass therefore
            // matches only when the document uses the same prefix as the table, e.g.
            // "svg:font-family". Indices 0 and 1 have no case here and fall to default.
            switch (attributeNames.indexOf(r.getName())) {
                case 2:
                    fontFamily = r.getValue();
                    break;
                case 3:
                    fontStyle = FontStyle.parse(r.getValue());
                    break;
                case 4:
                    fontVariant = FontVariant.parse(r.getValue());
                    break;
                case 5:
                    fontWeight = FontWeight.parse(r.getValue());
                    break;
                case 6:
                    fontStretch = FontStretch.parse(r.getValue());
                    break;
                case 7:
                    fontSize = r.getValue();
                    break;
                case 8:
                    unicodeRange = r.getValue();
                    break;
                case 9:
                    // No failure from toInt32 is handled in this method. Whatever it raises for a
                    // non-integer value leaves readAttributes, and the remaining attributes are
                    // not read.
                    unitsPerEm = XmlConvert.toInt32(r.getValue());
                    break;
                case 10:
                    panose1 = r.getValue();
                    break;
                case 11:
                    stemv = XmlConvert.toInt32(r.getValue());
                    break;
                case 12:
                    stemh = XmlConvert.toInt32(r.getValue());
                    break;
                case 13:
                    slope = XmlConvert.toInt32(r.getValue());
                    break;
                case 14:
                    capHeight = XmlConvert.toInt32(r.getValue());
                    break;
                case 15:
                    xHeight = XmlConvert.toInt32(r.getValue());
                    break;
                case 16:
                    accentHeight = XmlConvert.toInt32(r.getValue());
                    break;
                case 17:
                    ascent = XmlConvert.toInt32(r.getValue());
                    break;
                case 18:
                    descent = XmlConvert.toInt32(r.getValue());
                    break;
                case 19:
                    widths = r.getValue();
                    break;
                case 20:
                    bbox = r.getValue();
                    break;
                case 21:
                    ideographic = XmlConvert.toInt32(r.getValue());
                    break;
                case 22:
                    alphabetic = XmlConvert.toInt32(r.getValue());
                    break;
                case 23:
                    mathematical = XmlConvert.toInt32(r.getValue());
                    break;
                case 24:
                    hanging = XmlConvert.toInt32(r.getValue());
                    break;
                case 25:
                    vIdeographic = XmlConvert.toInt32(r.getValue());
                    break;
                case 26:
                    vAlphabetic = XmlConvert.toInt32(r.getValue());
                    break;
                case 27:
                    vMathematical = XmlConvert.toInt32(r.getValue());
                    break;
                case 28:
                    vHanging = XmlConvert.toInt32(r.getValue());
                    break;
                case 29:
                    underlinePosition = XmlConvert.toInt32(r.getValue());
                    break;
                case 30:
                    underlineThickness = XmlConvert.toInt32(r.getValue());
                    break;
                case 31:
                    strikethroughPosition = XmlConvert.toInt32(r.getValue());
                    break;
                case 32:
                    strikethroughThickness = XmlConvert.toInt32(r.getValue());
                    break;
                case 33:
                    overlinePosition = XmlConvert.toInt32(r.getValue());
                    break;
                case 34:
                    overlineThickness = XmlConvert.toInt32(r.getValue());
                    break;
                case 35:
                    name = r.getValue();
                    break;
                case 36:
                    fontAdornments = r.getValue();
                    break;
                case 37:
                    fontFamilyGeneric = FontFamily.parse(r.getValue());
                    break;
                case 38:
                    fontPitch = PitchType.parse(r.getValue());
                    break;
                case 39:
                    fontCharset = r.getValue();
                    break;
                default:
                    matched = 0;
                    break;
            }
            // The name returned by resolveName gets a second lookup in the same table. Its cases
            // assign the same fields as the first pass.
            if (matched == 0) {
                // Retry the lookup with the resolved attribute name
                String _attrName = resolveName(r);
                switch (attributeNames.indexOf(_attrName)) {
                    // Indices 0 and 1 name child elements. If they appear as attribute names they
                    // are matched but deliberately ignored.
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        fontFamily = r.getValue();
                        break;
                    case 3:
                        fontStyle = FontStyle.parse(r.getValue());
                        break;
                    case 4:
                        fontVariant = FontVariant.parse(r.getValue());
                        break;
                    case 5:
                        fontWeight = FontWeight.parse(r.getValue());
                        break;
                    case 6:
                        fontStretch = FontStretch.parse(r.getValue());
                        break;
                    case 7:
                        fontSize = r.getValue();
                        break;
                    case 8:
                        unicodeRange = r.getValue();
                        break;
                    case 9:
                        unitsPerEm = XmlConvert.toInt32(r.getValue());
                        break;
                    case 10:
                        panose1 = r.getValue();
                        break;
                    case 11:
                        stemv = XmlConvert.toInt32(r.getValue());
                        break;
                    case 12:
                        stemh = XmlConvert.toInt32(r.getValue());
                        break;
                    case 13:
                        slope = XmlConvert.toInt32(r.getValue());
                        break;
                    case 14:
                        capHeight = XmlConvert.toInt32(r.getValue());
                        break;
                    case 15:
                        xHeight = XmlConvert.toInt32(r.getValue());
                        break;
                    case 16:
                        accentHeight = XmlConvert.toInt32(r.getValue());
                        break;
                    case 17:
                        ascent = XmlConvert.toInt32(r.getValue());
                        break;
                    case 18:
                        descent = XmlConvert.toInt32(r.getValue());
                        break;
                    case 19:
                        widths = r.getValue();
                        break;
                    case 20:
                        bbox = r.getValue();
                        break;
                    case 21:
                        ideographic = XmlConvert.toInt32(r.getValue());
                        break;
                    case 22:
                        alphabetic = XmlConvert.toInt32(r.getValue());
                        break;
                    case 23:
                        mathematical = XmlConvert.toInt32(r.getValue());
                        break;
                    case 24:
                        hanging = XmlConvert.toInt32(r.getValue());
                        break;
                    case 25:
                        vIdeographic = XmlConvert.toInt32(r.getValue());
                        break;
                    case 26:
                        vAlphabetic = XmlConvert.toInt32(r.getValue());
                        break;
                    case 27:
                        vMathematical = XmlConvert.toInt32(r.getValue());
                        break;
                    case 28:
                        vHanging = XmlConvert.toInt32(r.getValue());
                        break;
                    case 29:
                        underlinePosition = XmlConvert.toInt32(r.getValue());
                        break;
                    case 30:
                        underlineThickness = XmlConvert.toInt32(r.getValue());
                        break;
                    case 31:
                        strikethroughPosition = XmlConvert.toInt32(r.getValue());
                        break;
                    case 32:
                        strikethroughThickness = XmlConvert.toInt32(r.getValue());
                        break;
                    case 33:
                        overlinePosition = XmlConvert.toInt32(r.getValue());
                        break;
                    case 34:
                        overlineThickness = XmlConvert.toInt32(r.getValue());
                        break;
                    case 35:
                        name = r.getValue();
                        break;
                    case 36:
                        fontAdornments = r.getValue();
                        break;
                    case 37:
                        fontFamilyGeneric = FontFamily.parse(r.getValue());
                        break;
                    case 38:
                        fontPitch = PitchType.parse(r.getValue());
                        break;
                    case 39:
                        fontCharset = r.getValue();
                        break;
                    // A name unknown to both lookups is dropped. It is not stored anywhere, so it
                    // will not appear when the element is written back.
                    default:
                        break;
                }
            }
        }
        // Returning to the element node is required, because parseContent next calls
        // isEmptyElement and read(), which must act on the element itself and not on its last
        // attribute.
        r.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Only the integer fields are reset here. String fields and the two child references keep
        // whatever value they already had.
        fontStyle = 0;
        fontVariant = 0;
        fontWeight = 0;
        fontStretch = 0;
        unitsPerEm = 0;
        stemv = 0;
        stemh = 0;
        slope = 0;
        capHeight = 0;
        xHeight = 0;
        accentHeight = 0;
        ascent = 0;
        descent = 0;
        ideographic = 0;
        alphabetic = 0;
        mathematical = 0;
        hanging = 0;
        vIdeographic = 0;
        vAlphabetic = 0;
        vMathematical = 0;
        vHanging = 0;
        underlinePosition = 0;
        underlineThickness = 0;
        strikethroughPosition = 0;
        strikethroughThickness = 0;
        overlinePosition = 0;
        overlineThickness = 0;
        fontFamilyGeneric = 0;
        fontPitch = 0;
    }

    @Override
    protected void parseContent(XmlReader r) {
        // The local name is saved so the loop below can recognise this element's own closing tag.
        String rootName = r.getLocalName();
        readAttributes(r);
        // A self-closing element has no children and no end tag. Reading further would move into
        // the parent's content.
        if (r.isEmptyElement()) return;

        // After skip() the reader already stands on the next node, so it is read again only at the end
        boolean skipped = false;
        // After a skip, the reader is only checked for end of file instead of being read again, so
        // the node that follows the skipped subtree is not lost. If skip reached end of file,
        // read() is called and returns false, which ends the loop. The loop also stops at the end
        // tag whose local name equals rootName.
        while (((skipped && !r.isEof()) || r.read())
                && !(r.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(r.getLocalName(), rootName))) {
            // The flag is cleared on each pass, so the next iteration calls read() unless this
            // pass skips again.
            skipped = false;
            // Text, whitespace, comments and end tags of children are passed over. Only element
            // nodes are dispatched.
            if (r.getNodeType() != XmlNodeKind.Element)
                continue;
            // The lookup uses the local name, which has no prefix. It can therefore only match
            // entries 0 and 1: every other entry contains a colon. For example,
            // <svg:font-face-src> has local name "font-face-src" and gives 0, while any other
            // element goes to default.
            switch (attributeNames.indexOf(r.getLocalName())) {
                case 0: {
                    // The child's constructor parses from the same reader. The next read()
                    // continues from wherever that parse left it.
                    fontFaceSrc = new FontFaceSrcElement(r);
                    break;
                }
                case 1: {
                    definitionSrc = new XlinkElement(r);
                    break;
                }
                default:
                    // skip() consumes the whole unknown subtree, including its descendants, so
                    // nested elements are not dispatched as if they were direct children.
                    r.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String nsPrefix, OoxmlRelationshipWriter w, String name) {
        // The element is opened with the caller's prefix and name. Null is passed as the third
        // argument.
        w.writeStartElement(nsPrefix, name, null);

        // All attributes must be written before either child element. Attributes follow the table
        // order, and each is emitted only when its field holds a value.
        if (fontFamily != null)
            w.writeUriAttribute("svg:font-family", fontFamily);

        // Enum-like codes are written through the matching format method only when they are
        // non-zero. A value that parsed to 0 is therefore not written back.
        if (fontStyle != 0)
            w.writeUriAttribute("svg:font-style", FontStyle.format(fontStyle));

        if (fontVariant != 0)
            w.writeUriAttribute("svg:font-variant", FontVariant.format(fontVariant));

        if (fontWeight != 0)
            w.writeUriAttribute("svg:font-weight", FontWeight.format(fontWeight));

        if (fontStretch != 0)
            w.writeUriAttribute("svg:font-stretch", FontStretch.format(fontStretch));

        if (fontSize != null)
            w.writeUriAttribute("svg:font-size", fontSize);

        if (unicodeRange != null)
            w.writeUriAttribute("svg:unicode-range", unicodeRange);

        // Integer metrics are written with XmlConvert.toString. For example, unitsPerEm 2048 is
        // written as "2048", while an input of "0" reads back as 0 and is left out here.
        if (unitsPerEm != 0)
            w.writeUriAttribute("svg:units-per-em", XmlConvert.toString(unitsPerEm));

        if (panose1 != null)
            w.writeUriAttribute("svg:panose-1", panose1);

        if (stemv != 0)
            w.writeUriAttribute("svg:stemv", XmlConvert.toString(stemv));

        if (stemh != 0)
            w.writeUriAttribute("svg:stemh", XmlConvert.toString(stemh));

        if (slope != 0)
            w.writeUriAttribute("svg:slope", XmlConvert.toString(slope));

        if (capHeight != 0)
            w.writeUriAttribute("svg:cap-height", XmlConvert.toString(capHeight));

        if (xHeight != 0)
            w.writeUriAttribute("svg:x-height", XmlConvert.toString(xHeight));

        if (accentHeight != 0)
            w.writeUriAttribute("svg:accent-height", XmlConvert.toString(accentHeight));

        if (ascent != 0)
            w.writeUriAttribute("svg:ascent", XmlConvert.toString(ascent));

        if (descent != 0)
            w.writeUriAttribute("svg:descent", XmlConvert.toString(descent));

        if (widths != null)
            w.writeUriAttribute("svg:widths", widths);

        if (bbox != null)
            w.writeUriAttribute("svg:bbox", bbox);

        if (ideographic != 0)
            w.writeUriAttribute("svg:ideographic", XmlConvert.toString(ideographic));

        if (alphabetic != 0)
            w.writeUriAttribute("svg:alphabetic", XmlConvert.toString(alphabetic));

        if (mathematical != 0)
            w.writeUriAttribute("svg:mathematical", XmlConvert.toString(mathematical));

        if (hanging != 0)
            w.writeUriAttribute("svg:hanging", XmlConvert.toString(hanging));

        if (vIdeographic != 0)
            w.writeUriAttribute("svg:v-ideographic", XmlConvert.toString(vIdeographic));

        if (vAlphabetic != 0)
            w.writeUriAttribute("svg:v-alphabetic", XmlConvert.toString(vAlphabetic));

        if (vMathematical != 0)
            w.writeUriAttribute("svg:v-mathematical", XmlConvert.toString(vMathematical));

        if (vHanging != 0)
            w.writeUriAttribute("svg:v-hanging", XmlConvert.toString(vHanging));

        if (underlinePosition != 0)
            w.writeUriAttribute("svg:underline-position", XmlConvert.toString(underlinePosition));

        if (underlineThickness != 0)
            w.writeUriAttribute("svg:underline-thickness", XmlConvert.toString(underlineThickness));

        if (strikethroughPosition != 0)
            w.writeUriAttribute("svg:strikethrough-position", XmlConvert.toString(strikethroughPosition));

        if (strikethroughThickness != 0)
            w.writeUriAttribute("svg:strikethrough-thickness", XmlConvert.toString(strikethroughThickness));

        if (overlinePosition != 0)
            w.writeUriAttribute("svg:overline-position", XmlConvert.toString(overlinePosition));

        if (overlineThickness != 0)
            w.writeUriAttribute("svg:overline-thickness", XmlConvert.toString(overlineThickness));

        // Unlike every other attribute, style:name is written without a null check. this.name is
        // used because the method parameter called name hides the field.
        w.writeUriAttribute("style:name", this.name);

        if (fontAdornments != null)
            w.writeUriAttribute("style:font-adornments", fontAdornments);

        if (fontFamilyGeneric != 0)
            w.writeUriAttribute("style:font-family-generic", FontFamily.format(fontFamilyGeneric));

        if (fontPitch != 0)
            w.writeUriAttribute("style:font-pitch", PitchType.format(fontPitch));

        if (fontCharset != null)
            w.writeUriAttribute("style:font-charset", fontCharset);

        // Both children are written with the fixed prefix "svg", whatever nsPrefix the caller
        // passed in for the outer element.
        if (fontFaceSrc != null)
            fontFaceSrc.writeContent("svg", w, "font-face-src");

        if (definitionSrc != null)
            definitionSrc.writeContent("svg", w, "definition-src");

        // The end element is written only after the children, so they nest inside this element.
        w.writeEndElement();
    }

    /**
     * Nothing extra is done after construction.
     */
    @Override
    protected void onConstructed() {
    }

    /**
     * Each of the four anonymous delegates overrides only getDelegateId, returning a fixed
     * identifier string. They carry no other behaviour.
     */
    @Override
    protected void initDelegates() {
        fontFaceSrcAdder = new FontFaceSrcElement.AddChildDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FontFaceElementData.AddFontFaceSrcInternal()";
            }
        };
        fontFaceSrcSetter = new FontFaceSrcElement.AppendChildDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FontFaceElementData.SetFontFaceSrcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_FontFaceSrcElementData)";
            }
        };
        definitionSrcAdder = new XlinkElement.AddChildDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FontFaceElementData.AddDefinitionSrcInternal()";
            }
        };
        definitionSrcSetter = new XlinkElement.AppendChildDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FontFaceElementData.SetDefinitionSrcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_DefinitionSrcElementData)";
            }
        };
    }

    /**
     * Empty abstract subclasses of Delegate with no members of their own.
     */
    public abstract static class DelegateSetterBase extends Delegate {
    }

    public abstract static class DelegateAdderBase extends Delegate {
    }
}
