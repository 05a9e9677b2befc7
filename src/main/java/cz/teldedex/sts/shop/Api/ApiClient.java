/*
 * Builds Retrofit clients for the kiosk server: one converts bodies with Gson, the other passes
 * plain strings through the scalars converter. Each public factory builds a new Retrofit instance
 * on every call and returns an ApiInterface proxy for the server base URL.
 */
package cz.teldedex.sts.shop.Api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {
    private static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    private static Retrofit getRawClient(String baseUrl) {
        return new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    public static ApiInterface setClientKioskRaw() {
        return getRawClient(ApiInterface.BASE_URL_SERVER).create(ApiInterface.class);
    }

    public static ApiInterface setClientKiosk() {
        return getClient(ApiInterface.BASE_URL_SERVER).create(ApiInterface.class);
    }
}
