/*
 * Hosts a web form in a WebView, loading either a redirect URL passed in the launching intent or a
 * form route built from the server address and session id, after session and language cookies are
 * set for that server. When the page asks for a file, the chrome client keeps the page's callback,
 * asks for camera and then storage permission, and opens an image chooser. onActivityResult hands
 * the picked or captured image back to that callback and clears it. Page script can also call the
 * bridge to open a folder in the main screen or to leave for an auth page.
 */
package com.zalsatec.controller.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.zalsatec.AppContext;
import com.zalsatec.R;
import com.zalsatec.basecontroller.activity.BaseWebViewActivity;
import com.zalsatec.basecontroller.helper.PermissionHelper;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.AppManager;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.sdklibrary.network.SessionStore;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ZOfficeFormActivity extends BaseWebViewActivity {
    /**
     * Pending file-chooser callback from the page. It is set in onShowFileChooser and cleared
     * after each answer, so a chooser result that arrives while it is null only shows a toast.
     */
    private ValueCallback<Uri[]> fileCallback;
    /**
     * Shared by startActivityForResult and onActivityResult to recognise the chooser's result.
     */
    private int fileChooserRequestCode = 1234;
    private String redirectUrl;
    /**
     * Target file for a camera capture, used as the answer when the chooser result carries no data
     * URI.
     */
    private Uri cameraImageUri;

    @Override
    public String getUrl() {
        // A null or empty redirectUrl falls back to the default form route with the session id in
        // the query.
        if (TextUtils.isEmpty(redirectUrl)) {
            return ServerConfig.getInstance().getMasterURIForVersion() + "/zoffice/router/form" + "?sessionId=" + SessionStore.getSessionId();
        } else {
            return redirectUrl;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cookies are set before loadUrl so the first request to the master URI already carries
        // the session and language values.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(ServerConfig.getInstance().getMasterURIForVersion(), SessionHelper.getSessionCookie());
        cookieManager.setCookie(ServerConfig.getInstance().getMasterURIForVersion(), SessionHelper.getLanguageParam());
        cookieManager.acceptCookie();
        titleBar.setTitle(getString(R.string.zoffice_form_title));
        titleBar.setLeftIcon(R.drawable.head_back);
        mWebView.addJavascriptInterface(new JsBridge(), JsBridge.INTERFACE_NAME);
        mWebView.setWebChromeClient(new FileChooserClient());
        // Read before loadUrl so getUrl can pick the redirect over the default route.
        redirectUrl = getIntent().getStringExtra("zoffice_redirect_url");
        mWebView.loadUrl(getUrl());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser's request code is handled here.
        if (requestCode == fileChooserRequestCode) {
            if (null != fileCallback) {
                handleFileChooserResult(resultCode, data);
            } else {
                Toast.makeText(this, R.string.crop_invalid, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Passes the redirect URL to the auth screen, sets the exit-app-when-main-finishes preference
     * to false, and then finishes every activity.
     */
    private void openRedirectPage(String redirectUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("zoffice_redirect_url", redirectUrl);
        Navigator.openPublicAuthWithBundle(this, bundle);
        PreferenceStore.getInstance().setIsExitAppWhenFinishMain(false);
        AppManager.getInstance().finishAllActivities();
    }

    // Offers a gallery picker with the camera as an extra choice; a photo is written to cameraImageUri.
    private void openImageChooser() {
        // The hh pattern gives a 12-hour clock with no AM/PM marker.
        String save_path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        String file_name = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        cameraImageUri = Uri.fromFile(new File(save_path + file_name));
        Intent chooserIntent;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        Intent fileChooseIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        chooserIntent = Intent.createChooser(fileChooseIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{cameraIntent});
        // The result comes back through onActivityResult under fileChooserRequestCode.
        startActivityForResult(chooserIntent, fileChooserRequestCode);
    }

    /**
     * Asks the media scanner to index the camera file. It runs on every OK result, even when a
     * gallery image was picked instead.
     */
    private void scanSavedImage() {
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scannerIntent.setData(cameraImageUri);
        this.sendBroadcast(scannerIntent);
    }

    /**
     * Expects fileCallback to be non-null. An OK result with a data URI returns that URI, which is
     * the gallery case. An OK result with null data or no URI returns cameraImageUri, since the
     * camera writes to EXTRA_OUTPUT. Any other result code passes null, which tells the WebView
     * the choice was cancelled. Clearing the callback afterwards lets the page open the chooser
     * again.
     */
    private void handleFileChooserResult(int resultCode, Intent data) {
        Uri[] results = null;
        if (Activity.RESULT_OK == resultCode) {
            scanSavedImage();
            if (null != data) {
                Uri path = data.getData();
                if (path != null) {
                    results = new Uri[]{path};
                } else {
                    results = new Uri[]{cameraImageUri};
                }
            } else {
                results = new Uri[]{cameraImageUri};
            }
            fileCallback.onReceiveValue(results);
        } else {
            fileCallback.onReceiveValue(results);
        }
        fileCallback = null;
    }

    public class FileChooserClient extends WebChromeClient {
        FileChooserClient() {}

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Stored before the permission requests because the answer arrives later, either from
            // onActivityResult or from a denial callback.
            fileCallback = filePathCallback;
            // The storage request is nested inside the camera grant. A denial at either step
            // answers the page with a cancel, so the WebView is never left waiting.
            PermissionHelper.getInstance().requestPermission(ZOfficeFormActivity.this, R.string.permission_rationale_camera1, Manifest.permission.CAMERA,
                    new PermissionHelper.PermissionResultCallback() {
                        @Override
                        public void onGranted() {
                            PermissionHelper.getInstance().requestPermission(ZOfficeFormActivity.this, R.string.permission_rationale_storage, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    new PermissionHelper.PermissionResultCallback() {
                                        @Override
                                        public void onGranted() {
                                            openImageChooser();
                                        }

                                        @Override
                                        public void onResult(boolean isNeverAsk) {
                                            handleFileChooserResult(Activity.RESULT_CANCELED, null);
                                        }
                                    });
                        }

                        @Override
                        public void onResult(boolean isNeverAsk) {
                            handleFileChooserResult(Activity.RESULT_CANCELED, null);
                        }
                    });
            // Returning true means this client will answer through filePathCallback.
            return true;
        }
    }

    public class JsBridge {
        public static final String INTERFACE_NAME = "BoxMessage";

        private JsBridge() {}

        @JavascriptInterface
        public void deliveryGotoFolder(String data) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String pathType = jsonObject.optString("path_type");
                String path = jsonObject.optString("path");
                Intent intent = new Intent(ZOfficeFormActivity.this, MainActivity.class);
                FileEntity entity = new FileEntity();
                entity.pathType = pathType;
                entity.path = path;
                intent.putExtra("location_folder", entity);
                startActivity(intent);
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void deliveryGotoAuth(String data) {
            // If the session-out flag is set, the app logs out, restarts at AppStart and ignores
            // redirect_url. Otherwise it goes to the auth page through openRedirectPage.
            try {
                JSONObject jsonObject = new JSONObject(data);
                String redirectUrl = jsonObject.optString("redirect_url");
                if (ContextBase.mIsSessionOut) {
                    AppContext.getInstance().sessionOutLogout();
                    startActivity(new Intent(ZOfficeFormActivity.this, AppStart.class));
                    finish();
                } else {
                    openRedirectPage(redirectUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
