/*
 * Holds one color animation element that is read from or written to XML. readAttributes looks up
 * each attribute by name in attributeNames and stores it in the matching field: timing and value
 * text stays as raw strings, and enumerated settings become integer codes from mapper classes.
 * parseContent runs readAttributes, then skips any child elements until it reaches this element's
 * end tag. writeContent writes the element back with its attributes in a fixed order, always
 * including attributeName; it leaves out null strings and any coded, numeric or boolean field that
 * still holds the value resetFields assigns. The static constants cache the codes of those default
 * names, so the reset path and the write path compare against identical values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AnimateColorElement extends ElementBase
{
    /**
     * String fields keep attribute text verbatim. resetFields never assigns them, so on a new
     * instance each one is null until its attribute is read.
     */
    private String by;
    private String subItem;
    private String attributeName;
    /**
     * Code from CalcMode.parse. It is reset to discreteCalcMode and written only when it differs
     * from that value.
     */
    private int calcMode;
    private int accumulate;
    private String keyTimes;
    private String keySplines;
    private String repeatCount;
    private int additive;
    /**
     * Code from ColorModel.fromName, with rgbColorInterpolation as the default. writeContent turns
     * it back into text with ColorModel.toName.
     */
    private int colorInterpolation;
    /**
     * Code from RotationDirection2.fromName; clockwiseDirection after reset.
     */
    private int colorInterpolationDirection;
    private String values;
    /**
     * Parsed with FallbackRestartModeMapper, while restartDefault uses RestartModeMapper. Their
     * defaults come from different names, "default" versus "inherit".
     */
    private int restart;
    private String formula;
    private int restartDefault;
    private int fill;
    private int fillDefault;
    private String begin;
    /**
     * Parsed through the base class parseDouble. 0.0 is both the reset value and the value
     * writeContent leaves out.
     */
    private double accelerate;
    private String end;
    private double decelerate;
    private String to;
    private String dur;
    /**
     * False after reset, and only a true value is written back.
     */
    private boolean autoReverse;
    private String targetElement;
    private String from;
    private String repeatDur;

    /**
     * Codes of the default enumerated values. They are produced by the same mappers used for
     * parsing, so the comparisons in resetFields and writeContent use exactly the code the mapper
     * yields for that name.
     */
    public static final int discreteCalcMode;
    public static final int rgbColorInterpolation;
    public static final int clockwiseDirection;
    public static final int defaultRestart;
    public static final int inheritRestartDefault;

    /**
     * A static block is needed because each value comes from a mapper call. If a mapper threw
     * here, the class would fail to initialize.
     */
    static
    {
        discreteCalcMode = CalcMode.parse("discrete");
        rgbColorInterpolation = ColorModel.fromName("rgb");
        clockwiseDirection = RotationDirection2.fromName("clockwise");
        defaultRestart = FallbackRestartModeMapper.parse("default");
        inheritRestartDefault = RestartModeMapper.parse("inherit");
    }

    /**
     * Builds an element without reading any input, through the base init().
     */
    public AnimateColorElement()
    {
        init();
    }

    /**
     * Builds an element from XML through the base parseElement. This class supplies parseContent
     * and resetFields as overrides.
     */
    public AnimateColorElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * The position of each name is its case number in both switches of readAttributes:
     * "smil:targetElement" is 0 and "smil:autoReverse" is 26. Inserting or reordering a name
     * therefore means renumbering both switches. parseContent also looks up child element names
     * here, but every result leads to a skip.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "smil:targetElement",
        "anim:sub-item",
        "smil:attributeName",
        "smil:accumulate",
        "smil:additive",
        "smil:values",
        "anim:formula",
        "smil:to",
        "smil:from",
        "smil:by",
        "smil:calcMode",
        "smil:keyTimes",
        "smil:keySplines",
        "anim:color-interpolation",
        "anim:color-interpolation-direction",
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
     * Walks every attribute of the current element and assigns the matching field. When an
     * attribute repeats, the later value overwrites the earlier one. Names that neither lookup
     * recognizes are ignored, so the fields they would set keep their previous values.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no element data and are passed over before any lookup.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            // skip stays true when the first lookup matched, which bypasses the second lookup;
            // only the default branch clears it.
            boolean skip = true;
            // The first attempt matches the reader's local name as it stands against the prefixed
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
                accumulate = AccumulateType.parse(reader.getValue());
                break;
            case 4:
                additive = AdditiveType.parse(reader.getValue());
                break;
            case 5:
                values = reader.getValue();
                break;
            case 6:
                formula = reader.getValue();
                break;
            case 7:
                to = reader.getValue();
                break;
            case 8:
                from = reader.getValue();
                break;
            case 9:
                by = reader.getValue();
                break;
            case 10:
                calcMode = CalcMode.parse(reader.getValue());
                break;
            case 11:
                keyTimes = reader.getValue();
                break;
            case 12:
                keySplines = reader.getValue();
                break;
            case 13:
                colorInterpolation = ColorModel.fromName(reader.getValue());
                break;
            case 14:
                colorInterpolationDirection = RotationDirection2.fromName(reader.getValue());
                break;
            case 15:
                begin = reader.getValue();
                break;
            case 16:
                end = reader.getValue();
                break;
            case 17:
                dur = reader.getValue();
                break;
            case 18:
                repeatDur = reader.getValue();
                break;
            case 19:
                repeatCount = reader.getValue();
                break;
            case 20:
                restart = FallbackRestartModeMapper.parse(reader.getValue());
                break;
            case 21:
                restartDefault = RestartModeMapper.parse(reader.getValue());
                break;
            case 22:
                fill = FillModeMapper.parse(reader.getValue());
                break;
            case 23:
                fillDefault = FillBehavior.parse(reader.getValue());
                break;
            case 24:
                // accelerate and decelerate are stored as doubles, so their text is not kept;
                // writeContent rebuilds it with formatDouble.
                accelerate = parseDouble(reader.getValue());
                break;
            case 25:
                decelerate = parseDouble(reader.getValue());
                break;
            case 26:
                autoReverse = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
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
            // These cases mirror the first switch one for one, so a change to either switch must
            // be copied to the other. With no default branch, a name that misses here is dropped
            // silently.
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
                accumulate = AccumulateType.parse(reader.getValue());
                break;
            case 4:
                additive = AdditiveType.parse(reader.getValue());
                break;
            case 5:
                values = reader.getValue();
                break;
            case 6:
                formula = reader.getValue();
                break;
            case 7:
                to = reader.getValue();
                break;
            case 8:
                from = reader.getValue();
                break;
            case 9:
                by = reader.getValue();
                break;
            case 10:
                calcMode = CalcMode.parse(reader.getValue());
                break;
            case 11:
                keyTimes = reader.getValue();
                break;
            case 12:
                keySplines = reader.getValue();
                break;
            case 13:
                colorInterpolation = ColorModel.fromName(reader.getValue());
                break;
            case 14:
                colorInterpolationDirection = RotationDirection2.fromName(reader.getValue());
                break;
            case 15:
                begin = reader.getValue();
                break;
            case 16:
                end = reader.getValue();
                break;
            case 17:
                dur = reader.getValue();
                break;
            case 18:
                repeatDur = reader.getValue();
                break;
            case 19:
                repeatCount = reader.getValue();
                break;
            case 20:
                restart = FallbackRestartModeMapper.parse(reader.getValue());
                break;
            case 21:
                restartDefault = RestartModeMapper.parse(reader.getValue());
                break;
            case 22:
                fill = FillModeMapper.parse(reader.getValue());
                break;
            case 23:
                fillDefault = FillBehavior.parse(reader.getValue());
                break;
            case 24:
                accelerate = parseDouble(reader.getValue());
                break;
            case 25:
                decelerate = parseDouble(reader.getValue());
                break;
            case 26:
                autoReverse = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
                break;
            }
        }
        // Returns the reader from the last attribute to the owning element. parseContent relies on
        // this before it calls isEmptyElement and reads child nodes.
        reader.moveToElement();
    }

    /**
     * FallbackRestartModeMapper code; defaultRestart unless the input set smil:restart.
     */
    public final int getRestart()
    {
        return restart;
    }

    public final int getAccumulate()
    {
        return accumulate;
    }

    public final int getAdditive()
    {
        return additive;
    }

    /**
     * RestartModeMapper code; inheritRestartDefault unless the input set smil:restartDefault.
     */
    public final int getRestartDefault()
    {
        return restartDefault;
    }

    public final String getTo()
    {
        return to;
    }

    /**
     * FillModeMapper code; 0 after reset, which is the value writeContent omits.
     */
    public final int getFill()
    {
        return fill;
    }

    /**
     * FillBehavior code, a different mapper from the one fill uses; 0 after reset.
     */
    public final int getFillDefault()
    {
        return fillDefault;
    }

    /**
     * Gives each enumerated, numeric and boolean field the value that writeContent treats as
     * absent. An element that is reset and then written therefore carries only its non-null string
     * attributes plus attributeName.
     */
    @Override
    protected void resetFields()
    {
        accumulate = 0;
        additive = 0;
        calcMode = discreteCalcMode;
        colorInterpolation = rgbColorInterpolation;
        colorInterpolationDirection = clockwiseDirection;
        restart = defaultRestart;
        restartDefault = inheritRestartDefault;
        fill = 0;
        fillDefault = 0;
        accelerate = 0.0;
        decelerate = 0.0;
        autoReverse = false;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Captured before readAttributes moves the reader onto attributes, where getName would
        // return an attribute's name. It is compared later to stop at this element's end tag.
        String startTagName = reader.getName();

        readAttributes(reader);

        // A self-closing element has no content and no end tag, so returning here keeps the loop
        // from reading past the element.
        if (reader.isEmptyElement()) return;

        // Node types: 1 is an element, 15 an end element; child elements are skipped
        boolean skipped = false;
        // After a skip the reader already sits on the following node. read() is therefore called
        // only when no skip just happened, or when the reader is on an end element. The loop also
        // stops if read() returns false at the end of input.
        while ((skipped && !reader.isEndElement() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || (!StringUtil.isEqual(reader.getName(), startTagName))))
        {
            skipped = false;
            switch (reader.getNodeType())
            {
                case 1:
                    // No name has a case here, so every child element, known or not, is skipped
                    // with its whole subtree and its content is dropped.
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
     * Writes the start tag, then the attributes in a fixed order, then the end tag. Enumerated
     * values go back to text through the same mapper that parsed them. For example, a calcMode
     * parsed from "discrete" equals discreteCalcMode and is left out, while any other mode is
     * written with CalcMode.format.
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
        // The only attribute written without a check, so it appears in every output.
        writer.writeUriAttribute("smil:attributeName", this.attributeName);
        // In this element, accumulate and additive follow attributeName directly. Output order
        // follows this code, not the order in the input.
        if (this.accumulate != 0)
        {
            writer.writeUriAttribute("smil:accumulate", AccumulateType.format(this.accumulate));
        }
        if (this.additive != 0)
        {
            writer.writeUriAttribute("smil:additive", AdditiveType.format(this.additive));
        }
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
        if (this.colorInterpolation != rgbColorInterpolation)
        {
            writer.writeUriAttribute("anim:color-interpolation", ColorModel.toName(this.colorInterpolation));
        }
        if (this.colorInterpolationDirection != clockwiseDirection)
        {
            writer.writeUriAttribute("anim:color-interpolation-direction", RotationDirection2.toName(this.colorInterpolationDirection));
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
        // formatDouble renders the value. Because 0.0 is skipped, an explicit zero in the input is
        // not written back.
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
            // This branch runs only when autoReverse is true, so the conditional always yields
            // "true" here.
            writer.writeUriAttribute("smil:autoReverse", this.autoReverse ? "true" : "false");
        }
        writer.writeEndElement();
    }

    /**
     * Raw begin text; null on a new instance until smil:begin is read.
     */
    public final String getBegin()
    {
        return begin;
    }

    public final double getAccelerate()
    {
        return accelerate;
    }

    public final double getDecelerate()
    {
        return decelerate;
    }

    /**
     * No extra step is taken once construction finishes.
     */
    @Override
    protected void onConstructed()
    {
    }

    public final String getEnd()
    {
        return end;
    }

    @Override
    protected void initDelegates()
    {
    }

    public final String getTargetElement()
    {
        return targetElement;
    }

    public final String getDur()
    {
        return dur;
    }

    public final String getSubItem()
    {
        return subItem;
    }

    public final boolean isAutoReverse()
    {
        return autoReverse;
    }

    public final String getRepeatDur()
    {
        return repeatDur;
    }

    public final String getAttributeName()
    {
        return attributeName;
    }

    public final String getRepeatCount()
    {
        return repeatCount;
    }
}
