/*
 * Shows the comments on one file, pages them in from the server, and lets the user post top-level
 * comments or replies with @-mentions and copy, delete or retry comments from a popup menu.
 * onCreate reads the FileEntity from the intent and then calls loadParentFolderMetadata and
 * initViews, which both read it; initViews wires every listener and then requests the first page.
 * The comments list is one instance shared by the activity and CommentAdapter, so loadComments,
 * sendComment and deleteComment change what the ListView shows and then call notifyDataSetChanged.
 * A reply goes through fields in a fixed order: prepareReply sets replyCommentId and replyName,
 * the Enter key copies them into a new Comment, and sendComment's callback clears them. The flags
 * sending, loadingMore and menuShown keep a second send or page request from starting while one is
 * in flight and make Back close the menu first.
 */
package com.zalsatec.commentmodule.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.comment.Comment;
import com.zalsatec.baselibrary.model.comment.Contact;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.baselibrary.util.ScreenUtils;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.commentmodule.R;
import com.zalsatec.commentmodule.api.request.CreateCommentRequest;
import com.zalsatec.commentmodule.api.request.DeleteCommentRequest;
import com.zalsatec.commentmodule.api.request.GetFileCommentsRequest;
import com.zalsatec.commentmodule.api.request.GetReplyCommentsRequest;
import com.zalsatec.commentmodule.api.response.DeleteCommentResponse;
import com.zalsatec.commentmodule.api.response.GetFileCommentsResponse;
import com.zalsatec.commentmodule.api.response.GetReplyCommentsResponse;
import com.zalsatec.commentmodule.view.menu.CommentEditText;
import com.zalsatec.commentmodule.view.menu.CommentPopupMenu;
import com.zalsatec.commonview.menu.OvalDrawable;
import com.zalsatec.helper.StatLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method in this class and its inner classes starts with a PatchProxy.proxy check. When that
 * check reports isSupported, the method returns at once (with the proxied result where there is a
 * return type) and its own body does not run.
 */
public class CommentActivity extends BaseActivity {
  /**
   * Key of the extra that carries the picked Contact back to onActivityResult.
   */
  public static final String REQUEST_CONCERNED_CONTACT = "concerned_contact";
  /**
   * Request code used to start ContactsSearchingActivity in onMentionTriggered. onActivityResult
   * only handles results that carry this code.
   */
  public static final int REQUEST_CODE_SELECT_CONTACT = 0;
  /**
   * The activity's own methods pass this field to PatchProxy.proxy. Each anonymous and inner class
   * declares its own field of the same name.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private CommentAdapter commentAdapter;
  private ListView commentListView;
  /**
   * This is the same list instance that CommentAdapter holds. Fetched pages are inserted at its
   * front one item at a time, so each page's order is reversed and older pages end up above newer
   * ones. Comments sent successfully are appended at its end.
   */
  private List<Comment> comments;
  /**
   * Once totalCount reaches COMMENT_MAX, this field is disabled and its text is replaced by the
   * limit message. A successful delete of a top-level comment clears it and enables it again.
   */
  private CommentEditText commentEditText;
  /**
   * Shows "current/max" while the edit text reports that the length hint should be visible.
   */
  private TextView inputLimitText;

  /**
   * Set as the ListView's empty view. showEmptyView fills in its icon and text when the first page
   * fails to load.
   */
  private RelativeLayout emptyView;
  /**
   * Shown after a failed top-level send, then hidden about 1000 ms later through the handler.
   */
  private RelativeLayout sendFailLayout;
  private ImageView closePreviewView;
  private TextView documentNameText;
  private LinearLayout commentLayout;
  /**
   * A single menu serves top-level rows, reply rows and failed-send icons. Its actions always work
   * on selectedComment, so whoever shows the menu must set that field first.
   */
  private CommentPopupMenu popupMenu;
  /**
   * Read from the intent in onCreate and never reassigned. Its neid and nsid go into every list,
   * create and paging request.
   */
  private FileEntity fileEntity;

  /**
   * Stays null until the parent folder metadata request returns status 200. While it is null or
   * its authable flag is false, only the user's own comments can be deleted.
   */
  private FileEntity metadataFileEntity;

  /**
   * Compared with totalCount by equality only, in prepareReply, loadComments and sendComment. So
   * the input is locked only when the count lands exactly on 200.
   */
  public final int COMMENT_MAX = 200;        // 评论数量上限

  // start from 0
  private int pageIndex = 0;
  /**
   * The total reported by the server, adjusted locally on send and delete. It is compared with
   * COMMENT_MAX and with the loaded row count for paging.
   */
  private int totalCount = 0;
  /**
   * The value -1 means "not replying". Otherwise it holds the id of the top-level comment being
   * replied to. It is copied into the next Comment's parentId and sent as reply_id.
   */
  private long replyCommentId = -1;
  /**
   * Author name of the comment being replied to. It is copied into the new Comment and sent as
   * reply_name when it is not empty.
   */
  private String replyName;

  // 弹出菜单所操作的评论
  private Comment selectedComment;

  /**
   * Set just before the scroll listener requests another page and cleared by loadComments'
   * callback. It stops repeated idle-at-top scroll events from firing duplicate page requests.
   */
  private boolean loadingMore = false;

  /**
   * Set when Enter starts a send and cleared when the text is empty or when the create request's
   * callback finishes. While it is set, further Enter presses are swallowed.
   */
  private boolean sending = false;

  /**
   * Set whenever the popup is shown, so that onBackPressed hides the menu instead of closing the
   * activity.
   */
  private boolean menuShown = false;

