/*
 * Exposes cloud file records (FileEntity) to Android's document framework as a DocumentsProvider.
 * queryDocument and openDocument both turn a document ID into a FileEntity through resolveEntity,
 * which splits the ID with DocumentIdUtil into a path and a path type. queryDocument turns the
 * record into one cursor row; openDocument hands regular files to the DocumentFileOpener fetched
 * in onCreate, so onCreate must run first. queryRoots and queryChildDocuments return cursors with
 * columns but no rows, so no roots or child listings are advertised. Every method first asks
 * PatchProxy whether a replacement handles the call, and returns that result when it does.
 */
package com.zalsatec.virtualdrive;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CloudDocumentsProvider extends DocumentsProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Columns used when a caller passes a null projection to queryDocument or queryChildDocuments;
     * queryRoots falls back to an empty column array instead.
     */
    private static final String[] defaultProjection = new String[]{
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_LAST_MODIFIED,
            DocumentsContract.Document.COLUMN_FLAGS,
            DocumentsContract.Document.COLUMN_SIZE};

    /**
     * Set in onCreate and used only by openDocument.
     */
    private DocumentFileOpener helper;

    /**
     * Writes exactly one row per call; an unresolved (null) entity still yields a row, with the ID
     * as display name, a generic binary MIME type and zeros for flags, size and time, so
     * queryDocument never returns an empty cursor.
     */
    private void addDocumentRow(MatrixCursor cursor, String documentId, FileEntity entity) {
        if (PatchProxy.proxy(new Object[]{cursor, documentId, entity}, this, changeQuickRedirect, false, 9760, new Class[]{MatrixCursor.class, String.class, FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        MatrixCursor.RowBuilder row = cursor.newRow();
        row.add(DocumentsContract.Document.COLUMN_DOCUMENT_ID, documentId);
        if (entity == null) {
            row.add(DocumentsContract.Document.COLUMN_DISPLAY_NAME, documentId);
            row.add(DocumentsContract.Document.COLUMN_MIME_TYPE, "application/octet-stream");
            row.add(DocumentsContract.Document.COLUMN_FLAGS, Integer.valueOf(0));
            row.add(DocumentsContract.Document.COLUMN_SIZE, Integer.valueOf(0));
            row.add(DocumentsContract.Document.COLUMN_LAST_MODIFIED, Integer.valueOf(0));
            return;
        }
        row.add(DocumentsContract.Document.COLUMN_DISPLAY_NAME, entity.name);
        row.add(DocumentsContract.Document.COLUMN_MIME_TYPE, getMimeType(entity));
        // Only directories get a nonzero flag value; files report flags 0, so clients see no
        // optional capabilities for them.
        row.add(DocumentsContract.Document.COLUMN_FLAGS, Integer.valueOf(entity.isDir.booleanValue() ? 32 : 0));
        row.add(DocumentsContract.Document.COLUMN_SIZE, Long.valueOf(entity.bytes));
        // Missing or unparsable times become 0 through parseModifiedTime.
        row.add(DocumentsContract.Document.COLUMN_LAST_MODIFIED, Long.valueOf(parseModifiedTime(entity.modified)));
    }

    /**
     * Returns null for a null or empty ID without any lookup, and turns an
     * IllegalArgumentException raised while splitting the ID or selecting the record into null;
     * callers treat null as "not found".
     */
    private FileEntity resolveEntity(String documentId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{documentId}, this, changeQuickRedirect, false, 9759, new Class[]{String.class}, FileEntity.class);
        if (result.isSupported) {
            return (FileEntity) result.result;
        }
        if (documentId == null || documentId.isEmpty()) {
            return null;
        }
        try {
            return FileEntity.select(DocumentIdUtil.extractPath(documentId), DocumentIdUtil.extractPathType(documentId));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public boolean onCreate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9754, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        this.helper = DocumentFileOpener.getInstance();
        return true;
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, android.os.CancellationSignal signal) throws FileNotFoundException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{documentId, mode, signal}, this, changeQuickRedirect, false, 9758, new Class[]{String.class, String.class, android.os.CancellationSignal.class}, ParcelFileDescriptor.class);
        if (result.isSupported) {
            return (ParcelFileDescriptor) result.result;
        }
        FileEntity entity = resolveEntity(documentId);
        // Unknown IDs and directories both end here, because FileNotFoundException is how the
        // provider contract reports a document that cannot be opened.
        if (entity == null || entity.isDir) {
            throw new FileNotFoundException("not a file: " + documentId);
        }
        // The caller's cancellation signal is passed through so the opener can stop a long
        // transfer.
        return this.helper.openFile(getContext(), entity, signal);
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parentDocumentId, projection, sortOrder}, this, changeQuickRedirect, false, 9757, new Class[]{String.class, String[].class, String.class}, Cursor.class);
        if (result.isSupported) {
            return (Cursor) result.result;
        }
        Logger.debug("CloudDocumentsProvider", "queryChildDocuments called, return empty");
        // The cursor has the requested columns but no rows, so every folder appears empty.
        return new MatrixCursor(projection == null ? defaultProjection : projection);
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{documentId, projection}, this, changeQuickRedirect, false, 9756, new Class[]{String.class, String[].class}, Cursor.class);
        if (result.isSupported) {
            return (Cursor) result.result;
        }
        // A projection naming columns outside the ones addDocumentRow fills leaves those cells
        // null.
        MatrixCursor cursor = new MatrixCursor(projection == null ? defaultProjection : projection);
        FileEntity entity = resolveEntity(documentId);
        addDocumentRow(cursor, documentId, entity);
        return cursor;
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{projection}, this, changeQuickRedirect, false, 9755, new Class[]{String[].class}, Cursor.class);
        if (result.isSupported) {
            return (Cursor) result.result;
        }
        Logger.debug("CloudDocumentsProvider", "queryRoots called, return empty");
        // No rows means no roots are advertised to document pickers.
        return new MatrixCursor(projection == null ? new String[]{} : projection);
    }

    /**
     * Directories get the standard directory MIME type. Otherwise the text after the last dot is
     * lowercased with Locale.US and looked up in MimeTypeMap, for example "Report.PDF" gives "pdf"
     * and its registered type. A name with no dot, a null name or an unknown extension falls back
     * to "application/octet-stream".
     */
    private static String getMimeType(FileEntity entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 9761, new Class[]{FileEntity.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (entity.isDir) {
            return "vnd.android.document/directory";
        }
        int dot = entity.name == null ? -1 : entity.name.lastIndexOf('.');
        String ext = dot < 0 ? null : entity.name.substring(dot + 1);
        String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(Locale.US));
        return mime == null ? "application/octet-stream" : mime;
    }

    /**
     * Expects text in the form "yyyy-MM-dd HH:mm:ss", read in the device's default time zone, and
     * returns epoch milliseconds. Null or empty input, or text that fails to parse, returns 0,
     * which addDocumentRow writes unchanged.
     */
    private static long parseModifiedTime(String modified) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{modified}, null, changeQuickRedirect, true, 9762, new Class[]{String.class}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        if (TextUtils.isEmpty(modified)) {
            return 0;
        }
        try {
            // A new formatter is built on every call, so no SimpleDateFormat instance is shared
            // between the threads that call into the provider.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date d = format.parse(modified);
            return d == null ? 0 : d.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
