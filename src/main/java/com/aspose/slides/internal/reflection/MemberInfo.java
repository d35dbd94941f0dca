package com.aspose.slides.internal.reflection;

import com.aspose.slides.ms.System.TypeDescriptor;

/**
 * What member lookups read of any member, type or method: kind (1 constructor, 8 method, 32 type,
 * 128 nested type), name, declaring type and the type it was reflected from.
 */
public interface MemberInfo {
	int getKind();

	String getName();

	TypeDescriptor getDeclaringType();

	/**
	 * The type the member was looked up on; the declaring type unless a subclass says otherwise.
	 */
	default TypeDescriptor getReflectedType() {
		return getDeclaringType();
	}
}
