/*
 * Collects files shared into the app, either from another app's ACTION_SEND, ACTION_VIEW or
 * ACTION_SEND_MULTIPLE intent or from a path list in the intent extras, and lets the user pick a
 * storage space to upload them to. onCreate resolves each incoming Uri to a local File and keeps
 * only files that exist and lie outside the app's own data directory, adding each one to both
 * sharedFiles and sharedFilePaths. Tapping a space row calls toChoseUploadPosition. In select mode
 * that opens a folder picker with the paths. In preview mode it opens a file browser, whose result
 * onActivityResult hands back to this activity's caller. Admin users, and users whose personal
 * space is disabled, only see the company and received-share rows.
 */
package com.zalreren.previewmudule.controller.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.PermissionHelper;
import com.zalsatec.baselibrary.AppConstants;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.UriFileUtil;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalreren.previewmudule.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 选择上传的文件夹位置
 */
public class ReceiveShareFileSpaceActivity extends BaseActivity implements OnClickListener {

    /**
     * Row for the "ent" space; onCreate makes it visible and dissmissFileSpace never hides it.
     */
    private View chooseDiskView = null;

    private View chooseSelfFileView = null;

    private View chooseShareOutView = null;

    /**
     * Row for the "share_in" space; onCreate makes it visible, but dissmissFileSpace can hide it
     * again.
     */
    private View chooseShareInView = null;

    private ImageView backView = null;

    private TextView titleView = null;
    private TextView selfSpaceNameView;
    private TextView companySpaceNameView;
    private PreferenceStore userConfig;

    /**
     * When true, onCreate takes the initial file list from the "box.intent.share.to.box.paths"
     * extra.
     */
    private boolean shareToBox;

    /**
     * Read from KEY_FILE_TYPE_TO_SELECT and defaulting to REQUEST_IMAGE_SELECT. It decides whether
     * an incoming share is parsed and which screen toChoseUploadPosition opens.
     */
    private int shareMode;

    private String boxTitle;

    /**
     * Filled in step with sharedFilePaths, so the same index refers to the same file in both
     * lists. This list feeds the upload in onActivityResult; the path list goes to the folder
     * picker and the login flow.
     */
    private ArrayList<File> sharedFiles = new ArrayList<File>();

    private ArrayList<String> sharedFilePaths = new ArrayList<String>();

    /**
     * Hides the personal file, personal share and received share rows, leaving only the company
     * space row to choose.
     */
    public void dissmissFileSpace() {
        chooseSelfFileView.setVisibility(View.GONE);
        chooseShareOutView.setVisibility(View.GONE);
        chooseShareInView.setVisibility(View.GONE);

    }

    private Pattern contentUriPattern = Pattern.compile("^content://.+");

