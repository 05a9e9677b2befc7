package cz.teldedex.lib.api;

import cz.teldedex.lib.R;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.tool.LoginTool;

/**
 * Shared state of the server API: the sub-APIs, the network flag, the client's credentials and
 * session, the timer and the refresh times (intervals in seconds, -1 means "not yet").
 */
public abstract class Server_Members
{
    public LiveApi      live     = null;
    public PremApi      prem     = null;
    public BetGamesApi  betGames = null;

    /** Network state as the timer last saw it. */
    public boolean isNetwork = true;

    public String mClientName = LoginTool.getClientName();
    public String mClientPswd = LoginTool.getClientPswd();
    boolean mClientLoginRequestWorking = false;

    String mPingUrl = LibMain.envrs.pingUrl;
    ServerTimer mServerTimer = null;

    public long mClientLoginRefreshLastTime = -1;
    public int  mClientLoginRefreshInterval = 60;
    public long mCreditInfoRefreshLastTime  = -1;
    public int  mCreditInfoRefreshInterval  = LibMain.setting.getInteger(R.integer.lib_credit_info_refresh_interval);
    public long mKeepAliveRefreshLastTime   = -1;
    public int  mKeepAliveRefreshInterval   = 300;

    abstract void clearSession();

    abstract void storeSession(String sessionId);

    abstract String loadSession();

    public String getSession()
    {
        return loadSession();
    }

    public void setSession(String sessionId)
    {
        storeSession(sessionId);
    }

    public String getClientName()
    {
        return mClientName;
    }

    /**
     * Creates the live, prematch and BetGames APIs that do not exist yet (the app links must be
     * loaded), so repeated calls keep the running ones.
     */
    public void inicializeApi()
    {
        if (live == null) live = new LiveApi();
        if (prem == null) prem = new PremApi();
        if (betGames == null) betGames = new BetGamesApi();
    }
}
