/*
 * Shows a one-page help pager whose page offers two buttons: scan a code, or set the server up by
 * hand. Scanning goes through showErweimaDialog, whose button listener requests the camera and
 * then starts the scanner with SCAN_CODE. The result returns to onActivityResult, which reads a
 * JSON object from the scanned text, stores its host in ServerConfig and loads the login
 * configuration. Most outcomes are reported through showErweimaDialog. The flags passed to it
 * decide whether pressing the dialog button opens the scanner, opens Auth_PublicActivity or does
 * nothing, and whether this activity then finishes.
 */
package com.zalsatec.authmodule.controller.privateauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huawei.hms.ml.scan.HmsScan;
import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.controller.authReconfig.PrivateEndSettingActivity;
import com.zalsatec.authmodule.controller.publicauth.Auth_PublicActivity;
import com.zalsatec.authmodule.login.LoginPresenter;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONException;
import org.json.JSONObject;

import app.login.LoginTypeManager;

public class ErweimaActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ViewPager viewPager;
    /**
     * Sized from helpImageIds, which is static and so already initialized when this instance field
     * is set; with one image the pager has one page.
     */
    private View[] pageViews = new View[helpImageIds.length];
    private static final int[] helpImageIds = {
            R.drawable.help_phone_4
    };

    public static final int SCAN_CODE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 733, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_help);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Each page inflates layout_erweima and shows the matching help image. Only the last page
        // wires the scan and manual buttons, so with the single image here page 0 gets both.
        for (int i = 0; i < pageViews.length; i++) {
            View view = View.inflate(this, R.layout.layout_erweima, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            imageView.setImageResource(helpImageIds[i]);
            if (i == pageViews.length - 1) {
                Button scan = (Button) view.findViewById(R.id.scan_erweima);
                scan.setOnClickListener(this);
                Button operate = (Button) view.findViewById(R.id.manual_operation);
                operate.setOnClickListener(this);
            }
            pageViews[i] = view;
        }
        // The adapter serves the prebuilt views in pageViews rather than inflating per position,
        // so instantiateItem and destroyItem add and remove the same View objects.
        viewPager.setAdapter(new PagerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getCount() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 737, new Class[0], Integer.TYPE);
                // A supported PatchProxy result supplies the count; otherwise it is the number of
                // prebuilt pages.
                return proxy.isSupported ? ((Integer) proxy.result).intValue() : pageViews.length;
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Holds because instantiateItem returns the page View itself as its key.
                return arg0 == arg1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 739, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
                if (proxy.isSupported) {
                    return proxy.result;
                }
                View view = pageViews[position];
                container.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 738, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Removes by index from pageViews, matching the view that instantiateItem added
                // for that position.
                container.removeView(pageViews[position]);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 734, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        // Scan shows the info dialog with needCamera true, finishAfter false and this class as
        // target, so pressing its button requests the camera and then starts the scanner, leaving
        // this activity open to receive the result.
        if (id == R.id.scan_erweima) {
            showErweimaDialog(getString(R.string.erweima_information), true, false, ErweimaActivity.class);
        } else if (id == R.id.manual_operation) {
            // Manual setup opens one of two settings screens, chosen by ServerConfig.isAuthCustom,
            // then finishes this activity.
            Class clazz = ServerConfig.getInstance().isAuthCustom() ? PrivateEndSettingActivity.class : PrivateServerSettingsActivity.class;
            Intent intent = new Intent(ErweimaActivity.this, clazz);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 735, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (requestCode == SCAN_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Stays at this value when data or its SCAN_RESULT extra is missing, because the
                // exception is caught and ignored; text that is not a JSON object then ends in the
                // JSONException branch below.
                String scanResult = "";
                try {
                    HmsScan scan = data.getParcelableExtra("SCAN_RESULT");
                    scanResult = scan.getOriginalValue();
                } catch (Exception e) {
                }
                Logger.debug("SCANNER", "scan result22: " + scanResult);


                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(scanResult);
                    // getString throws JSONException when the key is absent, which also ends in
                    // the error dialog; a host that is present but empty is caught just below.
                    final String host = jsonObject.getString("host");
                    if (StringUtils.isEmpty(host)) {
                        showErweimaDialog(getString(R.string.erweima_error), false, false, null);
                        return;
                    }
                    // Stored before either branch, so both the custom config fetch and the default
                    // login type load run after ServerConfig holds the scanned host.
                    ServerConfig.getInstance().setMasterURI(host);
                    if (ServerConfig.getInstance().isAuthCustom()) {
                        // The progress shown here is dismissed only in onSuccess or onError below.
                        showProgress();
                        LoginTypeManager.getInstance().fetchLoginConfig(new LoginTypeManager.LoginConfigCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSuccess() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 740, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                dismissProgress();
                                // needCamera and finishAfter are true with Auth_PublicActivity as
                                // target: once camera permission is granted, pressing the button
                                // opens Auth_PublicActivity and finishes this activity.
                                showErweimaDialog(getString(R.string.erweima_success), true, true,
                                        Auth_PublicActivity.class);
                            }

                            @Override
                            public void onError(String msg) {
                                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 741, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                dismissProgress();
                                // Failure only shows a toast, and only for a non-empty message; no
                                // dialog appears and the user stays on the help page.
                                if (!TextUtils.isEmpty(msg)) {
                                    ContextBase.getInstance().showToastShort(msg);
                                }
                            }
                        });
                    } else {
                        (new LoginPresenter()).loadDefaultLoginType();
                        // Same success dialog as the custom path, shown right after the default
                        // login type is loaded.
                        showErweimaDialog(getString(R.string.erweima_success), true, true, Auth_PublicActivity.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErweimaDialog(getString(R.string.erweima_error), false, false, null);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // needCamera is false, so the dialog button triggers nothing; result codes other
                // than OK and CANCELED are ignored entirely.
                showErweimaDialog(getString(R.string.erweima_noinformation), false, false, null);
            }
        }
    }

    /**
     * Builds the info dialog. needCamera, finishAfter and targetClass are not used here but are
     * carried by the CameraPermissionClickListener on the positive button, which acts on them only
     * when needCamera is true. targetClass is null for the error dialogs.
     */
    public void showErweimaDialog(String errorMessage, boolean needCamera, boolean finishAfter, Class<?> targetClass) {
        if (PatchProxy.proxy(new Object[]{errorMessage, new Byte(needCamera ? (byte) 1 : (byte) 0), new Byte(finishAfter ? (byte) 1 : (byte) 0), targetClass}, this, changeQuickRedirect, false, 736, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, Class.class}, Void.TYPE).isSupported) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.info);
        builder.setMessage(errorMessage);
        builder.setPositiveButton(R.string.dialog_known, new CameraPermissionClickListener(ErweimaActivity.this, needCamera, targetClass, finishAfter));
        builder.create().show();
    }
}
