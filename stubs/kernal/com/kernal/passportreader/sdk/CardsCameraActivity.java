// Stand-in for the ID-card OCR SDK's camera screen (the SDK is not served). The card camera and
// recogniser are not available here, so it closes at once with no "resultbundle" and an "error"
// text, which callers treat as a failed recognition.
package com.kernal.passportreader.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CardsCameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("error", "camera not available"));
        finish();
    }
}
