/*
 * Owns the workbook behind a chart's data and creates it lazily from a pending stream, from an
 * external file or URL, or as a new empty workbook. The state field gates this: 0 means not
 * created, 1 means being created and 2 means created. getSeriesCount reports 1 when the chart's
 * workbook source has write-back state 1, which selects the external path, and 0 otherwise;
 * getSheetName returns the source URI only in that external case. getOrCreateWorkbook does the
 * creation. External loading goes through loadExternalWorkbook, which honours a resource-loading
 * callback from the load options, or rebuilds the workbook from the chart's cached values when the
 * options allow. getWorkbookStream serialises the created workbook, or else returns the raw source
 * bytes.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.PathUtil;
import com.aspose.slides.internal.io.PhysicalFile;
import com.aspose.slides.internal.net.WebRequest;
import com.aspose.slides.internal.net.WebResponse;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.blob.BlobManager;
import com.aspose.slides.internal.blob.StreamUtils;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.thrower;

public class ChartWorkbookManager implements IChartDataWriter
{
    // workbook state: 0 - not created, 1 - creating, 2 - created
    private int state;
    /**
     * Set by setSelectedSeries and returned by getRowCount for as long as the workbook has not
     * been created.
     */
    private int sourceIndex;
    /**
     * Raw workbook bytes waiting to be attached. getOrCreateWorkbook sets it back to null after
     * attaching them.
     */
    private MemoryStream workbookData;
    /**
     * The workbook handed out by getOrCreateWorkbook; it is replaced by setWorkbookSource and
     * tryFillChart.
     */
    private ChartDataWorkbook chartWorkbook;

    private final Chart chart;

    ChartWorkbookManager(Chart chart)
    {
        this.chart = chart;
        // A new manager starts in state 0, so the first workbook request creates or loads the
        // workbook.
        setState(0);
    }

    /**
     * Turns the URI into a file URI, lets the resource-loading callback choose a result, and acts
     * on it. 0 means load the workbook itself, 1 means skip it, 2 means use the bytes the callback
     * provided, and any other value throws. A null return means no workbook data is available.
     */
    private MemoryStream loadExternalWorkbook(String uri)
    {
        String absoluteUri = FileUriConverter.toFileUri(uri);

        if (StringUtil.isNullOrEmpty(absoluteUri))
        {
            throw new InvalidDataException("External workbook path is empty");
        }

        // Stays 0 when there is no callback, which selects default loading.
        int requestResult = 0;

        final ResourceLoadingArgs loadingArgs = new ResourceLoadingArgs(absoluteUri);
        LoadOptions loadOptions = TypeHelper.as(chart.getPresentation(), Presentation.class).getLoadOptions();

        if (loadOptions != null && loadOptions.getResourceLoadingCallback() != null)
        {
            requestResult = loadOptions.getResourceLoadingCallback().resourceLoading(loadingArgs);

        }

        switch (requestResult)
        {
            case 0: // default loading
            {
                if (StringUtil.startsWith(absoluteUri, "file:///"))
                {
                    PhysicalFile physicalFile = new PhysicalFile(StringUtil.replace(absoluteUri, "file:///", StringUtil.Empty));

                    if (physicalFile.exists2())
                    {
                        if (StringUtil.endsWith(StringUtil.getExtension(absoluteUri), ".xlsx") ||
                            StringUtil.endsWith(StringUtil.getExtension(absoluteUri), ".xls"))
                        {
                            byte[] data = PathUtil.readAllBytes(physicalFile.getPath());

                            // The source name is updated to the resolved URI only when it differs,
                            // so that later getUri calls match the location that was actually
                            // read.
                            if (!StringUtil.equals(chart.getWorkbookSource().getUri(), absoluteUri))
                            {
                                chart.getWorkbookSource().setSourceName(absoluteUri);
                            }

                            return new MemoryStream(data);
                        }
                        throw new NotImplementedException("Workbook format is not supported");
                    }
                    return null;
                }
                // A colon after position 1 marks a scheme such as "https:", whose colon is at
                // index 5. A drive path such as "C:\book.xlsx" has its colon at index 1 and falls
                // through to return null.
                if (StringUtil.indexOf(absoluteUri, ':') > 1)
                {
                    try
                    {
                        // The nested finally blocks dispose the stream and then the response even
                        // if reading fails. Any runtime failure is rethrown as
                        // InvalidOperationException with the original exception's text.
                        WebResponse response = WebRequest.create(absoluteUri).getResponse();
                        try
                        {
                            ByteSource stream = response.getResponseStream();
                            try
                            {
                                byte[] data = StreamUtils.readAllBytes(stream);
                                return new MemoryStream(data);
                            }
                            finally
                            {
                                if (stream != null)
                                {
                                    stream.dispose();
                                }
                            }
                        }
                        finally
                        {
                            if (response != null)
                            {
                                response.dispose();
                            }
                        }
                    }
                    catch (RuntimeException ex)
                    {
                        throw new InvalidOperationException("Error occurred during loading workbook: " + ex);
                    }
                }
                return null;
            }
            case 1: // skip resource
            {
                return null;
            }

            case 2: // use provided data
            {
                // try load provided data
                try
                {
                    // Callback bytes are used only when they are non-null and non-empty; otherwise
                    // the result is null, as if the resource had been skipped.
                    if (loadingArgs.getData() != null && loadingArgs.getData().length > 0)
                    {
                        MemoryStream memoryStream = new MemoryStream(loadingArgs.getData());

                        if (!StringUtil.equals(chart.getWorkbookSource().getUri(), absoluteUri))
                        {
                            chart.getWorkbookSource().setSourceName(absoluteUri);
                        }

                        return memoryStream;
                    }

                    return null;
                }
                catch (RuntimeException e)
                {
                    throw new InvalidOperationException(
                        "Chart uses external workbook. External workbook is not available or can't be loaded.");
                }
            }
            default:
                throw new NotImplementedException("External workbook is not available or can't be loaded.");
        }
    }

    /**
     * Rewinds the source and copies it in 4096-byte chunks until read returns 0 or less. It then
     * rewinds the destination so the caller reads from the start; the source is left at its end.
     */
    private void copyStream(ByteSource source, ByteSource destination)
    {
        source.setPosition(0);

        byte[] buffer = new byte[4096];
        int read;
        while ((read = source.read(buffer, 0, buffer.length)) > 0)
        {
            destination.write(buffer, 0, read);
        }

        destination.setPosition(0);
    }

    private void setState(int value)
    {
        state = value;
    }

    @Override
    public final MemoryStream getDataSource()
    {
        return workbookData;
    }

    /**
     * Materialises the workbook. State is 1 while attaching or creating and 2 once done, and calls
     * made in state 2 just return chartWorkbook.
     */
    final IChartDataWorkbook getOrCreateWorkbook()
    {
        switch (getSeriesCount())
        {
            case 0:
                // Internal mode: a pending stream is attached only while in state 0; otherwise an
                // empty workbook is created once, when none exists.
                if (getState() == 0 && getDataSource() != null)
                {
                    setState(1);
                    ChartWorkbookLoader.attachWorkbook(chart, getDataSource());
                    workbookData = null;
                    ChartDataChangeTracker.markDirty(chart.getChartData());
                    setState(2);
                    Debug.logWarning("CHART: Embedded workbook has been loaded");
                }
                else if (chartWorkbook == null)
                {
                    setState(1);
                    chartWorkbook = new ChartDataWorkbook(chart.getChartData());
                    setState(2);
                    Debug.logWarning("CHART: Workbook has been created");
                }
                break;

            case 1:
                // External mode acts only in state 0. The external file is loaded by the URI that
                // getSheetName returns.
                if (getState() == 0)
                {
                    Presentation presentation = (Presentation) chart.getPresentation();
                    setState(1);
                    workbookData = loadExternalWorkbook(getSheetName());
                    if (workbookData != null)
                    {
                        ChartWorkbookLoader.attachWorkbook(chart, getDataSource());
                        ChartDataChangeTracker.markDirty(chart.getChartData());
                        workbookData = null;
                        setState(2);
                        Debug.logWarning("CHART: External workbook has been loaded");
                    }
                    else
                    {
                        if (!presentation.getLoadOptions().getSpreadsheetOptions().getRecoverWorkbookFromChartCache())
                        {
                            // State goes back to 0 before throwing, so a later call tries the load
                            // again.
                            setState(0);
                            throw new InvalidOperationException(
                                "Chart uses external workbook. External workbook is not available or can't be loaded.");
                        }
                        else
                        {
                            // restore workbook from cache values in chart elements
                            chartWorkbook = new ChartDataWorkbook(chart.getChartData());
                            ChartWorkbookLoader.copyWorkbook(chartWorkbook, chart.getChartData());
                            ChartDataChangeTracker.markDirty(chart.getChartData());
                            // mark workbook as embedded
                            chart.getWorkbookSource().setWriteBack((byte) 0);
                            setState(2);
                            Debug.logWarning("CHART: External workbook has been recovered and loaded");
                        }
                    }
                }
                break;
        }
        return chartWorkbook;
    }

    @Override
    public final IChartDataWorkbook getChartDataWorkbook()
    {
        return getOrCreateWorkbook();
    }

    @Override
    public final void setSelectedSeries(int index)
    {
        // Only meant to be called before the workbook exists, since the value is read by
        // getRowCount only until then.
        Debug.assertTrue(getState() != 2);
        sourceIndex = index;
    }

    @Override
    public final void setDataCell(IChartDataCell cell)
    {
        // The check applies only in internal mode. A null cell is accepted, and the comparison may
        // create the workbook through getChartDataWorkbook.
        if (getSeriesCount() != 0)
        {
            return;
        }
        ChartDataCell dataCell = TypeHelper.as(cell, ChartDataCell.class);

        if (cell != null && dataCell.getWorkbook() != getChartDataWorkbook())
        {
            throw new InvalidOperationException(
                "Wrong workbook has been used. Chart uses another workbook as a data source.");
        }
    }

    @Override
    public final void setWorkbookSource(MemoryStream source)
    {
        // A null source is ignored.
        if (source == null)
        {
            return;
        }
        // When the workbook already exists, it is rebuilt straight from the stream. The stream is
        // registered and reported to WorkbookConversionRegistry under the current thrower's key,
        // and on failure shouldReport is called before the exception is rethrown.
        if(getState() == 2)
        {
            thrower currentThrower = thrower.getCurrent().getKey();
            try
            {
                WorkbookConversionRegistry.registerKey(currentThrower.getKey());
                chartWorkbook = new ChartDataWorkbook(chart.getChartData(), source, BlobManager.DEFAULT,
                        InterruptionToken.getNone());
                WorkbookConversionRegistry.reportStream(currentThrower.getKey(), source);
            }
            catch(RuntimeException ex)
            {
                WorkbookConversionRegistry.shouldReport(currentThrower.getKey());
                throw ex;
            }

        }
        else
        {
            // Otherwise the bytes are copied into a new pending stream and getOrCreateWorkbook is
            // called to attach them; that attaches only in internal mode and state 0.
            copyStream(source, workbookData = new MemoryStream());
            getOrCreateWorkbook();
        }
    }

    @Override
    public final void setSeriesName(String value, boolean externalMode)
    {
        // Stores the value as the source name, resets the state and sets write-back 1, which
        // switches getSeriesCount to external mode.
        chart.getWorkbookSource().setSourceName(value);
        setState(0);
        chart.getWorkbookSource().setWriteBack((byte) 1);
        // With externalMode the workbook is loaded at once. A null load returns while still in
        // state 0, so getOrCreateWorkbook tries again later; without externalMode the load is left
        // until the workbook is first needed.
        if (externalMode)
        {
            workbookData = loadExternalWorkbook(getSheetName());
            if (workbookData == null)
            {
                return;
            }
            ChartWorkbookLoader.attachWorkbook(chart, getDataSource());
            setState(2);
            // mark chart dirty
            ChartDataChangeTracker.markDirty(chart.getChartData());
        }
    }

    /**
     * Builds the workbook from the embedded stream and requires every linked range to be
     * resolvable, stopping at the first one that is not. A null stream, an unresolvable range or a
     * runtime exception (which goes to ExceptionHandler) leaves an empty workbook and returns
     * false. A stream with an empty range list returns true. The state is not changed here.
     */
    @Override
    public final boolean tryFillChart(ByteSource embeddedStream, List<String> chartLinkedRanges, BlobManager blobManager,
        InterruptionToken token)
    {
        try
        {
            boolean isFilled;
            if(embeddedStream != null)
            {
                chartWorkbook = new ChartDataWorkbook(chart.getChartData(), embeddedStream, blobManager, token);

                isFilled = true;

                List.Enumerator<String> enumerator = chartLinkedRanges.iterator();
                try
                {
                    while (enumerator.hasNext())
                    {
                        if (!chartWorkbook.isRangeResolvable(enumerator.next()))
                        {
                            isFilled = false;
                            break;
                        }
                    }
                }
                finally
                {
                    if (TypeHelper.implementsInterface(enumerator, IDisposable.class))
                    {
                        enumerator.dispose();
                    }
                }
            }
            else
            {
                isFilled = false;
            }

            if( !isFilled || embeddedStream == null)
            {
                chartWorkbook = new ChartDataWorkbook(chart.getChartData());
                return false;
            }

            return true;
        }
        catch (RuntimeException ex)
        {
            ExceptionHandler.handle(ex);
            chartWorkbook = new ChartDataWorkbook(chart.getChartData());
            return false;
        }
    }

    @Override
    public final int getRowCount()
    {
        // Once the workbook exists this returns its getFileFormat value; before that it returns
        // the index stored by setSelectedSeries.
        if (getState() == 2)
        {
            return ((ChartDataWorkbook) getChartDataWorkbook()).getFileFormat();
        }
        return sourceIndex;
    }

    @Override
    public final int getState()
    {
        return state;
    }

    @Override
    public final void setDataSource(MemoryStream value)
    {
        // Replaces the pending stream without changing the state; getOrCreateWorkbook picks it up
        // in internal mode while in state 0.
        workbookData = value;
    }

    @Override
    public final MemoryStream getWorkbookStream()
    {
        MemoryStream result = new MemoryStream();
        // A created workbook is saved as it stands. Otherwise, external mode reads the source
        // again on every call and throws if it is unavailable, while internal mode copies the
        // pending bytes.
        if (getState() == 2)
        {
            chartWorkbook.save(result);
        }
        else
        {
            MemoryStream source;
            if (getSeriesCount() == 1)
            {
                source = loadExternalWorkbook(getSheetName());
                if (source == null)
                {
                    throw new NotImplementedException("External workbook is not available or can't be loaded.");
                }
            }
            else
            {
                source = workbookData;
            }
            copyStream(source, result);
        }
        // The result is always rewound so the caller reads it from the start.
        result.setPosition(0);
        return result;
    }

    @Override
    public final String getSheetName()
    {
        // The URI is returned only in external mode; with no chart, no workbook source, or
        // internal mode the result is null.
        if (chart == null || chart.getWorkbookSource() == null || getSeriesCount() != 1)
        {
            return null;
        }
        return chart.getWorkbookSource().getUri();
    }

    @Override
    public final int getSeriesCount()
    {
        // Returns 1 exactly when the workbook source's write-back state is 1, and 0 otherwise. The
        // other methods use this as their switch between external and internal mode.
        if (chart == null || chart.getWorkbookSource() == null || chart.getWorkbookSource().getWriteBackState() != 1)
        {
            return 0;
        }
        return 1;
    }
}
