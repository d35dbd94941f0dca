/*
 * Wraps one java.lang.reflect.Constructor as a member. Its modifier bits are computed once at
 * construction, and its ParameterInfo array is built on first use and handed out as copies. Both
 * invoke paths check the argument count first. When arguments are given, they then check the
 * argument types through PrimitiveTypeMapper. Finally they call the constructor with access checks
 * turned off and wrap any failure in TargetInvocationException.
 */
package com.aspose.slides.internal.reflection;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.TargetException;
import com.aspose.slides.exceptions.TargetInvocationException;
import com.aspose.slides.exceptions.TargetParameterCountException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.typemapping.PrimitiveTypeMapper;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.TypeDescriptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

public final class ConstructorMember extends ConstructorBase {

    private ParameterInfo[] parameters;
    private final Constructor constructor;
    private final int flags;
    private int modifiers;

    ConstructorMember(Constructor constructor, int flags) {
        this.constructor = constructor;
        this.flags = flags;
        this.modifiers = computeModifiers();
    }

    /**
     * Maps Java modifiers onto the bit set that MemberBase tests: public sets 6, private 1,
     * protected 4, and 0x1000 is always set. A public constructor gives 6 | 0x1000 = 0x1006, and a
     * package-private one gives 0x1000. Bit 0x10 is never set, so isStaticMember is false and
     * getName returns CTOR_NAME.
     */
    private int computeModifiers() {
        int m = constructor.getModifiers();
        int result = 0;
        result = Modifier.isPublic(m) ? (result | 6) : result;
        result = Modifier.isPrivate(m) ? (result | 1) : result;
        result = Modifier.isProtected(m) ? (result | 4) : result;
        result = result | 0x1000;
        return result;
    }

    /**
     * Throws ArgumentException when the arguments do not fit the constructor's parameter types,
     * and otherwise returns the same array.
     */
    private Object[] checkArguments(Object[] args, MemberFactory factory, int invokeAttr, CultureHelper culture, Constructor ctor) {
        if (!PrimitiveTypeMapper.argumentsMatch(ctor, args))
            throw new ArgumentException();

        return args;
    }

    private Object invokeCtor(Object[] args) {
        try {
            // Allows non-public constructors to be called. Any reflective failure, including an
            // exception thrown by the constructor body, is rethrown as TargetInvocationException.
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (Exception e) {
            throw new TargetInvocationException(e);
        }
    }

    @Override
    public ParameterInfo[] getParameters() {
        // Returns a copy so callers cannot change the cached array; an empty array is returned as
        // is.
        ParameterInfo[] loadedParameters = loadParameters();
        if (loadedParameters.length == 0) {
            return loadedParameters;
        } else {
            ParameterInfo[] parametersCopy = new ParameterInfo[loadedParameters.length];
            com.aspose.slides.ms.System.ArrayUtil.copy(loadedParameters, 0, parametersCopy, 0, loadedParameters.length);
            return parametersCopy;
        }
    }

    @Override
    Type[] getParameterTypes() {
        return constructor.getGenericParameterTypes();
    }

    @Override
    Type getReturnType() {
        return null;
    }

    public int getFlags() {
        return flags;
    }

    @Override
    public Object invokeConstructor(int invokeAttr, MemberFactory factory, Object[] args, CultureHelper culture) {
        // The count comes from the Java signature, and a null args array counts as zero. So a
        // two-parameter constructor called with null throws TargetParameterCountException.
        int parameters = constructor.getParameterTypes().length;
        int paramCount = (args != null) ? args.length : 0;

        if (parameters != paramCount)
            throw new TargetParameterCountException("parameters do not match signature");

        if (paramCount > 0) {
            Object[] realArgs = checkArguments(args, factory, invokeAttr, culture, constructor);
            Object ret = invokeCtor(realArgs);
            System.arraycopy(realArgs, 0, args, 0, paramCount);
            return ret;
        }
        return invokeCtor(args);
    }

    @Override
    public Object invokeRaw(Object instance, int invokeAttr, MemberFactory factory, Object[] args, CultureHelper culture) {
        // A constructor has no target object, so any non-null instance is rejected.
        if (instance != null)
            throw new TargetException();
        int parameters = constructor.getParameterTypes().length;
        int paramCount = (args != null) ? args.length : 0;
        if (parameters != paramCount)
            throw new TargetParameterCountException("parameters do not match signature");

        if (paramCount > 0) {
            Object[] realArgs = checkArguments(args, factory, invokeAttr, culture, constructor);
            Object ret = invokeCtor(realArgs);
            System.arraycopy(realArgs, 0, args, 0, paramCount);
            return ret;
        }
        // Constructor.newInstance accepts null in place of an empty argument array for a
        // parameterless constructor.
        return invokeCtor(null);
    }

    @Override
    public Constructor getConstructor() {
        return constructor;
    }

    @Override
    public int getModifiers() {
        return modifiers;
    }

    @Override
    public TypeDescriptor getDeclaringType() {
        return TypeHelper.fromClass(constructor.getDeclaringClass());
    }

    @Override
    public String getName() {
        return isStaticMember() ? CCTOR_NAME : CTOR_NAME;
    }

    @Override
    ParameterInfo[] loadParameters() {
        if (parameters == null) {
            parameters = ParameterInfo.createAll(this, this);
        }
        return parameters;
    }
}
