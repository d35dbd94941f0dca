/*
 * Holds the settings of one OLE object: its name, file and embed paths, a package GUID, a nullable
 * size, a preview record and byte-sized link, icon and update flags, each read and written through
 * plain accessors. The class's only constructor is package-private, so instances are created
 * inside this package. The GUID and the nullable size are owned objects that are never replaced,
 * because their setters copy the given value into them.
 */
package com.aspose.slides;

public class OleObjectData extends ComponentHolder {
    /**
     * Starts at -1 until setIconNumber is called, so a caller can tell that no icon number was
     * stored.
     */
    private int iconNumber = -1;
    private int linkUpdateMode = 0;
    private String objectName = "";
    private int objectFlags;
    private byte linkFlag;
    private byte iconFlag;
    private byte updateFlag;
    /**
     * This instance is created once and kept. setPackageData copies into it, so getPackageData
     * always returns this same object.
     */
    private com.aspose.slides.ms.System.Guid packageData = new com.aspose.slides.ms.System.Guid();
    /**
     * Starts as an empty Nullable. setSizeList copies into it rather than replacing it.
     */
    private com.aspose.slides.ms.System.Nullable<Long> sizeList = new com.aspose.slides.ms.System.Nullable<Long>();
    private String filePath = "";
    private String embedPath = "";
    private com.aspose.slides.internal.binaryrecords.PaddingRecordL previewImage;

    OleObjectData() {

    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final String getEmbedPath() {
        return this.embedPath;
    }

    public final com.aspose.slides.ms.System.Guid getPackageData() {
        return this.packageData;
    }

    public final int getObjectFlags() {
        return this.objectFlags;
    }

    public final void setLinkFlag(byte value) {
        this.linkFlag = value;
    }

    public final void setIconNumber(int value) {
        this.iconNumber = value;
    }

    public final void setPreviewImage(com.aspose.slides.internal.binaryrecords.PaddingRecordL value) {
        this.previewImage = value;
    }

    public final void setSizeList(com.aspose.slides.ms.System.Nullable<Long> value) {
        // A null argument fails here with a NullPointerException, since copyTo is called on the
        // value itself.
        value.copyTo(this.sizeList);
    }

    public final void setPackageData(com.aspose.slides.ms.System.Guid value) {
        // Copies into the held GUID, so later changes to the caller's GUID do not reach this
        // object.
        value.copyTo(this.packageData);
    }

    public final void setObjectName(String value) {
        this.objectName = value;
    }

    public final com.aspose.slides.ms.System.Nullable<Long> getSizeList() {
        return this.sizeList;
    }

    public final byte getUpdateFlag() {
        return this.updateFlag;
    }

    public final void setIconFlag(byte value) {
        this.iconFlag = value;
    }

    public final void setEmbedPath(String value) {
        this.embedPath = value;
    }

    public final byte getLinkFlag() {
        return this.linkFlag;
    }

    public final void setUpdateFlag(byte value) {
        this.updateFlag = value;
    }

    public final void setFilePath(String value) {
        this.filePath = value;
    }

    public final byte getIconFlag() {
        return this.iconFlag;
    }

    public final int getIconNumber() {
        return this.iconNumber;
    }

    public final String getObjectName() {
        return this.objectName;
    }
}
