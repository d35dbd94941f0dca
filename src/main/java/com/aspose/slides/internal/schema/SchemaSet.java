package com.aspose.slides.internal.schema;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.ms.System.UriBuilder;
import com.aspose.slides.ms.System.Xml.DelegatingXmlWriter;
import com.aspose.slides.ms.System.Xml.XmlResolver;

import javax.xml.namespace.QName;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A set of XML schemas that a reader validates part XML against. Content types hand it to
 * XmlUtil.createXmlReader; the schema loader builds it from the schemas it reads. Compiling loads
 * through the resolver each included, imported or redefined schema the set lacks, and resolves
 * every schema's names against the global components of the whole set (a schema's own win).
 */
public class SchemaSet {
    private final List<XsdSchema> schemas = new ArrayList<XsdSchema>();
    private final List<XsdSchema> registered = new ArrayList<XsdSchema>();
    private XmlResolver resolver;

    public void setResolver(XmlResolver value) {
        resolver = value;
    }

    public void add(XsdSchema schema) {
        if (schema != null && !schemas.contains(schema))
            schemas.add(schema);
    }

    public void compile() {
        for (int i = 0; i < schemas.size(); i++)
            loadReferenced(schemas.get(i));
        List<XsdSchema> added = new ArrayList<XsdSchema>();
        for (XsdSchema s : schemas)
            if (!registered.contains(s)) {
                s.registerGlobals();
                added.add(s);
            }
        registered.addAll(added);
        for (XsdSchema s : added) {
            for (XsdSchema o : schemas) {
                share(s.elements, o.elements);
                share(s.attributes, o.attributes);
                share(s.types, o.types);
                share(s.groups, o.groups);
                share(s.attributeGroups, o.attributeGroups);
                share(s.notations, o.notations);
            }
            s.resolve(s.root);
        }
    }

    private static void share(Map<QName, XsdItem> to, Map<QName, XsdItem> from) {
        for (Map.Entry<QName, XsdItem> e : from.entrySet())
            if (!to.containsKey(e.getKey()))
                to.put(e.getKey(), e.getValue());
    }

    private void loadReferenced(XsdSchema schema) {
        if (resolver == null)
            return;
        for (XsdItem c : schema.root.children) {
            if (c.schemaLocation == null || !(c.is("include") || c.is("import") || c.is("redefine")))
                continue;
            // a relative location of a schema read without an address has nothing to resolve against
            UriBuilder uri = resolver.resolveUri(schema.getSourceNode(), c.schemaLocation);
            if (!uri.isAbsoluteUri())
                continue;
            String address = uri.getAbsoluteUri();
            boolean present = false;
            for (XsdSchema s : schemas)
                present |= address.equals(s.baseUri);
            if (present)
                continue;
            Object entity = resolver.getEntity(uri, null, null);
            if (entity instanceof ByteSource)
                schemas.add(XsdBuilder.read(new DelegatingXmlWriter(address, (ByteSource) entity), schema.handler));
        }
    }
}
