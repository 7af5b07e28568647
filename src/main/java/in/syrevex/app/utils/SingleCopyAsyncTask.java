/*
 * Runs as an AsyncTask: onPreExecute, progress and the result reach the callback on the main
 * thread, while doInBackground does the query and the copy. The query supplies the display name
 * and size, and the copy streams the content into cache/picked. The local path, or null with the
 * exception's message, is passed to onCopyPostExecute.
 */
package in.syrevex.app.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a picked Uri into a local file of the same name in the cache folder, reporting the
 * progress in percent, and hands the local path to the callback.
 */
public class SingleCopyAsyncTask extends AsyncTask<Void, Integer, String> {

    private final Uri uri;
    private final Context context;
    private final CallBackTask callback;
    /**
     * Set only when the copy fails, and passed to the callback as the reason.
     */
    private String error;

    public SingleCopyAsyncTask(Uri uri, Context context, CallBackTask callback) {
        this.uri = uri;
        // Keeps the application context, so the running task holds no reference to an activity.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onCopyPreExecute();
    }

    @Override
    protected String doInBackground(Void... voids) {
        // The fallback name, used if the provider gives no display name.
        String name = uri.getLastPathSegment();
        long size = 0;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                name = column >= 0 ? cursor.getString(column) : name;
                column = cursor.getColumnIndex(OpenableColumns.SIZE);
                // A size of 0 means unknown, and progress is then never published.
                size = column >= 0 ? cursor.getLong(column) : 0;
            }
        } catch (Exception e) {
            FileLog.e(e);
        }
        // new File(name).getName() keeps only the last segment, so a name like "a/b.zip" is
        // written to cache/picked/b.zip. An existing file with the same name is overwritten.
        File file = new File(new File(context.getCacheDir(), "picked"), new File(name).getName());
        file.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long copied = 0;
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                copied += count;
                if (size > 0) {
                    // Percent of bytes copied so far: 4096 of 16384 gives 25. copied is a long, so
                    // copied * 100 does not overflow for large files before the division.
                    publishProgress((int) (copied * 100 / size));
                }
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // On failure the partly written file is deleted and null is returned.
            error = e.getMessage();
            file.delete();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        callback.onCopyProgressUpdate(values[0]);
    }

    @Override
    protected void onPostExecute(String path) {
        // success follows from the path alone: it is true exactly when a path came back.
        callback.onCopyPostExecute(path, path != null, error);
    }
}
