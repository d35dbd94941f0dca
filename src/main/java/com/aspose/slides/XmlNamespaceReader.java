/*
 * Collects the namespace URIs declared by xmlns attributes on every element of a package part into
 * a list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.opc.PackagePart2;

public class XmlNamespaceReader extends BaseSerializer {
    public XmlNamespaceReader(PackagePart2 part, PresentationResources resources) {
        super(part, resources);
    }

    final void collectNamespaces(List<String> collection) {
        beginRead();
        
        while (getReader().read())
        {
            // 1 is an element node
            if (getReader().getNodeType() == 1)
            {
                while (getReader().moveToNextAttribute())
                {
                    // The test means prefix xmlns, or an empty prefix with the name xmlns, so both
                    // prefixed declarations and the default namespace declaration count.
                    if ("xmlns".equals(getReader().getPrefix()) || 
                        "".equals(getReader().getPrefix()) && "xmlns".equals(getReader().getName()))
                    {
                        String uri = getReader().getValue();
                        // Only URIs not already in the list are added, including any the caller
                        // put there, so first-seen order is kept without duplicates.
                        if (!collection.containsItem(uri))
                        {
                            collection.addItem(uri);
                        }
                    }
                }
            }
        }
        
        endRead();
    }
}
