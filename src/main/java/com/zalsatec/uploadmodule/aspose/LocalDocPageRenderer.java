/*
 * Opens one Word, Excel or PowerPoint file with the matching Aspose library and renders its pages
 * to Bitmaps one at a time. The constructor takes the type from LocalDocToPdfConverter, licenses
 * the libraries, applies font settings and loads the file once, keeping the model in the single
 * field for that type plus the page count; renderPage reuses that model. Both the constructor and
 * renderPage wrap their Aspose calls in the converter's pushUsLocale/popLocale pair. release
 * disposes the model and belongs after the last renderPage.
 */
package com.zalsatec.uploadmodule.aspose;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.aspose.cells.Workbook;
import com.aspose.slides.Presentation;
import com.aspose.words.Document;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.Locale;

/**
 * 本地文档单页渲染器。
 * <p>包一层 {@code LocalDocToPdfConverter} 的 per-type 渲染逻辑。Aspose 对象在构造期间一次性解析好，
 * renderPage(i) 仅操作已解析的文档模型。
 *
 * <p>每个实例持有已打开的 Aspose Document/Workbook/Presentation，用完需调用 {@link #release()} 释放。
 */
public final class LocalDocPageRenderer {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final LocalDocToPdfConverter.DocType type;
    private final int pageCount;
    /**
     * Only the field matching type is non-null, from construction until release.
     */
    private Document wordDoc;
    private Workbook wb;
    private Presentation pres;

    public LocalDocPageRenderer(Context context, File src) throws Exception {
        this.type = LocalDocToPdfConverter.getDocType(src);
        // getDocType returns null for formats outside the supported set, which fails construction
        // before the locale is changed.
        if (type == null) {
            throw new IllegalArgumentException("暂不支持该格式（仅支持 doc/docx/xls/xlsx/ppt/pptx）");
        }

        // The default locale is US for the Aspose calls and is released in finally even when
        // loading throws; the previous locale returns once no conversion, preheat or render holds
        // it. Locale.setDefault is process-wide, so other threads see US meanwhile.
        LocalDocToPdfConverter.pushUsLocale();
        // t0 times the whole open for the total figure; licenseStart and t1 bracket only the
        // license step.
        long t0 = System.nanoTime();
        long licenseStart = System.nanoTime();
        long t1;
        Context appCtx = context.getApplicationContext();
        try {
            // The return value is not checked, so loading goes on even if some license failed to
            // load.
            AsposeLicenseHelper.init(appCtx);
            t1 = System.nanoTime();
            int pages;
            switch (type) {
                case WORD: {
                    long w1 = System.nanoTime();
                    wordDoc = new Document(src.getAbsolutePath());
                    long w2 = System.nanoTime();
                    // Fonts are set on the loaded document before getPageCount, so the count is
                    // computed with these settings.
                    wordDoc.setFontSettings(LocalDocToPdfConverter.getWordsFontSettings());
                    long w3 = System.nanoTime();
                    pages = wordDoc.getPageCount();
                    long w4 = System.nanoTime();
                    // Timings are nanoTime differences divided by 1_000_000 with integer division,
                    // so 1_999_999 ns logs as 1ms.
                    Log.i("AsposePDF", "WORD open: license=" + (t1-licenseStart)/1_000_000 + "ms"
                        + " load=" + (w2-w1)/1_000_000 + "ms"
                        + " font=" + (w3-w2)/1_000_000 + "ms"
                        + " pageCount=" + (w4-w3)/1_000_000 + "ms"
                        + " pages=" + pages + " total=" + (w4-t0)/1_000_000 + "ms");
                    break;
                }
                case EXCEL: {
                    long w1 = System.nanoTime();
                    // Unlike Words, the Cells font configuration is applied before the workbook is
                    // opened.
                    LocalDocToPdfConverter.applyCellsFontConfig();
                    long w2 = System.nanoTime();
                    wb = new Workbook(src.getAbsolutePath());
                    long w3 = System.nanoTime();
                    // For Excel a page is a whole worksheet: the count is the number of sheets,
                    // and renderPage fetches the sheet at that index and renders it as one Bitmap.
                    pages = wb.getWorksheets().getCount();
                    long w4 = System.nanoTime();
                    Log.i("AsposePDF", "EXCEL open: license=" + (t1-licenseStart)/1_000_000 + "ms"
                        + " font=" + (w2-w1)/1_000_000 + "ms"
                        + " load=" + (w3-w2)/1_000_000 + "ms"
                        + " sheets=" + (w4-w3)/1_000_000 + "ms"
                        + " pages=" + pages + " total=" + (w4-t0)/1_000_000 + "ms");
                    break;
                }
                case SLIDES: {
                    long pStart = System.nanoTime();
                    LocalDocToPdfConverter.applySlidesFontsLoader();
                    long pMid = System.nanoTime();
                    pres = new Presentation(src.getAbsolutePath());
                    long pDone = System.nanoTime();
                    // One page per slide.
                    pages = pres.getSlides().size();
                    long pEnd = System.nanoTime();
                    Log.i("AsposePDF", "SLIDES open: license=" + (t1-licenseStart)/1_000_000 + "ms"
                        + " font=" + (pMid-pStart)/1_000_000 + "ms"
                        + " load=" + (pDone-pMid)/1_000_000 + "ms"
                        + " slides=" + (pEnd-pDone)/1_000_000 + "ms"
                        + " pages=" + pages + " total=" + (pEnd-t0)/1_000_000 + "ms");
                    break;
                }
                default:
                    throw new IllegalStateException("unknown doc type: " + type);
            }
            // pageCount is assigned only if the switch completes; a load exception leaves the
            // constructor after popLocale has run.
            this.pageCount = pages;
        } finally {
            LocalDocToPdfConverter.popLocale();
        }
    }

    /** 文件是否为支持渲染的格式。 */
    public static boolean isSupported(File src) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{src}, null, changeQuickRedirect, true, 8118, new Class[]{File.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return LocalDocToPdfConverter.isSupported(src);
    }

    public int getPageCount() {
        return pageCount;
    }

    /** 渲染第 i 页为 Bitmap。失败抛异常由调用方处理。 */
    public Bitmap renderPage(int index) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 8119, new Class[]{Integer.TYPE}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        // Each render takes its own push/pop pair, so the US locale is held only for the duration
        // of this call.
        LocalDocToPdfConverter.pushUsLocale();
        try {
            // index is passed to the converter without a range check here.
            switch (type) {
                case WORD:
                    return LocalDocToPdfConverter.renderWordPage(wordDoc, index);
                case EXCEL:
                    return LocalDocToPdfConverter.renderExcelSheet(wb.getWorksheets().get(index));
                case SLIDES:
                    return LocalDocToPdfConverter.renderSlidePage(pres, index);
                default:
                    throw new IllegalStateException("unknown doc type: " + type);
            }
        } finally {
            LocalDocToPdfConverter.popLocale();
        }
    }

    /** 释放 Aspose 文档模型资源。多次调用安全。 */
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8120, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the first dispose failure is kept; later ones are dropped, and a single warning is
        // logged at the end.
        Throwable first = null;
        if (wb != null) {
            try { wb.dispose(); } catch (Throwable t) { first = first == null ? t : first; }
            // Nulled even when dispose throws, so a second release skips this dispose.
            wb = null;
        }
        if (pres != null) {
            try { pres.dispose(); } catch (Throwable t) { first = first == null ? t : first; }
            pres = null;
        }
        // The Words document gets no dispose call here; only the reference is dropped.
        wordDoc = null;
        if (first != null) Log.w("AsposePDF", "release failed", first);
    }
}
