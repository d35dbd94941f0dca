/*
 * Serializable exchange rule that bundles approval settings, a single Approver, a transfer
 * channel, cycle settings, file size and type limits, extraction settings and a NameEntry, each
 * with a plain getter and setter. Multi-level approval groups sit in the public
 * exchangeMultiApprovers list, which has no accessors and no initial value, so it stays null until
 * code assigns it, unlike ExchangeMultiApprover.approvalUsers. The int settings carry codes whose
 * values this class neither interprets nor checks.
 */
package com.zalsatec.baselibrary.model.exchange;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class ExchangeRule implements Serializable {

	public static ChangeQuickRedirect changeQuickRedirect;
	private int approval_system;//审批方式
	private int approve;
	private String approveId;//审核单id
	/**
	 * One Approver object, not a list; the individual approver ids live in its approveUids list.
	 */
	private Approver approvers;//审核人
	private int cycle;//周期
	private int cycleType;//周期类型
	private ExchangeChannel exchangeChannel;//传输通道
	/**
	 * extractCode and isExtract are ints set independently; nothing here ties one to the other.
	 */
	private int extractCode;
	/**
	 * Held as a string and never parsed here, so any unit or format is up to the code that reads
	 * it.
	 */
	private String fileSizeLimit;//文件大小限制
	private String fileTypeLimit;//文件格式限制
	private int fileTypeLimitType;//文件格式限制类型
	private String id;//交换规则id
	private int isExtract;
	private int namespaceType ;//所在空间
	private NameEntry nameEntry;


	/*
		多级审核
	 */
	public List<ExchangeMultiApprover> exchangeMultiApprovers;
	public int getApproval_system() {
		return approval_system;
	}

	public int getApprove() {
		return approve;
	}

	public String getApproveId() {
		return approveId;
	}

	public Approver getApprovers() {
		return approvers;
	}

	public int getCycle() {
		return cycle;
	}

	public int getCycleType() {
		return cycleType;
	}

	public ExchangeChannel getExchangeChannel() {
		return exchangeChannel;
	}

	public int getExtractCode() {
		return extractCode;
	}

	public String getFileSizeLimit() {
		return fileSizeLimit;
	}

	public String getFileTypeLimit() {
		return fileTypeLimit;
	}

	public int getFileTypeLimitType() {
		return fileTypeLimitType;
	}

	public String getId() {
		return id;
	}

	public int getIsExtract() {
		return isExtract;
	}

	public NameEntry getNameEntry() {
		return nameEntry;
	}

	public int getNamespaceType() {
		return namespaceType;
	}

	public void setApproval_system(int approval_system) {
		this.approval_system = approval_system;
	}

	public void setApprove(int approve) {
		this.approve = approve;
	}

	public void setApproveId(String approveId) {
		this.approveId = approveId;
	}

	public void setApprovers(Approver approvers) {
		this.approvers = approvers;
	}

	public void setCycle(int cycle) {
		this.cycle = cycle;
	}

	public void setCycleType(int cycleType) {
		this.cycleType = cycleType;
	}

	public void setExchangeChannel(ExchangeChannel exchangeChannel) {
		this.exchangeChannel = exchangeChannel;
	}

	public void setExtractCode(int extractCode) {
		this.extractCode = extractCode;
	}

	public void setFileSizeLimit(String fileSizeLimit) {
		this.fileSizeLimit = fileSizeLimit;
	}

	public void setFileTypeLimit(String fileTypeLimit) {
		this.fileTypeLimit = fileTypeLimit;
	}

	public void setFileTypeLimitType(int fileTypeLimitType) {
		this.fileTypeLimitType = fileTypeLimitType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsExtract(int isExtract) {
		this.isExtract = isExtract;
	}

	public void setNameEntry(NameEntry nameEntry) {
		this.nameEntry = nameEntry;
	}

	public void setNamespaceType(int namespaceType) {
		this.namespaceType = namespaceType;
	}
}
