// Part of the local server stand-in: an OkHttp interceptor that sends each request for a placeholder host
// (*.example) to the local server named by the setting "localserver.url", keeping path and query.
package localserver;

import java.io.IOException;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HostRedirect implements Interceptor {
    public static final HostRedirect INSTANCE = new HostRedirect();

    /** The client with this interceptor first, so every call it makes honours the setting. */
    public static OkHttpClient install(OkHttpClient client) {
        if (client.interceptors().contains(INSTANCE)) {
            return client;
        }
        OkHttpClient.Builder builder = client.newBuilder();
        builder.interceptors().add(0, INSTANCE);
        return builder.build();
    }

    public static HttpUrl redirect(HttpUrl url) {
        String target = System.getProperty(LocalServer.URL_PROPERTY);
        if (target == null || !url.host().endsWith(".example")) {
            return url;
        }
        HttpUrl base = HttpUrl.get(target);
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = redirect(request.url());
        return chain.proceed(url == request.url() ? request : request.newBuilder().url(url).build());
    }
}
