/*
 * Abstract delegate whose single execute method is the unit of work; the package-private
 * constructor limits subclasses to this package.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

public abstract class Job extends Delegate {
    Job() {
    }

    public abstract void execute();
}
