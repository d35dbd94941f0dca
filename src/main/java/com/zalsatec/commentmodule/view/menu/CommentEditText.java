/*
 * Edits a comment in which contacts appear as '@name' followed by a suffix character, and each
 * such mention counts as one character toward the length limit. addContact inserts a name at the
 * cursor and records its Contact in mMentionedContacts. A TextWatcher keeps that list in step with
 * edits, deletes a whole mention when its suffix is backspaced, tells the listener when '@' is
 * typed or the length changes, and trims text that is too long. refreshEdit colours mentions by
 * replacing the text through setText. onSelectionChanged uses getContactNameByPos, which also
 * stores the mention bounds in mStartPosition and mEndPosition, to keep the cursor out of mention
 * interiors.
 */
package com.zalsatec.commentmodule.view.menu;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

import com.zalsatec.baselibrary.model.comment.Contact;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.commentmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class CommentEditText extends EditText {
    /**
     * Checked by each PatchProxy.proxy call in this class. When the proxy reports a call as
     * supported, that method returns at once (with the proxied value where it has one) and skips
     * its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These limits are static, so every instance shares them, and each construction restores them
     * through resetLimits.
     */
    public static int MAX_MENTIONED_USERS = 200;
    public static int WARNNING_NUMBER_OF_CHARACTORS = 190;
    public static int MAX_NUMBER_OF_CHARACTORS = 200;
    public static char CON_PREFIX = '@';
    public static char CON_SUFFIX = (char) 8197;
    private Context mContext;
    /**
     * Set when a single '@' is typed and consumed by the next afterTextChanged, which then skips
     * the length check for that edit.
     */
    private boolean mToInsertContact = false;
    /**
     * Contacts inserted through addContact. The watcher removes entries by name as their mentions
     * leave the text, and reset clears the list.
     */
    private List<Contact> mMentionedContacts;
    /**
     * Indexes of the '@' and of the suffix of the mention last found by getContactNameByPos;
     * onSelectionChanged reads them right after that call.
     */
    private int mStartPosition;
    private int mEndPosition;
    private OnCommentEditStateChangedListener mListener;

    public CommentEditText(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CommentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }


    /**
     * 添加Contact到评论编辑器
     *
     * @param contact
     * @param isMention true:mention提到某人，"@contact"; false:在某个位置插入某人  "contact"
     */
    public void addContact(Contact contact, boolean isMention) {
        if (PatchProxy.proxy(new Object[]{contact, new Byte(isMention ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3759, new Class[]{Contact.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (contact == null) {
            return;
        }
        // The contact limit is checked before anything is inserted, so at the limit the toast
        // shows and the text stays unchanged.
        if (mMentionedContacts.size() >= MAX_MENTIONED_USERS) {
            String warningInfo = String.format(mContext.getResources().getString(R.string.comment_max_users), MAX_MENTIONED_USERS);
            Toast.makeText(mContext, warningInfo, Toast.LENGTH_SHORT).show();
            return;
        }
        final int start = getSelectionStart();
        final Editable editable = getText();
        // Length counts each mention as one character. Only mentions are refused at the maximum;
        // plain name insertion still goes ahead.
        int length = getCommentLength(editable.toString());
        if (isMention && length >= MAX_NUMBER_OF_CHARACTORS) {
            return;
        }
        // A name with text on both sides of an '@' is cut to the part before the first '@', so
        // 'ann@x' becomes 'ann' and cannot start a second mention.
        if (contact.mName.contains("@") && contact.mName.split("@").length > 1) {
            contact.mName = contact.mName.split("@")[0];
        }
        // Counts the name plus the suffix, and a mention adds one more for the prefix. Inserting
        // 'bob' as a mention therefore moves the cursor 5 places past start.
        int insertedCharacters = contact.mName.length() + 1;
        if (start >= 0) {
            if (isMention) {
                editable.insert(start, CON_PREFIX + contact.mName + CON_SUFFIX);
                insertedCharacters += 1;
            } else {
                editable.insert(start, contact.mName + CON_SUFFIX);
            }
            // refreshEdit replaces the whole text through setText and so loses the cursor. The
            // selection is restored afterwards and clamped to 200.
            refreshEdit(editable.toString());
            setSelection(Math.min(start + insertedCharacters, 200));
        }
        mMentionedContacts.add(contact);
    }

    /**
     * 获取@的成员列表
     *
     * @return 成员列表
     */
    public List<Contact> getMentionedContacts() {
        // Returns the field itself, so callers see later edits to the list.
        return mMentionedContacts;
    }

    /***
     * 获取有效文本长度
     *
     * @param comment
     * @return
     */
    private int getCommentLength(String comment) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 3764, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }

        if (comment == null || StringUtils.isEmpty(comment)) {
            return 0;
        }
        int endPositon = -1;
        int startPositon = -1;
        int mlength = comment.length();
        for (int i = 0; i < comment.length(); i++) {
            if (comment.charAt(i) == '@') {
                startPositon = i;
            }
            if (comment.charAt(i) == '\u2005' && startPositon > endPositon) {
                endPositon = i;
                mlength = mlength - (endPositon - startPositon + 1 - 1);
            }
        }
        return mlength;
    }

    /**
     * 重置提及人数和字数的限制
     */
    public void resetLimits() {
        // Because these fields are static, this also changes the limits seen by every other
        // instance.
        MAX_MENTIONED_USERS = 200;
        WARNNING_NUMBER_OF_CHARACTORS = 190;
        MAX_NUMBER_OF_CHARACTORS = 200;
    }

    /**
     * 初始化
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3760, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Limits and the list must exist before the watcher is attached, since its callbacks read
        // both.
        resetLimits();
        mMentionedContacts = new ArrayList<Contact>();
        initTextChangeListener();
    }


    /**
     * 初始化文字改变监听器
     * 删除@后的非空串+空格中的空格时：
     * 把整个串删除，光标置于@的位置，并从成员列表中移除该成员
     * <p>
     * 输入@时通知监听器(弹出通讯录列表弹框)
     * <p>
     * 其它情形下检查字数，超过最大长度时删掉最后一个字符
     */
    private void initTextChangeListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3761, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        // For each edit the callbacks run before, on, then after. The fields below carry state
        // between them within the same edit.
        this.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Set in beforeTextChanged when one backspace targets a suffix. deleteStart holds the
            // '@' index and deleteEnd the suffix index, both in the text before the deletion.
            private boolean pendingMentionRemoval = false;
            private int deleteStart = 0;
            private int deleteEnd = 0;
            // Mention names that the old range of this edit overlapped; onTextChanged drops those
            // still present in the new text and removes the rest from the contacts.
            private List<String> removedMentions = new ArrayList<String>();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this, changeQuickRedirect, false, 3767, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only a single-character deletion (count 1, after 0) qualifies. Typing over a
                // suffix or deleting a range goes through the name matching instead.
                if (after < count && count == 1 && s.length() > start) {
                    if (s.charAt(start) == '\u2005')//如果当前待删除字符是缀字符,删除整个串
                    {
                        String text = s + "";
                        String goBackString = text.substring(0, start);
                        int startIndex = goBackString.lastIndexOf('@');
                        if (startIndex >= 0) {
                            pendingMentionRemoval = true;
                            deleteStart = startIndex;
                            deleteEnd = start;
                        }
                    }
                }
                // Mentions that this edit overlaps, except when one backspace removes a whole mention.
                removedMentions = pendingMentionRemoval ? new ArrayList<String>() : getMentionNames(s, start, start + count);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 3768, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Mentions that the new text still holds at the edit keep their contacts.
                for (String name : getMentionNames(s, start, start + count)) {
                    removedMentions.remove(name);
                }
                for (String name : removedMentions) {
                    // Only the first contact with a matching name is removed, and the break stops
                    // iterating the list that was just changed.
                    for (Contact contact : mMentionedContacts) {
                        if (name.equals(contact.mName)) {
                            mMentionedContacts.remove(contact);
                            break;
                        }
                    }
                }
                // Fires only when exactly one character is inserted and it is '@', so pasted text
                // containing '@' does not trigger the mention callback.
                if (before < count && count == 1 && s.length() > start) {
                    if (s.charAt(start) == '@') {
                        int mlength = getCommentLength(s.toString());
                        if (mListener != null && mlength <= MAX_NUMBER_OF_CHARACTORS) {
                            mToInsertContact = true;
                            mListener.onMentionTriggered();
                        }

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 3769, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An empty text, as after reset, skips every check.
                if (s.length() <= 0) {
                    return;
                }

                // The edit that typed '@' ends here without the length check. At the contact limit
                // the toast only warns, and the '@' stays.
                if (mToInsertContact) {
                    mToInsertContact = false;
                    if (mMentionedContacts.size() >= MAX_MENTIONED_USERS) {
                        String warningInfo = String.format(mContext.getResources().getString(R.string.comment_max_users), MAX_MENTIONED_USERS);
                        Toast.makeText(mContext, warningInfo, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                if (pendingMentionRemoval) {
                    String text = s + "";
                    // The flag is cleared before refreshEdit because its setText runs this watcher
                    // again, and that pass must take the length branch.
                    pendingMentionRemoval = false;
                    String goBackString = text.substring(0, deleteStart);
                    String goForwardString = text.substring(deleteEnd);
                    String deleteString = text.substring(deleteStart + 1, deleteEnd);

                    String newString = goBackString + goForwardString;
                    refreshEdit(newString);
                    // Keeps setSelection within the length of the rebuilt text.
                    if (deleteStart <= getText().toString().length()) {
                        setSelection(deleteStart);
                    }

                    for (Contact contact : mMentionedContacts) {
                        if (deleteString.equals(contact.mName)) {
                            mMentionedContacts.remove(contact);
                            break;
                        }

                    }
                } else {
                    String comment = s + "";
                    int mLength = getCommentLength(comment);
                    // The warning flag is true for counted lengths 191 through 200 and false
                    // otherwise, including above the maximum.
                    if (mLength > WARNNING_NUMBER_OF_CHARACTORS && mLength <= MAX_NUMBER_OF_CHARACTORS) {
                        if (mListener != null) {
                            mListener.onCommentLengthChanged(true, mLength, MAX_NUMBER_OF_CHARACTORS);
                        }
                    } else {
                        if (mListener != null) {
                            mListener.onCommentLengthChanged(false, mLength, MAX_NUMBER_OF_CHARACTORS);
                        }
                    }

                    // Only the last character is removed, whatever was typed. The deletion
                    // notifies this watcher again, which checks the length once more.
                    if (mLength > MAX_NUMBER_OF_CHARACTORS) {
                        // 如果超过最大文字长度，删掉最后一个字符
                        s.delete(comment.length() - 1, comment.length());
                    }

                }

            }

        });
    }


    /**
     * 给被@了的名字加特殊样式
     *
     * @param src 筛选出被@的名字，并给它们加上文字颜色
     */
    private void refreshEdit(String src) {
        if (PatchProxy.proxy(new Object[]{src}, this, changeQuickRedirect, false, 3762, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (src == null || src.length() < 0) {
            return;
        }


        int startSeq = 0, endSeq = 0;
        int color = getResources().getColor(R.color.comment_concerned_person);
        SpannableString spanString = new SpannableString(src);
        for (int i = 0; i < src.length(); i++) {
            if (src.charAt(i) == CON_PREFIX) {
                startSeq = i;
            }
            if (src.charAt(i) == CON_SUFFIX && startSeq >= endSeq) {
                endSeq = i;
                spanString.setSpan(new ForegroundColorSpan(color), startSeq, endSeq, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        // setText runs the text watcher again and resets the cursor, so callers restore the
        // selection afterwards.
        setText(spanString);
    }


    /**
     * Names of the mentions in s that overlap the range from start to end.
     */
    private List<String> getMentionNames(CharSequence s, int start, int end) {
        List<String> names = new ArrayList<String>();
        String text = s.toString();
        for (int i = text.indexOf(CON_PREFIX); i >= 0; i = text.indexOf(CON_PREFIX, i + 1)) {
            int j = text.indexOf(CON_SUFFIX, i);
            int next = text.indexOf(CON_PREFIX, i + 1);
            if (j > i && (next < 0 || next > j) && i < end && j >= start) {
                names.add(text.substring(i + 1, j));
            }
        }
        return names;
    }

    /**
     * 获取光标位置所在的联系人名称
     *
     * @param startIndex 光标位置
     * @return 联系人名称，不在联系人中时为null
     */
    private String getContactNameByPos(int startIndex) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(startIndex)}, this, changeQuickRedirect, false, 3763, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A name is returned only when the cursor lies after an '@' with no suffix between them,
        // and at or before a suffix with no '@' between them.
        if (startIndex > getText().toString().length()) {
            return null;
        }
        String goBackString = getText().toString().substring(0, startIndex);
        String goForwardString = getText().toString().substring(startIndex);

        int lpos = goBackString.lastIndexOf(CON_PREFIX + "");
        int leftmin = goBackString.lastIndexOf(CON_SUFFIX + "");
        int rpos = goForwardString.indexOf(CON_PREFIX + "");
        int rightmin = goForwardString.indexOf(CON_SUFFIX + "");

        if (lpos < 0 || rightmin < 0) {
            return null;
        }

        if (rpos >= 0) {
            rpos += goBackString.length();
        }

        if (rightmin >= 0) {
            rightmin += goBackString.length();
        }

        if (leftmin > lpos || (rpos >= 0 && rpos < rightmin)) {
            return null;
        }

        // Side effect that onSelectionChanged relies on: the bounds of the found mention are kept
        // here.
        mStartPosition = lpos;
        mEndPosition = rightmin;

        return getText().toString().substring(lpos + 1, rightmin);
    }


    @Override
    /**
     * 处理cursor移动问题
     */
    public void onSelectionChanged(int selStart, int selEnd) {
        if (PatchProxy.proxy(new Object[]{new Integer(selStart), new Integer(selEnd)}, this, changeQuickRedirect, false, 3757, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSelectionChanged(selStart, selEnd);

        // Also covers any call made before init has created the list, since the superclass
        // constructor runs first.
        if (mMentionedContacts == null || mMentionedContacts.size() == 0) {
            return;
        }

        if (selStart == selEnd) {
            if ((getContactNameByPos(selStart)) != null) {
                // Snaps to the nearer end. With '@' at 2 and the suffix at 5 the midpoint is 3, so
                // cursor 3 moves to 2 and cursor 4 moves to 6. Both targets lie outside the
                // mention, so the nested onSelectionChanged that setSelection causes finds no name
                // and stops.
                if (selStart <= (mStartPosition + mEndPosition) / 2) {
                    setSelection(mStartPosition);
                } else {
                    setSelection(mEndPosition + 1);
                }
            }
        } else {
            // Each end of a range that falls inside a mention is pushed outward. selStart is taken
            // before the second getContactNameByPos call overwrites the stored bounds.
            selStart = ((getContactNameByPos(selStart)) != null) ? mStartPosition
                    : selStart;
            selEnd = ((getContactNameByPos(selEnd)) != null) ? mEndPosition + 1
                    : selEnd;
            setSelection(selStart, selEnd);
        }
    }

    /*
     * 清空输入框内容和@的成员列表
     */
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3758, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // setText("") runs the watcher, whose afterTextChanged returns at once on empty text, so
        // the list must be cleared here as well.
        setText("");
        mMentionedContacts.clear();
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setOnCommentEditStateChangedListener(OnCommentEditStateChangedListener listener) {
        mListener = listener;
    }

    /**
     * The length callback receives the counted length, with mentions as one character, and the
     * current maximum.
     */
    public interface OnCommentEditStateChangedListener {

        public void onCommentLengthChanged(boolean isNearExceed, int currentLen, int maxLen);

        public void onMentionTriggered();

    }

}
