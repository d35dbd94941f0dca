/*
 * Shows a fallback screen for a file that is not previewed: its type icon, its name and a fixed
 * message. loadFile runs the base class's loading first and then onBindView. onBindView inflates
 * the layout into customViewLayout and fills the three views from currentFile.
 */
package com.zalreren.previewmudule.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.FileIcons;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.zalreren.previewmudule.R;
import com.zalreren.previewmudule.controller.BasePreviewActivity;

public class NoFilePreviewActivity extends BasePreviewActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView fileNameText;
    private TextView unsupportText;
    private ImageView previewFileIcon;

    @Override
    public void loadFile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9725, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.loadFile();
        onBindView();
    }

    public void onBindView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9726, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Passing customViewLayout as root attaches the inflated views to it, so the findViewById
        // calls below find them. A second onBindView would add another copy, and the lookups would
        // return the first match.
        View.inflate(this, R.layout.no_file_allow_preview, customViewLayout);
        customViewLayout.setVisibility(View.VISIBLE);
        fileNameText = (TextView) findViewById(R.id.preview_file_name);
        unsupportText = (TextView) findViewById(R.id.preview_unsupport_text);
        previewFileIcon = (ImageView) findViewById(R.id.preview_file_icon);
        // The icon resource is chosen from the file's extension, not from its name.
        previewFileIcon.setImageResource(FileIcons.getIconForExtension(currentFile.getExtension()));
        unsupportText.setText(R.string.no_allow_preivew);
        // The name shown is derived from currentFile's path, not from a name field.
        fileNameText.setText(StringUtils.getFileName(currentFile.path));

    }

}
