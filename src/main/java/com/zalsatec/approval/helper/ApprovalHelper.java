/*
 * Sends approval-related server requests for file entries and hands each JSON reply to a
 * caller-supplied callback. Callers share one instance from getInstance, and the class keeps no
 * other state. Each public method first offers the call to PatchProxy with the static
 * changeQuickRedirect, and returns early when that reports the call as handled. The resource and
 * create methods build request parameters from a FileEntity list and take the namespace from its
 * first entry, so that list must not be empty. loadApprovalStatus fills flags on the given
 * FileEntity and builds an ApprovalResourceEntry; showApprovalDialog can pass such an entry to the
 * initiate-approval screen through Navigator.
 */
package com.zalsatec.approval.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.approval.api.request.CreateApprovalRequest;
import com.zalsatec.approval.api.request.GetApprovalResourceRequest;
import com.zalsatec.approval.entry.ApprovalResourceEntry;
import com.zalsatec.approval.entry.Approver;
import com.zalsatec.common.keys.ParamKeys;
import com.zalsatec.baseapi.request.DevliveryStatusRequest;
import com.zalsatec.basecontroller.R;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.helper.ApprovalParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ApprovalHelper {
    /**
     * Static redirect handed to every PatchProxy.proxy call in this class. When the proxy reports
     * isSupported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static ApprovalHelper instance;

    public static ApprovalHelper getInstance() {
        Object[] objArr = new Object[0];
        // When the proxy handles the call, its result is returned as the instance and the lazy
        // creation below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 123, new Class[0], ApprovalHelper.class);
        if (proxy.isSupported) {
            return (ApprovalHelper) proxy.result;
        }
        // Lazy creation: the first call builds the instance and every later call returns that same
        // object.
        if (instance == null) {
            instance = new ApprovalHelper();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an ApprovalHelper.
     */
    private ApprovalHelper() {
    }

    /**
     * 获取资源信息
     */
    public void queryApprovalResources(List<FileEntity> entityList, int mask, int pathType, final ApprovalCallback approvalInfo) {
        // Queries resource information for a set of files with one GetApprovalResourceRequest. It
        // sends the same parameters as fetchApprovalResources plus dense=true, so the two differ
        // only in that flag.
        Object[] objArr = new Object[]{entityList, new Integer(mask), new Integer(pathType), approvalInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[4];
        clsArr[0] = List.class;
        Class cls = Integer.TYPE;
        clsArr[1] = cls;
        clsArr[2] = cls;
        clsArr[3] = ApprovalCallback.class;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 127, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // One neid per entry, kept in list order; duplicate entries give duplicate ids.
        List<Long> neidList = new ArrayList<>();
        for (FileEntity entity : entityList) {
            neidList.add(entity.neid);
        }
        final GetApprovalResourceRequest request = new GetApprovalResourceRequest();
        // The nsid comes from the first entry only, so every entry is treated as belonging to that
        // namespace. An empty list throws IndexOutOfBoundsException here, before any request is
        // sent.
        request.addParam(ParamKeys.nsid, entityList.get(0).nsid).
                addParam(ParamKeys.neidList, neidList).
                addParam(ParamKeys.mask, mask).addParam(ParamKeys.dense, true).addParam(ParamKeys.pathType, pathType);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject jsonObject) {
                Object[] objArr = new Object[]{new Integer(statusCode), jsonObject};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                Class[] clsArr = new Class[2];
                clsArr[0] = Integer.TYPE;
                clsArr[1] = org.json.JSONObject.class;
                if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 135, clsArr, Void.TYPE).isSupported) {
                    return;
                }
                // Success needs both status 200 and a non-null callback. Otherwise, with a null
                // callback or a null body nothing is reported. For example, status 500 with
                // {"message":"denied"} calls onError("denied"), and a body without "message" gives
                // onError("") because optString defaults to an empty string.
                if (statusCode == 200 && approvalInfo != null) {
                    approvalInfo.onSuccess(jsonObject);
                } else {
                    if (approvalInfo == null || jsonObject == null) {
                        return;
                    }
                    approvalInfo.onError(jsonObject.optString("message"));
                }
            }
        });
    }

    /**
     * 获取审批类型
     *
     * @param stringType
     * @return ent 返回 0，self 返回 1，其他返回 -1
     */
    public int parseApprovalType(String stringType) {
        // Maps a type string to a number; the comparison is exact and case-sensitive.
        Object[] objArr = new Object[]{stringType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[1];
        clsArr[0] = String.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 124, clsArr, Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // TextUtils.equals accepts null, so a null type skips both checks and returns -1, as does
        // "Ent" or any other string.
        if (TextUtils.equals(stringType, "ent")) {
            return 0;
        }
        if (TextUtils.equals(stringType, "self")) {
            return 1;
        }
        return -1;
    }

    /**
     * 获取审批资源类型
     *
     * @param entity
     * @return 0 表示文件，1 表示文件夹
     */
    public int getResourceType(FileEntity entity) {
        Object[] objArr = new Object[]{entity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[1];
        clsArr[0] = FileEntity.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 125, clsArr, Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Directories map to 1 and files to 0. A null entity throws NullPointerException here.
        return entity.isDir ? 1 : 0;
    }

    /**
     * 获取审批资源信息
     */
    public void fetchApprovalResources(List<FileEntity> entityList, int mask, int pathType, final ApprovalCallback approvalInfo) {
        // Same request and reply handling as queryApprovalResources, but without the dense flag.
        Object[] objArr = new Object[]{entityList, new Integer(mask), new Integer(pathType), approvalInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[4];
        clsArr[0] = List.class;
        Class cls = Integer.TYPE;
        clsArr[1] = cls;
        clsArr[2] = cls;
        clsArr[3] = ApprovalCallback.class;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 126, clsArr, Void.TYPE).isSupported) {
            return;
        }
        List<Long> neidList = new ArrayList<>();
        for (FileEntity entity : entityList) {
            neidList.add(entity.neid);
        }
        final GetApprovalResourceRequest request = new GetApprovalResourceRequest();
        // As above, the nsid comes from entry 0 and an empty list throws before sending.
        request.addParam(ParamKeys.nsid, entityList.get(0).nsid)
                .addParam(ParamKeys.neidList, neidList).addParam(ParamKeys.mask, mask).addParam(ParamKeys.pathType, pathType);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject jsonObject) {
                Object[] objArr = new Object[]{new Integer(statusCode), jsonObject};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                Class[] clsArr = new Class[2];
                clsArr[0] = Integer.TYPE;
                clsArr[1] = org.json.JSONObject.class;
                if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 134, clsArr, Void.TYPE).isSupported) {
                    return;
                }
                // Same outcome rules as queryApprovalResources: a null callback or a null error
                // body means no callback fires.
                if (statusCode == 200 && approvalInfo != null) {
                    approvalInfo.onSuccess(jsonObject);
                } else {
                    if (approvalInfo == null || jsonObject == null) {
                        return;
                    }
                    approvalInfo.onError(jsonObject.optString("message"));
                }
            }
        });
    }

    /**
     * 审批资源配置
     */
    public void getApprovalResource(int mask, final ApprovalCallback approvalInfo) {
        // Requests approval resource configuration using only mask, dense and initialization. It
        // sends no nsid or neid list, so it needs no file entries.
        Object[] objArr = new Object[]{new Integer(mask), approvalInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[2];
        clsArr[0] = Integer.TYPE;
        clsArr[1] = ApprovalCallback.class;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 128, clsArr, Void.TYPE).isSupported) {
            return;
        }
        final GetApprovalResourceRequest request = new GetApprovalResourceRequest();
        request.addParam(ParamKeys.mask, mask).addParam(ParamKeys.dense, true).addParam(ParamKeys.initialization, true);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject jsonObject) {
                Object[] objArr = new Object[]{new Integer(statusCode), jsonObject};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                Class[] clsArr = new Class[2];
                clsArr[0] = Integer.TYPE;
                clsArr[1] = org.json.JSONObject.class;
                if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 136, clsArr, Void.TYPE).isSupported) {
                    return;
                }
                // A non-200 reply with a null body is dropped silently, the same as in the
                // list-based queries.
                if (statusCode == 200 && approvalInfo != null) {
                    approvalInfo.onSuccess(jsonObject);
                } else {
                    if (approvalInfo == null || jsonObject == null) {
                        return;
                    }
                    approvalInfo.onError(jsonObject.optString("message"));
                }
            }
        });
    }

    /**
     * 发起审批
     */
    public void createApproval(List<FileEntity> entityList, int mask, int pathType, int approvalSystemPolicyID, String applyMessage, final ApprovalCallback approvalInfo) {
        // Starts an approval for the given files. Each entry becomes a FileVersionInfo pairing its
        // neid with its rev, and the policy id is sent under the approvalType key together with
        // the apply description.
        Object[] objArr = new Object[]{entityList, new Integer(mask), new Integer(pathType), new Integer(approvalSystemPolicyID), applyMessage, approvalInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[6];
        clsArr[0] = List.class;
        Class cls = Integer.TYPE;
        clsArr[1] = cls;
        clsArr[2] = cls;
        clsArr[3] = cls;
        clsArr[4] = String.class;
        clsArr[5] = ApprovalCallback.class;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 129, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // The version list keeps the input order and is sent under the list key.
        List<FileVersionInfo> versionList = new ArrayList<>();
        for (FileEntity entity : entityList) {
            FileVersionInfo model = new FileVersionInfo();
            model.neid = entity.neid;
            model.version = entity.rev;
            versionList.add(model);
        }
        final CreateApprovalRequest request = new CreateApprovalRequest();
        // The nsid comes from entry 0, so an empty list throws IndexOutOfBoundsException before
        // the request is built.
        request.addParam(ParamKeys.nsid, entityList.get(0).nsid)
                .addParam(ParamKeys.list, versionList).addParam(ParamKeys.mask, mask)
                .addParam(ParamKeys.pathType, pathType)
                .addParam(ParamKeys.approvalType, approvalSystemPolicyID)
                .addParam(ParamKeys.applyDesc, applyMessage);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject jsonObject) {
                Object[] objArr = new Object[]{new Integer(statusCode), jsonObject};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                Class[] clsArr = new Class[2];
                clsArr[0] = Integer.TYPE;
                clsArr[1] = org.json.JSONObject.class;
                if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 137, clsArr, Void.TYPE).isSupported) {
                    return;
                }
                // Unlike the resource queries, a failure with a null body still reaches onError,
                // which then receives an empty string.
                if (statusCode == 200 && approvalInfo != null) {
                    approvalInfo.onSuccess(jsonObject);
                } else if (approvalInfo != null) {
                    approvalInfo.onError(jsonObject != null ? jsonObject.optString("message") : "");
                }
            }
        });
    }

    /**
     * 发起审批
     */
    public void createApprovalWithDuration(List<FileEntity> entityList, int mask, int pathType, int approvalSystemPolicyID, String applyMessage, long duration, final ApprovalCallback approvalInfo) {
        // Same as createApproval, but it also sends duration under validityPeriod. The value is
        // passed through unchanged; no unit or range is checked here.
        Object[] objArr = new Object[]{entityList, new Integer(mask), new Integer(pathType), new Integer(approvalSystemPolicyID), applyMessage, new Long(duration), approvalInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[7];
        clsArr[0] = List.class;
        Class cls = Integer.TYPE;
        clsArr[1] = cls;
        clsArr[2] = cls;
        clsArr[3] = cls;
        clsArr[4] = String.class;
        clsArr[5] = Long.TYPE;
        clsArr[6] = ApprovalCallback.class;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 130, clsArr, Void.TYPE).isSupported) {
            return;
        }
        List<FileVersionInfo> versionList = new ArrayList<>();
        for (FileEntity entity : entityList) {
            FileVersionInfo model = new FileVersionInfo();
            model.neid = entity.neid;
            model.version = entity.rev;
            versionList.add(model);
        }
        final CreateApprovalRequest request = new CreateApprovalRequest();
        // Parameters match createApproval, with validityPeriod appended last.
        request.addParam(ParamKeys.nsid, entityList.get(0).nsid)
                .addParam(ParamKeys.list, versionList).addParam(ParamKeys.mask, mask)
                .addParam(ParamKeys.pathType, pathType)
                .addParam(ParamKeys.approvalType, approvalSystemPolicyID)
                .addParam(ParamKeys.applyDesc, applyMessage)
                .addParam(ParamKeys.validityPeriod, duration);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject jsonObject) {
                Object[] objArr2 = {new Integer(statusCode), jsonObject};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                Class[] clsArr2 = new Class[2];
                clsArr2[0] = Integer.TYPE;
                clsArr2[1] = org.json.JSONObject.class;
                if (PatchProxy.proxy(objArr2, this, changeQuickRedirect2, false, 138, clsArr2, Void.TYPE).isSupported) {
                    return;
                }
                // Same outcome rules as createApproval: onError receives "" when the body is null.
                if (statusCode == 200 && approvalInfo != null) {
                    approvalInfo.onSuccess(jsonObject);
                } else if (approvalInfo != null) {
                    approvalInfo.onError(jsonObject != null ? jsonObject.optString("message") : "");
                }
            }
        });
    }

    /**
     * 发起审批
     */
    public void createApprovalWithMessage(List<FileEntity> entityList, int mask, int pathType, String applyMessage, final ApprovalCallback approvalInfo) {
        // Starts an approval with only files, mask, path type and description. It sends no
        // approvalType or validityPeriod.
        Object[] objArr = new Object[]{entityList, new Integer(mask), new Integer(pathType), applyMessage, approvalInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[5];
        clsArr[0] = List.class;
        Class cls = Integer.TYPE;
        clsArr[1] = cls;
        clsArr[2] = cls;
        clsArr[3] = String.class;
        clsArr[4] = ApprovalCallback.class;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 131, clsArr, Void.TYPE).isSupported) {
            return;
        }
        List<FileVersionInfo> versionList = new ArrayList<>();
        for (FileEntity entity : entityList) {
            FileVersionInfo model = new FileVersionInfo();
            model.neid = entity.neid;
            model.version = entity.rev;
            versionList.add(model);
        }
        final CreateApprovalRequest request = new CreateApprovalRequest();
        request.addParam(ParamKeys.nsid, entityList.get(0).nsid)
                .addParam(ParamKeys.list, versionList).addParam(ParamKeys.mask, mask)
                .addParam(ParamKeys.pathType, pathType)
                .addParam(ParamKeys.applyDesc, applyMessage);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject jsonObject) {
                Object[] objArr = new Object[]{new Integer(statusCode), jsonObject};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                Class[] clsArr = new Class[2];
                clsArr[0] = Integer.TYPE;
                clsArr[1] = org.json.JSONObject.class;
                if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 139, clsArr, Void.TYPE).isSupported) {
                    return;
                }
                if (statusCode == 200 && approvalInfo != null) {
                    // The success toast shows only when a callback is present, because the branch
                    // requires approvalInfo != null. It appears before onSuccess runs.
                    ContextBase.getInstance().showToastShort(R.string.initiate_approval_success);
                    approvalInfo.onSuccess(jsonObject);
                } else if (approvalInfo != null) {
                    // Failure handling matches createApproval, including the empty message for a
                    // null body.
                    approvalInfo.onError(jsonObject != null ? jsonObject.optString("message") : "");
                }
            }
        });
    }

    /**
     * 判断是否需要交付
     */
    public void loadApprovalStatus(final FileEntity entity, final ApprovalResourceCallback callback) {
        // Loads one file's approval status. On a 200 reply it writes flags into the caller's own
        // FileEntity, builds an ApprovalResourceEntry, and passes both to the callback. Unlike the
        // other requests, neid and nsid are sent under literal keys.
        Object[] objArr = new Object[]{entity, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[2];
        clsArr[0] = FileEntity.class;
        clsArr[1] = ApprovalResourceCallback.class;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 132, clsArr, Void.TYPE).isSupported) {
            return;
        }
        final DevliveryStatusRequest request = new DevliveryStatusRequest();
        request.addParam("neid", entity.neid).addParam("nsid", entity.nsid);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject jsonObject) {
                Object[] objArr = new Object[]{new Integer(statusCode), jsonObject};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                Class[] clsArr = new Class[2];
                clsArr[0] = Integer.TYPE;
                clsArr[1] = org.json.JSONObject.class;
                if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 140, clsArr, Void.TYPE).isSupported) {
                    return;
                }
                // On status 200 with a null body, no entry is built and the callback is never
                // called.
                if (statusCode == 200) {
                    ApprovalResourceEntry resourceEntry = new ApprovalResourceEntry();
                    if (jsonObject != null) {
                        jsonObject.optBoolean("has_delivery");
                        boolean needApproval = jsonObject.optBoolean("must_approval");
                        boolean isCanAddWaterMark = jsonObject.optBoolean("addWaterMark");
                        boolean isShowAllowEditView = jsonObject.optBoolean("allowEdit");
                        // These assignments change the passed entity in place, so the caller's
                        // object reflects the reply even before the callback runs. Missing boolean
                        // keys read as false.
                        entity.isMustApproval = needApproval;
                        // The raw approvers string is stored as is; it is parsed separately below.
                        entity.approvalUsers = jsonObject.optString("approvers");
                        entity.isCanAddWaterMark = isCanAddWaterMark;
                        entity.isShowAllowEditView = isShowAllowEditView;
                        // Details are filled only when approval is required. Otherwise the
                        // callback receives an entry with none of these fields set.
                        if (needApproval) {
                            try {
                                int approvalSystem = jsonObject.optInt("approvalSystem");
                                resourceEntry.setApprovalSystem(approvalSystem);
                                resourceEntry.setApproveMode(jsonObject.optInt("approvalMode"));
                                try {
                                    // mtime is read as epoch milliseconds and formatted as
                                    // "yyyy/MM/dd HH:mm". A missing key gives "", and
                                    // Long.parseLong then throws NumberFormatException; the catch
                                    // leaves mtime unset and lets parsing continue.
                                    String ms = jsonObject.optString("mtime");
                                    resourceEntry.setMtime(DateUtil.formatWithPattern(Long.parseLong(ms), "yyyy/MM/dd HH:mm"));
                                } catch (Exception e) {
                                    //no-op
                                }
                                // optInt returns 0 for a missing key, so a reply without
                                // approvalSystem takes the approver-list branch. Values other than
                                // 0 and 1 set only system, mode and mtime.
                                if (approvalSystem == 0) {
                                    List<Approver> approverList = new ArrayList<>();
                                    String approvers = jsonObject.optString("approvers");
                                    // If approvers is missing or not a JSON array, this
                                    // constructor throws JSONException. The outer catch then skips
                                    // setApproverList and multiApprovers, and the callback still
                                    // runs with a partly filled entry.
                                    JSONArray array = new JSONArray(approvers);
                                    for (int i = 0; i < array.length(); i++) {
                                        Approver approver = new Approver();
                                        org.json.JSONObject object = array.optJSONObject(i);
                                        // Array elements that are not objects are skipped, so the
                                        // list can be shorter than the array.
                                        if (object != null) {
                                            approver.setId(object.optLong("userid"));
                                            approver.setName(object.optString("name"));
                                            approver.setSlug(object.optString("slug"));
                                            approver.setEmail(object.optString("email"));
                                            approverList.add(approver);
                                        }
                                    }
                                    resourceEntry.setApproverList(approverList);
                                    // multiApprovers is derived by ApprovalParser from the whole
                                    // reply, not from the approvers array parsed above.
                                    resourceEntry.multiApprovers = ApprovalParser.parseExchangeMultiApprovers(jsonObject);
                                } else if (approvalSystem == 1) {
                                    resourceEntry.setApprovalSystemName(jsonObject.optString("approvalSystemName"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached after any parsing outcome, including a caught JSONException,
                        // provided the body was non-null.
                        if (callback != null) {
                            callback.onResourceLoaded(entity, resourceEntry);
                        }
                    }
                } else if (jsonObject != null) {
                    String message = jsonObject.optString("message");
                    ContextBase.getInstance().showToastShort(message);
                }
            }
        });
    }

    /**
     * 显示审批弹窗
     *
     * @param context
     * @param approvalType
     */
    public void showApprovalDialog(final Context context, final int approvalType, final ApprovalResourceEntry resourceEntry) {
        // Shows a confirm dialog; choosing apply opens the initiate-approval screen with the type
        // and the resource entry.
        Object[] objArr = new Object[]{context, new Integer(approvalType), resourceEntry};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = Context.class;
        clsArr[1] = Integer.TYPE;
        clsArr[2] = ApprovalResourceEntry.class;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 133, clsArr, Void.TYPE).isSupported) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(R.string.info);
        // Type 4 uses the download message and 5 the delete message. Any other value leaves the
        // message unset, so the dialog shows only the title and buttons.
        switch (approvalType) {
            case 4:
                builder.setMessage(R.string.dia_log_download);
                break;
            case 5:
                builder.setMessage(R.string.del_log_delete);
                break;
        }
        // The values are captured as final, so the click later uses the type and entry given to
        // this call.
        builder.setPositiveButton(R.string.to_apply, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 141, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("approval_type", approvalType);
                // putSerializable accepts this entry, so ApprovalResourceEntry must be
                // Serializable; the bundle keys must match what the opened screen reads.
                bundle.putSerializable("approval_resource_entry", resourceEntry);
                Navigator.openInitiateApproval(context, bundle);
            }
        });
        // The cancel listener does no work of its own.
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // The dialog is built and shown immediately, so context must be able to host a dialog at
        // this point.
        builder.create().show();
    }

    /**
     * onSuccess receives the raw reply of a 200 response. onError receives the server "message"
     * text, which may be empty.
     */
    public interface ApprovalCallback {
        void onSuccess(org.json.JSONObject json);

        void onError(String json);
    }

    /**
     * Receives the same FileEntity that loadApprovalStatus changed, along with the entry built
     * from the reply.
     */
    public interface ApprovalResourceCallback {
        void onResourceLoaded(FileEntity entity, ApprovalResourceEntry entry);
    }

    /**
     * One element of the version list sent by the create methods, holding the entry's neid and its
     * rev as the version.
     */
    public class FileVersionInfo implements Serializable {
        /**
         * 版本号
         */
        public String version;
        public Long neid;

        /**
         * Package-private, and as an inner class it needs an enclosing ApprovalHelper, which the
         * create methods provide.
         */
        FileVersionInfo() {
        }
    }

}
