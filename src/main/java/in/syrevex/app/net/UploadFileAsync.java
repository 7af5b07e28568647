package in.syrevex.app.net;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A multipart/form-data POST of text fields and files (field name to local path). The server's
 * reply, or a "failed" reply when the request could not be made, reaches onPostExecute on the
 * main thread. Callers override onPostExecute in anonymous subclasses that use their own members,
 * so this class keeps its member names apart from theirs.
 */
public class UploadFileAsync extends AsyncTask<Void, Void, String> {

    private final OkHttpClient httpClient;
    private final String requestUrl;
    private final HashMap<String, String> formFields;
    private final HashMap<String, String> fileFields;

    public UploadFileAsync(Context context, String url, HashMap<String, String> params, HashMap<String, String> files) {
        httpClient = SyrevexNet.getInstance(context).getClient();
        requestUrl = SyrevexNet.resolve(url);
        formFields = params;
        fileFields = files;
    }

    @Override
    protected String doInBackground(Void... voids) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : formFields.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        for (Map.Entry<String, String> entry : fileFields.entrySet()) {
            File file = new File(entry.getValue());
            body.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(MediaType.get("application/octet-stream"), file));
        }
        Request request = new Request.Builder().url(requestUrl).post(body.build()).build();
        try (Response response = httpClient.newCall(request).execute()) {
            return response.body().string();
        } catch (Exception e) {
            return SyrevexNet.failedReply(e.getMessage());
        }
    }

    @Override
    protected void onPostExecute(String result) {
    }
}
