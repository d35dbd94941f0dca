/*
 * Holds the views of one transfer-task list row and repaints them from a TaskInfo. The constructor
 * looks up the child views and sets bound; every update method checks bound first, so a holder
 * built from a null view ignores all calls. updateTask sets the title, type icon, size or progress
 * text, edit-mode controls and progress percentage, then calls one show method chosen by
 * task.state. Each show method sets the status icon, the coloured label and the progress bar
 * style. Because each show method changes visibility set earlier, it must run last.
 */
package com.zalsatec.filepublishmodule.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.FileIcons;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baseview.BackgroundProgressView;
import com.zalsatec.filepublishmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TaskItemHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView title = null;
    public BackgroundProgressView progressBar = null;
    public ImageView typeIcon = null;
    public LinearLayout taskIngLayout = null;
    public ImageView statusIcon = null;
    public TextView statusText = null;
    public TextView processText = null;
    public TextView speedText = null;
    public LinearLayout completedLayout = null;
    public TextView sizeText = null;
    public CheckBox selectBox = null;
    public ImageView moreIcon = null;

    /**
     * Becomes true only after all lookups succeed on a non-null view. While it is false the view
     * fields are still null, so every method skips its work.
     */
    private boolean bound = false;

    public TaskItemHolder(View convertView) {
        if (convertView == null) {
            return;
        }

        LinearLayout spaceInfoLayout = convertView.findViewById(R.id.ll_task_info);
        title = convertView.findViewById(R.id.title);
        progressBar = convertView.findViewById(R.id.progress);
        typeIcon = convertView.findViewById(R.id.iv_type_icon);
        taskIngLayout = convertView.findViewById(R.id.task_ing_layout);
        statusIcon = convertView.findViewById(R.id.task_status_icon);
        statusText = convertView.findViewById(R.id.task_status);

        processText = convertView.findViewById(R.id.task_process);
        speedText = convertView.findViewById(R.id.task_speed);

        completedLayout = convertView.findViewById(R.id.task_completed_layout);
        TextView completedTime = convertView.findViewById(R.id.task_completed_time);
        sizeText = convertView.findViewById(R.id.task_size);

        selectBox = convertView.findViewById(R.id.item_select);
        moreIcon = convertView.findViewById(R.id.iv_item_more);
        bound = true;
    }

    public void updateTask(TaskInfo task, boolean isModify) {
        // isModify is boxed as a Byte because the proxy takes its arguments as an Object array.
        if (PatchProxy.proxy(new Object[]{task, new Byte(isModify ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5911, new Class[]{TaskInfo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (task == null) {
            return;
        }
        if (bound) {
            title.setText(task.getFullFileName());
            int typeIconId = 0;

            // The extension is taken from task.id, not from the display name used for the title.
            String fileExt = FileTypeUtils.getFileExtension(task.id);
            // Matches digit strings that start with 1–9: "12" matches, but "012" and "pdf" do not.
            Pattern pt = Pattern.compile("^[1-9]\\d*");
            Matcher mt = pt.matcher(fileExt);
            // A purely numeric extension is not a real file type, so the icon is resolved from the name instead
            if (mt.matches()) {
                // The lookup gets the file name from task.id with a leading "/" in place of the
                // numeric extension.
                typeIconId = FileIcons.getIconForExtension("/".concat(StringUtils.getFileName(task.id)));
            } else {
                typeIconId = FileIcons.getIconForExtension(fileExt);
            }
            // isFolderTask 0 uses the resolved type icon; any other value shows the folder icon,
            // and the resolved icon is unused.
            if (task.isFolderTask == 0) {
                typeIcon.setImageResource(typeIconId);
            } else {
                typeIcon.setImageResource(R.drawable.img_folder);
            }
            long currentPosition;
            long total;

            currentPosition = task.position;
            total = task.length;

            // State 16 shows only the total size. Every other state shows the in-progress row.
            if (task.state == 16) {
                completedLayout.setVisibility(View.VISIBLE);
                taskIngLayout.setVisibility(View.GONE);
                sizeText.setText(FileSizeUtil.formatSize(task.length));
            } else {
                completedLayout.setVisibility(View.GONE);
                taskIngLayout.setVisibility(View.VISIBLE);

                // In state 2 the process and speed text keep whatever visibility they had before;
                // showWaiting later hides the speed text.
                if (task.state != 2) {
                    processText.setVisibility(View.VISIBLE);

                    // Caps the shown position at the total. For example, position 120 with length
                    // 100 shows the total on both sides of "/".
                    if (task.position < task.length) {
                        processText.setText(FileSizeUtil.formatSize(task.position) + "/"
                                + FileSizeUtil.formatSize(task.length));
                    } else {
                        processText.setText(FileSizeUtil.formatSize(task.length) + "/"
                                + FileSizeUtil.formatSize(task.length));
                    }

                    if (task.state == 4) {
                        speedText.setVisibility(View.VISIBLE);
                        // The shown rate is double the stored value: task.speed 512 is formatted
                        // as 1024 per second.
                        long speed = task.speed * 2;
                        speedText.setText(FileSizeUtil.formatSize(speed, "%.0f ") + "/s");
                    }
                }
            }

            // Edit mode shows the checkbox and hides speed and the more icon. Outside it, the more
            // icon appears only for states 16 and 64.
            if (isModify) {
                selectBox.setVisibility(View.VISIBLE);
                speedText.setVisibility(View.GONE);
                moreIcon.setVisibility(View.GONE);
            } else {
                selectBox.setVisibility(View.GONE);
                // This makes speed visible for every state outside edit mode. showWaiting,
                // showPause and showError, called below, hide it again.
                speedText.setVisibility(View.VISIBLE);
                if (task.state == 16
                        || task.state == 64) {
                    moreIcon.setVisibility(View.VISIBLE);
                } else {
                    moreIcon.setVisibility(View.GONE);
                }
            }
            // The percentage uses long math before the int cast. For example, 250 of 1000 gives
            // 25. A total of 0 gives 0 rather than dividing by zero.
            progressBar.setMax(100);
            if (total > 0)
                progressBar.setProgress((int) (currentPosition * 100 / total));
            else
                progressBar.setProgress(0);
            // States other than 2, 4, 8, 16 and 64 call no show method, so the status icon and
            // label keep their earlier content.
            if (task.state == 8) {
                showPause();
            } else if (task.state == 2) {
                showWaiting();
            } else if (task.state == 16) {
                showCompleted(task);
            } else if (task.state == 64) {
                showError(task);
            } else if (task.state == 4) {
                showUpload(task);
            }
        }
    }

    /**
     * Hides speed and the progress bar and shows the waiting label in the regular title colour.
     */
    public void showWaiting() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5913, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (bound) {
            taskIngLayout.setVisibility(View.VISIBLE);
            speedText.setVisibility(View.GONE);
            completedLayout.setVisibility(View.GONE);

            statusIcon.setImageResource(R.drawable.icon_task_waiting);
            statusText.setTextColor(ContextBase.getInstance().getResources().getColor(R.color.progress_detail_item_title_text));
            statusText.setText(R.string.process_task_waiting);

            progressBar.hide();
        }
    }

    /**
     * Leaves the speed text as updateTask set it and switches the bar to its alternate style with
     * the upload icon and colour.
     */
    public void showUpload(TaskInfo task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 5916, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bound) {
            taskIngLayout.setVisibility(View.VISIBLE);
            completedLayout.setVisibility(View.GONE);

            statusIcon.setImageResource(R.drawable.icon_task_upload);
            statusText.setTextColor(ContextBase.getInstance().getResources().getColor(R.color.process_upload_text));
            statusText.setText(R.string.define_privilege_upload);
            progressBar.showAlternate();
        }
    }

    /**
     * The label text comes from task.error instead of a string resource. Process and speed text
     * and the bar view are hidden.
     */
    public void showError(TaskInfo task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 5915, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bound) {
            taskIngLayout.setVisibility(View.VISIBLE);
            completedLayout.setVisibility(View.GONE);

            statusIcon.setImageResource(R.drawable.icon_task_error);
            statusText.setTextColor(ContextBase.getInstance().getResources().getColor(R.color.process_error_color));
            statusText.setText(task.error);
            processText.setVisibility(View.GONE);
            speedText.setVisibility(View.GONE);

            progressBar.hideView();
        }
    }

    /**
     * Hides speed but keeps the progress bar shown, so the paused percentage stays visible.
     */
    public void showPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5912, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (bound) {
            taskIngLayout.setVisibility(View.VISIBLE);
            speedText.setVisibility(View.GONE);
            completedLayout.setVisibility(View.GONE);

            statusIcon.setImageResource(R.drawable.icon_task_pause);
            statusText.setTextColor(ContextBase.getInstance().getResources().getColor(R.color.progress_detail_item_title_text));
            statusText.setText(R.string.process_task_pause);

            progressBar.show();
        }
    }

    /**
     * Only swaps the two layouts and recolours the bar. The status icon and label are not changed.
     */
    public void showCompleted(TaskInfo task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 5914, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bound) {
            taskIngLayout.setVisibility(View.GONE);
            completedLayout.setVisibility(View.VISIBLE);

            progressBar.showWithColor();
        }
    }
}
