/*
 * Builds requests to the storage server and keeps the client's credit in step with it.
 * getStorageUrl supplies the base link, storagePath joins endpoint paths onto it, and headers()
 * adds the JSON, key, platform, language and optional bearer headers to each stream request, whose
 * answers are read into DataApiItem. Credit arrives by two paths: clientCreditRefresh runs an RPC
 * and parses the reply into clientInfo, while socketConnect holds one shared socket in sSocket
 * whose credit events overwrite the same fields. Each path raises CLIENT_INFO_CHANGE after a
 * successful update. socketConnect and socketDisconnect are synchronized on the class, and connect
 * closes any previous socket first, so at most one socket is held.
 */
package cz.teldedex.lib.api;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.request.ClientCreditInfoRequest;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The storage server (links.storage): its URL, the streams it hands out, the client's credit
 * (refreshed on request and pushed over the client-info socket).
 */
public class StorageApi
{
    public static final String API_KEY = "YOUR_STORAGE_API_KEY";

    private static final String CREDIT_EVENT = "credit";

    private static Socket sSocket = null;

    /**
     * @param withToken adds the client's JWE token to the link's tags
     * @param withHash adds the client's hash to the link's tags
     */
    public static String getStorageUrl(boolean withToken, boolean withHash)
    {
        // A false flag passes null for that tag, so getStorageUrl(false, false) gives the bare
        // link that storagePath builds on.
        return LibMain.data.appInfo.links.getStorage().getLink(withToken ? LibMain.data.clientInfo.jwt_token : null,
                withHash ? LibMain.data.clientInfo.getClientHashSTS() : null, true, null);
    }

    private static String storagePath(String path)
    {
        String url = getStorageUrl(false, false);
        // A slash is added only when the base lacks one, so base "X/" or "X" with path "a/b" both
        // give "X/a/b".
        return (url.endsWith("/") ? url : url + "/") + path;
    }

    private static HashMap<String, String> headers()
    {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("X-API-Key", API_KEY);
        headers.put("X-Platform", "android");
        headers.put("Accept-Language", LibMain.envrs.lang);
        // The Authorization header is sent only when Func.isNoEmpty accepts the token; otherwise
        // the request goes without it.
        if (Func.isNoEmpty(LibMain.data.clientInfo.jwt_token))
            headers.put("Authorization", "Bearer " + LibMain.data.clientInfo.jwt_token);
        return headers;
    }

    /** Betradar stream of a match, "" when the server gives none. */
    public static String getBetradarStream(MatchItem match)
    {
        // match.id is written without quotes, so the body is {"match_id":<id>}.
        String body = "{\"match_id\":" + match.id + "}";
        DataApiItem item = new DataApiItem();
        item.fillFrom(Server.getString(storagePath("mobile/v1/stream/betradar/get-url"), body, null, headers()));
        // A reply without a url field gives the default "".
        return item.getString("url", "");
    }

    /** Stream of a BetGames game (league), "" when the server gives none. */
    public static String getBetgamesStream(LeagueItem league)
    {
        DataApiItem item = new DataApiItem();
        // No body is sent; the game code goes in the path and the fhd stream type in the query.
        item.fillFrom(Server.getString(storagePath("mobile/v2/betgames/get-stream-url/" + league.betGame.code + "?stream_type=fhd"), null, null, headers()));
        // The link is read from the name field of the nested stream object, defaulting to "".
        return item.getObject("stream").getString("name", "");
    }

    /**
     * Reads the client's credit from the server; off the UI thread it runs at once, on it in a
     * thread of its own.
     */
    public static void clientCreditRefresh()
    {
        // The RPC blocks, so on the UI thread each call starts a new thread; callers learn of the
        // result only through CLIENT_INFO_CHANGE.
        if (LibMain.isInUiThread())
        {
            new Thread(StorageApi::clientCreditLoad).start();
        }
        else
        {
            clientCreditLoad();
        }
    }

    private static void clientCreditLoad()
    {
        // Without network or a locally logged-in client nothing is requested and no event fires.
        if (LibMain.server.isNetwork && LibMain.server.isClientLoggedOnLocal())
        {
            ServerArg arg = new ServerArg("communicator.client", new ClientCreditInfoRequest());
            arg.requestName = "clientCreditInfoRequest";
            arg.responseName = "clientCreditInfoResponse";
            DataApiItem response = (DataApiItem) ServerRpc.call(arg);
            // On a non-OK status clientInfo is left unchanged and no event fires.
            if (arg.isResponseStatusOk())
            {
                LibMain.data.clientInfo.parseFrom(response);
                LibMain.eventCall(Const.Event.CLIENT_INFO_CHANGE);
            }
        }
    }

    /** Opens the client-info socket, which pushes the credit whenever it changes. */
    public static synchronized void socketConnect()
    {
        // Closing the previous socket first stops an old connection from pushing credit alongside
        // the new one.
        socketDisconnect();
        String token = LibMain.data.clientInfo.jwt_token;
        String url = LibMain.data.appInfo.links.getClientInfoSocket().getLink();
        // With no token or no URL this returns after the disconnect, leaving sSocket null.
        if (Func.isEmpty(token) || Func.isEmpty(url)) return;
        try
        {
            IO.Options opts = new IO.Options();
            opts.transports = new String[]{ "websocket" };
            // The token travels in the connection query.
            opts.query = "token=" + token;
            sSocket = IO.socket(url, opts);
            // The listener is registered before connect so no credit event is missed.
            sSocket.on(CREDIT_EVENT, creditListener);
            sSocket.connect();
        }
        catch (Exception e)
        {
            // A failed setup is only logged; the caller gets no signal.
            Dev.log.err(StorageApi.class, e);
        }
    }

    public static synchronized void socketDisconnect()
    {
        if (sSocket != null)
        {
            // off() removes every listener before disconnecting, so a late event cannot change the
            // credit.
            sSocket.off();
            sSocket.disconnect();
            sSocket = null;
        }
    }

    private static final Emitter.Listener creditListener = new Emitter.Listener()
    {
        @Override
        public void call(Object... args)
        {
            try
            {
                // The payload may arrive as a JSONObject or as text parsed into one; an empty args
                // array throws and is caught below.
                JSONObject json = args[0] instanceof JSONObject ? (JSONObject) args[0] : new JSONObject(String.valueOf(args[0]));
                // A missing key falls back to the current value, so {"credit":12.5} changes only
                // the credit and keeps the bonus.
                LibMain.data.clientInfo.credit = Func.round(json.optDouble("credit", LibMain.data.clientInfo.credit));
                LibMain.data.clientInfo.creditBonus = Func.round(json.optDouble("bonus", LibMain.data.clientInfo.creditBonus));
                // optDouble without a default yields NaN when the value is not a number.
                if (json.has("creditAllowed"))
                    LibMain.data.clientInfo.clientCreditAllowed.set(json.optDouble("creditAllowed"));
                // The event fires even when the payload held none of the three keys.
                LibMain.eventCall(Const.Event.CLIENT_INFO_CHANGE);
            }
            catch (Exception e)
            {
                Dev.log.err(StorageApi.class, e);
            }
        }
    };
}
