/*
 * Predicate over annotations that accepts one exactly when its annotation type equals, by
 * ObjectHelper.objectsEqual, the Java class behind the descriptor given at construction; invoke
 * casts its argument to Annotation first.
 */
package com.aspose.slides.internal.reflection;

import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.System.Predicate;
import com.aspose.slides.ms.System.TypeDescriptor;

import java.lang.annotation.Annotation;

public final class AnnotationFilter extends Predicate {

	final TypeDescriptor type;

	AnnotationFilter(TypeDescriptor type) {
		super();
		this.type = type;
	}

	public boolean matchesType(Annotation annotation) {
		return ObjectHelper.objectsEqual(annotation.annotationType(), type.getJavaClass());
	}

	@Override
	public boolean invoke(Object obj) {
		return matchesType((Annotation)obj);
	}
}
