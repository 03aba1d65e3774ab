/*
 * Runs the ExoPlayer download service that pre-downloads videos and posts a notification when a
 * download completes, fails or stops. A sticky EventBus ThrottlingEvent sets a static flag. The
 * DownloadManager listener checks that flag whenever a download reports the downloading state.
 * When the flag is on and at least MAX_PRE_LOAD bytes are already stored, the listener stops the
 * download with the CUSTOM_CANCEL reason. One lazily built DownloadNotificationHelper feeds both
 * the progress notification of the foreground service and the terminal-state notifications.
 */
package com.quaterio.ynyn.service;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.event.ThrottlingEvent;
import com.quaterio.ynyn.utils.ExoVideoPlayer;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Work is requested through the static DownloadService send methods, as LocationService does,
 * rather than by binding.
 */
public class ExoPreDownloadService extends DownloadService {
    private static final int JOB_ID = 1;
    private static final int FOREGROUND_NOTIFICATION_ID = 1;

    /**
     * 预下载时的节流策略，由 ThrottlingEvent 设置
     */
    private static volatile boolean enableThrottling = true;

    /**
     * Compared with getBytesDownloaded(), so the unit is bytes: a throttled pre-download may keep
     * about 1 KiB.
     */
    private static final long MAX_PRE_LOAD = 1024;

    public ExoPreDownloadService() {
        // Arguments: the foreground notification id, a 50 ms interval between
        // progress-notification updates, the channel id and name resource, and 0 for no channel
        // description.
        super(FOREGROUND_NOTIFICATION_ID, 50L, DOWNLOAD_NOTIFICATION_CHANNEL_ID,
                R.string.exo_download_notification_channel_name, 0);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Registering before calling super means EventBus delivers any sticky ThrottlingEvent at
        // once, so the flag is current before the base class handles the intent. The isRegistered
        // guard covers repeated start commands.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        DownloadManager downloadManager = ExoVideoPlayer.createDownloadManager(this);
        // The listener reads the flag through a lambda, so a later ThrottlingEvent also
        // applies to downloads already running.
        downloadManager.addListener(
                new TerminalStateNotificationHelper(
                        this,
                        getDownloadNotificationHelper(),
                        () -> enableThrottling,
                        FOREGROUND_NOTIFICATION_ID + 1));
        return downloadManager;
    }

    private boolean enableThrottling() {
        return enableThrottling;
    }

    /**
     * Because the subscription is sticky, the last ThrottlingEvent posted before registration is
     * still delivered.
     */
    @Subscribe(sticky = true)
    public void onThrottlingEvent(ThrottlingEvent event) {
        this.enableThrottling = event.isEnable();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Maps download state changes to notifications and applies pre-download throttling. It holds
     * no per-download state.
     */
    private static final class TerminalStateNotificationHelper implements DownloadManager.Listener {

        private final DownloadNotificationHelper notificationHelper;
        private final Context context;
        private final Function0<Boolean> enableThrottling;

        /**
         * Stays one above FOREGROUND_NOTIFICATION_ID so terminal notifications never replace the
         * foreground progress notification.
         */
        private int firstNotificationId;

        TerminalStateNotificationHelper(
                Context context,
                DownloadNotificationHelper notificationHelper,
                Function0<Boolean> enableThrottling,
                int firstNotificationId) {
            // The application context is kept so the listener does not hold on to the service
            // instance.
            this.context = context.getApplicationContext();
            this.notificationHelper = notificationHelper;
            this.enableThrottling = enableThrottling;
            this.firstNotificationId = firstNotificationId;
        }

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
            Notification notification;
            if (download.state == Download.STATE_COMPLETED) {
                notification =
                        notificationHelper.buildDownloadCompletedNotification(
                                context,
                                R.mipmap.ewm_download,
                                /* contentIntent= */ null,
                                null);
            } else if (download.state == Download.STATE_FAILED) {
                notification =
                        notificationHelper.buildDownloadFailedNotification(
                                context,
                                R.mipmap.ewm_download,
                                /* contentIntent= */ null,
                                null);
            } else if (download.state == Download.STATE_DOWNLOADING) {
                // Example: with throttling on and 2048 bytes downloaded, 2048 >= 1024 holds and
                // the download is stopped. With throttling off, the download runs to its end.
                if (enableThrottling != null && enableThrottling.invoke() && download.getBytesDownloaded() >= MAX_PRE_LOAD) {
                    String id = download.request.customCacheKey;
                    if (null != id) {
                        MyLog.i("PreLoad","视频的预加载节流策略生效,id:"+id);
                        // A non-zero stop reason moves the download to STATE_STOPPED, which
                        // re-enters this method through the stopped branch below. The request's
                        // customCacheKey is used as the download id.
                        sendSetStopReason(context, ExoPreDownloadService.class, id,CUSTOM_CANCEL, true);
                    }
                }
                return;
            } else if (download.state == Download.STATE_STOPPED) {
                // Stopped downloads, including ones stopped by throttling or by CUSTOM_CANCEL, get
                // the same notification as completed ones.
                notification =
                        notificationHelper.buildDownloadCompletedNotification(
                                context,
                                R.mipmap.ewm_download,
                                null,
                                null);
            } else {
                // Queued, removing and restarting states post nothing.
                return;
            }
            // Every terminal notification uses the id after the foreground notification id, so
            // each one replaces the one before.
            NotificationUtil.setNotification(context, firstNotificationId, notification);
        }
    }

    public static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";

    /**
     * The stop reason passed to sendSetStopReason both here and in LocationService. Any non-zero
     * value stops a download without removing it.
     */
    public static final int CUSTOM_CANCEL = 1;

    private DownloadNotificationHelper downloadNotificationHelper;

    /**
     * Lazily created and reused, so the progress and terminal notifications share one helper on
     * one channel.
     */
    public DownloadNotificationHelper getDownloadNotificationHelper() {
        if (null == downloadNotificationHelper)
            downloadNotificationHelper = new DownloadNotificationHelper(this, DOWNLOAD_NOTIFICATION_CHANNEL_ID);
        return downloadNotificationHelper;
    }

    @Override
    protected Scheduler getScheduler() {
        // PlatformScheduler needs API 21. Below that, returning null leaves the manager without a
        // scheduler to resume downloads when their requirements are met later.
        return Util.SDK_INT >= 21 ? new PlatformScheduler(this, JOB_ID) : null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads) {
        // Built from the full current download list each time the base class refreshes the
        // foreground notification.
        return getDownloadNotificationHelper().buildProgressNotification(
                this, R.mipmap.ewm_download, null, null, downloads);
    }
}
