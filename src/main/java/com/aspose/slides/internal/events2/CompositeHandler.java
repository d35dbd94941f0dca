/*
 * Fans one invoke call out to each handler in the owning collection's items, in iteration order,
 * passing the same sender and result.
 */
package com.aspose.slides.internal.events2;

public class CompositeHandler extends AsyncHandler {
    final HandlerCollection owner;

    CompositeHandler(HandlerCollection owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void invoke(Object sender, AsyncResult result) {
        for (AsyncHandler handler : owner.items) {
            handler.invoke(sender, result);
        }
    }
}
