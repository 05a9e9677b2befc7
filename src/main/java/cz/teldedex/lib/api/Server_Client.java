/*
 * Client account operations on top of the common server layer: login and logout, session upkeep,
 * refreshing client info, vouchers, stream permission, and a few HTTP JSON calls to separate
 * services for banners, insights, withdrawal info and deeplinks. clientLogin stores trimmed
 * credentials in mClientName and mClientPswd, then calls clientInitial. That sends client.login
 * only when there is no session, both credentials are present and no login is already running. On
 * success, clientInitial stores the session, refreshes client info, connects the socket and raises
 * CLIENT_LOGIN. On failure it calls either clientLogout, which also drops the stored credentials,
 * or clientDestroy, which only clears the session, resets client info, disconnects the socket and
 * raises logout events. Most communicator.client calls run only when isNetwork is set and a local
 * session exists, and they write their results into the shared LibMain.data.clientInfo.
 */
package cz.teldedex.lib.api;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.Banner;
import cz.teldedex.lib.model.BetboosterInsightsItem;
import cz.teldedex.lib.model.BetboosterOppItem;
import cz.teldedex.lib.model.ClientCaptcha;
import cz.teldedex.lib.model.ClientInfo;
import cz.teldedex.lib.request.ChangePasswordRequest;
import cz.teldedex.lib.request.ClientCreditInfoRequest;
import cz.teldedex.lib.request.ClientEditRequest;
import cz.teldedex.lib.request.ClientInfoRequest;
import cz.teldedex.lib.request.ClientKeepAliveRequest;
import cz.teldedex.lib.request.ClientUseVoucherRequest;
import cz.teldedex.lib.request.ClientUseVoucherResponse;
import cz.teldedex.lib.request.LoginRequest;
import cz.teldedex.lib.request.LoginResponse;
import cz.teldedex.lib.request.LogoutRequest;
import cz.teldedex.lib.tool.LoginTool;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParser;

import timber.log.Timber;

/**
 * API pro zákazníka
 */
abstract class Server_Client extends Server_Common
{
    private static final String APPLICATION_JSON = "application/json";
    private static final String X_API_KEY = "X-API-Key";
    private static final String ACCEPT_LANGUAGE = "Accept-Language";
    private static final String X_PLATFORM = "X-Platform";
    /**
     * Sent as the X-Platform header by the insights and voucher calls. The banner call sends a
     * different value.
     */
    protected static final String ANDROID = "android";

    /**
     * Vrátit zda je uživatel přihlášen (session) na lokální zařízení
     * ( předpokládá, že session by v poslední chvíli k serveru bylo OK. proto nevoláme server)
     */
    public boolean isClientLoggedOnLocal()
    {
        // No server call is made, so a session the server has already expired still counts as
        // logged in until keep-alive or a failed call clears it.
        return Func.isNoEmpty(getSession());
    }

    /**
     * Vrací zda existují přihlašovací údaje uživatele
     * (ze startu z local databáze - pokud takové existují, je možné, že jsou
     * správné, ale také mohou být nesprávné - to by se vyřešilo, když by probíhalo volání proti WS)
     */
    public boolean isClientLoginAllData()
    {
        // pokud neexistuje mClientName nebo mClientPswd tak nelze byt zalogovan = nema ulozene udaje
        return Func.isNoEmpty(mClientName) && Func.isNoEmpty(mClientPswd);
    }

    /**
     * Volání pře login. Návratová hodnota se propisuje do UI
     * @param user uživatel
     * @param pswd heslo
     * @param ccap captcha
     * @param savePwd uložit heslo
     */
    public LoginResponse clientLogin(String user, String pswd, ClientCaptcha ccap, boolean savePwd)
    {
        // pro testovací účely zadat přihlašovací údaje
        if (LibMain.envrs.isTestVersion && Func.isEmpty(user) && Func.isEmpty(pswd))
        {
            // Only in test builds, and only when both fields are empty, are development
            // credentials filled in.
            user = Dev.util.getUser(user);
            pswd = Dev.util.getPswd(pswd);
        }

        // přihlašovací údaje
        this.mClientName = user.trim();
        // clientInitial reads these fields, not the parameters, so they must be set before it is
        // called.
        this.mClientPswd = pswd.trim();

        // finální požadavek na ws
        LoginResponse rep = this.clientInitial(ccap);

        // Credentials are saved only on errorCode 0. With savePwd false, the name is saved with an
        // empty password.
        if(rep.errorCode == 0)
            LoginTool.saveLoginData(mClientName, savePwd ? mClientPswd : ""); //ulozit uz jen v okamziku kdy vse je ok
        else {
            Timber.d("[LOGIN] ServerApi clientLogin error | clientLogout()");
            clientLogout();
        }


        if(LibMain.data.appInfo.disablePernamentLogin){
            // Runs after both success and failure. It logs out on the server and then locally, so
            // stored credentials are cleared even after a good login, while the returned response
            // still reports the login result.
            clientLogoutOnServer();
        }

        return rep;
    }

