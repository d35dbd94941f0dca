/*
 * Holds workbook-level XML elements that are kept between reading and writing a chart-data
 * workbook, together with a shared-string map, a list of sheet relationship entries and the
 * document properties. Each element field has a getter and setter named after the field rather
 * than after the element type it holds; for example, getDrawings and setDrawings carry the book
 * views. The element fields start null and are filled only through their setters, while the last
 * three members are created eagerly.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.AppProperties;
import com.aspose.slides.internal.odf.BookViews;
import com.aspose.slides.internal.odf.CalcProperties;
import com.aspose.slides.internal.odf.CustomWorkbookViews;
import com.aspose.slides.internal.odf.DefinedNames;
import com.aspose.slides.internal.odf.ExtensionListElementData;
import com.aspose.slides.internal.odf.ExternalReferencesElementData;
import com.aspose.slides.internal.odf.FileRecoveryProperties;
import com.aspose.slides.internal.odf.FileSharing;
import com.aspose.slides.internal.odf.FunctionGroups;
import com.aspose.slides.internal.odf.ObjectEmbedElementData;
import com.aspose.slides.internal.odf.PivotCaches;
import com.aspose.slides.internal.odf.RefElement;
import com.aspose.slides.internal.odf.SmartTagTypesElementData;
import com.aspose.slides.internal.odf.WebOptions;
import com.aspose.slides.internal.odf.WebPublishObjects;
import com.aspose.slides.internal.odf.WorkbookProperties;
import com.aspose.slides.internal.odf.WorkbookProtection;

public class WorkbookState extends WorkbookBase {
    /**
     * Field names do not match their types, so callers must pair accessors by the type they take
     * and return, not by name.
     */
    private WebOptions sharedStrings;
    private ExternalReferencesElementData styles;
    private DefinedNames theme;
    /**
     * This is the only array-valued element and may hold several file recovery entries. It stays
     * null until setDefinedNames is called.
     */
    private FileRecoveryProperties[] definedNames;
    private CalcProperties relationships;
    private WebPublishObjects coreProperties;
    private ExtensionListElementData contentTypes;

    private AppProperties calcChain;
    private RefElement workbookProperties;
    private WorkbookProperties sheetTable;
    private CustomWorkbookViews externalLinks;
    private FileSharing pivotCaches;
    private WorkbookProtection customXml;
    private PivotCaches tables;
    private BookViews drawings;
    private FunctionGroups connections;
    private ObjectEmbedElementData appProperties;
    private SmartTagTypesElementData workbookRels;

    /**
     * These three are created with the object and have no setters here, so their getters never
     * return null.
     */
    private SharedStringMap sharedStringMap = new SharedStringMap();
    private List<RelationshipInfo> sheets = new List<RelationshipInfo>();
    private DocumentProperties documentProperties = new DocumentProperties();

    /**
     * The package-private constructor limits creation to this package.
     */
    WorkbookState() {

    }

    public final WebOptions getSharedStrings() {
        return sharedStrings;
    }

    public final ExternalReferencesElementData getStyles() {
        return styles;
    }

    public final DefinedNames getTheme() {
        return theme;
    }

    /**
     * Returns the stored array itself, so changes to its elements are seen by every holder of this
     * state.
     */
    public final FileRecoveryProperties[] getDefinedNames() {
        return definedNames;
    }

    public final CalcProperties getRelationships() {
        return relationships;
    }

    public final WebPublishObjects getCoreProperties() {
        return coreProperties;
    }

    public final ExtensionListElementData getContentTypes() {
        return contentTypes;
    }

    public final AppProperties getCalcChain() {
        return calcChain;
    }

    /**
     * Like every setter here, this stores the given reference as is, and null is accepted.
     */
    public final void setAppProperties(ObjectEmbedElementData value) {
        appProperties = value;
    }

    public final void setWorkbookRels(SmartTagTypesElementData value) {
        workbookRels = value;
    }

    public final void setCoreProperties(WebPublishObjects value) {
        coreProperties = value;
    }

    public final void setSharedStrings(WebOptions value) {
        sharedStrings = value;
    }

    public final void setSheetTable(WorkbookProperties value) {
        sheetTable = value;
    }

    public final void setCustomXml(WorkbookProtection value) {
        customXml = value;
    }

    public final void setDrawings(BookViews value) {
        drawings = value;
    }

    public final void setRelationships(CalcProperties value) {
        relationships = value;
    }

    public final void setTheme(DefinedNames value) {
        theme = value;
    }

    public final void setContentTypes(ExtensionListElementData value) {
        contentTypes = value;
    }

    public final void setStyles(ExternalReferencesElementData value) {
        styles = value;
    }

    public final void setExternalLinks(CustomWorkbookViews value) {
        externalLinks = value;
    }

    public final void setWorkbookProperties(RefElement value) {
        workbookProperties = value;
    }

    public final void setPivotCaches(FileSharing value) {
        pivotCaches = value;
    }

    public final void setCalcChain(AppProperties value) {
        calcChain = value;
    }

    public final void setConnections(FunctionGroups value) {
        connections = value;
    }

    public final void setTables(PivotCaches value) {
        tables = value;
    }

    /**
     * The array reference is kept as given, so later changes the caller makes to it show up here.
     */
    public final void setDefinedNames(FileRecoveryProperties[] value) {
        definedNames = value;
    }

    public final RefElement getWorkbookProperties() {
        return workbookProperties;
    }

    public final SharedStringMap getSharedStringMap() {
        return sharedStringMap;
    }

    /**
     * Returns the live list, so callers add and remove sheet entries directly on this state.
     */
    public final List<RelationshipInfo> getSheets() {
        return sheets;
    }

    public final WorkbookProperties getSheetTable() {
        return sheetTable;
    }

    public final CustomWorkbookViews getExternalLinks() {
        return externalLinks;
    }

    public final FileSharing getPivotCaches() {
        return pivotCaches;
    }

    public final WorkbookProtection getCustomXml() {
        return customXml;
    }

    public final PivotCaches getTables() {
        return tables;
    }

    public final BookViews getDrawings() {
        return drawings;
    }

    /**
     * Exposes the concrete DocumentProperties through the IDocumentProperties interface. It is the
     * same object on every call.
     */
    public final IDocumentProperties getDocumentProperties() {
        return documentProperties;
    }

    public final ObjectEmbedElementData getAppProperties() {
        return appProperties;
    }

    public final FunctionGroups getConnections() {
        return connections;
    }

    /**
     * Like the other element getters, this returns null if the matching setter was never called.
     */
    public final SmartTagTypesElementData getWorkbookRels() {
        return workbookRels;
    }
}
