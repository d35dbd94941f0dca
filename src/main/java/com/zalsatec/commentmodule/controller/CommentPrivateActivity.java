/*
 * Shows the private comment thread of the file passed in the launching intent and lets the user
 * post, reply to, copy, retry and delete comments. Comments arrive from the server in pages of 50:
 * the first page is loaded when the views are built, and older pages are loaded when the list
 * comes to rest at its top. New comments are added to the list in a sending state before the
 * request is made, and the server result then marks them sent or failed. The list field and the
 * adapter share one list object, and selectedPosition is set by row listeners and read by the
 * popup menu actions. The reply fields are set by the reply action, read when Enter is pressed,
 * and reset after each send result.
 */
package com.zalsatec.commentmodule.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.comment.Comment;
import com.zalsatec.baselibrary.model.comment.Contact;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.NameValidator;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.commentmodule.R;
import com.zalsatec.commentmodule.view.menu.CommentEditText;
import com.zalsatec.commentmodule.view.menu.CommentPopupMenu;
import com.zalsatec.commonview.menu.OvalDrawable;
import com.zalsatec.professionnetwork.api.request.FileInfoRequest;
import com.zalsatec.professionnetwork.api.request.comment.AddCommentRequest;
import com.zalsatec.professionnetwork.api.request.comment.DeleteCommentRequest;
import com.zalsatec.professionnetwork.api.request.comment.GetCommentsRequest;
import com.zalsatec.professionnetwork.engine.NetworkEngine;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentPrivateActivity extends Activity {

    /**
     * Redirect handed to every PatchProxy.proxy guard in this class; each guarded method returns
     * early, with the proxy's result where it has one, whenever the guard reports the call as
     * supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView closeButton;
    private TextView documentNameText;
    private CommentEditText commentEdit;
    private CommentPopupMenu popupMenu;
    private ListView commentList;
    private CommentAdapter adapter;
    /**
     * Same list instance that the adapter holds, so inserts here and adapter.addComment or
     * removeComment all change what the ListView shows.
     */
    private List<Comment> comments;
    /**
     * Index into comments of the row whose popup menu is open; the popup actions read the comment
     * at this index.
     */
    private int selectedPosition;
    private TextView inputLimitText;
    private FileEntity fileEntity;
    /**
     * Page number last reported by the server as page_num; older pages are requested as this value
     * plus one.
     */
    private int pageNum = 1;
    /**
     * Total comment count reported by the server; more pages are fetched only while this exceeds
     * the number of rows already loaded.
     */
    private int commentsTotal = 0;
    /**
     * Set when an older page is requested and cleared when any response arrives, so repeated
     * scroll events do not request the same page twice.
     */
    private boolean loadingOlderComments = false;
    /**
     * Type given to the next comment sent from the input box; onReply sets the reply type and each
     * send result resets it to temporary.
     */
    private int commentType = Comment.TYPE_TEMPORARY;
    /**
     * Id of the comment being replied to, copied into replyId of the next sent comment; -1 when no
     * reply is in progress.
     */
    private int selectedCommentId = -1;
    /**
     * User id of the author being replied to; a single mention of this user keeps the next comment
     * a reply.
     */
    private int concernedUserId = -1;
    /**
     * Set when a row opens the popup menu so that Back closes the menu instead of the activity.
     */
    private boolean menuShown = false;

    /**
     * Request code used when the mention picker is started, matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_CONTACT = 0;
    /**
     * Intent extra key under which the picker returns the selected Contact.
     */
    public static final String REQUEST_CONCERNED_CONTACT = "concerned_contact";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2671, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_comment_activity_comment_private);
        // The FileEntity extra supplies the nsid and neid used by every comment request and the
        // creator uid used as the default mention; initViews reads it, so it has to be set first.
        fileEntity = (FileEntity) getIntent().getSerializableExtra("box_intent_comment_file");
        initViews();

    }


    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2672, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An open popup menu takes the Back press; only when no menu is shown does the activity
        // close.
        if (menuShown) {
            popupMenu.setVisibility(View.GONE);
            menuShown = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), data};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2673, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only a successful contact pick with a non-null result intent is handled; a cancelled
        // pick leaves the input box unchanged.
        if (requestCode == REQUEST_CODE_SELECT_CONTACT) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }
                Contact contact = (Contact) data.getSerializableExtra(REQUEST_CONCERNED_CONTACT);
                // The picked contact goes into the input box with the prefix flag false, while
                // mentions built from a comment author pass true.
                insertContact(contact, false);
            }
        }
    }

    /**
     * Binds the header, popup menu, input box and list, then starts the first page load; the
     * scroll listener and adapter must exist before that load returns, because its callback
     * updates both.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2674, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        closeButton = findViewById(R.id.close_preview);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2690, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });

        documentNameText = findViewById(R.id.document_name);
        documentNameText.setText(R.string.comment);

        popupMenu = findViewById(R.id.menu);
        // Each menu action works on the comment at selectedPosition and hides the menu afterwards.
        popupMenu.setOnItemClickListener(new CommentPopupMenu.CommentMenuListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDelete() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2696, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Deletion runs only after the user confirms with the positive button of the
                // dialog.
                showConfirmDialog(R.string.info, getResources().getString(R.string.comment_delete_info), new Dialogs.ConfirmCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPositive() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2698, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        Comment comment = (Comment) adapter.getItem(selectedPosition);
                        deleteComment(comment);
                        popupMenu.setVisibility(View.GONE);
                    }

                    // Cancelling the dialog keeps the comment and leaves the menu open.
                    @Override
                    public void onNegative() {
                    }
                });
            }

            @Override
            public void onCopy() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2693, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                Comment comment = (Comment) adapter.getItem(selectedPosition);
                // Copies only the comment text, not the author name or time.
                NameValidator.copyToClipboard(comment.content, CommentPrivateActivity.this);
                popupMenu.setVisibility(View.GONE);
            }

            @Override
            public void onReply() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2694, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Puts the activity into reply mode: the selected comment's id and author id are
                // kept until the next send result, and the author is inserted into the input box
                // as a mention.
                commentType = Comment.TYPE_REPLY;
                Comment comment = (Comment) adapter.getItem(selectedPosition);
                selectedCommentId = (int) comment.id;
                // The author id is stored as a string on Comment and parsed to an int here, so it
                // can be compared with mentioned contact ids later.
                concernedUserId = Integer.parseInt(comment.userId);
                mentionCommentAuthor(comment);
                popupMenu.setVisibility(View.GONE);
            }

            @Override
            public void onRetry() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2695, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                Comment comment = (Comment) adapter.getItem(selectedPosition);
                // The same Comment object stays in the list; setting it back to sending makes the
                // row show the progress indicator again while the retry is in flight.
                comment.state = Comment.STATE_SENDING;
                sendComment(comment);
                popupMenu.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2697, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Hides the menu without changing the selection or reply state.
                popupMenu.setVisibility(View.GONE);
            }
        });

        inputLimitText = findViewById(R.id.input_limit);

        commentEdit = findViewById(R.id.et_comment1);
        commentEdit.setHint(R.string.comment_hint);
        bindEditListeners();

        commentList = findViewById(R.id.list_comments);

        comments = new ArrayList<Comment>();

        // The adapter receives the same list reference, so every later change to comments must be
        // followed by notifyDataSetChanged.
        adapter = new CommentAdapter(this, comments);
        commentList.setOnScrollListener(new AbsListView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Object[] objArr = {view, new Integer(scrollState)};
                if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2699, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Older comments are fetched only when scrolling stops with the first row visible,
                // which means the user has reached the oldest loaded comment.
                if (scrollState == SCROLL_STATE_IDLE && view.getFirstVisiblePosition() == 0) {
                    // For example, with commentsTotal 120 and 50 rows loaded, page pageNum + 1 is
                    // requested; once all 120 are loaded no further request is made.
                    if (commentsTotal > view.getCount() && !loadingOlderComments) {
                        loadingOlderComments = true;
                        loadComments(fileEntity.nsid, fileEntity.neid, 50, pageNum + 1);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        commentList.setAdapter(adapter);

        // Loads the first page with a page size of 50; its callback scrolls to the newest comment.
        loadComments(fileEntity.nsid, fileEntity.neid, 50, pageNum);
    }

    /**
     * Builds a Contact from the comment's author id and name and inserts it into the input box as
     * a mention with the prefix shown.
     */
    private void mentionCommentAuthor(Comment comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 2680, new Class[]{Comment.class}, Void.TYPE).isSupported) {
            return;
        }

        Contact authorContact = new Contact();

        String userId = comment.userId;

        // Comment.userId is a string, so it is parsed here to fill the integer id of the contact.
        authorContact.mUserId = Integer.parseInt(userId);
        authorContact.mName = comment.userName;

        insertContact(authorContact, true);
    }

    /**
     * Shows a two-button dialog; only the positive button calls back, through listener.onPositive.
     */
    void showConfirmDialog(int title, String message, Dialogs.ConfirmCallback listener) {
        Object[] objArr = {new Integer(title), message, listener};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2675, new Class[]{Integer.TYPE, String.class, Dialogs.ConfirmCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 2700, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                listener.onPositive();
            }
        });
        // The cancel button only closes the dialog; this dialog does not call listener.onNegative.
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.create().show();
    }

    /**
     * Wires the input box: Enter sends the typed comment, the mention trigger opens the contact
     * picker, and length changes update the counter.
     */
    private void bindEditListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2681, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        commentEdit.setOnKeyListener(new View.OnKeyListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                Object[] objArr = {view, new Integer(keyCode), keyEvent};
                ChangeQuickRedirect patchRedirect = changeQuickRedirect;
                Class[] clsArr = new Class[3];
                clsArr[0] = View.class;
                clsArr[1] = Integer.TYPE;
                clsArr[2] = KeyEvent.class;
                // A supported patch result decides whether the key event is consumed.
                PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 2704, clsArr, Boolean.TYPE);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                } else if (KeyEvent.KEYCODE_ENTER != keyCode || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                } else {
                    EditText editText = (EditText) view;
                    String commentText = editText.getText().toString();
                    // Text that is empty or only whitespace is rejected with a toast, and the
                    // Enter press is still consumed so no newline is inserted.
                    if (NameValidator.isEmpty(commentText) || commentText.trim().length() <= 0) {
                        Toast.makeText(CommentPrivateActivity.this, R.string.comment_can_not_empty, Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // The box is cleared before the request is sent, so the text survives only in
                    // the new Comment object.
                    editText.setText("");

                    Comment comment = new Comment();

                    comment.content = commentText;
                    comment.time = System.currentTimeMillis();
                    comment.type = Comment.TYPE_TEMPORARY;
                    comment.userName = PreferenceStore.getInstance().getUserName();
                    comment.userId = ContextBase.userId;
                    comment.color = Color.parseColor(PreferenceStore.getInstance().getUserColor());
                    comment.state = Comment.STATE_SENDING;
                    comment.mentionedUserIds = new ArrayList();
                    // replyId is -1 unless onReply set a comment id earlier and no send result has
                    // reset it yet.
                    comment.replyId = selectedCommentId;

                    // Mentioned contacts are read before reset() is called below, which would
                    // otherwise discard them.
                    List<Contact> mentionedContactList = commentEdit.getMentionedContacts();

                    // 判断本次临时评论的类型
                    int mentionedContactNum = mentionedContactList.size();
                    // Every mentioned user id is copied into mentionedUserIds; the count then
                    // decides whether a pending reply stays a reply.
                    if (mentionedContactNum > 0) {
                        Iterator<Contact> iterator = mentionedContactList.iterator();
                        while (iterator.hasNext()) {
                            Contact mentionedContact = iterator.next();
                            comment.mentionedUserIds.add(mentionedContact.mUserId);
                        }

                        // 在回复评论的场景下，如果@某个人，并且该人不是被回复的人，则也属于临时评论，而不是回复评论
                        if (mentionedContactNum == 1) {
                            // For example, when replying to user 12, a single mention of user 12
                            // keeps the reply type, while a single mention of user 7 turns the
                            // comment into a temporary one.
                            if (mentionedContactList.get(0).mUserId != concernedUserId) {
                                commentType = Comment.TYPE_TEMPORARY;
                            }
                        } else {
                            commentType = Comment.TYPE_TEMPORARY;
                        }
                        // Clears the mention state of the input box once the mentions have been
                        // copied into the comment.
                        commentEdit.reset();
                    } else {
                        // With no mentions, the file creator becomes the only mentioned user and
                        // any reply mode is dropped.
                        comment.mentionedUserIds.add(fileEntity.creatorUid);

                        commentType = Comment.TYPE_TEMPORARY;
                    }
                    // Overwrites the temporary type set above with the type chosen by the mention
                    // rules.
                    comment.type = commentType;

                    adapter.addComment(comment);
                    adapter.notifyDataSetChanged();
                    // The new comment is appended at the end, so selecting size - 1 scrolls to it.
                    commentList.setSelection(comments.size() - 1);

                    inputLimitText.setVisibility(View.GONE);

                    // The comment is already shown in the sending state; sendComment's callback
                    // later changes its state and refreshes the list.
                    sendComment(comment);

                    return true;
                }
            }
        });

        commentEdit.setOnCommentEditStateChangedListener(new CommentEditText.OnCommentEditStateChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onMentionTriggered() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2691, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Opens the contact list for this file; the chosen contact returns through
                // onActivityResult under REQUEST_CODE_SELECT_CONTACT.
                Intent intent = new Intent(CommentPrivateActivity.this, ContactsListActivity.class);
                intent.putExtra("FileNeid", fileEntity.neid);
                intent.putExtra("FileNsid", fileEntity.nsid);
                startActivityForResult(intent, REQUEST_CODE_SELECT_CONTACT);
            }

            @Override
            public void onCommentLengthChanged(boolean visible, int currentLength, int maxLength) {
                Object[] objArr = {new Byte(visible ? (byte) 1 : 0), new Integer(currentLength), new Integer(maxLength)};
                ChangeQuickRedirect patchRedirect = changeQuickRedirect;
                Class[] clsArr = new Class[3];
                clsArr[0] = Boolean.TYPE;
                clsArr[1] = Integer.TYPE;
                clsArr[2] = Integer.TYPE;
                if (PatchProxy.proxy(objArr, this, patchRedirect, false, 2692, clsArr, Void.TYPE).isSupported) {
                    return;
                }
                // When visible is true the counter shows the current and maximum length, for
                // example "120/500"; otherwise it is hidden.
                if (visible) {
                    inputLimitText.setVisibility(View.VISIBLE);
                    inputLimitText.setText(currentLength + "/" + maxLength);
                } else {
                    inputLimitText.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Requests one page of comments for the file and prepends the results, so older pages appear
     * above those already loaded.
     */
    private void loadComments(String snId, long neId, int expectPageSize, int pageNum) {
        Object[] objArr = {snId, new Long(neId), new Integer(expectPageSize), new Integer(pageNum)};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2676, new Class[]{String.class, Long.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        GetCommentsRequest requestOperation = new GetCommentsRequest(snId, neId, expectPageSize, pageNum, new GetCommentsRequest.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, JSONObject jsonData) {
                Object[] objArr = {new Integer(statusCode), jsonData};
                if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2701, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Cleared before the status is checked, so a failed response also allows the next
                // scroll to retry.
                loadingOlderComments = false;
                if (statusCode == 200) {
                    JSONArray appendComments = jsonData.optJSONArray("comments");
                    // The page number and total come from the response rather than the request,
                    // and they drive the next older page request.
                    CommentPrivateActivity.this.pageNum = jsonData.optInt("page_num");
                    commentsTotal = jsonData.optInt("comments_total");
                    // The loop reads user and content objects from each entry and builds Comment
                    // objects marked sent.
                    int currentPageSize = appendComments.length();
                    for (int i = 0; i < currentPageSize; ++i) {
                        JSONObject commentJson = appendComments.optJSONObject(i);
                        JSONObject user = commentJson.optJSONObject("currentUser");
                        JSONObject content = commentJson.optJSONObject("content");

                        Comment comment = new Comment();
                        comment.id = commentJson.optInt("id");
                        comment.content = content.optString("words");
                        comment.time = commentJson.optLong("ctime");
                        comment.userName = user.optString("user_name");
                        comment.userId = user.optString("currentUid");
                        comment.color = Color.parseColor(user.optString("color"));
                        comment.state = Comment.STATE_SENT;

                        // Each entry is inserted at index 0, so the array order is reversed: for
                        // entries [A, B, C] the list begins C, B, A followed by the rows loaded
                        // before.
                        comments.add(0, comment);
                    }

                    // Prepending shifts every existing row down by the page size, so the index of
                    // an open menu selection is shifted by the same amount to keep pointing at the
                    // same comment.
                    selectedPosition += currentPageSize;
                    adapter.notifyDataSetChanged();

                    // An empty page changes no scroll position.
                    if (currentPageSize > 0) {
                        // For a later page the row at index currentPageSize is the one that was at
                        // the top before, so selecting it keeps the user's place; for example, 30
                        // prepended rows move the old top row to index 30.
                        if (CommentPrivateActivity.this.pageNum != 1) {
                            commentList.setSelection(currentPageSize);
                        } else {
                            // On the first page the last loaded row, the newest comment, is
                            // selected.
                            commentList.setSelection(currentPageSize - 1);
                        }
                    }
                }
            }
        });
        NetworkEngine.submit(requestOperation);
    }

    /**
     * Start and end indexes of one mention in a comment string, used as a half-open range for a
     * color span.
     */
    public class MentionSpan {
        public int start;
        public int end;
    }

    /**
     * Submits the comment and applies the server result to the same Comment object that the list
     * shows.
     */
    private void sendComment(Comment comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 2677, new Class[]{Comment.class}, Void.TYPE).isSupported) {
            return;
        }
        AddCommentRequest requestOperation = new AddCommentRequest(fileEntity, comment, new AddCommentRequest.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(Comment comment, int statusCode, JSONObject jsonData) {
                Object[] objArr = {comment, new Integer(statusCode), jsonData};
                if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2702, new Class[]{Comment.class, Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null comment in the callback leaves the list and the reply state as they are.
                if (comment == null) {
                    return;
                }
                // On status 200 the comment is marked sent and takes the id from the response,
                // which a later delete request can use.
                if (statusCode == 200) {
                    comment.state = Comment.STATE_SENT;
                    comment.id = jsonData.optInt("id");
                    requestFileInfo();
                } else {
                    // Any other status marks the comment failed, which shows the failed icon on
                    // its row, and the server message is shown as a toast when one is present.
                    comment.state = Comment.STATE_FAILED;
                    if (jsonData != null) {
                        String msg = jsonData.optString("message");
                        if (!NameValidator.isEmpty(msg)) {
                            ContextBase.getInstance().showToast(msg, Toast.LENGTH_SHORT);
                        }
                    }
                }
                // Reply mode ends after every send result, success or failure, so the next comment
                // starts as a temporary one.
                commentType = Comment.TYPE_TEMPORARY;
                selectedCommentId = -1;
                concernedUserId = -1;

                // Refreshes the rows so the progress indicator and failed icon match the new
                // state.
                adapter.notifyDataSetChanged();
            }
        });
        NetworkEngine.submit(requestOperation);
    }

    /**
     * Called after a comment is sent successfully; it submits a file info request for the file
     * path and does nothing with the response.
     */
    private void requestFileInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2683, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TaskInfo taskInfo = new TaskInfo();
        // The file path fills both remote_path and id of the task, with the path type taken from
        // the file entity.
        taskInfo.remote_path = fileEntity.path;
        taskInfo.id = fileEntity.path;
        taskInfo.path_type = fileEntity.pathType;
        Log.e("remote_path", fileEntity.path);
        Log.e("id", fileEntity.path);
        NetworkEngine.submit(new FileInfoRequest(
                new FileInfoRequest.Callback() {
                    @Override
                    public void onResult(int statusCode, JSONObject jsonData) {
                    }
                }, taskInfo, 16));
    }

    /**
     * Comments still sending or failed exist only locally and are removed without a request; sent
     * comments are deleted on the server first.
     */
    private void deleteComment(final Comment comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 2678, new Class[]{Comment.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any state other than sent, such as sending or failed, takes the local-only path.
        if (comment.state != Comment.STATE_SENT) {
            adapter.removeComment(comment);
            adapter.notifyDataSetChanged();
            return;
        }

        DeleteCommentRequest requestOperation = new DeleteCommentRequest(fileEntity, comment, new DeleteCommentRequest.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(Comment comment, int statusCode, JSONObject jsonData) {
                Object[] objArr = {comment, new Integer(statusCode), jsonData};
                if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2703, new Class[]{Comment.class, Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (statusCode == 200) {
                    String result = jsonData.optString("result");
                    // The row is removed only when the status is 200 and the result field is
                    // "success"; any other outcome leaves it and shows the failure toast.
                    if ("success".equals(result)) {
                        adapter.removeComment(comment);
                        adapter.notifyDataSetChanged();

                        Toast.makeText(CommentPrivateActivity.this, R.string.comment_delete_success, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CommentPrivateActivity.this, R.string.comment_delete_failed, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CommentPrivateActivity.this, R.string.comment_delete_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
        NetworkEngine.submit(requestOperation);
    }

    /**
     * Adds the contact as a mention in the input box and focuses it; showPrefix is true for
     * authors taken from comments and false for contacts picked from the list.
     */
    private void insertContact(Contact contact, boolean showPrefix) {
        if (PatchProxy.proxy(new Object[]{contact, new Byte(showPrefix ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 2679, new Class[]{Contact.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commentEdit.addContact(contact, showPrefix);
        commentEdit.requestFocus();
    }

    /**
     * Returns the text with each mention colored, where a mention runs from an '@' up to the next
     * U+2005 space character.
     */
    private SpannableString highlightMentions(String comment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 2682, new Class[]{String.class}, SpannableString.class);
        if (proxy.isSupported) {
            return (SpannableString) proxy.result;
        }
        if (comment == null || comment.length() < 0) {
            return null;
        }
        List<MentionSpan> mentionSpanList = new ArrayList<>();

        int mentionStartPos = 0;
        int mentionEndPos = 0;
        // Scans once, remembering the last '@' seen; a U+2005 closes a mention only when that '@'
        // lies at or after the end of the previous mention.
        for (int i = 0; i < comment.length(); ++i) {
            if (comment.charAt(i) == '@') {
                mentionStartPos = i;
            }
            // For example, in "hi @Ann" followed by U+2005 at index 7, the '@' at index 3 gives a
            // span from 3 to 7, which covers "@Ann" but not the separator.
            if (comment.charAt(i) == '\u2005' && mentionStartPos >= mentionEndPos) {
                MentionSpan span = new CommentPrivateActivity.MentionSpan();
                span.start = mentionStartPos;
                span.end = i;
                mentionSpanList.add(span);
                mentionEndPos = i;
            }
        }

        SpannableString text = new SpannableString(comment);
        for (MentionSpan span : mentionSpanList) {
            int color = getResources().getColor(R.color.comment_concerned_person);
            // Every mention gets the same color resource.
            text.setSpan(new ForegroundColorSpan(color), span.start, span.end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return text;
    }

    /**
     * Adapter over the shared comment list; each row shows either the current user's layout or
     * another user's layout and binds the popup menu to the row.
     */
    public class CommentAdapter extends BaseAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private List<Comment> comments;

        public CommentAdapter(Context context, List<Comment> comments) {
            this.context = context;
            this.comments = comments;
        }

        public void addComment(Comment comment) {
            if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 2705, new Class[]{Comment.class}, Void.TYPE).isSupported) {
                return;
            }
            // Appends at the end, where the newest comments sit.
            comments.add(comment);
        }

        public void removeComment(Comment comment) {
            if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 2706, new Class[]{Comment.class}, Void.TYPE).isSupported) {
                return;
            }
            // Removes the first element equal to the comment; the caller still has to call
            // notifyDataSetChanged.
            comments.remove(comment);
        }

        @Override
        public int getCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2707, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2708, new Class[]{Integer.TYPE}, Object.class);
            if (proxy.isSupported) {
                return proxy.result;
            }
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        /**
         * Recycled rows keep their holder in the view tag; every listener is bound again here
         * because the position and comment of a recycled row change.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Object[] objArr = {new Integer(position), convertView, parent};
            PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2709, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            final Comment comment = comments.get(position);
            CommentPrivateActivity.CommentViewHolder holder;

            // A new row is inflated only when there is no view to recycle, and its holder is
            // stored as the tag for later reuse.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.list_item_comment, null);

                holder = new CommentPrivateActivity.CommentViewHolder();
                holder.timeText = convertView.findViewById(R.id.tv_time);
                holder.contentText = convertView.findViewById(R.id.tv_comment);
                holder.meContentText = convertView.findViewById(R.id.tv_comment_me);
                holder.userNameText = convertView.findViewById(R.id.tv_name);
                holder.userAvatarText = convertView.findViewById(R.id.image_user);
                holder.meNameText = convertView.findViewById(R.id.tv_me);
                holder.meAvatarText = convertView.findViewById(R.id.image_me);
                holder.sendingProgress = convertView.findViewById(R.id.sending_progress);
                holder.sendFailedIcon = convertView.findViewById(R.id.send_failed);

                convertView.setTag(holder);
            } else {
                holder = (CommentViewHolder) convertView.getTag();
            }

            OvalDrawable userIconDrawable = new OvalDrawable();
            userIconDrawable.setColor(comment.color);

            // A comment is treated as the user's own when its author id equals ContextBase.userId;
            // that selects the "me" views and hides the others, so each row shows only one of the
            // two layouts.
            if (comment.userId.equals(ContextBase.userId)) {
                holder.userNameText.setVisibility(View.GONE);
                holder.userAvatarText.setVisibility(View.GONE);
                holder.contentText.setVisibility(View.GONE);

                holder.meNameText.setVisibility(View.VISIBLE);
                holder.meAvatarText.setVisibility(View.VISIBLE);
                holder.meAvatarText.setText(PreferenceStore.getInstance().getUserName().charAt(0) + "");
                holder.meContentText.setVisibility(View.VISIBLE);

                // Only the user's own comments show send progress or the failed icon; sent
                // comments show neither.
                if (comment.state == Comment.STATE_SENDING) {
                    holder.sendingProgress.setVisibility(View.VISIBLE);
                    holder.sendFailedIcon.setVisibility(View.GONE);
                } else if (comment.state == Comment.STATE_FAILED) {
                    holder.sendingProgress.setVisibility(View.GONE);
                    holder.sendFailedIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.sendingProgress.setVisibility(View.GONE);
                    holder.sendFailedIcon.setVisibility(View.GONE);
                }
                holder.meAvatarText.setBackground(userIconDrawable);
            } else {
                holder.userNameText.setVisibility(View.VISIBLE);
                holder.userAvatarText.setVisibility(View.VISIBLE);
                holder.contentText.setVisibility(View.VISIBLE);

                holder.meNameText.setVisibility(View.GONE);
                holder.meAvatarText.setVisibility(View.GONE);
                holder.meContentText.setVisibility(View.GONE);

                holder.userNameText.setText(comment.userName);
                // The avatar shows the first character of the author name on a round background in
                // the author's color.
                holder.userAvatarText.setText(comment.userName.charAt(0) + "");
                holder.sendingProgress.setVisibility(View.GONE);
                holder.sendFailedIcon.setVisibility(View.GONE);
                holder.userAvatarText.setBackground(userIconDrawable);
            }

            // Both content views receive the same highlighted text, and only the visible one is
            // seen.
            String commentTime = StringUtils.formatTime(comment.time);
            holder.timeText.setText(commentTime);

            SpannableString commentContent = highlightMentions(comment.content);
            holder.contentText.setText(commentContent);
            holder.meContentText.setText(commentContent);

            // A long press on another user's comment opens the menu with reply shown and retry
            // hidden; delete is enabled only for the business role.
            holder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onLongClick(View view) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2710, new Class[]{View.class}, Boolean.TYPE);
                    if (proxy.isSupported) {
                        return (Boolean) proxy.result;
                    }
                    Log.e("CommentActivity", "On comment text long clicked");
                    selectedPosition = position;
                    popupMenu.setVisibility(View.VISIBLE);
                    popupMenu.setReplyVisible(true);
                    popupMenu.setRetryVisible(false);
                    if (PreferenceStore.getInstance().isRoleBusiness()) {
                        popupMenu.setDeleteEnabled(true);
                    } else {
                        popupMenu.setDeleteEnabled(false);
                    }
                    menuShown = true;
                    return true;
                }
            });

            holder.contentText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2711, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Log.e("CommentActivity", "On comment text clicked");
                    // A tap on another user's comment inserts that author as a mention without
                    // entering reply mode.
                    mentionCommentAuthor(comment);
                }
            });

            holder.meContentText.setOnLongClickListener(new View.OnLongClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public boolean onLongClick(View view) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2712, new Class[]{View.class}, Boolean.TYPE);
                    if (proxy.isSupported) {
                        return (Boolean) proxy.result;
                    }
                    Log.e("CommentActivity", "On comment text long clicked");
                    selectedPosition = position;
                    popupMenu.setVisibility(View.VISIBLE);
                    popupMenu.setReplyVisible(false);
                    popupMenu.setRetryVisible(false);
                    // A user's own sent comment can be deleted but not replied to or retried.
                    popupMenu.setDeleteEnabled(true);
                    menuShown = true;
                    return true;
                }
            });

            holder.meContentText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2713, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Log.e("CommentActivity", "On comment text clicked");
                }
            });

            // Tapping the failed icon opens the menu with retry and delete available and reply
            // hidden.
            holder.sendFailedIcon.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2714, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    selectedPosition = position;
                    popupMenu.setVisibility(View.VISIBLE);
                    popupMenu.setReplyVisible(false);
                    popupMenu.setRetryVisible(true);
                    popupMenu.setDeleteEnabled(true);
                    menuShown = true;
                }
            });

            return convertView;
        }
    }

    /**
     * View references of one row, cached in the row's tag so recycled rows skip findViewById; the
     * user's own views and other users' views are kept side by side.
     */
    public class CommentViewHolder {
        public TextView timeText;

        public TextView contentText;
        public TextView meContentText;

        public TextView userNameText;
        public TextView userAvatarText;

        public TextView meNameText;
        public TextView meAvatarText;

        public ProgressBar sendingProgress;
        public ImageView sendFailedIcon;
    }

}
