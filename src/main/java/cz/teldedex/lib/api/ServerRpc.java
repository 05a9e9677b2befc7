/*
 * Sends JSON-RPC POST requests to one base URL. The static call method creates a shared instance
 * on first use, and exec serializes the ServerArg, sends it, and turns the reply into a
 * DataApiItem, a DataApiList or a Gson-mapped type. Network or parse failures and any "error"
 * member are logged and raise SERVER_NET_ERROR instead of propagating. Status fields are copied
 * back into the ServerArg, where codes 112 and 503 trigger a client destroy or a maintenance
 * dialog. isAvailable uses getHttResponse directly, with a fixed ping body.
 */
package cz.teldedex.lib.api;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.R;
import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.LibMain;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;

import java.util.Locale;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONObject;
import org.w3c.dom.Document;

/**
 * server RPC object, sends requests and parses responses in own exec<T>
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public class ServerRpc {

    /**
     * Both timeouts are 100 seconds, given in milliseconds.
     */
    static final int CONNECTION_TIMEOUT = 100 * 1000;
    static final int SOCKET_TIMEOUT = 100 * 1000;

    /**
     * When true, getHttResponse asks for gzip; getResponseStream still unpacks only when the reply
     * says so.
     */
    static final boolean GZIP = true;

    //response object name for RPC communicator
    private static final String JSON_RPC_RESULT = "result";

    //response error object name default RPC communicator
    private static final String JSON_RPC_ERROR = "error";

    //response error message name default RPC communicator
    private static final String JSON_RPC_MESSAGE = "message";

    /**
     * Reply member whose non-empty value replaces LibMain.envrs.ip.
     */
    private static final String JSON_IP = "ip";

    /**
     * Fixed ping body with an empty session; isAvailable accepts any reply that contains "ok" in
     * quotes.
     */
    @SuppressWarnings("SpellCheckingInspection")
    static final String PING_REQUEST = "{\"session\":\"\",\"jsonrpc\":\"2.0\",\"method\":\"client.ping\",\"params\":{},\"id\":1}";

    /**
     * Five seconds, in milliseconds.
     */
    public static final int APP_INFO_READ_TIMEOUT = 5 * 1000;
    static final int APP_INFO_CONNECTION_TIMEOUT = 5 * 1000;

    /**
     * Created by call on first use; until then isAvailable returns false.
     */
    static ServerRpc mSelf;

    private final BasicHeader mContentType;

    private String mUrl;

    private final Gson mGson;

    private SSLSocketFactory mSocketFactory;
    boolean mIsCertVerifed = true;

    /**
     * default constructor
     * @param url - customer URL POST request
     */
    public ServerRpc(String url) {
        // Every request body is sent as UTF-8 JSON with this header.
        mContentType = new BasicHeader("Content-Type", "application/json;charset=UTF-8");
        mGson = new Gson();
        // An empty url uses the base API link from app info, read once here, so the shared
        // instance keeps the link it was built with.
        if(Func.isNoEmpty(url)) {
            mUrl = url;
        } else {
            mUrl = LibMain.data.appInfo.links.getBaseApi().getLink();
        }
        try {
            mSocketFactory = SSLSocketFactory.getSocketFactory();
            mSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        } catch (Exception e) {
            // A failure here is logged and construction still completes.
            Dev.log.err(ServerRpc.this, e);
        }
    }

    /**
     * generic function for all RPC request, in own exec<T>
     * @param args request
     * @param <T> response
     * @return valid data or null
     */
    public static <T> T call(ServerArg args) {
        // The first call builds the shared instance with the default base URL, and later calls
        // reuse it.
        if (mSelf == null) mSelf = new ServerRpc("");
        return mSelf.exec(args);
    }

    public static DataApiItem callImg(String url) {
        // Image and perform lookups use a new StreamClient for an absolute URL, outside the
        // JSON-RPC envelope.
        return new StreamClient(url).getDataApiItem();
    }

    public static Document callPerform(String url) {
        return new StreamClient(url).getDocument();
    }

    @SuppressWarnings("SpellCheckingInspection")
    public static boolean isAvailable() {
        boolean isOK = false;
        // Needs both a network and an existing shared instance; the ping uses one-second connect
        // and socket timeouts, and any exception counts as unreachable.
        if(LibMain.envrs.isNetwork() && ServerRpc.mSelf != null) {
            try {
                HttpResponse response = ServerRpc.mSelf.getHttResponse(PING_REQUEST, 1000, 1000);
                String data = getResponseString(response);
                // The lowercased reply must contain "ok" in quotes after the first character; for
                // {"result":"OK"} the match sits at index 10, giving true.
                if (Func.isNoEmpty(data) && data.toLowerCase(Locale.US).indexOf("\"ok\"") > 0) {
                    isOK = true;
                }
            } catch (Exception e) {
                // server is not reachable
            }
        }
        return isOK;
    }

    private static InputStream getResponseStream(HttpResponse r) throws Exception {
        final InputStream i = r.getEntity().getContent();
        final Header h = r.getFirstHeader("Content-Encoding");
        // The gzip check is case-insensitive; without that header the raw stream is returned.
        if(h != null && h.getValue().equalsIgnoreCase("gzip")) {
            return new GZIPInputStream(i);
        }
        return i;
    }

    /**
     * Reads the whole body as UTF-8 in chunks of 4096 characters.
     */
    public static String getResponseString(HttpResponse response) throws Exception {
        final InputStream input = getResponseStream(response);
        final char[] buffer = new char[4096];
        int n;
        InputStreamReader reader = new InputStreamReader(input, "UTF8");
        StringWriter writer = new StringWriter();
        while (-1 != (n = reader.read(buffer))) {
            writer.write(buffer, 0, n);
        }
        return writer.toString();
    }

    /**
     * real request, get data to http client POST method and return to input function in template
     * @param arg request
     * @param <T> response
     * @return valid data or null
     */
    private <T> T exec(ServerArg arg) {
        //check data
        Gson gson = mGson;
        // Only serialization uses this Gson; replies are still parsed with mGson.
        if (arg.keepNullValues) gson = new GsonBuilder().serializeNulls().create();
        String content = arg.toJson(gson);
        Object result = null;
        Dev.log.request(null, content);
        DataApiItem data = new DataApiItem();
        boolean isItem = DataApiItem.class.equals(arg.responseType);
        boolean isArray = DataApiList.class.equals(arg.responseType);
        // Any other non-null type takes the org.json path. A null responseType matches none of the
        // three modes, so it takes the DataApiItem path and then returns null.
        boolean ERequest = (arg.responseType != null && !isItem && !isArray);
        try {
            if (ERequest) {
                // The raw reply text is parsed with org.json, and an "error" member becomes an
                // exception carrying its message, or "Unknown error".
                content = Server.getString(mUrl, content, null);
                Dev.log.response(null, content);
                JSONObject json = new JSONObject(content);
                //errors
                if (json.has(JSON_RPC_ERROR)) {
                    JSONObject error = json.optJSONObject(JSON_RPC_ERROR);
                    String finalMessage = "Unknown error";
                    if (error != null) finalMessage = error.optString(JSON_RPC_MESSAGE, finalMessage);
                    throw new Exception(finalMessage);
                }
                if (arg.responseType.equals(String.class)) {
                    // A String result is returned as is, and a JSON null becomes "".
                    result = (json.isNull(JSON_RPC_RESULT) ? "" : json.getString(JSON_RPC_RESULT));
                }else {
                    JSONObject jsonResult = json.getJSONObject(JSON_RPC_RESULT);
                    // For example, {"result":{"fooResponse":{"-status":"OK"}}} with responseName
                    // "fooResponse" maps only the inner object.
                    json = (Func.isNoEmpty(arg.responseName) ? jsonResult.getJSONObject(arg.responseName) : jsonResult);
                    setStatus(json, arg);
                    content = json.toString();
                    result = mGson.fromJson(content, arg.responseType);
                }
                // For String results json is still the top-level reply; otherwise it is the inner
                // object, so the ip is looked for there.
                if(json.has(JSON_IP)){
                    String ip = json.getString(JSON_IP);
                    if(Func.isNoEmpty(ip)) LibMain.envrs.ip = ip;
                }
            } else {
                data = Server.getDataApiItem(mUrl, content);
                //errors
                if (data.has(JSON_RPC_ERROR)) {
                    throw new Exception(data.getObject(JSON_RPC_ERROR).getString(JSON_RPC_MESSAGE, "Unknown error"));
                }
            }
        } catch (Exception ex) {
            Dev.log.err(ServerRpc.this, ex);
            LibMain.eventCall(Const.Event.SERVER_NET_ERROR);
        }
        if (isArray) {
            return (T) data.getArray(JSON_RPC_RESULT);
        }
        if (isItem) {
            // Unwraps "result" when present, then the responseName object; the ip is read from the
            // top-level reply.
            DataApiItem response = (data.has(JSON_RPC_RESULT) ? data.getObject(JSON_RPC_RESULT) : data);
            if (Func.isNoEmpty(arg.responseName)) response = response.getObject(arg.responseName);
            setStatus(response, arg);
            if (data.has(JSON_IP)) LibMain.envrs.ip = data.getString(JSON_IP, LibMain.envrs.ip);
            return (T) response;
        }
        return (T) result;
    }

    /**
     * Builds a fresh client on each call with the given timeouts. The port comes from the URL, or
     * defaults to 80 or 443, and an empty json sends no body. The request runs through Firebase
     * Performance's HttpClient wrapper.
     */
    public HttpResponse getHttResponse(String json, int connectTOut, int socketTOut) throws Exception {
        final BasicHttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "UTF-8");
        HttpConnectionParams.setConnectionTimeout(params, connectTOut);
        HttpConnectionParams.setSoTimeout(params, socketTOut);
        HttpPost request = new HttpPost(mUrl);
        request.setParams(params);
        request.addHeader("Accept-Encoding", (GZIP ? "gzip" : "utf-8"));
        if (Func.isNoEmpty(json)) {
            StringEntity entity = new StringEntity(json, "UTF-8");
            entity.setContentType(mContentType);
            request.setEntity(entity);
        }
        int port = Uri.parse(mUrl).getPort();
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), port > 0 ? port : 80));
        schemeRegistry.register(new Scheme("https", mSocketFactory, port > 0 ? port : 443));
        ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
        DefaultHttpClient client = new DefaultHttpClient(cm, params);

        return FirebasePerfHttpClient.execute(client,request);
    }

    /**
     * "status" is checked first, and "OK" sets error 0 and stops. A non-OK "status" without
     * "error-code" falls through to "-status", which can overwrite it, so
     * {"status":"FAIL","-status":"OK"} ends as "OK" with error 0. A non-OK "-status" without
     * "-result" leaves responseError unchanged, -1 by default.
     */
    private void setStatus(DataApiItem data, ServerArg arg) {
        if (data.has("status")) {
            arg.responseStatus = data.getString("status", "");
            if (arg.responseStatus.equals("OK")) {
                arg.responseError = 0;
                return;
            }
            if (data.has("error-code")) {
                arg.responseError = data.getInteger("error-code", -1);
                checkGlobalStatus(arg);
                return;
            }
        }
        if (data.has("-status")) {
            arg.responseStatus = data.getString("-status", "");
            if (arg.responseStatus.equals("OK")) {
                arg.responseError = 0;
            } else if (data.has("-result")) {
                arg.responseError = data.getInteger("-result", -1);
                checkGlobalStatus(arg);
            }
        }
    }

    /**
     * Same rules as the DataApiItem version, except that optInt returns 0 for a missing or
     * non-numeric code.
     */
    private void setStatus(JSONObject json, ServerArg arg) {
        if (json.has("status")) {
            arg.responseStatus = json.optString("status");
            if (arg.responseStatus.equals("OK")) {
                arg.responseError = 0;
                return;
            }
            if (json.has("error-code")) {
                arg.responseError = json.optInt("error-code");
                checkGlobalStatus(arg);
                return;
            }
        }
        if (json.has("-status")) {
            arg.responseStatus = json.optString("-status");
            if (arg.responseStatus.equals("OK")) {
                arg.responseError = 0;
            } else if (json.has("-result")) {
                arg.responseError = json.optInt("-result");
                checkGlobalStatus(arg);
            }
        }
    }

    /**
     * check global status
     * @param arg object with response
     */
    private void checkGlobalStatus(ServerArg arg) {
        // Code 112 destroys the client session through LibMain.server.
        if (arg.responseError == 112) {
            LibMain.server.clientDestroy();
        }
        if (arg.responseError == 503) {
            final LibActivity activity = LibMain.getCurrentActivity();
            // With no current activity, the 503 code shows nothing.
            if (activity != null) {
                String msg = LibMain.getStringRes(R.string.lib_msg_server_is_servicing);
                DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Pressing OK closes the dialog and exits the app through LibMain.exit.
                        dialog.dismiss();
                        LibMain.exit(activity);
                    }
                };
                // Replies are also read on worker threads, so the dialog is made on the UI thread.
                LibMain.runOnUiThread(() -> {
                    AlertDialog dialog = new AlertDialog.Builder(activity).create();
                    dialog.setTitle("Sportbook");
                    dialog.setMessage(msg);
                    dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", ok);
                    dialog.show();
                });
            }
        }
    }

}
