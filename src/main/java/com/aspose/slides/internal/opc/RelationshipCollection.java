/*
 * Holds the relationships of one source in a sorted list keyed by id and moves them between XML
 * and memory. readRelationships fills the list from a relationships document and resolves relative
 * internal targets against a base path. writeRelationships emits the list again, turning internal
 * targets back into relative paths. addRelationshipWithMode reuses an entry with the same target,
 * type and mode, or creates one with a fresh rIdN id. removeByType deletes entries and counts them
 * so that id numbering can restart. Lookups and changes by id, by type and through the add methods
 * synchronize on the lock object; findByTargetPart, iterator and writeRelationships do not.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RelationshipCollection implements IGenericEnumerable<Relationship> {
    /**
     * Keyed by relationship id. Scans follow the key order of this list, so the duplicate check
     * and findByTargetPart return the first match in that order.
     */
    private SortedList<String, Relationship> relationships = new SortedList();
    /**
     * Next number that nextId tries. It only grows, except when addRelationshipWithMode resets it
     * to 1.
     */
    private int nextIdCounter = 1;
    private Object lock = new Object();
    /**
     * Holds the relationship most recently created or reused. addRelationshipWithMode checks it
     * before the full scan, and removeByType clears it.
     */
    private Relationship lastAdded;
    private OpcPackage owner;
    private static final char[] PATH_SEPARATOR = new char[]{'/'};
    /**
     * The index order is tied to the switch in readRelationships: 0 is TargetMode, 1 is Target, 2
     * is Type and 3 is Id.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(new String[]{"TargetMode", "Target", "Type", "Id"});
    /**
     * Number of entries removed by removeByType since the last id reset.
     */
    private int removedCount;


    public RelationshipCollection(OpcPackage owner) {
        this.owner = owner;
    }

    /**
     * Returns a new list, so a caller can delete the found entries from the collection while
     * walking the result, as removeByType does.
     */
    private List<Relationship> findByType(RelationshipType type) {
        synchronized (this.lock) {
            List<Relationship> foundRelationships = new List();
            IGenericEnumerator<Relationship> enumerator;
            Relationship relationship;
            // A type without '/' is matched against the last segment of each relationship type.
            if (StringExtensions.indexOf(type.getUri(), '/') < 0) {
                // A bare name such as "slide" matches every relationship whose type ends in
                // "/slide" or is exactly "slide", through getTargetFileName.
                enumerator = this.relationships.getValues().iterator();

                try {
                    while (enumerator.hasNext()) {
                        relationship = enumerator.next();
                        if (StringExtensions.equals(relationship.getTargetFileName(), type.getUri())) {
                            foundRelationships.addItem(relationship);
                        }
                    }
                } finally {
                    if (TypeUtils.isAssignable(enumerator, IDisposable.class)) {
                        enumerator.dispose();
                    }

                }
            } else {
                // A full URI must equal the stored type exactly.
                enumerator = this.relationships.getValues().iterator();

                try {
                    while (enumerator.hasNext()) {
                        relationship = enumerator.next();
                        if (StringExtensions.equals(relationship.getType(), type.getUri())) {
                            foundRelationships.addItem(relationship);
                        }
                    }
                } finally {
                    if (TypeUtils.isAssignable(enumerator, IDisposable.class)) {
                        enumerator.dispose();
                    }

                }
            }

            return foundRelationships;
        }
    }


    /**
     * Skips ids that are already taken, including ones read from XML or inserted under a chosen
     * id. With rId1 and rId2 present and the counter at 1, it tries rId1 and rId2, then returns
     * rId3 and leaves the counter at 4.
     */
    private String nextId() {
        while (true) {
            String nextId = StringExtensions.concat("rId", Int32Helper.toString(this.nextIdCounter++));
            if (!this.relationships.containsKey(nextId)) {
                return nextId;
            }
        }
    }


    public final int getCount() {
        return this.relationships.size();
    }


    /**
     * Compares resolved target parts by reference and returns the first match, or null. Resolving
     * here does not mark anything used. A null argument matches the first relationship whose
     * target resolves to null, such as an external one.
     */
    public final Relationship findByTargetPart(PackagePart2 targetPart) {
        IGenericEnumerator<Relationship> enumerator = this.relationships.getValues().iterator();

        try {
            while (enumerator.hasNext()) {
                Relationship relationship = enumerator.next();
                if (relationship.resolveTargetPart() == targetPart) {
                    return relationship;
                }
            }
        } finally {
            if (TypeUtils.isAssignable(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        return null;
    }


    /**
     * The one-element array receives the out value of tryGetValue and stays null when the id is
     * absent.
     */
    public final Relationship getById(String id) {
        synchronized (this.lock) {
            Relationship[] rel = new Relationship[]{null};
            this.relationships.tryGetValue(id, rel);
            return rel[0];
        }
    }


    /**
     * Mode -1 is NotDefined, so writeRelationships emits no TargetMode attribute for the result.
     */
    public final Relationship addRelationship(String type, String target) {
        return this.addRelationshipWithMode(type, target, (byte) -1);
    }


    public final Relationship addRelationshipWithMode(String type, String target, byte targetMode) {
        synchronized (this.lock) {
            // Asking again for the same target, type and mode returns the existing entry instead
            // of creating a second id. The cached entry is tried before scanning the whole list.
            if (this.lastAdded != null && StringExtensions.equals(this.lastAdded.getTarget(), target) && StringExtensions.equals(this.lastAdded.getType(), type) && this.lastAdded.getTargetMode() == targetMode) {
                return this.lastAdded;
            }

            IGenericEnumerator<KeyValuePair<String, Relationship>> enumerator = this.relationships.iterator();

            try {
                while (enumerator.hasNext()) {
                    Relationship existingRel = enumerator.next().getValue();
                    if (StringExtensions.equals(existingRel.getTarget(), target) && StringExtensions.equals(existingRel.getType(), type) && existingRel.getTargetMode() == targetMode) {
                        this.lastAdded = existingRel;
                        return existingRel;
                    }
                }
            } finally {
                if (TypeUtils.isAssignable(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }

            // Restart id numbering once enough relationships have been removed.
            if (this.removedCount > this.relationships.size() / 5) {
                // Example: after 3 removals from a collection that now holds 10 entries, 3 > 10 /
                // 5 = 2, so numbering starts over at rId1. nextId then reuses freed ids and skips
                // live ones.
                this.removedCount = 0;
                this.nextIdCounter = 1;
            }

            String id = this.nextId();
            String relationshipType;
            // In strict mode, the type is replaced by the mapped URI from OoxmlRelationshipWriter
            // when one exists. A null or empty type, or a type with no mapping, is stored as
            // given.
            if (this.owner.isStrict()) {
                String[] convertedType = new String[]{null};
                boolean converted = !StringExtensions.isNullOrEmpty(type) && OoxmlRelationshipWriter.tryGetMappedUri(type, convertedType);
                relationshipType = convertedType[0];
                if (!converted) {
                    relationshipType = type;
                }
            } else {
                relationshipType = type;
            }

            // The new relationship starts unused and also becomes the cached entry.
            Relationship newRel = new Relationship(this.owner, id, relationshipType, target, targetMode);
            this.lastAdded = newRel;
            this.relationships.set_Item(id, newRel);
            return newRel;
        }
    }


    /**
     * Unlike addRelationshipWithMode, this keeps the caller's id and type exactly as given, with
     * no reuse and no strict mapping, and it throws when the id already exists.
     */
    public final Relationship insertRelationship(String id, String type, String target, byte targetMode) {
        synchronized (this.lock) {
            if (this.relationships.containsKey(id)) {
                throw new com.aspose.slides.exceptions.Exception();
            } else {
                Relationship insertedRel = new Relationship(this.owner, id, type, target, targetMode);
                this.lastAdded = insertedRel;
                this.relationships.set_Item(id, insertedRel);
                return insertedRel;
            }
        }
    }


    final void writeRelationships(com.aspose.slides.internal.io.ByteSource output, String partUri) {
        // folderName keeps partUri up to and including its last '/'; for example,
        // "/a/b/_rels/x.rels" gives "/a/b/_rels/".
        String folderName = StringExtensions.substring(partUri, 0, StringExtensions.lastIndexOf(partUri, "/") + 1);
        XmlWriter xW = new XmlWriter(output, Encoding.getUtf8());
        xW.setWriteXmlDeclaration(true);
        xW.setIndentation(4);
        // Formatting is turned on only when the owner reports indented output.
        xW.setFormatting(this.owner.isIndented() ? 1 : 0);
        xW.setStandalone(true);
        xW.writeStartElement("Relationships");
        xW.writeAttributeString("xmlns", "http://schemas.openxmlformats.org/package/2006/relationships");
        List<Relationship> snapshot = new List(this.relationships.getValues());
        List.Enumerator enumerator = snapshot.iterator();

        try {
            while (enumerator.hasNext()) {
                Relationship relationship = (Relationship) enumerator.next();
                String target = relationship.getTarget();
                // Internal targets are written relative to the folder of the owning part.
                if (relationship.getTargetMode() != 1 && !StringExtensions.equals(relationship.getTarget(), "NULL", (short) 4) && StringExtensions.indexOf(relationship.getTarget(), "://", (short) 4) < 0) {
                    // A null target that reaches this point is left out of the output.
                    if (target == null) {
                        continue;
                    }

                    // Finds the last '/' inside the common prefix of folderName and target; the
                    // relative path keeps only what follows that slash.
                    int lastCommonSlashIndex = 0;
                    int minLength = MathUtil.min(folderName.length(), target.length());

                    for (int i = 0; i < minLength; ++i) {
                        if (folderName.charAt(i) != target.charAt(i)) {
                            break;
                        }

                        if (folderName.charAt(i) == '/') {
                            lastCommonSlashIndex = i;
                        }
                    }

                    TextBuilder tb = new TextBuilder();
                    // Counts the '/' characters from just before the trailing slash of folderName
                    // down to the common slash, and adds one "../" for each. For folderName
                    // "/a/b/_rels/" and target "/a/c/x.xml", the common slash is at 2 and the scan
                    // from index 9 meets '/' once, at 4.
                    int relativeDirectoriesCount = folderName.length() - 2;

                    while (relativeDirectoriesCount > lastCommonSlashIndex) {
                        if (folderName.charAt(relativeDirectoriesCount--) == '/') {
                            tb.append("../");
                        }
                    }

                    // Appends the rest of the target after the common slash; in the example above
                    // this gives "c/x.xml", so the written target is "../c/x.xml".
                    tb.append(target, lastCommonSlashIndex + 1, target.length() - lastCommonSlashIndex - 1);
                    target = tb.toString();
                }

                xW.writeStartElement("Relationship");
                xW.writeAttributeString("Id", relationship.getId());
                xW.writeAttributeString("Type", relationship.getType());
                xW.writeAttributeString("Target", target);
                // Mode -1 writes no TargetMode attribute; mode 1 writes External, and any other
                // value writes Internal.
                if (relationship.getTargetMode() != -1) {
                    xW.writeAttributeString("TargetMode", relationship.getTargetMode() == 1 ? "External" : "Internal");
                }

                xW.writeEndElement();
            }
        } finally {
            if (TypeUtils.isAssignable(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        xW.writeEndElement();
        xW.writeEndDocument();
        xW.flush();
        xW.close();
    }


    /**
     * Adds one relationship for each Relationship element in the package relationships namespace
     * that carries Id, Type and Target; any element missing one of these is skipped. Type strings
     * pass through the owner's normalizeRelationshipType. Entries read here start unused, and the
     * cached entry is left unchanged.
     */
    final void readRelationships(XmlReader xR, String partOpcFullName) {
        synchronized (this.lock) {
            for (xR.moveToContent(); xR.getReadState() != 3; xR.read()) {
                if (xR.getNodeType() == XmlNodeKind.Element && "http://schemas.openxmlformats.org/package/2006/relationships".equals(xR.getNamespaceUri()) && "Relationship".equals(xR.getLocalName()) && xR.moveToFirstAttribute()) {
                    // Stays -1 when TargetMode is absent or holds a value other than External or
                    // Internal.
                    int targetMode = -1;
                    String relationshipId = null;
                    String relationshipType = null;
                    String relationshipTarget = null;

                    do {
                        switch (ATTRIBUTE_NAMES.indexOf(xR.getLocalName())) {
                            case 0:
                                if ("External".equals(xR.getValue())) {
                                    targetMode = 1;
                                } else if ("Internal".equals(xR.getValue())) {
                                    targetMode = 0;
                                }
                                break;
                            case 1:
                                relationshipTarget = xR.getValue();
                                break;
                            case 2:
                                relationshipType = xR.getValue();
                                break;
                            case 3:
                                relationshipId = xR.getValue();
                                break;
                            default:
                                break;
                        }
                    } while (xR.moveToNextAttribute());

                    if (relationshipId != null && relationshipType != null && relationshipTarget != null) {
                        // Resolve a relative internal target against the part's folder.
                        if (targetMode != 1 && relationshipTarget.length() > 0 && !StringExtensions.equals(relationshipTarget, "NULL", (short) 4) && relationshipTarget.charAt(0) != '/' && StringExtensions.indexOf(relationshipTarget, "://", (short) 4) < 0) {
                            // Joins the base and the target, then drops ".." segments. With base
                            // "/ppt/slides" and target "../media/image1.png", the split gives ["",
                            // "ppt", "slides", "..", "media", "image1.png"]. The ".." clears
                            // itself and "slides", and the rebuild yields "/ppt/media/image1.png".
                            String[] parts = StringExtensions.split(StringExtensions.concat(partOpcFullName, "/", relationshipTarget), PATH_SEPARATOR);

                            for (int nPart = 0; nPart < parts.length; nPart++) {
                                if ("..".equals(parts[nPart])) {
                                    parts[nPart] = null;
                                    int nPartPrev;
                                    // Step back to the nearest segment not yet removed.
                                    for (nPartPrev = nPart - 1; nPartPrev > 0 && parts[nPartPrev] == null; nPartPrev--) {
                                    }

                                    // Several ".." segments in a row each clear a different
                                    // earlier segment, because entries that are already cleared
                                    // are skipped.
                                    parts[nPartPrev] = null;
                                }
                            }

                            TextBuilder tb = new TextBuilder();
                            for (String subfolder : parts) {
                                if (!StringExtensions.isNullOrEmpty(subfolder)) {
                                    tb.append('/');
                                    tb.append(subfolder);
                                }
                            }

                            // The resolved path replaces the target only when the owner has a part
                            // with that name; otherwise the relative string is stored unchanged.
                            if (this.getOwner().getPart(tb.toString()) != null) {
                                relationshipTarget = tb.toString();
                            }
                        }

                        this.relationships.addItem(relationshipId, new Relationship(this.owner, relationshipId, this.getOwner().normalizeRelationshipType(relationshipType), relationshipTarget, (byte) targetMode));
                    }

                    // Moves the reader from the attributes back to the element, so that the next
                    // read() continues from the element node.
                    xR.moveToElement();
                }
            }

        }
    }


    /**
     * Returns an array of the matches in key order; a bare type name matches on the last segment
     * of each type.
     */
    public final Relationship[] getByType(RelationshipType type) {
        synchronized (this.lock) {
            return this.findByType(type).toArray(new Relationship[0]);
        }
    }


    public final OpcPackage getOwner() {
        return this.owner;
    }


    /**
     * Marks the target part as referenced and links to it by name, using the relationship type
     * that its content type declares; an existing match is reused. A RelationshipsPart content
     * type throws here.
     */
    public final Relationship addPartRelationship(PackagePart2 relationshipPart) {
        relationshipPart.setReferenced(true);
        return this.addRelationshipWithMode(relationshipPart.getContentType().getRelationshipType().getUri(), relationshipPart.getName(), (byte) -1);
    }


    /**
     * Collects the matches first and then deletes them by id, so the sorted list is not changed
     * while it is being iterated.
     */
    public final void removeByType(RelationshipType type) {
        synchronized (this.lock) {
            List<Relationship> foundRelationships = this.findByType(type);
            List.Enumerator<Relationship> enumerator = foundRelationships.iterator();

            try {
                while (enumerator.hasNext()) {
                    Relationship relationship = enumerator.next();
                    this.relationships.removeItemByKey(relationship.getId());
                }
            } finally {
                if (TypeUtils.isAssignable(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }

            // This count feeds the id-reset rule in addRelationshipWithMode.
            this.removedCount += foundRelationships.size();
        }

        // Clearing the cache stops addRelationshipWithMode from returning a relationship that has
        // been removed.
        this.lastAdded = null;
    }


    /**
     * Lists, in key order, the relationships never marked used, meaning never read through
     * getTargetPart and never passed to markUsed.
     */
    public final Relationship[] getUnreferencedRelationships() {
        synchronized (this.lock) {
            List<Relationship> unreferencedRelationships = new List();
            IGenericEnumerator<Relationship> enumerator = this.relationships.getValues().iterator();

            try {
                while (enumerator.hasNext()) {
                    Relationship relationship = enumerator.next();
                    if (!relationship.isUsed()) {
                        unreferencedRelationships.addItem(relationship);
                    }
                }
            } finally {
                if (TypeUtils.isAssignable(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }

            return unreferencedRelationships.toArray(new Relationship[0]);
        }
    }


    /**
     * Iterates the live values without taking the lock.
     */
    @Override
    public final IGenericEnumerator<Relationship> iterator() {
        return this.relationships.getValues().iterator();
    }
}
