/*
 * Runs the download on a new thread. It picks the folder from the flag, names the file after the
 * URL's last path segment and streams the body into it. It then asks the media scanner to index
 * the file and posts a success or failure toast back to the main thread.
 */
package com.obvodor.app.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.obvodor.app.app.utils.toast.ToasCustUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves a picture (flag 0) or a video (any other flag) from a URL into the app's pictures or
 * movies folder, off the main thread, and tells the user when it is done.
 */
public class FileUtils {

    public static void downloadPicture(Context context, String url, int flag) {
        // Uses the application context, so the thread keeps no reference to the calling screen.
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File dir = app.getExternalFilesDir(flag == 0 ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
                String name = Uri.parse(url).getLastPathSegment();
                // With no last path segment, the current time in milliseconds becomes the file
                // name. A file with the same name is overwritten.
                File file = new File(dir, name != null ? name : String.valueOf(System.currentTimeMillis()));
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                // The scan broadcast lets gallery apps see the new file.
                app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                // Toasts must be shown on the main thread, so they are posted through the
                // main-looper Handler.
                main.post(() -> ToasCustUtils.showText("已保存到" + file.getParent(), 1));
            } catch (Exception e) {
                e.printStackTrace();
                main.post(() -> ToasCustUtils.showText("保存失败", 3));
            }
        }).start();
    }
}
