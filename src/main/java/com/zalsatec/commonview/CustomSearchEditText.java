/*
 * Search box built from an inflated layout: a text field, a delete button, a search button and a
 * cancel label, all reporting to one SearchListener. Typing toggles the delete and search buttons
 * and, in real-time mode, searches on every change; otherwise the Enter key searches with the
 * trimmed text. Delete clears the field and calls clean, and cancel calls close. Only the
 * two-argument constructor inflates the layout and wires the listeners, and the other methods rely
 * on the views it finds.
 */
package com.zalsatec.commonview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CustomSearchEditText extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText editText;
    private Button deleteButton;
    private Button searchButton;
    private TextView cancelView;
    /**
     * May be null; every callback checks it before use.
     */
    private SearchListener searchListener;
    // 默认为false,点击键盘搜索按钮时才开始搜索
    private boolean realTimeSearch = false;

    public CustomSearchEditText(Context context) {
        super(context);
    }

    public CustomSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_edittext_custom, this, true);
        editText = (EditText) view.findViewById(R.id.edt_input_custom);
        deleteButton = (Button) view.findViewById(R.id.btn_delete_custom);
        searchButton = (Button) view.findViewById(R.id.btn_search_custom);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel_search);
        //监听编辑框内容变化,改变删除按钮和搜索按钮的显示状态,若处于实时搜索状态下,text变化时去调用搜索
        this.editText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 3837, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Non-empty text shows the delete button; empty text hides it and shows the search
                // button.
                if (s.length() > 0) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                    searchButton.setVisibility(View.VISIBLE);
                }

                // Real-time mode passes the raw, untrimmed text, unlike the Enter path, which uses
                // getText(). Programmatic changes from setText and the delete button also arrive
                // here.
                if (realTimeSearch) {
                    if (searchListener != null) {
                        searchListener.search(s.toString());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        //editText重置
        deleteButton.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3838, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // In real-time mode this setText first calls search with an empty string through
                // the watcher, and only then does clean run.
                editText.setText("");
                if (searchListener != null) {
                    searchListener.clean();
                }
            }
        });
        //键盘搜索按钮响应事件
        this.editText.setOnKeyListener(new OnKeyListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, new Integer(keyCode), event}, this, changeQuickRedirect, false, 3839, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                // Only the Enter key-down searches and is consumed; the
                // matching key-up and all other keys pass on.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (searchListener != null) {
                        // Uses the trimmed text, so input of only spaces searches with an empty
                        // key.
                        searchListener.search(getText());
                    }
                    return true;
                }
                return false;
            }
        });
        cancelView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3840, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (searchListener != null) {
                    searchListener.close();
                }

            }
        });
    }

    public String getText() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3834, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Removes leading and trailing whitespace; the text watcher passes the text without
        // trimming.
        return editText.getText().toString().trim();
    }

    public void setHint(String hintText) {
        if (PatchProxy.proxy(new Object[]{hintText}, this, changeQuickRedirect, false, 3833, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        editText.setHint(hintText);
    }

    public void setIsRealTimeSearch(boolean mode) {
        this.realTimeSearch = mode;
    }

    public void setPattern(int singleLine) {
        if (PatchProxy.proxy(new Object[]{new Integer(singleLine)}, this, changeQuickRedirect, false, 3836, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The value goes straight to setInputType, so it must be an InputType flag combination.
        editText.setInputType(singleLine);
    }

    public void setText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 3835, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Triggers the text watcher just as typing does, including a search in real-time mode.
        editText.setText(text);
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * search receives the query, close is sent by the cancel label, and clean is sent after the
     * delete button empties the field.
     */
    public interface SearchListener {
        void search(String key);

        void close();

        void clean();
    }
}
