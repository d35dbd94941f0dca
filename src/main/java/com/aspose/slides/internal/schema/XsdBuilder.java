/*
 * Turns an XSD document into a tree of XsdItem nodes under the schema's root item. read loads the
 * whole document into a DOM, checks that the root is xs:schema, applies the schema element's own
 * attributes so the form, block and final defaults are set, then walks the children recursively.
 * For each child element, readChildren picks the ROWS entry by "parent/name" first and plain name
 * second. The row's init handler pushes a new item under the current one, each attribute's build
 * handler fills that item, the children are read, the end handler runs, and the saved item and
 * node are restored. The fields node, item and topLevel form the cursor that every handler reads
 * or writes, so handlers only make sense while a read has them set. Unknown elements, unknown
 * attributes and bad values are reported through the schema and skipped, and reading goes on.
 */
package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlReader;

import javax.xml.namespace.QName;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads an XSD document into an XsdSchema. Each XSD element has a row: the init handler that
 * creates its component, the build handler of each attribute it may carry, and an optional end
 * handler. The handlers are the small delegate classes of this package (they forward to the
 * static build and init methods below); attributes no delegate class covers use the extra
 * handlers at the end of this class.
 */
public final class XsdBuilder {
    /**
     * Only elements in this namespace are looked up in ROWS; any other child element is reported
     * and skipped with its whole subtree, and the root element must be in it as well.
     */
    public static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

    /** block / final / blockDefault / finalDefault values. */
    public static final int DERIVATION_SUBSTITUTION = 1;
    /**
     * Bit flags that are ORed into block and finalSet; for example "extension restriction" gives 2
     * | 4 = 6.
     */
    public static final int DERIVATION_EXTENSION = 2;
    public static final int DERIVATION_RESTRICTION = 4;
    public static final int DERIVATION_LIST = 8;
    public static final int DERIVATION_UNION = 16;
    /**
     * Always masked with the set allowed at each use, so "#all" yields exactly the allowed mask
     * and the spare high bits never survive.
     */
    public static final int DERIVATION_ALL = 0xFF;

    /** Sets one attribute's value on the component being built. */
    public abstract static class BuildHandler extends Delegate {
        /**
         * value is the attribute's raw text, untrimmed; each handler trims or parses it itself.
         */
        public abstract void apply(XsdBuilder builder, String value);
    }

    /** Creates the component of an XSD element; value is the element's local name. */
    public abstract static class InitHandler extends Delegate {
        /**
         * Expected to push the new component, since readChildren applies the element's attributes
         * to the current item right after this call.
         */
        public abstract void apply(XsdBuilder builder, String value);
    }

    /** Runs when an XSD element ends, before its component is left. */
    public abstract static class EndHandler extends Delegate {
        /**
         * Called while node and item still point at the ending element and its component.
         */
        public abstract void apply(XsdBuilder builder);
    }

    /**
     * One table entry: how to create the component for an element and which attributes that
     * element accepts.
     */
    private static final class Row {
        /**
         * Null only for the schema row, which read applies by hand; readChildren reports any
         * element whose row has no init, so a nested xs:schema is rejected.
         */
        final InitHandler init;
        /**
         * Null in every row except the appinfo row.
         */
        final EndHandler end;
        /**
         * Keyed by attribute local name; any name missing here is reported by applyAttributes.
         */
        final Map<String, BuildHandler> attributes = new HashMap<String, BuildHandler>();

        Row(InitHandler init, EndHandler end, Object... pairs) {
            this.init = init;
            this.end = end;
            // pairs alternates attribute name and handler; an odd count throws
            // ArrayIndexOutOfBoundsException and a wrong type throws ClassCastException while the
            // class initializes. A repeated name keeps the later handler.
            for (int i = 0; i < pairs.length; i += 2)
                attributes.put((String) pairs[i], (BuildHandler) pairs[i + 1]);
        }
    }

    /** Rows by element name; "parent/name" rows win over plain ones. */
    private static final Map<String, Row> ROWS = new HashMap<String, Row>();

    private static void row(String key, InitHandler init, EndHandler end, Object... pairs) {
        // Registering the same key twice replaces the earlier row.
        ROWS.put(key, new Row(init, end, pairs));
    }

    /**
     * Receives the reports and holds the schema-wide defaults that the init handlers copy onto new
     * items.
     */
    private final XsdSchema schema;
    /**
     * The XSD element being read; qname resolves prefixes against its in-scope declarations, and
     * endAppinfo takes its inner markup.
     */
    private XmlElement node;
    /**
     * The current component: the parent for the next push and the target of every build handler.
     */
    private XsdItem item;
    /**
     * Set before each init call; true for children of xs:schema or xs:redefine, which makes
     * initElement and initAttribute mark the new item qualified whatever the form defaults say.
     */
    private boolean topLevel;

