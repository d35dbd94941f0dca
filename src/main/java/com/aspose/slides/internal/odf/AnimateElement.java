/*
 * Holds one generic animate element that is read from or written to XML. Timing and value text are
 * kept as raw strings, and enumerated settings as integer codes from mapper classes.
 * readAttributes looks up each attribute by name in attributeNames and stores it in the matching
 * field; parseContent runs it, then skips any child elements up to the element's end tag.
 * writeContent writes the element back in a fixed attribute order, always including attributeName;
 * it leaves out null strings and any coded, numeric or boolean field that still holds its reset
 * value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AnimateElement extends ElementBase
{
    /**
     * Text attributes are stored verbatim. resetFields does not assign them, so on a new instance
     * each one is null until its attribute is read.
     */
    private String begin;
    private String values;
    private String formula;
    private String end;
    private String to;
    private String dur;
    private String repeatDur;
    /**
     * Parsed with the base class parseDouble; 0.0 after reset and left out on write.
     */
    private double decelerate;
    private String from;
    private String repeatCount;
    /**
     * FallbackRestartModeMapper code; reset to defaultRestart and written only when it differs
     * from it.
     */
    private int restart;
    private String by;
    private boolean autoReverse;
    private String targetElement;
    /**
     * CalcMode code; discreteCalcMode is both the reset value and the value writeContent omits.
     */
    private int calcMode;
    /**
     * AccumulateType code; 0 after reset and not written while it is 0.
     */
    private int accumulate;
    private String subItem;
    private int additive;
    /**
     * RestartModeMapper code; inheritRestartDefault after reset.
     */
    private int restartDefault;
    private int fill;
    private int fillDefault;
    private String keyTimes;
    private String attributeName;
    private String keySplines;
    private double accelerate;

    /**
     * Codes of the default names, computed by the parsing mappers themselves so that reset and
     * write compare against the exact value parsing would produce.
     */
    public static final int discreteCalcMode;
    public static final int defaultRestart;
    public static final int inheritRestartDefault;

    /**
     * Each value needs a mapper call, so the constants are filled here. A mapper that threw would
     * stop the class from initializing.
     */
    static
    {
        discreteCalcMode = CalcMode.parse("discrete");
        defaultRestart = FallbackRestartModeMapper.parse("default");
        inheritRestartDefault = RestartModeMapper.parse("inherit");
    }

    public AnimateElement()
    {
        init();
    }

    /**
     * Fills the fields from XML through the base parseElement, while the no-argument constructor
     * uses init() instead.
     */
    public AnimateElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * The position of each name is its case number in both switches of readAttributes. Here
     * "smil:accumulate" and "smil:additive" are 23 and 24, at the end of the list, whereas
     * AnimateColorElement puts them at 3 and 4. Adding or moving a name means renumbering both
     * switches.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "smil:targetElement",
        "anim:sub-item",
        "smil:attributeName",
        "smil:values",
        "anim:formula",
        "smil:to",
        "smil:from",
        "smil:by",
        "smil:calcMode",
        "smil:keyTimes",
        "smil:keySplines",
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
        "smil:additive"
    );

    /**
     * Reads every attribute of the current element into the matching field; a repeated attribute
     * ends with its last value. Names unknown to both lookups are ignored, and the fields they
     * would have set keep their earlier values.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not animation data, so they are passed over before any
            // lookup.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            // Set to false only by the default branch. The second lookup runs only when the first
            // one found nothing.
            boolean skip = true;
            // The first attempt compares the reader's local name as it stands with the prefixed
            // names in attributeNames.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
            case 0:
                targetElement = reader.getValue();
                break;
            case 1:
                subItem = reader.getValue();
                break;
            case 2:
                attributeName = reader.getValue();
                break;
            case 3:
                values = reader.getValue();
                break;
            case 4:
                formula = reader.getValue();
                break;
            case 5:
                to = reader.getValue();
                break;
            case 6:
                from = reader.getValue();
                break;
            case 7:
                by = reader.getValue();
                break;
            case 8:
                calcMode = CalcMode.parse(reader.getValue());
                break;
            case 9:
                keyTimes = reader.getValue();
                break;
            case 10:
                keySplines = reader.getValue();
                break;
            case 11:
                begin = reader.getValue();
                break;
            case 12:
                end = reader.getValue();
                break;
            case 13:
                dur = reader.getValue();
                break;
            case 14:
                repeatDur = reader.getValue();
                break;
            case 15:
                repeatCount = reader.getValue();
                break;
            case 16:
                restart = FallbackRestartModeMapper.parse(reader.getValue());
                break;
            case 17:
                restartDefault = RestartModeMapper.parse(reader.getValue());
                break;
            case 18:
                fill = FillModeMapper.parse(reader.getValue());
                break;
            case 19:
                fillDefault = FillBehavior.parse(reader.getValue());
                break;
            case 20:
                accelerate = parseDouble(reader.getValue());
                break;
            case 21:
                decelerate = parseDouble(reader.getValue());
                break;
            case 22:
                autoReverse = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
                break;
            case 23:
                accumulate = AccumulateType.parse(reader.getValue());
                break;
            case 24:
                additive = AdditiveType.parse(reader.getValue());
                break;
            default:
                skip = false;
                break;
            }
            if (skip)
            {
                continue;
            }
            // Unknown name: retry the lookup with the name resolved by the base class
            switch (attributeNames.indexOf(resolveName(reader)))
            {
            // This switch duplicates the first case by case, so an edit to one switch must be
            // repeated in the other. There is no default, so a second miss drops the attribute.
            case 0:
                targetElement = reader.getValue();
                break;
            case 1:
                subItem = reader.getValue();
                break;
            case 2:
                attributeName = reader.getValue();
                break;
            case 3:
                values = reader.getValue();
                break;
            case 4:
                formula = reader.getValue();
                break;
            case 5:
                to = reader.getValue();
                break;
            case 6:
                from = reader.getValue();
                break;
            case 7:
                by = reader.getValue();
                break;
            case 8:
                calcMode = CalcMode.parse(reader.getValue());
                break;
            case 9:
                keyTimes = reader.getValue();
                break;
            case 10:
                keySplines = reader.getValue();
                break;
            case 11:
                begin = reader.getValue();
                break;
            case 12:
                end = reader.getValue();
                break;
            case 13:
                dur = reader.getValue();
                break;
            case 14:
                repeatDur = reader.getValue();
                break;
            case 15:
                repeatCount = reader.getValue();
                break;
            case 16:
                restart = FallbackRestartModeMapper.parse(reader.getValue());
                break;
            case 17:
                restartDefault = RestartModeMapper.parse(reader.getValue());
                break;
            case 18:
                fill = FillModeMapper.parse(reader.getValue());
                break;
            case 19:
                fillDefault = FillBehavior.parse(reader.getValue());
                break;
            case 20:
                accelerate = parseDouble(reader.getValue());
                break;
            case 21:
                decelerate = parseDouble(reader.getValue());
                break;
            case 22:
                autoReverse = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
                break;
            case 23:
                accumulate = AccumulateType.parse(reader.getValue());
                break;
            case 24:
                additive = AdditiveType.parse(reader.getValue());
                break;
            }
        }
        // Puts the reader back on the element that owns the attributes. parseContent then calls
        // isEmptyElement and walks the child nodes from there.
        reader.moveToElement();
    }

    public final String getRepeatCount()
    {
        return repeatCount;
    }

    public final String getValues()
    {
        return values;
    }

    public final String getFormula()
    {
        return formula;
    }

    /**
     * FallbackRestartModeMapper code, or defaultRestart when smil:restart was absent.
     */
    public final int getRestart()
    {
        return restart;
    }

    public final String getTo()
    {
        return to;
    }

    public final int getRestartDefault()
    {
        return restartDefault;
    }

    /**
     * FillModeMapper code; 0 when smil:fill was absent.
     */
    public final int getFill()
    {
        return fill;
    }

    /**
     * Puts each coded, numeric and boolean field at the value that writeContent treats as absent.
     * After a reset, writing produces only attributeName and the string attributes that are
     * non-null.
     */
    @Override
    protected void resetFields()
    {
        calcMode = discreteCalcMode;
        restart = defaultRestart;
        restartDefault = inheritRestartDefault;
        fill = 0;
        fillDefault = 0;
        accelerate = 0.0;
        decelerate = 0.0;
        autoReverse = false;
        accumulate = 0;
        additive = 0;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Taken before readAttributes moves the reader onto attributes. It identifies this
        // element's own end tag so the loop stops there.
        String startTagName = reader.getName();

        readAttributes(reader);

        // A self-closing element has no children and no end tag to wait for.
        if (reader.isEmptyElement()) return;

        // Node types: 1 is an element, 15 an end element; child elements are skipped
        boolean skipped = false;
        // When a skip has just happened, the reader already stands on the next node, so read() is
        // not called again unless that node is an end element. The loop also ends if read()
        // returns false.
        while ((skipped && !reader.isEndElement() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || (!StringUtil.isEqual(reader.getName(), startTagName))))
        {
            skipped = false;
            switch (reader.getNodeType())
            {
                case 1:
                    // There are no cases, so every child element is skipped with its subtree and
                    // its content is discarded.
                    switch (attributeNames.indexOf(reader.getName()))
                    {
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Writes the start tag, the attributes in a fixed order and the end tag. Coded values become
     * text through the format method of the mapper that parsed them. For example, a restart equal
     * to defaultRestart is left out, while any other code is written with
     * FallbackRestartModeMapper.format.
     */
    @Override
    public void writeContent(String tagName, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String namespaceUri)
    {
        writer.writeStartElement(tagName, namespaceUri, null);
        if (this.targetElement != null)
        {
            writer.writeUriAttribute("smil:targetElement", this.targetElement);
        }
        if (this.subItem != null)
        {
            writer.writeUriAttribute("anim:sub-item", this.subItem);
        }
        // Written without any check, so smil:attributeName is present in every output.
        writer.writeUriAttribute("smil:attributeName", this.attributeName);
        if (this.values != null)
        {
            writer.writeUriAttribute("smil:values", this.values);
        }
        if (this.formula != null)
        {
            writer.writeUriAttribute("anim:formula", this.formula);
        }
        if (this.to != null)
        {
            writer.writeUriAttribute("smil:to", this.to);
        }
        if (this.from != null)
        {
            writer.writeUriAttribute("smil:from", this.from);
        }
        if (this.by != null)
        {
            writer.writeUriAttribute("smil:by", this.by);
        }
        if (this.calcMode != discreteCalcMode)
        {
            writer.writeUriAttribute("smil:calcMode", CalcMode.format(this.calcMode));
        }
        if (this.keyTimes != null)
        {
            writer.writeUriAttribute("smil:keyTimes", this.keyTimes);
        }
        if (this.keySplines != null)
        {
            writer.writeUriAttribute("smil:keySplines", this.keySplines);
        }
        if (this.begin != null)
        {
            writer.writeUriAttribute("smil:begin", this.begin);
        }
        if (this.end != null)
        {
            writer.writeUriAttribute("smil:end", this.end);
        }
        if (this.dur != null)
        {
            writer.writeUriAttribute("smil:dur", this.dur);
        }
        if (this.repeatDur != null)
        {
            writer.writeUriAttribute("smil:repeatDur", this.repeatDur);
        }
        if (this.repeatCount != null)
        {
            writer.writeUriAttribute("smil:repeatCount", this.repeatCount);
        }
        if (this.restart != defaultRestart)
        {
            writer.writeUriAttribute("smil:restart", FallbackRestartModeMapper.format(this.restart));
        }
        if (this.restartDefault != inheritRestartDefault)
        {
            writer.writeUriAttribute("smil:restartDefault", RestartModeMapper.format(this.restartDefault));
        }
        if (this.fill != 0)
        {
            writer.writeUriAttribute("smil:fill", FillModeMapper.format(this.fill));
        }
        if (this.fillDefault != 0)
        {
            writer.writeUriAttribute("smil:fillDefault", FillBehavior.format(this.fillDefault));
        }
        // formatDouble renders the value. A zero from the input is indistinguishable from the
        // reset value and is not written back.
        if (this.accelerate != 0.0)
        {
            writer.writeUriAttribute("smil:accelerate", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(this.accelerate));
        }
        if (this.decelerate != 0.0)
        {
            writer.writeUriAttribute("smil:decelerate", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(this.decelerate));
        }
        if (this.autoReverse)
        {
            // Reached only when autoReverse is true, so the conditional always yields "true".
            writer.writeUriAttribute("smil:autoReverse", this.autoReverse ? "true" : "false");
        }
        // accumulate and additive come last in this element's output, matching their place at the
        // end of attributeNames.
        if (this.accumulate != 0)
        {
            writer.writeUriAttribute("smil:accumulate", AccumulateType.format(this.accumulate));
        }
        if (this.additive != 0)
        {
            writer.writeUriAttribute("smil:additive", AdditiveType.format(this.additive));
        }
        writer.writeEndElement();
    }

    public final String getKeyTimes()
    {
        return keyTimes;
    }

    public final int getFillDefault()
    {
        return fillDefault;
    }

    public final double getAccelerate()
    {
        return accelerate;
    }

    @Override
    protected void onConstructed()
    {
    }

    public final String getBegin()
    {
        return begin;
    }

    @Override
    protected void initDelegates()
    {
    }

    public final String getTargetElement()
    {
        return targetElement;
    }

    public final String getEnd()
    {
        return end;
    }

    public final String getSubItem()
    {
        return subItem;
    }

    public final double getDecelerate()
    {
        return decelerate;
    }

    public final boolean isAutoReverse()
    {
        return autoReverse;
    }

    public final String getDur()
    {
        return dur;
    }

    public final int getAccumulate()
    {
        return accumulate;
    }

    public final String getAttributeName()
    {
        return attributeName;
    }

    public final String getRepeatDur()
    {
        return repeatDur;
    }

    public final int getAdditive()
    {
        return additive;
    }
}
