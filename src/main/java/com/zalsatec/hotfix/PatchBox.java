/*
 * Extends the Robust Patch with a patch rule, which PatchChecker treats as a regular expression
 * the account id must fully match.
 */
package com.zalsatec.hotfix;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.Patch;

import java.io.Serializable;

public class PatchBox extends Patch implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 111331997143079264L;
    private String patchRule;

    public String getPatchRule() {
        return this.patchRule;
    }

    public void setPatchRule(String str) {
        this.patchRule = str;
    }
}
