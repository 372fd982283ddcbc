/*
 * Builds and posts one system notification from chained settings. Callers set title, content,
 * ticker and an optional intent, then call show. show logs blank texts but still posts, falls back
 * to the top activity or SplashActivity when no intent was set, and on Android O and later first
 * registers the high-importance channel that the builder names. Random ids make notifications
 * stack instead of replacing each other.
 */
package com.obvodor.app.pushmanager;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.obvodor.app.R;
import com.obvodor.app.login.mvp.ui.activity.SplashActivity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * @description :通知栏
 */
public class NoticeManager {
    private String title;
    private String content;
    private String ticker;
    /**
     * Package-private so that NoticeManager_MembersInjector can assign it directly.
     */
    @Inject
    AppManager appManager;
    private Intent intent;

    public NoticeManager setTitle(String title) {
        this.title = title;
        return this;
    }

    public NoticeManager setContent(String content) {
        this.content = content;
        return this;
    }

    public NoticeManager setTicker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    public NoticeManager setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    private boolean isDonotDisturb() {
        return false;
    }

    //是否是振动
    private boolean isShake() {
        return false;
    }

    public void show(Context context) {
        // Blank texts are only logged; the notification is still built with them.
        if (TextUtils.isEmpty(ticker))
            Timber.e("极光推送:通知Ticker不能为空");
        if (TextUtils.isEmpty(title))
            Timber.e("极光推送:通知Title不能为空");
        if (TextUtils.isEmpty(content))
            Timber.e("极光推送:通知Content不能为空");
        // This channel id must match the channel created below, or Android O and later will not
        // post the notification.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "pabc");
        mBuilder.setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setOngoing(false)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content);
        // isShake returns false, so no vibration is requested.
        if (isShake()) {
            //振动
            mBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        }

        // When no notification ringtone is set, no explicit sound is added.
        if (getSoundUri(context) != null)
            mBuilder.setSound(getSoundUri(context));

        Activity activity;
        // Only a missing intent gets NEW_TASK added; a caller's intent keeps its own flags.
        if (this.intent == null) {
            activity = ArmsUtils.obtainAppComponentFromContext(context).appManager().getTopActivity();
            if (activity == null)
                this.intent = new Intent(context, SplashActivity.class);
            else
                this.intent = new Intent(context, activity.getClass());
            this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT cannot
        // overwrite an earlier notification's intent extras.
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, UUID.randomUUID().hashCode(), this.intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(mPendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("pabc", "pinganboche", NotificationManager.IMPORTANCE_HIGH);
            if (mNotifyManager != null)
                mNotifyManager.createNotificationChannel(channel);
        }
        // A random id posts a new notification each time instead of updating an earlier one.
        if (mNotifyManager != null)
            mNotifyManager.notify(UUID.randomUUID().hashCode(), mBuilder.build());
    }


    private Uri getSoundUri(Context context) {
        return RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
    }


}
