/*
 * Keeps a socket.io connection to the live feed and turns its events into app events and queued
 * notifications. The constructor builds the URL with the app language, forces the websocket
 * transport and registers a listener for each event. Subscriptions are sent as JSON emits, and
 * opportunity subscriptions are tracked in subscribeOpptys, mapping opportunity id to match id, so
 * that subscribeClearAsyn can drop them later. Update events are appended to mNotifyNewList and
 * picked up by mNotifyHandler, which run() creates on its own looper thread and which calls
 * parseNotify; the update listeners use that handler.
 */
package cz.teldedex.lib.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.Dev;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.model.OddList;
import cz.teldedex.lib.model.OpptyItem;

import io.socket.client.IO;
import io.socket.emitter.Emitter;

import java.util.Hashtable;
import java.util.Map;

import org.json.JSONObject;

class Live_Socket extends Live_Select {

    //-------------------------------------------------------------------------------------------------- Init


    public boolean isSocketConnected() {
        // Returns false while the socket has not been created.
        return mSocketIO != null && mSocketIO.connected();
    }


    public Live_Socket() {
        super();
        try {
            // Any exception from the link lookup or the socket creation is logged rather than
            // thrown, so the object is still constructed.
            String finalUrl = LibMain.data.appInfo.links.getLiveSocket().getLink();
            this.mUrl = finalUrl + "?lang=" + LibMain.envrs.lang;

            IO.Options opts = new IO.Options();
            opts.transports = new String[]{ "websocket" };
            mSocketIO = IO.socket(this.mUrl, opts);

            // connect_error and connect_timeout share errorListener, which reports them as a
            // disconnect.
            mSocketIO.on("connect", this.connectListener);
            mSocketIO.on("disconnect", this.disconnectListener);
            mSocketIO.on("connect_error", this.errorListener);
            mSocketIO.on("connect_timeout", this.errorListener);

            mSocketIO.on("error", this.errorListener);
            mSocketIO.on("u:match", this.notifyMatchListener);
            mSocketIO.on("u:event", this.notifyEventListener);
            mSocketIO.on("u:oppty", this.notifyOpptyListener);
            mSocketIO.on("u:odds", this.notifyOddsListener);

        } catch (Exception e) {
            Dev.log.err(this, e);
        }
    }


    //-------------------------------------------------------------------------------------------------- Connect


    public final void socketConnect() {
        // Does nothing if already connected, so repeated calls do not connect again.
        if (isSocketConnected()) {
            return;
        }

        Dev.log.info(this, "connect " + mUrl);
        mSocketIO.connect();
    }


    //-------------------------------------------------------------------------------------------------- Disconnect


    public final void socketDisconnect() {
        if (!isSocketConnected()) {
            return;
        }

        Dev.log.info(this, "disconnect");
        mSocketIO.disconnect();

    }


    //-------------------------------------------------------------------------------------------------- Subscribe


    public void subscribeOffer() {
        // Sent without a payload; connectListener sends it together with subscribeMainOppty on
        // every connect.
        mSocketIO.emit("subscribe:offer");
    }

    public void subscribeMainOppty() {
        mSocketIO.emit("subscribe:main_opportunities");
    }


    public final void subscribeGame(long pMatchId) {
        // When there is no connection or the id is -1, LIVE_DETAIL_FINISH is fired instead of a
        // subscription.
        if (!isSocketConnected() || pMatchId == -1L) {
            LibMain.eventCall(Const.Event.LIVE_DETAIL_FINISH);
            return;
        }

        Dev.log.info(this, "subscribe: " + pMatchId);
        try {
            // org.json accepts the single-quoted key, so id 42 gives {'matchId':42}.
            // mSubscribeGameId is set only after the emit succeeds.
            String strJson = "{'matchId':" + pMatchId + "}";
            JSONObject jsonObj = new JSONObject(strJson);
            mSocketIO.emit("subscribe:match", jsonObj);
            this.mSubscribeGameId = pMatchId;

        } catch (Exception e) {
            Dev.log.err(this, e);
        }
    }


