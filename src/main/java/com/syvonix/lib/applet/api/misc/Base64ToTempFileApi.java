package com.syvonix.lib.applet.api.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.syvonix.lib.applet.api.ApiListener;
import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.utils.FileUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class Base64ToTempFileApi extends BaseApi {

    /**
     * Host bridge, used here only to look up the runtime's temp directory for the mini-app.
     */
    private ApiListener bridge;

    public Base64ToTempFileApi(Context context, ApiListener iApiListener) {
        super(context);
        this.bridge = iApiListener;
    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes of str, or null if the platform lacks MD5.
     * Identical base64 input therefore maps to the same file name on every call.
     */
    private String md5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
            byte[] digest = md.digest(bytes);
            // convert the byte to hex format
            StringBuilder sb = new StringBuilder(2 * digest.length);
            for (byte b : digest) {
                // Masking gives a value in 0..255, and values below 0x10 get a leading zero, so
                // each byte yields exactly two hex digits: 0x0a becomes "0a" rather than "a".
                int i = b & 0xff;
                if (i < 0x10) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(i));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String[] apis() {
        return new String[]{"base64ToTempFilePath"};
    }

    /**
     * Handles base64ToTempFilePath; the event name is not checked because this class registers
     * only that one API.
     */
    @Override
    public void invoke(String event, JSONObject param, final ICallback icb) {
        final String base64Data = param.optString("base64Data");

        String md5Str = md5(base64Data);

        String miniAppTempPath = bridge.getRuntime().getMiniAppTempPath(getContext());

        String fileName = "tmp_" + md5Str + ".png";
        File targetFile = new File(miniAppTempPath, fileName);

        // Base64.decode throws IllegalArgumentException on malformed input, which the catch below
        // turns into onFail.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        try {
            // createNewFile does nothing when the file already exists; the stream below then
            // truncates and overwrites it, so a repeated call with the same data reuses the same
            // file.
            targetFile.createNewFile();

            FileOutputStream fos = new FileOutputStream(targetFile);
            fos.write(bytes);
            fos.close();

            Bitmap result = null;
            // Reads the image back from disk rather than from the byte array; a null result means
            // the bytes were not a decodable image.
            final Bitmap sourceBitmap = BitmapFactory.decodeFile(targetFile.getAbsolutePath());
            if (sourceBitmap != null) {
                int bitmapWidth = sourceBitmap.getWidth();
                int bitmapHeight = sourceBitmap.getHeight();

                if (bitmapWidth != 0 && bitmapHeight != 0) {
                    // Negative offsets and sizes are clamped to 0, and a missing width or height
                    // defaults to the rest of the image: a 200x100 bitmap with x=50 and no width
                    // gives width 150. createBitmap throws IllegalArgumentException when x+width
                    // exceeds the bitmap, and the catch below handles it.
                    int x = Math.max(0, param.optInt("x", 0));
                    int y = Math.max(0, param.optInt("y", 0));
                    int width = Math.max(0, param.optInt("width", bitmapWidth - x));
                    int height = Math.max(0, param.optInt("height", bitmapHeight - y));
                    result = sourceBitmap;
                    // A width or height of 0 keeps the whole source bitmap instead of cropping it.
                    if (width > 0 && height > 0) {
                        result = Bitmap.createBitmap(sourceBitmap, x, y, width, height);
                    }
                    if (result != null) {
                        int resultWidth = result.getWidth();
                        int resultHeight = result.getHeight();

                        if (resultWidth != 0 && resultHeight != 0) {
                            // Scaling happens only when both destWidth and destHeight are
                            // positive; optInt yields 0 when a key is absent.
                            int destWidth = Math.max(0, param.optInt("destWidth"));
                            int destHeight = Math.max(0, param.optInt("destHeight"));

                            if (destWidth > 0 && destHeight > 0) {
                                result = Bitmap.createScaledBitmap(result, destWidth, destHeight, true);
                            }
                            // Writes the processed bitmap back over the same file as PNG at
                            // quality 100, replacing the raw decoded bytes.
                            FileUtils2.saveBitmap(targetFile, result, Bitmap.CompressFormat.PNG, 100);

                            JSONObject resJson = new JSONObject();
                            resJson.put("errMsg", "base64ToTempFilePath:ok");
                            resJson.put("tempFilePath", String.format("%s%s", "finfile://", fileName));
                            icb.onSuccess(resJson);
                        } else {
                            icb.onFail();
                        }
                    } else {
                        icb.onFail();
                    }
                } else {
                    icb.onFail();
                }
            } else {
                icb.onFail();
            }
        } catch (IOException | JSONException | IllegalArgumentException e) {
            e.printStackTrace();
            icb.onFail();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
