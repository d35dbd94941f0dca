/*
 * Converts local Word, Excel and PowerPoint files to PDF with the Aspose libraries, choosing the
 * engine by file extension and writing into a subdirectory of the app's external cache. convert
 * checks the file, switches the process default locale to US through a depth-counted push/pop
 * pair, and initialises licensing. It then returns a cached PDF when one with the same derived
 * name exists and is not older than the source, and otherwise hands off to a per-format method.
 * Each per-format method can first deliver up to five preview bitmaps, each downscaled to at most
 * 1080 px wide, through the callback, and then saves the full PDF. Font setup for each engine is
 * built lazily at most once per process behind double-checked locks, and preheat can run that
 * setup early on its own thread.
 */
package com.zalsatec.uploadmodule.aspose;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.aspose.cells.FontConfigs;
import com.aspose.cells.ImageFormat;
import com.aspose.cells.ImageOrPrintOptions;
import com.aspose.cells.PdfSaveOptions;
import com.aspose.cells.SheetRender;
import com.aspose.cells.Workbook;
import com.aspose.cells.Worksheet;
import com.aspose.slides.FontsLoader;
import com.aspose.slides.PdfOptions;
import com.aspose.slides.Presentation;
import com.aspose.words.Document;
import com.aspose.words.FontSettings;
import com.aspose.words.PageInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Locale;

/**
 * 本地 Office 文件 → PDF 客户端转换器
 *
 * <ul>
 *   <li>docx/doc → Aspose.Words Document.save(.pdf)</li>
 *   <li>xlsx/xls → Aspose.Cells Workbook.save(.pdf)</li>
 *   <li>pptx/ppt → Aspose.Slides Presentation.save(.pdf)</li>
 * </ul>
 *
 * <ul>
 *   <li>调用方应在后台线程调用 {@link #convert}</li>
 *   <li>PDF 缓存以源文件 {@code lastModified} 为 key，命中则直接返回</li>
 *   <li>{@link FirstPageCallback} 允许只渲染前 {@link #FIRST_PAGES} 页做预览立即展示</li>
 * </ul>
 */
public final class LocalDocToPdfConverter {
    /**
     * Subdirectory of the external cache directory that holds every generated PDF.
     */
    private static final String CACHE_DIR_NAME = "aspose_pdf";

    /**
     * PDF 缓存文件名后缀版本号。
     *
     * <p>转换管线有影响渲染结果的改动时递增此版本号，使旧缓存失效。
     */
    private static final String CONVERTER_VERSION = "v6";

    /** 预览回调最多渲染的页数 / Sheet 数。 */
    public static final int FIRST_PAGES = 5;

    /** Words 单页位图在右侧额外留出的宽度比例。 */
    private static final float RIGHT_OVERFLOW_FACTOR = 0.4F;

    /**
     * Font folder handed to all three engines and listed by logSystemFonts.
     */
    private static final String SYSTEM_FONTS_DIR = "/system/fonts";

    private static final String TAG = "AsposePDF";

    /**
     * Default font name given to Cells only; Words and Slides get their fonts from the folder
     * alone.
     */
    private static final String DEFAULT_CJK_FONT = "Noto Sans CJK SC";

    public enum DocType {
        WORD, EXCEL, SLIDES
    }

    /**
     * 预览页渲染完成回调。
     *
     * <p>转换线程每渲染完前几页中的一页就调用一次（最多 {@link #FIRST_PAGES} 次）。
     * 不要阻塞回调，否则会拖慢整体转换进度。
     */
    public interface FirstPageCallback {
        /**
         * @param firstPage 该页图片
         * @param pageIndex 该页的索引（0-based）
         */
        void onPage(Bitmap firstPage, int pageIndex);
    }

    /**
     * 结果。pdf 为 null 时 error 必填。
     */
    public static final class Result {
        /**
         * Null exactly when the conversion failed; Result.ok and Result.fail are the only ways to
         * build a Result.
         */
        public final File pdf;
        public final String error;

        private Result(File pdf, String error) {
            this.pdf = pdf;
            this.error = error;
        }

        static Result ok(File pdf) {
            return new Result(pdf, null);
        }

        static Result fail(String error) {
            return new Result(null, error);
        }

        /**
         * Success depends only on pdf being non-null; error is never consulted.
         */
        public boolean isSuccess() {
            return pdf != null;
        }
    }

    private LocalDocToPdfConverter() {
    }

