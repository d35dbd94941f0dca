/*
 * Loads OpenDocument presentations into a Presentation. The static helpers inspect a stream before
 * loading: detectFormat and isPresentation read the zip's mimetype entry, isEncrypted looks in the
 * manifest for encryption data on content.xml, and readPackage splits one flat XML document into
 * meta, settings, styles and content parts. load builds an OdfPackageBuilder, creates the shared
 * image-loader context and an optional password decryptor, then runs the load steps in a fixed
 * order. loadSlides must run first because it fills the entries list that findEntry and
 * decryptPart use for parts still marked stored, and hyperlinks are resolved last, once slides
 * exist.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.common.ActionBase;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.markup.MarkupStreamHelper;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.odf.EncryptionDataElement;
import com.aspose.slides.internal.odf.FileEntryElement;
import com.aspose.slides.internal.opc.OdfPackageBuilder;
import com.aspose.slides.internal.opc.PackagePart;
import com.aspose.slides.internal.zip.DecryptionStream;
import com.aspose.slides.internal.zip.ZipArchive;
import com.aspose.slides.internal.zip.ZipEntry;
import com.aspose.slides.internal.zip.ZipEntryStream;
import com.aspose.slides.internal.zip.ZipException;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNamespaceManager;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlNodeList;
import java.util.Arrays;

/**
 * Instance state is set by load and read by the private load steps, so one instance serves one
 * load call at a time.
 */
public class OdpPresentationLoader {
    OdpPresentationLoader() {
    }

    /**
     * Converts a single-document XML presentation into an in-memory package by copying selected
     * top-level sections into separate parts, so that later steps can read it like a zipped
     * package.
     */
    public static OdfPackageBuilder readPackage(ByteSource input) {
        try {
            OdfPackageBuilder builder = new OdfPackageBuilder();
            XmlDocument doc = new XmlDocument();
            XmlNode automaticStyleNode = null;
            // defence stuff
            doc.setXmlResolver(null);
            doc.load(input);

            // Only the first office:document element is checked, and its office:mimetype attribute
            // must equal the presentation type exactly; any other value, or no attribute, is
            // rejected as an unsupported format.
            XmlAttribute mimeAttr = doc.getElementsByTagName("office:document").item(0).getAttributes()
                    .getNamedItem("office:mimetype");
            if (mimeAttr == null || !StringUtil.equals("application/vnd.oasis.opendocument.presentation", mimeAttr.getValue())) {
                throw new PptxUnsupportedFormatException("Unknown file format.");
            }

            // mdoc is never loaded; it only creates the wrapper root elements whose outer XML
            // becomes each part's UTF-8 bytes.
            XmlDocument mdoc = new XmlDocument();
            // defence stuff
            mdoc.setXmlResolver(null);

            // meta.xml
            XmlNodeList nl = doc.getElementsByTagName("office:meta");
            // Each section is optional; when it is absent, no part is added under that name, and
            // the first match is the only one used.
            if (nl.getCount() > 0) {
                XmlElement meta = mdoc.createElement("document-meta");
                // Setting the inner XML to the section's outer XML keeps the original element
                // intact as the only child of the new wrapper root.
                meta.setInnerXml(nl.item(0).getOuterXml());
                builder.addPartWithData(StringUtil.format("/{0}", "meta.xml"), "text/xml",
                        Encoding.getUtf8().getBytes(meta.getOuterXml()));
            }

            // settings.xml
            nl = doc.getElementsByTagName("office:settings");
            if (nl.getCount() > 0) {
                XmlElement settings = mdoc.createElement("document-settings");
                settings.setInnerXml(nl.item(0).getOuterXml());
                builder.addPartWithData(StringUtil.format("/{0}", "settings.xml"), "text/xml",
                        Encoding.getUtf8().getBytes(settings.getOuterXml()));
            }

            // styles.xml
            nl = doc.getElementsByTagName("office:styles");
            if (nl.getCount() > 0) {
                TextBuilder outerXmlSb = new TextBuilder(nl.item(0).getOuterXml());
                // Automatic styles are looked up only when office:styles exists, so a document
                // without office:styles gives content.xml no automatic styles either.
                nl = doc.getElementsByTagName("office:automatic-styles");
                if (nl.getCount() > 0) {
                    // the same is needed for content.xml
                    automaticStyleNode = nl.item(0);
                    // The same automatic-styles node is appended here and again to content.xml, so
                    // both parts carry a copy.
                    outerXmlSb.append(nl.item(0).getOuterXml());
                }

                // masters go only into styles.xml
                nl = doc.getElementsByTagName("office:master-styles");
                if (nl.getCount() > 0) {
                    outerXmlSb.append(nl.item(0).getOuterXml());
                }

                // The styles part joins office:styles, then automatic styles, then master styles,
                // in that order, under one document-styles root.
                XmlElement styles = mdoc.createElement("document-styles");
                styles.setInnerXml(outerXmlSb.toString());

                builder.addPartWithData(StringUtil.format("/{0}", "styles.xml"), "text/xml",
                        Encoding.getUtf8().getBytes(styles.getOuterXml()));
            }

            // content.xml
            nl = doc.getElementsByTagName("office:body");
            if (nl.getCount() > 0) {
                XmlElement content = mdoc.createElement("document-content");
                TextBuilder outerXmlSb = new TextBuilder();
                // Automatic styles are placed before the body so content.xml keeps the same
                // section order as styles.xml.
                if (automaticStyleNode != null) {
                    outerXmlSb.append(automaticStyleNode.getOuterXml());
                }
                outerXmlSb.append(nl.item(0).getOuterXml());
                content.setInnerXml(outerXmlSb.toString());

                builder.addPartWithData(StringUtil.format("/{0}", "content.xml"), "text/xml",
                        Encoding.getUtf8().getBytes(content.getOuterXml()));
            }
            return builder;
        } catch (RuntimeException ex) {
            if (TypeHelper.isInstance(ex, PptxUnsupportedFormatException.class)) {
                throw ex;
            }

            throw new PptxReadException(ex.getMessage(), ex);
        }
    }

