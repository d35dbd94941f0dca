/*
 * Reads the page-layout properties element of an ODF style from an XmlReader into fields and
 * writes it back through an OoxmlRelationshipWriter. Parsing runs through parseContent, which
 * calls parseAttributes to map each attribute name through ATTRIBUTE_NAMES onto a field, then
 * walks the child elements. Children named "background-image", "columns" or "footnote-sep" go into
 * strictElements and all other children go into anyElements. resetFields sets the values that mean
 * "unset": 0 for enum-like ints, -1 for tri-state bytes and 4294967295 for unsigned counts, while
 * strings default to null. writeContent emits only fields that differ from those values, then the
 * known children, then the other children, and the delegates built in initDelegates let outside
 * code append to the same two lists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.AnyElementData;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;

public class PageLayoutProperties extends ElementBase {
    public PageLayoutProperties()
    {
        init();
    }

    public PageLayoutProperties(com.aspose.slides.ms.System.Xml.XmlReader context)
    {
        parseElement(context);
    }

    /**
     * Abstract delegate type with no members of its own; it only extends the shared Delegate base.
     */
    public abstract static class ContentHandlerBase extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * Delegate type whose single create method returns a new PageLayoutProperties, so a caller can
     * decide how instances are built.
     */
    public abstract static class PageLayoutPropertiesFactory extends com.aspose.slides.ms.System.Delegate
    {
        public abstract PageLayoutProperties create();
    }

    /**
     * Single lookup table shared by parsing, addStrictElement and writing. Positions 0–2 hold the
     * unprefixed child element names and positions 3–49 the prefixed attribute names, and every
     * switch in this class keys on those positions. Inserting or reordering an entry therefore
     * shifts the meaning of every case label after it. Example: "fo:page-width" sits at position
     * 3, which is why case 3 sets pageWidth.
     */
    private static final com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex(
            "background-image", "columns", "footnote-sep", "fo:page-width", "fo:page-height", "style:num-format", "style:num-letter-sync", "style:num-prefix", "style:num-suffix", "style:paper-tray-name", "style:print-orientation", "fo:margin-left", "fo:margin-right", "fo:margin-top", "fo:margin-bottom", "fo:margin", "fo:border", "fo:border-top", "fo:border-bottom", "fo:border-left", "fo:border-right", "style:border-line-width", "style:border-line-width-top", "style:border-line-width-bottom", "style:border-line-width-left", "style:border-line-width-right", "fo:padding", "fo:padding-top", "fo:padding-bottom", "fo:padding-left", "fo:padding-right", "style:shadow", "fo:background-color", "style:register-truth-ref-style-name", "style:print", "style:print-page-order", "style:first-page-number", "style:scale-to", "style:scale-to-pages", "style:table-centering", "style:footnote-max-height", "style:writing-mode", "style:layout-grid-mode", "style:layout-grid-base-height", "style:layout-grid-ruby-height", "style:layout-grid-lines", "style:layout-grid-color", "style:layout-grid-ruby-below", "style:layout-grid-print", "style:layout-grid-display");

    private String layoutGridBaseHeight;

    private String layoutGridRubyHeight;

    private String footnoteMaxHeight;

    /**
     * Known child elements in document order, each pairing its element name with its child object;
     * writeContent uses the name to choose the cast back to the concrete type.
     */
    private List<AnimationChildNode> strictElements;

    /**
     * String-valued properties are stored exactly as read, with no unit or syntax checks; null
     * means the attribute was absent, and writeContent then leaves it out.
     */
    private String margin;
    private String print;

    /**
     * Enum-like properties (printOrientation, printPageOrder, tableCentering, writingMode,
     * layoutGridMode) hold the codes returned by their parse helpers; 0 is the reset value, and
     * writeContent omits any of them that equals 0.
     */
    private int printOrientation;
    private String borderLineWidthTop;
    private String borderLineWidthBottom;
    private String layoutGridColor;
    private String borderLineWidthLeft;
    private String scaleTo;

    private String border;
    private String borderLineWidthRight;
    /**
     * Child elements whose local name is none of the three known names, kept so writeContent can
     * emit them again after the known children.
     */
    private List<ChildElement> anyElements;
    private String pageHeight;
    /**
     * Tri-state flag: -1 (set in resetFields) means unset and is not written, 1 is written as
     * "true" and any other value as "false". numLetterSync, layoutGridRubyBelow and
     * layoutGridDisplay follow the same scheme.
     */
    private byte layoutGridPrint;
    private byte numLetterSync;
    private String numPrefix;
    private String pageWidth;
    private String shadow;
    private String paddingLeft;
    private String paperTrayName;
    private String numFormat;
    private int writingMode;
    private int printPageOrder;
    private int tableCentering;
    private String borderBottom;
    private String marginBottom;
    private String padding;
    private String registerTruthRefStyleName;
    private String paddingTop;
    private String numSuffix;
    private String paddingBottom;
    private String marginLeft;
    private byte layoutGridRubyBelow;
    private String backgroundColor;
    private String borderTop;
    private String marginRight;
    private String marginTop;
    private String borderLineWidth;
    private String borderLeft;
    /**
     * Unsigned 32-bit count held in a long. 4294967295 (2^32 − 1) is the reset value meaning
     * unset, so a document value of exactly 4294967295 is treated like an absent attribute when
     * writing. layoutGridLines follows the same rule.
     */
    private long scaleToPages;
    private String borderRight;
    private String firstPageNumber;
    /**
     * Delegate objects created in initDelegates; each is bound to this instance and forwards to
     * one of its private add methods.
     */
    private AnimationChildNode.NamedValueFactory strictElementFactory;
    private AnyElement.AnyElementAdder anyElementFactory;
    private ChildElement.ChildVisitor anyElementAppender;
    private byte layoutGridDisplay;
    private int layoutGridMode;
    private String paddingRight;
    private long layoutGridLines;

    /**
     * Appends with no checks on null or duplicates; the list must already exist, which resetFields
     * provides.
     */
    private void addAnyElement(ChildElement anyElement)
    {
        anyElements.addItem(anyElement);
    }

    /**
     * Builds an empty child for one of the three known element names, appends it to strictElements
     * and returns it for the caller to fill in. Any other name throws with the name in the
     * message, including attribute names at positions 3 and beyond. Example: "columns" resolves to
     * 1 and yields a new ColumnsElement stored under that name.
     */
    private AnimationChildNode addStrictElement(String context) {
        int NameIndex = ATTRIBUTE_NAMES.indexOf(context);
        AnimationChildNode ret;
        switch(NameIndex)
        {
            case 0:
                ret = new AnimationChildNode("background-image", new BackgroundImageStyle());
                break;
            case 1:
                ret = new AnimationChildNode("columns", new ColumnsElement());
                break;
            case 2:
                ret = new AnimationChildNode("footnote-sep", new ColumnSeparatorStyle());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", context));

        }
        // Reached only for a built element, because the default branch throws; the order of calls
        // here sets the output order of these children.
        strictElements.addItem(ret);

        return ret;
    }

    /**
     * Reads each attribute of the current element into its field. It first matches the qualified
     * name as written and, if that fails, the name returned by resolveName. A later attribute that
     * maps to the same field overwrites the earlier value. An attribute still unmatched after the
     * retry is dropped and is not written back. The reader must be positioned on an element node.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader context)
    {
        while (context.moveToNextAttribute())
        {
            // Namespace declarations carry the xmlns prefix and are not properties, so they are
            // skipped before any lookup.
            if ("xmlns".equals(context.getPrefix()))
            {
                continue;
            }

            // Tells the retry below whether the qualified name matched; only the default branch
            // clears it.
            boolean isParsed = true;
            switch (ATTRIBUTE_NAMES.indexOf(context.getName()))
            {
                // Positions 0–2 are child element names, so an attribute with one of those names
                // falls to the default branch like any unknown name.
                case 3:
                    this.pageWidth = context.getValue(); break;
                case 4:
                    this.pageHeight = context.getValue(); break;
                case 5:
                    this.numFormat = context.getValue(); break;
                case 6:
                    // parseBoolean's byte result is stored unchanged; see the tri-state rule on
                    // layoutGridPrint.
                    this.numLetterSync = parseBoolean(context.getValue()); break;
                case 7:
                    this.numPrefix = context.getValue(); break;
                case 8:
                    this.numSuffix = context.getValue(); break;
                case 9:
                    this.paperTrayName = context.getValue(); break;
                case 10:
                    // PageOrientation.parse turns the text into the stored code; writeContent uses
                    // PageOrientation.format to turn it back.
                    this.printOrientation = PageOrientation.parse(context.getValue()); break;
                case 11:
                    this.marginLeft = context.getValue(); break;
                case 12:
                    this.marginRight = context.getValue(); break;
                case 13:
                    this.marginTop = context.getValue(); break;
                case 14:
                    this.marginBottom = context.getValue(); break;
                case 15:
                    this.margin = context.getValue(); break;
                case 16:
                    this.border = context.getValue(); break;
                case 17:
                    this.borderTop = context.getValue(); break;
                case 18:
                    this.borderBottom = context.getValue(); break;
                case 19:
                    this.borderLeft = context.getValue(); break;
                case 20:
                    this.borderRight = context.getValue(); break;
                case 21:
                    this.borderLineWidth = context.getValue(); break;
                case 22:
                    this.borderLineWidthTop = context.getValue(); break;
                case 23:
                    this.borderLineWidthBottom = context.getValue(); break;
                case 24:
                    this.borderLineWidthLeft = context.getValue(); break;
                case 25:
                    this.borderLineWidthRight = context.getValue(); break;
                case 26:
                    this.padding = context.getValue(); break;
                case 27:
                    this.paddingTop = context.getValue(); break;
                case 28:
                    this.paddingBottom = context.getValue(); break;
                case 29:
                    this.paddingLeft = context.getValue(); break;
                case 30:
                    this.paddingRight = context.getValue(); break;
                case 31:
                    this.shadow = context.getValue(); break;
                case 32:
                    this.backgroundColor = context.getValue(); break;
                case 33:
                    this.registerTruthRefStyleName = context.getValue(); break;
                case 34:
                    this.print = context.getValue(); break;
                case 35:
                    this.printPageOrder = TextDirection.parse(context.getValue()); break;
                case 36:
                    this.firstPageNumber = context.getValue(); break;
                case 37:
                    this.scaleTo = context.getValue(); break;
                case 38:
                    // If the parsed value comes back as a signed 32-bit int, the mask restores its
                    // unsigned value: 3000000000 read as −1294967296 becomes 3000000000 again in
                    // the long.
                    this.scaleToPages = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(context.getValue()) & 0xFFFFFFFFL; break;
                case 39:
                    this.tableCentering = StretchDirection.parse(context.getValue()); break;
                case 40:
                    this.footnoteMaxHeight = context.getValue(); break;
                case 41:
                    this.writingMode = WritingModeEnum.parseWritingMode(context.getValue()); break;
                case 42:
                    this.layoutGridMode = BorderLineType.parse(context.getValue()); break;
                case 43:
                    this.layoutGridBaseHeight = context.getValue(); break;
                case 44:
                    this.layoutGridRubyHeight = context.getValue(); break;
                case 45:
                    this.layoutGridLines = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(context.getValue()) & 0xFFFFFFFFL; break;
                case 46:
                    this.layoutGridColor = context.getValue(); break;
                case 47:
                    this.layoutGridRubyBelow = parseBoolean(context.getValue()); break;
                case 48:
                    this.layoutGridPrint = parseBoolean(context.getValue()); break;
                case 49:
                    this.layoutGridDisplay = parseBoolean(context.getValue()); break;
                default:
                    isParsed = false;
                    break;

            }

            // Unknown qualified name: retry with the resolved attribute name
            if (!isParsed)
            {
                // The cases mirror the first switch one for one, so a new attribute must be added
                // to both switches and to writeContent.
                switch (ATTRIBUTE_NAMES.indexOf(resolveName(context)))
                {
                    case 3:
                        this.pageWidth = context.getValue(); break;
                    case 4:
                        this.pageHeight = context.getValue(); break;
                    case 5:
                        this.numFormat = context.getValue(); break;
                    case 6:
                        this.numLetterSync = parseBoolean(context.getValue()); break;
                    case 7:
                        this.numPrefix = context.getValue(); break;
                    case 8:
                        this.numSuffix = context.getValue(); break;
                    case 9:
                        this.paperTrayName = context.getValue(); break;
                    case 10:
                        this.printOrientation = PageOrientation.parse(context.getValue()); break;
                    case 11:
                        this.marginLeft = context.getValue(); break;
                    case 12:
                        this.marginRight = context.getValue(); break;
                    case 13:
                        this.marginTop = context.getValue(); break;
                    case 14:
                        this.marginBottom = context.getValue(); break;
                    case 15:
                        this.margin = context.getValue(); break;
                    case 16:
                        this.border = context.getValue(); break;
                    case 17:
                        this.borderTop = context.getValue(); break;
                    case 18:
                        this.borderBottom = context.getValue(); break;
                    case 19:
                        this.borderLeft = context.getValue(); break;
                    case 20:
                        this.borderRight = context.getValue(); break;
                    case 21:
                        this.borderLineWidth = context.getValue(); break;
                    case 22:
                        this.borderLineWidthTop = context.getValue(); break;
                    case 23:
                        this.borderLineWidthBottom = context.getValue(); break;
                    case 24:
                        this.borderLineWidthLeft = context.getValue(); break;
                    case 25:
                        this.borderLineWidthRight = context.getValue(); break;
                    case 26:
                        this.padding = context.getValue(); break;
                    case 27:
                        this.paddingTop = context.getValue(); break;
                    case 28:
                        this.paddingBottom = context.getValue(); break;
                    case 29:
                        this.paddingLeft = context.getValue(); break;
                    case 30:
                        this.paddingRight = context.getValue(); break;
                    case 31:
                        this.shadow = context.getValue(); break;
                    case 32:
                        this.backgroundColor = context.getValue(); break;
                    case 33:
                        this.registerTruthRefStyleName = context.getValue(); break;
                    case 34:
                        this.print = context.getValue(); break;
                    case 35:
                        this.printPageOrder = TextDirection.parse(context.getValue()); break;
                    case 36:
                        this.firstPageNumber = context.getValue(); break;
                    case 37:
                        this.scaleTo = context.getValue(); break;
                    case 38:
                        this.scaleToPages = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(context.getValue()) & 0xFFFFFFFFL; break;
                    case 39:
                        this.tableCentering = StretchDirection.parse(context.getValue()); break;
                    case 40:
                        this.footnoteMaxHeight = context.getValue(); break;
                    case 41:
                        this.writingMode = WritingModeEnum.parseWritingMode(context.getValue()); break;
                    case 42:
                        this.layoutGridMode = BorderLineType.parse(context.getValue()); break;
                    case 43:
                        this.layoutGridBaseHeight = context.getValue(); break;
                    case 44:
                        this.layoutGridRubyHeight = context.getValue(); break;
                    case 45:
                        this.layoutGridLines = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(context.getValue()) & 0xFFFFFFFFL; break;
                    case 46:
                        this.layoutGridColor = context.getValue(); break;
                    case 47:
                        this.layoutGridRubyBelow = parseBoolean(context.getValue()); break;
                    case 48:
                        this.layoutGridPrint = parseBoolean(context.getValue()); break;
                    case 49:
                        this.layoutGridDisplay = parseBoolean(context.getValue()); break;
                    default:
                        break;
                }
            }
        }

        // moveToNextAttribute leaves the reader on the last attribute; it must move back to the
        // element before parseContent calls isEmptyElement and read.
        context.moveToElement();
    }

    /**
     * Sets the non-null "unset" values that writeContent compares against. String fields are not
     * touched here, so they keep any earlier value. Both child lists are replaced with new empty
     * lists.
     */
    @Override
    protected void resetFields()
    {
        this.numLetterSync = -1;
        this.printOrientation = 0;
        this.printPageOrder = 0;
        // 4294967295 is the largest unsigned 32-bit value, used as "unset" for scaleToPages and
        // layoutGridLines; writeContent skips a field holding it.
        this.scaleToPages = 4294967295L;
        this.tableCentering = 0;
        this.writingMode = 0;
        this.layoutGridMode = 0;
        this.layoutGridLines = 4294967295L;
        this.layoutGridRubyBelow = -1;
        this.layoutGridPrint = -1;
        this.layoutGridDisplay = -1;
        // Fresh lists discard any children gathered earlier; parseContent, addStrictElement and
        // addAnyElement all append to these lists, so they must exist before those run.
        this.strictElements = new List<AnimationChildNode>();
        this.anyElements = new List<ChildElement>();
    }

    /**
     * A value of 0 makes writeContent omit style:print-orientation; any other value is written
     * through PageOrientation.format.
     */
    public final void setPrintOrientation(int value)
    {
        this.printOrientation = value;
    }

    /**
     * Expects the reader on this element's start tag. It captures the local name, parses the
     * attributes, and for a non-empty element reads child nodes until an end tag with the same
     * local name or the end of input. An empty element returns right after its attributes and gets
     * no children.
     */
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader context)
    {
        // Taken before parseAttributes moves the reader, so the end-tag check compares against
        // this element's own name.
        String rootName = context.getLocalName();
        parseAttributes(context);
        if (context.isEmptyElement())
        {
            return;
        }

        // The loop also stops when read() returns false, so input that ends early stops here
        // without an error.
        for (; context.read(); )
        {
            // 15: end element
            if (context.getNodeType() == 15)
            {
                // An end tag with a different local name belongs to a nested element and is passed
                // over; only a matching name ends parsing.
                if (com.aspose.slides.ms.System.StringExtensions.areEqual(context.getLocalName(), rootName))
                {
                    return;
                }
            }
            // 1: element
            if (context.getNodeType() == 1)
            {

                AnimationChildNode element;

                // Child local names have no prefix, while every entry from position 3 on carries
                // "fo:" or "style:". Only positions 0–2 can match here; everything else goes to
                // the default branch.
                switch (ATTRIBUTE_NAMES.indexOf(context.getLocalName()))
                {
                    case 0:
                        // The child is built from the reader at its current position and stored
                        // under its element name, keeping document order among known children.
                        element = new AnimationChildNode("background-image", new BackgroundImageStyle(context));
                        strictElements.addItem(element);
                        break;

                    case 1:
                        element = new AnimationChildNode("columns", new ColumnsElement(context));
                        strictElements.addItem(element);
                        break;

                    case 2:
                        element = new AnimationChildNode("footnote-sep", new ColumnSeparatorStyle(context));
                        strictElements.addItem(element);
                        break;

                    default:
                        // Unknown children are kept as ChildElement so they are written out again.
                        // writeContent emits them after all known children, so their position
                        // relative to those children can change.
                        anyElements.addItem(new ChildElement(context));
                        break;
                }
            }
        }
    }

    public final void setPageWidth(String value)
    {
        this.pageWidth = value;
    }

    /**
     * Writes the start tag, then each set attribute in a fixed order that ignores input order,
     * then the known children, then the other children, then the end tag. Attributes must be
     * written before any child element, so the attribute block has to stay above the child loops.
     * Example: with pageWidth "21cm" and nothing else set, the output is one fo:page-width
     * attribute and no children.
     */
    @Override
    public void writeContent(String localName, OoxmlRelationshipWriter builder, String tag)
    {
        builder.writeStartElement(localName, tag, null);

        if (this.pageWidth != null)
        {
            builder.writeUriAttribute("fo:page-width", this.pageWidth);
        }
        if (this.pageHeight != null)
        {
            builder.writeUriAttribute("fo:page-height", this.pageHeight);
        }
        if (this.numFormat != null)
        {
            builder.writeUriAttribute("style:num-format", this.numFormat);
        }
        // Tri-state output: -1 skips the attribute, 1 writes "true" and any other value writes
        // "false".
        if (this.numLetterSync != -1)
        {
            builder.writeUriAttribute("style:num-letter-sync", (this.numLetterSync == 1) ? "true" : "false");
        }
        if (this.numPrefix != null)
        {
            builder.writeUriAttribute("style:num-prefix", this.numPrefix);
        }
        if (this.numSuffix != null)
        {
            builder.writeUriAttribute("style:num-suffix", this.numSuffix);
        }
        if (this.paperTrayName != null)
        {
            builder.writeUriAttribute("style:paper-tray-name", this.paperTrayName);
        }
        if (this.printOrientation != 0)
        {
            builder.writeUriAttribute("style:print-orientation", PageOrientation.format(this.printOrientation));
        }
        if (this.marginLeft != null)
        {
            builder.writeUriAttribute("fo:margin-left", this.marginLeft);
        }
        if (this.marginRight != null)
        {
            builder.writeUriAttribute("fo:margin-right", this.marginRight);
        }
        if (this.marginTop != null)
        {
            builder.writeUriAttribute("fo:margin-top", this.marginTop);
        }
        if (this.marginBottom != null)
        {
            builder.writeUriAttribute("fo:margin-bottom", this.marginBottom);
        }
        if (this.margin != null)
        {
            builder.writeUriAttribute("fo:margin", this.margin);
        }
        if (this.border != null)
        {
            builder.writeUriAttribute("fo:border", this.border);
        }
        if (this.borderTop != null)
        {
            builder.writeUriAttribute("fo:border-top", this.borderTop);
        }
        if (this.borderBottom != null)
        {
            builder.writeUriAttribute("fo:border-bottom", this.borderBottom);
        }
        if (this.borderLeft != null)
        {
            builder.writeUriAttribute("fo:border-left", this.borderLeft);
        }
        if (this.borderRight != null)
        {
            builder.writeUriAttribute("fo:border-right", this.borderRight);
        }
        if (this.borderLineWidth != null)
        {
            builder.writeUriAttribute("style:border-line-width", this.borderLineWidth);
        }
        if (this.borderLineWidthTop != null)
        {
            builder.writeUriAttribute("style:border-line-width-top", this.borderLineWidthTop);
        }
        if (this.borderLineWidthBottom != null)
        {
            builder.writeUriAttribute("style:border-line-width-bottom", this.borderLineWidthBottom);
        }
        if (this.borderLineWidthLeft != null)
        {
            builder.writeUriAttribute("style:border-line-width-left", this.borderLineWidthLeft);
        }
        if (this.borderLineWidthRight != null)
        {
            builder.writeUriAttribute("style:border-line-width-right", this.borderLineWidthRight);
        }
        if (this.padding != null)
        {
            builder.writeUriAttribute("fo:padding", this.padding);
        }
        if (this.paddingTop != null)
        {
            builder.writeUriAttribute("fo:padding-top", this.paddingTop);
        }
        if (this.paddingBottom != null)
        {
            builder.writeUriAttribute("fo:padding-bottom", this.paddingBottom);
        }
        if (this.paddingLeft != null)
        {
            builder.writeUriAttribute("fo:padding-left", this.paddingLeft);
        }
        if (this.paddingRight != null)
        {
            builder.writeUriAttribute("fo:padding-right", this.paddingRight);
        }
        if (this.shadow != null)
        {
            builder.writeUriAttribute("style:shadow", this.shadow);
        }
        if (this.backgroundColor != null)
        {
            builder.writeUriAttribute("fo:background-color", this.backgroundColor);
        }
        if (this.registerTruthRefStyleName != null)
        {
            builder.writeUriAttribute("style:register-truth-ref-style-name", this.registerTruthRefStyleName);
        }
        if (this.print != null)
        {
            builder.writeUriAttribute("style:print", this.print);
        }
        // The code is formatted by the same helper type that parsed it in parseAttributes, so
        // reading and writing use one mapping.
        if (this.printPageOrder != 0)
        {
            builder.writeUriAttribute("style:print-page-order", TextDirection.format(this.printPageOrder));
        }
        if (this.firstPageNumber != null)
        {
            builder.writeUriAttribute("style:first-page-number", this.firstPageNumber);
        }
        if (this.scaleTo != null)
        {
            builder.writeUriAttribute("style:scale-to", this.scaleTo);
        }
        // The mask limits the comparison to the low 32 bits. 4294967295 marks unset and is
        // skipped; any other value, such as 2, is written through formatUInt32.
        if ((this.scaleToPages & 0xFFFFFFFFL) != 4294967295L)
        {
            builder.writeUriAttribute("style:scale-to-pages", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(this.scaleToPages));
        }
        if (this.tableCentering != 0)
        {
            builder.writeUriAttribute("style:table-centering", StretchDirection.format(this.tableCentering));
        }
        if (this.footnoteMaxHeight != null)
        {
            builder.writeUriAttribute("style:footnote-max-height", this.footnoteMaxHeight);
        }
        if (this.writingMode != 0)
        {
            builder.writeUriAttribute("style:writing-mode", WritingModeEnum.formatWritingMode(this.writingMode));
        }
        if (this.layoutGridMode != 0)
        {
            builder.writeUriAttribute("style:layout-grid-mode", BorderLineType.format(this.layoutGridMode));
        }
        if (this.layoutGridBaseHeight != null)
        {
            builder.writeUriAttribute("style:layout-grid-base-height", this.layoutGridBaseHeight);
        }
        if (this.layoutGridRubyHeight != null)
        {
            builder.writeUriAttribute("style:layout-grid-ruby-height", this.layoutGridRubyHeight);
        }
        if ((this.layoutGridLines & 0xFFFFFFFFL) != 4294967295L)
        {
            builder.writeUriAttribute("style:layout-grid-lines", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(this.layoutGridLines));
        }
        if (this.layoutGridColor != null)
        {
            builder.writeUriAttribute("style:layout-grid-color", this.layoutGridColor);
        }
        if (this.layoutGridRubyBelow != -1)
        {
            builder.writeUriAttribute("style:layout-grid-ruby-below", (this.layoutGridRubyBelow == 1) ? "true" : "false");
        }
        if (this.layoutGridPrint != -1)
        {
            builder.writeUriAttribute("style:layout-grid-print", (this.layoutGridPrint == 1) ? "true" : "false");
        }
        if (this.layoutGridDisplay != -1)
        {
            builder.writeUriAttribute("style:layout-grid-display", (this.layoutGridDisplay == 1) ? "true" : "false");
        }

        // Known children are written in stored order, and the element name selects the cast. A
        // name outside positions 0–2 matches no case and is skipped. Each child receives "style"
        // as the first argument and its own element name as the tag.
        List.Enumerator<AnimationChildNode> strictEnumerator = strictElements.iterator();
        try
        {
            while (strictEnumerator.hasNext())
            {
                AnimationChildNode strictElement = strictEnumerator.next();
                switch (ATTRIBUTE_NAMES.indexOf(strictElement.getName()))
                {
                    case 0:
                        ((BackgroundImageStyle)strictElement.getValue()).writeContent("style", builder, strictElement.getName());
                        break;
                    case 1:
                        ((ColumnsElement)strictElement.getValue()).writeContent("style", builder, strictElement.getName());
                        break;
                    case 2:
                        ((ColumnSeparatorStyle)strictElement.getValue()).writeContent("style", builder, strictElement.getName());
                        break;
                }
            }
        }
        finally
        {
            // Disposes the enumerator only when it implements IDisposable, and does so even if a
            // child write throws.
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(strictEnumerator, IDisposable.class))
            {
                strictEnumerator.dispose();
            }
        }

        // Other children follow every known child, in the order they were read, with the same
        // dispose-in-finally pattern.
        List.Enumerator<ChildElement> anyEnumerator = anyElements.iterator();
        try
        {
            while (anyEnumerator.hasNext())
            {
                anyEnumerator.next().writeContent("", builder, "");
            }
        }
        finally
        {
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(anyEnumerator, IDisposable.class))
            {
                anyEnumerator.dispose();
            }
        }

        // Closes the element opened at the top of the method; a throwing write skips this step.
        builder.writeEndElement();
    }

    /**
     * Empty hook; this type does nothing after construction.
     */
    @Override
    protected void onConstructed()
    {
    }

    /**
     * Builds the three delegate objects bound to this instance. strictElementFactory forwards a
     * name to addStrictElement, so it throws for unknown names, and anyElementAppender forwards to
     * addAnyElement. Each returns a fixed identifier string from getDelegateId.
     */
    @Override
    protected void initDelegates()
    {
        this.strictElementFactory = new AnimationChildNode.NamedValueFactory () {
            @Override
            public AnimationChildNode create(String name)
            {
                return addStrictElement(name);
            }
    
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StylePageLayoutPropertiesContentElementData.AddStrictElementInternal(System.String)";
            }
    };
    
        // This adder overrides only getDelegateId and adds no behaviour of its own.
        this.anyElementFactory = new AnyElement.AnyElementAdder () {

        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StylePageLayoutPropertiesContentElementData.AddAnyElementInternal()";
        }
    };

    this.anyElementAppender = new ChildElement.ChildVisitor () {
        @Override
        public void visit(ChildElement obj)
        {
            addAnyElement(obj);
        }

        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StylePageLayoutPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
        }
    };
}

    /**
     * Passing null makes writeContent omit fo:page-height.
     */
    public final void setPageHeight(String value)
    {
        this.pageHeight = value;
    }

    /**
     * Returns the text exactly as stored, or null when the attribute was absent or never set.
     */
    public final String getPageWidth()
    {
        return this.pageWidth;
    }

    public final String getPageHeight()
    {
        return this.pageHeight;
    }

    /**
     Gets the print orientation.
     */
    public final int getPrintOrientation()
    {
        // 0 means unset; parsed values come from PageOrientation.parse.
        return this.printOrientation;
    }

    /**
     * The owner's hook for this element (AddDelegate).
     */
    public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate {
        /**
         * Returns the instance to be added for this element.
         */
        public abstract PageLayoutProperties create();
    }

    /**
     * The owner's hook for this element (SetDelegate).
     */
    public abstract static class SetDelegate extends com.aspose.slides.ms.System.Delegate {
    }
}
