/*
 * Shows a bottom sheet where the user picks a sort key (fit or name), flips the name order between
 * asc and desc, and picks a scope: the current directory (0) or all directories (1). Each choice
 * is reported to a SortMenuListener. One shared instance from getInstance is reused. Each call to
 * show builds a new Dialog, rebinds the views and listener, copies in the caller's order, sortBy
 * and scope, and paints the icons from them. Clicks run through SortMenuClickListener, which
 * updates that state, dismisses the dialog, notifies the listener and repaints the icons, so show
 * must run before any click or private helper.
 */
package com.zalsatec.searchmodule.sort;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.searchmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SortMenuDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every getInstance caller; it keeps the activity, listener and views from the last
     * show until the next show replaces them.
     */
    private static SortMenuDialog instance;
    private Activity activity;
    private SortMenuListener listener;
    /**
     * Must be non-null once show has run, because updateSortIcon and the name-row click call
     * equals on it; the click handler only ever writes "asc" or "desc".
     */
    private String order;
    /**
     * Must be non-null once show has run, because refreshSelectionState and updateSortIcon call
     * equals on it; clicks only ever write "fit" or "name".
     */
    private String sortBy;

    private Dialog dialog;
    private RelativeLayout sortFitLayout;
    private RelativeLayout sortNameLayout;
    private ImageView selectFitIcon;
    private ImageView selectNameIcon;
    private ImageView sortNameIcon;

    private RelativeLayout currentDirectoryLayout;
    private RelativeLayout allDirectoryLayout;
    private ImageView currentDirectoryIcon;
    private ImageView allDirectoryIcon;
    /**
     * 0 selects the current-directory row and 1 the all-directories row; any other value from show
     * leaves both check marks as the layout set them.
     */
    private int scope;

    public class SortMenuClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Written only by the name-row branch and then passed to showToast; each row gets its own
         * listener object, so these values are not shared between rows.
         */
        int iconRes;
        int toastTextRes;

        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7242, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            // Choosing fit leaves order untouched, so a later name click still toggles from the
            // last name order.
            if (v.getId() == R.id.rl_sort_fit) {
                sortBy = "fit";
                dialog.dismiss();
                notifySortChanged();
            } else if (v.getId() == R.id.rl_sort_name) {
                // Each name click flips the order; any value other than "asc", including "desc",
                // becomes "asc". For example, "asc" becomes "desc" with the desc arrow icon.
                if (order.equals("asc")) {
                    order = "desc";
                    iconRes = R.drawable.icon_grid_sort_desc;
                    toastTextRes = R.string.toast_text_byname_asc;
                } else {
                    order = "asc";
                    iconRes = R.drawable.icon_grid_sort_asc;
                    toastTextRes = R.string.toast_text_byname_desc;
                }
                sortBy = "name";
                dialog.dismiss();
                notifySortChanged();
                // The toast runs after dismissing and notifying, and needs the activity stored by
                // show.
                SortMenuDialog.this.showToast(iconRes, toastTextRes);
            } else if (v.getId() == R.id.rl_current_directory) {
                // The scope rows notify before dismissing, while the sort rows dismiss first; the
                // listener always sees the new value because the field is set before notifying.
                scope = 0;
                notifyScopeChanged();
                dialog.dismiss();
            } else if (v.getId() == R.id.rl_all_directory) {
                scope = 1;
                notifyScopeChanged();
                dialog.dismiss();
            }
            // Repaints from the updated fields after every click, including clicks on views that
            // match no branch.
            updateSortIcon();
            refreshSelectionState();
        }
    }

    public interface SortMenuListener {
        void onScopeChanged(int scope);

        void onSortChanged(String order, String sortBy);
    }

    private SortMenuDialog() {
    }

    /**
     * Passes the current order and sortBy; with a null listener the change lives only in this
     * object's fields.
     */
    private void notifySortChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7235, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.listener != null) {
            this.listener.onSortChanged(this.order, this.sortBy);
        }
    }

    /**
     * The hidden (INVISIBLE) check mark keeps its space, so rows do not shift. A sortBy other
     * than "name" or "fit", or a scope other than 0 or 1, leaves those icons unchanged.
     */
    private void refreshSelectionState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7233, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.sortBy.equals("name")) {
            this.selectNameIcon.setVisibility(View.VISIBLE);
            this.selectFitIcon.setVisibility(View.INVISIBLE);
        } else if (this.sortBy.equals("fit")) {
            this.selectNameIcon.setVisibility(View.INVISIBLE);
            this.selectFitIcon.setVisibility(View.VISIBLE);
        }
        if (this.scope == 0) {
            this.currentDirectoryIcon.setVisibility(View.VISIBLE);
            this.allDirectoryIcon.setVisibility(View.INVISIBLE);
        } else if (this.scope == 1) {
            this.allDirectoryIcon.setVisibility(View.VISIBLE);
            this.currentDirectoryIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The name icon depends on order only while sortBy is "name"; with "fit" it keeps whatever
     * image it already shows.
     */
    private void updateSortIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7232, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (this.order.equals("asc") && this.sortBy.equals("name")) {
            this.sortNameIcon.setImageResource(R.drawable.search_icon_byname_asc);
        } else if (this.order.equals("desc") && this.sortBy.equals("name")) {
            this.sortNameIcon.setImageResource(R.drawable.search_icon_byname_desc);
        }
    }

    /**
     * Inflates layout_sort_toast, fills its icon and text from the given drawable and string
     * resource ids, and centers the toast on screen.
     */
    private void showToast(int resId, int stringId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId), new Integer(stringId)}, this, changeQuickRedirect, false, 7236,
                new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Toast toast = new Toast(this.activity);
        View view = View.inflate(this.activity, R.layout.layout_sort_toast, null);
        ImageView toastIcon = (ImageView) view.findViewById(R.id.iv_toast);
        TextView toastText = (TextView) view.findViewById(R.id.tv_toast);
        toastIcon.setImageResource(resId);
        toastText.setText(this.activity.getString(stringId));
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void notifyScopeChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7234, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.listener != null) {
            this.listener.onScopeChanged(this.scope);
        }
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static SortMenuDialog getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7230, new Class[0],
                SortMenuDialog.class);
        if (result.isSupported) {
            return (SortMenuDialog) result.result;
        }
        if (instance == null) {
            instance = new SortMenuDialog();
        }
        return instance;
    }

    /**
     * Rebuilds the dialog and all click listeners on every call. order, sortBy and scope are
     * stored before updateSortIcon and refreshSelectionState, because both read them.
     */
    public void show(Activity activity, String order, String sortBy, int scope, SortMenuListener listener) {
        if (PatchProxy.proxy(new Object[]{activity, order, sortBy, new Integer(scope), listener}, this, changeQuickRedirect, false, 7231,
                new Class[]{Activity.class, String.class, String.class, Integer.TYPE, SortMenuListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.listener = listener;
        this.activity = activity;
        this.dialog = new Dialog(this.activity, R.style.BottomDialog);
        View view = LayoutInflater.from(this.activity).inflate(R.layout.search_pop_sort_menu, null);
        this.dialog.setContentView(view);
        this.sortFitLayout = (RelativeLayout) view.findViewById(R.id.rl_sort_fit);
        this.sortNameLayout = (RelativeLayout) view.findViewById(R.id.rl_sort_name);
        this.selectFitIcon = (ImageView) view.findViewById(R.id.iv_select_fit);
        this.selectNameIcon = (ImageView) view.findViewById(R.id.iv_select_name);
        this.currentDirectoryLayout = (RelativeLayout) view.findViewById(R.id.rl_current_directory);
        this.allDirectoryLayout = (RelativeLayout) view.findViewById(R.id.rl_all_directory);
        this.currentDirectoryIcon = (ImageView) view.findViewById(R.id.iv_current_directory);
        this.allDirectoryIcon = (ImageView) view.findViewById(R.id.iv_all_directory);
        this.sortNameIcon = (ImageView) view.findViewById(R.id.iv_sort_name_icon);
        this.sortFitLayout.setOnClickListener(new SortMenuClickListener());
        this.sortNameLayout.setOnClickListener(new SortMenuClickListener());
        this.currentDirectoryLayout.setOnClickListener(new SortMenuClickListener());
        this.allDirectoryLayout.setOnClickListener(new SortMenuClickListener());
        this.order = order;
        this.sortBy = sortBy;
        this.scope = scope;
        updateSortIcon();
        refreshSelectionState();
        // This must follow setContentView: the root was inflated with no parent and only gets
        // layout params when the dialog adds it. Setting the width to the screen width in pixels
        // makes the sheet span the display.
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = this.activity.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(params);
        // The menu opens as a full-width sheet at the bottom of the screen.
        this.dialog.getWindow().setGravity(Gravity.BOTTOM);
        this.dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation2);
        this.dialog.show();
    }
}
