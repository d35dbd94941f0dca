/*
 * A login input widget that wraps an EditText and adds a clear button, a saved-account dropdown
 * and a show-password toggle. In account mode, setAccountMode loads saved account strings from a
 * private file, and the first tap on the dropdown builds a PopupWindow over that list. Picking a
 * row fills the field and hands the account to the username-change listener's fillPassword. In
 * password mode the dropdown button is hidden and the toggle is shown. saveAccount and
 * savePassword write the recent-account list and a username-to-password map with Java
 * serialization, and getPasswordMap and fillPassword read the map back. Most methods first call
 * PatchProxy.proxy and, when it reports the call as supported, return its result instead of
 * running their own body.
 */
package com.zalsatec.commonview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 邮箱 输入 控件
 */

public class AccountEditText extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener,
        PopupWindow.OnDismissListener, InputListeners.OnUsernameChangeListener {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; each anonymous listener
     * below declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the two-argument constructor sets this and the view fields below; the one-argument
     * constructor leaves them all null. The context is used for file I/O and for building the
     * popup list.
     */
    private Context context;
    private RelativeLayout cleanLayout; // 一键删除
    private RelativeLayout dropdownLayout; // 下拉按钮
    private ImageView dropdownIcon;
    private RelativeLayout showPasswordLayout;
    private ImageView showPasswordIcon;
    private LinearLayout inputBox;
    private EditText inputEditText;
    private OnCleanListener cleanListener = null;
    private InputListeners.OnUsernameChangeListener usernameChangeListener;
    private OnTextChangeListener textChangeListener;
    /**
     * Set once the popup has been created. setAccountMode clears it when it loads a new list, so
     * the popup is rebuilt on the next tap.
     */
    private boolean dropdownBuilt;
    /**
     * Set to true when the popup is shown, and set back to false only in onDismiss, so it also
     * follows outside-touch dismissals.
     */
    private boolean dropdownShowing;
    /**
     * Stays null until the first dropdown tap with a non-empty list; setAccountMode sets it back
     * to null.
     */
    private PopupWindow dropdownWindow;
    private boolean accountMode = false;
    /**
     * The popup's adapter is built over this same list object, so a popup row position is also an
     * index into this list.
     */
    private ArrayList<String> accountList = new ArrayList<>();
    private boolean passwordVisible = false;

    /**
     * Called from afterTextChanged with the field's full, untrimmed text after every edit.
     */
    public interface OnTextChangeListener {
        void onTextChanged(String text);
    }

    public AccountEditText(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public HashMap<String, String> getPasswordMap() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3793, new Class[0], HashMap.class);
        if (proxy.isSupported) {
            return (HashMap<String, String>) proxy.result;
        }
        HashMap<String, String> map = new HashMap<>();
        ObjectInputStream ois = null;
        try {
            // openFileInput reads from the app's private files directory; a missing file throws
            // and is handled by the catch below.
            ois = new ObjectInputStream(context.openFileInput("password.obj"));
            map = (HashMap<String, String>) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return map;
    }

    /**
     * Trims the text, so a field holding only spaces reports an empty string; the focus listener
     * depends on this.
     */
    public String getText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3786, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return inputEditText.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3797, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v.getId() == R.id.dropdown) {
            // The popup is built on the first tap, not earlier, so its width is taken from the
            // field's laid-out width. dropdownBuilt stops a second build until setAccountMode
            // clears it.
            if (accountList != null && accountList.size() > 0 && !dropdownBuilt) { // 初始化下拉列表
                dropdownBuilt = true;
                dropdownWindow = createDropdownWindow(accountList);
            }
            // With an empty account list no popup exists, so the tap does nothing.
            if (dropdownWindow == null)
                return;
            if (!dropdownShowing) {
                // A vertical offset of -5 pixels moves the popup up so it overlaps the field's
                // bottom edge.
                dropdownWindow.showAsDropDown(inputEditText, 0, -5); // 第三个参数为向下偏移量，向上偏移为负数
                dropdownShowing = true;
                dropdownIcon.setImageResource(R.drawable.drop_up);
            } else {
                // The dropped flag and the arrow icon are not reset here; dismiss() calls
                // onDismiss, which resets both.
                dropdownWindow.dismiss();
            }
        } else if (v.getId() == R.id.clean) {
            // Clearing the text fires afterTextChanged, which hides the clear button.
            inputEditText.setText("");
            if (cleanListener != null)
                cleanListener.onClean();
        } else if (v.getId() == R.id.show_password) {
            // Swapping the transformation method, then moving the caret back to the end of the
            // text, switches between masked and plain display. The flag is flipped after the
            // branch.
            if (passwordVisible) {
                inputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                inputEditText.setSelection(inputEditText.getText().length());
                showPasswordIcon.setImageResource(R.drawable.icon_show_password_close);
            } else {
                inputEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                inputEditText.setSelection(inputEditText.getText().length());
                showPasswordIcon.setImageResource(R.drawable.icon_show_password_open);
            }
            passwordVisible = !passwordVisible;
        }
    }

    @Override
    public void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3795, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dropdownShowing = false;
        dropdownIcon.setImageResource(R.drawable.drop_down);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3796, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        inputEditText.setText(accountList.get(position));

        dropdownWindow.dismiss();
        usernameChangeListener.fillPassword(accountList.get(position));
    }

    public void setHint(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 3784, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        inputEditText.setHint(resId);
    }

    /**
     * setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized to its
     * minimum width and height. The call also clears any top, right or bottom drawable.
     */
    public void setLeftCompoundDrawable(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 3789, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Drawable dr = getResources().getDrawable(resId);
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        inputEditText.setCompoundDrawables(dr, null, null, null);
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener onKeyListener) {
        if (PatchProxy.proxy(new Object[]{onKeyListener}, this, changeQuickRedirect, false, 3783, new Class[]{View.OnKeyListener.class}, Void.TYPE).isSupported) {
            return;
        }
        inputEditText.setOnKeyListener(onKeyListener);
    }


    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.textChangeListener = onTextChangeListener;
    }


    public void setOnUsernameChangeListener(InputListeners.OnUsernameChangeListener onUsernameChangeListener) {
        this.usernameChangeListener = onUsernameChangeListener;
    }


    /**
     * The value is passed straight to EditText.setInputType, so it takes the same InputType flags.
     */
    public void setPattern(int pattern) {
        if (PatchProxy.proxy(new Object[]{new Integer(pattern)}, this, changeQuickRedirect, false, 3788, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        inputEditText.setInputType(pattern);
    }

    public void setText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 3787, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        inputEditText.setText(text);
    }

    /**
     * When b is true, the account list is reloaded from the file chosen by isPersonal and the
     * dropdown button is shown only if that list is non-empty. When b is false, the dropdown
     * button is hidden and the password toggle is shown.
     */
    public void setAccountMode(boolean b, boolean isPersonal) {
        if (PatchProxy.proxy(new Object[]{new Byte(b ? (byte) 1 : (byte) 0), new Byte(isPersonal ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3780, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        accountMode = b;
        if (b) { // 账号阶段
            accountList = loadAccounts(isPersonal);
            // The old popup's adapter still holds the previous list object, so the popup is
            // dropped here and rebuilt on the next tap.
            if (dropdownWindow != null) {
                dropdownWindow.dismiss();
                dropdownWindow = null;
            }
            dropdownBuilt = false;
            if (accountList.size() > 0) {
                dropdownLayout.setVisibility(View.VISIBLE);
            } else {
                dropdownLayout.setVisibility(View.GONE);
            }
        } else { // 密码阶段
            dropdownLayout.setVisibility(View.GONE);
            showPasswordLayout.setVisibility(View.VISIBLE);
        }

    }

    public void hideDropdownLayouts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3781, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dropdownLayout.setVisibility(View.GONE);
        showPasswordLayout.setVisibility(View.GONE);
    }

    /**
     * Only masks the text; passwordVisible and the eye icon are left as they are.
     */
    public void hidePassword() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3799, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public AccountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The layout is attached to this view, so the findViewById calls below on this object find
        // its children.
        View view = LayoutInflater.from(context).inflate(R.layout.account_inputbox, this, true);
        inputBox = (LinearLayout) view.findViewById(R.id.inputbox);
        inputBox.setBackgroundResource(R.drawable.bg_login_input_gray);
        inputEditText = (EditText) view.findViewById(R.id.account_input);

        cleanLayout = (RelativeLayout) findViewById(R.id.clean);

        dropdownLayout = (RelativeLayout) findViewById(R.id.dropdown);
        dropdownIcon = (ImageView) findViewById(R.id.iv_dropdown);
        showPasswordLayout = (RelativeLayout) findViewById(R.id.show_password);
        showPasswordIcon = (ImageView) findViewById(R.id.iv_show_password);

        inputEditText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 3800, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }

                // The clear button shows for any non-empty text, spaces included.
                if (editable.length() > 0) {
                    cleanLayout.setVisibility(View.VISIBLE);
                } else {
                    cleanLayout.setVisibility(View.GONE);
                }
                if (textChangeListener != null)
                    textChangeListener.onTextChanged(editable.toString());
            }

        });
        // A focused field gets the blue background and an unfocused one the gray background;
        // losing focus always hides the clear button.
        inputEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View view, boolean b) {
                if (PatchProxy.proxy(new Object[]{view, new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3801, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                if (b) {
                    // Uses the trimmed getText, so a field holding only spaces does not make the
                    // clear button visible when it gains focus.
                    if (getText().length() > 0) {
                        cleanLayout.setVisibility(View.VISIBLE);
                    }
                    inputBox.setBackgroundResource(R.drawable.bg_login_input_blue);
                } else {
                    cleanLayout.setVisibility(View.GONE);
                    inputBox.setBackgroundResource(R.drawable.bg_login_input_gray);
                }
            }
        });

        // All three buttons send clicks to onClick, which tells them apart by view id.
        cleanLayout.setOnClickListener(this);
        dropdownLayout.setOnClickListener(this);
        showPasswordLayout.setOnClickListener(this);
    }

    // 下拉列表框
    private PopupWindow createDropdownWindow(ArrayList<String> options) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 3782, new Class[]{ArrayList.class}, PopupWindow.class);
        if (proxy.isSupported) {
            return (PopupWindow) proxy.result;
        }
        ListView listView = new ListView(this.context);
        ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(context, R.layout.account_dropdown_item, options);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
        int width = inputEditText.getWidth();
        final PopupWindow popupWindow = new PopupWindow(listView, width, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.view_bg));
        popupWindow.setOnDismissListener(this);
        return popupWindow;
    }

    @SuppressWarnings("unchecked")
    private ArrayList<String> loadAccounts(Boolean isPersonal) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{isPersonal}, this, changeQuickRedirect, false, 3790, new Class[]{Boolean.class}, ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList<String>) proxy.result;
        }
        ArrayList<String> list = new ArrayList<>();
        ObjectInputStream ois = null;
        try {
            String type = "entaccount.obj";
            if (isPersonal) {
                type = "account.obj";
            }
            ois = new ObjectInputStream(context.openFileInput(type));
            ArrayList<String> tmp = (ArrayList<String>) ois.readObject();
            for (String s : tmp) {
                if (!TextUtils.isEmpty(s))
                    list.add(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Moves the field's current text to the front of accountList and keeps at most five entries.
     * For example, [a,b,c,d,e] saving f gives [f,a,b,c,d,e] and then drops e, leaving [f,a,b,c,d];
     * saving c gives [c,a,b,d,e]. The list written is the in-memory one from the last
     * setAccountMode(true, ...), saved to the file chosen by isPersonal here.
     */
    public void saveAccount(boolean isPersonal) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPersonal ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3791, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The untrimmed text is stored, unlike getText; remove() drops only the first equal entry.
        String last = inputEditText.getText().toString();
        accountList.remove(last);
        accountList.add(0, last); // 最近登录的邮箱放在首项
        if (accountList.size() > 5) {
            accountList.remove(accountList.size() - 1);
        }

        ObjectOutputStream oos = null;
        String type = "entaccount.obj";
        if (isPersonal) {
            type = "account.obj";
        }
        try {
            // MODE_PRIVATE replaces the whole file with the current list.
            oos = new ObjectOutputStream(context.openFileOutput(type, context.MODE_PRIVATE));
            oos.writeObject(accountList);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Read-modify-write of the whole map: it stores this field's text for the username when
     * checked is true, otherwise an empty string, then rewrites password.obj.
     */
    public void savePassword(String username, boolean checked) {
        if (PatchProxy.proxy(new Object[]{username, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3792, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String password = "";
        if (checked) {
            password = inputEditText.getText().toString();
        }
        HashMap<String, String> map = getPasswordMap();
        map.put(username, password);

        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(context.openFileOutput("password.obj", context.MODE_PRIVATE));
            oos.writeObject(map);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }


    @Override
    public void fillPassword(String username) {
        if (PatchProxy.proxy(new Object[]{username}, this, changeQuickRedirect, false, 3794, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The lookup uses the trimmed username, but savePassword stores the key exactly as given.
        // An absent key yields null, which the EditText shows as empty text.
        String word = getPasswordMap().get(username.trim());
        inputEditText.setText(word);
    }


    public void setOnPasswordChangeListener(com.zalsatec.commonview.listener.OnPasswordChangeListener listener) {

    }

    /**
     * One-way counterpart of the toggle in onClick: it acts only while the text is masked, so a
     * second call changes nothing.
     */
    public void showPassword() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3798, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (!passwordVisible) {
            inputEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            inputEditText.setSelection(inputEditText.getText().length());
            showPasswordIcon.setImageResource(R.drawable.icon_show_password_open);
            passwordVisible = !passwordVisible;
        }
    }

    /**
     * Notified by onClick after the clear button has emptied the field.
     */
    public interface OnCleanListener {
        void onClean();
    }
}
