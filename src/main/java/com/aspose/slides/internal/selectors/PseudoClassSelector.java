package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.ms.System.StringUtil;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Base for pseudo-classes that describe the state of form elements.
 */
public abstract class PseudoClassSelector extends NamedSelector
{
    protected PseudoClassSelector(String name)
    {
        super(name);
    }

    protected static boolean isFormControl(GeometryFormulas element)
    {
        return FormElements.ELEMENTS.contains(element.getNodeName());
    }

    /** Attribute values such as type="number" compare without regard to case. */
    protected static boolean hasAttributeValue(GeometryFormulas element, String name, String value)
    {
        return element.hasAttribute(name) && StringUtil.equalsIgnoreCase(element.getAttribute(name), value);
    }

    /** The HTML elements that can be disabled. */
    public static final class FormElements
    {
        public static final Set<String> ELEMENTS = new HashSet<>(Arrays.asList(
                "button", "input", "select", "textarea", "optgroup", "option", "fieldset"));

        private FormElements()
        {
        }
    }
}
