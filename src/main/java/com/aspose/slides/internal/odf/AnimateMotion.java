/*
 * Holds a motion-path animation behavior that is read from XML and written back to it.
 * parseContent reads the element's attributes through parseAttributes, then its child elements,
 * keeping scalar settings in fields and child points in Point2D objects; writeContent emits the
 * same attributes and children again. Unset values use markers shared by both directions: -1 for
 * the two byte codes, NaN for the two floats and null for strings and points, and writeContent
 * leaves out any attribute still at its marker. The add delegates give callers one factory per
 * point, and each creates its point at most once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AnimateMotion extends ElementBase {
    /**
     * Byte code converted to and from text by RelativeFromMapper; -1 means absent.
     */
    private byte origin;
    /**
     * Byte code converted to and from text by PositionTypeConverter; -1 means absent.
     */
    private byte pathEditMode;
    /**
     * Stored as the attribute's integer divided by 60000, so rAng="5400000" holds 90.0; NaN means
     * absent.
     */
    private float rAng;
    /**
     * Plain number taken either from a percent string or from an integer in thousandths; NaN means
     * absent.
     */
    private float bounceEnd;
    private String path;
    private String ptsTypes;
    private CommonBehavior commonBehavior;
    private Point2D by;
    private Point2D from;
    private Point2D to;
    private Point2D rCtr;

    /**
     * One name table serves both lookups: indexes 0 to 4 are child element names matched in
     * parseContent, and 5 to 10 are attribute names matched in parseAttributes, so the case
     * numbers in both switches depend on this order.
     */
    private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("cBhvr", "by", "from", "to", "rCtr", "origin", "path",
            "pathEditMode", "rAng", "ptsTypes", "p14:bounceEnd");

    /**
     * Builds the element in code through init rather than from XML.
     */
    public AnimateMotion() {
        init();
    }

    /**
     * Fills the fields through parseElement from the element the reader stands on.
     */
    public AnimateMotion(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    public final Point2D getFrom() {
        return from;
    }

    public final Point2D.PointFactory getAddRCtrDelegate() {
        return addRCtrDelegate;
    }

    public final byte getOrigin() {
        return origin;
    }

    public final Point2D getTo() {
        return to;
    }

    public final String getPath() {
        return path;
    }

    public final Point2D getRCtr() {
        return rCtr;
    }

    @Override
    protected void resetFields() {
        // Only the byte and float fields get markers here; strings and points start as null by
        // Java defaults, and writeContent tests them for null.
        this.origin = (byte) -1;
        this.pathEditMode = (byte) -1;
        this.rAng = Float.NaN;
        this.bounceEnd = Float.NaN;
    }

    public final void setOrigin(byte value) {
        this.origin = value;
    }

    public final void setRAng(float value) {
        this.rAng = value;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // The start tag's local name is kept so the loop below stops at this element's own end tag
        // rather than at the end tag of a nested child.
        String localName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children and no end tag, so reading further would run into
        // the nodes that follow it.
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        // Reads one node at a time until end of input or this element's end tag; each Point2D and
        // CommonBehavior constructor receives the reader positioned on its child's start tag.
        while ((skipped && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), localName))) {
            skipped = false;
            switch (reader.getNodeType()) {
                // Only element nodes are handled; text, whitespace and other node kinds fall
                // through and are read past.
                case 1:
                    // A repeated child, such as a second by, replaces the earlier object here; the
                    // one-of-each check exists only in the create methods.
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        case 0:
                            this.commonBehavior = new CommonBehavior(reader);
                            break;
                        case 1:
                            this.by = new Point2D(reader);
                            break;
                        case 2:
                            this.from = new Point2D(reader);
                            break;
                        case 3:
                            this.to = new Point2D(reader);
                            break;
                        case 4:
                            this.rCtr = new Point2D(reader);
                            break;
                        default:
                            // Unknown children are skipped together with their whole subtree,
                            // which leaves the reader on the next node, hence the flag.
                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;
            }
        }
    }

    public final void setPath(String value) {
        this.path = value;
    }

    @Override
    public void writeContent(String p, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String ns) {

        // p is used as the prefix and ns as the local name, matching the child calls below that
        // pass "p" and names such as "cBhvr".
        writer.writeStartElement(p, ns, null);

        byte _origin = this.origin;
        if (_origin != ((byte) -1))
            writer.writeAttribute("origin", RelativeFromMapper.format(_origin));

        String _path = this.path;
        if (_path != null)
            writer.writeAttribute("path", _path);

        byte _pathEditMode = this.pathEditMode;
        if (_pathEditMode != ((byte) -1))
            writer.writeAttribute("pathEditMode", PositionTypeConverter.format(_pathEditMode));

        // rAng is turned back into an integer by multiplying by 60000 and rounding, so 90.0 is
        // written as 5400000, the reverse of the parse step.
        if (!com.aspose.slides.ms.System.FloatHelper.isNaN(this.rAng))
            writer.writeAttribute("rAng", com.aspose.slides.ms.System.Xml.XmlConvert.formatInt32(com.aspose.slides.internal.runtime.CastHelper
                    .toInt32(com.aspose.slides.ms.System.MathHelper.round(rAng * 60000.0f), 14)));

        String _ptsTypes = this.ptsTypes;
        if (_ptsTypes != null)
            writer.writeAttribute("ptsTypes", _ptsTypes);

        // In transitional output bounceEnd is written as a percent string, so 50.0 becomes
        // formatSingle's text of 50 followed by %; otherwise it is multiplied by 1000 and rounded,
        // so 50.0 becomes 50000.
        if (!com.aspose.slides.ms.System.FloatHelper.isNaN(this.bounceEnd))
            writer.writeAttribute("p14:bounceEnd", writer.transitional ? com.aspose.slides.ms.System.StringHelper
                    .concat(com.aspose.slides.ms.System.Xml.XmlConvert.formatSingle(bounceEnd), "%") : com.aspose.slides.ms.System.Xml.XmlConvert
                    .formatInt32(com.aspose.slides.internal.runtime.CastHelper.toInt32(Double.valueOf(com.aspose.slides.ms.System.MathHelper
                            .round(bounceEnd * 1000.0f)), 14)));

        // The common behavior child is written first and with no null check, unlike the four
        // optional points.
        commonBehavior.writeContent("p", writer, "cBhvr");
        if (by != null)
            by.writeContent("p", writer, "by");

        if (from != null)
            from.writeContent("p", writer, "from");

        if (to != null)
            to.writeContent("p", writer, "to");

        if (rCtr != null)
            rCtr.writeContent("p", writer, "rCtr");

        writer.writeEndElement();
    }

    public final byte getPathEditMode() {
        return pathEditMode;
    }

    /**
     * Reads every attribute of the current element into fields; moveToElement at the end puts the
     * reader back on the element, so parseContent can test isEmptyElement and read the children.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {

        while (reader.moveToNextAttribute()) {

            // Namespace declarations are not settings and are passed over.
            if (("xmlns").equals(reader.getPrefix()))
                continue;

            boolean fParsed = false;
            // The first lookup uses the attribute's qualified name as written, e.g.
            // "p14:bounceEnd"; when no case matches, the second switch retries with the name from
            // resolveName, using the same indexes.
            switch (attributeNames.indexOf(reader.getName())) {
                case 5:
                    this.origin = RelativeFromMapper.parse(reader.getValue());
                    fParsed = true;
                    break;
                case 6:
                    this.path = reader.getValue();
                    fParsed = true;
                    break;
                case 7:
                    this.pathEditMode = PositionTypeConverter.parse(reader.getValue());
                    fParsed = true;
                    break;
                case 8:
                    // The integer is divided by 60000 in float arithmetic, e.g. "-2700000" gives
                    // -45.0.
                    this.rAng = ((float) com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader
                            .getValue()) / 60000.0f);
                    fParsed = true;
                    break;
                case 9:
                    this.ptsTypes = reader.getValue();
                    fParsed = true;
                    break;
                case 10:
                    // A trailing % marks a decimal percent, so "50%" gives 50.0; otherwise the
                    // value is an integer in thousandths, so "50000" also gives 50.0.
                    this.bounceEnd = (reader.getValue().charAt(reader
                            .getValue().length() - 1) == '%') ? ((float) com.aspose.slides.ms.System.Xml.XmlConvert
                            .toDouble(com.aspose.slides.ms.System.StringHelper
                                    .substring(reader.getValue(), 0, reader
                                            .getValue().length() - 1))) : ((float) com.aspose.slides.ms.System.Xml.XmlConvert
                            .toInt64(reader.getValue()) / 1000.0f);
                    fParsed = true;
                    break;
            }
            if (!fParsed) {
                switch (attributeNames.indexOf(resolveName(reader))) {
                    case 5:
                        this.origin = RelativeFromMapper.parse(reader.getValue());
                        break;
                    case 6:
                        this.path = reader.getValue();
                        break;
                    case 7:
                        this.pathEditMode = PositionTypeConverter.parse(reader.getValue());
                        break;
                    case 8:
                        this.rAng = ((float) com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader
                                .getValue()) / 60000.0f);
                        break;
                    case 9:
                        this.ptsTypes = reader.getValue();
                        break;
                    case 10:
                        this.bounceEnd = (reader.getValue().charAt(reader
                                .getValue().length() - 1) == '%') ? ((float) com.aspose.slides.ms.System.Xml.XmlConvert
                                .toDouble(com.aspose.slides.ms.System.StringHelper
                                        .substring(reader.getValue(), 0, reader
                                                .getValue().length() - 1))) : ((float) com.aspose.slides.ms.System.Xml.XmlConvert
                                .toInt64(reader.getValue()) / 1000.0f);
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void onConstructed() {
        // Supplies a default common behavior object, which writeContent needs because it writes
        // that child unconditionally.
        commonBehavior = new CommonBehavior();
    }

    public final float getRAng() {
        return rAng;
    }

    @Override
    protected void initDelegates() {
        // Each factory forwards to the matching create method, so a caller can add each point once
        // and gets an exception on a second try; getDelegateId returns a fixed identifier string
        // for the delegate.
        addByDelegate = new Point2D.PointFactory() {
            @Override
            public Point2D create() {
                return createBy();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.AddByInternal()";
            }
        };

        // The setter delegates only supply an identifier string; they add no behavior of their own
        // in this class.
        setByDelegate = new Point2D.PointSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.SetByInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
            }
        };

        addFromDelegate = new Point2D.PointFactory() {
            @Override
            public Point2D create() {
                return createFrom();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.AddFromInternal()";
            }
        };

        setFromDelegate = new Point2D.PointSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.SetFromInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
            }
        };

        addToDelegate = new Point2D.PointFactory() {
            @Override
            public Point2D create() {
                return createTo();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.AddToInternal()";
            }
        };

        setToDelegate = new Point2D.PointSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.SetToInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
            }
        };

        addRCtrDelegate = new Point2D.PointFactory() {
            @Override
            public Point2D create() {
                return createRCtr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.AddRCtrInternal()";
            }
        };

        setRCtrDelegate = new Point2D.PointSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.SetRCtrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
            }
        };

    }

    public final void setPathEditMode(byte value) {
        this.pathEditMode = value;
    }

    public final void setPtsTypes(String value) {
        this.ptsTypes = value;
    }

    public final Point2D.PointFactory getAddByDelegate() {
        return addByDelegate;
    }

    private Point2D.PointFactory addByDelegate;

    public final String getPtsTypes() {
        return ptsTypes;
    }

    public final Point2D.PointFactory getAddFromDelegate() {
        return addFromDelegate;
    }

    public final CommonBehavior getCommonBehavior() {
        return commonBehavior;
    }

    public final Point2D.PointFactory getAddToDelegate() {
        return addToDelegate;
    }

    public final Point2D getBy() {
        return by;
    }

    private Point2D.PointSetter setByDelegate;
    private Point2D.PointFactory addFromDelegate;

    private Point2D.PointSetter setFromDelegate;
    private Point2D.PointFactory addToDelegate;

    private Point2D.PointSetter setToDelegate;

    private Point2D.PointFactory addRCtrDelegate;

    private Point2D.PointSetter setRCtrDelegate;

    /**
     * Throws when a by point already exists, whether parsed or created; otherwise it stores a new
     * empty point and returns that same object, so the caller fills it in place.
     */
    private Point2D createBy() {
        if (by != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <by> element can be added.");

        by = new Point2D();
        return by;
    }

    /**
     * Same rule as createBy, applied to the from point.
     */
    private Point2D createFrom() {
        if (from != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <from> element can be added.");

        from = new Point2D();
        return from;
    }

    /**
     * Same rule as createBy, applied to the to point.
     */
    private Point2D createTo() {
        if (to != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <to> element can be added.");

        to = new Point2D();
        return to;
    }

    /**
     * Same rule as createBy, applied to the rCtr point.
     */
    private Point2D createRCtr() {
        if (rCtr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <rCtr> element can be added.");

        rCtr = new Point2D();
        return rCtr;
    }
}
