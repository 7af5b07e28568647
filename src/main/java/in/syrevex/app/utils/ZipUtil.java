/*
 * Moves folder trees into and out of zip archives. unzip rebuilds an archive under a fresh "temp"
 * folder beside it. zipFileAtPath walks a folder depth-first through addFolder, writing each
 * directory entry before that directory's contents. Both stream bytes through copy, which reads
 * until its input reports the end.
 */
package in.syrevex.app.utils;

import in.syrevex.app.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtil {

    /**
     * Extracts the archive into the folder "temp" beside it, emptied first.
     */
    public static void unzip(String zipPath) throws IOException {
        File target = new File(new File(zipPath).getParentFile(), "temp");
        // Clearing first keeps files from an earlier extraction from mixing with this one.
        FileUtil.deleteRecursive(target);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(target, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Each file gets its parent folders made, because an archive may list a file with
                // no directory entry before it.
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // ZipInputStream reports end of stream at the end of the current entry, so
                    // copy stops there and the next getNextEntry moves on; the outer stream stays
                    // open for it.
                    copy(in, out);
                }
            }
        }
    }

    /**
     * Zips what the folder holds, with entry names relative to it.
     */
    public static boolean zipFileAtPath(String sourcePath, String zipPath) {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            // The empty prefix keeps the source folder's own name out of entry names:
            // source/a/b.txt becomes "a/" and then "a/b.txt".
            addFolder(out, new File(sourcePath), "");
            return true;
        } catch (IOException e) {
            FileLog.e(e);
            return false;
        }
    }

    private static void addFolder(ZipOutputStream out, File folder, String prefix) throws IOException {
        File[] files = folder.listFiles();
        // listFiles gives null when the path is not a readable folder; such a folder adds no
        // entries, so a missing source still yields an empty archive and true.
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = prefix + file.getName();
            if (file.isDirectory()) {
                // A trailing "/" is what marks a zip entry as a directory when it is read back.
                out.putNextEntry(new ZipEntry(name + "/"));
                out.closeEntry();
                addFolder(out, file, name + "/");
            } else {
                out.putNextEntry(new ZipEntry(name));
                try (FileInputStream in = new FileInputStream(file)) {
                    copy(in, out);
                }
                out.closeEntry();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            // Writes only the n bytes that were just read, not the whole buffer.
            out.write(buffer, 0, n);
        }
    }
}
