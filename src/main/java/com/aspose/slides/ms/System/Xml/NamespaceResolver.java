package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.Collections.Generic.IGenericDictionary;

/**
 * Resolves namespace prefixes and URIs in scope.
 */
public interface NamespaceResolver
{
    IGenericDictionary<String, String> getNamespaces(int scope);

    String lookupNamespace(String prefix);

    String resolveNamespace(String namespaceName);
}
