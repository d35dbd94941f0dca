/*
 * An EditText that holds a list of chosen users (editUsers), keeps the caret at the end, turns off
 * long press and context-menu actions, and consumes Enter. A TextWatcher compares the text with
 * previousText and reports only the appended characters to the listener. A one-character backspace
 * over a character with code 8197 removes the whole last user: beforeTextChanged records the
 * shortened text, and afterTextChanged drops the last entry and redraws the rest in color.
 */
package com.zalsatec.powermodule.view;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsatec.baselibrary.model.impower.ImPowerInfo;
import com.zalsatec.powermodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class ImpowerEditText extends EditText {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnImpowerWordsChangedListener impowerWordsListener;
    /**
     * Text as of the last handled change; anything beyond its length counts as newly typed.
     */
    private String previousText = "";
    private ArrayList<ImPowerInfo> editUsers;
    private boolean suppressNotify = false;
    /**
     * Set in beforeTextChanged and consumed in afterTextChanged to carry a whole-entry deletion
     * across the two callbacks; pendingText holds the text to keep.
     */
    private boolean pendingDelete = false;
    private String pendingText = "";

    public ImpowerEditText(Context context) {
        super(context);
        init();
    }

    /**
     * 获取编辑框所有用户信息
     */
    public ArrayList<ImPowerInfo> getEditUsers() {
        // Returns the field itself, so changes a caller makes alter the list that the deletion
        // logic trims.
        return editUsers;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        if (PatchProxy.proxy(new Object[]{new Integer(selStart), new Integer(selEnd)}, this, changeQuickRedirect, false, 6967, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
        // A caret or selection ending anywhere but the end is snapped back to the end, so edits
        // happen at the tail, which the prefix arithmetic below relies on.
        int lastIndex = getText().toString().length();
        if (lastIndex != selEnd) {
            setSelection(lastIndex);
        }
    }

    /**
     * 开放文本发生变更时的监听事件
     */
    public void setOnImpowerWordsChangedListener(OnImpowerWordsChangedListener listener) {
        impowerWordsListener = listener;
    }

    private void setupListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6966, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 正在删除
                Object[] objArr = {s, new Integer(start), new Integer(count), new Integer(after)};
                if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 6970, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                // Only a deletion of exactly one character with nothing inserted qualifies (count
                // 1, after 0).
                if (after < count && count == 1) {
                    if (s.length() > start) {
                        char c = s.charAt(start);
                        if (c == (char) 8197) {
                            String convert = "" + s;
                            // The text to keep drops the last user's name plus 2 more characters:
                            // with a text length of 12 and a 4-character agentName, 12 - 6 = 6
                            // characters remain.
                            pendingText = convert.substring(0, s.length() - (editUsers.get(editUsers.size() - 1).agentName.length() + 2));
                            pendingDelete = true;
                        }
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 6971, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only growth is reported: if previousText is "ab" and the text is now "abcd", the
                // listener gets "cd".
                if (s.toString().length() > previousText.length()) {
                    String inputStr = s.toString().substring(previousText.length());
                    if (inputStr.length() > 0 && !suppressNotify) {
                        impowerWordsListener.OnImpowerWordsChanged(inputStr);
                    }
                }
                // 正在删除
                if (pendingDelete) {
                    // pendingDelete is cleared, and previousText updated, before setColoredText
                    // because its setText call runs this watcher again; the nested pass must not
                    // delete again or report the kept text as new.
                    pendingDelete = false;
                    setSelection(pendingText.length());

                    // 将删除的最后一个用户信息移去
                    editUsers.remove(editUsers.size() - 1);
                    previousText = pendingText;
                    setColoredText(pendingText);
                }

                // An empty field resets both the user list and the baseline, so the next input is
                // reported from its first character.
                if (s.toString().length() == 0) {
                    editUsers.clear();
                    previousText = "";
                    return;
                }
            }
        });

        setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 6972, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }

                // Returning true consumes Enter key events; other actions, or ones without a
                // KeyEvent, go to default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6965, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        editUsers = new ArrayList<>();
        setupListeners();
        setLongClickable(false);
    }

    public ImpowerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void setColoredText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 6968, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (text == null || text.length() < 0) {
            return;
        }

        if (text.length() == 0) {
            setText(text);
        } else {
            // For a 5-character text, lastTextIndex is 4 and the span covers indices 0 to 3.
            int lastTextIndex = text.length() - 1;

            int resId = getResources().getColor(R.color.comment_concerned_person);
            // 最后一个字符不着色
            SpannableString ss = new SpannableString(text);
            ForegroundColorSpan span = new ForegroundColorSpan(resId);
            ss.setSpan(span, 0, lastTextIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            setText(ss);
        }

    }

    /**
     * Receives only the characters appended past the previous baseline, never the whole text.
     */
    public interface OnImpowerWordsChangedListener {
        void OnImpowerWordsChanged(String words);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        return false;
    }

}
