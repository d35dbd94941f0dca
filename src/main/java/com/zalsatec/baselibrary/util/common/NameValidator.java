package com.zalsatec.baselibrary.util.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalsatec.baselibrary.R;

/**
 * Checks of names the user types for files and folders.
 */
public class NameValidator {
    private static final String FORBIDDEN = "\\/:*?\"<>|";
    private static final int MAX_LENGTH = 255;

    private NameValidator() {
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text) || text.trim().length() == 0;
    }

    /**
     * A name is accepted when it is not blank, at most 255 characters and free of \ / : * ? " < >
     * and |; otherwise the user is told why and false is returned.
     */
    public static boolean checkName(Context context, String name) {
        if (isEmpty(name)) {
            Toast.makeText(context, R.string.name_empty, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (name.length() > MAX_LENGTH) {
            Toast.makeText(context, R.string.name_too_long, Toast.LENGTH_SHORT).show();
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            if (FORBIDDEN.indexOf(name.charAt(i)) >= 0) {
                Toast.makeText(context, R.string.name_forbidden_chars, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    public static void copyToClipboard(String text, Context context) {
        StringUtils.copyToClipboard(text, context);
    }
}