    /**
     * 判断文件是否是本地可转换的 office 文档（docx/doc/xlsx/xls/pptx/ppt）。
     */
    public static boolean isSupported(File file) {
        // Decided by the extension alone, so a missing or corrupt file with a supported name still
        // counts as supported.
        return getDocType(file) != null;
    }

    /**
     * 根据后缀返回 doc 类型；不支持则 null。
     */
    static DocType getDocType(File file) {
        if (file == null) {
            return null;
        }
        String ext = getExtension(file.getName());
        if (ext == null) {
            return null;
        }
        // The extension is already lower-cased, so "Report.DOCX" also maps to WORD.
        switch (ext) {
            case "doc":
            case "docx":
                return DocType.WORD;
            case "xls":
            case "xlsx":
                return DocType.EXCEL;
            case "ppt":
            case "pptx":
                return DocType.SLIDES;
            default:
                return null;
        }
    }

    /**
     * Returns the text after the last dot, lower-cased, for example "a.tar.XLSX" gives "xlsx". It
     * returns null for an empty name, a name whose only dot is first (".docx", idx 0), a name
     * ending in a dot, or a name with no dot (idx -1).
     */
    private static String getExtension(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        int idx = name.lastIndexOf('.');
        if (idx <= 0 || idx == name.length() - 1) {
            return null;
        }
        return name.substring(idx + 1).toLowerCase();
    }

    /**
     * 同步转换（必须在后台线程调用）。返回带完整 PDF 的 Result；不支持、失败或 I/O 错误
     * 都通过 Result.error 返回，不抛异常。
     */
    public static Result convert(Context context, File sourceFile) {
        return convert(context, sourceFile, null);
    }

    /**
     * 同步转换，并在前几页渲染完成时回调（便于 UI 先显示预览）。
     *
     * <p>{@code firstPageCallback} 可为 null。
     */
    public static Result convert(Context context, File sourceFile, FirstPageCallback firstPageCallback) {
        // Existence is the only file check here; unreadable or corrupt files fail inside the
        // engine and come back through the catch below as a failure Result.
        if (sourceFile == null || !sourceFile.exists()) {
            return Result.fail("文件不存在");
        }
        DocType type = getDocType(sourceFile);
        if (type == null) {
            return Result.fail("暂不支持该格式的本地预览（仅支持 doc/docx/xls/xlsx/ppt/pptx）");
        }

        // 转换期间临时切到 Locale.US，结束后恢复。
        // This changes the default locale for the whole process while conversion runs. The finally
        // block releases it on every return path, including early failures and cache hits; the
        // previous locale returns once no conversion, preheat or page render still holds it.
        pushUsLocale();
        try {
            // The boolean result of license initialisation is ignored here, so conversion goes
            // ahead either way.
            AsposeLicenseHelper.init(context);

            // 以"源文件名 + lastModified + 版本号"作 key 做缓存，源文件未修改则直接返回已有 PDF。
            File cacheDir = new File(context.getExternalCacheDir(), CACHE_DIR_NAME);
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                return Result.fail("无法创建缓存目录");
            }
            // Example: "report.docx" with lastModified 1700000000000 maps to
            // "report_1700000000000_v6.pdf". Editing the source changes the timestamp and
            // therefore the name, and bumping CONVERTER_VERSION changes it too, so neither reuses
            // an older PDF.
            File outFile = new File(cacheDir,
                    stripExtension(sourceFile.getName()) + "_" + sourceFile.lastModified()
                            + "_" + CONVERTER_VERSION + ".pdf");
            // An empty file counts as a miss and is regenerated, and the PDF must be written no
            // earlier than the source's modification time to be reused.
            if (outFile.exists() && outFile.length() > 0 && outFile.lastModified() >= sourceFile.lastModified()) {
                return Result.ok(outFile);
            }

            // Catching Throwable turns errors such as OutOfMemoryError from large documents into a
            // failure Result instead of letting them escape the caller's thread.
            try {
                switch (type) {
                    case WORD:
                        convertWord(sourceFile, outFile, firstPageCallback);
                        break;
                    case EXCEL:
                        convertExcel(sourceFile, outFile, firstPageCallback);
                        break;
                    case SLIDES:
                        convertSlides(sourceFile, outFile, firstPageCallback);
                        break;
                    default:
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                // Removes any partial output so a later call cannot mistake it for a cache hit.
                outFile.delete();
                return Result.fail("转换失败：" + e.getMessage());
            }

            // Covers an engine that returns normally without writing a usable file.
            if (outFile.exists() && outFile.length() > 0) {
                return Result.ok(outFile);
            }
            return Result.fail("转换失败，未生成 PDF");
        } finally {
            popLocale();
        }
    }

