package com.zalreren.previewmudule.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.trans.TaskRelation;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.PreferenceStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * The note editor: a web view showing the note (an HTML page) with its body editable. The
 * formatting calls run the page's editing commands; the page tells the editor each change of its
 * text (the body's HTML, kept for saving) and the formatting at the cursor (state names such as
 * "BOLD" or "JUSTIFYLEFT"). Pictures are img elements with an id "IMAGE_n" and their file's
 * parameters in data-params.
 */
public class NoteEditor extends WebView {
    private static final String TAG = "NoteEditor";
    private static final String[] STATES = {"bold", "insertOrderedList", "insertUnorderedList", "justifyLeft", "justifyCenter", "justifyRight"};

    /** Hears the note's text change (its HTML). */
    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    /** Hears each formatting state in force at the cursor. */
    public interface OnStateChangeListener {
        void onStateChange(String state);
    }

    private String url;
    private String placeholder = "";
    private boolean editable = true;
    private PopupWindow popupWindow;
    private OnTextChangeListener textChangeListener;
    private OnStateChangeListener stateChangeListener;
    private String content;
    private int nextImageSuffix;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public NoteEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(true);
        addJavascriptInterface(new Bridge(), "noteEditor");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                setUpPage();
            }
        });
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void load() {
        loadUrl(url);
    }

    /** Redraws the editor (after a picture went in). */
    public void refresh() {
        invalidate();
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    /** The formatting popup the screen shows over the editor; a touch on the text closes it. */
    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        exec("document.body.contentEditable = " + editable + ";");
    }

    public int getNextImageSuffix() {
        return nextImageSuffix;
    }

    public void setNextImageSuffix(int nextImageSuffix) {
        this.nextImageSuffix = nextImageSuffix;
    }

    public void toggleBold() {
        command("bold", null);
    }

    /** HTML font size 1 (smallest) to 7. */
    public void setFontSize(int size) {
        command("fontSize", String.valueOf(size));
    }

    public void setTextColor(int color) {
        command("foreColor", String.format(Locale.US, "#%06X", color & 0xFFFFFF));
    }

    public void setNumberFormat() {
        command("insertOrderedList", null);
    }

    public void setPointFormat() {
        command("insertUnorderedList", null);
    }

    public void alignLeft() {
        command("justifyLeft", null);
    }

    public void alignCenter() {
        command("justifyCenter", null);
    }

    public void alignRight() {
        command("justifyRight", null);
    }

    /** Inserts a picture at the cursor: id, its address, its file's parameters. */
    public void insertImage(String id, String src, String params) {
        insertImageWithAlt(id, src, params, "");
    }

    public void insertImageWithAlt(String id, String src, String params, String alt) {
        String img = "<img id=\"" + escape(id) + "\" src=\"" + escape(src) + "\" data-params=\"" + escape(params)
                + "\" alt=\"" + escape(alt) + "\" style=\"max-width:100%\">";
        exec("var old = document.getElementById(" + quote(id) + "); if (old) old.parentNode.removeChild(old);"
                + "document.body.focus(); document.execCommand('insertHTML', false, " + quote(img) + ");"
                + "noteEditor.onInput(document.body.innerHTML);");
    }

    public void removeImage(String id) {
        exec("var img = document.getElementById(" + quote(id) + "); if (img) img.parentNode.removeChild(img);"
                + "noteEditor.onInput(document.body.innerHTML);");
    }

    /**
     * Writes the note as edited into the file's copy on the device (where its download put it),
     * with the suffix of the next picture.
     */
    public void saveContent(FileEntity file, int imageSuffix) {
        if (content == null) {
            return;
        }
        String localPath = TaskRelation.getLocalPath(file.path, ContextBase.userId);
        if (localPath == null) {
            localPath = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId) + "/" + file.pathType + file.path;
        }
        String html = "<html><head><meta charset=\"utf-8\"><meta name=\"next-image-suffix\" content=\"" + imageSuffix
                + "\"></head><body>" + content + "</body></html>";
        try (FileOutputStream out = new FileOutputStream(new File(localPath))) {
            out.write(html.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.error(TAG, "cannot save " + localPath, e);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        return super.onTouchEvent(event);
    }

    /** Makes the loaded note editable and has it report its text and formatting states. */
    private void setUpPage() {
        StringBuilder states = new StringBuilder();
        for (String state : STATES) {
            states.append("if (document.queryCommandState('").append(state).append("')) noteEditor.onState('")
                    .append(state.toUpperCase(Locale.US)).append("');");
        }
        exec("document.body.contentEditable = " + editable + ";"
                + "document.body.setAttribute('data-placeholder', " + quote(placeholder) + ");"
                + "var meta = document.querySelector('meta[name=\"next-image-suffix\"]');"
                + "noteEditor.onLoaded(meta ? parseInt(meta.content) : document.images.length, document.body.innerHTML);"
                + "document.body.addEventListener('input', function() { noteEditor.onInput(document.body.innerHTML); });"
                + "var report = function() {" + states + "};"
                + "document.addEventListener('selectionchange', report); document.body.addEventListener('focus', report);");
    }

    private void command(String name, String value) {
        exec("document.execCommand('" + name + "', false, " + (value == null ? "null" : quote(value)) + ");"
                + "noteEditor.onInput(document.body.innerHTML);");
    }

    private void exec(String script) {
        evaluateJavascript("(function() {" + script + "})();", null);
    }

    private static String quote(String text) {
        return "'" + (text == null ? "" : text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n")) + "'";
    }

    private static String escape(String text) {
        return TextUtils.htmlEncode(text == null ? "" : text);
    }

    /** The page's side: called on the web view's own thread, handed to the main thread. */
    private class Bridge {
        @JavascriptInterface
        public void onLoaded(final int imageSuffix, final String html) {
            post(new Runnable() {
                @Override
                public void run() {
                    nextImageSuffix = imageSuffix;
                    content = html;
                }
            });
        }

        @JavascriptInterface
        public void onInput(final String html) {
            post(new Runnable() {
                @Override
                public void run() {
                    content = html;
                    if (textChangeListener != null) {
                        textChangeListener.onTextChange(html);
                    }
                }
            });
        }

        @JavascriptInterface
        public void onState(final String state) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (stateChangeListener != null) {
                        stateChangeListener.onStateChange(state);
                    }
                }
            });
        }
    }
}
