/*
 * Predicate that accepts a ReflectedMethod only when it is varargs and its isGetter flag is set.
 */
package com.aspose.slides.internal.reflection;

import com.aspose.slides.ms.System.Predicate;

public class StrictMethodFilter extends Predicate {

	public boolean accept(ReflectedMethod method) {
		return method.isVarArgs() && method.isGetter;
	}

	@Override
	public boolean invoke(Object obj) {
		return accept((ReflectedMethod) obj);
	}

}
