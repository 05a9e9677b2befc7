/*
 * Turns betting events into calls on the stored Listener, posting each through
 * LibMain.runOnUiThread and skipping it when no listener is set. The finish path supplies a
 * default text when none is given, flags stream access on acceptance, and cancels the tool's
 * coroutines after notifying.
 */
package cz.teldedex.lib.tool;

import cz.teldedex.lib.R;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.request.TicketBettingResponse;

abstract class Betting_Listeners extends Betting_Members
{
    /**
     * Valid only when the runtime object is a BettingTool; any other subclass would throw
     * ClassCastException here.
     */
    protected BettingTool self() { return (BettingTool) this; }

    public void listenerCallAction(int pAction, int pState)
    {
        listenerCall(() -> {
            if (listener != null)
                listener.onBettingAction(self(), pAction, pState);
        });
    }

    public void listenerCallFinished(int msgCode, boolean accepted, String msgText)
    {
        listenerCallFinished(msgCode, accepted, msgText, false);
    }

    public void listenerCallFinished(int msgCode, boolean accepted, String msgText, boolean pFinish)
    {
        listenerCall(() -> {
            // The listener is checked again inside the posted action because it may be cleared
            // between posting and running.
            if (listener != null) {
                String text = msgText;
                // With no text, a positive msgCode is passed to LibMain.getStringRes. Otherwise,
                // an accepted result gets the accepted-ticket text and a rejected one the
                // lib_msg_191 text.
                if (text == null)
                    text = msgCode > 0 ? LibMain.getStringRes(msgCode) : accepted ? LibMain.getStringRes(R.string.lib_msg_ticket_is_accepted) : LibMain.getStringRes(R.string.lib_msg_191);

                if (accepted)
                    LibMain.data.clientInfo.is_allowed_stream = true;

                listener.onBettingFinished(self(), msgCode, accepted, text, pFinish);
                // Reached only when a listener was present, so coroutines are not cancelled for an
                // unset listener.
                self().cancelBettingCoroutines();
            }
        });
    }

    public void listenerCallValueChange(int msgCode, String msgText, OddItem pOddItem, double pOldOdd, double pNewOdd)
    {
        listenerCall(() -> {
            if (listener != null) {
                listener.onBettingChange(self(), msgCode, msgText, pOddItem, pOldOdd, pNewOdd);
            }
        });
    }

    public void listenerCallErrorUniversal(int msgCode, TicketBettingResponse.Message message)
    {
        String msgText;

        // Test builds show the raw message id followed by each parameter as "[Param index :
        // value]". Other builds show one generic error text.
        if (LibMain.envrs.isTestVersion) {
            msgText = "Error '" + message.id + "' ";

            // The parameter list may be null, in which case only the id is shown.
            if (message.param != null) {
                for (TicketBettingResponse.Param param : message.param) {
                    msgText += "[Param " + param.index + " : " + param.value + "] ";
                }
            }
        } else
            msgText = LibMain.getStringRes(R.string.lib_msg_ticket_error_universal);
        // Errors are always reported as rejected, with no finish flag.
        listenerCallFinished(msgCode, false, msgText);
    }

    private void listenerCall(Runnable pAction)
    {
        // Checking here means nothing is posted to the UI thread while no listener is set.
        if (listener != null) {
            LibMain.runOnUiThread(pAction);
        }
    }
}
