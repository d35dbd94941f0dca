/*
 * Builds a login input row: an EditText with a clear button, a dropdown of account names and a
 * background that changes with focus. Edits to the field show or hide the clear button and are
 * pushed to an optional username listener. The widget also implements OnUsernameChangeListener.
 * Given a username, it looks up the password map read from app-private storage in the constructor,
 * writes that value into its own field and reports it to the password listener. The dropdown popup
 * is built on the first dropdown click that finds accounts and is reused after that. Most methods
 * first offer the call to PatchProxy and return early when it reports the call as supported.
 */
package com.zalsatec.authmodule.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zalsatec.authmodule.R;
import com.zalsatec.commonview.listener.OnPasswordChangeListener;
import com.zalsatec.commonview.listener.OnUsernameChangeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class AccountEditText_Private extends LinearLayout implements
        View.OnClickListener, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener, OnUsernameChangeListener {
    /**
     * Passed to each PatchProxy.proxy call in this class; being public and static, it can be set
     * from outside the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText inputEditText; // 输入框
    private RelativeLayout cleanButton; // 删除按钮
    private RelativeLayout dropdownButton; // 下拉按钮
    private ImageView dropdownIcon; // 下拉图标
    private LinearLayout inputBox; // 输入框容器
    private PopupWindow popupWindow; // 下拉框PopupWindow
    private OnUsernameChangeListener usernameChangeListener;
    /**
     * Set once the popup has been built, so later dropdown clicks reuse the same window; nothing
     * in this class resets it.
     */
    private boolean popupCreated;
    /**
     * Tracks popup visibility for the dropdown toggle: set in onClick when shown and cleared only
     * in onDismiss.
     */
    private boolean dropdownShowing;
    private OnPasswordChangeListener passwordChangeListener;
    private ClearListener clearListener = null;
    /**
     * Backs both the dropdown adapter and the positions handled in onItemClick.
     */
    private ArrayList<String> accountList = new ArrayList<String>();
    /**
     * Keyed by username and replaced in the constructor by whatever getPasswordMap reads.
     */
    private HashMap<String, String> passwordMap = new HashMap<String, String>();
    private Context context;

    public AccountEditText_Private(final Context context) {
        this(context, null);
    }

    public AccountEditText_Private(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // With attachToRoot true the inflater returns this layout itself, so lookups through view
        // and through this reach the same children.
        final View view = LayoutInflater.from(context).inflate(
                R.layout.account_inputbox_private, this, true);
        inputEditText = (EditText) view.findViewById(R.id.account_input);
        inputBox = (LinearLayout) view.findViewById(R.id.inputbox);
        // Starts with the same background the focus listener uses for the unfocused state.
        inputBox.setBackgroundResource(com.zalsatec.commonview.R.drawable.bg_login_input_gray);
        cleanButton = (RelativeLayout) this.findViewById(R.id.clean);
        dropdownButton = (RelativeLayout) this.findViewById(R.id.dropdown);
        dropdownIcon = (ImageView) this
                .findViewById(com.zalsatec.commonview.R.id.iv_dropdown);

        inputEditText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 1075, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Uses the untrimmed length, so whitespace-only text still shows the clear button.
                if (s.length() > 0) {
                    cleanButton.setVisibility(View.VISIBLE);
                } else {
                    cleanButton.setVisibility(View.GONE);
                }
                // TextWatcher also fires on programmatic setText, so clearing the field or picking
                // an account reaches this listener as well; it gets the raw text, not the trimmed
                // getText() value.
                if (usernameChangeListener != null) {
                    usernameChangeListener.onUsernameChanged(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        inputEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1076, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    // Checks the trimmed text, so "   " leaves the button hidden on focus gain
                    // even though afterTextChanged would show it.
                    if (getText().length() > 0) {
                        cleanButton.setVisibility(View.VISIBLE);
                    }
                    inputBox.setBackgroundResource(com.zalsatec.commonview.R.drawable.bg_login_input_blue);
                } else {
                    cleanButton.setVisibility(View.GONE);
                    inputBox.setBackgroundResource(com.zalsatec.commonview.R.drawable.bg_login_input_gray);
                }
            }
        });
        cleanButton.setOnClickListener(this);
        dropdownButton.setOnClickListener(this);
        // Must run after context is assigned, because getPasswordMap opens the file through it.
        passwordMap = getPasswordMap();
    }

    /**
     * Deserializes an ArrayList<String> from the app-private file account.obj and puts its last
     * entry into the field, e.g. [a, b, c] shows c, which also fires the TextWatcher. A missing
     * file, wrong type or read error is printed and an empty list is returned. The result is
     * returned to the caller only; this method does not assign accountList.
     */
    public ArrayList<String> getAccountList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1067, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        } else {
            ObjectInputStream ois = null;
            ArrayList<String> dataList = new ArrayList<>();
            try {
                ois = new ObjectInputStream(context.openFileInput("account.obj"));
                dataList = (ArrayList<String>) ois.readObject();
                if (dataList.size() > 0) {
                    inputEditText.setText(dataList.get(dataList.size() - 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // ois stays null when opening failed, so only a stream that was actually created
                // gets closed.
                if (null != ois) {
                    try {
                        ois.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return dataList;
        }
    }

    /**
     * Same read pattern as getAccountList, but from password.obj and without touching the view;
     * any failure yields an empty map.
     */
    public HashMap<String, String> getPasswordMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1068, new Class[0], HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        } else {
            ObjectInputStream ois = null;
            HashMap<String, String> PasswordMap = new HashMap<String, String>();
            try {
                ois = new ObjectInputStream(
                        context.openFileInput("password.obj"));
                PasswordMap = (HashMap<String, String>) ois.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (null != ois) {
                    try {
                        ois.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return PasswordMap;
        }
    }

    public String getText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1063, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Trimmed, so "  bob " comes back as "bob".
            return inputEditText.getText().toString().trim();
        }
    }

    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1074, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v.getId() == R.id.dropdown) {

            // With an empty list no popup is built, popupWindow stays null and the click does
            // nothing.
            if (accountList != null && accountList.size() > 0 && !popupCreated) {
                popupCreated = true;
                popupWindow = createPopupWindow(accountList);
            }
            if (popupWindow != null) {
                if (!dropdownShowing) {
                    popupWindow.showAsDropDown(inputEditText, 0, -5);
                    dropdownShowing = true;
                    dropdownIcon.setImageResource(com.zalsatec.commonview.R.drawable.drop_up);
                } else {
                    // The flag and icon are reset in onDismiss rather than here, which also covers
                    // dismissals from outside touches.
                    popupWindow.dismiss();
                }
            }
        } else if (v.getId() == R.id.clean) {
            // Fires afterTextChanged first, which hides the clear button and sends "" to the
            // username listener, before clearListener runs.
            inputEditText.setText("");

            if (clearListener != null) {
                clearListener.onClear();
            }
        }
    }

    public void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1072, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dropdownShowing = false;
        dropdownIcon.setImageResource(com.zalsatec.commonview.R.drawable.drop_down);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 1073, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // position indexes accountList, the same list the adapter shows. Setting the text already
        // notifies the username listener through the TextWatcher when one is set. The direct call
        // below notifies it again and needs it to be non-null.
        inputEditText.setText(accountList.get(position));
        popupWindow.dismiss();
        usernameChangeListener.onUsernameChanged(accountList.get(position));
    }

    @Override
    public void onUsernameChanged(String username) {
        if (PatchProxy.proxy(new Object[]{username}, this, changeQuickRedirect, false, 1071, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An unknown username gives null, and setText(null) leaves the field empty.
        // passwordChangeListener then receives null and must have been set beforehand.
        String password = passwordMap.get(username);
        inputEditText.setText(password);
        passwordChangeListener.onPasswordChange(password);

    }

    public void setHint(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 1061, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        inputEditText.setHint(resId);
    }

    public void setHint(String hint) {
        if (PatchProxy.proxy(new Object[]{hint}, this, changeQuickRedirect, false, 1062, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        inputEditText.setHint(hint);
    }

    public void setLeftCompoundDrawable(int IconDrawableId) {
        if (PatchProxy.proxy(new Object[]{new Integer(IconDrawableId)}, this, changeQuickRedirect, false, 1066, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Drawable icon = getResources().getDrawable(IconDrawableId);
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
        // size here.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        inputEditText.setCompoundDrawables(icon, null, null, null);
    }

    public void setOnKeyListener(OnKeyListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 1060, new Class[]{OnKeyListener.class}, Void.TYPE).isSupported) {
            return;
        }
        inputEditText.setOnKeyListener(listener);
    }

    public void setOnPasswordChangeListener(
            OnPasswordChangeListener listener) {
        this.passwordChangeListener = listener;

    }

    public void setOnUsernameChangeListener(
            OnUsernameChangeListener listener) {
        this.usernameChangeListener = listener;

    }

    public void setPattern(int inputType) {
        if (PatchProxy.proxy(new Object[]{new Integer(inputType)}, this, changeQuickRedirect, false, 1065, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Takes InputType flags, e.g. to switch between plain and masked text.
        inputEditText.setInputType(inputType);
    }

    public void setText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 1064, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        inputEditText.setText(text);
    }

    private PopupWindow createPopupWindow(ArrayList<String> accountList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{accountList}, this, changeQuickRedirect, false, 1059, new Class[]{ArrayList.class}, PopupWindow.class);
        if (result.isSupported) {
            return (PopupWindow) result.result;
        }
        // Each row is inflated from account_dropdown_item, and clicks go back to this view's
        // onItemClick.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                R.layout.account_dropdown_item, accountList);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Read when the popup is first built, so the field must already be laid out; before layout
        // the width is 0.
        int width = inputEditText.getWidth();
        final PopupWindow window = new PopupWindow(listView, width,
                LayoutParams.WRAP_CONTENT, true);
        // The popup is focusable and has a background, so a touch outside dismisses it and the
        // dismissal reaches onDismiss through the listener set below.
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.view_bg));
        window.setOnDismissListener(this);

        return window;
    }

    /**
     * Callback run after the clean button has emptied the field.
     */
    public interface ClearListener {
        void onClear();
    }
}
