/*
 * Android service that hands bound clients the binder of one shared PlayerManager and, when
 * started, moves itself to the foreground with a blank default notification. The manager is
 * created on the first bind and its players are released on unbind. The same instance is reused
 * when a client binds again. onStartCommand builds the notification by hand through
 * Notification.Builder, first creating a notification channel on API 26 and above, where a
 * notification must name one.
 */
package com.huawei.remoteplayer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

import unnamed.ActionBundleHelper;
import unnamed.PlayerManager;
import unnamed.ErrorLogger;

public class RemoteService extends Service {
    /**
     * Created on the first onBind and kept for the life of the service. onUnbind releases what it
     * holds but leaves the field set.
     */
    public PlayerManager serviceBinder=null;
    @Override

    /**
     * onBind Service Method. Present onBind Service Method to keep logs:
     * @return IBinder: the binder of the player manager
     */
    public IBinder onBind(Intent intent) {
        ErrorLogger.printLog(1, "RemoteService", "onBind");
        // Reuses the existing manager across binds, so every client gets the same binder.
        if (this.serviceBinder == null) {
            this.serviceBinder= new PlayerManager(this);
        }
        // Clients receive registStub, the manager's binder, not the manager object.
        return this.serviceBinder.registStub;
    }

    /**
     * In onCreate(), service Method, present onCreate() service Method to keep logs.
     */
    @Override
    public void onCreate() {
        ErrorLogger.printLog(1, "RemoteService", "onCreate：");
        super.onCreate();
    }

    /**
     * In onDestroy(), service method, present onDestroy() service Method to keep logs.
     */
    @Override
    public void onDestroy() {
        ErrorLogger.printLog(1, "RemoteService", "onDestroy：");
        super.onDestroy();
    }

    /**
     * In onRebind(), service method, present onRebind() service Method to keep logs.
     */
    @Override
    public void onRebind(Intent intent) {
        ErrorLogger.printLog(1, "RemoteService", "onRebind");
        super.onRebind(intent);
    }

