/*
 * Node matcher that accepts an XML node when its namespace URI equals the URI given at
 * construction, compared through StringUtil.areEqual.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.navigation.AnyElementData;
import com.aspose.slides.ms.System.StringUtil;

public class NamespaceMatcher extends NodeMatcher {
    private String namespaceUri;

    public NamespaceMatcher(MatchContext context, String namespaceUri) {
        super(context);
        this.namespaceUri = namespaceUri;
    }

    public NamespaceMatcher(NamespaceMatcher copy) {
        super(copy);
        this.namespaceUri = copy.namespaceUri;
    }

    @Override
    public Object deepClone() {
        // deepClone and copy give the same result: a new matcher from the copy constructor that
        // carries the same URI.
        return this.copy();
    }

    @Override
    public AnyElementData copy() {
        return new NamespaceMatcher(this);
    }

    @Override
    protected boolean matches(XmlNode node) {
        return StringUtil.areEqual(node.getNamespaceURI(), this.namespaceUri);
    }
}
