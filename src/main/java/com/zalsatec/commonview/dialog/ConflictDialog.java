package com.zalsatec.commonview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalsatec.baselibrary.model.EditDataRecord;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.commonview.R;

import java.io.File;

/**
 * Asks what to do when the local copy of an edited file and the server's file differ: upload the
 * local copy, download the server's, or open the local copy. Upload and download are offered only
 * when the rights allow them.
 */
public class ConflictDialog extends Dialog {
    private final TextView messageText;
    private final View uploadButton;
    private final View downloadButton;
    private final View openLocalButton;
    private String path;
    private String pathType;
    private FileEntity remoteFile;

    public ConflictDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_conflict);
        messageText = findViewById(R.id.tv_conflict_message);
        uploadButton = findViewById(R.id.btn_conflict_upload);
        downloadButton = findViewById(R.id.btn_conflict_download);
        openLocalButton = findViewById(R.id.btn_conflict_open_local);
    }

    public void setOnUploadClickListener(View.OnClickListener listener) {
        uploadButton.setOnClickListener(dismissThen(listener));
    }

    public void setOnDownloadClickListener(View.OnClickListener listener) {
        downloadButton.setOnClickListener(dismissThen(listener));
    }

    public void setOnOpenLocalClickListener(View.OnClickListener listener) {
        openLocalButton.setOnClickListener(dismissThen(listener));
    }

    private View.OnClickListener dismissThen(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        };
    }

    /**
     * Shows the conflict of the file at path with its server version remote.
     */
    public void showConflict(boolean canUpload, boolean canDownload, String message, String path, String pathType, FileEntity remote) {
        this.path = path;
        this.pathType = pathType;
        this.remoteFile = remote;
        messageText.setText(message);
        uploadButton.setVisibility(canUpload ? View.VISIBLE : View.GONE);
        downloadButton.setVisibility(canDownload ? View.VISIBLE : View.GONE);
        show();
    }

    /**
     * The edit record kept for the local copy, or null when there is none.
     */
    public EditDataRecord getEditDataRecord() {
        return remoteFile == null ? EditDataRecord.findByPath(path)
                : EditDataRecord.findByPathTypeAndNeid(path, pathType, remoteFile.neid);
    }

    public FileEntity getRemoteFile() {
        return remoteFile;
    }

    public File getLocalFile() {
        return remoteFile == null ? null : new File(remoteFile.getLocalPath());
    }
}
