// Stand-in for the Resizer image library (the real library is not served by the registries here).
// Scales the source so its longer side equals the target length and writes <dir>/<filename>.<ext>.
package me.echodev.resizer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class Resizer {
    private int targetLength = 1080;
    private int quality = 80;
    private String outputFormat = "JPEG";
    private String outputFilename;
    private String outputDirPath;
    private File sourceImage;

    /**
     * The context is ignored in this stub, so there is no default output folder such as the
     * library derives from it; without setOutputDirPath, getResizedFile throws
     * NullPointerException at new File(null).
     */
    public Resizer(Context context) {
    }

    public Resizer setTargetLength(int targetLength) {
        this.targetLength = targetLength;
        return this;
    }

    public Resizer setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public Resizer setOutputFormat(String outputFormat) {
        this.outputFormat = outputFormat;
        return this;
    }

    public Resizer setOutputFilename(String outputFilename) {
        this.outputFilename = outputFilename;
        return this;
    }

    public Resizer setOutputDirPath(String outputDirPath) {
        this.outputDirPath = outputDirPath;
        return this;
    }

    public Resizer setSourceImage(File sourceImage) {
        this.sourceImage = sourceImage;
        return this;
    }

    public File getResizedFile() throws IOException {
        Bitmap source = BitmapFactory.decodeFile(sourceImage.getAbsolutePath());
        if (source == null) {
            throw new IOException("Cannot decode " + sourceImage);
        }
        int w = source.getWidth(), h = source.getHeight();
        float scale = (float) targetLength / Math.max(w, h);
        Bitmap scaled = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(outputFormat.toUpperCase(Locale.US));
        String ext = format == Bitmap.CompressFormat.JPEG ? "jpg" : outputFormat.toLowerCase(Locale.US);
        File dir = new File(outputDirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File out = new File(dir, outputFilename + "." + ext);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            if (!scaled.compress(format, quality, fos)) {
                throw new IOException("Cannot write " + out);
            }
        }
        return out;
    }
}
