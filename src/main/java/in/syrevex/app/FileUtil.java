/*
 * Static helpers for storage paths, whole-file UTF-8 text reads and writes, and deletion. Each
 * read or write opens, uses and closes one stream per call, and failures are absorbed rather than
 * thrown: a read gives an empty string and a write is only logged. deleteFile hands its path to
 * deleteRecursive, which walks a folder depth first.
 */
package in.syrevex.app;

import android.content.Context;
import android.os.Environment;

import in.syrevex.app.utils.FileLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FileUtil {

    public static String getExternalStorageDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The app's own folder on external storage.
     */
    public static String getPackageDataDir(Context context) {
        return context.getExternalFilesDir(null).getAbsolutePath();
    }

    /**
     * The file's text, or an empty string when it cannot be read.
     */
    public static String readFile(String path) {
        try (FileInputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Bytes are gathered in 8 KiB chunks and decoded only once at the end, so a multi-byte
            // character split between two chunks still decodes whole.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Writes the text, creating missing parent folders.
     */
    public static void writeFile(String path, String content) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        // An existing file is truncated, not appended to.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            FileLog.e(e);
        }
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteFile(String path) {
        deleteRecursive(new File(path));
    }

    public static void deleteRecursive(File file) {
        // listFiles gives null for a plain file, which then goes straight to delete; a folder's
        // children go first because File.delete removes only empty folders.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }
}
