package com.elbetix.android.Utils;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The application: owns the Volley queue every request of the app goes through, and the image
 * loader of the NetworkImageViews.
 */
public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();

    /** Host of the app's web services, as NetworkManager names it. */
    public static final String SERVER = "https://service-host.example";

    /**
     * Setting that points the web services at another server, for example http://127.0.0.1:8089.
     * Unset, the URLs go out unchanged.
     */
    public static final String BASE_URL_SETTING = "elbetix.baseUrl";

    private static AppController mInstance;

    private RequestQueue mRequestQueue;

    private ImageLoader mImageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * @return url on the server that the setting names, or url itself when the setting is unset
     */
    public static String serverUrl(String url) {
        String base = System.getProperty(BASE_URL_SETTING);
        if (TextUtils.isEmpty(base) || !url.startsWith(SERVER)) {
            return url;
        }
        return base + url.substring(SERVER.length());
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return serverUrl(originalUrl);
                }
            }));
        }
        return mRequestQueue;
    }

    public ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);
            mImageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return mImageLoader;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }
}
