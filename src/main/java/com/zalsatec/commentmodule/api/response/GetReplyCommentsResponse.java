/*
 * Holds a page of reply comments, lets it travel as an Android Parcel, and converts each reply
 * into the app's Comment model. The outer response, each CommentsDTO and its CreatorInfoDTO nest
 * as Parcelables. writeToParcel emits fields in a fixed order, and both the Parcel constructor and
 * readFromParcel read them back in that same order, so all three sequences must change together.
 * getComment maps one DTO to a Comment and parses the creator's colour string into an int. The
 * CREATORs, the read and write methods and getComment first ask PatchProxy, and return its result
 * instead of running their body when it reports the call as supported.
 */
package com.zalsatec.commentmodule.api.response;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalsatec.baselibrary.model.comment.Comment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class GetReplyCommentsResponse implements Parcelable {
    /**
     * total and size pass through the Parcel unchanged; nothing here checks them against
     * comments.size().
     */
    public int total;
    public int size;
    public List<CommentsDTO> comments;
    
    // Converts a reply DTO into the comment model used by the UI.
    public static Comment getComment(CommentsDTO commentsDTO) {
        // When the patch proxy reports this call as supported, its result is returned and none of
        // the mapping below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{commentsDTO}, null, changeQuickRedirect, true, 3657, new Class[]{CommentsDTO.class}, Comment.class);
        if (result.isSupported) {
            return (Comment) result.result;
        }
        Comment comment = new Comment();
        comment.id = commentsDTO.id;
        comment.createTime = commentsDTO.ctime;
        comment.content = commentsDTO.content;

        if (commentsDTO.neid == 0) {
            comment.neid = 0L;
        } else {
        	comment.neid = commentsDTO.neid;
        }
        
        comment.parentId = commentsDTO.reply_id;
        comment.replyName = commentsDTO.reply_name;
        
        // Copies the IDs one at a time into comment.mentionedUserIds. A null a_list throws here; DTOs rebuilt
        // from a Parcel always have a list, possibly empty.
        for (int i = 0; i < commentsDTO.a_list.size(); i++) {
        	comment.mentionedUserIds.add(commentsDTO.a_list.get(i));
		}

        // creatorInfo must be non-null, because its fields are read without a check; a DTO with no
        // creator data throws NullPointerException here.
        CommentsDTO.CreatorInfoDTO creatorInfoDTO = commentsDTO.creatorInfo;

        String email = creatorInfoDTO.email;
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". For example, "#3366FF"
        // yields 0xFF3366FF with full alpha. An unrecognised string throws
        // IllegalArgumentException, which getComment does not catch.
        int crationUserProfileColor = Color.parseColor(creatorInfoDTO.profile_color);
        String uid = creatorInfoDTO.uid;

        comment.color = crationUserProfileColor;
        comment.userId = uid;
        comment.userName = creatorInfoDTO.user_name;

        return comment;
    }


    /**
     * Rebuilds a response through the Parcel constructor unless the patch proxy supplies the
     * object.
     */
    public static final Creator<GetReplyCommentsResponse> CREATOR = new Creator<GetReplyCommentsResponse>() {
        @Override
        public GetReplyCommentsResponse createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3660, new Class[]{Parcel.class}, GetReplyCommentsResponse.class);
            if (result.isSupported) {
                return (GetReplyCommentsResponse) result.result;
            }
            return new GetReplyCommentsResponse(source);
        }

        @Override
        public GetReplyCommentsResponse[] newArray(int size) {
            return new GetReplyCommentsResponse[size];
        }
    };
    
    /**
     * This static hook is handed to every PatchProxy.proxy call in the outer class; each nested
     * DTO class has its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public GetReplyCommentsResponse() {
        super();
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor: total, the comment
     * list, then size.
     */
    public void readFromParcel(Parcel source) {
        if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3659, new Class[]{Parcel.class}, Void.TYPE).isSupported) {
            return;
        }
        total = source.readInt();
        // A fresh list replaces comments before readList appends to it, so a reused instance keeps
        // no earlier replies.
        comments = new ArrayList<>();
        // Passing the CommentsDTO class loader lets readList resolve CommentsDTO.CREATOR for each
        // element.
        source.readList(this.comments, CommentsDTO.class.getClassLoader());
        size = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3658, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The order total, comments, size must match both readers; swapping any two would shift
        // every later read.
        dest.writeInt(this.total);
        dest.writeList(this.comments);
        dest.writeInt(this.size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads without consulting the patch proxy, unlike readFromParcel; afterwards comments is
     * always non-null.
     */
    public GetReplyCommentsResponse(Parcel in) {
        this.total = in.readInt();
        this.comments = new ArrayList<>();
        in.readList(this.comments, CommentsDTO.class.getClassLoader());
        this.size = in.readInt();
    }

    /**
     * One reply as carried in the response; getComment turns it into a Comment.
     */
    public static class CommentsDTO implements Parcelable {
        public long neid;
        public String reply_name;
        public long reply_id;
        public CreatorInfoDTO creatorInfo;
        public long ctime;
        public long id;
        public String content;
        public List<Integer> a_list;

        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Creator<CommentsDTO> CREATOR = new Creator<CommentsDTO>() {
            @Override
            public CommentsDTO createFromParcel(Parcel source) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3665, new Class[]{Parcel.class}, CommentsDTO.class);
                if (result.isSupported) {
                    return (CommentsDTO) result.result;
                }
                return new CommentsDTO(source);
            }

            @Override
            public CommentsDTO[] newArray(int size) {
                return new CommentsDTO[size];
            }
        };

        public CommentsDTO() {
            super();
        }

        /**
         * Refills this DTO in write order: neid, reply_name, reply_id, creatorInfo, ctime, id,
         * content, a_list.
         */
        public void readFromParcel(Parcel source) {
            if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3664, new Class[]{Parcel.class}, Void.TYPE).isSupported) {
                return;
            }
            this.neid = source.readLong();
            this.reply_name = source.readString();
            this.reply_id = source.readLong();
            // readParcelable gives back null when a null creatorInfo was written, and getComment
            // would then fail on it.
            this.creatorInfo = source.readParcelable(CreatorInfoDTO.class.getClassLoader());
            this.ctime = source.readLong();
            this.id = source.readLong();
            this.content = source.readString();
            // Starting from a new list means a_list is never null after a read, even when no IDs
            // were written.
            this.a_list = new ArrayList<>();
            source.readList(this.a_list, Integer.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        	if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3663, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
        	
            // This field order is the contract for both readers, so a new field must sit at the
            // same position in all three methods.
            dest.writeLong(this.neid);
            dest.writeString(this.reply_name);
            dest.writeLong(this.reply_id);
            // Passing flags on writes the nested creator info with the same flags as this reply.
            dest.writeParcelable(this.creatorInfo, flags);
            dest.writeLong(this.ctime);
            dest.writeLong(this.id);
            dest.writeString(this.content);
            dest.writeList(this.a_list);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors readFromParcel without the proxy check, so a change to one must be copied to the
         * other.
         */
        public CommentsDTO(Parcel in) {
            this.neid = in.readLong();
            this.reply_name = in.readString();
            this.reply_id = in.readLong();
            this.creatorInfo = in.readParcelable(CreatorInfoDTO.class.getClassLoader());
            this.ctime = in.readLong();
            this.id = in.readLong();
            this.content = in.readString();
            this.a_list = new ArrayList<>();
            in.readList(this.a_list, Integer.class.getClassLoader());
        }

        /**
         * The creator's profile data; getComment reads uid, user_name and profile_color from it.
         */
        public static class CreatorInfoDTO implements Parcelable {
            public String email;
            /**
             * The colour string getComment passes to Color.parseColor, so it must use a format
             * that method accepts.
             */
            public String profile_color;
            public String uid;
            public int status;
            public String user_name;

            public static ChangeQuickRedirect changeQuickRedirect;
            public static final Creator<CreatorInfoDTO> CREATOR = new Creator<CreatorInfoDTO>() {
                @Override
                public CreatorInfoDTO createFromParcel(Parcel source) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3670, new Class[]{Parcel.class}, CreatorInfoDTO.class);
                    if (result.isSupported) {
                        return (CreatorInfoDTO) result.result;
                    }
                    return new CreatorInfoDTO(source);
                }

                @Override
                public CreatorInfoDTO[] newArray(int size) {
                    return new CreatorInfoDTO[size];
                }
            };

            public CreatorInfoDTO() {
                super();
            }

            /**
             * Reads uid, user_name, profile_color, email, status, which is the order writeToParcel
             * uses, not the field declaration order.
             */
            public void readFromParcel(Parcel source) {
                if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3669, new Class[]{Parcel.class}, Void.TYPE).isSupported) {
                    return;
                }
                this.uid = source.readString();
                this.user_name = source.readString();
                this.profile_color = source.readString();
                this.email = source.readString();
                this.status = source.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {

	        	if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3668, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
	                return;
	            }
	        	
                // These writes must stay in step with readFromParcel and the Parcel constructor;
                // status is the only int and comes last.
                dest.writeString(this.uid);
                dest.writeString(this.user_name);
                dest.writeString(this.profile_color);
                dest.writeString(this.email);
                dest.writeInt(this.status);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Reads the same five values as readFromParcel but bypasses the patch proxy.
             */
            public CreatorInfoDTO(Parcel in) {
                this.uid = in.readString();
                this.user_name = in.readString();
                this.profile_color = in.readString();
                this.email = in.readString();
                this.status = in.readInt();
            }
        }
    }
}
