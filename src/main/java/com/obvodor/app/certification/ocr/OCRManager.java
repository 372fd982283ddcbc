/*
 * Sends an ID-card image for text recognition and hands the parsed result back through one
 * listener. getRecogConfigure turns a local path into Base64 with img_base64 and wraps it with the
 * side in a JSON body. It posts the body through OCRHttpHelper's service and, on the main thread,
 * attaches the caller's path to the returned entity before calling the listener. The enum
 * singleton holds both the listener and the latest subscription, so setOnResult must be called
 * before a response arrives, and unbindSubscribe reaches only the most recent request.
 */
package com.obvodor.app.certification.ocr;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.codec.binary.Base64;

public enum  OCRManager {
    INSTANCE;
    /**
     * Set in onSubscribe, and each new request overwrites it, so only the last request started can
     * be cancelled.
     */
    private Disposable disposable;


    /**
     * Shared by every request and read only when a result or error arrives, so whichever listener
     * is set at that moment receives it.
     */
    private OCRManager.onResult onResult;

    public void setOnResult(OCRManager.onResult onResult) {
        this.onResult = onResult;
    }

    /**
     * Success receives the entity with the original image path stored on it; failure receives the
     * throwable's message, which can be null.
     */
    public interface onResult {
        public void setOnSuccessResult(OCREntity ocrEntity);
        public void setOnFailResult(String msg);
    }

    /**
     * A string starting with "http" comes back unchanged. Any other string is read as a file path,
     * its whole content goes into a buffer sized by file.length(), and the Base64 text is
     * returned; a missing or unreadable file yields an empty string. Example: a 3-byte file
     * becomes 4 Base64 characters.
     */
    public  static String img_base64(String imgFile) {
        if (!imgFile.startsWith("http")) {
            InputStream inputStream = null;
            byte[] data = null;
            try {
                // 读取图片字节数组
                File file = new File(imgFile);

                data = new byte[(int) file.length()];
                inputStream = new FileInputStream(file);
                inputStream.read(data);
                inputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return "";
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }
            String base64 = new String(Base64.encodeBase64(data));
            imgFile = base64;
        }
        return imgFile;
    }

    /**
     * Posts {"image": <Base64 or URL>, "configure": {"side": side}} as JSON. If img_base64
     * returned an empty string, the request is still sent with an empty image.
     */
    public void  getRecogConfigure(final String imgFile, final String side){

        Map<String,Object> configure=new HashMap<>();
        Map<String,Object> ocrmap=new HashMap<>();
        String img_base64 = img_base64(imgFile);
        configure.put("side",side);
        ocrmap.put("image",img_base64);
        ocrmap.put("configure",configure);
        RequestBody recogbody= RequestBody.create(
                MediaType.parse("application/json"), new Gson().toJson(ocrmap));
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // listener code may touch views.
        OCRHttpHelper.getInstance().getServiceApi()
                .getRecogConfigure("https://dm-51.data.aliyun.com/rest/160601/ocr/ocr_idcard.json",recogbody)
                .subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OCREntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(OCREntity ocrEntity) {

                // Case-sensitive match: only exactly "face" fills the face slot, and every other
                // side value fills the back slot.
                if (side.equals("face")){
                    // Stores the caller's original path or URL, not the Base64 text, so the UI can
                    // show the image that was read.
                    ocrEntity.setImgFileFace(imgFile);
                }else {
                    ocrEntity.setImgFileBack(imgFile);
                }
                onResult.setOnSuccessResult(ocrEntity);
                LogUtils.i("结果成功",side);
            }

            @Override
            public void onError(Throwable e) {
                // Network and parsing failures both end here, with just the message passed on.
                onResult.setOnFailResult(e.getMessage());
                LogUtils.i("结果失败",e+"");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Does nothing when no request has started or the last one is already finished or disposed.
     */
    public void unbindSubscribe() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }


}