    /**
     * "report.final.docx" becomes "report.final"; a name whose only dot is first, such as ".docx",
     * is kept whole.
     */
    private static String stripExtension(String fileName) {
        int idx = fileName.lastIndexOf('.');
        return idx > 0 ? fileName.substring(0, idx) : fileName;
    }

    /**
     * Guards sLocaleDepth and sSavedLocale, which convert and preheat threads share. The depth
     * counts current holders of the US locale, and the saved locale is the one captured by the
     * first holder.
     */
    private static final Object LOCALE_LOCK = new Object();
    private static int sLocaleDepth;
    private static Locale sSavedLocale;

    /**
     * Only the first holder (depth 0 to 1) saves the current default and switches to US; later
     * holders only raise the count. Each call needs exactly one matching popLocale, or the old
     * locale is never restored or is restored too early.
     */
    static void pushUsLocale() {
        synchronized (LOCALE_LOCK) {
            if (sLocaleDepth++ == 0) {
                sSavedLocale = Locale.getDefault();
                Locale.setDefault(Locale.US);
            }
        }
    }

    /**
     * Only the last release (depth 1 to 0) restores the saved locale. Example: A pushes and saves
     * zh_CN, B pushes (depth 2), A pops (depth 1, still US), B pops and zh_CN returns.
     */
    static void popLocale() {
        synchronized (LOCALE_LOCK) {
            if (--sLocaleDepth == 0) {
                Locale.setDefault(sSavedLocale);
                sSavedLocale = null;
            }
        }
    }

    /**
     * Preview pages are rendered synchronously on the converting thread before the PDF is saved,
     * so callbacks always arrive first. A 3-page document gives 3 callbacks and a 12-page one
     * gives 5.
     */
    private static void convertWord(File srcFile, File outPdf, FirstPageCallback cb) throws Exception {
        Document doc = new Document(srcFile.getAbsolutePath());
        // 显式配置字体来源，详见 {@link #getWordsFontSettings()}。
        doc.setFontSettings(getWordsFontSettings());

        if (cb != null) {
            int total = doc.getPageCount();
            int first = Math.min(total, FIRST_PAGES);
            for (int i = 0; i < first; i++) {
                try {
                    cb.onPage(downscaleForPreview(renderWordPage(doc, i)), i);
                } catch (Throwable t) {
                    Log.w(TAG, "word page " + i + " preview failed", t);
                    // Stops further previews without rethrowing, so the full PDF is still saved
                    // below.
                    break;
                }
            }
        }

        // 性能选项：PDF 里的位图降采样到 120 dpi，并开启文本压缩。
        com.aspose.words.PdfSaveOptions pdfOptions = new com.aspose.words.PdfSaveOptions();
        pdfOptions.getDownsampleOptions().setDownsampleImages(true);
        pdfOptions.getDownsampleOptions().setResolution(120);
        pdfOptions.setTextCompression(1);
        doc.save(outPdf.getAbsolutePath(), pdfOptions);
    }

    /**
     * Applies the Cells font configuration before opening the workbook. Each of the first five
     * sheets is rendered as one PNG page, decoded and downscaled. A null decode is logged and that
     * sheet is skipped, an exception ends the preview loop, and the outer catch covers failures
     * outside the loop.
     */
    private static void convertExcel(File srcFile, File outPdf, FirstPageCallback cb) throws Exception {
        applyCellsFontConfig();
        Workbook wb = new Workbook(srcFile.getAbsolutePath());

        if (cb != null) {
            try {
                ImageOrPrintOptions ipo = new ImageOrPrintOptions();
                ipo.setImageFormat(ImageFormat.getPng());
                ipo.setOnePagePerSheet(true);
                int sheetCount = Math.min(wb.getWorksheets().getCount(), FIRST_PAGES);
                for (int i = 0; i < sheetCount; i++) {
                    try {
                        SheetRender sr = new SheetRender(wb.getWorksheets().get(i), ipo);
                        ByteArrayOutputStream imgBaos = new ByteArrayOutputStream();
                        // Page index 0 is the whole sheet here, because one page per sheet is set.
                        sr.toImage(0, imgBaos);
                        byte[] bytes = imgBaos.toByteArray();
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        if (bitmap != null) {
                            cb.onPage(downscaleForPreview(bitmap), i);
                        } else {
                            Log.w(TAG, "excel sheet " + i + " preview produced null bitmap");
                        }
                    } catch (Throwable t) {
                        Log.w(TAG, "excel sheet " + i + " preview failed", t);
                        break;
                    }
                }
            } catch (Throwable t) {
                Log.w(TAG, "excel first pages preview failed", t);
            }
        }

        PdfSaveOptions options = new PdfSaveOptions();
        // Each worksheet also becomes a single PDF page, in the same layout as its preview.
        options.setOnePagePerSheet(true);
        wb.save(outPdf.getAbsolutePath(), options);
    }

