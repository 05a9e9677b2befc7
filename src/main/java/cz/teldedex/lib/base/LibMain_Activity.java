package cz.teldedex.lib.base;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.Dev;

/**
 * Sleduje stav aktivit aplikace (popredi / pozadi)
 */
class LibMain_Activity extends Handler {
    private static final int ID_MSG = 10, DELAY = 1000;
    /**
     * Starts at 3, so the first start() reports a resume with state 3. Otherwise it is minus the
     * number of started activities, and 0 means none is visible.
     */
    private static int mState = 3;

    LibActivity mCurrent = null;   // Adresa objektu aktualni aktivity

    /**
     * Pocita spustene aktivity a pri navratu aplikace na popredi vola onResume
     *
     * @param pActivity instance LibActivity
     */
    void start(LibActivity pActivity) {
        // A positive state (1, 2 or 3) means the app was in the background. It is reset to 0, then
        // counts this activity as -1.
        if (mState > 0 ) {
            Dev.log.event(LibMain.self,"onResume: "+Dev.tool.constToString(Const.AppState.class,"", mState));
            LibMain.inst.onResume(pActivity, mState);
            mState=0;
        }
        mState--;
    }

    /**
     * Pocita zastavene aktivity a pri prechodu aplikace do pozadi vola onPause
     *
     * @param pFinish true / false - zda je aktivita ukoncovana
     */
    void stop(boolean pFinish) {
        // Reaching 0 means the last started activity stopped. A finishing activity reports pause
        // with state 1 immediately.
        if (++mState == 0){
            if(pFinish) {
                mState = 1;
                Dev.log.event(LibMain.self,"onPause: "+Dev.tool.constToString(Const.AppState.class,"", mState));
                LibMain.inst.onPause(mState);
                LibMain.envrs.isUpdateStart=false;
            }
            else
                sendEmptyMessageAtTime(ID_MSG, SystemClock.uptimeMillis()+DELAY);
        }
    }

    /**
     * Smaze ukazatel na aktualni aktivitu, pokud se jedna
     * o predanou aktivitu
     *
     * @param pActivity Instance aktivity
     */
    void clearReference(LibActivity pActivity) {
        if(mCurrent!=null && mCurrent.equals(pActivity)) mCurrent = null;
    }

    @Override
    public void handleMessage(Message msg) {
        // Pause with state 2 is reported only if no activity started during the delay.
        if(mState == 0) {
            mState = 2;
            Dev.log.event(LibMain.self, "onPause: " + Dev.tool.constToString(Const.AppState.class, "", mState));
            LibMain.inst.onPause(mState);
        }
        removeMessages(ID_MSG);
    }
}
