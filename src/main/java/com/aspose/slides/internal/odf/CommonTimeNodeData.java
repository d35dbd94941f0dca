/*
 * Holds the common timing data of one animation time node and converts it to and from XML.
 * parseContent reads the attributes through readAttributes, then walks the child elements and
 * hands each known child (start and end condition lists, end sync, iterate, child and sub time
 * node lists) to that child type's reader constructor. writeContent emits the same data back,
 * leaving out each attribute that still holds its unset value. resetFields sets most of those
 * unset values, so it and writeContent must change together. initDelegates wraps the private add
 * and set methods in callback objects, and the getAdd... and ...Setter getters hand those objects
 * out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CommonTimeNodeData extends ElementBase {
    /**
     * One table serves both lookups: positions 0 to 5 are child element names, matched in
     * parseContent, and positions 6 to 29 are attribute names, matched in readAttributes. Every
     * case number in both switches is a position in this list, so inserting or reordering a name
     * shifts each later case and silently misroutes values.
     */
    private static final NameIndex attributeTable = new NameIndex("stCondLst", "endCondLst", "endSync", "iterate",
            "childTnLst", "subTnLst", "id", "presetID", "presetClass", "presetSubtype", "dur", "repeatCount",
            "repeatDur", "spd", "accel", "decel", "autoRev", "restart", "fill", "syncBehavior", "tmFilter", "evtFilter",
            "display", "masterRel", "bldLvl", "grpId", "afterEffect", "nodeType", "nodePh", "p14:presetBounceEnd");

    /**
     * The value -1 marks an id that was never set, and writeContent leaves the attribute out in
     * that case.
     */
    private int id;
    /**
     * The unset marker -2147483649 is one below Integer.MIN_VALUE. The parser fills this field
     * from the same toInt call whose result the int field id accepts, so no parsed value can
     * collide with the marker.
     */
    private long presetID;
    /**
     * A byte code that goes through PresetClassConverter in both directions, with -1 as unset. The
     * same -1 convention holds for restart, fill, syncBehavior, masterRel and nodeType, each with
     * its own converter.
     */
    private byte presetClass;
    private long presetSubtype;
    /**
     * Kept as the raw attribute text with no parsing. A null value means absent, and the same
     * holds for repeatDur, tmFilter and evtFilter.
     */
    private String dur;
    /**
     * The reset value is the string "1000". writeContent compares the field against that literal,
     * so only this exact text is left out of the output.
     */
    private String repeatCount;
    private String repeatDur;
    /**
     * Stored as a plain percentage number, such as 150 for the text "150%". The reset value 100 is
     * never written out; see writeContent for the two encodings.
     */
    private float spd;
    /**
     * accel and decel use the same percentage storage as spd, but their reset value is 0.
     */
    private float accel;
    private float decel;
    /**
     * Only true is written, so after a write and a re-read, false and absent look the same.
     */
    private boolean autoRev;
    private byte restart;
    private byte fill;
    private byte syncBehavior;
    private String tmFilter;
    private String evtFilter;
    /**
     * A three-state flag filled by parseBoolean. A value of -1 means absent, 1 is written as "1",
     * and any other value is written as "0". afterEffect and nodePh follow the same rule.
     */
    private byte display;
    private byte masterRel;
    /**
     * bldLvl uses -1 as its unset marker.
     */
    private int bldLvl;
    /**
     * An unsigned 32-bit value held in a long. When the low 32 bits are all ones, the id counts as
     * unset.
     */
    private long grpId;
    private byte afterEffect;
    private byte nodeType;
    private byte nodePh;
    /**
     * The unset marker is NaN, which writeContent detects with isNaN instead of a comparison.
     */
    private float presetBounceEnd;
    /**
     * Each child element field is null when absent. writeContent emits the children in a fixed
     * order that does not depend on the order they were read in.
     */
    private ConditionList stCondLst;
    private ConditionList endCondLst;
    private IterateData iterate;
    private TimeNodeList childTnLst;
    private TimeNodeList subTnLst;
    private TimeConditionElement endSync;

    public final ConditionList getStCondLst() {
        return stCondLst;
    }

    /**
     * Replaces the list with no check, unlike addStCondLst, which refuses to replace an existing
     * one.
     */
    private void setStCondLst(ConditionList value) {
        stCondLst = value;
    }

    /**
     * Filled in by initDelegates; until that method runs, this field and the other delegate fields
     * are null.
     */
    private ConditionList.ConditionCreator stCondLstAdder;

    /**
     * Creates and stores a fresh list, and throws if one is already present. The reader path in
     * parseContent simply overwrites instead, so only callers that go through this adder are held
     * to one list.
     */
    private ConditionList addStCondLst() {
        if (stCondLst != null) {
            throw new Exception("Only one <stCondLst> element can be added.");
        }
        stCondLst = new ConditionList();
        return stCondLst;
    }

    private ConditionList.ConditionSetter stCondLstSetter;
    private TimeConditionElement.AddTriggerDelegate endSyncAdder;

    /**
     * Follows the same one-only rule as addStCondLst, but for the end sync element.
     */
    private TimeConditionElement addEndSync() {
        if (endSync != null) {
            throw new Exception("Only one <endSync> element can be added.");
        }
        endSync = new TimeConditionElement();
        return endSync;
    }

    private TimeConditionElement.TimeNodeDelegate endSyncSetter;
    private ConditionList.ConditionCreator endCondLstAdder;

    public final ConditionList getEndCondLst() {
        return endCondLst;
    }

    private void setEndCondLst(ConditionList value) {
        endCondLst = value;
    }

    /**
     * Throws on a second call, as addStCondLst does. setEndCondLst can still replace the stored
     * list afterward.
     */
    private ConditionList addEndCondLst() {
        if (endCondLst != null) {
            throw new Exception("Only one <endCondLst> element can be added.");
        }
        endCondLst = new ConditionList();
        return endCondLst;
    }

    private ConditionList.ConditionSetter endCondLstSetter;
    private IterateData.TimeTargetFactory iterateAdder;

    public final IterateData getIterate() {
        return iterate;
    }

    /**
     * Throws if an iterate element already exists. This check runs only through iterateAdder;
     * parseContent overwrites without it.
     */
    private IterateData addIterate() {
        if (iterate != null) {
            throw new Exception("Only one <iterate> element can be added.");
        }
        iterate = new IterateData();
        return iterate;
    }

    private IterateData.TimeTargetSetter iterateSetter;
    private TimeNodeList.Factory childTnLstAdder;

    public final TimeNodeList getChildTnLst() {
        return childTnLst;
    }

    /**
     * Uses the same one-only guard as the other adders. childTnLstSetter replaces the list with no
     * guard.
     */
    private TimeNodeList addChildTnLst() {
        if (childTnLst != null) {
            throw new Exception("Only one <childTnLst> element can be added.");
        }
        childTnLst = new TimeNodeList();
        return childTnLst;
    }

    private TimeNodeList.Setter childTnLstSetter;

    private void setChildTnLst(TimeNodeList value) {
        childTnLst = value;
    }

    private TimeNodeList.Factory subTnLstAdder;

    public final TimeNodeList getSubTnLst() {
        return subTnLst;
    }

    /**
     * Throws on a second list; subTnLstSetter bypasses this check.
     */
    private TimeNodeList addSubTnLst() {
        if (subTnLst != null) {
            throw new Exception("Only one <subTnLst> element can be added.");
        }
        subTnLst = new TimeNodeList();
        return subTnLst;
    }

    private TimeNodeList.Setter subTnLstSetter;

    private void setSubTnLst(TimeNodeList value) {
        subTnLst = value;
    }

    public CommonTimeNodeData() {
        init();
    }

    /**
     * Fills the node from the reader, so the caller must have the reader positioned on the element
     * to be read.
     */
    public CommonTimeNodeData(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        // The null namespace is passed straight to the writer. Every attribute has to be written
        // before the first child element starts, so the children come last in this method.
        writer.writeStartElement(prefix, localName, null);
        if (id != -1) {
            writer.writeUriAttribute("id", NameValidator.formatInt(id));
        }

        // Tested against the same out-of-range marker that resetFields sets, so any set value,
        // including Integer.MIN_VALUE itself, is written.
        if (presetID != -2147483649L) {
            writer.writeUriAttribute("presetID", NameValidator.formatLong(presetID));
        }

        if (presetClass != -1) {
            writer.writeUriAttribute("presetClass", PresetClassConverter.format(presetClass));
        }

        if (presetSubtype != -2147483649L) {
            writer.writeUriAttribute("presetSubtype", NameValidator.formatLong(presetSubtype));
        }

        if (dur != null) {
            writer.writeUriAttribute("dur", dur);
        }

        // A null repeatCount also passes this test, because equals is called on the literal and
        // not on the field.
        if (!"1000".equals(repeatCount)) {
            writer.writeUriAttribute("repeatCount", repeatCount);
        }

        if (repeatDur != null) {
            writer.writeUriAttribute("repeatDur", repeatDur);
        }

        // Transitional output writes the percentage with a sign: 150 becomes "150" plus "%".
        // Strict output writes the percentage times 1000, rounded half-even: 150 becomes 150000,
        // and 33.3333 becomes 33333. readAttributes divides that back by 1000.
        if (spd != 100.0f) {
            writer.writeUriAttribute("spd", writer.transitional
                    ? StringUtil.concat(NameValidator.formatFloat(spd), "%")
                    : NameValidator
                    .formatInt(TypeHelper.toInt(MathUtil.roundHalfEven(spd * (float) 1000), 14)));
        }

        // Encoded the same way as spd. For example, accel 25 becomes "25%" in transitional output
        // or 25000 in strict output.
        if (accel != 0.0f) {
            writer.writeUriAttribute("accel", writer.transitional
                    ? StringUtil.concat(NameValidator.formatFloat(accel), "%")
                    : NameValidator
                    .formatInt(TypeHelper.toInt(MathUtil.roundHalfEven(accel * (float) 1000), 14)));
        }

        // Encoded the same way as spd and accel, and written only when the value is not 0.
        if (decel != 0.0f) {
            writer.writeUriAttribute("decel", writer.transitional
                    ? StringUtil.concat(NameValidator.formatFloat(decel), "%")
                    : NameValidator
                    .formatInt(TypeHelper.toInt(MathUtil.roundHalfEven(decel * (float) 1000), 14)));
        }

        // Inside this branch autoRev is always true, so the attribute is always written as "1".
        if (autoRev) {
            writer.writeUriAttribute("autoRev", autoRev ? "1" : "0");
        }

        if (restart != -1) {
            writer.writeUriAttribute("restart", RestartConverter.format(restart));
        }

        if (fill != -1) {
            writer.writeUriAttribute("fill", AnimationFillConverter.format(fill));
        }

        if (syncBehavior != -1) {
            writer.writeUriAttribute("syncBehavior", SyncBehaviorConverter.format(syncBehavior));
        }

        if (tmFilter != null) {
            writer.writeUriAttribute("tmFilter", tmFilter);
        }

        if (evtFilter != null) {
            writer.writeUriAttribute("evtFilter", evtFilter);
        }

        // Only the value 1 is written as "1"; every other value except -1 comes out as "0".
        if (display != -1) {
            writer.writeUriAttribute("display", display == 1 ? "1" : "0");
        }

        if (masterRel != -1) {
            writer.writeUriAttribute("masterRel", AdvanceClickConverter.format(masterRel));
        }

        if (bldLvl != -1) {
            writer.writeUriAttribute("bldLvl", NameValidator.formatInt(bldLvl));
        }

        // Only the low 32 bits are tested. For example, the parsed text "-1" is masked to
        // 0xffffffff, which equals the unset marker, so that grpId is not written back.
        if ((grpId & 0xffffffffL) != 0xffffffffL) {
            writer.writeUriAttribute("grpId", NameValidator.formatUnsigned(grpId));
        }

        if (afterEffect != -1) {
            writer.writeUriAttribute("afterEffect", afterEffect == 1 ? "1" : "0");
        }

        if (nodeType != -1) {
            writer.writeUriAttribute("nodeType", TimeNodeTypeConverter.format(nodeType));
        }

        if (nodePh != -1) {
            writer.writeUriAttribute("nodePh", nodePh == 1 ? "1" : "0");
        }

        // Uses isNaN because NaN is never equal to itself, so a plain comparison with the reset
        // value would always pass. The attribute name carries the p14 prefix literally.
        if (!SingleUtil.isNaN(presetBounceEnd)) {
            writer.writeUriAttribute("p14:presetBounceEnd", writer.transitional
                    ? StringUtil.concat(NameValidator.formatFloat(presetBounceEnd), "%")
                    : NameValidator
                    .formatInt(TypeHelper.toInt(MathUtil.roundHalfEven(presetBounceEnd * (float) 1000), 14)));
        }

        // Each child writes itself under the "p" prefix with its fixed local name, whatever prefix
        // the node itself was written with.
        if (stCondLst != null) {
            stCondLst.writeContent("p", writer, "stCondLst");
        }

        if (endCondLst != null) {
            endCondLst.writeContent("p", writer, "endCondLst");
        }

        if (endSync != null) {
            endSync.writeContent("p", writer, "endSync");
        }

        if (iterate != null) {
            iterate.writeContent("p", writer, "iterate");
        }

        if (childTnLst != null) {
            childTnLst.writeContent("p", writer, "childTnLst");
        }

        if (subTnLst != null) {
            subTnLst.writeContent("p", writer, "subTnLst");
        }

        // Closes the element that was opened at the top with the caller's prefix and local name.
        writer.writeEndElement();
    }

    @Override
    protected void resetFields() {
        // Each value here must match the unset test in writeContent; otherwise a node that was
        // never touched would write spurious attributes. The fields dur, repeatDur, tmFilter,
        // evtFilter and the child fields are not touched here.
        id = -1;
        presetID = -2147483649L;
        presetClass = -1;
        presetSubtype = -2147483649L;
        repeatCount = "1000";
        spd = 100.0f;
        accel = 0.0f;
        decel = 0.0f;
        autoRev = false;
        restart = -1;
        fill = -1;
        syncBehavior = -1;
        display = -1;
        masterRel = -1;
        bldLvl = -1;
        grpId = 0xffffffffL;
        afterEffect = -1;
        nodeType = -1;
        nodePh = -1;
        presetBounceEnd = Float.NaN;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // After skipping an unknown element the reader already stands on the next node.
        boolean skipped = false;
        // Captured before readAttributes moves the reader, because the loop below stops at the end
        // tag that has this local name.
        String nodeXmlName = reader.getLocalName();
        // readAttributes ends with moveToElement, so the isEmptyElement check that follows looks
        // at the element and not at its last attribute.
        readAttributes(reader);
        // A self-closing element has no children and no end tag to wait for.
        if (reader.isEmptyElement()) {
            return;
        }

        // When skipped is true, read is not called, because skip already moved the reader onto the
        // next node; calling read would lose that node. After a skip that reaches end of file, the
        // condition falls back to read, which ends the loop.
        while ((skipped && !reader.isEof()) || reader.read()) {
            skipped = false;
            // Ends at this node's own end tag. Known children are read by their constructors, and
            // unknown ones are skipped whole, so their end tags are not seen here.
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), nodeXmlName)) {
                return;
            }

            // Text, whitespace, comments and any end tags other than this node's own are passed
            // over.
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            // Children are matched by local name only, so any prefix on a child element is
            // ignored.
            switch (attributeTable.indexOf(reader.getLocalName())) {
                case 0:
                    // A repeated child element replaces the earlier one without any error, so the
                    // last one read wins.
                    stCondLst = new ConditionList(reader);
                    break;
                case 1:
                    endCondLst = new ConditionList(reader);
                    break;
                case 2:
                    endSync = new TimeConditionElement(reader);
                    break;
                case 3:
                    iterate = new IterateData(reader);
                    break;
                case 4:
                    childTnLst = new TimeNodeList(reader);
                    break;
                case 5:
                    subTnLst = new TimeNodeList(reader);
                    break;
                default:
                    // Skips the unknown element along with its whole subtree, which moves the
                    // reader past it; the skipped flag tells the loop condition not to read again.
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Walks every attribute of the current element; the loop leaves the reader on an attribute
        // node until moveToElement runs at the end.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no timing data.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Stays true only when the direct lookup hit one of the cases; the default branch
            // clears it so the second lookup runs.
            boolean foundDirect = true;
            // Looked up by getName, unlike parseContent, which uses getLocalName. An element name
            // from positions 0 to 5 used as an attribute lands in the default branch of both
            // switches and is ignored.
            switch (attributeTable.indexOf(reader.getName())) {
                case 6:
                    id = NameValidator.toInt(reader.getValue());
                    break;
                case 7:
                    // Parsed as an int and widened, so presetID never ends up equal to its unset
                    // marker after a read.
                    presetID = NameValidator.toInt(reader.getValue());
                    break;
                case 8:
                    presetClass = PresetClassConverter.parse(reader.getValue());
                    break;
                case 9:
                    presetSubtype = NameValidator.toInt(reader.getValue());
                    break;
                case 10:
                    dur = reader.getValue();
                    break;
                case 11:
                    repeatCount = reader.getValue();
                    break;
                case 12:
                    repeatDur = reader.getValue();
                    break;
                case 13:
                    // A trailing "%" means a plain percentage: "150%" gives 150. Otherwise the
                    // text is taken as thousandths: "150000" gives 150. This mirrors the two
                    // encodings in writeContent.
                    spd = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float) NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : (float) NameValidator.toLong(reader.getValue()) / 1000.0f;
                    break;
                case 14:
                    accel = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float) NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : (float) NameValidator.toLong(reader.getValue()) / 1000.0f;
                    break;
                case 15:
                    decel = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float) NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : (float) NameValidator.toLong(reader.getValue()) / 1000.0f;
                    break;
                case 16:
                    autoRev = NameValidator.toBoolean(reader.getValue());
                    break;
                case 17:
                    restart = RestartConverter.parse(reader.getValue());
                    break;
                case 18:
                    fill = AnimationFillConverter.parse(reader.getValue());
                    break;
                case 19:
                    syncBehavior = SyncBehaviorConverter.parse(reader.getValue());
                    break;
                case 20:
                    tmFilter = reader.getValue();
                    break;
                case 21:
                    evtFilter = reader.getValue();
                    break;
                case 22:
                    // parseBoolean comes from the base class and yields the byte that writeContent
                    // later maps to "1" or "0".
                    display = parseBoolean(reader.getValue());
                    break;
                case 23:
                    masterRel = AdvanceClickConverter.parse(reader.getValue());
                    break;
                case 24:
                    bldLvl = NameValidator.toInt(reader.getValue());
                    break;
                case 25:
                    // The mask keeps only the low 32 bits. The text "4294967295" yields
                    // 0xffffffff, which is the same as the unset marker.
                    grpId = NameValidator.toLong(reader.getValue()) & 0xffffffffL;
                    break;
                case 26:
                    afterEffect = parseBoolean(reader.getValue());
                    break;
                case 27:
                    nodeType = TimeNodeTypeConverter.parse(reader.getValue());
                    break;
                case 28:
                    nodePh = parseBoolean(reader.getValue());
                    break;
                case 29:
                    // Decoded in the same two forms as spd: "20%" gives 20, and "20000" gives 20.
                    presetBounceEnd = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float) NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : (float) NameValidator.toLong(reader.getValue()) / 1000.0f;
                    break;
                default:
                    foundDirect = false;
                    break;
            }

            // Retry the lookup with the namespace-resolved attribute name.
            if (!foundDirect) {
                // The second lookup uses the name that resolveName returns for this attribute. Its
                // cases repeat the direct switch one for one, so a change to either switch has to
                // be made in both.
                int attrIndex = attributeTable.indexOf(resolveName(reader));
                switch (attrIndex) {
                    case 6:
                        id = NameValidator.toInt(reader.getValue());
                        break;
                    case 7:
                        presetID = NameValidator.toInt(reader.getValue());
                        break;
                    case 8:
                        presetClass = PresetClassConverter.parse(reader.getValue());
                        break;
                    case 9:
                        presetSubtype = NameValidator.toInt(reader.getValue());
                        break;
                    case 10:
                        dur = reader.getValue();
                        break;
                    case 11:
                        repeatCount = reader.getValue();
                        break;
                    case 12:
                        repeatDur = reader.getValue();
                        break;
                    case 13:
                        spd = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                                ? (float) NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                                : (float) NameValidator.toLong(reader.getValue()) / 1000.0f;
                        break;
                    case 14:
                        accel = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                                ? (float) NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                                : (float) NameValidator.toLong(reader.getValue()) / 1000.0f;
                        break;
                    case 15:
                        decel = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                                ? (float) NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                                : (float) NameValidator.toLong(reader.getValue()) / 1000.0f;
                        break;
                    case 16:
                        autoRev = NameValidator.toBoolean(reader.getValue());
                        break;
                    case 17:
                        restart = RestartConverter.parse(reader.getValue());
                        break;
                    case 18:
                        fill = AnimationFillConverter.parse(reader.getValue());
                        break;
                    case 19:
                        syncBehavior = SyncBehaviorConverter.parse(reader.getValue());
                        break;
                    case 20:
                        tmFilter = reader.getValue();
                        break;
                    case 21:
                        evtFilter = reader.getValue();
                        break;
                    case 22:
                        display = parseBoolean(reader.getValue());
                        break;
                    case 23:
                        masterRel = AdvanceClickConverter.parse(reader.getValue());
                        break;
                    case 24:
                        bldLvl = NameValidator.toInt(reader.getValue());
                        break;
                    case 25:
                        grpId = NameValidator.toLong(reader.getValue()) & 0xffffffffL;
                        break;
                    case 26:
                        afterEffect = parseBoolean(reader.getValue());
                        break;
                    case 27:
                        nodeType = TimeNodeTypeConverter.parse(reader.getValue());
                        break;
                    case 28:
                        nodePh = parseBoolean(reader.getValue());
                        break;
                    case 29:
                        presetBounceEnd = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                                ? (float) NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                                : (float) NameValidator.toLong(reader.getValue()) / 1000.0f;
                        break;
                    default:
                        // Attributes that are still unknown after both lookups are ignored.
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element, which parseContent needs
        // before its isEmptyElement check and read loop.
        reader.moveToElement();
    }

    public final int getId() {
        return id;
    }

    public final void setId(int value) {
        id = value;
    }

    public final long getPresetID() {
        return presetID;
    }

    public final void setPresetID(long value) {
        presetID = value;
    }

    public final byte getPresetClass() {
        return presetClass;
    }

    public final void setPresetClass(byte value) {
        presetClass = value;
    }

    public final long getPresetSubtype() {
        return presetSubtype;
    }

    public final void setPresetSubtype(long value) {
        presetSubtype = value;
    }

    public final String getDur() {
        return dur;
    }

    public final void setDur(String value) {
        dur = value;
    }

    public final String getRepeatCount() {
        return repeatCount;
    }

    public final void setRepeatCount(String value) {
        repeatCount = value;
    }

    public final String getRepeatDur() {
        return repeatDur;
    }

    public final void setRepeatDur(String value) {
        repeatDur = value;
    }

    public final float getSpd() {
        return spd;
    }

    public final void setSpd(float value) {
        spd = value;
    }

    public final float getAccel() {
        return accel;
    }

    public final void setAccel(float value) {
        accel = value;
    }

    public final float getDecel() {
        return decel;
    }

    public final void setDecel(float value) {
        decel = value;
    }

    public final boolean isAutoRev() {
        return autoRev;
    }

    public final void setAutoRev(boolean value) {
        autoRev = value;
    }

    public final byte getRestart() {
        return restart;
    }

    public final void setRestart(byte value) {
        restart = value;
    }

    public final byte getFill() {
        return fill;
    }

    public final void setFill(byte value) {
        fill = value;
    }

    public final String getTmFilter() {
        return tmFilter;
    }

    public final void setTmFilter(String value) {
        tmFilter = value;
    }

    public final String getEvtFilter() {
        return evtFilter;
    }

    public final void setEvtFilter(String value) {
        evtFilter = value;
    }

    public final byte getDisplay() {
        return display;
    }

    public final void setDisplay(byte value) {
        display = value;
    }

    public final byte getMasterRel() {
        return masterRel;
    }

    public final void setMasterRel(byte value) {
        masterRel = value;
    }

    public final long getGrpId() {
        return grpId;
    }

    /**
     * Stores the value without masking, unlike the parser. The unset test in writeContent looks
     * only at the low 32 bits.
     */
    public final void setGrpId(long value) {
        grpId = value;
    }

    public final byte getAfterEffect() {
        return afterEffect;
    }

    public final void setAfterEffect(byte value) {
        afterEffect = value;
    }

    public final byte getNodeType() {
        return nodeType;
    }

    public final void setNodeType(byte value) {
        nodeType = value;
    }

    public final byte getNodePh() {
        return nodePh;
    }

    public final void setNodePh(byte value) {
        nodePh = value;
    }

    /**
     * Returns null until initDelegates has run. The list it creates throws if an end condition
     * list already exists.
     */
    public final ConditionList.ConditionCreator getAddEndCondLst() {
        return endCondLstAdder;
    }

    public final ConditionList.ConditionSetter getEndCondLstSetter() {
        return endCondLstSetter;
    }

    /**
     * Hands out the callback that wraps addEndSync, so calling it twice on one node throws.
     */
    public final TimeConditionElement.AddTriggerDelegate getAddEndSync() {
        return endSyncAdder;
    }

    public final ConditionList.ConditionCreator getAddStCondLst() {
        return stCondLstAdder;
    }

    public final ConditionList.ConditionSetter getStCondLstSetter() {
        return stCondLstSetter;
    }

    public final IterateData.TimeTargetFactory getAddIterate() {
        return iterateAdder;
    }

    public final TimeNodeList.Factory getAddChildTnLst() {
        return childTnLstAdder;
    }

    /**
     * The returned setter replaces subTnLst unconditionally, bypassing the one-only check in
     * addSubTnLst.
     */
    public final TimeNodeList.Setter getSubTnLstSetter() {
        return subTnLstSetter;
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Builds one callback object for each child slot. The creators call the guarded add methods,
     * and the setters call the unguarded private setters.
     */
    @Override
    protected void initDelegates() {
        stCondLstAdder = new ConditionList.ConditionCreator() {
            @Override
            public ConditionList create() {
                return addStCondLst();
            }

            @Override
            public String getDelegateId() {
                // Each delegate reports a fixed identifier string through getDelegateId; nothing
                // in this class reads it.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddStCondLstInternal()";
            }
        };

        stCondLstSetter = new ConditionList.ConditionSetter() {
            @Override
            public void accept(ConditionList x) {
                setStCondLst(x);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.SetStCondLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionListElementData)";
            }
        };

        endCondLstAdder = new ConditionList.ConditionCreator() {
            @Override
            public ConditionList create() {
                return addEndCondLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddEndCondLstInternal()";
            }
        };

        endCondLstSetter = new ConditionList.ConditionSetter() {
            @Override
            public void accept(ConditionList x) {
                setEndCondLst(x);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.SetEndCondLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionListElementData)";
            }
        };

        endSyncAdder = new TimeConditionElement.AddTriggerDelegate() {
            @Override
            public TimeConditionElement invoke() {
                return addEndSync();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddEndSyncInternal()";
            }
        };

        // This object overrides only getDelegateId, so it does not reach the endSync field.
        endSyncSetter = new TimeConditionElement.TimeNodeDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.SetEndSyncInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionElementData)";
            }
        };

        iterateAdder = new IterateData.TimeTargetFactory() {
            @Override
            public IterateData create() {
                return addIterate();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddIterateInternal()";
            }
        };

        // Like endSyncSetter, this object overrides only getDelegateId and does not touch the
        // iterate field.
        iterateSetter = new IterateData.TimeTargetSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.SetIterateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLIterateDataElementData)";
            }
        };

        childTnLstAdder = new TimeNodeList.Factory() {
            @Override
            public TimeNodeList create() {
                return addChildTnLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddChildTnLstInternal()";
            }
        };

        // attach calls setChildTnLst, which overwrites any existing child list without the check
        // that addChildTnLst applies.
        childTnLstSetter = new TimeNodeList.Setter() {
            @Override
            public void attach(TimeNodeList x) {
                setChildTnLst(x);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.SetChildTnLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData)";
            }
        };

        subTnLstAdder = new TimeNodeList.Factory() {
            @Override
            public TimeNodeList create() {
                return addSubTnLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddSubTnLstInternal()";
            }
        };

        subTnLstSetter = new TimeNodeList.Setter() {
            @Override
            public void attach(TimeNodeList x) {
                setSubTnLst(x);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.SetSubTnLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData)";
            }
        };
    }
}
