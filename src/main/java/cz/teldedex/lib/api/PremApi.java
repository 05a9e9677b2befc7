/*
 * Drives offer refreshes from lifecycle ticks: onStart forces a refresh when no matches are held,
 * and onTick loads the offer in the background when the interval allows.
 */
package cz.teldedex.lib.api;

import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.util.DateTime;

public class PremApi extends Prem_Select {

    protected void onStart(long pTick){
        // With no matches, the last refresh time is set to -1 both in memory and in settings.
        if (selectMatchCount(null) == 0){
            mOfferRefreshLastTime = -1;
            LibMain.setting.saveLong("premLoadOfferLastTime", mOfferRefreshLastTime);
        }
    }

    protected void onStop(long pTick){
    }

    protected void onInit(long pTick){
    }

    protected void onTick(long pTick){
        if (DateTime.isTimeWorking(mOfferRefreshLastTime, mOfferLoadInterval)) {
            Thread th = new Thread(new Runnable() {
                @Override
                public void run() {
                    loadOfferData();
                }
            });
            // The thread is started only when no offer request and no live offer parse is running.
            if (!mOfferRequestWorking && !LibMain.server.live.mOfferParseWorking){
                th.start();
            }
        }
    }
}