    /**
     * vymazat data o přihlášení
     */
    public void clientLogout()
    {
        // mClientName is kept. Only the saved login data and the in-memory password are cleared
        // before the session is destroyed.
        Timber.d("[LOGIN] ServerApi clientLogout()");
        // vymaže z localLogininfo user name + password
        LoginTool.clearData();
        // mazání hesla
        this.mClientPswd = "";
        // server destroy
        this.clientDestroy();
    }

    /**
     * client.logout
     *
     * @return výsledek true - pokud Ok nebo false
     */
    public boolean clientLogoutOnServer()
    {
        Timber.d("[LOGIN] ServerApi clientLogin error | clientLogout()");
        LogoutRequest req = new LogoutRequest();
        // The current session is read into the request before clientLogout clears it below. The
        // local logout happens whatever the server answers.
        req.session = getSession();
        ServerArg arg = new ServerArg("client.logout", req);
        ServerRpc.call(arg);
        clientLogout();
        return arg.isResponseStatusOk();
    }

    public DataApiItem clientChangePassword(ChangePasswordRequest request){
        // Returns the raw RPC result with no status check.
        ServerArg arg = new ServerArg("client.changePassword", request);
        return (DataApiItem) ServerRpc.call(arg);
    }


    /**
     * Načítání client dat
     */
    public void clientInfo()
    {
        clientInfo(false);
    }

    public void clientInfo(boolean forceRefresh)
    {
        // When offline or without a local session, nothing is requested and clientInfo is left
        // unchanged.
        if (isNetwork && isClientLoggedOnLocal())
        {


            // request
            ClientInfoRequest request = new ClientInfoRequest();
            // The refresh flag is "1" only when forced, and null otherwise.
            if(forceRefresh)
                request.refresh = "1";
            else
                request.refresh = null;



            ServerArg arg = new ServerArg("communicator.client", request);
            DataApiItem xml;

            // There are two sources. With allowedNewClientInfo, the result comes from
            // ext.clientInfo() and the arg built above is never sent. Otherwise the communicator
            // RPC is called with the clientInfo request and response names.
            if(LibMain.data.appInfo.allowedNewClientInfo)
                xml = LibMain.server.ext.clientInfo();
            else {
                arg.requestName = "clientInfoRequest";
                arg.responseName = "clientInfoResponse";
                xml = (DataApiItem) ServerRpc.call(arg);
            }



            // uložit výsledky do mClientInfo
            if (arg.isResponseStatusOk() || LibMain.data.appInfo.allowedNewClientInfo)
            {


                // In the ext path the status check is skipped, so its result is always parsed into
                // clientInfo.
                LibMain.data.clientInfo.parseFrom(xml);

                LibMain.eventCall(Const.Event.CLIENT_INFO_CHANGE);


                // The raw response is also written to api_client_info_back.json in the app storage
                // directory.
                String filepathContent = LibMain.envrs.getStorageDir(false).getAbsolutePath() + File.separator + "api_client_info" + "_back.json";
                Func.writeToFile(new File(filepathContent), xml.toString(), true);
            }
        }
    }
//pristup k interni api FE

    public DataApiItem getWithdrawalMethod(){
        String BASE_URL = "https://deposits-api.example/api/client/withdrawal-info/[:jwe_token:]";
        // The placeholder is replaced by the client's jwt_token, so the call needs client info
        // that has already been loaded.
        String url = BASE_URL.replace("[:jwe_token:]", LibMain.data.clientInfo.jwt_token);

        // The staging host is used only when the build is not production and the UAT flag is on.
        if(!LibMain.envrs.isPROD() && Dev.util.isUAT()) {
            BASE_URL = "https://deposits-api.staging.example/api/client/withdrawal-info/[:jwe_token:]";
            url = BASE_URL.replace("[:jwe_token:]", LibMain.data.clientInfo.jwt_token);
        }

        // Fetched with no payload and no extra headers, unlike the voucher call, which passes its
        // JSON body in the second argument.
        byte[] data = Server.getBytes(url, null, null);
        DataApiItem item = new DataApiItem();
        JsonFactory jfactory = new JsonFactory();
        JsonParser parser = null;

        try
        {
            parser = jfactory.createJsonParser(data);
            item.fillFrom(parser);
            return item;
        }
        catch (Exception ex)
        {
            Dev.log.err(Server.class, ex);
            // On a parse error the empty or partly filled item is returned, not null.
            return item;
        }
        finally {
            Func.close(parser);
        }

    }

