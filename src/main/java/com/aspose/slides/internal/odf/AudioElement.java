/*
 * Holds one ODF animation audio element: it reads its attributes from an XmlReader into typed
 * fields and writes them back out as XML. parseContent captures the element name, calls
 * parseAttributes to fill the fields, and then walks the children until the matching end tag,
 * skipping each child element. resetFields supplies the defaults: the default node type, the
 * custom preset class and a NaN audio level. writeContent emits an attribute only when its field
 * differs from that default or is non-null, so unset values never appear in the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AudioElement extends ElementBase {
    /**
     * Both constants are parsed once. resetFields starts from them, and writeContent leaves out
     * any attribute still equal to them, so an input that spelled out node-type "default" or
     * preset-class "custom" is written back without that attribute.
     */
    public static final int DEFAULT_NODE_TYPE = TimingNodeType.parse("default");
    public static final int CUSTOM_PRESET_CLASS = PresetClassType.parse("custom");
    /**
     * An entry's position in this list is its case number in parseAttributes, so inserting or
     * reordering names shifts every case; for example "smil:dur" sits at index 11 and is stored in
     * dur.
     */
    private static final NameIndex ATTRIBUTE_TABLE = new NameIndex("presentation:node-type", "presentation:preset-id", "presentation:preset-sub-type",
                "presentation:preset-class", "presentation:master-element", "presentation:group-id",
                "anim:id", "xlink:href", "anim:audio-level",
                "smil:begin", "smil:end", "smil:dur", "smil:repeatDur", "smil:repeatCount");

    /**
     * The String fields keep the attribute text as read, and null means the attribute was absent,
     * which makes writeContent omit it.
     */
    private String repeatDur;
    private String masterElement;
    private String groupId;
    private String repeatCount;
    private String animId;
    private String href;
    private int nodeType;
    /**
     * NaN marks an unset level, and writeContent tests for NaN before emitting anim:audio-level.
     */
    private double audioLevel;
    private String presetId;
    private String begin;
    private String presetSubType;
    private String end;
    private int presetClass;
    private String dur;

    public AudioElement() {
        
        init();
    }

    /**
     * Builds the element from the reader's current element through the base class's parseElement.
     */
    public AudioElement(XmlReader reader) {
        
        this.parseElement(reader);
        
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute())
        {
            // Only the bare default-namespace declaration is skipped here; a prefixed declaration
            // goes through the lookups, matches nothing and is ignored.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            int index = ATTRIBUTE_TABLE.indexOf(reader.getLocalName());
            // Stays true only when the lookup by local name hit a known attribute, so the second
            // lookup runs only for names the first one missed.
            boolean finalState = true;
            switch (index) {
                case 0:
                    this.nodeType = TimingNodeType.parse(reader.readValue());
                    break;
                case 1:
                    this.presetId = reader.readValue();
                    break;
                case 2:
                    this.presetSubType = reader.readValue();
                    break;
                case 3:
                    this.presetClass = PresetClassType.parse(reader.readValue());
                    break;
                case 4:
                    this.masterElement = reader.readValue();
                    break;
                case 5:
                    this.groupId = reader.readValue();
                    break;
                case 6:
                    this.animId = reader.readValue();
                    break;
                case 7:
                    this.href = reader.readValue();
                    break;
                case 8:
                    // The text goes through the base class's parseDouble; the result becomes the
                    // audio level that writeContent later formats back to text.
                    this.audioLevel = parseDouble(reader.readValue());
                    break;
                case 9:
                    this.begin = reader.readValue();
                    break;
                case 10:
                    this.end = reader.readValue();
                    break;
                case 11:
                    this.dur = reader.readValue();
                    break;
                case 12:
                    this.repeatDur = reader.readValue();
                    break;
                case 13:
                    this.repeatCount = reader.readValue();
                    break;
                default:
                    finalState = false;
                    break;
            }
            if (finalState) continue;
            // Not matched by its own name: retry with the name resolved by the base class
            index = ATTRIBUTE_TABLE.indexOf(resolveName(reader));
            switch (index) {
                case 0:
                    this.nodeType = TimingNodeType.parse(reader.readValue());
                    break;
                case 1:
                    this.presetId = reader.readValue();
                    break;
                case 2:
                    this.presetSubType = reader.readValue();
                    break;
                case 3:
                    this.presetClass = PresetClassType.parse(reader.readValue());
                    break;
                case 4:
                    this.masterElement = reader.readValue();
                    break;
                case 5:
                    this.groupId = reader.readValue();
                    break;
                case 6:
                    this.animId = reader.readValue();
                    break;
                case 7:
                    this.href = reader.readValue();
                    break;
                case 8:
                    this.audioLevel = parseDouble(reader.readValue());
                    break;
                case 9:
                    this.begin = reader.readValue();
                    break;
                case 10:
                    this.end = reader.readValue();
                    break;
                case 11:
                    this.dur = reader.readValue();
                    break;
                case 12:
                    this.repeatDur = reader.readValue();
                    break;
                case 13:
                    this.repeatCount = reader.readValue();
                    break;
                default:
                    // An attribute that neither lookup recognises is dropped, so it will not
                    // reappear when the element is written.
                    break;
            }
        }

        // Returns the reader from the last attribute to the element node, so that isEmptyElement
        // and the child loop in parseContent see the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        this.nodeType = DEFAULT_NODE_TYPE;
        this.presetClass = CUSTOM_PRESET_CLASS;
        // Resetting to NaN rather than 0 keeps a level of 0 distinguishable from no level at all.
        this.audioLevel = Double.NaN;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The name is captured before the attributes are walked; the child loop compares end tags
        // against it to find where this element closes.
        String elementName = reader.getName();

        parseAttributes(reader);

        // A self-closing element has no children and no end tag, so reading on would consume the
        // nodes that follow it.
        if (reader.isEmptyElement()) {
            return;
        }

        // After reader.skip() the reader already stands on the next node, and this flag tells the
        // loop condition to examine that node instead of calling read() again, which would
        // silently pass over it.
        boolean moveToNext = false;

        // The loop reads a new node unless a skip has just positioned one. It stops when read()
        // returns false or when it reaches an end tag whose name equals elementName.
        while ((moveToNext && !reader.isEndOfElement() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getName(), elementName))) {
            switch (reader.getNodeType()) {
                case 1: {
                    // The switch has only a default branch, so every child of kind 1 is skipped
                    // whatever index the lookup returns.
                    int index = ATTRIBUTE_TABLE.indexOf(reader.getName());
                    switch (index) {
                        default:
                            reader.skip();
                            moveToNext = true;
                            break;
                    }

                    break;
                }
                default:
                    // For any other node kind the flag is cleared, so the next pass advances with
                    // read().
                    moveToNext = false;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {

        // The element is opened with a null namespace argument, and each attribute below is
        // written only when it holds a value.
        writer.writeStartElement(prefix, elementName, null);


        if (this.nodeType != DEFAULT_NODE_TYPE) {
            String value = TimingNodeType.format(this.nodeType);
            writer.writeUriAttribute("presentation:node-type", value);
        }

        if (this.presetId != null) {
            String value = this.presetId;
            writer.writeUriAttribute("presentation:preset-id", value);
        }

        if (this.presetSubType != null) {
            String value = this.presetSubType;
            writer.writeUriAttribute("presentation:preset-sub-type", value);
        }

        if (this.presetClass != CUSTOM_PRESET_CLASS) {
            String value = PresetClassType.format(this.presetClass);
            writer.writeUriAttribute("presentation:preset-class", value);
        }

        if (this.masterElement != null) {
            String value = this.masterElement;
            writer.writeUriAttribute("presentation:master-element", value);
        }

        if (this.groupId != null) {
            String value = this.groupId;
            writer.writeUriAttribute("presentation:group-id", value);
        }

        if (this.animId != null) {
            String value = this.animId;
            writer.writeUriAttribute("anim:id", value);
        }

        if (this.href != null) {
            String value = this.href;
            writer.writeUriAttribute("xlink:href", value);
        }

        // Only a level that was actually parsed reaches this point, since the reset value is NaN.
        if (!DoubleUtil.isNaN(this.audioLevel)) {
            String value = NameValidator.formatDouble(this.audioLevel);
            writer.writeUriAttribute("anim:audio-level", value);
        }

        if (this.begin != null) {
            String value = this.begin;
            writer.writeUriAttribute("smil:begin", value);
        }

        if (this.end != null) {
            String value = this.end;
            writer.writeUriAttribute("smil:end", value);
        }

        if (this.dur != null) {
            String value = this.dur;
            writer.writeUriAttribute("smil:dur", value);
        }

        if (this.repeatDur != null) {
            String value = this.repeatDur;
            writer.writeUriAttribute("smil:repeatDur", value);
        }

        if (this.repeatCount != null) {
            String value = this.repeatCount;
            writer.writeUriAttribute("smil:repeatCount", value);
        }

        writer.writeEndElement();
    }

    /**
     * No work is needed after construction, and no delegates are set up, for this element.
     */
    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

    }



}
