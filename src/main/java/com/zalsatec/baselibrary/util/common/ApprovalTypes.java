package com.zalsatec.baselibrary.util.common;

/**
 * Flags of an approval rule as the server reports them: 1 when the rule, policy kind or policy
 * detail is in force, 0 when not.
 */
public class ApprovalTypes {

    /** The value a flag in force has. */
    public static final int POLICY = 1;

    /** Whether flag says the rule, policy kind or detail it stands for is in force. */
    public static boolean isPolicyType(int flag) {
        return flag == POLICY;
    }

    private ApprovalTypes() {
    }
}
