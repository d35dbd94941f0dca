/*
 * Groups the action strings of activity entries into categories. Each category is a HashMap whose
 * keys and values are the same string, so callers test membership with containsKey. Every map is
 * public and static, and is filled once by the static block that follows its own declaration,
 * during class initialization. The categories overlap: authActions repeats all of
 * userSettingActions except document_heat_statistics, and fileActions joins fileOperationActions
 * with the ten permission keys of authActions. DynamicInfo.icon reads userSettingActions,
 * approveActions and deliveryActions to pick the administrator image.
 */
package com.zalsatec.baselibrary.model.dynamic;

import java.util.HashMap;

//一级消息操作类型
public class DynamicActionMaps {
    //动态管理模块
    public static HashMap<String, String> userSettingActions = new HashMap<>();
    static {
        // Any action in this map makes DynamicInfo.icon return the administrator image in its very
        // first test.
        userSettingActions.put("update_user_name", "update_user_name");//修改用户名
        // Because each value repeats its key, get() returns the looked-up action string itself, or
        // null when the key is absent.
        userSettingActions.put("update_user_space", "update_user_space");//修改用户空间配额
        userSettingActions.put("update_user_mail", "update_user_mail");//修改邮箱地址
        userSettingActions.put("update_user_phone", "update_user_phone");//修改手机号码
        userSettingActions.put("update_user_datacenter", "update_user_datacenter");//修改节点信息
        userSettingActions.put("open_user_space", "open_user_space");//开启用户私人空间
        userSettingActions.put("close_user_space", "close_user_space");//关闭用户私人空间
        userSettingActions.put("open_user_cloud_space", "open_user_cloud_space");//开启同步盘配额
        userSettingActions.put("update_user_cloud_space", "update_user_cloud_space");//修改同步盘配额
        userSettingActions.put("close_user_cloud_space", "close_user_cloud_space");//关闭同步盘配额
        userSettingActions.put("open_enterprise_cloud_space", "open_enterprise_cloud_space");//开启企业云盘配额
        userSettingActions.put("update_enterprise_cloud_space", "update_enterprise_cloud_space");//修改企业云盘配额
        userSettingActions.put("close_enterprise_cloud_space", "close_enterprise_cloud_space");//关闭企业云盘配额
        userSettingActions.put("open_speed_limit", "open_speed_limit");//开启速度限制（上、下）
        // Upload and download limits have separate update keys, but open_speed_limit and
        // close_speed_limit stand for both directions.
        userSettingActions.put("update_upload_speed", "update_upload_speed");//修改上传速度限制
        userSettingActions.put("update_download_speed", "update_download_speed");//修改下载速度限制
        userSettingActions.put("close_speed_limit", "close_speed_limit");//关闭速度限制
        userSettingActions.put("remote_login_remind", "remote_login_remind");//异地登录提醒
        // This is the only key here that authActions lacks, so it counts as a user setting but not
        // as an auth change.
        userSettingActions.put("document_heat_statistics", "document_heat_statistics");//文件热度统计
    }

    //权限变更
    public static HashMap<String, String> authActions = new HashMap<>();
    static {
        //权限-文件（夹）权限变更
        authActions.put("add_auth", "add_auth");//添加成员
        // The ten permission keys, from add_auth through hand_over_share_folder, are repeated
        // verbatim in fileActions. Adding one to either map does not add it to the other.
        authActions.put("update_auth", "update_auth");//更新权限
        authActions.put("delete_auth", "delete_auth");//删除成员
        //权限-添加其他文档作为指定文件（夹）的云盘（空间）
        authActions.put("add_auth_for_cloud_space", "add_auth_for_cloud_space");
        //权限-修改其他文档作为指定文件（夹）的云盘（空间）
        authActions.put("update_auth_for_cloud_space", "update_auth_for_cloud_space");
        //权限-删除其他文档作为指定文件（夹）的云盘（空间）
        authActions.put("delete_auth_for_cloud_space", "delete_auth_for_cloud_space");
        //权限-添加文件（夹）作为指定共享文件夹
        authActions.put("add_auth_for_share_folder", "add_auth_for_share_folder");
        //权限-修改文件（夹）作为的共享文件夹
        authActions.put("update_auth_for_share_folder", "update_auth_for_share_folder");
        //权限-删除文件（夹）作为指定共享文件夹
        authActions.put("delete_auth_for_share_folder", "delete_auth_for_share_folder");
        //权限-共享文件（夹）转移文件所属者
        authActions.put("hand_over_share_folder", "hand_over_share_folder");
        //管理员-修改用户名
        authActions.put("update_user_name", "update_user_name");
        //管理员-修改用户空间配额
        authActions.put("update_user_space", "update_user_space");
        //管理员-修改邮箱地址
        authActions.put("update_user_mail", "update_user_mail");
        //管理员-修改手机号码
        authActions.put("update_user_phone", "update_user_phone");
        //管理员-修改节点信息
        authActions.put("update_user_datacenter", "update_user_datacenter");
        //管理员-开启用户私人空间
        authActions.put("open_user_space", "open_user_space");
        //管理员-关闭用户私人空间
        authActions.put("close_user_space", "close_user_space");
        //管理员-开启同步盘配额
        authActions.put("open_user_cloud_space", "open_user_cloud_space");
        //管理员-修改同步盘配额
        authActions.put("update_user_cloud_space", "update_user_cloud_space");
        //管理员-关闭同步盘配额
        authActions.put("close_user_cloud_space", "close_user_cloud_space");
        //管理员-开启企业云盘配额
        authActions.put("open_enterprise_cloud_space", "open_enterprise_cloud_space");
        //管理员-修改企业云盘配额
        authActions.put("update_enterprise_cloud_space", "update_enterprise_cloud_space");
        //管理员-关闭企业云盘配额
        authActions.put("close_enterprise_cloud_space", "close_enterprise_cloud_space");
        //管理员-开启速度限制（上、下）
        authActions.put("open_speed_limit", "open_speed_limit");
        //管理员-修改上传速度限制
        authActions.put("update_upload_speed", "update_upload_speed");
        //管理员-修改下载速度限制
        authActions.put("update_download_speed", "update_download_speed");
        //管理员-关闭速度限制
        authActions.put("close_speed_limit", "close_speed_limit");
        //管理员-异地登录提醒
        authActions.put("remote_login_remind", "remote_login_remind");
    }

