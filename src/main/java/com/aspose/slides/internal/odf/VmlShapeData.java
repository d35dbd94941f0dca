/*
 * Reads, holds and writes back one VML shape element: its attributes become typed fields and its
 * recognised child elements become an ordered list of name/value nodes. Reading starts in
 * parseContent, which stores the attributes through readAttributes and then walks the children,
 * building one typed object per known child name. writeContent emits the start tag, then the set
 * attributes in a fixed order, then the stored children in list order, each with a namespace
 * prefix picked by its name. Every switch in the class looks names up in the shared attributeNames
 * table. resetFields supplies the absent markers and the child list, so it has to run before any
 * child is added.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Absent values use three markers: null for string attributes, 0 for int-coded ones and NaN for
 * the two floats. writeContent writes a field only when it differs from its marker. Int-coded
 * fields hold whatever code the matching parser (BooleanFlag2, ZoomMode, BwModeConverter and the
 * rest) returned, so a parser result of 0 cannot be told apart from a missing attribute.
 */
public class VmlShapeData extends com.aspose.slides.internal.odf.LineDataBase {
    /**
     * On/off attributes like this one hold the int code from BooleanFlag2.parse and are written
     * back through BooleanFlag2.format; 0 is read as not set.
     */
    private int filled;
    private int stroked;
    private String fillColor;
    private String strokeColor;
    private String strokeWeight;
    /**
     * spt and hrPct are the only float fields. resetFields sets both to NaN and writeContent skips
     * them while they are NaN, so a stored 0 is written as a real value.
     */
    private float spt;
    private String alt;
    private String arcSize;
    private int bullet;
    private int onedFlag;
    private int button;
    private int dgmLayout;
    private int dgmLayoutMru;
    private int dgmNodeKind;
    /**
     * bwMode, bwPure and bwNormal all go through BwModeConverter for both parsing and formatting,
     * with 0 as the absent code.
     */
    private int bwMode;
    private int bwPure;
    private int bwNormal;
    /**
     * The four border colour strings keep the raw attribute text; no colour value is parsed or
     * checked here.
     */
    private String borderTopColor;
    private String borderLeftColor;
    private String borderBottomColor;
    private String borderRightColor;
    private int allowOverlap;
    /**
     * The style text is stored verbatim and written back unchanged, not split into separate
     * properties.
     */
    private String style;
    private String className;
    private String opacity;
    /**
     * A name's position in this table is the case label every switch below uses: indexes 0 to 23
     * are child element names and 24 to 77 are attribute names matched by qualified name, so
     * "fill" is 3 and "o:spt" is 66. Inserting or reordering a name shifts every later index, so
     * the table and all five switches have to change together.
     */
    private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("path", "formulas", "handles", "fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright", "ClientData", "textdata", "recolorinfo", "id", "style", "href", "target", "class", "title", "alt", "coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked", "strokecolor", "strokeweight", "insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash", "o:oleicon", "o:ole", "o:preferrelative", "o:cliptowrap", "o:clip", "arcsize");
    /**
     * Holds the children in the order they were read or added. Repeats are kept: two "fill"
     * children give two entries, and both are written. The list is assigned only in resetFields.
     */
    private com.aspose.slides.Collections.Generic.List<AnimationChildNode> elements;
    private String coordSize;
    private String coordOrigin;
    /**
     * Kept as raw text, like coordSize and coordOrigin; the coordinate lists are not split into
     * numbers.
     */
    private String wrapCoords;
    /**
     * Parsed from the unprefixed "print" attribute, unlike most flags here, which carry the "o:"
     * prefix.
     */
    private int print;
    private String spid;
    private String id;
    private String href;
    private String target;
    private String title;
    private int hr;
    private int hrStd;
    private int hrNoShade;
    /**
     * Holds an AlignmentType3 code, and 0 is read as absent.
     */
    private int hrAlign;
    private int allowInCell;
    private int userDrawn;
    /**
     * Holds a ZoomMode code read from "o:insetmode".
     */
    private int insetMode;
    private String chromaKey;
    /**
     * Holds the "o:hrpct" value narrowed to float; NaN means absent.
     */
    private float hrPct;
    private int regroupId;
    private int doubleClickNotify;
    private int userHidden;
    private int insetPen;
    /**
     * Holds a ConnectorType2 code; 0 leaves "o:connectortype" out of the output.
     */
    private int connectorType;
    private int forceDash;
    private int oleIcon;
    /**
     * ole is the only field that goes through OptionalBoolean instead of BooleanFlag2 for both
     * parsing and formatting.
     */
    private int ole;
    private int preferRelative;
    private int clipToWrap;
    private int clip;
    /**
     * Assigned only in initDelegates, so getFactory returns null until that has run.
     */
    private AnimationChildNode.NamedValueFactory elementFactory2;

    /**
     * Builds an instance without any XML input, through the inherited init.
     */
    public VmlShapeData() {
        init();
    }

