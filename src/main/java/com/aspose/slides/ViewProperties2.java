/*
 * Keeps presentation-wide view, print and save options together with two ID counters, with
 * defaults fixed by the field initializers and the constructor. Many members are get/set pairs
 * that store and return references as given, so the lists and arrays handed out stay shared with
 * this object. The counters work in pairs: allocateShapeId and allocateSerial return the current
 * value and then advance it. registerHandle and registerIdCounter move a counter to one past a
 * given value, so later allocations return larger numbers within the unsigned 32-bit range.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public class ViewProperties2 extends ChartLayoutBase {
    /**
     * Created at field initialization and never replaced, since no setter exists; getPresetColors
     * returns this instance.
     */
    private PasswordHasher presetColors = new PasswordHasher();
    private PresentationViewState viewSettings;
    private int firstSlideNumber = 0;
    /**
     * The default 0.5 is assigned directly and so skips the range check in setServerZoom, though
     * it lies inside that range.
     */
    private float serverZoom = 0.5F;
    private VbaProject vbaProject;
    private PresentationProperties handoutMaster;
    private boolean autoCompressPictures;
    private boolean saveSubsetFonts;
    private boolean showGuides;
    private int startingNumber;
    private ColorSchemeSettings colorScheme;
    private boolean rightToLeft;
    private List<RelationshipInfo> recentColors;
    private StyleCollection presentationProps;
    private EntryList masterSlides;
    /**
     * The next value allocateShapeId returns. The constructor starts it at 256, so the first shape
     * ID handed out is 256.
     */
    private long handleCounter;
    private boolean showComments;
    /**
     * The constructor starts this at 2147483648, equal to 2^31, so allocateSerial first returns
     * that value.
     */
    private long idCounter;
    private byte[] thumbnailData;
    private com.aspose.slides.internal.odf.ExtensionCollection printSettings;
    private byte[] previewData;
    private com.aspose.slides.internal.odf.TagList tagList;
    private boolean printHidden;
    private boolean showRuler;
    private com.aspose.slides.internal.odf.CommentAuthorList commentAuthors;
    private com.aspose.slides.internal.odf.PlainElementData sectionList;

    /**
     * Sets the remaining defaults; fields not set here or in their declarations start null, false
     * or 0.
     */
    ViewProperties2() {
        this.autoCompressPictures = true;
        this.saveSubsetFonts = false;
        this.showGuides = true;
        this.startingNumber = 1;
        this.colorScheme = new ColorSchemeSettings();
        this.rightToLeft = false;
        // Created empty and never replaced, so getRecentColors returns this same non-null list
        // each time.
        this.recentColors = new List();
        this.handleCounter = 256L;
        this.showComments = true;
        this.idCounter = 2147483648L;
        this.printHidden = false;
        this.showRuler = false;
    }

    public final int getStartingNumber() {
        return this.startingNumber;
    }

    public final float getServerZoom() {
        return this.serverZoom;
    }

    public final void setShowGuides(boolean showGuides) {
        this.showGuides = showGuides;
    }

    public final boolean getShowComments() {
        return this.showComments;
    }

    public final PresentationViewState getViewSettings() {
        return this.viewSettings;
    }

    public final boolean getRightToLeft() {
        return this.rightToLeft;
    }

    public final PresentationProperties getHandoutMaster() {
        return this.handoutMaster;
    }

    public final ColorSchemeSettings getColorScheme() {
        return this.colorScheme;
    }

    public final PasswordHasher getPresetColors() {
        return this.presetColors;
    }

    public final void setServerZoom(float serverZoom) {
        // Bounds are inclusive: 0 and 100 are stored, while -0.1 or 100.5 throw and keep the
        // previous value; NaN fails both comparisons and is stored.
        if (serverZoom < 0.0F || serverZoom > 100.0F) {
            throw new ArgumentOutOfRangeException("ServerZoom must be in range [0;100]");
        }
        this.serverZoom = serverZoom;
    }

    public final void setFirstSlideNumber(int firstSlideNumber) {
        this.firstSlideNumber = firstSlideNumber;
    }

    // Compares as unsigned 32-bit values and moves the counter past the given handle
    public final void registerHandle(long handle) {
        // Masking keeps only the low 32 bits, so a negative long such as -2 is read as 4294967294
        // and compared as a large unsigned value.
        long current = this.handleCounter & 4294967295L;
        long requested = handle & 4294967295L;
        // Only moves forward: with the counter at 256, registering 300 sets it to 301, while
        // registering 100 leaves it at 256.
        if (current <= requested) {
            this.handleCounter = requested + 1L & 4294967295L;
        }

    }

    public final void setVbaProject(VbaProject vbaProject) {
        this.vbaProject = vbaProject;
    }

    public final void setHandoutMaster(PresentationProperties handoutMaster) {
        this.handoutMaster = handoutMaster;
    }

    public final void setMasterSlides(EntryList masterSlides) {
        this.masterSlides = masterSlides;
    }

    public final void setPresentationProps(StyleCollection presentationProps) {
        this.presentationProps = presentationProps;
    }

    public final void setViewSettings(PresentationViewState viewSettings) {
        this.viewSettings = viewSettings;
    }

    public final void setSectionList(com.aspose.slides.internal.odf.PlainElementData sectionList) {
        this.sectionList = sectionList;
    }

    public final void setTagList(com.aspose.slides.internal.odf.TagList tagList) {
        this.tagList = tagList;
    }

    public final void setCommentAuthors(com.aspose.slides.internal.odf.CommentAuthorList commentAuthors) {
        this.commentAuthors = commentAuthors;
    }

    public final void setPrintSettings(com.aspose.slides.internal.odf.ExtensionCollection printSettings) {
        this.printSettings = printSettings;
    }

    public final void setShowComments(boolean showComments) {
        this.showComments = showComments;
    }

    /**
     * Stores the array itself; getThumbnailData later returns that same reference, and null is
     * accepted.
     */
    public final void setThumbnailData(byte[] thumbnailData) {
        this.thumbnailData = thumbnailData;
    }

    /**
     * Returns the current value and then increments it as a long without masking, so a counter at
     * 2147483648 yields 2147483648 and holds 2147483649 afterwards.
     */
    public final long allocateSerial() {
        return this.idCounter++;
    }

    public final boolean getPrintHidden() {
        return this.printHidden;
    }

    public final List<RelationshipInfo> getRecentColors() {
        return this.recentColors;
    }

    public final StyleCollection getPresentationProps() {
        return this.presentationProps;
    }

    public final EntryList getMasterSlides() {
        return this.masterSlides;
    }

    public final void setPrintHidden(boolean printHidden) {
        this.printHidden = printHidden;
    }

    public final boolean getShowRuler() {
        return this.showRuler;
    }

    public final com.aspose.slides.internal.odf.CommentAuthorList getCommentAuthors() {
        return this.commentAuthors;
    }

    public final void setStartingNumber(int startingNumber) {
        this.startingNumber = startingNumber;
    }

    // Compares as unsigned 32-bit values; 0xFFFFFFFF is ignored
    public final void registerIdCounter(long id) {
        // Excluding 4294967295 keeps requested + 1 from masking back to 0.
        long requested = id & 4294967295L;
        // The counter is masked before the comparison because allocateSerial increments it without
        // masking. Example: with the counter at 2147483648, an id of 2147483700 moves it to
        // 2147483701, while an id of 5 changes nothing.
        if (requested != 4294967295L && (this.idCounter & 4294967295L) <= requested) {
            this.idCounter = requested + 1L & 4294967295L;
        }

    }

    public final void setRightToLeft(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    public final void setPreviewData(byte[] previewData) {
        this.previewData = previewData;
    }

    public final com.aspose.slides.internal.odf.TagList getTagList() {
        return this.tagList;
    }

    public final void setShowRuler(boolean showRuler) {
        this.showRuler = showRuler;
    }

    public final boolean getAutoCompressPictures() {
        return this.autoCompressPictures;
    }

    public final com.aspose.slides.internal.odf.PlainElementData getSectionList() {
        return this.sectionList;
    }

    public final void setAutoCompressPictures(boolean autoCompressPictures) {
        this.autoCompressPictures = autoCompressPictures;
    }

    public final byte[] getThumbnailData() {
        return this.thumbnailData;
    }

    public final VbaProject getVbaProject() {
        return this.vbaProject;
    }

    public final boolean getSaveSubsetFonts() {
        return this.saveSubsetFonts;
    }

    public final byte[] getPreviewData() {
        return this.previewData;
    }

    public final com.aspose.slides.internal.odf.ExtensionCollection getPrintSettings() {
        return this.printSettings;
    }

    public final void setSaveSubsetFonts(boolean saveSubsetFonts) {
        this.saveSubsetFonts = saveSubsetFonts;
    }

    public final boolean getShowGuides() {
        return this.showGuides;
    }

    /**
     * Returns the current handle counter and then increments it. registerHandle raises the same
     * counter, so after registerHandle(300) from a counter of 256 this returns 301.
     */
    public final long allocateShapeId() {
        return this.handleCounter++;
    }
}
