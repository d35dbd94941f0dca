/*
 * Loads the Aspose license file from the app's assets into the Words, Cells and Slides libraries
 * and reports whether all three succeeded. init drives the three loaders in that order; each skips
 * work once its own volatile flag is set, and otherwise opens a fresh asset stream, applies it,
 * keeps the License object and sets the flag. Loader failures are logged as warnings and returned
 * as false rather than thrown, so a failed library is retried on the next init while the others
 * stay loaded.
 */
package com.zalsatec.uploadmodule.aspose;

import android.content.Context;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.InputStream;

/**
 * Aspose 许可证集中加载工具。
 *
 * <p>从 assets 加载 {@code Aspose.Total.Product.Family.lic}，Words / Cells / Slides 分别加载，
 * 加载失败只打 warn 日志，不抛异常。
 *
 * <p>本类为纯工具类，不可实例化。
 */
public final class AsposeLicenseHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "AsposeLicense";
    private static final String LICENSE_ASSET = "Aspose.Total.Product.Family.lic";

    /**
     * Set only after a successful setLicense and never cleared in this class; volatile so
     * isWordsLicensed can read them without taking the init lock.
     */
    private static volatile boolean sWordsLicensed = false;
    private static volatile boolean sCellsLicensed = false;
    private static volatile boolean sSlidesLicensed = false;

    // 持有已加载的 License 对象引用
    private static com.aspose.words.License sWordsLicenseInstance = null;
    private static com.aspose.cells.License sCellsLicenseInstance = null;
    private static com.aspose.slides.License sSlidesLicenseInstance = null;

    /** 工具类，不可实例化 */
    private AsposeLicenseHelper() {}

    /**
     * 从 assets 加载 Aspose 许可证。
     * <p>Words / Cells / Slides 独立加载，任一失败不影响其他格式。
     *
     * @param context 任意 Context，内部使用 getApplicationContext()
     * @return true 表示 Words、Cells、Slides 全部加载成功
     */
    public static synchronized boolean init(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8114, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (context == null) {
            return false;
        } else {
            // Only the application context is used for asset access.
            Context appContext = context.getApplicationContext();
            // All three loaders run even if an earlier one fails. Example: Words true, Cells
            // false, Slides true gives false, yet the Words and Slides flags stay set, so the next
            // init returns early for them and retries only Cells.
            boolean wordLoaded = loadWords(appContext);
            boolean cellLoaded = loadCells(appContext);
            boolean slideLoaded = loadSlides(appContext);
            // All three values are already computed, so the non-short-circuit & is true only when
            // every loader returned true.
            return wordLoaded & cellLoaded & slideLoaded;
        }
    }

    /** Words 许可证是否已加载 */
    public static boolean isWordsLicensed() {
        // Unsynchronized read; it can report false while another thread is still inside init.
        return sWordsLicensed;
    }

    private static boolean loadWords(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8115, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (sWordsLicensed) {
            return true;
        } else {
            try {
                // A missing asset throws here and lands in the outer catch, which returns false.
                InputStream is = context.getAssets().open(LICENSE_ASSET);
                Throwable primary = null;

                try {
                    // Instance and flag are assigned only after setLicense returns, so a rejected
                    // license leaves the flag false and the next init tries again.
                    com.aspose.words.License license = new com.aspose.words.License();
                    license.setLicense(is);
                    sWordsLicenseInstance = license;
                    sWordsLicensed = true;
                    Log.i(TAG, "Words license 已加载");
                    return true;
                } catch (Throwable e) {
                    // Recording the primary failure lets a close error in finally be attached to
                    // it as suppressed instead of replacing it; the rethrow reaches the outer
                    // catch.
                    primary = e;
                    throw e;
                } finally {
                    // 确保 InputStream 关闭
                    if (primary != null) {
                        try {
                            is.close();
                        } catch (Throwable closeError) {
                            primary.addSuppressed(closeError);
                        }
                    } else {
                        is.close();
                    }
                }
            } catch (Throwable e) {
                // Any Throwable, Errors included, ends as a warning log and a false return.
                Log.w(TAG, "Words license 加载失败", e);
                return false;
            }
        }
    }

    /**
     * Same steps as loadWords with the Cells flag and instance; its result does not depend on how
     * Words fared.
     */
    private static boolean loadCells(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8116, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (sCellsLicensed) {
            return true;
        } else {
            try {
                InputStream is = context.getAssets().open(LICENSE_ASSET);
                Throwable primary = null;

                try {
                    com.aspose.cells.License license = new com.aspose.cells.License();
                    license.setLicense(is);
                    sCellsLicenseInstance = license;
                    sCellsLicensed = true;
                    Log.i(TAG, "Cells license 已加载");
                    return true;
                } catch (Throwable e) {
                    primary = e;
                    throw e;
                } finally {
                    // 确保 InputStream 关闭
                    if (primary != null) {
                        try {
                            is.close();
                        } catch (Throwable closeError) {
                            primary.addSuppressed(closeError);
                        }
                    } else {
                        is.close();
                    }
                }
            } catch (Throwable e) {
                Log.w(TAG, "Cells license 加载失败", e);
                return false;
            }
        }
    }

    /**
     * Same steps again for Slides, the last of the three loaders init calls.
     */
    private static boolean loadSlides(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8117, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (sSlidesLicensed) {
            return true;
        } else {
            try {
                InputStream is = context.getAssets().open(LICENSE_ASSET);
                Throwable primary = null;

                try {
                    com.aspose.slides.License license = new com.aspose.slides.License();
                    license.setLicense(is);
                    sSlidesLicenseInstance = license;
                    sSlidesLicensed = true;
                    Log.i(TAG, "Slides license 已加载");
                    return true;
                } catch (Throwable e) {
                    primary = e;
                    throw e;
                } finally {
                    // 确保 InputStream 关闭
                    if (primary != null) {
                        try {
                            is.close();
                        } catch (Throwable closeError) {
                            primary.addSuppressed(closeError);
                        }
                    } else {
                        is.close();
                    }
                }
            } catch (Throwable e) {
                Log.w(TAG, "Slides license 加载失败", e);
                return false;
            }
        }
    }
}