    private XsdBuilder(XsdSchema schema) {
        // Builders are created only by read, one per document.
        this.schema = schema;
    }

    /**
     * Reads the schema document the reader is on. Errors go to the handler; with none, the first
     * one throws XmlSchemaException.
     */
    public static XsdSchema read(XmlReader reader, ValidationEventHandler handler) {
        // The whole schema is loaded into a DOM first; the walk below works on elements, not on
        // the reader's stream.
        XmlDocument document = new XmlDocument();
        document.load(reader);
        XmlElement root = document.getDocumentElement();
        XsdSchema schema = new XsdSchema(handler);
        // Recorded from the reader even when the root check below fails.
        schema.baseUri = reader.getBaseUri();
        XsdBuilder builder = new XsdBuilder(schema);
        // An empty document, a root with another name, or a schema element in another namespace is
        // reported once and yields a schema with nothing read into it.
        if (root == null || !"schema".equals(root.getLocalName()) || !XSD_NAMESPACE.equals(root.getNamespaceURI())) {
            schema.report("The root element of a schema must be xs:schema.");
            return schema;
        }
        // The schema's own root item becomes the parent of every top-level component.
        builder.item = schema.root;
        builder.node = root;
        // Schema attributes go in before any child is read because the element, attribute,
        // complexType and simpleType init handlers copy the form, block and final defaults when
        // they create an item; applied later, those items would miss the defaults.
        builder.applyAttributes(ROWS.get("schema"), root);
        // Passing "schema" as the parent name selects the schema/attributeGroup and schema/group
        // definition rows for top-level children.
        builder.readChildren(root, "schema");
        return schema;
    }

    private void readChildren(XmlElement element, String parentName) {
        for (XmlNode child : element.getChildNodes()) {
            // Text, comments and processing instructions are skipped, so whitespace between
            // elements never reaches the table.
            if (!(child instanceof XmlElement))
                continue;
            XmlElement e = (XmlElement) child;
            String name = e.getLocalName();
            if (!XSD_NAMESPACE.equals(e.getNamespaceURI())) {
                schema.report("Element " + e.getName() + " is not allowed in a schema.");
                continue;
            }
            // Example: xs:group directly under xs:schema finds "schema/group", a definition with a
            // name, while inside xs:sequence there is no "sequence/group" key and the plain
            // "group" row, a reference with ref and occurrence bounds, is used.
            Row row = ROWS.get(parentName + "/" + name);
            if (row == null)
                row = ROWS.get(name);
            // Covers names with no row at all and the schema row, whose init is null.
            if (row == null || row.init == null) {
                schema.report("Element xs:" + name + " is not allowed in xs:" + parentName + ".");
                continue;
            }
            // The cursor is saved here and restored below, which is how a push is undone; no
            // handler pops.
            XsdItem saved = item;
            XmlElement savedNode = node;
            node = e;
            // Decided by the direct parent only, so an element declared inside a top-level
            // complexType is not top level.
            topLevel = "schema".equals(parentName) || "redefine".equals(parentName);
            // Init comes first so that the attribute handlers write to the new item and not to its
            // parent.
            row.init.apply(this, name);
            applyAttributes(row, e);
            // appinfo and documentation hold free markup, not schema components
            if (!"appinfo".equals(name) && !"documentation".equals(name))
                readChildren(e, name);
            // Runs before the restore, while node is still this element; endAppinfo reads that
            // element's inner XML.
            if (row.end != null)
                row.end.apply(this);
            // Restoring both fields returns the cursor to the parent for the next sibling, whether
            // or not the init handler pushed.
            node = savedNode;
            item = saved;
        }
    }

    private void applyAttributes(Row row, XmlElement e) {
        for (XmlAttribute a : e.getAttributes()) {
            String ns = a.getNamespaceURI();
            // Namespace declarations (xmlns and xmlns:prefix) and every attribute that has a
            // namespace, such as xml:lang, are passed over without a report; a null or empty
            // namespace counts as none.
            if ("xmlns".equals(a.getPrefix()) || "xmlns".equals(a.getName()) || (ns != null && ns.length() > 0))
                continue;
            // Looked up by local name in the row chosen for this element; each unknown attribute
            // gives one report and the others are still applied, in document order.
            BuildHandler h = row.attributes.get(a.getLocalName());
            if (h == null)
                schema.report("Attribute " + a.getLocalName() + " is not allowed on xs:" + e.getLocalName() + ".");
            else
                h.apply(this, a.getValue());
        }
    }

    private void push(XsdItem child) {
        // Links both ways and moves the cursor down; readChildren puts the old cursor back
        // afterwards.
        child.parent = item;
        item.children.add(child);
        item = child;
    }

