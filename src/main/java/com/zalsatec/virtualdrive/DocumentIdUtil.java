package com.zalsatec.virtualdrive;

/**
 * Document ids of CloudDocumentsProvider: the path type, a colon and the server path
 * ("ent:/docs/a.txt").
 */
public class DocumentIdUtil {

    private DocumentIdUtil() {
    }

    private static int separator(String documentId) {
        int colon = documentId.indexOf(':');
        if (colon <= 0 || colon == documentId.length() - 1) {
            throw new IllegalArgumentException("not a document id: " + documentId);
        }
        return colon;
    }

    public static String extractPathType(String documentId) {
        return documentId.substring(0, separator(documentId));
    }

    public static String extractPath(String documentId) {
        return documentId.substring(separator(documentId) + 1);
    }
}