    /**
     * Image and hyperlink state shared with every reader created during load; it is replaced at
     * each call to load.
     */
    private PresentationImageLoader context;
    /**
     * File entries read by OdpManifest in loadSlides; it stays unset when the package has no
     * mimetype part.
     */
    private IGenericList<FileEntryElement> entries;
    /**
     * Set only when the load options say the document is password protected; decryptPart rejects
     * any stored part while it is null.
     */
    private PasswordEncryption decryptor;

    /**
     * The part name without its leading '/' is compared with each entry's full path,
     * so "/Pictures/a.png" is matched against "Pictures/a.png".
     */
    private FileEntryElement findEntry(String partName) {
        FileEntryElement result = null;
        // This one-element array is built but never read.
        char[] t = new char[1];
        t[0] = '/';
        String name = partName.startsWith("/") ? partName.substring(1) : partName;
        // falls back to the last entry when no full path matches
        for (int i = 0; i < entries.size(); i++) {
            // The loop assigns each entry before comparing, so when nothing matches, result keeps
            // the last entry, and it is null only when the list is empty.
            result = entries.get_Item(i);
            if (StringUtil.equals(result.getFullPath(), name)) {
                break;
            }
        }

        return result;
    }

    /**
     * Links the hyperlinks collected during loading to slides by a one-based page number, and
     * clears internal targets that cannot be resolved.
     */
    private void resolveHyperlinks(Presentation presentation) {
        for (int i = 0; i < context.getHyperlinks().size(); i++) {
            Hyperlink hlink = (Hyperlink) context.getHyperlinks().get_Item(i);
            if (hlink.getTargetUrl() == null || hlink.getTargetUrl().length() <= 0) {
                continue;
            }

            BaseSlide slide = null;

            // Only a target with exactly two space-separated tokens is treated as a page
            // reference; for "x 3" the second token parses to 3, which selects the slide at index
            // 2 if at least three slides exist.
            String[] link = StringUtil.split(hlink.getTargetUrl(), ' ');
            if (link.length == 2) {
                String pageIdStr = link[1];
                int[] pageId = new int[1];
                // Zero and negative numbers are rejected here, so the index pageId - 1 below is
                // never negative.
                boolean result = Int32Helper.tryParse(pageIdStr, pageId) && pageId[0] > 0;
                if (result && (pageId[0] - 1 < presentation.getSlides().size())) {
                    slide = (BaseSlide) presentation.getSlides().get_Item(pageId[0] - 1);
                }
            }

            // A target starting with "#" that names no existing slide, for example "#Slide 5" in a
            // two-slide deck, loses its URL and is marked external; any other unresolved target is
            // left unchanged.
            if (slide != null) {
                hlink.getSlideLink().setTargetSlide((ISlide) slide);
            } else if (StringUtil.startsWith(hlink.getTargetUrl(), "#")) {
                hlink.setTargetUrl(null);
                hlink.setExternal(true);
            }
        }
    }

