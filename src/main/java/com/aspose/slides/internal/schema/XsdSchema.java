/*
 * Works in two phases that must run in order. compile files the top-level components into the name
 * tables and then walks the whole component tree, attaching resolvedRef, resolvedType and
 * resolvedBase; validation reads those links. Validation starts from the global declaration that
 * matches an element's name and gathers attribute declarations along the type's derivation chain.
 * It then matches the element's children against the content model by tracking every position the
 * particles can reach, and validates each accepted child recursively. Text and attribute values go
 * through built-in lexical rules, then facets, and both phases share one errorCount so each public
 * call can tell whether it added errors.
 */
package com.aspose.slides.internal.schema;

import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;

import javax.xml.namespace.QName;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * A schema read by XsdBuilder: its global components by qualified name, compiled (type, ref and
 * base names resolved to components or built-in types) and used to validate elements. Errors go to
 * the ValidationEventHandler; without one the first error throws XmlSchemaException.
 */
public class XsdSchema {
    /**
     * Top of the component tree that XsdBuilder fills; registerGlobals reads its direct children
     * (and those of each redefine) as globals, while resolve walks all of it.
     */
    public final XsdItem root = new XsdItem("schema");
    public String targetNamespace = "";
    public boolean elementFormQualified;
    public boolean attributeFormQualified;
    public int blockDefault;
    public int finalDefault;

    /**
     * One table per kind of global, filled by register; LinkedHashMap keeps declaration order, and
     * on a duplicate name the first declaration stays.
     */
    public final Map<QName, XsdItem> elements = new LinkedHashMap<QName, XsdItem>();
    public final Map<QName, XsdItem> attributes = new LinkedHashMap<QName, XsdItem>();
    public final Map<QName, XsdItem> types = new LinkedHashMap<QName, XsdItem>();
    public final Map<QName, XsdItem> groups = new LinkedHashMap<QName, XsdItem>();
    public final Map<QName, XsdItem> attributeGroups = new LinkedHashMap<QName, XsdItem>();
    public final Map<QName, XsdItem> notations = new LinkedHashMap<QName, XsdItem>();

    /** The address the schema was read from; includes and imports resolve against it. */
    public String baseUri;

    /** baseUri as a URI, empty when the schema was read without one. */
    public com.aspose.slides.ms.System.UriBuilder getSourceNode() {
        return new com.aspose.slides.ms.System.UriBuilder(baseUri == null ? "" : baseUri);
    }

    final ValidationEventHandler handler;
    /**
     * Running total over every compile and validate call; those methods compare it with its value
     * on entry to learn whether they themselves added errors.
     */
    private int errorCount;

    public XsdSchema(ValidationEventHandler handler) {
        this.handler = handler;
    }

    public int getErrorCount() {
        return errorCount;
    }

    /**
     * The count goes up before the throw, so getErrorCount includes an error that ended the call;
     * with a handler, report returns and the caller carries on, possibly with unresolved links
     * left null.
     */
    void report(String message) {
        errorCount++;
        if (handler == null)
            throw new XmlSchemaException(message);
        handler.invoke(this, new ValidationEventArgs(message, ValidationEventArgs.ERROR));
    }

    // ---- built-in types ----

    private static final String[] BUILTIN = {"anyType", "anySimpleType", "string", "normalizedString", "token", "language",
            "Name", "NCName", "ID", "IDREF", "IDREFS", "ENTITY", "NMTOKEN", "NMTOKENS", "QName", "anyURI", "boolean",
            "decimal", "integer", "nonNegativeInteger", "positiveInteger", "nonPositiveInteger", "negativeInteger", "long",
            "int", "short", "byte", "unsignedLong", "unsignedInt", "unsignedShort", "unsignedByte", "double", "float",
            "date", "dateTime", "time", "duration", "gYear", "gYearMonth", "gMonth", "gMonthDay", "gDay", "hexBinary",
            "base64Binary", "NOTATION"};
    /**
     * Shared by all schemas: one item per built-in name, so isBuiltin can test identity rather
     * than comparing names.
     */
    private static final Map<String, XsdItem> BUILTINS = new LinkedHashMap<String, XsdItem>();

    static {
        for (String n : BUILTIN) {
            // anyType becomes a complexType item and every other name a simpleType item, so
            // validateElement sends built-in simple types to checkValue and stops at isBuiltin for
            // anyType, accepting any content.
            XsdItem t = new XsdItem("anyType".equals(n) ? "complexType" : "simpleType");
            t.name = n;
            t.mixed = true;
            BUILTINS.put(n, t);
        }
    }

    /** The built-in type of this local name in the XSD namespace, or null. */
    public static XsdItem builtin(String name) {
        return BUILTINS.get(name);
    }

    private static boolean isBuiltin(XsdItem type) {
        // Identity, not name: a user type named 'string' in the target namespace is a different
        // object and is not treated as built-in.
        return type != null && BUILTINS.get(type.name) == type;
    }

