/*
 * A distinct AnyElement subtype; its reader constructor leaves all parsing to AnyElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class PlainChartElementTwo extends AnyElement
{
    public PlainChartElementTwo()
    {
    }

    public PlainChartElementTwo(XmlReader reader)
    {
        super(reader);
    }
}
