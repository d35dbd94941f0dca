/*
 * Lets the user pick one of four spaces ("ent", "self", "share_out", "share_in") and opens a
 * folder picker inside it, then passes the picker's returned data back. onCreate reads two boolean
 * flags from the Intent and labels the rows from PreferenceStore. It hides every row but the disk
 * row for admins or when the personal space is disabled, then sets the title from the flags. A row
 * tap goes through onClick to toChoseUploadPosition, which opens Navigator.openFolderSelect with
 * request code 100. onActivityResult then finishes with whatever Intent came back.
 */
package com.zalreren.previewmudule.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.zalreren.previewmudule.R;

import java.util.ArrayList;

public class ChoseUploadPathActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView personalFileText;
    private TextView diskText;
    private PreferenceStore spaceInfo;
    private View diskView = null;
    private View personalFileView = null;
    private View personalShareView = null;
    private View receivedShareView = null;
    private ImageView backButton = null;
    private TextView titleText = null;
    /**
     * Both come from Intent extras in onCreate and default to false when the extra is absent.
     */
    private boolean extractPosition;
    private boolean newPosition;

    public ChoseUploadPathActivity() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9717, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.chose_file_type);
        spaceInfo = PreferenceStore.getInstance();
        Intent intent = getIntent();
        extractPosition = intent.getBooleanExtra("box_intent_chose_extract_position", false);
        newPosition = intent.getBooleanExtra("box_intent_chose_new_position", false);
        diskView = findViewById(R.id.chose_disk);
        diskView.setVisibility(View.VISIBLE);
        diskText = (TextView) findViewById(R.id.tv_chose_disk);
        diskText.setText(spaceInfo.getCompanySpaceName());

        personalFileView = findViewById(R.id.chose_personalfile);
        personalFileText = (TextView) findViewById(R.id.tv_chose_personalfile);
        personalFileText.setText(spaceInfo.getSelfSpaceName());
        personalShareView = findViewById(R.id.chose_personalshare);
        receivedShareView = findViewById(R.id.chose_receivedshare);
        receivedShareView.setVisibility(View.VISIBLE);
        backButton = (ImageView) findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.activity_title);

        // Either condition alone hides the three non-disk rows. Both checks call the same method,
        // so when both hold it simply runs twice with the same effect.
        if ("admin".equals(spaceInfo.getUserRole())) {
            dissmissFileSpace();
        }

        if (spaceInfo.getDisablePersonalSpaceState()) {
            dissmissFileSpace();
        }

        // One onClick serves all five views and dispatches by view id.
        diskView.setOnClickListener(this);
        personalFileView.setOnClickListener(this);
        personalShareView.setOnClickListener(this);
        receivedShareView.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // Title precedence is the upload title, then the extract title, then the new-position
        // title. With both flags true the last write wins, so the new-position title shows and the
        // hint is visible.
        titleText.setText(R.string.chose_upload_position);
        TextView extractPackageInfo = (TextView) findViewById(R.id.tv_extract_restore_position);
        if (extractPosition) {
            titleText.setText(R.string.text_please_chose_extract_position);
            extractPackageInfo.setVisibility(View.VISIBLE);
        }

        if (newPosition) {
            titleText.setText(R.string.text_select_new_position);
            extractPackageInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses GONE so the hidden rows take no layout space. Nothing in this class makes them visible
     * again afterwards.
     */
    public void dissmissFileSpace() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9718, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        personalFileView.setVisibility(View.GONE);
        personalShareView.setVisibility(View.GONE);
        receivedShareView.setVisibility(View.GONE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 9721, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Any returned data is forwarded with RESULT_CANCELED, whatever the requestCode or
        // resultCode. A null Intent keeps this screen open so another space can be chosen.
        if (data != null) {
            setResult(RESULT_CANCELED, data);
            finish();
        }

    }

    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9719, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Ids not matched below are ignored.
        int id = v.getId();
        if (id == R.id.chose_disk) {
            toChoseUploadPosition("ent");
        } else if (id == R.id.chose_personalfile) {
            toChoseUploadPosition("self");
        } else if (id == R.id.chose_personalshare) {
            toChoseUploadPosition("share_out");
        } else if (id == R.id.chose_receivedshare) {
            toChoseUploadPosition("share_in");
        } else if (id == R.id.back) {
            finish();
        }
    }

    /**
     * Only extractPosition is forwarded. newPosition affects nothing but the title here.
     */
    public void toChoseUploadPosition(String pathType) {
        if (PatchProxy.proxy(new Object[]{pathType}, this, changeQuickRedirect, false, 9720, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("box_intent_chose_extract_position", extractPosition);
        // pathType is one of the four strings chosen in onClick and tells the picker which space
        // to open.
        bundle.putString("com.zalsatec.intent.extra.PATH_TYPE", pathType);
        bundle.putBoolean("box_intent_is_chose_upload_path", true);
        // The picker's result arrives in onActivityResult, which does not check request code 100
        // and reacts only to a non-null Intent.
        Navigator.openFolderSelect(this, bundle, 100);
    }
}
