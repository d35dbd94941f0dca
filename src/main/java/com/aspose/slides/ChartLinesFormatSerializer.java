/*
 * Moves a chart lines format to and from the shape-properties element of a chart lines parser.
 * Writing serializes the line, the effects and the extension data into a newly added spPr, and
 * reading does the reverse. Both directions go through the shared line and effect serializers, and
 * each casts the interface to ChartLinesFormat to reach its extension data.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.odf.ChartLinesElementParser;
import com.aspose.slides.internal.odf.ShapeProperties;

public class ChartLinesFormatSerializer
{
    public static void writeChartLines(IChartLinesFormat chartLinesFormat, ChartLinesElementParser spPrParser, PartRegistry relationsManager)
    {
        // Nothing is written, not even an empty spPr, when there is no format, or when the line is
        // undefined and there are no effects.
        if (chartLinesFormat == null || (chartLinesFormat.getLine().isFormatNotDefined() && chartLinesFormat.getEffect().isNoEffects()))
        {
            return;
        }
        
        ShapeProperties spPr = spPrParser.getSpPrAdder().add();
        LineFormatPPTXSerialization.serialize(chartLinesFormat.getLine(), spPr.getLnFactory());
        EffectFormatPPTXSerialization.serialize(chartLinesFormat.getEffect(), spPr.getEffectPropsFactory(), relationsManager);
        
        // extLst
        spPr.getExtLstSetter().set(((ChartLinesFormat)chartLinesFormat).getExtensionData().write());
    }
    
    public static void readChartLines(IChartLinesFormat chartLinesFormat, ChartLinesElementParser spPrParser, PresentationResources relationsManager)
    {
        // The fill type is set before any parsing, with one value when there is no parser and
        // another when there is, before FillFormatReader reads the fill properties.
        chartLinesFormat.getLine().getFillFormat().setFillType(spPrParser == null ? (byte) 0 : (byte) -1);
        if (spPrParser == null)
        {
            return;
        }
        
        ShapeProperties spPr = spPrParser.getSpPr();
        // Without an spPr element only the fill type above is set.
        if (spPr != null)
        {
            FillFormatReader.read(chartLinesFormat.getLine().getFillFormat(), spPr.getFillProperties());
            // 3D scene or shape properties on chart lines are not supported: reading them throws
            // NotImplementedException after the fill has already been read.
            if (spPr.getScene3d() != null || spPr.getSp3d() != null)
            {
                throw new NotImplementedException();
            }
            
            LineFormatPPTXSerialization.deserialize(chartLinesFormat.getLine(), spPr.getLn());
            EffectFormatPPTXSerialization.deserialize(chartLinesFormat.getEffect(), spPr.getEffectProperties(), relationsManager);
            
            // extLst
            ((ChartLinesFormat)chartLinesFormat).getExtensionData().read(spPr.getExtLst());
        }
    }
}
