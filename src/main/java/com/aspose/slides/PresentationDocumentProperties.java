/*
 * Reads and writes presentation metadata held in two property-set holders. The summary holder
 * carries built-in fields such as title, author, keywords, revision and dates. The
 * document-summary holder carries manager, company, custom named properties, a hyperlink-base blob
 * and named hyperlink entries. Getters tolerate a missing holder and fall back to a default: ""
 * for strings, 0, TimeSpan.Zero, the current time for dates, and false from custom lookups.
 * Setters instead call checkSummaryStream or checkDocumentSummaryStream before writing and throw
 * PptException when the holder is null or has zero size. Built-in fields go through
 * getPropertySet() keyed by fixed numeric IDs, while custom entries go through
 * getPropertySetStream(), where getPropertyId allocates an ID and the name dictionary maps it to
 * the caller's name.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.markup.BlobValue;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.markup.NamedItemList;
import com.aspose.slides.internal.markup.PropertyEntry;
import com.aspose.slides.internal.markup.PropertySetHolder;
import com.aspose.slides.internal.markup.PropertySetStream;
import com.aspose.slides.internal.markup.PropertyValue;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeSpan;

public class PresentationDocumentProperties {

    /**
     * Holder for the document-summary property set, where custom properties, named hyperlink
     * entries, manager, company and the hyperlink-base blob live; it may be null when the
     * two-argument constructor receives null, which the getters check.
     */
    final PropertySetHolder documentSummaryStream;
    /**
     * Holder for the summary property set read by the built-in getters; it may also be null when
     * the two-argument constructor receives null.
     */
    final PropertySetHolder summaryStream;

    /**
     * Builds both holders over in-memory streams whose byte buffers are sized from the document
     * and summary templates.
     */
    PresentationDocumentProperties() {
        this.documentSummaryStream = new PropertySetHolder(new MemoryStream(PropertySetHolder.createStreamBytes(PropertySetHolder.DOCUMENT_TEMPLATE.getSize())));
        this.summaryStream = new PropertySetHolder(new MemoryStream(PropertySetHolder.createStreamBytes(PropertySetHolder.SUMMARY_TEMPLATE.getSize())));
    }

    /**
     * Wraps holders created elsewhere without checking them; a null holder makes the getters
     * return defaults and the setters throw PptException.
     */
    PresentationDocumentProperties(PropertySetHolder documentSummaryStream, PropertySetHolder summaryStream) {
        this.documentSummaryStream = documentSummaryStream;
        this.summaryStream = summaryStream;
    }

    /**
     * dl starts at 0, so a summary property that getLong leaves unwritten and one stored as 0 both
     * count as empty; the date getters use this to return DateTime.MinValue.
     */
    private boolean isPropertyEmpty(long propertyId) {
        long[] dl = {0};
        this.summaryStream.getPropertySet().getLong(propertyId, dl);
        return (dl[0] == 0);
    }

    /**
     * Allocates the ID for the custom property name. The document-summary holder must exist with
     * nonzero size, or PptException is thrown. Its property-set stream is created here on first
     * use, which is why each setCustomProperty overload calls this before touching
     * getPropertySetStream().
     */
    private long getPropertyId(String name) {
        checkDocumentSummaryStream();
        if (this.documentSummaryStream.getPropertySetStream() == null) {
            this.documentSummaryStream.initialize();
        }
        // An already mapped name has its old mapping removed, so the name ends up tied only to the
        // ID returned below.
        if (this.documentSummaryStream.getPropertySetStream().getNameDictionary().getNames().containsValue(name)) {
            this.documentSummaryStream.getPropertySetStream().removeName(name);
        }
        long propertyID = this.documentSummaryStream.getPropertySetStream().nextId();
        // Only the low 32 bits are compared, as unsigned, and any ID whose low part is 0, 1 or 2
        // is replaced by 3; for example nextId() returning 1 yields 3, while 7 is kept.
        if (propertyID << 32 >>> 32L < 3L) {
            propertyID = 3L;
        }
        return propertyID;
    }

    /**
     * Guard called by each summary setter: throws PptException when the holder is null or its size
     * is zero.
     */
    private void checkSummaryStream() {
        if ((this.summaryStream == null) || (this.summaryStream.getSize() << 32 >>> 32L == 0)) {
            throw new PptException("Presentation doesn't have SummaryInformation stream.");
        }
    }

    public final String getCategory() {
        if ((this.summaryStream != null) && (this.summaryStream.getPropertySet() != null)) {
            // ds starts as null, so if getString writes nothing for ID 18 the result is null, not
            // the empty string returned when the holder is missing.
            String[] ds = new String[] {null};
            this.summaryStream.getPropertySet().getString(18, ds);
            return ds[0];
        }
        return "";
    }

    public final DateTime getLastPrinted() {
        if ((this.summaryStream != null) && (this.summaryStream.getPropertySet() != null)) {
            // A stored value of 0 for ID 11 gives DateTime.MinValue, whereas a missing holder or
            // property set gives the current time below.
            if (this.isPropertyEmpty(11)) {
                return DateTime.MinValue;
            } else {
                DateTime dt = new DateTime();
                // getDateTime writes its result into d[0], and copyTo then copies it into dt, the
                // object returned.
                DateTime[] d = {dt};
                this.summaryStream.getPropertySet().getDateTime(11, d);
                d[0].copyTo(dt);
                return dt;
            }
        }
        return DateTime.getNow();
    }

    /**
     * Writes ID 3 of the document-summary set, separate from setSubject, which writes ID 3 of the
     * summary set.
     */
    final void setSubjectRaw(String value) {
        checkDocumentSummaryStream();
        this.documentSummaryStream.getPropertySet().getDictionary().set_Item(3L, new PropertyValue(value));
    }

    public final TimeSpan getEditTime() {
        if ((this.summaryStream != null) && (this.summaryStream.getPropertySet() != null)) {
            DateTime dt = new DateTime();
            DateTime[] ds = {dt};
            // ID 10 is read as a DateTime and its ticks become the span, the inverse of
            // setEditTime; for example a stored DateTime at 5 ticks gives a TimeSpan of 5 ticks.
            // copyTo runs before bRes is checked, but dt is only used when the read succeeded.
            boolean bRes = this.summaryStream.getPropertySet().getDateTime(10, ds);
            ds[0].copyTo(dt);
            if (bRes) {
                return new TimeSpan(dt.getTicks());
            }
        }
        return TimeSpan.Zero;
    }

    /**
     * Stored under ID 14 of the document-summary set, where getManager reads it back.
     */
    public final void setManager(String value) {
        checkDocumentSummaryStream();
        this.documentSummaryStream.getPropertySet().getDictionary().set_Item(14L, new PropertyValue(value));
    }

    public final String getTemplate() {
        if ((this.summaryStream != null) && (this.summaryStream.getPropertySet() != null)) {
            String[] ds = new String[] {null};
            this.summaryStream.getPropertySet().getString(7, ds);
            return ds[0];
        }
        return "";
    }

    public final DateTime getLastSaved() {
        if ((this.summaryStream != null) && (this.summaryStream.getPropertySet() != null)) {
            // Same scheme as getLastPrinted but for ID 12: a stored 0 gives MinValue, and a
            // missing holder gives the current time.
            if (this.isPropertyEmpty(12)) {
                return DateTime.MinValue;
            }
            DateTime dt = new DateTime();
            DateTime[] d = {dt};
            this.summaryStream.getPropertySet().getDateTime(12, d);
            d[0].copyTo(dt);
            return dt;
        }
        return DateTime.getNow();
    }

    /**
     * Stored under ID 15 of the document-summary set, read back by getCompany.
     */
    public final void setCompany(String value) {
        checkDocumentSummaryStream();
        this.documentSummaryStream.getPropertySet().getDictionary().set_Item(15L, new PropertyValue(value));
    }

    public final int getRevisionNumber() {
        try {
            if ((this.summaryStream != null) && (this.summaryStream.getPropertySet() != null)) {
                String[] ds = new String[] {null};
                this.summaryStream.getPropertySet().getString(9, ds);
                String strRes = ds[0];
                // The revision is kept as text under ID 9: null or empty gives 0, otherwise it is
                // parsed as an int, so "12" gives 12.
                return (StringUtil.isNullOrEmpty(strRes)) ? 0 : Int32Helper.parse(strRes);
            }
        } catch (RuntimeException ex) {
            ExceptionHandler.handle(ex);
            return 0;
        }
        return 0;
    }

    /**
     * Counts named entries in the document-summary stream, other than "_PID_HLINKS", whose ID
     * isSimple accepts. getHyperlink walks the same names with the same filter and order, so the
     * two must stay in step. Returns 0 when the holder, its stream or its name dictionary is
     * missing.
     */
    public final int countHyperlinks() {
        int count = 0;
        if ((this.documentSummaryStream != null) && (this.documentSummaryStream.getPropertySetStream() != null) && (this.documentSummaryStream.getPropertySetStream().getNameDictionary() != null)) {
            {
                IGenericEnumerator<KeyValuePair<Long, String>> enumerator = this.documentSummaryStream.getPropertySetStream().getNameDictionary().getNames().iterator();
                try {
                    while (enumerator.hasNext()) {
                        KeyValuePair<Long, String> pair = enumerator.next();

                        if (!StringUtil.equals(pair.getValue(), "_PID_HLINKS")) {
                            long propertyID = pair.getKey();
                            if (this.documentSummaryStream.getPropertySetStream().isSimple(propertyID)) {
                                count++;
                            }
                        }
                    }
                }
                finally {
                    // Disposal runs in finally, and only when the enumerator implements
                    // IDisposable.
                    if (TypeHelper.isAssignable(enumerator, IDisposable.class)) {
                        enumerator.dispose();
                    }
                }

            }
        }
        return count;
    }

    public final String getTitle() {
        if ((this.summaryStream != null) && (this.summaryStream.getPropertySet() != null)) {
            String[] ds = new String[] {null};
            this.summaryStream.getPropertySet().getString(2, ds);
            return ds[0];
        }
        return "";
    }

    /**
     * Stored as a culture-formatted string under ID 9, the form getRevisionNumber parses back.
     */
    public final void setRevisionNumber(int value) {
        checkSummaryStream();
        this.summaryStream.getPropertySet().getDictionary().set_Item(9L, new PropertyValue(Int32Helper.toStringWithCulture(value, CultureHelper.getCulture())));
    }

    public final void setEditTime(TimeSpan value) {
        checkSummaryStream();
        // Stores the span as a DateTime whose ticks equal the span's ticks. Spans of zero or fewer
        // ticks, or at or above DateTime.MaxValue's ticks, fall back to tick 0; for example -5
        // ticks is stored as tick 0, while 5 ticks is stored as tick 5.
        DateTime dt = DateTime.fromTicks(0L).cloneValue();
        if ((value.getTicks() > 0) && (value.getTicks() < DateTime.MaxValue.getTicks())) {
            DateTime dt1 = DateTime.fromTicks(value.getTicks());
            dt1.copyTo(dt);
        }
        this.summaryStream.getPropertySet().getDictionary().set_Item(10L, new PropertyValue(dt.cloneValue()));
    }

    public final void setLastPrinted(DateTime value) {
        checkSummaryStream();
        this.summaryStream.getPropertySet().getDictionary().set_Item(11L, new PropertyValue(value.cloneValue()));
    }

    /**
     * Summary ID 2; setDocumentTitle writes ID 2 of the document-summary set instead.
     */
    public final void setTitle(String value) {
        checkSummaryStream();
        this.summaryStream.getPropertySet().getDictionary().set_Item(2L, new PropertyValue(value));
    }

    /**
     * Each overload allocates an ID via getPropertyId, stores the value under that ID in the
     * stream's dictionary, then maps the ID to name. getPropertyId must come first because it may
     * create the stream those two writes use. Setting an existing name again moves it to a newly
     * allocated ID.
     */
    public final void setCustomProperty(String name, double value) {
        long propertyID = this.getPropertyId(name);
        PropertyValue property = new PropertyValue((value));
        this.documentSummaryStream.getPropertySetStream().getDictionary().set_Item(propertyID, property);
        this.documentSummaryStream.getPropertySetStream().getNameDictionary().getNames().set_Item(propertyID, name);
    }

    public final void setCustomProperty(String name, float value) {
        long propertyID = this.getPropertyId(name);
        PropertyValue property = new PropertyValue((value));
        this.documentSummaryStream.getPropertySetStream().getDictionary().set_Item(propertyID, property);
        this.documentSummaryStream.getPropertySetStream().getNameDictionary().getNames().set_Item(propertyID, name);
    }

    public final void setCustomProperty(String name, int value) {
        long propertyID = this.getPropertyId(name);
        PropertyValue property = new PropertyValue(value);
        this.documentSummaryStream.getPropertySetStream().getDictionary().set_Item(propertyID, property);
        this.documentSummaryStream.getPropertySetStream().getNameDictionary().getNames().set_Item(propertyID, name);
    }

    public final void setCustomProperty(String name, DateTime value) {
        long propertyID = this.getPropertyId(name);
        PropertyValue property = new PropertyValue((value.cloneValue()));
        this.documentSummaryStream.getPropertySetStream().getDictionary().set_Item(propertyID, property);
        this.documentSummaryStream.getPropertySetStream().getNameDictionary().getNames().set_Item(propertyID, name);
    }

    public final void setCustomProperty(String name, String value) {
        long propertyID = this.getPropertyId(name);
        PropertyValue property = new PropertyValue((value));
        this.documentSummaryStream.getPropertySetStream().getDictionary().set_Item(propertyID, property);
        this.documentSummaryStream.getPropertySetStream().getNameDictionary().getNames().set_Item(propertyID, name);
    }

    public final void setCustomProperty(String name, boolean value) {
        long propertyID = this.getPropertyId(name);
        PropertyValue property = new PropertyValue((value));
        this.documentSummaryStream.getPropertySetStream().getDictionary().set_Item(propertyID, property);
        this.documentSummaryStream.getPropertySetStream().getNameDictionary().getNames().set_Item(propertyID, name);
    }

    /**
     * Looks the value up by name and returns whether it was found; value must be a one-element
     * array that receives the result. When the holder or its stream is missing, value[0] is set to
     * 0 and false is returned.
     */
    public final boolean getCustomProperty(String name, double[] value) {
        if ((this.documentSummaryStream != null) && (this.documentSummaryStream.getPropertySetStream() != null)) {
            return this.documentSummaryStream.getPropertySetStream().getDoubleByName(name, value);
        } else {
            value[0] = 0;
            return false;
        }
    }

    public final boolean getCustomProperty(String name, float[] value) {
        if ((this.documentSummaryStream != null) && (this.documentSummaryStream.getPropertySetStream() != null)) {
            return this.documentSummaryStream.getPropertySetStream().getFloatByName(name, value);
        } else {
            value[0] = 0;
            return false;
        }
    }

    public final boolean getCustomProperty(String name, int[] value) {
        if ((this.documentSummaryStream != null) && (this.documentSummaryStream.getPropertySetStream() != null)) {
            return this.documentSummaryStream.getPropertySetStream().getIntByName(name, value);
        } else {
            value[0] = 0;
            return false;
        }
    }

    public final boolean getCustomProperty(String name, DateTime[] value) {
        if ((this.documentSummaryStream != null) && (this.documentSummaryStream.getPropertySetStream() != null)) {
            return this.documentSummaryStream.getPropertySetStream().getDateTimeByName(name, value);
        } else {
            // Unlike the other overloads, the default is copied into the existing value[0], so
            // value[0] must already hold a DateTime object.
            DateTime.fromTicks(0L).copyTo(value[0]);
            return false;
        }
    }

    public final boolean getCustomProperty(String name, String[] value) {
        if ((this.documentSummaryStream != null) && (this.documentSummaryStream.getPropertySetStream() != null)) {
            return this.documentSummaryStream.getPropertySetStream().getStringByName(name, value);
        } else {
            value[0] = StringUtil.Empty;
            return false;
        }
    }

    public final boolean getCustomProperty(String name, boolean[] value) {
        if ((this.documentSummaryStream != null) && (this.documentSummaryStream.getPropertySetStream() != null)) {
            return this.documentSummaryStream.getPropertySetStream().getBoolByName(name, value);
        } else {
            value[0] = false;
            return false;
        }
    }

    public final DateTime getModifiedDate() {
        if ((this.summaryStream != null) && (this.summaryStream.getPropertySet() != null)) {
            // ID 13 follows the same rule, with a stored 0 giving MinValue; setModifiedDate writes
            // it.
            if (this.isPropertyEmpty(13)) {
                return DateTime.MinValue;
            } else {
                DateTime dt = new DateTime();
                DateTime[] d = {dt};
                this.summaryStream.getPropertySet().getDateTime(13, d);
                d[0].copyTo(dt);
                return dt;
            }
        }
        return DateTime.getNow();
    }

    /**
     * Writes ID 2 of the document-summary set, distinct from setTitle's summary-set ID 2, and
     * getDocumentTitle reads it back.
     */
    public final void setDocumentTitle(String value) {
        checkDocumentSummaryStream();
        this.documentSummaryStream.getPropertySet().getDictionary().set_Item(2L, new PropertyValue(value));
    }

    /**
     * Reads the blob stored under the linkBaseKey named entry, which setHyperlinkBase writes, and
     * returns its text form. An empty string comes back when the holder, stream, named entry or
     * blob is missing.
     */
    public final String getCustomStringProperty() {
        if ((this.documentSummaryStream != null) && (this.documentSummaryStream.getPropertySetStream() != null)) {
            long[] l = {0};
            boolean bRes = this.documentSummaryStream.getPropertySetStream().findId(PropertySetStream.linkBaseKey, l);
            long htmlRawPropertyId = l[0];

            if (bRes) {
                BlobValue[] bv = {null};
                this.documentSummaryStream.getPropertySetStream().getBytes(htmlRawPropertyId, bv);
                BlobValue bvRes = bv[0];
                if (bvRes != null) {
                    return bvRes.toString();
                }
            }
        }
        return StringUtil.Empty;
    }

    /**
     * Returns the first dictionary entry, in iteration order, that is a NamedItemList; returns
     * null if there is none or the stream is missing.
     */
    public final NamedItemList findShortProperty() {
        NamedItemList result = null;
        if ((this.documentSummaryStream != null) && (this.documentSummaryStream.getPropertySetStream() != null)) {
            {
                IGenericEnumerator<KeyValuePair<Long, PropertyEntry>> enumerator = this.documentSummaryStream.getPropertySetStream().getDictionary().iterator();
                try {
                    while (enumerator.hasNext()) {
                        KeyValuePair<Long, PropertyEntry> pair = enumerator.next();

                        if (TypeHelper.isInstance(pair.getValue(), NamedItemList.class)) {
                            result = (NamedItemList) ((pair.getValue() instanceof NamedItemList) ? pair.getValue() : null);
                            break;
                        }
                    }
                }
                finally {
                    // This also runs after the break, so the enumerator is released whether or not
                    // a match was found.
                    if (TypeHelper.isAssignable(enumerator, IDisposable.class)) {
                        enumerator.dispose();
                    }
                }

            }
        }
        return result;
    }

    public final String getAuthor() {
        if ((this.summaryStream != null) && (this.summaryStream.getPropertySet() != null)) {
            String[] ds = new String[] {null};
            this.summaryStream.getPropertySet().getString(4, ds);
            return ds[0];
        }
        return "";
    }

    public final void setModifiedDate(DateTime value) {
        checkSummaryStream();
        this.summaryStream.getPropertySet().getDictionary().set_Item(13L, new PropertyValue(value.cloneValue()));
    }

    public final void setLastSaved(DateTime value) {
        checkSummaryStream();
        this.summaryStream.getPropertySet().getDictionary().set_Item(12L, new PropertyValue(value.cloneValue()));
    }

    public final void setAuthor(String value) {
        checkSummaryStream();
        this.summaryStream.getPropertySet().getDictionary().set_Item(4L, new PropertyValue(value));
    }

    /**
     * Reads ID 3 from the document-summary set, pairing with setSubjectRaw, whereas getSubject
     * reads ID 3 from the summary set.
     */
    final String getSubjectRaw() {
        if ((this.documentSummaryStream != null) && (this.documentSummaryStream.getPropertySet() != null)) {
            String[] ds = new String[] {null};
            this.documentSummaryStream.getPropertySet().getString(3, ds);
            return ds[0];
        }
        return "";
    }

    public final void setCategory(String value) {
        checkSummaryStream();
        this.summaryStream.getPropertySet().getDictionary().set_Item(18L, new PropertyValue(value));
    }

    public final String getSubject() {
        if ((this.summaryStream != null) && (this.summaryStream.getPropertySet() != null)) {
            String[] ds = new String[] {null};
            this.summaryStream.getPropertySet().getString(3, ds);
            return ds[0];
        }
        return "";
    }

    /**
     * Returns the name of the index-th entry that countHyperlinks would count, using the same
     * filter and order. For example, with names {"_PID_HLINKS", "a", "b"} where a and b are
     * simple, index 1 returns "b". An out-of-range index, or a walk that finds no match, throws
     * ArgumentOutOfRangeException.
     */
    public final String getHyperlink(int index) {
        if ((index >= 0) && (index < this.countHyperlinks())) {
            {
                int count = 0;
                // documentSummaryStream is not null-checked here, because the range test only
                // passes when countHyperlinks found entries, and that needs a non-null holder.
                if ((this.documentSummaryStream.getPropertySetStream() != null) && (this.documentSummaryStream.getPropertySetStream().getNameDictionary() != null)) {
                    {
                        IGenericEnumerator<KeyValuePair<Long, String>> enumerator = this.documentSummaryStream.getPropertySetStream().getNameDictionary().getNames().iterator();
                        try {
                            while (enumerator.hasNext()) {
                                KeyValuePair<Long, String> pair = enumerator.next();

                                String name = pair.getValue();
                                if (!StringUtil.equals(name, "_PID_HLINKS")) {
                                    long propertyID = pair.getKey();
                                    if (this.documentSummaryStream.getPropertySetStream().isSimple(propertyID)) {
                                        // The post-increment compares before counting, so the
                                        // first matching entry has index 0.
                                        if ((count++) == index) {
                                            return name;
                                        }
                                    }
                                }
                            }
                        }
                        finally {
                            if (TypeHelper.isAssignable(enumerator, IDisposable.class)) {
                                enumerator.dispose();
                            }
                        }

                    }
                }
            }

        }

        throw new ArgumentOutOfRangeException("index", index, "Property index is out of range.");
    }

    public final void setSubject(String value) {
        checkSummaryStream();
        this.summaryStream.getPropertySet().getDictionary().set_Item(3L, new PropertyValue(value));
    }

    public final String getKeywords() {
        if ((this.summaryStream != null) && (this.summaryStream.getPropertySet() != null)) {
            String[] ds = new String[] {null};
            this.summaryStream.getPropertySet().getString(5, ds);
            return ds[0];
        }
        return "";
    }

    public final void setKeywords(String value) {
        checkSummaryStream();
        this.summaryStream.getPropertySet().getDictionary().set_Item(5L, new PropertyValue(value));
    }

    public final String getManager() {
        if ((this.documentSummaryStream != null) && (this.documentSummaryStream.getPropertySet() != null)) {
            String[] ds = new String[] {null};
            this.documentSummaryStream.getPropertySet().getString(14, ds);
            return ds[0];
        }
        return "";
    }

    public final void setTemplate(String value) {
        checkSummaryStream();
        this.summaryStream.getPropertySet().getDictionary().set_Item(7L, new PropertyValue(value));
    }

    public final String getComments() {
        if ((this.summaryStream != null) && (this.summaryStream.getPropertySet() != null)) {
            String[] ds = new String[] {null};
            this.summaryStream.getPropertySet().getString(6, ds);
            return ds[0];
        }
        return "";
    }

    public final void setComments(String value) {
        checkSummaryStream();
        this.summaryStream.getPropertySet().getDictionary().set_Item(6L, new PropertyValue(value));
    }

    /**
     * Guard for document-summary writes: throws PptException when the holder is null or its size
     * is zero, and getPropertyId relies on it before initializing the stream.
     */
    final void checkDocumentSummaryStream() {
        if ((this.documentSummaryStream == null) || (this.documentSummaryStream.getSize() << 32 >>> 32L == 0)) {
            throw new PptException("Presentation doesn't have DocumentSummaryInformation stream.");
        }
    }

    final PropertySetHolder getDocumentSummaryStream() {
        return this.documentSummaryStream;
    }

    public final String getCompany() {
        if ((this.documentSummaryStream != null) && (this.documentSummaryStream.getPropertySet() != null)) {
            String[] ds = new String[] {null};
            this.documentSummaryStream.getPropertySet().getString(15, ds);
            return ds[0];
        }
        return "";
    }

    /**
     * A null or empty value is ignored, leaving any existing hyperlink base in place. Otherwise
     * the holder must pass checkDocumentSummaryStream and is initialized when the low 32 bits of
     * its size are below 2. The text is then wrapped in a BlobValue and written as the linkBaseKey
     * named entry that getCustomStringProperty reads.
     */
    public final void setHyperlinkBase(String value) {
        if (!StringUtil.isNullOrEmpty(value)) {
            checkDocumentSummaryStream();
            if (this.documentSummaryStream.getSize() << 32 >>> 32L < 2) {
                this.documentSummaryStream.initialize();
            }

            BlobValue bv = new BlobValue();
            bv.do__5(value);
            PropertyValue propertyName = new PropertyValue(bv);
            this.documentSummaryStream.getPropertySetStream().setNamedEntry(PropertySetStream.linkBaseKey, propertyName);
        }
    }

    final PropertySetHolder getSummaryStream() {
        return this.summaryStream;
    }

    public final String getLastAuthor() {
        if ((this.summaryStream != null) && (this.summaryStream.getPropertySet() != null)) {
            String[] ds = new String[] {null};
            this.summaryStream.getPropertySet().getString(8, ds);
            return ds[0];
        }
        return "";
    }

    public final void setLastAuthor(String value) {
        checkSummaryStream();
        this.summaryStream.getPropertySet().getDictionary().set_Item(8L, new PropertyValue(value));
    }

    public final String getDocumentTitle() {
        if ((this.documentSummaryStream != null) && (this.documentSummaryStream.getPropertySet() != null)) {
            String[] ds = new String[] {null};
            this.documentSummaryStream.getPropertySet().getString(2, ds);
            return ds[0];
        }
        return "";
    }
}