    /**
     * Builds the shape from the given reader through the inherited parseElement.
     */
    public VmlShapeData(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    @Override
    protected void initDelegates() {
        // The factory only forwards to createElement, so a child added through it is appended to
        // this shape's elements list, and an unknown name throws.
        elementFactory2 = new AnimationChildNode.NamedValueFactory() {
            @Override
            public String getDelegateId() {
                // A fixed string key that identifies this delegate; it is returned as is and never
                // built from data.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_RoundRectElementData.AddShapeElementsInternal(System.String)";
            }

            @Override
            public AnimationChildNode create(String name) {
                return createElement(name);
            }
        };
    }

    /**
     * Maps a child name to a new, empty typed value, wraps it in a node under the same name,
     * appends the node and returns it. For example, "bordertop" is index 17 and gives a
     * BorderElement node named "bordertop". A name outside 0 to 23, including attribute names such
     * as "id" (24), reaches the default case and throws "Wrong element: " plus the name, and
     * nothing is appended.
     */
    private AnimationChildNode createElement(String name) {
        AnimationChildNode e = null;
        switch (attributeNames.indexOf(name)) {
            case 0: {
                // The type chosen for each name here must match the one parseContent builds and
                // the cast writeContent applies for the same index. Otherwise writing a
                // factory-made child fails at the cast.
                e = new AnimationChildNode("path", new VmlShape2());
                break;
            }
            case 1: {
                e = new AnimationChildNode("formulas", new FormulasElement());
                break;
            }
            case 2: {
                e = new AnimationChildNode("handles", new HandlesElement());
                break;
            }
            case 3: {
                e = new AnimationChildNode("fill", new FillElement());
                break;
            }
            case 4: {
                e = new AnimationChildNode("stroke", new VmlStroke());
                break;
            }
            case 5: {
                e = new AnimationChildNode("shadow", new VmlFill());
                break;
            }
            case 6: {
                e = new AnimationChildNode("textbox", new VmlElementData());
                break;
            }
            case 7: {
                e = new AnimationChildNode("textpath", new VmlShapeData2());
                break;
            }
            case 8: {
                e = new AnimationChildNode("imagedata", new VmlImageData());
                break;
            }
            case 9: {
                e = new AnimationChildNode("skew", new Skew());
                break;
            }
            case 10: {
                e = new AnimationChildNode("extrusion", new Shape3DOptions());
                break;
            }
            case 11: {
                e = new AnimationChildNode("callout", new VmlExtension());
                break;
            }
            case 12: {
                e = new AnimationChildNode("lock", new ShapeProperties2());
                break;
            }
            case 13: {
                e = new AnimationChildNode("clippath", new OfficeVmlElement());
                break;
            }
            case 14: {
                e = new AnimationChildNode("signatureline", new SignatureLine());
                break;
            }
            case 15: {
                e = new AnimationChildNode("wrap", new FrameElement());
                break;
            }
            case 16: {
                e = new AnimationChildNode("anchorlock", new WrapNone());
                break;
            }
            case 17: {
                e = new AnimationChildNode("bordertop", new BorderElement());
                break;
            }
            case 18: {
                e = new AnimationChildNode("borderbottom", new BorderElement());
                break;
            }
            case 19: {
                e = new AnimationChildNode("borderleft", new BorderElement());
                break;
            }
            case 20: {
                e = new AnimationChildNode("borderright", new BorderElement());
                break;
            }
            case 21: {
                e = new AnimationChildNode("ClientData", new SimpleElement());
                break;
            }
            case 22: {
                e = new AnimationChildNode("textdata", new IdElement2());
                break;
            }
            case 23: {
                e = new AnimationChildNode("recolorinfo", new RecolorInfoElement());
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
            }
        }
        // The node is appended before it is returned, so the caller and the list share the same
        // node and its value.
        elements.addItem(e);
        return (e);
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        // The element name is taken before readAttributes moves the reader onto the attributes,
        // where getLocalName would give an attribute name. The loop needs this name to recognise
        // the element's own end tag.
        String elementLocalName = xmlReader.getLocalName();
        // Attributes are stored first, and readAttributes returns the reader to the element so the
        // empty-element check below sees the element itself.
        readAttributes(xmlReader);
        // A self-closing element has no children and no end tag to look for, so no child is added
        // and the loop is not entered.
        if (xmlReader.isEmptyElement())
            return;
        // When a child was read to its end, the reader already stands on the next node
        boolean readed = false;
        // While readed is true, the current node has not been handled yet, so read() is skipped
        // once. Otherwise read() advances, and the loop ends when read() returns false at the end
        // of input.
        while ((readed && !xmlReader.isEof()) || xmlReader.read()) {
            // The loop stops only at an end tag with this element's local name. End tags with
            // other names, text and whitespace take the else branch below.
            if (xmlReader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(xmlReader.getLocalName(), elementLocalName)) {
                // readed is cleared first, so only the cases that set it again skip the next
                // read().
                if (xmlReader.getNodeType() == XmlNodeKind.Element) {
                    readed = false;
                    switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                        case 0: {
                            // Each known child is parsed from the reader by its own constructor
                            // and appended under the table name, so the list follows document
                            // order.
                            VmlShape2 v = new VmlShape2(xmlReader);
                            elements.addItem(new AnimationChildNode("path", v));
                            break;
                        }
                        case 1: {
                            FormulasElement v = new FormulasElement(xmlReader);
                            elements.addItem(new AnimationChildNode("formulas", v));
                            break;
                        }
                        case 2: {
                            HandlesElement v = new HandlesElement(xmlReader);
                            elements.addItem(new AnimationChildNode("handles", v));
                            break;
                        }
                        case 3: {
                            FillElement v = new FillElement(xmlReader);
                            elements.addItem(new AnimationChildNode("fill", v));
                            break;
                        }
                        case 4: {
                            VmlStroke v = new VmlStroke(xmlReader);
                            elements.addItem(new AnimationChildNode("stroke", v));
                            break;
                        }
                        case 5: {
                            VmlFill v = new VmlFill(xmlReader);
                            elements.addItem(new AnimationChildNode("shadow", v));
                            break;
                        }
                        case 6: {
                            VmlElementData v = new VmlElementData(xmlReader);
                            elements.addItem(new AnimationChildNode("textbox", v));
                            // The textbox and ClientData readers are treated as leaving the reader
                            // on the node after the child, so the loop handles that node without
                            // another read().
                            readed = true;
                            break;
                        }
                        case 7: {
                            VmlShapeData2 v = new VmlShapeData2(xmlReader);
                            elements.addItem(new AnimationChildNode("textpath", v));
                            break;
                        }
                        case 8: {
                            VmlImageData v = new VmlImageData(xmlReader);
                            elements.addItem(new AnimationChildNode("imagedata", v));
                            break;
                        }
                        case 9: {
                            Skew v = new Skew(xmlReader);
                            elements.addItem(new AnimationChildNode("skew", v));
                            break;
                        }
                        case 10: {
                            Shape3DOptions v = new Shape3DOptions(xmlReader);
                            elements.addItem(new AnimationChildNode("extrusion", v));
                            break;
                        }
                        case 11: {
                            VmlExtension v = new VmlExtension(xmlReader);
                            elements.addItem(new AnimationChildNode("callout", v));
                            break;
                        }
                        case 12: {
                            ShapeProperties2 v = new ShapeProperties2(xmlReader);
                            elements.addItem(new AnimationChildNode("lock", v));
                            break;
                        }
                        case 13: {
                            OfficeVmlElement v = new OfficeVmlElement(xmlReader);
                            elements.addItem(new AnimationChildNode("clippath", v));
                            break;
                        }
                        case 14: {
                            SignatureLine v = new SignatureLine(xmlReader);
                            elements.addItem(new AnimationChildNode("signatureline", v));
                            break;
                        }
                        case 15: {
                            FrameElement v = new FrameElement(xmlReader);
                            elements.addItem(new AnimationChildNode("wrap", v));
                            break;
                        }
                        case 16: {
                            WrapNone v = new WrapNone(xmlReader);
                            elements.addItem(new AnimationChildNode("anchorlock", v));
                            break;
                        }
                        case 17: {
                            // The four border children share BorderElement. Only the node name
                            // keeps top, bottom, left and right apart, and writeContent uses that
                            // name as the tag to write back.
                            BorderElement v = new BorderElement(xmlReader);
                            elements.addItem(new AnimationChildNode("bordertop", v));
                            break;
                        }
                        case 18: {
                            BorderElement v = new BorderElement(xmlReader);
                            elements.addItem(new AnimationChildNode("borderbottom", v));
                            break;
                        }
                        case 19: {
                            BorderElement v = new BorderElement(xmlReader);
                            elements.addItem(new AnimationChildNode("borderleft", v));
                            break;
                        }
                        case 20: {
                            BorderElement v = new BorderElement(xmlReader);
                            elements.addItem(new AnimationChildNode("borderright", v));
                            break;
                        }
                        case 21: {
                            SimpleElement v = new SimpleElement(xmlReader);
                            elements.addItem(new AnimationChildNode("ClientData", v));
                            readed = true;
                            break;
                        }
                        case 22: {
                            IdElement2 v = new IdElement2(xmlReader);
                            elements.addItem(new AnimationChildNode("textdata", v));
                            break;
                        }
                        case 23: {
                            RecolorInfoElement v = new RecolorInfoElement(xmlReader);
                            elements.addItem(new AnimationChildNode("recolorinfo", v));
                            break;
                        }
                        default: {
                            // An unknown child, for example one whose name is in the attribute
                            // part of the table or missing from it, is skipped with its whole
                            // subtree and not stored, so writeContent never outputs it. After skip
                            // the reader already stands on the following node, hence readed.
                            xmlReader.skip();
                            readed = true;
                            break;
                        }
                    }
                } else {
                    // Text, whitespace, comments and end tags of other names are ignored, and the
                    // next pass reads again.
                    readed = false;
                }
            } else {
                // This is the element's own end tag, and the reader is left standing on it.
                break;
            }
        }
    }