    /**
     * Registers the Slides fonts before opening the presentation, then passes default-size
     * thumbnails of at most the first five slides, downscaled. An exception on one slide ends the
     * preview loop, and an exception outside it is logged; neither stops the save.
     */
    private static void convertSlides(File srcFile, File outPdf, FirstPageCallback cb) throws Exception {
        applySlidesFontsLoader();
        Presentation ppt = new Presentation(srcFile.getAbsolutePath());

        if (cb != null) {
            try {
                int count = Math.min(ppt.getSlides().size(), FIRST_PAGES);
                for (int i = 0; i < count; i++) {
                    try {
                        com.aspose.slides.ISlide slide = ppt.getSlides().get_Item(i);
                        Bitmap bm = slide.getThumbnail();
                        cb.onPage(downscaleForPreview(bm), i);
                    } catch (Throwable t) {
                        Log.w(TAG, "slides page " + i + " preview failed", t);
                        break;
                    }
                }
            } catch (Throwable t) {
                Log.w(TAG, "slides first pages preview failed", t);
            }
        }

        // 性能选项：JPEG 质量 70 + 最佳图片压缩比，减小 PDF 体积。
        PdfOptions pdfOptions = new PdfOptions();
        pdfOptions.setJpegQuality((byte) 70);
        pdfOptions.setBestImagesCompressionRatio(true);
        ppt.save(outPdf.getAbsolutePath(), 1, pdfOptions);
    }

    /**
     * Both flags are set even when setup throws, so a failed setup is not retried in this process.
     */
    private static volatile boolean sCellsFontConfigured;
    private static volatile boolean sSlidesFontsLoaded;

    /**
     * 懒加载并缓存 Words 的 FontSettings（volatile 字段双检锁），整个进程最多构造一次，跨次转换复用。
     */
    static FontSettings getWordsFontSettings() {
        // Reads the volatile field once on the fast path. The synchronized re-read ensures that
        // threads racing here build only one FontSettings. The class-level lock is the same one
        // applyCellsFontConfig and applySlidesFontsLoader use, so all three setups run one at a
        // time.
        FontSettings cached = sWordsFontSettings;
        if (cached == null) {
            synchronized (LocalDocToPdfConverter.class) {
                cached = sWordsFontSettings;
                if (cached == null) {
                    cached = buildWordsFontSettings();
                    sWordsFontSettings = cached;
                }
            }
        }
        return cached;
    }

    private static volatile FontSettings sWordsFontSettings;

    /**
     * All three steps share one try. If setFontsFolder throws, fallback and substitution are
     * skipped, but the partly configured object is still returned and cached for the process.
     */
    private static FontSettings buildWordsFontSettings() {
        FontSettings fs = new FontSettings();
        try {
            // 只从 /system/fonts 顶层加载字体，不扫描子目录。
            fs.setFontsFolder(SYSTEM_FONTS_DIR, false);

            // 按可用字体自动构造 fallback 设置。
            fs.getFallbackSettings().buildAutomatic();

            // 启用默认字体替换。
            fs.getSubstitutionSettings()
                    .getDefaultFontSubstitution()
                    .setEnabled(true);
        } catch (Throwable t) {
            Log.w(TAG, "buildWordsFontSettings failed", t);
        }
        // Runs only on the one call that builds the settings, so the font listing is logged once
        // per process for Words.
        logSystemFonts();
        return fs;
    }

