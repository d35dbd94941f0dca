package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.Xml.XmlElement;

/**
 * The XML Schema validator: validates the element against the global declaration of the first
 * schema of the collection that declares it; with none, warns that it has no schema information.
 */
public class ElementEndHandler extends ContentStateHandler {
    public ElementEndHandler(ContentStateHandler other) {
        super(other);
    }

    @Override
    public void applyOutcome() {
        XmlElement element = state.getElement();
        SchemaTableEnumerator e = source.iterator();
        while (e.hasNext()) {
            XsdSchema schema = (XsdSchema) e.next();
            if (schema != null && schema.findElement(element.getLocalName(), element.getNamespaceURI()) != null) {
                schema.validate(element);
                return;
            }
        }
        settings.sendEvent("Could not find schema information for the element '" + element.getLocalName() + "'.",
                ValidationEventArgs.WARNING);
    }
}
