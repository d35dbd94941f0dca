/*
 * Delegate subclass for a unit of work that each subclass defines in execute.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

public abstract class TaskBase extends Delegate {
    TaskBase() {
        ;
    }

    public abstract void execute();
}
