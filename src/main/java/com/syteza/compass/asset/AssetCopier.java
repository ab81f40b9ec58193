/*
 * Copies the bundled asset WeatherCityId.db into a file the caller chooses, on a new background
 * thread, and then reports the outcome through a CopyCallback. The callback runs on that worker
 * thread, so a caller that updates the UI must switch threads itself.
 */
package com.syteza.compass.asset;

import com.syteza.compass.CompassApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetCopier {

    /**
     * Returns at once; the result arrives later through callback.
     */
    public static void copyAsset(final File destFile, final CopyCallback callback) {
        new Thread() {
            @Override
            public void run() {
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    in = CompassApplication.getInstance().getAssets().open("WeatherCityId.db");
                } catch (IOException e) {
                    callback.onFailure();
                    return;
                }
                try {
                    File parentFile = destFile.getParentFile();
                    // Missing parent directories are created first; if that fails, the
                    // already-open asset stream is closed before failure is reported.
                    if (!parentFile.exists()) {
                        if (!parentFile.mkdirs()) {
                            closeQuietly(null, in);
                            callback.onFailure();
                            return;
                        }
                    }
                    out = new FileOutputStream(destFile);
                    byte[] buffer = new byte[1024];
                    int read;
                    // Each pass reads up to 1024 bytes and writes only the first read bytes, so a
                    // short final chunk is not padded.
                    while ((read = in.read(buffer)) != -1) {
                        for (int i = 0; i < read; i++) {
                            out.write(buffer[i]);
                        }
                    }
                    out.flush();
                    closeQuietly(out, in);
                    callback.onSuccess();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Removes the partial file so a failed copy leaves no truncated database
                    // behind.
                    destFile.delete();
                    closeQuietly(out, in);
                    callback.onFailure();
                }
            }
        }.start();
    }

    /**
     * Closes the input before the output; a close error is printed, not rethrown.
     */
    private static void closeQuietly(FileOutputStream out, InputStream in) {
        try {
            if (in != null) in.close();
            if (out != null) out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
