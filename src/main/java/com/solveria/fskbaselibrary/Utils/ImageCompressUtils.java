/*
 * Quality starts at 100 and drops by 10 on each pass, re-encoding into the reset buffer. It stops
 * at 10 even if the result is still too large, so the file can exceed MAX_SIZE. A write failure is
 * only printed.
 */
package com.solveria.fskbaselibrary.Utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Re-encodes a bitmap as JPEG, lowering the quality until it fits MAX_SIZE, and writes it to file.
 */
public class ImageCompressUtils {
    /**
     * 200 KiB, which is 204800 bytes of encoded JPEG.
     */
    private static final int MAX_SIZE = 200 * 1024;

    public static void qualityCompress(Bitmap bitmap, File file) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_SIZE && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(out.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
