/*
 * Holds the shared state of the live API: database handle, socket, sport, match and calendar
 * lists, the notification queue, subscriptions, the open match detail, load timestamps and reload
 * intervals. The constructor chooses the intervals, restores the last calendar load time from
 * settings and then calls start(). The timer hooks below are empty here.
 */
package cz.teldedex.lib.api;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import cz.teldedex.lib.R;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.base.QueueList;
import cz.teldedex.lib.model.MatchDetail;
import cz.teldedex.lib.model.MatchList;
import cz.teldedex.lib.model.SportList;

import io.socket.client.Socket;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;

class Live_Members extends Live_Const {
    public String mUrl = "";

    SQLiteDatabase mDb = null;

    Socket mSocketIO = null;
    public long mOfferParseLastTime = -1;
    public long mOpptyParseLastTime = -1;
    /**
     * Set while an offer load is running; parseNotify leaves the queue alone while it is set.
     */
    boolean mOfferParseWorking = false;
    long mCalendarParseLastTime = -1;
    public SportList mSportList = new SportList();

    public Hashtable<Long, Long> subscribeOpptys = new Hashtable<>();
    MatchList mMatchList = new MatchList();
    MatchList mCalendarList = new MatchList();
    HashMap<String, Calendar> daysCalendarList = new HashMap<>();
    /**
     * Drained by parseNotify, which skips empty or null entries.
     */
    final QueueList<NotifyItem> mNotifyNewList = new QueueList<>();
    public LiveApi.OpptyChangeListener opptyChangeListener = null;

    Handler mNotifyHandler = null;

    protected long mSubscribeGameId = -1;
    public MatchDetail matchDetail = null;

    final File mFile;

    final int mLoadOfferInterval;
    final int mLoadOpptyInterval;
    final int mLoadCalendarInterval;

    /**
     * Test builds use fixed offer and opportunity intervals of 15 minutes and 10 seconds. Other
     * builds read the offer interval from a resource and use 60 seconds for opportunities. start()
     * runs last, so every final field is already assigned.
     */
    public Live_Members() {
        mFile = new File(LibMain.envrs.getStorageDir(false), "data_live.db");

        if (!LibMain.envrs.isTestVersion) {
            mLoadOfferInterval = LibMain.setting.getInteger(R.integer.lib_load_live_offer_interval);
        } else {
            mLoadOfferInterval = 60 * 15; // 15 minut
        }
        if (!LibMain.envrs.isTestVersion) {
            mLoadOpptyInterval = 60; // 1 minuta
        } else {
            mLoadOpptyInterval = 10; // 10 sekund
        }
        mLoadCalendarInterval = LibMain.setting.getInteger(R.integer.lib_load_live_calendar_interval);


        mCalendarParseLastTime = LibMain.setting.loadLong("liveLoadCalendarLastTime", -1);

        start();
    }

    /** Timer hooks (ServerTimer), overridden by LiveApi. */
    protected void onInit(long now) {
    }

    protected void onStart(long now) {
    }

    protected void onTick(long now) {
    }

    protected void onStop(long now) {
    }

}
