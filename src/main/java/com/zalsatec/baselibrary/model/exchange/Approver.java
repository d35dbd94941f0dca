/*
 * Serializable record of an approver assignment: string ids, a path, and a list of ApproveUid
 * entries, with unchecked getters and setters, so every field reads null until set.
 */
package com.zalsatec.baselibrary.model.exchange;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class Approver implements Serializable{

	public static ChangeQuickRedirect changeQuickRedirect;
	private String id;
	private String path;
	private String create_uid;
	private String nsid;
	private List<ApproveUid> approveUids;


	public List<ApproveUid> getApproveUids() {
		return approveUids;
	}

	public String getCreate_uid() {
		return create_uid;
	}

	public String getId() {
		return id;
	}


	public String getNsid() {
		return nsid;
	}

	public String getPath() {
		return path;
	}


	/**
	 * Stores the caller's list itself without copying, so later edits to that list show through
	 * getApproveUids.
	 */
	public void setApproveUids(List<ApproveUid> approveUids) {
		this.approveUids = approveUids;
	}

	public void setCreate_uid(String create_uid) {
		this.create_uid = create_uid;
	}

	public void setId(String id) {
		this.id = id;
	}


	public void setNsid(String nsid) {
		this.nsid = nsid;
	}

	public void setPath(String path) {
		this.path = path;
	}


}