    public List<BetboosterInsightsItem> betboosterInsights(String home, String away, String matchTime, String matchStart, String sportCode, boolean isLive, String matchID)
    {
        String devURL;

        // Every value is URL-encoded, and matchID is sent as league. For example, sportCode
        // "qatar_2022" is sent as sport_code=pilka_nozna, and any other code is sent unchanged.
        String params = "home=" + encodeParam(home) + "&away=" + encodeParam(away) + "&date=" + encodeParam(matchTime) + "&time=" + encodeParam(matchStart) +
                "&sport_code=" + encodeParam(sportCode.equals("qatar_2022") ? "pilka_nozna" : sportCode) + "&league=" + encodeParam(matchID);


        if (Dev.util.isUAT())
            devURL = "https://uat-betboosterapi.example/v1/insights/";
        else
            devURL = "https://betboosterapi.example/v1/insights/";
        // The endpoint path is live or prematch, and the query string is appended after it.
        if(isLive)
            devURL = devURL + "live?" + params;
        else
            devURL = devURL + "prematch?" + params;

        URL url = null;
        try
        {
            url = new URL(devURL);
            // The parameter values are already encoded above, so the string is a legal URI.
            // For example, "home=Real Madrid" becomes "home=Real+Madrid".
            url = new URI(devURL).toURL();
        }
        catch (MalformedURLException | URISyntaxException e)
        {
            e.printStackTrace();
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", APPLICATION_JSON);
        // The API key is taken from StorageApi. The content type, language and platform headers
        // match the other JSON calls.
        headers.put("X-API-Key", StorageApi.API_KEY);
        headers.put(ACCEPT_LANGUAGE, LibMain.envrs.lang);
        headers.put(X_PLATFORM, ANDROID);

        String response = null;
        try
        {
            // On a failed request the error is logged and response stays null, and that null is
            // what the parser below receives.
            response = Server.getString(url.toString(), null, null, headers);
        }
        catch (Exception e)
        {
            Dev.log.err(ServerApi.class, e);
        }

        DataApiItem item = new DataApiItem();

        try
        {
            item.fillFrom(response);
        }
        catch (Exception e)
        {
            Dev.log.err(LiveApi.class, e);
            // A parse failure returns null, which callers can tell apart from the empty list
            // returned for an error payload or for no insights.
            return null;
        }

        List<BetboosterInsightsItem> items = new ArrayList<>();

        // A top-level statusCode field is treated as an error reply: the raw text is logged and an
        // empty list is returned.
        if(item.has("statusCode")){
            Dev.log.err(this,"[Betbooster API] : "+response);
            return items;
        }

        if(item.getArray("insights").data.size() > 0)
        {
            for (DataApiItem itm : item.getArray("insights"))
            {
                BetboosterInsightsItem betItem = new BetboosterInsightsItem();
                betItem.setText(itm.getString("text", ""));

                ArrayList<BetboosterOppItem> betItemArr = new ArrayList<>();
                for (DataApiItem itmm : itm.getArray("opportunities"))
                {
                    // Missing ids default to -1.
                    int odtID = itmm.getInteger("oppty_type_id", -1);
                    long tipID = itmm.getLong("tip_id", -1);
                    // Defaults of NaN and "" stay unless a param named "handicap" or "set" is
                    // present. Unknown names are ignored, and a repeated name keeps its last
                    // value. For example, params [{name:"handicap",value:1.5}] give handicap 1.5
                    // and set "".
                    Double handicap = Double.NaN;
                    String set = "";
                    if (itmm.has("params"))
                    {
                        for (DataApiItem itm3mm : itmm.getArray("params"))
                        {
                            switch (itm3mm.getString("name", ""))
                            {
                                case "set":
                                    set = itm3mm.getString("value",set);
                                    break;
                                case "handicap":
                                    handicap = itm3mm.getDouble("value", handicap);
                                    break;
                            }
                        }
                    }
                    betItemArr.add(new BetboosterOppItem(odtID, tipID, handicap, set));
                }
                betItem.setOpportunities(betItemArr);
                items.add(betItem);
            }
        }
        return items;
    }

    public DataApiList newClientUseVoucher(String code) {

        String BOOSTER_URL = "https://bonus-proxy.example/voucher/reedem";

        // Same rule as the withdrawal call: the staging host is used only outside production with
        // the UAT flag on.
        if (!LibMain.envrs.isPROD() && Dev.util.isUAT()) {
            BOOSTER_URL = "https://proxy.staging.example/voucher/reedem";
        }


        DataApiList data = new DataApiList();

        HashMap<String, String> headers = new HashMap<>();
        headers.put(ACCEPT_LANGUAGE, LibMain.envrs.lang);
        // The bearer header is added only when a non-empty session exists. The language and
        // platform headers are always sent.
        if (getSession() != null && !getSession().isEmpty()) {
            headers.put("Authorization", "Bearer " + getSession());
        }
        headers.put(X_PLATFORM, ANDROID);

        DataApiItem request = new DataApiItem();
        // The JSON body carries the voucher code plus the client's jwt_token.
        request.set("code", code);
        request.set("token", LibMain.data.clientInfo.jwt_token);
        byte[] result = Server.getBytes(BOOSTER_URL, request.toString(), headers);


        JsonFactory jfactory = new JsonFactory();
        JsonParser parser = null;
        try {
            parser = jfactory.createJsonParser(result);
            data.fillFrom(parser);

        } catch (Exception e) {
            // Parse failures are only logged, so the caller gets an empty or partial list instead
            // of an exception.
            Dev.log.err(Server.class, e);
        } finally {
            Func.close(parser);
        }

        return data;
    }

    public ClientUseVoucherResponse clientUseVoucher(String voucher_code){

        // Returns null when offline or without a local session.
        if (isNetwork && isClientLoggedOnLocal()) {
            ClientUseVoucherRequest request = new ClientUseVoucherRequest();
            request.voucher_code = voucher_code;
            ServerArg arg = new ServerArg("communicator.client", request);
            arg.requestName = "clientUseVoucherRequest";
            arg.responseName = "clientUseVoucherResponse";
            DataApiItem response = (DataApiItem) ServerRpc.call(arg);

            ClientUseVoucherResponse response1 = new ClientUseVoucherResponse();
            // A missing status defaults to "FAIL", so isOk is true only for an explicit "OK". A
            // missing message or amount becomes "".
            response1.isOk = response.getString("-status", "FAIL").equals("OK");
            response1.message = response.getString("voucher-message", "");
            response1.voucherCampaignAmount = response.getString("voucher-campaign-amount", "");

            return response1;

        }

        return null;
    }

    /**
     * kontrola zda lze použít LIVE stream
     *
     * @return true pokud ano nebo false
     */
    public boolean isAllowedStream()
    {
        if (isNetwork && isClientLoggedOnLocal())
        {
            // request
            ClientCreditInfoRequest request = new ClientCreditInfoRequest();
            // Also asks the server to update last-bet info, and a successful answer refreshes the
            // whole clientInfo and raises CLIENT_INFO_CHANGE.
            request.updateLastBetInfo = true;

            ServerArg arg = new ServerArg("communicator.client", request);
            arg.requestName = "clientCreditInfoRequest";
            arg.responseName = "clientCreditInfoResponse";
            DataApiItem response = (DataApiItem) ServerRpc.call(arg);

            // uložit výsledky do mClientInfo
            if (arg.isResponseStatusOk())
            {
                LibMain.data.clientInfo.parseFrom(response);
                Timber.d("[LOGIN] CLIENT_INFO_CHANGE - isAllowedStream -> clientInfo -> ok");
                LibMain.eventCall(Const.Event.CLIENT_INFO_CHANGE);
            }
        }

        // Returns the cached flag even when offline, logged out or after a failed call, so the
        // value may be stale.
        return LibMain.data.clientInfo.is_allowed_stream;
    }

    /**
     * Udržení session na serveru
     *
     * @return stav session
     */
    public boolean clientKeepAlive()
    {
        // Stays false without a local session, or when the status is neither ok nor fail.
        boolean alive = false;

        if (isClientLoggedOnLocal())
        {
            ClientKeepAliveRequest request = new ClientKeepAliveRequest();

            ServerArg arg = new ServerArg("communicator.client", request);
            arg.requestName = "keepAliveRequest";
            arg.responseName = "keepAliveResponse";
            ServerRpc.call(arg);
            // The last refresh time is updated after every attempt, whatever the outcome.
            mKeepAliveRefreshLastTime = LibMain.envrs.getTM();
            // kontrola odpovědi
            if (arg.isResponseStatusOk())
            {
                Timber.d("[LOGIN] ServerApi | clientKeepAlive() | ok");
                alive = true;
            }
            // vlastní odhlášení
            else if (arg.isResponseStatusFail())
            {
                Timber.d("[LOGIN] ServerApi | clientKeepAlive() | fail");
                // On an explicit fail, the stale session is dropped and a fresh automatic login is
                // tried with the stored credentials. The result then depends on whether that login
                // produced a new session.
                clearSession();
                clientInitial(null);
                return isClientLoggedOnLocal();
            }
        }

        return alive;
    }

    /**
     * Změna jazyka klienta na serveru
     */
    public DataApiItem clientEditLang(String lang)
    {
        ClientEditRequest request = new ClientEditRequest();
        request.client_language = lang;
        ServerArg arg = new ServerArg("client.editLanguage",request);
        // Returns the raw RPC result with no status check.
        return (DataApiItem) ServerRpc.call(arg);
    }

    public void getBanners(Boolean checkPastLogin){
        final String url = (Dev.util.isUAT())? "https://cms-proxy.staging-docker.example:8118/banner/MOBILE_BANNER/list" : "https://cms-proxy.example/banner/MOBILE_BANNER/list";

        String customerGroup;
        // The customer group is LOGGED_IN when a jwt_token exists, else LOGGED_BEFORE when
        // checkPastLogin is true, else ANONYMOUS.
        if(Func.isNoEmpty(LibMain.data.clientInfo.jwt_token)){
            customerGroup = "LOGGED_IN";
        }
        else {
            customerGroup = ((checkPastLogin) ? "LOGGED_BEFORE" : "ANONYMOUS");
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("x-customer-group", customerGroup);
        // This call sends MOBILE as the platform, not the ANDROID value used elsewhere.
        headers.put(X_PLATFORM, "MOBILE");

        byte[] data = Server.getBytes(url, null, headers);
        JsonFactory jfactory = new JsonFactory();
        JsonParser parser = null;
        DataApiList result = new DataApiList();

        try
        {
            parser = jfactory.createJsonParser(data);
            result.fillFrom(parser);
        }
        catch (Exception ex)
        {
            Dev.log.err(Server.class, ex);
        }
        finally
        {
            Func.close(parser);
        }

        // The list is cleared even when the download or parse failed, so a failure leaves no
        // banners. The downloaded event still fires.
        LibMain.data.banners.clear();
        for (DataApiItem item : result)
        {
            Banner temp = new Banner();
            temp.parseFrom(item);
            LibMain.data.banners.add(temp);
        }

        LibMain.eventCall(Const.Event.BANNER_EVENT_DOWNLOADED);

    }

    public String gerRedirectDeeplink(String redirectUrl)
    {
        // Returns the appUri field of the JSON reply, or "" when the field is missing or the reply
        // does not parse.
        String response = Server.getString(redirectUrl, null, null, null);
        DataApiItem item = new DataApiItem();

        try
        {
            item.fillFrom(response);
        }
        catch (Exception e)
        {
            Dev.log.err(LiveApi.class, e);
            return "";
        }

        return item.getString("appUri","");
    }

    public boolean isRequestClientLogin(String uri)
    {
        // True for any non-empty uri that contains client.login anywhere, not only in its path.
        return (Func.isNoEmpty(uri) && uri.contains("client.login"));
    }


    private static String encodeParam(String value)
    {
        try
        {
            // String.valueOf turns null into "null" before encoding. Form encoding turns spaces
            // into +.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            return String.valueOf(value);
        }
    }

    private static String bin2hex(byte[] data)
    {
        StringBuilder hex = new StringBuilder(data.length * 2);

        // Masking with 0xFF stops negative bytes from sign-extending, so bytes {0x0A, -1} become
        // "0aff" with two lowercase digits each.
        for (byte b : data)
            hex.append(String.format("%02x", b & 0xFF));

        return hex.toString();
    }


    public String getTrackToken()
    {
        String token = "";

        // sha256 z [prefix][datum v UTC na minuty][suffix]
        try
        {

            // The hash input changes only once a minute, so every call within the same UTC minute
            // returns the same token. Any exception is logged and "" is returned.
            MessageDigest messageDigest =  MessageDigest.getInstance("SHA-256");
            messageDigest.reset();

            // formátování do správného stavu - strings aktuální čas minuty v UTC aktuální
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
            // UTC and Locale.US make the time text independent of the device's zone and locale.
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

            // výpočet ze zdrojového pole
            byte[] hash = messageDigest.digest(("TRACK_TOKEN_PREFIX" + formatter.format(Calendar.getInstance().getTime()) + "TRACK_TOKEN_SUFFIX").getBytes());

            token = bin2hex(hash);
        }
        catch (Exception e)
        {
            Dev.log.err(this, e);
        }

        // vrací token
        return token;
    }

    /**
     * Inicializace api
     */
    public LoginResponse clientInitial(ClientCaptcha ccap)
    {


        // propisování do UI
        LoginResponse rep = new LoginResponse(0);
        // Snapshot taken before any request, and used both for the log line and for the decision
        // below.
        boolean isClientLogged = isClientLoggedOnLocal();
        boolean isClientLoginAllData = isClientLoginAllData();

        Timber.d("[LOGIN] ServerApi clientInitial() | isClientLogged: "+isClientLogged+" | isClientAlldata: "+isClientLoginAllData+" | mClientLoginRequestWorking: "+mClientLoginRequestWorking);

        // pokud session existuje nedělat nic
        // pokud session nemáme a existuje user, přihlásit uživatele
        if (!isClientLogged && isClientLoginAllData && !mClientLoginRequestWorking)
        {
            // pokud session nemáme, a máme ulozene jmeno a heslo, zkusí se připojitit a získat session
            mClientLoginRequestWorking = true;

            // Request
            LoginRequest request = new LoginRequest();
            request.username = this.mClientName;
            request.password = this.mClientPswd;
            // Captcha fields stay null when no captcha is given, and autologin is true exactly
            // then, as in re-logins from the timer or keep-alive.
            request.hCaptchaResponse = ccap == null ? null : ccap.token;
            request.hCaptchaInteraction = ccap == null ? null : ccap.interaction;
            request.autologin = ccap == null;

            ServerArg arg = new ServerArg("client.login", request);
            arg.keepNullValues = true;
            DataApiItem xml = (DataApiItem) ServerRpc.call(arg);

            // pokud exsituje session , uloz ji
            rep = LoginResponse.parseFrom(xml);
            // The session is stored before clientInfo() runs, because clientInfo requests nothing
            // without a local session.
            if(rep.isOk()){
                Timber.d("[LOGIN] ServerApi clientInitial | response = ok");
                storeSession(rep.session);
                // pro doplnění aktuálních balansu atp
                clientInfo();

                StorageApi.socketConnect();

                LibMain.eventCall(Const.Event.CLIENT_LOGIN);
            }
            else
            {
                Timber.d("[LOGIN] ServerApi clientInitial | response = fail | responseError: "+arg.responseError);

                // Error codes 50, 51, 81 and 801 from the call, or errorCode 5 in the response,
                // trigger clientLogout, which also drops the stored credentials so they are not
                // retried. Any other failure only destroys the session and keeps the credentials
                // for a later automatic login.
                if(arg.responseError == 50)
                {
                    clientLogout();
                }
                else if(arg.responseError == 51)
                {
                    clientLogout();
                }
                else if(arg.responseError == 81)
                {
                    clientLogout();
                }
                else if(arg.responseError == 801)
                {
                    clientLogout();
                }
                else if(rep.errorCode == 5)
                {
                    clientLogout();
                }
                else{
                    clientDestroy();
                }
            }

            // Cleared after both the success and the failure path, so the next clientInitial may
            // try again.
            mClientLoginRequestWorking = false;
        }

        return rep;
    }

    /**
     * Čištění základních dat o uživateli (session, saldo)
     * volat při ztrátě připojení
     */
    void clientDestroy()
    {
        Timber.d("[LOGIN] clientDestroy()");
        // Credentials are kept. clientInfo is replaced with a fresh object before the logout and
        // info-change events fire, so listeners see the reset data.
        clearSession();
        LibMain.data.clientInfo = new ClientInfo();
        StorageApi.socketDisconnect();
        LibMain.eventCall(Const.Event.CLIENT_LOGOUT);
        LibMain.eventCall(Const.Event.CLIENT_INFO_CHANGE);
    }
}