    /**
     * Checks the decrypted data against the checksum declared for the part, raising an exception
     * on missing metadata or mismatch so the part is never replaced with bad bytes.
     */
    private void verifyChecksum(ByteSource stream, String type, String checksumValue, String partName) {
        if (StringUtil.isNullOrEmpty(type)) {
            throw new InvalidDataException(
                    StringUtil.format(
                            "A checksum type is not specified for decrypting the package part '{0}'.",
                            partName));
        }

        if (StringUtil.isNullOrEmpty(checksumValue)) {
            throw new InvalidDataException(
                    StringUtil.format(
                            "Checksum is not specified for decrypting the package part '{0}'.",
                            partName));
        }

        // The exceptions for a null or empty name report the parameter as "fileName", although the
        // argument is partName.
        if (partName == null) {
            throw new ArgumentNullException("fileName");
        }

        if (StringUtil.equals(partName, StringUtil.EMPTY)) {
            throw new ArgumentException("A file name of a package part is not specified.", "fileName");
        }

        // The decryptor hashes the stream with the declared algorithm, and the result is compared
        // as Base64 text, so the manifest value must match exactly, including case and padding.
        byte[] checksum = decryptor.computeChecksum(stream, type);
        String checksumBase64 = Convert.toBase64String(checksum);
        if (!StringUtil.equals(checksumBase64, checksumValue)) {
            throw new InvalidDataException(StringUtil.format("Data checksum is not match for the package part {0}.", partName));
        }
    }

    /**
     * Registers images from three package folders with the context; each part is decrypted first
     * if it is still stored, and content the image reader rejects becomes a warning instead of
     * stopping the load.
     */
    private void loadMedia(OdfPackageBuilder package1, IPresentation thisArg, PresentationImageLoader context) {
        for (PackagePart part : package1.findParts("/Pictures")) {
            context.getInterruptionToken().throwIfInterruptionRequested();

            // decryptPart clears the stored flag after decrypting, so a part that has already been
            // decrypted is not processed twice.
            if (part.isStored()) {
                FileEntryElement entry = findEntry(part.getName());
                decryptPart(part, entry);
            }

            try {
                context.getImage(part);
            } catch (ArgumentException ex) {
                context.emitWarning(StringUtil.format("Unexpected content: {0}", part.getName()), 99);
            }
        }

        // The /media folder is read only when /Pictures produced no cached images, so images are
        // taken from one of the two folders, not from both.
        if (context.getImageCache().size() == 0) {
            for (PackagePart part : package1.findParts("/media")) {
                context.getInterruptionToken().throwIfInterruptionRequested();

                if (part.isStored()) {
                    FileEntryElement entry = findEntry(part.getName());
                    decryptPart(part, entry);
                }

                try {
                    context.getImage(part);
                } catch (ArgumentException ex) {
                    context.emitWarning(StringUtil.format("Unexpected content: {0}", part.getName()), 99);
                }
            }
        }

        // OLE objects:
        for (PackagePart part : package1.findParts("/ObjectReplacements")) {
            if (part.isStored()) {
                FileEntryElement entry = findEntry(part.getName());
                decryptPart(part, entry);
            }

            try {
                context.getImage(part);
            } catch (ArgumentException ex) {
                context.emitWarning(StringUtil.format("Unexpected content: {0}", part.getName()), 99);
            }
        }
    }

    /**
     * Despite its name, this step only reads file entries through OdpManifest from the mimetype
     * part; it must run before any findEntry call, since it is the only place entries is assigned.
     */
    private void loadSlides(OdfPackageBuilder package1, Presentation thisArg) {
        if (package1.getMimetypePart() == null) {
            return;
        }

        entries = new List<FileEntryElement>();
        new OdpManifest(package1.getMimetypePart(), context, entries).readFileEntries(thisArg);
    }