    /** The component being built. */
    public XsdItem getCurrent() {
        return item;
    }

    public XsdSchema getSchema() {
        return schema;
    }

    /** A QName value ("prefix:local") with the prefix resolved in the scope of the element being read. */
    private QName qname(String value) {
        // Trimmed first, so surrounding whitespace is allowed. Example: "xs:string" with xs bound
        // to the XSD namespace gives prefix "xs", local part "string" and QName(XSD_NAMESPACE,
        // "string").
        String v = value.trim();
        int colon = v.indexOf(':');
        String prefix = colon < 0 ? "" : v.substring(0, colon);
        // With no colon, colon is -1 and the whole string becomes the local part.
        String local = v.substring(colon + 1);
        // An empty prefix asks for the default namespace in scope, so an unprefixed name takes
        // that namespace when one is declared.
        String ns = node.getNamespaceOfPrefix(prefix);
        // Example: "Address" with no default namespace in scope gives QName("", "Address") and no
        // report.
        if (colon < 0 && ns == null) {
            ns = ""; // no default namespace: the name is in no namespace
        } else if (ns == null || (ns.length() == 0 && colon >= 0)) {
            schema.report("Prefix '" + prefix + "' of '" + v + "' is not declared.");
            ns = "";
        }
        return new QName(ns, local);
    }

    private int occurs(String value, boolean max) {
        String v = value.trim();
        // "unbounded" is accepted only for maxOccurs; as a minOccurs value it fails parseInt and
        // is reported.
        if (max && "unbounded".equals(v))
            return XsdItem.UNBOUNDED;
        try {
            // Values beyond the int range throw NumberFormatException, so they take the same
            // reported path as plain text.
            int n = Integer.parseInt(v);
            // Example: "0" returns 0, while "-1" falls through to the report.
            if (n >= 0)
                return n;
        } catch (NumberFormatException ignored) {
            // reported below
        }
        schema.report("'" + value + "' is not a valid " + (max ? "maxOccurs" : "minOccurs") + " value.");
        // Every invalid value becomes 1, the XSD default for both bounds.
        return 1;
    }

    private int derivation(String value, int allowed) {
        String v = value.trim();
        // Only an exact "#all" is recognized; inside a list such as "#all extension" it is an
        // unknown token and is reported.
        if ("#all".equals(v))
            return DERIVATION_ALL & allowed;
        int flags = 0;
        // Example with allowed 7: "extension  restriction" splits on any run of whitespace into
        // two tokens and yields 2 | 4 = 6.
        for (String token : v.split("\\s+")) {
            // Unknown tokens map to 0 and are therefore reported below.
            int f = "substitution".equals(token) ? DERIVATION_SUBSTITUTION : "extension".equals(token) ? DERIVATION_EXTENSION
                    : "restriction".equals(token) ? DERIVATION_RESTRICTION : "list".equals(token) ? DERIVATION_LIST
                    : "union".equals(token) ? DERIVATION_UNION : 0;
            // An empty value splits into one empty token, which is skipped here, so "" returns 0
            // without a report.
            if (token.length() == 0)
                continue;
            // Known but disallowed tokens are reported too: "list" in an element's block, where
            // allowed is 7, gives 8 & 7 = 0.
            if ((f & allowed) == 0)
                schema.report("'" + token + "' is not a valid derivation value here.");
            // Masking keeps disallowed flags out of the result even after they are reported.
            flags |= f & allowed;
        }
        return flags;
    }

    private boolean form(String value) {
        String v = value.trim();
        // Invalid values are reported and then treated as unqualified.
        if (!"qualified".equals(v) && !"unqualified".equals(v))
            schema.report("'" + value + "' is not a valid form value.");
        return "qualified".equals(v);
    }

    private boolean bool(String value) {
        String v = value.trim();
        // Both lexical forms of a boolean are accepted; anything else is reported and taken as
        // false.
        if (!"true".equals(v) && !"false".equals(v) && !"1".equals(v) && !"0".equals(v))
            schema.report("'" + value + "' is not a valid boolean value.");
        return "true".equals(v) || "1".equals(v);
    }

    // ---- init ----

    private XsdItem init(String kind) {
        // Returns the new item, which is now also the current item.
        push(new XsdItem(kind));
        return item;
    }

