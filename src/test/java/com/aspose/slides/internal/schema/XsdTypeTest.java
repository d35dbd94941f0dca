/*
 * Checks derived simple types built by restrict, which wraps facets in a SchemaObjectList and
 * derives from the base type. valid treats a null error from createParseError as acceptance. The
 * tests cover restriction facets, rejection of a facet the base does not allow, list and union
 * types, the canonical forms of XDR namespace aliases, and how an enumerable value is formatted.
 */
package com.aspose.slides.internal.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.QName;

import org.junit.Test;

public class XsdTypeTest
{
    private static XsdType restrict(XsdType base, Facet... facets)
    {
        SchemaObjectList list = new SchemaObjectList();
        java.util.Collections.addAll(list, facets);
        return base.derive(list, new NameTable(), null);
    }

    private static boolean valid(XsdType type, String text)
    {
        return type.createParseError(text, null, null, new Object[1]) == null;
    }

    @Test
    public void restrictionChecksRangeEnumerationLengthPatternAndDigits()
    {
        // The two facets let small accept 5 but reject 0 and 10, and parseValue strips the spaces
        // around the 5.
        XsdType small = restrict(XsdType.forName("i1"), new Facet(256, "1"), new Facet(128, "10"));
        assertEquals(5, ((Number) small.parseValue(" 5 ", null, null)).intValue());
        assertEquals(false, valid(small, "0") || valid(small, "10"));
        // Two facets of the same kind with values a and b accept " b", leading space included, and
        // reject c.
        XsdType kind = restrict(XsdType.byCode(32), new Facet(16, "a"), new Facet(16, "b"));
        assertEquals(true, valid(kind, " b") && !valid(kind, "c"));
        // code accepts ABC but rejects four letters and lower case, so both facets apply together.
        XsdType code = restrict(XsdType.byCode(32), new Facet(8, "[A-Z]+"), new Facet(4, "3"));
        assertEquals(true, valid(code, "ABC") && !valid(code, "ABCD") && !valid(code, "abc"));
        // money accepts 12.50 but rejects 1.125 and 12345, each of which breaks one of the two
        // facets.
        XsdType money = restrict(XsdType.forName("fixed.14.4"), new Facet(1024, "4"), new Facet(2048, "2"));
        assertEquals(true, valid(money, "12.50") && !valid(money, "1.125") && !valid(money, "12345"));
    }

    @Test
    public void facetThePrimitiveTypeDoesNotAllowIsAnError()
    {
        // Each facet is paired with a base that does not allow it: kind 1 goes on i1, the other on
        // the type of code 32, and derive must throw XmlSchemaException.
        for (Facet f : new Facet[] { new Facet(2048, "2"), new Facet(1, "2") })
            try
            {
                restrict(f.getKind() == 1 ? XsdType.forName("i1") : XsdType.byCode(32), f);
                fail();
            }
            catch (XmlSchemaException expected)
            {
            }
    }

    @Test
    public void listsAndUnionsReadEachItemThroughTheirMemberTypes()
    {
        // The result is a list of i1 items, as its display name shows. Tabs and repeated spaces
        // both separate items, so three values come back, while a single item and an item of 300
        // are both rejected.
        XsdType list = restrict(XsdType.forName("i1").withContext(null), new Facet(2, "2"));
        assertEquals(3, ((Object[]) list.parseValue(" 1\t2  3 ", null, null)).length);
        assertEquals(false, valid(list, "1") || valid(list, "1 300"));
        assertEquals("List of Byte", list.getDisplayName());
        // The union tries byte and language in turn. en-GB is no byte but passes as language and
        // comes back as a string, while 300 fails both.
        XsdType union = XsdType.fromMemberTypes(new SchemaAttribute[] {
                XsdTypes.createAttribute(new QName("byte", XsdBuilder.XSD_NAMESPACE)),
                XsdTypes.createAttribute(new QName("language", XsdBuilder.XSD_NAMESPACE)) }, null);
        assertEquals("en-GB", union.parseValue("en-GB", null, null));
        assertEquals(false, valid(union, "300"));
        assertEquals("Union", union.getDisplayName());
    }

    @Test
    public void xdrNamespaceAliasesReadAsTheirCanonicalForm()
    {
        NameTable nt = new NameTable();
        IdentifierForms forms = new IdentifierForms(nt);
        // Both the uuid alias and the urn:uuid alias with a trailing slash normalize to the XDR
        // namespace constants.
        assertEquals(XdrBuilder.XDR_NAMESPACE, XsdType.normalizeIdentifier("uuid:BDC6E3F0-6DA3-11D1-A2A3-00AA00C14882", nt, forms));
        assertEquals(XdrBuilder.DT_NAMESPACE, XsdType.normalizeIdentifier("urn:uuid:C2F41010-65B3-11D1-A29F-00AA00C14882/", nt, forms));
    }

    @Test
    public void anEnumerableValueIsWrittenItemByItem()
    {
        ArrayList items = new ArrayList();
        items.addItem("a");
        items.addItem("b");
        // Items are joined with " , " inside braces.
        assertEquals("{a , b}", XsdType.formatValue(items));
    }
}
