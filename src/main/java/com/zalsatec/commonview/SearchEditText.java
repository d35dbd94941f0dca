/*
 * Builds a search box from an inflated layout holding an input field and delete and search
 * buttons, and reports user actions to one optional SearchListener. Each edit toggles the delete
 * button. When PreferenceStore's full-text flag is on, each edit also asks the listener to show or
 * dismiss a search-type view, and in real-time mode it also triggers a search. Enter (key down)
 * searches with the trimmed text, and the delete button clears the field and then calls clean().
 * Every callback checks the listener for null, so the view works with no listener set.
 */
package com.zalsatec.commonview;

import android.annotation.SuppressLint;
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

import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SearchEditText extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText edt_input;
    private Button btn_delete;
    private Button btn_search;
    /**
     * Read by every callback at the moment it fires, so a listener set after construction is used
     * from the next event on.
     */
    private SearchListener mListener = null;

    /**
     * When true, each edit calls search(); when false, only the Enter key does.
     */
    private boolean mIsRealTime = false;

    public SearchEditText(Context context) {
        this(context, null);
    }

    @SuppressLint("ResourceAsColor")
    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view, so the lookups here and below search
        // the inflated children.
        edt_input = (EditText) inflater.inflate(R.layout.search_edittext, this, true).findViewById(R.id.edt_input);
        btn_delete = (Button) findViewById(R.id.btn_delete);
        btn_search = (Button) findViewById(R.id.btn_search);
        edt_input.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When PatchProxy reports the call as handled, the method returns without running
                // its own body; the same early return guards the other methods here.
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 3920, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Length counts whitespace, so " " shows the delete button even though getText()
                // would return "".
                if (s.length() > 0) {
                    btn_delete.setVisibility(View.VISIBLE);
                    showSearchTypepublic(s.toString());
                } else {
                    btn_delete.setVisibility(View.GONE);
                    btn_search.setVisibility(View.VISIBLE);
                    dismissSearchTypepublic();
                }
                // Passes the untrimmed text, unlike the Enter path: typing "ab " searches "ab "
                // here but "ab" on Enter.
                if (mIsRealTime && mListener != null) {
                    mListener.search(s.toString());
                }
            }
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3921, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Clearing fires afterTextChanged with empty text first, which hides this button,
                // may call dismissSearchType and, in real-time mode, search(""), all before
                // clean().
                edt_input.setText("");
                if (mListener != null) {
                    mListener.clean();
                }
            }
        });
        edt_input.setOnKeyListener(new View.OnKeyListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{arg0, new Integer(arg1), arg2}, this, changeQuickRedirect, false, 3922, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                // Only ACTION_DOWN is consumed, so one press searches once; the matching key-up
                // falls through and returns false.
                if (KeyEvent.KEYCODE_ENTER == arg1 && arg2.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mListener != null) {
                        mListener.search(getText());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnSearchListener(SearchListener listener) {
        mListener = listener;
    }

    /**
     * inputtype is an InputType flag combination, applied directly to the inner field.
     */
    public void setPattern(int inputtype) {
        if (PatchProxy.proxy(new Object[]{new Integer(inputtype)}, this, changeQuickRedirect, false, 3919, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        edt_input.setInputType(inputtype);
    }

    public String getText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3917, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Trimmed, so "  ab " yields "ab", and text made only of spaces yields "".
        return edt_input.getText().toString().trim();
    }

    /**
     * Read on the next edit; setting it does not trigger a search by itself.
     */
    public void setIsRealTimeSearch(boolean mIsRealTimeSearch) {
        this.mIsRealTime = mIsRealTimeSearch;
    }

    public void setHint(String hint) {
        if (PatchProxy.proxy(new Object[]{hint}, this, changeQuickRedirect, false, 3916, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        edt_input.setHint(hint);
    }

    public void setText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 3918, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        edt_input.setText(text);
    }

    public void showSearchTypepublic(String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 3914, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both the preference flag and a non-null listener are needed; otherwise nothing happens.
        if (PreferenceStore.getInstance().getIsOpenFts() && mListener != null) {
            mListener.showSearchType(s);
        }
    }

    public void dismissSearchTypepublic() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3915, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (PreferenceStore.getInstance().getIsOpenFts() && mListener != null) {
            mListener.dismissSearchType();
        }
    }

    /**
     * All four methods must be implemented; search and clean come from user actions, the other two
     * only while the full-text preference is on.
     */
    public interface SearchListener {
        void search(String text);

        void clean();

        void showSearchType(String s);

        void dismissSearchType();
    }
}
