/*
 * Shape text handler that does nothing on text application, shape addition or shape removal; the
 * private constructor leaves the static INSTANCE as its only object.
 */
package com.aspose.slides;

public class EmptyShapeListener implements IShapeTextHandler {
    static final EmptyShapeListener INSTANCE;

    private EmptyShapeListener() {
    }

    public final void applyPortionText(Portion portion, TextFrame textFrame) {
        ;
    }

    public void onShapeAdded(Shape shape) {
        ;
    }

    public void onShapeRemoved(Shape shape) {
        ;
    }

    static {
        INSTANCE = new EmptyShapeListener();
    }
}
