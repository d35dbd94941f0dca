package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.schema.ContentStateHandler;
import com.aspose.slides.internal.schema.SchemaSource;
import com.aspose.slides.internal.schema.XsdType;

/**
 * A validating reader standing on an element: its schemas, its validator, the attribute it has
 * moved to (null on the element) and the datatype an XDR dt:dt attribute gave the element.
 */
public class ValidationState {
    private final XmlElement element;
    private final SchemaSource schemas;
    private ContentStateHandler context;
    private XmlAttribute attribute;
    private XsdType type;

    public ValidationState(XmlElement element, SchemaSource schemas) {
        this.element = element;
        this.schemas = schemas;
    }

    public XmlElement getElement() {
        return element;
    }

    public SchemaSource getSchemas() {
        return schemas;
    }

    public void pushHandler(ContentStateHandler handler) {
        context = handler;
    }

    public ContentStateHandler getContext() {
        return context;
    }

    /** The node type: 1 element, 2 attribute. */
    public int getMode() {
        return attribute == null ? XmlNodeKind.Element : XmlNodeKind.Attribute;
    }

    public String getName() {
        return attribute == null ? element.getLocalName() : attribute.getLocalName();
    }

    public String getNamespace() {
        return attribute == null ? element.getNamespaceURI() : attribute.getNamespaceURI();
    }

    public int getAttributeCount() {
        return element.getAttributes().getCount();
    }

    public void moveToAttribute(int i) {
        attribute = element.getAttributes().itemAt(i);
    }

    public String getAttributeValue() {
        return attribute.getValue();
    }

    /** Moves back from an attribute to the element. */
    public void consume() {
        attribute = null;
    }

    public XsdType getType() {
        return type;
    }

    public void setType(XsdType value) {
        type = value;
    }
}
