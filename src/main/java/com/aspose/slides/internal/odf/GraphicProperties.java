package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.AnyElementData;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeCheck;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Extends ElementBase and supplies its hooks resetFields, parseContent, writeContent,
 * onConstructed and initDelegates. The public getters and setters read and write the raw fields
 * with no validation, so callers must use the same unset markers the parser and writer use.
 */
public class GraphicProperties extends ElementBase {
    /**
     * A zero-length TimeSpan that serves as the unset value of shadowPosition. resetFields copies
     * it in, and writeContent leaves out text:animation-delay while shadowPosition equals it, so
     * an explicit zero delay in the input is not written back.
     */
    public static final TimeSpan LONG_ZERO = TimeSpan.Zero.copy();
    /**
     * Computed once, when the class loads, by parsing the keyword "iterative". It is the unset
     * value of wrapInfluenceOnPosition, so an input value that parses to the same code counts as
     * the default and is left out on write.
     */
    public static final int DEFAULT_WRAP_INFLUENCE = RecalcModeParser.parse("iterative");
    // Indices 0-2 are child element names, the rest are attribute names.
    private static final NameIndex ELEMENT_NAMES = new NameIndex(new String[]{"list-style", "background-image", "columns", "draw:stroke", "draw:stroke-dash", "draw:stroke-dash-names", "svg:stroke-width", "svg:stroke-color", "draw:marker-start", "draw:marker-end", "draw:marker-start-width", "draw:marker-end-width", "draw:marker-start-center", "draw:marker-end-center", "svg:stroke-opacity", "draw:stroke-linejoin", "draw:symbol-color", "text:animation", "text:animation-direction", "text:animation-start-inside", "text:animation-stop-inside", "text:animation-repeat", "text:animation-delay", "text:animation-steps", "draw:auto-grow-width", "draw:auto-grow-height", "draw:fit-to-size", "draw:fit-to-contour", "draw:textarea-vertical-align", "draw:textarea-horizontal-align", "fo:wrap-option", "draw:color-mode", "draw:color-inversion", "draw:luminance", "draw:contrast", "draw:gamma", "draw:red", "draw:green", "draw:blue", "draw:image-opacity", "draw:shadow", "draw:shadow-offset-x", "draw:shadow-offset-y", "draw:shadow-color", "draw:shadow-opacity", "draw:start-line-spacing-horizontal", "draw:start-line-spacing-vertical", "draw:end-line-spacing-horizontal", "draw:end-line-spacing-vertical", "draw:line-distance", "draw:guide-overhang", "draw:guide-distance", "draw:start-guide", "draw:end-guide", "draw:placing", "draw:parallel", "draw:measure-align", "draw:measure-vertical-align", "draw:unit", "draw:show-unit", "draw:decimal-places", "draw:caption-type", "draw:caption-angle-type", "draw:caption-angle", "draw:caption-gap", "draw:caption-escape-direction", "draw:caption-escape", "draw:caption-line-length", "draw:caption-fit-line-length", "dr3d:horizontal-segments", "dr3d:vertical-segments", "dr3d:edge-rounding", "dr3d:edge-rounding-mode", "dr3d:back-scale", "dr3d:depth", "dr3d:backface-culling", "dr3d:end-angle", "dr3d:close-front", "dr3d:close-back", "dr3d:lighting-mode", "dr3d:normals-kind", "dr3d:normals-direction", "dr3d:texture-generation-mode-x", "dr3d:texture-generation-mode-y", "dr3d:texture-kind", "dr3d:texture-filter", "dr3d:texture-mode", "dr3d:ambient-color", "dr3d:emissive-color", "dr3d:specular-color", "dr3d:diffuse-color", "dr3d:shininess", "dr3d:shadow", "svg:width", "svg:height", "style:rel-width", "style:rel-height", "fo:min-width", "fo:min-height", "fo:max-height", "fo:max-width", "fo:margin-left", "fo:margin-right", "fo:margin-top", "fo:margin-bottom", "fo:margin", "style:print-content", "style:protect", "style:horizontal-pos", "svg:x", "style:horizontal-rel", "style:vertical-pos", "svg:y", "style:vertical-rel", "text:anchor-type", "text:anchor-page-number", "fo:border", "fo:border-top", "fo:border-bottom", "fo:border-left", "fo:border-right", "style:border-line-width", "style:border-line-width-top", "style:border-line-width-bottom", "style:border-line-width-left", "style:border-line-width-right", "fo:padding", "fo:padding-top", "fo:padding-bottom", "fo:padding-left", "fo:padding-right", "style:shadow", "fo:background-color", "style:editable", "style:wrap", "style:wrap-dynamic-threshold", "style:number-wrapped-paragraphs", "style:wrap-contour", "style:wrap-contour-mode", "style:run-through", "style:flow-with-text", "style:overflow-behavior", "style:mirror", "fo:clip", "draw:wrap-influence-on-position", "style:writing-mode", "draw:frame-display-scrollbar", "draw:frame-display-border", "draw:frame-margin-horizontal", "draw:frame-margin-vertical", "draw:visible-area-left", "draw:visible-area-top", "draw:visible-area-width", "draw:visible-area-height", "draw:ole-draw-aspect", "draw:fill", "draw:fill-color", "draw:secondary-fill-color", "draw:fill-gradient-name", "draw:gradient-step-count", "draw:fill-hatch-name", "draw:fill-hatch-solid", "draw:fill-image-name", "style:repeat", "draw:fill-image-width", "draw:fill-image-height", "draw:fill-image-ref-point-x", "draw:fill-image-ref-point-y", "draw:fill-image-ref-point", "draw:tile-repeat-offset", "draw:opacity", "draw:opacity-name", "svg:fill-rule"});
    /**
     * Text-valued attributes like this one are stored exactly as read, with no unit, range or
     * syntax check. Null means absent, and writeContent then skips the attribute.
     */
    private String lineDistance;
    /**
     * Enumerated attributes are held as int codes produced by a parser class, here ScopeType for
     * style:horizontal-rel. 0 is the unset code that resetFields assigns and writeContent skips.
     */
    private int horizontalRel;
    private String marginLeft;
    private String marginRight;
    private String marginTop;
    private String marginBottom;
    private String margin;
    /**
     * Boolean attributes are byte tri-states: -1 means unset, 1 is written as "true" and any other
     * stored value as "false". The stored value comes from parseBoolean during reading.
     */
    private byte printContent;
    private String protect;
    private int horizontalPos;
    private String svgX;
    /**
     * Code from ToggleState.parseState for dr3d:backface-culling. It is written back through
     * ToggleState.formatState, and 0 means unset.
     */
    private int backfaceCulling;
    /**
     * Unsigned 32-bit attributes are kept in a long so that values up to 4294967295 fit without a
     * sign. 0xFFFFFFFFL is their unset marker, so a parsed 4294967295 looks the same as an absent
     * value and is not written.
     */
    private long endAngle;
    private String imageOpacity;
    private byte closeFront;
    private byte closeBack;
    private int lightingMode;
    private int normalsKind;
    private int normalsDirection;
    private int textureGenerationModeX;
    private int textureGenerationModeY;
    private int textureKind;
    private int textureFilter;
    private int textureMode;
    private String ambientColor;
    private String emissiveColor;
    private String specularColor;
    private String diffuseColor;
    private String shininess;
    /**
     * Code for dr3d:shadow from VisibilityMode3. It is kept apart from the draw:shadow code in
     * shadow, which uses VisibilityMode instead.
     */
    private int dr3dShadow;
    private String width;
    private String height;
    private String relWidth;
    private String relHeight;
    private String minWidth;
    private String minHeight;
    private String maxHeight;
    private String maxWidth;
    private String guideOverhang;
    private byte frameDisplayScrollbar;
    private byte wrapContour;
    private int wrapContourMode;
    private int runThrough;
    private byte flowWithText;
    private int overflowBehavior;
    private String mirror;
    private String clip;
    /**
     * Unlike the other enum codes, its unset value is DEFAULT_WRAP_INFLUENCE rather than 0, both
     * in resetFields and in the writeContent check.
     */
    private int wrapInfluenceOnPosition;
    private int writingMode;
    private int verticalPos;
    private String svgY;
    private int verticalRel;
    private int anchorType;
    private long anchorPageNumber;
    private String border;
    private String borderTop;
    private String borderBottom;
    private String borderLeft;
    private String borderRight;
    private String borderLineWidth;
    private String borderLineWidthTop;
    private String borderLineWidthBottom;
    private String borderLineWidthLeft;
    private String borderLineWidthRight;
    private String luminance;
    private String padding;
    private String paddingTop;
    private String paddingBottom;
    private int strokeLineJoin;
    private String paddingLeft;
    private String paddingRight;
    /**
     * Raw text of style:shadow. It is separate from the draw:shadow code in shadow and from
     * dr3dShadow.
     */
    private String shadowStyle;
    private String backgroundColor;
    private byte editable;
    private int wrap;
    private String wrapDynamicThreshold;
    private String strokeColor;
    private String numberWrappedParagraphs;
    private String guideDistance;
    /**
     * Typed children (list-style, background-image, columns), kept in the order they were parsed
     * or added. The list is created only in resetFields, so it is null until that method has run.
     */
    private List<AnimationChildNode> childElements;
    /**
     * Every child element whose local name is not one of the three typed names, kept as a
     * ChildElement so writeContent can emit it again after the typed children.
     */
    private List<ChildElement> anyElements;
    /**
     * Assigned in initDelegates. Its create call adds an empty typed child through addStyleElement
     * and throws for any other name.
     */
    private AnimationChildNode.NamedValueFactory strictElementFactory;
    /**
     * Assigned in initDelegates. It carries only an identifier string.
     */
    private AnyElement.AnyElementAdder anyElementFactory;
    /**
     * Assigned in initDelegates. Each visit appends the given child to anyElements.
     */
    private ChildElement.ChildVisitor anyElementAppender;
    private byte frameDisplayBorder;
    private String markerStart;
    private String symbolColor;
    private String frameMarginHorizontal;
    private String frameMarginVertical;
    private String visibleAreaLeft;
    private String visibleAreaTop;
    private String visibleAreaWidth;
    private String visibleAreaHeight;
    /**
     * Unsigned value of draw:ole-draw-aspect. Like the other long fields it is masked to 32 bits
     * when parsed and uses 0xFFFFFFFFL as unset.
     */
    private long oleDrawAspect;
    private String markerEnd;
    private int fill;
    private String fillColor;
    private String secondaryFillColor;
    private String fillGradientName;
    private int animation;
    private long gradientStepCount;
    private String fillHatchName;
    private byte fillHatchSolid;
    private int animationDirection;
    /**
     * VisibilityMode code of draw:shadow. 0 means unset and suppresses the attribute on write.
     */
    private int shadow;
    private String fillImageName;
    private int repeat;
    private String fillImageWidth;
    private String fillImageHeight;
    private String fillImageRefPointX;
    private String fillImageRefPointY;
    private int fillImageRefPoint;
    private String tileRepeatOffset;
    private String opacity;
    private String opacityName;
    private int fillRule;
    private String startGuide;
    private String contrast;
    private byte autoGrowHeight;
    private String endGuide;
    private String markerStartWidth;
    private String gamma;
    private int placing;
    private byte animationStartInside;
    private String red;
    private byte animationStopInside;
    private int stroke;
    private byte parallel;
    private String markerEndWidth;
    private int measureAlign;
    private int measureVerticalAlign;
    private String startLineSpacingVertical;
    private byte fitToSize;
    private String endLineSpacingHorizontal;
    private String strokeDash;
    private String shadowColor;
    private int unit;
    private byte showUnit;
    /**
     * Unsigned draw:decimal-places. A stored 0 is a real value and is written as such; only
     * 0xFFFFFFFFL is treated as unset.
     */
    private long decimalPlaces;
    private byte markerStartCenter;
    private int captionType;
    private int captionAngleType;
    private byte fitToContour;
    private String strokeDashNames;
    private long captionAngle;
    private String captionGap;
    private String green;
    private String blue;
    private String shadowOpacity;
    private int textareaVerticalAlign;
    private int captionEscapeDirection;
    private String captionEscape;
    private int textareaHorizontalAlign;
    private String captionLineLength;
    /**
     * Unsigned text:animation-repeat. It starts at 0xFFFFFFFFL after resetFields, so a parsed 0 is
     * still written.
     */
    private long animationRepeat;
    private int wrapOption;
    private String shadowOffsetX;
    private int colorMode;
    private String endLineSpacingVertical;
    private byte captionFitLineLength;
    private byte markerEndCenter;
    private String animationSteps;
    private byte colorInversion;
    private String startLineSpacingHorizontal;
    private String strokeWidth;
    private long horizontalSegments;
    private long verticalSegments;
    private String strokeOpacity;
    private String shadowOffsetY;
    private String edgeRounding;
    private byte autoGrowWidth;
    private int edgeRoundingMode;
    private String backScale;
    private String depth;
    /**
     * Holds the parsed text:animation-delay value. readAttributes and resetFields copy into this
     * instance instead of replacing it, so the field must be non-null before either one runs.
     */
    private TimeSpan shadowPosition;

