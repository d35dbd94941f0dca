/*
 * Delegate whose subclasses supply the work that execute runs.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

public abstract class ChartUpdateTask extends Delegate {
    ChartUpdateTask() {
    }

    public abstract void execute();
}
