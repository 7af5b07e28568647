/*
 * Wraps one document URI and answers each question with a fresh single-column ContentResolver
 * query, so results reflect the provider at the time of the call and nothing is cached. fromUri
 * turns any input into a document URI, and URIs under a tree keep that tree so children and
 * created folders stay inside the granted tree. Failed queries come back as null or false rather
 * than as exceptions.
 */
package in.syrevex.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.text.TextUtils;

/**
 * A document named by a tree URI (its root), a document URI or a "children" URI (the folder whose
 * children it lists), read and changed through the ContentResolver.
 */
public class UsefulDocumentFile {

    private final Context context;
    private final Uri uri;

    private UsefulDocumentFile(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public static UsefulDocumentFile fromUri(Context context, Uri uri) {
        // A plain document URI is rebuilt from its authority and its document id.
        if (!DocumentsContract.isTreeUri(uri)) {
            return new UsefulDocumentFile(context, DocumentsContract.buildDocumentUri(uri.getAuthority(), DocumentsContract.getDocumentId(uri)));
        }
        // A bare tree URI has only the segments tree and its id, fewer than four, so it names the
        // tree's root. A tree document URI (tree, id, document, id) names its own document.
        String documentId = uri.getPathSegments().size() < 4 ? DocumentsContract.getTreeDocumentId(uri) : DocumentsContract.getDocumentId(uri);
        return new UsefulDocumentFile(context, DocumentsContract.buildDocumentUriUsingTree(uri, documentId));
    }

    public Uri getUri() {
        return uri;
    }

    public String getName() {
        return queryString(Document.COLUMN_DISPLAY_NAME);
    }

    public boolean exists() {
        // Any row that has a document id counts. A failed or empty query means the document does
        // not exist.
        return queryString(Document.COLUMN_DOCUMENT_ID) != null;
    }

    public boolean isDirectory() {
        return Document.MIME_TYPE_DIR.equals(queryString(Document.COLUMN_MIME_TYPE));
    }

    public boolean canRead() {
        // Needs both the read grant and a non-empty MIME type, so a document the provider cannot
        // describe counts as unreadable.
        return granted(Intent.FLAG_GRANT_READ_URI_PERMISSION) && !TextUtils.isEmpty(queryString(Document.COLUMN_MIME_TYPE));
    }

    public boolean canWrite() {
        String flags = queryString(Document.COLUMN_FLAGS);
        int writable = Document.FLAG_SUPPORTS_WRITE | Document.FLAG_DIR_SUPPORTS_CREATE | Document.FLAG_SUPPORTS_DELETE;
        // The flags column is parsed as an integer, and support for any one of writing, creating
        // children or deleting is enough. For example, a folder with only FLAG_DIR_SUPPORTS_CREATE
        // counts as writable.
        return granted(Intent.FLAG_GRANT_WRITE_URI_PERMISSION) && flags != null && (Integer.parseInt(flags) & writable) != 0;
    }

    /**
     * The folder's children, or null when they cannot be listed.
     */
    public UsefulDocumentFile[] listFiles() {
        // Asks only for the id column, and each child's URI is built under the same tree.
        try (Cursor cursor = context.getContentResolver().query(DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri)),
                new String[]{Document.COLUMN_DOCUMENT_ID}, null, null, null)) {
            if (cursor == null) {
                return null;
            }
            UsefulDocumentFile[] files = new UsefulDocumentFile[cursor.getCount()];
            // Fills the array in cursor order; its size comes from getCount.
            for (int i = 0; cursor.moveToNext(); i++) {
                files[i] = new UsefulDocumentFile(context, DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0)));
            }
            return files;
        } catch (Exception e) {
            FileLog.e(e);
            return null;
        }
    }

    /**
     * The new folder, or null when it could not be made.
     */
    public UsefulDocumentFile createDirectory(String name) {
        try {
            // Creates the folder inside this document, so this document has to be a folder.
            Uri created = DocumentsContract.createDocument(context.getContentResolver(), uri, Document.MIME_TYPE_DIR, name);
            return created != null ? new UsefulDocumentFile(context, created) : null;
        } catch (Exception e) {
            FileLog.e(e);
            return null;
        }
    }

    public boolean delete() {
        try {
            // Returns the provider's result; an exception is logged and turned into false.
            return DocumentsContract.deleteDocument(context.getContentResolver(), uri);
        } catch (Exception e) {
            FileLog.e(e);
            return false;
        }
    }

    private boolean granted(int flag) {
        // Checks whether the given grant is held on this URI by the calling process or by the app
        // itself.
        return context.checkCallingOrSelfUriPermission(uri, flag) == PackageManager.PERMISSION_GRANTED;
    }

    private String queryString(String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            // Reads only the first row. A missing row, a null cursor or any exception gives null.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
