/*
 * A full-width popup that holds three single-choice groups (search location, search type and sort
 * order) as enum fields and reports them together through FilterListener. Each row click goes
 * through a setter that stores the new value and then re-runs that group's update method, so
 * exactly one row per group is marked selected. bindViews applies the stored values to the rows.
 * The reset and filter buttons both end in confirmAndDismiss, which passes all three values to the
 * listener and then closes the popup.
 */
package com.zalsatec.searchmodule.view;

import android.view.View;
import android.view.ViewGroup;

import com.zalsatec.baseview.BasePopupWindow;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.searchmodule.R;
import com.zalsatec.searchmodule.databinding.PopupGroupSearchFilterBinding;

/**
 * 搜索筛选弹窗：实现位置/搜索类型筛选 + 排序切换
 */
public class SearchFilterPopupWindow extends BasePopupWindow<PopupGroupSearchFilterBinding> {

    // 位置筛选枚举
    public enum LocationType {
        CURRENT_FOLDER, // 当前文件夹
        CURRENT_GROUP,  // 当前团队空间
        ALL_GROUP       // 所有团队空间
    }

    // 搜索类型枚举
    public enum SearchType {
        ONLY_NAME, // 仅文件名
        FULL_TEXT  // 全文
    }

    // 排序枚举
    public enum SortType {
        BY_FIT,  // 按符合度
        BY_NAME  // 按名称
    }

    // 状态变量
    private LocationType locationType = LocationType.CURRENT_FOLDER;
    private SearchType searchType = SearchType.ONLY_NAME;
    private SortType sortType = SortType.BY_FIT;

    // 监听回调
    private FilterListener listener;

    /**
     * Receives all three choices in one call. Only confirmAndDismiss calls it, so row clicks alone
     * never reach the caller.
     */
    public interface FilterListener {
        void onConfirm(LocationType locationType, SearchType searchType, SortType sortType);
    }

    public SearchFilterPopupWindow(BaseActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_group_search_filter;
    }

    @Override
    public float getBackgroundAlpha() {
        return 1.0f; // 无背景遮罩
    }

    @Override
    public int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT; // 全屏宽度
    }

    @Override
    public int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT; // 高度自适应
    }

    /**
     * 绑定点击事件（按钮、列表项点击）
     */
    @Override
    public void setListeners() {
        // 关闭按钮
        binding.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing does not call the listener. Choices changed since the last confirm stay
                // in the fields but are not reported.
                dismiss();
            }
        });

        // 重置按钮
        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset must run first. The caller then receives the defaults CURRENT_FOLDER,
                // ONLY_NAME and BY_FIT, and the popup closes; in the other order the old choices
                // would be sent.
                resetFilters();
                confirmAndDismiss();
            }
        });

        // 筛选按钮
        binding.btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmAndDismiss();
            }
        });

        // 位置筛选列表项
        binding.llCurrentFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row click only updates the stored value and the highlight. Nothing is reported
                // until filter or reset is pressed.
                setLocationType(LocationType.CURRENT_FOLDER);
            }
        });
        binding.llCurrentGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLocationType(LocationType.CURRENT_GROUP);
            }
        });
        binding.llAllGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLocationType(LocationType.ALL_GROUP);
            }
        });

        // 搜索类型列表项
        binding.llOnlyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSearchType(SearchType.ONLY_NAME);
            }
        });
        binding.llFullText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSearchType(SearchType.FULL_TEXT);
            }
        });

        // 排序列表项
        binding.llByFit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortType(SortType.BY_FIT);
            }
        });
        binding.llByName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortType(SortType.BY_NAME);
            }
        });
    }

    @Override
    public void bindViews() {
        // 初始化选中状态
        updateLocationViews();
        updateSearchTypeViews();
        updateSortViews();
    }

    /**
     * 选中位置筛选项
     */
    private void setLocationType(LocationType type) {
        // The field is stored before the refresh because the update method reads it to decide
        // which row is selected.
        this.locationType = type;
        updateLocationViews();
    }

    /**
     * 选中搜索类型项
     */
    private void setSearchType(SearchType type) {
        this.searchType = type;
        updateSearchTypeViews();
    }

    /**
     * 选中排序项
     */
    private void setSortType(SortType type) {
        this.sortType = type;
        updateSortViews();
    }

    /**
     * 更新位置筛选项的选中状态
     */
    private void updateLocationViews() {
        // Each flag is a comparison with the field, so selecting one row clears the other two in
        // the group. Clicking the row that is already selected leaves the flags unchanged.
        binding.llCurrentFolder.setSelected(locationType == LocationType.CURRENT_FOLDER);
        binding.llCurrentGroup.setSelected(locationType == LocationType.CURRENT_GROUP);
        binding.llAllGroup.setSelected(locationType == LocationType.ALL_GROUP);
    }

    /**
     * 更新搜索类型项的选中状态
     */
    private void updateSearchTypeViews() {
        binding.llOnlyName.setSelected(searchType == SearchType.ONLY_NAME);
        binding.llFullText.setSelected(searchType == SearchType.FULL_TEXT);
    }

    /**
     * 更新排序项的选中状态
     */
    private void updateSortViews() {
        binding.llByFit.setSelected(sortType == SortType.BY_FIT);
        binding.llByName.setSelected(sortType == SortType.BY_NAME);
    }

    /**
     * 重置所有筛选条件到默认值
     */
    private void resetFilters() {
        // These match the field initializers, so a reset gives the same state as a newly built
        // popup.
        locationType = LocationType.CURRENT_FOLDER;
        searchType = SearchType.ONLY_NAME;
        sortType = SortType.BY_FIT;
        // 刷新视图
        updateLocationViews();
        updateSearchTypeViews();
        updateSortViews();
    }

    /**
     * 设置筛选监听器
     */
    public void setFilterListener(FilterListener listener) {
        // Replaces any earlier listener. It may be null, in which case confirming only closes the
        // popup.
        this.listener = listener;
    }

    /**
     * 回调当前筛选条件并关闭弹窗
     */
    private void confirmAndDismiss() {
        // With no listener the choices are dropped, but the popup still closes.
        if (listener != null) {
            listener.onConfirm(locationType, searchType, sortType);
        }
        dismiss();
    }
}
