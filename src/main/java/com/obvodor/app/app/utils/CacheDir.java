/*
 * Enum singleton that gives the internal photo folder's path, ready for a file name to be
 * appended.
 */
package com.obvodor.app.app.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Folders where the app keeps its own files.
 */
public enum CacheDir {
    INSTANCE;

    /**
     * The photo folder (with a trailing separator), created when missing.
     */
    public String getAppFilesPhoto() {
        File dir = new File(Utils.getApp().getFilesDir(), "photo");
        // mkdirs does nothing when the folder already exists, so repeated calls are harmless.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
