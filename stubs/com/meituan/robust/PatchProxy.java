// Stand-in for the Robust hot-fix runtime (com.meituan.robust), which no registry serves.
// Dispatches a guarded method to the patch set in changeQuickRedirect; with none set, every guard
// answers isSupported=false and the method's own body runs.
package com.meituan.robust;

public class PatchProxy {

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect,
                                         boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        if (isSupport(args, current, redirect, isStatic, methodNumber, paramTypes, returnType)) {
            result.isSupported = true;
            result.result = accessDispatch(args, current, redirect, isStatic, methodNumber, paramTypes, returnType);
        }
        return result;
    }

    public static boolean isSupport(Object[] args, Object current, ChangeQuickRedirect redirect,
                                    boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        if (redirect == null) {
            return false;
        }
        return redirect.isSupport(methodName(current, isStatic, methodNumber), withReceiver(args, current, isStatic));
    }

    public static Object accessDispatch(Object[] args, Object current, ChangeQuickRedirect redirect,
                                        boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        if (redirect == null) {
            return null;
        }
        return redirect.accessDispatch(methodName(current, isStatic, methodNumber), withReceiver(args, current, isStatic));
    }

    public static void accessDispatchVoid(Object[] args, Object current, ChangeQuickRedirect redirect,
                                          boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        accessDispatch(args, current, redirect, isStatic, methodNumber, paramTypes, returnType);
    }

    /**
     * Robust keys this by the calling frame's class, method name, static flag and number; here it
     * is the receiver's class or "static", plus the number.
     */
    private static String methodName(Object current, boolean isStatic, int methodNumber) {
        return (isStatic ? "static" : String.valueOf(current == null ? null : current.getClass().getName())) + ":" + methodNumber;
    }

    /**
     * Robust appends the receiver only for instance methods; here static calls get a trailing
     * null.
     */
    private static Object[] withReceiver(Object[] args, Object current, boolean isStatic) {
        Object[] all = new Object[args.length + 1];
        System.arraycopy(args, 0, all, 0, args.length);
        all[args.length] = isStatic ? null : current;
        return all;
    }
}
