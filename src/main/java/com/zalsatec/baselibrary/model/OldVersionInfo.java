/*
 * Holds one file version's metadata as a serializable bean, mostly plain getters and setters over
 * private fields. setModified is the one setter with logic: it rewrites ISO timestamps that carry
 * a numeric '+' offset into a "date time" string before storing them, so getModified returns the
 * rewritten form. isProtected reads protectionStatus through its getter, and canUpload and
 * canDownload default to true until set.
 */
package com.zalsatec.baselibrary.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OldVersionInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 943163519949730903L;
    private long bytes;
    /**
     * Both start true, so a version counts as uploadable and downloadable until a setter says
     * otherwise.
     */
    private boolean canUpload = true;
    private boolean canDownload = true;
    private boolean hasMileStone = false;
    private boolean isvirus = false;
    private String hash;
    private boolean is_deleted;
    private boolean is_dir;
    private String mileStone;
    private String modified;
    private String op;
    private String path;
    private int position;
    private String protectionStatus;
    private String rev;
    private String root;
    /**
     * Serialized together with this object, so SecretInfo must be Serializable as well.
     */
    private SecretInfo secretInfo;
    private String user;
    private String version;

    public boolean isProtected() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1830, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // TextUtils.equals accepts nulls, so an unset protectionStatus yields false instead of
        // throwing; only the exact string "online_edit_only" counts as protected.
        return TextUtils.equals(getProtectionStatus(), "online_edit_only");
    }

    /**
     * Matches a 2 to 4 digit year, a two-digit month and day, 'T', hh:mm:ss, and a '+' offset of
     * four digits with no colon; group 1 captures the date and group 2 the time.
     */
    private static final Pattern sTimePattern = Pattern.compile("(\\d{2,4}\\-\\d{2}\\-\\d{2})T(\\d{2}:\\d{2}:\\d{2})\\+\\d{4}");
    /**
     * Same as sTimePattern except that the offset is written as two digits, a colon and two
     * digits.
     */
    private static final Pattern sTimePattern1 = Pattern.compile("(\\d{2,4}\\-\\d{2}\\-\\d{2})T(\\d{2}:\\d{2}:\\d{2})\\+\\d{2}:\\d{2}");


    public long getBytes() {
        return this.bytes;
    }

    public boolean getCanDownload() {
        return this.canDownload;
    }

    public boolean getCanUpload() {
        return this.canUpload;
    }

    public boolean getHasMileStone() {
        return this.hasMileStone;
    }

    public String getHash() {
        return this.hash;
    }

    public String getMileStone() {
        return this.mileStone;
    }

    public String getModified() {
        return this.modified;
    }

    public String getOp() {
        return this.op;
    }

    public String getPath() {
        return this.path;
    }

    public int getPosition() {
        return this.position;
    }

    public String getProtectionStatus() {
        return this.protectionStatus;
    }

    public String getRev() {
        return this.rev;
    }

    public String getRoot() {
        return this.root;
    }

    public SecretInfo getSecretInfo() {
        return this.secretInfo;
    }

    public String getUser() {
        return this.user;
    }

    public String getVersion() {
        return this.version;
    }

    public boolean isIs_deleted() {
        return this.is_deleted;
    }

    public boolean isIs_dir() {
        return this.is_dir;
    }

    public boolean isVirus() {
        return this.isvirus;
    }

    public void setBytes(long bytes) {
        this.bytes = bytes;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    public void setCanUpload(boolean canUpload) {
        this.canUpload = canUpload;
    }

    public void setHasMileStone(boolean hasMileStone) {
        this.hasMileStone = hasMileStone;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setIsVirus(boolean isvirus) {
        this.isvirus = isvirus;
    }

    public void setIs_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void setIs_dir(boolean is_dir) {
        this.is_dir = is_dir;
    }

    public void setMileStone(String mileStone) {
        this.mileStone = mileStone;
    }

    // Turns an ISO timestamp with a zone offset into "date time"
    public void setModified(String modified) {
        if (PatchProxy.proxy(new Object[]{modified}, this, changeQuickRedirect, false, 1829, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null and empty input skip parsing and are stored as given.
        if (!TextUtils.isEmpty(modified)) {
            // matches() needs the whole string to fit, so fractional seconds, a 'Z' or a '-'
            // offset match neither pattern and the value is stored unchanged.
            Matcher matcher = sTimePattern.matcher(modified);
            if (matcher.matches()) {
                // The offset is dropped, not applied: "yyyy-MM-ddTHH:mm:ss+hhmm" becomes
                // "yyyy-MM-dd HH:mm:ss", with the clock time left as written.
                modified = matcher.group(1) + " " + matcher.group(2);
            } else {
                // Tried only after the colon-free offset form has failed to match.
                Matcher colonOffsetMatcher = sTimePattern1.matcher(modified);
                if (colonOffsetMatcher.matches()) {
                    modified = colonOffsetMatcher.group(1) + " " + colonOffsetMatcher.group(2);
                }
            }
        }
        this.modified = modified;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProtectionStatus(String protectionStatus) {
        this.protectionStatus = protectionStatus;
    }

    public void setRev(String rev) {
        this.rev = rev;
    }

    public void setRoot(String root) {
        this.root = root;
    }

    public void setSecretInfo(SecretInfo secretInfo) {
        this.secretInfo = secretInfo;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
