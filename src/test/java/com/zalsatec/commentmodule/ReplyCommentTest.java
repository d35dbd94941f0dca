package com.zalsatec.commentmodule;

import static org.junit.Assert.assertEquals;

import com.zalsatec.baselibrary.model.comment.Comment;
import com.zalsatec.commentmodule.api.response.GetReplyCommentsResponse;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J31: a reply from the comment server becomes the Comment the reply list shows. */
@RunWith(RobolectricTestRunner.class)
public class ReplyCommentTest {

    @Test
    public void replyFromServerKeepsItsTargetMentionsAndAuthor() {
        GetReplyCommentsResponse.CommentsDTO dto = new GetReplyCommentsResponse.CommentsDTO();
        dto.id = 42L;
        dto.ctime = 1700000000L;
        dto.content = "see page 3";
        dto.neid = 0L;
        dto.reply_id = 7L;
        dto.reply_name = "Alice";
        dto.a_list = Arrays.asList(3, 5);
        dto.creatorInfo = new GetReplyCommentsResponse.CommentsDTO.CreatorInfoDTO();
        dto.creatorInfo.profile_color = "#1E88E5";
        dto.creatorInfo.uid = "u9";
        dto.creatorInfo.user_name = "Bob";

        Comment comment = GetReplyCommentsResponse.getComment(dto);

        assertEquals(42L, comment.id);
        assertEquals("see page 3", comment.content);
        assertEquals(0L, comment.neid);
        assertEquals(7L, comment.parentId);
        assertEquals("Alice", comment.replyName);
        assertEquals(Arrays.asList(3, 5), comment.mentionedUserIds);
        assertEquals(0xFF1E88E5, comment.color);
        assertEquals("u9", comment.userId);
        assertEquals("Bob", comment.userName);
    }
}
