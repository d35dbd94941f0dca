/*
 * Abstract binder that takes binding flags, candidate members, argument types and parameter
 * modifiers, and returns one MemberBase.
 */
package com.aspose.slides.internal.reflection;

import com.aspose.slides.ms.System.TypeDescriptor;

public abstract class MemberFactory {
	protected MemberFactory() {
	}

	public abstract MemberBase bind(int bindingAttr, MemberBase[] match,
			TypeDescriptor[] types, ParameterModifier[] modifiers);
}
