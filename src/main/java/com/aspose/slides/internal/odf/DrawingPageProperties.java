/*
 * Holds the drawing-page properties of an ODF style element and reads and writes them as XML.
 * These cover fill, gradient, hatch, fill image, opacity, slide transition, SMIL effect, duration,
 * visibility and header/footer display flags. Reading goes through parseContent, which first calls
 * parseAttributes to map each attribute onto a field by its index in ATTRIBUTE_NAMES, then walks
 * the child elements, keeping a sound element in its own field and every other element node in
 * anyElements. writeContent emits each attribute only when its field differs from its unset value,
 * then the sound child, then the kept children in read order. Strings use null as unset, enum-like
 * ints use zero, tri-state bytes use -1, and the step count, SMIL direction and duration each
 * compare against their own sentinel.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.AnyElementData;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The protected overrides below (resetFields, parseContent, onConstructed, initDelegates) and the
 * public writeContent are the hooks this element supplies to ElementBase; the rest are plain
 * accessors over the parsed fields.
 */
public class DrawingPageProperties extends ElementBase
{
    /**
     * Parsed once from "forward"; it is both the default that resetFields gives smilDirection and
     * the value writeContent compares against, so a page whose direction is forward, whether
     * defaulted or read explicitly, never gets smil:direction written.
     */
    public static final int FORWARD_DIRECTION = ValueDirection.parse("forward");
    /**
     * Sentinel for an unset duration: resetFields copies it into pPDuration and writeContent
     * writes presentation:duration only when pPDuration differs from it, so a duration that parses
     * to zero is treated as unset and dropped on write.
     */
    public static final TimeSpan UNSET_DURATION = TimeSpan.Zero.copy();
    /**
     * Order matters: the index indexOf returns is the case number in both switches of
     * parseAttributes, so inserting or moving a name shifts every case after it. Index 0, "sound",
     * is also the child element name tested in parseContent; it is the only unprefixed entry, so
     * only it can match a local name there.
     */
    private static final NameIndex ATTRIBUTE_NAMES =
            new NameIndex("sound",
                    "draw:fill",
                    "draw:fill-color",
                    "draw:secondary-fill-color",
                    "draw:fill-gradient-name",
                    "draw:gradient-step-count",
                    "draw:fill-hatch-name",
                    "draw:fill-hatch-solid",
                    "draw:fill-image-name",
                    "style:repeat",
                    "draw:fill-image-width",
                    "draw:fill-image-height",
                    "draw:fill-image-ref-point-x",
                    "draw:fill-image-ref-point-y",
                    "draw:fill-image-ref-point",
                    "draw:tile-repeat-offset",
                    "draw:opacity",
                    "draw:opacity-name",
                    "svg:fill-rule",
                    "presentation:transition-type",
                    "presentation:transition-style",
                    "presentation:transition-speed",
                    "smil:type",
                    "smil:subtype",
                    "smil:direction",
                    "smil:fadeColor",
                    "presentation:duration",
                    "presentation:visibility",
                    "draw:background-size",
                    "presentation:background-objects-visible",
                    "presentation:background-visible",
                    "presentation:display-header",
                    "presentation:display-footer",
                    "presentation:display-page-number",
                    "presentation:display-date-time");
    /**
     * Assigned in initDelegates together with the three other delegate fields; nothing else in
     * this class reads them.
     */
    private SoundElement.AddSoundDelegate addSoundDelegate;
    /**
     * Tri-state flag, like the other byte fields: -1 means unset and is not written, 1 is written
     * as "true", and any other value as "false".
     */
    private byte displayHeader;
    private String fillImageRefPointY;
    /**
     * Kept as a long so it can hold the full unsigned 32-bit range; 4294967295 marks it as unset.
     */
    private long gradientStepCount;
    private String hatchName;
    private int refPoint;
    private byte hatchSolid;
    private String tileRepeatOffset;
    private String opacity;
    private SoundElement.SetSoundDelegate setSoundDelegate;
    private byte displayFooter;
    private String smilSubtype;
    private String fillImageName;
    private byte displayPageNumber;
    private String opacityName;
    private byte displayDateTime;
    private int fillRule;
    private int fillType;
    private int repeat;
    private int smilDirection;
    private String fillColor;
    private String fillImageWidth;
    private String fadeColor;
    private String secondaryFillColor;
    private SoundElement sound;
    /**
     * Every child element other than sound, in document order. It is assigned only in resetFields,
     * which nothing in this class calls, so parseContent, addAnyElement and writeContent need the
     * base class to have run it first.
     */
    private List<ChildElement> anyElements;
    private int visibility;
    private int transitionType;
    private int backgroundSize;
    private AnyElement.AnyElementAdder addAnyElementDelegate;
    private int transitionStyle;
    private byte backgroundObjectsVisible;
    private String fillImageHeight;
    private int transitionSpeed;
    private byte backgroundVisible;
    private String fillGradientName;
    private String fillImageRefPointX;
    private ChildElement.ChildVisitor appendAnyElementDelegate;
    private String smilType;

