/*
 * Fetches an ArticlePageBean over HTTP from the stored base URL plus a path and delivers the
 * outcome on the main thread. Requests run one at a time, in call order, on a single background
 * thread. The callback gets the HTTP status, or -1 when none was read; the parsed bean comes only
 * with status 200, and an error text otherwise.
 */
package com.bradarix.dili.module.main.model;

import android.os.Handler;
import android.os.Looper;

import com.bradarix.dili.oppo.util.SettingSp;
import com.bradarix.dili.utils.GsonUtils;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ArticleListRequest {

    public interface Callback {
        /** code: HTTP status or -1; data null on failure, error says why */
        void onResult(int code, ArticlePageBean data, String error);
    }

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static void get(String path, Callback callback) {
        String url = SettingSp.getInstance().getStringValue("base_url", "http://localhost:8080/") + path;
        EXECUTOR.execute(() -> {
            // Stays -1 when the connection fails before any status arrives, such as when nothing
            // listens on the port.
            int code = -1;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    deliver(callback, code, GsonUtils.getGson().fromJson(new InputStreamReader(
                            connection.getInputStream(), StandardCharsets.UTF_8), ArticlePageBean.class), null);
                } else {
                    // Non-200 answers carry no data; the error reads as the code and the server's
                    // reason phrase, e.g. "404 Not Found".
                    deliver(callback, code, null, code + " " + connection.getResponseMessage());
                }
            } catch (Exception e) {
                // Also catches a body Gson cannot parse, which then reports the already read 200
                // with null data.
                deliver(callback, code, null, e.toString());
            }
        });
    }

    private static void deliver(Callback callback, int code, ArticlePageBean data, String error) {
        // Posting to the main looper lets the callback touch views, which the presenters'
        // callbacks do.
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(code, data, error));
    }
}
