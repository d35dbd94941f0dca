/*
 * Serializable notice entry filled through setters: title, body, creation and modification times,
 * viewed and pinned flags, pin position and id. setMtime turns a numeric timestamp string into a
 * value one thousand times smaller and stores CommonUtils' formatted result. toByNow turns a span
 * into a localised relative-age phrase, using strings from a Context captured in a static field
 * when the class loads.
 */
package com.zalsatec.baselibrary.model;

import android.content.Context;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.R;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class NoticeInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = -7319438174329615952L;
    /**
     * Read from ContextBase once at class initialisation and shared by all instances; toByNow
     * resolves its phrases through it.
     */
    public static Context mInstance = ContextBase.getInstance();
    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String body;

    /**
     * 时间戳
     */
    private String ctime;

    /**
     * 是否查看过
     */
    private boolean isViewed;

    /**
     * 公告是否置顶，了解更多
     */
    private boolean status;

    /**
     * 公告置顶排位
     */
    private int topIndex;

    /**
     * 公告id
     */
    private int noticeId;

    /**
     * 修改时间
     */
    private String mtime;

    public NoticeInfo() {
        super();
    }

    public String getBody() {
        return body;
    }

    public String getCtime() {
        return ctime;
    }

    public String getMtime() {
        return mtime;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public String getTitle() {
        return title;
    }

    public int getTopIndex() {
        return topIndex;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isViewed() {
        return isViewed;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    /**
     * Example: "1500000000123" becomes 1500000000 after integer division, then goes to
     * formatTimestamp with an empty second argument. A null or non-numeric string makes
     * Long.parseLong throw NumberFormatException before mtime changes.
     */
    public void setMtime(String date) {
        if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 1823, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        long timestamp = Long.parseLong(date);
        timestamp /= 1000;
        String s = String.valueOf(timestamp);
        this.mtime = CommonUtils.formatTimestamp(s, "");
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopIndex(int topIndex) {
        this.topIndex = topIndex;
    }

    public void setViewed(boolean isViewed) {
        this.isViewed = isViewed;
    }


    /**
     * The argument is divided by 1000, and the quotient is compared against second-sized bounds;
     * each bucket divides it down and appends a localised suffix. Example: 7,200,000 becomes 7200,
     * which is at least 3600 but under 86400, so the result is 2 followed by the hours_before
     * string.
     */
    private String toByNow(long minute) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(minute)}, this, changeQuickRedirect, false, 1824, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        minute /= 1000;
        if (minute < 60) {
            return mInstance.getResources().getString(R.string.just_now);
        } else if (minute < 3600) {
            return minute / 60 + mInstance.getResources().getString(R.string.minutes_before);
        } else if (minute < 86400) {
            return minute / 60 / 60 + mInstance.getResources().getString(R.string.hours_before);
        } else if (minute < 2678400) {
            return minute / 60 / 60 / 24 + mInstance.getResources().getString(R.string.days_before);
        } else if (minute < 2678400 * 12) {
            return minute / 60 / 60 / 24 / 31 + mInstance.getResources().getString(R.string.months_before);
        } else {
            return minute / 60 / 60 / 24 / 31 / 12 + mInstance.getResources().getString(R.string.years_before);
        }
    }
}
