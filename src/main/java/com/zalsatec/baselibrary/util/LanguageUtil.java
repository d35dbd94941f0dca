package com.zalsatec.baselibrary.util;

import com.zalsatec.baselibrary.ContextBase;

/**
 * The app's language code as the server knows it: "en", "zh" (simplified), "tw" (traditional) or
 * "ja"; any other locale counts as "zh", as SessionHelper tells the server.
 */
public class LanguageUtil {

    private LanguageUtil() {
    }

    public static String getLanguage() {
        String locale = ContextBase.getInstance().getResources().getConfiguration().locale.toString();
        if (locale.contains("en")) {
            return "en";
        }
        if (locale.contains("zh")) {
            return locale.contains("cn") || locale.contains("CN") ? "zh" : "tw";
        }
        return locale.contains("ja") ? "ja" : "zh";
    }
}