    /**
     * 给 Cells 设置字体目录 /system/fonts 与默认字体 {@link #DEFAULT_CJK_FONT}。只在首次调用时生效。
     */
    static void applyCellsFontConfig() {
        if (sCellsFontConfigured) {
            return;
        }
        synchronized (LocalDocToPdfConverter.class) {
            if (sCellsFontConfigured) {
                return;
            }
            try {
                FontConfigs.setFontFolder(SYSTEM_FONTS_DIR, false);
                FontConfigs.setDefaultFontName(DEFAULT_CJK_FONT);
            } catch (Throwable t) {
                Log.w(TAG, "applyCellsFontConfig failed", t);
            }
            sCellsFontConfigured = true;
        }
        // Reached only by the thread that just performed the setup; both earlier checks return
        // before logging.
        logSystemFonts();
    }

    /**
     * 通过 {@link FontsLoader#loadExternalFonts(String[])} 把 /system/fonts 下的字体注册给 Aspose.Slides。
     * 只在首次调用时生效。
     */
    static void applySlidesFontsLoader() {
        if (sSlidesFontsLoaded) {
            return;
        }
        synchronized (LocalDocToPdfConverter.class) {
            if (sSlidesFontsLoaded) {
                return;
            }
            try {
                FontsLoader.loadExternalFonts(new String[]{SYSTEM_FONTS_DIR});
            } catch (Throwable t) {
                Log.w(TAG, "applySlidesFontsLoader failed", t);
            }
            sSlidesFontsLoaded = true;
        }
        logSystemFonts();
    }