    public final void subscribeOppty(OpptyItem pOppty) {
        if (!isSocketConnected() || pOppty == null) {
            return;
        }

        // Only opportunities of live matches are subscribed; others are ignored.
        if (pOppty.match.isLive) {
            subscribeOppty(pOppty.id, pOppty.match.id);
        }
    }


    public final void subscribeOppty(long pOpptyId, long pMatchId) {
        if (!isSocketConnected() || pMatchId <= 0L || pOpptyId <= 0L) {
            return;
        }
        Dev.log.info(this, "subscribeOppty: " + pOpptyId);
        try {
            // For oppty 7 in match 42 the payload is {'matchId':42,'opptyId':7}. The pair is
            // recorded so the subscription can be dropped later.
            String strJson = "{'matchId':" + pMatchId + ",'opptyId':" + pOpptyId + "}";
            JSONObject jsonObj = new JSONObject(strJson);
            mSocketIO.emit("subscribe:oppty", jsonObj);
            this.subscribeOpptys.put(pOpptyId, pMatchId);

        } catch (Exception e) {
            Dev.log.err(this, e);
        }
    }


    //-------------------------------------------------------------------------------------------------- Unsubscribe


    public void unsubscribeOppty(OpptyItem pOppty) {
        if (!isSocketConnected() || pOppty == null) {
            return;
        }

        if (pOppty.match.isLive) {
            unsubscribeOppty(pOppty.id, pOppty.match.id);
        }
    }


    public final void unsubscribeOppty(long pOpptyId, long pMatchId) {
        // Both ids must be positive. On success the oppty is removed from subscribeOpptys.
        if (!isSocketConnected() || pOpptyId <= 0L || pMatchId <= 0L) {
            return;
        }
        Dev.log.info(this, "unsubscribeOppty: " + pOpptyId);
        try {
            String strJson = "{'matchId':" + pMatchId + ",'opptyId':" + pOpptyId + "}";
            JSONObject jsonObj = new JSONObject(strJson);
            mSocketIO.emit("unsubscribe:oppty", jsonObj);
            this.subscribeOpptys.remove(pOpptyId);

        } catch (Exception e) {
            Dev.log.err(this, e);
        }
    }


    /**
     * Unsubscribes tracked opportunities on a new thread. With pAll false, those whose odds are on
     * the live coupon stay subscribed. Nothing starts when nothing is tracked.
     */
    public void subscribeClearAsyn(boolean pAll) {
        if (this.subscribeOpptys.isEmpty()) {
            return;
        }

        Runnable r = () -> {
            // Iterates a copy because unsubscribeOppty removes entries from subscribeOpptys during
            // the loop.
            Map<?, ?> snapshot = new Hashtable<>(subscribeOpptys);
            for (Map.Entry s : snapshot.entrySet()) {

                if (!pAll) {
                    OddItem odds = LibMain.data.couponLive.odds.getByOptyId((Long) s.getKey());
                    if (odds != null) {
                        // tento kupon se nemmaze, v dalsi kole to tu uz nebude
                        continue;
                    }
                }
                Live_Socket.this.unsubscribeOppty((long) s.getKey(), (long) s.getValue());
            }

            // Removes every entry of the copy, including those kept above for the live coupon, so
            // they are no longer tracked.
            subscribeOpptys.entrySet().removeAll(snapshot.entrySet());
        };

        Thread thread = new Thread(r);
        thread.start();
    }


    //-------------------------------------------------------------------------------------------------- Notify


    @Override
    public void run() {

        // Binds a Looper to the thread executing run(), and the handler created next belongs to
        // it. Looper.loop() then blocks there, so each queued message calls parseNotify on that
        // thread.
        Looper.prepare();

        mNotifyHandler = new Handler() {
            @Override
            public void handleMessage(Message pMsg) {
                Live_Socket.this.parseNotify();
            }
        };

        Looper.loop();
    }

    private boolean isArgsValid(Object... pArgs) {
        // Valid only when a first argument exists and is a String, which is the payload the update
        // listeners queue.
        return pArgs != null && pArgs.length > 0 && pArgs[0] instanceof String;
    }

    //------------------------------------------------------------------------------------------ Listener Connect

