/*
 * Serializable model of exchange content: the outer object describes one entry (ids, path, owner,
 * flags, sizes and times) together with the counters offset, contentSize and totalSize and a list
 * of ContentDTO children, each of which extends FileEntity with its own per-file fields. Both
 * classes are plain holders: setters store values unchecked and getters return them, so unset
 * strings read null, ints 0 and booleans false. The two toString methods and ContentDTO.getTeam
 * first ask PatchProxy whether a patch handles the call, using the static changeQuickRedirect of
 * their own class, and run the local body only when none does.
 */
package com.zalsatec.baselibrary.model.exchange;

import com.zalsatec.baselibrary.model.FileEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class ExchangeContent implements Serializable {
	/**
	 * Static, so one value serves all ExchangeContent instances and Java serialization skips it;
	 * the outer toString passes it to PatchProxy.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Adds per-file fields on top of FileEntity; some flags exist in two forms (is_team here and
	 * the inherited isTeam, is_bookmark and isBookmark), each with its own getter and setter, so
	 * setting one never changes the other.
	 */
	public static class ContentDTO extends FileEntity {
		/**
		 * ContentDTO's own static hook, separate from the outer class's; getTeam and toString pass
		 * it to PatchProxy.
		 */
		public static ChangeQuickRedirect changeQuickRedirect;
		private boolean approveable;
		private String fromName;
		private boolean is_team;
		private String result;
		/**
		 * Public as well as reachable through getPath and setPath, so code can write it directly
		 * and bypass the setter.
		 */
		public String path;
		private int nsid;
		private boolean isDeleted;
		private boolean is_dir;
		private boolean is_shared;
		private String modified;
		private int creatorUid;
		private int from;
		/**
		 * Read and written by getBookmark and setBookmark; is_bookmark below is a separate flag
		 * with getIs_bookmark and setIs_bookmark.
		 */
		private boolean isBookmark;
		private String neid;
		private String creator;
		private boolean authable;
		private String supportPreview;
		private String path_type;
		private boolean isGroup;
		private int dir_type;
		private String delivery_code;
		/**
		 * size is a string and bytes a long, each set on its own; nothing here derives one from
		 * the other.
		 */
		private String size;
		private int updatorUid;
		private long bytes;
		private String updator;
		private boolean shareToPersonal;
		private String hash;
		private String desc;
		private String rev;
		private String prefix_neid;
		private String pid;
		private String localModifyTime;

		/**
		 * Has getDisplay and setDisplay and is printed by toString; it carries no other logic
		 * here.
		 */
		private boolean isDisplay;
		private boolean is_bookmark;

		public boolean getApproveable() {
			return approveable;
		}

		public boolean getAuthable() {
			return authable;
		}

		/**
		 * Boolean accessors use get plus the field name without its is prefix, so getBookmark
		 * reads isBookmark and getDeleted reads isDeleted.
		 */
		public boolean getBookmark() {
			return isBookmark;
		}

		public long getBytes() {
			return bytes;
		}

		public String getCreator() {
			return creator;
		}

		public int getCreatorUid() {
			return creatorUid;
		}

		public boolean getDeleted() {
			return isDeleted;
		}

		public String getDelivery_code() {
			return delivery_code;
		}

		/**
		 * Overrides FileEntity's getDesc to return this class's own desc field, so a value stored
		 * through ContentDTO.setDesc is what callers of the FileEntity method see.
		 */
		@Override
		public String getDesc() {
			return desc;
		}

		public int getDir_type() {
			return dir_type;
		}
		
		public boolean getDisplay() {
			return isDisplay;
		}

		public int getFrom() {
			return from;
		}

		public String getFromName() {
			return fromName;
		}

		public boolean getGroup() {
			return isGroup;
		}

		public String getHash() {
			return hash;
		}

		public boolean getIs_bookmark() {
			return is_bookmark;
		}

		public boolean getIs_dir() {
			return is_dir;
		}

		public boolean getIs_shared() {
			return is_shared;
		}

		/**
		 * Returns this class's is_team, which is not the inherited isTeam read by getTeam.
		 */
		public boolean getIs_team() {
			return is_team;
		}

		public String getLocalModifyTime() {
			return localModifyTime;
		}

		public String getModified() {
			return modified;
		}

		public String getNeid() {
			return neid;
		}

		public int getNsid() {
			return nsid;
		}

		public String getPath() {
			return path;
		}

		public String getPath_type() {
			return path_type;
		}

		public String getPid() {
			return pid;
		}

		public String getPrefix_neid() {
			return prefix_neid;
		}

		public String getResult() {
			return result;
		}

		public String getRev() {
			return rev;
		}

		public boolean getShareToPersonal() {
			return shareToPersonal;
		}

		public String getSize() {
			return size;
		}

		public String getSupportPreview() {
			return supportPreview;
		}

		// isTeam is inherited from FileEntity
		public boolean getTeam() {
			// If a patch handles this method, PatchProxy reports isSupported and its Boolean
			// result is returned; otherwise the inherited isTeam is returned, so setIs_team has no
			// effect on this getter.
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1862, new Class[]{}, boolean.class);
			if (proxyResult.isSupported) {
				return (Boolean) proxyResult.result;
			}
			return isTeam;
		}

		public String getUpdator() {
			return updator;
		}

		public int getUpdatorUid() {
			return updatorUid;
		}

		public void setApproveable(boolean approveable) {
			this.approveable = approveable;
		}

		public void setAuthable(boolean authable) {
			this.authable = authable;
		}

		public void setBookmark(boolean bookmark) {
			isBookmark = bookmark;
		}

		public void setBytes(long bytes) {
			this.bytes = bytes;
		}

		public void setCreator(String creator) {
			this.creator = creator;
		}

		public void setCreatorUid(int creatorUid) {
			this.creatorUid = creatorUid;
		}

		public void setDeleted(boolean deleted) {
			isDeleted = deleted;
		}

		public void setDelivery_code(String delivery_code) {
			this.delivery_code = delivery_code;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public void setDir_type(int dir_type) {
			this.dir_type = dir_type;
		}
		
		public void setDisplay(boolean display) {
			isDisplay = display;
		}

		public void setFrom(int from) {
			this.from = from;
		}

		public void setFromName(String fromName) {
			this.fromName = fromName;
		}

		public void setGroup(boolean group) {
			isGroup = group;
		}

		public void setHash(String hash) {
			this.hash = hash;
		}

		public void setIs_bookmark(boolean in_bookmark) {
			this.is_bookmark = in_bookmark;
		}

		public void setIs_dir(boolean is_dir) {
			this.is_dir = is_dir;
		}

		public void setIs_shared(boolean is_shared) {
			this.is_shared = is_shared;
		}

		/**
		 * Only is_team changes; getTeam still reports the inherited isTeam.
		 */
		public void setIs_team(boolean is_team) {
			this.is_team = is_team;
		}

		public void setLocalModifyTime(String localModifyTime) {
			this.localModifyTime = localModifyTime;
		}

		public void setModified(String modified) {
			this.modified = modified;
		}

		public void setNeid(String neid) {
			this.neid = neid;
		}

		public void setNsid(int nsid) {
			this.nsid = nsid;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public void setPath_type(String path_type) {
			this.path_type = path_type;
		}

		public void setPid(String pid) {
			this.pid = pid;
		}

		public void setPrefix_neid(String prefix_neid) {
			this.prefix_neid = prefix_neid;
		}

		public void setResult(String result) {
			this.result = result;
		}

		public void setRev(String rev) {
			this.rev = rev;
		}

		public void setShareToPersonal(boolean sharedToPersonal) {
			this.shareToPersonal = sharedToPersonal;
		}

		public void setSize(String size) {
			this.size = size;
		}

		public void setSupportPreview(String supportPreview) {
			this.supportPreview = supportPreview;
		}

		public void setUpdator(String updator) {
			this.updator = updator;
		}

		public void setUpdatorUid(int updatorUid) {
			this.updatorUid = updatorUid;
		}

		@Override
		public String toString() {
			// Same patch check as getTeam; when no patch handles it, the string is built from the
			// fields below.
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1863, new Class[]{}, String.class);
			if (proxyResult.isSupported) {
				return (String) proxyResult.result;
			}
			// isTeam, isShared and dirType here resolve to inherited fields, since this class
			// declares none of them, so its own is_team, is_shared and dir_type are not printed;
			// null strings appear quoted, e.g. a null path prints path='null'.
			return "ContentDTO{" +
					"prefix_neid='" + prefix_neid + '\'' +
					", pid='" + pid + '\'' +
					", localModifyTime='" + localModifyTime + '\'' +
					", approveable=" + approveable +
					", fromName='" + fromName + '\'' +
					", isTeam=" + isTeam +
					", result='" + result + '\'' +
					", path='" + path + '\'' +
					", nsid=" + nsid +
					", isDeleted=" + isDeleted +
					", is_dir=" + is_dir +
					", isShared=" + isShared +
					", modified='" + modified + '\'' +
					", creatorUid=" + creatorUid +
					", from=" + from +
					", isBookmark=" + isBookmark +
					", neid='" + neid + '\'' +
					", creator='" + creator + '\'' +
					", authable=" + authable +
					", supportPreview='" + supportPreview + '\'' +
					", path_type='" + path_type + '\'' +
					", isGroup=" + isGroup +
					", dirType=" + dirType +
					", delivery_code='" + delivery_code + '\'' +
					", size='" + size + '\'' +
					", updatorUid=" + updatorUid +
					", bytes=" + bytes +
					", updator='" + updator + '\'' +
					", shareToPersonal=" + shareToPersonal +
					", hash='" + hash + '\'' +
					", desc='" + desc + '\'' +
					", isDisplay=" + isDisplay +
					", is_bookmark=" + is_bookmark +
					'}';
		}
	}

	/**
	 * Fields of the outer entry; several mirror ContentDTO's under camelCase names (prefixNeid,
	 * deliveryCode, pathType, dirType), but the two classes share no storage and nothing here
	 * copies between them.
	 */
	private String prefixNeid;
	private String pid;
	private String localModifyTime;
	private boolean approveable;
	/**
	 * Keeps its underscore while the child uses fromName; getFrom_name and setFrom_name follow the
	 * field name as written.
	 */
	private String from_name;
	private boolean isTeam;
	/**
	 * Child items; null until setContent is called, and getContent hands back the same list
	 * object, so callers edit the stored list in place.
	 */
	private List<ContentDTO> content;
	private String result;
	private String path;
	private int nsid;
	private boolean isDeleted;
	/**
	 * contentSize, offset and totalSize are independent ints; nothing in this class checks
	 * contentSize against content.size() or offset against totalSize.
	 */
	private int contentSize;
	private boolean isDir;
	private boolean isShared;
	private String modified;
	private int creatorUid;
	private int from;
	private boolean isBookmark;
	private String neid;
	private String creator;
	private int offset;
	private boolean authable;
	private String supportPreview;
	private String pathType;
	private boolean isGroup;
	private int dirType;
	private String deliveryCode;
	private String size;
	private int updatorUid;
	private long bytes;
	private String updator;
	private boolean shareToPersonal;
	private String hash;
	private String desc;
	private String access_mode;
	private boolean isDisplay;
	private int totalSize;

	public String getPrefixNeid() {
		return prefixNeid;
	}

	public void setPrefixNeid(String prefixNeid) {
		this.prefixNeid = prefixNeid;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getLocalModifyTime() {
		return localModifyTime;
	}

	public void setLocalModifyTime(String localModifyTime) {
		this.localModifyTime = localModifyTime;
	}
	
	/**
	 * Boolean getters here also drop the is prefix (getDisplay for isDisplay, getDir for isDir),
	 * so under JavaBeans naming the property is display, not isDisplay.
	 */
	public boolean getDisplay() {
		return isDisplay;
	}
	
	public void setDisplay(boolean display) {
		isDisplay = display;
	}

	public String getAccess_mode() {
		return access_mode;
	}

	public void setAccess_mode(String access_mode) {
		this.access_mode = access_mode;
	}

	public boolean getApproveable() {
		return approveable;
	}

	public boolean getAuthable() {
		return authable;
	}

	public boolean getBookmark() {
		return isBookmark;
	}

	public long getBytes() {
		return bytes;
	}

	public List<ContentDTO> getContent() {
		return content;
	}

	public int getContentSize() {
		return contentSize;
	}

	public String getCreator() {
		return creator;
	}

	public int getCreatorUid() {
		return creatorUid;
	}

	public boolean getDeleted() {
		return isDeleted;
	}

	public String getDeliveryCode() {
		return deliveryCode;
	}

	public String getDesc() {
		return desc;
	}

	public boolean getDir() {
		return isDir;
	}

	public int getDirType() {
		return dirType;
	}

	public int getFrom() {
		return from;
	}

	public String getFrom_name() {
		return from_name;
	}

	public boolean getGroup() {
		return isGroup;
	}

	public String getHash() {
		return hash;
	}

	public String getModified() {
		return modified;
	}

	public String getNeid() {
		return neid;
	}

	public int getNsid() {
		return nsid;
	}

	public int getOffset() {
		return offset;
	}

	public String getPath() {
		return path;
	}

	public String getPathType() {
		return pathType;
	}

	public String getResult() {
		return result;
	}

	public boolean getShareToPersonal() {
		return shareToPersonal;
	}

	public boolean getShared() {
		return isShared;
	}

	public String getSize() {
		return size;
	}

	public String getSupportPreview() {
		return supportPreview;
	}

	/**
	 * Plain getter for the outer isTeam; unlike ContentDTO.getTeam it does no patch check.
	 */
	public boolean getTeam() {
		return isTeam;
	}

	/**
	 * totalSize has accessors but is left out of toString.
	 */
	public int getTotalSize() {
		return totalSize;
	}

	public String getUpdator() {
		return updator;
	}

	public int getUpdatorUid() {
		return updatorUid;
	}

	public void setApproveable(boolean approveable) {
		this.approveable = approveable;
	}

	public void setAuthable(boolean authable) {
		this.authable = authable;
	}

	public void setBookmark(boolean bookmark) {
		this.isBookmark = bookmark;
	}

	public void setBytes(long bytes) {
		this.bytes = bytes;
	}

	/**
	 * Stores the given list itself without copying; passing null clears it, and toString then
	 * prints content=null.
	 */
	public void setContent(List<ContentDTO> content) {
		this.content = content;
	}

	public void setContentSize(int contentSize) {
		this.contentSize = contentSize;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setCreatorUid(int creatorUid) {
		this.creatorUid = creatorUid;
	}

	public void setDeleted(boolean deleted) {
		this.isDeleted = deleted;
	}

	public void setDeliveryCode(String deliveryCode) {
		this.deliveryCode = deliveryCode;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDir(boolean dir) {
		this.isDir = dir;
	}

	public void setDirType(int dirType) {
		this.dirType = dirType;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public void setFrom_name(String from_name) {
		this.from_name = from_name;
	}

	public void setGroup(boolean group) {
		this.isGroup = group;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	public void setModified(String modified) {
		this.modified = modified;
	}

	public void setNeid(String neid) {
		this.neid = neid;
	}

	public void setNsid(int nsid) {
		this.nsid = nsid;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setPathType(String pathType) {
		this.pathType = pathType;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setShareToPersonal(boolean sharedToPersonal) {
		this.shareToPersonal = sharedToPersonal;
	}

	public void setShared(boolean shared) {
		this.isShared = shared;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setSupportPreview(String supportPreview) {
		this.supportPreview = supportPreview;
	}

	public void setTeam(boolean team) {
		this.isTeam = team;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	public void setUpdator(String updator) {
		this.updator = updator;
	}

	public void setUpdatorUid(int updatorUid) {
		this.updatorUid = updatorUid;
	}

	@Override
	public String toString() {
		// Patch check against the outer class's own changeQuickRedirect; the local body runs only
		// when PatchProxy reports no support.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1861, new Class[]{}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		// content is appended through the list's toString, which for standard lists calls each
		// ContentDTO.toString, so two children give content=[ContentDTO{...}, ContentDTO{...}].
		return "ExchangeContent{" +
				"prefixNeid='" + prefixNeid + '\'' +
				", pid='" + pid + '\'' +
				", localModifyTime='" + localModifyTime + '\'' +
				", approveable=" + approveable +
				", from_name='" + from_name + '\'' +
				", isTeam=" + isTeam +
				", content=" + content +
				", result='" + result + '\'' +
				", path='" + path + '\'' +
				", nsid=" + nsid +
				", isDeleted=" + isDeleted +
				", contentSize=" + contentSize +
				", isDir=" + isDir +
				", isShared=" + isShared +
				", modified='" + modified + '\'' +
				", creatorUid=" + creatorUid +
				", from=" + from +
				", isBookmark=" + isBookmark +
				", neid='" + neid + '\'' +
				", creator='" + creator + '\'' +
				", offset=" + offset +
				", authable=" + authable +
				", supportPreview='" + supportPreview + '\'' +
				", pathType='" + pathType + '\'' +
				", isGroup=" + isGroup +
				", dirType=" + dirType +
				", deliveryCode='" + deliveryCode + '\'' +
				", size='" + size + '\'' +
				", updatorUid=" + updatorUid +
				", bytes=" + bytes +
				", updator='" + updator + '\'' +
				", shareToPersonal=" + shareToPersonal +
				", hash='" + hash + '\'' +
				", desc='" + desc + '\'' +
				", access_mode='" + access_mode + '\'' +
				", isDisplay=" + isDisplay +
				'}';
	}
}
