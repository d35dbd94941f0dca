/*
 * Shows a paged introduction whose page titles come from a string list passed in the intent under
 * "introduce_list". onCreate reads the list, builds an adapter that inflates one page per entry up
 * front, and adds one radio dot per entry that follows the selected page. Every page but the last
 * offers a skip link, and the last a button; either one sets the new-metadata flag in
 * PreferenceStore and finishes the activity. The back key is ignored, so those two controls are
 * the only way out shown here.
 */
package com.zalsatec.basecontroller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.util.LanguageUtil;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class IntroduceActivity extends BaseActivity {
    private ViewPager viewPager;
    private IntroducePagerAdapter adapter;
    /**
     * Replaced in onCreate by the list from the intent; the adapter and the dot row both size
     * themselves from it.
     */
    private List<String> introduceList = new ArrayList<>();
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds every page view once in the constructor and keeps them in views, so instantiateItem
     * and destroyItem only attach and detach those same objects.
     */
    public class IntroducePagerAdapter extends PagerAdapter {
        public List<View> views = new ArrayList<>();

        public static ChangeQuickRedirect changeQuickRedirect;

        public IntroducePagerAdapter(List<String> introduceList) {
            for (int i = 0; i < introduceList.size(); i++) {
                View view = LayoutInflater.from(IntroduceActivity.this).inflate(R.layout.item_introduce, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_title);
                TextView button = (TextView) view.findViewById(R.id.btn);
                TextView jump = (TextView) view.findViewById(R.id.jump);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_info);

                // Every page title uses the same format string with that entry substituted.
                textView.setText(getString(R.string.text_introduce_title, introduceList.get(i)));
                // Picks the illustration by language code; a code other than zh, tw, ja or en
                // leaves whatever image the item layout defines.
                String language = LanguageUtil.getLanguage();
                if (TextUtils.equals(language, "zh")) {
                    imageView.setImageDrawable(IntroduceActivity.this.getDrawable(R.drawable.introduce_zh));
                } else if (TextUtils.equals(language, "tw")) {
                    imageView.setImageDrawable(IntroduceActivity.this.getDrawable(R.drawable.introduce_tw));
                } else if (TextUtils.equals(language, "ja")) {
                    imageView.setImageDrawable(IntroduceActivity.this.getDrawable(R.drawable.introduce_ja));
                } else if (TextUtils.equals(language, "en")) {
                    imageView.setImageDrawable(IntroduceActivity.this.getDrawable(R.drawable.introduce_en));
                }

                // Only the last page gets the visible button. For example, with three entries
                // pages 0 and 1 show the skip link and page 2 the button, with the link set
                // INVISIBLE so it still takes its space.
                if (i == introduceList.size() - 1) {
                    button.setVisibility(View.VISIBLE);
                    jump.setVisibility(View.INVISIBLE);
                    button.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1206, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Marks the introduction as seen before closing, the same as the skip
                            // link below.
                            PreferenceStore.getInstance().setNewMetadata(true);
                            IntroduceActivity.this.finish();
                        }
                    });
                } else {
                    // GONE here, unlike the INVISIBLE skip link on the last page, so the hidden
                    // button takes no space.
                    button.setVisibility(View.GONE);
                    jump.setVisibility(View.VISIBLE);
                    jump.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1207, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            PreferenceStore.getInstance().setNewMetadata(true);
                            IntroduceActivity.this.finish();
                        }
                    });
                }
                views.add(view);
            }
        }

        /**
         * Detaches the page but leaves it in views, so a later instantiateItem for the same
         * position can attach it again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 1205, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            container.removeView((this.views.get(position)));
        }

        /**
         * The page count equals the number of list entries, since one view was built per entry.
         */
        @Override
        public int getCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1203, new Class[0], Integer.TYPE);
            return proxy.isSupported ? (Integer) proxy.result : this.views.size();
        }

        /**
         * Returns the view itself as the page key, which is why isViewFromObject below compares by
         * identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 1204, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            if (proxy.isSupported) {
                return proxy.result;
            }
            View view = this.views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * The intent must carry a non-null list with at least one entry, because the adapter, the dot
     * loop and the first-dot check all read it directly.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1201, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.introduce_activity);
        viewPager = findViewById(R.id.vp_introduce);
        introduceList = (List<String>) getIntent().getSerializableExtra("introduce_list");
        adapter = new IntroducePagerAdapter(introduceList);
        viewPager.setAdapter(adapter);
        final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg);
        // A single page needs no position indicator, so the dot row is hidden when the size is 1.
        if (introduceList.size() > 1) {
            radioGroup.setVisibility(View.VISIBLE);
        } else {
            radioGroup.setVisibility(View.GONE);
        }
        // Each dot is a square of the 12px dimension with the same start margin, one per page, so
        // dot index matches page index.
        int dimen = getResources().getDimensionPixelSize(R.dimen.dimens_12px);
        for (int i = 0; i < introduceList.size(); i++) {
            RadioButton button = new RadioButton(this);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(dimen, dimen);
            layoutParams.setMarginStart(dimen);
            button.setLayoutParams(layoutParams);
            button.setButtonDrawable(R.drawable.item_introduce_radio);
            radioGroup.addView(button);
        }
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        // Keeps the dots in step with swiping: selecting page i checks the i-th RadioButton, and
        // the RadioGroup then unchecks the rest.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 1202, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                ((RadioButton) radioGroup.getChildAt(i)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Left empty so the back key does not close the introduction; the skip link or the final
     * button must be used.
     */
    @Override
    public void onBackPressed() {
    }
}
