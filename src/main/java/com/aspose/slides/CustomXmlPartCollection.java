/*
 * Keeps the custom XML parts that belong to a parent object, and creates new parts from a stream,
 * a string or raw bytes. Each add path ends in add(byte[]). That method builds a CustomXmlPart
 * bound to the nearest Presentation up the parent chain and hands this collection to the part's
 * attachToCollection. Removal goes the other way, through the part's detachFromCollection. This
 * class reads its list but never inserts into it or deletes from it directly.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.Convert;

import java.io.InputStream;

public class CustomXmlPartCollection implements ICustomXmlPartCollection, IHasParent {
    /**
     * Membership list. It is only read here, and getParts hands it out within the package.
     */
    private final List<ICustomXmlPart> parts;
    private final IHasParent parent;

    CustomXmlPartCollection(IHasParent parent) {
        this.parent = parent;
        parts = new List<ICustomXmlPart>();
    }

    /**
     * Walks up the parent chain from the immediate parent and stops at the first Presentation. If
     * the chain ends first, p is null when it is cast.
     */
    private Presentation findPresentation() {
        IHasParent p = parent;

        while (p != null && !(TypeHelper.isInstanceOf(p, Presentation.class))) {
            p = p.getParent_Immediate();
        }

        return TypeHelper.cast(p, Presentation.class);
    }

    @Override
    public final ICustomXmlPart add(InputStream input) {
        return addFromStream(ByteSource.fromJava(input));
    }

    @Override
    public final ICustomXmlPart add(String xmlString) {
        // Null and empty strings are rejected here, while add(byte[]) rejects only null, so an
        // empty byte array still produces a part.
        if (xmlString == null) {
            throw new ArgumentNullException("xmlString", "XmlString can't be null");
        }

        if ("".equals(xmlString)) {
            throw new ArgumentException("xmlString", "XmlString can't be empty");
        }

        // The string is encoded as UTF-8 before it is passed to the byte overload.
        Encoding encoding = Encoding.getUTF8();
        byte[] data = encoding.getBytes(xmlString);
        return add(data);
    }

    @Override
    public final ICustomXmlPart add(byte[] xmlData) {
        if (xmlData == null) {
            throw new ArgumentNullException("xmlData", "XmlData can't be null");
        }
        // The new part is built for the presentation that findPresentation finds. It joins this
        // collection through attachToCollection, not through an insert into parts.
        CustomXmlPart newPart = new CustomXmlPart(findPresentation(), xmlData);
        newPart.attachToCollection(this);
        return newPart;
    }

    @Override
    public final void clear() {
        // Detaching works from a copy of the list, so the loop does not iterate the same list that
        // the detach calls may change.
        ICustomXmlPart[] partsToDetach = parts.toArray(new ICustomXmlPart[0]);
        for (ICustomXmlPart iCustomXmlPart : partsToDetach) {
            CustomXmlPart part = (CustomXmlPart) iCustomXmlPart;
            part.detachFromCollection(this);
        }
    }

    @Override
    public final void copyTo(ArrayBase array, int i) {
        parts.copyTo(array, i);
    }

    final List<ICustomXmlPart> getParts() {
        return parts;
    }

    ICustomXmlPart addFromStream(ByteSource inputStream) {
        if (inputStream == null) {
            throw new ArgumentNullException("inputStream", "Input stream can't be null");
        }
        // Reads the whole source into one buffer of getLength bytes. Each read asks for the bytes
        // still missing and adds the count it got to n; for example, length 10 and a first read of
        // 6 leave a request for 4.
        long length = inputStream.getLength();
        byte[] buff = new byte[(int) length];
        for (int n = 0; n < length; n += inputStream.read(buff, n,
                Convert.toInt32(length) - n)) {
        }

        return add(buff);
    }

    @Override
    public final IHasParent getParent_Immediate() {
        return parent;
    }

    @Override
    public final Object getSyncRoot() {
        // The collection itself is the lock object, and isSynchronized reports false because no
        // method here takes a lock.
        return this;
    }

    @Override
    public final ICustomXmlPart get_Item(int i) {

        // Valid indexes run from 0 to size() - 1; removeAt applies the same check.
        if (i < 0 || i >= parts.size()) {
            throw new IndexOutOfRangeException("Index can't be less than zero or equal to or greater than Count");
        }

        return parts.get_Item(i);
    }

    @Override
    public final boolean isSynchronized() {
        return false;
    }

    @Override
    public final IGenericEnumerator<ICustomXmlPart> iterator() {
        return this.parts.iterator();
    }

    @Override
    public final IGenericEnumerator<ICustomXmlPart> iteratorJava() {
        return this.parts.iteratorJava();
    }

    @Override
    public final boolean remove(ICustomXmlPart item) {
        if (item == null) {
            throw new ArgumentNullException("item", "Item can't be null");
        }

        // Only CustomXmlPart instances are accepted, and the result is whatever the part's detach
        // call returns.
        return ((CustomXmlPart) item).detachFromCollection(this);
    }

    @Override
    public final void removeAt(int i) {
        if (i < 0 || i >= parts.size()) {
            throw new IndexOutOfRangeException("Index can't be less than zero or equal to or greater than Count");
        }
        CustomXmlPart partToDetach = (CustomXmlPart) parts.get_Item(i);
        partToDetach.detachFromCollection(this);
    }

    @Override
    public final int size() {
        return parts.size();
    }
}
