/*
 * A minimal JSON-RPC 2.0 client. exec wraps the method and params in a Header, serializes it with
 * Gson, and posts it to the fixed URL through OkHttp with Firebase Performance instrumentation. It
 * returns the response's result object and never throws: any failure yields an empty JSONObject.
 */
package cz.teldedex.sts.shop.util;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import cz.teldedex.sts.shop.Dev;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class JsonRpc {

    private static final String JSON_RPC_ERROR = "error";
    private static final String JSON_RPC_RESULT = "result";
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * The request envelope is serialized field by field; id is always 1 and session is sent empty.
     */
    public class Header {
        public String jsonrpc = "2.0";
        public int id = 1;
        public String method = "";
        public Object params = "";
        public String session = "";
    }

    private String mUrl = "";
    private final Gson mGson = new Gson();

    public JsonRpc(String url) {
        mUrl = url;
    }

    public JSONObject exec(String method, Object params) {
        // Returned unchanged when the call fails, when the response carries an error key, or when
        // result is missing.
        JSONObject result = new JSONObject();

        //priprav request
        Header header = new Header();
        header.method = method;
        header.params = params;
        //spusti request
        String jsonRequest = mGson.toJson(header);
        try {
            // A new client is built for each call, and the request blocks the calling thread.
            OkHttpClient client = new OkHttpClient();
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, jsonRequest);
            Request httpRequest = new Request.Builder().url(mUrl).post(body).build();
            Response httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(httpRequest));

            String jsonResponse = httpResponse.body().string();
            JSONObject response = new JSONObject(jsonResponse);
            if (!response.has(JSON_RPC_ERROR)) {
                // getJSONObject throws if result is absent or is not an object; the catch then
                // leaves the empty result.
                result = response.getJSONObject(JSON_RPC_RESULT);
            }
        } catch (Exception e) {
            Dev.log(e.getMessage());
        }

        return result;
    }
}
