/*
 * Extends table layout so that each style box it creates is filled from its element: inline style
 * first, then either a named scope or a link property. populate is static and shared with the
 * inline and block emitters, which call it with their own element and name table.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.boxes.Box;
import com.aspose.slides.internal.layout5.Group;
import com.aspose.slides.internal.layout5.LayoutGroup;
import com.aspose.slides.internal.dom.Element;
import com.aspose.slides.internal.engine.NameTable;
import com.aspose.slides.internal.engine.Styles;
import com.aspose.slides.internal.links.UrlResolver;
import com.aspose.slides.internal.runtime.TypeChecks;
import com.aspose.slides.internal.style.LinkProperty;
import com.aspose.slides.internal.style.NamedScope;
import com.aspose.slides.internal.style.PropertyBag;

public class ByteCodeEmitter extends TableLayout
{
    public ByteCodeEmitter(Element mod)
    {
        super(mod);
    }

    @Override
    protected Box createStyle(boolean bt)
    {
        Box b = super.createStyle(bt);
        populate(b, (Element) element, this.getBorderEnd());
        return b;
    }

    public static void populate(PropertyBag b, Element node, NameTable expander)
    {
        Styles.apply(b, node.getStyle());

        if (node.hasName())
        {
            String inner = node.getName();

            NamedScope ns = new NamedScope(inner, b);
            // The new scope is bound to whatever the name table already holds under this name, and
            // it replaces that entry only when the bound scope is not empty.
            ns.bind(inner, expander.find(inner));

            if (ns.isEmpty() == false)
            {
                expander.put(inner, ns);
                if (TypeChecks.isInstanceOf(b, LayoutGroup.class))
                    ((LayoutGroup)((b instanceof LayoutGroup) ? b : null)).setLayout(ns);
            }
        }
        else if (node.isLink())
        {
            String url = UrlResolver.resolve(node.getHref());
            // Named elements never reach this branch, so a named link gets no link property, and
            // an empty resolved url adds none either.
            boolean immediate = (node.getTagId() == 190);

            if (url.length() > 0)
                b.set(LinkProperty.KEY, new LinkProperty.Value(url, immediate));
        }
    }

    @Override
    protected Group createStyleSet()
    {
        return new LayoutGroup();
    }

}
