/*
 * Stores custom XML as a blob made by the presentation's blob manager, along with an item id, the
 * namespace list read from that XML, and the collections it currently belongs to. Construction
 * always attaches the part to the presentation's own custom XML part collection. Attaching and
 * detaching keep each collection's part list and this part's collection list in step. Replacing
 * the data parses the new XML first, so invalid XML throws before the stored bytes change.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.blob.BlobHandler;
import com.aspose.slides.internal.opc.CustomXmlPartType;
import com.aspose.slides.internal.opc.PresentationPartSet;
import com.aspose.slides.internal.opc.StreamContainer;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Guid;

import java.util.UUID;

/// <summary>
/// Represents a Custom data part in PresentationArchive.
/// </summary>
public class CustomXmlPart implements ICustomXmlPart {

    private Presentation presentation;
    private BlobHandler xmlData;
    private String[] namespaceSchemas;
    private List<CustomXmlPartCollection> collections;

    CustomXmlPart(Presentation presentation, byte[] data) {
        // Gives the part a freshly generated id. The constructor arguments are evaluated first, so
        // invalid XML throws before the part is attached anywhere.
        this(presentation, data, Guid.newGuid().copyValue(), loadNamespaceSchemas(presentation, data));
    }

    CustomXmlPart(Presentation presentation, byte[] data, Guid classId, String[] namespaceSchemas) {
        this.presentation = presentation;
        this.xmlData = presentation.getBlobManager().createBlob(data);
        classId.assignTo(this.classIdHolder);
        this.namespaceSchemas = namespaceSchemas;
        this.collections = new List<>();
        this.attachToCollection(presentation.getCustomXmlParts());
    }

    private static String[] loadNamespaceSchemas(IPresentation presentation, byte[] data) {
        PresentationPartSet set = new PresentationPartSet();
        // Wraps the bytes in a temporary part at a fixed path, only so the namespace reader can
        // parse it.
        StreamContainer container = set.createPart("/customXml/item1.xml", null, new CustomXmlPartType(), data);

        PresentationResources presentationResources = new PresentationResources(presentation, InterruptionToken.getNone());
        XmlNamespaceReader xmlNamespaceReader = new XmlNamespaceReader(container, presentationResources);

        List<String> collected = new List<>();
        try {
            xmlNamespaceReader.collectNamespaces(collected);
        } catch (XmlException e) {
            // XML parse failures are rethrown as an argument error that keeps the original cause.
            throw new ArgumentException("Xml data is not valid", e);
        }

        return collected.toArray(new String[0]);
    }

    final private Guid classIdHolder = new Guid();

    Guid getClassIdHolder() {
        return this.classIdHolder;
    }

    /**
     * Adds the part on both sides, to the collection's part list and to this part's list of
     * collections.
     */
    final void attachToCollection(CustomXmlPartCollection childCollection) {
        childCollection.getParts().addItem(this);
        this.collections.addItem(childCollection);
    }

    final boolean detachFromCollection(CustomXmlPartCollection childCollection) {
        childCollection.getParts().removeItem(this);
        boolean isRemoved = this.collections.removeItem(childCollection);
        // If exactly one collection is left and it belongs to the presentation, the part is
        // detached from it too. For example, a part in the presentation's list and one other
        // collection leaves both when that other collection detaches it. A part only in the
        // presentation's list is detached normally, leaving zero collections.
        if (this.collections.size() == 1) {
            CustomXmlPartCollection residual = this.collections.get_Item(0);
            if (TypeHelper.isInstanceOf(residual.getParent_Immediate(), Presentation.class) == true) {
                residual.getParts().removeItem(this);
                this.collections.removeItem(residual);
            }
        }

        // Reports only whether the requested collection was in this part's list, not the residual
        // removal.
        return isRemoved;
    }

    void setClassIdHolder(Guid value) {
        value.assignTo(this.classIdHolder);
    }

    final void setNamespaceSchemas(String[] value) {
        this.namespaceSchemas = value;
    }

    /// <summary>
    /// Gets the item id.
    /// </summary>
    @Override
    public final UUID getItemId() {
        return Guid.toUUID(getClassIdHolder());
    }

    /// <summary>
    /// Gets a collection of name space schemas.
    /// </summary>
    @Override
    public final String[] getNamespaceSchemas() {
        return this.namespaceSchemas;
    }

    /// <summary>
    /// Gets xml content of the custom xml part as a string.
    /// </summary>
    @Override
    public final String getXmlAsString() {
        return Encoding.getDefaultEncoding().decode(this.xmlData.toBytes());
    }

    /// <summary>
    /// Gets xml content of the custom xml part as byte data.
    /// </summary>
    @Override
    public final byte[] getXmlData() {
        return this.xmlData.toBytes();
    }

    /// <summary>
    /// Removes this Custom XML part from the collection where it is.
    /// </summary>
    @Override
    public final void remove() {
        // Presentation is set to null first, so a second remove() throws.
        if (presentation == null) {
            throw new PptxEditException("Custom xml part is already removed from parent collection");
        }
        presentation = null;
        // Iterates a copy because detachFromCollection changes this part's collection list.
        CustomXmlPartCollection[] dupe = collections.toArray(new CustomXmlPartCollection[0]);
        for (CustomXmlPartCollection item : dupe) {
            detachFromCollection(item);
        }
    }

    /// <summary>
    /// Sets the item id.
    /// </summary>
    @Override
    public final void setItemId(UUID guid) {
        setClassIdHolder(Guid.fromUUID(guid));
    }

    /// <summary>
    /// Sets xml content of the Custom Xml part as a string.
    /// </summary>
    @Override
    public final void setXmlAsString(String xmlString) {
        if (xmlString == null)
            throw new ArgumentNullException("Xml string can't be null");
        if (xmlString.isEmpty())
            throw new ArgumentException("Xml string can't be empty");

        // Uses the same default encoding that getXmlAsString decodes with, so the text round-trips
        // through it.
        setXmlData(Encoding.getDefaultEncoding().encode(xmlString));
    }

    /// <summary>
    /// Sets xml content of the Custom Xml part as byte data.
    /// </summary>
    @Override
    public final void setXmlData(byte[] xmlData) {
        if (xmlData == null)
            throw new ArgumentNullException("Xml data can't be null");

        // Namespaces are parsed before the blob is replaced, so invalid XML throws and keeps the
        // previous data and namespaces.
        this.namespaceSchemas = loadNamespaceSchemas(presentation, xmlData);
        this.xmlData = presentation.getBlobManager().createBlob(xmlData);
    }
}
