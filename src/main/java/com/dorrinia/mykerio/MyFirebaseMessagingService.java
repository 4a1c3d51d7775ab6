/*
 * Builds and posts a system notification for each incoming push message, but only while a stored
 * access token is present. The Storage singleton is initialized from this service's context if
 * needed so the saved token can be read. The message data fields icon, title and body fill the
 * notification, and tapping it opens the appliances screen.
 */
package com.dorrinia.mykerio;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * выводим нотифи, если есть токен
 */

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Serves as both the pending intent request code and the notification id and is then
     * incremented, so each push gets its own notification instead of replacing the last; it starts
     * again at 0 whenever the process starts.
     */
    private static int notifyID = 0; //для вывода нотифи под разными номерами

    /**
     * @param remoteMessage полученный пуш, по которому строится нотифи
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("push notification", "start on message received");
        Storage storage = Storage.getInstance();
        if (!storage.isInitialize()) {
            storage.init(this);                     //инициализируем хранилище
        }

        String token = storage.getToken();
        if (token != null) {                        //показываем нотифи, только если пользователь вошёл
            Intent intent = new Intent(this, AppliancesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this pending intent fire only once; the per-notification request
            // code keeps the intents of different notifications apart.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notifyID /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);

            NotificationCompat.Builder notification = new NotificationCompat.Builder(getBaseContext())  //создаем нотификейшн
                    .setSmallIcon(R.drawable.notification_icon, 1)    //ставим маленькую иконку
                    .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))  //и цвет
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))   //звук уведомления
                    .setLights(Color.argb(255, 0, 0, 255), 1500, 500)                             //подсветку
                    .setContentIntent(pendingIntent);

            if (remoteMessage != null) {
                if (remoteMessage.getData().containsKey("icon")) {
                    // The large icon is a drawable named from the icon field, e.g. Warning gives
                    // icon_warning; a name with no drawable falls back to icon_unknown.
                    int resID = getResources().getIdentifier("icon_" + remoteMessage.getData().get("icon").toLowerCase(), "drawable", getPackageName());//большая иконка, если указана
                    if (resID == 0) {
                        resID = getResources().getIdentifier("icon_" + "unknown", "drawable", getPackageName());
                    }
                    Bitmap icon = BitmapFactory.decodeResource(getResources(), resID);
                    notification.setLargeIcon(icon);
                }

                // A message without a title uses the app name.
                notification.setContentTitle(remoteMessage.getData().containsKey("title") ? remoteMessage.getData().get("title") : getResources().getString(R.string.app_name));

                if (remoteMessage.getData().containsKey("body")) {                      //и в тело нотификейшена закидываем оповещения
                    notification.setContentText(remoteMessage.getData().get("body"));    //именно в тело, не в заголовок
                    // The body is also set as big text so the expanded notification shows all of
                    // it, not only the single line of content text.
                    notification.setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("body")));
                } else {
                    notification.setContentText("");
                    notification.setStyle(new NotificationCompat.BigTextStyle().bigText(""));
                }
            }
            // A null message still reaches this point and posts a notification with only icon,
            // color, sound and lights.
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            notificationManager.notify(notifyID++, notification.build());                     //выталкиваем нотифи
            Log.d("push notification", "notification was displayed");
        }
    }

}
