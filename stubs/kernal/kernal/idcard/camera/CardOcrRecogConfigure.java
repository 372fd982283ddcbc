// Stand-in for the ID-card OCR SDK's CardOcrRecogConfigure (the SDK is not served): the global
// recognition settings. It keeps what it is given; there is no recogniser to use them.
package kernal.idcard.camera;

import android.content.Context;

import com.kernal.passportreader.sdk.utils.DefaultPicSavePath;

public class CardOcrRecogConfigure {
    private static final CardOcrRecogConfigure INSTANCE = new CardOcrRecogConfigure();

    public int nMainId;
    public int nSubID;
    public int flag;
    public int nCropType;
    public boolean saveCut;
    public DefaultPicSavePath savePath;

    public static CardOcrRecogConfigure getInstance() {
        return INSTANCE;
    }

    public CardOcrRecogConfigure initLanguage(Context context) {
        return this;
    }

    public CardOcrRecogConfigure setnMainId(int nMainId) {
        this.nMainId = nMainId;
        return this;
    }

    public CardOcrRecogConfigure setnSubID(int nSubID) {
        this.nSubID = nSubID;
        return this;
    }

    public CardOcrRecogConfigure setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    public CardOcrRecogConfigure setnCropType(int nCropType) {
        this.nCropType = nCropType;
        return this;
    }

    public CardOcrRecogConfigure setSaveCut(boolean saveCut) {
        this.saveCut = saveCut;
        return this;
    }

    public CardOcrRecogConfigure setSavePath(DefaultPicSavePath savePath) {
        this.savePath = savePath;
        return this;
    }
}