    /**
     * Updated in place through copyTo rather than reassigned, both when parsing and in
     * resetFields.
     */
    private TimeSpan pPDuration = new TimeSpan();

    public DrawingPageProperties()
    {
        // Builds an instance without input; the reader constructor instead hands the reader to
        // parseElement.
        init();
    }

    public DrawingPageProperties(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Reached through the visit method of appendAnyElementDelegate; appends after any children
     * already read, so document order is kept.
     */
    private void addAnyElement(ChildElement item)
    {
        anyElements.addItem(item);
    }

    /**
     * Walks every attribute of the current element, storing recognized ones in their fields and
     * dropping the rest. Each name is looked up first as read, then once more through resolveName;
     * the final moveToElement puts the reader back on the element so parseContent can test
     * isEmptyElement and read its children.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations such as xmlns:draw carry no property and are skipped before
            // any lookup.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            // Cleared for names that are not attributes of this element, including "sound", so
            // that they get the second lookup below.
            boolean handled = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                // "sound" is a child element, not an attribute; an attribute with that name falls
                // to the second lookup, where case 0 again stores nothing.
                case 0:
                {
                    handled = false;
                    break;
                }
                case 1:
                {
                    // writeContent emits draw:fill only when fillType is nonzero, so the parsed
                    // code must be nonzero to be written back.
                    fillType = FillType2.parse(reader.getValue());
                    break;
                }
                case 2:
                {
                    fillColor = reader.getValue();
                    break;
                }
                case 3:
                {
                    secondaryFillColor = reader.getValue();
                    break;
                }
                case 4:
                {
                    fillGradientName = reader.getValue();
                    break;
                }
                case 5:
                {
                    // The parsed int is masked into an unsigned long: "64" gives 64L, while
                    // "4294967295" comes back as int -1 and becomes 4294967295L, the unset
                    // sentinel, so writeContent will not write it.
                    gradientStepCount = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 6:
                {
                    hatchName = reader.getValue();
                    break;
                }
                case 7:
                {
                    // parseBoolean yields the tri-state byte; on write only the value 1 turns back
                    // into "true".
                    hatchSolid = parseBoolean(reader.getValue());
                    break;
                }
                case 8:
                {
                    fillImageName = reader.getValue();
                    break;
                }
                case 9:
                {
                    repeat = BackgroundRepeat.parse(reader.getValue());
                    break;
                }
                case 10:
                {
                    fillImageWidth = reader.getValue();
                    break;
                }
                case 11:
                {
                    fillImageHeight = reader.getValue();
                    break;
                }
                case 12:
                {
                    fillImageRefPointX = reader.getValue();
                    break;
                }
                case 13:
                {
                    fillImageRefPointY = reader.getValue();
                    break;
                }
                case 14:
                {
                    refPoint = FillImageRefPoint.parse(reader.getValue());
                    break;
                }
                case 15:
                {
                    tileRepeatOffset = reader.getValue();
                    break;
                }
                case 16:
                {
                    opacity = reader.getValue();
                    break;
                }
                case 17:
                {
                    opacityName = reader.getValue();
                    break;
                }
                case 18:
                {
                    fillRule = FillRuleEnum.parseFillRule(reader.getValue());
                    break;
                }
                case 19:
                {
                    transitionType = AdvanceModeType.parse(reader.getValue());
                    break;
                }
                case 20:
                {
                    transitionStyle = TransitionEffectType.parse(reader.getValue());
                    break;
                }
                case 21:
                {
                    transitionSpeed = SpeedConverter.parseSpeed(reader.getValue());
                    break;
                }
                case 22:
                {
                    smilType = reader.getValue();
                    break;
                }
                case 23:
                {
                    smilSubtype = reader.getValue();
                    break;
                }
                case 24:
                {
                    smilDirection = ValueDirection.parse(reader.getValue());
                    break;
                }
                case 25:
                {
                    fadeColor = reader.getValue();
                    break;
                }
                case 26:
                {
                    // Copied into the existing pPDuration object rather than replacing it; a
                    // parsed zero equals UNSET_DURATION and will not be written again.
                    parseTimeSpan(reader.getValue()).copyTo(pPDuration);
                    break;
                }
                case 27:
                {
                    visibility = VisibilityType.parse(reader.getValue());
                    break;
                }
                case 28:
                {
                    backgroundSize = BorderMode.parse(reader.getValue());
                    break;
                }
                case 29:
                {
                    backgroundObjectsVisible = parseBoolean(reader.getValue());
                    break;
                }
                case 30:
                {
                    backgroundVisible = parseBoolean(reader.getValue());
                    break;
                }
                case 31:
                {
                    displayHeader = parseBoolean(reader.getValue());
                    break;
                }
                case 32:
                {
                    displayFooter = parseBoolean(reader.getValue());
                    break;
                }
                case 33:
                {
                    displayPageNumber = parseBoolean(reader.getValue());
                    break;
                }
                case 34:
                {
                    displayDateTime = parseBoolean(reader.getValue());
                    break;
                }
                // Names missing from ATTRIBUTE_NAMES as read; handled is cleared so the resolved
                // name gets a chance.
                default:
                {
                    handled = false;
                    break;
                }
            }
            // unknown name as read: try again with the resolved name
            if (!handled)
            {
                // Must mirror the first switch case for case; a field added to one and not the
                // other is stored only when its name arrives in that form. With no default, names
                // that fail here too are dropped and not kept anywhere.
                switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader)))
                {
                    // A "sound" attribute is ignored here as well; sound is read only as a child
                    // element in parseContent.
                    case 0:
                    {
                        break;
                    }
                    case 1:
                    {
                        fillType = FillType2.parse(reader.getValue());
                        break;
                    }
                    case 2:
                    {
                        fillColor = reader.getValue();
                        break;
                    }
                    case 3:
                    {
                        secondaryFillColor = reader.getValue();
                        break;
                    }
                    case 4:
                    {
                        fillGradientName = reader.getValue();
                        break;
                    }
                    case 5:
                    {
                        gradientStepCount = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 6:
                    {
                        hatchName = reader.getValue();
                        break;
                    }
                    case 7:
                    {
                        hatchSolid = parseBoolean(reader.getValue());
                        break;
                    }
                    case 8:
                    {
                        fillImageName = reader.getValue();
                        break;
                    }
                    case 9:
                    {
                        repeat = BackgroundRepeat.parse(reader.getValue());
                        break;
                    }
                    case 10:
                    {
                        fillImageWidth = reader.getValue();
                        break;
                    }
                    case 11:
                    {
                        fillImageHeight = reader.getValue();
                        break;
                    }
                    case 12:
                    {
                        fillImageRefPointX = reader.getValue();
                        break;
                    }
                    case 13:
                    {
                        fillImageRefPointY = reader.getValue();
                        break;
                    }
                    case 14:
                    {
                        refPoint = FillImageRefPoint.parse(reader.getValue());
                        break;
                    }
                    case 15:
                    {
                        tileRepeatOffset = reader.getValue();
                        break;
                    }
                    case 16:
                    {
                        opacity = reader.getValue();
                        break;
                    }
                    case 17:
                    {
                        opacityName = reader.getValue();
                        break;
                    }
                    case 18:
                    {
                        fillRule = FillRuleEnum.parseFillRule(reader.getValue());
                        break;
                    }
                    case 19:
                    {
                        transitionType = AdvanceModeType.parse(reader.getValue());
                        break;
                    }
                    case 20:
                    {
                        transitionStyle = TransitionEffectType.parse(reader.getValue());
                        break;
                    }
                    case 21:
                    {
                        transitionSpeed = SpeedConverter.parseSpeed(reader.getValue());
                        break;
                    }
                    case 22:
                    {
                        smilType = reader.getValue();
                        break;
                    }
                    case 23:
                    {
                        smilSubtype = reader.getValue();
                        break;
                    }
                    case 24:
                    {
                        smilDirection = ValueDirection.parse(reader.getValue());
                        break;
                    }
                    case 25:
                    {
                        fadeColor = reader.getValue();
                        break;
                    }
                    case 26:
                    {
                        parseTimeSpan(reader.getValue()).copyTo(pPDuration);
                        break;
                    }
                    case 27:
                    {
                        visibility = VisibilityType.parse(reader.getValue());
                        break;
                    }
                    case 28:
                    {
                        backgroundSize = BorderMode.parse(reader.getValue());
                        break;
                    }
                    case 29:
                    {
                        backgroundObjectsVisible = parseBoolean(reader.getValue());
                        break;
                    }
                    case 30:
                    {
                        backgroundVisible = parseBoolean(reader.getValue());
                        break;
                    }
                    case 31:
                    {
                        displayHeader = parseBoolean(reader.getValue());
                        break;
                    }
                    case 32:
                    {
                        displayFooter = parseBoolean(reader.getValue());
                        break;
                    }
                    case 33:
                    {
                        displayPageNumber = parseBoolean(reader.getValue());
                        break;
                    }
                    case 34:
                    {
                        displayDateTime = parseBoolean(reader.getValue());
                        break;
                    }
                }
            }
        }
        // Leaves the reader positioned on the element itself, as parseContent expects when it goes
        // on to isEmptyElement and read.
        reader.moveToElement();
    }

    public final String getOpacityName()
    {
        return opacityName;
    }

    public final String getFillImageName()
    {
        return fillImageName;
    }

    public final void setFillImageRefPointY(String value)
    {
        fillImageRefPointY = value;
    }

    public final int getRepeat()
    {
        return repeat;
    }

    public final void setOpacity(String value)
    {
        opacity = value;
    }

    public final int getVisibility()
    {
        return visibility;
    }

    public final String getFillImageWidth()
    {
        return fillImageWidth;
    }

    public final void setOpacityName(String value)
    {
        opacityName = value;
    }

    public final byte getBackgroundObjectsVisible()
    {
        return backgroundObjectsVisible;
    }

    public final byte getDisplayFooter()
    {
        return displayFooter;
    }

    /**
     * Restores the unset markers that writeContent checks for: zero for enum-like ints, -1 for
     * tri-state bytes, FORWARD_DIRECTION for the SMIL direction and UNSET_DURATION for the
     * duration. String fields and sound are not touched here. anyElements gets a fresh list, which
     * drops any children read before the reset.
     */
    @Override
    protected void resetFields()
    {
        fillType = 0;
        // 4294967295 is 0xFFFFFFFF, the largest unsigned 32-bit value, used as the unset marker
        // for the step count.
        gradientStepCount = 4294967295L;
        hatchSolid = -1;
        repeat = 0;
        refPoint = 0;
        fillRule = 0;
        transitionType = 0;
        transitionStyle = 0;
        transitionSpeed = 0;
        smilDirection = FORWARD_DIRECTION;
        // Copied into the existing pPDuration rather than sharing the static instance, so later
        // in-place updates of pPDuration cannot alter the sentinel object.
        UNSET_DURATION.copyTo(pPDuration);
        visibility = 0;
        backgroundSize = 0;
        backgroundObjectsVisible = -1;
        backgroundVisible = -1;
        displayHeader = -1;
        displayFooter = -1;
        displayPageNumber = -1;
        displayDateTime = -1;
        anyElements = new List<ChildElement>();
    }

    /**
     * Takes the tri-state byte as is: pass -1 to omit the attribute, 1 for "true", anything else
     * is written as "false".
     */
    public final void setBackgroundObjectsVisible(byte value)
    {
        backgroundObjectsVisible = value;
    }

    /**
     * Zero leaves draw:fill out of the output; any other code is written through FillType2.format.
     */
    public final void setFillType(int value)
    {
        fillType = value;
    }

    /**
     * Reads attributes, then child elements up to the matching end tag. The local name is captured
     * first because it is what identifies that end tag. An empty element returns right after the
     * attributes: it has no end tag, and reading on would consume the nodes that follow it.
     */
    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;
        while (reader.read())
        {
            int nodeType = reader.getNodeType();
            // Node type 15 is EndElement in the System.Xml numbering; reaching the end tag with
            // this element's local name ends the loop.
            if (nodeType == 15
                    && StringUtil.equals(reader.getLocalName(), elementName))
            {
                break;
            }
            // Only element nodes (type 1) are kept; text, whitespace, comments and other nodes are
            // skipped.
            if (nodeType != 1)
            {
                continue;
            }

            // Looks up the local name, so only the unprefixed "sound" entry at index 0 can match
            // here.
            int val = ATTRIBUTE_NAMES.indexOf(reader.getLocalName());
            if (val == 0)
            {
                // A later sound element replaces an earlier one; only the last is kept and
                // written.
                sound = new SoundElement(reader);
                continue;
            }
            // Any other element is kept whole in anyElements so that writeContent can write it out
            // again after the sound child.
            ChildElement value = new ChildElement(reader);
            anyElements.addItem(value);
        }
    }

