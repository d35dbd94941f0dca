/*
 * Builds simple types by list, union or restriction through the static factories and parses text
 * into typed values according to that kind. restrict gathers facet values into a SchemaDefinition
 * after checking each facet against the mask of facets that the underlying type allows. parseValue
 * then normalizes whitespace, tests patterns on the text, parses through the base and checks the
 * length, enumeration, range and digit facets on the result. Restrictions hand ordering, value
 * class and most other queries to their base, so a chain of restrictions resolves down to the
 * first list, union or built-in type.
 */
package com.aspose.slides.internal.schema;

import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.TypeDescriptor;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * A datatype derived from others (XML Schema part 2, 4.1): a restriction of a base by facets
 * (variety 0), a list of an item type (1) or a union of member types (2). A value is checked by
 * its base first, then against the restriction's own facets (4.3).
 */
public final class DerivedType extends XsdType {
    /**
     * Looked up by index, so a whiteSpace facet word's position here becomes the mode that
     * normalize takes.
     */
    private static final String[] SPACE = {"preserve", "replace", "collapse"};
    /**
     * For a restriction this is the restricted type and for a list the item type; a union leaves
     * it null.
     */
    private final XsdType base;
    /**
     * Set only for a union, whose members are tried in this order.
     */
    private final XsdType[] members;
    private final int variety;
    /**
     * Set only for a restriction; lists and unions carry null, so readers guard on variety or on
     * null.
     */
    private final SchemaDefinition facets;

    private DerivedType(XsdType base, XsdType[] members, int variety, SchemaDefinition facets) {
        this.base = base;
        this.members = members;
        this.variety = variety;
        this.facets = facets;
    }

    public static DerivedType list(XsdType item) {
        return new DerivedType(item, null, 1, null);
    }

    public static DerivedType union(XsdType[] members) {
        return new DerivedType(null, members, 2, null);
    }

    /**
     * Reads the facets against base; a facet its primitive type (or list, union) does not allow is
     * an error.
     */
    public static DerivedType restrict(XsdType base, SchemaObjectList facetList, NameTable nameTable) {
        SchemaDefinition f = new SchemaDefinition();
        XsdType t = base;
        // Skips past stacked restrictions, so the allowed facets come from the first list, union
        // or non-restriction type beneath.
        while (t instanceof DerivedType && ((DerivedType) t).variety == 0)
            t = ((DerivedType) t).base;
        int v = t.getVariety();
        // A type that is neither a list, a union nor a SimpleTypeInfo is replaced by the built-in
        // type for its primitive code, so that its facet mask can be read.
        XsdType p = v != 0 || t instanceof SimpleTypeInfo ? t : XsdTypes.byCode(TypeInfo.primitive(t.getItemCode()));
        // Lists allow the flags up to whiteSpace (63 = 1+2+4+8+16+32) and unions only pattern and
        // enumeration (24 = 8+16). A type with no mask allows all twelve facets (4095).
        int allowed = v == 1 ? 63 : v == 2 ? 24 : p instanceof SimpleTypeInfo ? ((SimpleTypeInfo) p).getTypeId() : 4095;
        for (SchemaObject o : facetList) {
            Facet facet = (Facet) o;
            int k = facet.getKind();
            String value = facet.getValue();
            // Each facet kind is a single bit, so a kind outside the mask gives zero; for example,
            // totalDigits (1024) on a list fails here.
            if ((k & allowed) == 0)
                throw new XmlSchemaException("The facet is not allowed on a restriction of this type.", facet);
            f.flags |= k;
            switch (k) {
                case 1: f.length = Integer.parseInt(value.trim()); break;
                case 2: f.minLength = Integer.parseInt(value.trim()); break;
                case 4: f.maxLength = Integer.parseInt(value.trim()); break;
                case 8: f.patterns.add(Pattern.compile(value)); break;
                // Enumeration and bound values are parsed by the immediate base with no namespace
                // resolver, so they must themselves be valid base values.
                case 16: f.enumeration.add(base.parseValue(value, nameTable, null)); break;
                case 32: f.whiteSpace = java.util.Arrays.asList(SPACE).indexOf(value.trim()); break;
                case 64: f.maxInclusive = base.parseValue(value, nameTable, null); break;
                case 128: f.maxExclusive = base.parseValue(value, nameTable, null); break;
                case 256: f.minInclusive = base.parseValue(value, nameTable, null); break;
                case 512: f.minExclusive = base.parseValue(value, nameTable, null); break;
                case 1024: f.totalDigits = Integer.parseInt(value.trim()); break;
                // Kind 2048 (fractionDigits), and any other kind that passes the mask, reaches
                // this default.
                default: f.fractionDigits = Integer.parseInt(value.trim());
            }
        }
        return new DerivedType(base, null, 0, f);
    }

