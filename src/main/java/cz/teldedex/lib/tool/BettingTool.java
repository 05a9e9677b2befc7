/*
 * Betting tool built on Betting_Message. It stores the given Listener in the inherited listener
 * field, defines the three callbacks that listener receives, holds accept-mode constants, and
 * keeps a map of repaired odds per odd item.
 */
package cz.teldedex.lib.tool;

import cz.teldedex.lib.model.OddItem;

import java.util.HashMap;

public class BettingTool extends Betting_Message {

    public static final int UNI_MSG = 10000;

    public static final int ACCEPT_NONE = -1;
    /**
     * ACCEPT_NONE and ACCEPT_DEF share -1, so code comparing by value cannot tell them apart.
     */
    public static final int ACCEPT_DEF = -1;
    public static final int ACCEPT_ALL = 0;
    public static final int ACCEPT_HIGH = 1;

    public boolean isEcoupon = false;

    public interface Listener {

        void onBettingChange(BettingTool pSender, int msgCode, String msgText, OddItem pOddItem, double pOldOdd, double pNewOdd);  // Invalidate koeficientů

        void onBettingFinished(BettingTool pSender, int msgCode, boolean pAccepted, String msgText, boolean pFinish); // Závěr procesu

        void onBettingAction(BettingTool pSender, int pAction, int pState); // Akce během procesu

    }

    public HashMap<OddItem, Double> repairValues = new HashMap<>();

    public BettingTool(BettingTool.Listener pListener) {
        listener = pListener;
    }

    /**
     * Empty here; Betting_Listeners calls it after each finish callback it delivers.
     */
    public void cancelBettingCoroutines() {
    }

}