    public final void setFillColor(String value)
    {
        fillColor = value;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (fillType != 0)
        {
            writer.writeUriAttribute("draw:fill", FillType2.format(fillType));
        }
        if (fillColor != null)
        {
            writer.writeUriAttribute("draw:fill-color", fillColor);
        }
        if (secondaryFillColor != null)
        {
            writer.writeUriAttribute("draw:secondary-fill-color", secondaryFillColor);
        }
        if (fillGradientName != null)
        {
            writer.writeUriAttribute("draw:fill-gradient-name", fillGradientName);
        }
        // Compares only the low 32 bits against the sentinel: a count read as "64" is written back
        // as "64", while 4294967295 from resetFields or from parsing is skipped.
        if ((gradientStepCount & 0xFFFFFFFFL) != 4294967295L)
        {
            writer.writeUriAttribute("draw:gradient-step-count", NameValidator.formatUInt32(gradientStepCount));
        }
        if (hatchName != null)
        {
            writer.writeUriAttribute("draw:fill-hatch-name", hatchName);
        }
        if (hatchSolid != -1)
        {
            // The tri-state byte maps back to text here: 1 gives "true", any other value except -1
            // gives "false".
            writer.writeUriAttribute("draw:fill-hatch-solid", hatchSolid == 1 ? "true" : "false");
        }
        if (fillImageName != null)
        {
            writer.writeUriAttribute("draw:fill-image-name", fillImageName);
        }
        if (repeat != 0)
        {
            writer.writeUriAttribute("style:repeat", BackgroundRepeat.format(repeat));
        }
        if (fillImageWidth != null)
        {
            writer.writeUriAttribute("draw:fill-image-width", fillImageWidth);
        }
        if (fillImageHeight != null)
        {
            writer.writeUriAttribute("draw:fill-image-height", fillImageHeight);
        }
        if (fillImageRefPointX != null)
        {
            writer.writeUriAttribute("draw:fill-image-ref-point-x", fillImageRefPointX);
        }
        if (fillImageRefPointY != null)
        {
            writer.writeUriAttribute("draw:fill-image-ref-point-y", fillImageRefPointY);
        }
        if (refPoint != 0)
        {
            writer.writeUriAttribute("draw:fill-image-ref-point", FillImageRefPoint.format(refPoint));
        }
        if (tileRepeatOffset != null)
        {
            writer.writeUriAttribute("draw:tile-repeat-offset", tileRepeatOffset);
        }
        if (opacity != null)
        {
            writer.writeUriAttribute("draw:opacity", opacity);
        }
        if (opacityName != null)
        {
            writer.writeUriAttribute("draw:opacity-name", opacityName);
        }
        if (fillRule != 0)
        {
            writer.writeUriAttribute("svg:fill-rule", FillRuleEnum.formatFillRule(fillRule));
        }
        if (transitionType != 0)
        {
            writer.writeUriAttribute("presentation:transition-type", AdvanceModeType.format(transitionType));
        }
        if (transitionStyle != 0)
        {
            writer.writeUriAttribute("presentation:transition-style", TransitionEffectType.format(transitionStyle));
        }
        if (transitionSpeed != 0)
        {
            writer.writeUriAttribute("presentation:transition-speed", SpeedConverter.formatSpeed(transitionSpeed));
        }
        if (smilType != null)
        {
            writer.writeUriAttribute("smil:type", smilType);
        }
        if (smilSubtype != null)
        {
            writer.writeUriAttribute("smil:subtype", smilSubtype);
        }
        // Written only when the direction is not forward, so an explicit "forward" read from input
        // does not reappear on output.
        if (smilDirection != FORWARD_DIRECTION)
        {
            writer.writeUriAttribute("smil:direction", ValueDirection.format(smilDirection));
        }
        if (fadeColor != null)
        {
            writer.writeUriAttribute("smil:fadeColor", fadeColor);
        }
        // A zero duration equals UNSET_DURATION and is skipped; formatDuration receives a copy, so
        // nothing it does can change pPDuration.
        if (TimeSpan.notEqual(pPDuration, UNSET_DURATION))
        {
            writer.writeUriAttribute("presentation:duration", formatDuration(pPDuration.copy()));
        }
        if (visibility != 0)
        {
            writer.writeUriAttribute("presentation:visibility", VisibilityType.format(visibility));
        }
        if (backgroundSize != 0)
        {
            writer.writeUriAttribute("draw:background-size", BorderMode.format(backgroundSize));
        }
        if (backgroundObjectsVisible != -1)
        {
            writer.writeUriAttribute("presentation:background-objects-visible", backgroundObjectsVisible == 1 ? "true" : "false");
        }
        if (backgroundVisible != -1)
        {
            writer.writeUriAttribute("presentation:background-visible", backgroundVisible == 1 ? "true" : "false");
        }
        if (displayHeader != -1)
        {
            writer.writeUriAttribute("presentation:display-header", displayHeader == 1 ? "true" : "false");
        }
        if (displayFooter != -1)
        {
            writer.writeUriAttribute("presentation:display-footer", displayFooter == 1 ? "true" : "false");
        }
        if (displayPageNumber != -1)
        {
            writer.writeUriAttribute("presentation:display-page-number", displayPageNumber == 1 ? "true" : "false");
        }
        if (displayDateTime != -1)
        {
            writer.writeUriAttribute("presentation:display-date-time", displayDateTime == 1 ? "true" : "false");
        }
        // The sound child is always written with the presentation prefix and the name "sound",
        // whatever form it had when read.
        if (sound != null)
        {
            sound.writeContent("presentation", writer, "sound");
        }
        // Kept children are written in stored order with an empty prefix and name, so each
        // ChildElement supplies its own element name.
        List.Enumerator<ChildElement> enumerator_ = anyElements.iterator();
        try
        {
            while (enumerator_.hasNext())
            {
                ChildElement child = enumerator_.next();
                child.writeContent("", writer, "");
            }
        }
        finally
        {
            // Runs in finally so the enumerator is released even if writing a child throws;
            // dispose is called only when the enumerator is an IDisposable.
            if (TypeHelper.isInstanceOf(enumerator_, IDisposable.class))
            {
                enumerator_.dispose();
            }
        }
        // Closes the element opened at the start of this method; the attributes, sound and kept
        // children all fall inside it.
        writer.writeEndElement();
    }

