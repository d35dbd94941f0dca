/*
 * Stores a presentation's document metadata: sixteen built-in strings in fixed array slots, three
 * dates, three flags, a revision number, a total editing time and a sorted map of custom
 * properties. Built-in accessors read and write their slot directly, and dates and editing time
 * are copied into long-lived mutable objects. Custom values are type-checked on the way in and
 * read back through one-element out-parameter arrays, with casts to the requested type.
 * initBuiltInProperties must allocate storage before clearBuiltInProperties resets it. cloneT
 * makes a copy detached from any presentation, and that detachment decides whether the last-saved
 * time may be set.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32;
import com.aspose.slides.ms.System.StringComparer;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.TimeSpan;

import java.util.Date;

public class DocumentProperties implements IDocumentProperties, IGenericCloneable<IDocumentProperties>, Cloneable {
    private int revisionNumber;
    /**
     * Sixteen string slots: 0 title, 1 subject, 2 author, 3 keywords, 4 comments, 5 category, 6
     * content status, 7 content type, 8 last saved by, 9 application name, 10 company, 11 manager,
     * 12 presentation format, 13 template, 14 hyperlink base, 15 app version.
     */
    private String[] builtInProperties;
    /**
     * Custom properties keyed by name and kept sorted, so an index passed to getCustomPropertyName
     * follows key order.
     */
    private SortedList<String, Object> customProperties;
    /**
     * Three mutable DateTime slots: 0 created, 1 last saved, 2 last printed. Setters copy into
     * these objects rather than replacing them.
     */
    private DateTime[] timeValues;
    /**
     * Three flags: 0 shared document, 1 links up to date, 2 hyperlinks changed.
     */
    private boolean[] flags;
    private TimeSpan editingTime;
    /**
     * Null when built with the public constructor or produced by cloneT; that null is what lets
     * the last-saved time be set.
     */
    private Presentation presentation;

    TimeSpan getEditingTime() {
        return editingTime;
    }

    /**
     * Copies value into the existing editingTime object; the TimeSpan reference itself never
     * changes.
     */
    void copyEditingTimeTo(TimeSpan value) {
        value.copyTo(editingTime);
    }

    void copyCreatedTimeTo(DateTime value) {
        value.copyTo(timeValues[0]);
    }

    final void setAppVersion(String value) {
        // Slot 15 is written only here and by clearBuiltInProperties; no public setter reaches it.
        builtInProperties[15] = value;
    }

    void setCustomDateProperty(String key, DateTime value) {
        // Date properties are stored through putCustomProperty, so they pass the same type check.
        putCustomProperty(key, value.getObjectValue());
    }

    final void putCustomProperty(String key, Object value) {
        // Accepts Boolean, DateTime, String, TimeSpan, Integer, Float, Double and Date values,
        // overwriting an existing key. Any other type throws PptxEditException without changing
        // the map.
        if ((value != null && TypeHelper.isInstanceOf(value, Boolean.class)) ||
                TypeHelper.isInstanceOf(value, DateTime.class) ||
                TypeHelper.isInstanceOf(value, String.class) ||
                TypeHelper.isInstanceOf(value, TimeSpan.class) ||
                TypeHelper.isInstanceOf(value, Integer.class) ||
                TypeHelper.isInstanceOf(value, Float.class) ||
                TypeHelper.isInstanceOf(value, Double.class) ||
                TypeHelper.isInstanceOf(value, Date.class)) {

            customProperties.set_Item(key, value);
            return;
        }

        throw new PptxEditException("Wrong value type of the custom property. The type can be bool, int, float, double, string, DateTime.");
    }

    /**
     * Creates properties not attached to any presentation, so setLastSavedTimeValue is allowed.
     */
    public DocumentProperties() {
        presentation = null;
        initBuiltInProperties();
    }

    DocumentProperties(Presentation parent) {
        // A package-created instance must have a parent; null throws ArgumentNullException before
        // any storage is allocated.
        if (parent == null) {
            throw new ArgumentNullException("parent");
        } else {
            presentation = parent;
            initBuiltInProperties();
        }
    }

    private void initBuiltInProperties() {
        // Allocates all storage before clearBuiltInProperties fills it. Clearing copies into the
        // three DateTime slots, so they must already hold objects.
        customProperties = new SortedList<String, Object>(StringComparer.cultureCompareDefault());
        editingTime = new TimeSpan();
        builtInProperties = new String[16];
        timeValues = (DateTime[]) ArrayBase.unwrap(ArrayBase.createArray(TypeHelper.typeOf(DateTime.class), 3));
        flags = new boolean[3];
        clearBuiltInProperties();
    }

    /**
     * Checks that this presentation is created by known product of Aspose or Microsoft PowerPoint by properties inside.
     *
     * @return true if this presentation was created by known application
     */
    /* package */
    final boolean isKnownApplication() {
        // Prefix list checked against the application name. The first prefix that matches returns
        // true, and an unmatched name returns false.
        List<String> strKnownApp = new List<String>();
        strKnownApp.addItem("Microsoft Office PowerPoint");
        strKnownApp.addItem("Microsoft PowerPoint");
        strKnownApp.addItem("Aspose.Slides for");
        strKnownApp.addItem("Microsoft Macintosh PowerPoint");

        IGenericEnumerator<String> enumerator = strKnownApp.iterator();
        try {
            while (enumerator.hasNext()) {
                String strApp = enumerator.next();
                if (StringExtensions.startsWith(getNameOfApplication(), strApp)) {
                    return true;
                }
            }
        } finally {
            // The enumerator is disposed even when the loop returns early.
            if (TypeHelper.implementsType(enumerator, IDisposable.class))
                enumerator.dispose();
        }

        return false;
    }

    @Override
    public final void clearBuiltInProperties() {
        // Resets every built-in value but leaves custom properties alone: all sixteen strings
        // become empty, the dates take their default, the flags become false and editing time
        // becomes zero.
        for (int i = 0; i < 16; i++) {
            this.builtInProperties[i] = StringExtensions.EMPTY;
        }

        for (int i = 0; i < 3; i++) {
            DateTime.defaultValue().copyTo(timeValues[i]);
        }

        for (int i = 0; i < 3; i++) {
            flags[i] = false;
        }

        TimeSpan.ZERO.copyTo(editingTime);

        // Revision restarts at 1, not 0.
        revisionNumber = 1;

        // Splitting "21.7" yields two parts, so the third term is 0, and formatting 21, 7 and 0
        // sets the app version to "21.0700". The first two terms are literals, not the parsed
        // parts.
        String[] versionParts = StringExtensions.split("21.7", '.');
        this.setAppVersion(StringExtensions.format("{0:00}.{1:00}{2:00}", 21, 7, versionParts.length > 2 ? Int32.parse(versionParts[2]) : 0));
    }

    @Override
    public final void clearCustomProperties() {
        customProperties.clear();
    }

    @Override
    public final IDocumentProperties cloneT() {
        // memberwiseClone copies fields shallowly, so each mutable array and time object is
        // replaced below to keep the clone from sharing state with this instance.
        DocumentProperties clone = (DocumentProperties) memberwiseClone();
        clone.builtInProperties = builtInProperties.clone();
        clone.flags = flags.clone();
        // New DateTime slots receive copies of this instance's values rather than sharing the same
        // objects.
        clone.timeValues = (DateTime[]) ArrayBase.unwrap(ArrayBase.createArray(TypeHelper.typeOf(DateTime.class), 3));
        for (int i = 0; i < 3; i++) {
            timeValues[i].copyTo(clone.timeValues[i]);
        }
        clone.editingTime = new TimeSpan();
        editingTime.copyTo(clone.editingTime);
        // The custom map is rebuilt entry by entry; keys and values are the same references as in
        // the original.
        clone.customProperties = new SortedList<String, Object>();
        IGenericEnumerator<KeyValuePair<String, Object>> enumerator = customProperties.iterator();
        try {
            while (enumerator.hasNext()) {
                KeyValuePair<String, Object> item = enumerator.next();
                clone.customProperties.addItem(item.getKey(), item.getValue());
            }
        } finally {
            if (TypeHelper.implementsType(enumerator, IDisposable.class))
                enumerator.dispose();
        }

        // The clone is detached from any presentation, so its last-saved time can be set.
        clone.presentation = null;
        return clone;
    }

    @Override
    public final boolean containsCustomProperty(String propertyName) {
        return customProperties.containsKey(propertyName);
    }

    public final Object deepClone() {
        return cloneT();
    }

    DateTime getCreatedTimeValue() {
        return timeValues[0];
    }

    final Object getCustomPropertyRaw(String name) {
        // A one-element array serves as the out-parameter for tryGetValue. A missing name leaves
        // it null, so the result is null.
        Object[] value = new Object[]{null};
        customProperties.tryGetValue(name, value);
        return value[0];
    }

    /**
     * This value is internally updated while the presentation is saved, so it cannot be
     * changed when the properties belong to a Presentation; use PresentationInfo instead.
     */
    void setLastSavedTimeValue(DateTime value) {
        // Only an instance attached to a presentation refuses; detached instances, such as clones,
        // accept the new time.
        if (TypeHelper.isInstanceOf(presentation, Presentation.class)) {
            throw new InvalidOperationException(StringExtensions.concat("LastSavedTime can't be changed via Presentation.DocumentProperties property. ", "This property is internally updated while IPresentation object saving process. Please use the ", "instance of PresentationInfo class to change this value of an existing presentation. ", "Please see the example in IPresentationInfo.UpdateDocumentProperties method summary."));
        }

        copyLastSavedTimeTo(value.getObjectValue());
    }

    DateTime getLastSavedTimeValue() {
        return timeValues[1];
    }

    final void copyLastSavedTimeTo(DateTime value) {
        value.copyTo(timeValues[1]);
    }

    DateTime getLastPrintedValue() {
        return timeValues[2];
    }

    void copyLastPrintedTo(DateTime value) {
        value.copyTo(timeValues[2]);
    }

    void getCustomPropertyDate(String propName, DateTime[] result) {
        // Copies into result[0], so the caller must place a DateTime object there first, as the
        // Date overload of getCustomPropertyValue does.
        TypeHelper.cast(getCustomPropertyRaw(propName), DateTime.class).copyTo(result[0]);
    }

    final boolean isLinksUpToDate() {
        return flags[1];
    }

    final void setLinksUpToDate(boolean value) {
        flags[1] = value;
    }

    final boolean isHyperlinksChanged() {
        return flags[2];
    }

    final void setHyperlinksChanged(boolean value) {
        flags[2] = value;
    }

    @Override
    public final String getAppVersion() {
        return builtInProperties[15];
    }

    @Override
    public final String getApplicationTemplate() {
        return builtInProperties[13];
    }

    @Override
    public final void setApplicationTemplate(String value) {
        builtInProperties[13] = value;
    }

    @Override
    public final String getAuthor() {
        return builtInProperties[2];
    }

    @Override
    public final void setAuthor(String value) {
        builtInProperties[2] = value;
    }

    @Override
    public final String getCategory() {
        return builtInProperties[5];
    }

    @Override
    public final void setCategory(String value) {
        builtInProperties[5] = value;
    }

    @Override
    public final String getComments() {
        return builtInProperties[4];
    }

    @Override
    public final void setComments(String value) {
        builtInProperties[4] = value;
    }

    @Override
    public final String getCompany() {
        return builtInProperties[10];
    }

    @Override
    public final void setCompany(String value) {
        builtInProperties[10] = value;
    }

    @Override
    public final String getContentStatus() {
        return builtInProperties[6];
    }

    @Override
    public final void setContentStatus(String value) {
        builtInProperties[6] = value;
    }

    @Override
    public final String getContentType() {
        return builtInProperties[7];
    }

    @Override
    public final void setContentType(String value) {
        builtInProperties[7] = value;
    }

    @Override
    public final int getCountOfCustomProperties() {
        return customProperties.size();
    }

    @Override
    public final Date getCreatedTime() {
        return DateTime.toDate(getCreatedTimeValue());
    }

    @Override
    public final void setCreatedTime(Date value) {
        // Converts the Date and copies it into slot 0; created time has no attachment check,
        // unlike last-saved time.
        copyCreatedTimeTo(DateTime.fromDate(value));
    }

    @Override
    public final String getCustomPropertyName(int propertyIndex) {
        // Valid indexes run from 0 to count minus 1; with three properties, index 3 or -1 throws
        // ArgumentOutOfRangeException.
        if (propertyIndex < 0 || propertyIndex >= getCountOfCustomProperties()) {
            throw new ArgumentOutOfRangeException("index", Integer.valueOf(propertyIndex), "Property index is out of range.");
        }
        // Keys are in sorted order, so with keys "b" and "a", index 0 gives "a".
        return (String) customProperties.getKeys().get_Item(propertyIndex);
    }

    @Override
    public final void getCustomPropertyValue(String propertyName, double[] result) {
        // Reads through the raw lookup and casts to the requested primitive. The other typed
        // overloads follow the same pattern, with result[0] as the out value.
        result[0] = TypeHelper.cast(getCustomPropertyRaw(propertyName), double.class).doubleValue();
    }

    @Override
    public final void setCustomPropertyValue(String propertyName, double value) {
        putCustomProperty(propertyName, value);
    }

    @Override
    public final void getCustomPropertyValue(String propertyName, float[] result) {
        result[0] = TypeHelper.cast(getCustomPropertyRaw(propertyName), float.class).floatValue();
    }

    @Override
    public final void setCustomPropertyValue(String propertyName, float value) {
        putCustomProperty(propertyName, value);
    }

    @Override
    public final void getCustomPropertyValue(String propertyName, int[] result) {
        result[0] = TypeHelper.cast(getCustomPropertyRaw(propertyName), int.class).intValue();
    }

    @Override
    public final void setCustomPropertyValue(String propertyName, int value) {
        putCustomProperty(propertyName, value);
    }

    @Override
    public final void getCustomPropertyValue(String propertyName, String[] result) {
        result[0] = (String) getCustomPropertyRaw(propertyName);
    }

    @Override
    public final void setCustomPropertyValue(String propertyName, String value) {
        putCustomProperty(propertyName, value);
    }

    @Override
    public final void getCustomPropertyValue(String propertyName, Date[] result) {
        // Pre-filled with a DateTime so getCustomPropertyDate has an object to copy into before
        // the conversion to Date.
        DateTime[] value = new DateTime[]{new DateTime()};
        getCustomPropertyDate(propertyName, value);
        result[0] = DateTime.toDate(value[0]);
    }

    @Override
    public final void setCustomPropertyValue(String propertyName, Date value) {
        setCustomDateProperty(propertyName, DateTime.fromDate(value));
    }

    @Override
    public final void getCustomPropertyValue(String propertyName, boolean[] result) {
        result[0] = TypeHelper.cast(getCustomPropertyRaw(propertyName), boolean.class).booleanValue();
    }

    @Override
    public final void setCustomPropertyValue(String propertyName, boolean value) {
        putCustomProperty(propertyName, value);
    }

    @Override
    public final String getHyperlinkBase() {
        return builtInProperties[14];
    }

    @Override
    public final void setHyperlinkBase(String value) {
        builtInProperties[14] = value;
    }

    @Override
    public final String getKeywords() {
        return builtInProperties[3];
    }

    @Override
    public final void setKeywords(String value) {
        builtInProperties[3] = value;
    }

    @Override
    public final Date getLastPrinted() {
        return DateTime.toDate(getLastPrintedValue());
    }

    @Override
    public final void setLastPrinted(Date value) {
        copyLastPrintedTo(DateTime.fromDate(value));
    }

    @Override
    public final String getLastSavedBy() {
        return builtInProperties[8];
    }

    @Override
    public final void setLastSavedBy(String value) {
        builtInProperties[8] = value;
    }

    @Override
    public final Date getLastSavedTime() {
        return DateTime.toDate(getLastSavedTimeValue());
    }

    /**
     * Goes through setLastSavedTimeValue, so it throws for properties attached to a presentation.
     */
    @Override
    public final void setLastSavedTime(Date value) {
        setLastSavedTimeValue(DateTime.fromDate(value));
    }

    @Override
    public final String getManager() {
        return builtInProperties[11];
    }

    @Override
    public final void setManager(String value) {
        builtInProperties[11] = value;
    }

    @Override
    public final String getNameOfApplication() {
        return builtInProperties[9];
    }

    @Override
    public final void setNameOfApplication(String value) {
        builtInProperties[9] = value;
    }

    @Override
    public final String getPresentationFormat() {
        return builtInProperties[12];
    }

    @Override
    public final void setPresentationFormat(String value) {
        builtInProperties[12] = value;
    }

    @Override
    public final int getRevisionNumber() {
        return revisionNumber;
    }

    @Override
    public final void setRevisionNumber(int value) {
        revisionNumber = value;
    }

    @Override
    public final boolean getSharedDoc() {
        return flags[0];
    }

    @Override
    public final void setSharedDoc(boolean value) {
        flags[0] = value;
    }

    @Override
    public final String getSubject() {
        return builtInProperties[1];
    }

    @Override
    public final void setSubject(String value) {
        builtInProperties[1] = value;
    }

    @Override
    public final String getTitle() {
        return builtInProperties[0];
    }

    @Override
    public final void setTitle(String value) {
        builtInProperties[0] = value;
    }

    @Override
    public final double getTotalEditingTime() {
        // Editing time is exposed in milliseconds; setTotalEditingTime converts back and copies
        // into the same TimeSpan.
        return TimeSpan.toMilliseconds(getEditingTime());
    }

    @Override
    public final void setTotalEditingTime(double value) {
        copyEditingTimeTo(TimeSpan.fromMilliseconds(value));
    }

    @Override
    public final Object get_Item(String propertyName) {
        Object value = customProperties.get_Item(propertyName);
        if (value != null) {
            // Stored DateTime values come back as java.util.Date.
            if (value instanceof DateTime) {
                value = DateTime.toDate((DateTime) value);
            }
        }
        if (value != null && value instanceof TimeSpan) {
            // A TimeSpan comes back as its tick count written as a decimal string; if ticksOf
            // gives 12345, the result is "12345".
            value = Long.valueOf(TimeSpan.ticksOf((TimeSpan) value)).toString();
        }
        return value;
    }

    @Override
    public final void set_Item(String propName, Object propValue) {
        Object value = propValue;
        // Unlike putCustomProperty, this list leaves out TimeSpan, so a TimeSpan value is rejected
        // here with PptxEditException.
        if (!TypeHelper.isInstanceOf(value, Boolean.class) &&
                !TypeHelper.isInstanceOf(value, Integer.class) &&
                !TypeHelper.isInstanceOf(value, DateTime.class) &&
                !TypeHelper.isInstanceOf(value, String.class) &&
                !TypeHelper.isInstanceOf(value, Float.class) &&
                !TypeHelper.isInstanceOf(value, Double.class) &&
                !TypeHelper.isInstanceOf(value, Date.class)) {
            throw new PptxEditException("Wrong value type of the custom property. The type can be bool, int, float, double, string and DateTime.");
        }

        customProperties.set_Item(propName, value);
    }

    protected Object memberwiseClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable; a CloneNotSupportedException is wrapped as an
            // unchecked exception, so callers need not declare it.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Removes a custom property by name.
     *
     * @param propertyName The property name.
     * @return Returns true if the property was found and removed; otherwise, returns false.
     */
    @Override
    public final boolean removeCustomProperty(String propertyName) {
        // Checks presence first, so an absent name returns false without touching the map.
        if (!customProperties.containsKey(propertyName))
            return false;

        customProperties.removeItemByKey(propertyName);
        return true;
    }
}
