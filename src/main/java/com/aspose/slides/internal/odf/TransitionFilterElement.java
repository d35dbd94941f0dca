/*
 * Holds the smil and anim attributes of one element: plain strings are kept verbatim, enumerated
 * ones become int codes through mapper classes such as CalcMode or FillModeMapper, and the rest
 * become doubles or a boolean. parseContent walks the attributes through readAttributes, then
 * steps past any child elements to the matching end tag. writeContent emits the element again in
 * the same attribute order, leaving out null strings and any field equal to the value resetFields
 * assigns. The exceptions are smil:type and smil:fadeColor, which it passes to the writer on every
 * call. The five public static constants are those reset values, computed once when the class
 * loads.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TransitionFilterElement extends ElementBase {

    /**
     * Default codes filled by the static block below; resetFields assigns them and writeContent
     * leaves out an attribute whose field still equals its constant, so both paths must use the
     * same constant.
     */
    public static final int calcModeDiscrete;
    public static final int directionForward;
    public static final int modeIn;
    public static final int restartValueDefault;
    public static final int restartDefaultInherit;

    /**
     * Position in this list is the case label used by both switches in readAttributes, e.g.
     * smil:dur sits at index 17 and sets duration; inserting or reordering a name shifts every
     * later case.
     */
    private static final NameIndex attributeNames = new NameIndex(
            "smil:targetElement",
            "anim:sub-item",
            "smil:accumulate",
            "smil:additive",
            "smil:values",
            "anim:formula",
            "smil:to",
            "smil:from",
            "smil:by",
            "smil:calcMode",
            "smil:type",
            "smil:subtype",
            "smil:direction",
            "smil:fadeColor",
            "smil:mode",
            "smil:begin",
            "smil:end",
            "smil:dur",
            "smil:repeatDur",
            "smil:repeatCount",
            "smil:restart",
            "smil:restartDefault",
            "smil:fill",
            "smil:fillDefault",
            "smil:accelerate",
            "smil:decelerate",
            "smil:autoReverse"
    );

    /**
     * String attributes are stored exactly as read; they stay null on a new object until an
     * attribute sets them, and resetFields does not clear them.
     */
    private String targetElement;
    private String subItem;
    /**
     * Int codes from AccumulateType and AdditiveType; both reset to 0, and writeContent omits them
     * while they are 0.
     */
    private int accumulate;
    private int additive;
    private String values;
    private String formula;
    private String to;
    private String from;
    private String by;
    /**
     * Reset to calcModeDiscrete and written only when it differs from that constant.
     */
    private int calcMode;
    private String type;
    private String subtype;
    /**
     * Parsed with ValueDirection; its reset value is directionForward.
     */
    private int direction;
    /**
     * Holds the PlayDirection code parsed from smil:fadeColor; writeContent emits it even when it
     * is 0.
     */
    private int fadeColor;
    /**
     * DirectionMapper code from smil:mode, reset to modeIn.
     */
    private int mode;
    private String begin;
    private String end;
    private String duration;
    private String repeatDur;
    private String repeatCount;
    /**
     * restart uses FallbackRestartModeMapper and restartDefault uses RestartModeMapper, each with
     * its own default constant.
     */
    private int restart;
    private int restartDefault;
    /**
     * FillModeMapper and FillBehavior codes, both reset to 0 and omitted on write when 0.
     */
    private int fill;
    private int fillDefault;
    /**
     * Parsed by the inherited parseDouble and written with XmlConvert.toString only when nonzero,
     * so 0.0 never appears in output.
     */
    private double accelerate;
    private double decelerate;
    /**
     * Set by XmlConvert.toBoolean; only true is ever written.
     */
    private boolean autoReverse;

    /**
     * Creates an element without reading any XML, calling the inherited init().
     */
    public TransitionFilterElement() {
        super();
        init();
    }

    /**
     * Creates the element from the reader's current node by handing the reader to the inherited
     * parseElement.
     */
    public TransitionFilterElement(XmlReader xmlReader) {
        super();
        parseElement(xmlReader);
    }

    static {
        // Each default is the code its mapper returns for the named keyword, so these constants
        // follow whatever numbering those mappers use rather than a fixed number.
        calcModeDiscrete = CalcMode.parse("discrete");
        directionForward = ValueDirection.parse("forward");
        modeIn = DirectionMapper.parse("in");
        restartValueDefault = FallbackRestartModeMapper.parse("default");
        restartDefaultInherit = RestartModeMapper.parse("inherit");
    }

    /**
     * Walks the attributes of the current element, passing over xmlns declarations; each name is
     * looked up by local name first, and the resolved name from resolveName is tried only when
     * that gives no case. Example: a hit at index 9 for smil:calcMode sends the value to
     * CalcMode.parse and sets calcMode. Names that match neither lookup are ignored, and a later
     * attribute mapping to the same index overwrites the earlier value.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) continue;
            // Marks a local-name hit so the resolved-name switch below is not run for the same
            // attribute.
            boolean processed = false;
            switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                case 0:
                    processed = true;
                    targetElement = xmlReader.getValue();
                    break;
                case 1:
                    processed = true;
                    subItem = xmlReader.getValue();
                    break;
                case 2:
                    processed = true;
                    accumulate = AccumulateType.parse(xmlReader.getValue());
                    break;
                case 3:
                    processed = true;
                    additive = AdditiveType.parse(xmlReader.getValue());
                    break;
                case 4:
                    processed = true;
                    values = xmlReader.getValue();
                    break;
                case 5:
                    processed = true;
                    formula = xmlReader.getValue();
                    break;
                case 6:
                    processed = true;
                    to = xmlReader.getValue();
                    break;
                case 7:
                    processed = true;
                    from = xmlReader.getValue();
                    break;
                case 8:
                    processed = true;
                    by = xmlReader.getValue();
                    break;
                case 9:
                    processed = true;
                    calcMode = CalcMode.parse(xmlReader.getValue());
                    break;
                case 10:
                    processed = true;
                    type = xmlReader.getValue();
                    break;
                case 11:
                    processed = true;
                    subtype = xmlReader.getValue();
                    break;
                case 12:
                    processed = true;
                    direction = ValueDirection.parse(xmlReader.getValue());
                    break;
                case 13:
                    processed = true;
                    // smil:fadeColor goes through PlayDirection.parse, so its text is stored as a
                    // PlayDirection code.
                    fadeColor = PlayDirection.parse(xmlReader.getValue());
                    break;
                case 14:
                    processed = true;
                    mode = DirectionMapper.parse(xmlReader.getValue());
                    break;
                case 15:
                    processed = true;
                    begin = xmlReader.getValue();
                    break;
                case 16:
                    processed = true;
                    end = xmlReader.getValue();
                    break;
                case 17:
                    processed = true;
                    duration = xmlReader.getValue();
                    break;
                case 18:
                    processed = true;
                    repeatDur = xmlReader.getValue();
                    break;
                case 19:
                    processed = true;
                    repeatCount = xmlReader.getValue();
                    break;
                case 20:
                    processed = true;
                    restart = FallbackRestartModeMapper.parse(xmlReader.getValue());
                    break;
                case 21:
                    processed = true;
                    restartDefault = RestartModeMapper.parse(xmlReader.getValue());
                    break;
                case 22:
                    processed = true;
                    fill = FillModeMapper.parse(xmlReader.getValue());
                    break;
                case 23:
                    processed = true;
                    fillDefault = FillBehavior.parse(xmlReader.getValue());
                    break;
                case 24:
                    processed = true;
                    // The double from parseDouble is kept as returned, with no clamping to any
                    // range.
                    accelerate = parseDouble(xmlReader.getValue());
                    break;
                case 25:
                    processed = true;
                    decelerate = parseDouble(xmlReader.getValue());
                    break;
                case 26:
                    processed = true;
                    autoReverse = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
            }
            if (processed) continue;
            // Retry with the resolved qualified name when the local name is not known
            switch (attributeNames.indexOf(resolveName(xmlReader))) {
                // These cases mirror the first switch one for one, so a new attribute needs a case
                // in both.
                case 0:
                    targetElement = xmlReader.getValue();
                    break;
                case 1:
                    subItem = xmlReader.getValue();
                    break;
                case 2:
                    accumulate = AccumulateType.parse(xmlReader.getValue());
                    break;
                case 3:
                    additive = AdditiveType.parse(xmlReader.getValue());
                    break;
                case 4:
                    values = xmlReader.getValue();
                    break;
                case 5:
                    formula = xmlReader.getValue();
                    break;
                case 6:
                    to = xmlReader.getValue();
                    break;
                case 7:
                    from = xmlReader.getValue();
                    break;
                case 8:
                    by = xmlReader.getValue();
                    break;
                case 9:
                    calcMode = CalcMode.parse(xmlReader.getValue());
                    break;
                case 10:
                    type = xmlReader.getValue();
                    break;
                case 11:
                    subtype = xmlReader.getValue();
                    break;
                case 12:
                    direction = ValueDirection.parse(xmlReader.getValue());
                    break;
                case 13:
                    fadeColor = PlayDirection.parse(xmlReader.getValue());
                    break;
                case 14:
                    mode = DirectionMapper.parse(xmlReader.getValue());
                    break;
                case 15:
                    begin = xmlReader.getValue();
                    break;
                case 16:
                    end = xmlReader.getValue();
                    break;
                case 17:
                    duration = xmlReader.getValue();
                    break;
                case 18:
                    repeatDur = xmlReader.getValue();
                    break;
                case 19:
                    repeatCount = xmlReader.getValue();
                    break;
                case 20:
                    restart = FallbackRestartModeMapper.parse(xmlReader.getValue());
                    break;
                case 21:
                    restartDefault = RestartModeMapper.parse(xmlReader.getValue());
                    break;
                case 22:
                    fill = FillModeMapper.parse(xmlReader.getValue());
                    break;
                case 23:
                    fillDefault = FillBehavior.parse(xmlReader.getValue());
                    break;
                case 24:
                    accelerate = parseDouble(xmlReader.getValue());
                    break;
                case 25:
                    decelerate = parseDouble(xmlReader.getValue());
                    break;
                case 26:
                    autoReverse = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
            }
        }
        // Moves the reader back from the attributes to the element node so that parseContent's
        // isEmptyElement check and child loop start from the element itself.
        xmlReader.moveToElement();
    }

    /**
     * Equals restartDefaultInherit after resetFields until smil:restartDefault is read.
     */
    public final int getRestartDefault() {
        return restartDefault;
    }

    public final int getAdditive() {
        return additive;
    }

    /**
     * May be null on a new object if smil:type was never read.
     */
    public final String getType() {
        return type;
    }

    public final int getFill() {
        return fill;
    }

    public final String getSubtype() {
        return subtype;
    }

    public final int getFillDefault() {
        return fillDefault;
    }

    public final double getAccelerate() {
        return accelerate;
    }

    public final int getMode() {
        return mode;
    }

    public final double getDecelerate() {
        return decelerate;
    }

    /**
     * True only after smil:autoReverse was read as true and no reset has followed.
     */
    public final boolean isAutoReverse() {
        return autoReverse;
    }

    /**
     * Restores every numeric and boolean field to the value writeContent treats as absent, so
     * right after a reset none of them is written except smil:fadeColor; string fields are left as
     * they are.
     */
    @Override
    protected void resetFields() {
        accumulate = 0;
        additive = 0;
        // calcMode, direction, mode, restart and restartDefault take the static constants instead
        // of 0, matching the values writeContent compares them with.
        calcMode = calcModeDiscrete;
        direction = directionForward;
        fadeColor = 0;
        mode = modeIn;
        restart = restartValueDefault;
        restartDefault = restartDefaultInherit;
        fill = 0;
        fillDefault = 0;
        accelerate = 0.0;
        decelerate = 0.0;
        autoReverse = false;
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // The start tag's name is captured before the attributes are read, because the loop below
        // stops only at an end tag with this same name; an empty element has no end tag, so it
        // returns right after the attributes.
        String startElementName = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;
        // Skips all child elements up to the matching end tag
        for (boolean foundChild = false; (foundChild && !xmlReader.isEndElement()) || xmlReader.read(); ) {
            // skip() consumes a whole child subtree, so a nested element named like the start tag
            // is never mistaken for its end.
            if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(xmlReader.getName(), startElementName))
                return;
            // Text, whitespace and other non-element nodes clear foundChild, so the next pass
            // calls read() to advance; after a skipped child the flag makes the loop look at the
            // node skip() landed on rather than reading past it.
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                foundChild = false;
                continue;
            }
            foundChild = true;
            switch (attributeNames.indexOf(xmlReader.getName())) {
            }
            xmlReader.skip();
        }
    }

    @Override
    public void writeContent(String elementName, OoxmlRelationshipWriter writer, String ns) {
        // Emits attributes in the order of attributeNames, each from a local copy of its field: a
        // string only when non-null, an int or double only when it differs from its reset value,
        // and a boolean only when true. Example: with calcMode equal to calcModeDiscrete and
        // duration "1s", smil:calcMode is left out and smil:dur="1s" is written.
        writer.writeStartElement(elementName, ns, null);
        {
            String tempVar = targetElement;
            if (tempVar != null) {
                OoxmlRelationshipWriter tempVar2 = writer;
                String tempVar3 = "smil:targetElement";
                String tempVar4 = tempVar;
                tempVar2.writeUriAttribute(tempVar3, tempVar4);
            }
        }
        {
            String tempVar5 = subItem;
            if (tempVar5 != null) {
                OoxmlRelationshipWriter tempVar6 = writer;
                String tempVar7 = "anim:sub-item";
                String tempVar8 = tempVar5;
                tempVar6.writeUriAttribute(tempVar7, tempVar8);
            }
        }
        {
            // accumulate and additive reset to 0, so they are written only for a nonzero code.
            int tempVar9 = accumulate;
            if (tempVar9 != 0) {
                OoxmlRelationshipWriter tempVar10 = writer;
                String tempVar11 = "smil:accumulate";
                String tempVar12 = AccumulateType.format(tempVar9);
                tempVar10.writeUriAttribute(tempVar11, tempVar12);
            }
        }
        {
            int tempVar13 = additive;
            if (tempVar13 != 0) {
                OoxmlRelationshipWriter tempVar14 = writer;
                String tempVar15 = "smil:additive";
                String tempVar16 = AdditiveType.format(tempVar13);
                tempVar14.writeUriAttribute(tempVar15, tempVar16);
            }
        }
        {
            // values, formula, to, from and by are checked only for null, so an empty string is
            // still written.
            String tempVar17 = values;
            if (tempVar17 != null) {
                OoxmlRelationshipWriter tempVar18 = writer;
                String tempVar19 = "smil:values";
                String tempVar20 = tempVar17;
                tempVar18.writeUriAttribute(tempVar19, tempVar20);
            }
        }
        {
            String tempVar21 = formula;
            if (tempVar21 != null) {
                OoxmlRelationshipWriter tempVar22 = writer;
                String tempVar23 = "anim:formula";
                String tempVar24 = tempVar21;
                tempVar22.writeUriAttribute(tempVar23, tempVar24);
            }
        }
        {
            String tempVar25 = to;
            if (tempVar25 != null) {
                OoxmlRelationshipWriter tempVar26 = writer;
                String tempVar27 = "smil:to";
                String tempVar28 = tempVar25;
                tempVar26.writeUriAttribute(tempVar27, tempVar28);
            }
        }
        {
            String tempVar29 = from;
            if (tempVar29 != null) {
                OoxmlRelationshipWriter tempVar30 = writer;
                String tempVar31 = "smil:from";
                String tempVar32 = tempVar29;
                tempVar30.writeUriAttribute(tempVar31, tempVar32);
            }
        }
        {
            String tempVar33 = by;
            if (tempVar33 != null) {
                OoxmlRelationshipWriter tempVar34 = writer;
                String tempVar35 = "smil:by";
                String tempVar36 = tempVar33;
                tempVar34.writeUriAttribute(tempVar35, tempVar36);
            }
        }
        {
            int tempVar37 = calcMode;
            // Compared with calcModeDiscrete, not 0, so a discrete calcMode is left out.
            if (tempVar37 != calcModeDiscrete) {
                OoxmlRelationshipWriter tempVar38 = writer;
                String tempVar39 = "smil:calcMode";
                String tempVar40 = CalcMode.format(tempVar37);
                tempVar38.writeUriAttribute(tempVar39, tempVar40);
            }
        }
        {
            // smil:type is passed to the writer on every call, whatever type holds.
            OoxmlRelationshipWriter tempVar41 = writer;
            String tempVar42 = "smil:type";
            String tempVar43 = type;
            tempVar41.writeUriAttribute(tempVar42, tempVar43);
        }
        {
            // subtype is written only when non-null.
            String tempVar44 = subtype;
            if (tempVar44 != null) {
                OoxmlRelationshipWriter tempVar45 = writer;
                String tempVar46 = "smil:subtype";
                String tempVar47 = tempVar44;
                tempVar45.writeUriAttribute(tempVar46, tempVar47);
            }
        }
        {
            // Omitted when equal to directionForward.
            int tempVar48 = direction;
            if (tempVar48 != directionForward) {
                OoxmlRelationshipWriter tempVar49 = writer;
                String tempVar50 = "smil:direction";
                String tempVar51 = ValueDirection.format(tempVar48);
                tempVar49.writeUriAttribute(tempVar50, tempVar51);
            }
        }
        {
            // smil:fadeColor is written on every call, including when fadeColor is 0 after a
            // reset; PlayDirection.format supplies the text.
            OoxmlRelationshipWriter tempVar52 = writer;
            String tempVar53 = "smil:fadeColor";
            String tempVar54 = PlayDirection.format(fadeColor);
            tempVar52.writeUriAttribute(tempVar53, tempVar54);
        }
        {
            {
                int tempVar55 = mode;
                // Omitted when equal to modeIn.
                if (tempVar55 != modeIn) {
                    OoxmlRelationshipWriter tempVar56 = writer;
                    String tempVar57 = "smil:mode";
                    String tempVar58 = DirectionMapper.format(tempVar55);
                    tempVar56.writeUriAttribute(tempVar57, tempVar58);
                }
            }
            {
                String tempVar59 = begin;
                if (tempVar59 != null) {
                    OoxmlRelationshipWriter tempVar60 = writer;
                    String tempVar61 = "smil:begin";
                    String tempVar62 = tempVar59;
                    tempVar60.writeUriAttribute(tempVar61, tempVar62);
                }
            }
            {
                String tempVar63 = end;
                if (tempVar63 != null) {
                    OoxmlRelationshipWriter tempVar64 = writer;
                    String tempVar65 = "smil:end";
                    String tempVar66 = tempVar63;
                    tempVar64.writeUriAttribute(tempVar65, tempVar66);
                }
            }
            {
                String tempVar67 = duration;
                if (tempVar67 != null) {
                    OoxmlRelationshipWriter tempVar68 = writer;
                    String tempVar69 = "smil:dur";
                    String tempVar70 = tempVar67;
                    tempVar68.writeUriAttribute(tempVar69, tempVar70);
                }
            }
            {
                String tempVar71 = repeatDur;
                if (tempVar71 != null) {
                    OoxmlRelationshipWriter tempVar72 = writer;
                    String tempVar73 = "smil:repeatDur";
                    String tempVar74 = tempVar71;
                    tempVar72.writeUriAttribute(tempVar73, tempVar74);
                }
            }
            {
                String tempVar75 = repeatCount;
                if (tempVar75 != null) {
                    OoxmlRelationshipWriter tempVar76 = writer;
                    String tempVar77 = "smil:repeatCount";
                    String tempVar78 = tempVar75;
                    tempVar76.writeUriAttribute(tempVar77, tempVar78);
                }
            }
            {
                // restart and restartDefault are compared with restartValueDefault and
                // restartDefaultInherit respectively, the codes FallbackRestartModeMapper and
                // RestartModeMapper give for default and inherit.
                int tempVar79 = restart;
                if (tempVar79 != restartValueDefault) {
                    OoxmlRelationshipWriter tempVar80 = writer;
                    String tempVar81 = "smil:restart";
                    String tempVar82 = FallbackRestartModeMapper.format(tempVar79);
                    tempVar80.writeUriAttribute(tempVar81, tempVar82);
                }
            }
            {
                int tempVar83 = restartDefault;
                if (tempVar83 != restartDefaultInherit) {
                    OoxmlRelationshipWriter tempVar84 = writer;
                    String tempVar85 = "smil:restartDefault";
                    String tempVar86 = RestartModeMapper.format(tempVar83);
                    tempVar84.writeUriAttribute(tempVar85, tempVar86);
                }
            }
            {
                // fill and fillDefault are omitted at 0, their reset value.
                int tempVar87 = fill;
                if (tempVar87 != 0) {
                    OoxmlRelationshipWriter tempVar88 = writer;
                    String tempVar89 = "smil:fill";
                    String tempVar90 = FillModeMapper.format(tempVar87);
                    tempVar88.writeUriAttribute(tempVar89, tempVar90);
                }
            }
            {
                int tempVar91 = fillDefault;
                if (tempVar91 != 0) {
                    OoxmlRelationshipWriter tempVar92 = writer;
                    String tempVar93 = "smil:fillDefault";
                    String tempVar94 = FillBehavior.format(tempVar91);
                    tempVar92.writeUriAttribute(tempVar93, tempVar94);
                }
            }
            {
                double tempVar95 = accelerate;
                // An exact 0.0 test: any nonzero value, however small, is written through
                // XmlConvert.toString.
                if (tempVar95 != 0.0D) {
                    OoxmlRelationshipWriter tempVar96 = writer;
                    String tempVar97 = "smil:accelerate";
                    String tempVar98 = XmlConvert.toString(tempVar95);
                    tempVar96.writeUriAttribute(tempVar97, tempVar98);
                }
            }
            {
                double tempVar99 = decelerate;
                if (tempVar99 != 0.0D) {
                    OoxmlRelationshipWriter tempVar100 = writer;
                    String tempVar101 = "smil:decelerate";
                    String tempVar102 = XmlConvert.toString(tempVar99);
                    tempVar100.writeUriAttribute(tempVar101, tempVar102);
                }
            }
            {
                boolean tempVar103 = autoReverse;
                // Only true reaches the writer, as the text "true"; false is left out like its
                // reset value.
                if (tempVar103) {
                    OoxmlRelationshipWriter tempVar104 = writer;
                    String tempVar105 = "smil:autoReverse";
                    boolean tempVar106 = tempVar103;
                    tempVar104.writeUriAttribute(tempVar105, tempVar106 ? "true" : "false");
                }
            }
        }
        // Closes the element opened at the top; no child content is written.
        writer.writeEndElement();
    }

    /**
     * Left empty: this element does nothing extra after construction.
     */
    @Override
    protected void onConstructed() {
    }

    /**
     * Text of smil:dur exactly as read, or null on a new object if it was never read.
     */
    public final String getDuration() {
        return duration;
    }

    @Override
    protected void initDelegates() {
    }

    public final String getTargetElement() {
        return targetElement;
    }

    public final String getRepeatDur() {
        return repeatDur;
    }

    public final String getSubItem() {
        return subItem;
    }

    public final String getRepeatCount() {
        return repeatCount;
    }

    public final int getAccumulate() {
        return accumulate;
    }

    /**
     * FallbackRestartModeMapper code from smil:restart, or restartValueDefault after a reset.
     */
    public final int getRestart() {
        return restart;
    }

}
