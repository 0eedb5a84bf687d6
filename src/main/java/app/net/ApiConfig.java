package app.net;

import app.network.ResponseConverter;
import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * The request set-up seen from the download and API code: the client and converter of AppContext, and
 * cancelling the calls made for a URL.
 */
public final class ApiConfig {
    public static final ApiConfig instance = new ApiConfig();

    private ApiConfig() {
    }

    public ResponseConverter getConverter() {
        return AppContext.getConverter();
    }

    public OkHttpClient getOkHttpClient() {
        return AppContext.getClient();
    }

    public void setOkHttpClient(OkHttpClient client) {
        AppContext.setClient(client);
    }

    /** Cancels the download started for the given URL and every queued or running call whose URL or tag is that URL. */
    public static void cancel(String url) {
        kotlinx.coroutines.Job job = app.download.DownloadManager.INSTANCE.getJobs().remove(url);
        if (job != null) job.cancel(null);
        OkHttpClient client = AppContext.getClient();
        for (Call call : client.dispatcher().queuedCalls()) {
            cancelIfFor(call, url);
        }
        for (Call call : client.dispatcher().runningCalls()) {
            cancelIfFor(call, url);
        }
    }

    public static void cancelRequest(String url) {
        cancel(url);
    }

    private static void cancelIfFor(Call call, String url) {
        if (url.equals(call.request().url().toString()) || url.equals(call.request().tag())) {
            call.cancel();
        }
    }
}