    /**
     * Visits each attribute of the current element and stores the recognised ones, keeping strings
     * as text and converting coded values with their parser. Matching is by qualified name, so
     * "o:spt" matches but "spt" does not. When that fails, the name given by resolveName is tried,
     * and any attribute still unknown is dropped.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations with the xmlns prefix carry no shape data and are passed over
            // before any lookup.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            // readed records whether the raw name matched; only the default case clears it.
            boolean readed = true;
            switch (attributeNames.indexOf(xmlReader.getName())) {
                case 24: {
                    id = xmlReader.getValue();
                    break;
                }
                case 25: {
                    style = xmlReader.getValue();
                    break;
                }
                case 26: {
                    href = xmlReader.getValue();
                    break;
                }
                case 27: {
                    target = xmlReader.getValue();
                    break;
                }
                case 28: {
                    className = xmlReader.getValue();
                    break;
                }
                case 29: {
                    title = xmlReader.getValue();
                    break;
                }
                case 30: {
                    alt = xmlReader.getValue();
                    break;
                }
                case 31: {
                    coordSize = xmlReader.getValue();
                    break;
                }
                case 32: {
                    coordOrigin = xmlReader.getValue();
                    break;
                }
                case 33: {
                    wrapCoords = xmlReader.getValue();
                    break;
                }
                case 34: {
                    // A parsed code of 0 cannot be told apart from a missing attribute, because
                    // writeContent omits every flag equal to 0.
                    print = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                }
                case 35: {
                    spid = xmlReader.getValue();
                    break;
                }
                case 36: {
                    onedFlag = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                }
                case 37: {
                    // Integer attributes go through NameValidator.parseInt here and back through
                    // NameValidator.formatInt in writeContent.
                    regroupId = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(xmlReader.getValue());
                    break;
                }
                case 38: {
                    doubleClickNotify = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                }
                case 39: {
                    button = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                }
                case 40: {
                    userHidden = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                }
                case 41: {
                    bullet = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                }
                case 42: {
                    hr = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                }
                case 43: {
                    hrStd = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                }
                case 44: {
                    hrNoShade = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                }
                case 45: {
                    // The double from parseDouble is narrowed to float, so digits beyond float
                    // precision are lost when the value is written again.
                    hrPct = (float) parseDouble(xmlReader.getValue());
                    break;
                }
                case 46: {
                    // Stored as an AlignmentType3 code and written back through
                    // AlignmentType3.format.
                    hrAlign = AlignmentType3.parse(xmlReader.getValue());
                    break;
                }
                case 47: {
                    allowInCell = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                }
                case 48: {
                    allowOverlap = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                }
                case 49: {
                    userDrawn = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                }
                case 50: {
                    borderTopColor = xmlReader.getValue();
                    break;
                }
                case 51: {
                    borderLeftColor = xmlReader.getValue();
                    break;
                }
                case 52: {
                    borderBottomColor = xmlReader.getValue();
                    break;
                }
                case 53: {
                    borderRightColor = xmlReader.getValue();
                    break;
                }
                case 54: {
                    dgmLayout = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(xmlReader.getValue());
                    break;
                }
                case 55: {
                    dgmNodeKind = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(xmlReader.getValue());
                    break;
                }
                case 56: {
                    dgmLayoutMru = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(xmlReader.getValue());
                    break;
                }
                case 57: {
                    // "o:insetmode" is parsed by ZoomMode and formatted by the same type on
                    // output.
                    insetMode = ZoomMode.parse(xmlReader.getValue());
                    break;
                }
                case 58: {
                    chromaKey = xmlReader.getValue();
                    break;
                }
                case 59: {
                    filled = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                }
                case 60: {
                    fillColor = xmlReader.getValue();
                    break;
                }
                case 61: {
                    opacity = xmlReader.getValue();
                    break;
                }
                case 62: {
                    stroked = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                }
                case 63: {
                    strokeColor = xmlReader.getValue();
                    break;
                }
                case 64: {
                    strokeWeight = xmlReader.getValue();
                    break;
                }
                case 65: {
                    insetPen = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                }
                case 66: {
                    // Like hrPct, this is narrowed to float; NaN stays the marker for absent.
                    spt = (float) parseDouble(xmlReader.getValue());
                    break;
                }
                case 67: {
                    connectorType = ConnectorType2.parse(xmlReader.getValue());
                    break;
                }
                case 68: {
                    bwMode = BwModeConverter.parse(xmlReader.getValue());
                    break;
                }
                case 69: {
                    bwPure = BwModeConverter.parse(xmlReader.getValue());
                    break;
                }
                case 70: {
                    bwNormal = BwModeConverter.parse(xmlReader.getValue());
                    break;
                }
                case 71: {
                    forceDash = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                }
                case 72: {
                    oleIcon = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                }
                case 73: {
                    // Uses OptionalBoolean, matching the OptionalBoolean.format call in
                    // writeContent.
                    ole = OptionalBoolean.parse(xmlReader.getValue());
                    break;
                }
                case 74: {
                    preferRelative = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                }
                case 75: {
                    clipToWrap = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                }
                case 76: {
                    clip = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                }
                case 77: {
                    arcSize = xmlReader.getValue();
                    break;
                }
                default: {
                    readed = false;
                    break;
                }
            }
            // Not matched by its raw name: try again with the resolved name
            if (!readed) {
                // This switch repeats the first one case for case. A change to how one attribute
                // is stored has to be made in both, or the attribute behaves differently depending
                // on which name form the file used.
                switch (attributeNames.indexOf(resolveName(xmlReader))) {
                    case 24: {
                        id = xmlReader.getValue();
                        break;
                    }
                    case 25: {
                        style = xmlReader.getValue();
                        break;
                    }
                    case 26: {
                        href = xmlReader.getValue();
                        break;
                    }
                    case 27: {
                        target = xmlReader.getValue();
                        break;
                    }
                    case 28: {
                        className = xmlReader.getValue();
                        break;
                    }
                    case 29: {
                        title = xmlReader.getValue();
                        break;
                    }
                    case 30: {
                        alt = xmlReader.getValue();
                        break;
                    }
                    case 31: {
                        coordSize = xmlReader.getValue();
                        break;
                    }
                    case 32: {
                        coordOrigin = xmlReader.getValue();
                        break;
                    }
                    case 33: {
                        wrapCoords = xmlReader.getValue();
                        break;
                    }
                    case 34: {
                        print = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 35: {
                        spid = xmlReader.getValue();
                        break;
                    }
                    case 36: {
                        onedFlag = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 37: {
                        regroupId = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(xmlReader.getValue());
                        break;
                    }
                    case 38: {
                        doubleClickNotify = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 39: {
                        button = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 40: {
                        userHidden = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 41: {
                        bullet = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 42: {
                        hr = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 43: {
                        hrStd = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 44: {
                        hrNoShade = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 45: {
                        hrPct = (float) parseDouble(xmlReader.getValue());
                        break;
                    }
                    case 46: {
                        hrAlign = AlignmentType3.parse(xmlReader.getValue());
                        break;
                    }
                    case 47: {
                        allowInCell = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 48: {
                        allowOverlap = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 49: {
                        userDrawn = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 50: {
                        borderTopColor = xmlReader.getValue();
                        break;
                    }
                    case 51: {
                        borderLeftColor = xmlReader.getValue();
                        break;
                    }
                    case 52: {
                        borderBottomColor = xmlReader.getValue();
                        break;
                    }
                    case 53: {
                        borderRightColor = xmlReader.getValue();
                        break;
                    }
                    case 54: {
                        dgmLayout = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(xmlReader.getValue());
                        break;
                    }
                    case 55: {
                        dgmNodeKind = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(xmlReader.getValue());
                        break;
                    }
                    case 56: {
                        dgmLayoutMru = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(xmlReader.getValue());
                        break;
                    }
                    case 57: {
                        insetMode = ZoomMode.parse(xmlReader.getValue());
                        break;
                    }
                    case 58: {
                        chromaKey = xmlReader.getValue();
                        break;
                    }
                    case 59: {
                        filled = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 60: {
                        fillColor = xmlReader.getValue();
                        break;
                    }
                    case 61: {
                        opacity = xmlReader.getValue();
                        break;
                    }
                    case 62: {
                        stroked = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 63: {
                        strokeColor = xmlReader.getValue();
                        break;
                    }
                    case 64: {
                        strokeWeight = xmlReader.getValue();
                        break;
                    }
                    case 65: {
                        insetPen = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 66: {
                        spt = (float) parseDouble(xmlReader.getValue());
                        break;
                    }
                    case 67: {
                        connectorType = ConnectorType2.parse(xmlReader.getValue());
                        break;
                    }
                    case 68: {
                        bwMode = BwModeConverter.parse(xmlReader.getValue());
                        break;
                    }
                    case 69: {
                        bwPure = BwModeConverter.parse(xmlReader.getValue());
                        break;
                    }
                    case 70: {
                        bwNormal = BwModeConverter.parse(xmlReader.getValue());
                        break;
                    }
                    case 71: {
                        forceDash = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 72: {
                        oleIcon = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 73: {
                        ole = OptionalBoolean.parse(xmlReader.getValue());
                        break;
                    }
                    case 74: {
                        preferRelative = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 75: {
                        clipToWrap = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 76: {
                        clip = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 77: {
                        arcSize = xmlReader.getValue();
                        break;
                    }
                    default: {
                        // A name unknown in both forms is ignored and does not appear in
                        // writeContent output.
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element node after the attribute walk, so parseContent's
        // empty-element check and child loop start from the element and not from its last
        // attribute.
        xmlReader.moveToElement();
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name) {
        // Opens the element with the prefix and name the caller passes, so the same data can be
        // written under different tag names. After this come the attributes in the fixed order
        // below, whatever order the input had, then the children, then the end tag.
        writer.writeStartElement(prefix, name, null);
        // String attributes are written verbatim whenever they are not null, so an empty string
        // still produces an empty attribute.
        if (id != null) {
            writer.writeUriAttribute("id", id);
        }
        if (style != null) {
            writer.writeUriAttribute("style", style);
        }
        if (href != null) {
            writer.writeUriAttribute("href", href);
        }
        if (target != null) {
            writer.writeUriAttribute("target", target);
        }
        if (className != null) {
            writer.writeUriAttribute("class", className);
        }
        if (title != null) {
            writer.writeUriAttribute("title", title);
        }
        if (alt != null) {
            writer.writeUriAttribute("alt", alt);
        }
        if (coordSize != null) {
            writer.writeUriAttribute("coordsize", coordSize);
        }
        if (coordOrigin != null) {
            writer.writeUriAttribute("coordorigin", coordOrigin);
        }
        if (wrapCoords != null) {
            writer.writeUriAttribute("wrapcoords", wrapCoords);
        }
        // Int-coded attributes are written only when nonzero, each through the same converter that
        // parsed it. A print code of 0, for example, leaves "print" out.
        if (print != 0) {
            writer.writeUriAttribute("print", BooleanFlag2.format(print));
        }
        if (spid != null) {
            writer.writeUriAttribute("o:spid", spid);
        }
        if (onedFlag != 0) {
            writer.writeUriAttribute("o:oned", BooleanFlag2.format(onedFlag));
        }
        if (regroupId != 0) {
            // A regroup id of 0 cannot be told apart from absent, so a parsed 0 is not written
            // back.
            writer.writeUriAttribute("o:regroupid", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(regroupId));
        }
        if (doubleClickNotify != 0) {
            writer.writeUriAttribute("o:doubleclicknotify", BooleanFlag2.format(doubleClickNotify));
        }
        if (button != 0) {
            writer.writeUriAttribute("o:button", BooleanFlag2.format(button));
        }
        if (userHidden != 0) {
            writer.writeUriAttribute("o:userhidden", BooleanFlag2.format(userHidden));
        }
        if (bullet != 0) {
            writer.writeUriAttribute("o:bullet", BooleanFlag2.format(bullet));
        }
        if (hr != 0) {
            writer.writeUriAttribute("o:hr", BooleanFlag2.format(hr));
        }
        if (hrStd != 0) {
            writer.writeUriAttribute("o:hrstd", BooleanFlag2.format(hrStd));
        }
        if (hrNoShade != 0) {
            writer.writeUriAttribute("o:hrnoshade", BooleanFlag2.format(hrNoShade));
        }
        // Floats use NaN as the absent marker, so an hrPct of 0 is written as "o:hrpct", unlike
        // the int fields, where 0 means absent.
        if (!com.aspose.slides.ms.System.SingleUtil.isNaN(hrPct)) {
            writer.writeUriAttribute("o:hrpct", com.aspose.slides.ms.System.Xml.NameValidator.formatFloat(hrPct));
        }
        if (hrAlign != 0) {
            // hrAlign goes back out through AlignmentType3.format, the counterpart of the parse in
            // readAttributes.
            writer.writeUriAttribute("o:hralign", AlignmentType3.format(hrAlign));
        }
        if (allowInCell != 0) {
            writer.writeUriAttribute("o:allowincell", BooleanFlag2.format(allowInCell));
        }
        if (allowOverlap != 0) {
            writer.writeUriAttribute("o:allowoverlap", BooleanFlag2.format(allowOverlap));
        }
        if (userDrawn != 0) {
            writer.writeUriAttribute("o:userdrawn", BooleanFlag2.format(userDrawn));
        }
        if (borderTopColor != null) {
            writer.writeUriAttribute("o:bordertopcolor", borderTopColor);
        }
        if (borderLeftColor != null) {
            writer.writeUriAttribute("o:borderleftcolor", borderLeftColor);
        }
        if (borderBottomColor != null) {
            writer.writeUriAttribute("o:borderbottomcolor", borderBottomColor);
        }
        if (borderRightColor != null) {
            writer.writeUriAttribute("o:borderrightcolor", borderRightColor);
        }
        // The three diagram integers are formatted with formatInt and skipped at 0, like
        // regroupid.
        if (dgmLayout != 0) {
            writer.writeUriAttribute("o:dgmlayout", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(dgmLayout));
        }
        if (dgmNodeKind != 0) {
            writer.writeUriAttribute("o:dgmnodekind", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(dgmNodeKind));
        }
        if (dgmLayoutMru != 0) {
            writer.writeUriAttribute("o:dgmlayoutmru", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(dgmLayoutMru));
        }
        // insetMode is written through ZoomMode.format only when its code is nonzero.
        if (insetMode != 0) {
            writer.writeUriAttribute("o:insetmode", ZoomMode.format(insetMode));
        }
        if (chromaKey != null) {
            writer.writeUriAttribute("chromakey", chromaKey);
        }
        if (filled != 0) {
            writer.writeUriAttribute("filled", BooleanFlag2.format(filled));
        }
        if (fillColor != null) {
            writer.writeUriAttribute("fillcolor", fillColor);
        }
        if (opacity != null) {
            writer.writeUriAttribute("opacity", opacity);
        }
        if (stroked != 0) {
            writer.writeUriAttribute("stroked", BooleanFlag2.format(stroked));
        }
        if (strokeColor != null) {
            writer.writeUriAttribute("strokecolor", strokeColor);
        }
        if (strokeWeight != null) {
            writer.writeUriAttribute("strokeweight", strokeWeight);
        }
        if (insetPen != 0) {
            writer.writeUriAttribute("insetpen", BooleanFlag2.format(insetPen));
        }
        // spt follows the same NaN rule as hrPct, so setSpt(0) still writes "o:spt".
        if (!com.aspose.slides.ms.System.SingleUtil.isNaN(spt)) {
            writer.writeUriAttribute("o:spt", com.aspose.slides.ms.System.Xml.NameValidator.formatFloat(spt));
        }
        if (connectorType != 0) {
            writer.writeUriAttribute("o:connectortype", ConnectorType2.format(connectorType));
        }
        if (bwMode != 0) {
            writer.writeUriAttribute("o:bwmode", BwModeConverter.format(bwMode));
        }
        if (bwPure != 0) {
            writer.writeUriAttribute("o:bwpure", BwModeConverter.format(bwPure));
        }
        if (bwNormal != 0) {
            writer.writeUriAttribute("o:bwnormal", BwModeConverter.format(bwNormal));
        }
        if (forceDash != 0) {
            writer.writeUriAttribute("o:forcedash", BooleanFlag2.format(forceDash));
        }
        if (oleIcon != 0) {
            writer.writeUriAttribute("o:oleicon", BooleanFlag2.format(oleIcon));
        }
        // ole is written with OptionalBoolean.format, the only attribute formatted that way.
        if (ole != 0) {
            writer.writeUriAttribute("o:ole", OptionalBoolean.format(ole));
        }
        if (preferRelative != 0) {
            writer.writeUriAttribute("o:preferrelative", BooleanFlag2.format(preferRelative));
        }
        if (clipToWrap != 0) {
            writer.writeUriAttribute("o:cliptowrap", BooleanFlag2.format(clipToWrap));
        }
        if (clip != 0) {
            writer.writeUriAttribute("o:clip", BooleanFlag2.format(clip));
        }
        // arcsize is the last attribute, and children follow only after it.
        if (arcSize != null) {
            writer.writeUriAttribute("arcsize", arcSize);
        }
        {
            // Children are written after every attribute and inside this element, in list order.
            com.aspose.slides.Collections.Generic.List.Enumerator<AnimationChildNode> enu = elements.iterator();
            try {
                while (enu.hasNext()) {
                    AnimationChildNode e = enu.next();
                    // The child's prefix follows its table index: 0 to 8 get "v", 9 to 14 "o", 15
                    // to 20 "wvml", 21 "x" and 22 to 23 "ppt". A node named "skew" (9), for
                    // example, is written with prefix "o". A node whose name falls outside 0 to 23
                    // matches no case and produces no output.
                    switch (attributeNames.indexOf(e.getName())) {
                        // Each cast must match the type built for this index in createElement and
                        // parseContent. A value of another type throws ClassCastException here.
                        case 0: {
                            ((VmlShape2) e.getValue()).writeContent("v", writer, e.getName());
                            continue;
                        }
                        case 1: {
                            ((FormulasElement) e.getValue()).writeContent("v", writer, e.getName());
                            continue;
                        }
                        case 2: {
                            ((HandlesElement) e.getValue()).writeContent("v", writer, e.getName());
                            continue;
                        }
                        case 3: {
                            ((FillElement) e.getValue()).writeContent("v", writer, e.getName());
                            continue;
                        }
                        case 4: {
                            ((VmlStroke) e.getValue()).writeContent("v", writer, e.getName());
                            continue;
                        }
                        case 5: {
                            ((VmlFill) e.getValue()).writeContent("v", writer, e.getName());
                            continue;
                        }
                        case 6: {
                            ((VmlElementData) e.getValue()).writeContent("v", writer, e.getName());
                            continue;
                        }
                        case 7: {
                            ((VmlShapeData2) e.getValue()).writeContent("v", writer, e.getName());
                            continue;
                        }
                        case 8: {
                            ((VmlImageData) e.getValue()).writeContent("v", writer, e.getName());
                            continue;
                        }
                        // Indexes 9 to 14 take the "o" prefix.
                        case 9: {
                            ((Skew) e.getValue()).writeContent("o", writer, e.getName());
                            continue;
                        }
                        case 10: {
                            ((Shape3DOptions) e.getValue()).writeContent("o", writer, e.getName());
                            continue;
                        }
                        case 11: {
                            ((VmlExtension) e.getValue()).writeContent("o", writer, e.getName());
                            continue;
                        }
                        case 12: {
                            ((ShapeProperties2) e.getValue()).writeContent("o", writer, e.getName());
                            continue;
                        }
                        case 13: {
                            ((OfficeVmlElement) e.getValue()).writeContent("o", writer, e.getName());
                            continue;
                        }
                        case 14: {
                            ((SignatureLine) e.getValue()).writeContent("o", writer, e.getName());
                            continue;
                        }
                        // Indexes 15 to 20, including all four border children, take the "wvml"
                        // prefix.
                        case 15: {
                            ((FrameElement) e.getValue()).writeContent("wvml", writer, e.getName());
                            continue;
                        }
                        case 16: {
                            ((WrapNone) e.getValue()).writeContent("wvml", writer, e.getName());
                            continue;
                        }
                        case 17: {
                            ((BorderElement) e.getValue()).writeContent("wvml", writer, e.getName());
                            continue;
                        }
                        case 18: {
                            ((BorderElement) e.getValue()).writeContent("wvml", writer, e.getName());
                            continue;
                        }
                        case 19: {
                            ((BorderElement) e.getValue()).writeContent("wvml", writer, e.getName());
                            continue;
                        }
                        case 20: {
                            ((BorderElement) e.getValue()).writeContent("wvml", writer, e.getName());
                            continue;
                        }
                        // ClientData is the only child written with the "x" prefix.
                        case 21: {
                            ((SimpleElement) e.getValue()).writeContent("x", writer, e.getName());
                            continue;
                        }
                        // textdata and recolorinfo both take the "ppt" prefix.
                        case 22: {
                            ((IdElement2) e.getValue()).writeContent("ppt", writer, e.getName());
                            continue;
                        }
                        case 23: {
                            ((RecolorInfoElement) e.getValue()).writeContent("ppt", writer, e.getName());
                            continue;
                        }
                    }
                }
            } finally {
                // The enumerator is disposed only when it implements IDisposable, and this happens
                // even if a child's writeContent throws.
                if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enu, IDisposable.class))
                    enu.dispose();
            }
        }
        // Closes this element after all of its children, so they stay nested inside it.
        writer.writeEndElement();
    }

    @Override
    protected void resetFields() {
        // Sets every int-coded field to 0 and both floats to NaN, the markers writeContent reads
        // as absent. String fields are not changed here; their absent marker is null.
        print = 0;
        onedFlag = 0;
        regroupId = 0;
        doubleClickNotify = 0;
        button = 0;
        userHidden = 0;
        bullet = 0;
        hr = 0;
        hrStd = 0;
        hrNoShade = 0;
        // NaN is used instead of 0 because writeContent writes any non-NaN value, 0 included.
        hrPct = Float.NaN;
        hrAlign = 0;
        allowInCell = 0;
        allowOverlap = 0;
        userDrawn = 0;
        dgmLayout = 0;
        dgmNodeKind = 0;
        dgmLayoutMru = 0;
        insetMode = 0;
        filled = 0;
        stroked = 0;
        insetPen = 0;
        spt = Float.NaN;
        connectorType = 0;
        bwMode = 0;
        bwPure = 0;
        bwNormal = 0;
        forceDash = 0;
        oleIcon = 0;
        ole = 0;
        preferRelative = 0;
        clipToWrap = 0;
        clip = 0;
        // A fresh list drops any earlier children. This is the only place elements is created, so
        // adding a child before this has run finds no list.
        elements = new com.aspose.slides.Collections.Generic.List<AnimationChildNode>();
    }

    /**
     * Returns the dgmNodeKind field; setDgmNodeKind writes the same field.
     */
    @Override
    public int getDgmNodeKind() {
        // 0 means absent, and writeContent leaves "o:dgmnodekind" out in that case.
        return dgmNodeKind;
    }

