/*
 * Serializable holder for a result string and preview statistics fields; toString prints every
 * field, quoting each string value, for logging.
 */
package com.zalreren.previewmudule.api.response;

import java.io.Serializable;

public class PreviewStatResponse implements Serializable {

    public String result;

    public String stat_url;
    public String preview_type;
    public String preview_ways;
    public String current_preview_way;

    @Override
    public String toString() {
        // Null fields still print inside quotes, for example result='null'.
        return "PreviewStatResponse{" +
                "result='" + result + '\'' +
                ", stat_url='" + stat_url + '\'' +
                ", preview_type='" + preview_type + '\'' +
                ", preview_ways='" + preview_ways + '\'' +
                ", current_preview_way='" + current_preview_way + '\'' +
                '}';
    }
}
