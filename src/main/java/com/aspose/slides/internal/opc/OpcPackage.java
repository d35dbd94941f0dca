package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.markup.XmlUtil;
import com.aspose.slides.internal.zip.ZipArchive;
import com.aspose.slides.internal.zip.ZipEntry;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An OOXML package: parts by name, each with its content type (from "/[Content_Types].xml") and
 * its relationships (from its "_rels/NAME.rels" part), plus the package relationships of
 * "/_rels/.rels". Subclasses sort the loaded parts into the kinds they serve.
 */
public abstract class OpcPackage extends OpcPackageBase {
    private static final String CONTENT_TYPES_PART_NAME = "/[Content_Types].xml";
    private static final String PACKAGE_RELATIONSHIPS_PART_NAME = "/_rels/.rels";
    /**
     * Namespaces of Strict OOXML begin with this; transitional ones do not.
     */
    private static final String STRICT_BASE = "http://purl.oclc.org/ooxml/";
    private static final String STRICT_RELATIONSHIPS = "http://purl.oclc.org/ooxml/officeDocument/relationships/";
    private static final String TRANSITIONAL_RELATIONSHIPS = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/";

    /**
     * Content and relationship parts are not kept here: they are rebuilt from the parts when the
     * package is written.
     */
    private SortedList<String, PackagePart2> parts;
    private RelationshipCollection relationships;
    private boolean standalone;

    @Override
    protected void initialize() {
        super.initialize();
        parts = new SortedList<String, PackagePart2>();
        relationships = new RelationshipCollection(this);
        standalone = true;
    }

    /**
     * Relationships of the package itself ("/_rels/.rels").
     */
    public final RelationshipCollection getRelationships() {
        return relationships;
    }

    /**
     * Name of the relationships part of a part: "/ppt/slides/slide1.xml" gives
     * "/ppt/slides/_rels/slide1.xml.rels", and "/" gives "/_rels/.rels".
     */
    public static String getRelationshipPartName(String partName) {
        int slash = partName.lastIndexOf('/');
        return partName.substring(0, slash + 1) + "_rels/" + partName.substring(slash + 1) + ".rels";
    }

    /**
     * The part of that name, or null. Names are absolute ("/ppt/presentation.xml").
     */
    public PackagePart2 getPart(String name) {
        if (name == null) {
            return null;
        }
        PackagePart2[] part = new PackagePart2[]{null};
        parts.tryGetValue(name, part);
        return part[0];
    }

    /**
     * The parts in name order.
     */
    public List<PackagePart2> getParts() {
        return new List<PackagePart2>(parts.getValues());
    }

    /**
     * Creates a part, replacing any part of that name, and hands it to addPart.
     */
    public PackagePart2 createPart(String name, byte[] data, MediaTypeBase contentType) {
        PackagePart2 part = new PackagePart2(this, name, contentType, data);
        if (parts.containsKey(name)) {
            parts.removeItemByKey(name);
        }
        parts.addItem(name, part);
        addPart(part);
        setDirty(true);
        return part;
    }

    /**
     * True unless the content types read declared standalone="no".
     */
    public boolean isStandalone() {
        return standalone;
    }

    /**
     * Relationship types of a Strict package are kept in their transitional form, which the
     * readers look for.
     */
    public String normalizeRelationshipType(String type) {
        if (!isStrict() || type == null) {
            return type;
        }
        if (type.startsWith(STRICT_RELATIONSHIPS + "metadata/")) {
            return "http://schemas.openxmlformats.org/package/2006/relationships/" + type.substring(STRICT_RELATIONSHIPS.length());
        }
        if (type.startsWith(STRICT_RELATIONSHIPS)) {
            return TRANSITIONAL_RELATIONSHIPS + type.substring(STRICT_RELATIONSHIPS.length());
        }
        return type;
    }

    /**
     * Sorts one part into the kinds the package serves.
     */
    public abstract void addPart(PackagePart2 part);

    public void addParts(IGenericList<PackagePart2> parts) {
        sortParts(parts);
    }

    public void sortParts(IGenericList<PackagePart2> parts) {
        IGenericEnumerator<PackagePart2> enumerator = parts.iterator();
        try {
            while (enumerator.hasNext()) {
                addPart(enumerator.next());
            }
        } finally {
            enumerator.dispose();
        }
    }

