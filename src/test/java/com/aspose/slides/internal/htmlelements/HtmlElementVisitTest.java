/*
 * Checks how HTML element classes call into a StyleContext when accept visits them. A dynamic
 * proxy records the name of each method called. The recorded order shows which elements bracket
 * their children and which skip them. The tests also check typed attribute getters and setters on
 * area, input, textarea and img elements, and that an input finds the form element it was appended
 * to.
 */
package com.aspose.slides.internal.htmlelements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.html.StyleContext;
import com.aspose.slides.internal.selectors.DisabledSelector;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class HtmlElementVisitTest {

    /**
     * Every element in these tests gets a null prefix and the XHTML namespace, with only the local
     * name varying.
     */
    private static QualifiedName name(String localName) {
        return new QualifiedName(null, localName, "http://www.w3.org/1999/xhtml");
    }

    /** Visits element with a context that records the names of the calls made on it. */
    private static List<String> visit(HtmlElement element) {
        List<String> calls = new ArrayList<>();
        // The handler returns null for every call. Any StyleContext method that returns a value
        // therefore hands null back to the element.
        element.accept((StyleContext) Proxy.newProxyInstance(StyleContext.class.getClassLoader(),
                new Class<?>[] { StyleContext.class }, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        return calls;
    }

    @Test
    public void divBracketsItsChildrenAndParamHidesItsOwn() {
        Document document = new Document();
        HtmlDivElement div = new HtmlDivElement(document, name("div"));
        HtmlParamElement param = (HtmlParamElement) div.appendChild(new HtmlParamElement(document, name("param")));
        param.appendChild(new HtmlHrElement(document, name("hr")));
        HtmlHrElement hr = (HtmlHrElement) div.appendChild(new HtmlHrElement(document, name("hr")));
        ModElement ins = (ModElement) div.appendChild(new ModElement(document, name("ins")));
        ins.appendChild(new HtmlHrElement(document, name("hr")));

        // The hr inside param produces no calls, while the hr after it is entered and exited. The
        // ins element wraps its child's calls in visitModStart and visitModEnd, and all of it sits
        // between enterDiv and exitDiv.
        assertEquals("[enterDiv, enterHr, exitHr, visitModStart, enterHr, exitHr, visitModEnd, exitDiv]",
                visit(div).toString());
        // With no width attribute set, getWidth gives 0.
        assertEquals(0, hr.getWidth());
        hr.setWidth(120);
        assertEquals(120, hr.getWidth());
    }

    @Test
    public void areaReadsTypedValuesNotPresence() {
        AreaElement area = new AreaElement(new Document(), name("area"));
        area.setAttribute("nohref", "false");
        area.setAttribute("tabindex", "x");

        // A present "false" is false (not a toggled attribute); an unreadable number gives 0.
        assertEquals(false, area.isNohref());
        assertEquals(0, area.getTabindex());
        // The setters write values that the getters read back as true and 3.
        area.setNohref(true);
        area.setTabindex(3);
        assertEquals(true, area.isNohref());
        assertEquals(3, area.getTabindex());
    }

    @Test
    public void formControlsVisitByTypeAndKeepTheirStateApart() {
        Document document = new Document();
        GeometryFormulas form = new GeometryFormulas(document, name("form"));
        InputElement input = (InputElement) form.appendChild(new InputElement(document, name("input")));
        // A "password" input is visited as a text input. The "hidden" type below gives no calls at
        // all.
        input.setType("password");
        assertEquals("[visitTextInput]", visit(input).toString());
        input.setType("hidden");
        assertEquals("[]", visit(input).toString());
        // getForm returns the element the input was appended to, even though that element's class
        // is GeometryFormulas.
        assertSame(form, input.getForm());

        // The name attribute is not the tag name: :disabled still sees an <input>.
        input.setName("user");
        input.setAttribute("disabled", "disabled");
        assertTrue(new DisabledSelector().matches(input, null));
        // setDisabled(false) clears the attribute that was set above, so isDisabled reports false.
        input.setDisabled(false);
        assertEquals(false, input.isDisabled());

        // The current text is taken from the content before setContent replaces it.
        TextAreaElement area = (TextAreaElement) form.appendChild(new TextAreaElement(document, name("textarea")));
        area.setTextContent("a");
        area.setContent("b");
        assertEquals("a", area.getText());
        assertEquals("b", area.getDefaultText());
        // prepareTextArea is called before visitTextArea, and these are the only two calls for a
        // textarea.
        assertEquals("[prepareTextArea, visitTextArea]", visit(area).toString());

        ImageElement image = new ImageElement(document, name("img"));
        // A percentage width is not read as a number and gives 0, while a decimal height is parsed
        // as a float.
        image.setAttribute("width", "50%");
        image.setAttribute("height", "12.5");
        assertEquals(0f, image.getWidth(), 0f);
        assertEquals(12.5f, image.getHeight(), 0f);
    }
}
