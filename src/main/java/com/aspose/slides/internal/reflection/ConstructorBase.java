/*
 * Common base for constructor members. It reports kind 1 and names members with the .ctor and
 * .cctor constants. newInstance calls invokeConstructor with zero invoke flags and no factory or
 * culture, and attribute lookup throws NotImplementedException.
 */
package com.aspose.slides.internal.reflection;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.ms.System.TypeDescriptor;

import java.lang.reflect.Constructor;

public abstract class ConstructorBase extends MemberBase {
    public static String CTOR_NAME = ".ctor";
    public static String CCTOR_NAME = ".cctor";

    protected ConstructorBase() {
    }

    public abstract Object invokeConstructor(int invokeAttr, MemberFactory factory, Object[] args, CultureHelper culture);

    public Object newInstance(Object[] args) {
        return invokeConstructor(0, null, args, null);
    }

    public abstract Constructor getConstructor();

    @Override
    public TypeDescriptor getAttributes() {
        throw new NotImplementedException();
    }

    @Override
    public int getKind() {
        return 1;
    }

}
