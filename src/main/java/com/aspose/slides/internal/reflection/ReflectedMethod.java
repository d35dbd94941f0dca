/*
 * Wraps a java.lang.reflect.Method as a MethodBase. The constructor works out the display name
 * from alias annotations and a modifier bit set once. Parameter and return-parameter info are
 * built lazily and cached. invokeRaw checks the argument count, puts default values in place of
 * nulls passed for primitive parameters, calls through reflection and wraps any failure in
 * TargetInvocationException. getOwner walks the base types to find the highest declaration with
 * the same name and parameters, and caches it.
 */
package com.aspose.slides.internal.reflection;

import com.aspose.slides.exceptions.TargetInvocationException;
import com.aspose.slides.exceptions.TargetParameterCountException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.typemapping.AliasName;
import com.aspose.slides.internal.typemapping.AliasSuffix;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TypeDescriptor;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

public final class ReflectedMethod extends MethodBase {
    /**
     * The four accessor flags are set as a side effect of hasAccessorPrefix while computeFlags
     * runs in the constructor.
     */
    boolean isGetter;
    boolean isSetter;
    boolean isAdder;
    ParameterInfo[] parameters;
    ParameterInfo returnParam;
    /**
     * Cache for getOwner; it stays null until the first call.
     */
    MethodBase resolved = null;
    boolean isRemover = false;
    final Method method;
    private String memberName;
    final int position;
    final int modifiers;

    /**
     * memberName must be set before computeFlags runs, because computeFlags calls
     * hasAccessorPrefix, which reads getName.
     */
    ReflectedMethod(Method method, int position) {
        this.method = method;
        this.memberName = resolveMemberName();
        this.position = position;
        this.modifiers = computeFlags();
    }

    /**
     * binder, invokeAttr and culture are not read. Only nulls at primitive parameters are
     * replaced, and args is changed in place and returned; for example, (int, String) with {null,
     * null} becomes {default int value, null}.
     */
    private Object[] fillDefaultArgs(Object[] args, MemberFactory binder, int invokeAttr, CultureHelper culture, Method method) {
        for (int index = 0; index < args.length; index++) {
            Class<?>[] parameters = method.getParameterTypes();
            if (args[index] == null && TypeHelper.toDescriptor(parameters[index]).isPrimitive()) {
                args[index] = TypeHelper.defaultValue(parameters[index]);
            }
        }

        return args;
    }

    private boolean hasAccessorPrefix() {
        String name = this.getName();
        int length = name.length();
        boolean result = false;

        // Names shorter than five characters return before any flag is assigned. "get_X" is long
        // enough, while "get_" alone is not.
        if (length < 5) {
            return false;
        }

        isGetter = StringUtil.startsWith(name, "get_");
        isSetter = StringUtil.startsWith(name, "set_");
        isAdder = StringUtil.startsWith(name, "add_");
        isRemover = StringUtil.startsWith(name, "remove_");

        if (isGetter || isSetter || isAdder || isRemover) {
            result = true;
        }

        return result;
    }

    /**
     * Every exception from the reflective call, including access and argument errors, is rethrown
     * as TargetInvocationException with the same message and the original as its cause.
     */
    private Object invokeMethod(Object obj, Object[] args) {
        try {
            return method.invoke(obj, args);
        } catch (Exception ex) {
            throw new TargetInvocationException(ex.getMessage(), ex);
        }
    }

    /**
     * AliasName puts an underscore before its value in the Java name, so "getValue" with alias
     * "Value" becomes "get_Value". AliasSuffix then keeps only the first four characters and
     * appends the suffix, so "get_Value" with suffix "Text" becomes "get_Text".
     */
    private String resolveMemberName() {
        String name = method.getName();

        AliasName aliasName = method.getAnnotation(AliasName.class);
        if (aliasName != null) {
            String targetName = aliasName.value();
            name = StringUtil.replace(name, targetName, "_" + targetName);
        }

        AliasSuffix aliasSuffix = method.getAnnotation(AliasSuffix.class);
        if (aliasSuffix != null) {
            String suffix = aliasSuffix.value();
            String firstPart = StringUtil.substring(name, 0, 4);
            name = firstPart + suffix;
        }
        return name;
    }