    /**
     * Replaces a stored part's bytes with its decrypted content, after validating the encryption
     * metadata, the declared size and the checksum.
     */
    private void decryptPart(PackagePart part, FileEntryElement fileEntry) {
        if (decryptor == null) {
            throw new OdpReadException("Some file content was encrypted, a password is required.");
        }

        validateEncryption(fileEntry);
        EncryptionDataElement data = fileEntry.getEncryptionData();
        long declaredSize = fileEntry.getSize();
        // The declared size must fit in an int because it becomes the exact array length that
        // readPartData returns.
        if (declaredSize < 0 || declaredSize > Integer.MAX_VALUE) {
            throw new InvalidDataException(StringUtil.format(
                    "Data length is not valid for the package part {0}.",
                    part.getName()));
        }
        int packSize = (int) declaredSize;
        byte[] fakeRes;
        byte[] salt = Convert.fromBase64String(data.getKeyDerivation().getSalt());
        byte[] initVector = Convert.fromBase64String(data.getAlgorithm().getInitVector());
        // The decryptor is reconfigured from each entry's own metadata, so parts may use different
        // hash names, key sizes and iteration counts.
        decryptor.setHashAlgorithm(data.getStartKeyGeneration().getName());
        decryptor.setDerivedKeySize((int) data.getKeyDerivation().getDerivedKeySize());
        decryptor.setIterationCount((int) data.getKeyDerivation().getIterationCount());

        byte[] partData = part.getBytes();
        // The checksum is checked on the stream returned by decrypt, before that stream is wrapped
        // and read to the declared size.
        ByteSource str = decryptor.decrypt(partData, salt, initVector);
        try {
            verifyChecksum(str, data.getChecksumType(), data.getChecksum(), fileEntry.getFullPath());
            DecryptionStream decompr = new DecryptionStream(str, 1, true);
            try {
                fakeRes = readPartData(decompr, packSize, part.getName());
            } finally {
                decompr.dispose();
            }
        } finally {
            if (str != null) {
                str.dispose();
            }
        }

        // The stored flag is cleared only after every check has passed, so a failed part keeps its
        // original bytes and flag.
        part.setBytes(fakeRes);
        part.setStored(false);
    }

    /**
     * Reads exactly length bytes, growing the buffer as needed, and fails if the source ends
     * early.
     */
    private static byte[] readPartData(DecryptionStream source, int length, String partName) {
        // For length 20000 the buffer starts at 8192, grows to 16384 and then to 20000; for length
        // 0 it is empty and the loop never runs.
        byte[] buffer = new byte[Math.min(length, 8192)];
        int total = 0;
        while (total < length) {
            if (total == buffer.length) {
                // Doubling is done in long arithmetic and capped at length, so the buffer never
                // exceeds length and the size cannot overflow.
                buffer = Arrays.copyOf(buffer, (int) Math.min((long) length, buffer.length * 2L));
            }
            int read = source.read(buffer, total, buffer.length - total);
            if (read <= 0) {
                break;
            }
            total += read;
        }

        // Since the buffer never grows past length and total cannot exceed the buffer, a passing
        // check means the returned array is exactly length bytes.
        if (total != length) {
            throw new InvalidDataException(StringUtil.format(
                    "Data length is not match for the package part {0}.",
                    partName));
        }

        return buffer;
    }

    /**
     * Accepts only AES-256-CBC with PBKDF2 key derivation, and requires a non-empty initialisation
     * vector, start key generation name and salt; checksum fields are checked later in
     * verifyChecksum.
     */
    private void validateEncryption(FileEntryElement fileEntry) {
        EncryptionDataElement data = fileEntry.getEncryptionData();

        // All four sub-elements must be present before any of their values are read below.
        if (data == null || data.getAlgorithm() == null || data.getKeyDerivation() == null || data.getStartKeyGeneration() == null) {
            throw new InvalidDataException(
                    StringUtil.format(
                            "Encryption data is not found or not completed for decrypting the package part '{0}'.",
                            fileEntry.getFullPath()));
        }

        if (!StringUtil.equals("http://www.w3.org/2001/04/xmlenc#aes256-cbc", data.getAlgorithm().getName())) {
            throw new NotSupportedException(
                    StringUtil.format(
                            "Encryption algorithm '{0}' is not supported for decrypting the package part '{1}'.",
                            data.getAlgorithm().getName(), fileEntry.getFullPath()));
        }

        if (StringUtil.isNullOrEmpty(data.getAlgorithm().getInitVector())) {
            throw new InvalidDataException(StringUtil.format("Initialisation vector is not specified for decrypting the package part '{0}'.", fileEntry.getFullPath()));
        }

        if (StringUtil.isNullOrEmpty(data.getStartKeyGeneration().getName())) {
            throw new NotSupportedException(StringUtil.format("Start key generation name is not specified for decrypting the package part '{0}'.", fileEntry.getFullPath()));
        }

        if (!StringUtil.equals("PBKDF2", data.getKeyDerivation().getName())) {
            throw new NotSupportedException(StringUtil.format("Key derivation name '{0}' is not supported for decrypting the package part '{1}'.", data.getKeyDerivation().getName(),
                    fileEntry.getFullPath()));
        }

        if (StringUtil.isNullOrEmpty(data.getKeyDerivation().getSalt())) {
            throw new InvalidDataException(StringUtil.format("Salt is not specified for decrypting the package part '{0}'.", fileEntry.getFullPath()));
        }
    }

