/*
 * Turns an XDR schema document into a tree of Decl records. read loads the whole document and
 * checks the root, then readChildren walks the tree depth first. For each XDR child element it
 * looks up the row keyed by the parent and child local names, runs that row's init handler, and
 * hands each attribute to the build handler under its key. It then reads the child's own children
 * and runs the end handler. The handlers share three pieces of state: current, the innermost open
 * Decl; declaration, the top-level ElementType or AttributeType being read; and datatypeSeen.
 * Finished top-level declarations are filed by name in elementTypes and attributeTypes.
 */
package com.aspose.slides.internal.schema;

import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads an XDR (XML-Data Reduced) schema: ElementType and AttributeType declarations with their
 * content, order, model and datatype (dt:type, dt:values, dt:maxLength), and groups. The handler
 * classes of this package forward to the static init/build/end methods; each XDR element has a
 * row naming its init and end handler and the build handler of each attribute.
 */
public final class XdrBuilder {
    public static final String XDR_NAMESPACE = "urn:schemas-microsoft-com:xml-data";
    /**
     * Attributes in this namespace get keys prefixed "dt:", whatever prefix the document binds to
     * it.
     */
    public static final String DT_NAMESPACE = "urn:schemas-microsoft-com:datatypes";

    /** End of an XDR element. */
    public abstract static class Action1 extends Delegate {
        public abstract void invoke(XdrBuilder obj);
    }

    /** Start of an XDR element; arg is its local name. */
    public abstract static class Action2 extends Delegate {
        public abstract void invoke(XdrBuilder obj, Object arg);
    }

    /** One attribute: arg is its value, str its prefix. */
    public abstract static class Action3 extends Delegate {
        public abstract void invoke(XdrBuilder obj, Object arg, String str);
    }

    /** An ElementType, AttributeType, group, element or attribute of the schema. */
    public static class Decl {
        /**
         * The local name of the XDR element that opened it, such as ElementType, group or
         * description; END_ELEMENT_TYPE picks its table from it.
         */
        public final String kind;
        public String name;
        public String type;
        /** empty, textOnly, eltOnly or mixed. */
        public String content = "mixed";
        /** open or closed. */
        public String model = "open";
        /** one, seq or many; null until given or defaulted at the end of the declaration. */
        public String order;
        public String dtType;
        public List<String> dtValues;
        /**
         * Stays -1 while no dt:maxLength has been read.
         */
        public int dtMaxLength = -1;
        public boolean required;
        public String defaultValue;
        /**
         * 0 or 1 as read by occurs; maxOccurs may also be XsdItem.UNBOUNDED for "*".
         */
        public int minOccurs = 1;
        public int maxOccurs = 1;
        /**
         * Parts opened while this Decl was current, in document order; top-level declarations are
         * never added anywhere, because current is null at Schema level.
         */
        public final List<Decl> children = new ArrayList<Decl>();

        Decl(String kind) {
            this.kind = kind;
        }
    }

    /**
     * Only END_ELEMENT_TYPE fills these, so they hold top-level declarations only, keyed by name;
     * a duplicate name replaces the earlier value.
     */
    public final Map<String, Decl> elementTypes = new LinkedHashMap<String, Decl>();
    public final Map<String, Decl> attributeTypes = new LinkedHashMap<String, Decl>();

    /**
     * When null, report throws instead, so reading stops at the first error.
     */
    private final ValidationEventHandler handler;
    private int errorCount;
    /**
     * readChildren saves this before each child and restores it afterwards, so siblings attach to
     * the same parent.
     */
    private Decl current;
    /**
     * Set by INIT_ELEMENT_TYPE and cleared by END_ELEMENT_TYPE; nested parts leave it untouched.
     */
    private Decl declaration;
    /**
     * Whether the current top-level declaration has had a datatype child; it is reset for each new
     * declaration.
     */
    private boolean datatypeSeen;

    private XdrBuilder(ValidationEventHandler handler) {
        this.handler = handler;
    }

    public int getErrorCount() {
        return errorCount;
    }

    private void report(String message) {
        // The count rises for every error, whether a handler takes it or the report throws.
        errorCount++;
        if (handler == null)
            throw new XmlSchemaException(message);
        handler.invoke(this, new ValidationEventArgs(message, ValidationEventArgs.ERROR));
    }

    private static final class Row {
        final Action2 init;
        final Action1 end;
        final Map<String, Action3> attributes = new HashMap<String, Action3>();

        /**
         * pairs alternates an attribute key, such as "name" or "dt:type", with the Action3 that
         * builds it.
         */
        Row(Action2 init, Action1 end, Object... pairs) {
            this.init = init;
            this.end = end;
            for (int i = 0; i < pairs.length; i += 2)
                attributes.put((String) pairs[i], (Action3) pairs[i + 1]);
        }
    }