    // ---- compile ----

    /** Registers the global components and resolves every name; false when an error was found. */
    public boolean compile() {
        // Order matters: every global must be in the tables before resolve looks names up, which
        // is what lets a reference point to a declaration that appears later.
        int before = errorCount;
        registerGlobals();
        resolve(root);
        return errorCount == before;
    }

    void registerGlobals() {
        for (XsdItem c : root.children) {
            // Components inside a redefine are registered as globals themselves, so a redefined
            // name that is also declared at top level is reported as declared twice.
            if (c.is("redefine")) {
                for (XsdItem r : c.children)
                    register(r);
            } else {
                register(c);
            }
        }
    }

    private void register(XsdItem c) {
        // The table follows from the kind; any other kind has no table and is skipped without a
        // report.
        Map<QName, XsdItem> table = c.is("element") ? elements : c.is("attribute") ? attributes
                : c.is("complexType") || c.is("simpleType") ? types : c.is("group") ? groups
                : c.is("attributeGroup") ? attributeGroups : c.is("notation") ? notations : null;
        if (table == null)
            return;
        if (c.name == null) {
            report("A global " + c.kind + " must have a name.");
            return;
        }
        // Every global is keyed in the target namespace; a reference must carry that same
        // namespace to find it.
        QName q = new QName(targetNamespace, c.name);
        if (table.containsKey(q))
            report("The global " + c.kind + " '" + c.name + "' is declared twice.");
        else
            table.put(q, c);
    }

    void resolve(XsdItem c) {
        // Occurrence bounds are checked only on particles, and an unbounded maximum never
        // conflicts; for example minOccurs 2 with maxOccurs 1 is reported.
        if (c.is("element") || c.is("any") || c.is("groupRef") || c.is("sequence") || c.is("choice") || c.is("all")) {
            if (c.maxOccurs != XsdItem.UNBOUNDED && c.minOccurs > c.maxOccurs)
                report("minOccurs of " + c + " is greater than maxOccurs.");
        }
        if (c.is("element") || c.is("attribute")) {
            if (c.ref != null) {
                // A ref is looked up only among globals of the same kind: an element ref in
                // elements, an attribute ref in attributes.
                c.resolvedRef = (c.is("element") ? elements : attributes).get(c.ref);
                if (c.resolvedRef == null)
                    report("The " + c.kind + " '" + c.ref.getLocalPart() + "' is not declared.");
            } else if (c.name == null) {
                report("A local " + c.kind + " needs a name or a ref.");
            }
            // A declaration with a ref still gets its own resolvedType here, but validation reads
            // the referenced global's type through declOf.
            if (c.typeName != null) {
                c.resolvedType = type(c.typeName);
            } else {
                // Without a type name the first anonymous child type is used; with neither,
                // elements fall back to anyType and attributes to anySimpleType.
                XsdItem anonymous = c.firstChild("complexType", "simpleType");
                c.resolvedType = anonymous != null ? anonymous
                        : builtin(c.is("element") ? "anyType" : "anySimpleType");
            }
        } else if (c.is("groupRef")) {
            // A null ref finds nothing in the map and is reported with an empty name.
            c.resolvedRef = groups.get(c.ref);
            if (c.resolvedRef == null)
                report("The group '" + (c.ref == null ? "" : c.ref.getLocalPart()) + "' is not declared.");
        } else if (c.is("attributeGroupRef")) {
            c.resolvedRef = attributeGroups.get(c.ref);
            if (c.resolvedRef == null)
                report("The attribute group '" + (c.ref == null ? "" : c.ref.getLocalPart()) + "' is not declared.");
        } else if (c.is("list") && c.typeName != null) {
            c.resolvedType = type(c.typeName);
        } else if (c.is("restriction") || c.is("extension")) {
            // An explicit base wins; otherwise an inline simpleType child serves as the base, and
            // a derivation with neither is reported.
            if (c.base != null)
                c.resolvedBase = type(c.base);
            else if (c.firstChild("simpleType") == null)
                report("xs:" + c.kind + " needs a base type.");
            else
                c.resolvedBase = c.firstChild("simpleType");
        } else if (c.is("keyref") && c.refer != null) {
            // Searches the whole schema tree for a key or unique of that local name, not only the
            // element that holds the keyref; the namespace of refer plays no part.
            c.resolvedRef = findConstraint(root, c.refer.getLocalPart());
            if (c.resolvedRef == null)
                report("The key '" + c.refer.getLocalPart() + "' referred to by keyref '" + c.name + "' is not declared.");
        }
        // Recursion reaches every nested component, including the contents of anonymous types and
        // group definitions.
        for (XsdItem child : c.children)
            resolve(child);
    }

