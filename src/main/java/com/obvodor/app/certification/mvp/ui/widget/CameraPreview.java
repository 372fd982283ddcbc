/*
 * A SurfaceView that shows a Camera's preview on its own surface. The preview starts from
 * whichever comes last, setCamera or surfaceCreated, and stops when the surface goes away.
 * Failures in starting or stopping are printed and swallowed, so callers never get an exception.
 */
package com.obvodor.app.certification.mvp.ui.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Shows a camera's preview. Once the preview runs it tells the listener, which may then start
 * face detection; stopCameraPreview ends it.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public interface PreviewComplete {
        void previewComplete();
    }

    /**
     * Owned by the caller: this view starts and stops the preview but never releases the camera.
     */
    private Camera mCamera;
    private PreviewComplete previewComplete;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering here makes surfaceCreated and surfaceDestroyed reach this view for its whole
        // life.
        getHolder().addCallback(this);
    }

    public void setPreviewComplete(PreviewComplete previewComplete) {
        this.previewComplete = previewComplete;
    }

    /**
     * Sets the camera to show; the preview starts at once when the surface already exists, else
     * when it is created. Null only forgets the camera.
     */
    public void setCamera(Camera camera) {
        mCamera = camera;
        // The surface must be valid because setPreviewDisplay needs a live surface; when it is
        // not, surfaceCreated starts the preview later.
        if (mCamera != null && getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
            startCameraPreview(getHolder());
        }
    }

    public void stopCameraPreview() {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void startCameraPreview(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            // Turns the preview by 90 degrees to suit a portrait screen.
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
            // Only reached when startPreview did not throw, so the listener hears only of a
            // preview that actually started.
            if (previewComplete != null) {
                previewComplete.previewComplete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera != null) {
            startCameraPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopCameraPreview();
    }
}
