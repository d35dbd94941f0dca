/*
 * Holds a single float threshold, in percent, read from and written to the thresh attribute of an
 * element whose children are skipped. On input the attribute may be a percent string or a number
 * in thousandths of a percent. On output the writer's transitional flag picks between those two
 * forms. resetFields sets the value to NaN, which stays when no thresh attribute follows and
 * setThresh is not called.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.util.ObjectUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

// Element with the percentage attribute thresh
public class ThresholdElement extends ElementBase
{
    /**
     * Single entry: index 0 is "thresh".
     */
    private static final NameIndex threshKeys = new NameIndex("thresh");

    /**
     * Kept in percent whichever form the input used, so "50000" and "50%" both give 50.
     */
    private float thresh;

	public ThresholdElement()
    {
        init();
    }

    public ThresholdElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    private void readAttributes(XmlReader xmlReader)
    {
        for (; xmlReader.moveToNextAttribute();)
        {
            // Only an attribute named exactly "xmlns" is skipped; all others go through the
            // lookup.
            if ("xmlns".equals(xmlReader.getAttributeName()))
                continue;

            boolean nameFound = false;
            switch (threshKeys.indexOf(xmlReader.getAttributeLocalName()))
            {
                case 0:
                    {
                        nameFound = true;
                        // A value ending in '%' is read as a percent, which may be fractional, so
                        // "50%" gives 50 and "12.5%" gives 12.5. Any other value is read
                        // in thousandths of a percent, so "50000" gives 50.
                        thresh =
                            (xmlReader.getAttributeValue().charAt(xmlReader.getAttributeValue().length() - 1) == '%'
                                 ? NameValidator.parseFloat(StringUtil.substring(xmlReader.getAttributeValue(), 0,
                                       xmlReader.getAttributeValue().length() - 1))
                                 : NameValidator.parseFloat(xmlReader.getAttributeValue()) / 1000.0f);
                        break;
                    }
            }

            if (!nameFound)
            {
                // Fallback through resolveName for an attribute whose local name is not thresh; it
                // parses the value the same way as the branch above.
                switch (threshKeys.indexOf(resolveName(xmlReader)))
                {
                    case 0:
                        {
                            thresh =
                                (xmlReader.getAttributeValue().charAt(xmlReader.getAttributeValue().length() - 1)
                                        == '%'
                                     ? NameValidator.parseFloat(StringUtil.substring(xmlReader.getAttributeValue(),
                                           0, xmlReader.getAttributeValue().length() - 1))
                                     : NameValidator.parseFloat(xmlReader.getAttributeValue()) / 1000.0f);
                            break;
                        }
                }
            }
        }

        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // NaN differs from every real threshold, 0 included, so getThresh can show that no value
        // was read or set.
        thresh = Float.NaN;
    }

    // <summary>
    // Threshold in percent
    // </summary>
    public final void setThresh(float value)
    {
        thresh = value;
    }

    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        String thisName = xmlReader.getName();

        readAttributes(xmlReader);

        if (xmlReader.isEmptyElement())
            return;

        // Child elements are all skipped; only the attribute carries data.
        boolean lookingForChild = false;
        while (((lookingForChild && !xmlReader.isAtEndElement()) || xmlReader.read())
            && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isEqual(xmlReader.getName(), thisName)))
        {
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                lookingForChild = false;
                continue;
            }

            threshKeys.indexOf(xmlReader.getName());
            xmlReader.skip();
            lookingForChild = true;
        }
    }

    @Override
    @SuppressWarnings("unused")
    public void writeContent(String varName, OoxmlRelationshipWriter rsWriter, String localName)
    {
        rsWriter.writeStartElement(varName, localName, null);

        // Written on every call. In transitional mode the percent value is formatted and '%' is
        // appended. Otherwise the value is multiplied by 1000 and rounded half to even, so 12.5
        // becomes 12500 and 33.3333 becomes 33333.
        rsWriter.writeUriAttribute("thresh",
            (rsWriter.transitional
                 ? StringUtil.concat(NameValidator.formatFloat(thresh), "%")
                 : NameValidator.formatInt(
                       ObjectUtil.toInt(Double.valueOf(MathUtil.roundHalfEven(thresh * 1000.0f)), 14))));

        rsWriter.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    /**
     * Percent value, or NaN if resetFields ran and nothing has set it since.
     */
    public final float getThresh()
    {
        return thresh;
    }

}
