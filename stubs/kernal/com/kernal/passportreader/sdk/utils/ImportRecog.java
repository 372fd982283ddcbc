// Stand-in for the ID-card OCR SDK's ImportRecog (the SDK is not served): recognition of a card
// in a picture file. The recogniser (a native library) is not available here, so every request
// ends in scanOCRIdCardError, delivered on the main thread.
package com.kernal.passportreader.sdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kernal.idcard.camera.IBaseReturnMessage;

public class ImportRecog {
    private final IBaseReturnMessage callback;

    public ImportRecog(Context context, IBaseReturnMessage callback) {
        this.callback = callback;
    }

    public void startImportRecogService(String picPath) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.scanOCRIdCardError("recogniser not available", new String[]{picPath}));
    }
}