    private XsdItem type(QName name) {
        // Names in the XSD namespace go to the built-in table by local name, and any other name to
        // the user type table by full qualified name. An unknown name is reported and null is
        // stored, which the validation methods later treat as nothing to check.
        XsdItem t = XsdBuilder.XSD_NAMESPACE.equals(name.getNamespaceURI()) ? builtin(name.getLocalPart()) : types.get(name);
        if (t == null)
            report("The type '" + name.getLocalPart() + "' is not declared.");
        return t;
    }

    private static XsdItem findConstraint(XsdItem c, String name) {
        // Depth-first in document order, so the first key or unique with that name wins.
        if ((c.is("key") || c.is("unique")) && name.equals(c.name))
            return c;
        for (XsdItem child : c.children) {
            XsdItem found = findConstraint(child, name);
            if (found != null)
                return found;
        }
        return null;
    }

    // ---- validation ----

    /** The global element declaration of this element's name, or null. */
    public XsdItem findElement(String localName, String namespace) {
        // A null namespace is looked up as the empty namespace, the one that globals are keyed in
        // when targetNamespace is empty.
        return elements.get(new QName(namespace == null ? "" : namespace, localName));
    }

    /** Validates an element (and its content) against its global declaration; false on any error. */
    public boolean validate(XmlElement element) {
        int before = errorCount;
        XsdItem decl = findElement(element.getLocalName(), element.getNamespaceURI());
        if (decl == null)
            report("The element '" + element.getLocalName() + "' is not declared.");
        else
            validateElement(element, decl);
        return errorCount == before;
    }

    private static XsdItem declOf(XsdItem decl) {
        // A reference declaration stands for its global, and other declarations stand for
        // themselves; callers still read occurrence bounds and use from the referring item.
        return decl.resolvedRef != null ? decl.resolvedRef : decl;
    }

    private void validateElement(XmlElement element, XsdItem decl) {
        // An unresolved type skips the element without a further report; compile already reported
        // the missing type.
        XsdItem d = declOf(decl);
        XsdItem type = d.resolvedType;
        if (type == null)
            return;
        String name = element.getLocalName();
        String nil = element.getAttribute("nil", XSI_NAMESPACE);
        // xsi:nil: allowed only where the declaration is nillable; the element's attributes are
        // still checked, its content must be empty and is not checked further
        boolean nilled = "true".equals(nil.trim()) || "1".equals(nil.trim());
        // A non-nillable element that is nilled is reported, and the emptiness test is then
        // skipped; either way the attributes are still checked and the content is not.
        if (nilled && !d.nillable)
            report("Element '" + name + "' is not nillable.");
        else if (nilled && element.getChildNodes().getCount() > 0)
            report("Element '" + name + "' is nil and must be empty.");
        // A simple type allows no child elements, and since it passes no attribute declarations
        // and no wildcard, every attribute outside the xmlns, xsi and xml namespaces is reported
        // as undeclared.
        if (type.is("simpleType")) {
            if (hasElementChildren(element))
                report("Element '" + name + "' has a simple type and cannot have child elements.");
            checkAttributes(element, new ArrayList<XsdItem>(), null);
            if (nilled)
                return;
            String text = element.getInnerText();
            // Empty text takes the declaration's default before the fixed and type checks, so an
            // empty element with default 5 is checked as 5.
            if (text.length() == 0 && d.defaultValue != null)
                text = d.defaultValue;
            // checkFixed compares the text exactly as read, with no trimming, while checkValue
            // trims.
            checkFixed(name, text, d.fixedValue);
            checkValue(name, text, type);
            return;
        }
        if (isBuiltin(type))
            return; // anyType: anything goes
        // Attribute declarations come from the type, its attribute groups and its derivation
        // chain; the one-cell array lets the recursion hand back a wildcard, and the last
        // anyAttribute seen wins.
        List<XsdItem> attributeDecls = new ArrayList<XsdItem>();
        XsdItem[] anyAttribute = new XsdItem[1];
        collectAttributes(type, attributeDecls, anyAttribute);
        checkAttributes(element, attributeDecls, anyAttribute[0]);
        if (nilled)
            return;

        // Simple content: only the text is checked, against the extension or restriction, whose
        // base type is checked before its own facets in valueProblem.
        XsdItem simpleContent = type.firstChild("simpleContent");
        if (simpleContent != null) {
            if (hasElementChildren(element))
                report("Element '" + name + "' has simple content and cannot have child elements.");
            XsdItem derivation = simpleContent.firstChild("extension", "restriction");
            if (derivation != null)
                checkValue(name, element.getInnerText(), derivation);
            return;
        }
        // Text is allowed if either the type or its complexContent is marked mixed.
        boolean mixed = type.mixed;
        XsdItem complexContent = type.firstChild("complexContent");
        if (complexContent != null)
            mixed |= complexContent.mixed;
        List<XmlElement> kids = new ArrayList<XmlElement>();
        // Element children are kept in order for matching; each non-blank text node of the two
        // checked node types is reported separately, and nodes of other types are ignored.
        for (XmlNode n : element.getChildNodes()) {
            if (n instanceof XmlElement)
                kids.add((XmlElement) n);
            else if (!mixed && (n.getNodeType() == 3 || n.getNodeType() == 4) && n.getValue() != null
                    && n.getValue().trim().length() > 0)
                report("Element '" + name + "' cannot contain text.");
        }
        List<XsdItem> model = contentModel(type);
        // ends holds every index at which the content model can stop after consuming children from
        // index 0, and the content is valid only if consuming all children is one of them.
        // Example: for model (a, b?) and children a, b, ends is {1, 2}, which contains 2.
        Set<Integer> ends = matchSequence(model, kids, 0);
        if (!ends.contains(kids.size())) {
            // The cast relies on matchSequence building a TreeSet, and last() is the furthest end
            // found. An empty set counts as position 0, so with no children the content reads as
            // incomplete, and otherwise the child at that index is named as unexpected.
            int reached = ends.isEmpty() ? 0 : ((TreeSet<Integer>) ends).last();
            report(reached < kids.size()
                    ? "Element '" + kids.get(reached).getLocalName() + "' is not expected in '" + name + "'."
                    : "The content of element '" + name + "' is incomplete.");
            // Children are not validated further when the model match itself fails.
            return;
        }
        for (XmlElement kid : kids) {
            // Each child is paired with the first particle in the model that accepts it, searched
            // depth-first, not necessarily with the particle that consumed it during matching.
            XsdItem kidDecl = findDecl(model, kid);
            if (kidDecl != null && kidDecl.is("element")) {
                validateElement(kid, kidDecl);
            } else if (kidDecl != null && "strict".equals(kidDecl.processContents)) {
                XsdItem global = findElement(kid.getLocalName(), kid.getNamespaceURI());
                if (global == null)
                    report("The element '" + kid.getLocalName() + "' is not declared.");
                else
                    validateElement(kid, global);
            }
        }
    }

