/*
 * Holds the parameter key strings shared by the search requests. AllSearchRequest passes these
 * keys to addParam.
 */
package com.zalsatec.searchmodule.params;

/**
 * 搜索模块的请求参数类.
 */
public class SearchParams {
    /**
     * 请求路径.
     */
    public static String PATH = "path";
    public static String NEID = "neid";
    public static String NSID = "nsid";
    public static String PATH_TYPE = "path_type";
    public static String PREFIX_NEID = "prefix_neid";
    public static String FROM = "from";
    /**
     * 是否根据内容全文搜索.
     */
    public static String WITH_FTS = "with_fts";
    public static String QUERY = "query";
    /**
     * 分页偏移量.
     */
    public static String OFFSET = "offset";
    /**
     * 推荐策略标识.
     */
    public static String TRANSACTION_ID = "transactionId";
    /**
     * Key for the analysis flag that setGroupFileSearchParams sends from its adfsRequest argument.
     */
    public static String ANALYZE_MSCSPACE_NEID = "analyze_mscspace_neid";
}
