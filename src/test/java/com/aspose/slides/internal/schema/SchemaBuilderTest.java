/*
 * Exercises the XSD and XDR schema readers and the validation done by a compiled schema. Schemas
 * are read from UTF-8 text with XsdBuilder.read, compiled, then applied to a loaded document's
 * root element through validate. collect gathers each reported message into a list, so tests count
 * errors instead of catching exceptions, and without a handler the reader throws on the first
 * error. Further tests cover the built-in numeric parsers, the date, QName and nil checks, and a
 * SchemaSet that resolves an import through an in-memory resolver.
 */
package com.aspose.slides.internal.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SchemaBuilderTest
{
    /**
     * With target namespace urn:t and qualified local elements, instance documents must put box
     * and its children in that namespace. size allows 1 to 10, item may repeat without limit,
     * label is optional but must come first, and kind is required and limited to a or b.
     */
    private static final String XSD = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' xmlns:t='urn:t'"
            + " targetNamespace='urn:t' elementFormDefault='qualified'>"
            + "<xs:simpleType name='size'><xs:restriction base='xs:int'>"
            + "<xs:minInclusive value='1'/><xs:maxInclusive value='10'/></xs:restriction></xs:simpleType>"
            + "<xs:element name='box'><xs:complexType><xs:sequence>"
            + "<xs:element name='label' type='xs:string' minOccurs='0'/>"
            + "<xs:element name='item' type='t:size' maxOccurs='unbounded'/>"
            + "</xs:sequence><xs:attribute name='kind' use='required'><xs:simpleType><xs:restriction base='xs:string'>"
            + "<xs:enumeration value='a'/><xs:enumeration value='b'/></xs:restriction></xs:simpleType></xs:attribute>"
            + "</xs:complexType></xs:element></xs:schema>";

    private static XmlReader open(String xml)
    {
        return XmlReader.open(new MemoryStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Returns a handler that only records each message, and passing it to read turns errors into
     * list entries instead of exceptions.
     */
    private static ValidationEventHandler collect(final List<String> messages)
    {
        return new ValidationEventHandler()
        {
            @Override
            public void invoke(Object sender, ValidationEventArgs args)
            {
                messages.add(args.getMessage());
            }
        };
    }

    /**
     * Returns the schema's verdict on the document element, and any messages go to the handler the
     * schema was read with.
     */
    private static boolean validate(XsdSchema schema, String xml)
    {
        XmlDocument doc = new XmlDocument();
        doc.loadXml(xml);
        return schema.validate(doc.getDocumentElement());
    }

    @Test
    public void compiledSchemaTypesAndValidatesElements()
    {
        List<String> messages = new ArrayList<String>();
        XsdSchema schema = XsdBuilder.read(open(XSD), collect(messages));
        assertTrue(schema.compile());
        // Walks the compiled content: the resolved complex type of box, its sequence, then the
        // second particle, which is item.
        XsdItem item = schema.findElement("box", "urn:t").resolvedType.firstChild("sequence").children.get(1);
        assertEquals(XsdItem.UNBOUNDED, item.maxOccurs);
        // The element's type must be the very object held under the size name in the schema's type
        // table.
        assertSame(schema.types.get(new javax.xml.namespace.QName("urn:t", "size")), item.resolvedType);

        // Item 10 sits on the upper bound of size, and label precedes the items, so this document
        // passes without adding a message.
        assertTrue(validate(schema, "<box xmlns='urn:t' kind='a'><label>x</label><item>3</item><item>10</item></box>"));
        assertTrue(messages.isEmpty());
        // out of range, missing required attribute, content out of order
        assertFalse(validate(schema, "<box xmlns='urn:t' kind='a'><item>11</item></box>"));
        assertFalse(validate(schema, "<box xmlns='urn:t'><item>1</item></box>"));
        assertFalse(validate(schema, "<box xmlns='urn:t' kind='c'><item>1</item><label/></box>"));
        // Three documents give four messages, since the third one both uses a kind outside the
        // enumeration and puts label after item.
        assertEquals(4, messages.size());
    }

    @Test
    public void unresolvedNamesAndBadValuesAreReported()
    {
        List<String> messages = new ArrayList<String>();
        // The schema holds five faults: an unknown built-in type, an invalid block value, an
        // unresolved type name, minOccurs above maxOccurs and a missing group. Reading reports one
        // of them and compiling the rest, for five messages in all.
        XsdSchema schema = XsdBuilder.read(open("<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>"
                + "<xs:element name='a' type='xs:nothing' block='sideways'/><xs:element name='c' type='plain'/>"
                + "<xs:element name='b'><xs:complexType><xs:sequence minOccurs='2' maxOccurs='1'>"
                + "<xs:group ref='missing'/></xs:sequence></xs:complexType></xs:element></xs:schema>"), collect(messages));
        assertEquals(1, messages.size());
        assertFalse(schema.compile());
        assertEquals(5, messages.size());
    }

    @Test(expected = XmlSchemaException.class)
    public void withoutAHandlerTheFirstErrorThrows()
    {
        // minOccurs='x' is not a number, and with a null handler that error surfaces as
        // XmlSchemaException from read itself.
        XsdBuilder.read(open("<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'><xs:element name='a' minOccurs='x'/></xs:schema>"), null);
    }

    @Test
    public void xdrElementTypeTakesItsOrderModelAndDatatype()
    {
        List<String> messages = new ArrayList<String>();
        // color takes its datatype from dt attributes, size takes it from a nested datatype
        // element, and box nests a group whose order is one.
        XdrBuilder xdr = XdrBuilder.read(open("<Schema xmlns='urn:schemas-microsoft-com:xml-data'"
                + " xmlns:dt='urn:schemas-microsoft-com:datatypes'>"
                + "<ElementType name='color' content='textOnly' model='closed' dt:type='enumeration' dt:values='red green'/>"
                + "<ElementType name='size'><datatype dt:type='int'/></ElementType>"
                + "<ElementType name='box' content='eltOnly'><group order='one'><element type='color'/><element type='size'/></group></ElementType>"
                + "<ElementType name='bad' content='mixed' order='seq' dt:type='string' dt:values='x'/>"
                + "</Schema>"), collect(messages));
        XdrBuilder.Decl color = xdr.elementTypes.get("color");
        assertEquals("closed", color.model);
        assertEquals("[red, green]", color.dtValues.toString());
        assertEquals("int", xdr.elementTypes.get("size").dtType);
        // The test expects seq for box even though it declares no order attribute, while the
        // nested group keeps the order it names.
        assertEquals("seq", xdr.elementTypes.get("box").order);
        assertEquals("one", xdr.elementTypes.get("box").children.get(0).order);
        // mixed content needs order many; dt:values needs the enumeration type
        assertEquals(2, messages.size());
    }

    @Test
    public void builtInNumericTypesCollapseWhitespaceAndCheckTheirBounds()
    {
        // One slot that each tryParse fills. A null return means success, and a non-null return is
        // the error.
        Object[] value = new Object[1];
        // decimal: the text is collapsed, read, range-checked and handed back
        assertNull(new DoubleTypeInfo().tryParse("\n 12.50 \t", null, null, value));
        assertEquals(0, Decimal.compare(new Decimal("12.5"), (Decimal) value[0]));
        // byte is signed: -128 .. 127
        assertNull(new ByteParser().tryParse(" -128 ", null, null, value));
        assertEquals((byte) -128, value[0]);
        assertNotNull(new ByteParser().tryParse("128", null, null, value));
        // The failed parse clears the slot, so the earlier -128 does not linger.
        assertNull(value[0]);
        // The inner space is not collapsible whitespace, so "1 2" is rejected.
        assertNotNull(new ByteParser().tryParse("1 2", null, null, value));
        // nonNegativeInteger keeps integer's reading but its own lower bound
        assertNull(new DoubleParser().tryParse("-1", null, null, value));
        assertNotNull(new NillableTypeDescriptor().tryParse("-1", null, null, value));
        // The leading space is removed before the bound check, and the value comes back as a
        // Decimal.
        assertNull(new NillableTypeDescriptor().tryParse(" 7", null, null, value));
        assertEquals(0, Decimal.compare(new Decimal("7"), (Decimal) value[0]));
    }

    @Test
    public void dateFieldsQualifiedNamesAndNilledElementsAreChecked()
    {
        List<String> messages = new ArrayList<String>();
        // d may appear up to three times, t, q and n once each in that order, and only n is
        // nillable.
        XsdSchema schema = XsdBuilder.read(open("<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'><xs:element name='r'>"
                + "<xs:complexType><xs:sequence><xs:element name='d' type='xs:date' maxOccurs='3'/>"
                + "<xs:element name='t' type='xs:dateTime'/><xs:element name='q' type='xs:QName'/>"
                + "<xs:element name='n' type='xs:int' nillable='true'/></xs:sequence></xs:complexType></xs:element></xs:schema>"),
                collect(messages));
        assertTrue(schema.compile());
        String xsi = " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";
        // 2020 is a leap year, so 29 February passes. Hour 24 with zero minutes and seconds is
        // accepted as a dateTime, a:b has a legal QName form, and the nilled n is empty.
        assertTrue(validate(schema, "<r" + xsi + "><d>2020-02-29</d><t>2020-01-01T24:00:00Z</t><q>a:b</q><n xsi:nil='true'/></r>"));
        assertTrue(messages.isEmpty());
        // 29 February of a common year, month 13, minute 60, a QName starting with a digit, a nil
        // element with content, and nil on an element that is not nillable
        assertFalse(validate(schema, "<r" + xsi + "><d>2019-02-29</d><d>2020-13-01</d><t>2020-01-01T10:60:00</t>"
                + "<q>1x</q><n xsi:nil='true'>3</n></r>"));
        // One message per fault in the list above takes the count from zero to five.
        assertEquals(5, messages.size());
        assertFalse(validate(schema, "<r" + xsi + " xsi:nil='true'/>"));
        assertEquals(6, messages.size());
    }
    @Test
    public void setLoadsImportsThroughItsResolverAndResolvesNamesAcrossSchemas()
    {
        String xs = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' ";
        // files maps a.xsd's absolute address to its bytes for the in-memory resolver, and that
        // schema declares n in urn:a as an int of at most 5.
        com.aspose.slides.Collections.Generic.SortedDictionary<String, byte[]> files = new com.aspose.slides.Collections.Generic.SortedDictionary<String, byte[]>();
        files.addItem("http://zip/a.xsd", (xs + "targetNamespace='urn:a'><xs:simpleType name='n'><xs:restriction base='xs:int'>"
                + "<xs:maxInclusive value='5'/></xs:restriction></xs:simpleType></xs:schema>").getBytes(StandardCharsets.UTF_8));
        List<String> messages = new ArrayList<String>();
        // b is read under its own address, and its element e uses a:n from the schema it imports
        // by the relative location a.xsd.
        XsdSchema b = XsdBuilder.read(new com.aspose.slides.ms.System.Xml.DelegatingXmlWriter("http://zip/b.xsd", new MemoryStream((xs
                + "xmlns:a='urn:a'><xs:import namespace='urn:a' schemaLocation='a.xsd'/><xs:element name='e' type='a:n'/></xs:schema>")
                .getBytes(StandardCharsets.UTF_8))), collect(messages));
        SchemaSet set = new SchemaSet();
        set.setResolver(new com.aspose.slides.internal.opc.MemoryXmlResolver(files));
        // The resolver is installed before add and compile, and no message is expected afterwards,
        // so the import and a:n were found through it.
        set.add(b);
        set.compile();
        assertTrue(messages.isEmpty());
        assertTrue(validate(b, "<e>5</e>"));
        // 6 exceeds the imported upper bound of 5, so validating b applies the type defined in the
        // other schema.
        assertFalse(validate(b, "<e>6</e>"));
    }
}