    private final Emitter.Listener connectListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            // On every connect the server-side subscriptions are rebuilt: offer, main
            // opportunities, the opportunities of both coupons and the open match detail.
            LibMain.eventCall(Const.Event.SOCKET_CONNECT);

            Live_Socket.this.subscribeOffer();
            Live_Socket.this.subscribeMainOppty();

            // Coupon odds are iterated as copies.
            OddList couponOdd = LibMain.data.couponLive.odds.copy();
            if (!couponOdd.isEmpty()) {
                for (OddItem item : couponOdd) {
                    Live_Socket.this.subscribeOppty(item.oppty);
                }
            }

            OddList betgamesOdd = LibMain.data.couponBetGames.odds.copy();
            if (!betgamesOdd.isEmpty()) {
                for (OddItem item : betgamesOdd) {
                    Live_Socket.this.subscribeOppty(item.oppty);
                }
            }

            if (Live_Socket.this.matchDetail != null && Live_Socket.this.matchDetail.parent != null) {
                Live_Socket.this.subscribeGame(Live_Socket.this.matchDetail.parent.id);
            }

            for (OddItem oddsItem : LibMain.data.couponLive.odds) {
                Live_Socket.this.subscribeOppty(oddsItem.oppty);
            }
        }
    };

    //------------------------------------------------------------------------------------------ Listener disconnect

    private final Emitter.Listener disconnectListener = pArgs -> {
        LibMain.eventCall(Const.Event.SOCKET_DISCONNECT);
    };

    //------------------------------------------------------------------------------------------ Listener error

    private final Emitter.Listener errorListener = pArgs -> {

        // Logs the first argument, or "error" when there is none, and reports the error as
        // SOCKET_DISCONNECT.
        Dev.log.err(this, pArgs == null || pArgs.length <= 0 ? "error" : (pArgs[0]));
        LibMain.eventCall(Const.Event.SOCKET_DISCONNECT);
    };


    //------------------------------------------------------------------------------------------ Listener u:match

    private final Emitter.Listener notifyMatchListener = args -> {

        if (!isArgsValid(args)) {
            Dev.log.err(this, "Nelze nacist Match notifikaci");
            return;
        }

        String notify = (String) args[0];
        // Queued with type 0 for match updates; the event, oppty and odds listeners use 3, 1 and
        // 2. Each notification posts its own delayed message, so notifications that arrive within
        // 250 ms are already queued when the first message runs parseNotify.
        mNotifyNewList.add(Live_Const.NotifyItem.create(0, notify));
        mNotifyHandler.sendEmptyMessageDelayed(0, 250L); // delay for more notification

    };

    //------------------------------------------------------------------------------------------ Listener u:event

    private final Emitter.Listener notifyEventListener = args -> {

        if (!isArgsValid(args)) {
            Dev.log.err(this, "Nelze nacist Live event notifikaci");
            return;
        }

        String notify = (String) args[0];

        mNotifyNewList.add(Live_Const.NotifyItem.create(3, notify));
        mNotifyHandler.sendEmptyMessageDelayed(0, 250L); // delay for more notification

    };

    //------------------------------------------------------------------------------------------ Listener u:oppty

    private final Emitter.Listener notifyOpptyListener = args -> {

        if (!isArgsValid(args)) {
            Dev.log.err(this, "Nelze nacist Live oppty notifikaci");
            return;
        }

        String notify = (String) args[0];

        mNotifyNewList.add(Live_Const.NotifyItem.create(1, notify));
        mNotifyHandler.sendEmptyMessageDelayed(0, 250L); // delay for more notification

    };

    //------------------------------------------------------------------------------------------ Listener u:odds

    private final Emitter.Listener notifyOddsListener = args -> {

        if (!isArgsValid(args)) {
            Dev.log.err(this, "Nelze nacist Live odds notifikaci");
            return;
        }

        String notify = (String) args[0];

        mNotifyNewList.add(Live_Const.NotifyItem.create(2, notify));
        mNotifyHandler.sendEmptyMessageDelayed(0, 250L); // delay for more notification

    };

}
