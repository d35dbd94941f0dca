package com.aspose.slides.internal.reflection;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.TypeDescriptor;

import java.util.HashMap;
import java.util.Map;

public final class ClassInfoCache {
	private static final Map<Class<?>, TypeDescriptor> cache = new HashMap<>();

	public static TypeDescriptor of(Class<?> aClass){
		if (aClass == null) {
			throw new ArgumentNullException("aClass", "Class should be not null");
		}

		// Entries are keyed by the class itself and never removed. Lookup and insert share
		// one lock.
		Class<?> key = aClass;
		synchronized (cache) {
			TypeDescriptor reflectedClass = cache.get(key);
			if (reflectedClass == null) {
				reflectedClass = new JavaClassType(aClass);
				cache.put(key, reflectedClass);
			}
			return reflectedClass;
		}
	}
}
