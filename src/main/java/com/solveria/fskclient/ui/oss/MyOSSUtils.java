/*
 * Keeps one shared uploader. Its endpoint, bucket and URL prefix are set by initConfig and must be
 * set before upRecord, because join calls endsWith on them. upRecord builds both URLs on the
 * caller's thread. A new thread then streams the file in an HTTP PUT, reports progress after each
 * chunk and calls successVideo only on a 2xx reply.
 */
package com.solveria.fskclient.ui.oss;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Uploads a local file to the object store named by OSSConfig with an HTTP PUT to
 * endpoint/bucket/objectKey, then reports fileUrlPrefix + objectKey as the file's URL.
 */
public class MyOSSUtils {
    private static final String TAG = "MyOSSUtils";
    /**
     * Created lazily under the class lock by getInstance, so every caller shares the same
     * configuration.
     */
    private static MyOSSUtils instance;
    private String endpoint;
    private String bucket;
    private String fileUrlPrefix;

    public interface OssUpCallback {
        void inProgress(long progress, long total);

        void successImg(String path);

        void successVideo(String video_url);
    }

    public static synchronized MyOSSUtils getInstance() {
        if (instance == null) {
            instance = new MyOSSUtils();
        }
        return instance;
    }

    /**
     * ossTokenUrl is accepted as the server sends it; the plain PUT carries no token.
     */
    public void initConfig(String endpoint, String ossTokenUrl, String bucket, String fileUrlPrefix) {
        this.endpoint = endpoint;
        this.bucket = bucket;
        this.fileUrlPrefix = fileUrlPrefix;
    }

    /**
     * Runs on its own thread. Callbacks arrive on that thread; a failed upload is only logged.
     */
    public void upRecord(Activity activity, final OssUpCallback callback, final String objectKey, final String localPath) {
        // Example: endpoint "h", bucket "b/" and key "k" give "h/b/k"; a slash is added only where
        // the left part lacks one.
        final String uploadUrl = join(join(endpoint, bucket), objectKey);
        final String fileUrl = join(fileUrlPrefix, objectKey);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    put(uploadUrl, new File(localPath), callback);
                    callback.successVideo(fileUrl);
                } catch (IOException e) {
                    Log.e(TAG, "upload failed: " + uploadUrl, e);
                }
            }
        }).start();
    }

    private static void put(String uploadUrl, File file, OssUpCallback callback) throws IOException {
        // The length is read before the connection opens and fixes the body size, so the body is
        // streamed rather than buffered in memory; exactly that many bytes must then be written.
        long total = file.length();
        HttpURLConnection conn = (HttpURLConnection) new URL(uploadUrl).openConnection();
        try {
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(total);
            // Guesses the type from the file extension and falls back to application/octet-stream
            // when none is known.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            conn.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                byte[] buffer = new byte[8192];
                long sent = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    sent += n;
                    // Reports at most once per 8192-byte read: for a 20000-byte file it reports
                    // 8192, 16384, then 20000.
                    callback.inProgress(sent, total);
                }
            }
            // Reading the status completes the request; any status outside 200-299 becomes an
            // IOException, so upRecord skips the success callback.
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
        } finally {
            // Runs on both success and failure, releasing the connection.
            conn.disconnect();
        }
    }

    private static String join(String base, String path) {
        return base.endsWith("/") ? base + path : base + "/" + path;
    }
}
