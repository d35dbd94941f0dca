/*
 * Shows a camera capture, previews the photo and queues it for upload under a user-chosen name
 * into a chosen remote folder. onCreate reads the target folder and flags from the launching
 * Intent, wires the views in init, then starts the camera or restores the photo path kept in saved
 * state. The camera result (request 100) loads a scaled, EXIF-rotated preview on a background
 * task, fills the rename field with the file name minus its extension, and hands the file to the
 * path bar. Any other result carrying a FileEntity replaces the target folder. Upload validates
 * the name, builds one TaskInfo and passes it to the inherited helper, which checks for repeats
 * before the activity closes.
 */
package com.zalsatec.uploadmodule.controller.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.RepeatFileUploadHelper;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.PreviewFileInfo;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.uploadmodule.R;
import com.zalsatec.uploadmodule.view.ChoseUploadPathBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the path bar's UploadListener, so Upload runs when that bar asks for the photo to be
 * sent to a destination.
 */
public class TakePictureActivity extends BaseActivity implements ChoseUploadPathBar.UploadListener {
    /**
     * Passed to every PatchProxy.proxy call in this class; when a call reports isSupported, its
     * result replaces the rest of the method body, a pattern every method below repeats.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageButton backButton;
    private ImageView previewImage;
    private EditText renameEdit;
    /**
     * Destination folder for the upload, first read from the "parent_file" extra and replaced
     * later when another activity returns a FileEntity.
     */
    private FileEntity parentFolder;
    /**
     * Photo file that Upload sends; set by createPhotoFile or rebuilt from saved state, and Upload
     * skips the upload while it is null.
     */
    private File photoFile;
    private ImageView cleanButton;
    private ChoseUploadPathBar uploadPathBar;
    private Uri photoUri;
    /**
     * Absolute path the camera writes to; set before the camera starts so onActivityResult and
     * onSaveInstanceState can find the file.
     */
    private String photoPath;
    // 审批标示
    private int approveFlag;
    // 是否可以选择上传路径
    private boolean uploadPathEnabled;

    /**
     * Part of the UploadListener contract; no work is done here because Upload finishes the
     * activity itself.
     */
    @Override
    public void UploadFinish() {
    }

    /**
     * Decodes the photo off the main thread and shows it in the preview; declared with raw
     * AsyncTask types, so the String path and Bitmap result travel as Object and are cast back.
     */
    public class BitmapLoadTask extends AsyncTask {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Path of the last decode, kept only as a record of which file this task loaded.
         */
        private String currentPath = null;
        /**
         * Weak reference, so a pending task does not keep the ImageView and its activity alive if
         * the screen closes before decoding ends.
         */
        private final WeakReference<ImageView> imageViewRef;

        public BitmapLoadTask(ImageView iv) {
            this.imageViewRef = new WeakReference<>(iv);
        }

