package in.syrevex.app.utils;

/**
 * What a SingleCopyAsyncTask reports, on the main thread.
 */
public interface CallBackTask {

    void onCopyPreExecute();

    void onCopyProgressUpdate(int progress);

    void onCopyPostExecute(String path, boolean success, String reason);
}
