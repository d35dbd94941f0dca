/*
 * Abstract delegate type whose subclasses supply one parameterless execute action.
 */
package com.aspose.slides;

public abstract class AbstractCommand2 extends com.aspose.slides.ms.System.Delegate
{
    AbstractCommand2()
    {
    }

    public abstract void execute();
}
