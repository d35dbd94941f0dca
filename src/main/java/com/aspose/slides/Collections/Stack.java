package com.aspose.slides.Collections;

/**
 * A last-in first-out stack of objects (the generic Stack over Object).
 */
public class Stack extends com.aspose.slides.Collections.Generic.Stack<Object>
{
    public Stack()
    {
    }
}