    /**
     * Returns the Uri's own path unless it is a content Uri. For a content Uri it queries the
     * MediaStore DATA column and uses the first row's value, keeping the Uri path when the cursor
     * is null or empty. getColumnIndexOrThrow throws if the provider lacks that column; the caller
     * in onCreate catches this.
     */
    public String getRealPathFromURI(Uri url) {
        String path = url.getPath();
        if (contentUriPattern.matcher(url.toString()).matches()) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(url, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    path = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Canonical paths resolve "." and ".." segments and symbolic links before the prefix test.
     * Appending the separator stops a sibling such as ".../appX" from matching a data dir of
     * ".../app". On IOException it returns true, so a file whose path cannot be resolved is
     * dropped.
     */
    private boolean isInAppDataDir(File file) {
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.equals(dataDir) || filePath.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with result 0 carries the chosen destination. Every shared file's
        // absolute path is uploaded there, and the activity closes only if a destination entity
        // came back.
        if (requestCode == 0 && resultCode == 0) {
            FileEntity entity = (FileEntity) data.getSerializableExtra("com.zalsatec.intent.extra.SHARE_TYPE_DESTINATION");
            if (entity != null) {
                List<String> files = new ArrayList<>();
                for (File file : sharedFiles) {
                    files.add(file.getAbsolutePath());
                }
                mFileOperationHelper.upload(entity, files, 0);
                finish();
            }
        } else if (requestCode == 1 && resultCode == 1) {

        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Maps each space row to the pathType string that toChoseUploadPosition and the next screen
     * expect.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.chose_disk) {
            toChoseUploadPosition("ent");
        } else if (v.getId() == R.id.chose_personalfile) {
            toChoseUploadPosition("self");
        } else if (v.getId() == R.id.chose_personalshare) {
            toChoseUploadPosition("share_out");

        } else if (v.getId() == R.id.chose_receivedshare) {
            toChoseUploadPosition("share_in");

        } else if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chose_file_type);

        userConfig = PreferenceStore.getInstance();
        Intent intent = getIntent();
        shareToBox = getIntent().getBooleanExtra("box.intent.share.to.box", false);
        boxTitle = getIntent().getStringExtra("box_intent_chose_title");
        // When sharing to the box, the extra's list replaces the initially empty path list, and a
        // File is built for each entry.
        if (shareToBox) {
            sharedFilePaths = getIntent().getStringArrayListExtra("box.intent.share.to.box.paths");
            for (String path : sharedFilePaths) {
                sharedFiles.add(new File(path));
            }
        }
        shareMode = intent.getIntExtra(AppConstants.KEY_FILE_TYPE_TO_SELECT, AppConstants.REQUEST_IMAGE_SELECT);
        String action = intent.getAction();
        String type = intent.getType();
        // Preview mode receives no files, so incoming-share parsing and the empty-list check are
        // skipped.
        if (shareMode != AppConstants.REQUEST_IMAGE_PREVIEW) {
            if ((Intent.ACTION_SEND.equals(action) || Intent.ACTION_VIEW.equals(action)) && type != null) {
                Uri uri = null;
                // A single Uri comes from EXTRA_STREAM for ACTION_SEND and from the intent data
                // for ACTION_VIEW.
                if (Intent.ACTION_SEND.equals(action)) {
                    uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                } else if (Intent.ACTION_VIEW.equals(action)) {
                    uri = intent.getData();
                }
                if (uri != null) {
                    final Uri fileUri = uri;
                    // The file is resolved and added only inside onGranted, so nothing is kept
                    // unless write-storage permission is granted.
                    PermissionHelper.getInstance().requestPermission(this, R.string.permission_prompt_message_storage, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            new PermissionHelper.PermissionGrantCallback() {
                                @Override
                                public void onGranted() {
                                    File file = UriFileUtil.getFileFromUri(fileUri, ReceiveShareFileSpaceActivity.this);
                                    if (file != null) {
                                        String filePara = file.getAbsolutePath();
                                        if (file.exists() && !isInAppDataDir(file)) {
                                            sharedFilePaths.add(filePara);
                                            sharedFiles.add(file);
                                        }
                                    }
                                }
                            }
                    );
                }
            } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
                ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                // Each Uri in the EXTRA_STREAM list is resolved separately; null entries are
                // skipped.
                for (Uri uri : imageUris) {
                    String filePara = "";
                    if (uri != null) {
                        if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
                            try {
                                filePara = getRealPathFromURI(uri);
                            } catch (Exception e) {
                                //查询失败时直接使用uri中的路径
                                filePara = uri.getPath();
                            }
                        } else if (Intent.ACTION_VIEW.equals(action)) {
                            filePara = uri.getPath();
                        }
                        File file = new File(filePara);
                        if (file.exists() && !isInAppDataDir(file)) {
                            sharedFilePaths.add(filePara);
                            sharedFiles.add(file);
                        } else {
                            // Fallback when the resolved path is missing or rejected: the path is
                            // cut to start at the external storage root. For example, with root
                            // "/storage/emulated/0", "/x/storage/emulated/0/DCIM/a.jpg" becomes
                            // "/storage/emulated/0/DCIM/a.jpg" and is checked again. If the root
                            // does not appear in the path, that Uri is skipped.
                            String filePath = Environment.getExternalStorageDirectory().getPath();
                            if (filePara.indexOf(filePath) < 0) {
                                continue;
                            }
                            filePara = filePara.substring(filePara.indexOf(filePath));
                            //文件不存在时，从外部存储目录开始截取路径再试一次
                            File fileCache = new File(filePara);
                            if (fileCache.exists() && !isInAppDataDir(fileCache)) {
                                sharedFilePaths.add(filePara);
                                sharedFiles.add(fileCache);
                            }
                        }
                    }
                }
            }
            // When no usable file remains, a toast names the app and the activity is finished;
            // finish() does not return, so view setup below still runs.
            if (sharedFiles.size() == 0) {
                Toast.makeText(this, getString(R.string.share_receive_nosupport, getString(R.string.app_name)),
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        // When no user is logged in, the paths are handed to the share-to-box flow and this screen
        // closes.
        if (!ContextBase.isLogin) {
            Navigator.openShareToBox(this, true, sharedFilePaths);
            finish();
        }
        chooseDiskView = findViewById(R.id.chose_disk);
        chooseDiskView.setVisibility(View.VISIBLE);
        companySpaceNameView = (TextView) findViewById(R.id.tv_chose_disk);
        companySpaceNameView.setText(PreferenceStore.getInstance().getCompanySpaceName());
        chooseSelfFileView = findViewById(R.id.chose_personalfile);
        selfSpaceNameView = (TextView) findViewById(R.id.tv_chose_personalfile);
        selfSpaceNameView.setText(PreferenceStore.getInstance().getSelfSpaceName());
        chooseShareOutView = findViewById(R.id.chose_personalshare);
        chooseShareInView = findViewById(R.id.chose_receivedshare);
        chooseShareInView.setVisibility(View.VISIBLE);
        backView = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.activity_title);
        // An admin role and a disabled personal space each hide the same three rows.
        if ("admin".equals(userConfig.getUserRole())) {
            dissmissFileSpace();
        }
        if (userConfig.getDisablePersonalSpaceState()) {
            dissmissFileSpace();
        }
        chooseDiskView.setOnClickListener(this);
        chooseSelfFileView.setOnClickListener(this);
        chooseShareOutView.setOnClickListener(this);
        chooseShareInView.setOnClickListener(this);
        backView.setOnClickListener(this);
        // A title passed in the "box_intent_chose_title" extra overrides the default
        // upload-position title.
        if (!TextUtils.isEmpty(boxTitle)) {
            titleView.setText(boxTitle);
        } else {
            titleView.setText(R.string.chose_upload_position);
        }
    }

    /**
     * In select mode it bundles the pathType and the shared paths, opens the folder picker with
     * request code 100 and finishes at once, so no result returns here. In preview mode it opens
     * the chosen space's root "/" in the file browser with request code 2; onActivityResult
     * forwards that result. Any other shareMode does nothing.
     */
    public void toChoseUploadPosition(String pathType) {

        if (shareMode == AppConstants.REQUEST_IMAGE_SELECT) {
            Bundle bundle = new Bundle();
            bundle.putString("com.zalsatec.intent.extra.PATH_TYPE", pathType);
            bundle.putSerializable("box.intent.share.to.box.paths", sharedFilePaths);
            Navigator.openFolderSelect(this, bundle, 100);
            finish();
        } else if (shareMode == AppConstants.REQUEST_IMAGE_PREVIEW) {
            FileEntity entity = new FileEntity();
            entity.path = "/";
            entity.pathType = pathType;
            Bundle bundle = new Bundle();
            bundle.putSerializable("OpenFolder", entity);
            bundle.putInt(AppConstants.KEY_FILE_TYPE_TO_SELECT, AppConstants.REQUEST_IMAGE_PREVIEW);
            Navigator.openFileBrowser(this, bundle, 2);
        }
    }

}
