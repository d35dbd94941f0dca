/*
 * Receives files shared into the app, or passed in as paths, and lets the user pick a storage
 * space to upload them into. onCreate collects local files into the paired lists selectedPaths and
 * selectedFiles. They come from an extra, from SEND/VIEW intents once storage permission is
 * granted, or from SEND_MULTIPLE streams, and files inside the app's own data directory are
 * skipped. It then shows one entry per space, and a tap calls toChoseUploadPosition, which opens a
 * folder selector or a file browser depending on shareMode. onActivityResult either passes the
 * chosen destination to the upload helper or forwards the browser's result to the caller.
 */
package com.zalsatec.uploadmodule.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.PermissionHelper;
import com.zalsatec.baselibrary.AppConstants;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.GroupEntity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.UriFileUtil;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.uploadmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

public class ReceiveShareFileSpaceActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Preference source for space names, the user's role, cooperation mode and the personal-space
     * switch.
     */
    private PreferenceStore spaceManager;
    /**
     * True when the launcher passed paths directly under box.intent.share.to.box.paths.
     */
    private boolean shareToBox;
    /**
     * REQUEST_IMAGE_SELECT, the default, or REQUEST_IMAGE_PREVIEW. It decides whether share
     * intents are parsed and where toChoseUploadPosition navigates; any other value navigates
     * nowhere.
     */
    private int shareMode;

    /**
     * Hides the personal file, personal share and received share entries and leaves the company
     * disk and group entries as they are; onCreate uses it for admins and when personal space is
     * disabled.
     */
    public void dissmissFileSpace() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8383, new Class[0], Void.TYPE).isSupported) {
            this.personalFileLayout.setVisibility(View.GONE);
            this.personalShareLayout.setVisibility(View.GONE);
            this.receivedShareLayout.setVisibility(View.GONE);
        }
    }

    private View diskLayout = null;

    private View personalFileLayout = null;

    private View personalShareLayout = null;

    private View receivedShareLayout = null;

    private LinearLayout groupFileLayout;

    private ImageView backButton = null;

    private TextView titleText = null;

    private TextView companySpaceText;

    private TextView selfSpaceText;

    private TextView groupSpaceText;

    /**
     * Kept in step with selectedPaths: each accepted file adds its File here and its path there,
     * in the same order.
     */
    private ArrayList<File> selectedFiles = new ArrayList<>();

    private ArrayList<String> selectedPaths = new ArrayList<>();

    private Pattern contentUriPattern = Pattern.compile("^content://.+");

    /**
     * Compares canonical paths, which resolve symlinks and .. segments, against the app's data
     * directory. With a data directory of /data/data/app, the path /data/data/app/files/a gives
     * true but /data/data/appx/a gives false, because the prefix must be followed by a separator.
     * If either path can't be resolved, the file counts as inside and callers skip it.
     */
    static boolean isInAppDataDir(Context context, File file) {
        try {
            String dataDir = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    // content:// URIs are resolved through the "_data" column; other URIs use their own path
    public String getRealPathFromURI(Uri uri) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 8387, new Class[]{Uri.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String path = uri.getPath();
        if (this.contentUriPattern.matcher(uri.toString()).matches()) {
            // Only the first row is read, and with no rows the path from uri.getPath() is kept. A
            // missing _data column makes getColumnIndexOrThrow throw, and the caller in onCreate
            // catches that and falls back to the URI path.
            Cursor cursor = getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Request 0 with result code 0 carries the chosen destination as a FileEntity. The absolute
     * paths of selectedFiles are then passed to the inherited mFileOperationHelper.upload, and the
     * screen closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 8386, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, intent);
            if (requestCode == 0 && resultCode == 0) {
                FileEntity destination = (FileEntity) intent.getSerializableExtra("com.zalsatec.intent.extra.SHARE_TYPE_DESTINATION");
                if (destination != null) {
                    ArrayList localPaths = new ArrayList();
                    Iterator<File> iterator = this.selectedFiles.iterator();
                    while (iterator.hasNext()) {
                        localPaths.add(iterator.next().getAbsolutePath());
                    }
                    this.mFileOperationHelper.upload(destination, localPaths, 0);
                    finish();
                }
            } else if (requestCode == 2 && resultCode == RESULT_OK && intent != null) {
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Each space entry maps to the path-type string that toChoseUploadPosition passes on: ent for
     * the company disk, then self, share_out, share_in and the group type; the back arrow just
     * closes.
     */
    @Override
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8384, new Class[]{View.class}, Void.TYPE).isSupported) {
            int id = view.getId();
            if (id == R.id.chose_disk) {
                toChoseUploadPosition("ent");
            } else if (id == R.id.chose_personalfile) {
                toChoseUploadPosition("self");
            } else if (id == R.id.chose_personalshare) {
                toChoseUploadPosition("share_out");
            } else if (id == R.id.chose_receivedshare) {
                toChoseUploadPosition("share_in");
            } else if (id == R.id.chose_groupfile) {
                toChoseUploadPosition(GroupEntity.PATH_TYPE_GROUP);
            } else if (id == R.id.back) {
                finish();
            }
        }
    }

    /**
     * File collection runs first, then the login check, then the view setup.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 8382, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            setContentView(R.layout.chose_file_type);
            this.spaceManager = PreferenceStore.getInstance();
            Intent intent = getIntent();
            this.shareToBox = getIntent().getBooleanExtra("box.intent.share.to.box", false);
            if (this.shareToBox) {
                // A missing extra becomes an empty list, so later additions and the navigation
                // bundles always have a list to use.
                this.selectedPaths = getIntent().getStringArrayListExtra("box.intent.share.to.box.paths");
                if (this.selectedPaths == null) {
                    this.selectedPaths = new ArrayList<>();
                }
                Iterator<String> iterator = this.selectedPaths.iterator();
                while (iterator.hasNext()) {
                    this.selectedFiles.add(new File(iterator.next()));
                }
            }
            // Defaults to REQUEST_IMAGE_SELECT; in REQUEST_IMAGE_PREVIEW mode share intents are
            // not parsed at all.
            this.shareMode = intent.getIntExtra(AppConstants.KEY_FILE_TYPE_TO_SELECT, AppConstants.REQUEST_IMAGE_SELECT);
            String action = intent.getAction();
            String type = intent.getType();
            if (this.shareMode != AppConstants.REQUEST_IMAGE_PREVIEW) {
                // Single-file shares: SEND carries the URI in EXTRA_STREAM and VIEW in the intent
                // data, and a null MIME type skips both.
                if (("android.intent.action.SEND".equals(action) || "android.intent.action.VIEW".equals(action)) && type != null) {
                    Uri uri = null;
                    if ("android.intent.action.SEND".equals(action)) {
                        uri = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
                    } else if ("android.intent.action.VIEW".equals(action)) {
                        uri = intent.getData();
                    }
                    if (uri != null) {
                        final Uri sharedUri = uri;
                        // The file is resolved only inside the grant callback, so it is added only
                        // if permission is granted and may arrive after onCreate has returned.
                        PermissionHelper.getInstance().requestPermission(this, R.string.permission_prompt_message_storage, "android.permission.WRITE_EXTERNAL_STORAGE", new PermissionHelper.PermissionGrantCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // com.zalsatec.basecontroller.helper.PermissionHelper.PermissionGrantCallback
                            public void onGranted() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8388, new Class[0], Void.TYPE).isSupported) {
                                    File sharedFile = UriFileUtil.getFileFromUri(sharedUri, ReceiveShareFileSpaceActivity.this);
                                    if (sharedFile != null) {
                                        String absolutePath = sharedFile.getAbsolutePath();
                                        // a file uri names its file itself and must not name one of the
                                        // app's own; UriFileUtil copies other uris into the app's cache
                                        boolean namedFile = sharedUri.getScheme() == null || "file".equals(sharedUri.getScheme());
                                        // The file must exist, and a file-scheme or scheme-less
                                        // URI must also resolve outside the data directory;
                                        // otherwise neither list changes.
                                        if (sharedFile.exists() && !(namedFile && isInAppDataDir(ReceiveShareFileSpaceActivity.this, sharedFile))) {
                                            ReceiveShareFileSpaceActivity.this.selectedPaths.add(absolutePath);
                                            ReceiveShareFileSpaceActivity.this.selectedFiles.add(sharedFile);
                                        }
                                    }
                                }
                            }
                        });
                    }
                } else if ("android.intent.action.SEND_MULTIPLE".equals(action) && type != null) {
                    // Each stream URI is resolved through getRealPathFromURI, and any exception
                    // there falls back to the URI's own path.
                    Iterator streams = intent.getParcelableArrayListExtra("android.intent.extra.STREAM").iterator();
                    while (streams.hasNext()) {
                        Uri streamUri = (Uri) streams.next();
                        if (streamUri != null) {
                            String realPathFromURI;
                            if ("android.intent.action.SEND_MULTIPLE".equals(action)) {
                                try {
                                    realPathFromURI = getRealPathFromURI(streamUri);
                                } catch (Exception e) {
                                    realPathFromURI = streamUri.getPath();
                                }
                            } else if ("android.intent.action.VIEW".equals(action)) {
                                realPathFromURI = streamUri.getPath();
                            } else {
                                realPathFromURI = "";
                            }
                            // Null paths are skipped, and files inside the app's data directory
                            // are skipped before any existence check.
                            if (realPathFromURI == null) {
                                continue;
                            }
                            File file = new File(realPathFromURI);
                            if (isInAppDataDir(ReceiveShareFileSpaceActivity.this, file)) {
                                continue;
                            }
                            if (file.exists()) {
                                this.selectedPaths.add(realPathFromURI);
                                this.selectedFiles.add(file);
                            } else {
                                // If the path doesn't exist as given, the part from the external
                                // storage root onward is tried. With a root of
                                // /storage/emulated/0, /proxy/storage/emulated/0/DCIM/a.jpg has
                                // the root at index 6 and becomes /storage/emulated/0/DCIM/a.jpg,
                                // which is kept only if it exists and lies outside the data
                                // directory.
                                int storageIndex = realPathFromURI.indexOf(Environment.getExternalStorageDirectory().getPath());
                                if (storageIndex > -1) {
                                    String storagePath = realPathFromURI.substring(storageIndex);
                                    File storageFile = new File(storagePath);
                                    if (storageFile.exists() && !isInAppDataDir(ReceiveShareFileSpaceActivity.this, storageFile)) {
                                        this.selectedPaths.add(storagePath);
                                        this.selectedFiles.add(storageFile);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // When the user is not logged in, the collected paths go to the share-to-box flow and
            // this screen is finished.
            if (!com.zalsatec.baselibrary.ContextBase.isLogin) {
                Navigator.openShareToBox(this, true, this.selectedPaths);
                finish();
            }
            // The company disk and received share entries are made visible here; the group entry
            // only appears in cooperation mode.
            this.diskLayout = findViewById(R.id.chose_disk);
            this.diskLayout.setVisibility(View.VISIBLE);
            this.companySpaceText = (TextView) findViewById(R.id.tv_chose_disk);
            this.companySpaceText.setText(PreferenceStore.getInstance().getCompanySpaceName());
            this.personalFileLayout = findViewById(R.id.chose_personalfile);
            this.selfSpaceText = (TextView) findViewById(R.id.tv_chose_personalfile);
            this.selfSpaceText.setText(PreferenceStore.getInstance().getSelfSpaceName());
            this.groupSpaceText = (TextView) findViewById(R.id.tv_chose_groupfile);
            this.groupSpaceText.setText(this.spaceManager.getGroupSpaceName());
            this.personalShareLayout = findViewById(R.id.chose_personalshare);
            this.receivedShareLayout = findViewById(R.id.chose_receivedshare);
            this.groupFileLayout = (LinearLayout) findViewById(R.id.chose_groupfile);
            this.receivedShareLayout.setVisibility(View.VISIBLE);
            this.backButton = (ImageView) findViewById(R.id.back);
            this.titleText = (TextView) findViewById(R.id.activity_title);
            if (this.spaceManager.isCooperation()) {
                this.groupFileLayout.setVisibility(View.VISIBLE);
            }
            // Admins and accounts with personal space disabled lose the personal and share entries
            // through dissmissFileSpace.
            if ("admin".equals(this.spaceManager.getUserRole())) {
                dissmissFileSpace();
            }
            if (this.spaceManager.getDisablePersonalSpaceState()) {
                dissmissFileSpace();
            }
            this.diskLayout.setOnClickListener(this);
            this.personalFileLayout.setOnClickListener(this);
            this.personalShareLayout.setOnClickListener(this);
            this.receivedShareLayout.setOnClickListener(this);
            this.groupFileLayout.setOnClickListener(this);
            this.backButton.setOnClickListener(this);
            this.titleText.setText(R.string.chose_upload_position);
        }
    }

    /**
     * In select mode the path type and selectedPaths go to the folder selector under request code
     * 100, and this screen closes straight away. In preview mode a file browser opens at the root
     * "/" of the chosen space under request code 2, and onActivityResult forwards its result.
     */
    public void toChoseUploadPosition(String pathType) {
        if (!PatchProxy.proxy(new Object[]{pathType}, this, changeQuickRedirect, false, 8385, new Class[]{String.class}, Void.TYPE).isSupported) {
            int mode = this.shareMode;
            if (mode == AppConstants.REQUEST_IMAGE_SELECT) {
                Bundle bundle = new Bundle();
                bundle.putString("com.zalsatec.intent.extra.PATH_TYPE", pathType);
                bundle.putSerializable("box.intent.share.to.box.paths", this.selectedPaths);
                Navigator.openFolderSelect(this, bundle, 100);
                finish();
            } else if (mode == AppConstants.REQUEST_IMAGE_PREVIEW) {
                FileEntity fileEntity = new FileEntity();
                fileEntity.path = "/";
                fileEntity.pathType = pathType;
                Bundle browserBundle = new Bundle();
                browserBundle.putSerializable("OpenFolder", fileEntity);
                browserBundle.putInt(AppConstants.KEY_FILE_TYPE_TO_SELECT, AppConstants.REQUEST_IMAGE_PREVIEW);
                Navigator.openFileBrowser(this, browserBundle, 2);
            }
        }
    }
}
