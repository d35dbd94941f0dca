/*
 * Represents a single set animation: its target, attribute name, value to apply and timing
 * attributes are read from the reader into fields, exposed through getters and written back by
 * writeContent. Parsing goes through the reader constructor into parseContent, which reads
 * attributes with readAttributes and then skips every child element up to its own end tag.
 * Enumerated values are turned into ints by mapper classes on read and back into strings on write,
 * while timing values stay raw strings. resetFields sets the defaults that writeContent compares
 * against, so attributes left unchanged are omitted.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SetAnimationElement extends ElementBase {
    /**
     * Defaults come from parsing the default keywords with the same mappers used on input; restart
     * and restartDefault are written only when they differ from these.
     */
    public static final int DEFAULT_RESTART = FallbackRestartModeMapper.parse("default");
    public static final int DEFAULT_RESTART_DEFAULT = RestartModeMapper.parse("inherit");
    /**
     * Attribute names only; the switch cases in readAttributes follow this order, so "smil:to" is
     * 3 and fills to, and "smil:additive" is 17 and fills additive.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
            "smil:targetElement",
            "anim:sub-item",
            "smil:attributeName",
            "smil:to",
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
            "smil:autoReverse",
            "smil:accumulate",
            "smil:additive");
    /**
     * accumulate and additive hold mapper ints where 0 means unset and is not written.
     */
    private int accumulate;
    private String attributeName;
    private boolean autoReverse;
    private String begin;
    private double accelerate;
    private int additive;
    private String duration;
    private double decelerate;
    private String end;
    private int fill;
    private int fillDefault;
    private String repeatCount;
    /**
     * Raw string attributes; null marks an attribute that was absent, and such attributes are then
     * left out on write.
     */
    private String targetElement;
    private String repeatDuration;
    private String subItem;
    private String to;
    private int restart;
    private int restartDefault;


    public SetAnimationElement() {
        init();
    }

    /**
     * Parses through parseElement; parseContent expects the reader on this element's start tag,
     * since it reads the name and attributes from the current node.
     */
    public SetAnimationElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Visits each attribute while passing over namespace declarations, then moves the reader back
     * to the element so parseContent's isEmptyElement check applies to the element itself.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (true) {
            do {
                if (!xmlReader.moveToNextAttribute()) {
                    xmlReader.moveToElement();
                    return;
                }
            } while ("xmlns".equals(xmlReader.getPrefix()));

            boolean processed = true;
            // First lookup uses the qualified name: "smil:dur" gives 6 and sets duration.
            switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getQualifiedName())) {
                case 0:
                    targetElement = xmlReader.getValue();
                    break;
                case 1:
                    subItem = xmlReader.getValue();
                    break;
                case 2:
                    attributeName = xmlReader.getValue();
                    break;
                case 3:
                    to = xmlReader.getValue();
                    break;
                case 4:
                    begin = xmlReader.getValue();
                    break;
                case 5:
                    end = xmlReader.getValue();
                    break;
                case 6:
                    duration = xmlReader.getValue();
                    break;
                case 7:
                    repeatDuration = xmlReader.getValue();
                    break;
                case 8:
                    repeatCount = xmlReader.getValue();
                    break;
                case 9:
                    restart = FallbackRestartModeMapper.parse(xmlReader.getValue());
                    break;
                case 10:
                    restartDefault = RestartModeMapper.parse(xmlReader.getValue());
                    break;
                case 11:
                    fill = FillModeMapper.parse(xmlReader.getValue());
                    break;
                case 12:
                    fillDefault = FillBehavior.parse(xmlReader.getValue());
                    break;
                case 13:
                    accelerate = parseDouble(xmlReader.getValue());
                    break;
                case 14:
                    decelerate = parseDouble(xmlReader.getValue());
                    break;
                case 15:
                    autoReverse = NameValidator.parseBoolean(xmlReader.getValue());
                    break;
                case 16:
                    accumulate = AccumulateType.parse(xmlReader.getValue());
                    break;
                case 17:
                    additive = AdditiveType.parse(xmlReader.getValue());
                    break;
                default:
                    processed = false;
                    break;
            }

            // unknown qualified name: retry with the resolved name
            if (!processed) {
                // Names still not found here are ignored.
                switch (ATTRIBUTE_NAMES.indexOf(resolveName(xmlReader))) {
                    case 0:
                        targetElement = xmlReader.getValue();
                        break;
                    case 1:
                        subItem = xmlReader.getValue();
                        break;
                    case 2:
                        attributeName = xmlReader.getValue();
                        break;
                    case 3:
                        to = xmlReader.getValue();
                        break;
                    case 4:
                        begin = xmlReader.getValue();
                        break;
                    case 5:
                        end = xmlReader.getValue();
                        break;
                    case 6:
                        duration = xmlReader.getValue();
                        break;
                    case 7:
                        repeatDuration = xmlReader.getValue();
                        break;
                    case 8:
                        repeatCount = xmlReader.getValue();
                        break;
                    case 9:
                        restart = FallbackRestartModeMapper.parse(xmlReader.getValue());
                        break;
                    case 10:
                        restartDefault = RestartModeMapper.parse(xmlReader.getValue());
                        break;
                    case 11:
                        fill = FillModeMapper.parse(xmlReader.getValue());
                        break;
                    case 12:
                        fillDefault = FillBehavior.parse(xmlReader.getValue());
                        break;
                    case 13:
                        accelerate = parseDouble(xmlReader.getValue());
                        break;
                    case 14:
                        decelerate = parseDouble(xmlReader.getValue());
                        break;
                    case 15:
                        autoReverse = NameValidator.parseBoolean(xmlReader.getValue());
                        break;
                    case 16:
                        accumulate = AccumulateType.parse(xmlReader.getValue());
                        break;
                    case 17:
                        additive = AdditiveType.parse(xmlReader.getValue());
                        break;
                }
            }
        }
    }

    /**
     * 0 when no smil:fill attribute was read on a reset instance.
     */
    public final int getFill() {
        return fill;
    }

    public final String getTo() {
        return to;
    }

    public final String getBegin() {
        return begin;
    }

    public final int getFillDefault() {
        return fillDefault;
    }

    public final String getEnd() {
        return end;
    }

    /**
     * 0 when absent, so an explicit 0 cannot be told apart from a missing value.
     */
    public final double getAccelerate() {
        return accelerate;
    }

    public final double getDecelerate() {
        return decelerate;
    }

    @Override
    protected void resetFields() {
        // String fields are not reset here; on a new instance they are null.
        restart = DEFAULT_RESTART;
        restartDefault = DEFAULT_RESTART_DEFAULT;
        fill = 0;
        fillDefault = 0;
        accelerate = 0;
        decelerate = 0;
        autoReverse = false;
        accumulate = 0;
        additive = 0;
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // Kept to detect this element's own end tag.
        String elementName = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // set after skip(), which already moved the reader to the next node
        boolean next = false;
        // After skip() the reader already sits on the following node, so next makes the condition
        // test isEof instead of calling read() again, and that node is checked directly. Example:
        // for <anim:set ...><x/></anim:set>, read() reaches x, skip() lands on the closing
        // anim:set, and the loop ends there without another read.
        while ((next && !xmlReader.isEof() || xmlReader.read()) &&
                (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(xmlReader.getName(), elementName))) {
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                next = false;
                continue;
            }

            // no child elements are supported, every one is skipped
            ATTRIBUTE_NAMES.indexOf(xmlReader.getName());
            // Discards the child together with its whole subtree.
            xmlReader.skip();
            next = true;
        }
    }

    @Override
    public void writeContent(String xmlPrefix, OoxmlRelationshipWriter writer, String elementName) {
        // Opens the element under the caller's prefix and name; the attributes follow in a fixed
        // order.
        writer.writeStartElement(xmlPrefix, elementName, null);
        if (targetElement != null) {
            writer.writeUriAttribute("smil:targetElement", targetElement);
        }

        if (subItem != null) {
            writer.writeUriAttribute("anim:sub-item", subItem);
        }

        writer.writeUriAttribute("smil:attributeName", attributeName);
        if (to != null) {
            writer.writeUriAttribute("smil:to", to);
        }

        if (begin != null) {
            writer.writeUriAttribute("smil:begin", begin);
        }

        if (end != null) {
            writer.writeUriAttribute("smil:end", end);
        }

        if (duration != null) {
            writer.writeUriAttribute("smil:dur", duration);
        }

        if (repeatDuration != null) {
            writer.writeUriAttribute("smil:repeatDur", repeatDuration);
        }

        if (repeatCount != null) {
            writer.writeUriAttribute("smil:repeatCount", repeatCount);
        }

        if (restart != DEFAULT_RESTART) {
            writer.writeUriAttribute("smil:restart", FallbackRestartModeMapper.format(restart));
        }

        if (restartDefault != DEFAULT_RESTART_DEFAULT) {
            writer.writeUriAttribute("smil:restartDefault", RestartModeMapper.format(restartDefault));
        }

        if (fill != 0) {
            writer.writeUriAttribute("smil:fill", FillModeMapper.format(fill));
        }

        if (fillDefault != 0) {
            writer.writeUriAttribute("smil:fillDefault", FillBehavior.format(fillDefault));
        }

        if (accelerate != 0) {
            writer.writeUriAttribute("smil:accelerate", NameValidator.formatDouble(accelerate));
        }

        if (decelerate != 0) {
            writer.writeUriAttribute("smil:decelerate", NameValidator.formatDouble(decelerate));
        }

        // Only true is ever written, since false is the default.
        if (autoReverse) {
            writer.writeUriAttribute("smil:autoReverse", autoReverse ? "true" : "false");
        }

        if (accumulate != 0) {
            writer.writeUriAttribute("smil:accumulate", AccumulateType.format(accumulate));
        }

        if (additive != 0) {
            writer.writeUriAttribute("smil:additive", AdditiveType.format(additive));
        }

        // No child content is written, which matches a parser that keeps none.
        writer.writeEndElement();
    }

    public final String getRepeatDuration() {
        return repeatDuration;
    }

    /**
     * false unless smil:autoReverse parsed as true.
     */
    public final boolean isAutoReverse() {
        return autoReverse;
    }

    public final int getAccumulate() {
        return accumulate;
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * null when smil:dur was absent on a new instance.
     */
    public final String getDuration() {
        return duration;
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * null when smil:targetElement was absent on a new instance.
     */
    public final String getTargetElement() {
        return targetElement;
    }

    public final String getRepeatCount() {
        return repeatCount;
    }

    public final String getSubItem() {
        return subItem;
    }

    public final int getAdditive() {
        return additive;
    }

    /**
     * Returns DEFAULT_RESTART when smil:restart was absent and resetFields ran.
     */
    public final int getRestart() {
        return restart;
    }

    public final String getAttributeName() {
        return attributeName;
    }

    /**
     * Returns DEFAULT_RESTART_DEFAULT when smil:restartDefault was absent and resetFields ran.
     */
    public final int getRestartDefault() {
        return restartDefault;
    }
}
