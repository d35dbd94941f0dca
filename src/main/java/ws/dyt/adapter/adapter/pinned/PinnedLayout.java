/*
 * A vertical LinearLayout that, whichever constructor is used, gives itself match-parent width and
 * wrap-content height layout params.
 */
package ws.dyt.adapter.adapter.pinned;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PinnedLayout extends LinearLayout {

    public PinnedLayout(Context context) {
        // Delegates with null attributes to the two-argument constructor, so initLayout runs on
        // this path as well.
        this(context, null);
    }

    private void initLayout() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        // Children therefore stack top to bottom; any orientation set through XML attributes is
        // replaced here.
        setOrientation(VERTICAL);
    }

    public PinnedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public PinnedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }
}
