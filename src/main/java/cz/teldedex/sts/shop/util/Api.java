/*
 * Two blocking calls to the JSON-RPC server: initial fetches version information, and ping checks
 * the device connection and then the server status. Neither method throws; failures are logged and
 * turn into defaults or false.
 */
package cz.teldedex.sts.shop.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cz.teldedex.sts.shop.App;
import cz.teldedex.sts.shop.Dev;
import cz.teldedex.sts.shop.request.InitializeRequest;
import cz.teldedex.sts.shop.request.InitializeResponse;

import java.util.Locale;

import org.json.JSONObject;

public class Api {

    public static InitializeResponse initial(){
        InitializeResponse result = new InitializeResponse();
        InitializeRequest request = new InitializeRequest();
        // The build is always sent as "0". The environment follows the App flags: the test flag is
        // checked before the preprod flag, and production is the fallback.
        request.build = "0";
        if (App.isTestVersion) {
            request.environment = InitializeRequest.ENV_TEST;
        } else if (App.isPreVersion) {
            request.environment = InitializeRequest.ENV_PREP;
        } else {
            request.environment = InitializeRequest.ENV_PROD;
        }

        JsonRpc rpc = new JsonRpc("https://www.shop.example:2053/");
        try {
            // If exec fails, it returns an empty object, so this getJSONObject throws. The caught
            // exception then leaves the result at -1 and empty strings. A failure partway through
            // keeps the fields already set.
            JSONObject resultJSON = rpc.exec("shop.initialize", request).getJSONObject("application");
            result.kioskVer = resultJSON.getInt("build");
            result.kiosUrl = resultJSON.getString("url");
            // bootVer and bootUrl are filled from the minVer and description keys.
            result.bootVer = resultJSON.getInt("minVer");
            result.bootUrl = resultJSON.getString("description");
        } catch (Exception e) {
            Dev.log(e.getMessage());
        }
        return result;
    }

    public static boolean ping(){
        try {
            // Needs App.screen to be set. Without an active, connected network, the server is not
            // contacted and false is returned.
            ConnectivityManager connectivityManager = (ConnectivityManager) App.screen.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {

                JsonRpc rpc = new JsonRpc("https://www.shop.example:2053/");
                JSONObject result = rpc.exec("client.ping", "");
                if (result.has("status")) {
                    // The status is trimmed and lower-cased with Locale.US, so " OK " passes. A
                    // missing key or an empty exec result gives false.
                    if (result.getString("status").trim().toLowerCase(Locale.US).equals("ok")) return true;
                }
            }
        } catch (Exception e) {
            Dev.log(e.getMessage());
        }
        return false;
    }
}
