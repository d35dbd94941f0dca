/*
 * Holds one set of text formatting attributes that is read from an XML element and written back to
 * one. Seventy-three known attribute names map to typed fields, and any other attribute is kept as
 * a name and value pair. Reading runs through parseContent: it records the element's local name,
 * lets readAttributes convert each attribute by its index in ATTRIBUTE_NAMES, and then wraps each
 * nested element in a ChildElement. writeContent emits the start tag, each known attribute whose
 * field differs from its unset marker, the kept extra attributes, the children, and the end tag.
 * The markers are null for strings, 0 for the enum ints and the angle, -1 for the tri-state bytes,
 * '\0' for chars and 4294967295 for the two counts.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.AnyElementData;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Extends ElementBase and overrides its resetFields, parseContent, writeContent, onConstructed and
 * initDelegates hooks. Not every field has a getter or setter; the other fields change only
 * through readAttributes and resetFields.
 */
public class TextProperties extends ElementBase
{

    /**
     * A name's position in this table is its case number in readAttributes' switch, so inserting,
     * removing or reordering a name shifts every later case; entries 0 to 72 must stay aligned
     * with that switch, and writeContent emits the known attributes in this same order. Names
     * include their prefix, and lookups use the name that resolveName returns for the current
     * attribute.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("fo:font-variant",
                                                    "fo:text-transform",
                                                    "fo:color",
                                                    "style:use-window-font-color",
                                                    "style:text-outline",
                                                    "style:text-line-through-type",
                                                    "style:text-line-through-style",
                                                    "style:text-line-through-width",
                                                    "style:text-line-through-color",
                                                    "style:text-line-through-text",
                                                    "style:text-line-through-text-style",
                                                    "style:text-position",
                                                    "style:font-name",
                                                    "style:font-name-asian",
                                                    "style:font-name-complex",
                                                    "fo:font-family",
                                                    "style:font-family-asian",
                                                    "style:font-family-complex",
                                                    "style:font-family-generic",
                                                    "style:font-family-generic-asian",
                                                    "style:font-family-generic-complex",
                                                    "style:font-style-name",
                                                    "style:font-style-name-asian",
                                                    "style:font-style-name-complex",
                                                    "style:font-pitch",
                                                    "style:font-pitch-asian",
                                                    "style:font-pitch-complex",
                                                    "style:font-charset",
                                                    "style:font-charset-asian",
                                                    "style:font-charset-complex",
                                                    "fo:font-size",
                                                    "style:font-size-asian",
                                                    "style:font-size-complex",
                                                    "style:font-size-rel",
                                                    "style:font-size-rel-asian",
                                                    "style:font-size-rel-complex",
                                                    "style:script-type",
                                                    "fo:letter-spacing",
                                                    "fo:language",
                                                    "style:language-asian",
                                                    "style:language-complex",
                                                    "fo:country",
                                                    "style:country-asian",
                                                    "style:country-complex",
                                                    "fo:font-style",
                                                    "style:font-style-asian",
                                                    "style:font-style-complex",
                                                    "style:font-relief",
                                                    "fo:text-shadow",
                                                    "style:text-underline-type",
                                                    "style:text-underline-style",
                                                    "style:text-underline-width",
                                                    "style:text-underline-color",
                                                    "fo:font-weight",
                                                    "style:font-weight-asian",
                                                    "style:font-weight-complex",
                                                    "style:text-underline-mode",
                                                    "style:text-line-through-mode",
                                                    "style:letter-kerning",
                                                    "style:text-blinking",
                                                    "fo:background-color",
                                                    "style:text-combine",
                                                    "style:text-combine-start-char",
                                                    "style:text-combine-end-char",
                                                    "style:text-emphasize",
                                                    "style:text-scale",
                                                    "style:text-rotation-angle",
                                                    "style:text-rotation-scale",
                                                    "fo:hyphenate",
                                                    "fo:hyphenation-remain-char-count",
                                                    "fo:hyphenation-push-char-count",
                                                    "text:display",
                                                    "text:condition");

    private String textShadow;
    /**
     * Nested elements in document order. parseContent fills it, and addChild appends through
     * childVisitor; writeContent writes them after all attributes. resetFields creates the list.
     */
    private List<ChildElement> children;
    /**
     * Built in initDelegates; its anonymous class overrides just getDelegateId.
     */
    private AnyElement.AnyElementAdder anyElementAdder;
    private String language;
    /**
     * Built in initDelegates; its visit method forwards each ChildElement to addChild.
     */
    private ChildElement.ChildVisitor childVisitor;
    /**
     * Enum-coded ints like this one hold whatever the matching parse returns; 0 counts as unset
     * and keeps the attribute out of writeContent's output.
     */
    private int textUnderlineType;
    private String fontSizeComplex;
    private String fontNameComplex;
    private int textLineThroughStyle;
    private int textUnderlineStyle;
    private String textLineThroughWidth;
    private String fontFamily;
    private String textLineThroughColor;
    private String fontFamilyAsian;
    private String fontFamilyComplex;
    private String languageAsian;
    private String textUnderlineWidth;
    private String fontSizeRel;
    private int fontVariant;
    private int fontPitch;
    private String textUnderlineColor;
    private String textLineThroughText;
    private String fontSizeRelAsian;
    private int fontWeight;
    private int fontFamilyGeneric;
    private String fontSizeRelComplex;
    private int fontFamilyGenericAsian;
    private String color;
    private int fontWeightAsian;
    private String textLineThroughTextStyle;
    private int fontWeightComplex;
    private int textUnderlineMode;
    private int textTransform;
    private int fontStyleAsian;
    private int fontPitchAsian;
    private int fontStyleComplex;
    /**
     * Tri-state byte: -1 is unset and not written, 1 is written as true, and any other value is
     * written as false.
     */
    private byte useWindowFontColor;
    private String countryAsian;
    private int textLineThroughMode;
    private byte letterKerning;
    private byte textBlinking;
    private String textPosition;
    private String backgroundColor;
    private int textCombine;
    private int fontPitchComplex;
    private byte textOutline;
    /**
     * '\0' means unset; any other char is written as a one-character string.
     */
    private char textCombineStartChar;
    private char textCombineEndChar;
    private int scriptType;
    private String letterSpacing;
    private String countryComplex;
    private String fontCharset;
    private String textEmphasize;
    private String textScale;
    private String fontCharsetAsian;
    /**
     * Plain integer from XmlConvert.toInt32; 0 also means unset, so an explicit "0" read from XML
     * is dropped on write.
     */
    private int textRotationAngle;
    private int fontFamilyGenericComplex;
    private String fontCharsetComplex;
    private String languageComplex;
    private String fontStyleName;
    private String fontSize;
    private int fontRelief;
    private int textRotationScale;
    private String fontName;
    private String fontStyleNameAsian;
    private String fontSizeAsian;
    private int fontStyle;
    private int textLineThroughType;
    private byte hyphenate;
    /**
     * Unsigned 32-bit count held in a long so that large values stay non-negative; 4294967295
     * marks unset.
     */
    private long hyphenationRemainCharCount;
    private String fontNameAsian;
    private String country;
    private long hyphenationPushCharCount;
    private String fontStyleNameComplex;
    private int display;
    private int condition;
    /**
     * Attributes whose names are not in ATTRIBUTE_NAMES, stored as qualified name and value pairs
     * in read order and written back after the known ones.
     */
    private List<AnimationChildNode> extraAttributes;

