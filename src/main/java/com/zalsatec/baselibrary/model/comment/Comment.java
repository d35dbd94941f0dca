/*
 * Plain data holder for one document comment or reply, with no behaviour of its own. Server fields
 * such as ids, times, author, content and nested replies sit beside local fields for sending
 * state, colours and reply counts. The int constants name values for status, mode, sending state,
 * type and reply flags.
 */
package com.zalsatec.baselibrary.model.comment;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * 文档评论
 */
public class Comment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The STATUS_ and MODE_ values are static but not final, so assigning one anywhere changes it
     * for every caller.
     */
    public static int STATUS_NORMAL = 1; // 正常
    public static int STATUS_HIDDEN = 2; // 屏蔽
    public static int STATUS_UNKNOWN = 0; // 未知

    public static int MODE_NORMAL = 1;
    public static int MODE_ALT = 2;

    public long commentId;
    public long createTime;
    public long updateTime;
    public String content;
    public String imageUrl;
    public String avatarUrl;
    public String authorName;
    public List<String> mentionedNames;
    /**
     * userIds, replyIds and mentionedUserIds start as empty lists, while mentionedNames, replies
     * and atList stay null until something fills them.
     */
    public List<Integer> userIds = new ArrayList<>();
    public int type;
    public long likeCount = 0;
    public List<Comment> replies; // 回复内容
    public int level; // 回复层级
    public boolean deleted = false;
    public long parentId;
    /**
     * Sending states of a comment written here: shown at once, then sent or failed.
     */
    public static final int STATE_SENDING = 0;
    public static final int STATE_SENT = 1;
    public static final int STATE_FAILED = 2;
    /**
     * A new comment on the file, or a reply to another comment.
     */
    public static final int TYPE_TEMPORARY = 0;
    public static final int TYPE_REPLY = 1;
    public static final int NO_REPLY = 0;
    public static final int HAS_REPLY = 1;
    public long id;
    public long time;
    public long ctime;
    public long neid;
    public String userName;
    public String userId;
    public String uid;
    public int color;
    public int profileColor;
    public int state;
    public boolean expanded;
    public int replyId;
    public int replyNum;
    public int replyCount;
    public String replyName;
    public List<Integer> replyIds = new ArrayList<>();
    public List<Integer> mentionedUserIds = new ArrayList<>();
    public List<String> atList;
}
