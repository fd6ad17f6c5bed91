// Stand-in for OkHttp's OkHttpClient as the code builds it from a d63: hands on to the real
// okhttp3.OkHttpClient with the same settings.
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class e63 {
    public final OkHttpClient client;

    public e63(d63 builder) {
        this.client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(builder.f)
                .followRedirects(builder.g)
                .followSslRedirects(builder.h)
                .callTimeout(builder.m, TimeUnit.MILLISECONDS)
                .connectTimeout(builder.n, TimeUnit.MILLISECONDS)
                .readTimeout(builder.o, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.p, TimeUnit.MILLISECONDS)
                .build();
    }
}
