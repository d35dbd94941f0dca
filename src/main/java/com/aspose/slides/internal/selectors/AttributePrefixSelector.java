/*
 * Attribute selector that matches when the named attribute's value starts with the query,
 * serialized as [name^="value"].
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.ms.System.StringUtil;

public class AttributePrefixSelector extends AttributeValueSelector
{
    public AttributePrefixSelector(String namespaceUri, String localName, String query)
    {
        super(namespaceUri, localName, query);
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        if (hasAttributeName(element) == false)
        {
            return false;
        }

        // A null or empty query never matches, so the selector then selects nothing.
        if (StringUtil.isNullOrEmpty(getValue()))
        {
            return false;
        }

        String attributeValue = getAttributeValue(element);

        // An attribute that is present but has an empty value also fails before the prefix test.
        if (attributeValue.length() == 0)
        {
            return false;
        }

        // With query "im", the value "image.png" matches and "png" does not.
        return StringUtil.startsWith(attributeValue, getValue());
    }

    @Override
    public String toCss()
    {
        return StringUtil.concatValues('[', getName(), "^=\"", getValue(), "\"]");
    }
}
