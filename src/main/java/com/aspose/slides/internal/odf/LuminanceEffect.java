/*
 * Holds a brightness and a contrast value as floats, filled from the bright and contrast
 * attributes and written back in one of two formats. Parsing reads the attributes and then skips
 * every child element, so only attributes carry data. Writing omits an attribute whose value is
 * zero, which is also the reset value. It chooses percent text or thousandths according to the
 * writer's transitional flag. The setters and getters work on the same two fields that parsing
 * fills and writing reads.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LuminanceEffect extends ElementBase
{
    /**
     * Index 0 maps to brightness and index 1 to contrast in the attribute switches. The
     * child-element switch also uses this index, but it has only a default branch.
     */
    private static final com.aspose.slides.internal.util.NameIndex effectKeys = new com.aspose.slides.internal.util.NameIndex("bright", "contrast");
    private float brightness;
    private float contrast;
    
    public LuminanceEffect()
    {
        init();
    }
    
    public LuminanceEffect(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }
    
    /** 
     Reads the {@code bright} and {@code contrast} attributes of the element.

     @param reader XmlReader object to be used
    */
    private void readEffectAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over, so they are never matched against the keys.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // The qualified name is tried first, for example bright. Only an unmatched name
            // reaches the second lookup, because a matched case continues straight to the next
            // attribute.
            int switchVal = effectKeys.indexOf(reader.getName());
            switch (switchVal) {
                case 0:
                    // A value ending in '%' is read as a percentage, and any other value is
                    // divided by 1000, so "12%" and "12000" both give 12.0. The value must be
                    // non-empty because its last character is read.
                    this.brightness = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? com.aspose.slides.ms.System.Xml.NameValidator.toSingle(
                            com.aspose.slides.ms.System.StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : com.aspose.slides.ms.System.Xml.NameValidator.toSingle(reader.getValue()) / 1000f;
                    continue;
                case 1:
                    this.contrast = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? com.aspose.slides.ms.System.Xml.NameValidator.toSingle(
                            com.aspose.slides.ms.System.StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : com.aspose.slides.ms.System.Xml.NameValidator.toSingle(reader.getValue()) / 1000f;
                    continue;
            }

            // Not matched by its name: try again with the resolved name.
            switch (effectKeys.indexOf(resolveName(reader))) {
                case 0:
                    this.brightness = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? com.aspose.slides.ms.System.Xml.NameValidator.toSingle(
                            com.aspose.slides.ms.System.StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : com.aspose.slides.ms.System.Xml.NameValidator.toSingle(reader.getValue()) / 1000f;
                    break;
                case 1:
                    this.contrast = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? com.aspose.slides.ms.System.Xml.NameValidator.toSingle(
                            com.aspose.slides.ms.System.StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : com.aspose.slides.ms.System.Xml.NameValidator.toSingle(reader.getValue()) / 1000f;
                    break;
            }

        }
        // Moves the reader from the last attribute back to the element node, so isEmptyElement and
        // the following reads in parseContent see the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Zero means absent: writeContent omits either attribute while its value stays at zero.
        brightness = 0F;
        contrast = 0F; 
    }
    
    public final void setBrightness(float value)
    {
        brightness = value;
    }
    
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String tagName = reader.getLocalName();
        readEffectAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // After a skipped child the reader already stands on the next node.
        boolean skipped = false;
        while (skipped && !reader.isEof() || reader.read())
        {
            skipped = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), tagName))
            {
                return;
            }
            switch (reader.getNodeType())
            {
                case 1:
                {
                    // All child elements are skipped, since this switch has only a default branch.
                    switch (effectKeys.indexOf(reader.getLocalName()))
                    {
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;
                }
            }
        }
    }
    
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // A zero value writes no attribute, so an explicit bright="0" in the input is not written
        // back.
        if (brightness != 0)
        {
            // In transitional mode the float is written with a percent sign, so 12.5 gives 12.5%.
            // Otherwise it is multiplied by 1000 and rounded half-even to a whole number: 12.3456
            // gives 12345.6 and then 12346. This reverses the division done when reading.
            writer.writeUriAttribute("bright", writer.transitional ? com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.Xml.NameValidator.formatSingle(brightness), "%") : com.aspose.slides.ms.System.Xml.NameValidator.formatInt64(com.aspose.slides.internal.runtime.TypeHelper.toInt64(Double.valueOf(com.aspose.slides.ms.System.MathUtil.roundHalfEven(brightness * 1000)), 14)));
        }
        if (contrast != 0)
        {
            // Contrast uses the same two formats, so a value of 12 becomes the formatted 12 with a
            // percent sign, or 12000.
            writer.writeUriAttribute("contrast", writer.transitional ? com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.Xml.NameValidator.formatSingle(contrast), "%") : com.aspose.slides.ms.System.Xml.NameValidator.formatInt64(com.aspose.slides.internal.runtime.TypeHelper.toInt64(Double.valueOf(com.aspose.slides.ms.System.MathUtil.roundHalfEven(contrast * 1000)), 14)));
        }
        writer.writeEndElement();
    }
    
    @Override
    protected void onConstructed()
    {
    }
    
    @Override
    protected void initDelegates()
    {
    }
    
    public final void setContrast(float value)
    {
        contrast = value;
    }
    
    public final float getBrightness()
    {
        return brightness;
    }
    
    public final float getContrast()
    {
        return contrast;
    }
}
