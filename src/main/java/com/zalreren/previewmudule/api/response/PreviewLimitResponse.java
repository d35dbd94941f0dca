/*
 * Serializable pair of a preview size limit and whether a file's size passed that check.
 */
package com.zalreren.previewmudule.api.response;

import java.io.Serializable;

public class PreviewLimitResponse implements Serializable {


    public long previewSizeLimit;

    /**
     * 文件大小是否在限制内，true：在，false：否
     */
    public boolean checkSizeResult;
}
