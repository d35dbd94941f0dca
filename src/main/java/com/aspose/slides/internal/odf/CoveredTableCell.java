/*
 * Reads one covered table cell element from an OpenDocument XML stream into typed fields and
 * writes it back out. readAttributes copies the cell's attributes into fields. The parseContent
 * loop then sends each child start tag through the shared elementIndex. Three optional single
 * children get their own fields, and the other recognised children are kept in order in
 * contentElements as name/object pairs. resetFields sets the unset markers: 1 for the repeat
 * count, 0 for the value type, NaN, the two empty date/time constants and -1 for the boolean.
 * writeContent leaves out any attribute that still holds its marker. addContentElement, reached
 * through addContentElementsDelegate, lets outside code append an empty child by name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * A cell element whose parsed state lives in the fields below and is written back by writeContent
 * in a fixed attribute and child order.
 */
public class CoveredTableCell extends ElementBase {
    /**
     * Marker meaning no office:date-value. writeContent compares dateValue against it, so a parsed
     * date equal to DateTime.MinValue is also left out of the output.
     */
    public static final DateTime emptyValue
            = DateTime.MinValue.copy();
    
    /**
     * Marker meaning no office:time-value. A parsed zero duration equals it and is therefore not
     * written back either.
     */
    public static final TimeSpan emptyTimeValue
            = TimeSpan.Zero.copy();
    
    /**
     * Name table shared by parsing, attribute reading and writing, where a name's position is its
     * switch case number. Indices 0 to 2 are the single-valued children, 3 to 37 the children kept
     * in contentElements, and 38 to 49 the attributes. Inserting or reordering an entry shifts
     * every case number after it in all the switches of this class.
     */
    private static final NameIndex elementIndex = new NameIndex(
            // child elements
            "cell-range-source",
            "annotation",
            "detective",
            "h",
            "p",
            "list",
            "numbered-paragraph",
            "table",
            "a",
            "section",
            "soft-page-break",
            "table-of-content",
            "illustration-index",
            "table-index",
            "object-index",
            "user-index",
            "alphabetical-index",
            "bibliography",
            "rect",
            "line",
            "polyline",
            "polygon",
            "regular-polygon",
            "path",
            "circle",
            "ellipse",
            "g",
            "page-thumbnail",
            "frame",
            "measure",
            "caption",
            "connector",
            "control",
            "scene",
            "custom-shape",
            "change",
            "change-start",
            "change-end",
            // attributes
            "table:number-columns-repeated",
            "table:style-name",
            "table:content-validation-name",
            "table:formula",
            "office:value-type",
            "office:value",
            "office:currency",
            "office:date-value",
            "office:time-value",
            "office:boolean-value",
            "office:string-value",
            "table:protect"
    );

    /**
     * Optional single child. Null means the element was absent, and writeContent then writes
     * nothing for it; the same holds for annotation and detective.
     */
    private TableSourceData cellRangeSource;
    /**
     * Code produced by ValueTypesNoVoid.parseType. 0 is the unset value, which writeContent leaves
     * out.
     */
    private int valueType;
    /**
     * NaN marks office:value as absent, so a real value of 0 is still written.
     */
    private double numericValue;
    private AnnotationElement annotation;
    private String currency;
    private Detective detective;
    /**
     * Ordered children other than the three single ones. Each entry pairs the element's local name
     * with its object, and that name decides both the cast and the tag written in writeContent.
     * The list is created only in resetFields, so that must run before parseContent or
     * addContentElement appends to it.
     */
    private List<AnimationChildNode> contentElements;
    /**
     * Unsigned 32-bit count held in a long so values above the int range stay positive. 1 is the
     * default and is not written.
     */
    private long columnsRepeated;
    private String styleName;
    /**
     * Three states: -1 unset, 1 true, and any other stored value is written as false.
     */
    private byte booleanValue;
    private String contentValidationName;
    private String stringValue;
    private String formula;
    /**
     * Value objects that are filled through copyTo rather than reassigned. resetFields puts the
     * empty markers back into them.
     */
    private DateTime dateValue = new DateTime();
    private TimeSpan timeValue = new TimeSpan();
    private boolean protect;
    ////////////////////////////////////////////////////////////////////////////////
    // delegators
    private AnimationChildNode.NamedValueFactory addContentElementsDelegate;
    /**
     * These six delegates only return an id string from initDelegates. addContentElementsDelegate
     * is the only delegate that calls code in this class.
     */
    private TableSourceData.AdderDelegate addCellRangeSourceDelegate;
    private TableSourceData.SetterDelegate setCellRangeSourceDelegate;
    private AnnotationElement.ElementParser addAnnotationDelegate;
    private AnnotationElement.ElementFactory setAnnotationDelegate;
    private Detective.AddHandler addDetectiveDelegate;
    private Detective.SetHandler setDetectiveDelegate;