    @Override
    public String getCoordOrigin() {
        // Returns the raw attribute text, or null when none was read or set.
        return this.coordOrigin;
    }

    /**
     * Nothing runs here after construction for this type.
     */
    @Override
    protected void onConstructed() {
    }

    /**
     * Returns dgmLayout, the field setDgmLayout writes. Setting 0 drops "o:dgmlayout" from the output.
     */
    @Override
    public int getDgmLayout() {
        return dgmLayout;
    }

    /**
     * Returns strokeColor, the field setStrokeColor writes.
     */
    @Override
    public String getStrokeColor() {
        return this.strokeColor;
    }

    /**
     * Writes strokeWeight, which getStrokeWeight returns. Null drops "strokeweight" from the
     * output.
     */
    @Override
    public void setStrokeWeight(String value) {
        this.strokeWeight = value;
    }

    @Override
    public void setPreferRelative(int value) {
        // Any int is stored without a range check. 0 leaves "o:preferrelative" out, and any other
        // value goes through BooleanFlag2.format.
        this.preferRelative = value;
    }

    @Override
    public void setDgmLayout(int value) {
        // The value is stored as given, negative numbers included, and formatted with formatInt
        // when nonzero.
        dgmLayout = value;
    }

    @Override
    public String getStrokeWeight() {
        // Returns the raw "strokeweight" text, not a parsed number.
        return this.strokeWeight;
    }