    /**
     * Reads every item as a part, assigns content types and relationships, then hands the parts
     * (without the content types and relationship parts) to addParts.
     */
    @Override
    protected void loadParts() {
        initializeParts();
        SortedList<String, PackagePart2> loaded = new SortedList<String, PackagePart2>();
        IGenericEnumerator<ZipEntry> items = getItems().iterator();
        try {
            while (items.hasNext()) {
                ZipEntry entry = items.next();
                if (entry.isDirectory()) {
                    continue;
                }
                ensureOpen();
                PackagePart2 part = new PackagePart2(this, entry);
                loaded.set_Item(part.getName(), part);
            }
        } finally {
            items.dispose();
        }

        ContentTypesSerializer.readContentTypes(loaded);
        String contentTypes = loaded.get_Item(CONTENT_TYPES_PART_NAME).getText();
        standalone = !contentTypes.contains("standalone=\"no\"") && !contentTypes.contains("standalone='no'");
        setIndented(contentTypes.indexOf('\n', contentTypes.indexOf("<Types")) >= 0);
        loaded.removeItemByKey(CONTENT_TYPES_PART_NAME);
        // relative targets are kept resolved only for parts the package has, so the parts are its
        // own before relationships are read
        parts = loaded;

        PackagePart2[] packageRels = new PackagePart2[]{null};
        loaded.tryGetValue(PACKAGE_RELATIONSHIPS_PART_NAME, packageRels);
        setStrict(packageRels[0] != null && packageRels[0].getText().contains(STRICT_BASE));

        List<PackagePart2> all = new List<PackagePart2>(loaded.getValues());
        for (int i = 0; i < all.size(); i++) {
            PackagePart2 part = all.get_Item(i);
            if (isRelationshipsPartName(part.getName())) {
                continue;
            }
            PackagePart2[] rels = new PackagePart2[]{null};
            if (loaded.tryGetValue(getRelationshipPartName(part.getName()), rels)) {
                part.setRelationships(readRelationships(rels[0], part.getName()));
            }
        }
        if (packageRels[0] != null) {
            relationships = readRelationships(packageRels[0], "/");
        }
        for (int i = 0; i < all.size(); i++) {
            if (isRelationshipsPartName(all.get_Item(i).getName())) {
                loaded.removeItemByKey(all.get_Item(i).getName());
            }
        }
        addParts(new List<PackagePart2>(loaded.getValues()));
    }

    private void initializeParts() {
        parts = new SortedList<String, PackagePart2>();
        relationships = new RelationshipCollection(this);
        standalone = true;
    }

    /**
     * Relative targets are resolved against the folder of the part the relationships belong to.
     */
    private RelationshipCollection readRelationships(PackagePart2 relsPart, String sourcePartName) {
        RelationshipCollection collection = new RelationshipCollection(this);
        RelationshipsPart type = new RelationshipsPart();
        MemoryStream stream = relsPart.getMemoryStream();
        try {
            XmlReader reader = XmlUtil.createXmlReader(new CharReader(stream, true), type.getSchema(), type.getNamespaces(),
                    type.getContentType(), type.isRequired());
            collection.readRelationships(reader, sourcePartName.substring(0, sourcePartName.lastIndexOf('/')));
        } finally {
            stream.dispose();
        }
        relsPart.setRelationships(collection);
        return collection;
    }

    /**
     * Writes every part into the archive, with a relationships part for each part that has
     * relationships and for the package, and the content types of them all. The content types
     * part comes first.
     */
    public void writeTo(ZipArchive zip) {
        List<PackagePart2> written = getParts();
        List<String> added = new List<String>();
        if (relationships.getCount() > 0) {
            addRelationshipsPart(relationships, PACKAGE_RELATIONSHIPS_PART_NAME, added);
        }
        for (int i = 0; i < written.size(); i++) {
            RelationshipCollection partRelationships = written.get_Item(i).getRelationships();
            if (partRelationships != null && partRelationships.getCount() > 0) {
                addRelationshipsPart(partRelationships, getRelationshipPartName(written.get_Item(i).getName()), added);
            }
        }
        try {
            ContentTypesSerializer.writeContentTypes(this);
            added.addItem(CONTENT_TYPES_PART_NAME);
            writePart(zip, getPart(CONTENT_TYPES_PART_NAME));
            List<PackagePart2> all = getParts();
            for (int i = 0; i < all.size(); i++) {
                if (!CONTENT_TYPES_PART_NAME.equals(all.get_Item(i).getName())) {
                    writePart(zip, all.get_Item(i));
                }
            }
        } finally {
            for (int i = 0; i < added.size(); i++) {
                parts.removeItemByKey(added.get_Item(i));
            }
        }
    }

    /**
     * Registers the written relationships only for the time of writeTo, so the content types
     * list them.
     */
    private void addRelationshipsPart(RelationshipCollection collection, String relsPartName, List<String> added) {
        MemoryStream stream = new MemoryStream();
        try {
            collection.writeRelationships(stream, relsPartName);
            parts.set_Item(relsPartName, new PackagePart2(this, relsPartName, new RelationshipsPart(), stream.toArray()));
            added.addItem(relsPartName);
        } finally {
            stream.dispose();
        }
    }

    private static void writePart(ZipArchive zip, PackagePart2 part) {
        zip.createItem(part.getName().substring(1), null, part.getBytes());
    }

    /**
     * Relationship parts are named "FOLDER/_rels/NAME.rels".
     */
    private static boolean isRelationshipsPartName(String name) {
        return name.endsWith(".rels") && name.lastIndexOf("/_rels/") >= 0
                && name.lastIndexOf("/_rels/") == name.lastIndexOf('/') - 6;
    }
}
