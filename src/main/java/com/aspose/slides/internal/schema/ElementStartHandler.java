package com.aspose.slides.internal.schema;

/**
 * The XDR validator: checks the element's text against the datatype its dt:dt attribute named.
 */
public class ElementStartHandler extends ContentStateHandler {
    public ElementStartHandler(ContentStateHandler other) {
        super(other);
    }

    @Override
    public void applyOutcome() {
        XsdType type = state.getType();
        if (type == null)
            return;
        RuntimeException ex = type.createParseError(state.getElement().getInnerText(), null, null, new Object[1]);
        if (ex != null)
            settings.sendEvent(ex.getMessage(), ValidationEventArgs.ERROR);
    }
}