    private static boolean hasElementChildren(XmlElement element) {
        for (XmlNode n : element.getChildNodes())
            if (n instanceof XmlElement)
                return true;
        return false;
    }

    /** The particles of a complex type's content, base type's content first for an extension. */
    private List<XsdItem> contentModel(XsdItem type) {
        // Recursion walks the extension chain, so for B extending A, A's particles come before
        // B's; a restriction contributes only its own particles.
        List<XsdItem> model = new ArrayList<XsdItem>();
        XsdItem complexContent = type.firstChild("complexContent");
        XsdItem holder = type;
        if (complexContent != null) {
            XsdItem derivation = complexContent.firstChild("extension", "restriction");
            // A complexContent with no derivation child yields an empty model, which matches only
            // an element with no child elements.
            if (derivation == null)
                return model;
            // A built-in base such as anyType adds no particles.
            if (derivation.is("extension") && derivation.resolvedBase != null && derivation.resolvedBase.is("complexType")
                    && !isBuiltin(derivation.resolvedBase))
                model.addAll(contentModel(derivation.resolvedBase));
            holder = derivation;
        }
        model.addAll(holder.childrenOf("sequence", "choice", "all", "groupRef"));
        return model;
    }

    /**
     * Appends in document order, with an extension's base attributes before its own, so
     * checkAttributes sees every declaration on the chain.
     */
    private void collectAttributes(XsdItem holder, List<XsdItem> decls, XsdItem[] any) {
        for (XsdItem c : holder.children) {
            if (c.is("attribute")) {
                decls.add(c);
            } else if (c.is("anyAttribute")) {
                any[0] = c;
            } else if (c.is("attributeGroupRef") && c.resolvedRef != null) {
                collectAttributes(c.resolvedRef, decls, any);
            } else if (c.is("complexContent") || c.is("simpleContent")) {
                collectAttributes(c, decls, any);
            } else if ((c.is("extension") || c.is("restriction")) && c.parent != null && !c.parent.is("simpleType")) {
                if (c.is("extension") && c.resolvedBase != null && c.resolvedBase.is("complexType") && !isBuiltin(c.resolvedBase))
                    collectAttributes(c.resolvedBase, decls, any);
                collectAttributes(c, decls, any);
            }
        }
    }

