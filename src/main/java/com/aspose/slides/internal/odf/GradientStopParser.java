/*
 * Reads and writes one gradient stop: a pos attribute with the stop's position, and one color
 * child chosen from six color element kinds. parseContent reads pos through readAttributes and
 * then builds the color child from the reader. writeContent emits pos in one of two number
 * formats, chosen by the writer's transitional flag, followed by the color. The addColor path,
 * reached through the factory built in initDelegates, lets other code attach an empty color
 * instead and rejects a second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/** A single color stop in a gradient ramp. */
public class GradientStopParser extends ElementBase {
    /**
     * Stop position in percent: an input of "50000" in thousandths and an input of "50%" both
     * store 50.0. resetFields sets it to NaN.
     */
    private float position;
    /**
     * Name/value pair; the name is one of the first six colorNames entries and selects the color
     * class that writeContent casts to.
     */
    private AnimationChildNode colorElement;

    /** Indexes of the known element and attribute names. */
    private static final com.aspose.slides.internal.util.NameIndex colorNames =
            new com.aspose.slides.internal.util.NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr",
                    "schemeClr", "prstClr", "pos");

    /** The default constructor. */
    public GradientStopParser() {
        init();
    }

    /** The constructor with specifying reader. */
    public GradientStopParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Maps indexes 0 to 5 to empty color objects. "pos" also has an index (6), but it falls to the
     * default and throws "Wrong element" like any unknown name. The method also throws if a color
     * already exists.
     */
    private AnimationChildNode addColor(String name) {
        AnimationChildNode child;
        if (colorElement != null) {
            throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
        }

        switch (colorNames.indexOf(name)) {
            case 0:
                child = new AnimationChildNode("scrgbClr", new ScRgbColor());
                break;
            case 1:
                child = new AnimationChildNode("srgbClr", new RgbColor2());
                break;
            case 2:
                child = new AnimationChildNode("hslClr", new HslColor());
                break;
            case 3:
                child = new AnimationChildNode("sysClr", new SysColorData());
                break;
            case 4:
                child = new AnimationChildNode("schemeClr", new SchemeColor());
                break;
            case 5:
                child = new AnimationChildNode("prstClr", new ColorTransforms());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(
                        com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }

        colorElement = child;
        return colorElement;
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Visits every attribute and skips xmlns declarations. The name is matched as written
        // first, and after resolveName only if that misses.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean bProcessed = true;

            // Worked values: "37500" becomes 37500 / 1000 = 37.5, and "37.5%" drops the sign and
            // parses to 37.5. An empty value throws from charAt, because the index would be -1.
            switch (colorNames.indexOf(reader.getName())) {
                case 6:
                    // A value ending with '%' is a percentage, otherwise thousandths of a percent.
                    position = (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
                            ? (float) com.aspose.slides.ms.System.Xml.NameValidator.toDouble(
                                    com.aspose.slides.ms.System.StringUtil.substring(reader.getValue(), 0,
                                            reader.getValue().length() - 1))
                            : com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue()) / 1000.0f;
                    break;
                default:
                    bProcessed = false;
                    break;
            }

            if (!bProcessed) {
                switch (colorNames.indexOf(resolveName(reader))) {
                    case 6:
                        // Same conversion, used when the name matches only after resolveName.
                        position = (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
                                ? (float) com.aspose.slides.ms.System.Xml.NameValidator.toDouble(
                                        com.aspose.slides.ms.System.StringUtil.substring(reader.getValue(), 0,
                                                reader.getValue().length() - 1))
                                : com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue()) / 1000.0f;
                        break;
                }
            }
        }
        // Moves the reader back from the attributes to the element node before the children are
        // read.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // NaN marks a position that has not been read or set.
        position = Float.NaN;
    }

    /** Position of the gradient stop within the gradient range (0% - 100%). */
    public final void setPosition(float value) {
        position = value;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Keeps the start tag's local name so the loop below can stop at the matching end tag.
        String localName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing stop has no children and no end tag, so the method returns right after
        // the attributes.
        if (reader.isEmptyElement()) {
            return;
        }

        // After skip() the reader already stands on the next node, so it is not read again.
        boolean skipped = false;
        // Reads node by node until the matching end tag or the end of input; if the last pass
        // skipped a subtree, the reader is already on the next node. Only element nodes are
        // handled.
        while ((skipped && !reader.isEOF() || reader.read())
                && !((reader.getNodeType() == XmlNodeKind.EndElement)
                        && com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), localName))) {
            skipped = false;
            switch (reader.getNodeType()) {
                case 1: // element
                    switch (colorNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // Each color parser consumes its own subtree. A later color element
                            // overwrites an earlier one, with no duplicate check as in addColor.
                            colorElement = new AnimationChildNode("scrgbClr", new ScRgbColor(reader));
                            break;
                        case 1:
                            colorElement = new AnimationChildNode("srgbClr", new RgbColor2(reader));
                            break;
                        case 2:
                            colorElement = new AnimationChildNode("hslClr", new HslColor(reader));
                            break;
                        case 3:
                            colorElement = new AnimationChildNode("sysClr", new SysColorData(reader));
                            break;
                        case 4:
                            colorElement = new AnimationChildNode("schemeClr", new SchemeColor(reader));
                            break;
                        case 5:
                            colorElement = new AnimationChildNode("prstClr", new ColorTransforms(reader));
                            break;
                        default:
                            // Unknown children are skipped with their subtree, and the flag
                            // suppresses the next read.
                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;
            }
        }
    }

    /** Writes content of the element. */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
            String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Transitional output writes the percentage with a '%' sign, so 37.5 becomes "37.5%"
        // through formatFloat. Otherwise the value is scaled to thousandths and rounded
        // half-to-even before formatting, so 37.5 becomes 37500.
        writer.writeUriAttribute("pos",
                (writer.transitional)
                        ? com.aspose.slides.ms.System.StringUtil.concat(
                                com.aspose.slides.ms.System.Xml.NameValidator.formatFloat(position), "%")
                        : com.aspose.slides.ms.System.Xml.NameValidator.formatNumber(
                                com.aspose.slides.internal.runtime.TypeHelper.changeType(
                                        Double.valueOf(com.aspose.slides.ms.System.MathUtil.roundHalfEven(position * 1000.0f)),
                                        14)));

        // The color follows pos and is cast according to its stored name; a stop without a color
        // writes only pos.
        if (colorElement != null) {
            switch (colorNames.indexOf(colorElement.getName())) {
                case 0:
                    ((ScRgbColor) colorElement.getValue()).writeContent("a", writer, colorElement.getName());
                    break;
                case 1:
                    ((RgbColor2) colorElement.getValue()).writeContent("a", writer, colorElement.getName());
                    break;
                case 2:
                    ((HslColor) colorElement.getValue()).writeContent("a", writer, colorElement.getName());
                    break;
                case 3:
                    ((SysColorData) colorElement.getValue()).writeContent("a", writer, colorElement.getName());
                    break;
                case 4:
                    ((SchemeColor) colorElement.getValue()).writeContent("a", writer, colorElement.getName());
                    break;
                case 5:
                    ((ColorTransforms) colorElement.getValue()).writeContent("a", writer, colorElement.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // create(localName) forwards to addColor, so only the six color names are accepted, and
        // only once.
        colorFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopElementData.AddColorInternal(System.String)";
            }

            @Override
            public AnimationChildNode create(String localName) {
                return addColor(localName);
            }
        };
    }


    /** For internal use only. */
    public final AnimationChildNode.NamedValueFactory getColorFactory() {
        return colorFactory;
    }

    /**
     * Assigned only in initDelegates, so it is null until that method has run.
     */
    private AnimationChildNode.NamedValueFactory colorFactory;

    /** For internal use only. */
    public abstract static class Setter extends com.aspose.slides.ms.System.Delegate {
    }

    /** For internal use only. */
    public abstract static class Adder extends com.aspose.slides.ms.System.Delegate {
        /**
         * Subclasses supply the GradientStopParser instance to be created.
         */
        public abstract GradientStopParser create();
    }

    /** Position of the gradient stop within the gradient range (0% - 100%). */
    public final float getPosition() {
        return position;
    }

    /**
     * Color value of the gradient stop at the specified position within the gradient.
     **/
    public final AnimationChildNode getColorElement() {
        return colorElement;
    }
}