    public static void initElement(XsdBuilder b, String value) {
        XsdItem e = b.init("element");
        // Attributes are applied after this call, so a local element's form attribute overrides
        // the default set here.
        e.qualified = b.topLevel || b.schema.elementFormQualified;
        // Example: a blockDefault of "#all" was stored as 7 and stays 7; a blockDefault of
        // "substitution" gives 1.
        e.block = b.schema.blockDefault & (DERIVATION_SUBSTITUTION | DERIVATION_EXTENSION | DERIVATION_RESTRICTION);
        // Example: a finalDefault of "#all" was stored as 2 | 4 | 8 | 16 = 30, and masking to
        // extension and restriction leaves 6.
        e.finalSet = b.schema.finalDefault & (DERIVATION_EXTENSION | DERIVATION_RESTRICTION);
    }

    public static void initAttribute(XsdBuilder b, String value) {
        XsdItem a = b.init("attribute");
        // Same rule as for elements, but driven by attributeFormDefault.
        a.qualified = b.topLevel || b.schema.attributeFormQualified;
    }

    public static void initAttributeGroup(XsdBuilder b, String value) {
        b.init("attributeGroup");
    }

    public static void initAttributeGroupRef(XsdBuilder b, String value) {
        b.init("attributeGroupRef");
    }

    public static void initGroup(XsdBuilder b, String value) {
        b.init("group");
    }

    public static void initGroupRef(XsdBuilder b, String value) {
        b.init("groupRef");
    }

    public static void initComplexType(XsdBuilder b, String value) {
        XsdItem t = b.init("complexType");
        // Substitution does not apply to types, so a blockDefault of 7 becomes 6 here.
        t.block = b.schema.blockDefault & (DERIVATION_EXTENSION | DERIVATION_RESTRICTION);
        t.finalSet = b.schema.finalDefault & (DERIVATION_EXTENSION | DERIVATION_RESTRICTION);
    }

    public static void initSimpleType(XsdBuilder b, String value) {
        XsdItem t = b.init("simpleType");
        // Only restriction, list and union are kept, so a finalDefault of 30 becomes 28.
        t.finalSet = b.schema.finalDefault & (DERIVATION_RESTRICTION | DERIVATION_LIST | DERIVATION_UNION);
    }

    public static void initSequence(XsdBuilder b, String value) {
        b.init("sequence");
    }

    public static void initChoice(XsdBuilder b, String value) {
        b.init("choice");
    }

    public static void initAll(XsdBuilder b, String value) {
        b.init("all");
    }

    public static void initAny(XsdBuilder b, String value) {
        b.init("any");
    }

    public static void initAnyAttribute(XsdBuilder b, String value) {
        b.init("anyAttribute");
    }

    /** value is the facet's element name (enumeration, pattern, maxLength ...). */
    public static void initFacet(XsdBuilder b, String value) {
        // The item kind is the facet's element name; xs:pattern, for example, gives an item of
        // kind "pattern".
        b.init(value);
    }

    /** value is unique, key or keyref. */
    public static void initIdentityConstraint(XsdBuilder b, String value) {
        b.init(value);
    }

    public static void initSelector(XsdBuilder b, String value) {
        b.init("selector");
    }

    public static void initField(XsdBuilder b, String value) {
        b.init("field");
    }

    public static void initNotation(XsdBuilder b, String value) {
        b.init("notation");
    }

    public static void initAppinfo(XsdBuilder b, String value) {
        b.init("appinfo");
    }

    /** Keeps the appinfo's markup with the component it annotates (the annotation's parent). */
    public static void endAppinfo(XsdBuilder b) {
        // An appinfo normally sits in xs:annotation, whose parent is the annotated component. An
        // appinfo placed directly under another element is also accepted, because the plain
        // "appinfo" row matches under any parent, and then attaches to that parent.
        XsdItem annotated = b.item.parent != null && b.item.parent.is("annotation") && b.item.parent.parent != null
                ? b.item.parent.parent : b.item.parent;
        // node is still the appinfo element here because end handlers run before readChildren
        // restores it; the markup is kept as a string.
        if (annotated != null)
            annotated.appinfo.add(b.node.getInnerXml());
    }

    // ---- build ----

    public static void buildAnnotatedId(XsdBuilder b, String value) {
        // Writes to whichever item is current, so the same method serves the id attribute of every
        // row that routes to it.
        b.item.id = value;
    }

    public static void buildSchemaElementFormDefault(XsdBuilder b, String value) {
        // Stored on the schema, not on the item; only elements created after this point read it.
        b.schema.elementFormQualified = b.form(value);
    }

    public static void buildSchemaBlockDefault(XsdBuilder b, String value) {
        // Example: "extension list" reports "list" and stores 2.
        b.schema.blockDefault = b.derivation(value, DERIVATION_SUBSTITUTION | DERIVATION_EXTENSION | DERIVATION_RESTRICTION);
    }

