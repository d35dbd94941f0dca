/*
 * Describes one parameter or return value of a reflected member. create turns a reflected Type
 * into an instance whose descriptor and name come from the parameter's class. fill builds the
 * array for a member and drops the enclosing-instance parameter of an inner-class constructor.
 * getAnnotations and isCompatible reach back through the owning member to the Java annotations of
 * the parameter.
 */
package com.aspose.slides.internal.reflection;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.TypeDescriptor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The class represents any method or constructor parameter.
 */
public class ParameterInfo {
    private TypeDescriptor type;
    private AnyElementData owner;
    private String name;
    private int paramType;
    private int position;

    protected ParameterInfo() {
    }

    public ParameterInfo(TypeDescriptor type, AnyElementData owner, String name, int paramType, int position) {
        this.type = type;
        this.owner = owner;
        this.name = name;
        this.paramType = paramType;
        this.position = position;
    }

    /**
     * The stored name is the class name, not the parameter's name. index goes into paramType,
     * which getPosition returns, and position is set to 0. A ParameterizedType such as
     * List<String> recurses on its raw type List, and any other Type fails the cast and becomes
     * NotImplementedException.
     */
    static ParameterInfo create(Type aType, MemberBase member, int index) {
        if (aType instanceof Class) {
            Class cls = (Class) aType;
            return new ParameterInfo(TypeHelper.fromClass(cls), member, cls.getName(), index, 0);
        } else {
            try {
                ParameterizedType parameterizedType = (ParameterizedType) aType;
                return create(parameterizedType.getRawType(), member, index);
            } catch (Exception e) {
                throw new NotImplementedException();
            }
        }
    }

    static ParameterInfo[] createAll(MemberBase member, AnyElementData owner) {
        ParameterInfo[] ret = new ParameterInfo[1];
        // fill writes ret only when it builds the return parameter, so here ret stays null and the
        // result is the parameter array.
        ParameterInfo[] rc = fill(member, ret, false);
        ParameterInfo retp = ret[0];
        return rc;
    }

    static ParameterInfo[] fill(MemberBase member, ParameterInfo[] ret, boolean isReturnOnly) {
        Type[] parameters = member.getParameterTypes();
        ParameterInfo[] rc = null;
        int len = parameters.length;
        int count = 0;
        int skip = 0;

        // A constructor of a non-static nested class takes the enclosing instance first.
        if ((member instanceof ConstructorBase) && member.getDeclaringType().isNested())
            if (!Modifier.isStatic(member.getDeclaringType().getJavaClass().getModifiers()))
                skip = 1;

        Type returnp = member.getReturnType();
        if (!isReturnOnly) {
            // Example: an inner-class constructor with parameter types (Outer, int) gives skip 1
            // and an array of length 1. rc[0] is then built from int with index 0, because count
            // starts at 0.
            rc = new ParameterInfo[skip == 1 ? len - 1 : len];
        }
        if (isReturnOnly) {
            ret[0] = ParameterInfo.create(returnp, member, count++);
        } else {
            for (int i = skip; i < len; i++, count++) {
                rc[count] = ParameterInfo.create(parameters[i], member, count);
            }
        }
        return rc;
    }

    static ParameterInfo createReturn(MemberBase member, AnyElementData owner) {
        ParameterInfo[] dummy = new ParameterInfo[1];
        fill(member, dummy, true);
        return dummy[0];
    }

    public TypeDescriptor getType() {
        return type;
    }

    public boolean isCompatible(TypeDescriptor descr, boolean strict) {
        // True when the parameter carries at least one annotation of descr's class, or any
        // annotation when descr is Object; strict does not change the result.
        return AnnotationHelper.hasAnnotation(this, descr);
    }

    public boolean isFinal() {
        // Tests bit 0x10 of getModifiers2, which returns the position field.
        return ((getModifiers2() & 0x0010) != 0);
    }

    public int getModifiers2() {
        return position;
    }

    public AnyElementData getMember() {
        return owner;
    }

    public int getPosition() {
        return paramType;
    }

    public Annotation[] getAnnotations() {

        Annotation[] annotations = null;
        AnyElementData elementData = getMember();
        if (elementData instanceof MethodBase) {

            MethodBase memberBase = (MethodBase) elementData;
            ParameterInfo[] paramTypes = memberBase.getParameters();
            int pos = 0;
            for (ParameterInfo pInfo : paramTypes) {
                // Finds this parameter's index with equals against the owner's parameters, so this
                // must be one of them. Otherwise pos equals the length and indexing the annotation
                // array throws. An owner that is neither a method nor a constructor gives null.
                if (pInfo.equals(this)) {
                    break;
                }
                pos ++;
            }

            annotations = memberBase.getMethod().getParameterAnnotations()[pos];
        } else if (elementData instanceof ConstructorBase) {
            ConstructorBase memberBase = (ConstructorBase) elementData;

            ParameterInfo[] paramTypes = memberBase.getParameters();
            int pos = 0;
            for (ParameterInfo pInfo : paramTypes) {
                if (pInfo.equals(this)) {
                    break;
                }
                pos++;
            }
            annotations = memberBase.getConstructor().getParameterAnnotations()[pos];
        }

        return annotations;

    }
}