    /**
     * Java modifiers become a bit set in which public contributes 6. For example, a public static
     * final method gives 6 | 16 | 32 = 54, plus 2048 if the name has an accessor prefix.
     */
    private int computeFlags() {
        int mod = method.getModifiers();
        int modifiers = Modifier.isPublic(mod) ? 6 : 0;
        if (Modifier.isPrivate(mod)) {
            modifiers |= 1;
        }
        if (Modifier.isProtected(mod)) {
            modifiers |= 4;
        }
        if (Modifier.isStatic(mod)) {
            modifiers |= 16;
        }
        if (hasAccessorPrefix()) {
            modifiers |= 2048;
        }
        if (Modifier.isFinal(mod)) {
            modifiers |= 32;
        }
        if (Modifier.isAbstract(mod)) {
            modifiers |= 1024;
        }
        return modifiers;
    }

    /**
     * Returns a copy so callers cannot alter the cached array; an empty array is returned as it
     * is, since there is nothing to protect.
     */
    @Override
    public ParameterInfo[] getParameters() {
        ensureParameters();

        if (parameters.length == 0) {
            return parameters;
        }

        ParameterInfo[] result = new ParameterInfo[parameters.length];
        ArrayBase.copyObjects(parameters, 0, result, 0, parameters.length);
        return result;
    }

    @Override
    Type[] getParameterTypes() {
    	return method.getGenericParameterTypes();
    }

    @Override
    Type getReturnType() {
    	return method.getGenericReturnType();
    }

    @Override
    public Method getMethod() {
        return method;
    }

    /**
     * Returns the type of the return parameter.
     */
    @Override
    public TypeDescriptor getDefaultValue() {
        return getAccessor().getType();
    }

    /**
     * The walk runs up to the root or the first interface type, overwriting the result at each
     * base that declares the same name and parameter types. So when both B and its base A declare
     * it, A's method is kept; when no base declares it, the result is this method.
     */
    @Override
    public MethodBase getOwner() {
        if (resolved == null) {
            TypeDescriptor declaringType = getDeclaringType();
            TypeDescriptor type;
            MethodBase method, resolvedMethod;

            type = declaringType.getBaseType();
            method = this;

            while (type != null && !type.isInterface()) {
                Class<?>[] params = this.method.getParameterTypes();
                TypeDescriptor[] descParams = new TypeDescriptor[params.length];

                for (int index = 0; index < params.length; index++) {
                    descParams[index] = TypeHelper.toDescriptor(params[index]);
                }

                resolvedMethod = type.getMethod(this.getName(), descParams);
                if (resolvedMethod != null) {
                    method = resolvedMethod;
                }

                type = type.getBaseType();
            }

            resolved = method;
        }

        return resolved;
    }

    /**
     * A null args array counts as zero arguments, and a count mismatch throws before anything is
     * invoked.
     */
    @Override
    public Object invokeRaw(Object obj, int invokeAttr, MemberFactory binder, Object[] args, CultureHelper culture) {
        int paramCount = method.getParameterTypes().length;
        int argCount;
        if (args != null) {
            argCount = args.length;
        } else {
            argCount = 0;
        }

        if (paramCount != argCount) {
            throw new TargetParameterCountException("parameters do not match signature");
        }

        if (argCount <= 0) {
            return invokeMethod(obj, null);
        } else {
            Object[] argsWithDefaults;
            argsWithDefaults = fillDefaultArgs(args, binder, invokeAttr, culture, method);
            Object result = invokeMethod(obj, argsWithDefaults);
            // After the call, args holds the defaults that were put in place of nulls.
            System.arraycopy(argsWithDefaults, 0, args, 0, argCount);
            return result;
        }
    }

    @Override
    public int getModifiers() {
        return modifiers;
    }

    @Override
    public ParameterInfo getAccessor() {
        ensureReturnParam();

        return returnParam;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public TypeDescriptor getReflectedType() {
        // The reflected type is not tracked and is always null.
        return null;
    }

    @Override
    public int getArity() {
        return super.getArity();
    }

    @Override
    public TypeDescriptor getDeclaringType() {
        return TypeHelper.toDescriptor(method.getDeclaringClass());
    }

    @Override
    public String getName() {
        return memberName;
    }

    /**
     * Created once on first use and then cached. loadParameters returns this array itself, so
     * callers of that method must not modify it.
     */
    ParameterInfo[] ensureParameters() {
        if (parameters == null) {
            parameters = ParameterInfo.createAll(this, this);
        }

        return parameters;
    }

    ParameterInfo ensureReturnParam() {
        if (returnParam == null) {
            returnParam = ParameterInfo.createReturn(this, this);
        }

        return returnParam;
    }

    /**
     * Unlike getParameters, this hands out the cached array itself without copying.
     */
    @Override
    ParameterInfo[] loadParameters() {
        ensureParameters();
        return parameters;
    }
}
