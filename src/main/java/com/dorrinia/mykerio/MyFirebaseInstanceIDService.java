package com.dorrinia.mykerio;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * генерация нового токена пушей после удаления старого
 */

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    /**
     * Вызывается при обновлении токена пушей
     */

    @Override
    public void onTokenRefresh() {
        // При обновлении токена заново подписываемся на пуши и пишем в лог
        Storage storage = Storage.getInstance();
        // This service can run without any activity having started, so the singletons are
        // initialized from the service context first.
        if (!storage.isInitialize()) {
            storage.init(this);//это мы берем из кеша
        }
        Client client = Client.getInstance();
        if (!client.isInitialize()) {
            client.init(this);
        }
        // The token is not used here. Only whether one exists is logged, never its value.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken(); //получаем новый токен
        client.subscribePushNotifications();    //подписываемся на пуши
        Log.d(TAG, "Refreshed token received: " + (refreshedToken != null));
    }
}