    @Override
    public AnimationChildNode[] getChildren() {
        // Returns the current children in list order, the same order writeContent uses. With no
        // children the array has length 0.
        return elements.toArray(new AnimationChildNode[0]);
    }

    /**
     * Returns stroked, the field setStroked writes.
     */
    @Override
    public int getStroked() {
        return stroked;
    }

    @Override
    public float getSpt() {
        // NaN means no "o:spt" was read or set. Test it with Float.isNaN, since NaN compares
        // unequal to itself.
        return spt;
    }

    /**
     * Returns filled, the field setFilled writes.
     */
    @Override
    public int getFilled() {
        return filled;
    }

    @Override
    public void setConnectorType(int value) {
        // 0 leaves "o:connectortype" out, and any other value goes through ConnectorType2.format.
        this.connectorType = value;
    }

    @Override
    public void setSpid(String value) {
        // null leaves "o:spid" out of the output.
        this.spid = value;
    }

    /**
     * Writes fillColor, which getFillColor returns.
     */
    @Override
    public void setFillColor(String value) {
        // null leaves "fillcolor" out, and any other string is written verbatim.
        this.fillColor = value;
    }

    @Override
    public void setSpt(float value) {
        // Float.NaN removes "o:spt" from the output. Any other value, 0 included, is written with
        // formatFloat.
        spt = value;
    }

