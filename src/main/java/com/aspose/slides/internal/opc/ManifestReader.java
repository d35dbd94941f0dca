/*
 * Reads an ODF package manifest and copies each file entry's media type and stored flag onto the
 * package part whose name matches the entry's path. readManifest takes the manifest part from the
 * sorted part list, forces its content type to text/xml, and walks the file-entry elements inside
 * the manifest element. Any runtime failure during parsing is rethrown as OdfPackageException, and
 * the manifest part is marked dirty only after the walk completes.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.internal.markup.XmlUtil;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.schema.SchemaSet;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ManifestReader {
    private static SchemaSet schemas;

    /**
     * Throws OdfPackageException when the manifest part is absent, has no stream, or fails to
     * parse; parts not named in the manifest keep their current content type.
     */
    public static void readManifest(SortedList<String, PackagePart> parts) {
        PackagePart manifestPart = null;
        PackagePart[] ___tmpManifestPart = new PackagePart[]{manifestPart};
        // The one-element array serves as an out parameter; whatever tryGetValue leaves in it is
        // taken as the manifest part.
        if (parts.tryGetValue(manifestPath, ___tmpManifestPart)) {
            manifestPart = ___tmpManifestPart[0];
        } else {
            manifestPart = ___tmpManifestPart[0];
        }
        if (manifestPart == null) {
            throw new OdfPackageException(StringUtil.concat("Can\'t find part \"", manifestPath, "\"."));
        }

        manifestPart.setContentType("text/xml");
        MemoryStream manifestStream = manifestPart.getMemoryStream();

        if (manifestStream == null) {
            throw new OdfPackageException(StringUtil.concat("manifestStream is null when reading \"", manifestPath, "\" relationships part"));
        } else {
            try {
                CharReader reader = new CharReader(manifestStream, true);
                com.aspose.slides.ms.System.Xml.XmlReader xmlReader = XmlUtil.createXmlReader(reader, schemas, null, null, false);
                // Node type 1 is an element start, 15 an element end
                while (xmlReader.read()) {
                    if ((xmlReader.getNodeType() == XmlNodeKind.Element) && "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0".equals(xmlReader.getNamespaceURI()) && "manifest".equals(xmlReader.getLocalName())) {
                        // Only children up to the matching manifest end element are scanned; the
                        // outer loop then resumes reading after it.
                        while (xmlReader.read()) {
                            if ((xmlReader.getNodeType() == XmlNodeKind.EndElement) && "manifest".equals(xmlReader.getLocalName())) {
                                break;
                            }


                            if ((xmlReader.getNodeType() == XmlNodeKind.Element) && "file-entry".equals(xmlReader.getLocalName())) {
                                String path = null;
                                String mediaType = null;
                                boolean stored = false;

                                // Attribute indexes follow manifestAttributes: 0 media-type, 1
                                // full-path, 2 size; any other index leaves the entry's values
                                // unchanged.
                                while (xmlReader.moveToNextAttribute()) {
                                    int i = manifestAttributes.indexOf(xmlReader.getLocalName());

                                    if (i != 0) {
                                        if (i != 1) {
                                            if (i == 2) {
                                                // The mere presence of a size attribute sets the
                                                // flag, whatever its value.
                                                stored = true;
                                            }
                                        } else {
                                            // Part names start with a slash, so full-path
                                            // Pictures/a.wmf becomes /Pictures/a.wmf for matching.
                                            path = StringUtil.concat('/', xmlReader.getValue());
                                        }

                                    } else {
                                        mediaType = xmlReader.getValue();
                                    }

                                }

                                // Returns from the attributes to the element so the descendant
                                // search starts at the file entry.
                                xmlReader.moveToElement();

                                boolean encrypted = xmlReader.readToDescendant("encryption-data", xmlReader.getNamespaceURI());
                                PackagePart matched = null;

                                // Linear scan comparing part names with the entry path; the first
                                // exact match is taken and the enumerator is disposed afterwards.
                                IGenericEnumerator<PackagePart> enumerator = parts.getValues().iterator();
                                try {
                                    while (enumerator.hasNext()) {
                                        PackagePart part = enumerator.next();
                                        if (StringUtil.areEqual(part.getName(), path)) {
                                            matched = part;
                                            break;
                                        }
                                    }
                                } finally {
                                    if (TypeHelper.implementsInterface(enumerator, IDisposable.class)) {
                                        enumerator.dispose();
                                    }
                                }

                                if (matched != null) {
                                    // A non-empty media type replaces the part's content type; an
                                    // empty one falls back to image/x-wmf only for paths ending in
                                    // .wmf, in any letter case.
                                    if (!"".equals(mediaType)) {
                                        matched.setContentType(mediaType);
                                    } else if (StringUtil.areEqual(StringUtil.toLower(PathNormalizer.getExtension(path)), ".wmf")) {
                                        matched.setContentType("image/x-wmf");
                                    }

                                    // The part counts as stored only when the entry had a size
                                    // attribute and an encryption-data descendant.
                                    matched.setStored((stored & encrypted));
                                }
                            }
                        }
                    }
                }

            } catch (RuntimeException e) {
                // Wraps the runtime failure with the manifest path while keeping it as the cause.
                throw new OdfPackageException(StringUtil.concat("Error reading \"", manifestPath, "\" relationships part"), e);
            }

            // Reached only when parsing finished without an exception.
            manifestPart.setDirty(true);
        }
    }


    static final String manifestPath = new TextBuilder("/META-INF/manifest.xml").toString();
    /**
     * This order fixes the indexes checked in the attribute loop.
     */
    private static final NameIndex manifestAttributes = new NameIndex("media-type", "full-path", "size");
}
