/*
 * Builds CloudDocumentsProvider through Robolectric, with the core test application, and feeds it
 * a document id that has no separator. queryDocument still answers with one row: it is named after
 * the id, has a generic binary MIME type and has size 0. queryRoots gives no roots, and
 * openDocument throws FileNotFoundException with the id in its message.
 */
package com.zalsatec.virtualdrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.provider.DocumentsContract.Document;

import com.zalsatec.basehttp.CoreTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileNotFoundException;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class CloudDocumentsProviderTest {

    @Test
    public void idWithoutPathTypeIsAnsweredAsAnUnknownDocumentAndCannotBeOpened() throws FileNotFoundException {
        // create() runs the provider's onCreate before any query.
        CloudDocumentsProvider provider = Robolectric.buildContentProvider(CloudDocumentsProvider.class).create().get();

        Cursor cursor = provider.queryDocument("no-separator", null);

        // moveToFirst is true only when the cursor has at least one row.
        assertTrue(cursor.moveToFirst());
        assertEquals("no-separator", cursor.getString(cursor.getColumnIndex(Document.COLUMN_DISPLAY_NAME)));
        assertEquals("application/octet-stream", cursor.getString(cursor.getColumnIndex(Document.COLUMN_MIME_TYPE)));
        assertEquals(0, cursor.getLong(cursor.getColumnIndex(Document.COLUMN_SIZE)));
        assertEquals(0, provider.queryRoots(null).getCount());
        try {
            provider.openDocument("no-separator", "r", null);
            // Reaching this line means the open succeeded. The AssertionError is not a
            // FileNotFoundException, so the catch below lets it fail the test.
            throw new AssertionError("opened an unknown document");
        } catch (FileNotFoundException expected) {
            assertTrue(expected.getMessage().contains("no-separator"));
        }
    }
}