    public static void buildSchemaFinalDefault(XsdBuilder b, String value) {
        // Substitution is not allowed here; "#all" stores 30.
        b.schema.finalDefault = b.derivation(value, DERIVATION_EXTENSION | DERIVATION_RESTRICTION | DERIVATION_LIST | DERIVATION_UNION);
    }

    public static void buildIncludeSchemaLocation(XsdBuilder b, String value) {
        b.item.schemaLocation = value;
    }

    public static void buildImportNamespace(XsdBuilder b, String value) {
        b.item.namespace = value;
    }

    public static void buildImportSchemaLocation(XsdBuilder b, String value) {
        b.item.schemaLocation = value;
    }

    public static void buildElementName(XsdBuilder b, String value) {
        b.item.name = value;
    }

    public static void buildElementMinOccurs(XsdBuilder b, String value) {
        // Elements share the particle parsing, so "unbounded" and the fallback to 1 apply here as
        // well.
        buildParticleMinOccurs(b, value);
    }

    public static void buildElementMaxOccurs(XsdBuilder b, String value) {
        buildParticleMaxOccurs(b, value);
    }

    public static void buildElementDefault(XsdBuilder b, String value) {
        // Whichever of default and fixed comes second triggers the report; both values are still
        // stored.
        if (b.item.fixedValue != null)
            b.schema.report("Element '" + b.item.name + "' has both default and fixed values.");
        b.item.defaultValue = value;
    }

    public static void buildElementFixed(XsdBuilder b, String value) {
        if (b.item.defaultValue != null)
            b.schema.report("Element '" + b.item.name + "' has both default and fixed values.");
        b.item.fixedValue = value;
    }

    public static void buildElementForm(XsdBuilder b, String value) {
        b.item.qualified = b.form(value);
    }

    public static void buildElementBlock(XsdBuilder b, String value) {
        b.item.block = b.derivation(value, DERIVATION_SUBSTITUTION | DERIVATION_EXTENSION | DERIVATION_RESTRICTION);
    }

    public static void buildElementFinal(XsdBuilder b, String value) {
        // Only extension and restriction are allowed; "#all" stores 6.
        b.item.finalSet = b.derivation(value, DERIVATION_EXTENSION | DERIVATION_RESTRICTION);
    }

    public static void buildAttributeName(XsdBuilder b, String value) {
        b.item.name = value;
    }

    public static void buildAttributeRef(XsdBuilder b, String value) {
        // Resolved at read time against the declarations in scope on the element being read.
        b.item.ref = b.qname(value);
    }

    public static void buildAttributeType(XsdBuilder b, String value) {
        b.item.typeName = b.qname(value);
    }

    public static void buildAttributeFixed(XsdBuilder b, String value) {
        b.item.fixedValue = value;
    }

    public static void buildAttributeGroupRef(XsdBuilder b, String value) {
        b.item.ref = b.qname(value);
    }

    public static void buildGroupName(XsdBuilder b, String value) {
        b.item.name = value;
    }

    public static void buildGroupRef(XsdBuilder b, String value) {
        b.item.ref = b.qname(value);
    }

    public static void buildParticleMinOccurs(XsdBuilder b, String value) {
        // Invalid text stores 1.
        b.item.minOccurs = b.occurs(value, false);
    }

    public static void buildParticleMaxOccurs(XsdBuilder b, String value) {
        b.item.maxOccurs = b.occurs(value, true);
    }

    public static void buildComplexContentMixed(XsdBuilder b, String value) {
        b.item.mixed = b.bool(value);
    }

    public static void buildComplexContentExtensionBase(XsdBuilder b, String value) {
        b.item.base = b.qname(value);
    }

    public static void buildComplexContentRestrictionBase(XsdBuilder b, String value) {
        b.item.base = b.qname(value);
    }

    public static void buildSimpleContentRestrictionBase(XsdBuilder b, String value) {
        b.item.base = b.qname(value);
    }

    public static void buildSimpleTypeFinal(XsdBuilder b, String value) {
        // "#all" stores 28.
        b.item.finalSet = b.derivation(value, DERIVATION_RESTRICTION | DERIVATION_LIST | DERIVATION_UNION);
    }

    public static void buildNotationName(XsdBuilder b, String value) {
        b.item.name = value;
    }

    public static void buildNotationPublic(XsdBuilder b, String value) {
        b.item.publicId = value;
    }

    public static void buildNotationSystem(XsdBuilder b, String value) {
        b.item.systemId = value;
    }

    // ---- attributes no delegate class covers ----

    private abstract static class Extra extends BuildHandler {
    }

