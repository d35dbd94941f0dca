/*
 * Reads a character-properties element from an XmlReader into typed fields and writes it back as
 * XML through an OoxmlRelationshipWriter. Parsing starts with readAttributes, which scales sizes,
 * kerning, spacing and baseline into floats and turns flags into tri-state bytes. It then walks
 * the child elements and builds one object per recognised child, and a repeated child replaces the
 * earlier one in the same slot. A second path, the delegates built in initDelegates, lets outside
 * code create children one at a time, and those creators throw if their slot is already filled.
 * writeContent leaves out every attribute still holding the unset marker from resetFields and
 * writes the children in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.odf.ColorElementData.ColorDelegateBase;
import com.aspose.slides.internal.odf.ColorElementData.ColorSupplier;
import com.aspose.slides.internal.odf.ExtensionCollection.ExtensionFactory;
import com.aspose.slides.internal.odf.ExtensionCollection.ExtensionSetter;
import com.aspose.slides.internal.odf.FontElement.FontFactory;
import com.aspose.slides.internal.odf.FontElement.FontSetter;
import com.aspose.slides.internal.odf.Hyperlink2.HyperlinkFactory;
import com.aspose.slides.internal.odf.Hyperlink2.HyperlinkSetter;
import com.aspose.slides.internal.odf.LineProperties.LinePropertiesFactory;
import com.aspose.slides.internal.odf.LineProperties.LinePropertiesVisitor;
import com.aspose.slides.internal.odf.AnimationChildNode.NamedValueFactory;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextCharacterProperties extends ElementBase {
    /**
     * Positions in this list are the case labels used in every switch below: 0 to 20 are child
     * element names and 21 to 39 are attribute names, so inserting or reordering an entry shifts
     * every switch. The same lookup serves elements and attributes, so a child element named like
     * an attribute, such as <lang>, gets index 22 but falls into the skip branch of parseContent.
     */
    private static final NameIndex tagNames = new NameIndex(
            "ln",
            "noFill",
            "solidFill",
            "gradFill",
            "blipFill",
            "pattFill",
            "grpFill",
            "effectLst",
            "effectDag",
            "highlight",
            "uLnTx",
            "uLn",
            "uFillTx",
            "uFill",
            "latin",
            "ea",
            "cs",
            "sym",
            "hlinkClick",
            "hlinkMouseOver",
            "extLst",
            "kumimoji",
            "lang",
            "altLang",
            "sz",
            "b",
            "i",
            "u",
            "strike",
            "kern",
            "cap",
            "spc",
            "normalizeH",
            "baseline",
            "noProof",
            "dirty",
            "err",
            "smtClean",
            "smtId",
            "bmk"
    );

    /**
     * Delegate fields filled by initDelegates and handed out by the get...Factory methods. Each
     * factory forwards to one private creator on this instance, and the line and extension setters
     * assign into ln and extLst.
     */
    private LinePropertiesFactory lnFactory;
    private LinePropertiesVisitor lnSetter;
    private NamedValueFactory fillPropertiesFactory;
    private NamedValueFactory effectPropertiesFactory;
    private ColorSupplier highlightFactory;
    private ColorDelegateBase highlightSetter;
    private NamedValueFactory textUnderlineLineFactory;
    private NamedValueFactory textUnderlineFillFactory;
    private HyperlinkFactory hlinkMouseOverFactory;
    private HyperlinkSetter hlinkMouseOverSetter;
    private HyperlinkFactory hlinkClickFactory;
    private HyperlinkSetter hlinkClickSetter;
    private ExtensionFactory extLstFactory;
    private ExtensionSetter extLstSetter;
    /**
     * Tri-state flag: -1 means the attribute is absent, 1 writes "1", and any other value writes
     * "0". bold, italic, normalizeH and noProof use the same scheme.
     */
    private byte kumimoji;
    /**
     * The sz attribute value divided by 100, with NaN meaning absent. Example: sz="1800" is stored
     * as 18.0 and written back as 1800.
     */
    private float sz;
    private byte bold;
    private byte italic;
    /**
     * Code from TextUnderlineConverter.fromName, with -1 meaning no u attribute; strike and cap
     * hold codes from their own converters in the same way.
     */
    private byte underline;
    private byte strike;
    /**
     * The kern attribute value divided by 100; NaN means absent.
     */
    private float kern;
    private byte cap;
    /**
     * The spc attribute value divided by 100; NaN means absent.
     */
    private float spc;
    private byte normalizeH;
    /**
     * Baseline in percent, converted from either the '%' form or the thousandths form; NaN means
     * absent.
     */
    private float baseline;
    private byte noProof;
    /**
     * dirty, err and smtClean are plain booleans whose reset values (true, false, true) are the
     * values writeContent leaves out.
     */
    private boolean dirty;
    private boolean err;
    private boolean smtClean;
    /**
     * Held in a long but kept to the unsigned 32-bit range by the mask applied on read; 0 means
     * absent.
     */
    private long smtId;
    /**
     * Value of the bmk attribute; null means it is not written.
     */
    private String bookmark;
    private LineProperties ln;
    /**
     * fillProperties, effectProperties, textUnderlineLine and textUnderlineFill each pair a tag
     * name with a value object. writeContent picks the cast from the name, so the name and the
     * value type must match.
     */
    private AnimationChildNode fillProperties;
    private AnimationChildNode effectProperties;
    private ColorElementData highlight;
    private AnimationChildNode textUnderlineLine;
    private AnimationChildNode textUnderlineFill;
    /**
     * Font slots for latin, ea, cs and sym, each with a factory that refuses a second instance and
     * a setter delegate.
     */
    private FontElement latin;
    private FontFactory latinFactory;
    private FontSetter latinSetter;
    private FontElement ea;
    private FontFactory eaFactory;
    private FontSetter eaSetter;
    private FontElement cs;
    private FontFactory csFactory;
    private FontSetter csSetter;
    private FontElement sym;
    private FontFactory symFactory;
    private FontSetter symSetter;
    private Hyperlink2 hlinkClick;
    private Hyperlink2 hlinkMouseOver;
    private ExtensionList2 extLst;
    /**
     * lang and altLang are copied as raw attribute text; null leaves the attribute out.
     */
    private String lang;
    private String altLang;

    /**
     * Starts from the unset state through the inherited init(); the object is then filled through
     * setters or the delegate factories.
     */
    public TextCharacterProperties() {
        this.init();
    }

    /**
     * Builds the instance from the element the reader is positioned on, through the inherited
     * parseElement.
     */
    public TextCharacterProperties(XmlReader reader) {
        this.parseElement(reader);
    }

    /**
     * Single-instance guard: a second call throws instead of replacing the existing font. The new
     * empty FontElement is stored first and then returned for the caller to fill.
     */
    private FontElement createEa() {
        if (this.ea != null) {
            throw new Exception("Only one <ea> element can be added.");
        }

        this.ea = new FontElement();
        return this.ea;
    }

    /**
     * Same guard as createEa, for the cs font slot.
     */
    private FontElement createCs() {
        if (this.cs != null) {
            throw new Exception("Only one <cs> element can be added.");
        }

        this.cs = new FontElement();
        return this.cs;
    }

    /**
     * The guard runs before the name check, so once a line is stored even a valid name throws.
     * Index 10 (uLnTx) stores an empty marker element and index 11 (uLn) a full LineProperties.
     * Any other name throws and leaves the slot null.
     */
    private AnimationChildNode createTextUnderlineLine(String tagName) {
        if (this.textUnderlineLine != null) {
            throw new Exception("TextUnderlineLine already is initialized.");
        }

        AnimationChildNode res;
        switch (tagNames.indexOf(tagName)) {
            case 10:
                res = new AnimationChildNode("uLnTx", new EmptyElementData());
                break;
            case 11:
                res = new AnimationChildNode("uLn", new LineProperties());
                break;
            default:
                throw new Exception(StringUtil.concat("Wrong element: ", tagName));
        }

        this.textUnderlineLine = res;
        return this.textUnderlineLine;
    }

    /**
     * Same single-slot guard, for the sym font.
     */
    private FontElement createSym() {
        if (this.sym != null) {
            throw new Exception("Only one <sym> element can be added.");
        }

        this.sym = new FontElement();
        return this.sym;
    }

    /**
     * Guarded like the font creators; the returned Hyperlink2 is already stored, so filling it in
     * place updates this object.
     */
    private Hyperlink2 createHlinkClick() {
        if (this.hlinkClick != null) {
            throw new Exception("Only one <hlinkClick> element can be added.");
        }

        this.hlinkClick = new Hyperlink2();
        return this.hlinkClick;
    }

    /**
     * Assigns without any check, unlike addLn, so the setter delegate can overwrite an existing
     * line or clear it with null.
     */
    private void setLn(LineProperties lineProperties) {
        this.ln = lineProperties;
    }

    /**
     * The cast accepts only an ExtensionList2; any other ExtensionCollection subtype raises
     * ClassCastException. A null argument passes the cast and clears the slot.
     */
    private void setExtLst(ExtensionCollection collection) {
        this.extLst = (ExtensionList2) collection;
    }

    /**
     * Guarded single creation for the mouse-over hyperlink.
     */
    private Hyperlink2 createHlinkMouseOver() {
        if (this.hlinkMouseOver != null) {
            throw new Exception("Only one <hlinkMouseOver> element can be added.");
        }

        this.hlinkMouseOver = new Hyperlink2();
        return this.hlinkMouseOver;
    }

    /**
     * Creates the extension list only when none exists yet; a second call throws.
     */
    private ExtensionCollection createExtLst() {
        if (this.extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }

        this.extLst = new ExtensionList2();
        return this.extLst;
    }

    /**
     * Factory-path creator for <ln>; it throws if a line already exists, whereas setLn replaces
     * one.
     */
    private LineProperties addLn() {
        if (this.ln != null) {
            throw new Exception("Only one <ln> element can be added.");
        }

        this.ln = new LineProperties();
        return this.ln;
    }

    /**
     * Creates the highlight color slot once; a second call throws.
     */
    private ColorElementData addHighlight() {
        if (this.highlight != null) {
            throw new Exception("Only one <highlight> element can be added.");
        }

        this.highlight = new ColorElementData();
        return this.highlight;
    }

    /**
     * Index 7 builds an effect list and index 8 an effect DAG. The stored name is what
     * writeContent switches on later.
     */
    private AnimationChildNode addEffectProperties(String tagName) {
        if (this.effectProperties != null) {
            throw new Exception("EffectProperties already is initialized.");
        }

        AnimationChildNode res;
        switch (tagNames.indexOf(tagName)) {
            case 7:
                res = new AnimationChildNode("effectLst", new EffectList());
                break;
            case 8:
                res = new AnimationChildNode("effectDag", new EffectDagElement());
                break;
            default:
                throw new Exception(StringUtil.concat("Wrong element: ", tagName));
        }

        this.effectProperties = res;
        return this.effectProperties;
    }

    /**
     * Walks every attribute of the current element and converts each recognised one into its
     * field, skipping xmlns declarations. Lookup is first by local name and, only when that
     * misses, by the name from resolveName, with identical conversions. Attributes matching
     * neither are ignored.
     */
    private void readAttributes(XmlReader reader) {
        boolean handled;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }

            // Reset for each attribute, so that only a miss on the local name triggers the second
            // lookup.
            handled = true;
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 21:
                    // The inherited parseBoolean turns the attribute text into the tri-state byte
                    // stored here.
                    this.kumimoji = this.parseBoolean(reader.getValue());
                    break;
                case 22:
                    this.lang = reader.getValue();
                    break;
                case 23:
                    this.altLang = reader.getValue();
                    break;
                case 24:
                    // Example: sz="1800" gives 18.0. kern and spc below use the same divide-by-100
                    // scale.
                    this.sz = NameValidator.parseFloat(reader.getValue()) / 100;
                    break;
                case 25:
                    this.bold = this.parseBoolean(reader.getValue());
                    break;
                case 26:
                    this.italic = this.parseBoolean(reader.getValue());
                    break;
                case 27:
                    // The converters map the attribute text to byte codes that their toName or
                    // format methods turn back into text on write.
                    this.underline = TextUnderlineConverter.fromName(reader.getValue());
                    break;
                case 28:
                    this.strike = StrikeConverter.parse(reader.getValue());
                    break;
                case 29:
                    this.kern = NameValidator.parseFloat(reader.getValue()) / 100;
                    break;
                case 30:
                    this.cap = TextCapsConverter.parse(reader.getValue());
                    break;
                case 31:
                    this.spc = NameValidator.parseFloat(reader.getValue()) / 100;
                    break;
                case 32:
                    this.normalizeH = this.parseBoolean(reader.getValue());
                    break;
                case 33:
                    // A value ending in '%' is read as a percent: "30%" gives 30.0.
                    // Any other value is read as thousandths of a percent: "30000" also gives
                    // 30.0. The value must be non-empty, because `charAt(length - 1)` throws on an
                    // empty string.
                    this.baseline = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? NameValidator.parseFloat(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : NameValidator.parseInt(reader.getValue()) / 1000.0F;
                    break;
                case 34:
                    this.noProof = this.parseBoolean(reader.getValue());
                    break;
                case 35:
                    this.dirty = NameValidator.parseXmlBoolean(reader.getValue());
                    break;
                case 36:
                    this.err = NameValidator.parseXmlBoolean(reader.getValue());
                    break;
                case 37:
                    this.smtClean = NameValidator.parseXmlBoolean(reader.getValue());
                    break;
                case 38:
                    // The mask keeps only the low 32 bits as a non-negative long. Example: a
                    // result with all 32 bits set becomes 4294967295 rather than -1.
                    this.smtId = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 39:
                    this.bookmark = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled) {
                // Same conversions as the first switch, keyed by the resolved name; a miss here
                // drops the attribute.
                switch (tagNames.indexOf(this.resolveName(reader))) {
                    case 21:
                        this.kumimoji = this.parseBoolean(reader.getValue());
                        break;
                    case 22:
                        this.lang = reader.getValue();
                        break;
                    case 23:
                        this.altLang = reader.getValue();
                        break;
                    case 24:
                        this.sz = NameValidator.parseFloat(reader.getValue()) / 100;
                        break;
                    case 25:
                        this.bold = this.parseBoolean(reader.getValue());
                        break;
                    case 26:
                        this.italic = this.parseBoolean(reader.getValue());
                        break;
                    case 27:
                        this.underline = TextUnderlineConverter.fromName(reader.getValue());
                        break;
                    case 28:
                        this.strike = StrikeConverter.parse(reader.getValue());
                        break;
                    case 29:
                        this.kern = NameValidator.parseFloat(reader.getValue()) / 100;
                        break;
                    case 30:
                        this.cap = TextCapsConverter.parse(reader.getValue());
                        break;
                    case 31:
                        this.spc = NameValidator.parseFloat(reader.getValue()) / 100;
                        break;
                    case 32:
                        this.normalizeH = this.parseBoolean(reader.getValue());
                        break;
                    case 33:
                        // Same rule as the first switch: a trailing '%' means percent, otherwise
                        // thousandths of a percent.
                        this.baseline = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                                ? NameValidator.parseFloat(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                                : NameValidator.parseInt(reader.getValue()) / 1000.0F;
                        break;
                    case 34:
                        this.noProof = this.parseBoolean(reader.getValue());
                        break;
                    case 35:
                        this.dirty = NameValidator.parseXmlBoolean(reader.getValue());
                        break;
                    case 36:
                        this.err = NameValidator.parseXmlBoolean(reader.getValue());
                        break;
                    case 37:
                        this.smtClean = NameValidator.parseXmlBoolean(reader.getValue());
                        break;
                    case 38:
                        this.smtId = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                        break;
                    case 39:
                        this.bookmark = reader.getValue();
                        break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, so that parseContent
        // can test isEmptyElement and read the children.
        reader.moveToElement();
    }

    /**
     * The single-slot guard comes first, then the name check. Indexes 1 to 6 cover the six fill
     * choices, and any other name throws without storing anything.
     */
    private AnimationChildNode addFillProperties(String tagName) {
        if (this.fillProperties != null) {
            throw new Exception("FillProperties already is initialized.");
        }

        AnimationChildNode res;
        switch (tagNames.indexOf(tagName)) {
            case 1:
                res = new AnimationChildNode("noFill", new BlipElement());
                break;
            case 2:
                res = new AnimationChildNode("solidFill", new SolidColorFillParser());
                break;
            case 3:
                res = new AnimationChildNode("gradFill", new GradientFillParser());
                break;
            case 4:
                res = new AnimationChildNode("blipFill", new BlipFillProperties());
                break;
            case 5:
                res = new AnimationChildNode("pattFill", new PatternFill3());
                break;
            case 6:
                res = new AnimationChildNode("grpFill", new IgnoredElementThree());
                break;
            default:
                throw new Exception(StringUtil.concat("Wrong element: ", tagName));
        }

        this.fillProperties = res;
        return this.fillProperties;
    }

    /**
     * Creates the latin font slot once; a second call throws.
     */
    private FontElement addLatin() {
        if (this.latin != null) {
            throw new Exception("Only one <latin> element can be added.");
        }

        this.latin = new FontElement();
        return this.latin;
    }

    /**
     * Index 12 (uFillTx) and index 13 (uFill) are the only accepted names; a second call throws
     * regardless of the name.
     */
    private AnimationChildNode addTextUnderlineFill(String tagName) {
        if (this.textUnderlineFill != null) {
            throw new Exception("TextUnderlineFill already is initialized.");
        }

        AnimationChildNode res;
        switch (tagNames.indexOf(tagName)) {
            case 12:
                res = new AnimationChildNode("uFillTx", new TextUnderlineFillTxElement());
                break;
            case 13:
                res = new AnimationChildNode("uFill", new TextUnderlineFillGroupWrapper());
                break;
            default:
                throw new Exception(StringUtil.concat("Wrong element: ", tagName));
        }

        this.textUnderlineFill = res;
        return this.textUnderlineFill;
    }

    /**
     * Sets the markers that writeContent tests: -1 for the tri-state bytes and converter codes,
     * NaN for the scaled floats, and 0 for smtId. The booleans get the values writeContent treats
     * as defaults, so a freshly reset object writes none of these attributes.
     */
    @Override
    protected void resetFields() {
        this.kumimoji = -1;
        this.sz = Float.NaN;
        this.bold = -1;
        this.italic = -1;
        this.underline = -1;
        this.strike = -1;
        this.kern = Float.NaN;
        this.cap = -1;
        this.spc = Float.NaN;
        this.normalizeH = -1;
        this.baseline = Float.NaN;
        this.noProof = -1;
        this.dirty = true;
        this.err = false;
        this.smtClean = true;
        this.smtId = 0;
    }

    /**
     * Reads the attributes first, then the child elements up to the end tag whose name matches the
     * element at entry.
     */
    @Override
    protected void parseContent(XmlReader reader) {
        String nodeName = reader.getName();
        // set after skip(), which already moves the reader to the next node
        boolean advanced = false;
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so returning here avoids reading
        // past it into the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }
        // After skip() the reader already sits on the next node, so read() is called only if the
        // reader reports it has not advanced; an extra read would lose that node. The loop ends at
        // an end tag whose name equals the starting name.
        while (((advanced && !reader.isAdvanced()) || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(reader.getName(), nodeName))) {
            advanced = false;
            // Text, whitespace and other non-element nodes between children are ignored.
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            AnimationChildNode res;
            // Children are accepted in any order and without the single-instance checks of the add
            // methods, so a repeated child replaces the earlier one in its slot.
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 1:
                    res = new AnimationChildNode("noFill", new BlipElement(reader));
                    this.fillProperties = res;
                    break;
                case 2:
                    res = new AnimationChildNode("solidFill", new SolidColorFillParser(reader));
                    this.fillProperties = res;
                    break;
                case 3:
                    res = new AnimationChildNode("gradFill", new GradientFillParser(reader));
                    this.fillProperties = res;
                    break;
                case 4:
                    res = new AnimationChildNode("blipFill", new BlipFillProperties(reader));
                    this.fillProperties = res;
                    break;
                case 5:
                    res = new AnimationChildNode("pattFill", new PatternFill3(reader));
                    this.fillProperties = res;
                    break;
                case 6:
                    res = new AnimationChildNode("grpFill", new IgnoredElementThree(reader));
                    this.fillProperties = res;
                    break;
                // <ln> has index 0; its place among the cases does not matter because the switch
                // matches by value.
                case 0:
                    this.ln = new LineProperties(reader);
                    break;
                case 7:
                    res = new AnimationChildNode("effectLst", new EffectList(reader));
                    this.effectProperties = res;
                    break;
                case 8:
                    res = new AnimationChildNode("effectDag", new EffectDagElement(reader));
                    this.effectProperties = res;
                    break;
                case 9:
                    this.highlight = new ColorElementData(reader);
                    break;
                case 10:
                    res = new AnimationChildNode("uLnTx", new EmptyElementData(reader));
                    this.textUnderlineLine = res;
                    break;
                case 11:
                    res = new AnimationChildNode("uLn", new LineProperties(reader));
                    this.textUnderlineLine = res;
                    break;
                case 12:
                    res = new AnimationChildNode("uFillTx", new TextUnderlineFillTxElement(reader));
                    this.textUnderlineFill = res;
                    break;
                case 13:
                    res = new AnimationChildNode("uFill", new TextUnderlineFillGroupWrapper(reader));
                    this.textUnderlineFill = res;
                    break;
                case 14:
                    this.latin = new FontElement(reader);
                    break;
                case 15:
                    this.ea = new FontElement(reader);
                    break;
                case 16:
                    this.cs = new FontElement(reader);
                    break;
                case 17:
                    this.sym = new FontElement(reader);
                    break;
                case 18:
                    this.hlinkClick = new Hyperlink2(reader);
                    break;
                case 19:
                    this.hlinkMouseOver = new Hyperlink2(reader);
                    break;
                case 20:
                    this.extLst = new ExtensionList2(reader);
                    break;
                default:
                    // Unknown children, including those named like attribute entries, are skipped
                    // as a whole subtree, and the flag stops the loop condition from reading
                    // again.
                    advanced = true;
                    reader.skip();
                    break;
            }
        }
    }

    /**
     * Writes the start tag, then the attributes, then the children, then the end tag, so every
     * attribute goes out before the first child element.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Tri-state output: -1 omits the attribute, 1 writes "1", and any other value writes "0".
        if (this.kumimoji != -1) {
            String value;
            if (this.kumimoji == 1) {
                value = "1";
            } else {
                value = "0";
            }

            writer.writeUriAttribute("kumimoji", value);
        }

        // Strings are written as stored; null is the only case that omits them.
        if (this.lang != null) {
            writer.writeUriAttribute("lang", this.lang);
        }

        if (this.altLang != null) {
            writer.writeUriAttribute("altLang", this.altLang);
        }

        if (!SingleUtil.isNaN(this.sz)) {
            // Reverses the read scaling: 18.0 * 100 = 1800, rounded half-to-even and then
            // formatted. Example: 12.5 is written as 1250.
            writer.writeUriAttribute("sz", NameValidator.formatValue(TypeHelper.changeType(MathUtil.roundHalfEven(this.sz * 100), 14)));
        }

        if (this.bold != -1) {
            String value;
            if (this.bold == 1) {
                value = "1";
            } else {
                value = "0";
            }

            writer.writeUriAttribute("b", value);
        }

        if (this.italic != -1) {
            String value;
            if (this.italic == 1) {
                value = "1";
            } else {
                value = "0";
            }

            writer.writeUriAttribute("i", value);
        }

        // Converter codes are written only when not -1, each through the converter that parsed it.
        if (this.underline != -1) {
            writer.writeUriAttribute("u", TextUnderlineConverter.toName(this.underline));
        }

        if (this.strike != -1) {
            writer.writeUriAttribute("strike", StrikeConverter.format(this.strike));
        }

        if (!SingleUtil.isNaN(this.kern)) {
            // Same x100 scaling as sz; a stored kern of 12.0 writes kern="1200".
            writer.writeUriAttribute("kern", NameValidator.formatValue(TypeHelper.changeType(MathUtil.roundHalfEven(this.kern * 100), 14)));
        }

        if (this.cap != -1) {
            writer.writeUriAttribute("cap", TextCapsConverter.format(this.cap));
        }

        if (!SingleUtil.isNaN(this.spc)) {
            writer.writeUriAttribute("spc", NameValidator.formatValue(TypeHelper.changeType(MathUtil.roundHalfEven(this.spc * 100), 14)));
        }

        if (this.normalizeH != -1) {
            String value;
            if (this.normalizeH == 1) {
                value = "1";
            } else {
                value = "0";
            }

            writer.writeUriAttribute("normalizeH", value);
        }

        // In transitional output the percent value is formatted with a trailing '%'. Otherwise it
        // is multiplied by 1000 and rounded, so 30.0 becomes 30000, the form readAttributes
        // divides back by 1000.
        if (!SingleUtil.isNaN(this.baseline)) {
            writer.writeUriAttribute("baseline", writer.transitional
                    ? StringUtil.concat(NameValidator.formatFloat(this.baseline), "%")
                    : NameValidator.formatValue(TypeHelper.changeType(Double.valueOf(MathUtil.roundHalfEven(this.baseline * 1000)), 14)));
        }

        if (this.noProof != -1) {
            String value;
            if (this.noProof == 1) {
                value = "1";
            } else {
                value = "0";
            }

            writer.writeUriAttribute("noProof", value);
        }

        // Written only when false, which makes the value always "0", because true is the default.
        if (!this.dirty) {
            writer.writeUriAttribute("dirty", this.dirty ? "1" : "0");
        }

        // err appears only when true, which is its non-default value.
        if (this.err) {
            writer.writeUriAttribute("err", this.err ? "1" : "0");
        }

        // smtClean is written only when false; its default is true.
        if (!this.smtClean) {
            writer.writeUriAttribute("smtClean", this.smtClean ? "1" : "0");
        }

        // Only non-zero low 32 bits produce the attribute; 0 is the unset marker.
        if ((this.smtId & 0xffffffffL) != 0) {
            writer.writeUriAttribute("smtId", NameValidator.formatUnsignedInt(this.smtId));
        }

        // Last attribute; the child elements follow.
        if (this.bookmark != null) {
            writer.writeUriAttribute("bmk", this.bookmark);
        }

        // Children go out in a fixed sequence after all attributes, each under the "a" prefix.
        if (this.ln != null) {
            this.ln.writeContent("a", writer, "ln");
        }

        if (this.fillProperties != null) {
            // The index of the stored name selects the cast. Name and value were paired when the
            // node was built, so each cast matches, and a name outside 1 to 6 writes nothing.
            int index = tagNames.indexOf(this.fillProperties.getName());
            switch (index) {
                case 1:
                    ((BlipElement) this.fillProperties.getValue()).writeContent("a", writer, this.fillProperties.getName());
                    break;
                case 2:
                    ((SolidColorFillParser) this.fillProperties.getValue()).writeContent("a", writer, this.fillProperties.getName());
                    break;
                case 3:
                    ((GradientFillParser) this.fillProperties.getValue()).writeContent("a", writer, this.fillProperties.getName());
                    break;
                case 4:
                    ((BlipFillProperties) this.fillProperties.getValue()).writeContent("a", writer, this.fillProperties.getName());
                    break;
                case 5:
                    ((PatternFill3) this.fillProperties.getValue()).writeContent("a", writer, this.fillProperties.getName());
                    break;
                case 6:
                    ((IgnoredElementThree) this.fillProperties.getValue()).writeContent("a", writer, this.fillProperties.getName());
                    break;
            }
        }

        // Same name-driven dispatch for the effect slot: 7 is a list and 8 a DAG.
        if (this.effectProperties != null) {
            int index = tagNames.indexOf(this.effectProperties.getName());
            switch (index) {
                case 7:
                    ((EffectList) this.effectProperties.getValue()).writeContent("a", writer, this.effectProperties.getName());
                    break;
                case 8:
                    ((EffectDagElement) this.effectProperties.getValue()).writeContent("a", writer, this.effectProperties.getName());
                    break;
            }
        }

        // Highlight is written after fill and effects and before the underline children.
        if (this.highlight != null) {
            this.highlight.writeContent("a", writer, "highlight");
        }

        // The underline line writes either the empty uLnTx marker or a full uLn line, chosen by
        // the stored name.
        if (this.textUnderlineLine != null) {
            int index = tagNames.indexOf(this.textUnderlineLine.getName());
            switch (index) {
                case 10:
                    ((EmptyElementData) this.textUnderlineLine.getValue()).writeContent("a", writer, this.textUnderlineLine.getName());
                    break;
                case 11:
                    ((LineProperties) this.textUnderlineLine.getValue()).writeContent("a", writer, this.textUnderlineLine.getName());
                    break;
            }
        }

        // The underline fill dispatches on indexes 12 and 13, in the same way as the line.
        if (this.textUnderlineFill != null) {
            int index = tagNames.indexOf(this.textUnderlineFill.getName());
            switch (index) {
                case 12:
                    ((TextUnderlineFillTxElement) this.textUnderlineFill.getValue()).writeContent("a", writer, this.textUnderlineFill.getName());
                    break;
                case 13:
                    ((TextUnderlineFillGroupWrapper) this.textUnderlineFill.getValue()).writeContent("a", writer, this.textUnderlineFill.getName());
                    break;
            }
        }

        // The four font slots follow in the order latin, ea, cs, sym; a null slot is skipped.
        if (this.latin != null) {
            this.latin.writeContent("a", writer, "latin");
        }

        if (this.ea != null) {
            this.ea.writeContent("a", writer, "ea");
        }

        if (this.cs != null) {
            this.cs.writeContent("a", writer, "cs");
        }

        if (this.sym != null) {
            this.sym.writeContent("a", writer, "sym");
        }

        if (this.hlinkClick != null) {
            this.hlinkClick.writeContent("a", writer, "hlinkClick");
        }

        if (this.hlinkMouseOver != null) {
            this.hlinkMouseOver.writeContent("a", writer, "hlinkMouseOver");
        }

        // The extension list is the last child written.
        if (this.extLst != null) {
            this.extLst.writeContent("a", writer, "extLst");
        }

        // Closes the element opened at the top of this method.
        writer.writeEndElement();
    }

    /**
     * Empty override; no work runs after construction.
     */
    @Override
    protected void onConstructed() {
    }

    /**
     * Builds the delegate objects that outside code uses to create or set children on this
     * instance. Each factory forwards to a private creator, so that creator's single-instance
     * check applies; getDelegateId returns a fixed identifier string for each delegate.
     */
    @Override
    protected void initDelegates() {
        // Forwards to addLn, so a second create() throws.
        this.lnFactory = new LinePropertiesFactory() {
            @Override
            public LineProperties create() {
                return TextCharacterProperties.this.addLn();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddLnInternal()";
            }
        };
        // Goes through setLn, so unlike the factory it can replace an existing line.
        this.lnSetter = new LinePropertiesVisitor() {
            @Override
            public void visit(LineProperties item) {
                TextCharacterProperties.this.setLn(item);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetLnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
            }
        };
        // The string passed to create() is the child's tag name, which addFillProperties validates
        // against indexes 1 to 6.
        this.fillPropertiesFactory = new NamedValueFactory() {
            @Override
            public AnimationChildNode create(String value) {
                return TextCharacterProperties.this.addFillProperties(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddFillPropertiesInternal(System.String)";
            }
        };
        this.effectPropertiesFactory = new NamedValueFactory() {
            @Override
            public AnimationChildNode create(String value) {
                return TextCharacterProperties.this.addEffectProperties(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddEffectPropertiesInternal(System.String)";
            }
        };
        // Forwards to addHighlight and returns the newly stored color slot.
        this.highlightFactory = new ColorSupplier() {
            @Override
            public ColorElementData getColor() {
                return TextCharacterProperties.this.addHighlight();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddHighlightInternal()";
            }
        };
        // This setter and the font and hyperlink setters below override only getDelegateId here.
        this.highlightSetter = new ColorDelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetHighlightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
            }
        };
        this.textUnderlineLineFactory = new NamedValueFactory() {
            @Override
            public AnimationChildNode create(String value) {
                return TextCharacterProperties.this.createTextUnderlineLine(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddTextUnderlineLineInternal(System.String)";
            }
        };
        this.textUnderlineFillFactory = new NamedValueFactory() {
            @Override
            public AnimationChildNode create(String value) {
                return TextCharacterProperties.this.addTextUnderlineFill(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddTextUnderlineFillInternal(System.String)";
            }
        };
        // Each font factory forwards to its guarded creator for one slot.
        this.latinFactory = new FontFactory() {
            @Override
            public FontElement create() {
                return TextCharacterProperties.this.addLatin();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddLatinInternal()";
            }
        };
        this.latinSetter = new FontSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetLatinInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFontElementData)";
            }
        };
        this.eaFactory = new FontFactory() {
            @Override
            public FontElement create() {
                return TextCharacterProperties.this.createEa();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddEaInternal()";
            }
        };
        this.eaSetter = new FontSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetEaInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFontElementData)";
            }
        };
        this.csFactory = new FontFactory() {
            @Override
            public FontElement create() {
                return TextCharacterProperties.this.createCs();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddCsInternal()";
            }
        };
        this.csSetter = new FontSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetCsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFontElementData)";
            }
        };
        this.symFactory = new FontFactory() {
            @Override
            public FontElement create() {
                return TextCharacterProperties.this.createSym();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddSymInternal()";
            }
        };
        this.symSetter = new FontSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetSymInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFontElementData)";
            }
        };
        this.hlinkClickFactory = new HyperlinkFactory() {
            @Override
            public Hyperlink2 create() {
                return TextCharacterProperties.this.createHlinkClick();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddHlinkClickInternal()";
            }
        };
        this.hlinkClickSetter = new HyperlinkSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetHlinkClickInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData)";
            }
        };
        this.hlinkMouseOverFactory = new HyperlinkFactory() {
            @Override
            public Hyperlink2 create() {
                return TextCharacterProperties.this.createHlinkMouseOver();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddHlinkMouseOverInternal()";
            }
        };
        this.hlinkMouseOverSetter = new HyperlinkSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetHlinkMouseOverInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData)";
            }
        };
        // Forwards to createExtLst, which stores a new ExtensionList2 and throws on a second call.
        this.extLstFactory = new ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return TextCharacterProperties.this.createExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddExtLstInternal()";
            }
        };
        // Forwards to setExtLst, whose cast requires an ExtensionList2.
        this.extLstSetter = new ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection value) {
                TextCharacterProperties.this.setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * The delegate getters return null until initDelegates has run.
     */
    public final LinePropertiesFactory getLnFactory() {
        return this.lnFactory;
    }

    public final NamedValueFactory getFillPropertiesFactory() {
        return this.fillPropertiesFactory;
    }

    public final NamedValueFactory getEffectPropertiesFactory() {
        return this.effectPropertiesFactory;
    }

    public final ColorSupplier getHighlightFactory() {
        return this.highlightFactory;
    }

    public final NamedValueFactory getTextUnderlineLineFactory() {
        return this.textUnderlineLineFactory;
    }

    public final NamedValueFactory getTextUnderlineFillFactory() {
        return this.textUnderlineFillFactory;
    }

    public final FontFactory getLatinFactory() {
        return this.latinFactory;
    }

    public final FontFactory getEaFactory() {
        return this.eaFactory;
    }

    public final FontFactory getCsFactory() {
        return this.csFactory;
    }

    public final FontFactory getSymFactory() {
        return this.symFactory;
    }

    public final HyperlinkFactory getHlinkClickFactory() {
        return this.hlinkClickFactory;
    }

    public final HyperlinkFactory getHlinkMouseOverFactory() {
        return this.hlinkMouseOverFactory;
    }

    /**
     * Accepts any byte: -1 marks the attribute absent, 1 writes "1", and any other value writes
     * "0".
     */
    public final void setKumimoji(byte kumimoji) {
        this.kumimoji = kumimoji;
    }

    public final byte getKumimoji() {
        return this.kumimoji;
    }

    /**
     * Takes the value divided by 100, in the same unit readAttributes stores; NaN removes the sz
     * attribute on write.
     */
    public final void setSz(float sz) {
        this.sz = sz;
    }

    public final float getSz() {
        return this.sz;
    }

    /**
     * Only false changes the output, because true is the default that is not written.
     */
    public final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * Uses the same tri-state encoding as setKumimoji.
     */
    public final void setBold(byte bold) {
        this.bold = bold;
    }

    public final byte getBold() {
        return this.bold;
    }

    public final void setItalic(byte italic) {
        this.italic = italic;
    }

    /**
     * Expects a TextUnderlineConverter code; -1 removes the u attribute.
     */
    public final void setUnderline(byte underline) {
        this.underline = underline;
    }

    public final byte getUnderline() {
        return this.underline;
    }

    /**
     * Expects a StrikeConverter code; -1 removes the strike attribute.
     */
    public final void setStrike(byte strike) {
        this.strike = strike;
    }

    public final byte getStrike() {
        return this.strike;
    }

    /**
     * The value divided by 100; NaN means no kern attribute.
     */
    public final void setKern(float kern) {
        this.kern = kern;
    }

    public final float getKern() {
        return this.kern;
    }

    public final byte getCap() {
        return this.cap;
    }

    /**
     * Expects a TextCapsConverter code; -1 removes the cap attribute.
     */
    public final void setCap(byte cap) {
        this.cap = cap;
    }

    public final float getSpc() {
        return this.spc;
    }

    /**
     * The value divided by 100; NaN means no spc attribute.
     */
    public final void setSpc(float spc) {
        this.spc = spc;
    }

    public final byte getNormalizeH() {
        return this.normalizeH;
    }

    public final void setNormalizeH(byte normalizeH) {
        this.normalizeH = normalizeH;
    }

    public final float getBaseline() {
        return this.baseline;
    }

    /**
     * Percent value; writeContent formats it either with '%' or multiplied by 1000, depending on
     * writer.transitional.
     */
    public final void setBaseline(float baseline) {
        this.baseline = baseline;
    }

    public final byte getNoProof() {
        return this.noProof;
    }

    public final void setNoProof(byte noProof) {
        this.noProof = noProof;
    }

    public final byte getItalic() {
        return this.italic;
    }

    /**
     * true makes writeContent emit err="1"; false, the default, emits nothing.
     */
    public final void setErr(boolean err) {
        this.err = err;
    }

    /**
     * false makes writeContent emit smtClean="0"; true emits nothing.
     */
    public final void setSmtClean(boolean smtClean) {
        this.smtClean = smtClean;
    }

    public final boolean getSmtClean() {
        return this.smtClean;
    }

    /**
     * writeContent tests only the low 32 bits for zero.
     */
    public final void setSmtId(long smtId) {
        this.smtId = smtId;
    }

    public final long getSmtId() {
        return this.smtId;
    }

    /**
     * null leaves the bmk attribute out.
     */
    public final void setBookmark(String bookmark) {
        this.bookmark = bookmark;
    }

    public final String getBookmark() {
        return this.bookmark;
    }

    /**
     * Returns the name/value pair; getName tells which concrete fill type getValue holds.
     */
    public final AnimationChildNode getFillProperties() {
        return this.fillProperties;
    }

    public final AnimationChildNode getEffectProperties() {
        return this.effectProperties;
    }

    public final AnimationChildNode getTextUnderlineLine() {
        return this.textUnderlineLine;
    }

    public final AnimationChildNode getTextUnderlineFill() {
        return this.textUnderlineFill;
    }

    /**
     * Font getters return null when the slot was never parsed or created.
     */
    public final FontElement getLatin() {
        return this.latin;
    }

    public final FontElement getEa() {
        return this.ea;
    }

    public final FontElement getCs() {
        return this.cs;
    }

    public final FontElement getSym() {
        return this.sym;
    }

    public final Hyperlink2 getHlinkClick() {
        return this.hlinkClick;
    }

    public final Hyperlink2 getHlinkMouseOver() {
        return this.hlinkMouseOver;
    }

    /**
     * Returns whatever addLn, setLn or parsing stored last.
     */
    public final LineProperties getLn() {
        return this.ln;
    }

    public final ColorElementData getHighlight() {
        return highlight;
    }

    /**
     * null leaves the lang attribute out on write.
     */
    public final void setLang(String lang) {
        this.lang = lang;
    }

    public final void setAltLang(String altLang) {
        this.altLang = altLang;
    }

    public final String getLang() {
        return this.lang;
    }

    public final String getAltLang() {
        return this.altLang;
    }

    /**
     * Reads the flag that writeContent emits only when true.
     */
    public final boolean getErr() {
        return this.err;
    }

    /**
     * Abstract delegate whose create returns a TextCharacterProperties, for callers that build one
     * on demand.
     */
    public abstract static class ElementFactory extends Delegate {
        public abstract TextCharacterProperties create();
    }

    /**
     * Abstract delegate that receives a finished TextCharacterProperties through apply.
     */
    public abstract static class ElementSetter extends Delegate {
        public abstract void apply(TextCharacterProperties value);
    }
}