    @Override
    public void setStroked(int value) {
        // 0 leaves "stroked" out of the output.
        stroked = value;
    }

    /**
     * Returns id, the field setId writes.
     */
    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setStrokeColor(String value) {
        // null leaves "strokecolor" out, and any other string is written verbatim.
        this.strokeColor = value;
    }

    @Override
    public void setFilled(int value) {
        // 0 leaves "filled" out, and any other code goes through BooleanFlag2.format.
        filled = value;
    }

    @Override
    public String getFillColor() {
        // Returns the raw colour text, or null when it is not set.
        return this.fillColor;
    }

    /**
     * Returns style, the field setStyle writes.
     */
    @Override
    public String getStyle() {
        return this.style;
    }

    @Override
    public void setId(String value) {
        // null leaves "id" out of the output.
        this.id = value;
    }

    @Override
    public void setStyle(String value) {
        // The text is written back verbatim, and null leaves "style" out.
        this.style = value;
    }

    @Override
    public void setDgmNodeKind(int value) {
        // Stored as given. 0 drops "o:dgmnodekind" from the output.
        dgmNodeKind = value;
    }

    @Override
    public String getCoordSize() {
        // Returns the raw "coordsize" text, or null when it is not set.
        return this.coordSize;
    }

    @Override
    public AnimationChildNode.NamedValueFactory getFactory() {
        // Returns the factory built in initDelegates, whose create appends to this shape's
        // children.
        return elementFactory2;
    }
}
