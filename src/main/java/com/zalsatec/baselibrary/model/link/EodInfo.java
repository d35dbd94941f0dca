/*
 * Holds the preview settings of a shared file and builds them from a JSON object in fromJson.
 * Numeric timestamps in the JSON become display strings through DateUtil. String fields keep their
 * defaults when the JSON holds null for them.
 */
package com.zalsatec.baselibrary.model.link;

import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import org.json.JSONObject;

public class EodInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final long serialVersionUID = 8769334694442566790L;

    /**
     * 预览文件密码
     */
    public String eod_password = "";

    public boolean is_file_recovery;
    public boolean is_read_only;
    public boolean is_print;


    /**
     * Not read by fromJson; max_expiration, ctime and mtime keep their Java defaults after
     * parsing.
     */
    public long max_expiration;

    public String ctime;
    public String mtime;

    /**
     * 最大阅读次数
     */
    public int max_read_times = -1;

    /**
     * 最大阅读时长
     */
    public long max_read_duration = -1;

    /**
     * 阅读结束时间
     */
    public String read_end_time;

    /**
     * 阅读起始时间
     */
    public String read_start_time;

    /**
     * 文件预览水印设置
     */
    public String watermark_content;

    public long id;

    public boolean is_expired_delete;

    public static EodInfo fromJson(JSONObject jo){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jo}, null, changeQuickRedirect, true, 1873,
                new Class[]{JSONObject.class}, EodInfo.class);
        if (result.isSupported) {
            return (EodInfo) result.result;
        }
        EodInfo eod = new EodInfo();
        // The password is set only when the key exists and is not JSON null; otherwise the ""
        // default stays.
        if(!jo.isNull("eod_password")){
            eod.eod_password = jo.optString("eod_password", StringUtils.randomLetters());
        }
        eod.id = jo.optLong("id");
        eod.is_expired_delete = jo.optBoolean("is_expired_delete");
        eod.is_file_recovery = jo.optBoolean("is_file_recovery");
        eod.is_print = jo.optBoolean("is_print");
        eod.is_read_only = jo.optBoolean("is_read_only");
        eod.max_read_duration = jo.optLong("max_read_duration");
        // optInt and optLong return 0 for a missing key, so a parsed object holds 0 here, not the
        // -1 field defaults.
        eod.max_read_times = jo.optInt("max_read_times");

        // An end time of 0, which also covers a missing key, becomes "" instead of a formatted
        // date.
        if(jo.optLong("read_end_time")==0){
            eod.read_end_time="";
        }else{
            eod.read_end_time = DateUtil.toDetailDate(jo.optLong("read_end_time"));
        }

        // The start time has no such check and always goes through DateUtil.toDetailDate, even
        // when it is 0.
        eod.read_start_time = DateUtil.toDetailDate(jo.optLong("read_start_time"));

        if(!jo.isNull("watermark_content")){
            eod.watermark_content = jo.optString("watermark_content");
        }
        return eod;
    }
}