    /**
     * Builds an empty instance. shadowPosition is allocated before init() because it is filled by
     * copyTo, which needs an existing target object.
     */
    public GraphicProperties() {
        shadowPosition = new TimeSpan();
        init();
    }

    /**
     * Builds an instance from the element the reader is on. The TimeSpan must exist before
     * parseElement, because the text:animation-delay case of readAttributes copies the parsed
     * value into it.
     */
    public GraphicProperties(XmlReader xmlReader) {
        shadowPosition = new TimeSpan();
        this.parseElement(xmlReader);
    }

    /**
     * Creates an empty typed child for one of the three child names, appends it to childElements
     * and returns the wrapper. Any other name, including an attribute name from the same table,
     * throws an Exception whose message is "Wrong element: " followed by the name. For example,
     * "columns" has index 2, so a new ColumnsElement wrapped under the name "columns" is added
     * last. childElements must already have been created by resetFields.
     */
    private AnimationChildNode addStyleElement(String name) {
        AnimationChildNode newChild;
        switch (ELEMENT_NAMES.indexOf(name)) {
            case 0: {
                newChild = new AnimationChildNode("list-style", new ListStyle());
                break;
            }
            case 1: {
                newChild = new AnimationChildNode("background-image", new BackgroundImageStyle());
                break;
            }
            case 2: {
                newChild = new AnimationChildNode("columns", new ColumnsElement());
                break;
            }
            default: {
                // This also covers names the index does not know, since they cannot match cases 0
                // to 2.
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
            }
        }
        // Appending keeps the children in call order, and writeContent later writes them in that
        // same order.
        this.childElements.addItem(newChild);
        return newChild;
    }

    /**
     * Appends with no duplicate check. anyElements must already exist, which only resetFields
     * ensures.
     */
    private void addAnyElement(ChildElement child) {
        this.anyElements.addItem(child);
    }

