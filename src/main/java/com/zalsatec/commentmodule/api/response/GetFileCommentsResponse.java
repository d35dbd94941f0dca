/*
 * Holds a comment list along with an int total, an int size and an isManaged flag, and getComment
 * converts one CommentsDTO into the shared Comment model. The data nests three levels deep: each
 * CommentsDTO carries scalar fields, a list of Integer ids and a CreatorInfoDTO. Every level is
 * Parcelable, and each level's reads must follow its own write order. getComment copies the id,
 * time, text and reply id, and sets the reply count only when it is nonzero. It appends the
 * Integer list to mentionedUserIds, then takes the creator's color, uid and name. Most methods
 * first let the Robust patch hook handle the call.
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

/**
 * 返回的文件评论信息
 */
public class GetFileCommentsResponse implements Parcelable {
    /**
     * Robust patch hook for the outer class; while it is null, every patch check in the outer
     * class's methods falls through to the code below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int total;
    /**
     * Null after the no-arg constructor; every parcel read sets it to a new ArrayList, which may
     * be empty.
     */
    public List<CommentsDTO> comments;
    public int size;
    /**
     * Travels through a parcel as one byte, 1 for true and 0 for false.
     */
    public boolean isManaged;

    public GetFileCommentsResponse() {
    }

    /**
     * Static, so it needs no response instance. Preconditions: commentsDTO, its list and its
     * creatorInfo must be non-null, and creatorInfo.profile_color must be a string that
     * Color.parseColor accepts; otherwise the call throws and no Comment is returned. A
     * CommentsDTO read from a parcel always has a non-null list, but its creatorInfo may be null.
     */
    public static Comment getComment(CommentsDTO commentsDTO) {
        // The patch call passes a null target because a static method has no instance; if the
        // patch handles the call, its Comment is returned instead.
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{commentsDTO}, (Object)null, changeQuickRedirect, true, 3641, new Class[]{CommentsDTO.class}, Comment.class);
            if (proxyResult.isSupported) {
                return (Comment)proxyResult.result;
            }
        }

        Comment comment = new Comment();
        comment.id = commentsDTO.id;
        comment.createTime = commentsDTO.ctime;
        comment.content = commentsDTO.content;
        if (commentsDTO.neid == 0L) {
            comment.neid = 0L;
        } else {
            comment.neid = commentsDTO.neid;
        }

        comment.parentId = commentsDTO.reply_id;
        List<Integer> commentReply = commentsDTO.list;
        // A replyNum of 0 leaves comment.replyCount unassigned, so it keeps the value Comment starts
        // with.
        int replyNum = commentsDTO.replyNum;
        if (replyNum == 0) {
            int noReply = Comment.NO_REPLY;
        } else {
            comment.replyCount = replyNum;
            int hasReply = Comment.HAS_REPLY;
        }

        int i = 0;

        // Ids are appended, so comment.mentionedUserIds must already hold a list when Comment is built. An
        // empty reply list adds nothing.
        for(int length = commentReply.size(); i < length; ++i) {
            ((List) comment.mentionedUserIds).add(commentReply.get(i));
        }

        // creatorInfo must be non-null, because its fields are read directly below.
        CommentsDTO.CreatorInfoDTO creatorInfoDto = commentsDTO.creatorInfo;
        String email = creatorInfoDto.email;
        // parseColor accepts forms such as #RRGGBB and #AARRGGBB. For example, "#FF0000" yields
        // 0xFFFF0000, an opaque red. A null or unrecognized string throws here.
        comment.color = Color.parseColor(creatorInfoDto.profile_color);
        comment.userId = creatorInfoDto.uid;
        comment.userName = creatorInfoDto.user_name;
        return comment;
    }

    /**
     * Refills this instance in the layout that writeToParcel produced: total, the comment list,
     * size, then the flag byte.
     */
    public void readFromParcel(Parcel source) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3643, new Class[]{Parcel.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }

        this.total = source.readInt();
        // A fresh list is needed because readList appends; entries from an earlier read into the
        // same instance are dropped.
        this.comments = new ArrayList();
        // The loader lets the parcel resolve each element's stored class name to CommentsDTO's
        // CREATOR.
        source.readList(this.comments, CommentsDTO.class.getClassLoader());
        this.size = source.readInt();
        // Any nonzero byte reads as true; writeToParcel writes only 0 or 1.
        this.isManaged = source.readByte() != 0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 3642, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }

        // This order is the layout both readers depend on; inserting a field here means adding the
        // matching read at the same position in readFromParcel and in the Parcel constructor.
        dest.writeInt(this.total);
        // Each CommentsDTO is written with its class name and then its own fields, so the inner
        // layout sits nested inside the outer one.
        dest.writeList(this.comments);
        dest.writeInt(this.size);
        dest.writeByte((byte)(this.isManaged ? 1 : 0));
    }

    /**
     * Used by CREATOR; performs the same reads as readFromParcel on a new instance and must change
     * in step with it.
     */
    public GetFileCommentsResponse(Parcel in) {
        this.total = in.readInt();
        this.comments = new ArrayList();
        in.readList(this.comments, CommentsDTO.class.getClassLoader());
        this.size = in.readInt();
        this.isManaged = in.readByte() != 0;
    }

    /**
     * The static CREATOR that Android requires to rebuild this class from a parcel.
     */
    public static final Creator<GetFileCommentsResponse> CREATOR = new Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Raw Creator, so this returns Object; the typed construction sits in
        // createFromParcelInternal, behind a second patch check.
        public Object createFromParcel(Parcel source) {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3646, new Class[]{Parcel.class}, Object.class);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
            }

            return this.createFromParcelInternal(source);
        }

        public GetFileCommentsResponse createFromParcelInternal(Parcel source) {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3644, new Class[]{Parcel.class}, GetFileCommentsResponse.class);
                if (proxyResult.isSupported) {
                    return (GetFileCommentsResponse)proxyResult.result;
                }
            }

            return new GetFileCommentsResponse(source);
        }

        // Returns an array of size empty slots for the reader to fill.
        public Object[] newArray(int size) {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 3645, new Class[]{Integer.TYPE}, Object[].class);
                if (proxyResult.isSupported) {
                    return (Object[])proxyResult.result;
                }
            }

            return this.newArrayInternal(size);
        }

        public GetFileCommentsResponse[] newArrayInternal(int size) {
            return new GetFileCommentsResponse[size];
        }
    };

    /**
     * One element of comments, mapped onto Comment by getComment. Its parcel layout is neid,
     * reply_id, creatorInfo, replyNum, ctime, id, content, then list.
     */
    public static class CommentsDTO implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long neid;
        public int reply_id;
        /**
         * Written with writeParcelable, so a null value survives a parcel round trip as null.
         */
        public CreatorInfoDTO creatorInfo;
        public int replyNum;
        public long ctime;
        public long id;
        public String content;
        /**
         * Integer ids that getComment appends to mentionedUserIds; never null after a parcel read.
         */
        public List<Integer> list;

        public CommentsDTO() {
        }

        public void readFromParcel(Parcel source) {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3648, new Class[]{Parcel.class}, Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
            }

            // Mirrors writeToParcel one for one: long, int, Parcelable, int, long, long, String,
            // list. Reading ctime before replyNum, for instance, would misread it and every field
            // after it.
            this.neid = source.readLong();
            this.reply_id = source.readInt();
            // The loader resolves the class name that writeParcelable stored; a creatorInfo
            // written as null reads back as null.
            this.creatorInfo = (CreatorInfoDTO)source.readParcelable(CreatorInfoDTO.class.getClassLoader());
            this.replyNum = source.readInt();
            this.ctime = source.readLong();
            this.id = source.readLong();
            this.content = source.readString();
            // Created fresh because readList appends into the list it is given.
            this.list = new ArrayList();
            // A list written as null comes back empty here, so getComment's loop over it still
            // runs safely with zero passes.
            source.readList(this.list, Integer.class.getClassLoader());
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 3647, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
            }

            dest.writeLong(this.neid);
            dest.writeInt(this.reply_id);
            // The write flags are passed on unchanged to the nested object.
            dest.writeParcelable(this.creatorInfo, flags);
            dest.writeInt(this.replyNum);
            dest.writeLong(this.ctime);
            dest.writeLong(this.id);
            dest.writeString(this.content);
            dest.writeList(this.list);
        }

        /**
         * Used by CREATOR; performs the same reads as readFromParcel on a new instance and must
         * change in step with it.
         */
        public CommentsDTO(Parcel in) {
            this.neid = in.readLong();
            this.reply_id = in.readInt();
            this.creatorInfo = (CreatorInfoDTO)in.readParcelable(CreatorInfoDTO.class.getClassLoader());
            this.replyNum = in.readInt();
            this.ctime = in.readLong();
            this.id = in.readLong();
            this.content = in.readString();
            this.list = new ArrayList();
            in.readList(this.list, Integer.class.getClassLoader());
        }

        /**
         * Also looked up by class name when the outer comment list is read back.
         */
        public static final Creator<CommentsDTO> CREATOR = new Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public Object createFromParcel(Parcel source) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3651, new Class[]{Parcel.class}, Object.class);
                    if (proxyResult.isSupported) {
                        return proxyResult.result;
                    }
                }

                return this.createFromParcelInternal(source);
            }

            public CommentsDTO createFromParcelInternal(Parcel source) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3649, new Class[]{Parcel.class}, CommentsDTO.class);
                    if (proxyResult.isSupported) {
                        return (CommentsDTO)proxyResult.result;
                    }
                }

                return new CommentsDTO(source);
            }

            public Object[] newArray(int size) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 3650, new Class[]{Integer.TYPE}, Object[].class);
                    if (proxyResult.isSupported) {
                        return (Object[])proxyResult.result;
                    }
                }

                return this.newArrayInternal(size);
            }

            public CommentsDTO[] newArrayInternal(int size) {
                return new CommentsDTO[size];
            }
        };

        /**
         * Creator details for one comment: uid, user_name, profile_color, email and an int status.
         * getComment copies uid and user_name and parses profile_color.
         */
        public static class CreatorInfoDTO implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String uid;
            public String user_name;
            /**
             * getComment only succeeds if this is a color string that Color.parseColor accepts,
             * such as #1E88E5.
             */
            public String profile_color;
            public String email;
            public int status;

            public CreatorInfoDTO() {
            }

            public void readFromParcel(Parcel source) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3653, new Class[]{Parcel.class}, Void.TYPE);
                    if (proxyResult.isSupported) {
                        return;
                    }
                }

                // Four strings then one int, matching writeToParcel; any of the strings may read
                // back as null.
                this.uid = source.readString();
                this.user_name = source.readString();
                this.profile_color = source.readString();
                this.email = source.readString();
                this.status = source.readInt();
            }

            public int describeContents() {
                return 0;
            }

            public void writeToParcel(Parcel dest, int flags) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 3652, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                    if (proxyResult.isSupported) {
                        return;
                    }
                }

                // Written through CommentsDTO's writeParcelable, so this layout sits inside the
                // parent's layout, right after reply_id.
                dest.writeString(this.uid);
                dest.writeString(this.user_name);
                dest.writeString(this.profile_color);
                dest.writeString(this.email);
                dest.writeInt(this.status);
            }

            /**
             * Used by CREATOR; performs the same reads as readFromParcel on a new instance.
             */
            public CreatorInfoDTO(Parcel in) {
                this.uid = in.readString();
                this.user_name = in.readString();
                this.profile_color = in.readString();
                this.email = in.readString();
                this.status = in.readInt();
            }

            /**
             * Found through the class name that CommentsDTO's writeParcelable stored, when
             * readParcelable rebuilds creatorInfo.
             */
            public static final Creator<CreatorInfoDTO> CREATOR = new Creator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public Object createFromParcel(Parcel source) {
                    if (changeQuickRedirect != null) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3656, new Class[]{Parcel.class}, Object.class);
                        if (proxyResult.isSupported) {
                            return proxyResult.result;
                        }
                    }

                    return this.createFromParcelInternal(source);
                }

                public CreatorInfoDTO createFromParcelInternal(Parcel source) {
                    if (changeQuickRedirect != null) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3654, new Class[]{Parcel.class}, CreatorInfoDTO.class);
                        if (proxyResult.isSupported) {
                            return (CreatorInfoDTO)proxyResult.result;
                        }
                    }

                    return new CreatorInfoDTO(source);
                }

                // Returns an array of size empty slots for the reader to fill.
                public Object[] newArray(int size) {
                    if (changeQuickRedirect != null) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 3655, new Class[]{Integer.TYPE}, Object[].class);
                        if (proxyResult.isSupported) {
                            return (Object[])proxyResult.result;
                        }
                    }

                    return this.newArrayInternal(size);
                }

                public CreatorInfoDTO[] newArrayInternal(int size) {
                    return new CreatorInfoDTO[size];
                }
            };
        }
    }
}
