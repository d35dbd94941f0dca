/*
 * Shows a previewed file either as a native PDF or through the base class's web view, and picks
 * the path from mIsPreviewLocal each time loadFile or onDownloadingFinished runs init. The native
 * path inflates a PDFView and a thumbnail grid, resolves the local file, and loads thumbnails
 * through PdfThumbnails before the pages. It then wires the title buttons and the grid so that
 * tapping a thumbnail jumps the PDFView to that page. The web path puts a collect button in the
 * title, which registers the file with FloatWindowManager and starts a CollapseAnimator, and then
 * queries for an upgrade.
 */
package com.zalreren.previewmudule.controller.activity;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.zalsatec.baseview.floatwindow.FloatWindowManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.trans.TaskRelation;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.sdklibrary.remote.api.BoxDownloadParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zalreren.previewmudule.R;
import com.zalreren.previewmudule.controller.BaseUpgradePreviewActivity;
import com.zalreren.previewmudule.controller.PreviewWay;
import com.zalreren.previewmudule.controller.filepreview.CollapseAnimator;
import com.zalreren.previewmudule.controller.filepreview.Collector;
import com.zalreren.previewmudule.controller.utils.PdfThumbnails;

import java.io.File;

public class PreviewPDFActivity extends BaseUpgradePreviewActivity implements Collector {
    /**
     * Read by the PatchProxy.proxy call at the top of each method and listener here; when that
     * call reports the invocation as supported, the method returns at once (or returns the proxied
     * result) and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page index handed to defaultPage when the PDF loads; nothing in this class changes it, so
     * reading starts at index 0, the first page.
     */
    private Integer startPage = 0;
    /**
     * Null until loadLocalPdf creates it, and it stays null on the web path.
     */
    private PdfThumbnails thumbnails;
    /**
     * Set from the thumbnail load result. The thumbnails button listener installed in
     * loadLocalPdf ignores clicks until this is true.
     */
    private boolean thumbnailsReady = false;

    /**
     * Found by inflatePdfViews; PdfThumbnails fills it, and its item positions double as page
     * indexes.
     */
    private GridView pdfGrid;
    private PDFView pdfView;
    private RelativeLayout pdfContainer;

