/*
 * Holds the attributes of a fill element and round-trips them between an XmlReader and an
 * OoxmlRelationshipWriter. parseContent first reads every attribute into typed fields, then walks
 * the children. A nested fill child becomes a ShapeExtensionOptions and everything else is
 * skipped. String fields use null and coded fields use 0 to mean absent, and writeContent emits
 * only the present ones, in a fixed order, followed by the nested fill. Coded fields pass through
 * the parse and format methods of FillType3, BooleanFlag2, AspectRatioValue and FillMethod, so a
 * value read is written back in the spelling those helpers produce.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FillElement extends ElementBase {
    /**
     * One table serves two roles. Index 0 ("fill") names the nested child element matched in
     * parseContent, and indices 1 to 27 name the attributes matched in ReadFillAttributes.
     * Reordering entries therefore changes which field each attribute fills.
     */
    private static final NameIndex attributeNames = new NameIndex("fill", "id", "type", "on", "color", "opacity", "color2", "src", "o:href", "o:althref", "size", "origin", "position", "aspect", "colors", "angle", "alignshape", "focus", "focussize", "focusposition", "method", "o:detectmouseclick", "o:title", "o:opacity2", "recolor", "rotate", "r:id", "o:relid");
    private String id;
    /**
     * Coded via FillType3; 0 means not set and keeps the attribute out of the output.
     */
    private int type;
    /**
     * on, alignShape, detectMouseClick, recolor and rotate hold BooleanFlag2 codes, where 0 means
     * not set.
     */
    private int on;
    private String color;
    private String opacity;
    private String color2;
    private String src;
    private String href;
    private String altHref;
    private String size;
    private String origin;
    private String position;
    private int aspect;
    private String colors;
    private String angle;
    private int alignShape;
    private String focus;
    private String focusSize;
    private String focusPosition;
    private int method;
    private int detectMouseClick;
    private String title;
    private String opacity2;
    private int recolor;
    private int rotate;
    private String rId;
    private String oRelId;
    /**
     * Child fill element parsed from the input; null unless one was present, and written back as
     * an o:fill child.
     */
    private ShapeExtensionOptions nestedFill;
    /**
     * Delegate objects built in initDelegates; each carries only an identifier string.
     */
    private ShapeExtensionOptions.FillFactory fillFactory;
    private ShapeExtensionOptions.FillSetter fillAppender;

    /**
     * Builds an element through the base init() with no reader involved, so no attribute is read.
     */
    public FillElement() {
        init();
    }

    /**
     * Builds the element from a reader positioned on a fill element, through the base
     * parseElement.
     */
    public FillElement(XmlReader r) {
        parseElement(r);
    }

    /**
     * Visits every attribute of the current element and stores the recognised ones in their
     * fields. Unrecognised names are ignored, and a repeated name keeps its last value. Ends by
     * moving the reader back to the owner element so the caller can keep reading from the element
     * itself.
     */
    private void ReadFillAttributes(XmlReader r) {
        while (r.moveToNextAttribute()) {
            // A plain xmlns namespace declaration is not data and is passed over.
            if ("xmlns".equals(r.getQualifiedName())) {
                continue;
            }

            boolean __flag = true;
            // Unprefixed attributes are matched by local name. A prefixed one gets -1 here, which
            // forces the default branch and the second lookup below. Example: color="red" hits
            // index 4 at once, while o:title gets -1 first.
            switch (r.getPrefix() == null || r.getPrefix().length() == 0 ? attributeNames.indexOf(r.getLocalName()) : -1) {
                case 1:
                    id = r.getValue();
                    break;

                case 2:
                    type = FillType3.parse(r.getValue());
                    break;

                case 3:
                    on = BooleanFlag2.parse(r.getValue());
                    break;

                case 4:
                    color = r.getValue();
                    break;

                case 5:
                    opacity = r.getValue();
                    break;

                case 6:
                    color2 = r.getValue();
                    break;

                case 7:
                    src = r.getValue();
                    break;

                case 8:
                    href = r.getValue();
                    break;

                case 9:
                    altHref = r.getValue();
                    break;

                case 10:
                    size = r.getValue();
                    break;

                case 11:
                    origin = r.getValue();
                    break;

                case 12:
                    position = r.getValue();
                    break;

                case 13:
                    aspect = AspectRatioValue.parse(r.getValue());
                    break;

                case 14:
                    colors = r.getValue();
                    break;

                case 15:
                    angle = r.getValue();
                    break;

                case 16:
                    alignShape = BooleanFlag2.parse(r.getValue());
                    break;

                case 17:
                    focus = r.getValue();
                    break;

                case 18:
                    focusSize = r.getValue();
                    break;

                case 19:
                    focusPosition = r.getValue();
                    break;

                case 20:
                    method = FillMethod.parse(r.getValue());
                    break;

                case 21:
                    detectMouseClick = BooleanFlag2.parse(r.getValue());
                    break;

                case 22:
                    title = r.getValue();
                    break;

                case 23:
                    opacity2 = r.getValue();
                    break;

                case 24:
                    recolor = BooleanFlag2.parse(r.getValue());
                    break;

                case 25:
                    rotate = BooleanFlag2.parse(r.getValue());
                    break;

                case 26:
                    rId = r.getValue();
                    break;

                case 27:
                    oRelId = r.getValue();
                    break;

                default:
                    __flag = false;
                    break;
            }

            if (!__flag) {
                // Second chance: the name from resolveName(r) is looked up in the same table.
                // Entries spelled with a prefix, such as o:href or r:id, are expected to match
                // here, since the first lookup only sees local names of unprefixed attributes. A
                // name matching neither lookup falls out of both switches and is dropped.
                switch (attributeNames.indexOf(resolveName(r))) {
                    case 1:
                        id = r.getValue();
                        break;

                    case 2:
                        type = FillType3.parse(r.getValue());
                        break;

                    case 3:
                        on = BooleanFlag2.parse(r.getValue());
                        break;

                    case 4:
                        color = r.getValue();
                        break;

                    case 5:
                        opacity = r.getValue();
                        break;

                    case 6:
                        color2 = r.getValue();
                        break;

                    case 7:
                        src = r.getValue();
                        break;

                    case 8:
                        href = r.getValue();
                        break;

                    case 9:
                        altHref = r.getValue();
                        break;

                    case 10:
                        size = r.getValue();
                        break;

                    case 11:
                        origin = r.getValue();
                        break;

                    case 12:
                        position = r.getValue();
                        break;

                    case 13:
                        aspect = AspectRatioValue.parse(r.getValue());
                        break;

                    case 14:
                        colors = r.getValue();
                        break;

                    case 15:
                        angle = r.getValue();
                        break;

                    case 16:
                        alignShape = BooleanFlag2.parse(r.getValue());
                        break;

                    case 17:
                        focus = r.getValue();
                        break;

                    case 18:
                        focusSize = r.getValue();
                        break;

                    case 19:
                        focusPosition = r.getValue();
                        break;

                    case 20:
                        method = FillMethod.parse(r.getValue());
                        break;

                    case 21:
                        detectMouseClick = BooleanFlag2.parse(r.getValue());
                        break;

                    case 22:
                        title = r.getValue();
                        break;

                    case 23:
                        opacity2 = r.getValue();
                        break;

                    case 24:
                        recolor = BooleanFlag2.parse(r.getValue());
                        break;

                    case 25:
                        rotate = BooleanFlag2.parse(r.getValue());
                        break;

                    case 26:
                        rId = r.getValue();
                        break;

                    case 27:
                        oRelId = r.getValue();
                        break;

                }
            }
        }

        // Without this the reader would stay on the last attribute, and isEmptyElement and the
        // child loop in parseContent would read from the wrong node.
        r.moveToOwnerElement();
    }

    @Override
    protected void resetFields() {
        type = 0;
        on = 0;
        aspect = 0;
        alignShape = 0;
        method = 0;
        detectMouseClick = 0;
        recolor = 0;
        rotate = 0;
    }

    @Override
    protected void parseContent(XmlReader r) {
        // The name is captured before ReadFillAttributes moves the reader onto attributes. It is
        // later compared with end tags to find where this element closes.
        String elemName = r.getName();
        ReadFillAttributes(r);

        // A self-closing element has no children and no end tag, so entering the loop would read
        // past it.
        if (r.isEmptyElement()) {
            return;
        }

        // Set after r.skip(), which already leaves the reader on the next node. A new read then
        // happens only if isPositioned() is true; otherwise the node the skip reached is examined
        // as it is.
        boolean skipCtxRead = false;
        __while:
        while ((true)) {
            // The do-while(false) lets a plain break end one pass, while the labelled break leaves
            // the whole loop.
            do {
                if ((!skipCtxRead || r.isPositioned())) {
                    if (!r.readNext()) {
                        break __while;
                    }
                }

                skipCtxRead = false;
                // The loop ends at the end tag whose qualified name equals the opening name, or
                // when readNext reports no more input. Skipped children are passed over subtree
                // and all, so their end tags never reach this test.
                if (r.getNodeType() == XmlNodeKind.EndElement && (StringUtil.isEqual(r.getName(), elemName))) {
                    break __while;
                }

                switch (r.getNodeType()) {
                    // node type 1: element
                    case 1:
                        // A child whose local name is "fill" (index 0 of the shared table) becomes
                        // the nested fill; a second such child replaces the first.
                        if (attributeNames.indexOf(r.getLocalName()) == 0) {
                            nestedFill = new ShapeExtensionOptions(r);
                            break;
                        }
                        {
                            // Any other child is passed over together with all its content.
                            r.skip();
                            skipCtxRead = true;
                        }
                        break;

                }
            } while (false);
        }

    }

    /**
     * Returns the FillType3 code, 0 when no type was read or set.
     */
    public final int getType() {
        return type;
    }

    /**
     * Setting 0 removes the type attribute from what writeContent emits.
     */
    public final void setType(int value) {
        type = value;
    }

    /**
     * Returns the BooleanFlag2 code for the on attribute, 0 when unset.
     */
    public final int getOn() {
        return on;
    }

    public final void setOn(int value) {
        on = value;
    }

    /**
     * Color strings are kept exactly as read; no parsing or checking happens on get or set.
     */
    public final String getColor() {
        return color;
    }

    public final void setColor(String value) {
        color = value;
    }

    public final String getOpacity() {
        return opacity;
    }

    public final void setOpacity(String value) {
        opacity = value;
    }

    public final String getColor2() {
        return color2;
    }

    public final void setColor2(String value) {
        color2 = value;
    }

    public final String getColors() {
        return colors;
    }

    public final void setColors(String value) {
        colors = value;
    }

    public final String getAngle() {
        return angle;
    }

    public final void setAngle(String value) {
        angle = value;
    }

    public final void setFocus(String value) {
        focus = value;
    }

    public final void setFocusSize(String value) {
        focusSize = value;
    }

    public final String getFocusPosition() {
        return focusPosition;
    }

    public final void setFocusPosition(String value) {
        focusPosition = value;
    }

    /**
     * Takes a FillMethod code; 0 leaves method out of the output.
     */
    public final void setMethod(int value) {
        method = value;
    }

    public final String getOpacity2() {
        return opacity2;
    }

    public final void setOpacity2(String value) {
        opacity2 = value;
    }

    /**
     * Takes a BooleanFlag2 code; 0 leaves rotate out of the output.
     */
    public final void setRotate(int value) {
        rotate = value;
    }

    public final String getORelId() {
        return oRelId;
    }

    /**
     * Written back as o:relid; null omits it.
     */
    public final void setORelId(String value) {
        oRelId = value;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String qName) {
        // Opens the element under the given prefix and name. All attributes must follow before any
        // child, because writing the nested fill ends the start tag.
        w.writeStartElement(prefix, qName, null);
        if (id != null) {
            w.writeUriAttribute("id", id);
        }

        // Coded fields are compared with 0 and text fields with null, so an empty string is still
        // written while a zero code is not.
        if (type != 0) {
            w.writeUriAttribute("type", FillType3.format(type));
        }

        if (on != 0) {
            w.writeUriAttribute("on", BooleanFlag2.format(on));
        }

        if (color != null) {
            w.writeUriAttribute("color", color);
        }

        if (opacity != null) {
            w.writeUriAttribute("opacity", opacity);
        }

        if (color2 != null) {
            w.writeUriAttribute("color2", color2);
        }

        if (src != null) {
            w.writeUriAttribute("src", src);
        }

        if (href != null) {
            w.writeUriAttribute("o:href", href);
        }

        if (altHref != null) {
            w.writeUriAttribute("o:althref", altHref);
        }

        if (size != null) {
            w.writeUriAttribute("size", size);
        }

        if (origin != null) {
            w.writeUriAttribute("origin", origin);
        }

        if (position != null) {
            w.writeUriAttribute("position", position);
        }

        if (aspect != 0) {
            w.writeUriAttribute("aspect", AspectRatioValue.format(aspect));
        }

        if (colors != null) {
            w.writeUriAttribute("colors", colors);
        }

        if (angle != null) {
            w.writeUriAttribute("angle", angle);
        }

        if (alignShape != 0) {
            w.writeUriAttribute("alignshape", BooleanFlag2.format(alignShape));
        }

        if (focus != null) {
            w.writeUriAttribute("focus", focus);
        }

        if (focusSize != null) {
            w.writeUriAttribute("focussize", focusSize);
        }

        if (focusPosition != null) {
            w.writeUriAttribute("focusposition", focusPosition);
        }

        if (method != 0) {
            w.writeUriAttribute("method", FillMethod.format(method));
        }

        if (detectMouseClick != 0) {
            w.writeUriAttribute("o:detectmouseclick", BooleanFlag2.format(detectMouseClick));
        }

        if (title != null) {
            w.writeUriAttribute("o:title", title);
        }

        if (opacity2 != null) {
            w.writeUriAttribute("o:opacity2", opacity2);
        }

        if (recolor != 0) {
            w.writeUriAttribute("recolor", BooleanFlag2.format(recolor));
        }

        if (rotate != 0) {
            w.writeUriAttribute("rotate", BooleanFlag2.format(rotate));
        }

        if (rId != null) {
            // The relationships namespace is declared with the r prefix only when the writer has
            // no prefix bound to it yet. This way r:id resolves without a second declaration when
            // an ancestor already declared it.
            if (w.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
                w.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            }

            w.writeUriAttribute("r:id", rId);
        }

        if (oRelId != null) {
            w.writeUriAttribute("o:relid", oRelId);
        }

        if (nestedFill != null) {
            // The nested fill goes out as an o:fill child, after every attribute.
            nestedFill.writeContent("o", w, "fill");
        }

        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        fillFactory = new ShapeExtensionOptions.FillFactory() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_FillElementData.AddFillInternal()";
            }
        };
        fillAppender = new ShapeExtensionOptions.FillSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_FillElementData.SetFillInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_FillElementData)";
            }
        };
    }
}
