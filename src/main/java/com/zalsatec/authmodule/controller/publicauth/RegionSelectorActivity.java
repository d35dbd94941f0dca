/*
 * Shows a list of countries and regions so the user can pick a dialing code, and returns the
 * choice to the caller as the "region_code" extra with RESULT_OK. onCreate loads entries from a
 * JSON data set chosen by locale, adds a floating letter overlay to the window, builds the
 * adapter, and then puts a header of fixed common regions above the list. The adapter's
 * constructor fills the shared letterPositions and letters tables. The alphabet bar listener reads
 * those tables to jump through the list and flash the letter in the overlay. The overlay belongs
 * to the window manager rather than the layout, so onDestroy has to remove it.
 */
package com.zalsatec.authmodule.controller.publicauth;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.model.RegionData;
import com.zalsatec.authmodule.model.RegionDataZh;
import com.zalsatec.authmodule.model.RegionInfo;
import com.zalsatec.authmodule.widget.AlphabetBar;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述:区域选择
 */

public class RegionSelectorActivity extends BaseActivity {
    /**
     * Patch hook checked at the top of most methods below: when PatchProxy.proxy reports a call as
     * supported, its result replaces the method body and the method returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept in JSON order. Letter groups are formed only from adjacent entries with equal nameSort,
     * so each letter shows once only if the data is ordered by that key.
     */
    private ArrayList<RegionInfo> regions;
    private ListView listView;
    private AlphabetBar letterBar; // SideBar
    private BaseAdapter adapter;
    /**
     * Maps a sort letter to the list index of the first entry in its group. The RegionAdapter
     * constructor rebuilds it.
     */
    private HashMap<String, Integer> letterPositions;// 根据字母来定位
    /**
     * Same length as regions. Only the indexes where a letter group starts hold a letter; the rest
     * stay null.
     */
    private String[] letters;
    private Handler handler;
    /**
     * A single instance is kept so that removeCallbacks can cancel a hide that is already pending.
     */
    private ClearOverlayTask hideTask;