    /**
     * Visits every attribute of the current element and stores each recognised one in its field.
     * Booleans, unsigned numbers, the delay and the enumerations go through their parsers;
     * everything else is kept as raw text. A name is first looked up as getName returns it, and
     * only if that fails is the name from resolveName tried against a second switch with the same
     * cases. Names matching neither lookup, and the child names at indices 0 to 2, are ignored. If
     * an attribute name appears twice, the later value wins because each case simply overwrites. A
     * parser exception propagates and ends the loop.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes carrying the xmlns prefix are namespace declarations, so they are skipped
            // and never looked up as property names.
            if (!"xmlns".equals(reader.getPrefix())) {
                // Stays true when the first switch stores the value. Its default branch clears it,
                // which triggers the second lookup.
                boolean matched = true;
                // Case labels are positions in ELEMENT_NAMES. For example, "draw:fill" sits at
                // index 155 and is routed to FillType2.parse. Indices 0 to 2 fall to the default
                // branch because they name child elements.
                switch (ELEMENT_NAMES.indexOf(reader.getName())) {
                    case 3: {
                        // LineStyle.parse turns the keyword into an int code. writeContent later
                        // reverses it with LineStyle.format.
                        this.stroke = LineStyle.parse(reader.getValue());
                        break;
                    }
                    case 4: {
                        this.strokeDash = reader.getValue();
                        break;
                    }
                    case 5: {
                        this.strokeDashNames = reader.getValue();
                        break;
                    }
                    case 6: {
                        this.strokeWidth = reader.getValue();
                        break;
                    }
                    case 7: {
                        this.strokeColor = reader.getValue();
                        break;
                    }
                    case 8: {
                        this.markerStart = reader.getValue();
                        break;
                    }
                    case 9: {
                        this.markerEnd = reader.getValue();
                        break;
                    }
                    case 10: {
                        this.markerStartWidth = reader.getValue();
                        break;
                    }
                    case 11: {
                        this.markerEndWidth = reader.getValue();
                        break;
                    }
                    case 12: {
                        // parseBoolean yields the tri-state byte. Until this runs, the field keeps
                        // -1 from resetFields.
                        this.markerStartCenter = parseBoolean(reader.getValue());
                        break;
                    }
                    case 13: {
                        this.markerEndCenter = parseBoolean(reader.getValue());
                        break;
                    }
                    case 14: {
                        this.strokeOpacity = reader.getValue();
                        break;
                    }
                    case 15: {
                        this.strokeLineJoin = LineJoin.parse(reader.getValue());
                        break;
                    }
                    case 16: {
                        this.symbolColor = reader.getValue();
                        break;
                    }
                    case 17: {
                        // MotionType uses fromKeyword and toKeyword rather than parse and format,
                        // but the code still counts as unset when it is 0.
                        this.animation = MotionType.fromKeyword(reader.getValue());
                        break;
                    }
                    case 18: {
                        this.animationDirection = Direction.fromKeyword(reader.getValue());
                        break;
                    }
                    case 19: {
                        this.animationStartInside = parseBoolean(reader.getValue());
                        break;
                    }
                    case 20: {
                        this.animationStopInside = parseBoolean(reader.getValue());
                        break;
                    }
                    case 21: {
                        // The toUInt32 result is masked with 0xFFFFFFFFL so that only its low 32
                        // bits remain, read as unsigned, in the long. For example, "3" stores 3,
                        // while a value whose 32 bits are all ones stores 4294967295, the unset
                        // marker.
                        this.animationRepeat = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 22: {
                        // The parsed delay is copied into the existing shadowPosition instead of
                        // being assigned. The field therefore never aliases the parser's result,
                        // and writeContent compares this same instance with LONG_ZERO.
                        parseTimeSpan(reader.getValue()).copyTo(shadowPosition);
                        break;
                    }
                    case 23: {
                        this.animationSteps = reader.getValue();
                        break;
                    }
                    case 24: {
                        this.autoGrowWidth = parseBoolean(reader.getValue());
                        break;
                    }
                    case 25: {
                        this.autoGrowHeight = parseBoolean(reader.getValue());
                        break;
                    }
                    case 26: {
                        this.fitToSize = parseBoolean(reader.getValue());
                        break;
                    }
                    case 27: {
                        this.fitToContour = parseBoolean(reader.getValue());
                        break;
                    }
                    case 28: {
                        this.textareaVerticalAlign = VerticalAlignmentParser.parse(reader.getValue());
                        break;
                    }
                    case 29: {
                        this.textareaHorizontalAlign = AlignmentParser.parse(reader.getValue());
                        break;
                    }
                    case 30: {
                        this.wrapOption = TextWrap.parse(reader.getValue());
                        break;
                    }
                    case 31: {
                        this.colorMode = ColorMode.parse(reader.getValue());
                        break;
                    }
                    case 32: {
                        this.colorInversion = parseBoolean(reader.getValue());
                        break;
                    }
                    case 33: {
                        this.luminance = reader.getValue();
                        break;
                    }
                    case 34: {
                        this.contrast = reader.getValue();
                        break;
                    }
                    case 35: {
                        this.gamma = reader.getValue();
                        break;
                    }
                    case 36: {
                        this.red = reader.getValue();
                        break;
                    }
                    case 37: {
                        this.green = reader.getValue();
                        break;
                    }
                    case 38: {
                        this.blue = reader.getValue();
                        break;
                    }
                    case 39: {
                        this.imageOpacity = reader.getValue();
                        break;
                    }
                    case 40: {
                        // Note that draw:shadow goes to the int field shadow, while style:shadow
                        // (case 131) is kept as text in shadowStyle.
                        this.shadow = VisibilityMode.parse(reader.getValue());
                        break;
                    }
                    case 41: {
                        this.shadowOffsetX = reader.getValue();
                        break;
                    }
                    case 42: {
                        this.shadowOffsetY = reader.getValue();
                        break;
                    }
                    case 43: {
                        this.shadowColor = reader.getValue();
                        break;
                    }
                    case 44: {
                        this.shadowOpacity = reader.getValue();
                        break;
                    }
                    case 45: {
                        this.startLineSpacingHorizontal = reader.getValue();
                        break;
                    }
                    case 46: {
                        this.startLineSpacingVertical = reader.getValue();
                        break;
                    }
                    case 47: {
                        this.endLineSpacingHorizontal = reader.getValue();
                        break;
                    }
                    case 48: {
                        this.endLineSpacingVertical = reader.getValue();
                        break;
                    }
                    case 49: {
                        this.lineDistance = reader.getValue();
                        break;
                    }
                    case 50: {
                        this.guideOverhang = reader.getValue();
                        break;
                    }
                    case 51: {
                        this.guideDistance = reader.getValue();
                        break;
                    }
                    case 52: {
                        this.startGuide = reader.getValue();
                        break;
                    }
                    case 53: {
                        this.endGuide = reader.getValue();
                        break;
                    }
                    case 54: {
                        // VerticalPosition.parse handles draw:placing. Each enumerated attribute
                        // has its own parser class, and writeContent must use the matching format
                        // method.
                        this.placing = VerticalPosition.parse(reader.getValue());
                        break;
                    }
                    case 55: {
                        this.parallel = parseBoolean(reader.getValue());
                        break;
                    }
                    case 56: {
                        this.measureAlign = GutterPlacement.parse(reader.getValue());
                        break;
                    }
                    case 57: {
                        this.measureVerticalAlign = CaptionPosition.parse(reader.getValue());
                        break;
                    }
                    case 58: {
                        this.unit = LengthUnitParser.parse(reader.getValue());
                        break;
                    }
                    case 59: {
                        this.showUnit = parseBoolean(reader.getValue());
                        break;
                    }
                    case 60: {
                        this.decimalPlaces = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 61: {
                        this.captionType = ConnectorType.parse(reader.getValue());
                        break;
                    }
                    case 62: {
                        this.captionAngleType = ScaleMode.parse(reader.getValue());
                        break;
                    }
                    case 63: {
                        this.captionAngle = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 64: {
                        this.captionGap = reader.getValue();
                        break;
                    }
                    case 65: {
                        this.captionEscapeDirection = Orientation.parse(reader.getValue());
                        break;
                    }
                    case 66: {
                        this.captionEscape = reader.getValue();
                        break;
                    }
                    case 67: {
                        this.captionLineLength = reader.getValue();
                        break;
                    }
                    case 68: {
                        this.captionFitLineLength = parseBoolean(reader.getValue());
                        break;
                    }
                    case 69: {
                        this.horizontalSegments = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 70: {
                        this.verticalSegments = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 71: {
                        this.edgeRounding = reader.getValue();
                        break;
                    }
                    case 72: {
                        // RenderQuality uses parseQuality and formatQuality as its pair of names
                        // for the same round trip.
                        this.edgeRoundingMode = RenderQuality.parseQuality(reader.getValue());
                        break;
                    }
                    case 73: {
                        this.backScale = reader.getValue();
                        break;
                    }
                    case 74: {
                        this.depth = reader.getValue();
                        break;
                    }
                    case 75: {
                        this.backfaceCulling = ToggleState.parseState(reader.getValue());
                        break;
                    }
                    case 76: {
                        this.endAngle = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 77: {
                        this.closeFront = parseBoolean(reader.getValue());
                        break;
                    }
                    case 78: {
                        this.closeBack = parseBoolean(reader.getValue());
                        break;
                    }
                    case 79: {
                        this.lightingMode = DuplexMode.parse(reader.getValue());
                        break;
                    }
                    case 80: {
                        this.normalsKind = SurfaceMode.parse(reader.getValue());
                        break;
                    }
                    case 81: {
                        this.normalsDirection = InversionMode.parse(reader.getValue());
                        break;
                    }
                    case 82: {
                        this.textureGenerationModeX = ExtrusionShadeMode.parse(reader.getValue());
                        break;
                    }
                    case 83: {
                        this.textureGenerationModeY = ExtrusionProjectionMode.parse(reader.getValue());
                        break;
                    }
                    case 84: {
                        this.textureKind = ColorSourceMode.parse(reader.getValue());
                        break;
                    }
                    case 85: {
                        this.textureFilter = EnabledState.parse(reader.getValue());
                        break;
                    }
                    case 86: {
                        this.textureMode = TextureBlendMode.parse(reader.getValue());
                        break;
                    }
                    case 87: {
                        this.ambientColor = reader.getValue();
                        break;
                    }
                    case 88: {
                        this.emissiveColor = reader.getValue();
                        break;
                    }
                    case 89: {
                        this.specularColor = reader.getValue();
                        break;
                    }
                    case 90: {
                        this.diffuseColor = reader.getValue();
                        break;
                    }
                    case 91: {
                        this.shininess = reader.getValue();
                        break;
                    }
                    case 92: {
                        // VisibilityMode3 is a separate parser from VisibilityMode (case 40), even
                        // though both attributes are named shadow.
                        this.dr3dShadow = VisibilityMode3.parse(reader.getValue());
                        break;
                    }
                    case 93: {
                        this.width = reader.getValue();
                        break;
                    }
                    case 94: {
                        this.height = reader.getValue();
                        break;
                    }
                    case 95: {
                        this.relWidth = reader.getValue();
                        break;
                    }
                    case 96: {
                        this.relHeight = reader.getValue();
                        break;
                    }
                    case 97: {
                        this.minWidth = reader.getValue();
                        break;
                    }
                    case 98: {
                        this.minHeight = reader.getValue();
                        break;
                    }
                    case 99: {
                        this.maxHeight = reader.getValue();
                        break;
                    }
                    case 100: {
                        this.maxWidth = reader.getValue();
                        break;
                    }
                    case 101: {
                        this.marginLeft = reader.getValue();
                        break;
                    }
                    case 102: {
                        this.marginRight = reader.getValue();
                        break;
                    }
                    case 103: {
                        this.marginTop = reader.getValue();
                        break;
                    }
                    case 104: {
                        this.marginBottom = reader.getValue();
                        break;
                    }
                    case 105: {
                        this.margin = reader.getValue();
                        break;
                    }
                    case 106: {
                        this.printContent = parseBoolean(reader.getValue());
                        break;
                    }
                    case 107: {
                        this.protect = reader.getValue();
                        break;
                    }
                    case 108: {
                        this.horizontalPos = MarginPositionType.parse(reader.getValue());
                        break;
                    }
                    case 109: {
                        this.svgX = reader.getValue();
                        break;
                    }
                    case 110: {
                        this.horizontalRel = ScopeType.parse(reader.getValue());
                        break;
                    }
                    case 111: {
                        this.verticalPos = FloatingPosition.parse(reader.getValue());
                        break;
                    }
                    case 112: {
                        this.svgY = reader.getValue();
                        break;
                    }
                    case 113: {
                        this.verticalRel = AnchorType.parse(reader.getValue());
                        break;
                    }
                    case 114: {
                        this.anchorType = AnchorType2.parse(reader.getValue());
                        break;
                    }
                    case 115: {
                        this.anchorPageNumber = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 116: {
                        this.border = reader.getValue();
                        break;
                    }
                    case 117: {
                        this.borderTop = reader.getValue();
                        break;
                    }
                    case 118: {
                        this.borderBottom = reader.getValue();
                        break;
                    }
                    case 119: {
                        this.borderLeft = reader.getValue();
                        break;
                    }
                    case 120: {
                        this.borderRight = reader.getValue();
                        break;
                    }
                    case 121: {
                        this.borderLineWidth = reader.getValue();
                        break;
                    }
                    case 122: {
                        this.borderLineWidthTop = reader.getValue();
                        break;
                    }
                    case 123: {
                        this.borderLineWidthBottom = reader.getValue();
                        break;
                    }
                    case 124: {
                        this.borderLineWidthLeft = reader.getValue();
                        break;
                    }
                    case 125: {
                        this.borderLineWidthRight = reader.getValue();
                        break;
                    }
                    case 126: {
                        this.padding = reader.getValue();
                        break;
                    }
                    case 127: {
                        this.paddingTop = reader.getValue();
                        break;
                    }
                    case 128: {
                        this.paddingBottom = reader.getValue();
                        break;
                    }
                    case 129: {
                        this.paddingLeft = reader.getValue();
                        break;
                    }
                    case 130: {
                        this.paddingRight = reader.getValue();
                        break;
                    }
                    case 131: {
                        this.shadowStyle = reader.getValue();
                        break;
                    }
                    case 132: {
                        this.backgroundColor = reader.getValue();
                        break;
                    }
                    case 133: {
                        this.editable = parseBoolean(reader.getValue());
                        break;
                    }
                    case 134: {
                        this.wrap = WrapMode.parse(reader.getValue());
                        break;
                    }
                    case 135: {
                        this.wrapDynamicThreshold = reader.getValue();
                        break;
                    }
                    case 136: {
                        this.numberWrappedParagraphs = reader.getValue();
                        break;
                    }
                    case 137: {
                        this.wrapContour = parseBoolean(reader.getValue());
                        break;
                    }
                    case 138: {
                        this.wrapContourMode = TextWrapType.parse(reader.getValue());
                        break;
                    }
                    case 139: {
                        this.runThrough = BackgroundLayer.parse(reader.getValue());
                        break;
                    }
                    case 140: {
                        this.flowWithText = parseBoolean(reader.getValue());
                        break;
                    }
                    case 141: {
                        this.overflowBehavior = FrameOverflow.parse(reader.getValue());
                        break;
                    }
                    case 142: {
                        this.mirror = reader.getValue();
                        break;
                    }
                    case 143: {
                        this.clip = reader.getValue();
                        break;
                    }
                    case 144: {
                        // If the value parses to DEFAULT_WRAP_INFLUENCE, the field looks unset and
                        // the attribute will not be written back.
                        this.wrapInfluenceOnPosition = RecalcModeParser.parse(reader.getValue());
                        break;
                    }
                    case 145: {
                        this.writingMode = WritingModeEnum.parseWritingMode(reader.getValue());
                        break;
                    }
                    case 146: {
                        this.frameDisplayScrollbar = parseBoolean(reader.getValue());
                        break;
                    }
                    case 147: {
                        this.frameDisplayBorder = parseBoolean(reader.getValue());
                        break;
                    }
                    case 148: {
                        this.frameMarginHorizontal = reader.getValue();
                        break;
                    }
                    case 149: {
                        this.frameMarginVertical = reader.getValue();
                        break;
                    }
                    case 150: {
                        this.visibleAreaLeft = reader.getValue();
                        break;
                    }
                    case 151: {
                        this.visibleAreaTop = reader.getValue();
                        break;
                    }
                    case 152: {
                        this.visibleAreaWidth = reader.getValue();
                        break;
                    }
                    case 153: {
                        this.visibleAreaHeight = reader.getValue();
                        break;
                    }
                    case 154: {
                        // Masked to an unsigned 32-bit value, just like the other numeric cases.
                        this.oleDrawAspect = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 155: {
                        this.fill = FillType2.parse(reader.getValue());
                        break;
                    }
                    case 156: {
                        this.fillColor = reader.getValue();
                        break;
                    }
                    case 157: {
                        this.secondaryFillColor = reader.getValue();
                        break;
                    }
                    case 158: {
                        this.fillGradientName = reader.getValue();
                        break;
                    }
                    case 159: {
                        this.gradientStepCount = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 160: {
                        this.fillHatchName = reader.getValue();
                        break;
                    }
                    case 161: {
                        this.fillHatchSolid = parseBoolean(reader.getValue());
                        break;
                    }
                    case 162: {
                        this.fillImageName = reader.getValue();
                        break;
                    }
                    case 163: {
                        this.repeat = BackgroundRepeat.parse(reader.getValue());
                        break;
                    }
                    case 164: {
                        this.fillImageWidth = reader.getValue();
                        break;
                    }
                    case 165: {
                        this.fillImageHeight = reader.getValue();
                        break;
                    }
                    case 166: {
                        this.fillImageRefPointX = reader.getValue();
                        break;
                    }
                    case 167: {
                        this.fillImageRefPointY = reader.getValue();
                        break;
                    }
                    case 168: {
                        this.fillImageRefPoint = FillImageRefPoint.parse(reader.getValue());
                        break;
                    }
                    case 169: {
                        this.tileRepeatOffset = reader.getValue();
                        break;
                    }
                    case 170: {
                        this.opacity = reader.getValue();
                        break;
                    }
                    case 171: {
                        this.opacityName = reader.getValue();
                        break;
                    }
                    case 172: {
                        // FillRuleEnum uses parseFillRule and formatFillRule as its pair of names.
                        this.fillRule = FillRuleEnum.parseFillRule(reader.getValue());
                        break;
                    }
                    default: {
                        // This is the only place matched turns false, so the resolveName fallback
                        // runs only for names outside indices 3 to 172.
                        matched = false;
                        break;
                    }
                }
                // A hit moves on to the next attribute; otherwise the same value is tried under
                // the name from resolveName.
                if (matched) {
                    continue;
                }
                // Retry with the name resolved through the base class
                switch (ELEMENT_NAMES.indexOf(resolveName(reader))) {
                    // Each case repeats the matching case of the first switch, so a change to one
                    // must be mirrored in the other. There is no default branch, so a name that
                    // still does not match is dropped without error.
                    case 3: {
                        this.stroke = LineStyle.parse(reader.getValue());
                        break;
                    }
                    case 4: {
                        this.strokeDash = reader.getValue();
                        break;
                    }
                    case 5: {
                        this.strokeDashNames = reader.getValue();
                        break;
                    }
                    case 6: {
                        this.strokeWidth = reader.getValue();
                        break;
                    }
                    case 7: {
                        this.strokeColor = reader.getValue();
                        break;
                    }
                    case 8: {
                        this.markerStart = reader.getValue();
                        break;
                    }
                    case 9: {
                        this.markerEnd = reader.getValue();
                        break;
                    }
                    case 10: {
                        this.markerStartWidth = reader.getValue();
                        break;
                    }
                    case 11: {
                        this.markerEndWidth = reader.getValue();
                        break;
                    }
                    case 12: {
                        this.markerStartCenter = parseBoolean(reader.getValue());
                        break;
                    }
                    case 13: {
                        this.markerEndCenter = parseBoolean(reader.getValue());
                        break;
                    }
                    case 14: {
                        this.strokeOpacity = reader.getValue();
                        break;
                    }
                    case 15: {
                        this.strokeLineJoin = LineJoin.parse(reader.getValue());
                        break;
                    }
                    case 16: {
                        this.symbolColor = reader.getValue();
                        break;
                    }
                    case 17: {
                        this.animation = MotionType.fromKeyword(reader.getValue());
                        break;
                    }
                    case 18: {
                        this.animationDirection = Direction.fromKeyword(reader.getValue());
                        break;
                    }
                    case 19: {
                        this.animationStartInside = parseBoolean(reader.getValue());
                        break;
                    }
                    case 20: {
                        this.animationStopInside = parseBoolean(reader.getValue());
                        break;
                    }
                    case 21: {
                        // Same unsigned masking as the first pass, so the two lookups store
                        // identical values for the same text.
                        this.animationRepeat = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 22: {
                        // As in the first pass, the parsed delay is copied into the existing
                        // shadowPosition instance.
                        parseTimeSpan(reader.getValue()).copyTo(shadowPosition);
                        break;
                    }
                    case 23: {
                        this.animationSteps = reader.getValue();
                        break;
                    }
                    case 24: {
                        this.autoGrowWidth = parseBoolean(reader.getValue());
                        break;
                    }
                    case 25: {
                        this.autoGrowHeight = parseBoolean(reader.getValue());
                        break;
                    }
                    case 26: {
                        this.fitToSize = parseBoolean(reader.getValue());
                        break;
                    }
                    case 27: {
                        this.fitToContour = parseBoolean(reader.getValue());
                        break;
                    }
                    case 28: {
                        this.textareaVerticalAlign = VerticalAlignmentParser.parse(reader.getValue());
                        break;
                    }
                    case 29: {
                        this.textareaHorizontalAlign = AlignmentParser.parse(reader.getValue());
                        break;
                    }
                    case 30: {
                        this.wrapOption = TextWrap.parse(reader.getValue());
                        break;
                    }
                    case 31: {
                        this.colorMode = ColorMode.parse(reader.getValue());
                        break;
                    }
                    case 32: {
                        this.colorInversion = parseBoolean(reader.getValue());
                        break;
                    }
                    case 33: {
                        this.luminance = reader.getValue();
                        break;
                    }
                    case 34: {
                        this.contrast = reader.getValue();
                        break;
                    }
                    case 35: {
                        this.gamma = reader.getValue();
                        break;
                    }
                    case 36: {
                        this.red = reader.getValue();
                        break;
                    }
                    case 37: {
                        this.green = reader.getValue();
                        break;
                    }
                    case 38: {
                        this.blue = reader.getValue();
                        break;
                    }
                    case 39: {
                        this.imageOpacity = reader.getValue();
                        break;
                    }
                    case 40: {
                        this.shadow = VisibilityMode.parse(reader.getValue());
                        break;
                    }
                    case 41: {
                        this.shadowOffsetX = reader.getValue();
                        break;
                    }
                    case 42: {
                        this.shadowOffsetY = reader.getValue();
                        break;
                    }
                    case 43: {
                        this.shadowColor = reader.getValue();
                        break;
                    }
                    case 44: {
                        this.shadowOpacity = reader.getValue();
                        break;
                    }
                    case 45: {
                        this.startLineSpacingHorizontal = reader.getValue();
                        break;
                    }
                    case 46: {
                        this.startLineSpacingVertical = reader.getValue();
                        break;
                    }
                    case 47: {
                        this.endLineSpacingHorizontal = reader.getValue();
                        break;
                    }
                    case 48: {
                        this.endLineSpacingVertical = reader.getValue();
                        break;
                    }
                    case 49: {
                        this.lineDistance = reader.getValue();
                        break;
                    }
                    case 50: {
                        this.guideOverhang = reader.getValue();
                        break;
                    }
                    case 51: {
                        this.guideDistance = reader.getValue();
                        break;
                    }
                    case 52: {
                        this.startGuide = reader.getValue();
                        break;
                    }
                    case 53: {
                        this.endGuide = reader.getValue();
                        break;
                    }
                    case 54: {
                        this.placing = VerticalPosition.parse(reader.getValue());
                        break;
                    }
                    case 55: {
                        this.parallel = parseBoolean(reader.getValue());
                        break;
                    }
                    case 56: {
                        this.measureAlign = GutterPlacement.parse(reader.getValue());
                        break;
                    }
                    case 57: {
                        this.measureVerticalAlign = CaptionPosition.parse(reader.getValue());
                        break;
                    }
                    case 58: {
                        this.unit = LengthUnitParser.parse(reader.getValue());
                        break;
                    }
                    case 59: {
                        this.showUnit = parseBoolean(reader.getValue());
                        break;
                    }
                    case 60: {
                        this.decimalPlaces = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 61: {
                        this.captionType = ConnectorType.parse(reader.getValue());
                        break;
                    }
                    case 62: {
                        this.captionAngleType = ScaleMode.parse(reader.getValue());
                        break;
                    }
                    case 63: {
                        this.captionAngle = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 64: {
                        this.captionGap = reader.getValue();
                        break;
                    }
                    case 65: {
                        this.captionEscapeDirection = Orientation.parse(reader.getValue());
                        break;
                    }
                    case 66: {
                        this.captionEscape = reader.getValue();
                        break;
                    }
                    case 67: {
                        this.captionLineLength = reader.getValue();
                        break;
                    }
                    case 68: {
                        this.captionFitLineLength = parseBoolean(reader.getValue());
                        break;
                    }
                    case 69: {
                        this.horizontalSegments = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 70: {
                        this.verticalSegments = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 71: {
                        this.edgeRounding = reader.getValue();
                        break;
                    }
                    case 72: {
                        this.edgeRoundingMode = RenderQuality.parseQuality(reader.getValue());
                        break;
                    }
                    case 73: {
                        this.backScale = reader.getValue();
                        break;
                    }
                    case 74: {
                        this.depth = reader.getValue();
                        break;
                    }
                    case 75: {
                        this.backfaceCulling = ToggleState.parseState(reader.getValue());
                        break;
                    }
                    case 76: {
                        this.endAngle = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 77: {
                        this.closeFront = parseBoolean(reader.getValue());
                        break;
                    }
                    case 78: {
                        this.closeBack = parseBoolean(reader.getValue());
                        break;
                    }
                    case 79: {
                        this.lightingMode = DuplexMode.parse(reader.getValue());
                        break;
                    }
                    case 80: {
                        this.normalsKind = SurfaceMode.parse(reader.getValue());
                        break;
                    }
                    case 81: {
                        this.normalsDirection = InversionMode.parse(reader.getValue());
                        break;
                    }
                    case 82: {
                        this.textureGenerationModeX = ExtrusionShadeMode.parse(reader.getValue());
                        break;
                    }
                    case 83: {
                        this.textureGenerationModeY = ExtrusionProjectionMode.parse(reader.getValue());
                        break;
                    }
                    case 84: {
                        this.textureKind = ColorSourceMode.parse(reader.getValue());
                        break;
                    }
                    case 85: {
                        this.textureFilter = EnabledState.parse(reader.getValue());
                        break;
                    }
                    case 86: {
                        this.textureMode = TextureBlendMode.parse(reader.getValue());
                        break;
                    }
                    case 87: {
                        this.ambientColor = reader.getValue();
                        break;
                    }
                    case 88: {
                        this.emissiveColor = reader.getValue();
                        break;
                    }
                    case 89: {
                        this.specularColor = reader.getValue();
                        break;
                    }
                    case 90: {
                        this.diffuseColor = reader.getValue();
                        break;
                    }
                    case 91: {
                        this.shininess = reader.getValue();
                        break;
                    }
                    case 92: {
                        this.dr3dShadow = VisibilityMode3.parse(reader.getValue());
                        break;
                    }
                    case 93: {
                        this.width = reader.getValue();
                        break;
                    }
                    case 94: {
                        this.height = reader.getValue();
                        break;
                    }
                    case 95: {
                        this.relWidth = reader.getValue();
                        break;
                    }
                    case 96: {
                        this.relHeight = reader.getValue();
                        break;
                    }
                    case 97: {
                        this.minWidth = reader.getValue();
                        break;
                    }
                    case 98: {
                        this.minHeight = reader.getValue();
                        break;
                    }
                    case 99: {
                        this.maxHeight = reader.getValue();
                        break;
                    }
                    case 100: {
                        this.maxWidth = reader.getValue();
                        break;
                    }
                    case 101: {
                        this.marginLeft = reader.getValue();
                        break;
                    }
                    case 102: {
                        this.marginRight = reader.getValue();
                        break;
                    }
                    case 103: {
                        this.marginTop = reader.getValue();
                        break;
                    }
                    case 104: {
                        this.marginBottom = reader.getValue();
                        break;
                    }
                    case 105: {
                        this.margin = reader.getValue();
                        break;
                    }
                    case 106: {
                        this.printContent = parseBoolean(reader.getValue());
                        break;
                    }
                    case 107: {
                        this.protect = reader.getValue();
                        break;
                    }
                    case 108: {
                        this.horizontalPos = MarginPositionType.parse(reader.getValue());
                        break;
                    }
                    case 109: {
                        this.svgX = reader.getValue();
                        break;
                    }
                    case 110: {
                        this.horizontalRel = ScopeType.parse(reader.getValue());
                        break;
                    }
                    case 111: {
                        this.verticalPos = FloatingPosition.parse(reader.getValue());
                        break;
                    }
                    case 112: {
                        this.svgY = reader.getValue();
                        break;
                    }
                    case 113: {
                        this.verticalRel = AnchorType.parse(reader.getValue());
                        break;
                    }
                    case 114: {
                        this.anchorType = AnchorType2.parse(reader.getValue());
                        break;
                    }
                    case 115: {
                        this.anchorPageNumber = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 116: {
                        this.border = reader.getValue();
                        break;
                    }
                    case 117: {
                        this.borderTop = reader.getValue();
                        break;
                    }
                    case 118: {
                        this.borderBottom = reader.getValue();
                        break;
                    }
                    case 119: {
                        this.borderLeft = reader.getValue();
                        break;
                    }
                    case 120: {
                        this.borderRight = reader.getValue();
                        break;
                    }
                    case 121: {
                        this.borderLineWidth = reader.getValue();
                        break;
                    }
                    case 122: {
                        this.borderLineWidthTop = reader.getValue();
                        break;
                    }
                    case 123: {
                        this.borderLineWidthBottom = reader.getValue();
                        break;
                    }
                    case 124: {
                        this.borderLineWidthLeft = reader.getValue();
                        break;
                    }
                    case 125: {
                        this.borderLineWidthRight = reader.getValue();
                        break;
                    }
                    case 126: {
                        this.padding = reader.getValue();
                        break;
                    }
                    case 127: {
                        this.paddingTop = reader.getValue();
                        break;
                    }
                    case 128: {
                        this.paddingBottom = reader.getValue();
                        break;
                    }
                    case 129: {
                        this.paddingLeft = reader.getValue();
                        break;
                    }
                    case 130: {
                        this.paddingRight = reader.getValue();
                        break;
                    }
                    case 131: {
                        this.shadowStyle = reader.getValue();
                        break;
                    }
                    case 132: {
                        this.backgroundColor = reader.getValue();
                        break;
                    }
                    case 133: {
                        this.editable = parseBoolean(reader.getValue());
                        break;
                    }
                    case 134: {
                        this.wrap = WrapMode.parse(reader.getValue());
                        break;
                    }
                    case 135: {
                        this.wrapDynamicThreshold = reader.getValue();
                        break;
                    }
                    case 136: {
                        this.numberWrappedParagraphs = reader.getValue();
                        break;
                    }
                    case 137: {
                        this.wrapContour = parseBoolean(reader.getValue());
                        break;
                    }
                    case 138: {
                        this.wrapContourMode = TextWrapType.parse(reader.getValue());
                        break;
                    }
                    case 139: {
                        this.runThrough = BackgroundLayer.parse(reader.getValue());
                        break;
                    }
                    case 140: {
                        this.flowWithText = parseBoolean(reader.getValue());
                        break;
                    }
                    case 141: {
                        this.overflowBehavior = FrameOverflow.parse(reader.getValue());
                        break;
                    }
                    case 142: {
                        this.mirror = reader.getValue();
                        break;
                    }
                    case 143: {
                        this.clip = reader.getValue();
                        break;
                    }
                    case 144: {
                        this.wrapInfluenceOnPosition = RecalcModeParser.parse(reader.getValue());
                        break;
                    }
                    case 145: {
                        this.writingMode = WritingModeEnum.parseWritingMode(reader.getValue());
                        break;
                    }
                    case 146: {
                        this.frameDisplayScrollbar = parseBoolean(reader.getValue());
                        break;
                    }
                    case 147: {
                        this.frameDisplayBorder = parseBoolean(reader.getValue());
                        break;
                    }
                    case 148: {
                        this.frameMarginHorizontal = reader.getValue();
                        break;
                    }
                    case 149: {
                        this.frameMarginVertical = reader.getValue();
                        break;
                    }
                    case 150: {
                        this.visibleAreaLeft = reader.getValue();
                        break;
                    }
                    case 151: {
                        this.visibleAreaTop = reader.getValue();
                        break;
                    }
                    case 152: {
                        this.visibleAreaWidth = reader.getValue();
                        break;
                    }
                    case 153: {
                        this.visibleAreaHeight = reader.getValue();
                        break;
                    }
                    case 154: {
                        this.oleDrawAspect = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 155: {
                        this.fill = FillType2.parse(reader.getValue());
                        break;
                    }
                    case 156: {
                        this.fillColor = reader.getValue();
                        break;
                    }
                    case 157: {
                        this.secondaryFillColor = reader.getValue();
                        break;
                    }
                    case 158: {
                        this.fillGradientName = reader.getValue();
                        break;
                    }
                    case 159: {
                        this.gradientStepCount = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 160: {
                        this.fillHatchName = reader.getValue();
                        break;
                    }
                    case 161: {
                        this.fillHatchSolid = parseBoolean(reader.getValue());
                        break;
                    }
                    case 162: {
                        this.fillImageName = reader.getValue();
                        break;
                    }
                    case 163: {
                        this.repeat = BackgroundRepeat.parse(reader.getValue());
                        break;
                    }
                    case 164: {
                        this.fillImageWidth = reader.getValue();
                        break;
                    }
                    case 165: {
                        this.fillImageHeight = reader.getValue();
                        break;
                    }
                    case 166: {
                        this.fillImageRefPointX = reader.getValue();
                        break;
                    }
                    case 167: {
                        this.fillImageRefPointY = reader.getValue();
                        break;
                    }
                    case 168: {
                        this.fillImageRefPoint = FillImageRefPoint.parse(reader.getValue());
                        break;
                    }
                    case 169: {
                        this.tileRepeatOffset = reader.getValue();
                        break;
                    }
                    case 170: {
                        this.opacity = reader.getValue();
                        break;
                    }
                    case 171: {
                        this.opacityName = reader.getValue();
                        break;
                    }
                    case 172: {
                        this.fillRule = FillRuleEnum.parseFillRule(reader.getValue());
                        break;
                    }
                }
            }
        }
        // Returns the reader from its last attribute to the element node. parseContent's
        // isEmptyElement test and read loop then start from the element itself.
        reader.moveToElement();
    }

    /**
     * Returns the draw:fill-image-width text as read or set, or null if it is absent.
     */
    public final String getFillImageWidth() { return fillImageWidth; }

