/*
 * Handler list owned by an IntervalTimer; building it installs a CompositeHandler over this list
 * as that timer's single handler.
 */
package com.aspose.slides.internal.events2;

import com.aspose.slides.internal.runtime.DelegateList;

public class HandlerCollection extends DelegateList<AsyncHandler> {
    final IntervalTimer owner;

    HandlerCollection(IntervalTimer owner) {
        super();
        this.owner = owner;
        this.owner.handler = new CompositeHandler(this);
    }
}
