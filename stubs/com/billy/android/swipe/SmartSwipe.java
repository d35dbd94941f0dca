// Stand-in for com.billy.android.swipe.SmartSwipe (SmartSwipe library, not served by the
// registry): its size helper.
package com.billy.android.swipe;

import android.content.Context;

public class SmartSwipe {
    public static int dp2px(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