    /**
     * In onStartCommand(), service method, present onStartCommand() service method to keep logs
     * and start the service in the foreground with a default notification.
     */
    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        ErrorLogger.printLog(1, "RemoteService", "onStartCommand");
        // On API 26 and above the notification must name an existing channel, so the channel is
        // created with importance 3 (default) under the same id the builder uses below. This runs
        // on every start; for an id that already exists, the system keeps the channel's current
        // importance.
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) getSystemService("notification"))
                    .createNotificationChannel(new NotificationChannel("com.huawei.util.ServiceUtils.startDefaultForegroundService",
                            "com.huawei.util.ServiceUtils.startDefaultForegroundService", 3));
        } else {
            ErrorLogger.log(0, "ServiceUtils", "the current SDK version is lower than VERSION_CODES.O");
        }
        ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
        ArrayList<NotificationCompat.Action> invisibleActions = new ArrayList<>();
        // A blank Notification supplies the builder's inputs. Its flags are 0, so the ongoing,
        // alert-once, auto-cancel and full-screen switches below all come out false. Its icon,
        // content view and delete intent are unset.
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        ArrayList<String> people = new ArrayList<>();
        Bundle extras = new Bundle();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // The channel-id constructor exists only from API 26; older versions use the plain
            // constructor and no channel.
            builder = new Notification.Builder(this, "com.huawei.util.ServiceUtils.startDefaultForegroundService");
        } else {
            builder = new Notification.Builder(this);
        }
        // The masks test Notification flag bits: 2 ongoing, 8 only alert once, 0x10 auto cancel,
        // and 0x80 high priority for the full-screen intent.
        builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel)
                .setContent(notification.contentView).setTicker(notification.tickerText, null)
                .setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0)
                .setAutoCancel((notification.flags & 0x10) != 0).setDefaults(notification.defaults)
                .setContentTitle(null).setContentText(null).setContentInfo(null).setContentIntent(null)
                .setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & 0x80) != 0)
                .setLargeIcon((Bitmap) null).setNumber(0).setProgress(0, 0, false);
        // Priority 0 is the default level, which the system uses below API 26, where channels do
        // not exist.
        builder.setSubText(null).setUsesChronometer(false).setPriority(0);
        for (NotificationCompat.Action action : actions) {
            // getIconCompat creates the icon from the resource id when only the id is set.
            IconCompat iconCompat = action.getIconCompat();
            Icon icon = iconCompat == null ? null : iconCompat.toIcon();
            CharSequence title = action.title;
            PendingIntent actionIntent = action.actionIntent;
            Notification.Action.Builder actionBuilder = new Notification.Action.Builder(icon, title, actionIntent);
            androidx.core.app.RemoteInput[] remoteInputs = action.getRemoteInputs();
            if (remoteInputs != null) {
                RemoteInput[] inputs = new RemoteInput[remoteInputs.length];
                if (remoteInputs.length > 0) {
                    // remote inputs cannot be converted here
                    throw null;
                }
                for (RemoteInput input : inputs) {
                    actionBuilder.addRemoteInput(input);
                }
            }
            Bundle actionExtras = action.getExtras();
            Bundle actionBundle;
            if (actionExtras != null) {
                actionBundle = new Bundle(actionExtras);
            } else {
                actionBundle = new Bundle();
            }
            actionBundle.putBoolean("android.support.allowGeneratedReplies", action.getAllowGeneratedReplies());
            actionBuilder.setAllowGeneratedReplies(action.getAllowGeneratedReplies());
            actionBundle.putInt("android.support.action.getSemanticAction()", action.getSemanticAction());
            if (Build.VERSION.SDK_INT >= 28) {
                actionBuilder.setSemanticAction(action.getSemanticAction());
            }
            if (Build.VERSION.SDK_INT >= 29) {
                actionBuilder.setContextual(action.isContextual());
            }
            actionBundle.putBoolean("android.support.action.showsUserInterface", action.getShowsUserInterface());
            actionBuilder.addExtras(actionBundle);
            builder.addAction(actionBuilder.build());
        }
        // Shows the time taken from System.currentTimeMillis() when the blank notification was
        // created.
        builder.setShowWhen(true);
        builder.setLocalOnly(false).setGroup(null).setGroupSummary(false).setSortKey(null);
        // The sound and audio attributes come from the blank notification, so both are unset. On
        // API 26 and above the channel settles sound behaviour, not this value.
        builder.setCategory(null).setColor(0).setVisibility(0).setPublicVersion(null)
                .setSound(notification.sound, notification.audioAttributes);
        for (String person : people) {
            builder.addPerson(person);
        }
        Bundle builderExtras;
        if (invisibleActions.size() > 0) {
            builderExtras = new Bundle();
            Bundle carExtensions = builderExtras.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            Bundle actionBundles = new Bundle();
            for (int index = 0; index < invisibleActions.size(); index++) {
                actionBundles.putBundle(Integer.toString(index),
                        ActionBundleHelper.getBundleForAction(invisibleActions.get(index)));
            }
            carExtensions.putBundle("invisible_actions", actionBundles);
            builderExtras.putBundle("android.car.EXTENSIONS", carExtensions);
            extras.putBundle("android.car.EXTENSIONS", carExtensions);
        } else {
            builderExtras = null;
        }
        builder.setExtras(builderExtras).setRemoteInputHistory((CharSequence[]) null);
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and above the notification belongs to a channel. The isEmpty test on the
            // constant, non-empty channel id is false, so the negated condition is true and sound,
            // defaults, lights and vibration are always cleared, leaving alerting to the channel's
            // settings.
            builder.setBadgeIconType(0).setShortcutId(null).setTimeoutAfter(0L).setGroupAlertBehavior(0);
            if (!TextUtils.isEmpty("com.huawei.util.ServiceUtils.startDefaultForegroundService")) {
                builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
        }
        if (Build.VERSION.SDK_INT >= 29) {
            builder.setAllowSystemGeneratedContextualActions(true);
            builder.setBubbleMetadata(null);
        }
        Notification defaultNotification;
        if (Build.VERSION.SDK_INT >= 26) {
            defaultNotification = builder.build();
        } else {
            defaultNotification = builder.build();
        }
        ErrorLogger.log(0, "ServiceUtils", "createDefaultNotification, build success");
        // startForeground needs a nonzero id. A later startForeground with the same 999 id
        // replaces this notification rather than adding a second one.
        if (defaultNotification != null) {
            startForeground(999, defaultNotification);
        }
        // 2 is START_NOT_STICKY: after the system kills the service, it is not recreated unless
        // new start requests are pending.
        return 2;
    }

    /**
     * In onUnbind(), service method, present onUnbind() service Method to keep logs.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        ErrorLogger.printLog(1, "RemoteService", "onUnbind");
        // Releases the manager's players and keeps the manager: a client that binds again is
        // handed the same binder (onRebind, which returning true asks for).
        super.onUnbind(intent);
        if (this.serviceBinder != null) {
            this.serviceBinder.releaseBinder();
        }
        return true;
    }

}