    /**
     * Added to the window in showOverlay and removed in onDestroy.
     */
    private TextView overlayView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 933, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_layout_activity_region_selector);

        // activity 布局
        ((TextView) findViewById(R.id.activity_title)).setText(R.string.region_select);
        ((ImageButton) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 939, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Finishes without setting a result, so the caller sees the default cancelled
                // result and no region code.
                RegionSelectorActivity.this.finish();
            }
        });

        // ListView
        listView = (ListView) findViewById(R.id.city_list);
        // SideBar
        letterBar = (AlphabetBar) findViewById(R.id.cityLetterListView);

        // Loaded before setupAdapter, which needs the list to build the letter tables.
        regions = loadRegions();

        // SideBar
        letterBar.setOnTouchingLetterChangedListener(new LetterTouchListener());
        // Placeholder only; the RegionAdapter constructor replaces it with the filled map.
        letterPositions = new HashMap<>();

        handler = new Handler();
        hideTask = new ClearOverlayTask();

        // Must run before any letter touch or hide task, because both use overlayView.
        showOverlay();

        setupAdapter(regions);

        listView.setOnItemClickListener(new ItemClickListener());

        // The header is added after the adapter is set. From then on, list positions count the
        // header as row 0, which is why letter jumps add 1.
        addCommonRegionsHeader();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 934, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Removes the window added in showOverlay. Without this, the window manager would keep
        // holding the view after the activity is gone.
        windowManager.removeView(overlayView);
    }

    private ArrayList<RegionInfo> loadRegions() {
        ChangeQuickRedirect changeQuickRedirect = RegionSelectorActivity.changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 936, new Class[0], ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        ArrayList<RegionInfo> offlineRegions = new ArrayList<>();
        JSONArray jsonArray = null;
        // Any Chinese-language locale (for example zh_CN or zh_TW) gets the Chinese-named data
        // set; every other language gets RegionData.
        if (ContextBase.getInstance().getResources().getConfiguration().locale.
            getLanguage().startsWith("zh")) {
            jsonArray = RegionDataZh.getRegions();
        } else {
            jsonArray = RegionData.getRegions();
        }

        int length = jsonArray.length();//返回JSONArray对象中包含的值的数量

        for (int i = 0; i < length; i++) {
            JSONObject item;
            try {
                item = jsonArray.getJSONObject(i);
                RegionInfo regionInfo = new RegionInfo();
                String name = item.getString("name");
                // Sort key is built in three steps: take the first character of the name, pass it
                // through the pinyin converter, then upper-case the first character of that
                // result. For example, if the converter returns "zhong", nameSort becomes "Z".
                String originalTitle = name.substring(0, 1);
                String pinYinTitle = RegionDataZh.PinyinConverter.getInstance().convert(originalTitle);
                String cnOriginalTitle = pinYinTitle.substring(0, 1).toUpperCase();
                regionInfo.setRegionName(item.getString("name"));
                regionInfo.setNameSort(cnOriginalTitle);
                regionInfo.setRegionCode(item.getString("dial_code"));
                offlineRegions.add(regionInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return offlineRegions;
    }

    private void addCommonRegionsHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 935, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AbsListView.LayoutParams lparams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
            AbsListView.LayoutParams.WRAP_CONTENT);
        // Full-width header whose height follows its content, built from the common-regions
        // layout.
        View commonRegions = View.inflate(this, R.layout.region_common, null);
        commonRegions.setLayoutParams(lparams);
        listView.addHeaderView(commonRegions);

        // Reads the dial code from the clicked view's tag and returns it the same way a list pick
        // does. Each row below needs its tag set for the click to carry a code.
        tagClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 940, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                String regionCode = (String) v.getTag();
                Intent intent = new Intent();
                intent.putExtra("region_code", regionCode);
                RegionSelectorActivity.this.setResult(RESULT_OK, intent);
                RegionSelectorActivity.this.finish();
            }
        };

        // Each fixed row gets the shared listener plus its dial code as a tag. Adding a row needs
        // both calls and a matching id in the header layout.
        commonRegions.findViewById(R.id.rl_china).setOnClickListener(tagClickListener);
        commonRegions.findViewById(R.id.rl_china).setTag("+86");
        commonRegions.findViewById(R.id.rl_hongkong).setOnClickListener(tagClickListener);
        commonRegions.findViewById(R.id.rl_hongkong).setTag("+852");
        commonRegions.findViewById(R.id.rl_taiwan).setOnClickListener(tagClickListener);
        commonRegions.findViewById(R.id.rl_taiwan).setTag("+886");
        commonRegions.findViewById(R.id.rl_america).setOnClickListener(tagClickListener);
        commonRegions.findViewById(R.id.rl_america).setTag("+1");
        commonRegions.findViewById(R.id.rl_germany).setOnClickListener(tagClickListener);
        commonRegions.findViewById(R.id.rl_germany).setTag("+49");
        commonRegions.findViewById(R.id.rl_france).setOnClickListener(tagClickListener);
        commonRegions.findViewById(R.id.rl_france).setTag("+33");
        commonRegions.findViewById(R.id.rl_japan).setOnClickListener(tagClickListener);
        commonRegions.findViewById(R.id.rl_japan).setTag("+81");
        commonRegions.findViewById(R.id.rl_south_korea).setOnClickListener(tagClickListener);
        commonRegions.findViewById(R.id.rl_south_korea).setTag("+82");
        commonRegions.findViewById(R.id.rl_singapore).setOnClickListener(tagClickListener);
        commonRegions.findViewById(R.id.rl_singapore).setTag("+65");
        commonRegions.findViewById(R.id.rl_india).setOnClickListener(tagClickListener);
        commonRegions.findViewById(R.id.rl_india).setTag("+91");
    }

    public class ItemClickListener implements AdapterView.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        ItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 941, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Asks the list for its adapter, not the field, because positions in a list with a
            // header include the header row. The header row has no RegionInfo, so it yields null
            // and sends an empty code.
            RegionInfo regionInfo = (RegionInfo) listView.getAdapter().getItem(position);
            Intent intent = new Intent();
            intent.putExtra("region_code", regionInfo != null ? regionInfo.getRegionCode() : "");
            RegionSelectorActivity.this.setResult(RESULT_OK, intent);
            RegionSelectorActivity.this.finish();
        }
    }

    public class LetterTouchListener implements AlphabetBar.OnTouchingLetterChangedListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private LetterTouchListener() {
        }

        @Override
        public void onLetterChanged(String s) {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 942, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            // A letter with no group start, such as one that no name begins with, is ignored.
            if (letterPositions.get(s) == null) {
                return;
            }
            int position = letterPositions.get(s);
            // The +1 skips the common-regions header at row 0. For example, a B group starting at
            // index 2 selects row 3.
            listView.setSelection(position + 1);
            // position is always a group start, and letters holds a value exactly at group starts,
            // so this entry is set.
            overlayView.setText(letters[position]);
            overlayView.setVisibility(View.VISIBLE);
            // Cancels the pending hide before posting a new one, so the overlay disappears 1000 ms
            // after the last letter change rather than the first.
            handler.removeCallbacks(hideTask);
            handler.postDelayed(hideTask, 1000);
        }
    }

    /**
     * Hides the letter overlay; LetterTouchListener posts it after a delay.
     */
    public class ClearOverlayTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ClearOverlayTask() {
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 946, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            overlayView.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter over the region list. Its constructor also builds the activity's shared letter
     * tables.
     */
    public class RegionAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private LayoutInflater inflater;
        private List<RegionInfo> regions;

        public RegionAdapter(Context ctx, List<RegionInfo> regions) {
            inflater = LayoutInflater.from(ctx);
            this.regions = regions;
            // Overwrites the activity's tables each time an adapter is created, including the
            // placeholder map from onCreate.
            letterPositions = new HashMap<>();
            letters = new String[regions.size()];

            // An entry starts a group when its nameSort differs from the previous entry's; index 0
            // is compared with " ", so it always starts one. For example, A, A, B gives
            // letterPositions {A:0, B:2} and letters [A, null, B]. If the same letter starts two
            // separate groups, the later index replaces the earlier one in the map.
            for (int i = 0; i < regions.size(); i++) {
                String lastLetter;
                String currentLetter;
                List<RegionInfo> currRegions = regions;
                currentLetter = currRegions.get(i).getNameSort();

                if (i - 1 >= 0) {
                    lastLetter = currRegions.get(i - 1).getNameSort();
                } else {
                    lastLetter = " ";
                }

                if (!lastLetter.equals(currentLetter)) {
                    letterPositions.put(currRegions.get(i).getNameSort(), i);
                    letters[i] = currRegions.get(i).getNameSort();
                }
            }
        }

        @Override
        public int getCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 943, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            return regions.size();
        }

        @Override
        public Object getItem(int position) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 944, new Class[]{Integer.TYPE}, Object.class);

            if (proxy.isSupported) {
                return proxy.result;
            }
            return regions.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 945, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            RegionViewHolder viewHolder;
            // Child views are looked up once per newly inflated row and cached in a holder.
            // Recycled rows get the holder back from the view tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_region, null);
                viewHolder = new RegionViewHolder();
                viewHolder.alphaText = (TextView) convertView.findViewById(R.id.alpha);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.name);
                viewHolder.codeText = (TextView) convertView.findViewById(R.id.code);
                viewHolder.topLine = convertView.findViewById(R.id.view_item_top_line);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (RegionViewHolder) convertView.getTag();
            }

            List<RegionInfo> currRegions = regions;

            viewHolder.nameText.setText(currRegions.get(position).getRegionName());
            viewHolder.codeText.setText(currRegions.get(position).getRegionCode());

            // Uses the same neighbour test as the constructor. A group's first row shows its
            // letter and hides the top divider; other rows hide the letter and show the divider.
            // Both branches set both views, because a recycled row may carry the opposite state.
            String currentLetter = currRegions.get(position).getNameSort();

            String lastLetter;

            if (position - 1 >= 0) {
                lastLetter = currRegions.get(position - 1).getNameSort();
            } else {
                lastLetter = " ";
            }

            if (!lastLetter.equals(currentLetter)) {
                viewHolder.alphaText.setVisibility(View.VISIBLE);
                viewHolder.alphaText.setText(currentLetter);
                viewHolder.topLine.setVisibility(View.GONE);
            } else {
                viewHolder.alphaText.setVisibility(View.GONE);
                viewHolder.topLine.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        /**
         * Cached child views of one list row.
         */
        public class RegionViewHolder {
            TextView alphaText;
            TextView nameText;
            TextView codeText;
            View topLine;

            private RegionViewHolder() {
            }
        }
    }

    /**
     * One listener shared by every common-region row; it is assigned in addCommonRegionsHeader.
     */
    View.OnClickListener tagClickListener;

    private void showOverlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 938, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts invisible; LetterTouchListener makes it visible when a letter is touched.
        overlayView = (TextView) LayoutInflater.from(this).inflate(R.layout.region_overlay, null);
        overlayView.setVisibility(View.INVISIBLE);
        // An application window sized to its content, not touchable and not focusable. It floats
        // over the list without taking touches or focus from it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        );
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlayView, params);

    }

    private void setupAdapter(List<RegionInfo> regions) {
        if (PatchProxy.proxy(new Object[]{regions}, this, changeQuickRedirect, false, 937, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a null list no adapter is set, and the placeholder letter map stays empty, so
        // letter touches do nothing.
        if (regions != null) {
            adapter = new RegionAdapter(this, regions);
            listView.setAdapter(adapter);
        }
    }

}
