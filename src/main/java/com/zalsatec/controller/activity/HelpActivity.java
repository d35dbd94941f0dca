/*
 * Shows a swipeable guide of full-screen images and leaves it through a button on the last page.
 * onCreate inflates one page per entry in GUIDE_IMAGES and stores it in pages. The inline
 * PagerAdapter then only adds and removes those same views and never inflates any. Clicking the
 * button opens the public-auth screen through Navigator and finishes this activity. Each method
 * except isViewFromObject first asks PatchProxy whether a patch handles the call and returns at
 * once if the result is supported.
 */
package com.zalsatec.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalsatec.basecontroller.activity.BaseKickActivity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HelpActivity extends BaseKickActivity implements View.OnClickListener {
    /**
     * Read by the PatchProxy.proxy calls in this class; the anonymous adapter declares its own
     * field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The order here is the page order, and the length fixes both the page count and the size of
     * pages.
     */
    private static final int[] GUIDE_IMAGES = {R.drawable.start_help_guide_1, R.drawable.start_help_guide_2, R.drawable.start_help_guide_3};

    /**
     * Sized from GUIDE_IMAGES so index i in both arrays describes the same page.
     */
    private View[] pages = new View[GUIDE_IMAGES.length];

    private ViewPager viewPager;

    public void onClick(View view) {
        // When the patch result is supported, the patched code has handled the click and the
        // navigation below is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4381, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the last page's button registers this listener. finish then removes the guide, so
        // pressing back from the auth screen does not return here.
        Navigator.openPublicAuth(this);
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4380, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_help);
            this.viewPager = (ViewPager) findViewById(R.id.guide_pager);
            int i = 0;
            // With three images, i runs 0, 1, 2 and only i == 2 (pages.length - 1) gets the
            // visible button.
            while (i < this.pages.length) {
                View view = View.inflate(this, R.layout.item_help_guide, null);
                ((ImageView) view.findViewById(R.id.guide_image)).setImageResource(GUIDE_IMAGES[i]);
                // only the last page shows the button that leaves the guide
                if (i == this.pages.length - 1) {
                    Button button = (Button) view.findViewById(R.id.guide_button);
                    button.setOnClickListener(this);
                    button.setVisibility(View.VISIBLE);
                }
                this.pages[i] = view;
                i++;
            }
            this.viewPager.setAdapter(new PagerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public int getCount() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4382, new Class[0], Integer.TYPE);
                    if (result.isSupported) {
                        return (Integer) result.result;
                    }
                    return HelpActivity.this.pages.length;
                }

                public void destroyItem(ViewGroup container, int position, Object object) {
                    if (PatchProxy.proxy(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, 4383, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The view stays in pages after removal, so instantiateItem can add the same
                    // instance again when the user swipes back.
                    container.removeView(HelpActivity.this.pages[position]);
                }

                public Object instantiateItem(ViewGroup container, int position) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, 4384, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
                    if (result.isSupported) {
                        return result.result;
                    }
                    View page = HelpActivity.this.pages[position];
                    // MATCH_PARENT in both directions makes each page fill the pager.
                    container.addView(page, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    // Returning the view itself as the page key is what lets isViewFromObject
                    // match pages by identity.
                    return page;
                }

                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }
            });
        }
    }
}