    private void checkAttributes(XmlElement element, List<XsdItem> decls, XsdItem any) {
        for (XsdItem decl : decls) {
            XsdItem d = declOf(decl);
            // An attribute reached by ref or declared qualified is looked up in the target
            // namespace, and an unqualified local one in no namespace; use comes from the
            // referring declaration, name and type from the global through declOf.
            String ns = decl.resolvedRef != null || decl.qualified ? targetNamespace : "";
            boolean present = element.hasAttribute(d.name, ns);
            if (!present && "required".equals(decl.use))
                report("The required attribute '" + d.name + "' is missing on '" + element.getLocalName() + "'.");
            if (present && "prohibited".equals(decl.use))
                report("The attribute '" + d.name + "' is not allowed on '" + element.getLocalName() + "'.");
            if (present && d.resolvedType != null) {
                String value = element.getAttribute(d.name, ns);
                // A fixed value on the referring declaration overrides one on the global
                // declaration.
                checkFixed(d.name, value, decl.fixedValue != null ? decl.fixedValue : d.fixedValue);
                checkValue(d.name, value, d.resolvedType);
            }
        }
        // Second pass: every attribute on the element must match some declaration by local name
        // and namespace, or else be allowed by the wildcard.
        for (XmlAttribute a : element.getAttributes()) {
            String ns = a.getNamespaceURI() == null ? "" : a.getNamespaceURI();
            // Namespace declarations and attributes in the xsi and xml namespaces are never
            // checked against the declarations.
            if ("xmlns".equals(a.getPrefix()) || "xmlns".equals(a.getName())
                    || "http://www.w3.org/2001/XMLSchema-instance".equals(ns) || "http://www.w3.org/XML/1998/namespace".equals(ns))
                continue;
            boolean declared = false;
            for (XsdItem decl : decls) {
                String dns = decl.resolvedRef != null || decl.qualified ? targetNamespace : "";
                if (a.getLocalName().equals(declOf(decl).name) && ns.equals(dns))
                    declared = true;
            }
            if (!declared && (any == null || !namespaceAllowed(any, ns)))
                report("The attribute '" + a.getLocalName() + "' is not declared on '" + element.getLocalName() + "'.");
        }
    }

    /**
     * With no fixed value there is nothing to check; the comparison is exact and case-sensitive.
     */
    private void checkFixed(String name, String value, String fixed) {
        if (fixed != null && !fixed.equals(value))
            report("The value of '" + name + "' must be '" + fixed + "'.");
    }

    private boolean namespaceAllowed(XsdItem wildcard, String ns) {
        // Tokens are tried in order, and ##other decides at once, so no later token is looked at.
        // Example: with ##other and target namespace urn:t, an attribute in urn:a passes, while
        // one in urn:t or in no namespace fails.
        for (String token : wildcard.namespaces.split("\\s+")) {
            if ("##any".equals(token))
                return true;
            if ("##other".equals(token))
                return !ns.equals(targetNamespace) && ns.length() > 0;
            if ("##local".equals(token) && ns.length() == 0)
                return true;
            if ("##targetNamespace".equals(token) && ns.equals(targetNamespace))
                return true;
            if (token.equals(ns))
                return true;
        }
        return false;
    }

    // particles: each match returns the positions after the children it can consume

    private Set<Integer> matchSequence(List<XsdItem> particles, List<XmlElement> kids, int start) {
        // Set of positions reachable so far. Each particle maps every current position to all
        // positions where it can end, so alternative matches advance together instead of by
        // backtracking; once the set is empty it stays empty and nothing matches.
        Set<Integer> cur = new TreeSet<Integer>();
        cur.add(start);
        for (XsdItem p : particles) {
            Set<Integer> next = new TreeSet<Integer>();
            for (int pos : cur)
                next.addAll(matchParticle(p, kids, pos));
            cur = next;
        }
        return cur;
    }

    private Set<Integer> matchParticle(XsdItem p, List<XmlElement> kids, int start) {
        Set<Integer> result = new TreeSet<Integer>();
        // Zero occurrences leave the position unchanged.
        if (p.minOccurs == 0)
            result.add(start);
        // An unbounded particle is tried once per remaining child plus one, and Math.max keeps
        // minOccurs reachable when fewer children remain. Example: 3 children left and minOccurs 1
        // give a limit of 4.
        int limit = p.maxOccurs == XsdItem.UNBOUNDED ? Math.max(p.minOccurs, kids.size() - start + 1) : p.maxOccurs;
        Set<Integer> cur = new TreeSet<Integer>();
        cur.add(start);
        // After round i, cur holds the positions reached by exactly i occurrences; only rounds
        // from minOccurs on feed the result, and the loop stops early once no position can take
        // another occurrence.
        for (int i = 1; i <= limit && !cur.isEmpty(); i++) {
            Set<Integer> next = new TreeSet<Integer>();
            for (int pos : cur)
                next.addAll(matchOnce(p, kids, pos));
            if (i >= p.minOccurs)
                result.addAll(next);
            cur = next;
        }
        return result;
    }

