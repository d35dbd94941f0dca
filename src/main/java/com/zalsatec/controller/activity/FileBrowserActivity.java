/*
 * Hosts a FileBrowserFragment in the main layout, on a white background with the tab bar hidden,
 * and configures it from intent extras. These extras set a mode (1 when "BOX_INTENT_NEED_UPLOAD"
 * is true, 2 otherwise), an optional folder to open, a file-type filter, and whether the
 * fragment's header shows a message button. Back presses are passed to the fragment when it
 * implements MainActivity.BackPressListener. Folder changes are sent to the static
 * FileBrowserController, and checkFileSpace posts an EventBus event that pairs the file type with
 * the same 1 or 2 mode.
 */
package com.zalsatec.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalsatec.basecontroller.FileBrowserController;
import com.zalsatec.baselibrary.AppConstants;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.TypedValue;
import com.zalsatec.baselibrary.util.EventBus;
import com.zalsatec.controller.BaseFragmentActivity;
import com.zalsatec.controller.fragment.FileBrowserFragment;
import com.zalsatec.view.TabBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.taobao.accs.R;

public class FileBrowserActivity extends BaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout backgroundLayout;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private FileBrowserFragment browserFragment;
    private TabBar tabBar;
    private FileEntity openFolder;
    /**
     * Set once in onCreate and read again by checkFileSpace, so the posted mode always matches the
     * mode the fragment was created with.
     */
    private boolean needUpload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4285, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        backgroundLayout = (RelativeLayout) findViewById(R.id.menu_anchor_layout);
        backgroundLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        browserFragment = FileBrowserFragment.newInstance(1);
        // A missing extra reads as false, so the fragment that is finally hosted uses mode 2
        // unless upload is requested.
        needUpload = getIntent().getBooleanExtra("BOX_INTENT_NEED_UPLOAD", false);
        if (needUpload) {
            browserFragment = FileBrowserFragment.newInstance(1);
        } else {
            browserFragment = FileBrowserFragment.newInstance(2);
        }
        // Passed to the fragment as is, which means it can be null when the "OpenFolder" extra is
        // absent.
        openFolder = (FileEntity) this.getIntent().getSerializableExtra("OpenFolder");
        browserFragment.setSpecificFolder(openFolder);
        int fileType = getIntent().getIntExtra(AppConstants.KEY_FILE_TYPE_TO_SELECT, 0);
        // 0 is the default for a missing extra and means no filter, so the setter is skipped.
        if (fileType != 0) {
            browserFragment.setSelectFileType(fileType);
        }
        // The message button defaults to shown when the extra is absent.
        boolean hasHeadMessage = getIntent().getBooleanExtra("box_intent_has_message_button", true);
        browserFragment.setHasHeadMessage(hasHeadMessage);
        transaction.replace(R.id.content, browserFragment);
        transaction.show(browserFragment);
        // commit is asynchronous, so the fragment is attached after onCreate returns and not
        // immediately.
        transaction.commit();
        tabBar = (TabBar) findViewById(R.id.tab_bar);
        tabBar.setVisibility(View.GONE);
    }

    @Override
    public void setFileBrowserFolder(FileEntity fileBrowserFolder) {
        if (PatchProxy.proxy(new Object[]{fileBrowserFolder}, this, changeQuickRedirect, false, 4289, new Class[]{FileEntity.class}, Void.TYPE).isSupported)
            return;
        // The folder is stored in the shared FileBrowserController, not in this activity.
        FileBrowserController.setFileBrowserFolder(fileBrowserFolder);
    }

    @Override
    public void onFinishApp() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4287, new Class[0], Void.TYPE).isSupported)
            return;
        // Only this activity is closed here.
        finish();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4286, new Class[0], Void.TYPE).isSupported)
            return;
        // A null fragment fails the instanceof test, so the else branch simply finishes.
        if (browserFragment instanceof MainActivity.BackPressListener) {
            MainActivity.BackPressListener listener = (MainActivity.BackPressListener) browserFragment;
            listener.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void checkFileSpace(int fileType) {
        if (PatchProxy.proxy(new Object[]{fileType}, this, changeQuickRedirect, false, 4288, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // For example, fileType 3 with needUpload true posts the value pair (3, 1), and the same
        // fileType without upload posts (3, 2).
        EventBus.post(new TypedValue<>(fileType, needUpload ? 1 : 2));
    }
}
