/*
 * Keeps the login tokens, their expiry time and the server address in memory and mirrors them into
 * private shared preferences. It is a lazily created singleton; init must receive a context before
 * the setters can persist anything, and init also loads the saved values, with the server address
 * falling back to a built-in default. Before init, setters change only the in-memory copy.
 */
package com.dorrinia.mykerio;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

//хранилище токенов авторизации и адреса сервера
public class Storage {

    private static Storage instance = null;

    private final String PREFERENCES_NAME = "treasure";         //хранилище данных входа
    private SharedPreferences sharedPreferences;

    private final String TOKEN_NAME = "token";
    private final String REFRESH_TOKEN_NAME = "refresh-token";
    private final String EXPIRATION_NAME = "expiration";
    private final String URL_ADDRESS_NAME = "url-address";

    private final String DEFAULT_URL_ADDRESS = "https://my.vendor.example/";  //стандартный URL в хранилище

    /**
     * Defaults used until init loads saved values; an expiration of 0 makes isValid return false.
     */
    private String token = null;
    private String refreshToken = null;
    private long expiration = 0;
    private String urlAddress = DEFAULT_URL_ADDRESS;
    private Context context = null;

    private Storage() {
    }

    /**
     * Creates the single instance on the first call and returns that same object afterwards.
     */
    public static Storage getInstance() {
        if (instance == null) {
            instance = new Storage();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);    //лезем в хранилище, получаем данные из кэша
        token = sharedPreferences.getString(TOKEN_NAME, null);                              //токен доступа
        refreshToken = sharedPreferences.getString(REFRESH_TOKEN_NAME, null);               //токен обновления
        expiration = sharedPreferences.getLong(EXPIRATION_NAME, 0);                         //время истечения токена
        urlAddress = sharedPreferences.getString(URL_ADDRESS_NAME, DEFAULT_URL_ADDRESS);
    }

    public boolean isInitialize() {         //инициализировано ли хранилище контекстом
        return context != null;
    }

    public void setData(String token, String refreshToken, long expiration) {
        this.token = token;
        this.refreshToken = refreshToken;
        this.expiration = expiration;
        // Persisting goes through setDataToTreasure, whose false result when no context is set is
        // ignored here.
        setDataToTreasure(token, refreshToken, expiration);
    }

    public String getToken() {
        return token;
    }

    public String getUrlAddress() {
        return urlAddress;
    }

    public void setUrlAddress(String urlAddress) {
        // Makes the stored address end with a slash, e.g. abc becomes abc/; an address already
        // ending with / is kept as is.
        if (!urlAddress.endsWith("/")) {
            urlAddress += "/";
        }
        this.urlAddress = urlAddress;
        setURLToTreasure(urlAddress);

    }

    public String getRefreshToken() {
        return refreshToken;
    }

    private boolean setDataToTreasure(String token, String refreshToken, long expiration) {     //записывает данные в хранилище, с затиранием текущих
        if (context != null) {                                                                  //именно с переданными аргументами
            sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(TOKEN_NAME, token);
            editor.putString(REFRESH_TOKEN_NAME, refreshToken);
            editor.putLong(EXPIRATION_NAME, expiration);
            // commit writes synchronously and returns whether the write succeeded.
            return editor.commit();
        }
        return false;
    }

    private boolean setURLToTreasure(String url) {
        if (context != null) {
            sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(URL_ADDRESS_NAME, url);
            return editor.commit();
        }
        return false;
    }

    public boolean isValid() {                      //валидный ли токен
        // expiration is compared with the current time in milliseconds since the epoch, so it must
        // be stored in that unit; a null token is invalid whatever the time.
        return token != null && (new Date().getTime()) < expiration;
    }
}