    @Override
    public Object parseValue(String value, NameTable nameTable, NamespaceResolver resolver) {
        // A union returns the value of the first member, in declared order, that parses the text;
        // with members int and string, "5" becomes the int.
        if (variety == 2) {
            Object[] typed = new Object[1];
            for (XsdType m : members)
                if (m.createParseError(value, nameTable, resolver, typed) == null)
                    return typed[0];
            throw new XmlSchemaException("'" + value + "' is not valid for any member type of the union.");
        }
        // Lists and unions report mode 2 from getPrimitiveCode, so list text is collapsed: "1\t\t2
        // " becomes "1 2" and splits into two items.
        String text = normalize(value, getPrimitiveCode());
        if (variety == 1) {
            // An empty or all-whitespace list gives an empty array rather than one empty item.
            if (text.length() == 0)
                return new Object[0];
            String[] items = text.split(" ");
            Object[] typed = new Object[items.length];
            for (int i = 0; i < items.length; i++)
                typed[i] = base.parseValue(items[i], nameTable, resolver);
            return typed;
        }
        // Patterns are tested on the normalized text, before the base parses it.
        for (Pattern p : facets.patterns)
            if (!p.matcher(text).matches())
                throw error(value, "pattern");
        Object typed = base.parseValue(text, nameTable, resolver);
        int flags = facets.flags;
        if ((flags & 7) != 0) {
            // Length counts items for a list value and code points otherwise, so a supplementary
            // character counts once.
            int n = typed instanceof Object[] ? ((Object[]) typed).length : text.codePointCount(0, text.length());
            if ((flags & 1) != 0 && n != facets.length || (flags & 2) != 0 && n < facets.minLength || (flags & 4) != 0 && n > facets.maxLength)
                throw error(value, "length");
        }
        if ((flags & 16) != 0) {
            boolean found = false;
            // Uses the base's equality on typed values, so different lexical forms of one value
            // match.
            for (Object e : facets.enumeration)
                found |= base.valueEquals(typed, e);
            if (!found)
                throw error(value, "enumeration");
        }
        // Bounds compare through the base; maxExclusive and minExclusive also reject a value equal
        // to the bound.
        if ((flags & 64) != 0 && base.compareValues(typed, facets.maxInclusive) > 0 || (flags & 128) != 0 && base.compareValues(typed, facets.maxExclusive) >= 0
                || (flags & 256) != 0 && base.compareValues(typed, facets.minInclusive) < 0 || (flags & 512) != 0 && base.compareValues(typed, facets.minExclusive) <= 0)
            throw error(value, "range");
        if ((flags & 3072) != 0) {
            // The typed value is formatted back to text for digit counting. For 120.50, stripping
            // gives 120.5, with precision 4 and scale 1. For 1200, stripping gives 1.2E+3 with
            // scale -3, so setScale(0) restores 1200 with precision 4 and scale 0.
            BigDecimal d = new BigDecimal(formatValue(typed)).stripTrailingZeros();
            if (d.scale() < 0)
                d = d.setScale(0);
            if ((flags & 1024) != 0 && d.precision() > facets.totalDigits || (flags & 2048) != 0 && d.scale() > facets.fractionDigits)
                throw error(value, "digits");
        }
        return typed;
    }

    private static XmlSchemaException error(String value, String facet) {
        return new XmlSchemaException("'" + value + "' does not satisfy the " + facet + " facet of its type.");
    }

    /** whiteSpace: 0 preserve, 1 replace each tab, CR and LF by a space, 2 also collapse runs of spaces and trim. */
    static String normalize(String s, int whiteSpace) {
        if (whiteSpace == 0)
            return s;
        // Tabs, line feeds and carriage returns are replaced one by one, so CR LF becomes two
        // spaces before any collapsing.
        s = s.replace('\t', ' ').replace('\n', ' ').replace('\r', ' ');
        // With mode 2, "\t a  b\n" becomes " a  b " after replacing, then "a  b" after trimming,
        // then "a b".
        return whiteSpace == 1 ? s : s.trim().replaceAll(" +", " ");
    }

