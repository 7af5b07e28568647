/*
 * Sends one bodiless request for an activity through SyrevexNet's shared client and hands the
 * outcome back on the activity's UI thread. The request is tagged with the activity's simple class
 * name, not with the tag argument, which only goes back to the listener. Each callback checks for
 * cancellation on the UI thread just before calling the listener, so a cancelAll made in between
 * silences it.
 */
package in.syrevex.app.net;

import android.app.Activity;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A single request of an activity, queued in SyrevexNet under the activity's class name, so that
 * the activity's cancelAll(TAG) reaches it. The listener runs on the activity's UI thread.
 */
public class RequestNetwork {

    private final Activity activity;

    public RequestNetwork(Activity activity) {
        this.activity = activity;
    }

    public interface RequestListener {
        void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);

        void onErrorResponse(String tag, String message);
    }

    public void startRequestNetwork(String method, String url, String tag, RequestListener listener) {
        // The body is null, so the method has to be one that OkHttp allows without a body, such as
        // GET.
        Request request = new Request.Builder().url(SyrevexNet.resolve(url)).method(method, null)
                .tag(activity.getClass().getSimpleName()).build();
        SyrevexNet.getInstance(activity).enqueue(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(() -> {
                    if (!call.isCanceled()) {
                        listener.onErrorResponse(tag, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                HashMap<String, Object> headers = new HashMap<>();
                // header(name) gives the last value of a repeated header, so each name keeps one
                // value.
                for (String name : response.headers().names()) {
                    headers.put(name, response.header(name));
                }
                // The body is read here on OkHttp's thread, since reading it blocks; only the
                // finished string crosses to the UI thread.
                String body = response.body().string();
                activity.runOnUiThread(() -> {
                    if (!call.isCanceled()) {
                        listener.onResponse(tag, body, headers);
                    }
                });
            }
        });
    }
}
