// Stand-in for the ID-card OCR SDK's IBaseReturnMessage (the SDK is not served): how an image
// recognition reports back.
package kernal.idcard.camera;

import kernal.idcard.android.ResultMessage;

public interface IBaseReturnMessage {
    void authOCRIdCardSuccess(String result);

    void authOCRIdCardError(String error);

    void scanOCRIdCardSuccess(ResultMessage resultMessage, String[] picPaths);

    void scanOCRIdCardError(String error, String[] picPaths);
}
