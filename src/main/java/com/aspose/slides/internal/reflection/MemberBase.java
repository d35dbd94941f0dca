/*
 * Base for invocable members. Most is- queries test single bits of getModifiers: 0x10 for static,
 * 0x40 for final, 0x400 for strict and 0x800 for varargs. invoke forwards to invokeRaw with zero
 * flags and no factory or culture.
 */
package com.aspose.slides.internal.reflection;

import com.aspose.slides.internal.calendars.CultureHelper;

import java.lang.reflect.Type;

public abstract class MemberBase extends AnyElementData {
	protected MemberBase() {
	}

	public boolean isStrict() {
		return (getModifiers() & 0x400) != 0;
	}

	public abstract ParameterInfo[] getParameters();

	abstract Type[] getParameterTypes();

	public boolean isVarArgs() {
		return (getModifiers() & 0x800) != 0;
	}

	abstract Type getReturnType();

	public abstract Object invokeRaw(Object obj, int invokeAttr,
			MemberFactory factory, Object[] args, CultureHelper culture);

	public Object invoke(Object aInstance, Object[] args) {
		return invokeRaw(aInstance, 0, null, args, null);
	}

	public abstract int getModifiers();

	public int getArity() {
		return 1;
	}

	public boolean isPackagePrivate() {
		return (getModifiers() & 7) == 6;
	}

	public boolean isStaticMember() {
		return (getModifiers() & 0x10) != 0;
	}

	/**
	 * Default reads through getParameters; ConstructorMember overrides it to return its cached
	 * array without copying.
	 */
	ParameterInfo[] loadParameters() {
		return getParameters();
	}

	public boolean isFinal() {
		return (getModifiers() & 0x40) != 0;
	}

}
