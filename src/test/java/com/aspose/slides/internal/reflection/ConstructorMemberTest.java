/*
 * Checks that a ConstructorMember built around the constructor of a non-static nested class
 * reports only the declared int parameter. It builds an instance when given the enclosing test
 * object plus an int. It throws ArgumentException when the int slot holds a String or null.
 */
package com.aspose.slides.internal.reflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.aspose.slides.exceptions.ArgumentException;

import org.junit.Test;

public class ConstructorMemberTest
{
    /** A non-static nested class: its Java constructor takes the enclosing instance first. */
    class Inner
    {
        final int value;

        Inner(int value)
        {
            this.value = value;
        }
    }

    @Test
    public void argumentsMustFitTheParametersAndTheEnclosingInstanceIsNoParameter() throws Exception
    {
        ConstructorMember ctor = new ConstructorMember(Inner.class.getDeclaredConstructor(ConstructorMemberTest.class, int.class), 0);
        // The expected count of one shows that the outer-instance slot, though present in the Java
        // constructor, is not reported as a parameter.
        assertEquals(1, ctor.getParameters().length);

        // The argument array still carries this in front of the int, and the 7 ends up in value.
        Inner made = (Inner) ctor.invokeConstructor(0, null, new Object[] {this, 7}, null);
        assertEquals(7, made.value);

        try
        {
            ctor.invokeConstructor(0, null, new Object[] {this, "7"}, null);
            fail("a string for an int parameter");
        }
        catch (ArgumentException expected)
        {
        }
        try
        {
            ctor.invokeConstructor(0, null, new Object[] {this, null}, null);
            fail("null for an int parameter");
        }
        catch (ArgumentException expected)
        {
        }
    }
}
