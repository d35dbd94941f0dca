package com.aspose.slides.internal.schema;

import javax.xml.namespace.QName;
import java.util.ArrayList;
import java.util.List;

/**
 * One component of a schema as XsdBuilder reads it: the XSD element that declared it (kind), the
 * attribute values the build handlers set, and its child components. XsdSchema.compile fills the
 * resolved links (type, ref, base).
 */
public class XsdItem {
    /** maxOccurs="unbounded". */
    public static final int UNBOUNDED = -1;

    /** The XSD element local name: element, attribute, complexType, sequence, enumeration ... */
    public final String kind;
    public XsdItem parent;
    public final List<XsdItem> children = new ArrayList<XsdItem>();
    public final List<String> appinfo = new ArrayList<String>();

    public String id;
    public String name;
    public QName ref;
    public QName typeName;
    public QName base;
    public String fixedValue;
    public String defaultValue;
    public String value;
    public String use = "optional";
    public boolean qualified;
    public boolean mixed;
    public boolean nillable;
    public int block;
    public int finalSet;
    public int minOccurs = 1;
    public int maxOccurs = 1;
    /** any / anyAttribute: the namespace list as written (##any, ##other, ##local, ##targetNamespace, URIs). */
    public String namespaces = "##any";
    public String processContents = "strict";
    public String schemaLocation;
    public String namespace;
    public String publicId;
    public String systemId;
    public String xpath;
    public QName refer;

    /** Set by XsdSchema.compile: the declared or built-in type, the referenced component, the base type. */
    public XsdItem resolvedType;
    public XsdItem resolvedRef;
    public XsdItem resolvedBase;

    public XsdItem(String kind) {
        this.kind = kind;
    }

    public boolean is(String k) {
        return kind.equals(k);
    }

    public XsdItem firstChild(String... kinds) {
        for (XsdItem c : children)
            for (String k : kinds)
                if (c.kind.equals(k))
                    return c;
        return null;
    }

    /** Child components of these kinds, in document order. */
    public List<XsdItem> childrenOf(String... kinds) {
        List<XsdItem> list = new ArrayList<XsdItem>();
        for (XsdItem c : children)
            for (String k : kinds)
                if (c.kind.equals(k))
                    list.add(c);
        return list;
    }

    @Override
    public String toString() {
        return name == null ? kind : kind + " " + name;
    }
}
