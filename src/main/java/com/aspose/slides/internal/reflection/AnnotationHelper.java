/*
 * Finds a parameter's annotations of a requested type. getMatchingAnnotations takes the
 * parameter's annotations and, when the owner is a method or constructor, reads them from the
 * reflected member at the parameter's position instead. It filters them with an AnnotationFilter
 * and drops duplicates through addMatching, then returns them as an array typed by the requested
 * class. hasAnnotation reduces that to a yes or no.
 */
package com.aspose.slides.internal.reflection;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Predicate;
import com.aspose.slides.ms.System.TypeDescriptor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;

public class AnnotationHelper {

    /**
     * Null annotations add nothing. A null filter accepts every annotation, and an annotation
     * already in the list is not added a second time.
     */
    static void addMatching(Annotation[] annotations, List<Object> aResult, Predicate<Annotation> filter) {
        if (annotations == null) {
            return;
        }

        for (Annotation fieldAnnotation : annotations) {
            if ((filter == null || filter.invoke(fieldAnnotation)) &&
                    !aResult.containsItem(fieldAnnotation)) {
                aResult.addItem(fieldAnnotation);
            }
        }
    }

    static Object[] getMatchingAnnotations(ParameterInfo aParameter, TypeDescriptor aType) {
        // This zero-length array of the requested class is passed to toArray as the template for
        // the element type of the result.
        Object[] result = (Object[]) Array.newInstance(aType.getJavaClass(), 0);

        List<Object> resultList = new List<>();
        // Asking for Object leaves the filter null, so every annotation of the parameter matches.
        final AnnotationFilter annotationFilter = (aType != null && !aType.isSameType(TypeHelper.fromClass(Object.class)))
                ? new AnnotationFilter(aType) : null;

        Annotation[] annotations = aParameter.getAnnotations();

        // The index into getParameterAnnotations is whatever getPosition returns for this
        // parameter.
        if (aParameter.getMember() instanceof MethodBase) {

            MethodBase memberBase = (MethodBase) aParameter.getMember();

            annotations = memberBase.getMethod().getParameterAnnotations()[aParameter.getPosition()];
        } else if (aParameter.getMember() instanceof ConstructorBase) {
            ConstructorBase memberBase = (ConstructorBase) aParameter.getMember();

            annotations = memberBase.getConstructor().getParameterAnnotations()[aParameter.getPosition()];
        }

        addMatching(annotations, resultList, annotationFilter);

        return resultList.toArray(result);
    }

    static boolean hasAnnotation(ParameterInfo aParameter, TypeDescriptor aType) {
        return getMatchingAnnotations(aParameter, aType).length > 0;
    }
}