    private Set<Integer> matchOnce(XsdItem p, List<XmlElement> kids, int pos) {
        Set<Integer> result = new TreeSet<Integer>();
        if (p.is("element") || p.is("any")) {
            // A leaf consumes exactly one child when it accepts it; past the last child it adds
            // nothing.
            if (pos < kids.size() && accepts(p, kids.get(pos)))
                result.add(pos + 1);
        } else if (p.is("sequence")) {
            // A sequence matches its particle children in document order; children of other kinds
            // are ignored.
            result.addAll(matchSequence(p.childrenOf("element", "any", "sequence", "choice", "groupRef"), kids, pos));
        } else if (p.is("choice")) {
            // A choice gives the union of the ends of all its alternatives, each with its own
            // occurrence bounds.
            for (XsdItem c : p.childrenOf("element", "any", "sequence", "choice", "groupRef"))
                result.addAll(matchParticle(c, kids, pos));
        } else if (p.is("all")) {
            // Only the element members of the all are used; used is a bit mask with one bit per
            // member index, and it starts empty.
            matchAll(p.childrenOf("element"), 0, kids, pos, result);
        } else if (p.is("groupRef") && p.resolvedRef != null) {
            // A group reference matches its group's model group once; matchParticle applies the
            // reference's own occurrence bounds around this.
            XsdItem model = p.resolvedRef.firstChild("sequence", "choice", "all");
            if (model != null)
                result.addAll(matchOnce(model, kids, pos));
        }
        return result;
    }

    /** xs:all: each element at most once, in any order; the required ones all present. */
    private void matchAll(List<XsdItem> members, long used, List<XmlElement> kids, int pos, Set<Integer> result) {
        // Any state in which every unused member is optional is a valid end. Example: with a
        // required and b optional, children b, a end at 2, and a alone ends at 1.
        boolean complete = true;
        for (int i = 0; i < members.size(); i++)
            if ((used & (1L << i)) == 0 && members.get(i).minOccurs > 0)
                complete = false;
        if (complete)
            result.add(pos);
        if (pos >= kids.size())
            return;
        // Each unused member that accepts the next child is tried as a separate branch, so every
        // order of the children is explored.
        for (int i = 0; i < members.size(); i++)
            if ((used & (1L << i)) == 0 && accepts(members.get(i), kids.get(pos)))
                matchAll(members, used | (1L << i), kids, pos + 1, result);
    }

    private boolean accepts(XsdItem p, XmlElement kid) {
        // A child without a namespace is compared as the empty namespace.
        String ns = kid.getNamespaceURI() == null ? "" : kid.getNamespaceURI();
        if (p.is("any"))
            return namespaceAllowed(p, ns);
        XsdItem d = declOf(p);
        // Same namespace rule as for attributes: refs and qualified locals use the target
        // namespace, and the name comes from the referenced global when there is one.
        String declNs = p.resolvedRef != null || p.qualified ? targetNamespace : "";
        return kid.getLocalName().equals(d.name) && ns.equals(declNs);
    }

    private XsdItem findDecl(List<XsdItem> particles, XmlElement kid) {
        // Depth-first over the model in document order, looking inside sequences, choices, alls
        // and group definitions; the first accepting element or wildcard is returned.
        for (XsdItem p : particles) {
            if ((p.is("element") || p.is("any")) && accepts(p, kid))
                return p;
            // For a group reference the group definition's children are searched, and these hold
            // its model group.
            List<XsdItem> inner = p.is("groupRef") && p.resolvedRef != null ? p.resolvedRef.children
                    : p.childrenOf("element", "any", "sequence", "choice", "all", "groupRef");
            XsdItem found = findDecl(inner, kid);
            if (found != null)
                return found;
        }
        return null;
    }

    // simple values

    /** Checks a value against a simple type (built-in, restriction with facets, or list). */
    private void checkValue(String name, String value, XsdItem type) {
        String problem = valueProblem(value, type);
        if (problem != null)
            report("The value '" + value + "' of '" + name + "' is not valid: " + problem + ".");
    }