    public final String getFillImageHeight()
    {
        return fillImageHeight;
    }

    public final byte getDisplayPageNumber()
    {
        return displayPageNumber;
    }

    public final byte getDisplayDateTime()
    {
        return displayDateTime;
    }

    /**
     * Nothing to do after construction; all state comes from resetFields and parsing.
     */
    @Override
    protected void onConstructed()
    {
    }

    public final void setDisplayFooter(byte value)
    {
        displayFooter = value;
    }

    /**
     * Zero leaves draw:fill-image-ref-point out of the output.
     */
    public final void setRefPoint(int value)
    {
        refPoint = value;
    }

    public final void setFillImageName(String value)
    {
        fillImageName = value;
    }

    public final String getFillImageRefPointX()
    {
        return fillImageRefPointX;
    }

    /**
     * Builds the four delegate objects held by this instance. Three only report a fixed identifier
     * string; appendAnyElementDelegate also routes each visited ChildElement into addAnyElement,
     * which needs anyElements to exist.
     */
    @Override
    protected void initDelegates()
    {
        addSoundDelegate = new SoundElement.AddSoundDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                                "odftext_CT_StyleDrawingPagePropertiesContentElementData." +
                                "AddSoundInternal()";
            }
        };

        setSoundDelegate = new SoundElement.SetSoundDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                                "odftext_CT_StyleDrawingPagePropertiesContentElementData." +
                                "SetSoundInternal(Aspose.Slides.PptxSerialization." +
                                "PartParser.XmlParser.odfpres_CT_SoundElementData)";
            }
        };

        addAnyElementDelegate = new AnyElement.AnyElementAdder()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                                "odftext_CT_StyleDrawingPagePropertiesContentElementData." +
                                "AddAnyElementInternal()";
            }
        };

        // The only delegate here with behaviour beyond its identifier: visit appends the given
        // child through addAnyElement.
        appendAnyElementDelegate = new ChildElement.ChildVisitor()
        {
            @Override
            public void visit(ChildElement value)
            {
                addAnyElement(value);
            }

            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                                "odftext_CT_StyleDrawingPagePropertiesContentElementData." +
                                "AppendAnyElementInternal(Aspose.Slides.PptxSerialization." +
                                "PartParser.XmlParser.AnyElementData)";
            }
        };
    }

    public final void setDisplayHeader(byte value)
    {
        displayHeader = value;
    }

    public final void setRepeat(int value)
    {
        repeat = value;
    }

    public final void setFillGradientName(String value)
    {
        fillGradientName = value;
    }

    public final int getFillType()
    {
        return fillType;
    }

    public final void setDisplayPageNumber(byte value)
    {
        displayPageNumber = value;
    }

    /**
     * Zero leaves presentation:visibility out of the output; other codes go through
     * VisibilityType.format.
     */
    public final void setVisibility(int value)
    {
        visibility = value;
    }

    public final void setFillImageWidth(String value)
    {
        fillImageWidth = value;
    }

    public final String getFillImageRefPointY()
    {
        return fillImageRefPointY;
    }

    public final String getFillColor()
    {
        return fillColor;
    }

    public final void setDisplayDateTime(byte value)
    {
        displayDateTime = value;
    }

    public final void setFillImageHeight(String value)
    {
        fillImageHeight = value;
    }

    public final int getRefPoint()
    {
        return refPoint;
    }

    public final String getFillGradientName()
    {
        return fillGradientName;
    }

    public final void setFillImageRefPointX(String value)
    {
        fillImageRefPointX = value;
    }

    public final String getOpacity()
    {
        return opacity;
    }
}
