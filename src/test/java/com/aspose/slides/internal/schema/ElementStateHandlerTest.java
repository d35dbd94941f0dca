/*
 * Drives an ElementStateHandler over a one-element document and checks which handler the
 * validation state moves to and how many messages reach the shared list. Each test calls validate.
 * It may register a compiled one-element schema under the empty key with the given action, then
 * pushes the handler and lets the current context apply its outcome once. JUnit creates a fresh
 * instance for each test, so messages accumulates only across the calls inside one test.
 */
package com.aspose.slides.internal.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.Xml.ValidationState;
import com.aspose.slides.ms.System.Xml.ValueSettings;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ElementStateHandlerTest
{
    private final List<String> messages = new ArrayList<String>();
    private final ValidationEventHandler handler = new ValidationEventHandler()
    {
        @Override public void invoke(Object sender, ValidationEventArgs args) { messages.add(args.getMessage()); }
    };

    private ValidationState validate(String xml, int schemaKind)
    {
        SchemaSource source = new SchemaSource();
        // A negative kind registers nothing, leaving the source empty, so only the document
        // itself, such as a datatype attribute or an x-schema namespace, can lead to validation.
        if (schemaKind >= 0)
        {
            // The schema's only element is n of type xs:byte, so the text 300 is out of range and
            // 12 is within it.
            XsdSchema schema = XsdBuilder.read(XmlReader.open(new MemoryStream(("<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>"
                    + "<xs:element name='n' type='xs:byte'/></xs:schema>").getBytes(StandardCharsets.UTF_8))), handler);
            schema.compile();
            SchemaTableEntry entry = new SchemaTableEntry();
            entry.setContext(schema);
            entry.setRule(new ContentRule());
            entry.getRule().setAction(schemaKind);
            source.add("", entry);
        }
        XmlDocument doc = new XmlDocument();
        doc.loadXml(xml);
        ValidationState state = new ValidationState(doc.getDocumentElement(), source);
        state.pushHandler(new ElementStateHandler(state, source, new ValueSettings(handler)));
        // One call processes the document element, and the state's getContext afterwards shows
        // which handler comes next.
        state.getContext().applyOutcome();
        return state;
    }

    @Test
    public void anXmlSchemaInTheCollectionValidatesTheElement()
    {
        assertTrue(validate("<n>300</n>", 3).getContext() instanceof ElementEndHandler);
        assertEquals(1, messages.size());
        // A value in range adds no message, so the count stays at one.
        validate("<n>12</n>", 3);
        assertEquals(1, messages.size());
    }

    @Test(timeout = 5000)
    public void anEntryOfNoSchemaKindIsPassedOver()
    {
        ValidationState state = validate("<n xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xsi:nil='false'>300</n>", 0);
        assertTrue(state.getContext() instanceof ElementEndHandler);
        assertEquals(1, messages.size());
    }

    @Test
    public void anXdrDatatypeAttributeChecksTheTextByItsType()
    {
        ValidationState state = validate("<n xmlns:dt='urn:schemas-microsoft-com:datatypes' dt:dt='i1'>300</n>", -1);
        assertTrue(state.getContext() instanceof ElementStartHandler);
        // The state's type is the same shared i1 instance that XsdType.forName returns, not a
        // fresh copy.
        assertSame(XsdType.forName("i1"), state.getType());
        assertEquals(1, messages.size());
        validate("<n xmlns:dt='urn:schemas-microsoft-com:datatypes' dt:dt='i1'>12</n>", -1);
        assertEquals(1, messages.size());
    }

    @Test
    public void onlyAnXSchemaNamespaceOutsideTheDocumentSelectsXdr()
    {
        assertTrue(validate("<n xmlns:s='x-schema:s.xml'/>", -1).getContext() instanceof ElementStartHandler);
        // A fragment-only x-schema reference and a plain element both leave the state handler in
        // place, while a reference to a separate file moves on to the start handler.
        assertTrue(validate("<n xmlns:s='x-schema:#s'/>", -1).getContext() instanceof ElementStateHandler);
        assertTrue(validate("<n/>", -1).getContext() instanceof ElementStateHandler);
        assertTrue(validate("<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'/>", -1).getContext() instanceof ElementEndHandler);
        // Across the four documents only one message is expected.
        assertEquals(1, messages.size());
    }
}