    /**
     * This and fullScreenButton are switched opposite each other by showThumbnailGrid and
     * hideThumbnailGrid, so one of the two is visible after either runs.
     */
    private ImageView thumbnailsButton;
    private ImageView fullScreenButton;
    /**
     * Set only by initCollectFloatButton, so it is null on the native PDF path.
     */
    private ImageView collectFloatButton;


    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9905, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both branches clear titleRightLayout before adding their own buttons, so whichever path
        // runs last decides the title's right-hand views.
        if (mIsPreviewLocal) {
            loadLocalPdf();
        } else {
            loadWebPreview();
        }
    }

    @Override
    public void loadFile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9903, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base load runs before init, so init sees whatever state super.loadFile left.
        super.loadFile();
        init();
    }

    @Override
    public void onDownloadingFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9904, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // init runs again here and picks the path from mIsPreviewLocal as it stands after
        // super.onDownloadingFinished.
        super.onDownloadingFinished();
        init();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9915, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // thumbnails is created only in loadLocalPdf, so the web view path arrives here with
        // null.
        if (thumbnails != null) {
            thumbnails.release();
        }
    }

    @Override // android.app.Activity
    public void onConfigurationChanged(Configuration configuration) {
        if (PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 9917, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(configuration);
        // The button is created only by initCollectFloatButton, so on the native PDF path this
        // returns early.
        if (this.collectFloatButton == null) {
            return;
        }
        // The collect button is hidden in landscape, matching the check in initCollectFloatButton.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.collectFloatButton.setVisibility(View.GONE);
        } else {
            this.collectFloatButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void webViewLoadUrl(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 9916, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.webViewLoadUrl(str);
        // super.webViewLoadUrl runs first; the null check guards the later calls on the base
        // class's webView.
        if ((webView) == null) {
            return;
        }
        // BoxDownloadParser.getClientInfo is appended to the current user agent string, so every
        // call adds it again to whatever string is already set.
        if ((webView).getSettings() != null) {
            (webView).getSettings().setUserAgentString((webView).getSettings().getUserAgentString().concat(BoxDownloadParser.getClientInfo()));
        }
        // TextUtils.isEmpty is true for both null and "", so either value loads the bundled
        // preview.html asset instead.
        if (!TextUtils.isEmpty(str)) {
            (webView).loadUrl(str);
        } else {
            (webView).loadUrl("file:///android_asset/preview.html");
        }
    }

    @Override
    public void collect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9918, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Collector callback; this activity is passed to CollapseAnimator as its Collector. It
        // closes with no enter animation (0) and the popwindow_fade_out exit animation.
        finish();
        overridePendingTransition(0, R.anim.popwindow_fade_out);
    }

    /**
     * Returns from the thumbnail grid to page reading and leaves exactly one title button visible,
     * the inverse of showThumbnailGrid. This needs thumbnails to be non-null.
     */
    private void hideThumbnailGrid() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9914, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        thumbnails.hideGrid();
        thumbnailsButton.setVisibility(View.VISIBLE);
        fullScreenButton.setVisibility(View.GONE);
    }

    /**
     * Old-data entries are built under the user's download directory, either at the stored
     * past-version path or at pathType/path; for example, pathType "self" and path "a/b.pdf" give
     * <download dir>/self/a/b.pdf. Other entries use TaskRelation's local path, and a null from it
     * shows a toast and returns null.
     */
    private File resolveLocalPdf() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9908, new Class[0], File.class);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        File file;
        if (this.currentFile.isOldData) {
            if (mIsHistoryVersionPreview) {
                file = new File(PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId), PreferenceStore.getInstance().getPastVersionDownloadPosition(this.currentFile.pathType, this.currentFile.version, this.currentFile.path));
            } else {
                file = new File(PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId), this.currentFile.pathType + "/" + this.currentFile.path);
            }
        } else {
            String localPath = TaskRelation.getLocalPath(this.currentFile.path, ContextBase.userId);
            if (localPath == null) {
                ContextBase.getInstance().showToastShort(R.string.error_native_noexist);
                return null;
            }
            file = new File(localPath);
        }
        return file;
    }

    /**
     * The views are found with findViewById after inflation, so this must run before anything
     * reads pdfContainer, pdfGrid or pdfView.
     */
    private void inflatePdfViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9912, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.customViewLayout.setVisibility(View.VISIBLE);
        View.inflate(this, R.layout.layout_preview_pdf_preview, this.customViewLayout);
        this.pdfContainer = (RelativeLayout) findViewById(R.id.pdf_view);
        this.pdfGrid = (GridView) findViewById(R.id.pdf_grid);
        this.pdfView = (PDFView) findViewById(R.id.pdfView);
    }

    /**
     * The collect button goes in first, then the base web view; loadWebPreview calls queryUpgrade
     * after this returns.
     */
    private void initWebPreview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9910, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initCollectFloatButton();
        initWebView();
    }

    /**
     * Replaces the title's right-hand views with the thumbnail and full-screen buttons. These
     * listeners stay in place when loadLocalPdf stops early, and are replaced after a
     * successful load.
     */
    private void initThumbnailButtons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9907, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.titleRightLayout.removeAllViews();
        View.inflate(this, R.layout.layout_preview_title_right_thumbnail, this.titleRightLayout);
        // These lookups search the whole activity, so the first view with each id is the one used.
        this.thumbnailsButton = (ImageView) findViewById(R.id.btn_thumbnails);
        this.fullScreenButton = (ImageView) findViewById(R.id.btn_full_screen);
        this.thumbnailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9928, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Unlike the listener that loadLocalPdf installs later, this one does not check
                // thumbnailsReady before opening the grid.
                PreviewPDFActivity.this.showThumbnailGrid();
            }
        });
        this.fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9929, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                PreviewPDFActivity.this.hideThumbnailGrid();
            }
        });
    }

    private void initCollectFloatButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9911, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Drops whatever the title held before the collect button is added.
        this.titleRightLayout.removeAllViews();
        View.inflate(this, R.layout.layout_preview_title_right_collect_float, this.titleRightLayout);
        this.collectFloatButton = (ImageView) findViewById(R.id.icon_collect_float_view_btn);
        this.collectFloatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9930, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                FloatWindowManager.getInstance();
                // The file is registered together with its preview type and preview way value. A
                // new two-element floatViewPosition array then goes to a CollapseAnimator that
                // receives this activity both as its first argument and as its Collector.
                FloatWindowManager.addFloatEntity(PreviewPDFActivity.this.currentFile, PreviewPDFActivity.this.getPreviewType(), PreviewPDFActivity.this.getPreviewWay().getValue());
                PreviewPDFActivity.this.floatViewPosition = new int[2];
                new CollapseAnimator(PreviewPDFActivity.this, PreviewPDFActivity.this, PreviewPDFActivity.this.floatViewPosition).collect();
            }
        });
        // Hidden in landscape when created; onConfigurationChanged applies the same rule after a
        // rotation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.collectFloatButton.setVisibility(View.GONE);
        } else {
            this.collectFloatButton.setVisibility(View.VISIBLE);
        }
        // Replaces the close handler: when backFloating is set, the file is sent to the float
        // window exactly as the collect button does, and the activity finishes in both cases.
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9931, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (PreviewPDFActivity.this.backFloating) {
                    FloatWindowManager.getInstance();
                    FloatWindowManager.addFloatEntity(PreviewPDFActivity.this.currentFile, PreviewPDFActivity.this.getPreviewType(), PreviewPDFActivity.this.getPreviewWay().getValue());
                    PreviewPDFActivity.this.floatViewPosition = new int[2];
                    new CollapseAnimator(PreviewPDFActivity.this, PreviewPDFActivity.this, PreviewPDFActivity.this.floatViewPosition).collect();
                }
                PreviewPDFActivity.this.finish();
            }
        });
    }

    /**
     * Steps run in a fixed order: views and buttons, then file resolution, thumbnails, pages and
     * listeners. A missing file returns after the buttons already have their first listeners, with
     * thumbnails created but not loaded and thumbnailsReady still false.
     */
    private void loadLocalPdf() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9906, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflatePdfViews();
        initThumbnailButtons();
        // Created before the file check, so the initThumbnailButtons listeners and onDestroy find a
        // non-null instance even when this method returns early.
        this.thumbnails = new PdfThumbnails();
        File pdfFile = resolveLocalPdf();
        if (pdfFile == null || !pdfFile.exists()) {
            ContextBase.getInstance().showToastShort(R.string.error_native_noexist);
            return;
        }
        // A false result from load shows a toast and finishes the activity before the PDFView is
        // touched.
        boolean loaded = this.thumbnails.load(this.pdfGrid, pdfFile, this);
        this.thumbnailsReady = loaded;
        if (!loaded) {
            ContextBase.getInstance().showToastShort(R.string.file_cannot_open);
            finish();
            return;
        }
        // Opens at startPage, renders annotations, adds a DefaultScrollHandle for fast scrolling,
        // and puts no gap between pages.
        PDFView.Configurator configurator = this.pdfView.fromFile(pdfFile);
        configurator.defaultPage(this.startPage.intValue());
        configurator.enableAnnotationRendering(true);
        configurator.scrollHandle(new DefaultScrollHandle(this));
        configurator.spacing(0);
        configurator.load();
        // The container is made visible only once the load has been started.
        this.pdfContainer.setVisibility(View.VISIBLE);
        this.thumbnailsButton.setVisibility(View.VISIBLE);
        // Replaces the listener set in initThumbnailButtons. This one ignores clicks until
        // thumbnailsReady is true.
        this.thumbnailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9925, new Class[]{View.class}, Void.TYPE).isSupported || !PreviewPDFActivity.this.thumbnailsReady) {
                    return;
                }
                PreviewPDFActivity.this.showThumbnailGrid();
            }
        });
        this.fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9926, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                PreviewPDFActivity.this.hideThumbnailGrid();
            }
        });
        // The grid position is used directly as a zero-based page index. Tapping the third
        // thumbnail (position 2) marks it in PdfThumbnails, jumps to page index 2 and goes back to
        // page view.
        this.pdfGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, 9927, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                PreviewPDFActivity.this.thumbnails.selectPage(i);
                PreviewPDFActivity.this.pdfView.jumpTo(i);
                PreviewPDFActivity.this.hideThumbnailGrid();
            }
        });
    }

    private void loadWebPreview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9909, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initWebPreview();
        queryUpgrade();
    }

    /**
     * Opens the thumbnail grid and swaps the title buttons, the inverse of hideThumbnailGrid.
     */
    private void showThumbnailGrid() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9913, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.thumbnails.showGrid();
        this.fullScreenButton.setVisibility(View.VISIBLE);
        this.thumbnailsButton.setVisibility(View.GONE);
    }
}
