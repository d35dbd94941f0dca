/*
 * Holds the views of one transfer-task row and binds a TaskInfo into them: title, file or folder
 * icon, size and speed text, a progress bar and a status area that depends on task.state. The
 * constructor looks up every child view once and sets initialized; when it is given a null view,
 * every other method returns without touching anything. bindTask fills the common fields and then
 * calls the show method that matches the state, so that method's visibility changes override those
 * made earlier in bindTask. checkMode and completedMode are fixed at construction and choose
 * between the checkbox and the speed text with arrow, and how a finished non-download task is
 * described.
 */
package com.zalsatec.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatec.AppContext;
import com.zalsatec.R;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baselibrary.util.FileIcons;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.LanguageUtil;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baseview.BackgroundProgressView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class TaskItemHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in the constructor; when true, the row shows its checkbox and hides the speed text
     * and arrow.
     */
    private boolean checkMode = false;
    public CheckBox checkBox = null;
    /**
     * Affects only finished tasks whose direction is not D: when true they show completion time
     * and size, not the completed label and remote location.
     */
    private boolean completedMode = false;
    public TextView completedTimeText = null;
    public LinearLayout completedContainer = null;
    public ImageView icon = null;
    public ImageView arrowIcon = null;
    /**
     * True only once a non-null view was given; while it is false every binding method returns
     * early and the public view fields stay null.
     */
    private boolean initialized = false;
    public BackgroundProgressView progressView = null;
    public LinearLayout progressContainer = null;
    public TextView sizeInfoText = null;
    public TextView sizeText = null;
    public TextView speedText = null;
    public TextView statusText = null;
    public ImageView statusIcon = null;
    public TextView titleText = null;

    public TaskItemHolder(View view, boolean isCheckMode, boolean isCompletedMode) {
        if (view != null) {
            this.checkMode = isCheckMode;
            this.completedMode = isCompletedMode;
            LinearLayout mainContainer = (LinearLayout) view.findViewById(R.id.task_item);
            // The title id comes from com.taobao.accs.R, not the app's R, so the row layout must
            // use that library's id.
            this.titleText = (TextView) view.findViewById(com.taobao.accs.R.id.title);
            this.progressView = (BackgroundProgressView) view.findViewById(R.id.bg_progress_view);
            this.icon = (ImageView) view.findViewById(R.id.icon);
            this.progressContainer = (LinearLayout) view.findViewById(R.id.ll_progress);
            this.statusIcon = (ImageView) view.findViewById(R.id.iv_progress_status_icon);
            this.statusText = (TextView) view.findViewById(R.id.tv_percent);
            this.sizeText = (TextView) view.findViewById(R.id.tv_progress);
            this.speedText = (TextView) view.findViewById(R.id.tv_speed);
            this.completedContainer = (LinearLayout) view.findViewById(R.id.ll_progress_complete);
            this.completedTimeText = (TextView) view.findViewById(R.id.tv_datetime);
            this.sizeInfoText = (TextView) view.findViewById(R.id.tv_size);
            this.checkBox = (CheckBox) view.findViewById(R.id.item_select);
            this.arrowIcon = (ImageView) view.findViewById(R.id.arrow_iv);
            this.initialized = true;
        }
    }

    public void bindTask(TaskInfo task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 9215, new Class[]{TaskInfo.class}, Void.TYPE).isSupported || !this.initialized) {
            return;
        }
        String name;
        String ext;
        // Download tasks with a display path take name and extension from that path; all others
        // use getFullFileName and the extension of task.id.
        if (task.direction.equals(TaskInfo.Direction.D.toString()) && !TextUtils.isEmpty(task.displayFilePath)) {
            name = StringUtils.getFileName(task.displayFilePath);
            ext = FileTypeUtils.getFileExtension(task.displayFilePath);
        } else {
            name = task.getFullFileName();
            ext = FileTypeUtils.getFileExtension(task.id);
        }
        this.titleText.setText(name);
        int iconRes;
        // An extension made only of digits with no leading 0 (123 matches; 001 and 7z do not) is
        // not used for the icon, which is looked up from a slash followed by the encoded id
        // instead.
        if (Pattern.compile("^[1-9]\\d*").matcher(ext).matches()) {
            iconRes = FileIcons.getIconForExtension("/".concat(StringUtils.encodePath(task.id)));
        } else {
            iconRes = FileIcons.getIconForExtension(ext);
        }
        // isFolderTask 0 gets the extension icon; any other value gets the folder icon.
        if (task.isFolderTask == 0) {
            this.icon.setImageResource(iconRes);
        } else {
            this.icon.setImageResource(R.mipmap.icon_folder);
        }
        long position = task.position;
        long length = task.length;
        // State 16, the one showFinished handles, swaps in the completed block with the total
        // size; every other state shows the progress block.
        if (task.state == 16) {
            this.completedContainer.setVisibility(View.VISIBLE);
            this.progressContainer.setVisibility(View.GONE);
            this.sizeInfoText.setText(FileSizeUtil.formatSize(task.length));
        } else {
            this.completedContainer.setVisibility(View.GONE);
            this.progressContainer.setVisibility(View.VISIBLE);
            // State 2, the one showPaused handles, skips this block, so sizeText keeps whatever
            // visibility and text it already had.
            if (!(task.state == 2)) {
                this.sizeText.setVisibility(View.VISIBLE);
                // Position is capped at length when shown: position 300 of length 200 displays as
                // length/length.
                if (task.position < task.length) {
                    this.sizeText.setText(FileSizeUtil.formatSize(task.position) + "/" + FileSizeUtil.formatSize(task.length));
                } else {
                    this.sizeText.setText(FileSizeUtil.formatSize(task.length) + "/" + FileSizeUtil.formatSize(task.length));
                }
                if (task.state == 4) {
                    this.speedText.setVisibility(View.VISIBLE);
                    this.speedText.setText(FileSizeUtil.formatSizeWithPattern(task.speed * 2L, "%.0f ") + "/s");
                } else if (task.state == 8) {
                    // For state 8, sizeText is hidden when position exceeds length or length is
                    // zero or negative, which overrides the text set just above.
                    if (task.position > task.length || length <= 0) {
                        this.sizeText.setVisibility(View.GONE);
                    } else {
                        this.sizeText.setVisibility(View.VISIBLE);
                        this.sizeText.setText(FileSizeUtil.formatSize(task.position) + "/" + FileSizeUtil.formatSize(task.length));
                    }
                }
            }
        }
        // Outside check mode the arrow appears only for finished downloads. speedText is made
        // visible here, but showQueued, showPaused and showFailed hide it again afterwards.
        if (!this.checkMode) {
            this.checkBox.setVisibility(View.GONE);
            this.speedText.setVisibility(View.VISIBLE);
            if (!(task.state == 16) || !task.direction.equals(TaskInfo.Direction.D.toString())) {
                this.arrowIcon.setVisibility(View.GONE);
            } else {
                this.arrowIcon.setVisibility(View.VISIBLE);
            }
        } else {
            this.checkBox.setVisibility(View.VISIBLE);
            this.speedText.setVisibility(View.GONE);
            this.arrowIcon.setVisibility(View.GONE);
        }
        // Progress is a whole percentage in long arithmetic: position 512 of length 2048 gives 100
        // * 512 / 2048 = 25. A length of zero or below gives 0 instead of dividing by zero.
        this.progressView.setMax(100.0f);
        if (length > 0) {
            this.progressView.setProgress((int) ((100 * position) / length));
        } else {
            this.progressView.setProgress(0.0f);
        }
        // Runs after all the steps above, so the show method's visibility, colour and progress
        // display override them; any state other than 2, 4, 8, 16 or 64 keeps only the common
        // fields.
        int state = task.state;
        if (state == 8) {
            showQueued();
        } else if (state == 2) {
            showPaused();
        } else if (state == 16) {
            showFinished(task);
        } else if (state == 64) {
            showFailed(task);
        } else if (state == 4) {
            showRunning(task);
        }
    }

    /**
     * Queued look, used by bindTask for state 8: waiting icon, queue label in the loading colour,
     * speed hidden and the progress bar's alternate display; sizeText is left as bindTask set it.
     */
    public void showQueued() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9216, new Class[0], Void.TYPE).isSupported && this.initialized) {
            this.progressContainer.setVisibility(View.VISIBLE);
            this.speedText.setVisibility(View.GONE);
            this.completedContainer.setVisibility(View.GONE);
            this.statusIcon.setImageResource(R.mipmap.ic_task_waiting);
            this.statusText.setTextColor(AppContext.getInstance().getResources().getColor(R.color.task_loading_bg_color));
            this.statusText.setText(R.string.item_status_queue);
            this.progressView.showAlternate();
        }
    }

    /**
     * Same layout as the queued look, but with the pause icon and label, and the progress bar
     * shown through showWithColor.
     */
    public void showPaused() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9217, new Class[0], Void.TYPE).isSupported && this.initialized) {
            this.progressContainer.setVisibility(View.VISIBLE);
            this.speedText.setVisibility(View.GONE);
            this.completedContainer.setVisibility(View.GONE);
            this.statusIcon.setImageResource(R.mipmap.ic_task_pause);
            this.statusText.setTextColor(AppContext.getInstance().getResources().getColor(R.color.task_loading_bg_color));
            this.statusText.setText(R.string.item_status_pause);
            this.progressView.showWithColor();
        }
    }

    /**
     * Running look, used for state 4. Unlike the queued and paused looks it leaves speedText's
     * visibility alone, so the speed set in bindTask stays visible outside check mode.
     */
    public void showRunning(TaskInfo task) {
        if (!PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 9220, new Class[]{TaskInfo.class}, Void.TYPE).isSupported && this.initialized) {
            this.progressContainer.setVisibility(View.VISIBLE);
            this.completedContainer.setVisibility(View.GONE);
            // Direction D picks the downloading icon and label; any other direction value picks
            // uploading.
            if (task.direction.equals(TaskInfo.Direction.D.toString())) {
                this.statusIcon.setImageResource(R.mipmap.ic_task_downloading);
            } else {
                this.statusIcon.setImageResource(R.mipmap.ic_task_uploading);
            }
            this.statusText.setTextColor(AppContext.getInstance().getResources().getColor(R.color.task_saved_bg_color));
            if (task.direction.equals(TaskInfo.Direction.D.toString())) {
                this.statusText.setText(R.string.item_status_download);
            } else {
                this.statusText.setText(R.string.item_status_uploading);
            }
            this.progressView.show();
        }
    }

    public void showFinished(TaskInfo task) {
        if (!PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 9218, new Class[]{TaskInfo.class}, Void.TYPE).isSupported && this.initialized) {
            this.progressContainer.setVisibility(View.GONE);
            this.completedContainer.setVisibility(View.VISIBLE);
            String completedTime = task.completedTime;
            // An empty completedTime is read again through TaskInfo.select by id and uid; if no
            // record comes back, the time becomes an empty string.
            if (StringUtils.isEmpty(completedTime)) {
                TaskInfo tmp = TaskInfo.select(task.id, task.uid);
                completedTime = tmp != null ? tmp.completedTime : "";
            }
            if (task.direction.equals(TaskInfo.Direction.D.toString())) {
                // Only when the language is en is text in the form yyyy-MM-dd HH:mm rewritten as
                // MM/dd/yyyy KK:mm aa, so 14:05 becomes 02:05 PM. Text that fails to parse,
                // including the empty fallback, is shown as it was.
                if (TextUtils.equals(LanguageUtil.getLanguage(), "en")) {
                    try {
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(completedTime);
                        completedTime = new SimpleDateFormat("MM/dd/yyyy KK:mm aa", Locale.ENGLISH).format(date);
                    } catch (Exception e) {
                        // keep the unformatted time
                    }
                }
                this.completedTimeText.setText(completedTime);
                this.sizeInfoText.setText(FileSizeUtil.formatSize(task.length));
                this.sizeInfoText.setTextColor(AppContext.getInstance().getResources().getColor(R.color.task_loading_bg_color));
            } else if (this.completedMode) {
                this.completedTimeText.setText(completedTime);
                this.sizeInfoText.setText(FileSizeUtil.formatSize(task.length));
                this.sizeInfoText.setTextColor(AppContext.getInstance().getResources().getColor(R.color.task_loading_bg_color));
            } else {
                this.completedTimeText.setText(AppContext.getInstance().getResources().getString(R.string.task_completed));
                this.sizeInfoText.setTextColor(AppContext.getInstance().getResources().getColor(R.color.task_saved_bg_color));
                this.sizeInfoText.setText(AppUtil.getSpaceDisplayName(AppContext.getInstance(), task.path_type) + task.remote_path);
            }
            this.progressView.hide();
        }
    }

    /**
     * Failed look, used for state 64: red status text holding task.error, size and speed hidden,
     * and the progress bar's hideView, a different call from the hide used for finished rows.
     */
    public void showFailed(TaskInfo task) {
        if (!PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 9219, new Class[]{TaskInfo.class}, Void.TYPE).isSupported && this.initialized) {
            this.progressContainer.setVisibility(View.VISIBLE);
            this.completedContainer.setVisibility(View.GONE);
            this.statusIcon.setImageResource(R.mipmap.ic_task_failure);
            this.statusText.setTextColor(AppContext.getInstance().getResources().getColor(R.color.common_red_color));
            this.statusText.setText(task.error);
            this.sizeText.setVisibility(View.GONE);
            this.speedText.setVisibility(View.GONE);
            this.progressView.hideView();
        }
    }
}
