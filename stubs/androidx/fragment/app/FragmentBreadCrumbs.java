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
    /** The root crumb set with setTitle, shown left of the back stack's entries. */
    private CharSequence title;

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

    /**
     * The root of the trail, shown first; a tap on it pops every entry off the back stack.
     * shortTitle is the form for narrow screens (this bar always shows title).
     */
    public void setTitle(CharSequence title, CharSequence shortTitle) {
        this.title = title;
        if (fragmentManager != null) {
            onBackStackChanged();
        }
    }

    public void setOnBreadCrumbClickListener(OnBreadCrumbClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackStackChanged() {
        container.removeAllViews();
        int count = fragmentManager.getBackStackEntryCount();
        if (title != null) {
            TextView root = new TextView(getContext());
            root.setText(title);
            root.setPadding(8, 8, 8, 8);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }
            });
            container.addView(root);
        }
        for (int i = 0; i < count; i++) {
            final FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(i);
            TextView crumb = new TextView(getContext());
            CharSequence title = entry.getBreadCrumbTitle();
            crumb.setText(i == 0 && this.title == null ? title : " > " + (title == null ? "" : title));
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
