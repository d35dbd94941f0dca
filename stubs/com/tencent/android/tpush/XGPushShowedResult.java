/* Stand-in for the Tencent push SDK (TPNS, com.tencent.android.tpush), not served by any registry. */
package com.tencent.android.tpush;

/** A pushed message: its title, content and custom content (JSON text). */
public class XGPushShowedResult {
    private final String title;
    private final String content;
    private final String customContent;

    public XGPushShowedResult(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }
}
