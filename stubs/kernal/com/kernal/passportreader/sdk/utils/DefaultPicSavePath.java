// Stand-in for the ID-card OCR SDK's DefaultPicSavePath (the SDK is not served): where cropped
// card pictures would be saved, in the app's own files.
package com.kernal.passportreader.sdk.utils;

import android.content.Context;

import java.io.File;

public class DefaultPicSavePath {
    private final String savePath;

    public DefaultPicSavePath(Context context, boolean external) {
        File dir = external ? context.getExternalFilesDir("idcard") : new File(context.getFilesDir(), "idcard");
        savePath = dir == null ? null : dir.getAbsolutePath();
    }

    public String getSavePath() {
        return savePath;
    }
}
