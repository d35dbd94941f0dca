/*
 * Base for method members that reports kind 8 and exposes the wrapped java.lang.reflect.Method. It
 * has no default value, getAccessor throws NotSupportedException, and attribute lookup reads the
 * method's own annotations.
 */
package com.aspose.slides.internal.reflection;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.System.TypeDescriptor;

import java.lang.reflect.Method;

public abstract class MethodBase extends MemberBase {
	protected MethodBase() {
	}

	public abstract Method getMethod();

	public TypeDescriptor getDefaultValue() {
		return null;
	}

	public abstract MethodBase getOwner();

	public ParameterInfo getAccessor() {
		throw new NotSupportedException();
	}

	/**
	 * Attribute information: the type of the method's first annotation, null when it has none.
	 */
	@Override
	public TypeDescriptor getAttributes() {
		java.lang.annotation.Annotation[] a = getMethod().getAnnotations();
		// Only the first annotation counts, in the order getAnnotations returns them.
		return a.length == 0 ? null : com.aspose.slides.internal.runtime.TypeHelper.toDescriptor(a[0].annotationType());
	}

	@Override
	public int getKind() {
		return 8;
	}
}
