/*
 * Maps script names to typefaces, compared with the culture-default string comparer, and carries
 * an optional extension collection. addSubstitution overwrites an existing script's typeface
 * instead of adding a duplicate key. copyFrom replaces both the map and the context from another
 * set.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

public class FontSubstitutionSet extends ChartLayoutBase
{
    private com.aspose.slides.internal.odf.ExtensionCollection context;
    private final Dictionary<String, String> substitutions = new Dictionary<String, String>(com.aspose.slides.ms.System.StringComparer.cultureCompareDefault());

    FontSubstitutionSet()
    {

    }

    public final Dictionary<String, String> getSubstitutions()
    {
        return substitutions;
    }

    public final void setContext(com.aspose.slides.internal.odf.ExtensionCollection value)
    {
        context = value;
    }

    public final void copyFrom(FontSubstitutionSet source)
    {
        // The source's context is cloned rather than shared, and a null context stays null.
        context = (source.context != null ? source.context.clone() : null);

        // Clearing first ensures that scripts absent from the source do not survive the copy.
        substitutions.clear();

        for (String key : source.getSubstitutions().getKeys())
        {
            substitutions.addItem(key, source.getSubstitutions().get_Item(key));
        }
    }

    public final void addSubstitution(String script, String type)
    {
        if (substitutions.containsKey(script))
        {
            substitutions.set_Item(script, type);
        }
        else
        {
            substitutions.addItem(script, type);
        }
    }

    public final com.aspose.slides.internal.odf.ExtensionCollection getContext()
    {
        return context;
    }
}
