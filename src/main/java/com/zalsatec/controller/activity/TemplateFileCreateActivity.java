/*
 * Creates a new file from a template inside a given folder. onCreate takes the template id and the
 * target FileEntity from the intent extras, builds the title bar and sets up a WebView. The
 * WebView's client can push a message into the loaded page and asks the user how to handle SSL
 * errors. The create button opens a name dialog, and a name that passes NameValidator goes to
 * createFile, which sends a CreateFileRequest through NetworkEngine. On 200, MainActivity opens at
 * the target folder; on 409, the name dialog reappears with the server message; any other code
 * closes the screen.
 */
package com.zalsatec.controller.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valdenex.filez.R;
import com.zalsatec.basecontroller.activity.BaseKickActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.NameValidator;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.professionnetwork.request.file.CreateFileRequest;
import com.zalsatec.professionnetwork.engine.NetworkEngine;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class TemplateFileCreateActivity extends BaseKickActivity implements View.OnClickListener {
    /**
     * Passed to each PatchProxy.proxy guard in this class; a supported result makes the guarded
     * method return before its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private WebView webView;
    /**
     * Read once from the "file_template_id" extra and sent unchanged with the create request.
     */
    private String templateId;

    /**
     * When non-empty, this is passed to the page's JavaScript message function after each finished
     * page load.
     */
    private String pendingMessage;
    /**
     * Target folder from the "folderInfo" extra. createFile reads its neid and path for the
     * request, and its pathType and path for the folder MainActivity opens on success, so it must
     * be non-null by then.
     */
    private FileEntity folderInfo;
    /**
     * Shared PreferenceStore instance, used here only for the region id sent with the request.
     */
    private PreferenceStore regionManager = PreferenceStore.getInstance();
    private ImageView backButton;
    private TextView cancelButton;
    private Button createButton;

    private void showCreateFileDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3382, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog reuses the create-folder layout, and only its folder_name field is read, as
        // the new file name.
        View dialogView = View.inflate(this, R.layout.valdenex_disk_create_folder_dialog, null);
        final EditText folderNameEdit = (EditText) dialogView.findViewById(R.id.folder_name);
        // Select-all on focus makes typing replace whatever text the field already holds.
        folderNameEdit.setSelectAllOnFocus(true);
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.new_file_name).setView(dialogView);
        Dialog dialog = builder
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3396, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3395, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The name is trimmed before validation. dismiss is called only when
                        // checkName accepts it, and createFile builds the path from this trimmed
                        // value.
                        String name = folderNameEdit.getText().toString().trim();
                        if (NameValidator.checkName(TemplateFileCreateActivity.this, name)) {
                            createFile(name);
                            dialog.dismiss();
                        }
                    }
                }).create();
        // Keeps the soft keyboard shown when the dialog opens, so the name can be typed at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.setOwnerActivity(this);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3381, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Back and cancel both finish without creating anything, and any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_create:
                showCreateFileDialog();
                break;
            case R.id.back:
            case R.id.cancel:
                finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3380, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_create_template_file);

        // Both extras are read before the views are set up. getExtras() is dereferenced directly,
        // so the starting intent has to carry extras.
        templateId = getIntent().getExtras().getString("file_template_id");
        folderInfo = (FileEntity) getIntent().getExtras().getSerializable("folderInfo");
        // initViews must run first because it assigns webView, which initWebView then configures.
        initViews();
        initWebView();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3388, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = findViewById(R.id.back);
        cancelButton = (TextView) findViewById(R.id.cancel);
        // The cancel text is made visible here, giving this screen both a back image and a cancel
        // action, and either one closes it.
        cancelButton.setVisibility(View.VISIBLE);

        ((TextView) findViewById(R.id.activity_title)).setText(R.string.select_template_file_create);
        this.webView = (WebView) findViewById(R.id.web_view);
        createButton = (Button) findViewById(R.id.btn_create);

        backButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        createButton.setOnClickListener(this);
    }

    private void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3389, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WebSettings setting = webView.getSettings();
        setting.setSavePassword(false); // 不保存密码
        // JavaScript has to be on for the javascript: URL that onPageFinished loads to call the
        // page's message function.
        setting.setJavaScriptEnabled(true);
        setting.setLoadWithOverviewMode(true);  // 自适应屏幕
        setting.setSupportZoom(true); // 支持缩放
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);
        webView.requestFocus();
        setting.setUseWideViewPort(true);  // 适应分辨率
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new TemplateWebViewClient());
    }

    /**
     * Client for the template page. After every finished load it forwards pendingMessage, and on
     * an SSL error it leaves the choice to the user.
     */
    class TemplateWebViewClient extends WebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPageFinished(WebView view, String url) {
            if (PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 3408, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onPageFinished(view, url);
            if (!TextUtils.isEmpty(pendingMessage)) {
                // The message is placed between single quotes in the script text; for example,
                // "done" gives javascript:message('done').
                webView.loadUrl("javascript:message('" + pendingMessage + "')");
            }
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            if (PatchProxy.proxy(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 3407, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
                return;
            }
            // The load waits on handler: the continue button calls proceed() and the cancel button
            // calls cancel().
            final AlertDialog.Builder builder = new AlertDialog.Builder(TemplateFileCreateActivity.this);
            builder.setMessage(R.string.string_ssl_error);
            builder.setPositiveButton(R.string.contnue,
                    new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3409, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            handler.proceed();
                        }
                    });
            builder.setNegativeButton(R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3410, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            handler.cancel();
                        }
                    });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    private void createFile(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 3383, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The region id is turned into a string by concatenation, as the request takes the folder
        // id and the region as strings.
        String regionId = regionManager.getRegionID() + "";
        // The full path is the folder path plus "/" plus the name; for example, folder path
        // "/docs" and name "plan" give "/docs/plan".
        CreateFileRequest createFileRequest = new CreateFileRequest(ContextBase.accountId, ContextBase.userId, templateId, folderInfo.neid + "", folderInfo.path + "/" + name, regionId, new CreateFileRequest.CreateFileCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int code, JSONObject data) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), data}, this, changeQuickRedirect, false, 3397, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On success, MainActivity opens with a new FileEntity that holds only the
                // folder's pathType and path under "location_folder", and this screen closes. The
                // toast is shown after finish is called.
                if (code == 200) {
                    Intent intent = new Intent(TemplateFileCreateActivity.this, MainActivity.class);
                    FileEntity fileEntity = new FileEntity();
                    fileEntity.pathType = folderInfo.pathType;
                    fileEntity.path = folderInfo.path;
                    intent.putExtra("location_folder", fileEntity);
                    startActivity(intent);
                    finish();
                    Toast.makeText(TemplateFileCreateActivity.this, getString(R.string.create_template_file_success), Toast.LENGTH_SHORT).show();
                } else if (code == 409) {
                    showCreateFileDialog();
                    String message = data.optString("message");
                    Toast.makeText(TemplateFileCreateActivity.this, message, Toast.LENGTH_SHORT).show();
                } else {
                    // The server not reached gives no body, and so no message.
                    if (data != null) {
                        String message = data.optString("message");
                        Toast.makeText(TemplateFileCreateActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    // Any other code closes the screen, whether or not a message was shown.
                    finish();
                }
            }
        });
        NetworkEngine.execute(createFileRequest);
    }
}
