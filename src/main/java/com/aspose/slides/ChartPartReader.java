/*
 * Reads and writes a chart part's chartSpace XML through the reader and writer set up by
 * BaseSerializer. readChart scans the part and, for a chartSpace element, wraps the reader in an
 * ElementReader and records the series format in a fresh ChartReadContext. It then obtains a chart
 * from resolveChart and lets ChartPartHelper fill it. writeChart builds the element tree with
 * ChartPartHelper and a new ChartIdGenerator, then writes it under the chartSpace name. Both
 * methods bracket their work with the begin and end calls of the base class.
 */
package com.aspose.slides;

import com.aspose.slides.internal.ooxml.ElementReader;
import com.aspose.slides.internal.odf.GraphicFrame;
import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.ms.System.StringUtil;

public class ChartPartReader extends BaseSerializer {
    public ChartPartReader(PackagePart2 parent, PartRegistry packages) {
        super(parent, packages);
    }

    public ChartPartReader(PackagePart2 parent, PresentationResources packages) {
        super(parent, packages);
    }

    private IChart resolveChart(ShapeCollection parent, IChart target, ElementReader reader) {
        // Exactly one of the shape collection and the template chart has to be given
        if (parent != null && target != null || parent == null && target == null) {
            throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong use of ChartPartParser.ReadPart() - ", "only parameter 'chartOfTemplateTo' or only paramenter 'shapes' must be not null."));
        }

        // With a template chart it is filled in place; otherwise a new chart is added to the shape
        // collection, typed from the series format.
        IChart chart = target;
        if (target == null) {
            chart = parent.addChartInternal(ChartPartHelper.detectChartType(reader.getChartElement().getSeriesFormat(), 0));
        }

        return chart;
    }

    IChart readChart(IShapeCollection shapes, IChart chart, GraphicFrame graphicFrame, OleSerializationContext context) {
        ChartReadContext chartContext = new ChartReadContext(context);
        this.beginRead();
        IChart result = null;

        while(this.getReader().read()) {
            if (this.getReader().getNodeType() == 1) {
                if (this.getReader().getLocalName().equals("chartSpace")) {
                    ElementReader chartReader = new ElementReader(this.getReader());
                    chartContext.setSeriesFormat(chartReader.getChartElement().getSeriesFormat());
                    // The cast means shapes must be a ShapeCollection or null; any other
                    // IShapeCollection causes a ClassCastException.
                    result = this.resolveChart((ShapeCollection)shapes, chart, chartReader);
                    ChartPartHelper.readChartSpace(result, graphicFrame, chartReader, chartContext);
                }
            }
        }

        this.endRead();
        // Returns null when no chartSpace element is found.
        return result;
    }

    void writeChart(IChart c, GraphicFrame frame, OleSerializationContextV2 context) {
        ChartIdGenerator id = new ChartIdGenerator(context);
        this.beginWrite();
        ElementReader reader = new ElementReader();
        ChartPartHelper.writeChartSpace(c, reader, frame, id);
        reader.write(null, this.getWriter(), "chartSpace");
        this.endWrite();
    }
}