    /**
     * Returns true and sets format[0] when the zip has a mimetype entry that names a presentation
     * or presentation template; returns false with format[0] set to 255 when the entry is missing.
     */
    static boolean detectFormat(ByteSource stream, int[] format) {
        String contentFormat;
        // The stream is wrapped so it can be rewound, and reading always starts at offset zero
        // whatever the caller's position.
        stream = MarkupStreamHelper.wrapSeekable(stream);
        stream.seek(0L, 0);
        try {
            ZipArchive zip = ZipArchive.open(stream);
            if (zip.getEntry("mimetype") != null) {
                ZipEntryStream entryStream = zip.getEntry("mimetype").getStream();
                try {
                    byte[] contentArray = new byte[(int) entryStream.getLength()];
                    entryStream.read(contentArray, 0, (int) entryStream.getLength());
                    // The entry bytes are decoded with code page 1252 and compared exactly, so
                    // trailing whitespace or a different type makes the comparison fail.
                    contentFormat = Encoding.getEncoding(1252).getString(contentArray);
                    if (StringUtil.equals("application/vnd.oasis.opendocument.presentation", contentFormat)) {
                        format[0] = 5;
                    } else if (StringUtil.equals(
                            "application/vnd.oasis.opendocument.presentation-template",
                            contentFormat)) {
                        format[0] = 10;
                    } else {
                        // A mimetype that names any other type throws instead of returning false;
                        // this exception is not a ZipException, so it is not rewrapped below.
                        throw new PptUnsupportedFormatException("Not a Open Office presentation");
                    }
                } finally {
                    if (entryStream != null) {
                        entryStream.dispose();
                    }
                }

                return true;
            } else {
                format[0] = 255;
                return false;
            }
        } catch (ZipException ex) {
            // Any zip parsing failure is reported as an unknown format, with the zip error kept as
            // the cause.
            throw new PptUnsupportedFormatException("Unknown file format.", ex);
        }
    }

    /**
     * Decrypts the content part when needed and passes it to OdfSettingsLoader, which fills the
     * presentation.
     */
    private void loadBody(OdfPackageBuilder package1, Presentation presentation) {
        if (package1.getContentPart() == null) {
            return;
        }

        if (package1.getContentPart().isStored()) {
            FileEntryElement fileEntry = findEntry(package1.getContentPart().getName());
            decryptPart(package1.getContentPart(), fileEntry);
        }

        new OdfSettingsLoader(package1.getContentPart(), context).writeLoadReadonly(presentation);
    }

    /**
     * Reports whether the manifest declares encryption data for content.xml; other entries are not
     * inspected, and a missing manifest means not encrypted.
     */
    static boolean isEncrypted(ByteSource stream) {
        try {
            XmlDocument manifest = new XmlDocument();
            // defence stuff
            manifest.setXmlResolver(null);
            stream.seek(0L, 0);
            ZipArchive zip = ZipArchive.open(stream);
            try {
                ZipEntry manifestEntry = zip.getEntry("META-INF/manifest.xml");
                if (manifestEntry != null) {
                    MemoryStream memory = new MemoryStream();
                    try {
                        // The manifest is copied into memory before parsing, and the memory stream
                        // is disposed whether or not parsing succeeds.
                        manifestEntry.copyTo(memory);
                        memory.seek(0L, 0);
                        manifest.load(memory);
                    } finally {
                        memory.dispose();
                    }

                    XmlNamespaceManager nsmgr = new XmlNamespaceManager(manifest.getNameTable());
                    nsmgr.addNamespace("manifest", "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0");
                    // The namespace prefix must be registered on nsmgr because the XPath uses the
                    // manifest prefix, which does not come from the document.
                    XmlNodeList n = manifest.selectNodes(
                            "/manifest:manifest/manifest:file-entry[@manifest:full-path=\"content.xml\"]/manifest:encryption-data",
                            nsmgr);
                    return n != null && n.getCount() > 0;
                }

                return false;
            } finally {
                if (zip != null) {
                    zip.dispose();
                }
            }
        } catch (RuntimeException ex) {
            // Any runtime failure, including zip and XML errors, is wrapped in OdpReadException
            // with the original as its cause.
            throw new OdpReadException(ex.getMessage(), ex);
        }
    }

