/*
 * Keeps one OkHttpClient behind a lazily made singleton and posts form requests on it, each with a
 * caller's tag. post turns either outcome into a String and passes it to deliver, which moves to
 * the main thread and checks again that the call was not cancelled. cancelAll cancels queued and
 * running calls whose tag matches. RequestNetwork and UploadFileAsync reuse the same client and
 * the resolve rule.
 */
package in.syrevex.app.net;

import android.content.Context;

import org.json.JSONObject;

import in.syrevex.app.utils.AndroidUtilities;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The tagged request queue of the app. Replies reach the listener on the main thread as a String;
 * a request that fails on the way gets a "failed" reply with the reason.
 */
public class SyrevexNet {

    private static volatile SyrevexNet Instance;

    private final OkHttpClient client = new OkHttpClient();

    public static SyrevexNet getInstance(Context context) {
        // Double-checked locking: the volatile field is read once into a local on the fast path,
        // and read again under the lock so two racing first calls still make a single instance.
        SyrevexNet localInstance = Instance;
        if (localInstance == null) {
            synchronized (SyrevexNet.class) {
                localInstance = Instance;
                if (localInstance == null) {
                    Instance = localInstance = new SyrevexNet();
                }
            }
        }
        return localInstance;
    }

    public interface RequestListener {
        void onResponse(Object response);
    }

    /**
     * The Java system property syrevex.server (a base URL) takes the place of the scheme, host and
     * port of every request; unset, the URL stands.
     */
    public static String resolve(String url) {
        String server = System.getProperty("syrevex.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl base = HttpUrl.get(server);
        // Only scheme, host and port change; path and query stay. With a base of http on port
        // 8080, an https request on 443 goes out as http on 8080 with the same path.
        return HttpUrl.get(url).newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    public OkHttpClient getClient() {
        return client;
    }

    public void post(String url, HashMap<String, String> params, RequestListener listener, String tag) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as an empty field.
            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        enqueue(new Request.Builder().url(resolve(url)).post(body.build()).tag(tag).build(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp reports a cancelled call through onFailure too; such calls get no reply
                // at all.
                if (!call.isCanceled()) {
                    deliver(call, listener, failedReply(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Replies of any HTTP status reach the listener as their body, unchanged.
                deliver(call, listener, response.body().string());
            }
        });
    }

    void enqueue(Request request, Callback callback) {
        client.newCall(request).enqueue(callback);
    }

    private static void deliver(Call call, RequestListener listener, String reply) {
        AndroidUtilities.runOnUIThread(() -> {
            // Checked again here because cancelAll can run after the network thread posted this
            // but before it runs.
            if (!call.isCanceled()) {
                listener.onResponse(reply);
            }
        });
    }

    static String failedReply(String message) {
        HashMap<String, String> reply = new HashMap<>();
        // For a message of "timeout" the reply is {"status":"failed","message":"timeout"}, the
        // same shape that callers test for success.
        reply.put("status", "failed");
        reply.put("message", message);
        return new JSONObject(reply).toString();
    }

    public void cancelAll(String tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