  /**
   * Any message it receives hides the send-failure banner. sendComment posts a Runnable with a
   * 1000 ms delay that sends message 0 here.
   */
  private Handler handler = new Handler() {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handleMessage(Message msg) {
      if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 3706, new Class[]{Message.class}, Void.TYPE).isSupported) {
        return;
      }
      super.handleMessage(msg);
      sendFailLayout.setVisibility(View.GONE);
    }
  };

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3686, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
      return;
    }
    if (requestCode == REQUEST_CODE_SELECT_CONTACT && resultCode == RESULT_OK) {
      if (data == null)
        return;
      Contact contact = (Contact) data.getSerializableExtra(REQUEST_CONCERNED_CONTACT);
      // Passes false for fromCluster, so mentions picked here always go through
      // addMentionContact's non-cluster path.
      addMentionContact(contact, false);
    }
  }

  @Override
  public void onBackPressed() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3685, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    if (menuShown) {
      popupMenu.setVisibility(View.GONE);
      menuShown = false;
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3683, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_comment_activity_comment);

    // The file to comment on has to be present, because loadParentFolderMetadata and initViews read it
    // right away.
    fileEntity = (FileEntity) getIntent().getSerializableExtra("box_intent_comment_file");
    // The metadata request is asynchronous. Its result can arrive after the list is already
    // usable, and until it does, the delete rules treat the user as non-authable.
    loadParentFolderMetadata();
    initViews();

    StatLogger.sendLogforOnclickFileBrowser("comments");
  }

  /**
   * Always targets a top-level thread. A comment with parentId 0 is itself the target; a reply
   * points at its parent instead. For example, replying to comment id 42 whose parentId is 7 sets
   * replyCommentId to 7 and replyName to the author of 42. Once the count equals COMMENT_MAX, no
   * reply state is set and only a toast is shown.
   */
  private void prepareReply(Comment comment) {
    if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 3693, new Class[]{Comment.class}, Void.TYPE).isSupported) {
      return;
    }
    if (totalCount == COMMENT_MAX) {
      Toast.makeText(CommentActivity.this, R.string.comment_more_than_no_edit, Toast.LENGTH_SHORT).show();
    } else {
      // Only 0 is treated as "top-level" here. Any other parentId, including -1, is used as the
      // thread id as it stands.
      replyCommentId = comment.parentId == 0 ? comment.id : comment.parentId;
      replyName = comment.userName;
      commentEditText.requestFocus();
      commentEditText.reset();
      commentEditText.setHint(getString(R.string.comment_reply) + " " + comment.userName);
    }
  }

  /**
   * Requests one page of top-level comments. The offset is pageIndex * limit; for example, limit
   * 20 and pageIndex 2 give offset 40. pageIndex is final so that the callback can store the page
   * that actually arrived.
   */
  private void loadComments(long neid, String nsid, int limit, final int pageIndex) {
    if (PatchProxy.proxy(new Object[]{new Long(neid), nsid, new Integer(limit), new Integer(pageIndex)}, this, changeQuickRedirect, false, 3688, new Class[]{Long.TYPE, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    BaseRequest request = new GetFileCommentsRequest();
    request.addParam("neid", neid).addParam("nsid", nsid).addParam("offset", pageIndex * limit).addParam("limit", limit);
    RequestManager.requestObject(request, new BaseCallback<GetFileCommentsResponse>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onResponse(HttpResult<GetFileCommentsResponse> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3721, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
          return;
        }

        // Called before the result is checked, so the progress indicator goes away on both success
        // and failure.
        dismissProgress();
        if (response.isSuccess()) {
          commentLayout.setVisibility(View.VISIBLE);
          GetFileCommentsResponse body = response.data;
          if (body != null) {
            // The page counter only advances when a body arrives. After a failure, the next scroll
            // asks for the same page again.
            CommentActivity.this.pageIndex = pageIndex;
            List<GetFileCommentsResponse.CommentsDTO> comms = body.comments;
            // The server total replaces any local increments or decrements made by sends and
            // deletes.
            totalCount = body.total;
            if (totalCount == COMMENT_MAX) {
              commentEditText.setText(R.string.comment_more_than_no_edit);
              commentEditText.setEnabled(false);
            }

            // Each item is inserted at index 0. For a page [A, B, C], the list front becomes C, B,
            // A followed by the rows that were already loaded.
            int count = comms.size();
            for (int i = 0; i < count; i++) {
              Comment comment = GetFileCommentsResponse.getComment(comms.get(i));
              comment.state = Comment.STATE_SENT;
              comments.add(0, comment);
            }

            commentAdapter.notifyDataSetChanged();

            // On later pages, selecting position count puts the row that was at the top before the
            // insert back at the top, so the view does not jump. For example, with 20 new rows,
            // the old row 0 is now at 20. On the first page, the last row is selected so the
            // newest comment shows.
            if (count > 0) {
              if (CommentActivity.this.pageIndex != 0)
                commentListView.setSelection(count);
              else
                commentListView.setSelection(count - 1);
            }

            loadingMore = false;
          }
        } else {
          // Only a failed first page hides the input and shows the server's error. Failures on
          // later pages just allow another page attempt.
          if (pageIndex == 0) {
            commentLayout.setVisibility(View.GONE);
            showEmptyView(response.body);
          }
          loadingMore = false;
        }
      }
    });
  }

  /**
   * Builds a FileEntity for the parent path of the commented file, copying from, pathType and
   * prefix_neid so that shared-in locations resolve the same way. It then asks for that folder's
   * metadata. Only a status 200 response is stored, and its authable flag controls delete rights
   * in the long-press handlers.
   */
  private void loadParentFolderMetadata() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3684, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    FileEntity entity = new FileEntity();
    entity.path = AppUtil.getParentPath(fileEntity.path);
    entity.from = fileEntity.from;
    entity.pathType = fileEntity.pathType;
    entity.prefix_neid = fileEntity.prefix_neid;
    GetMetadataRequest request = new GetMetadataRequest();
    request.setParams(entity.path, entity.pathType);
    request.setShareInParams(entity.from, entity.prefix_neid);
    RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onResult(int status, org.json.JSONObject response) {
        if (PatchProxy.proxy(new Object[]{new Integer(status), response}, this, changeQuickRedirect, false, 3711, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
          return;
        }
        if (status == 200) {
          metadataFileEntity = FileEntity.fromJson(response);
        }
      }
    });
  }

  /**
   * Binds views and listeners. The first page is requested last, because its callback touches
   * commentAdapter, commentLayout and commentListView, which must already be set up.
   */
  private void initViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3687, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    closePreviewView = (ImageView) findViewById(R.id.close_preview);
    closePreviewView.setOnClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3712, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }

        finish();
      }
    });
    documentNameText = (TextView) findViewById(R.id.document_name);
    documentNameText.setText(R.string.comment);

    emptyView = (RelativeLayout) findViewById(R.id.empty_view_comment);
    RelativeLayout rlMoreTwoHundred = (RelativeLayout) View.inflate(this, R.layout.layout_more_two_hundred_message, null);

    sendFailLayout = (RelativeLayout) findViewById(R.id.fl_sendfail);

    popupMenu = (CommentPopupMenu) findViewById(R.id.menu);
    // All five menu actions read selectedComment, which is set by a row long-press, a reply
    // long-press or the failed-send icon.
    popupMenu.setOnItemClickListener(new CommentPopupMenu.CommentMenuListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onDelete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3716, new Class[0], Void.TYPE).isSupported) {
          return;
        }

        // The menu is hidden before the confirm dialog opens. selectedComment is read only when
        // the user confirms, so it must not change while the dialog is up.
        popupMenu.setVisibility(View.GONE);
        Dialogs.showConfirm(CommentActivity.this, R.string.info, R.string.comment_delete_info, new Dialogs.ConfirmCallback() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void onPositive() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3718, new Class[0], Void.TYPE).isSupported) {
              return;
            }

            Comment comment = selectedComment;
            deleteComment(comment);
          }

          @Override
          public void onNegative() {

          }
        });
      }

      @Override
      public void onCopy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3713, new Class[0], Void.TYPE).isSupported) {
          return;
        }

        StringUtils.copyToClipboard(selectedComment.content, CommentActivity.this);
        popupMenu.setVisibility(View.GONE);
      }

      @Override
      public void onReply() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3714, new Class[0], Void.TYPE).isSupported) {
          return;
        }

        Comment comment = selectedComment;
        prepareReply(comment);

        if (!comment.expanded) {
          loadReplies(100, 0, comment);
        }
        popupMenu.setVisibility(View.GONE);
      }

      @Override
      public void onRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3715, new Class[0], Void.TYPE).isSupported) {
          return;
        }

        // Resends the same Comment object after marking it as sending. The reply or top-level
        // branch it takes is decided by the parentId it already holds.
        Comment comment = selectedComment;
        comment.state = Comment.STATE_SENDING;
        sendComment(selectedComment);
        popupMenu.setVisibility(View.GONE);
      }

      @Override
      public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3717, new Class[0], Void.TYPE).isSupported) {
          return;
        }

        popupMenu.setVisibility(View.GONE);
      }
    });

    commentLayout = (LinearLayout) findViewById(R.id.ll_comment);
    inputLimitText = (TextView) findViewById(R.id.input_limit);

    commentEditText = (CommentEditText) findViewById(R.id.et_comment1);
    commentEditText.setHint(R.string.comment_hint);
    initInputBox();

    commentListView = (ListView) findViewById(R.id.list_comments);

    // The adapter must be built on this same list instance, because loadComments adds to the list
    // directly and relies on the adapter seeing the change.
    comments = new ArrayList<Comment>();
    commentAdapter = new CommentAdapter(this, comments);
    commentListView.setEmptyView(emptyView);

    // Loads the next page only when scrolling stops with the first row visible. For example, with
    // totalCount 45 and 20 rows, it requests pageIndex + 1. When the row count equals the total,
    // or loadingMore is set, nothing is requested.
    commentListView.setOnScrollListener(new AbsListView.OnScrollListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, 3719, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
          return;
        }


        if (scrollState == SCROLL_STATE_IDLE && view.getFirstVisiblePosition() == 0) {
          if (view.getCount() == totalCount)
            return;
          if (totalCount > view.getCount() && !loadingMore) {
            loadingMore = true;
            CommentActivity.this.loadComments(fileEntity.neid, fileEntity.nsid, GetFileCommentsRequest.PAGE_SIZE, CommentActivity.this.pageIndex + 1);
          }
        }
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      }
    });
    commentListView.setAdapter(commentAdapter);
    // Opens the menu for a top-level comment. Delete is enabled when the parent folder is authable
    // or when the comment belongs to the user. Reply is hidden on the user's own comments. Header
    // positions resolve to null and are consumed without showing a menu.
    commentListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3720, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
          return (boolean) proxyResult.result;
        }


        Comment comment = commentAdapter.getCommentItem(position);
        if (comment == null)
          return true;

        selectedComment = comment;
        popupMenu.setVisibility(View.VISIBLE);
        popupMenu.setReplyVisible(true);
        popupMenu.setRetryVisible(false);

        // Delete rights come from folder metadata first and from ownership second.
        if (metadataFileEntity != null && metadataFileEntity.authable) {
          //delete auth;
          popupMenu.setDeleteEnabled(true);
        } else if (comment.userId.equals(ContextBase.userId)) {
          popupMenu.setDeleteEnabled(true);
        } else {
          popupMenu.setDeleteEnabled(false);
        }

        if (comment.userId.equals(ContextBase.userId)) {
          popupMenu.setReplyVisible(false);
        } else {
          popupMenu.setReplyVisible(true);
        }
        menuShown = true;
        return true;
      }
    });

    loadComments(fileEntity.neid, fileEntity.nsid, GetFileCommentsRequest.PAGE_SIZE, pageIndex);
  }


  /**
   * Falls back to the no-comment text. A non-empty body is parsed as JSON: a non-empty "message"
   * replaces the text, and a state of 405 with that specific code also swaps the icon. A body that
   * is not valid JSON is shown as raw text.
   */
  private void showEmptyView(String body) {
    if (PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 3697, new Class[]{String.class}, Void.TYPE).isSupported) {
      return;
    }


    ImageView iv_empty = (ImageView) emptyView.findViewById(R.id.iv_empty);
    TextView tv_empty = (TextView) emptyView.findViewById(R.id.tv_empty);
    String error = getString(R.string.text_emptyview_no_comment);
    if (!TextUtils.isEmpty(body)) {
      try {
        org.json.JSONObject object = new org.json.JSONObject(body);
        String code = object.optString("code");
        int state = object.optInt("state");
        if (state == 405 && TextUtils.equals(code, "classification_auth_error")) {
          iv_empty.setImageResource(R.drawable.icon_empty_classification_auth_error);
        }
        error = object.optString("message");
        if (TextUtils.isEmpty(error)) {
          error = getString(R.string.text_emptyview_no_comment);
        }
      } catch (Exception e) {
        error = body;
      }
    }
    tv_empty.setText(error);
    emptyView.setVisibility(View.VISIBLE);
  }

  /**
   * Limits the input to four wrapped lines and wires two things: sending on the Enter key, and
   * handling @-mention and length events from CommentEditText.
   */
  private void initInputBox() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3694, new Class[0], Void.TYPE).isSupported) {
      return;
    }


    commentEditText.setMaxLines(4);
    commentEditText.setHorizontallyScrolling(false);
    commentEditText.setOnKeyListener(new View.OnKeyListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, new Integer(keyCode), event}, this, changeQuickRedirect, false, 3708, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
          return (boolean) proxyResult.result;
        }

        if (KeyEvent.KEYCODE_ENTER == keyCode) {
          // Only the key-down Enter sends. Enter key-up falls through and returns false.
          if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (sending)
              return true;
            sending = true;
            EditText editText = (EditText) v;
            String text = editText.getText().toString();
            // Text that is empty or only whitespace is rejected, and sending is released, so the
            // user can type again and retry.
            if (StringUtils.isEmpty(text) || text.trim().length() <= 0) {
              Toast.makeText(CommentActivity.this, R.string.comment_can_not_empty, Toast.LENGTH_SHORT).show();
              sending = false;
              return true;
            }
            // The comment is built locally with the current user's name, id and color. It stays
            // out of the list until the server accepts it.
            Comment comment = new Comment();
            comment.content = text;
            comment.createTime = System.currentTimeMillis();
            comment.userName = PreferenceStore.getInstance().getUserName();
            comment.userId = ContextBase.userId;
            String color = PreferenceStore.getInstance().getUserColor();
            comment.color = Color.parseColor(color);
            comment.state = Comment.STATE_SENDING;
            comment.atList = new ArrayList<String>();
            // Carries the current reply target. The value -1 marks a top-level comment, and
            // sendComment branches on it.
            comment.parentId = replyCommentId;
            comment.replyName = replyName;

            // Each mentioned contact's user id goes into atList. With no mentions, atList holds a
            // single empty string, which sendComment turns into an empty a_list parameter.
            List<Contact> list = commentEditText.getMentionedContacts();
            if (list.size() > 0) {
              for (Contact contact : list) {
                comment.atList.add("" + contact.mUserId);
              }

              // The mention state is reset only when mentions were used. Otherwise the text is
              // cleared by sendComment's callback on success.
              commentEditText.reset();
            } else {
              comment.atList.add("");
            }

            inputLimitText.setVisibility(View.GONE);
            sendComment(comment);
            return true;
          }
        }

        return false;
      }
    });
    commentEditText.setOnCommentEditStateChangedListener(new CommentEditText.OnCommentEditStateChangedListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onMentionTriggered() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3709, new Class[0], Void.TYPE).isSupported) {
          return;
        }

        // Mentions are refused for files whose parent is "/". In that case a long toast is placed
        // above the input box, offset by its height plus twice 11 dp of padding. Otherwise the
        // contact picker opens for this file's neid and nsid.
        if (fileEntity.parent.equals("/")) {
          int commentEditHeight = commentEditText.getHeight();
          int padding = ScreenUtils.dpToPx(11.0F) * 2;
          int location[] = new int[2];
          commentEditText.getLocationOnScreen(location);
          Toast commentTips = Toast.makeText(CommentActivity.this, R.string.toast_directory_cannot_at_member, Toast.LENGTH_LONG);
          commentTips.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, location[1] - commentEditHeight - padding);
          commentTips.show();
        } else {
          //跳转到文件所在页面选择参与人
          Intent intent = new Intent(CommentActivity.this, ContactsSearchingActivity.class);
          intent.putExtra("FileNeid", fileEntity.neid);
          intent.putExtra("FileNsid", fileEntity.nsid);
          startActivityForResult(intent, REQUEST_CODE_SELECT_CONTACT);
        }
      }

      @Override
      public void onCommentLengthChanged(boolean show, int currentLength, int maxLength) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0), new Integer(currentLength), new Integer(maxLength)}, this, changeQuickRedirect, false, 3710, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
          return;
        }


        if (show) {
          inputLimitText.setVisibility(View.VISIBLE);
          inputLimitText.setText(currentLength + "/" + maxLength);
        } else {
          inputLimitText.setVisibility(View.GONE);
        }
      }
    });
  }

  /**
   * Fetches replies for one top-level comment at offset pageIndex * limit, keyed by the comment's
   * neid and id. On success, it replaces item.replies with a fresh list and marks the comment
   * expanded, so the adapter draws the thread.
   */
  private void loadReplies(int limit, int pageIndex, final Comment item) {
    if (PatchProxy.proxy(new Object[]{new Integer(limit), new Integer(pageIndex), item}, this, changeQuickRedirect, false, 3689, new Class[]{Integer.TYPE, Integer.TYPE, Comment.class}, Void.TYPE).isSupported) {
      return;
    }


    BaseRequest request = new GetReplyCommentsRequest();
    request.addParam("neid", item.neid).addParam("offset", pageIndex * limit)
        .addParam("limit", limit).addParam("commentId", item.id);
    RequestManager.requestObject(request, new BaseCallback<GetReplyCommentsResponse>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onResponse(HttpResult<GetReplyCommentsResponse> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3722, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
          return;
        }


        GetReplyCommentsResponse body = response.data;
        if (response.isSuccess() && body != null) {
          List<GetReplyCommentsResponse.CommentsDTO> replies = body.comments;

          // Each reply is inserted at index 0, so the server's order is reversed in the thread.
          item.replies = new ArrayList<Comment>();
          int count = replies.size();
          for (int i = 0; i < count; i++) {
            Comment reply = GetReplyCommentsResponse.getComment(replies.get(i));
            reply.state = Comment.STATE_SENT;
            item.replies.add(0, reply);
          }
          item.expanded = true;
          commentAdapter.notifyDataSetChanged();
        }

        // Runs on both success and failure. A failed fetch leaves expanded and the old replies
        // untouched.
        dismissProgress();
      }
    });
  }

  /**
   * Comments not yet in STATE_SENT exist only on this device, so they are removed from the list
   * without a request. A sent comment is deleted on the server first and removed locally only when
   * the response succeeds.
   */
  private void deleteComment(final Comment pendingDeleteComment) {
    if (PatchProxy.proxy(new Object[]{pendingDeleteComment}, this, changeQuickRedirect, false, 3691, new Class[]{Comment.class}, Void.TYPE).isSupported) {
      return;
    }


    if (pendingDeleteComment.state != Comment.STATE_SENT) {
      commentAdapter.removeComment(pendingDeleteComment);
      commentAdapter.notifyDataSetChanged();
    } else {
      BaseRequest request = new DeleteCommentRequest();
      request.addParam("comment_id", pendingDeleteComment.id);
      RequestManager.requestObject(request, new BaseCallback<DeleteCommentResponse>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onResponse(HttpResult<DeleteCommentResponse> response) {
          if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3707, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
            return;
          }


          DeleteCommentResponse body = response.data;
          if (response.isSuccess() && body != null) {
            // A parentId of 0 or -1 means a top-level row. Removing it lowers totalCount and
            // unlocks the input, because the count is now under the limit.
            if (pendingDeleteComment.parentId == 0 || pendingDeleteComment.parentId == -1) {
              commentAdapter.removeComment(pendingDeleteComment);
              commentAdapter.notifyDataSetChanged();
              commentEditText.setText("");
              commentEditText.setEnabled(true);
              totalCount--;
            } else {
              // A reply is removed from its parent's replies list, and the parent's replyCount
              // drops by one. The parent is looked up among the top-level rows by id.
              Comment parent = commentAdapter.findCommentById(pendingDeleteComment.parentId);
              parent.replyCount--;
              parent.replies.remove(pendingDeleteComment);

              commentAdapter.notifyDataSetChanged();
            }

            Toast.makeText(CommentActivity.this, R.string.comment_delete_success, Toast.LENGTH_SHORT).show();
          } else {
            Toast.makeText(CommentActivity.this, R.string.comment_delete_failed, Toast.LENGTH_SHORT).show();
          }
        }
      });
    }
  }

  /**
   * Formats the comment_reply_to string with sender and replier and appends ":". It then colors
   * the range from the end of sender up to the start of replier. The offsets are only correct when
   * the formatted text begins with sender and ends with replier.
   */
  private SpannableString buildReplyHint(String sender, String replier) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sender, replier}, this, changeQuickRedirect, false, 3696, new Class[]{String.class, String.class}, SpannableString.class);
    if (proxyResult.isSupported) {
      return (SpannableString) proxyResult.result;
    }


    String reply = String.format(getResources().getString(R.string.comment_reply_to), sender, replier) + ":";
    SpannableString span = new SpannableString(reply);
    int replyColor = getResources().getColor(R.color.black);

    int start = sender.length();
    // The end offset skips the replier and the trailing colon. For a formatted text of length 12
    // plus ":" with replier "Bo", end is 13 - 2 - 1 = 10.
    int end = reply.length() - replier.length() - 1;

    span.setSpan(new ForegroundColorSpan(replyColor), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    return span;
  }

  /**
   * Posts a new comment or reply for this file. The reply parameters are added only when the
   * comment carries them. The callback updates the list, the counters and the reply state, and
   * always releases the sending flag.
   */
  private void sendComment(final Comment comment) {
    if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 3690, new Class[]{Comment.class}, Void.TYPE).isSupported) {
      return;
    }


    // Joins atList with commas, then drops the trailing comma. For example, ids [12, 34] give
    // "12,34", and the single empty entry [""] gives "".
    StringBuilder builder = new StringBuilder();
    for (String userId : comment.atList) {
      builder.append(userId);
      builder.append(",");
    }

    if (!TextUtils.isEmpty(builder.toString()))
      builder = new StringBuilder(builder.substring(0, builder.length() - 1));
    BaseRequest request = new CreateCommentRequest();
    request.addParam("neid", fileEntity.neid).addParam("nsid", fileEntity.nsid)
        .addParam("content", comment.content).addParam("a_list", builder.toString());

    if (!StringUtils.isEmpty(comment.replyName)) {
      request.addParam("reply_name", comment.replyName);
    }

    // parentId -1 marks a top-level comment, so only replies send reply_id.
    if (comment.parentId != -1) {
      request.addParam("reply_id", comment.parentId);
    }

    RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onResult(int statusCode, org.json.JSONObject objectJSONObject) {
        if (PatchProxy.proxy(new Object[]{new Integer(statusCode), objectJSONObject}, this, changeQuickRedirect, false, 3723, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
          return;
        }


        Log.d("CommentActivity", "onCreateCommentResult: " + objectJSONObject);

        if (comment == null) {
          sending = false;
          return;
        }

        // The branch depends on comment.parentId, the reply target when the comment was composed.
        // Both paths reset replyCommentId if it still holds that target, so the next message goes
        // out as a top-level comment unless prepareReply runs again.
        if (comment.parentId != -1) {
          // On success, the server's id and reply_name overwrite the local values, so that later
          // deletes use the server id.
          if (statusCode == 200) {
            comment.state = Comment.STATE_SENT;
            comment.id = objectJSONObject.optLong("id");
            comment.replyName = objectJSONObject.optString("reply_name");

            // The parent is looked up only among loaded top-level rows.
            Comment parent = commentAdapter.findCommentById(comment.parentId);
            if (parent.replies == null) {
              parent.replies = new ArrayList<Comment>();
            }

            // An expanded thread gets the reply appended directly. A collapsed one only has its
            // count raised and is then fetched from the server when the comment's expanded flag is
            // false.
            if (parent.expanded) {
              parent.replies.add(comment);

              parent.replyCount++;
            } else {
              parent.replyCount++;

              if (!comment.expanded) {
                loadReplies(100, 0, parent);
              }
            }

            commentEditText.setText("");
            // The hint goes back to the default only if the user has not picked a different reply
            // target while the request was in flight.
            if (replyCommentId == comment.parentId) {
              commentEditText.setHint(R.string.comment_hint);
            }
            commentAdapter.notifyDataSetChanged();
          } else {
            if (objectJSONObject != null) {
              String message = objectJSONObject.optString("message");
              if (!StringUtils.isEmpty(message)) {
                Toast.makeText(CommentActivity.this, message, Toast.LENGTH_SHORT).show();
              }
            }
          }

          // Reply state is cleared whether the send succeeded or not, unless a new target was chosen.
          if (replyCommentId == comment.parentId) {
            replyCommentId = -1;
            replyName = null;
          }

          sending = false;
          return;
        }

        // A top-level comment is appended only after the server accepts it. The list then scrolls
        // to the new last row, and the local total is raised so that the limit check below can
        // lock the input.
        if (statusCode == 200) {
          comment.state = Comment.STATE_SENT;
          comment.id = objectJSONObject.optLong("id");
          commentAdapter.addComment(comment);
          commentAdapter.notifyDataSetChanged();
          commentListView.setSelection(comments.size() - 1);
          totalCount++;

          commentEditText.setText("");

          if (totalCount == COMMENT_MAX) {
            commentEditText.setText(R.string.comment_more_than_no_edit);
            commentEditText.setEnabled(false);
          }
        } else {
          if (objectJSONObject != null) {
            String message = objectJSONObject.optString("message");
            if (!StringUtils.isEmpty(message)) {
              Toast.makeText(CommentActivity.this, message, Toast.LENGTH_SHORT).show();
            }
          }
          // On failure, the banner is shown, and the delayed Runnable triggers the handler, which
          // hides it about one second later.
          sendFailLayout.setVisibility(View.VISIBLE);
          handler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
              if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3724, new Class[0], Void.TYPE).isSupported) {
                return;
              }

              handler.sendEmptyMessage(0);
            }
          }, 1000);
        }

        // Both values are normally -1 here, so the reply state is cleared. A reply target chosen
        // while this request was in flight is kept.
        if (replyCommentId == comment.parentId) {
          replyCommentId = -1;
          replyName = null;
        }

        sending = false;
      }
    });
  }

  /**
   * Colors mentions in the content. An '@' records where a mention starts, and the character with
   * code 8197 ends it, so the span covers the '@' up to but not including that character. The n-th
   * span is paired with the n-th entry in mentionedUserIds, and it is colored red when that id
   * equals the current user's id. Empty content returns null.
   */
  private SpannableString buildCommentSpans(Comment comment) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 3695, new Class[]{Comment.class}, SpannableString.class);
    if (proxyResult.isSupported) {
      return (SpannableString) proxyResult.result;
    }


    if (comment == null || comment.content.length() == 0)
      return null;

    int atIndex = 0, prevIndex = 0, spanIndex = -1;
    List<SpanInfo> spans = new ArrayList<SpanInfo>();
    for (int i = 0; i < comment.content.length(); i++) {
      if (comment.content.charAt(i) == '@') {
        atIndex = i;
      }
      if (comment.content.charAt(i) == 8197) {
        // After a span closes, prevIndex moves to the terminator, so a second terminator with no
        // new '@' in between is ignored. Before the first '@', atIndex is 0, so a terminator with
        // no '@' before it opens a span at index 0.
        if (atIndex >= prevIndex) {
          prevIndex = i;
          spanIndex++;
          SpanInfo info = new SpanInfo();
          info.start = atIndex;
          info.end = i;
          // With fewer ids than spans, userId stays 0 for the extra spans.
          if (comment.mentionedUserIds.size() > spanIndex) {
            info.userId = comment.mentionedUserIds.get(spanIndex);
          }
          spans.add(info);
        }
      }
    }

    SpannableString span = new SpannableString(comment.content);
    for (SpanInfo info : spans) {
      int spanColor;
      if (info.userId == Integer.parseInt(ContextBase.userId)) {
        spanColor = getResources().getColor(R.color.red);
      } else {
        spanColor = getResources().getColor(R.color.comment_concerned_person);
      }
      span.setSpan(new ForegroundColorSpan(spanColor), info.start, info.end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    return span;
  }


  /**
   * 添加@联系人
   */
  private void addMentionContact(Contact contact, boolean fromCluster) {
    if (PatchProxy.proxy(new Object[]{contact, new Byte(fromCluster ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3692, new Class[]{Contact.class, Boolean.TYPE}, Void.TYPE).isSupported) {
      return;
    }


    // Hands the contact to the edit text, then focuses it so that typing continues after the
    // mention.
    commentEditText.addContact(contact, fromCluster);
    commentEditText.requestFocus();
  }

  /**
   * start is inclusive and end is exclusive, both offsets into the comment content. userId is 0
   * when no id matched this span.
   */
  public class SpanInfo {
    public int start;
    public int end;
    public int userId;
  }

  /**
   * Stored as the row's tag, so recycled rows skip the findViewById lookups.
   */
  public class ViewHolder {
    public TextView timeText;
    public ProgressBar sendingProgress;
    public ImageView sendFailedIcon;
    public ImageView replyIcon;
    public LinearLayout repliesLayout;
    public TextView collapseReplyText;
    public TextView nameText;
    public TextView avatarText;
    public TextView commentText;
    public TextView replyCountText;
  }

  /**
   * Holds the activity's list instance directly. Its add and remove methods do not notify the
   * ListView, so callers must call notifyDataSetChanged afterwards.
   */
  public class CommentAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<Comment> comments;

    public CommentAdapter(Context context, List<Comment> data) {
      this.context = context;
      this.comments = data;
    }

    public void addComment(Comment comment) {
      if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 3725, new Class[]{Comment.class}, Void.TYPE).isSupported) {
        return;
      }

      comments.add(comment);
    }

    public void removeComment(Comment comment) {
      if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 3726, new Class[]{Comment.class}, Void.TYPE).isSupported) {
        return;
      }

      comments.remove(comment);
    }

    @Override
    public int getCount() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3728, new Class[0], Integer.TYPE);
      if (proxyResult.isSupported) {
        return (int) proxyResult.result;
      }

      return comments.size();
    }

    /**
     * Linear scan over top-level comments only; replies are not searched. Returns null when no row
     * has that id.
     */
    public Comment findCommentById(long id) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 3727, new Class[]{Long.TYPE}, Comment.class);
      if (proxyResult.isSupported) {
        return (Comment) proxyResult.result;
      }

      for (Comment comment : comments) {
        if (comment.id == id)
          return comment;
      }

      return null;
    }

    @Override
    public Object getItem(int position) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3731, new Class[]{Integer.TYPE}, Object.class);
      if (proxyResult.isSupported) {
        return proxyResult.result;
      }

      return getCommentItem(position);
    }

    /**
     * Converts a ListView position to a list index by subtracting header rows. A position inside
     * the header area yields null.
     */
    public Comment getCommentItem(int position) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3729, new Class[]{Integer.TYPE}, Comment.class);
      if (proxyResult.isSupported) {
        return (Comment) proxyResult.result;
      }

      int offset = commentListView.getHeaderViewsCount();
      int index = position - offset;
      if (index < 0)
        return null;

      return comments.get(index);
    }

    @Override
    public long getItemId(int position) {
      // Positions double as ids, so ids are not stable across inserts at the list front.
      return position;
    }

    /**
     * Rows are recycled, so every visible property and click listener is set again on each bind. A
     * recycled view would otherwise keep the previous comment's state.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3730, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
      if (proxyResult.isSupported) {
        return (View) proxyResult.result;
      }

      View view;
      final Comment comment = comments.get(position);
      // ListView Item的视图
      final ViewHolder viewHolder;
      // convertView为空,更新ListView窗口的Item布局并设置Holder
      if (convertView == null) {
        view = View.inflate(context, R.layout.list_item_comments, null);
        viewHolder = new ViewHolder();
        viewHolder.timeText = (TextView) view.findViewById(R.id.tv_time);
        viewHolder.commentText = (TextView) view.findViewById(R.id.tv_comment);
        viewHolder.nameText = (TextView) view.findViewById(R.id.tv_name);
        viewHolder.avatarText = (TextView) view.findViewById(R.id.image_user);
        viewHolder.sendingProgress = (ProgressBar) view.findViewById(R.id.sending_progress);
        viewHolder.sendFailedIcon = (ImageView) view.findViewById(R.id.send_failed);
        viewHolder.replyIcon = (ImageView) view.findViewById(R.id.im_reply);
        viewHolder.replyCountText = (TextView) view.findViewById(R.id.comment_reply_count);
        viewHolder.repliesLayout = (LinearLayout) view.findViewById(R.id.comment_replies);
        viewHolder.collapseReplyText = (TextView) view.findViewById(R.id.collapse_reply);

        view.setTag(viewHolder);
      }
      // 否则不需要更新,直接设置属性,这样避免重复去解析布局,提高性能
      else {
        viewHolder = (ViewHolder) convertView.getTag();
        view = convertView;
      }

      // The user's own comments show the "me" label and the sending or failed indicator, without a
      // reply icon. Other users' comments show their name, the first character of that name as the
      // avatar, and a reply icon.
      if (comment.userId.equals(ContextBase.userId)) {
        viewHolder.nameText.setText(ContextBase.getInstance().getResources().getString(R.string.comment_me));
        viewHolder.avatarText.setText(ContextBase.getInstance().getResources().getString(R.string.comment_me));
        if (comment.state == Comment.STATE_SENDING) {
          viewHolder.sendingProgress.setVisibility(View.VISIBLE);
          viewHolder.sendFailedIcon.setVisibility(View.GONE);
        } else if (comment.state == Comment.STATE_FAILED) {
          viewHolder.sendingProgress.setVisibility(View.GONE);
          viewHolder.sendFailedIcon.setVisibility(View.VISIBLE);
        } else {
          viewHolder.sendingProgress.setVisibility(View.GONE);
          viewHolder.sendFailedIcon.setVisibility(View.GONE);
        }

        viewHolder.replyIcon.setVisibility(View.GONE);
      } else {
        viewHolder.nameText.setText(comment.userName);
        viewHolder.avatarText.setText("" + comment.userName.charAt(0));
        viewHolder.sendingProgress.setVisibility(View.GONE);
        viewHolder.sendFailedIcon.setVisibility(View.GONE);
        viewHolder.replyIcon.setVisibility(View.VISIBLE);
      }
      // The avatar's oval background takes the comment's stored color.
      GradientDrawable drawable = new OvalDrawable();
      drawable.setColor(comment.color);
      viewHolder.avatarText.setBackground(drawable);

      String time = DateUtil.toDetailDate(comment.createTime);
      viewHolder.timeText.setText(time);

      SpannableString span = buildCommentSpans(comment);
      viewHolder.commentText.setText(span);

      // The listeners capture this row's comment. Rebinding replaces them, so a recycled row never
      // acts on the comment it showed before.
      viewHolder.replyIcon.setOnClickListener(new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
          if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3732, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
          }


          // Clicking on another user's row expands its thread when it is collapsed and then
          // prepares a reply to it.
          if (!comment.userId.equals(ContextBase.userId)) {
            if (!comment.expanded) {
              loadReplies(100, 0, comment);
            }
            prepareReply(comment);
          }
        }
      });

      viewHolder.avatarText.setOnClickListener(new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View view) {
          if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3733, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
          }


          if (!comment.userId.equals(ContextBase.userId)) {
            prepareReply(comment);
          }
        }
      });

      // The failed-send menu offers retry and an enabled delete, with reply hidden.
      viewHolder.sendFailedIcon.setOnClickListener(new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View view) {
          if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3734, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
          }


          selectedComment = comment;
          popupMenu.setVisibility(View.VISIBLE);
          popupMenu.setReplyVisible(false);
          popupMenu.setRetryVisible(true);
          popupMenu.setDeleteEnabled(true);
          menuShown = true;
        }
      });

      // There are three display states: no replies, an expanded thread drawn row by row, or a
      // collapsed thread that shows only its reply count.
      if (comment.replyCount > 0) {
        if (comment.expanded) {
          viewHolder.replyCountText.setVisibility(View.GONE);
          viewHolder.repliesLayout.setVisibility(View.VISIBLE);
          // The container is cleared first, because a recycled row may still hold another
          // comment's reply views.
          viewHolder.repliesLayout.removeAllViews();
          int count = comment.replies.size();
          for (int i = 0; i < count; i++) {
            final Comment item = comment.replies.get(i);
            View reply = View.inflate(context, R.layout.list_item_reply, null);
            TextView reply_name = (TextView) reply.findViewById(R.id.comment_name);
            TextView reply_content = (TextView) reply.findViewById(R.id.comment_content);
            TextView reply_time = (TextView) reply.findViewById(R.id.comment_time);
            TextView reply_divider = (TextView) reply.findViewById(R.id.comment_divider);

            // The last reply in the thread hides its divider.
            if (i == count - 1) {
              reply_divider.setVisibility(View.GONE);
            }

            String replyTime = DateUtil.toDetailDate(item.createTime);
            String sender = item.userId.equals(ContextBase.userId) ? ContextBase.getInstance().getResources().getString(R.string.comment_me) : item.userName;
            // A reply without a replyName shows "sender:". Otherwise the colored "sender …
            // replier:" hint from buildReplyHint is shown.
            if (StringUtils.isEmpty(item.replyName)) {
              reply_name.setText(sender + ":");
            } else {
              reply_name.setText(buildReplyHint(sender, item.replyName));
            }

            reply_content.setText(buildCommentSpans(item));

            reply_time.setText(replyTime);
            viewHolder.repliesLayout.addView(reply);

            // A long-press on a reply uses the same delete and reply rules as a top-level row,
            // with retry hidden.
            reply.setOnLongClickListener(new View.OnLongClickListener() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public boolean onLongClick(View v) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3735, new Class[]{View.class}, boolean.class);
                if (proxyResult.isSupported) {
                  return (boolean) proxyResult.result;
                }


                selectedComment = item;
                popupMenu.setVisibility(View.VISIBLE);
                popupMenu.setRetryVisible(false);
                if (metadataFileEntity != null && metadataFileEntity.authable) {
                  //delete auth;
                  popupMenu.setDeleteEnabled(true);
                } else if (item.userId.equals(ContextBase.userId)) {
                  popupMenu.setDeleteEnabled(true);
                } else {
                  popupMenu.setDeleteEnabled(false);
                }

                if (item.userId.equals(ContextBase.userId)) {
                  popupMenu.setReplyVisible(false);
                } else {
                  popupMenu.setReplyVisible(true);
                }

                menuShown = true;

                return true;
              }
            });
          }

          viewHolder.collapseReplyText.setVisibility(View.VISIBLE);
          viewHolder.collapseReplyText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
              if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3736, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
              }


              // Collapsing only clears the flag and keeps the fetched replies. Tapping the count
              // text afterwards fetches them from the server again.
              comment.expanded = false;
              commentAdapter.notifyDataSetChanged();
            }
          });
        } else {
          viewHolder.repliesLayout.setVisibility(View.GONE);
          viewHolder.collapseReplyText.setVisibility(View.GONE);
          // The count text is built from the comment's replyCount. Tapping it loads up to 100
          // replies at offset 0, which expands the thread.
          String replies = String.format(getResources().getString(R.string.comment_reply_count), comment.replyCount);
          viewHolder.replyCountText.setVisibility(View.VISIBLE);
          viewHolder.replyCountText.setText(replies);

          viewHolder.replyCountText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
              if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3737, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
              }


              loadReplies(100, 0, comment);
            }
          });
        }
      } else {
        viewHolder.replyCountText.setVisibility(View.GONE);
        viewHolder.repliesLayout.setVisibility(View.GONE);
        viewHolder.collapseReplyText.setVisibility(View.GONE);
      }
      return view;
    }
  }
}
