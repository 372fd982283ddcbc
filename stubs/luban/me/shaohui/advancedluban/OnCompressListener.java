// Stand-in for Luban (me.shaohui.advancedluban.OnCompressListener): told, on the main thread, when a
// compression starts, its result file, or its error.
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