    /**
     * Registers parts found under "/Object " as image keys after decrypting them; unlike
     * loadMedia, nothing is decoded here.
     */
    private void loadObjects(OdfPackageBuilder package1, IPresentation thisArg, PresentationImageLoader context) {
        for (PackagePart part : package1.findParts("/Object ")) {
            context.getInterruptionToken().throwIfInterruptionRequested();

            if (part.isStored()) {
                FileEntryElement entry = findEntry(part.getName());
                decryptPart(part, entry);
            }

            context.getImageKeys().addItem(part);
        }
    }

    /**
     * Decrypts the meta part when needed and reads it into the presentation's document properties.
     */
    private void loadDocumentProperties(OdfPackageBuilder package1, Presentation presentation) {
        if (package1.getMetaPart() == null) {
            return;
        }

        if (package1.getMetaPart().isStored()) {
            FileEntryElement fileEntry = findEntry(package1.getMetaPart().getName());
            decryptPart(package1.getMetaPart(), fileEntry);
        }

        new OdpDocumentMeta(package1.getMetaPart(), context).readProperties(presentation.getDocumentProperties());
    }

    /**
     * Any format other than a presentation or template throws from detectFormat rather than
     * returning false.
     */
    static boolean isPresentation(ByteSource stream) {
        int[] format = new int[1];
        return detectFormat(stream, format);
    }

    /**
     * Reads masters from the settings part through StylesWriter, decrypting it first when it is
     * still stored.
     */
    private void loadMasters(OdfPackageBuilder package1, Presentation pres) {
        if (package1.getSettingsPart() == null) {
            return;
        }

        if (package1.getSettingsPart().isStored()) {
            FileEntryElement fileEntry = findEntry(package1.getSettingsPart().getName());
            decryptPart(package1.getSettingsPart(), fileEntry);
        }

        new StylesWriter(package1.getSettingsPart(), context).readMasters(pres);
    }

    /**
     * Reads the presentation from the styles part through ContentWriter, decrypting it first when
     * it is still stored.
     */
    private void loadHandouts(OdfPackageBuilder package1, Presentation thisArg) {
        if (package1.getStylesPart() == null) {
            return;
        }

        if (package1.getStylesPart().isStored()) {
            FileEntryElement fileEntry = findEntry(package1.getStylesPart().getName());
            decryptPart(package1.getStylesPart(), fileEntry);
        }

        new ContentWriter(package1.getStylesPart(), context).readPresentation(thisArg);
    }

    /**
     * When asUnsported is true, the stream is parsed as one flat XML document by readPackage;
     * otherwise it is opened as a package whose callback checks the token for an interruption
     * request.
     */
    public final void load(Presentation pres, ByteSource stream, final InterruptionToken token, boolean asUnsported) {
        OdfPackageBuilder package1;
        if (asUnsported) {
            package1 = readPackage(stream);
        } else {
            package1 = new OdfPackageBuilder(stream, new ActionBase() {
                @Override
                public void execute() {
                    token.throwIfInterruptionRequested();
                }

                @Override
                public String getDelegateId() {
                    // The delegate id combines the token's identity hash with a fixed method name,
                    // so callbacks for different tokens get different ids.
                    return System.identityHashCode(token) + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                }
            });
        }

        // The context must exist before any load step, since every reader and image call receives
        // it.
        context = new PresentationImageLoader(pres, token);
        pres.sourceFormat = 2;
        pres.getPresentationContext().setState(0);

        // Without a password, decryptor stays null, and the first stored part reached in any step
        // throws OdpReadException.
        if (pres.getLoadOptions().isPasswordProtected()) {
            decryptor = new PasswordEncryption(pres.getLoadOptions().getPassword());
        }

        // The order matters: entries must be filled before decryption, and media and objects must
        // be registered with the context before the body, masters and presentation readers run.
        loadSlides(package1, pres);
        loadDocumentProperties(package1, pres);
        loadMedia(package1, pres, context);
        loadObjects(package1, pres, context);
        loadBody(package1, pres);
        loadMasters(package1, pres);
        loadHandouts(package1, pres);

        // Hyperlinks are resolved after all readers have added them to the context and created the
        // slides they refer to.
        resolveHyperlinks(pres);
    }
}
