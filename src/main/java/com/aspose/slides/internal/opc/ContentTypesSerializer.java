/*
 * Reads and writes the package's content-types part. readContentTypes looks up
 * "/[Content_Types].xml" in the name-keyed part list and parses it. It gives each listed part a
 * media type from Override entries (matched by part name) and from Default entries (matched by
 * extension, only where a part still has no type), then tags the content-types part itself.
 * writeContentTypes reverses this: it picks one Default per extension where all parts agree,
 * writes Override entries for parts whose type differs from their extension's default, and stores
 * the XML in a part made with pkg.createPart.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.XmlUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ContentTypesSerializer {


    public static void readContentTypes(SortedList<String, PackagePart2> parts) 
    {
        // A one-element array serves as the out-parameter of tryGetValue; slot 0 stays null when
        // no part has that name.
        PackagePart2[] contentTypesPart = new PackagePart2[]{null};
        parts.tryGetValue(CONTENT_TYPES_PART_NAME, contentTypesPart);
        // Without the content-types part no part can be given a type, so reading stops here with
        // an exception.
        if (contentTypesPart[0] == null)
            throw new PresentationPartException("Can't find part \"" + CONTENT_TYPES_PART_NAME + "\".");
        MemoryStream contentTypesStream = contentTypesPart[0].getMemoryStream();
        if (contentTypesStream == null) {
            throw new PresentationPartException("contentTypesStream is null when reading \"" + CONTENT_TYPES_PART_NAME + "\" relationships part");
        }
        // Only the parsing is wrapped; any RuntimeException from the reader or the media type
        // parsing is rethrown as PresentationPartException naming this part.
        try {
            ContentTypesPart ctPart = new ContentTypesPart();
            CharReader cr = new CharReader(contentTypesStream, true);
            // The reader is configured from a ContentTypesPart: its schema, namespace map, content
            // type string and required flag.
            XmlReader xreader = XmlUtil.createXmlReader(cr, ctPart.getSchema(), ctPart.getNamespaces(),
                    ctPart.getContentType(), ctPart.isRequired());

            //reading xml
            while (xreader.read()) 
            {
                // Entries are only looked for inside a Types element in the package content-types
                // namespace; other elements, or a Types element in another namespace, are passed
                // over by this outer loop.
                if (xreader.getNodeType() == XmlNodeKind.Element
                        && "http://schemas.openxmlformats.org/package/2006/content-types".equals(xreader.getNamespaceUri())
                        && "Types".equals(xreader.getLocalName())) {

                    while (xreader.read()) 
                    {
                        // Override wins whatever the order: readDefault only fills parts that
                        // still have no content type, and readOverride replaces unconditionally.
                        // Both skip past the entry they read, so the reader may already stand on
                        // the next entry; those are read here before read() advances again.
                        while (xreader.getNodeType() == XmlNodeKind.Element
                                && ("Override".equals(xreader.getLocalName()) || "Default".equals(xreader.getLocalName())))
                        {
                            readOverride(xreader, parts);
                            readDefault(xreader, parts);
                        }
                        // Reaching the end of Types leaves the inner loop; the outer loop then
                        // reads through whatever remains.
                        if (xreader.getNodeType() == XmlNodeKind.EndElement
                                && "Types".equals(xreader.getLocalName())) 
                        {
                            break;
                        }
                    }
                }
            }
        } 
        catch(RuntimeException rex)
        {
            throw new PresentationPartException("Error reading \"" + CONTENT_TYPES_PART_NAME + "\" relationships part", rex);
        }
        // Set after parsing so it replaces any type a Default entry for ".xml" gave this part
        // through its name's extension.
        contentTypesPart[0].setContentType(new ContentTypesPart());
        contentTypesPart[0].setDirty(true);
    }    

    public static void writeContentTypes(OpcPackage pkg) {

        // The whole XML is built in memory first and copied into the part at the end; the buffer
        // is disposed in the finally block even if writing fails.
        MemoryStream outXmlStream = new MemoryStream();
        try {
            XmlWriter xwriter;
            xwriter = new XmlWriter(outXmlStream, Encoding.getUtf8());
            {
                xwriter.setIndentation(4);
                // The package's standalone flag is passed to the writer as 1 or 0.
                xwriter.setStandalone(pkg.isStandalone() ? 1 : 0);

                xwriter.setIndent(true);
                xwriter.writeStartElement("Types");
                xwriter.writeAttributeString("xmlns", "http://schemas.openxmlformats.org/package/2006/content-types");

                // Maps each lowercased extension, dot included, to the content type shared by all
                // parts with it, or to "" once two parts disagree.
                Dictionary<String, String> extensions = new Dictionary<String, String>();

                for (PackagePart2 part : pkg.getParts())
                {
                    String name = part.getName();
                    // The extension starts at the last dot in the name; for example
                    // "/ppt/slides/slide1.xml" gives ".xml" and "/ppt/_rels/presentation.xml.rels"
                    // gives ".rels". Names without a dot get no Default entry.
                    int index = StringUtil.lastIndexOf(name, '.');

                    // Example: parts "/a.xml" typed X and "/b.xml" typed Y give ".xml" → X after
                    // the first and then "" after the second; a third part typed Z leaves it at
                    // "", since "" is never replaced.
                    if (index >= 0) 
                    {
                        // Lowercasing makes ".PNG" and ".png" share one entry.
                        String ext = StringUtil.toLowerCase(StringUtil.substring(name, index));
                        String[] value = new String[] { null };
                        if (!extensions.tryGetValue(ext, value)) 
                        {
                            extensions.set_Item(ext, part.getContentType().getContentType());
                        } 
                        else if (!"".equals(value[0]) && !StringUtil.equalsIgnoreCase(value[0], part.getContentType().getContentType()))
                        {
                            // conflicting content types for one extension: no default is written for it
                            extensions.set_Item(ext, "");
                        }
                    }
                }


                // The enumerator is disposed in the finally block when it implements IDisposable.
                Dictionary.Enumerator enumerator = extensions.iterator();
                try
                {
                    while (enumerator.hasNext())
                    {
                        KeyValuePair item = (KeyValuePair) enumerator.next();
                        String value = (String) item.getValue();
                        String lowName = StringUtil.toLowerCase((String) item.getKey());
                        // A conflicting extension gets no Default, except ".xml", which falls back
                        // to application/xml; every part with the extension then needs an
                        // Override.
                        if (!"".equals(value)) 
                        {
                            xwriter.writeStartElement("Default");
                            // Dropping the first character removes the dot, so ".xml" is written
                            // as Extension="xml".
                            xwriter.writeAttributeString("Extension", StringUtil.substring((String) item.getKey(), 1));
                            xwriter.writeAttributeString("ContentType", value);
                        } else if (".xml".equals(lowName)) {
                            xwriter.writeStartElement("Default");
                            xwriter.writeAttributeString("Extension", StringUtil.substring((String) item.getKey(), 1));
                            xwriter.writeAttributeString("ContentType", "application/xml");
                        } else {
                            // Skipping here also skips writeEndElement, which would otherwise
                            // close an element never opened.
                            continue;
                        }
                        xwriter.writeEndElement();
                    }
                }
                finally
                {
                    if (TypeUtil.isInstance(enumerator, IDisposable.class))
                        enumerator.dispose();
                }


                // Second pass over the same parts: the defaults are final now, so each part can be
                // checked against its extension's default.
                for (PackagePart2 part : pkg.getParts()) 
                {

                    String name = part.getName();
                    int index = StringUtil.lastIndexOf(name, '.');
                    // A name without a dot is compared against application/xml; for a conflicting
                    // extension the map yields "", so every part with that extension gets an
                    // Override.
                    String defaultType = index < 0 
                        ? "application/xml" 
                            : extensions.get_Item(StringUtil.toLowerCase(StringUtil.substring(name, index)));
                        // The comparison ignores case, so a part whose type differs from the
                        // default only in letter case gets no Override.
                        if (!StringUtil.equalsIgnoreCase(defaultType, part.getContentType().getContentType()))
                        {
                            xwriter.writeStartElement("Override");
                            xwriter.writeAttributeString("PartName", name);
                            xwriter.writeAttributeString("ContentType", part.getContentType().getContentType());
                            xwriter.writeEndElement();
                        }
                }
                // Closes the Types element opened at the start.
                xwriter.writeEndElement();
                xwriter.writeEndDocument();
                xwriter.flush();
                PackagePart2 part = pkg.createPart(CONTENT_TYPES_PART_NAME, null, new ContentTypesPart());
                // setBytes replaces any earlier data of the part and detaches it from its source
                // zip entry.
                part.setBytes(outXmlStream.toArray());

            }
        } finally {
            if (outXmlStream != null)
                outXmlStream.dispose();
        }
    }


    private static void readOverride(XmlReader xreader, SortedList<String, PackagePart2> parts) 
    {
        // Does nothing and leaves the reader in place when it stands on anything other than an
        // Override element, so the caller can offer the same node to readDefault.
        if (xreader.getNodeType() == XmlNodeKind.Element
                && "Override".equals(xreader.getLocalName())) {

                    String name = null;
                    String contentType = null;

                    // Attributes may come in any order; names outside the index, and Extension
                    // (index 2), are ignored here.
                    while (xreader.moveToNextAttribute()) {
                        switch (attributeNames.indexOf(xreader.getLocalName())) {
                        case 0:
                            name = xreader.getValue();
                            break;
                        case 1:
                            contentType = xreader.getValue();
                            break;
                        }
                    }

                    // An entry lacking PartName or ContentType, or naming a part that is not in
                    // the list, changes nothing.
                    if (null != name && null != contentType && parts.containsKey(name)) {
                        parts.get_Item(name).setContentType(MediaTypeFactory.parse(contentType));
                    }

                    // Skip moves the reader past this element, which may leave it on the next
                    // entry as the caller expects.
                    xreader.skip();
                }
    }

    private static void readDefault(XmlReader xreader, SortedList<String, PackagePart2> parts) 
    {
        if (xreader.getNodeType() == XmlNodeKind.Element
                && "Default".equals(xreader.getLocalName())) {

                    String extension = null;
                    String contentType = null;

                    while (xreader.moveToNextAttribute()) {
                        switch (attributeNames.indexOf(xreader.getLocalName())) {
                        case 2:
                            // The extension is lowercased so it matches the lowercased part names
                            // below.
                            extension = StringUtil.toLowerCase(xreader.getValue());
                            break;
                        case 1:
                            contentType = xreader.getValue();
                            break;
                        }
                    }

                    if (null != extension && null != contentType) {
                        // Example: Extension="PNG" gives ".png", which matches
                        // "/ppt/media/image1.PNG" once that name is lowercased.
                        String end = StringUtil.concat(".", extension);
                        IGenericEnumerator<PackagePart2> enumerator = parts.getValues().iterator();
                        try
                        {
                            while (enumerator.hasNext())
                            {
                                PackagePart2 part = enumerator.next();
                                // Parts that already have a type, from an Override or an earlier
                                // Default, keep it.
                                if (part.getContentType() != null || !StringUtil.endsWith(StringUtil.toLowerCase(part.getName()), end))
                                    continue;
                                part.setContentType(MediaTypeFactory.parse(contentType));
                            }
                        }
                        finally
                        {
                            if (TypeUtil.isInstance(enumerator, IDisposable.class))
                                enumerator.dispose();
                        }
                    }

                    // Skip moves past the element, as in readOverride.
                    xreader.skip();
                }
    }

    /**
     * Carries the leading slash because part names are keyed with one; PackageItemBase adds it to
     * zip entry names.
     */
    private static final String CONTENT_TYPES_PART_NAME = "/[Content_Types].xml";

    // attribute indexes: 0 = PartName, 1 = ContentType, 2 = Extension
    private static final NameIndex attributeNames = new NameIndex("PartName", "ContentType", "Extension");
}
