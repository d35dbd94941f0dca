package com.zalsatec.approvalmodule.api.response;

import android.content.Context;

import com.zalsatec.approvalmodule.R;
import com.zalsatec.approvalmodule.modle.ApprovalFlowUser;
import com.zalsatec.approvalmodule.modle.ApproverInfo;

import java.util.List;

/**
 * One approval as approval/detail answers it: the list record's fields plus the approval flow,
 * the request behind it (deliveryInfo for a link) and, for an exchange, its record. Handed between
 * the detail screens as a Serializable extra.
 */
public class ApprovalDetailResponse extends ApprovalEntry {
    /**
     * The link request as JSON text (name, mode, description, linkStatus, url).
     */
    private String deliveryInfo;
    private ApproverInfo approverInfo = new ApproverInfo();
    private List<ApprovalFlowUser> approvalUsers;
    private String neid;
    private String nsid;
    private String path_type;
    /**
     * Smart-share receiver check of a link: 1 login, 2 phone or e-mail code.
     */
    private int receiver_setting;
    private String serial_number;
    private String channel;
    /**
     * Exchange mode: 1 manual, 0 timed (as the exchange records use it).
     */
    private int mode;
    private String receiver;
    private String exchangeParentPath;

    public String getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(String deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public ApproverInfo getApproverInfo() {
        return approverInfo;
    }

    public void setApproverInfo(ApproverInfo approverInfo) {
        this.approverInfo = approverInfo;
    }

    public List<ApprovalFlowUser> getApprovalUsers() {
        return approvalUsers;
    }

    public void setApprovalUsers(List<ApprovalFlowUser> approvalUsers) {
        this.approvalUsers = approvalUsers;
    }

    public String getNeid() {
        return neid;
    }

    public void setNeid(String neid) {
        this.neid = neid;
    }

    public String getNsid() {
        return nsid;
    }

    public void setNsid(String nsid) {
        this.nsid = nsid;
    }

    public String getPath_type() {
        return path_type;
    }

    public void setPath_type(String path_type) {
        this.path_type = path_type;
    }

    public int getReceiver_setting() {
        return receiver_setting;
    }

    public void setReceiver_setting(int receiver_setting) {
        this.receiver_setting = receiver_setting;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 1 reads as manual, 0 as timed, anything else as "-".
     */
    public String getExchangeModeName(Context context) {
        if (mode == 1) {
            return context.getString(R.string.approval_exchange_mode_manual);
        } else if (mode == 0) {
            return context.getString(R.string.approval_exchange_mode_timing);
        }
        return "-";
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getExchangeParentPath() {
        return exchangeParentPath;
    }

    public void setExchangeParentPath(String exchangeParentPath) {
        this.exchangeParentPath = exchangeParentPath;
    }
}