    private String valueProblem(String value, XsdItem type) {
        // No type, as after an unresolved name, means no check.
        if (type == null)
            return null;
        if (isBuiltin(type))
            return builtinProblem(value, type.name);
        // Takes either a type or, as simpleContent passes it, a derivation item directly; a type
        // with no restriction, list or union child is not checked.
        XsdItem derivation = type.is("restriction") || type.is("extension") ? type : type.firstChild("restriction", "list", "union");
        if (derivation == null)
            return null;
        if (derivation.is("list")) {
            // The item type is the named item type, or else the inline simpleType. Each
            // whitespace-separated token is checked alone and the first failing token's problem is
            // returned: '1 x 3' for a list of int fails on 'x'.
            XsdItem item = derivation.resolvedType != null ? derivation.resolvedType : derivation.firstChild("simpleType");
            for (String token : value.trim().split("\\s+")) {
                String p = token.length() == 0 ? null : valueProblem(token, item);
                if (p != null)
                    return p;
            }
            return null;
        }
        // Union members are not checked, so any value passes here.
        if (derivation.is("union"))
            return null;
        // The base type is checked first, so the facets only see values that are valid for the
        // base: 'abc' against a restriction of int fails as not an integer before any facet is
        // looked at.
        String p = valueProblem(value, derivation.resolvedBase);
        if (p != null)
            return p;
        String v = value.trim();
        List<String> enumeration = new ArrayList<String>();
        // Facets are read in document order and the first failure ends the check; enumeration
        // values are only gathered here and tested after every other facet has passed.
        for (XsdItem f : derivation.children) {
            if (f.value == null)
                continue;
            if (f.is("enumeration")) {
                enumeration.add(f.value);
            } else if (f.is("pattern")) {
                // pattern is matched against the untrimmed value, while length and range facets
                // use the trimmed one; \i and \c are swapped for ASCII-only character classes
                // before Java compiles the pattern.
                if (!Pattern.compile(f.value.replace("\\i", "[_:A-Za-z]").replace("\\c", "[-._:A-Za-z0-9]")).matcher(value).matches())
                    return "it does not match the pattern " + f.value;
            } else if (f.is("length") && v.length() != Integer.parseInt(f.value.trim())) {
                return "its length is not " + f.value;
            } else if (f.is("minLength") && v.length() < Integer.parseInt(f.value.trim())) {
                return "it is shorter than " + f.value;
            } else if (f.is("maxLength") && v.length() > Integer.parseInt(f.value.trim())) {
                return "it is longer than " + f.value;
            } else if (f.kind.startsWith("min") || f.kind.startsWith("max")) {
                // A satisfied minLength or maxLength also lands in this branch, but it is none of
                // the four range kinds tested below, so it has no effect here.
                int cmp;
                try {
                    // Both sides are compared as decimals, so 10.0 equals 10.
                    cmp = new BigDecimal(v).compareTo(new BigDecimal(f.value.trim()));
                } catch (NumberFormatException e) {
                    continue; // range facets on non-numeric values are compared as numbers only
                }
                // Example: value 10 against maxExclusive 10 gives cmp 0 and fails, while against
                // maxInclusive 10 it passes.
                if (f.is("minInclusive") && cmp < 0 || f.is("minExclusive") && cmp <= 0
                        || f.is("maxInclusive") && cmp > 0 || f.is("maxExclusive") && cmp >= 0)
                    return "it is out of the range " + f.kind + " " + f.value;
            } else if (f.is("totalDigits") || f.is("fractionDigits")) {
                // Trailing zeros are stripped first, so 1.50 counts as two total digits and one
                // fraction digit; 100 becomes 1E+2, and precision 1 minus scale -2 gives its 3
                // integer digits.
                BigDecimal d = new BigDecimal(v).stripTrailingZeros();
                int digits = f.is("totalDigits") ? Math.max(d.precision(), d.precision() - d.scale()) : Math.max(d.scale(), 0);
                if (digits > Integer.parseInt(f.value.trim()))
                    return "it has more than " + f.value + " " + f.kind;
            }
        }
        // Enumeration compares the trimmed value as a string, so 01 does not match an enumeration
        // value 1, even for integer types.
        if (!enumeration.isEmpty() && !enumeration.contains(v))
            return "it is not one of " + enumeration;
        return null;
    }

    /**
     * Lexical forms used by builtinProblem, each matched against the whole trimmed value.
     */
    private static final Pattern INTEGER = Pattern.compile("[+-]?[0-9]+");
    private static final Pattern DECIMAL = Pattern.compile("[+-]?([0-9]+(\\.[0-9]*)?|\\.[0-9]+)");
    /**
     * INF, -INF and NaN are accepted only as written, with no leading plus sign.
     */
    private static final Pattern DOUBLE = Pattern.compile("[+-]?([0-9]+(\\.[0-9]*)?|\\.[0-9]+)([eE][+-]?[0-9]+)?|INF|-INF|NaN");
    /**
     * A date needs at least four year digits and may carry Z or a signed hh:mm offset;
     * fieldsInRange checks the field values separately.
     */
    private static final Pattern DATE = Pattern.compile("-?[0-9]{4,}-[0-9]{2}-[0-9]{2}(Z|[+-][0-9]{2}:[0-9]{2})?");
    private static final Pattern DATE_TIME = Pattern.compile(
            "-?[0-9]{4,}-[0-9]{2}-[0-9]{2}T[0-9]{2}:[0-9]{2}:[0-9]{2}(\\.[0-9]+)?(Z|[+-][0-9]{2}:[0-9]{2})?");
    /**
     * Pairs of hex digits, so an odd count of digits fails; zero pairs are accepted too.
     */
    private static final Pattern HEX = Pattern.compile("([0-9a-fA-F]{2})*");
    private static final Pattern NCNAME = Pattern.compile("[_A-Za-z][-._A-Za-z0-9]*");
    private static final Pattern QNAME = Pattern.compile("([_A-Za-z][-._A-Za-z0-9]*:)?[_A-Za-z][-._A-Za-z0-9]*");
    private static final String XSI_NAMESPACE = "http://www.w3.org/2001/XMLSchema-instance";

