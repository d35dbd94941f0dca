/*
 * Shows a screen of storage spaces (company disk, personal files, personal share, received share,
 * group) for picking an upload or extract destination, then hands the chosen space to a folder
 * picker. onCreate reads the caller's intent extras, labels the rows from PreferenceStore and
 * hides rows the user may not use. A row tap goes through onClick to toChoseUploadPosition, which
 * forwards the stored flags to Navigator.openFolderSelect. When that picker returns data,
 * onActivityResult passes it up to this screen's caller and closes.
 */
package com.zalsatec.uploadmodule.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.GroupEntity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.uploadmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class ChoseUploadPathActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Robust patch hook: when PatchProxy.proxy reports a call as supported, the patched code has
     * handled it and each method below returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private View diskView = null;
    private TextView companyDiskText;

    private View personalFileView = null;
    private TextView personalFileText;

    private View personalShareView = null;

    private View receivedShareView = null;

    private ImageView backView = null;
    private TextView titleView = null;

    private String title;
    private boolean hiddenShareSpace;

    private LinearLayout groupFileLayout;
    private TextView groupFileText;

    private PreferenceStore spaceConfig;
    private boolean extractPosition;
    private boolean newPosition;
    private boolean thirdPartyUpload;
    /**
     * Starts as an empty list, but onCreate replaces it with the intent extra, which is null when
     * the caller sent no paths; that value is forwarded unchanged.
     */
    private ArrayList<String> sharePaths;

    public ChoseUploadPathActivity() {
        sharePaths = new ArrayList<>();
    }

    /**
     * Hides the three personal and share rows, leaving the company disk and group rows; onCreate
     * calls it for the admin role or when personal space is disabled.
     */
    public void dissmissFileSpace() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8126, new Class[0], void.class).isSupported) {
            return;
        }
        personalFileView.setVisibility(View.GONE);
        personalShareView.setVisibility(View.GONE);
        receivedShareView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8129, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any non-null result from a screen this activity
        // started closes it, and the picker's intent is handed on unchanged with RESULT_CANCELED
        // as the code.
        if (data != null) {
            setResult(RESULT_CANCELED, data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8127, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Each space row maps to the path type string the folder picker expects, for example the
        // personal files row sends "self".
        int id = v.getId();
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8125, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chose_file_type);
        spaceConfig = PreferenceStore.getInstance();
        Intent intent = getIntent();
        title = intent.getStringExtra("box_intent_chose_title");
        hiddenShareSpace = intent.getBooleanExtra("box_intent_chose_hidden_share_space", false);
        // When the extra is missing, the user's local quota from PreferenceStore is the default,
        // so the zero check at the end of onCreate still applies.
        int enterprise_or_personal = intent.getIntExtra("box_intent_chose_enterprise_or_personal", PreferenceStore.getInstance().getUserLocalQuota());
        extractPosition = intent.getBooleanExtra("box_intent_chose_extract_position", false);
        newPosition = intent.getBooleanExtra("box_intent_chose_new_position", false);
        thirdPartyUpload = intent.getBooleanExtra("box.intent.third.upload", false);
        sharePaths = (ArrayList) intent.getSerializableExtra("box.intent.share.to.box.paths");
        diskView = findViewById(R.id.chose_disk);
        diskView.setVisibility(View.VISIBLE);
        companyDiskText = (TextView) findViewById(R.id.tv_chose_disk);
        companyDiskText.setText(spaceConfig.getCompanySpaceName());
        personalFileView = findViewById(R.id.chose_personalfile);
        personalFileText = (TextView) findViewById(R.id.tv_chose_personalfile);
        personalFileText.setText(spaceConfig.getSelfSpaceName());
        groupFileText = (TextView) findViewById(R.id.tv_chose_groupfile);
        groupFileText.setText(spaceConfig.getGroupSpaceName());
        personalShareView = findViewById(R.id.chose_personalshare);
        receivedShareView = findViewById(R.id.chose_receivedshare);
        // Made visible before the hiding checks, so the admin, disabled-space and hiddenShareSpace
        // rules below can still remove it.
        receivedShareView.setVisibility(View.VISIBLE);
        backView = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.activity_title);
        groupFileLayout = (LinearLayout) findViewById(R.id.chose_groupfile);
        if ("admin".equals(spaceConfig.getUserRole())) {
            dissmissFileSpace();
        }
        if (spaceConfig.getDisablePersonalSpaceState()) {
            dissmissFileSpace();
        }
        // The personal files row survives when the user has either permission; it is hidden only
        // when both sharing and documents are denied.
        if (!spaceConfig.isPersonalSharing(ContextBase.userId)) {
            personalShareView.setVisibility(View.GONE);
            if (!spaceConfig.isPersonalDocuments(ContextBase.userId)) {
                personalFileView.setVisibility(View.GONE);
            }
        }
        // Only ever set to visible here, so without cooperation the group row keeps whatever
        // visibility the layout gives it.
        if (spaceConfig.isCooperation()) {
            groupFileLayout.setVisibility(View.VISIBLE);
        }
        diskView.setOnClickListener(this);
        personalFileView.setOnClickListener(this);
        personalShareView.setOnClickListener(this);
        receivedShareView.setOnClickListener(this);
        groupFileLayout.setOnClickListener(this);
        backView.setOnClickListener(this);
        titleView.setText(R.string.chose_upload_position);
        TextView restorePositionHint = (TextView) findViewById(R.id.tv_extract_restore_position);
        // Later title assignments win: with both extractPosition and newPosition true the new
        // position title shows, and a non-empty title extra overrides either.
        if (extractPosition) {
            titleView.setText(R.string.text_please_chose_extract_position);
            restorePositionHint.setVisibility(View.VISIBLE);
        }
        if (newPosition) {
            titleView.setText(R.string.text_select_new_position);
            restorePositionHint.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // Applied after the permission checks, so it hides both share rows even for users allowed
        // to share.
        if (hiddenShareSpace) {
            receivedShareView.setVisibility(View.GONE);
            personalShareView.setVisibility(View.GONE);
        }
        // A quota of 0 means no personal space is available
        if (enterprise_or_personal == 0) {
            personalFileView.setVisibility(View.GONE);
        }
    }

    /**
     * newPosition and hiddenShareSpace are not forwarded; the picker only receives the extract
     * flag, the path type, the third-party flag, the share paths and, if present, the title.
     */
    public void toChoseUploadPosition(String filetye) {
        if (PatchProxy.proxy(new Object[]{filetye}, this, changeQuickRedirect, false, 8128, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("box_intent_chose_extract_position", extractPosition);
        bundle.putString("com.zalsatec.intent.extra.PATH_TYPE", filetye);
        bundle.putBoolean("box_intent_is_chose_upload_path", true);
        bundle.putBoolean("box.intent.third.upload", thirdPartyUpload);
        bundle.putSerializable("box.intent.share.to.box.paths", sharePaths);
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("box_intent_chose_title", title);
        }
        // Request code 100 routes the picker's result back to onActivityResult.
        Navigator.openFolderSelect(this, bundle, 100);
    }
}
