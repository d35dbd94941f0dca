/*
 * Shows a two-option screen for where an archive is extracted: into the folder the user came from,
 * or into a place chosen next. onCreate reads the parent FileEntity from the launching Intent,
 * then initViews wires three click handlers and writes that folder's display name into the first
 * option's label. Each choice finishes the activity with a bare result code and no data Intent: 21
 * for the current folder, 22 for choosing elsewhere, RESULT_CANCELED for back. Only the resultCode
 * tells the outcome apart.
 */
package com.zalreren.previewmudule.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.zalreren.previewmudule.R;

public class ChoseExtractPositionActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageButton backButton;
    private LinearLayout extractToCurrentLayout;
    private RelativeLayout extractToChoseLayout;
    /**
     * 21 and 22 differ from RESULT_CANCELED (0) and RESULT_OK (-1), so the three outcomes stay
     * distinguishable by code alone.
     */
    public static final int EXTRACTPOSITION_CURRENT = 21;
    public static final int EXTRACTPOSITION_TO_CHOSE = 22;

    private FileEntity parentFileEntity;

    private TextView extractToCurrentText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy.proxy reports isSupported, the method returns at once and its own body
        // is skipped. Every method and listener below opens with the same guard, each with its own
        // number.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9712, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, or every findViewById there returns null.
        setContentView(R.layout.layout_activity_chose_extract_position);
        // Must be read before initViews, which dereferences it. A launch without this extra
        // fails with a NullPointerException at parentFileEntity.name.
        parentFileEntity = (FileEntity) getIntent().getSerializableExtra("box_intent_parent_fileentity");
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9713, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ((TextView) findViewById(R.id.activity_title)).setText(R.string.text_please_chose_extract_position);
        backButton = (ImageButton) findViewById(R.id.back);
        extractToCurrentLayout = (LinearLayout) findViewById(R.id.rel_extract_to_current);
        extractToCurrentText = (TextView) findViewById(R.id.tv_extract_to_current);
        extractToChoseLayout = (RelativeLayout) findViewById(R.id.rel_extract_to_chose);


        extractToCurrentLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {

                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9714, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Only the code is returned, with no data Intent. The folder itself is not sent
                // back from here.
                setResult(EXTRACTPOSITION_CURRENT);
                ChoseExtractPositionActivity.this.finish();
            }
        });

        extractToChoseLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {

                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9715, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                setResult(EXTRACTPOSITION_TO_CHOSE);
                ChoseExtractPositionActivity.this.finish();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {

                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9716, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                setResult(RESULT_CANCELED);
                finish();
            }
        });

        // Defaults to the entity's own name. Only when path is exactly "/" is it replaced by a
        // space label chosen from pathType. An unrecognised pathType at the root keeps the name.
        String folderName = parentFileEntity.name;
        // Disk Root Directory
        if ("/".equals(parentFileEntity.path)) {

            // Mapping at the root: "ent" and "self" take the space names stored in
            // PreferenceStore, and "share_out" and "share_in" take fixed string resources.
            if ("ent".equals(parentFileEntity.pathType)) {
                folderName = PreferenceStore.getInstance().getCompanySpaceName();
            } else if ("self".equals(parentFileEntity.pathType)) {
                folderName = PreferenceStore.getInstance().getSelfSpaceName();
            } else if ("share_out".equals(parentFileEntity.pathType)) {
                folderName = getString(R.string.menu_personalshare);
            } else if ("share_in".equals(parentFileEntity.pathType)) {
                folderName = getString(R.string.menu_receivedshare);
            }
        }

        // The resource is used as a format string with folderName as its argument. For example, at
        // the root of a "self" space the stored personal space name is substituted into it.
        extractToCurrentText.setText(String.format(getString(R.string.text_extract_package_position), folderName));
    }

}
