package cz.teldedex.lib.base;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.Dev;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 *  Lokální registr sledovacích objektů, které reagují na udalost typu enum
 *  (AppEvent)
 *
 */
class LibMain_Events extends LibMain_Boot {
    /**
     * Copy-on-write lets listeners add or remove themselves inside onAppEvent. Each dispatch
     * iterates the list as it was when the loop began.
     */
    private final static CopyOnWriteArrayList<AppEvent> mListeners = new CopyOnWriteArrayList<>();

    /**
     * Zaregistruje posluchace udalosti, pokud jeste neni registrovan
     *
     * @param  pListener instance tridy AppEvent
     */
    public static void eventListenerAdd(AppEvent pListener){
        // Duplicate adds are ignored, so repeated onResume registrations keep one entry.
        if(!mListeners.contains(pListener)) mListeners.add(pListener);
    }

    /**
     * Odstranuje posluchace ze seznamu posluchacu udalosti
     *
     * @param  pListener instance tridy AppEvent
     */
     public static void eventListenerDel(AppEvent pListener){
        mListeners.remove(pListener);
    }

    /**
     * Zajistuje predani volani onAppEvent u registrovanych trid
     * pouze v UI threadu
     *
     * @param pIdAction id akce - const Event
     */
    public static void eventCall(final int pIdAction){
        LibMain.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 106 is logged through the tick log, apart from other events.
                if (pIdAction == Const.Event.LIVE_NOTIFY_OFFER_FINISH)
                    Dev.log.tick(LibMain.self, "" +
                            Dev.tool.constToString(Const.Event.class, "", pIdAction));
                else
                    Dev.log.event(LibMain.self, "Event: " +
                        Dev.tool.constToString(Const.Event.class, "", pIdAction) );

                for (AppEvent appEv : mListeners) { appEv.onAppEvent(pIdAction);}
            }
        });
    }
}