    /**
     * Accepts the attribute so that applyAttributes does not report it; the value is dropped.
     */
    private static final BuildHandler IGNORE = new Extra() {
        @Override
        public void apply(XsdBuilder b, String value) {
            // kept by the document only: nothing the build or validation uses
        }
    };
    /**
     * Same as buildAnnotatedId, for rows that have no id delegate class.
     */
    private static final BuildHandler BUILD_ID = new Extra() {
        @Override
        public void apply(XsdBuilder b, String value) {
            buildAnnotatedId(b, value);
        }
    };
    /**
     * Stores the raw, untrimmed name.
     */
    private static final BuildHandler BUILD_NAME = new Extra() {
        @Override
        public void apply(XsdBuilder b, String value) {
            b.item.name = value;
        }
    };
    /**
     * Sets the schema-wide target namespace rather than an item field; the value is stored
     * untrimmed.
     */
    private static final BuildHandler BUILD_TARGET_NAMESPACE = new Extra() {
        @Override
        public void apply(XsdBuilder b, String value) {
            b.schema.targetNamespace = value;
        }
    };
    /**
     * Read by initAttribute for every local attribute created after the schema element's
     * attributes are applied.
     */
    private static final BuildHandler BUILD_ATTRIBUTE_FORM_DEFAULT = new Extra() {
        @Override
        public void apply(XsdBuilder b, String value) {
            b.schema.attributeFormQualified = b.form(value);
        }
    };
    private static final BuildHandler BUILD_REF = new Extra() {
        @Override
        public void apply(XsdBuilder b, String value) {
            b.item.ref = b.qname(value);
        }
    };
    /**
     * Shared by the element type attribute and the list itemType attribute, both of which end up
     * in typeName.
     */
    private static final BuildHandler BUILD_TYPE = new Extra() {
        @Override
        public void apply(XsdBuilder b, String value) {
            b.item.typeName = b.qname(value);
        }
    };
    /**
     * Used by simpleContent/extension and by the plain restriction row.
     */
    private static final BuildHandler BUILD_BASE = new Extra() {
        @Override
        public void apply(XsdBuilder b, String value) {
            b.item.base = b.qname(value);
        }
    };
    /**
     * Resolved in the same way as ref.
     */
    private static final BuildHandler BUILD_REFER = new Extra() {
        @Override
        public void apply(XsdBuilder b, String value) {
            b.item.refer = b.qname(value);
        }
    };
    private static final BuildHandler BUILD_NILLABLE = new Extra() {
        @Override
        public void apply(XsdBuilder b, String value) {
            // Invalid text is reported and stored as false.
            b.item.nillable = b.bool(value);
        }
    };
    private static final BuildHandler BUILD_MIXED = new Extra() {
        @Override
        public void apply(XsdBuilder b, String value) {
            b.item.mixed = b.bool(value);
        }
    };
    private static final BuildHandler BUILD_BLOCK = new Extra() {
        @Override
        public void apply(XsdBuilder b, String value) {
            // For complexType, substitution is excluded, so a "substitution" token here is
            // reported and dropped.
            b.item.block = b.derivation(value, DERIVATION_EXTENSION | DERIVATION_RESTRICTION);
        }
    };
    private static final BuildHandler BUILD_FINAL = new Extra() {
        @Override
        public void apply(XsdBuilder b, String value) {
            // For complexType final; "#all" stores 6.
            b.item.finalSet = b.derivation(value, DERIVATION_EXTENSION | DERIVATION_RESTRICTION);
        }
    };
    private static final BuildHandler BUILD_DEFAULT = new Extra() {
        @Override
        public void apply(XsdBuilder b, String value) {
            // Raw value, untrimmed.
            b.item.defaultValue = value;
        }
    };
    private static final BuildHandler BUILD_FORM = new Extra() {
        @Override
        public void apply(XsdBuilder b, String value) {
            b.item.qualified = b.form(value);
        }
    };
    private static final BuildHandler BUILD_USE = new Extra() {
        @Override
        public void apply(XsdBuilder b, String value) {
            // The trimmed value is stored even when it is reported, so later code can meet a use
            // string outside the three valid ones.
            String v = value.trim();
            if (!"optional".equals(v) && !"required".equals(v) && !"prohibited".equals(v))
                b.schema.report("'" + value + "' is not a valid use value.");
            b.item.use = v;
        }
    };
    private static final BuildHandler BUILD_NAMESPACES = new Extra() {
        @Override
        public void apply(XsdBuilder b, String value) {
            // Stored as trimmed text, not split; a list such as "##other ##local" is kept whole.
            b.item.namespaces = value.trim();
        }
    };
    private static final BuildHandler BUILD_PROCESS_CONTENTS = new Extra() {
        @Override
        public void apply(XsdBuilder b, String value) {
            // Trimmed but not checked against any set of values.
            b.item.processContents = value.trim();
        }
    };
    private static final BuildHandler BUILD_VALUE = new Extra() {
        @Override
        public void apply(XsdBuilder b, String value) {
            // The facet value is kept as raw text.
            b.item.value = value;
        }
    };
    private static final BuildHandler BUILD_XPATH = new Extra() {
        @Override
        public void apply(XsdBuilder b, String value) {
            // Kept as written, untrimmed.
            b.item.xpath = value;
        }
    };

