package ws.dyt.adapter.adapter.swipe;

import java.util.ArrayList;
import java.util.List;

/**
 * The swipe rows now open, so that opening one can close the others and clearing a list closes
 * them all.
 */
public final class SwipeStates {
    private static final List<SwipeLayout> OPEN = new ArrayList<>();

    private SwipeStates() {
    }

    static void opened(SwipeLayout layout, boolean closeOthers) {
        if (closeOthers) {
            for (SwipeLayout other : new ArrayList<>(OPEN)) {
                if (other != layout) {
                    other.close();
                }
            }
        }
        if (!OPEN.contains(layout)) {
            OPEN.add(layout);
        }
    }

    static void closed(SwipeLayout layout) {
        OPEN.remove(layout);
    }

    public static void reset() {
        for (SwipeLayout layout : new ArrayList<>(OPEN)) {
            layout.close();
        }
        OPEN.clear();
    }
}
