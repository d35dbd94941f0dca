/*
 * Abstract delegate type whose subclasses supply the action that execute runs.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

public abstract class CommandBase extends Delegate
{

    CommandBase()
    {
    }

    public abstract void execute();
}
