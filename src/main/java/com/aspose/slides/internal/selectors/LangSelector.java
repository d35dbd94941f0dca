/*
 * Implements :lang() over a list of language ranges: it takes the element's lang attribute, or the
 * host style's language when the attribute is absent, and matches if any range equals that
 * language or is a prefix of it ending at a hyphen. toCss joins the ranges with ", " inside
 * :lang(...).
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.rendering.ElementContext;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class LangSelector extends NamedSelector
{
    /**
     * The list passed in is kept as is, so matches and toCss read its current contents.
     */
    private IGenericList<String> languages;

    public LangSelector(IGenericList<String> languages)
    {
        super("lang(");
        this.languages = languages;
    }

    // Exact match, or the range followed by a '-' subtag separator.
    private boolean matchesLanguageRange(String language, String range)
    {

        // With range "en", "en" matches through the equal-length check, "en-US" matches because
        // its third character is '-', and "eng" fails at that character.
        if (language.length() < range.length()) {
            return false;
        }

        if (language.length() == range.length())
        {
            return StringUtil.equalsMode(language, range, (short) 5);
        }

        if (StringUtil.startsWithMode(language, range, (short) 5) == false)
        {
            return false;
        }

        return (language.charAt(range.length()) == '-');
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        String language = null;

        if (element.hasAttribute("lang"))
        {
            language = element.getAttribute("lang");
        }
        else
        {
            // The host must be an ElementContext or the cast throws; its style supplies the
            // fallback language.
            language = ((ElementContext)element.getHost()).getStyle().getLanguageInfo().getLanguage();
        }

        // A missing or empty language never matches, whatever the ranges.
        if (StringUtil.isNullOrEmpty(language))
        {
            return false;
        }

        {
            IGenericEnumerator<String> enumerator = this.languages.iterator();

            try
            {
                while (enumerator.hasNext())
                {
                    String current = enumerator.next();

                    if (matchesLanguageRange(language, current))
                    {
                        return true;
                    }
                }
            }
            finally
            {
                // The enumerator is disposed in finally even when a match returns early, but only
                // if it implements IDisposable.
                if (TypeHelper.isInstance(enumerator, IDisposable.class))
                {
                    enumerator.dispose();
                }
            }
        }

        return false;
    }

    @Override
    public String toCss()
    {
        TextBuilder builder = new TextBuilder();

        // An empty list yields ":lang()", since the name already holds the opening parenthesis.
        if (this.languages.size() != 0)
        {
            builder.append(languages.get_Item(0));

            for (int i = 1; i < languages.size(); i++)
            {
                builder.append(", ").append(languages.get_Item(i));
            }
        }

        return StringUtil.concatValues(':', getName(), builder.toString(), ')');
    }
}
