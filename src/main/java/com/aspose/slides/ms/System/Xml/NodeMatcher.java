package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.navigation.AnyElementData;

/**
 * A test of one XmlNode, made in a match context; a copy (copy, also as cloneInstance) keeps
 * the context.
 */
public abstract class NodeMatcher extends AnyElementData {
    protected final MatchContext context;

    protected NodeMatcher(MatchContext context) {
        this.context = context;
    }

    protected NodeMatcher(NodeMatcher copy) {
        this.context = copy.context;
    }

    public abstract AnyElementData copy();

    @Override
    public AnyElementData cloneInstance() {
        return copy();
    }

    protected abstract boolean matches(XmlNode node);
}