    static {
        // Used by rows that need no defaults: the pushed item's kind is the element's local name,
        // for example "complexContent".
        InitHandler plain = new InitHandler() {
            @Override
            public void apply(XsdBuilder builder, String value) {
                builder.push(new XsdItem(value));
            }
        };
        // This block relies on ROWS and the handler fields above being initialized first, which
        // Java's textual order of static initializers guarantees. The schema row has no init
        // because read applies it directly to the schema's root item.
        row("schema", null, null, "id", new BuildAnnotatedIdHandler(), "targetNamespace", BUILD_TARGET_NAMESPACE,
                "elementFormDefault", new BuildSchemaElementFormDefaultHandler(), "attributeFormDefault", BUILD_ATTRIBUTE_FORM_DEFAULT,
                "blockDefault", new SchemaBlockDefaultDelegate(), "finalDefault", new SchemaFinalDefaultDelegate(), "version", IGNORE);
        row("annotation", plain, null, "id", new BuildAnnotatedIdHandler2());
        // The only row with an end handler.
        row("appinfo", new InitAppinfoHandler(), new EndAppinfoHandler(), "source", IGNORE);
        row("documentation", plain, null, "source", IGNORE);
        row("include", plain, null, "id", new AnnotatedIdDelegate1(), "schemaLocation", new IncludeSchemaLocationDelegate());
        // redefine uses the same delegate class as include for schemaLocation.
        row("redefine", plain, null, "id", new AnnotatedIdDelegate2(), "schemaLocation", new IncludeSchemaLocationDelegate());
        row("import", plain, null, "id", new AnnotatedIdDelegate3(), "namespace", new ImportNamespaceDelegate(),
                "schemaLocation", new ImportSchemaLocationDelegate());
        // abstract and substitutionGroup are accepted but dropped by IGNORE.
        row("element", new InitElementHandler(), null, "id", new AnnotatedIdDelegate4(), "name", new BuildElementNameHandler(),
                "ref", BUILD_REF, "type", BUILD_TYPE, "minOccurs", new BuildElementMinOccursHandler(),
                "maxOccurs", new BuildElementMaxOccursHandler(), "default", new BuildElementDefaultHandler(),
                "fixed", new BuildElementFixedHandler(), "form", new BuildElementFormHandler(), "block", new BuildElementBlockHandler(),
                "final", new BuildElementFinalHandler(), "nillable", BUILD_NILLABLE, "abstract", IGNORE, "substitutionGroup", IGNORE);
        row("attribute", new InitAttributeHandler(), null, "id", new AnnotatedIdDelegate5(), "name", new BuildAttributeNameHandler(),
                "ref", new BuildAttributeRefHandler(), "type", new BuildAttributeTypeHandler(), "fixed", new AttributeFixedDelegate(),
                "default", BUILD_DEFAULT, "use", BUILD_USE, "form", BUILD_FORM);
        // Under schema or redefine an attributeGroup is a definition carrying a name; everywhere
        // else the plain row below treats it as a reference.
        row("schema/attributeGroup", new InitAttributeGroupHandler(), null, "id", new AnnotatedIdDelegate6(), "name", BUILD_NAME);
        row("redefine/attributeGroup", new InitAttributeGroupHandler(), null, "id", new AnnotatedIdDelegate6(), "name", BUILD_NAME);
        // Reference form, with ref and no name; a name attribute here is reported.
        row("attributeGroup", new InitAttributeGroupRefHandler(), null, "id", new AnnotatedIdDelegate7(),
                "ref", new AttributeGroupRefDelegate());
        // Group definitions, split from references in the same way as attributeGroup.
        row("schema/group", new InitGroupHandler2(), null, "id", new AnnotatedIdDelegate8(), "name", new GroupNameDelegate());
        row("redefine/group", new InitGroupHandler2(), null, "id", new AnnotatedIdDelegate8(), "name", new GroupNameDelegate());
        // A group reference is a particle, so it also accepts occurrence bounds.
        row("group", new InitGroupRefHandler(), null, "id", new AnnotatedIdDelegate9(), "ref", new GroupRefDelegate(),
                "minOccurs", new ParticleMinOccursDelegate2(), "maxOccurs", new ParticleMaxOccursDelegate2());
        // One pair of handler instances is shared by the four particle rows below.
        BuildHandler minOccurs = new ParticleMinOccursDelegate1();
        BuildHandler maxOccurs = new ParticleMaxOccursDelegate1();
        row("sequence", new InitSequenceHandler(), null, "id", new AnnotatedIdDelegate10(), "minOccurs", minOccurs, "maxOccurs", maxOccurs);
        row("choice", new InitChoiceHandler(), null, "id", new AnnotatedIdDelegate11(), "minOccurs", minOccurs, "maxOccurs", maxOccurs);
        row("all", new InitAllHandler(), null, "id", new AnnotatedIdDelegate12(), "minOccurs", minOccurs, "maxOccurs", maxOccurs);
        row("any", new InitAnyHandler(), null, "id", new AnnotatedIdDelegate13(), "namespace", BUILD_NAMESPACES,
                "processContents", BUILD_PROCESS_CONTENTS, "minOccurs", minOccurs, "maxOccurs", maxOccurs);
        row("anyAttribute", new InitAnyAttributeHandler(), null, "id", new AnnotatedIdDelegate14(), "namespace", BUILD_NAMESPACES,
                "processContents", BUILD_PROCESS_CONTENTS);
        row("complexType", new InitComplexTypeHandler(), null, "id", new AnnotatedIdDelegate15(), "name", BUILD_NAME,
                "mixed", BUILD_MIXED, "abstract", IGNORE, "block", BUILD_BLOCK, "final", BUILD_FINAL);
        row("simpleType", new InitSimpleTypeHandler(), null, "id", BUILD_ID, "name", BUILD_NAME, "final", new SimpleTypeFinalDelegate());
        row("complexContent", plain, null, "id", BUILD_ID, "mixed", new ComplexContentMixedDelegate());
        row("simpleContent", plain, null, "id", BUILD_ID);
        // Keyed by parent because extension and restriction differ under complexContent and
        // simpleContent; a restriction anywhere else, as in simpleType, falls to the plain
        // restriction row, and an extension anywhere else has no row and is reported.
        row("complexContent/extension", plain, null, "id", BUILD_ID, "base", new ComplexContentExtensionBaseDelegate());
        row("complexContent/restriction", plain, null, "id", BUILD_ID, "base", new ComplexContentRestrictionBaseDelegate());
        row("simpleContent/restriction", plain, null, "id", BUILD_ID, "base", new SimpleContentRestrictionBaseDelegate());
        row("simpleContent/extension", plain, null, "id", BUILD_ID, "base", BUILD_BASE);
        row("restriction", plain, null, "id", BUILD_ID, "base", BUILD_BASE);
        // itemType is stored in typeName through the shared type handler.
        row("list", plain, null, "id", BUILD_ID, "itemType", BUILD_TYPE);
        // memberTypes is accepted but not kept.
        row("union", plain, null, "id", BUILD_ID, "memberTypes", IGNORE);
        // Parallel arrays: facets[i] is registered under facetNames[i]; both hold 12 entries and
        // the loop runs over facets, so facetNames must be at least as long.
        InitHandler[] facets = {new InitFacetHandler(), new InitFacetHandler2(), new InitFacetHandler3(), new InitFacetHandler4(),
                new InitFacetHandler5(), new InitFacetHandler6(), new InitFacetHandler7(), new InitFacetHandler8(),
                new InitFacetHandler9(), new InitFacetHandler10(), new InitFacetHandler11(), new InitFacetHandler12()};
        String[] facetNames = {"length", "minLength", "maxLength", "pattern", "enumeration", "whiteSpace", "maxInclusive",
                "maxExclusive", "minInclusive", "minExclusive", "totalDigits", "fractionDigits"};
        for (int i = 0; i < facets.length; i++)
            row(facetNames[i], facets[i], null, "id", BUILD_ID, "value", BUILD_VALUE, "fixed", IGNORE);
        // One init instance serves both unique and key; the kind passed on is the element name.
        InitHandler constraint = new InitIdentityConstraintHandler();
        row("unique", constraint, null, "id", BUILD_ID, "name", BUILD_NAME);
        row("key", constraint, null, "id", BUILD_ID, "name", BUILD_NAME);
        // keyref is the only identity constraint that accepts refer.
        row("keyref", new InitIdentityConstraintHandler2(), null, "id", BUILD_ID, "name", BUILD_NAME, "refer", BUILD_REFER);
        row("selector", new InitSelectorHandler(), null, "id", BUILD_ID, "xpath", BUILD_XPATH);
        row("field", new InitFieldHandler(), null, "id", BUILD_ID, "xpath", BUILD_XPATH);
        row("notation", new InitNotationHandler(), null, "id", BUILD_ID, "name", new NotationNameDelegate(),
                "public", new NotationPublicDelegate(), "system", new NotationSystemDelegate());
    }
}