    /**
     * Keyed "parent/child" by local names, for example "ElementType/group"; the static block fills
     * it once and it is only read afterwards.
     */
    private static final Map<String, Row> ROWS = new HashMap<String, Row>();

    /** Reads the XDR schema document the reader is on. */
    public static XdrBuilder read(XmlReader reader, ValidationEventHandler handler) {
        XmlDocument document = new XmlDocument();
        document.load(reader);
        XdrBuilder b = new XdrBuilder(handler);
        XmlElement root = document.getDocumentElement();
        // With a wrong or missing root, no children are read; with no handler, the report throws.
        if (root == null || !"Schema".equals(root.getLocalName()) || !XDR_NAMESPACE.equals(root.getNamespaceURI()))
            b.report("The root element of an XDR schema must be Schema.");
        else
            b.readChildren(root, "Schema");
        return b;
    }

    private void readChildren(XmlElement element, String parentName) {
        for (XmlNode child : element.getChildNodes()) {
            if (!(child instanceof XmlElement) || !XDR_NAMESPACE.equals(child.getNamespaceURI()))
                continue; // elements of other namespaces are annotations in XDR
            XmlElement e = (XmlElement) child;
            String name = e.getLocalName();
            // Rows depend only on the parent's local name, so a nested AttributeType uses the same
            // datatype row as a top-level one.
            Row row = ROWS.get(parentName + "/" + name);
            if (row == null) {
                report("Element " + name + " is not allowed in " + parentName + ".");
                continue;
            }
            // Saved here and restored after the end handler, because init handlers such as open
            // replace current.
            Decl saved = current;
            row.init.invoke(this, name);
            // Attributes are handled before the children are read, so a declaration's name,
            // content and order are already set when its children's handlers look at them.
            for (XmlAttribute a : e.getAttributes()) {
                if ("xmlns".equals(a.getPrefix()) || "xmlns".equals(a.getName()))
                    continue;
                String ns = a.getNamespaceURI() == null ? "" : a.getNamespaceURI();
                // dt:type with any prefix bound to DT_NAMESPACE gets the key "dt:type", and an
                // unprefixed name keys as itself; attributes of any other namespace get null and
                // are skipped without error.
                String key = DT_NAMESPACE.equals(ns) ? "dt:" + a.getLocalName() : ns.length() == 0 ? a.getLocalName() : null;
                if (key == null)
                    continue;
                Action3 h = row.attributes.get(key);
                if (h == null)
                    report("Attribute " + a.getName() + " is not allowed on " + name + ".");
                else
                    h.invoke(this, a.getValue(), a.getPrefix());
            }
            readChildren(e, name);
            // End handlers run while current is still this child's Decl; endGroup relies on that.
            if (row.end != null)
                row.end.invoke(this);
            current = saved;
        }
    }

    /**
     * Appends the new Decl to current's children when a Decl is open, then makes it current; at
     * Schema level current is null, so the Decl stays unattached.
     */
    private Decl open(String kind) {
        Decl d = new Decl(kind);
        if (current != null)
            current.children.add(d);
        current = d;
        return d;
    }

    /**
     * The value is trimmed before comparing; an unlisted value is reported and null is returned,
     * so callers that assign only a non-null result keep their default.
     */
    private String oneOf(Object value, String what, String... allowed) {
        String v = String.valueOf(value).trim();
        if (!Arrays.asList(allowed).contains(v)) {
            report("'" + value + "' is not a valid " + what + " value.");
            return null;
        }
        return v;
    }

    private int occurs(Object value, boolean max) {
        String v = String.valueOf(value).trim();
        // Only the literal 0 and 1 are accepted, and charAt(0) - '0' turns each into its int.
        if ("1".equals(v) || "0".equals(v))
            return v.charAt(0) - '0';
        // "*" is accepted only for maxOccurs: minOccurs="*" or maxOccurs="2" is reported and reads
        // as 1.
        if (max && "*".equals(v))
            return XsdItem.UNBOUNDED;
        report("'" + value + "' is not a valid " + (max ? "maxOccurs" : "minOccurs") + " value.");
        return 1;
    }

    // ---- handlers the delegate classes call ----

    public static void initGroup(XdrBuilder b, Object arg) {
        // Checks the enclosing top-level declaration rather than the direct parent, so a group
        // nested in a group passes when the ElementType around it does.
        if (b.declaration == null || !"ElementType".equals(b.declaration.kind))
            b.report("A group is allowed only inside an ElementType.");
        b.open("group");
    }

    /** A group without an order takes its ElementType's. */
    public static void endGroup(XdrBuilder b) {
        // current is still the group here. The ElementType's attributes were read before its
        // children, so an order attribute on it is already set; without one, mixed content gives
        // many and any other content gives seq, e.g. content="eltOnly" gives seq.
        if (b.current.order == null && b.declaration != null)
            b.current.order = b.declaration.order != null ? b.declaration.order
                    : "mixed".equals(b.declaration.content) ? "many" : "seq";
    }

