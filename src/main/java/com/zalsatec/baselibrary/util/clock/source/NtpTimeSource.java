package com.zalsatec.baselibrary.util.clock.source;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Time for one-time codes: the time server's clock moved by the correction found at the last
 * time synchronisation (kept in preferences; none means 0).
 */
public class NtpTimeSource {
    static final String PREFS = "otp_time_sync";
    static final String KEY_CORRECTION = "correction_millis";
    private final SharedPreferences prefs;
    private final DefaultTimeServer server;

    public NtpTimeSource(Context context, DefaultTimeServer server) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.server = server;
    }

    public long currentTimeMillis() {
        return server.currentTimeMillis() + prefs.getLong(KEY_CORRECTION, 0L);
    }
}