    /**
     * For building the element in code rather than from XML: fill it through the setters, then
     * call writeContent.
     */
    public TextProperties()
    {
        init();
    }

    /**
     * Passes the reader to the inherited parseElement. The attribute and child handling for this
     * element lives in parseContent and readAttributes.
     */
    public TextProperties(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Target of childVisitor.visit, so elements handed to that visitor are written inside this
     * element, after its attributes. children must already exist; resetFields creates it.
     */
    private void addChild(ChildElement childElement)
    {
        this.children.addItem(childElement);
    }

    /**
     * Walks every attribute of the current element, so the reader must sit on the element node.
     * Each name is looked up in ATTRIBUTE_NAMES, and the index picks both the target field and its
     * converter. Every name outside the table is appended to extraAttributes, which resetFields
     * must have created first.
     */
    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            // Declarations with the xmlns prefix are dropped, so they are neither mapped to a
            // field nor kept among the extra attributes.
            if ("xmlns".equals(xmlReader.getPrefix()))
            {
                continue;
            }
            // Example: fo:font-weight resolves to index 53 and goes through FontWeight.parse into
            // fontWeight. Any index outside 0 to 72 reaches default.
            switch (ATTRIBUTE_NAMES.indexOf(resolveName(xmlReader)))
            {
                case 0:
                    this.fontVariant = FontVariant.parse(xmlReader.getValue());
                    break;
                case 1:
                    // TextTransform.parse pairs with TextTransform.format in writeContent. A value
                    // read here survives a read and write only as far as those two agree.
                    this.textTransform = TextTransform.parse(xmlReader.getValue());
                    break;
                case 2:
                    this.color = xmlReader.getValue();
                    break;
                case 3:
                    // parseBoolean yields the tri-state byte; writeContent writes 1 as true and
                    // any other value except -1 as false.
                    this.useWindowFontColor = parseBoolean(xmlReader.getValue());
                    break;
                case 4:
                    this.textOutline = parseBoolean(xmlReader.getValue());
                    break;
                case 5:
                    // Line-through type shares the UnderlineStyle converter with
                    // text-underline-type (case 49), and line-through style shares BorderStyle
                    // with text-underline-style (case 50).
                    this.textLineThroughType = UnderlineStyle.parse(xmlReader.getValue());
                    break;
                case 6:
                    this.textLineThroughStyle = BorderStyle.parse(xmlReader.getValue());
                    break;
                case 7:
                    // Widths, colours, positions and other measures stay as raw strings and are
                    // written back exactly as read.
                    this.textLineThroughWidth = xmlReader.getValue();
                    break;
                case 8:
                    this.textLineThroughColor = xmlReader.getValue();
                    break;
                case 9:
                    this.textLineThroughText = xmlReader.getValue();
                    break;
                case 10:
                    this.textLineThroughTextStyle = xmlReader.getValue();
                    break;
                case 11:
                    this.textPosition = xmlReader.getValue();
                    break;
                case 12:
                    // Font names for the plain, -asian and -complex variants are kept in three
                    // separate strings, and each is written back under its own attribute.
                    this.fontName = xmlReader.getValue();
                    break;
                case 13:
                    this.fontNameAsian = xmlReader.getValue();
                    break;
                case 14:
                    this.fontNameComplex = xmlReader.getValue();
                    break;
                case 15:
                    this.fontFamily = xmlReader.getValue();
                    break;
                case 16:
                    this.fontFamilyAsian = xmlReader.getValue();
                    break;
                case 17:
                    this.fontFamilyComplex = xmlReader.getValue();
                    break;
                case 18:
                    // All three generic-family variants use FontFamily.parse. If parse yields 0
                    // for a value, that attribute is not written back.
                    this.fontFamilyGeneric = FontFamily.parse(xmlReader.getValue());
                    break;
                case 19:
                    this.fontFamilyGenericAsian = FontFamily.parse(xmlReader.getValue());
                    break;
                case 20:
                    this.fontFamilyGenericComplex = FontFamily.parse(xmlReader.getValue());
                    break;
                case 21:
                    this.fontStyleName = xmlReader.getValue();
                    break;
                case 22:
                    this.fontStyleNameAsian = xmlReader.getValue();
                    break;
                case 23:
                    this.fontStyleNameComplex = xmlReader.getValue();
                    break;
                case 24:
                    // PitchType codes for each script variant; as with every enum-coded field
                    // here, 0 is suppressed on write.
                    this.fontPitch = PitchType.parse(xmlReader.getValue());
                    break;
                case 25:
                    this.fontPitchAsian = PitchType.parse(xmlReader.getValue());
                    break;
                case 26:
                    this.fontPitchComplex = PitchType.parse(xmlReader.getValue());
                    break;
                case 27:
                    this.fontCharset = xmlReader.getValue();
                    break;
                case 28:
                    this.fontCharsetAsian = xmlReader.getValue();
                    break;
                case 29:
                    this.fontCharsetComplex = xmlReader.getValue();
                    break;
                case 30:
                    // fo:font-size is kept as text, so a value such as "12pt" is stored and
                    // written back unchanged.
                    this.fontSize = xmlReader.getValue();
                    break;
                case 31:
                    this.fontSizeAsian = xmlReader.getValue();
                    break;
                case 32:
                    this.fontSizeComplex = xmlReader.getValue();
                    break;
                case 33:
                    this.fontSizeRel = xmlReader.getValue();
                    break;
                case 34:
                    this.fontSizeRelAsian = xmlReader.getValue();
                    break;
                case 35:
                    this.fontSizeRelComplex = xmlReader.getValue();
                    break;
                case 36:
                    // ScriptType code for style:script-type; a result of 0 keeps it out of the
                    // output.
                    this.scriptType = ScriptType.parse(xmlReader.getValue());
                    break;
                case 37:
                    this.letterSpacing = xmlReader.getValue();
                    break;
                case 38:
                    this.language = xmlReader.getValue();
                    break;
                case 39:
                    this.languageAsian = xmlReader.getValue();
                    break;
                case 40:
                    this.languageComplex = xmlReader.getValue();
                    break;
                case 41:
                    this.country = xmlReader.getValue();
                    break;
                case 42:
                    this.countryAsian = xmlReader.getValue();
                    break;
                case 43:
                    this.countryComplex = xmlReader.getValue();
                    break;
                case 44:
                    // FontStyle codes for the plain, -asian and -complex variants, in the same
                    // table order as the other triples.
                    this.fontStyle = FontStyle.parse(xmlReader.getValue());
                    break;
                case 45:
                    this.fontStyleAsian = FontStyle.parse(xmlReader.getValue());
                    break;
                case 46:
                    this.fontStyleComplex = FontStyle.parse(xmlReader.getValue());
                    break;
                case 47:
                    // RelieveType code for style:font-relief.
                    this.fontRelief = RelieveType.parse(xmlReader.getValue());
                    break;
                case 48:
                    this.textShadow = xmlReader.getValue();
                    break;
                case 49:
                    this.textUnderlineType = UnderlineStyle.parse(xmlReader.getValue());
                    break;
                case 50:
                    this.textUnderlineStyle = BorderStyle.parse(xmlReader.getValue());
                    break;
                case 51:
                    this.textUnderlineWidth = xmlReader.getValue();
                    break;
                case 52:
                    this.textUnderlineColor = xmlReader.getValue();
                    break;
                case 53:
                    this.fontWeight = FontWeight.parse(xmlReader.getValue());
                    break;
                case 54:
                    this.fontWeightAsian = FontWeight.parse(xmlReader.getValue());
                    break;
                case 55:
                    this.fontWeightComplex = FontWeight.parse(xmlReader.getValue());
                    break;
                case 56:
                    // The underline and line-through mode attributes share the WhitespaceMode
                    // converter.
                    this.textUnderlineMode = WhitespaceMode.parse(xmlReader.getValue());
                    break;
                case 57:
                    this.textLineThroughMode = WhitespaceMode.parse(xmlReader.getValue());
                    break;
                case 58:
                    this.letterKerning = parseBoolean(xmlReader.getValue());
                    break;
                case 59:
                    this.textBlinking = parseBoolean(xmlReader.getValue());
                    break;
                case 60:
                    this.backgroundColor = xmlReader.getValue();
                    break;
                case 61:
                    // GridDisplay code for style:text-combine.
                    this.textCombine = GridDisplay.parse(xmlReader.getValue());
                    break;
                case 62:
                    // XmlConvert.toChar turns the whole value into one char. A result of '\0'
                    // cannot be told apart from unset when writing.
                    this.textCombineStartChar = XmlConvert.toChar(xmlReader.getValue());
                    break;
                case 63:
                    this.textCombineEndChar = XmlConvert.toChar(xmlReader.getValue());
                    break;
                case 64:
                    this.textEmphasize = xmlReader.getValue();
                    break;
                case 65:
                    this.textScale = xmlReader.getValue();
                    break;
                case 66:
                    // Example: "90" stores 90 and is written back as "90", while "0" stores 0 and
                    // is left out.
                    this.textRotationAngle = XmlConvert.toInt32(xmlReader.getValue());
                    break;
                case 67:
                    // Uses LineSpacingMode's parse here and its format in writeContent.
                    this.textRotationScale = LineSpacingMode.parse(xmlReader.getValue());
                    break;
                case 68:
                    this.hyphenate = parseBoolean(xmlReader.getValue());
                    break;
                case 69:
                    // toUInt32's result is masked to its low 32 bits in a long, so "5" gives 5.
                    // The largest unsigned value gives 4294967295, which equals the unset marker
                    // and is therefore omitted on write.
                    this.hyphenationRemainCharCount = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 70:
                    this.hyphenationPushCharCount = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 71:
                    // text:display uses ConditionMode and text:condition uses NoneOption keywords;
                    // writeContent pairs each with the same converter.
                    this.display = ConditionMode.parse(xmlReader.getValue());
                    break;
                case 72:
                    this.condition = NoneOption.fromKeyword(xmlReader.getValue());
                    break;
                default:
                    // getName keeps the qualified name, prefix included, so writeContent can emit
                    // the attribute under the same name; the value stays a string.
                    AnimationChildNode namedValue = new AnimationChildNode(xmlReader.getName(), xmlReader.getValue());
                    this.extraAttributes.addItem(namedValue); //Extra attribute
                    break;
            }
        }
        // Moves the reader back from the last attribute to the element node. parseContent's
        // isEmptyElement check and its child loop depend on that position.
        xmlReader.moveToElement();
    }

    public final String getTextShadow()
    {
        return this.textShadow;
    }

    public final String getFontName()
    {
        return this.fontName;
    }

    /**
     * Takes an UnderlineStyle code; 0 keeps style:text-underline-type out of the output.
     */
    public final void setTextUnderlineType(int value)
    {
        this.textUnderlineType = value;
    }

    /**
     * null keeps style:font-family-asian out of the output.
     */
    public final void setFontFamilyAsian(String value)
    {
        this.fontFamilyAsian = value;
    }

    public final String getFontFamily()
    {
        return this.fontFamily;
    }

    /**
     * Takes a BorderStyle code; 0 omits style:text-underline-style.
     */
    public final void setTextUnderlineStyle(int value)
    {
        this.textUnderlineStyle = value;
    }

    public final void setFontFamilyComplex(String value)
    {
        this.fontFamilyComplex = value;
    }

    public final int getTextUnderlineType()
    {
        return this.textUnderlineType;
    }

    public final String getFontFamilyAsian()
    {
        return this.fontFamilyAsian;
    }

    /**
     * Takes a FontWeight code; 0 omits fo:font-weight.
     */
    public final void setFontWeight(int value)
    {
        this.fontWeight = value;
    }

    /**
     * Raw attribute text, written as given; null omits fo:font-size.
     */
    public final void setFontSize(String value)
    {
        this.fontSize = value;
    }

    public final int getTextUnderlineStyle()
    {
        return this.textUnderlineStyle;
    }

    public final void setTextShadow(String value)
    {
        this.textShadow = value;
    }

    public final int getFontWeight()
    {
        return this.fontWeight;
    }

    /**
     * null removes fo:background-color from the output.
     */
    public final void setBackgroundColor(String m1)
    {
        this.backgroundColor = m1;
    }

    /**
     * Puts every typed field at the marker that writeContent treats as absent, and replaces both
     * lists with new empty ones, discarding earlier entries. String fields are not touched, so
     * they keep any value they already had; in a new object they start as null.
     */
    @Override
    protected void resetFields()
    {
        this.fontVariant = 0;
        this.textTransform = 0;
        // -1 and not 0, because a tri-state byte of 0 would be written as false.
        this.useWindowFontColor = -1;
        this.textOutline = -1;
        this.textLineThroughType = 0;
        this.textLineThroughStyle = 0;
        this.fontFamilyGeneric = 0;
        this.fontFamilyGenericAsian = 0;
        this.fontFamilyGenericComplex = 0;
        this.fontPitch = 0;
        this.fontPitchAsian = 0;
        this.fontPitchComplex = 0;
        this.scriptType = 0;
        this.fontStyle = 0;
        this.fontStyleAsian = 0;
        this.fontStyleComplex = 0;
        this.fontRelief = 0;
        this.textUnderlineType = 0;
        this.textUnderlineStyle = 0;
        this.fontWeight = 0;
        this.fontWeightAsian = 0;
        this.fontWeightComplex = 0;
        this.textUnderlineMode = 0;
        this.textLineThroughMode = 0;
        this.letterKerning = -1;
        this.textBlinking = -1;
        this.textCombine = 0;
        this.textCombineStartChar = '\0';
        this.textCombineEndChar = '\0';
        this.textRotationAngle = 0;
        this.textRotationScale = 0;
        this.hyphenate = -1;
        // 0xFFFFFFFF marks an unset unsigned count
        this.hyphenationRemainCharCount = 4294967295L;
        this.hyphenationPushCharCount = 4294967295L;
        this.display = 0;
        this.condition = 0;
        // New lists on each reset. readAttributes, parseContent and addChild append to them and
        // would fail on null.
        this.extraAttributes = new List<AnimationChildNode>();
        this.children = new List<ChildElement>();
    }

    /**
     * -1 clears the attribute, 1 writes true, and any other value writes false.
     */
    public final void setTextOutline(byte value)
    {
        this.textOutline = value;
    }

    /**
     * FontVariant code; 0 omits fo:font-variant.
     */
    public final void setFontVariant(int value)
    {
        this.fontVariant = value;
    }

    /**
     * null omits fo:color; any other string is written as given.
     */
    public final void setColor(String color)
    {
        this.color = color;
    }

    /**
     * Records the local name before reading attributes, because the loop needs it to recognise the
     * closing tag. A self-closing element stops right after its attributes. Otherwise the method
     * reads node by node until an end element with that local name or the end of input, wrapping
     * each element node in a ChildElement; text, comments and other node kinds are skipped.
     */
    @Override
    protected void parseContent(XmlReader xmlReader)
    {

        String localname = xmlReader.getLocalName();

        readAttributes(xmlReader);
        
        // Runs on the element node that readAttributes returns to, not on an attribute.
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // The closing tag is matched by local name only, not by prefix or depth.
        while (xmlReader.read() && !(xmlReader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.equals(xmlReader.getLocalName(), localname))) {
            if (xmlReader.getNodeType() == XmlNodeKind.Element) 
            {
                ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName());
                // ChildElement receives the reader at the child's start tag, and the loop resumes
                // from wherever that constructor leaves the reader.
                ChildElement childElement = new ChildElement(xmlReader);
                children.addItem(childElement);
            }
        }
    }

    /**
     * Opens the element with the given prefix and localName and a null namespace argument. Known
     * attributes follow in ATTRIBUTE_NAMES order, whatever order they were read in, and each
     * appears only when its field differs from its unset marker. Extra attributes follow in read
     * order, then the children, then the end tag. Every attribute must be written before the first
     * child so that all of them land on the open start tag.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Example: a fontVariant of 0 writes nothing; any other code is turned back into text by
        // FontVariant.format.
        int fontVariant = this.fontVariant;
        if (fontVariant != 0)
        {
            writer.writeAttributeString("fo:font-variant", FontVariant.format(fontVariant));
        }
        int textTransform = this.textTransform;
        if (textTransform != 0)
        {
            writer.writeAttributeString("fo:text-transform", TextTransform.format(textTransform));
        }
        String color = this.color;
        if (color != null)
        {
            writer.writeAttributeString("fo:color", color);
        }
        byte useWindowFontColor = this.useWindowFontColor;
        // Same text as the literal in the other tri-state branches; only the hyphenate branch
        // reads this variable.
        String trueValue = "true";
        if (useWindowFontColor != -1)
        {
            // 1 becomes "true"; every other set value, 0 included, becomes "false".
            writer.writeAttributeString("style:use-window-font-color", useWindowFontColor == 1 ? "true" : "false");
        }
        byte textOutline = this.textOutline;
        if (textOutline != -1)
        {
            writer.writeAttributeString("style:text-outline", textOutline == 1 ? "true" : "false");
        }
        int textLineThroughType = this.textLineThroughType;
        if (textLineThroughType != 0)
        {
            // UnderlineStyle.format reverses the parse used for this attribute in readAttributes.
            writer.writeAttributeString("style:text-line-through-type", UnderlineStyle.format(textLineThroughType));
        }
        int textLineThroughStyle = this.textLineThroughStyle;
        if (textLineThroughStyle != 0)
        {
            writer.writeAttributeString("style:text-line-through-style", BorderStyle.format(textLineThroughStyle));
        }
        String textLineThroughWidth = this.textLineThroughWidth;
        if (textLineThroughWidth != null)
        {
            // String-valued attributes are written exactly as stored, with no validation or
            // normalising.
            writer.writeAttributeString("style:text-line-through-width", textLineThroughWidth);
        }
        String textLineThroughColor = this.textLineThroughColor;
        if (textLineThroughColor != null)
        {
            writer.writeAttributeString("style:text-line-through-color", textLineThroughColor);
        }
        String textLineThroughText = this.textLineThroughText;
        if (textLineThroughText != null)
        {
            writer.writeAttributeString("style:text-line-through-text", textLineThroughText);
        }
        String textLineThroughTextStyle = this.textLineThroughTextStyle;
        if (textLineThroughTextStyle != null)
        {
            writer.writeAttributeString("style:text-line-through-text-style", textLineThroughTextStyle);
        }
        String textPosition = this.textPosition;
        if (textPosition != null)
        {
            writer.writeAttributeString("style:text-position", textPosition);
        }
        String fontName = this.fontName;
        if (fontName != null)
        {
            // Each script variant is checked and written separately, so setting only fontName
            // emits style:font-name alone.
            writer.writeAttributeString("style:font-name", fontName);
        }
        String fontNameAsian = this.fontNameAsian;
        if (fontNameAsian != null)
        {
            writer.writeAttributeString("style:font-name-asian", fontNameAsian);
        }
        String fontNameComplex = this.fontNameComplex;
        if (fontNameComplex != null)
        {
            writer.writeAttributeString("style:font-name-complex", fontNameComplex);
        }
        String fontFamily = this.fontFamily;
        if (fontFamily != null)
        {
            writer.writeAttributeString("fo:font-family", fontFamily);
        }
        String fontFamilyAsian = this.fontFamilyAsian;
        if (fontFamilyAsian != null)
        {
            writer.writeAttributeString("style:font-family-asian", fontFamilyAsian);
        }
        String fontFamilyComplex = this.fontFamilyComplex;
        if (fontFamilyComplex != null)
        {
            writer.writeAttributeString("style:font-family-complex", fontFamilyComplex);
        }
        int fontFamilyGeneric = this.fontFamilyGeneric;
        if (fontFamilyGeneric != 0)
        {
            // Generic-family codes go back through FontFamily.format, and only nonzero ones are
            // written.
            writer.writeAttributeString("style:font-family-generic", FontFamily.format(fontFamilyGeneric));
        }
        int fontFamilyGenericAsian = this.fontFamilyGenericAsian;
        if (fontFamilyGenericAsian != 0)
        {
            writer.writeAttributeString("style:font-family-generic-asian", FontFamily.format(fontFamilyGenericAsian));
        }
        int fontFamilyGenericComplex = this.fontFamilyGenericComplex;
        if (fontFamilyGenericComplex != 0)
        {
            writer.writeAttributeString("style:font-family-generic-complex", FontFamily.format(fontFamilyGenericComplex));
        }
        String fontStyleName = this.fontStyleName;
        if (fontStyleName != null)
        {
            writer.writeAttributeString("style:font-style-name", fontStyleName);
        }
        String fontStyleNameAsian = this.fontStyleNameAsian;
        if (fontStyleNameAsian != null)
        {
            writer.writeAttributeString("style:font-style-name-asian", fontStyleNameAsian);
        }
        String fontStyleNameComplex = this.fontStyleNameComplex;
        if (fontStyleNameComplex != null)
        {
            writer.writeAttributeString("style:font-style-name-complex", fontStyleNameComplex);
        }
        int fontPitch = this.fontPitch;
        if (fontPitch != 0)
        {
            writer.writeAttributeString("style:font-pitch", PitchType.format(fontPitch));
        }
        int fontPitchAsian = this.fontPitchAsian;
        if (fontPitchAsian != 0)
        {
            writer.writeAttributeString("style:font-pitch-asian", PitchType.format(fontPitchAsian));
        }
        int fontPitchComplex = this.fontPitchComplex;
        if (fontPitchComplex != 0)
        {
            writer.writeAttributeString("style:font-pitch-complex", PitchType.format(fontPitchComplex));
        }
        String fontCharset = this.fontCharset;
        if (fontCharset != null)
        {
            writer.writeAttributeString("style:font-charset", fontCharset);
        }
        String fontCharsetAsian = this.fontCharsetAsian;
        if (fontCharsetAsian != null)
        {
            writer.writeAttributeString("style:font-charset-asian", fontCharsetAsian);
        }
        String fontCharsetComplex = this.fontCharsetComplex;
        if (fontCharsetComplex != null)
        {
            writer.writeAttributeString("style:font-charset-complex", fontCharsetComplex);
        }
        String fontSize = this.fontSize;
        if (fontSize != null)
        {
            // fo:font-size is written verbatim; a null fontSize leaves it out.
            writer.writeAttributeString("fo:font-size", fontSize);
        }
        String fontSizeAsian = this.fontSizeAsian;
        if (fontSizeAsian != null)
        {
            writer.writeAttributeString("style:font-size-asian", fontSizeAsian);
        }
        String fontSizeComplex = this.fontSizeComplex;
        if (fontSizeComplex != null)
        {
            writer.writeAttributeString("style:font-size-complex", fontSizeComplex);
        }
        String fontSizeRel = this.fontSizeRel;
        if (fontSizeRel != null)
        {
            writer.writeAttributeString("style:font-size-rel", fontSizeRel);
        }
        String fontSizeRelAsian = this.fontSizeRelAsian;
        if (fontSizeRelAsian != null)
        {
            writer.writeAttributeString("style:font-size-rel-asian", fontSizeRelAsian);
        }
        String fontSizeRelComplex = this.fontSizeRelComplex;
        if (fontSizeRelComplex != null)
        {
            writer.writeAttributeString("style:font-size-rel-complex", fontSizeRelComplex);
        }
        int scriptType = this.scriptType;
        if (scriptType != 0)
        {
            // ScriptType.format reverses the parse used in readAttributes.
            writer.writeAttributeString("style:script-type", ScriptType.format(scriptType));
        }
        String letterSpacing = this.letterSpacing;
        if (letterSpacing != null)
        {
            writer.writeAttributeString("fo:letter-spacing", letterSpacing);
        }
        String language = this.language;
        if (language != null)
        {
            writer.writeAttributeString("fo:language", language);
        }
        String languageAsian = this.languageAsian;
        if (languageAsian != null)
        {
            writer.writeAttributeString("style:language-asian", languageAsian);
        }
        String languageComplex = this.languageComplex;
        if (languageComplex != null)
        {
            writer.writeAttributeString("style:language-complex", languageComplex);
        }
        String country = this.country;
        if (country != null)
        {
            writer.writeAttributeString("fo:country", country);
        }
        String countryAsian = this.countryAsian;
        if (countryAsian != null)
        {
            writer.writeAttributeString("style:country-asian", countryAsian);
        }
        String countryComplex = this.countryComplex;
        if (countryComplex != null)
        {
            writer.writeAttributeString("style:country-complex", countryComplex);
        }
        int fontStyle = this.fontStyle;
        if (fontStyle != 0)
        {
            // FontStyle.format is shared by the three font-style variants.
            writer.writeAttributeString("fo:font-style", FontStyle.format(fontStyle));
        }
        int fontStyleAsian = this.fontStyleAsian;
        if (fontStyleAsian != 0)
        {
            writer.writeAttributeString("style:font-style-asian", FontStyle.format(fontStyleAsian));
        }
        int fontStyleComplex = this.fontStyleComplex;
        if (fontStyleComplex != 0)
        {
            writer.writeAttributeString("style:font-style-complex", FontStyle.format(fontStyleComplex));
        }
        int fontRelief = this.fontRelief;
        if (fontRelief != 0)
        {
            writer.writeAttributeString("style:font-relief", RelieveType.format(fontRelief));
        }
        String textShadow = this.textShadow;
        if (textShadow != null)
        {
            writer.writeAttributeString("fo:text-shadow", textShadow);
        }
        int textUnderlineType = this.textUnderlineType;
        if (textUnderlineType != 0)
        {
            writer.writeAttributeString("style:text-underline-type", UnderlineStyle.format(textUnderlineType));
        }
        int textUnderlineStyle = this.textUnderlineStyle;
        if (textUnderlineStyle != 0)
        {
            writer.writeAttributeString("style:text-underline-style", BorderStyle.format(textUnderlineStyle));
        }
        String textUnderlineWidth = this.textUnderlineWidth;
        if (textUnderlineWidth != null)
        {
            writer.writeAttributeString("style:text-underline-width", textUnderlineWidth);
        }
        String textUnderlineColor = this.textUnderlineColor;
        if (textUnderlineColor != null)
        {
            writer.writeAttributeString("style:text-underline-color", textUnderlineColor);
        }
        int fontWeight = this.fontWeight;
        if (fontWeight != 0)
        {
            // FontWeight.format is shared by the three weight variants.
            writer.writeAttributeString("fo:font-weight", FontWeight.format(fontWeight));
        }
        int fontWeightAsian = this.fontWeightAsian;
        if (fontWeightAsian != 0)
        {
            writer.writeAttributeString("style:font-weight-asian", FontWeight.format(fontWeightAsian));
        }
        int fontWeightComplex = this.fontWeightComplex;
        if (fontWeightComplex != 0)
        {
            writer.writeAttributeString("style:font-weight-complex", FontWeight.format(fontWeightComplex));
        }
        int textUnderlineMode = this.textUnderlineMode;
        if (textUnderlineMode != 0)
        {
            writer.writeAttributeString("style:text-underline-mode", WhitespaceMode.format(textUnderlineMode));
        }
        int textLineThroughMode = this.textLineThroughMode;
        if (textLineThroughMode != 0)
        {
            writer.writeAttributeString("style:text-line-through-mode", WhitespaceMode.format(textLineThroughMode));
        }
        byte letterKerning = this.letterKerning;
        if (letterKerning != -1)
        {
            // Same tri-state rule: -1 skipped, 1 true, everything else false.
            writer.writeAttributeString("style:letter-kerning", letterKerning == 1 ? "true" : "false");
        }
        byte textBlinking = this.textBlinking;
        if (textBlinking != -1)
        {
            writer.writeAttributeString("style:text-blinking", textBlinking == 1 ? "true" : "false");
        }
        String backgroundColor = this.backgroundColor;
        if (backgroundColor != null)
        {
            writer.writeAttributeString("fo:background-color", backgroundColor);
        }
        int textCombine = this.textCombine;
        if (textCombine != 0)
        {
            writer.writeAttributeString("style:text-combine", GridDisplay.format(textCombine));
        }
        char textCombineStartChar = this.textCombineStartChar;
        // '\0' marks unset; XmlConvert.toString turns any other char into one-character text.
        if (textCombineStartChar != '\0')
        {
            writer.writeAttributeString("style:text-combine-start-char", XmlConvert.toString(textCombineStartChar));
        }
        char textCombineEndChar = this.textCombineEndChar;
        if (textCombineEndChar != '\0')
        {
            writer.writeAttributeString("style:text-combine-end-char", XmlConvert.toString(textCombineEndChar));
        }
        String textEmphasize = this.textEmphasize;
        if (textEmphasize != null)
        {
            writer.writeAttributeString("style:text-emphasize", textEmphasize);
        }
        String textScale = this.textScale;
        if (textScale != null)
        {
            writer.writeAttributeString("style:text-scale", textScale);
        }
        int textRotationAngle = this.textRotationAngle;
        if (textRotationAngle != 0)
        {
            // The integer angle is formatted with XmlConvert.toString, so 90 is written as "90".
            writer.writeAttributeString("style:text-rotation-angle", XmlConvert.toString(textRotationAngle));
        }
        int textRotationScale = this.textRotationScale;
        if (textRotationScale != 0)
        {
            writer.writeAttributeString("style:text-rotation-scale", LineSpacingMode.format(textRotationScale));
        }
        byte hyphenate = this.hyphenate;
        if (hyphenate != -1)
        {
            // Written through trueValue: 1 gives "true", and any other set value gives "false".
            writer.writeAttributeString("fo:hyphenate", hyphenate != 1 ? "false" : trueValue);
        }
        long hyphenationRemainCharCount = this.hyphenationRemainCharCount;
        // The mask keeps only the low 32 bits, so a stored 4294967295, or any long whose low 32
        // bits are all set, counts as unset and is skipped.
        if ((hyphenationRemainCharCount & 0xFFFFFFFFL) != 4294967295L)
        {
            writer.writeAttributeString("fo:hyphenation-remain-char-count", XmlConvert.toString(hyphenationRemainCharCount));
        }
        long hyphenationPushCharCount = this.hyphenationPushCharCount;
        if ((hyphenationPushCharCount & 0xFFFFFFFFL) != 4294967295L)
        {
            writer.writeAttributeString("fo:hyphenation-push-char-count", XmlConvert.toString(hyphenationPushCharCount));
        }
        int display = this.display;
        if (display != 0)
        {
            // display's code goes back through ConditionMode.format.
            writer.writeAttributeString("text:display", ConditionMode.format(display));
        }
        int condition = this.condition;
        if (condition != 0)
        {
            // NoneOption.toKeyword reverses the fromKeyword used in readAttributes.
            writer.writeAttributeString("text:condition", NoneOption.toKeyword(condition));
        }
        // Extra attributes go out after all known ones under their original qualified names. The
        // cast to String matches readAttributes, which stores getValue strings.
        List.Enumerator<AnimationChildNode> enumerator = this.extraAttributes.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                AnimationChildNode namedValue = enumerator.next();
                writer.writeAttributeString(namedValue.getName(), (String) namedValue.getValue());
            }
        }
        finally
        {
            // Disposes the enumerator in finally, so it also runs when a write throws, but only
            // when the enumerator implements IDisposable.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
        List.Enumerator<ChildElement> childEnumerator = this.children.iterator();
        try
        {
            while (childEnumerator.hasNext())
            {
                // Each child receives empty prefix and local-name arguments and writes itself
                // inside this still-open element.
                childEnumerator.next().writeContent("", writer, "");
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(childEnumerator, IDisposable.class))
            {
                childEnumerator.dispose();
            }
        }
        // Closes the element after the children so that they nest inside it.
        writer.writeEndElement();
    }

    public final String getFontFamilyComplex()
    {
        return this.fontFamilyComplex;
    }

    public final void setLetterSpacing(String m1)
    {
        this.letterSpacing = m1;
    }

    public final String getBackgroundColor()
    {
        return this.backgroundColor;
    }

    /**
     * Does nothing for this element.
     */
    @Override
    protected void onConstructed()
    {
    }

    /**
     * UnderlineStyle code; 0 omits style:text-line-through-type.
     */
    public final void setTextLineThroughType(int value)
    {
        this.textLineThroughType = value;
    }

    /**
     * null omits style:text-line-through-color.
     */
    public final void setTextLineThroughColor(String m1)
    {
        this.textLineThroughColor = m1;
    }

    public final String getFontCharset()
    {
        return this.fontCharset;
    }

    public final void setLanguage(String value)
    {
        this.language = value;
    }

    /**
     * Creates the two delegate objects held in fields. anyElementAdder only reports its identifier
     * string. childVisitor also forwards each visited ChildElement to addChild, which appends it
     * to children.
     */
    @Override
    protected void initDelegates()
    {
        this.anyElementAdder = new AnyElement.AnyElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData.AddAnyElementInternal()";
            }
        };

        this.childVisitor = new ChildElement.ChildVisitor() {
            @Override
            public void visit(ChildElement childElement) {
                // TextProperties.this refers to the enclosing object, so the child lands in that
                // object's children list and is written by its writeContent.
                TextProperties.this.addChild(childElement);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
            }
        };
    }

    /**
     * Tri-state byte: -1 clears, 1 writes true, and other values write false.
     */
    public final void setLetterKerning(byte value)
    {
        this.letterKerning = value;
    }

    /**
     * TextTransform code; 0 omits fo:text-transform.
     */
    public final void setTextTransform(int value)
    {
        this.textTransform = value;
    }

    public final void setTextLineThroughWidth(String m1)
    {
        this.textLineThroughWidth = m1;
    }

    public final String getColor()
    {
        return this.color;
    }

    /**
     * BorderStyle code; 0 omits style:text-line-through-style.
     */
    public final void setTextLineThroughStyle(int value)
    {
        this.textLineThroughStyle = value;
    }

    public final void setTextLineThroughTextStyle(String m1)
    {
        this.textLineThroughTextStyle = m1;
    }

    public final String getFontSize()
    {
        return this.fontSize;
    }

    public final void setCountry(String value)
    {
        this.country = value;
    }

    public final int getTextLineThroughStyle()
    {
        return this.textLineThroughStyle;
    }

    /**
     * FontStyle code for the plain variant only; the -asian and -complex fields are left
     * unchanged.
     */
    public final void setFontStyle(int value)
    {
        this.fontStyle = value;
    }

    public final void setTextPosition(String value)
    {
        this.textPosition = value;
    }

    public final String getLetterSpacing()
    {
        return this.letterSpacing;
    }

    public final String getTextPosition()
    {
        return this.textPosition;
    }

    /**
     * RelieveType code; 0 omits style:font-relief.
     */
    public final void setFontRelief(int value)
    {
        this.fontRelief = value;
    }

    public final void setFontFamily(String value)
    {
        this.fontFamily = value;
    }

    public final int getFontStyle()
    {
        return this.fontStyle;
    }

    /**
     * Abstract delegate type with no members of its own.
     */
    public static abstract class TextPropertiesSetter extends Delegate
    {
    }

    /**
     * Delegate type whose create method returns a TextProperties.
     */
    public static abstract class TextPropertiesFactory extends Delegate
    {
        public abstract TextProperties create();
    }
}
