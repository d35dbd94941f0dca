/*
 * Holds a two-part XML name: a local name plus a namespace string, which is kept in the field
 * called prefix and printed before the colon by toString. Equality compares both parts, while the
 * hash is cached and built from the local name only. Static helpers parse a prefixed name against
 * a NamespaceResolver and build a prefixed string from two parts.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;

public class QName implements Cloneable
{
    private static StringHasher hasher;
    private int cachedHash;
    private String prefix;
    private String localName;
    /**
     * An all-empty name, for which isEmpty returns true.
     */
    public static final QName EMPTY;

    public QName() {
        this(StringUtil.EMPTY, StringUtil.EMPTY);
    }

    public QName(String name) {
        this(name, StringUtil.EMPTY);
    }

    /**
     * Null arguments become empty strings, so a freshly built name has no null parts; the second
     * argument is stored as the prefix part.
     */
    public QName(String name, String namespaceUri) {
        super();
        this.prefix = (namespaceUri != null) ? namespaceUri : StringUtil.EMPTY;
        this.localName = ((name != null) ? name : StringUtil.EMPTY);
    }

    private static StringHasher createHasher() {
        return new DefaultStringHasher();
    }

    /**
     * attPrefix[0] is read after NameSplitter.splitName receives the array. An unresolved
     * non-empty prefix throws XmlException, while an unresolved empty prefix maps to the empty
     * namespace, so "b" with no default mapping gives QName("b", "").
     */
    public static QName parseQualifiedName(String qualifiedName, NamespaceResolver resolver, String[] attPrefix) {
        final String[] localName = {null};
        NameSplitter.splitName(qualifiedName, attPrefix, localName);
        String s;
        if ((s = resolver.lookupNamespace(attPrefix[0])) == null) {
            if (attPrefix[0].length() != 0) {
                throw new XmlException("'{0}' is an undeclared prefix.", attPrefix[0]);
            }
            s = StringUtil.EMPTY;
        }
        return new QName(localName[0], s);
    }

    public static String toQualifiedName(String localName, String prefix) {
        if (prefix != null && prefix.length() != 0) {
            return StringUtil.concat(prefix, ":", localName);
        }
        return localName;
    }

    /**
     * Null-safe: the same instance or two nulls are equal, and exactly one null is not.
     */
    public static boolean areEqual(QName a, QName b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return StringUtil.areEqual(a.getLocalName(), b.getLocalName()) && StringUtil.areEqual(a.getPrefix(), b.getPrefix());
    }

    /**
     * Ignores length and seed and returns String.hashCode of the whole string.
     */
    static int hashString(String s, int length, long seed) {
        return s.hashCode();
    }

    public static boolean areNotEqual(QName a, QName b) {
        return !areEqual(a, b);
    }

    public final void validate() {
        NameValidator.verifyName(localName);
        if (prefix.length() != 0) {
            NameValidator.verifyNamespace(prefix);
        }
    }

    /**
     * Shallow copy through Object.clone, so the cached hash is copied along with both parts.
     */
    public final QName copy() {
        return (QName) cloneObject();
    }

    protected Object cloneObject() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Replaces both parts with the strings that NameTable.add returns for them.
     */
    public final void internNames(NameTable nameTable) {
        localName = nameTable.add(localName);
        prefix = nameTable.add(prefix);
    }

    public final void setPrefix(String value) {
        prefix = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        QName cmp = TypeHelper.castOrNull(obj, QName.class);
        if (cmp != null) {
            return (StringUtil.areEqual(getLocalName(), cmp.getLocalName()))
                    && (StringUtil.areEqual(getPrefix(), cmp.getPrefix()));
        }
        return false;
    }

    /**
     * Zero marks the hash as not yet computed, so a local name whose hash is 0 is rehashed on each
     * call. Because only the local name is hashed, setPrefix needs no cache reset, while setParts,
     * which can change the local name, clears the cache.
     */
    @Override
    public int hashCode() {
        if (cachedHash == 0) {
            // The hasher is created lazily on first use and shared by all instances.
            if (hasher == null) {
                hasher = QName.createHasher();
            }
            cachedHash = hasher.hash(getLocalName(), getLocalName().length(), 0L);
        }
        return cachedHash;
    }

    public final void setParts(String nameLocalName, String nameNamespace) {
        localName = nameLocalName;
        prefix = nameNamespace;
        cachedHash = 0;
    }

    public final String getPrefix() {
        return prefix;
    }

    public final String getLocalName() {
        return localName;
    }

    @Override
    public String toString() {
        return (getPrefix().length() == 0) ? getLocalName() : StringUtil.concat(getPrefix(), ":", getLocalName());
    }

    public final boolean isEmpty() {
        return getLocalName().length() == 0 && getPrefix().length() == 0;
    }

    static {
        EMPTY = new QName(StringUtil.EMPTY);
    }

    public static abstract class StringHasher extends Delegate
    {
        StringHasher() {
            super();
        }

        public abstract int hash(String arg0, int arg1, long arg2);
    }
}
