/*
 * Converts trace views between TraceView data and TraceViewElement. Load returns for null data and
 * otherwise throws NotImplementedException, and save always throws it.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.odf.TraceView;

public class TraceViewConverter
{
    public static void load(Ink ink, TraceViewElement traceViewElement, TraceView traceViewData)
    {
        if (traceViewData == null)
            return;

        throw new NotImplementedException("LoadTraceViewElementData");
    }

    public static void save(TraceViewElement traceViewElement, TraceView traceViewData)
    {
        throw new NotImplementedException("WriteTraceWiewData");
    }
}
