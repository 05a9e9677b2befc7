/*
 * Runs a background thread with its own message loop that drives the server API's lifecycle: a
 * start message sets up and starts the server object and its live, prem and betGames parts, a tick
 * message repeats every configured interval, and a quit message stops them and ends the loop. Each
 * tick works out whether the network is available, raises attach or detach events and re-logs in
 * or clears the client when that state flips, then calls onTick on the server and its three parts.
 * If the configured interval is 100 ms or less, the thread logs an error and ends without looping.
 */
package cz.teldedex.lib.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.Dev;
import cz.teldedex.lib.R;
import cz.teldedex.lib.base.LibMain;

/**
 * Časovač pro serverové volání
 */
class ServerTimer extends Thread
{
    private final int MSG_RUN = 100;
    private final int MSG_TICK = 200;
    private final int MSG_QUIT = 300;
    /**
     * Static, so it is shared by every timer instance: onInit runs only on the first start in the
     * process, and later timers only run onStart.
     */
    private static boolean mInitial = true;
    private Handler mHandler = null;
    private long mInterval = -1;
    private int mTickCounter = 0;
    public boolean isWorking = false;

    public void quit()
    {
        // Copied to a local first because the loop thread sets mHandler to null while handling the
        // quit message. Does nothing if the handler was never created, for example when the
        // interval check failed.
        Handler handler = mHandler;
        if(handler!=null)
            handler.sendEmptyMessage(MSG_QUIT);
    }

    @Override
    public void run()
    {
        mInterval = LibMain.setting.getInteger(R.integer.lib_server_api_tick_interval);

        // The bound is exclusive, so a value of exactly 100 is rejected as well.
        if(mInterval>100)
        {
            Dev.log.info(this,"run");

            // Must come before the Handler is created, because the no-argument Handler binds to
            // the current thread's Looper.
            Looper.prepare();

            mHandler = new Handler()
            {
                @Override
                public void handleMessage(Message msg)
                {
                    Dev.check.notUIThread(this, "ServerApi.tick()");
                    // One timestamp per message is passed to every lifecycle callback and is also
                    // used to log how long the tick took.
                    long timeStart = LibMain.envrs.getTM();
                    // inicializace
                    if(msg.what==MSG_RUN)
                    {
                        // If any of the three parts is missing, the whole API is initialized again
                        // before the callbacks below use them.
                        if(LibMain.server.live==null || LibMain.server.prem==null || LibMain.server.betGames==null)
                            LibMain.server.inicializeApi();

                        if(mInitial)
                        {
                            LibMain.server.onInit();
                            LibMain.server.live.onInit(timeStart);
                            LibMain.server.prem.onInit(timeStart);
                            LibMain.server.betGames.onInit(timeStart);
                            mInitial = false;
                        }
                        // start
                        LibMain.server.onStart(timeStart);
                        LibMain.server.live.onStart(timeStart);
                        LibMain.server.prem.onStart(timeStart);
                        LibMain.server.betGames.onStart(timeStart);
                        mHandler.sendEmptyMessageDelayed(MSG_TICK,mInterval);
                    }
                    // ticker
                    if(msg.what==MSG_TICK)
                    {
                        // If the flag is already set, the tick body is skipped, but the next tick
                        // is still scheduled below, so ticking never stops.
                        if (!isWorking)
                        {
                            isWorking = true;

                            mTickCounter++;

                            // For any dev_networkAvailability value other than 1 or 2, the network
                            // is assumed to be up.
                            boolean net = true;

                            // stav sítě podle systému
                            if (LibMain.envrs.dev_networkAvailability == 1)
                            {
                                net = LibMain.envrs.isNetwork();
                            }

                            // pokud je modulo 10 tick sem, zkusi net ping 5x kolik ma. navratovy hondnotu pouzije jako vysledek
                            if (LibMain.envrs.dev_networkAvailability == 2)
                            {
                                // While the API is marked online, the system check is used, and on
                                // every 10th tick (counter 10, 20, …) up to five pings decide
                                // instead, stopping at the first success. While it is offline, one
                                // ping per tick decides.
                                if (LibMain.server.isNetwork)
                                {
                                    net = LibMain.envrs.isNetwork();
                                    if (mTickCounter % 10 == 0)
                                    {
                                        for (int i = 0; i < 5; i++)
                                        {
                                            net = LibMain.server.ping();
                                            if (net) break;
                                        }
                                    }
                                }
                                else
                                {
                                    net = LibMain.server.ping();
                                }
                            }

                            // změna netiwork stavu
                            if (LibMain.server.isNetwork != net)
                            {
                                // Events fire only on a change, so a steady state raises no
                                // repeated attach or detach events.
                                LibMain.server.isNetwork = net;

                                if (net)
                                {
                                    // network OK
                                    LibMain.eventCall(Const.Event.NETWORK_ATTACHED);

                                    // po obnovení sítě znovu přihlásit klienta
                                    LibMain.server.clientInitial(null);
                                }
                                else
                                {
                                    // no network
                                    LibMain.eventCall(Const.Event.NETWORK_DETACHED);

                                    // vymazat uživateli session
                                    if (!LibMain.data.appInfo.allowedNewLoginDesign)
                                    {
                                        // The session is cleared only when allowedNewLoginDesign
                                        // is off. Otherwise it is kept through the outage.
                                        LibMain.server.clientDestroy();
                                    }
                                }
                            }

                            LibMain.server.onTick(timeStart);
                            LibMain.server.live.onTick(timeStart);
                            LibMain.server.prem.onTick(timeStart);
                            LibMain.server.betGames.onTick(timeStart);

                            isWorking = false;
                            Dev.log.tick(ServerTimer.this, "Tick life:" + Dev.tool.difTime(timeStart) + " Net:" + net + " Logged:" + LibMain.server.isClientLoggedOnLocal());
                        }

                        mHandler.sendEmptyMessageDelayed(MSG_TICK, mInterval);
                    }
                    // kill
                    if(msg.what==MSG_QUIT)
                    {
                        // Each part is null-checked because the stop message can arrive before
                        // initialization created them.
                        if(LibMain.server!=null)
                        {
                            LibMain.server.onStop(timeStart);
                            if (LibMain.server.live != null) LibMain.server.live.onStop(timeStart);
                            if (LibMain.server.prem != null) LibMain.server.prem.onStop(timeStart);
                            if (LibMain.server.betGames != null) LibMain.server.betGames.onStop(timeStart);
                            mHandler = null;
                            // Ends Looper.loop() below, so run() returns and the thread finishes.
                            Looper.myLooper().quit();
                        }
                    }
                }
            };
            // The first message is delayed 10 ms. Later ticks are spaced by mInterval.
            mHandler.sendEmptyMessageDelayed(MSG_RUN, 10);
            Looper.loop();
        }
        else
        {
            Dev.log.err(this,"Hodnota 'lib_server_api_tick_interval' nesmi byt pod 100 ms");
        }
    }
}
