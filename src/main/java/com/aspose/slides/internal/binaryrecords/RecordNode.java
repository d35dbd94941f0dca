/*
 * Record group giving typed access to specific children by key. The settings and cached-record
 * getters remember their result in fields and may attach a newly created child; the remaining
 * getters search on every call and return null when nothing matches.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.runtime.TypeHelper;

public class RecordNode extends RecordGroup {
    public PropertySet getSettings() {
        // Once cached, the child is returned without searching again, so a later removal of that
        // child is not seen here.
        if (cachedSettings != null) {
            return cachedSettings;
        }

        cachedSettings = (PropertySet) findChild(TypeHelper.makeKey(4057, 9));
        // A default is created and attached only when shouldCreateMissing allows; otherwise this
        // returns null.
        if (cachedSettings == null && shouldCreateMissing()) {
            cachedSettings = new PropertySet();
            cachedSettings.setNew(true);
            addChild(cachedSettings);
        }

        return cachedSettings;
    }

    public CachedRecord getCachedRecord() {
        if (cachedRecord != null) {
            return cachedRecord;
        }

        cachedRecord = (CachedRecord) findChild(TypeHelper.makeKey(1017, 9));
        if (cachedRecord == null && shouldCreateMissing()) {
            // Unlike in getSettings, the new record is not marked new before being attached.
            cachedRecord = new CachedRecord();
            addChild(cachedRecord);
        }

        return cachedRecord;
    }

    public FinalRecord getFinalRecord() {
        return (FinalRecord) findChild(TypeHelper.makeKey(11021, 9));
    }

    public FloatRecord getFloatRecord() {
        return (FloatRecord) findChild(TypeHelper.makeKey(11019, 9));
    }

    public void setTimestamp(long value) {
        this.timestamp = value;
    }

    public ChartRecord1052 getShortRecord() {
        return (ChartRecord1052) findChild(TypeHelper.makeKey(1052, 9));
    }

    public SuperRecord getSuperRecord() {
        return (SuperRecord) findChild(TypeHelper.makeKey(1053, 9));
    }

    public ThrowRecord getThrowRecord() {
        // Looked up by the plain type 1007, not through makeKey like the other getters.
        return (ThrowRecord) findChild(1007);
    }

    public long getTimestamp() {
        return timestamp;
    }

    private long timestamp;
    private CachedRecord cachedRecord;
    private PropertySet cachedSettings;
}
