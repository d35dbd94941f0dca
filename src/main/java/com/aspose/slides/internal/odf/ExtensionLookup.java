/*
 * Finds the extension in a collection whose root element has a uri attribute equal to the given
 * string, or else builds a new extension from a markup template. The lookup compares the strings
 * exactly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlAttribute;

public class ExtensionLookup {
    public static Extension getOrCreateExt(ExtensionCollection collection, String extensionUri) {
        Extension available = findExt(collection, extensionUri);
        // When nothing matches, the factory creates an extension whose content is a p:ext element
        // declaring the presentation and p15 namespaces; the code here returns it without adding
        // it to the collection.
        if (available == null) {
            String dt = StringHelper.format("<p:ext uri=\"{0}\" xmlns:p=\"{1}\" xmlns:p15=\"{2}\"></p:ext>", extensionUri, "http://schemas.openxmlformats.org/presentationml/2006/main", "http://schemas.microsoft.com/office/powerpoint/2012/main");
            available = (Extension) collection.getExtensionFactory().create();
            available.setContent(dt);
        }
        return available;
    }

    private static Extension findExt(ExtensionCollection collection, String extensionUri) {
        if (collection == null) {
            return null;
        }
        for (ExtensionItem ext : collection.getExtensions()) {
            // Extensions without a uri attribute are passed over, and the first match in iteration
            // order wins.
            XmlAttribute uri = ext.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
            if (uri != null && StringHelper.equals(uri.getValue(), extensionUri)) {
                return (Extension) ext;
            }
        }
        return null;
    }
}
