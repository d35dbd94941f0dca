// Stand-in for the breadcrumb bar the app's folder pickers import as
// androidx.fragment.app.FragmentBreadCrumbs (androidx serves no such class; the framework's
// android.app.FragmentBreadCrumbs works only with the framework FragmentManager). It shows one
// title per back stack entry of the activity's support FragmentManager (the title each
// transaction set with setBreadCrumbTitle) and, on a tap, hands the entry to the listener or,
// when the listener does not take it, pops the back stack back to that entry.
package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentBreadCrumbs extends HorizontalScrollView implements FragmentManager.OnBackStackChangedListener {

    public interface OnBreadCrumbClickListener {
        boolean onBreadCrumbClick(FragmentManager.BackStackEntry backStackEntry, int flags);
    }

    private final LinearLayout container;
    private FragmentManager fragmentManager;
    private OnBreadCrumbClickListener listener;

    public FragmentBreadCrumbs(Context context) {
        this(context, null);
    }

    public FragmentBreadCrumbs(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    public void setActivity(FragmentActivity activity) {
        if (fragmentManager != null) {
            fragmentManager.removeOnBackStackChangedListener(this);
        }
        fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(this);
        onBackStackChanged();
    }

    public void setOnBreadCrumbClickListener(OnBreadCrumbClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackStackChanged() {
        container.removeAllViews();
        int count = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            final FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(i);
            TextView crumb = new TextView(getContext());
            CharSequence title = entry.getBreadCrumbTitle();
            crumb.setText(i == 0 ? title : " > " + (title == null ? "" : title));
            crumb.setPadding(8, 8, 8, 8);
            if (i < count - 1) {
                crumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener == null || !listener.onBreadCrumbClick(entry, 0)) {
                            fragmentManager.popBackStack(entry.getId(), 0);
                        }
                    }
                });
            }
            container.addView(crumb);
        }
        fullScroll(FOCUS_RIGHT);
    }
}
