/*
 * resolve turns the "style" attribute of the last node in the parent chain into a StyleResolver,
 * which answers property lookups from an ordered array of dictionaries. parseStyleAttribute splits
 * the attribute on ';' and cuts each declaration at its first ':' to build a name/value map. A
 * node without a style attribute gets a resolver over no dictionaries, so every lookup on it finds
 * nothing.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringComparer;
import com.aspose.slides.ms.System.StringExtensions;

public class StyleResolverFactory
{
    /**
     * A zero-length array shared by every resolver made for a node that has no style attribute.
     */
    private static final Dictionary<String, String>[] emptyDicts = new Dictionary[0];

    StyleResolverFactory()
    {
    }

    private static Dictionary<String, String> parseStyleAttribute(String style)
    {
        // Keys are compared with the culture-default comparer from StringComparer.
        Dictionary<String, String> result = new Dictionary<String, String>(StringComparer.getCultureCompareDefault());
        for (String declaration : StringExtensions.split(style, ';'))
        {
            String trimmedDecl = StringExtensions.trim(declaration);
            if (StringExtensions.isNullOrEmpty(trimmedDecl)) continue;
            int sepIndex = StringExtensions.indexOf(trimmedDecl, ':');
            // Skips text with no ':' and text that starts with ':', so "bold" and ":red" add
            // nothing.
            if (sepIndex <= 0) continue;
            String name = StringExtensions.trim(StringExtensions.substring(trimmedDecl, 0, (sepIndex)));
            // Everything after the first ':' is the value, so "a:b:c" maps a to "b:c" and "color:"
            // maps color to "".
            String value = StringExtensions.trim(StringExtensions.substring(trimmedDecl, (sepIndex + 1)));
            // set_Item overwrites, so in "color:red;color:blue" the later value blue wins.
            result.set_Item(name, value);
        }
        return result;
    }

    public StyleResolver resolve(List<StyleNode> parents, List<List<StyleNode>> ruleSets)
    {
        // parents must hold at least one node, and its last entry is the node being styled.
        StyleNode node = parents.get_Item(parents.size() - 1);

        // A one-element array serves as the out parameter that tryGetValue fills.
        String[] styleValue = new String[] { null };
        node.attributes.tryGetValue("style", styleValue);
        String styleAttr = styleValue[0];
        if (styleAttr == null) return new StyleResolver(emptyDicts);
        Dictionary<String, String> inlineRule = parseStyleAttribute(styleAttr);

        // The array order is the lookup order in StyleResolver; here it holds only the inline
        // declarations.
        Dictionary<String, String>[] dicts = new Dictionary[]{ inlineRule };

        return new StyleResolver(dicts);
    }

    /**
     * Pairs a tag name with its attribute map, and resolve reads these package-private fields
     * directly.
     */
    public static class StyleNode
    {
		public StyleNode(String tagName, com.aspose.slides.Collections.Generic.IGenericDictionary<String, String> attributes)
		{
			this.tagName = tagName;
			this.attributes = attributes;
		}
    	
        String tagName;
        com.aspose.slides.Collections.Generic.IGenericDictionary<String, String> attributes;
    }

    public static class StyleResolver
    {
		public StyleResolver(com.aspose.slides.Collections.Generic.IGenericDictionary<String, String>[] dictionaries)
		{
			this.dictionaries = dictionaries;
		}
    	
        private final com.aspose.slides.Collections.Generic.IGenericDictionary<String, String>[] dictionaries;

		/**
		 * Searches the dictionaries in array order and returns the first match, so [{color:red},
		 * {color:blue}] gives red. It returns null when no dictionary holds the key, the same as
		 * for a stored null, and hasKey tells the two cases apart.
		 */
		public String getValue(String key)
        {
            for (int i = 0; i < dictionaries.length; i++)
            {
                String[] valueHolder = new String[] { null };
                boolean found = dictionaries[i].tryGetValue(key, valueHolder);
                String value = valueHolder[0];
                // The found flag decides the match, not the value, so a stored null still ends the
                // search.
                if (found) { return value; }
            }
            return null;
        }

        /** 
         Tests if style resolver has given key.
         
         @param key
         @return True if has key.
        */
        boolean hasKey(String key)
        {
            for (int i = 0; i < dictionaries.length; i++)
            {
                // Uses the same array order as getValue and stops at the first dictionary that
                // contains key.
                if (dictionaries[i].containsKey(key))
                {
                    return true;
                }
            }
            return false;
        }
    }
}
