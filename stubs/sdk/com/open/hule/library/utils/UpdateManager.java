// Stand-in for the hule app-update library: shows the update dialog and downloads the new version's file (installs nothing).
package com.open.hule.library.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.open.hule.library.entity.AppUpdate;
import com.solveria.fskclient.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateManager {

    public void startUpdate(Activity activity, final AppUpdate appUpdate) {
        final Context appContext = activity.getApplicationContext();
        if (appUpdate.isSilentMode()) {
            download(appContext, appUpdate.getNewVersionUrl(), null);
            return;
        }
        final boolean forced = appUpdate.getForceUpdate() == 1;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(appUpdate.getUpdateResourceId());
        dialog.setCancelable(!forced);
        TextView title = (TextView) find(dialog, "tvUpdateTitle");
        if (title != null) {
            title.setText(text(activity, appUpdate.getUpdateTitle()) + " " + appUpdate.getNewVersionCode());
        }
        TextView content = (TextView) find(dialog, "tvUpdateContent");
        if (content != null) {
            String info = appUpdate.getUpdateInfo();
            content.setText(text(activity, appUpdate.getUpdateContentTitle()) + (TextUtils.isEmpty(info) ? "" : "\n" + info));
        }
        View update = find(dialog, "btnUpdate");
        if (update != null) {
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (forced) {
                        v.setEnabled(false);
                    } else {
                        dialog.dismiss();
                    }
                    download(appContext, appUpdate.getNewVersionUrl(), forced ? v : null);
                }
            });
        }
        View cancel = find(dialog, "btnCancel");
        if (cancel != null) {
            cancel.setVisibility(forced ? View.GONE : View.VISIBLE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    private static View find(Dialog dialog, String name) {
        Context context = dialog.getContext();
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private static String text(Context context, int resId) {
        return resId == 0 ? "" : context.getString(resId);
    }

    // Fetches the file on a worker thread into the app's external (or cache) files dir and toasts the outcome.
    private static void download(final Context context, final String url, final View retryButton) {
        Toast.makeText(context, R.string.hule_downloading, Toast.LENGTH_SHORT).show();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    if (dir == null) {
                        dir = context.getCacheDir();
                    }
                    String name = Uri.parse(url).getLastPathSegment();
                    File file = new File(dir, TextUtils.isEmpty(name) ? "update.apk" : name);
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        connection.disconnect();
                    }
                    message = context.getString(R.string.hule_download_done, file.getAbsolutePath());
                } catch (Exception e) {
                    message = context.getString(R.string.hule_download_failed);
                }
                final String result = message;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                        if (retryButton != null) {
                            retryButton.setEnabled(true);
                        }
                    }
                });
            }
        }).start();
    }
}
