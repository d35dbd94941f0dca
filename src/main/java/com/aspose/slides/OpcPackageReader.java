/*
 * Reads an OPC zip package into memory and turns its XML parts into document objects. The static
 * initializer runs once per class: it loads the bundled XSD files and an empty-sheet template. The
 * constructor opens the archive and calls readPackage. That method indexes every entry by name,
 * applies default and override content types from [Content_Types].xml, and parses each
 * relationships part. It then loads the parts whose content type is known, and finally the part
 * named by the root officeDocument relationship. Every load goes through loadPartInternal, and
 * partsByName is the state all of these steps read and update.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.TextReader;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.resources.ResourceLoader;
import com.aspose.slides.internal.schema.SchemaContext;
import com.aspose.slides.internal.schema.SchemaSet;
import com.aspose.slides.internal.schema.ValidationCallback;
import com.aspose.slides.internal.schema.ValidationEventArgs;
import com.aspose.slides.internal.zip.ZipArchive;
import com.aspose.slides.internal.zip.ZipEntry;
import com.aspose.slides.internal.zip.ZipEntryStream;
import com.aspose.slides.internal.zip.ZipFormatException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringComparer;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.DelegatingXmlWriter;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlReaderSettings;
import com.aspose.slides.ms.System.Xml.XmlResolver;

public class OpcPackageReader
{
    
    private static SchemaSet workbookSchemas;
    
    private static SchemaSet presentationSchemas;
    
    private static SchemaSet chartSchemas;
    
    private static SchemaSet worksheetSchemas;
    
    private static SchemaSet drawingSchemas;

    /**
     * Static and shared by all instances; loadSchemas sets it to the name being parsed, before any
     * prefix is added.
     */
    private static String currentPartName = "";
    
    private static SchemaSet contentTypesSchema;
    
    private static SchemaSet relationshipsSchema;
    
    /**
     * Source for nextId; starts at 0 per reader.
     */
    private int idCounter = 0;
    
    /**
     * Set once by the constructor; getPartStream reads every entry from it.
     */
    ZipArchive packageFile = null;
    
    private static void onSchemaValidation(Object sender, ValidationEventArgs e)
    {
    }
    
    
    private static SchemaSet loadSchema(String schemaPartName, SortedList<String, byte[]> schemas, XmlResolver xmlResolver,
        ValidationCallback schemaEventHandler)
    {
        return loadSchemas(new String[] { schemaPartName }, schemas, xmlResolver, schemaEventHandler);
    }
    
    /**
     * Builds one SchemaSet from the named entries of schemas, resolving references through
     * xmlResolver, and compiles it after all entries are added. A RuntimeException is handed to
     * ExceptionHandler, and null is returned if that handler does not rethrow.
     */
    private static SchemaSet loadSchemas(String[] schemaPartNames, SortedList<String, byte[]> schemas, XmlResolver xmlResolver,
        ValidationCallback schemaEventHandler)
    {
        SchemaSet schemaSet = new SchemaSet();
        schemaSet.setResolver(xmlResolver);
        try
        {
            for (String schemaPartName : schemaPartNames)
            {
                currentPartName = schemaPartName;
                if (StringExtensions.indexOf(schemaPartName, ':') < 0)
                {
                    schemaPartName = StringExtensions.concat("http://zip/", schemaPartName);
                }

                byte[] xsdData = TypeHelper.cast(schemas.get_Item(schemaPartName), byte[].class);
                // The reader is disposed in the finally block even when parsing throws.
                DelegatingXmlWriter reader = new DelegatingXmlWriter(schemaPartName, new MemoryStream(xsdData, false));
                try
                {
                    reader.setWriteMode(true);
                    schemaSet.addSchema(SchemaContext.parseSchema(reader, schemaEventHandler));
                }
                finally
                {
                    reader.dispose();
                }
            }
            schemaSet.compile();
            return schemaSet;
        }
        catch (RuntimeException e)
        {
            ExceptionHandler.handleException(e);
        }
        return null;
    }
    
    /**
     * A non-null schema set is added to the settings together with a validation type. With null,
     * the reader is created from default settings and no schema is attached.
     */
    private static XmlReader createXmlReader(TextReader streamReader, SchemaSet schemas)
    {
        XmlReaderSettings settings = new XmlReaderSettings();
        if (schemas != null)
        {
            settings.setValidationType(4);
            settings.getSchemas().add(schemas);
        }
        return XmlReader.create(streamReader, settings);
    }
    
    static void loadEmptySheet(MarkupCompatibleDocument document)
    {
        loadFromBytes(document, emptySheetBytes);
    }
    
    /**
     * Parses data as one XML document through workbookSchemas. The reader is closed only after
     * load returns, so a failing load leaves it open.
     */
    static void loadFromBytes(MarkupCompatibleDocument document, byte[] data)
    {
        MemoryStream stream = new MemoryStream(data, false);
        XmlReader reader = createXmlReader(new CharReader(stream, true), workbookSchemas);
        document.load(reader);
        reader.close();
    }
    
    /**
     * Strips one leading slash to form the archive entry name, so /xl/workbook.xml is looked up as
     * xl/workbook.xml. The whole entry is copied into a new memory stream, which is sought back to
     * position 0 before it is returned. The result is null when there is no such entry. An empty
     * name fails at charAt.
     */
    private ByteSource getPartStream(String name)
    {
        String partQName = name.charAt(0) == '/' ? StringExtensions.substring(name, 1) : name;
        ZipEntry entry = packageFile.getEntry(partQName);
        if (entry != null)
        {
            MemoryStream stm = new MemoryStream();
            entry.copyTo(stm);
            stm.seek(0, 0);
            return stm;
        }
        return null;
    }
    
    /**
     * Inserts _rels/ after the last slash and appends .rels. For example, /xl/workbook.xml becomes
     * /xl/_rels/workbook.xml.rels. The root "/" becomes /_rels/.rels, because the part after the
     * slash is empty. A name with no slash gets _rels/ as a bare prefix.
     */
    static String getRelationshipsPath(String name)
    {
        int index = StringExtensions.lastIndexOf(name, '/');
        String path = "";
        if (index >= 0)
        {
            ++index;
            path = StringExtensions.substring(name, 0, index);
            name = StringExtensions.substring(name, index);
        }
        return StringExtensions.concat(path, "_rels/", name, ".rels");
    }
    
    /**
     * File extensions, each with a leading dot, from the Default entries of the content types
     * part. Each index pairs with the same index in partContentTypes.
     */
    String[] partNames;
    
    List<WorksheetXmlContext> worksheetParts;
    
    String[] partContentTypes;
    
    ChartPart chartPart;
    
    DrawingPart drawingPart;
    
    RelationshipCollection rootRelationships;
    
    SpreadsheetSchema presentationPart;
    
    /**
     * Names to drop from partsByName at the end of readPackage. The field is null after that.
     */
    private List<String> removedPartNames;
    
    ContentTypes contentTypes;
    
    /**
     * Every non-directory archive entry keyed by part name, using a culture-aware default
     * comparer.
     */
    SortedList<String, PackagePart> partsByName;
    
    /**
     * When cannotSeek is false, the rest of the input is first copied into a memory stream. The
     * archive is then opened over that copy instead of the caller's stream.
     */
    OpcPackageReader(ByteSource stream, boolean cannotSeek)
    {
        if (!cannotSeek)
        {
            byte[] buffer = new byte[4096];
            // Capacity hint only: the remaining length when the stream can seek and it lies in
            // 0..32767, otherwise 0. A source with 100000 bytes left starts from capacity 0 and
            // the buffer grows as data is written.
            long length = stream.canSeek() ? stream.getLength() - stream.getPosition() : 0;
            if (length > 32767 || length < 0)
            {
                length = 0;
            }
            MemoryStream mstm = new MemoryStream((int) length);
            while (true)
            {
                // Reads 4096-byte chunks until read returns 0, which ends the copy.
                int bytesRead = stream.read(buffer, 0, ((byte[])buffer).length);
                if (bytesRead == 0)
                {
                    mstm.seek(0, 0);
                    stream = mstm;
                    break;
                }
                mstm.write(buffer, 0, bytesRead);
            }
        }
        
        try
        {
            // Any RuntimeException while opening or reading is rewrapped. A ZipFormatException
            // gets the unknown-format message, and any other RuntimeException gets the workbook
            // message.
            this.packageFile = ZipArchive.open(stream);
            readPackage();
        }
        catch (ZipFormatException ex)
        {
            throw new PptxUnsupportedFormatException("Unknown file format.", ex);
        }
        catch (RuntimeException ex)
        {
            throw new PptxUnsupportedFormatException("Not a Microsoft Excel 2007 workbook.", ex);
        }
    }
    
    /**
     * The order of the four content types fixes the switch cases in readPackage: the worksheet
     * type is 0 and the last entry is 3.
     */
    private static final NameIndex contentTypeMap;
    
    // Template of an empty worksheet part
    static byte[] emptySheetBytes;
    
    /**
     * Runs once when the class is initialized. It gathers every file in schemas.zip into a
     * name-to-bytes map, builds the two OPC schema sets from it, and reads the empty-sheet
     * template.
     */
    static
    {
        try
        {
            SortedList parts = new SortedList();
            ByteSource zipStream = ResourceLoader.loadResource("schemas.zip");
            try
            {
                ZipArchive zip = ZipArchive.open(zipStream);
                try
                {
                    IGenericEnumerator<ZipEntry> entries = zip.iterator();
                    try
                    {
                        while (entries.hasNext())
                        {
                            ZipEntry zipEntry = entries.next();
                            if (zipEntry.isDirectory())
                            {
                                continue;
                            }
                            ZipEntryStream stream = zipEntry.openStream();
                            try
                            {
                                // The size comes from the entry. The read loop stops early if read
                                // returns 0, and any unread tail of the array stays zero-filled.
                                int size = (int) zipEntry.getSize();
                                byte[] bytes = new byte[size];
                                int readLen;
                                for (int offset = 0; offset < size; offset += readLen)
                                {
                                    readLen = stream.read(bytes, offset, size - offset);
                                    if (readLen == 0)
                                    {
                                        break;
                                    }
                                }
                                String name = zipEntry.getName();
                                if (StringExtensions.startsWith(name, "http"))
                                {
                                    parts.addItem(StringExtensions.concat("http://", StringExtensions.substring(name, 5)), bytes);
                                }
                                else
                                {
                                    parts.addItem(StringExtensions.concat("http://zip/", name), bytes);
                                }
                            }
                            finally
                            {
                                if (stream != null)
                                {
                                    stream.dispose();
                                }
                            }
                        }
                    }
                    finally
                    {
                        if (TypeHelper.isAssignable(entries, IDisposable.class))
                        {
                            entries.dispose();
                        }
                    }
                }
                finally
                {
                    if (zip != null)
                    {
                        zip.dispose();
                    }
                }
            }
            finally
            {
                if (zipStream != null)
                {
                    zipStream.dispose();
                }
            }
            // One handler instance is shared by both schema loads and forwards each event to
            // onSchemaValidation.
            ValidationCallback schemaEventHandler = new ValidationCallback()
                                                        {
                                                            
                                                            @Override
                                                            public void onValidation(Object sender, ValidationEventArgs e)
                                                            {
                                                                onSchemaValidation(sender, e);
                                                            }
                                                            
                                                            @Override
                                                            public String getDelegateId()
                                                            {
                                                                return "Aspose.Slides.Xlsx.WorkbookML.XlsxFile.schemaEventHandler(System.Object,System.Xml.Schema.ValidationEventArgs)"
                                                                    + "";
                                                            }
                                                        };
            // The resolver is built over the same map, so schema references resolve against the
            // bundled entries.
            XmlResolver xmlResolver = new PackageResolver(parts);
            contentTypesSchema = loadSchema("opc-contentTypes.xsd", parts, xmlResolver, schemaEventHandler);
            relationshipsSchema = loadSchema("opc-relationships.xsd", parts, xmlResolver, schemaEventHandler);
            
            ZipArchive templatesZip = ZipArchive.open(ResourceLoader.loadResource("templates.zip"));
            try
            {
                emptySheetBytes = PackagePart.loadFromArchive(templatesZip, templatesZip.getEntry("emptySheet.xml"));
            }
            finally
            {
                if (templatesZip != null)
                {
                    templatesZip.dispose();
                }
            }
            
            // Must hold the same four types, in the same order, that the readPackage switch
            // expects.
            contentTypeMap = new NameIndex(
                "application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.table+xml",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml");
        }
        catch (Throwable undeclared$)
        {
            {
                // Any Throwable, checked or not, leaves the initializer unchanged, and class
                // initialization then fails.
                throw sneakyThrow(undeclared$);
            }
        }
    }
    
    private void readPackage()
    {
        this.partsByName = new SortedList<String, PackagePart>(StringComparer.cultureCompareDefault());
        this.removedPartNames = new List<String>();
        IGenericEnumerator<ZipEntry> e2 = this.packageFile.iterator();
        try
        {
            while (e2.hasNext())
            {
                ZipEntry e = e2.next();
                // Directory entries are skipped, so only file entries become parts.
                if (!e.isDirectory())
                {
                    PackagePart part = new PackagePart(e);
                    this.partsByName.addItem(part.partName, part);
                }
            }
        }
        finally
        {
            if (TypeHelper.isAssignable(e2, IDisposable.class))
            {
                ((IDisposable)e2).dispose();
            }
        }
        
        // Content types are loaded first because every type assignment below depends on them. The
        // part is validated with contentTypesSchema when that set is non-null.
        this.loadPart(this.contentTypes = new ContentTypes(), "/[Content_Types].xml", contentTypesSchema);
        Iterable types = this.contentTypes.getTypes();
        List<String> names = new List<String>();
        List<String> values = new List<String>();
        for (XmlNode entry : (Iterable<XmlNode>) types)
        {
            ContentTypeDefault ctDefault = TypeHelper.tryCast(entry, ContentTypeDefault.class);
            if (ctDefault != null)
            {
                // Each Default maps an extension to a type for every part whose name ends with it.
                // Extension rels gives ".rels", and every part ending in .rels receives that
                // content type. A later Default matching the same names overwrites an earlier one.
                String name = StringExtensions.concat(".", ctDefault.getExtension());
                names.addItem(name);
                String value = ctDefault.getContentType();
                values.addItem(value);
                IGenericEnumerator<PackagePart> e_ = this.partsByName.getValues().iterator();
                try
                {
                    while (e_.hasNext())
                    {
                        PackagePart part = e_.next();
                        if (part.partName != null && part.partName.endsWith(name))
                        {
                            part.contentType = value;
                        }
                    }
                }
                finally
                {
                    if (TypeHelper.isAssignable(e_, IDisposable.class))
                    {
                        ((IDisposable)e_).dispose();
                    }
                }
            }
        }
        this.partNames = names.toArray(new String[0]);
        this.partContentTypes = values.toArray(new String[0]);
        
        // Overrides are applied only after every Default, so a part named by an Override keeps the
        // override's type.
        for (XmlNode entry_ : (Iterable<XmlNode>) types)
        {
            ContentTypeOverride ctOverride = TypeHelper.tryCast(entry_, ContentTypeOverride.class);
            if (ctOverride != null)
            {
                String partName = ctOverride.getPartName();
                PackagePart part = this.partsByName.get_Item(partName);
                part.contentType = ctOverride.getContentType();
            }
        }
        
        // The content types part is queued for removal, so it is not left in partsByName once
        // reading ends.
        this.removedPartNames.addItem("/[Content_Types].xml");
        PackagePart part;
        {
            IGenericEnumerator<PackagePart> e_ = this.partsByName.getValues().iterator();
            try
            {
                while (e_.hasNext())
                {
                    part = e_.next();
                    {
                        // Relationships are parsed before any XML part loads, so loadPartInternal
                        // can attach them through getRelationships.
                        if ("application/vnd.openxmlformats-package.relationships+xml".equals(part.contentType))
                        {
                            part.relationships = readRelationships(part.partName);
                        }
                    }
                }
            }
            finally
            {
                if (TypeHelper.isAssignable(e_, IDisposable.class))
                {
                    ((IDisposable)e_).dispose();
                }
            }
            
        }
        this.worksheetParts = new List<WorksheetXmlContext>();
        {
            IGenericEnumerator<PackagePart> e_ = this.partsByName.getValues().iterator();
            try
            {
                while (e_.hasNext())
                {
                    part = e_.next();
                    MarkupCompatibleDocument partElement;
                    // Maps each part's content type to a case through contentTypeMap. Only the
                    // four listed types load a part object.
                    switch(contentTypeMap.getIndex(part.contentType))
                    {
                        case 0 : // worksheet
                            partElement = new WorksheetXmlContext(this);
                            this.loadPart(partElement, part.partName, workbookSchemas);
                            this.worksheetParts.addItem((WorksheetXmlContext)partElement);
                            break;
                        case 1 : // shared strings
                            this.loadPart(this.chartPart = new ChartPart(this), part.partName, chartSchemas);
                            partElement = this.chartPart;
                            break;
                        case 2 : // table
                            partElement = new TablePart(this);
                            this.loadPart(partElement, part.partName, worksheetSchemas);
                            break;
                        case 3 : // styles
                            this.loadPart(this.drawingPart = new DrawingPart(), part.partName, drawingSchemas);
                            partElement = this.drawingPart;
                            break;
                        default :
                            // Other parts keep their entry but get no part object. A part with no
                            // type at all is labelled "unknown", and continue skips the assignment
                            // below.
                            if (part.contentType == null)
                            {
                                part.contentType = "unknown";
                            }
                            continue;
                    }
                    // For a MarkupCompatibleDocument, loadPartInternal has already set this field;
                    // this sets it again to the same object.
                    part.part = partElement;
                }
            }
            finally
            {
                if (TypeHelper.isAssignable(e_, IDisposable.class))
                {
                    ((IDisposable)e_).dispose();
                }
            }
        }
        // Resolves to /_rels/.rels. getRelationships returns an empty collection when that entry
        // is missing, so null here means the entry exists but never had its relationships read.
        RelationshipCollection pRelColl = this.getRelationships("/");
        this.rootRelationships = pRelColl;
        if (pRelColl == null)
        {
            throw new PptxReadException(StringExtensions.format(
                "Error reading pptx presentation: can't find \"{0}\" entry.", getRelationshipsPath("/")));
        }
        // Takes the first officeDocument target as a part name. If there is no such relationship,
        // the [0] index throws, and the constructor rewraps the exception.
        String mainRelId = pRelColl.getRelationshipsByName("officeDocument")[0].getTarget();
        this.loadPart((presentationPart = new SpreadsheetSchema(this)), mainRelId, presentationSchemas);
        // Removal runs after every load, so parts queued here can still be read during
        // readPackage.
        List.Enumerator<String> e2_ = this.removedPartNames.iterator();
        try
        {
            while (e2_.hasNext())
            {
                String name = (String)e2_.next();
                this.partsByName.removeItemByKey(name);
            }
        }
        finally
        {
            if (TypeHelper.isAssignable(e2_, IDisposable.class))
            {
                ((IDisposable)e2_).dispose();
            }
        }
        
        this.removedPartNames = null;
    }
    
    /**
     * Looks up the relationships entry for a part name. A missing entry yields a new empty
     * collection, and a present entry yields whatever readRelationships stored, which may be null.
     */
    private RelationshipCollection getRelationships(String relationshipTarget)
    {
        String pRelPath = getRelationshipsPath(relationshipTarget);
        PackagePart sPart = getPartEntry(pRelPath);
        if (sPart == null)
        {
            return new RelationshipCollection();
        }
        else
        {
            return sPart.relationships;
        }
    }
    
    /**
     * Parses one .rels entry against relationshipsSchema and resolves targets relative to the
     * source part's folder. It returns null when the archive has no such entry.
     */
    private RelationshipCollection readRelationships(String pRelPath)
    {
        RelationshipCollection relationships;
        ByteSource partStream = getPartStream(pRelPath);
        int rIndex = StringExtensions.lastIndexOf(pRelPath, '/');
        String folder;
        if (rIndex >= 0)
        {
            // strip the trailing "_rels/" folder
            String relFolder = StringExtensions.substring(pRelPath, 0, rIndex - 6);
            folder = relFolder;
        }
        else
        {
            folder = "";
        }
        if (partStream == null)
        {
            return null;
        }
        try
        {
            XmlReader reader = createXmlReader(new CharReader(partStream, true), relationshipsSchema);
            RelationshipCollection relCollection = new RelationshipCollection();
            relCollection.readFrom(reader, folder);
            relationships = relCollection;
        }
        catch (RuntimeException ex)
        {
            // Any parse failure is reported with the path of the relationships part.
            throw new PptxReadException(
                StringExtensions.concat("Error reading \"", pRelPath, "\" relationships part"), ex);
        }
        
        return relationships;
    }
    
    /**
     * Hands out 0, 1, 2 and so on. The lock keeps concurrent callers from getting the same id.
     */
    final int nextId()
    {
        synchronized (this)
        {
            return this.idCounter++;
        }
    }
    
    /**
     * tryGetValue writes through a one-element array; the result is null when the name is absent.
     */
    final PackagePart getPartEntry(String partName)
    {
        PackagePart[] rv = new PackagePart[] { null };
        this.partsByName.tryGetValue(partName, rv);
        return rv[0];
    }
    
    final void addPartEntry(PackagePart entry)
    {
        this.partsByName.addItem(entry.partName, entry);
    }
    
    final void loadPart(XmlDocument part, String partName, SchemaSet schemas)
    {
        loadPartInternal(part, partName, schemas, false, false);
    }
    
    /**
     * The partName must already be a key in partsByName. The document is wired to its
     * relationships and PackagePart before parsing, so the links exist even if the load later
     * fails.
     */
    final void loadPartInternal(XmlDocument part, String partName, SchemaSet schemas, boolean saved, boolean removeComments)
    {
        ByteSource cloneStream;
        boolean reloadStream;
        // True only for a saved load with no schemas; loadPart passes saved as false, so it is
        // false there.
        boolean removeXmlSpace = (schemas == null && saved ? true : false);
        if (TypeHelper.isInstance(part, MarkupCompatibleDocument.class))
        {
            MarkupCompatibleDocument doc = (MarkupCompatibleDocument)part;
            // Links both ways: the document gets its PackagePart and relationships, and the
            // PackagePart's part field points back to the document. The schema set is stored in
            // textWriter.
            doc.setOwningPart(getRelationships(partName));
            PackagePart owner = this.partsByName.get_Item(partName);
            doc.partInfo = owner;
            owner.part = doc;
            doc.textWriter = schemas;
            doc.isSaved = saved;
        }
        
        try
        {
            PackagePart rpart = this.partsByName.get_Item(partName);
            // Bytes already held in data take precedence over the archive entry. Only a stream
            // taken from the archive can be opened again later.
            if (rpart.data != null)
            {
                cloneStream = new MemoryStream(rpart.data, false);
                reloadStream = false;
            }
            else
            {
                cloneStream = getPartStream(rpart.partName);
                reloadStream = true;
            }
            if (cloneStream == null)
            {
                throw new PptxReadException(StringExtensions.format(
                    "Error reading pptx presentation: can't find \"{0}\" entry.", partName));
            }
            
            // Normalized comments change the content, so the document is flagged as modified.
            if (removeComments)
            {
                cloneStream = MarkupCompatibleDocument.normalizeComments(cloneStream);
                if (TypeHelper.isInstance(part, MarkupCompatibleDocument.class))
                {
                    MarkupCompatibleDocument docPart = (MarkupCompatibleDocument)part;
                    docPart.isModified = true;
                }
            }
            
            SegmentReader.SegmentBuilder segments;
            // A seekable stream is parsed into segments and then returned to its start position so
            // the XML reader can read it again.
            if (cloneStream.canSeek())
            {
                long position = cloneStream.getPosition();
                segments = MarkupCompatibleDocument.parse(cloneStream, removeXmlSpace);
                cloneStream.seek(position, 0);
            }
            else
            {
                // A non-seekable stream can be replaced only when it came from the archive. A
                // non-seekable stream built from cached data fails here.
                if (!reloadStream)
                {
                    throw new PptxException("Internal exception: unknown stream.");
                }
                
                segments = MarkupCompatibleDocument.parse(cloneStream, removeXmlSpace);
                // the stream was consumed by parsing, so open the part again
                cloneStream = getPartStream(rpart.partName);
            }
            
            // The XML reader reads the stream through the segments found by the parse above.
            SegmentReader segmentReader = new SegmentReader(cloneStream, segments);
            XmlReader xmlReader = createXmlReader(segmentReader, schemas);
            part.load(xmlReader);
            // On a saved load without schemas, the root loses its xml:space and xmlns:xml
            // attributes after loading.
            if (removeXmlSpace && part.getDocumentElement() != null)
            {
                part.getDocumentElement().removeAttribute("xml:space");
                part.getDocumentElement().removeAttribute("xmlns:xml");
            }
            
            if (TypeHelper.isInstance(part, MarkupCompatibleDocument.class))
            {
                ((MarkupCompatibleDocument)part).endChildren();
            }
        }
        catch (RuntimeException ex)
        {
            // Every RuntimeException in this block, including the two thrown inside it, is
            // rewrapped with the part name.
            throw new PptxReadException(StringExtensions.concat("Error reading \"", partName, "\" xml part"), ex);
        }
        
    }
    
    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so the throwable leaves as itself. The RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
    
}