    /**
     * Returns the FillType2 code of draw:fill. 0 means the attribute was neither read nor set.
     */
    public final int getFill() { return fill; }

    /**
     * Null removes draw:opacity-name from the output; any other text is written unchanged.
     */
    public final void setOpacityName(String value) { opacityName = value; }

    /**
     * Code produced by VerticalAlignmentParser; 0 when unset.
     */
    public final int getTextareaVerticalAlign() { return textareaVerticalAlign; }

    /**
     * Raw svg:stroke-color text, or null.
     */
    public final String getStrokeColor() { return strokeColor; }

    /**
     * Takes a BackgroundRepeat code. 0 suppresses style:repeat on write, and other codes are
     * passed to BackgroundRepeat.format unchecked.
     */
    public final void setRepeat(int value) { repeat = value; }

    public final void setMarkerEndWidth(String value) { markerEndWidth = value; }

    public final String getMarkerStart() { return markerStart; }

    /**
     * Takes a FillImageRefPoint code. 0 omits draw:fill-image-ref-point.
     */
    public final void setFillImageRefPoint(int value) { fillImageRefPoint = value; }

    public final void setStrokeOpacity(String value) { strokeOpacity = value; }

    /**
     * TextWrap code of fo:wrap-option; 0 when absent.
     */
    public final int getWrapOption() { return wrapOption; }