    /**
     * The fields of a date or dateTime the pattern matched: month 1-12, a day the month has (29
     * February in leap years), hour 0-23 (24:00:00 ends a day), minute and second 0-59, year not 0.
     */
    private static boolean fieldsInRange(String v) {
        // A leading minus is skipped, so the year digits run up to the next dash, and month and
        // day sit at fixed offsets after it; a year divisible by 100 but not by 400 gets 28 days
        // in February.
        int start = v.startsWith("-") ? 1 : 0;
        int dash = v.indexOf('-', start);
        // The year is parsed as a long, so years of more than four digits fit, and the leap test
        // sees it without its minus sign.
        long year = Long.parseLong(v.substring(start, dash));
        int month = Integer.parseInt(v.substring(dash + 1, dash + 3));
        int day = Integer.parseInt(v.substring(dash + 4, dash + 6));
        if (year == 0 || month < 1 || month > 12 || day < 1)
            return false;
        boolean leap = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
        int[] days = {31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        if (day > days[month - 1])
            return false;
        // A date has no T, so only the date fields are checked.
        int t = v.indexOf('T');
        if (t < 0)
            return true;
        // Hour and minute sit at fixed offsets after the T, and the seconds are the rest with any
        // trailing zone removed; they may still carry a fraction.
        int hour = Integer.parseInt(v.substring(t + 1, t + 3));
        int minute = Integer.parseInt(v.substring(t + 4, t + 6));
        String second = v.substring(t + 7).replaceAll("(Z|[+-][0-9]{2}:[0-9]{2})$", "");
        // Hour 24 is accepted only as 24:00:00 with zero seconds, fraction included, which ends
        // the day.
        boolean endOfDay = hour == 24 && minute == 0 && new BigDecimal(second).signum() == 0;
        return (hour < 24 || endOfDay) && minute < 60 && new BigDecimal(second).compareTo(BigDecimal.valueOf(60)) < 0;
    }

    /**
     * Only the names listed get a lexical check and the integer family is handled through
     * integerRange; every other built-in, such as string, token or anyURI, accepts any value.
     */
    private static String builtinProblem(String value, String name) {
        String v = value.trim();
        switch (name) {
            case "boolean":
                // Only these four lexical forms pass, and only in lower case, so TRUE fails.
                return v.equals("true") || v.equals("false") || v.equals("1") || v.equals("0") ? null : "not a boolean";
            case "decimal":
                return DECIMAL.matcher(v).matches() ? null : "not a decimal";
            case "double":
            case "float":
                return DOUBLE.matcher(v).matches() ? null : "not a " + name;
            case "date":
                return DATE.matcher(v).matches() && fieldsInRange(v) ? null : "not a date";
            case "dateTime":
                return DATE_TIME.matcher(v).matches() && fieldsInRange(v) ? null : "not a dateTime";
            case "QName":
                return QNAME.matcher(v).matches() ? null : "not a QName";
            case "hexBinary":
                return HEX.matcher(v).matches() ? null : "not hexBinary";
            case "NCName":
            case "ID":
            case "IDREF":
                return NCNAME.matcher(v).matches() ? null : "not an NCName";
            default:
                break;
        }
        // An integer type first needs plain digits with an optional sign, so 1.0 fails even for
        // integer; the value is then compared with the bounds as a decimal, which holds
        // unsignedLong values beyond the range of long.
        String[] range = integerRange(name);
        if (range == null)
            return null;
        if (!INTEGER.matcher(v).matches())
            return "not an integer";
        BigDecimal n = new BigDecimal(v);
        // Example: 300 for unsignedByte is above 255 and fails, and 0 for positiveInteger is below
        // 1 and fails.
        if (range[0] != null && n.compareTo(new BigDecimal(range[0])) < 0 || range[1] != null && n.compareTo(new BigDecimal(range[1])) > 0)
            return "out of the range of " + name;
        return null;
    }

    /** Lower and upper bound of an integer built-in (null: none); null for other types. */
    private static String[] integerRange(String name) {
        // Bounds are strings so that BigDecimal can hold the unsignedLong maximum, which no long
        // can.
        switch (name) {
            case "integer":
                return new String[]{null, null};
            case "nonNegativeInteger":
                return new String[]{"0", null};
            case "positiveInteger":
                return new String[]{"1", null};
            case "nonPositiveInteger":
                return new String[]{null, "0"};
            case "negativeInteger":
                return new String[]{null, "-1"};
            case "long":
                return new String[]{String.valueOf(Long.MIN_VALUE), String.valueOf(Long.MAX_VALUE)};
            case "int":
                return new String[]{String.valueOf(Integer.MIN_VALUE), String.valueOf(Integer.MAX_VALUE)};
            case "short":
                return new String[]{"-32768", "32767"};
            case "byte":
                return new String[]{"-128", "127"};
            case "unsignedLong":
                return new String[]{"0", "18446744073709551615"};
            case "unsignedInt":
                return new String[]{"0", "4294967295"};
            case "unsignedShort":
                return new String[]{"0", "65535"};
            case "unsignedByte":
                return new String[]{"0", "255"};
            default:
                return null;
        }
    }
}
