/*
 * Captures a face photo for real-name verification and hands it to the next step. Permission is
 * requested in initData, and the camera is opened in onStart. Once CameraPreview reports its
 * preview ready, hardware face detection starts, and a detected face starts a countdown, an
 * autofocus and a single picture. The picture is decoded, rotated, mirrored, saved as JPEG and
 * compressed on a worker thread. On success its path goes into the realName record from the
 * intent, the face-success screen opens with the same extras, and this screen closes; onStop
 * releases the camera.
 */
package com.obvodor.app.certification.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.qmui.QMUIDialogBuilderShow;
import com.obvodor.app.app.utils.CacheDir;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.certification.di.component.DaggerCertificationFaceComponent;
import com.obvodor.app.certification.mvp.contract.CertificationFaceContract;
import com.obvodor.app.certification.mvp.contract.FaceDetectionContract;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;
import com.obvodor.app.certification.mvp.presenter.CertificationFacePresenter;
import com.obvodor.app.certification.mvp.ui.widget.CameraPreview;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

public class CertificationFaceActivity extends USBaseActivity<CertificationFacePresenter>
        implements CertificationFaceContract.View, FaceDetectionContract.View,
        Camera.FaceDetectionListener, View.OnClickListener {
    CameraPreview surfaceView;
    ImageView ivBack;
    private Camera mCamera;
    /**
     * Camera index passed to Camera.open in initCamera.
     */
    public int cameraId = 1;
    TextView tvTime;
    private QMUIDialogBuilderShow qmuiDialog;
    /**
     * Number of countdown ticks; with 3, intervalRange emits 0, 1, 2 one second apart, so the
     * label shows 2, 1, 0 before focusing starts.
     */
    private int count = 3;

    // Set once the preview is ready and cleared after a picture is taken, so takePicture runs only once
    private boolean safeToTakePicture = false;
    /**
     * Intent extras read in initData and forwarded to the next screen; realName also receives the
     * compressed photo's path.
     */
    private RealNameAutnentication realName;
    private String phone;
    private boolean isSef;
    private int status;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCertificationFaceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.certification_activity_certification_face;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestPermission(this);
        realName = (RealNameAutnentication) getIntent().getSerializableExtra("realName");
        phone = getIntent().getStringExtra("phone");
        isSef = getIntent().getBooleanExtra("isSef", false);
        // Missing extras default to isSef false and jump type 1.
        status = getIntent().getIntExtra("certification_jump_type", 1);
        ivBack.setOnClickListener(this);
        // Face detection needs a running preview, so it is started from the preview callback
        // rather than directly here.
        surfaceView.setPreviewComplete(new CameraPreview.PreviewComplete() {
            @Override
            public void previewComplete() {
                startGoogleDetect();
            }
        });
    }

    private void initCamera() {
        try {
            // Open failures are only printed, and mCamera then keeps its previous value.
            mCamera = Camera.open(cameraId);
            surfaceView.setCamera(mCamera);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDialogPermission() {
        // Confirm opens the app's system settings page; cancel closes this screen.
        CommonDialog commonDialog = new CommonDialog.Builder(this)
                .setContent("需要打开相机，去授权")
                .setConfirmButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PermissionUtils.launchAppDetailsSettings();
                    }
                })
                .setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        killMyself();
                    }
                }).create();
        commonDialog.show();
    }

    /**
     * Requests the storage and camera permissions if they are not granted yet.
     *
     * @param activity
     */
    private void requestPermission(Activity activity) {

        // A request is made only when at least one permission is missing; when both are granted,
        // the camera is opened by onStart alone. Denial, with or without never-ask-again, closes
        // the activity.
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || !PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    initCamera();
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    killMyself();
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    killMyself();
                }
            }, new RxPermissions((FragmentActivity) activity), ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }

    }


    private void startGoogleDetect() {
        safeToTakePicture = true;
        // A maximum of 0 means the camera offers no hardware face detection; then no listener is
        // set, and no countdown or picture follows.
        if (mCamera.getParameters().getMaxNumDetectedFaces() > 0) {
            mCamera.setFaceDetectionListener(this);
            mCamera.startFaceDetection();
        }
    }

    @Override
    public void onFaceDetection(Camera.Face[] faces, Camera camera) {
        // Callbacks can deliver an empty array when no face is in view. Only a non-empty one
        // starts the countdown, and detection is stopped so later frames start no further
        // countdowns.
        if (faces != null && faces.length > 0) {
            countDownPic();
            mCamera.stopFaceDetection();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            killMyself();
        }
    }

    private void countDownPic() {
        tvTime.setVisibility(View.VISIBLE);
        tvTime.setText("采集中");
        // Arguments are start 0, count ticks, first delay 1 and period 1 second, so with count 3
        // the block completes about three seconds after a face is seen.
        Flowable.intervalRange(0, count, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> tvTime.setText(String.format(Locale.CHINA, "采集中(%d)", (count - 1) - aLong)))
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        tvTime.setVisibility(View.GONE);
                        Camera.Parameters parameter = mCamera.getParameters();
                        parameter.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                        mCamera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {
                                // A failed autofocus takes no picture, so face detection is started
                                // again and the next detected face starts a new countdown.
                                if (success && safeToTakePicture) {
                                    showLoading();
                                    mCamera.takePicture(null, null, new Camera.PictureCallback() {
                                        @Override
                                        public void onPictureTaken(byte[] bytes, Camera camera) {
                                            show(bytes);
                                        }
                                    });
                                    safeToTakePicture = false;
                                } else if (safeToTakePicture) {
                                    mCamera.startFaceDetection();
                                }
                            }
                        });
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe();
    }

    private void show(byte[] bytes) {
        // Decoding, transforming, saving and compressing run off the main thread; the compression
        // callbacks then navigate or report the failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                Matrix matrix = new Matrix();
                // Rotating by -90 swaps width and height, so a 640x480 capture becomes 480x640,
                // and the scale of -1 on x then mirrors it horizontally.
                matrix.setRotate(-90);
                matrix.postScale(-1f, 1f);
                Bitmap bitmapResult = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                if (bitmapResult != null) {
                    // The current time in milliseconds is appended to the photo directory string,
                    // so each capture writes a new file name.
                    String head = CacheDir.INSTANCE.getAppFilesPhoto() + System.currentTimeMillis() + ".jpg";
                    // The final true asks ImageUtils to recycle bitmapResult once it is saved.
                    ImageUtils.save(bitmapResult, new File(head), Bitmap.CompressFormat.JPEG, true);
                    Luban.compress(CertificationFaceActivity.this, new File(head))
                            .setMaxSize(200)
                            .launch(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    LogUtils.i("头像", file.getAbsolutePath() + "");
                                    // The stored path is the compressed file's, not the JPEG saved
                                    // above.
                                    realName.setImgUrlPath(file.getAbsolutePath());
                                    ARouter.getInstance().build("/certification/facesuccess").withSerializable("realName",
                                            realName).withString("phone", phone)
                                            .withBoolean("isSef", isSef)
                                            .withInt("certification_jump_type", status).navigation();
                                    // Closing here triggers onStop, which releases the camera, and
                                    // keeps the back key from returning to the capture screen.
                                    killMyself();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    LogUtils.i("人脸识别报错", e.toString());

                                    // The loading indicator is hidden and a toast is shown;
                                    // nothing in this block starts face detection again.
                                    hideLoading();
                                    ToastUtils.showShort("图片保存失败");
                                }
                            });
                }
            }
        }).start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The camera is reopened on every start because onStop releases it.
        initCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (mCamera != null) {
                // The preview is stopped and detached from the view before release, so the view
                // does not use a released camera. Nulling mCamera lets the next onStart open a
                // fresh one and makes a repeated onStop skip this block.
                surfaceView.stopCameraPreview();
                surfaceView.setCamera(null);
                mCamera.release();
                mCamera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is acted on for any action other than ACTION_UP, so it fires on key down and is
        // consumed, closing the screen directly.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            killMyself();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void faceFailDialog() {
        QMUIDialogBuilderShow builder = new QMUIDialogBuilderShow(this);
        builder.setActionDivider(1, R.color.qmui_divider, 0, 0);
        // The retry action only dismisses the dialog.
        builder.addAction(0, "再试一次", 0, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        // The title and message are set, and the dialog shown, only when isQMUIShowing returns
        // false.
        if (!builder.isQMUIShowing()) {
            builder.setTitle("提示");
            builder.setMessage("人脸照片和身份证照片不一致");

            builder.create(R.style.DialogTheme).show();
        }
    }

}