    public final String getMarkerEnd() { return markerEnd; }

    public final void setImageOpacity(String value) { imageOpacity = value; }

    public final String getImageOpacity() { return imageOpacity; }

    public final void setShadowOpacity(String value) { shadowOpacity = value; }

    /**
     * VisibilityMode code of draw:shadow, not the dr3d:shadow value.
     */
    public final int getShadow() { return shadow; }

    /**
     * Stored as free text with no check; null omits style:protect.
     */
    public final void setProtect(String value) { protect = value; }

    public final String getFillImageHeight() { return fillImageHeight; }

    public final String getFillColor() { return fillColor; }

    /**
     * Puts every non-text attribute back to its unset marker and replaces both child lists with
     * new empty ones, discarding any children gathered so far. Text fields are not touched here;
     * on a fresh instance they start out null. The markers used here must match the comparisons in
     * writeContent, or default values would be written out as explicit attributes.
     */
    @Override
    protected void resetFields() {
        stroke = 0;
        // -1 is the tri-state unset value; a later parseBoolean result replaces it.
        markerStartCenter = -1;
        markerEndCenter = -1;
        strokeLineJoin = 0;
        animation = 0;
        animationDirection = 0;
        animationStartInside = -1;
        animationStopInside = -1;
        // Unsigned fields use 0xFFFFFFFFL as unset, the same constant writeContent compares
        // against.
        animationRepeat = 0xFFFFFFFFL;
        // Copied in rather than assigned. If shadowPosition were the LONG_ZERO object itself, a
        // later copyTo into shadowPosition would change the shared static and with it the unset
        // test.
        LONG_ZERO.copyTo(shadowPosition);
        autoGrowWidth = -1;
        autoGrowHeight = -1;
        fitToSize = -1;
        fitToContour = -1;
        textareaVerticalAlign = 0;
        textareaHorizontalAlign = 0;
        wrapOption = 0;
        colorMode = 0;
        colorInversion = -1;
        shadow = 0;
        placing = 0;
        parallel = -1;
        measureAlign = 0;
        measureVerticalAlign = 0;
        unit = 0;
        showUnit = -1;
        decimalPlaces = 0xFFFFFFFFL;
        captionType = 0;
        captionAngleType = 0;
        captionAngle = 0xFFFFFFFFL;
        captionEscapeDirection = 0;
        captionFitLineLength = -1;
        horizontalSegments = 0xFFFFFFFFL;
        verticalSegments = 0xFFFFFFFFL;
        edgeRoundingMode = 0;
        backfaceCulling = 0;
        endAngle = 0xFFFFFFFFL;
        closeFront = -1;
        closeBack = -1;
        lightingMode = 0;
        normalsKind = 0;
        normalsDirection = 0;
        textureGenerationModeX = 0;
        textureGenerationModeY = 0;
        textureKind = 0;
        textureFilter = 0;
        textureMode = 0;
        dr3dShadow = 0;
        printContent = -1;
        horizontalPos = 0;
        horizontalRel = 0;
        verticalPos = 0;
        verticalRel = 0;
        anchorType = 0;
        anchorPageNumber = 0xFFFFFFFFL;
        editable = -1;
        wrap = 0;
        wrapContour = -1;
        wrapContourMode = 0;
        runThrough = 0;
        flowWithText = -1;
        overflowBehavior = 0;
        // The only enum field whose unset value is not 0.
        wrapInfluenceOnPosition = DEFAULT_WRAP_INFLUENCE;
        writingMode = 0;
        frameDisplayScrollbar = -1;
        frameDisplayBorder = -1;
        oleDrawAspect = 0xFFFFFFFFL;
        fill = 0;
        gradientStepCount = 0xFFFFFFFFL;
        fillHatchSolid = -1;
        repeat = 0;
        fillImageRefPoint = 0;
        fillRule = 0;
        // The lists are created here and nowhere else in the class, so parseContent,
        // addStyleElement and addAnyElement all depend on this having run.
        childElements = new List<>();
        anyElements = new List<>();
    }

    /**
     * Tri-state: -1 omits draw:auto-grow-width, 1 writes "true" and any other value writes
     * "false".
     */
    public final void setAutoGrowWidth(byte value) { autoGrowWidth = value; }

    /**
     * LineStyle code; 0 omits draw:stroke.
     */
    public final void setStroke(int value) { stroke = value; }

