/*
 * Stand-in for the media store's files collection (authority "media",
 * content://media/external/file), which Robolectric lacks. Rows live in an in-memory SQLite table;
 * a row's bytes are the file <root>/<relative_path>/<_display_name>, so an export written to
 * Documents/Sketchware Projects/Exports lands in that folder of the local shared storage.
 */
package stubs.device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore.Files.FileColumns;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaFilesProvider extends ContentProvider {

    private final File root;
    private SQLiteDatabase db;

    public MediaFilesProvider(File root) {
        this.root = root;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _display_name TEXT, relative_path TEXT, mime_type TEXT, is_pending INTEGER, date_modified INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The media store keeps relative paths with a trailing "/".
        String path = values.getAsString(FileColumns.RELATIVE_PATH);
        values.put(FileColumns.RELATIVE_PATH, path.endsWith("/") ? path : path + "/");
        values.put(FileColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        values.remove(FileColumns.RELATIVE_PATH);
        return db.update("files", values, "_id=?", new String[]{String.valueOf(ContentUris.parseId(uri))});
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = db.query("files", new String[]{FileColumns.RELATIVE_PATH, FileColumns.DISPLAY_NAME}, "_id=?",
                new String[]{String.valueOf(ContentUris.parseId(uri))}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            File file = new File(root, cursor.getString(0) + cursor.getString(1));
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
