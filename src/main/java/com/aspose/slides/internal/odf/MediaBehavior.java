/*
 * Holds a media-playback behavior element: volume, mute, slide count and a show-when-stopped flag
 * as attributes, with cTn and tgtEl as children. parseContent reads the attributes through
 * parseAttributes, then builds the children with their reader constructors and skips anything
 * else. resetFields sets the defaults 50, false, 1 and true. writeContent writes an attribute only
 * when its value differs from that default, then always writes both children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MediaBehavior extends ElementBase {
    private float volume;
    private long numSlides;
    private boolean mute;
    private boolean showWhenStopped;
    private CommonTimeNodeData commonTimeNode;
    private TimeTarget targetElement;

    /**
     * Indexes 0 and 1 name child elements and 2 to 5 name attributes; the case numbers below
     * depend on this order.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "cTn", "tgtEl", "vol", "mute", "numSld", "showWhenStopped"
    );

    public MediaBehavior() {
        init();
    }

    /**
     * Each non-xmlns attribute is matched by its written name, then by resolveName when that
     * fails; names with no case are ignored.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 2:
                    // a trailing '%' means a percentage, otherwise thousandths of a percent
                    volume = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : NameValidator.toInt32(reader.getValue()) / 1000F;
                    break;
                case 3:
                    mute = NameValidator.toBoolean(reader.getValue());
                    break;
                case 4:
                    // The signed 32-bit result is masked into a long so that it reads as unsigned;
                    // for example, a parsed -1 becomes 4294967295.
                    numSlides = NameValidator.toInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 5:
                    showWhenStopped = NameValidator.toBoolean(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

            // retry with the name resolved by the base class
            if (!handled)
            {
                switch (attributeNames.indexOf(resolveName(reader)))
                {
                    case 2:
                        volume = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : NameValidator.toInt32(reader.getValue()) / 1000F;
                        break;
                    case 3:
                        mute = NameValidator.toBoolean(reader.getValue());
                        break;
                    case 4:
                        numSlides = NameValidator.toInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 5:
                        showWhenStopped = NameValidator.toBoolean(reader.getValue());
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    public MediaBehavior(XmlReader reader) {
        parseElement(reader);
    }

    public final boolean getShowWhenStopped()
    {
        return showWhenStopped;
    }

    public final CommonTimeNodeData getCommonTimeNode()
    {
        return commonTimeNode;
    }

    public final TimeTarget getTargetElement()
    {
        return targetElement;
    }

    /**
     * These defaults are what writeContent compares against; a value equal to its default is left
     * out of the output.
     */
    @Override
    protected void resetFields()
    {
        volume = 50F;
        mute = false;
        numSlides = 1;
        showWhenStopped = true;
    }

    public final void setVolume(float value)
    {
        volume = value;
    }

    public final void setNumSlides(long value)
    {
        numSlides = value;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Attributes are read first, and an empty element has no children, so it returns at once.
        // Otherwise the loop reads up to the end tag whose local name matches this element's,
        // skipping unknown children.
        String primaryElementName = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean readNextElement = false;

        while (true)
        {
            // after a skip the reader already stands on the next node
            if (!(readNextElement && !reader.isEof()) && !reader.read())
                break;

            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), primaryElementName))
                break;

            readNextElement = false;

            if (reader.getNodeType() == XmlNodeKind.Element)
            {
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    // A repeated cTn or tgtEl child replaces the earlier one.
                    case 0:
                        commonTimeNode = new CommonTimeNodeData(reader);
                        break;
                    case 1:
                        targetElement = new TimeTarget(reader);
                        break;
                    default:
                        reader.skip();
                        readNextElement = true;
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if (volume != 50f) {
            // writer.transitional is set for strict output (compliance 2), which writes a percentage
            // with '%', e.g. 12.5 becomes "12.5%". Otherwise it writes thousandths rounded
            // half-even, e.g. 12.5 becomes 12500. The
            // comparison with 50 is exact.
            writer.writeUriAttribute("vol", writer.transitional ? StringUtil.concat(NameValidator.formatSingle(volume), "%") : NameValidator.formatDouble(TypeHelper.changeType(MathUtil.roundHalfEven(volume * 1000F), 14)));
        }

        // mute appears only when true, and then as "1".
        if (mute != false) {
            writer.writeUriAttribute("mute", mute ? "1" : "0");
        }

        // Only the low 32 bits are compared, matching the unsigned value that parsing produces;
        // the count is omitted when it equals 1.
        if ((0xffffffffL & numSlides) != 1L) {
            writer.writeUriAttribute("numSld", NameValidator.formatUInt32(numSlides));
        }

        // showWhenStopped is written only when false, so it always appears as "0".
        if (!showWhenStopped) {
            writer.writeUriAttribute("showWhenStopped", !showWhenStopped ? "0" : "1");
        }

        // Both children are written unconditionally with the prefix p, so they must be non-null;
        // onConstructed provides empty instances.
        commonTimeNode.writeContent("p", writer, "cTn");

        targetElement.writeContent("p", writer, "tgtEl");

        writer.writeEndElement();
    }

    public final void setShowWhenStopped(boolean value)
    {
        showWhenStopped = value;
    }

    @Override
    protected void onConstructed()
    {
        commonTimeNode = new CommonTimeNodeData();
        targetElement = new TimeTarget();
    }

    /**
     * No delegates are created, because this element has no child that callers add through a
     * provider.
     */
    @Override
    protected void initDelegates()
    {
    }

    public final void setMute(boolean value)
    {
        mute = value;
    }

    public final float getVolume()
    {
        return volume;
    }

    public final boolean isMute()
    {
        return mute;
    }

    public final long getNumSlides()
    {
        return numSlides;
    }
}
