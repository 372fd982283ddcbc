/*
 * Extends Robolectric's ShadowCamera and overrides only the calls that a face-photo screen makes,
 * so every other camera method keeps that shadow's behaviour. Every callback runs synchronously on
 * the calling thread and receives the shadowed Camera as its camera argument.
 * setFaceDetectionListener only stores the listener and startFaceDetection reads it, so the
 * listener must be set before detection starts for a face to be reported.
 */
package com.obvodor.app.shadows;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/**
 * Stands in for the phone's front camera in front of a face (Robolectric's camera takes empty
 * pictures and finds no faces): it reports face detection, finds one face once detection starts,
 * focuses at once and takes a plain JPEG picture. For the screens that take a face photo; a test
 * names it in its {@code @Config(shadows = ...)}.
 */
@Implements(Camera.class)
public class ShadowFaceCamera extends ShadowCamera {
    @RealObject
    private Camera camera;
    private Camera.FaceDetectionListener faceListener;

    @Override
    @Implementation
    protected Camera.Parameters getParameters() {
        Camera.Parameters parameters = super.getParameters();
        // Camera.Parameters.getMaxNumDetectedFaces reads this key, so face detection appears
        // supported, with at most one face.
        parameters.set("max-num-detected-faces-hw", 1);
        return parameters;
    }

    @Implementation
    protected void setFaceDetectionListener(Camera.FaceDetectionListener listener) {
        faceListener = listener;
    }

    @Implementation
    protected void startFaceDetection() {
        if (faceListener != null) {
            // One default-constructed Face is delivered before startFaceDetection returns. With no
            // listener set, starting detection reports nothing.
            faceListener.onFaceDetection(new Camera.Face[]{new Camera.Face()}, camera);
        }
    }

    @Implementation
    protected void stopFaceDetection() {
    }

    @Override
    @Implementation
    protected void autoFocus(Camera.AutoFocusCallback callback) {
        // Focus always succeeds at once. A null callback throws NullPointerException here.
        callback.onAutoFocus(true, camera);
    }

    @Override
    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        // The picture is a 64×48 image of one flat colour, compressed as JPEG at quality 90. Only
        // the jpeg callback receives it; the shutter and raw callbacks are never called.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(230, 190, 160));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        if (jpeg != null) {
            jpeg.onPictureTaken(bytes.toByteArray(), camera);
        }
    }
}