    /**
     * Creates a cell without reading input, through the inherited init().
     */
    public CoveredTableCell() {
        init();
    }

    /**
     * Builds the cell from the reader's current element by handing the reader to the inherited
     * parseElement. This constructor does not call init() itself.
     */
    public CoveredTableCell(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Null when no table:style-name attribute was read.
     */
    public final String getStyleName() {
        return styleName;
    }

    /**
     * Returns the content children as an array in list order, which is document order followed by
     * any children added later.
     */
    public final AnimationChildNode[] getContentElements() {
        return contentElements.toArray(new AnimationChildNode[0]);
    }

    /**
     * Creates an empty child object for a content-element name, appends it to contentElements and
     * returns the pair so the caller can fill it. Only names at indices 3 to 37 are accepted. The
     * three single-child names, attribute names and unknown names all reach default and throw, and
     * nothing is appended.
     */
    private AnimationChildNode addContentElement(String name) {
        AnimationChildNode value;

        switch (elementIndex.indexOf(name)) {
            case 3:
                // Each case matches the same case in parseContent but uses the no-argument
                // constructor. The stored string must equal the elementIndex entry, because
                // writeContent dispatches and casts on it.
                value = new AnimationChildNode("h", new HeadingElement());
                break;

            case 4:
                value = new AnimationChildNode("p", new ParagraphElement());
                break;

            case 5:
                value = new AnimationChildNode("list", new ListElement());
                break;

            case 6:
                value = new AnimationChildNode("numbered-paragraph", new NumberedParagraphElement());
                break;

            case 7:
                value = new AnimationChildNode("table", new TableElement());
                break;

            case 8:
                // The name "a" maps to DrawFrameElement here, in parseContent and in writeContent.
                // All three must agree, or the cast in writeContent fails.
                value = new AnimationChildNode("a", new DrawFrameElement());
                break;

            case 9:
                value = new AnimationChildNode("section", new SectionElement());
                break;

            case 10:
                value = new AnimationChildNode("soft-page-break", new EmptyElement3());
                break;

            case 11:
                value = new AnimationChildNode("table-of-content", new TableOfContent());
                break;

            case 12:
                value = new AnimationChildNode("illustration-index", new TableOfContentsSource());
                break;

            case 13:
                value = new AnimationChildNode("table-index", new TableIndexSource());
                break;

            case 14:
                value = new AnimationChildNode("object-index", new IndexElement());
                break;

            case 15:
                value = new AnimationChildNode("user-index", new UserIndex());
                break;

            case 16:
                value = new AnimationChildNode("alphabetical-index", new AlphabeticalIndexSourceElement());
                break;

            case 17:
                value = new AnimationChildNode("bibliography", new Bibliography());
                break;

            case 18:
                value = new AnimationChildNode("rect", new RectElementData());
                break;

            case 19:
                value = new AnimationChildNode("line", new LineElement());
                break;

            case 20:
                value = new AnimationChildNode("polyline", new PolylineElement2());
                break;

            case 21:
                value = new AnimationChildNode("polygon", new PolygonElement());
                break;

            case 22:
                value = new AnimationChildNode("regular-polygon", new RegularPolygonElement());
                break;

            case 23:
                value = new AnimationChildNode("path", new DrawPathElement());
                break;

            case 24:
                value = new AnimationChildNode("circle", new CircleElement());
                break;

            case 25:
                value = new AnimationChildNode("ellipse", new OdfEllipseElementData());
                break;

            case 26:
                value = new AnimationChildNode("g", new GroupElement());
                break;

            case 27:
                value = new AnimationChildNode("page-thumbnail", new DrawShapeAttributes());
                break;

            case 28:
                value = new AnimationChildNode("frame", new OdfFrameElement2());
                break;

            case 29:
                value = new AnimationChildNode("measure", new MeasureElementData());
                break;

            case 30:
                value = new AnimationChildNode("caption", new CaptionElement());
                break;

            case 31:
                value = new AnimationChildNode("connector", new OdfConnectorElement());
                break;

            case 32:
                value = new AnimationChildNode("control", new DrawControlElement());
                break;

            case 33:
                value = new AnimationChildNode("scene", new SceneElement());
                break;

            case 34:
                value = new AnimationChildNode("custom-shape", new CustomShapeElementData());
                break;

            case 35:
                // Three names share ChangeIdElement and stay distinct only through the stored
                // name, which is also the tag written back.
                value = new AnimationChildNode("change", new ChangeIdElement());
                break;

            case 36:
                value = new AnimationChildNode("change-start", new ChangeIdElement());
                break;

            case 37:
                value = new AnimationChildNode("change-end", new ChangeIdElement());
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        // Appended at the end, so a child added here is written after every child already in the
        // list.
        contentElements.addItem(value);
        return value;
    }

    /**
     * Copies each recognised attribute of the current element into its field, then returns the
     * reader to the element node. Attributes that match neither lookup are ignored, and their
     * fields keep the values resetFields gave them.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and never hold cell data.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // First lookup uses the qualified name as the reader reports it, for example
            // table:style-name, which matches the index entries directly.
            switch (elementIndex.indexOf(reader.getName())) {
                case 38:
                    // The mask keeps only the low 32 bits and makes the result non-negative; an
                    // int of -1 becomes 4294967295L.
                    columnsRepeated = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    continue;

                case 39:
                    styleName = reader.getValue();
                    continue;

                case 40:
                    contentValidationName = reader.getValue();
                    continue;

                case 41:
                    formula = reader.getValue();
                    continue;

                case 42:
                    // Stored as a code and turned back into text by ValueTypesNoVoid.formatType in
                    // writeContent.
                    valueType = ValueTypesNoVoid.parseType(reader.getValue());
                    continue;

                case 43:
                    // The inherited parseDouble result replaces the NaN marker, which makes
                    // writeContent emit office:value.
                    numericValue = parseDouble(reader.getValue());
                    continue;

                case 44:
                    currency = reader.getValue();
                    continue;

                case 45:
                    // Parsed with the invariant culture so the result does not depend on the
                    // machine's locale, then copied into the existing dateValue object.
                    DateTime.parseWithStyle(reader.getValue(),
                            CultureHelper.getInvariantCulture(),
                            16)
                            .copyTo(dateValue);
                    continue;

                case 46:
                    // The inherited parseTimeSpan result is copied into timeValue rather than
                    // replacing the field's object.
                    parseTimeSpan(reader.getValue()).copyTo(timeValue);
                    continue;

                case 47:
                    // The inherited parseBoolean yields the byte kept in booleanValue, and
                    // writeContent treats only 1 as true.
                    booleanValue = parseBoolean(reader.getValue());
                    continue;

                case 48:
                    stringValue = reader.getValue();
                    continue;

                case 49:
                    // NameValidator.toBoolean gives a plain boolean, so unlike booleanValue this
                    // field has no unset state.
                    protect = NameValidator.toBoolean(reader.getValue());
                    continue;

                // Falls through to the second lookup. Every matched case instead uses continue to
                // go straight to the next attribute.
                default:
                    break;
            }

            // not matched by its own name: try the prefixed name
            switch (elementIndex.indexOf(resolveName(reader))) {
                // Same assignments as the first switch, reached only when the reader's own name
                // did not match but the inherited resolveName result does. A change to one switch
                // must be made in both.
                case 38:
                    columnsRepeated = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    continue;

                case 39:
                    styleName = reader.getValue();
                    continue;

                case 40:
                    contentValidationName = reader.getValue();
                    continue;

                case 41:
                    formula = reader.getValue();
                    continue;

                case 42:
                    valueType = ValueTypesNoVoid.parseType(reader.getValue());
                    continue;

                case 43:
                    numericValue = parseDouble(reader.getValue());
                    continue;

                case 44:
                    currency = reader.getValue();
                    continue;

                case 45:
                    DateTime.parseWithStyle(reader.getValue(),
                            CultureHelper.getInvariantCulture(),
                            16)
                            .copyTo(dateValue);
                    continue;

                case 46:
                    parseTimeSpan(reader.getValue()).copyTo(timeValue);
                    continue;

                case 47:
                    booleanValue = parseBoolean(reader.getValue());
                    continue;

                case 48:
                    stringValue = reader.getValue();
                    continue;

                case 49:
                    protect = NameValidator.toBoolean(reader.getValue());
                    continue;

                // An attribute that neither name matches is dropped here.
                default:
                    break;
            }
        }
        // Moves back from the last attribute to the element, so parseContent's isEmptyElement
        // check and later read calls start from the element node rather than an attribute.
        reader.moveToElement();
    }

    /**
     * No extra setup is needed after construction.
     */
    @Override
    protected void onConstructed() {

    }

    /**
     * Puts every marker-tracked field back to its unset value and starts a fresh, empty
     * contentElements. The string fields and the three single children are not touched here.
     */
    @Override
    protected void resetFields() {
        // 1 is the value writeContent treats as the default and leaves out.
        columnsRepeated = 1L;
        valueType = 0;
        numericValue = Double.NaN;
        // dateValue and timeValue receive the marker values through copyTo, the same way
        // readAttributes fills them.
        emptyValue.copyTo(dateValue);
        emptyTimeValue.copyTo(timeValue);
        // -1 marks office:boolean-value as absent.
        booleanValue = -1;
        protect = false;
        // A new list on each reset, so children from an earlier parse do not carry over.
        contentElements = new List<AnimationChildNode>();
    }

    @Override
    protected void initDelegates() {
        addCellRangeSourceDelegate = new TableSourceData.AdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.AddCellRangeSourceInternal()";
            }
        };
        setCellRangeSourceDelegate = new TableSourceData.SetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.SetCellRangeSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellRangeSourceElementData)";
            }
        };
        addAnnotationDelegate = new AnnotationElement.ElementParser() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.AddAnnotationInternal()";
            }
        };
        setAnnotationDelegate = new AnnotationElement.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.SetAnnotationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AnnotationElementData)";
            }
        };
        addDetectiveDelegate = new Detective.AddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.AddDetectiveInternal()";
            }
        };
        setDetectiveDelegate = new Detective.SetHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.SetDetectiveInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData)";
            }
        };
        // create forwards the element name to addContentElement on this instance. It therefore
        // follows that method's name rules, including the exception for unknown names.
        addContentElementsDelegate = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return CoveredTableCell.this.addContentElement(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CoveredTableCellElementData.AddContentElementsInternal(System.String)";
            }
        };
    }

    /**
     * Reads the attributes, then every child up to this element's own end tag. Recognised children
     * are sent by local name to their parsers, and the rest are skipped.
     */
    @Override
    protected void parseContent(XmlReader reader) {
        // Captured before readAttributes moves the reader, and used to recognise the closing tag.
        // Only the local name is compared, not the prefix.
        String name = reader.getLocalName();
        readAttributes(reader);
        // An empty element produces no EndElement node. Without this return, the loop below would
        // keep reading into the nodes that follow the cell.
        if (reader.isEmptyElement()) {
            return;
        }

        // The outer loop exists so that continue readNext resets skipped to false. Every handled
        // child and every non-element node goes through it, so the inner condition then calls
        // reader.read().
        readNext:
        while (true) {
            // a skip already moves the reader to the next node
            boolean skipped = false;

            // After a skip the reader already sits on the next node, so read() is not called again
            // unless the stream has ended. Example: for an unknown <x>...</x> followed by the
            // cell's end tag, skip() lands on the end tag and skipped is true. read() is not
            // called, and the name test ends the loop.
            while ((skipped && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name))) {
                // Text, whitespace, comments and other non-element nodes are passed over by
                // reading the next node.
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue readNext;
                }
                // Case numbers are elementIndex positions. Each child constructor receives the
                // reader while it is positioned on that child's start tag.
                switch (elementIndex.indexOf(reader.getLocalName())) {
                    case 0:
                        // A later cell-range-source, annotation or detective replaces an earlier
                        // one, so only the last one is kept.
                        cellRangeSource = new TableSourceData(reader);
                        continue readNext;

                    case 1:
                        annotation = new AnnotationElement(reader);
                        continue readNext;

                    case 2:
                        detective = new Detective(reader);
                        continue readNext;

                    case 3:
                        // Content children are appended in document order, which is also the order
                        // writeContent writes them back.
                        contentElements.addItem(
                                new AnimationChildNode("h",
                                        new HeadingElement(reader)));
                        continue readNext;

                    case 4:
                        contentElements.addItem(
                                new AnimationChildNode("p",
                                        new ParagraphElement(reader)));
                        continue readNext;

                    case 5:
                        contentElements.addItem(
                                new AnimationChildNode("list",
                                        new ListElement(reader)));
                        continue readNext;

                    case 6:
                        contentElements.addItem(
                                new AnimationChildNode("numbered-paragraph",
                                        new NumberedParagraphElement(reader)));
                        continue readNext;

                    case 7:
                        contentElements.addItem(
                                new AnimationChildNode("table",
                                        new TableElement(reader)));
                        continue readNext;

                    case 8:
                        contentElements.addItem(
                                new AnimationChildNode("a",
                                        new DrawFrameElement(reader)));
                        continue readNext;

                    case 9:
                        contentElements.addItem(
                                new AnimationChildNode("section",
                                        new SectionElement(reader)));
                        continue readNext;

                    case 10:
                        contentElements.addItem(
                                new AnimationChildNode("soft-page-break",
                                        new EmptyElement3(reader)));
                        continue readNext;

                    case 11:
                        contentElements.addItem(
                                new AnimationChildNode("table-of-content",
                                        new TableOfContent(reader)));
                        continue readNext;

                    case 12:
                        contentElements.addItem(
                                new AnimationChildNode("illustration-index",
                                        new TableOfContentsSource(reader)));
                        continue readNext;

                    case 13:
                        contentElements.addItem(
                                new AnimationChildNode("table-index",
                                        new TableIndexSource(reader)));
                        continue readNext;

                    case 14:
                        contentElements.addItem(
                                new AnimationChildNode("object-index",
                                        new IndexElement(reader)));
                        continue readNext;

                    case 15:
                        contentElements.addItem(
                                new AnimationChildNode("user-index",
                                        new UserIndex(reader)));
                        continue readNext;

                    case 16:
                        contentElements.addItem(
                                new AnimationChildNode("alphabetical-index",
                                        new AlphabeticalIndexSourceElement(reader)));
                        continue readNext;

                    case 17:
                        contentElements.addItem(
                                new AnimationChildNode("bibliography",
                                        new Bibliography(reader)));
                        continue readNext;

                    case 18:
                        contentElements.addItem(
                                new AnimationChildNode("rect",
                                        new RectElementData(reader)));
                        continue readNext;

                    case 19:
                        contentElements.addItem(
                                new AnimationChildNode("line",
                                        new LineElement(reader)));
                        continue readNext;

                    case 20:
                        contentElements.addItem(
                                new AnimationChildNode("polyline",
                                        new PolylineElement2(reader)));
                        continue readNext;

                    case 21:
                        contentElements.addItem(
                                new AnimationChildNode("polygon",
                                        new PolygonElement(reader)));
                        continue readNext;

                    case 22:
                        contentElements.addItem(
                                new AnimationChildNode("regular-polygon",
                                        new RegularPolygonElement(reader)));
                        continue readNext;

                    case 23:
                        contentElements.addItem(
                                new AnimationChildNode("path",
                                        new DrawPathElement(reader)));
                        continue readNext;

                    case 24:
                        contentElements.addItem(
                                new AnimationChildNode("circle",
                                        new CircleElement(reader)));
                        continue readNext;

                    case 25:
                        contentElements.addItem(
                                new AnimationChildNode("ellipse",
                                        new OdfEllipseElementData(reader)));
                        continue readNext;

                    case 26:
                        contentElements.addItem(
                                new AnimationChildNode("g",
                                        new GroupElement(reader)));
                        continue readNext;

                    case 27:
                        contentElements.addItem(
                                new AnimationChildNode("page-thumbnail",
                                        new DrawShapeAttributes(reader)));
                        continue readNext;

                    case 28:
                        contentElements.addItem(
                                new AnimationChildNode("frame",
                                        new OdfFrameElement2(reader)));
                        continue readNext;

                    case 29:
                        contentElements.addItem(
                                new AnimationChildNode("measure",
                                        new MeasureElementData(reader)));
                        continue readNext;

                    case 30:
                        contentElements.addItem(
                                new AnimationChildNode("caption",
                                        new CaptionElement(reader)));
                        continue readNext;

                    case 31:
                        contentElements.addItem(
                                new AnimationChildNode("connector",
                                        new OdfConnectorElement(reader)));
                        continue readNext;

                    case 32:
                        contentElements.addItem(
                                new AnimationChildNode("control",
                                        new DrawControlElement(reader)));
                        continue readNext;

                    case 33:
                        contentElements.addItem(
                                new AnimationChildNode("scene",
                                        new SceneElement(reader)));
                        continue readNext;

                    case 34:
                        contentElements.addItem(
                                new AnimationChildNode("custom-shape",
                                        new CustomShapeElementData(reader)));
                        continue readNext;

                    case 35:
                        contentElements.addItem(
                                new AnimationChildNode("change",
                                        new ChangeIdElement(reader)));
                        continue readNext;

                    case 36:
                        contentElements.addItem(
                                new AnimationChildNode("change-start",
                                        new ChangeIdElement(reader)));
                        continue readNext;

                    case 37:
                        contentElements.addItem(
                                new AnimationChildNode("change-end",
                                        new ChangeIdElement(reader)));
                        continue readNext;

                    // An unrecognised element is skipped whole, descendants included.
                    default:
                        reader.skip();
                        skipped = true;
                        // A plain continue keeps skipped true, so the inner condition does not
                        // call read() and lose the node that skip() moved to.
                        continue;
                }
            }
            // Reached when the reader runs out of nodes or reaches this element's end tag.
            return;
        }
    }

    /**
     * Writes the start tag, the non-default attributes in a fixed order, the three single
     * children, contentElements in list order, and then the end tag. Each attribute is written
     * only when its field differs from the marker that resetFields sets.
     */
    @Override
    public void writeContent(String xmlNamespace,
                             OoxmlRelationshipWriter writer,
                             String name) {
        // The tag's namespace and name come from the caller rather than being fixed in this class.
        writer.writeStartElement(xmlNamespace, name, null);

        // Example: a count of 3 is written as "3", while the default 1 is left out.
        if ((0xFFFFFFFFL & columnsRepeated) != 1L) {
            writer.writeUriAttribute("table:number-columns-repeated",
                    NameValidator.formatUInt(columnsRepeated));
        }
        if (styleName != null) {
            writer.writeUriAttribute("table:style-name",
                    styleName);
        }
        if (contentValidationName != null) {
            writer.writeUriAttribute("table:content-validation-name",
                    contentValidationName);
        }
        if (formula != null) {
            writer.writeUriAttribute("table:formula",
                    formula);
        }
        // 0 is the unset code, so it is never written.
        if (valueType != 0) {
            writer.writeUriAttribute("office:value-type",
                    ValueTypesNoVoid.formatType(valueType));
        }
        // Within this class only readAttributes replaces the NaN, so this writes office:value when
        // the attribute was read.
        if (!DoubleUtil.isNaN(numericValue)) {
            writer.writeUriAttribute("office:value",
                    NameValidator.formatDouble(numericValue));
        }
        if (currency != null) {
            writer.writeUriAttribute("office:currency",
                    currency);
        }
        // Formatted with the fixed pattern given here, and a copy of dateValue is passed to the
        // formatter.
        if (DateTime.notEquals(dateValue, emptyValue)) {
            writer.writeUriAttribute("office:date-value",
                    NameValidator.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }
        // Uses the inherited formatDuration. A zero duration equals the marker and is not written.
        if (TimeSpan.notEquals(timeValue, emptyTimeValue)) {
            writer.writeUriAttribute("office:time-value",
                    formatDuration(timeValue.copy()));
        }
        // Any stored value other than -1 and 1 comes out as false.
        if (booleanValue != -1) {
            writer.writeUriAttribute("office:boolean-value",
                    (booleanValue == 1 ? "true" : "false"));
        }
        if (stringValue != null) {
            writer.writeUriAttribute("office:string-value",
                    stringValue);
        }
        // Written only when true, so an explicit false in the input is not reproduced.
        if (protect) {
            writer.writeUriAttribute("table:protect",
                    (protect ? "true" : "false"));
        }
        // The single children are written before contentElements. The first argument given to each
        // is the namespace that child is written under.
        if (cellRangeSource != null) {
            cellRangeSource.writeContent("table",
                    writer,
                    "cell-range-source");
        }
        if (annotation != null) {
            annotation.writeContent("office",
                    writer,
                    "annotation");
        }
        if (detective != null) {
            detective.writeContent("table",
                    writer,
                    "detective");
        }
        // Dispatch uses the stored name, and each cast must match the type that parseContent or
        // addContentElement stored under that name. A mismatch throws ClassCastException.
        List.Enumerator<AnimationChildNode> enumerator = contentElements.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode element = enumerator.next();
                switch (elementIndex.indexOf(element.getName())) {
                    // Text-flow children are written under "text", tables under "table", drawing
                    // shapes under "draw", and scene under "dr3d".
                    case 3:
                        ((HeadingElement) element.getValue()).writeContent("text", writer, element.getName());
                        continue;

                    case 4:
                        ((ParagraphElement) element.getValue()).writeContent("text", writer, element.getName());
                        continue;

                    case 5:
                        ((ListElement) element.getValue()).writeContent("text", writer, element.getName());
                        continue;

                    case 6:
                        ((NumberedParagraphElement) element.getValue()).writeContent("text", writer, element.getName());
                        continue;

                    case 7:
                        ((TableElement) element.getValue()).writeContent("table", writer, element.getName());
                        continue;

                    case 8:
                        ((DrawFrameElement) element.getValue()).writeContent("draw", writer, element.getName());
                        continue;

                    case 9:
                        ((SectionElement) element.getValue()).writeContent("text", writer, element.getName());
                        continue;

                    case 10:
                        ((EmptyElement3) element.getValue()).writeContent("text", writer, element.getName());
                        continue;

                    case 11:
                        ((TableOfContent) element.getValue()).writeContent("text", writer, element.getName());
                        continue;

                    case 12:
                        ((TableOfContentsSource) element.getValue()).writeContent("text", writer, element.getName());
                        continue;

                    case 13:
                        ((TableIndexSource) element.getValue()).writeContent("text", writer, element.getName());
                        continue;

                    case 14:
                        ((IndexElement) element.getValue()).writeContent("text", writer, element.getName());
                        continue;

                    case 15:
                        ((UserIndex) element.getValue()).writeContent("text", writer, element.getName());
                        continue;

                    case 16:
                        ((AlphabeticalIndexSourceElement) element.getValue()).writeContent("text",
                                writer, element.getName());
                        continue;

                    case 17:
                        ((Bibliography) element.getValue()).writeContent("text", writer, element.getName());
                        continue;

                    case 18:
                        ((RectElementData) element.getValue()).writeContent("draw", writer, element.getName());
                        continue;

                    case 19:
                        ((LineElement) element.getValue()).writeContent("draw", writer, element.getName());
                        continue;

                    case 20:
                        ((PolylineElement2) element.getValue()).writeContent("draw", writer, element.getName());
                        continue;

                    case 21:
                        ((PolygonElement) element.getValue()).writeContent("draw", writer, element.getName());
                        continue;

                    case 22:
                        ((RegularPolygonElement) element.getValue()).writeContent("draw", writer, element.getName());
                        continue;

                    case 23:
                        ((DrawPathElement) element.getValue()).writeContent("draw", writer, element.getName());
                        continue;

                    case 24:
                        ((CircleElement) element.getValue()).writeContent("draw", writer, element.getName());
                        continue;

                    case 25:
                        ((OdfEllipseElementData) element.getValue()).writeContent("draw", writer, element.getName());
                        continue;

                    case 26:
                        ((GroupElement) element.getValue()).writeContent("draw", writer, element.getName());
                        continue;

                    case 27:
                        ((DrawShapeAttributes) element.getValue()).writeContent("draw", writer, element.getName());
                        continue;

                    case 28:
                        ((OdfFrameElement2) element.getValue()).writeContent("draw", writer, element.getName());
                        continue;

                    case 29:
                        ((MeasureElementData) element.getValue()).writeContent("draw", writer, element.getName());
                        continue;

                    case 30:
                        ((CaptionElement) element.getValue()).writeContent("draw", writer, element.getName());
                        continue;

                    case 31:
                        ((OdfConnectorElement) element.getValue()).writeContent("draw", writer, element.getName());
                        continue;

                    case 32:
                        ((DrawControlElement) element.getValue()).writeContent("draw", writer, element.getName());
                        continue;

                    // scene is the one child written under "dr3d".
                    case 33:
                        ((SceneElement) element.getValue()).writeContent("dr3d", writer, element.getName());
                        continue;

                    case 34:
                        ((CustomShapeElementData) element.getValue()).writeContent("draw", writer, element.getName());
                        continue;

                    case 35:
                        ((ChangeIdElement) element.getValue()).writeContent("text", writer, element.getName());
                        continue;

                    case 36:
                        ((ChangeIdElement) element.getValue()).writeContent("text", writer, element.getName());
                        continue;

                    case 37:
                        ((ChangeIdElement) element.getValue()).writeContent("text", writer, element.getName());
                        continue;

                    // A name outside 3 to 37 is left out of the output without raising an error.
                    default:
                        continue;
                }
            }
        } finally {
            // Runs even if a child's write throws. dispose() is called only on an enumerator that
            // is IDisposable.
            if (TypeUtil.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        // Closes the tag opened at the top, after all attributes and children are written.
        writer.writeEndElement();
    }
}