    /**
     * 输出 /system/fonts 下的字体文件数及可能的 CJK 字体文件名，便于 logcat 排查。
     */
    private static void logSystemFonts() {
        try {
            File dir = new File(SYSTEM_FONTS_DIR);
            // list() yields null when the folder is missing or unreadable, which is logged as a
            // count of 0. The name matching is a plain substring test used only for log output.
            String[] list = dir.list();
            int count = list == null ? 0 : list.length;
            Log.d(TAG, SYSTEM_FONTS_DIR + " 字体文件数=" + count);
            if (list != null) {
                for (String f : list) {
                    String lower = f.toLowerCase();
                    if (lower.contains("cjk") || lower.contains("noto")
                            || lower.contains("droid") || lower.contains("han")
                            || lower.contains("source")) {
                        Log.d(TAG, "  CJK候选字体: " + f);
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 在后台线程预热 Aspose License 与该文件类型对应的字体配置，减少首次转换的冷启动耗时。
     *
     * <p>{@link #getWordsFontSettings()} / {@link #applyCellsFontConfig} /
     * {@link #applySlidesFontsLoader} 都是 {@code volatile} 字段双检锁，并发触发只会初始化一次。
     */
    public static void preheat(final Context context, final File sampleFile) {
        // Returns at once for a null context or an unsupported file. Otherwise each call starts a
        // new thread and returns without waiting for it.
        if (context == null) {
            return;
        }
        if (sampleFile == null || !isSupported(sampleFile)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "AsposePreheat: started, warming up License + rendering pipeline...");
                long t0 = System.nanoTime();
                // 预热期间临时切到 Locale.US，结束后恢复。
                // The same process-wide locale switch as in convert, released in finally.
                pushUsLocale();
                try {
                    // License initialisation receives the application context rather than the
                    // caller's context.
                    Context app = context.getApplicationContext();
                    DocType type = getDocType(sampleFile);
                    long t2 = System.nanoTime();
                    boolean licensed = AsposeLicenseHelper.init(app);
                    // Nanoseconds divided by 1_000_000 give milliseconds, for example 250_000_000
                    // ns logs as 250ms.
                    Log.i(TAG, "  preheat: License loaded in " + (System.nanoTime() - t2) / 1_000_000
                            + "ms, success=" + licensed);

                    // 提前完成对应格式的字体初始化，真正转换时可直接复用。
                    if (type == DocType.WORD) {
                        getWordsFontSettings();
                        Log.i(TAG, "  preheat: Words FontSettings initialized");
                    } else if (type == DocType.EXCEL) {
                        applyCellsFontConfig();
                        Log.i(TAG, "  preheat: Cells font config initialized");
                    } else if (type == DocType.SLIDES) {
                        applySlidesFontsLoader();
                        Log.i(TAG, "  preheat: Slides fonts loader initialized");
                    }
                    Log.i(TAG, "AsposePreheat: completed in " + (System.nanoTime() - t0) / 1_000_000
                            + "ms (WordsLicensed=" + AsposeLicenseHelper.isWordsLicensed() + ")");
                } catch (Throwable t) {
                    Log.w(TAG, "AsposePreheat: failed", t);
                } finally {
                    popLocale();
                }
            }
        }, "AsposePreheat").start();
    }

    /**
     * 预览图的最大宽度（px）。
     */
    private static final int PREVIEW_MAX_WIDTH = 1080;

    /**
     * 把预览图片等比缩小到 {@link #PREVIEW_MAX_WIDTH} 宽（不会把小图拉大），降低内存与首屏开销。
     */
    static Bitmap downscaleForPreview(Bitmap bitmap) {
        // Null passes straight through, so a failed decode can be handed in without a separate
        // check.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= PREVIEW_MAX_WIDTH) {
            return bitmap;
        }
        // Example: 2400x3200 gives a factor of 0.45 and a result of 1080x1440. The floor of 1
        // protects very wide, short images; for example 10000x5 would otherwise give height 0 (5 ×
        // 0.108 truncates to 0).
        int scaledHeight = Math.max(1, (int) (height * ((float) PREVIEW_MAX_WIDTH / width)));
        // A new scaled bitmap is returned, and the input bitmap is not recycled here.
        return Bitmap.createScaledBitmap(bitmap, PREVIEW_MAX_WIDTH, scaledHeight, true);
    }

    /**
     * Chooses a scale from the page size in points, allocates a white RGB_565 bitmap wider than
     * the page, and draws the page at the origin with that scale.
     */
    static Bitmap renderWordPage(Document doc, int pageIndex) throws Exception {
        PageInfo info = doc.getPageInfo(pageIndex);
        float widthPt = info.getWidthInPoints();
        float heightPt = info.getHeightInPoints();
        if (widthPt <= 0 || heightPt <= 0) {
            throw new IllegalStateException("invalid page size: " + widthPt + "x" + heightPt);
        }
        // 动态缩放：目标页宽约 800 px（缩放不低于 0.02），同时位图最长边不超过 4096 px，
        // 两者冲突时尺寸上限优先。
        float scale = Math.max(800.0F / widthPt, 0.02F);
        float maxDim = Math.max(widthPt, heightPt);
        float maxScaleByBitmap = 4096.0F / maxDim;
        if (scale > maxScaleByBitmap) {
            scale = maxScaleByBitmap;
        }

        int bmpW = (int) (widthPt * scale);
        int bmpH = (int) (heightPt * scale);
        if (bmpW <= 0 || bmpH <= 0) {
            throw new IllegalStateException("bad bitmap size: " + bmpW + "x" + bmpH);
        }
        // The margin adds 40% of the page's pixel width, so an 800 px page renders into about 1120
        // px; the height is unchanged.
        int practicalMargin = (int) (bmpW * RIGHT_OVERFLOW_FACTOR);
        int renderW = bmpW + practicalMargin;

        Log.i(TAG, "renderWordPage[" + pageIndex + "] wPt=" + widthPt + " hPt=" + heightPt
                + " scale=" + scale + " bmp=" + renderW + "x" + bmpH);

        Bitmap bitmap = Bitmap.createBitmap(renderW, bmpH, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Without this fill, any area the page does not paint, including the right margin, would
        // keep the new bitmap's zeroed pixels, which are black in RGB_565.
        canvas.drawColor(Color.WHITE);
        doc.renderToScale(pageIndex, canvas, 0, 0, scale);
        return bitmap;
    }

    /**
     * Excel 单个 Sheet 渲染为 PNG，再解码为位图并缩到预览宽度。
     *
     * @return 渲染结果；解码失败返回 null
     */
    static Bitmap renderExcelSheet(Worksheet sheet) throws Exception {
        // Does the same work as the per-sheet loop in convertExcel, but returns null instead of
        // logging when decoding fails.
        ImageOrPrintOptions ipo = new ImageOrPrintOptions();
        ipo.setImageFormat(ImageFormat.getPng());
        ipo.setOnePagePerSheet(true);

        SheetRender sr = new SheetRender(sheet, ipo);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        sr.toImage(0, baos);

        byte[] bytes = baos.toByteArray();
        Bitmap nat = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return downscaleForPreview(nat);
    }

    /**
     * Slides 单页缩略图（1.3 倍缩放）。
     */
    static Bitmap renderSlidePage(Presentation ppt, int slideIndex) throws Exception {
        // Scales both axes by 1.3 relative to the default thumbnail size, and applies no preview
        // downscaling.
        return ppt.getSlides().get_Item(slideIndex).getThumbnail(1.3f, 1.3f);
    }

}
