/*
 * Takes files shared or opened from other apps, or paths passed in share-to-box extras, and
 * uploads them to a destination folder the user can change. onCreate first restores the user's
 * last upload destination from JSON saved in PreferenceStore. If there is none, or its metadata
 * fails the checks, it passes its own intent on to ReceiveShareFileSpaceActivity and closes.
 * Otherwise, once storage permission is granted, it collects files into selectedFiles and
 * selectedPaths, previews one file and sets up the ChoseUploadPathBar. The bar calls Upload, which
 * saves the destination and starts the upload; onActivityResult swaps in a destination returned by
 * another screen.
 */
package com.zalsatec.uploadmodule.controller.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basecontroller.helper.PermissionHelper;
import com.zalsatec.baselibrary.AppConstants;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.FileIcons;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.UriFileUtil;
import com.zalsatec.baselibrary.util.common.PermissionFlags;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.uploadmodule.R;
import com.zalsatec.uploadmodule.view.ChoseUploadPathBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewUploadBoxActivity extends BaseActivity implements
		ChoseUploadPathBar.UploadListener {
    /**
     * PatchProxy reads this at the start of each method; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * The last file resolved from the intent; during a multiple send it holds the last path
	 * examined, even one that was skipped, and onGranted shows it in the preview.
	 */
	private File currentFile;
	private ImageView iconView;
	private TextView fileNameView;
	private TextView fileSizeView;
	private ChoseUploadPathBar pathBar;
	/** 选择的文件集合 */
	private ArrayList<File> selectedFiles = new ArrayList<File>();
	/**
	 * The paths that are uploaded and passed to the path bar; in share-to-box mode the extra's
	 * list replaces this, and files from the intent are appended to it.
	 */
	private ArrayList<String> selectedPaths = new ArrayList<String>();
	/**
	 * The upload destination; while it is null the upload button stays disabled.
	 */
	private FileEntity destEntity;
	private PreferenceStore uploadPathStore;
	private FileOperationHelperBase metadataHelper;

	/**
	 * Defaults to REQUEST_IMAGE_SELECT; when it is REQUEST_IMAGE_PREVIEW the intent's uri and
	 * stream are not read at all.
	 */
	private int shareSourceType;

	private boolean shareToBoxMode;

	private Pattern contentUriPattern = Pattern.compile("^content://.+");

	/**
	 * This and the next three fields come from the saved JSON keys "neid", "nsid", "path" and
	 * "pathType", and stay empty when a key is absent.
	 */
	private String neid = "";

	private String nsid = "";

	private String filePath = "";

	private String storagePathType = "";

	// a file uri names its file itself and must not name one of the app's own; UriFileUtil
	// copies other uris into the app's cache
	private boolean isOwnFileUri(Uri uri, File file) {
		// Content and any other non-file schemes always give false here, so copies made by
		// UriFileUtil are accepted.
		return (uri.getScheme() == null || "file".equals(uri.getScheme())) && ReceiveShareFileSpaceActivity.isInAppDataDir(ViewUploadBoxActivity.this, file);
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		// Whenever PatchProxy reports the call as supported, this and every method below skip
		// their own body.
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8423, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
		}
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_uploadbox);

        findViewById(R.id.chose_upload_position_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8429, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
						}
                        finish();
                    }
                });

		uploadPathStore = PreferenceStore.getInstance();
		metadataHelper = new FileOperationHelperBase(this);
		// An empty value or "{}" means no destination is saved, so the user is sent to the space
		// chooser.
		String userLastUploadPath = uploadPathStore.getUserLastUploadPath(ContextBase.userId);
		if (!TextUtils.isEmpty(userLastUploadPath) && !userLastUploadPath.equals("{}")) {
			try {
				JSONObject json = new JSONObject(userLastUploadPath);
				neid = json.optString("neid", "");
				nsid = json.optString("nsid", "");
				filePath = json.optString("path", "");
				storagePathType = json.optString("pathType", "");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// destEntity is preset from the local record before the server metadata confirms it.
			destEntity = FileEntity.select(storagePathType, Long.parseLong(neid));
			FileEntity entity = new FileEntity();
			entity.pathType = storagePathType;
			entity.neid = Long.parseLong(neid);
			entity.nsid = nsid;
			entity.path = filePath;
			metadataHelper.getFileMetadata(entity, new FileOperationHelperBase.FileMetadataCallback() {
				@Override
				public void onMetadata(FileEntity entity) {
					if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 8430, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
						return;
					}
					// Any mismatch clears the saved destination, e.g. saved path "/a" but metadata
					// returning "/b", so the next launch opens the chooser straight away.
					if (null == entity || !PermissionFlags.hasUpload(entity.accessMode) || !TextUtils.equals(entity.path, filePath) ||
							!TextUtils.equals(entity.pathType, storagePathType)) { // 目录不可用或没有权限
						uploadPathStore.setUserLastUploadPath(ContextBase.userId, null);
						openSpaceChooser();
						return;
					}

					destEntity = entity;
					// before storage is allowed the views are not set up; onGranted uses destEntity
					if (null == pathBar) {
						return;
					}
					pathBar.setDestFile(destEntity);
					// The button is enabled only if the helper allows uploads into this
					// destination.
					if (mFileOperationHelper.canUploadFile(destEntity)) {
						pathBar.setButtonEnable(true);
					} else {
						pathBar.setButtonEnable(false);
					}
				}

				@Override
				public void onError(int responseCode, String errorStr) {
					if (PatchProxy.proxy(new Object[]{new Integer(responseCode), errorStr}, this, changeQuickRedirect, false, 8431, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
						return;
					}
					uploadPathStore.setUserLastUploadPath(ContextBase.userId, null);
					openSpaceChooser();
				}
			});
		} else {
			// Nothing else runs on this path: permission is not requested and the intent is not
			// read.
			openSpaceChooser();
			return;
		}

		Intent intent = getIntent();
		shareToBoxMode = getIntent().getBooleanExtra("box.intent.share.to.box", false);

		if (shareToBoxMode) {
			// Without a list extra, the code falls back to the single path stored by
			// setUploadFilePath on an earlier launch.
			selectedPaths = getIntent().getStringArrayListExtra("box.intent.share.to.box.paths");
			if (selectedPaths == null) {
				selectedPaths = new ArrayList<String>();
				String path = uploadPathStore.getUploadFilePath();
				selectedPaths.add(path);
			}
			for (String path : selectedPaths) {
				currentFile = new File(path);
				selectedFiles.add(currentFile);
			}
		}
		//当 直接从外部打开文件时，shareSourceType 为空，则设置其默认值
		shareSourceType = intent.getIntExtra(AppConstants.KEY_FILE_TYPE_TO_SELECT, AppConstants.REQUEST_IMAGE_SELECT);
		final String action = intent.getAction();
		final String type = intent.getType();

		// Everything that reads the intent and builds the views runs only inside onGranted.
		PermissionHelper.getInstance().requestPermission(this,
				R.string.permission_prompt_message_storage, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				new PermissionHelper.PermissionGrantCallback() {
					@Override
					public void onGranted() {
						if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8432, new Class[0], Void.TYPE).isSupported) {
							return;
						}

			if (shareSourceType != AppConstants.REQUEST_IMAGE_PREVIEW) {

				// SEND and VIEW need a non-null MIME type; SEND reads the stream extra, VIEW reads
				// the data uri.
				if ((Intent.ACTION_SEND.equals(action) || Intent.ACTION_VIEW.equals(action)) && type != null) {
					Uri uri = null;
					if (Intent.ACTION_SEND.equals(action)) {
						uri = intent
								.getParcelableExtra(Intent.EXTRA_STREAM);
					} else {
						uri = intent.getData();

					}
					if (uri != null) {
						currentFile = UriFileUtil.getFileFromUri(uri, ViewUploadBoxActivity.this);
						if (null != currentFile) {
							String filePath = currentFile.getAbsolutePath();
							// The file must exist, and a file uri must not point into the app's
							// own data directory.
							if (currentFile.exists() && !isOwnFileUri(uri, currentFile)) {
								selectedPaths.add(filePath);
								selectedFiles.add(currentFile);
							}
						}
					}
				} else if (Intent.ACTION_SEND_MULTIPLE.equals(action)
						&& type != null) {
					ArrayList<Uri> uris = intent
							.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
					// Each uri is resolved through the MediaStore; if that throws, the raw uri
					// path is used, and a null path is skipped.
					for (Uri uri : uris) {
						if (uri != null) {
							String path;
						 try {
						 path = getRealPathFromURI(uri);
						 } catch (Exception e) {
							 path = uri.getPath();
						 }
							if (path == null) {
								continue;
							}
							currentFile = new File(path);
							// Files inside the app's data directory are never queued.
							if (ReceiveShareFileSpaceActivity.isInAppDataDir(ViewUploadBoxActivity.this, currentFile)) {
								continue;
							}
							if (currentFile.exists()) {
								selectedPaths.add(path);
								selectedFiles.add(currentFile);
							} else {
								//路径不存在时，从外部存储根目录处截取路径再试
								String originalPath = Environment.getExternalStorageDirectory().getPath();
								if (path != null) {
									int index = path.indexOf(originalPath);
									if (index >= 0) {
										path = path.substring(index);
										currentFile = new File(path);
										if (currentFile.exists() && !ReceiveShareFileSpaceActivity.isInAppDataDir(ViewUploadBoxActivity.this, currentFile)) {
											selectedPaths.add(path);
											selectedFiles.add(currentFile);
										}
									}
								}
							}
						}
					}
				} else {
					// Any other action, including none, still tries the data uri whatever the MIME
					// type.
					Uri uri = intent.getData();
					if (uri != null) {
						currentFile = UriFileUtil.getFileFromUri(uri, ViewUploadBoxActivity.this);
						if (null != currentFile) {
							String filePath = currentFile.getAbsolutePath();
							if (currentFile.exists() && !isOwnFileUri(uri, currentFile)) {
								selectedPaths.add(filePath);
								selectedFiles.add(currentFile);
							}
						}
					}
				}
			}

			// A logged-out user is sent to the app start with the collected paths, and this screen
			// closes before any views are set.
			if (!ContextBase.isLogin) {
				Navigator.openAppStartWithShare(ViewUploadBoxActivity.this, true, selectedPaths, 1);
				finish();
			} else {
				iconView = (ImageView) findViewById(R.id.icon_upload_file_icon);
				fileNameView = (TextView) findViewById(R.id.upload_fileName);
				fileSizeView = (TextView) findViewById(R.id.upload_file_size);

				// No file could be resolved, so the app shows its "not supported" toast and
				// closes.
				if (currentFile == null) {
					Toast.makeText(
							ViewUploadBoxActivity.this,
							getString(R.string.share_receive_nosupport,
									getString(R.string.app_name)),
							Toast.LENGTH_SHORT).show();
					finish();
					return;
				}
				// Stored so that a later share-to-box launch without a path list can fall back to
				// it.
				uploadPathStore.setUploadFilePath(currentFile.getAbsolutePath());

				// The preview shows only currentFile, while the bar receives every selected path.
				iconView.setImageResource(FileIcons
						.getFileIcon(currentFile.getName()));
				fileNameView.setText(currentFile.getName());
				fileSizeView.setText(FileSizeUtil.formatFileSize(currentFile.length()));

				pathBar = (ChoseUploadPathBar) findViewById(R.id.chose_uplpad_path_bar);

				pathBar.setThirdUpload(true);
				pathBar.setUploadPathEnable(true);
				// destEntity may already hold the metadata result here, because the callback skips
				// the bar while pathBar is null.
				if (null == destEntity) {
					pathBar.setButtonEnable(false);
				} else {
					pathBar.setDestFile(destEntity);
					if (mFileOperationHelper.canUploadFile(destEntity)) {
						pathBar.setButtonEnable(true);
					} else {
						pathBar.setButtonEnable(false);
					}
				}

				pathBar.setUploadOperationListenr(ViewUploadBoxActivity.this);

				pathBar.setSharePathList(selectedPaths);
			}
			}
		});
	}

    @Override
    public void UploadFinish() {
    }

    @Override
    public void Upload(FileEntity entity) {
		if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 8425, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
		}
		PreferenceStore.getInstance().setUserLastUploadPath(ContextBase.userId, entity);
		mFileOperationHelper.upload(entity, selectedPaths, 0);
		finish();
	}

    /**
     * Starts from uri.getPath(); for a content uri it takes the DATA column of the first row,
     * keeping getPath() when no row comes back. The cursor is closed whenever one was returned.
     */
    public String getRealPathFromURI(Uri contentUri) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{contentUri}, this, changeQuickRedirect, false, 8427, new Class[]{Uri.class}, String.class);
		if (result.isSupported) {
            return (String) result.result;
		}
		String path = contentUri.getPath();
        if (contentUriPattern.matcher(contentUri.toString()).matches()) {
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				path = cursor.getString(column_index);
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		return path;
	}

	@Override
	public void onActivityResult(int requestCode, final int resultCode, Intent data) {
		if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8424, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // Any entity returned under "box_intent_fileentity" becomes the destination and sets
            // the button state again.
            FileEntity entity = (FileEntity) data
                    .getSerializableExtra("box_intent_fileentity");

            if (null != entity) {
				destEntity = entity;
				pathBar.setDestFile(destEntity);
				if (mFileOperationHelper.canUploadFile(destEntity)) {
					pathBar.setButtonEnable(true);
				} else {
					pathBar.setButtonEnable(false);
				}
			}
		}
		// Result code 520 closes this screen whether or not data came back.
		if (resultCode == 520) {
			finish();
		}
	}

	private void openSpaceChooser() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8426, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		//转到选择空间的页面
		Intent intent = getIntent();
		intent.setClass(ViewUploadBoxActivity.this, ReceiveShareFileSpaceActivity.class);
		startActivity(intent);
		finish();
	}
}
