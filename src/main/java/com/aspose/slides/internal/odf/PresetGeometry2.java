/*
 * Reads and writes a bevel element. readAttributes turns w and h from EMUs into points and prst
 * into a preset code, parseContent then skips any child, and writeContent converts the values
 * back. resetFields sets the defaults, so an attribute that is left out keeps its default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Bevel of a 3D shape (a:bevelT, a:bevelB): width and height held in points, and a bevel preset
 * code. It has no children.
 */
public class PresetGeometry2 extends ElementBase {
    public abstract static class PresetGeometryFactory extends Delegate {
        public abstract PresetGeometry2 create();
    }

    public abstract static class PresetGeometryHandler extends Delegate {
    }

    private static final NameIndex attributeNames = new NameIndex("w", "h", "prst");

    /** The schema's defaults: 76200 EMU (6 points) each way, preset circle. */
    private static final double DEFAULT_SIZE = 6.0;
    /**
     * Computed once from the name list; with the presets as listed, "circle" has code 2.
     */
    public static final int DEFAULT_PRESET = PresetGeometryNames.parse("circle");

    /**
     * Width and height in points: 76200 EMU reads as 76200 / 12700 = 6.0, exactly the default.
     */
    private double width;
    private double height;
    private int preset;

    public PresetGeometry2() {
        init();
    }

    public PresetGeometry2(XmlReader reader) {
        parseElement(reader);
    }

    public final double getWidth() {
        return width;
    }

    public final void setWidth(double value) {
        width = value;
    }

    public final double getHeight() {
        return height;
    }

    public final void setHeight(double value) {
        height = value;
    }

    public final int getPreset() {
        return preset;
    }

    public final void setPreset(int value) {
        preset = value;
    }

    @Override
    protected void resetFields() {
        width = DEFAULT_SIZE;
        height = DEFAULT_SIZE;
        preset = DEFAULT_PRESET;
    }

    // Lengths are given in EMUs, 12700 per point.
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not bevel attributes; other unknown attributes fall to
            // the default case and are ignored.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    // Example: w="152400" gives 152400 / 12700 = 12.0 points.
                    width = XmlConvert.toLong(reader.getValue()) / 12700.0;
                    break;
                case 1:
                    height = XmlConvert.toLong(reader.getValue()) / 12700.0;
                    break;
                case 2:
                    // A name that is not in the preset list is stored as -1.
                    preset = PresetGeometryNames.parse(reader.getValue());
                    break;
                default:
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element, which isEmptyElement and
        // the loop in parseContent need.
        reader.moveToElement();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String wrapperTag = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // The bevel has no children: every child element is skipped with its subtree, up to this
        // element's own end tag. After skip() the reader already stands on the next node.
        boolean skipped = false;
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.areEqual(reader.getLocalName(), wrapperTag))) {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            reader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Values at the schema's defaults are left out.
        if (width != DEFAULT_SIZE) {
            // Converts back to EMUs with half-even rounding: 12.0 points gives 152400, and a
            // product of 152400.5 becomes 152400.
            writer.writeUriAttribute("w", NameValidator.toXmlString(TypeHelper.convert(MathUtil.roundHalfEven(width * 12700), 14)));
        }
        if (height != DEFAULT_SIZE) {
            writer.writeUriAttribute("h", NameValidator.toXmlString(TypeHelper.convert(MathUtil.roundHalfEven(height * 12700), 14)));
        }
        // prst is compared by code, so a preset read as "circle" is dropped on write.
        if (preset != DEFAULT_PRESET) {
            writer.writeUriAttribute("prst", PresetGeometryNames.nameOf(preset));
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }
}
