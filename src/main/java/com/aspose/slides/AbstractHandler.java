/*
 * Abstract delegate base; subclasses implement execute as a parameterless action.
 */
package com.aspose.slides;

public abstract class AbstractHandler extends com.aspose.slides.ms.System.Delegate
{
    AbstractHandler()
    {
    }

    public abstract void execute();
}
