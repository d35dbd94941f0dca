/*
 * Models a name whose identity is the local name, the schema context's source node, and, only when
 * that node has empty text, the schema object itself. equals and hashCode both combine exactly
 * these three fields, so two names from different schemas without namespace text stay distinct.
 */
package com.aspose.slides.internal.schema;

import com.aspose.slides.internal.runtime.CastHelper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TypeHelper;
import com.aspose.slides.ms.System.UriBuilder;

public class QualifiedName {
    /**
     * Zero marks the hash as not yet computed, so a sum that happens to be zero is recomputed on
     * each call.
     */
    private int hashCache;
    public String name;
    public UriBuilder namespace;
    public XsdSchema owner;

    public QualifiedName(String name, XsdSchema context)
    {
        this.name = name;
        this.namespace = context.getSourceNode();

        // the owner only takes part in identity when the namespace has no text
        if (this.namespace.getText().length() == 0)
        {
            this.owner = context;
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        if (TypeHelper.referenceEquals(this, obj))
        {
            return true;
        }

        QualifiedName other = CastHelper.tryCast(obj, QualifiedName.class);

        if (other != null)
        {
            // Owners compare by reference, so two null owners match while two distinct schema
            // objects never do.
            return !StringUtil.areEqual(name, other.name) ? false : (!namespace.equals(other.namespace) ? false : TypeHelper.referenceEquals(owner, other.owner));
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        if (hashCache == 0)
        {
            // The sum is cached, so name, namespace and owner must not change once the hash has
            // been used.
            hashCache = name.hashCode() + namespace.hashCode() + (owner == null ? 0 : owner.hashCode());
        }

        return hashCache;
    }
}
