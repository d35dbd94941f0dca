package com.zalsatec.hotfix;

/**
 * The folder a patch is published under on the update server: its name ("3.2.0_7"), which takes
 * the place of the app version in the update URL.
 */
public class PatchNameFormatter {

    private PatchNameFormatter() {
    }

    public static String format(PatchBox patchBox) {
        return patchBox.getName();
    }
}
