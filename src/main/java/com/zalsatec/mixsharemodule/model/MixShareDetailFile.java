/*
 * Holds one file entry of a mix share, reconciles a list of such entries with
 * MixShareCheckFileRule records, and converts entries to FileEntity objects. fromCheckFile and
 * checkList narrow the caller's list in place to files whose neid some rule carries, and clear
 * preview or download wherever a matching rule clears it. fromCheckFile then also appends entries
 * built from rules that matched no file. toFileEntity and toFileEntityList copy the same subset of
 * fields and take the name from getFileName. writeToParcel and the Parcel constructor must walk
 * the fields in one shared order.
 */
package com.zalsatec.mixsharemodule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.MixShareCheckFileRule;
import com.zalsatec.baselibrary.model.tag.SaveTagEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MixShareDetailFile implements Parcelable {
    /**
     * Redirect passed to each PatchProxy.proxy call in this class; a method body below runs only
     * when its call does not report isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int secondDeliveryId;
    public String secondDeliveryCode;
    public int uid;
    public long neid;
    public String nsid;
    public String path;
    public String description;
    public String ctime;
    public String mtime;
    public String name;
    public int starttime;
    public int approval;
    public long size;
    public String mime_type;
    public String path_type;
    public int from;
    public String hash;
    public String rev;
    public int access_mode;
    public boolean deleted;
    public int setDownloadTimes;
    /**
     * Starts at -1 rather than 0 and is parceled as is, so an unset value comes back from a Parcel
     * as -1.
     */
    public int downloadTimes = -1;
    public int counterDownload;

    /**
     * Both flags start true and the rule methods only ever set them to false, so a false from any
     * matching rule sticks.
     */
    public boolean preview = true;
    public boolean download = true;

    /**
     * Not written to the Parcel, so an unparceled copy always holds a fresh empty list here.
     */
    public List<SaveTagEntity> saveTagsList = new ArrayList<>();

    public boolean choosedPreview ;
    public boolean choosedDownload ;


    public boolean fileFilter;

    /**
     * Applies the rules' preview and download flags, drops files without a rule
     * and adds the files that only a rule names.
     */
    @SuppressWarnings("unchecked")
    public static List<MixShareDetailFile> fromCheckFile(List<MixShareDetailFile> files, List<MixShareCheckFileRule> rule) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{files, rule}, null, changeQuickRedirect, true, 6264, new Class[]{List.class, List.class}, List.class);
        if (result.isSupported) {
            return (List<MixShareDetailFile>) result.result;
        }
        // The caller's list is changed in place and returned, so the caller sees the removals and
        // additions too; with an empty rule list every file is removed.
        for (int i = 0; i < files.size(); i++) {
            // Stays true until a rule has the same neid; all rules are checked, not just the
            // first, so if one rule for a neid clears preview and another clears download, both
            // flags end false.
            boolean flag = true;
            // 看是否存在于过滤列表
            MixShareDetailFile file = files.get(i);
            for (int j = 0; j < rule.size(); j++) {
                if (file.neid == rule.get(j).neid) {
                    if (!rule.get(j).preview) {
                        file.preview = false;
                    }
                    if (!rule.get(j).download) {
                        file.download = false;
                    }
                    flag = false;
                }
            }
            // Decrementing i after remove keeps the loop on the element that shifted into slot i.
            // Example: neids [1,2,3] with rules [3]: at i=0 file 1 is removed and i drops to -1,
            // then i=0 removes file 2, then i=0 again keeps file 3.
            if (flag) {
                files.remove(i);
                i--;
            }
        }
        // 看是否存在于原文件列表
        for (int i = 0; i < rule.size(); i++) {
            // Runs after the filtering, so files holds only matched entries here; files [3] with
            // rules [3,5] appends one entry for neid 5. Appended entries join files, so a second
            // rule with the same unmatched neid adds nothing more.
            boolean flag = true;
            MixShareCheckFileRule rs = rule.get(i);
            for (int j = 0; j < files.size(); j++) {
                MixShareDetailFile ls = files.get(j);
                if (rs.neid == ls.neid) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                // New entries get only neid, nsid, path, size, access_mode, mtime and the two
                // flags; name, ctime and the rest keep their defaults.
                MixShareDetailFile ls = new MixShareDetailFile();
                ls.neid = rs.neid;
                ls.nsid = rs.nsid;
                ls.path = rs.path;
                ls.size = rs.size;
                ls.access_mode = rs.access_mode;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // rs.mtime is turned into text and parsed as a long that Date reads as
                // milliseconds since the epoch, so it must be a plain decimal integer or parseLong
                // throws NumberFormatException; formatting uses the device's default time zone.
                ls.mtime = sdf.format(new Date(Long.parseLong(String.valueOf(rs.mtime))));
                if (!rs.preview) {
                    ls.preview = false;
                }
                if (!rs.download) {
                    ls.download = false;
                }
                files.add(ls);
            }
        }
        return files;
    }

    /**
     * Applies the rules' preview and download flags to the files and drops files without a rule.
     */
    @SuppressWarnings("unchecked")
    public static List<MixShareDetailFile> checkList(List<MixShareDetailFile> files, List<MixShareCheckFileRule> rule) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{files, rule}, null, changeQuickRedirect, true, 6265, new Class[]{List.class, List.class}, List.class);
        if (result.isSupported) {
            return (List<MixShareDetailFile>) result.result;
        }
        // Same pass as the first loop of fromCheckFile, but rules that match no file add nothing;
        // an empty rule list removes every file.
        for (int i = 0; i < files.size(); i++) {
            boolean flag = true;
            MixShareDetailFile file = files.get(i);
            for (int j = 0; j < rule.size(); j++) {
                if (file.neid == rule.get(j).neid) {
                    if (!rule.get(j).preview) {
                        file.preview = false;
                    }
                    if (!rule.get(j).download) {
                        file.download = false;
                    }
                    flag = false;
                }
            }
            if (flag) {
                files.remove(i);
                i--;
            }
        }
        return files;
    }

    /**
     * Returns the last segment of a slash-separated path.
     */
    public static String getFileName(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, 6262, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // split drops trailing empty strings, so "a/b/c.txt" gives "c.txt", "a/b/" gives "b" and a
        // name without a slash is returned whole; a name made only of slashes splits to an empty
        // array and the index below throws.
        String[] chunklst = name.split("/");
        return chunklst[chunklst.length - 1];
    }

    public String getExtName(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 6263, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The dot is escaped because split takes a regex: "report.final.pdf" gives "pdf", a name
        // without a dot is returned whole, and "archive." gives "archive" since the trailing empty
        // piece is dropped.
        String[] chunklst = name.split("\\.");
        return chunklst[chunklst.length - 1];
    }

    /**
     * MixShareDetailFile Class to FileEntity Class
     */
    public static FileEntity toFileEntity(MixShareDetailFile detailFile) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{detailFile}, null, changeQuickRedirect, true, 6267, new Class[]{MixShareDetailFile.class}, FileEntity.class);
        if (result.isSupported) {
            return (FileEntity) result.result;
        }
        // The name is derived from path rather than copied from the name field; preview, download,
        // mime_type and the other unlisted fields are not carried over.
        FileEntity fileEntity = new FileEntity();
        fileEntity.neid = detailFile.neid;
        fileEntity.nsid = detailFile.nsid;
        fileEntity.path = detailFile.path;
        fileEntity.name = getFileName(fileEntity.path);
        fileEntity.bytes = detailFile.size;
        fileEntity.modified = detailFile.mtime;
        fileEntity.accessMode = detailFile.access_mode;
        return fileEntity;
    }

    @SuppressWarnings("unchecked")
    public static List<FileEntity> toFileEntityList(List<MixShareDetailFile> detailFileList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{detailFileList}, null, changeQuickRedirect, true, 6266, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List<FileEntity>) result.result;
        }
        List<FileEntity> fileEntityList = new ArrayList<>();
        // Repeats toFileEntity's mapping inline, so a change to one mapping needs the same change
        // in the other; an empty input gives an empty list.
        for (MixShareDetailFile mixShareDetailFile : detailFileList) {
            FileEntity fileEntity = new FileEntity();
            fileEntity.neid = mixShareDetailFile.neid;
            fileEntity.nsid = mixShareDetailFile.nsid;
            fileEntity.path = mixShareDetailFile.path;
            fileEntity.name = getFileName(fileEntity.path);
            fileEntity.bytes = mixShareDetailFile.size;
            fileEntity.modified = mixShareDetailFile.mtime;
            fileEntity.accessMode = mixShareDetailFile.access_mode;
            fileEntityList.add(fileEntity);
        }
        return fileEntityList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 6268, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Write order must match the Parcel constructor field for field; counterDownload,
        // path_type and fileFilter come last, not in declaration order.
        dest.writeInt(this.secondDeliveryId);
        dest.writeString(this.secondDeliveryCode);
        dest.writeInt(this.uid);
        dest.writeLong(this.neid);
        dest.writeString(this.nsid);
        dest.writeString(this.path);
        dest.writeString(this.description);
        dest.writeString(this.ctime);
        dest.writeString(this.mtime);
        dest.writeString(this.name);
        dest.writeInt(this.starttime);
        dest.writeInt(this.approval);
        dest.writeLong(this.size);
        dest.writeString(this.mime_type);
        dest.writeInt(this.from);
        dest.writeString(this.hash);
        dest.writeString(this.rev);
        dest.writeInt(this.access_mode);
        dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.setDownloadTimes);
        dest.writeInt(this.downloadTimes);
        dest.writeByte(this.preview ? (byte) 1 : (byte) 0);
        dest.writeByte(this.download ? (byte) 1 : (byte) 0);
        dest.writeByte(this.choosedPreview ? (byte) 1 : (byte) 0);
        dest.writeByte(this.choosedDownload ? (byte) 1 : (byte) 0);
        dest.writeInt(this.counterDownload);
        dest.writeString(this.path_type);
        dest.writeByte(this.fileFilter ? (byte) 1 : (byte) 0);
    }

    public MixShareDetailFile() {
    }

    /**
     * Field initializers run first, so preview, download and downloadTimes are then replaced by
     * the parceled values while saveTagsList keeps its empty list.
     */
    public MixShareDetailFile(Parcel in) {
        this.secondDeliveryId = in.readInt();
        this.secondDeliveryCode = in.readString();
        this.uid = in.readInt();
        this.neid = in.readLong();
        this.nsid = in.readString();
        this.path = in.readString();
        this.description = in.readString();
        this.ctime = in.readString();
        this.mtime = in.readString();
        this.name = in.readString();
        this.starttime = in.readInt();
        this.approval = in.readInt();
        this.size = in.readLong();
        this.mime_type = in.readString();
        this.from = in.readInt();
        this.hash = in.readString();
        this.rev = in.readString();
        this.access_mode = in.readInt();
        this.deleted = in.readByte() != 0;
        this.setDownloadTimes = in.readInt();
        this.downloadTimes = in.readInt();
        this.preview = in.readByte() != 0;
        this.download = in.readByte() != 0;
        this.choosedPreview = in.readByte() != 0;
        this.choosedDownload = in.readByte() != 0;
        this.counterDownload = in.readInt();
        this.path_type = in.readString();
        this.fileFilter = in.readByte() != 0;
    }

    public static final Creator<MixShareDetailFile> CREATOR = new Creator<MixShareDetailFile>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MixShareDetailFile createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 6269, new Class[]{Parcel.class}, MixShareDetailFile.class);
            if (result.isSupported) {
                return (MixShareDetailFile) result.result;
            }
            // MixShareDetails reads its files list through this creator via createTypedArrayList.
            return new MixShareDetailFile(source);
        }

        @Override
        public MixShareDetailFile[] newArray(int size) {
            return new MixShareDetailFile[size];
        }
    };
}