    public static void initElementDtType(XdrBuilder b, Object arg) {
        initDatatype(b);
    }

    public static void endElementDtType(XdrBuilder b) {
        checkDatatype(b, b.declaration);
    }

    public static void initAttributeDtType(XdrBuilder b, Object arg) {
        initDatatype(b);
    }

    public static void endAttributeDtType(XdrBuilder b) {
        checkDatatype(b, b.current);
    }

    private static void initDatatype(XdrBuilder b) {
        // initDatatype opens no Decl, so current is still the declaration the datatype child
        // belongs to, and that child's dt: attributes land on that Decl.
        boolean own = b.current == b.declaration;
        // A second datatype child, or one after a dt:type already read on the same Decl, is
        // reported.
        if ((own && b.datatypeSeen) || b.current.dtType != null)
            b.report("The datatype of " + b.current.name + " is given twice.");
        if (own)
            b.datatypeSeen = true;
    }

    /** dt:values goes with dt:type enumeration only, and an enumeration needs its values. */
    private static void checkDatatype(XdrBuilder b, Decl d) {
        // dt:type="enumeration" with dt:values="a b" passes both checks, while dt:values with
        // dt:type="int" is reported.
        boolean enumeration = "enumeration".equals(d.dtType);
        if (enumeration && (d.dtValues == null || d.dtValues.isEmpty()))
            b.report("The enumeration type of " + d.name + " has no dt:values.");
        if (!enumeration && d.dtValues != null)
            b.report("dt:values is allowed only with dt:type=\"enumeration\" (" + d.name + ").");
    }

    public static void buildElementOrder(XdrBuilder b, Object arg, String str) {
        // An invalid order leaves null, which the end handlers later replace with the default.
        b.current.order = b.oneOf(arg, "order", "one", "seq", "many");
    }

    public static void buildElementModel(XdrBuilder b, Object arg, String str) {
        String v = b.oneOf(arg, "model", "open", "closed");
        if (v != null)
            b.current.model = v;
    }

    public static void buildElementDtType(XdrBuilder b, Object arg, String str) {
        if (b.current.dtType != null)
            b.report("The datatype of " + b.current.name + " is given twice.");
        b.current.dtType = String.valueOf(arg).trim();
    }

    public static void buildElementDtValues(XdrBuilder b, Object arg, String str) {
        // Splits on runs of whitespace after trimming: "a  b c" gives a, b and c.
        b.current.dtValues = new ArrayList<String>(Arrays.asList(String.valueOf(arg).trim().split("\\s+")));
    }

    public static void buildElementDtMaxLength(XdrBuilder b, Object arg, String str) {
        try {
            // A non-numeric value is reported, and the previous value stays (-1 unless one was set
            // before).
            b.current.dtMaxLength = Integer.parseInt(String.valueOf(arg).trim());
        } catch (NumberFormatException e) {
            b.report("'" + arg + "' is not a valid dt:maxLength value.");
        }
    }

    // ---- the rows; handlers no delegate class covers are the small ones below ----