    @Override
    public Object parseValueChecked(String value, NameTable nameTable, NamespaceResolver resolver, boolean throwOnError) {
        // Throws only when throwOnError is set; otherwise bad text simply yields null.
        Object[] typed = new Object[1];
        RuntimeException ex = createParseError(value, nameTable, resolver, typed);
        if (ex != null && throwOnError)
            throw ex;
        return typed[0];
    }

    @Override
    public RuntimeException createValueError(Object value, NameTable nameTable, NamespaceResolver resolver, Object[] extras) {
        // A non-string value is formatted to text and parsed again, so all facets are checked on
        // its lexical form.
        return createParseError(value instanceof String ? (String) value : formatValue(value), nameTable, resolver, extras);
    }

    @Override
    public RuntimeException createParseError(String value, NameTable nameTable, NamespaceResolver resolver, Object[] extras) {
        // Turns any runtime exception from parsing into the returned error and leaves extras[0]
        // null; on success, extras[0] holds the typed value and null is returned.
        try {
            extras[0] = parseValue(value, nameTable, resolver);
            return null;
        } catch (RuntimeException e) {
            extras[0] = null;
            return e;
        }
    }

    @Override
    public XsdType derive(SchemaObjectList facetList, NameTable nameTable, SchemaTypeBase attrHolder) {
        return restrict(this, facetList, nameTable);
    }

    @Override
    public XsdType withContext(SchemaTypeBase context) {
        // Builds a list type whose item type is this type.
        return list(this);
    }

    @Override
    public boolean isDerivedFrom(XsdType baseType) {
        // Walks the chain of restriction bases; a list or a union counts as derived from nothing
        // here.
        return variety == 0 && (base == baseType || base.isDerivedFrom(baseType));
    }

    @Override
    public boolean isSubtypeOf(XsdType baseType) {
        // Also true when the other type is derived from this one, and a restriction inherits its
        // base's subtype relations.
        return baseType == this || isDerivedFrom(baseType) || baseType.isDerivedFrom(this) || variety == 0 && base.isSubtypeOf(baseType);
    }

    /** Value facets: the ordering, enumeration, length and digit facets. */
    @Override
    public boolean isOrdered() {
        return facets != null && (facets.flags & ~40) != 0;
    }

    /** Lexical facets: pattern and whiteSpace. */
    @Override
    public boolean isAtomic() {
        return facets != null && (facets.flags & 40) != 0;
    }

    @Override
    public SchemaDefinition getDefinition() {
        return facets;
    }

    @Override
    public ValueConverter getValueType() {
        // A union has no single base, so it gets a converter with no context.
        return variety == 2 ? new ValueConverter(null) : base.getValueType();
    }

    @Override
    public int getFacetCount() {
        return variety == 2 ? 12 : base.getFacetCount();
    }

    @Override
    public void addFacets(FacetCollection collection, SchemaObject attrHolder) {
        if (base != null)
            base.addFacets(collection, attrHolder);
    }

    @Override
    public boolean valueEquals(Object a, Object b) {
        return compareValues(a, b) == 0;
    }

    @Override
    public TypeDescriptor getValueClass() {
        return variety == 0 ? base.getValueClass() : TypeHelper.describe(variety == 1 ? Object[].class : Object.class);
    }

    @Override
    public int getPrimitiveCode() {
        // parseValue uses this result as the whiteSpace mode: 2 for lists and unions, otherwise
        // the restriction's own whiteSpace facet if set, else the base's mode.
        return variety != 0 ? 2 : (facets.flags & 32) != 0 ? facets.whiteSpace : base.getPrimitiveCode();
    }

    @Override
    public int getVariety() {
        return variety == 0 ? base.getVariety() : variety;
    }

    @Override
    public int getItemCode() {
        return variety == 2 ? 10 : base.getItemCode();
    }

    /** Lists compare item by item (-1 when their lengths differ); union values by the first member that orders both. */
    @Override
    public int compareValues(Object left, Object right) {
        if (variety == 0)
            return base.compareValues(left, right);
        if (variety == 1) {
            Object[] l = (Object[]) left, r = (Object[]) right;
            // Lists of differing lengths never compare equal and always give -1, whichever one is
            // longer.
            if (l.length != r.length)
                return -1;
            for (int i = 0; i < l.length; i++) {
                int c = base.compareValues(l[i], r[i]);
                if (c != 0)
                    return c;
            }
            return 0;
        }
        // Each member is tried in order, and the first whose comparison does not throw decides; if
        // every member throws, the result is -1.
        for (XsdType m : members)
            try {
                return m.compareValues(left, right);
            } catch (RuntimeException e) {
                // not values of this member
            }
        return -1;
    }
}