        /**
         * Decodes params[0] scaled toward 600 by 600; only the first path is used even if more are
         * passed.
         */
        public Bitmap decodeBitmap(String... params) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false,
                    8419, new Class[]{String[].class},
                    Bitmap.class);
            if (result.isSupported) {
                return (Bitmap) result.result;
            }
            this.currentPath = params[0];
            return decodeSampledBitmapFromFile(this.currentPath, 600, 600);
        }

        @Override
        public Object doInBackground(Object[] objects) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{objects}, this, changeQuickRedirect, false,
                    8422, new Class[]{Object[].class},
                    Object.class);
            if (result.isSupported) {
                return result.result;
            }
            // The cast holds because execute is called with a String[], so the same array type
            // reaches this method.
            return decodeBitmap((String[]) objects);
        }

        /**
         * Runs on the main thread once decoding ends, the only place the result may touch the
         * view.
         */
        @Override
        public void onPostExecute(Object bitmap) {
            if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false,
                    8421, new Class[]{Object.class},
                    Void.TYPE).isSupported) {
                return;
            }
            this.showBitmap((Bitmap) bitmap);
        }

        public void showBitmap(Bitmap bitmap) {
            if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false,
                    8420, new Class[]{Bitmap.class},
                    Void.TYPE).isSupported) {
                return;
            }

            // A null bitmap (decode failure) or an ImageView already collected leaves the preview
            // unchanged.
            if (this.imageViewRef != null && bitmap != null) {
                ImageView imageView = this.imageViewRef.get();
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }

        }
    }
    /**
     * True until the rename field is first clicked; that first click selects the whole name so
     * typing replaces it.
     */
    private boolean selectAllOnFocus = true;

    /**
     * Picks a BitmapFactory sample size from the bounds in options, scaling by the shorter side.
     * Example: a 4000 by 3000 image with 600 by 600 requested is landscape, so round(3000 / 600) =
     * 5 and about 800 by 600 is decoded. An image already within both limits returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{options, new Integer(reqWidth), new Integer(reqHeight)}, (Object) null, changeQuickRedirect, true,
                8402, new Class[]{BitmapFactory.Options.class, Integer.TYPE, Integer.TYPE},
                Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Both sides fit inside the request, so the image is decoded at full size.
        if (height <= reqHeight && width <= reqWidth) {
            return 1;
        } else {
            // Divides the shorter side, so that side ends near the request while the longer side
            // stays larger.
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
            return inSampleSize;
        }
    }

    /**
     * Binds views and listeners; it reads parentFolder and uploadPathEnabled, so onCreate must set
     * both before calling it.
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                8401, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // The path bar gets the starting folder, this activity as listener, and whether the user
        // may pick another path.
        this.uploadPathBar = (ChoseUploadPathBar) this.findViewById(R.id.chose_upload_path_bar);
        this.uploadPathBar.setDestFile(this.parentFolder);
        this.uploadPathBar.setUploadOperationListenr(this);
        this.uploadPathBar.setUploadPathEnable(this.uploadPathEnabled);
        this.backButton = (ImageButton) this.findViewById(R.id.back);
        View titleview = this.findViewById(R.id.activity_title);
        // INVISIBLE hides the title but keeps its layout space.
        titleview.setVisibility(View.INVISIBLE);
        this.previewImage = (ImageView) this.findViewById(R.id.show_pic);
        this.renameEdit = (EditText) this.findViewById(R.id.et_rename);
        // Back closes the screen without uploading.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                        8413, new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                TakePictureActivity.this.finish();
            }
        });
        // On the first click only, the text is set again and fully selected, so the suggested name
        // can be overwritten in one go; later clicks leave the cursor alone.
        renameEdit.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                        8414, new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                if (TakePictureActivity.this.selectAllOnFocus) {
                    EditText editText = (EditText) v;
                    editText.setText(editText.getText().toString());
                    editText.selectAll();
                    TakePictureActivity.this.selectAllOnFocus = false;
                }

            }
        });
        // The title bar's cancel button is reused as a retake button, which starts the camera
        // again and writes a new file.
        TextView reFoundButton = (TextView) this.findViewById(R.id.cancel);
        reFoundButton.setVisibility(View.VISIBLE);
        reFoundButton.setText(R.string.text_re_play);
        reFoundButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                        8415, new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                startCamera();
            }
        });
        // Clears the rename field; its visibility follows the text watcher below.
        cleanButton = (ImageView) this.findViewById(R.id.iv_clean);
        cleanButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                        8416, new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                renameEdit.setText("");
            }
        });

        renameEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false,
                        8417, new Class[]{Editable.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                // The clear button is shown only while the field holds text and is removed from
                // layout (GONE) when empty.
                if (s.toString().length() > 0) {
                    cleanButton.setVisibility(View.VISIBLE);
                } else
                    cleanButton.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds one upload task for the photo into parentFolder; with no photo or no folder it just
     * closes the screen.
     */
    @Override
    public void Upload(FileEntity dest) {
        if (PatchProxy.proxy(new Object[]{dest}, this, changeQuickRedirect, false,
                8408, new Class[]{FileEntity.class},
                Void.TYPE).isSupported) {
            return;
        }
        // The parameter dest is not read; the folder comes from parentFolder, which
        // onActivityResult keeps in step with the path bar.
        if (this.photoFile != null && parentFolder != null) {
            ArrayList<TaskInfo> taskinfos = new ArrayList<TaskInfo>();
            FileEntity currentFile = parentFolder;
            TaskInfo taskInfo = new TaskInfo();
            // The photo's local path doubles as the task id, so each captured file gives a
            // distinct id.
            taskInfo.id = photoFile.getPath();
            // 直接点选后若需要重命名，更新这个字段
            String outputStr = this.renameEdit.getText().toString().trim();
            // An invalid name shows a toast and returns while the screen stays open, so the user
            // can correct the name and try again.
            if (!checkfolderNameRegular(outputStr)) {
                return;
            }
            // Only a non-empty trimmed name is set as upload_name.
            if (!TextUtils.isEmpty(outputStr))
                taskInfo.upload_name = outputStr;
            // Marks the task as an upload, from local_path on the device to remote_path in the
            // folder.
            taskInfo.direction = TaskInfo.Direction.U.toString();
            taskInfo.local_path = photoFile.getPath();
            taskInfo.remote_path = parentFolder.path;
            // state and isOnlineTask take fixed values here; isApprove copies the flag from the
            // launching Intent.
            taskInfo.state = 1;
            taskInfo.time = System.currentTimeMillis();
            taskInfo.uid = ContextBase.userId;
            taskInfo.path_type = currentFile.pathType;
            taskInfo.from = currentFile.from;
            taskInfo.prefix_neid = currentFile.prefix_neid;
            taskInfo.neid = parentFolder.neid;
            taskInfo.nsid = parentFolder.nsid;
            // 在线文件
            taskInfo.isOnlineTask = 2;
            taskInfo.isApprove = approveFlag;
            taskinfos.add(taskInfo);
            // The helper checks the target for a file with the same name before queuing; the
            // screen closes only when it reports it has finished.
            mFileOperationHelper.uploadNeedCheckRepeat(taskinfos, new RepeatFileUploadHelper.OnFinishedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onFinished() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                            8418, new Class[0],
                            Void.TYPE).isSupported) {
                        return;
                    }
                    finish();
                }
            });
        } else {
            // Nothing to upload, so the screen closes at once.
            finish();
        }
    }

    /**
     * 判断文件夹名称是否符合规范
     *
     * @param name name
     * @return boolean
     */
    public boolean checkfolderNameRegular(String name) {
        // Rejects an empty name, a bare "." or "..", and any name holding a character from the
        // forbidden set, showing a matching toast in each case; otherwise returns true. For
        // example "a:b" fails on ':' and "photo_1" passes.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false,
                8411, new Class[]{String.class},
                Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // An empty or whitespace-only entry (Upload trims first) is rejected here before any other
        // check.
        if (StringUtils.isEmpty(name)) {
            Toast.makeText(TakePictureActivity.this, TakePictureActivity.this.getString(R.string.edit_file_null), Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
        if (!name.equals(".") && !name.equals("..")) {
            // Holds both the ASCII symbols and their fullwidth forms, so names typed with a
            // fullwidth keyboard are checked too.
            String forbiddenChars = "＜＞？＂／：＼＊｜/\\:*?\"<>|";
            char[] chars = name.toCharArray();
            int length = chars.length;

            // Checks one character at a time and stops at the first forbidden one, so only one
            // toast is shown.
            for (int index = 0; index < length; ++index) {
                char c = chars[index];
                if (forbiddenChars.contains(c + "")) {
                    Toast.makeText(TakePictureActivity.this,
                            TakePictureActivity.this.getString(R.string.edit_file_dir_error), Toast.LENGTH_SHORT)
                            .show();
                    return false;
                }
            }

            return true;
        } else {
            Toast.makeText(TakePictureActivity.this,
                    TakePictureActivity.this.getString(R.string.edit_file_dir_is_point), Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
    }

    /**
     * Two-pass decode: the first reads only the image size, the second decodes with the computed
     * sample size; the result is then turned upright from its EXIF tag.
     */
    public Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, new Integer(reqWidth), new Integer(reqHeight)}, this, changeQuickRedirect, false,
                8403, new Class[]{String.class, Integer.TYPE, Integer.TYPE},
                Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
        // outHeight for calculateInSampleSize.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        // This second pass allocates pixels, reduced by inSampleSize in each dimension (5 gives
        // one twenty-fifth of the pixels).
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        File file = new File(path);
        // EXIF rotation needs the file itself, so it is applied only when the path exists.
        if (file.exists()) {
            return this.rotateBitmap(bitmap, path);
        } else {
            return bitmap;
        }
    }

    /**
     * Handles two kinds of result: request 100 is the camera, and any other request is read as a
     * folder choice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false,
                8407, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 matches the code startCamera passes to startActivityForResult.
        if (100 == requestCode) {
            // -1 is RESULT_OK, meaning the camera has written the photo to the file given in
            // EXTRA_OUTPUT.
            if (-1 == resultCode) {
                // Prefers photoPath, set by startCamera or restored from saved state; the preview
                // decode then runs on a background task.
                String filePath = this.photoPath != null ? this.photoPath : this.photoUri.getPath();
                (new TakePictureActivity.BitmapLoadTask(this.previewImage)).execute(new String[]{filePath});
                // The suggested name drops the extension and the one character before it. Example:
                // a nine-character name with a three-character extension keeps its first five
                // characters.
                String nameStr = StringUtils.getFileName(filePath);
                String extension = StringUtils.getExtension(nameStr);
                String outputStr = nameStr.substring(0, nameStr.length() - extension.length() - 1);
                this.renameEdit.setText(outputStr);
                // The upload button is enabled only if the helper reports the current folder
                // accepts uploads.
                if (mFileOperationHelper.canUploadFile(parentFolder)) {
                    this.uploadPathBar.setButtonEnable(true);
                } else {
                    this.uploadPathBar.setButtonEnable(false);
                }
                // The path bar gets a one-item list holding the photo, already checked.
                List<PreviewFileInfo> list = new ArrayList<PreviewFileInfo>();
                PreviewFileInfo info = new PreviewFileInfo();
                info.setChecked(true);
                info.path = filePath;
                list.add(info);
                uploadPathBar.setItems(list);
            } else if (0 == resultCode) this.finish();//使用者点了back键
            else {
                this.finish();
            }
        } else {
            // Results with no data or without a "box_intent_fileentity" extra are ignored, leaving
            // the folder as it was.
            if (data != null) {
                // The returned folder becomes the destination for both the bar and Upload, and the
                // button state is rechecked for it.
                FileEntity entity = (FileEntity) data.getSerializableExtra("box_intent_fileentity");
                if (entity != null) {
                    parentFolder = entity;
                    this.uploadPathBar.setDestFile(entity);
                    if (mFileOperationHelper.canUploadFile(parentFolder)) {
                        this.uploadPathBar.setButtonEnable(true);
                    } else {
                        this.uploadPathBar.setButtonEnable(false);
                    }
                }
            }
        }
    }

    /**
     * Reads the Intent extras before init, which depends on them; a fresh start opens the camera
     * at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                8400, new Class[]{Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.upload_module_layout_takepictureactivity);
        // parentFolder may be null if the extra is missing; Upload then closes without uploading.
        this.parentFolder = (FileEntity) getIntent().getSerializableExtra("parent_file");
        // 是否审批
        this.approveFlag = getIntent().getIntExtra("box_intent_approve_task_approve", 0);
        // Defaults to true, so the path can be changed unless the caller turns it off.
        this.uploadPathEnabled = getIntent().getBooleanExtra("box_intent_approve_chose_upload_path_bar", true);
        this.init();
        // On recreation (for example while the camera is open) the file chosen before is kept and
        // the camera is not started again; its result still comes for that file.
        if (savedInstanceState != null && savedInstanceState.getString("photo_path") != null) {
            this.photoPath = savedInstanceState.getString("photo_path");
            this.photoFile = new File(this.photoPath);
        } else {
            this.startCamera();
        }
    }

    /**
     * Keeps the camera output path across recreation; a null path is stored as is, and onCreate
     * then starts the camera again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo_path", this.photoPath);
    }

    /**
     * Rotates the bitmap by the EXIF angle; with no angle the same bitmap is returned.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, String imagePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap, imagePath}, this, changeQuickRedirect, false,
                8409, new Class[]{Bitmap.class, String.class},
                Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        int degree = this.getExifRotation(imagePath);
        Bitmap rotatedBitmap = bitmap;
        // Only 90, 180 or 270 lead here; 0 skips the copy.
        if (degree > 0) {
            Matrix mMatrix = new Matrix();
            mMatrix.setRotate(degree);
            // Filtering is on for smoother edges; for 90 or 270 the width and height of the new
            // bitmap are swapped.
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mMatrix, true);
            // The source is recycled only once the rotated copy exists, so the caller never gets a
            // recycled bitmap.
            if (rotatedBitmap != null) {
                bitmap.recycle();
            } else {
                rotatedBitmap = bitmap;
            }
        }

        return rotatedBitmap;
    }

    /**
     * Builds the file the camera will write and stores it in photoFile as well as returning it;
     * returns null when the folder cannot be created.
     */
    private File createPhotoFile() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                8406, new Class[0], File.class);
        if (result.isSupported) {
            return (File) result.result;
        }
        File photoDir = null;
        try {
            // Photos go to a fixed subfolder of the shared Pictures directory.
            photoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "ValdeNexCamera");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // mkdirs runs only if the folder is missing; if it fails the method returns null and
        // startCamera closes the screen.
        if (!photoDir.exists())
            if (!photoDir.mkdirs()) {
                return null;
            }
        // The name is the user name, an underscore, fourteen digits of local time to the second,
        // then ".jpg", so two shots in the same second by the same user get the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date();
        String file_upload_name = dateFormat.format(curDate);
        String userName = PreferenceStore.getInstance().getUserName();
        photoFile = new File(photoDir.getPath() + File.separator + userName + "_" + file_upload_name + ".jpg");
        return photoFile;

    }

    /**
     * Opens the system camera to write a full-size photo into a new file and waits for its result
     * under request code 100.
     */
    private void startCamera() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                8404, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app is allowed to use the output URI handed over below.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 授予相机应用读取输出 URI 的权限
        // Without a file the camera cannot be given an output, so the screen is closed rather than
        // left empty.
        File file = createPhotoFile();
        if (file == null) {
            finish();
            return;
        }
        // Set before the camera starts, so the path survives if this activity is recreated while
        // the camera is open.
        photoPath = file.getAbsolutePath();
        // With EXTRA_OUTPUT set, the camera writes the full image to this file rather than
        // returning a thumbnail in the Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtil.getFileUri(TakePictureActivity.this, file));
        startActivityForResult(intent, 100);
    }

    /**
     * Maps the EXIF orientation tag to a clockwise angle for rotateBitmap.
     */
    private int getExifRotation(String imagePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imagePath}, this, changeQuickRedirect, false,
                8410, new Class[]{String.class},
                Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int degree;
            try {
                ExifInterface exif = new ExifInterface(imagePath);
                // A missing tag reads as ORIENTATION_UNDEFINED and ends in the default case.
                int orientation = exif.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, android.media.ExifInterface.ORIENTATION_UNDEFINED);
                switch (orientation) {
                    case android.media.ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                    case android.media.ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                    case android.media.ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                    // Normal, undefined and mirrored orientations all give 0, so such images are
                    // not rotated.
                    default:
                        degree = 0;
                }
                return degree;
            } catch (IOException e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
