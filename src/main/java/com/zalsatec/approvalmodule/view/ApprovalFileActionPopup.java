/*
 * Offers preview and download for one file attached to an approval. bindViews decides which
 * buttons show. For a classification approval it goes by the response's info key and approval
 * mask; for any other action type it goes by the file's own flags. The preview and download
 * buttons pass the current fileEntity to the listener and then dismiss the popup, while cancel
 * only dismisses. setDetailResponse has to run before the popup binds.
 */
package com.zalsatec.approvalmodule.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zalsatec.approvalmodule.ApprovalUtils;
import com.zalsatec.approvalmodule.R;
import com.zalsatec.approvalmodule.api.response.ApprovalDetailResponse;
import com.zalsatec.approvalmodule.databinding.PopupApprovalFileMoreActionBinding;
import com.zalsatec.approvalmodule.modle.ApprovalActionType;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baseview.BasePopupWindow;
import com.zalsatec.baselibrary.model.FileEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 审批里面的文件操作
 */

public class ApprovalFileActionPopup extends BasePopupWindow<PopupApprovalFileMoreActionBinding> {
    /**
     * Read at click time, so a later setFileEntity changes which file the buttons act on.
     */
    private FileEntity fileEntity;
    private FileActionListener listener;
    /**
     * Set through setDetailResponse before bindViews runs; bindViews reads it first thing.
     */
    private ApprovalDetailResponse detailResponse;

    public ApprovalFileActionPopup(BaseActivity activity, FileEntity fileEntity) {
        super(activity);
        this.fileEntity = fileEntity;
    }


    @Override
    public void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 416, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.previewButton.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 418, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onPreview(fileEntity);
                }
                dismiss();
            }
        });

        binding.downloadButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 419, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onDownload(fileEntity);
                }
                dismiss();
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 420, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Cancel closes the popup without calling the listener.
                dismiss();
            }
        });
    }

    @Override
    public void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both flags get a value on every branch below before they set the button visibility.
        boolean canPreview;
        boolean canDownload;
        // For classification approvals the file's own flags are ignored; the response alone
        // decides.
        if (TextUtils.equals(detailResponse.getAction_type(), ApprovalActionType.CLASSIFICATION.getValue())) {
            if (detailResponse != null) {
                String info_key = detailResponse.getInfo_key();
                // A "decreaseLevelEncryption" request shows both buttons.
                if (TextUtils.equals(info_key, "decreaseLevelEncryption")) {
                    canPreview = true;
                    canDownload = true;
                } else if (TextUtils.equals(info_key, "viewBeyondLevel")) {
                    // For "viewBeyondLevel" the mask picks the buttons: 1 shows preview only, 4
                    // download only, 5 both, and any other value neither.
                    int approvalMask = ApprovalUtils.getApprovalMask(detailResponse);
                    switch (approvalMask) {

                        case 1:
                            canPreview = true;
                            canDownload = false;
                            break;
                        case 5:
                            canPreview = true;
                            canDownload = true;
                            break;
                        case 4:
                            canPreview = false;
                            canDownload = true;
                            break;
                        default:
                            canPreview = false;
                            canDownload = false;
                            break;
                    }

                } else {
                    // Any other info key hides both buttons.
                    canPreview = false;
                    canDownload = false;
                }
            } else {
                canPreview = false;
                canDownload = false;
            }

            binding.previewButton.setVisibility(canPreview ? View.VISIBLE : View.GONE);
            binding.downloadButton.setVisibility(canDownload ? View.VISIBLE : View.GONE);
        } else {
            // For other action types a directory never gets preview, while download follows
            // canDownload for files and directories alike.
            if (fileEntity.isDir) {
                binding.previewButton.setVisibility(View.GONE);
            } else {
                binding.previewButton.setVisibility(fileEntity.canPreview() ? View.VISIBLE : View.GONE);
            }
            binding.downloadButton.setVisibility(fileEntity.canDownload() ? View.VISIBLE : View.GONE);
        }
    }

    public void setDetailResponse(ApprovalDetailResponse detailResponse) {
        this.detailResponse = detailResponse;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_approval_file_more_action;
    }

    public void setFileEntity(FileEntity fileEntity) {
        this.fileEntity = fileEntity;
    }

    public void setListener(FileActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks receive the fileEntity held when the button is clicked.
     */
    public interface FileActionListener {
        void onPreview(FileEntity file);

        void onDownload(FileEntity file);
    }


    @Override
    public float getBackgroundAlpha() {
        return 0.55f;
    }

    @Override
    public int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
