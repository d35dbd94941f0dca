/*
 * Singleton reached through getInstance; its only operation, getMembers, throws
 * NotImplementedException.
 */
package com.aspose.slides.internal.reflection;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.System.TypeDescriptor;

public class ReflectionSupport {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static ReflectionSupport instance = new ReflectionSupport();


    private ReflectionSupport() {

    }

    public static ReflectionSupport getInstance() {
        return instance;
    }

    public TypeDescriptor[] getMembers() {
        throw new NotImplementedException();
    }



}
