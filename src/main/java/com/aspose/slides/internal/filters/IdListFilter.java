/*
 * Accepts a node when the ID in its element header is one of the IDs given to the constructor;
 * with no IDs given, no node is accepted.
 */
package com.aspose.slides.internal.filters;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.elements.Element;
import com.aspose.slides.internal.nodes.Node;
import com.aspose.slides.ms.System.ArrayBase;

public class IdListFilter extends IdFilterBase {
    private List<Integer> ids;

    public IdListFilter(int... ids) {
        this.ids = new List<Integer>(ArrayBase.asGenericList(ArrayBase.wrapArray(ids)));
    }

    @Override
    public boolean accept(Node item) {
        return ids.containsItem(Element.fromNode(item).getHeader().getId());
    }
}