    /**
     * Reads the attributes first. Unless the element is empty, it then consumes nodes until the
     * end tag whose local name matches the start tag's. Only Element nodes are acted on, so text,
     * comments and whitespace in the body are skipped. Children are dispatched by local name, so a
     * prefixed style:columns lands in case 2. For example, a body holding style:columns followed
     * by an unknown element yields one ColumnsElement in childElements and one ChildElement in
     * anyElements.
     */
    @Override
    protected void parseContent(XmlReader xmlReader) {
        // Saved before readAttributes moves the reader onto attributes, so the loop can later
        // recognise this element's own end tag.
        String graphicPropertiesTag = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // An empty element has no body, so reading further here would step into the parent's
        // content.
        if (!xmlReader.isEmptyElement()) {
            // Stops when read returns false or at an EndElement with the saved local name. Only
            // local names are compared, so the end tag's prefix is not checked.
            while (xmlReader.read() && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xmlReader.getLocalName(), graphicPropertiesTag))) {
                if (xmlReader.getNodeType() == XmlNodeKind.Element) {
                    String elementName = xmlReader.getLocalName();
                    // Lookup by local name uses the same table as the attributes, but only indices
                    // 0 to 2 are handled. A local name never contains a colon, so it cannot match
                    // an attribute entry.
                    switch (ELEMENT_NAMES.indexOf(elementName)) {
                        case 0: {
                            // The ListStyle constructor starts reading at the child's start tag.
                            ListStyle listStyle = new ListStyle(xmlReader);
                            childElements.addItem(new AnimationChildNode("list-style", listStyle));
                            break;
                        }
                        case 1: {
                            BackgroundImageStyle backgroundImageStyle = new BackgroundImageStyle(xmlReader);
                            childElements.addItem(new AnimationChildNode("background-image", backgroundImageStyle));
                            break;
                        }
                        case 2: {
                            ColumnsElement columnsElement = new ColumnsElement(xmlReader);
                            childElements.addItem(new AnimationChildNode("columns", columnsElement));
                            break;
                        }
                        default: {
                            // Unrecognised children are kept rather than dropped, so writeContent
                            // can emit them after the typed children.
                            ChildElement childElement = new ChildElement(xmlReader);
                            anyElements.addItem(childElement);
                        }
                    }
                }
            }
        }
    }

    /**
     * Null omits draw:stroke-dash.
     */
    public final void setStrokeDash(String value) { strokeDash = value; }

    /**
     * Writes this object as one element named nodeName in namespace ns. It emits every attribute
     * whose field differs from its unset marker, in ELEMENT_NAMES order, then the typed children
     * in list order, then the unknown children, then the end tag. Text fields go out verbatim and
     * enum codes through the format method of the class that parsed them. Tri-states become "true"
     * for 1 and "false" otherwise, and unsigned fields use NameValidator.toString. For example, if
     * only fill holds a nonzero code and fillColor is set, the output is a start tag with
     * draw:fill and draw:fill-color, followed directly by the end tag.
     */
    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String nodeName) {
        writer.writeStartElement(ns, nodeName, null);
        // 0 is the unset code, so a stroke value whose code is 0 is never written.
        if (stroke != 0) {
            writer.writeUriAttribute("draw:stroke", LineStyle.format(stroke));
        }
        if (strokeDash != null) {
            writer.writeUriAttribute("draw:stroke-dash", strokeDash);
        }
        if (strokeDashNames != null) {
            writer.writeUriAttribute("draw:stroke-dash-names", strokeDashNames);
        }
        if (strokeWidth != null) {
            writer.writeUriAttribute("svg:stroke-width", strokeWidth);
        }
        if (strokeColor != null) {
            writer.writeUriAttribute("svg:stroke-color", strokeColor);
        }
        if (markerStart != null) {
            writer.writeUriAttribute("draw:marker-start", markerStart);
        }
        if (markerEnd != null) {
            writer.writeUriAttribute("draw:marker-end", markerEnd);
        }
        if (markerStartWidth != null) {
            writer.writeUriAttribute("draw:marker-start-width", markerStartWidth);
        }
        if (markerEndWidth != null) {
            writer.writeUriAttribute("draw:marker-end-width", markerEndWidth);
        }
        // -1 means unset. 1 writes "true", and any other stored byte, such as 0, writes "false".
        if (markerStartCenter != -1) {
            writer.writeUriAttribute("draw:marker-start-center", (markerStartCenter == 1) ? "true" : "false");
        }
        if (markerEndCenter != -1) {
            writer.writeUriAttribute("draw:marker-end-center", (markerEndCenter == 1) ? "true" : "false");
        }
        if (strokeOpacity != null) {
            writer.writeUriAttribute("svg:stroke-opacity", strokeOpacity);
        }
        if (strokeLineJoin != 0) {
            writer.writeUriAttribute("draw:stroke-linejoin", LineJoin.format(strokeLineJoin));
        }
        if (symbolColor != null) {
            writer.writeUriAttribute("draw:symbol-color", symbolColor);
        }
        if (animation != 0) {
            writer.writeUriAttribute("text:animation", MotionType.toKeyword(animation));
        }
        if (animationDirection != 0) {
            writer.writeUriAttribute("text:animation-direction", Direction.toKeyword(animationDirection));
        }
        if (animationStartInside != -1) {
            writer.writeUriAttribute("text:animation-start-inside", (animationStartInside == 1) ? "true" : "false");
        }
        if (animationStopInside != -1) {
            writer.writeUriAttribute("text:animation-stop-inside", (animationStopInside == 1) ? "true" : "false");
        }
        // Only the marker 0xFFFFFFFFL suppresses the attribute; 0 is written.
        if (animationRepeat != 0xFFFFFFFFL) {
            writer.writeUriAttribute("text:animation-repeat", NameValidator.toString(animationRepeat));
        }
        // The delay is compared with LONG_ZERO, so a zero delay is treated as unset and omitted.
        // formatDuration receives the result of copy() rather than the field itself.
        if (TimeSpan.notEqual(shadowPosition, LONG_ZERO)) {
            writer.writeUriAttribute("text:animation-delay", formatDuration(shadowPosition.copy()));
        }
        if (animationSteps != null) {
            writer.writeUriAttribute("text:animation-steps", animationSteps);
        }
        if (autoGrowWidth != -1) {
            writer.writeUriAttribute("draw:auto-grow-width", (autoGrowWidth == 1) ? "true" : "false");
        }
        if (autoGrowHeight != -1) {
            writer.writeUriAttribute("draw:auto-grow-height", (autoGrowHeight == 1) ? "true" : "false");
        }
        if (fitToSize != -1) {
            writer.writeUriAttribute("draw:fit-to-size", (fitToSize == 1) ? "true" : "false");
        }
        if (fitToContour != -1) {
            writer.writeUriAttribute("draw:fit-to-contour", (fitToContour == 1) ? "true" : "false");
        }
        if (textareaVerticalAlign != 0) {
            writer.writeUriAttribute("draw:textarea-vertical-align", VerticalAlignmentParser.format(textareaVerticalAlign));
        }
        if (textareaHorizontalAlign != 0) {
            writer.writeUriAttribute("draw:textarea-horizontal-align", AlignmentParser.format(textareaHorizontalAlign));
        }
        if (wrapOption != 0) {
            writer.writeUriAttribute("fo:wrap-option", TextWrap.format(wrapOption));
        }
        if (colorMode != 0) {
            writer.writeUriAttribute("draw:color-mode", ColorMode.format(colorMode));
        }
        if (colorInversion != -1) {
            writer.writeUriAttribute("draw:color-inversion", (colorInversion == 1) ? "true" : "false");
        }
        if (luminance != null) {
            writer.writeUriAttribute("draw:luminance", luminance);
        }
        if (contrast != null) {
            writer.writeUriAttribute("draw:contrast", contrast);
        }
        if (gamma != null) {
            writer.writeUriAttribute("draw:gamma", gamma);
        }
        if (red != null) {
            writer.writeUriAttribute("draw:red", red);
        }
        if (green != null) {
            writer.writeUriAttribute("draw:green", green);
        }
        if (blue != null) {
            writer.writeUriAttribute("draw:blue", blue);
        }
        if (imageOpacity != null) {
            writer.writeUriAttribute("draw:image-opacity", imageOpacity);
        }
        // Writes the int shadow code; style:shadow text from shadowStyle is written separately
        // further down.
        if (shadow != 0) {
            writer.writeUriAttribute("draw:shadow", VisibilityMode.format(shadow));
        }
        if (shadowOffsetX != null) {
            writer.writeUriAttribute("draw:shadow-offset-x", shadowOffsetX);
        }
        if (shadowOffsetY != null) {
            writer.writeUriAttribute("draw:shadow-offset-y", shadowOffsetY);
        }
        if (shadowColor != null) {
            writer.writeUriAttribute("draw:shadow-color", shadowColor);
        }
        if (shadowOpacity != null) {
            writer.writeUriAttribute("draw:shadow-opacity", shadowOpacity);
        }
        if (startLineSpacingHorizontal != null) {
            writer.writeUriAttribute("draw:start-line-spacing-horizontal", startLineSpacingHorizontal);
        }
        if (startLineSpacingVertical != null) {
            writer.writeUriAttribute("draw:start-line-spacing-vertical", startLineSpacingVertical);
        }
        if (endLineSpacingHorizontal != null) {
            writer.writeUriAttribute("draw:end-line-spacing-horizontal", endLineSpacingHorizontal);
        }
        if (endLineSpacingVertical != null) {
            writer.writeUriAttribute("draw:end-line-spacing-vertical", endLineSpacingVertical);
        }
        if (lineDistance != null) {
            writer.writeUriAttribute("draw:line-distance", lineDistance);
        }
        if (guideOverhang != null) {
            writer.writeUriAttribute("draw:guide-overhang", guideOverhang);
        }
        if (guideDistance != null) {
            writer.writeUriAttribute("draw:guide-distance", guideDistance);
        }
        if (startGuide != null) {
            writer.writeUriAttribute("draw:start-guide", startGuide);
        }
        if (endGuide != null) {
            writer.writeUriAttribute("draw:end-guide", endGuide);
        }
        if (placing != 0) {
            writer.writeUriAttribute("draw:placing", VerticalPosition.format(placing));
        }
        if (parallel != -1) {
            writer.writeUriAttribute("draw:parallel", (parallel == 1) ? "true" : "false");
        }
        if (measureAlign != 0) {
            writer.writeUriAttribute("draw:measure-align", GutterPlacement.format(measureAlign));
        }
        if (measureVerticalAlign != 0) {
            writer.writeUriAttribute("draw:measure-vertical-align", CaptionPosition.format(measureVerticalAlign));
        }
        if (unit != 0) {
            writer.writeUriAttribute("draw:unit", LengthUnitParser.format(unit));
        }
        if (showUnit != -1) {
            writer.writeUriAttribute("draw:show-unit", (showUnit == 1) ? "true" : "false");
        }
        // A stored 0 is written out as is; only 4294967295 is suppressed.
        if (decimalPlaces != 0xFFFFFFFFL) {
            writer.writeUriAttribute("draw:decimal-places", NameValidator.toString(decimalPlaces));
        }
        if (captionType != 0) {
            writer.writeUriAttribute("draw:caption-type", ConnectorType.format(captionType));
        }
        if (captionAngleType != 0) {
            writer.writeUriAttribute("draw:caption-angle-type", ScaleMode.format(captionAngleType));
        }
        if (captionAngle != 0xFFFFFFFFL) {
            writer.writeUriAttribute("draw:caption-angle", NameValidator.toString(captionAngle));
        }
        if (captionGap != null) {
            writer.writeUriAttribute("draw:caption-gap", captionGap);
        }
        if (captionEscapeDirection != 0) {
            writer.writeUriAttribute("draw:caption-escape-direction", Orientation.format(captionEscapeDirection));
        }
        if (captionEscape != null) {
            writer.writeUriAttribute("draw:caption-escape", captionEscape);
        }
        if (captionLineLength != null) {
            writer.writeUriAttribute("draw:caption-line-length", captionLineLength);
        }
        if (captionFitLineLength != -1) {
            writer.writeUriAttribute("draw:caption-fit-line-length", (captionFitLineLength == 1) ? "true" : "false");
        }
        if (horizontalSegments != 0xFFFFFFFFL) {
            writer.writeUriAttribute("dr3d:horizontal-segments", NameValidator.toString(horizontalSegments));
        }
        if (verticalSegments != 0xFFFFFFFFL) {
            writer.writeUriAttribute("dr3d:vertical-segments", NameValidator.toString(verticalSegments));
        }
        if (edgeRounding != null) {
            writer.writeUriAttribute("dr3d:edge-rounding", edgeRounding);
        }
        if (edgeRoundingMode != 0) {
            writer.writeUriAttribute("dr3d:edge-rounding-mode", RenderQuality.formatQuality(edgeRoundingMode));
        }
        if (backScale != null) {
            writer.writeUriAttribute("dr3d:back-scale", backScale);
        }
        if (depth != null) {
            writer.writeUriAttribute("dr3d:depth", depth);
        }
        if (backfaceCulling != 0) {
            writer.writeUriAttribute("dr3d:backface-culling", ToggleState.formatState(backfaceCulling));
        }
        if (endAngle != 0xFFFFFFFFL) {
            writer.writeUriAttribute("dr3d:end-angle", NameValidator.toString(endAngle));
        }
        if (closeFront != -1) {
            writer.writeUriAttribute("dr3d:close-front", (closeFront == 1) ? "true" : "false");
        }
        if (closeBack != -1) {
            writer.writeUriAttribute("dr3d:close-back", (closeBack == 1) ? "true" : "false");
        }
        if (lightingMode != 0) {
            writer.writeUriAttribute("dr3d:lighting-mode", DuplexMode.format(lightingMode));
        }
        if (normalsKind != 0) {
            writer.writeUriAttribute("dr3d:normals-kind", SurfaceMode.format(normalsKind));
        }
        if (normalsDirection != 0) {
            writer.writeUriAttribute("dr3d:normals-direction", InversionMode.format(normalsDirection));
        }
        if (textureGenerationModeX != 0) {
            writer.writeUriAttribute("dr3d:texture-generation-mode-x", ExtrusionShadeMode.format(textureGenerationModeX));
        }
        if (textureGenerationModeY != 0) {
            writer.writeUriAttribute("dr3d:texture-generation-mode-y", ExtrusionProjectionMode.format(textureGenerationModeY));
        }
        if (textureKind != 0) {
            writer.writeUriAttribute("dr3d:texture-kind", ColorSourceMode.format(textureKind));
        }
        if (textureFilter != 0) {
            writer.writeUriAttribute("dr3d:texture-filter", EnabledState.format(textureFilter));
        }
        if (textureMode != 0) {
            writer.writeUriAttribute("dr3d:texture-mode", TextureBlendMode.format(textureMode));
        }
        if (ambientColor != null) {
            writer.writeUriAttribute("dr3d:ambient-color", ambientColor);
        }
        if (emissiveColor != null) {
            writer.writeUriAttribute("dr3d:emissive-color", emissiveColor);
        }
        if (specularColor != null) {
            writer.writeUriAttribute("dr3d:specular-color", specularColor);
        }
        if (diffuseColor != null) {
            writer.writeUriAttribute("dr3d:diffuse-color", diffuseColor);
        }
        if (shininess != null) {
            writer.writeUriAttribute("dr3d:shininess", shininess);
        }
        // Uses VisibilityMode3.format, matching the parser used for dr3d:shadow.
        if (dr3dShadow != 0) {
            writer.writeUriAttribute("dr3d:shadow", VisibilityMode3.format(dr3dShadow));
        }
        if (width != null) {
            writer.writeUriAttribute("svg:width", width);
        }
        if (height != null) {
            writer.writeUriAttribute("svg:height", height);
        }
        if (relWidth != null) {
            writer.writeUriAttribute("style:rel-width", relWidth);
        }
        if (relHeight != null) {
            writer.writeUriAttribute("style:rel-height", relHeight);
        }
        if (minWidth != null) {
            writer.writeUriAttribute("fo:min-width", minWidth);
        }
        if (minHeight != null) {
            writer.writeUriAttribute("fo:min-height", minHeight);
        }
        if (maxHeight != null) {
            writer.writeUriAttribute("fo:max-height", maxHeight);
        }
        if (maxWidth != null) {
            writer.writeUriAttribute("fo:max-width", maxWidth);
        }
        if (marginLeft != null) {
            writer.writeUriAttribute("fo:margin-left", marginLeft);
        }
        if (marginRight != null) {
            writer.writeUriAttribute("fo:margin-right", marginRight);
        }
        if (marginTop != null) {
            writer.writeUriAttribute("fo:margin-top", marginTop);
        }
        if (marginBottom != null) {
            writer.writeUriAttribute("fo:margin-bottom", marginBottom);
        }
        if (margin != null) {
            writer.writeUriAttribute("fo:margin", margin);
        }
        // printContent follows the same tri-state rule as the other byte fields.
        if (printContent != -1) {
            writer.writeUriAttribute("style:print-content", (printContent == 1) ? "true" : "false");
        }
        if (protect != null) {
            writer.writeUriAttribute("style:protect", protect);
        }
        if (horizontalPos != 0) {
            writer.writeUriAttribute("style:horizontal-pos", MarginPositionType.format(horizontalPos));
        }
        if (svgX != null) {
            writer.writeUriAttribute("svg:x", svgX);
        }
        if (horizontalRel != 0) {
            writer.writeUriAttribute("style:horizontal-rel", ScopeType.format(horizontalRel));
        }
        if (verticalPos != 0) {
            writer.writeUriAttribute("style:vertical-pos", FloatingPosition.format(verticalPos));
        }
        if (svgY != null) {
            writer.writeUriAttribute("svg:y", svgY);
        }
        if (verticalRel != 0) {
            writer.writeUriAttribute("style:vertical-rel", AnchorType.format(verticalRel));
        }
        if (anchorType != 0) {
            writer.writeUriAttribute("text:anchor-type", AnchorType2.format(anchorType));
        }
        if (anchorPageNumber != 0xFFFFFFFFL) {
            writer.writeUriAttribute("text:anchor-page-number", NameValidator.toString(anchorPageNumber));
        }
        if (border != null) {
            writer.writeUriAttribute("fo:border", border);
        }
        if (borderTop != null) {
            writer.writeUriAttribute("fo:border-top", borderTop);
        }
        if (borderBottom != null) {
            writer.writeUriAttribute("fo:border-bottom", borderBottom);
        }
        if (borderLeft != null) {
            writer.writeUriAttribute("fo:border-left", borderLeft);
        }
        if (borderRight != null) {
            writer.writeUriAttribute("fo:border-right", borderRight);
        }
        if (borderLineWidth != null) {
            writer.writeUriAttribute("style:border-line-width", borderLineWidth);
        }
        if (borderLineWidthTop != null) {
            writer.writeUriAttribute("style:border-line-width-top", borderLineWidthTop);
        }
        if (borderLineWidthBottom != null) {
            writer.writeUriAttribute("style:border-line-width-bottom", borderLineWidthBottom);
        }
        if (borderLineWidthLeft != null) {
            writer.writeUriAttribute("style:border-line-width-left", borderLineWidthLeft);
        }
        if (borderLineWidthRight != null) {
            writer.writeUriAttribute("style:border-line-width-right", borderLineWidthRight);
        }
        if (padding != null) {
            writer.writeUriAttribute("fo:padding", padding);
        }
        if (paddingTop != null) {
            writer.writeUriAttribute("fo:padding-top", paddingTop);
        }
        if (paddingBottom != null) {
            writer.writeUriAttribute("fo:padding-bottom", paddingBottom);
        }
        if (paddingLeft != null) {
            writer.writeUriAttribute("fo:padding-left", paddingLeft);
        }
        if (paddingRight != null) {
            writer.writeUriAttribute("fo:padding-right", paddingRight);
        }
        if (shadowStyle != null) {
            writer.writeUriAttribute("style:shadow", shadowStyle);
        }
        if (backgroundColor != null) {
            writer.writeUriAttribute("fo:background-color", backgroundColor);
        }
        if (editable != -1) {
            writer.writeUriAttribute("style:editable", (editable == 1) ? "true" : "false");
        }
        if (wrap != 0) {
            writer.writeUriAttribute("style:wrap", WrapMode.format(wrap));
        }
        if (wrapDynamicThreshold != null) {
            writer.writeUriAttribute("style:wrap-dynamic-threshold", wrapDynamicThreshold);
        }
        if (numberWrappedParagraphs != null) {
            writer.writeUriAttribute("style:number-wrapped-paragraphs", numberWrappedParagraphs);
        }
        if (wrapContour != -1) {
            writer.writeUriAttribute("style:wrap-contour", (wrapContour == 1) ? "true" : "false");
        }
        if (wrapContourMode != 0) {
            writer.writeUriAttribute("style:wrap-contour-mode", TextWrapType.format(wrapContourMode));
        }
        if (runThrough != 0) {
            writer.writeUriAttribute("style:run-through", BackgroundLayer.format(runThrough));
        }
        if (flowWithText != -1) {
            writer.writeUriAttribute("style:flow-with-text", (flowWithText == 1) ? "true" : "false");
        }
        if (overflowBehavior != 0) {
            writer.writeUriAttribute("style:overflow-behavior", FrameOverflow.format(overflowBehavior));
        }
        if (mirror != null) {
            writer.writeUriAttribute("style:mirror", mirror);
        }
        if (clip != null) {
            writer.writeUriAttribute("fo:clip", clip);
        }
        // Compared with DEFAULT_WRAP_INFLUENCE instead of 0, which matches the value resetFields
        // assigns.
        if (wrapInfluenceOnPosition != DEFAULT_WRAP_INFLUENCE) {
            writer.writeUriAttribute("draw:wrap-influence-on-position", RecalcModeParser.format(wrapInfluenceOnPosition));
        }
        if (writingMode != 0) {
            writer.writeUriAttribute("style:writing-mode", WritingModeEnum.formatWritingMode(writingMode));
        }
        if (frameDisplayScrollbar != -1) {
            writer.writeUriAttribute("draw:frame-display-scrollbar", (frameDisplayScrollbar == 1) ? "true" : "false");
        }
        if (frameDisplayBorder != -1) {
            writer.writeUriAttribute("draw:frame-display-border", (frameDisplayBorder == 1) ? "true" : "false");
        }
        if (frameMarginHorizontal != null) {
            writer.writeUriAttribute("draw:frame-margin-horizontal", frameMarginHorizontal);
        }
        if (frameMarginVertical != null) {
            writer.writeUriAttribute("draw:frame-margin-vertical", frameMarginVertical);
        }
        if (visibleAreaLeft != null) {
            writer.writeUriAttribute("draw:visible-area-left", visibleAreaLeft);
        }
        if (visibleAreaTop != null) {
            writer.writeUriAttribute("draw:visible-area-top", visibleAreaTop);
        }
        if (visibleAreaWidth != null) {
            writer.writeUriAttribute("draw:visible-area-width", visibleAreaWidth);
        }
        if (visibleAreaHeight != null) {
            writer.writeUriAttribute("draw:visible-area-height", visibleAreaHeight);
        }
        if (oleDrawAspect != 0xFFFFFFFFL) {
            writer.writeUriAttribute("draw:ole-draw-aspect", NameValidator.toString(oleDrawAspect));
        }
        // The fill group from here on follows the table order from draw:fill to svg:fill-rule.
        if (fill != 0) {
            writer.writeUriAttribute("draw:fill", FillType2.format(fill));
        }
        if (fillColor != null) {
            writer.writeUriAttribute("draw:fill-color", fillColor);
        }
        if (secondaryFillColor != null) {
            writer.writeUriAttribute("draw:secondary-fill-color", secondaryFillColor);
        }
        if (fillGradientName != null) {
            writer.writeUriAttribute("draw:fill-gradient-name", fillGradientName);
        }
        if (gradientStepCount != 0xFFFFFFFFL) {
            writer.writeUriAttribute("draw:gradient-step-count", NameValidator.toString(gradientStepCount));
        }
        if (fillHatchName != null) {
            writer.writeUriAttribute("draw:fill-hatch-name", fillHatchName);
        }
        if (fillHatchSolid != -1) {
            writer.writeUriAttribute("draw:fill-hatch-solid", (fillHatchSolid == 1) ? "true" : "false");
        }
        if (fillImageName != null) {
            writer.writeUriAttribute("draw:fill-image-name", fillImageName);
        }
        if (repeat != 0) {
            writer.writeUriAttribute("style:repeat", BackgroundRepeat.format(repeat));
        }
        if (fillImageWidth != null) {
            writer.writeUriAttribute("draw:fill-image-width", fillImageWidth);
        }
        if (fillImageHeight != null) {
            writer.writeUriAttribute("draw:fill-image-height", fillImageHeight);
        }
        if (fillImageRefPointX != null) {
            writer.writeUriAttribute("draw:fill-image-ref-point-x", fillImageRefPointX);
        }
        if (fillImageRefPointY != null) {
            writer.writeUriAttribute("draw:fill-image-ref-point-y", fillImageRefPointY);
        }
        if (fillImageRefPoint != 0) {
            writer.writeUriAttribute("draw:fill-image-ref-point", FillImageRefPoint.format(fillImageRefPoint));
        }
        if (tileRepeatOffset != null) {
            writer.writeUriAttribute("draw:tile-repeat-offset", tileRepeatOffset);
        }
        if (opacity != null) {
            writer.writeUriAttribute("draw:opacity", opacity);
        }
        if (opacityName != null) {
            writer.writeUriAttribute("draw:opacity-name", opacityName);
        }
        if (fillRule != 0) {
            writer.writeUriAttribute("svg:fill-rule", FillRuleEnum.formatFillRule(fillRule));
        }
        // Typed children are written after all attributes and before any unknown children, so
        // their position relative to unknown siblings in the input is not kept.
        List.Enumerator<AnimationChildNode> enumerator = childElements.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode nv = enumerator.next();
                // The switch uses the stored name, and the cast must match the class created for
                // that index in parseContent and addStyleElement. A wrapper built under one of
                // these names with a different value type would throw ClassCastException.
                switch (ELEMENT_NAMES.indexOf(nv.getName())) {
                    // list-style is written with the namespace argument "text"; background-image
                    // and columns use "style".
                    case 0: {
                        ((ListStyle) nv.getValue()).writeContent("text", writer, nv.getName());
                        break;
                    }
                    case 1: {
                        ((BackgroundImageStyle) nv.getValue()).writeContent("style", writer, nv.getName());
                        break;
                    }
                    case 2: {
                        ((ColumnsElement) nv.getValue()).writeContent("style", writer, nv.getName());
                        break;
                    }
                }
            }
        } finally {
            // The enumerator is disposed only if it implements IDisposable. Doing this in finally
            // means it happens even when a child's writeContent throws.
            if (TypeCheck.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        // Iterated after the typed children with the same dispose pattern.
        List.Enumerator<ChildElement> anyEnumerator = anyElements.iterator();
        try {
            while (anyEnumerator.hasNext()) {
                // Unknown children are written in the order they were read.
                anyEnumerator.next().writeContent("", writer, "");
            }
        } finally {
            if (TypeCheck.is(anyEnumerator, IDisposable.class)) {
                anyEnumerator.dispose();
            }
        }
        // Closes the element opened at the start; every write above falls inside it.
        writer.writeEndElement();
    }

    /**
     * Raw fo:margin-top text, independent of the shorthand in margin.
     */
    public final String getMarginTop() { return marginTop; }

    /**
     * Null omits draw:fill-color; the text is not checked as a color.
     */
    public final void setFillColor(String value) { fillColor = value; }

    public final String getMarkerStartWidth() { return markerStartWidth; }

    public final void setShadowOffsetX(String value) { shadowOffsetX = value; }

    public final String getFillGradientName() { return fillGradientName; }

    /**
     * Raw draw:shadow-offset-x text, or null.
     */
    public final String getShadowOffsetX() { return shadowOffsetX; }

    /**
     * Null omits fo:padding-top; the fo:padding shorthand is a separate field.
     */
    public final void setPaddingTop(String value) { paddingTop = value; }

    public final String getFillHatchName() { return fillHatchName; }

    public final String getShadowOffsetY() { return shadowOffsetY; }

    public final void setPaddingBottom(String value) { paddingBottom = value; }

    /**
     * Does nothing, so this class performs no step after construction.
     */
    @Override
    protected void onConstructed() {
    }

    /**
     * Tri-state for style:editable: -1 omits it, 1 writes "true" and anything else writes "false".
     */
    public final void setEditable(byte value) { editable = value; }

    /**
     * Takes an AlignmentParser code; 0 omits draw:textarea-horizontal-align.
     */
    public final void setTextareaHorizontalAlign(int value) { textareaHorizontalAlign = value; }

    public final void setStrokeColor(String value) { strokeColor = value; }

    public final String getMarkerEndWidth() { return markerEndWidth; }

    public final void setShadowOffsetY(String value) { shadowOffsetY = value; }

    /**
     * Builds three callback objects bound to this instance. strictElementFactory.create forwards
     * to addStyleElement, anyElementAppender.visit forwards to addAnyElement, and
     * anyElementFactory only reports its identifier. Each getDelegateId returns a fixed identifier
     * string for its operation. Because two of the callbacks call the private add methods, they
     * also need the lists that resetFields creates.
     */
    @Override
    protected void initDelegates() {
        strictElementFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(final String nodeName) {
                // Throws for any name other than the three child names, and appends on success.
                return addStyleElement(nodeName);
            }

            @Override
            public String getDelegateId() {
                // Constant identifier text; it plays no part in parsing or writing within this
                // class.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleGraphicPropertiesContentElementData.AddStrictElementInternal(System.String)";
            }
        };
        anyElementFactory = new AnyElement.AnyElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleGraphicPropertiesContentElementData.AddAnyElementInternal()";
            }
        };
        anyElementAppender = new ChildElement.ChildVisitor() {
            @Override
            public void visit(final ChildElement child) {
                // Appends to whichever anyElements list exists now, so a later resetFields
                // replaces the list and this child is no longer held.
                addAnyElement(child);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleGraphicPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
            }
        };
    }

    /**
     * Tri-state for draw:auto-grow-height, with the same -1 and 1 meanings as setAutoGrowWidth.
     */
    public final void setAutoGrowHeight(byte value) { autoGrowHeight = value; }

    /**
     * Takes a VerticalAlignmentParser code; 0 omits the attribute.
     */
    public final void setTextareaVerticalAlign(int value) { textareaVerticalAlign = value; }

    public final void setStrokeWidth(String value) { strokeWidth = value; }

    public final String getMarginBottom() { return marginBottom; }

    /**
     * Null omits draw:fill-gradient-name.
     */
    public final void setFillGradientName(String value) { fillGradientName = value; }

    /**
     * LineStyle code of draw:stroke; 0 means unset.
     */
    public final int getStroke() { return stroke; }

    /**
     * Takes a TextWrap code; 0 omits fo:wrap-option.
     */
    public final void setWrapOption(int value) { wrapOption = value; }

    public final void setMarkerStart(String value) { markerStart = value; }

    /**
     * FillImageRefPoint code; 0 when absent.
     */
    public final int getFillImageRefPoint() { return fillImageRefPoint; }

    public final String getStrokeOpacity() { return strokeOpacity; }

    public final void setShadowColor(String value) { shadowColor = value; }

    public final String getPaddingTop() { return paddingTop; }

    public final void setFillImageName(String value) { fillImageName = value; }

    public final String getStrokeDash() { return strokeDash; }

    /**
     * Takes a VisibilityMode code for draw:shadow; 0 omits it.
     */
    public final void setShadow(int value) { shadow = value; }

    public final void setMarkerEnd(String value) { markerEnd = value; }

    public final String getFillImageName() { return fillImageName; }

    /**
     * BackgroundRepeat code of style:repeat; 0 when absent.
     */
    public final int getRepeat() { return repeat; }

    /**
     * Raw draw:opacity text, or null.
     */
    public final String getOpacity() { return opacity; }

    public final String getPaddingBottom() { return paddingBottom; }

    public final void setFillImageWidth(String value) { fillImageWidth = value; }

    public final String getPaddingLeft() { return paddingLeft; }

    public final void setFillImageHeight(String value) { fillImageHeight = value; }

    public final String getShadowColor() { return shadowColor; }

    public final void setPaddingLeft(String value) { paddingLeft = value; }

    public final String getPaddingRight() { return paddingRight; }

    public final void setFillImageRefPointX(String value) { fillImageRefPointX = value; }

    public final String getFillImageRefPointX() { return fillImageRefPointX; }

    public final String getShadowOpacity() { return shadowOpacity; }

    public final void setPaddingRight(String value) { paddingRight = value; }

    /**
     * Raw style:mirror text; it is kept as a string, not parsed into a code.
     */
    public final String getMirror() {
        return mirror;
    }

    public final void setFillImageRefPointY(String value) { fillImageRefPointY = value; }

    /**
     * LineJoin code of draw:stroke-linejoin; 0 when absent.
     */
    public final int getStrokeLineJoin() { return strokeLineJoin; }

    public final String getMarginLeft() {
        return marginLeft;
    }

    /**
     * Null omits style:mirror; any other text is written verbatim.
     */
    public final void setMirror(String value) { mirror = value; }

    /**
     * Raw fo:clip text, or null.
     */
    public final String getClip() {
        return clip;
    }

    public final void setOpacity(String value) { opacity = value; }

    public final String getOpacityName() {
        return opacityName;
    }

    public final String getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Takes a FillType2 code. 0 omits draw:fill, and other codes reach FillType2.format unchecked.
     */
    public final void setFill(int value) { fill = value; }

    public final void setMarkerStartWidth(String value) { markerStartWidth = value; }

    /**
     * Returns the tri-state byte: -1 unset, 1 true, and any other value means false on write.
     */
    public final byte getAutoGrowWidth() { return autoGrowWidth; }

    public final String getFillImageRefPointY() { return fillImageRefPointY; }

    public final String getMarginRight() {
        return marginRight;
    }

    /**
     * Null omits fo:clip.
     */
    public final void setClip(String value) { clip = value; }

}
