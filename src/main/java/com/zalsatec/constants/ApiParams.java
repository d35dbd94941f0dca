/*
 * Gathers string keys into one class of public static fields, so callers refer to a field instead
 * of retyping the literal. The fields are not final, so an assignment anywhere changes the key for
 * every later reader. The class holds no other logic. Spellings mix snake_case, camelCase and
 * run-together lowercase forms. Each value is used exactly as written, so a field name is no guide
 * to the exact string.
 */
package com.zalsatec.constants;

/**
 * There is no instance state; every member is static, so nothing here needs an object.
 */
public class ApiParams {
    public static String ADD_WATER_MARK = "addWaterMark";
    public static String AGENT_ID = "agent_id";
    public static String AGENT_TYPE = "agent_type";
    public static String ALLOWED_MASK = "allowed_mask";
    public static String ALLOW_EDIT = "allowEdit";
    /**
     * The value is shorter than the field name suggests; callers get the string itself, not the
     * name.
     */
    public static String APPLICANT_REASON = "applicant_reas";
    public static String APPROVAL_ID = "approval_id";
    public static String AUTH_ID = "auth_id";
    public static String BIND_ID = "bindId";
    public static String BYTES = "bytes";
    public static String CHALLENGE = "challenge";
    public static String CHECK_RANGE = "check_range";
    /**
     * The [] suffix is part of the key string, so a plain "codes" key would be a different key.
     */
    public static String CODES = "codes[]";
    public static String CONFIG_ID = "configId";
    public static String CONFIG_TYPE = "configType";
    /**
     * This field and the next one use lowerCamel names, unlike the rest, but they are read the
     * same way as the other constants.
     */
    public static String configFlagKey = "flag";
    public static String configAccountIdKey = "account_id";
    public static String CONTENT_TYPE = "content_type";
    public static String CUSTOM_VALID = "customValid";
    public static String DC_ID = "dcId";
    public static String DELETE_JSON = "delete_json";
    /**
     * DELIVERY_CODE and DELIVERY_CODE_CAMEL hold the same word in two casings. They are distinct
     * keys and cannot stand in for each other.
     */
    public static String DELIVERY_CODE = "delivery_code";
    public static String DELIVERY_CODE_CAMEL = "deliveryCode";
    public static String DELIVERY_CODES = "delivery_codes";
    public static String DELIVERY_DESCRIPTION = "deliverydescription";
    public static String DELIVERY_URL = "deliveryUrl";
    public static String DENIED_MASK = "denied_mask";
    public static String DEVICE_ID = "device_id";
    public static String DOWNLOAD_LIMIT = "dl_limit";
    public static String EMAIL = "email";
    public static String ENTRY_INFOS = "entry_infos";
    public static String EXCHANGE_TASK_ID = "exchangeTaskId";
    public static String EXPIRATION = "expiration";
    public static String FAVORITE_ID = "favorite_id";
    public static String FILE_NAME = "filename";
    public static String FILE_TYPE = "fileType";
    public static String FROM_UID = "from_uid";
    public static String GRANT_TYPE = "grant_type";
    public static String GROUP_ID = "groupId";
    public static String IS_SMARTSHARE = "is_smartshare";
    public static String IS_SUBFOLDER_INHERITABLE = "is_subfolder_inheritable";
    public static String IS_SUBTEAM_INHERITABLE = "is_subteam_inheritable";
    public static String JSON = "json";
    public static String KEYWORD = "keyword";
    public static String METADATAS = "metadatas";
    public static String MIRROR_VERSION = "mirror_ver";
    public static String MOBILE = "mobile";
    public static String MODE = "mode";
    public static String NAME = "name";
    /**
     * NEIDS, NEID_JSON and NEID_LIST are three distinct keys; NEIDS and NEID_LIST differ only by
     * the [] suffix.
     */
    public static String NEIDS = "neids[]";
    public static String NEID_JSON = "neidJson";
    public static String NEID_LIST = "neids";
    public static String OLD_PASSWORD = "old_password";
    public static String OPTION = "option";
    public static String OWNER_ID = "owner_id";
    public static String ORDER = "order";
    public static String ORDER_BY = "orderby";
    public static String PAGE_INDEX = "pageIndex";
    public static String PAGE_SIZE = "pageSize";
    public static String PASSWORD = "password";
    public static String PRIVILEGE_ID = "privilege_id";
    public static String QUERY = "query";
    public static String RECEIVER_SETTING = "receiver_setting";
    public static String REQUEST_APPROVAL = "request_approval";
    public static String SECURITY = "security";
    public static String SECURITY_SETTING = "security_setting";
    public static String SESSION_ID = "sessionId";
    public static String SID = "sid";
    public static String SORT = "sort";
    public static String STAFF_ONLY = "staff_only";
    public static String TEMPLATE_ID = "templateId";
    public static String TERMINAL = "terminal";
    public static String TIME = "time";
    public static String TOKEN = "token";
    public static String TYPE = "type";
    public static String USER_ID = "user_id";
    public static String USER_NAME = "user_name";
    public static String VERSION = "version";
    public static String WITH_PROFILE = "with_profile";
}