    /**
     * Union of the four fileOperationActions keys and the ten permission keys of authActions,
     * fourteen in all. A permission action is therefore found both here and in authActions.
     */
    public static HashMap<String, String> fileActions = new HashMap<>();
    static {
        // These four keys match fileOperationActions exactly. Keep the two in step when adding a
        // file operation.
        fileActions.put("create_folder", "create_folder");
        fileActions.put("upload_file", "upload_file");
        fileActions.put("upload_folder", "upload_folder");
        fileActions.put("update_file", "update_file");
        //权限-文件（夹）权限变更
        fileActions.put("add_auth", "add_auth");//添加成员
        // Listed both here and in authActions, so an entry with this action matches either
        // category.
        fileActions.put("update_auth", "update_auth");//更新权限
        fileActions.put("delete_auth", "delete_auth");//删除成员
        //权限-添加其他文档作为指定文件（夹）的云盘（空间）
        fileActions.put("add_auth_for_cloud_space", "add_auth_for_cloud_space");
        //权限-修改其他文档作为指定文件（夹）的云盘（空间）
        fileActions.put("update_auth_for_cloud_space", "update_auth_for_cloud_space");
        //权限-删除其他文档作为指定文件（夹）的云盘（空间）
        fileActions.put("delete_auth_for_cloud_space", "delete_auth_for_cloud_space");
        //权限-添加文件（夹）作为指定共享文件夹
        fileActions.put("add_auth_for_share_folder", "add_auth_for_share_folder");
        //权限-修改文件（夹）作为的共享文件夹
        fileActions.put("update_auth_for_share_folder", "update_auth_for_share_folder");
        //权限-删除文件（夹）作为指定共享文件夹
        fileActions.put("delete_auth_for_share_folder", "delete_auth_for_share_folder");
        //权限-共享文件（夹）转移文件所属者
        fileActions.put("hand_over_share_folder", "hand_over_share_folder");
    }
    //文件操作
    public static HashMap<String, String> fileOperationActions = new HashMap<>();
    static {
        // Pure file operations, without the permission keys that fileActions adds.
        fileOperationActions.put("create_folder", "create_folder");//创建文件夹
        fileOperationActions.put("upload_file", "upload_file");//上传文件
        fileOperationActions.put("upload_folder", "upload_folder");//上传文件夹
        fileOperationActions.put("update_file", "update_file");//更新文件
    }

    /**
     * Both approval actions lead DynamicInfo.icon to the administrator image.
     */
    public static HashMap<String, String> approveActions = new HashMap<>();
    static {
        approveActions.put("create_approve", "create_approve");//审批-发起审批
        approveActions.put("update_approve", "update_approve");//审批-更新审批
    }

    //投递
    public static HashMap<String, String> deliveryActions = new HashMap<>();
    static {
        //投递-投递已失效
        deliveryActions.put("delivery_alread_invalid", "delivery_alread_invalid");//投递-无效投递
        // Lookup is by exact string, so each of these four delivery keys leads icon() to the
        // administrator image.
        deliveryActions.put("auto_delivery_delete", "auto_delivery_delete");
        deliveryActions.put("admin_delete", "admin_delete");
        deliveryActions.put("download_number_exhaust", "download_number_exhaust");
    }

    //标签
    public static HashMap<String, String> tagActions = new HashMap<>();
    static {
        //标签-命中上传标签策略
        tagActions.put("hit_tag_policy_upload", "hit_tag_policy_upload");
        // icon() tests smart_tag_error and hit_tag_policy_upload by literal string, not through
        // tagActions, so renaming a key here changes nothing in icon().
        tagActions.put("smart_tag_error", "smart_tag_error");//智能识别标签失败
    }
}
