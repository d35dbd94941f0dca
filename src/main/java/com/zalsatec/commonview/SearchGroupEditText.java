/*
 * Builds a search box with a type selector, reporting edits, searches, clears and type changes to
 * one optional SearchGroupListener. init inflates the layout and wires the input, delete button
 * and selector label, which shows GROUP or FILE. Tapping the selector toggles a full-width
 * drop-down PopupWindow under the search area; its rows call setSearchType, which stores the type,
 * updates the label and hint, notifies the listener and dismisses the popup. Text changes,
 * including programmatic ones, are forwarded on every change. Enter searches with the trimmed
 * text, and delete clears the field and then refocuses it with the keyboard.
 */
package com.zalsatec.commonview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 搜索框 + 搜索类型选择器 Popup 的复合组件
 * 点击类型选择器弹出 Popup 选择群组/文件
 */
public class SearchGroupEditText extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private EditText edtInput;
    private Button btnDelete;
    private View maskLayer;
    private LinearLayout llTypeSelector;
    private TextView tvTypeText;
    /**
     * Rebuilt on every opening of the selector; llGroup, llFile and maskLayer below are replaced
     * with the new popup's views each time and stay null until the first opening.
     */
    private PopupWindow mTypeSelectorPopup;
    private LinearLayout llGroup;
    private LinearLayout llFile;

    // 搜索类型枚举
    public enum SearchType {
        /**
         * Any value other than GROUP, null included, is shown with the file label, the file hint
         * and the file row selected.
         */
        GROUP,  // 群组
        FILE;   // 文件

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Only the label reflects this default at start; the hint is set only when setSearchType is
     * called.
     */
    private SearchType mCurrentSearchType = SearchType.GROUP; // 默认群组
    private SearchGroupListener mListener = null;

    public SearchGroupEditText(Context context) {
        super(context);
        init(context);
    }

    @SuppressLint("ResourceAsColor")
    public SearchGroupEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Looked up again on each popup opening and used as the drop-down anchor.
     */
    private LinearLayout searchAreaContainer;

    /**
     * Shared by both constructors; the views must be looked up before updateSearchTypeDisplay,
     * which writes to tvTypeText.
     */
    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 3923, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, root is this view itself.
        View root = inflater.inflate(R.layout.search_group_edittext, this, true);

        edtInput = (EditText) root.findViewById(R.id.edt_input);
        btnDelete = (Button) root.findViewById(R.id.btn_delete);
        llTypeSelector = (LinearLayout) root.findViewById(R.id.btn_type_selector);
        tvTypeText = (TextView) root.findViewById(R.id.tv_type_text);

        // 初始化类型显示
        updateSearchTypeDisplay();

        // 删除按钮点击事件
        btnDelete.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3933, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // This fires onTextChanged with empty text, hiding the delete button and sending
                // onTextChanged("") to the listener before clean().
                edtInput.setText("");
                // Places the cursor right away; the posted task places it again once focus is
                // taken.
                edtInput.setSelection(0);
                // 使用 post 延迟获取焦点
                post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        // The task runs later on the UI thread, after this click handler has
                        // returned.
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3934, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // 设置焦点相关属性
                        edtInput.setFocusable(true);
                        edtInput.setFocusableInTouchMode(true);
                        // 获取焦点
                        edtInput.requestFocus();
                        // 确保光标在开头
                        edtInput.setSelection(0);

                        // 显示键盘
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getSystemService may return null, so the keyboard request is skipped in
                        // that case.
                        if (imm != null) {
                            imm.showSoftInput(edtInput, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                });
                // clean() runs before the posted Runnable, and after onTextChanged("") has
                // already fired from setText("").
                if (mListener != null) {
                    mListener.clean();
                }
            }
        });

        // 类型选择器点击事件
        llTypeSelector.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3935, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Toggles the popup: a second tap while it is showing dismisses it.
                showTypeSelectorPopup(root);
            }
        });

        edtInput.setOnKeyListener(new View.OnKeyListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{arg0, new Integer(arg1), arg2}, this, changeQuickRedirect, false, 3936, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                // Consumes only the key-down, so one Enter press searches once; the key-up returns
                // false.
                if (KeyEvent.KEYCODE_ENTER == arg1 && arg2.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mListener != null) {
                        mListener.search(getText());
                    }
                    return true;
                }
                return false;
            }
        });

        edtInput.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 3937, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Counts whitespace, so " " shows the delete button although getText() returns "".
                if (s.length() > 0) {
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    btnDelete.setVisibility(View.GONE);
                }
                // Fires for every change, including setText calls and the delete button, with
                // untrimmed text.
                if(mListener!=null) {
                    mListener.onTextChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 显示搜索类型选择器 PopupWindow
     */
    private void showTypeSelectorPopup(View anchorView) {
        // When PatchProxy reports the call as handled, the method returns without running its own
        // body; each guarded method here does the same.
        if (PatchProxy.proxy(new Object[]{anchorView}, this, changeQuickRedirect, false, 3924, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // 如果已经显示，则关闭
        if (mTypeSelectorPopup != null && mTypeSelectorPopup.isShowing()) {
            mTypeSelectorPopup.dismiss();
            return;
        }

        // 创建 Popup 布局
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent; the popup's own size arguments below set its width and height.
        View popupView = inflater.inflate(R.layout.popup_group_search_type_selector, null);

        // 设置群组/文件点击事件
        llGroup = (LinearLayout) popupView.findViewById(R.id.layout_group);
        llFile = (LinearLayout) popupView.findViewById(R.id.layout_file);
        maskLayer = popupView.findViewById(R.id.mask_layer);
        // 获取搜索区域容器
        searchAreaContainer = (LinearLayout) findViewById(R.id.search_area_container);

        // 根据当前选中类型设置选中状态
        updateSelectionState();

        llGroup.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3938, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // No equality check, so tapping Group while GROUP is already chosen still calls
                // onSearchTypeChanged(GROUP) and resets the hint.
                setSearchType(SearchType.GROUP);
                // 关闭 Popup
                if (mTypeSelectorPopup != null) {
                    mTypeSelectorPopup.dismiss();
                }
            }
        });

        llFile.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3939, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                setSearchType(SearchType.FILE);
                // 关闭 Popup
                if (mTypeSelectorPopup != null) {
                    mTypeSelectorPopup.dismiss();
                }
            }
        });

        // 设置遮罩点击事件
        if (maskLayer != null) {
            // The mask is optional; without it, only outside touches close the popup.
            maskLayer.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3940, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (mTypeSelectorPopup != null) {
                        mTypeSelectorPopup.dismiss();
                    }
                }
            });
        }

        // 创建 Popup
        mTypeSelectorPopup = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // 获取内容容器用于动画
        View contentContainer = popupView.findViewById(R.id.content_container);
        if (contentContainer != null) {
            // Starts the content 200 pixels above its final spot; the animation after showing
            // moves it down to 0 over 300 ms.
            contentContainer.setTranslationY(-200); // 初始向上移动
        }

        // 设置 PopupWindow 属性
        mTypeSelectorPopup.setOutsideTouchable(true);
        // With a focusable popup and a background drawable set, touches outside and the back key
        // dismiss it.
        mTypeSelectorPopup.setFocusable(true);
        // 设置背景为透明
        mTypeSelectorPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 禁用进出动画，使用自定义动画
        mTypeSelectorPopup.setAnimationStyle(0);

        // 先显示 Popup，并锚定到搜索区域容器下方
        mTypeSelectorPopup.showAsDropDown(searchAreaContainer, 0, 0);

        // 显示遮罩并执行向下滑动动画
        if (maskLayer != null) {
            // 遮罩保持完全不透明
            maskLayer.setAlpha(1.0f);
            maskLayer.setVisibility(View.VISIBLE);
        }

        if (contentContainer != null) {
            // 执行内容容器向下滑动动画，回到原位
            contentContainer.animate()
                    .translationY(0)
                    .setDuration(300)
                    .start();
        }
    }

    /**
     * 更新搜索类型显示
     */
    private void updateSearchTypeDisplay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3927, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Chooses between two labels only, so the display can never show a third type.
        if (mCurrentSearchType == SearchType.GROUP) {
            tvTypeText.setText(getContext().getString(R.string.group));
        } else {
            tvTypeText.setText(getContext().getString(R.string.file));
        }
    }

    /**
     * 更新 Popup 中选中状态
     */
    private void updateSelectionState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3925, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Keeps exactly one row selected: GROUP selects the group row, and every other value
        // selects the file row.
        if (mCurrentSearchType == SearchType.GROUP) {
            llGroup.setSelected(true);
            llFile.setSelected(false);
        } else {
            llFile.setSelected(true);
            llGroup.setSelected(false);
        }
    }

    /**
     * 设置搜索类型
     * @param searchType 搜索类型
     */
    public void setSearchType(SearchType searchType) {
        if (PatchProxy.proxy(new Object[]{searchType}, this, changeQuickRedirect, false, 3926, new Class[]{SearchType.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before updateSearchTypeDisplay, which reads the field.
        mCurrentSearchType = searchType;
        updateSearchTypeDisplay();
        // 更新 hint
        if (searchType == SearchType.GROUP) {
            // Overwrites any hint set through setHint.
            edtInput.setHint(getContext().getString(R.string.search_group));
        } else {
            edtInput.setHint(getContext().getString(R.string.search_file));
        }
        // 回调搜索类型改变
        if (mListener != null) {
            // The listener sees the new type only after the label and hint are updated.
            mListener.onSearchTypeChanged(searchType);
        }
    }

    /**
     * Gives callers the inner field directly; the watcher and key listener set in init keep firing
     * for changes made through it.
     */
    public EditText getEdtInput() {
        return edtInput;
    }

    /**
     * 获取当前搜索类型
     * @return 当前搜索类型
     */
    public SearchType getSearchType() {
        return mCurrentSearchType;
    }

    /**
     * Replaces any previous listener; null turns all callbacks off.
     */
    public void setOnSearchListener(SearchGroupListener listener) {
        mListener = listener;
    }

    public void setPattern(int inputtype) {
        if (PatchProxy.proxy(new Object[]{new Integer(inputtype)}, this, changeQuickRedirect, false, 3931, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        edtInput.setInputType(inputtype);
    }

    public String getText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3929, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Trimmed: "  report " returns "report".
        return edtInput.getText().toString().trim();
    }

    public void setHint(String hint) {
        if (PatchProxy.proxy(new Object[]{hint}, this, changeQuickRedirect, false, 3928, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        edtInput.setHint(hint);
    }

    public void setText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 3930, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fires onTextChanged through the watcher before the cursor moves.
        edtInput.setText(text);
        // For "abc" the cursor is placed at 3, the end; empty or null text skips this step.
        if (!TextUtils.isEmpty(text)) {
            edtInput.setSelection(text.length());
        }
    }

    /**
     * 搜索监听接口
     */
    public interface SearchGroupListener {
        /**
         * 文字改变监听
         * @param text 当前文本
         */
        void onTextChanged(String text);

        /**
         * 搜索监听
         * @param text 搜索文本
         */
        void search(String text);

        /**
         * 清除监听
         */
        void clean();

        /**
         * 搜索类型改变监听
         * @param searchType 新的搜索类型
         */
        void onSearchTypeChanged(SearchType searchType);
    }
}