    private static final Action2 INIT_ELEMENT_TYPE = new Action2() {
        @Override
        public void invoke(XdrBuilder b, Object arg) {
            // Used for both ElementType and AttributeType, so kind is the element's local name,
            // and END_ELEMENT_TYPE uses it to choose the table.
            b.declaration = b.open(String.valueOf(arg));
            b.datatypeSeen = false;
        }
    };
    private static final Action1 END_ELEMENT_TYPE = new Action1() {
        @Override
        public void invoke(XdrBuilder b) {
            Decl d = b.declaration;
            // An AttributeType keeps content mixed, so it defaults to order many and passes the
            // checks below.
            if (d.order == null)
                d.order = "mixed".equals(d.content) ? "many" : "seq";
            if ("mixed".equals(d.content) && !"many".equals(d.order))
                b.report("ElementType " + d.name + " has mixed content, so its order must be many.");
            if (("empty".equals(d.content) || "textOnly".equals(d.content)) && hasElements(d))
                b.report("ElementType " + d.name + " with " + d.content + " content cannot contain elements.");
            // When a datatype child was read, that child's end handler has already checked these
            // fields.
            if (!b.datatypeSeen && (d.dtType != null || d.dtValues != null))
                checkDatatype(b, d);
            Map<String, Decl> table = "ElementType".equals(d.kind) ? b.elementTypes : b.attributeTypes;
            // A nameless declaration is reported and not stored; for a duplicate, put has already
            // replaced the earlier entry with this one before the report.
            if (d.name == null)
                b.report(d.kind + " needs a name.");
            else if (table.put(d.name, d) != null)
                b.report(d.kind + " " + d.name + " is declared twice.");
            b.declaration = null;
        }
    };
    private static final Action2 INIT_PART = new Action2() {
        @Override
        public void invoke(XdrBuilder b, Object arg) {
            b.open(String.valueOf(arg));
        }
    };
    private static final Action3 NAME = new Action3() {
        @Override
        public void invoke(XdrBuilder b, Object arg, String str) {
            b.current.name = String.valueOf(arg);
        }
    };
    private static final Action3 TYPE = new Action3() {
        @Override
        public void invoke(XdrBuilder b, Object arg, String str) {
            b.current.type = String.valueOf(arg);
        }
    };
    private static final Action3 CONTENT = new Action3() {
        @Override
        public void invoke(XdrBuilder b, Object arg, String str) {
            String v = b.oneOf(arg, "content", "empty", "textOnly", "eltOnly", "mixed");
            if (v != null)
                b.current.content = v;
        }
    };
    private static final Action3 MIN_OCCURS = new Action3() {
        @Override
        public void invoke(XdrBuilder b, Object arg, String str) {
            b.current.minOccurs = b.occurs(arg, false);
        }
    };
    private static final Action3 MAX_OCCURS = new Action3() {
        @Override
        public void invoke(XdrBuilder b, Object arg, String str) {
            b.current.maxOccurs = b.occurs(arg, true);
        }
    };
    private static final Action3 REQUIRED = new Action3() {
        @Override
        public void invoke(XdrBuilder b, Object arg, String str) {
            // An invalid value is reported, and because oneOf returns null, it reads as not
            // required.
            b.current.required = "yes".equals(b.oneOf(arg, "required", "yes", "no"));
        }
    };
    private static final Action3 DEFAULT = new Action3() {
        @Override
        public void invoke(XdrBuilder b, Object arg, String str) {
            b.current.defaultValue = String.valueOf(arg);
        }
    };

    private static boolean hasElements(Decl d) {
        // Only direct element and group children count; attribute and description parts do not.
        for (Decl c : d.children)
            if ("element".equals(c.kind) || "group".equals(c.kind))
                return true;
        return false;
    }

    private static void row(String key, Action2 init, Action1 end, Object... pairs) {
        ROWS.put(key, new Row(init, end, pairs));
    }

    static {
        Action3 order = new BuildElementOrderHandler();
        Action3 dtType = new BuildElementDtTypeHandler();
        Action3 dtValues = new BuildElementDtValuesHandler();
        Action3 dtMaxLength = new BuildElementDtMaxLengthHandler();
        row("Schema/ElementType", INIT_ELEMENT_TYPE, END_ELEMENT_TYPE, "name", NAME, "content", CONTENT, "order", order,
                "model", new BuildElementModelHandler(), "dt:type", dtType, "dt:values", dtValues, "dt:maxLength", dtMaxLength);
        row("Schema/AttributeType", INIT_ELEMENT_TYPE, END_ELEMENT_TYPE, "name", NAME, "required", REQUIRED, "default", DEFAULT,
                "dt:type", dtType, "dt:values", dtValues, "dt:maxLength", dtMaxLength);
        // A nested AttributeType stores its dt:type in type rather than dtType, and takes no
        // dt:values or dt:maxLength.
        row("ElementType/AttributeType", INIT_PART, null, "name", NAME, "required", REQUIRED, "default", DEFAULT,
                "dt:type", TYPE);
        row("ElementType/datatype", new InitElementDtTypeHandler(), new EndElementDtTypeHandler(), "dt:type", dtType,
                "dt:values", dtValues, "dt:maxLength", dtMaxLength);
        row("AttributeType/datatype", new InitAttributeDtTypeHandler(), new EndAttributeDtTypeHandler(), "dt:type", dtType,
                "dt:values", dtValues, "dt:maxLength", dtMaxLength);
        row("ElementType/group", new InitGroupHandler(), new EndGroupHandler(), "order", order, "minOccurs", MIN_OCCURS,
                "maxOccurs", MAX_OCCURS);
        row("group/group", new InitGroupHandler(), new EndGroupHandler(), "order", order, "minOccurs", MIN_OCCURS,
                "maxOccurs", MAX_OCCURS);
        // The element and attribute rows are the same under ElementType and under group.
        for (String parent : new String[]{"ElementType", "group"}) {
            row(parent + "/element", INIT_PART, null, "type", TYPE, "minOccurs", MIN_OCCURS, "maxOccurs", MAX_OCCURS);
            row(parent + "/attribute", INIT_PART, null, "type", TYPE, "required", REQUIRED, "default", DEFAULT);
        }
        // The description rows allow no attributes, so any attribute on a description is reported.
        row("ElementType/description", INIT_PART, null);
        row("AttributeType/description", INIT_PART, null);
        row("Schema/description", INIT_PART, null);
    }
}
