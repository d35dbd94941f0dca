package com.zalsatec.approvalmodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.adapter.BaseRecyclerAdapter;
import com.zalsatec.adapter.holder.BaseViewHolder;
import com.zalsatec.approvalmodule.ApprovalUtils;
import com.zalsatec.approvalmodule.R;
import com.zalsatec.approvalmodule.api.response.ApprovalDetailResponse;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.FileIcons;

/**
 * The files of one approval. A row opens the file's actions through the click listener; folders
 * show the folder icon.
 */
public class ApprovalFileAdapter extends BaseRecyclerAdapter<FileEntity> {
    private final String userRole;
    private final String approvalStatus;
    private final String actionType;
    /**
     * The approval as the server answered; null until the detail arrives.
     */
    private ApprovalDetailResponse approvalDetail;
    private FileClickListener clickListener;

    public ApprovalFileAdapter(Context context, String approvalId, String userRole, String approvalStatus, String actionType) {
        super(context);
        this.userRole = userRole;
        this.approvalStatus = approvalStatus;
        this.actionType = actionType;
    }

    public void setApprovalDetail(ApprovalDetailResponse approvalDetail) {
        this.approvalDetail = approvalDetail;
    }

    public void setClickListener(FileClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Redraws every row after the files' own fields changed (their security tags).
     */
    public void refreshItems() {
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_approval_file;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        final FileEntity file = getItems().get(position);
        boolean dir = file.isDir != null && file.isDir;
        ((ImageView) holder.getView(R.id.iv_file_icon)).setImageResource(dir ? R.drawable.img_folder : FileIcons.getFileIcon(file.name));
        ((TextView) holder.getView(R.id.tv_file_name)).setText(file.name);
        TextView tag = holder.getView(R.id.tv_file_tag);
        if (file.classificationTag != null) {
            tag.setVisibility(View.VISIBLE);
            tag.setText(file.classificationTag.getName());
        } else {
            tag.setVisibility(View.GONE);
        }
        // The arrow tells the rows whose actions are open to this user: the status is the
        // server's once the detail arrived, else the one the list handed over.
        String status = approvalDetail != null ? approvalDetail.getStatus() : approvalStatus;
        holder.getView(R.id.iv_file_more).setVisibility(ApprovalUtils.isActionAllowed(userRole, status, actionType) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onFileClick(file);
                }
            }
        });
    }

    public interface FileClickListener {
        void onFileClick(FileEntity file);
    }
}
