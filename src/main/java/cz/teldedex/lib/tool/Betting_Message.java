/*
 * Turns the messages of a ticket betting response into listener callbacks and localized texts.
 * messageParse walks the response's messages in list order, converts each id to an int and
 * dispatches it to a handler; a handler returning true lets the loop go on, false stops it, and an
 * unmatched id ends in a universal error callback. Most handlers report a failed finish with a
 * fixed text, a few report value changes on a coupon odd and continue, and 259 reports the ticket
 * as accepted. After the loop, message_finish checks the response held in the inherited response
 * field, not the argument, and may add a final 226 or 243 failure. getMsgText maps codes, or raw
 * string resource ids, to localized strings.
 */
package cz.teldedex.lib.tool;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Dev;
import cz.teldedex.lib.R;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.request.TicketBettingResponse;
import cz.teldedex.lib.util.DateTime;

abstract class Betting_Message extends Betting_Listeners {

    /**
     * Maps a known message code to its localized text through the switch. Several codes share a
     * text: 232 uses the 212 text and 355 the 307 text, while 259 and 562 map to named texts
     * instead of numbered ones.
     */
    public static String getMsgText(int id) {
        String msg = "";
        switch (id) {
            case 112:
                msg = LibMain.getStringRes(R.string.lib_msg_112);
                break;
            case 116:
                msg = LibMain.getStringRes(R.string.lib_msg_116);
                break;
            case 191:
                msg = LibMain.getStringRes(R.string.lib_msg_191);
                break;
            case 192:
                msg = LibMain.getStringRes(R.string.lib_msg_192);
                break;
            case 200:
                msg = LibMain.getStringRes(R.string.lib_msg_200);
                break;
            case 212:
                msg = LibMain.getStringRes(R.string.lib_msg_212);
                break;
            case 225:
                msg = LibMain.getStringRes(R.string.lib_msg_225);
                break;
            case 226:
                msg = LibMain.getStringRes(R.string.lib_msg_226);
                break;
            case 232:
                msg = LibMain.getStringRes(R.string.lib_msg_212);
                break;
            case 243:
                msg = LibMain.getStringRes(R.string.lib_msg_243);
                break;
            case 258:
                msg = LibMain.getStringRes(R.string.lib_msg_258);
                break;
            case 259:
                msg = LibMain.getStringRes(R.string.lib_msg_ticket_is_accepted);
                break;
            case 290:
                msg = LibMain.getStringRes(R.string.lib_msg_290);
                break;
            case 291:
                msg = LibMain.getStringRes(R.string.lib_msg_291);
                break;
            case 292:
                msg = LibMain.getStringRes(R.string.lib_msg_292);
                break;
            case 293:
                msg = LibMain.getStringRes(R.string.lib_msg_293);
                break;
            case 294:
                msg = LibMain.getStringRes(R.string.lib_msg_294);
                break;
            case 295:
                msg = LibMain.getStringRes(R.string.lib_msg_295);
                break;
            case 296:
                msg = LibMain.getStringRes(R.string.lib_msg_296);
                break;
            case 301:
                msg = LibMain.getStringRes(R.string.lib_msg_301);
                break;
            case 304:
                msg = LibMain.getStringRes(R.string.lib_msg_304);
                break;
            case 305:
                msg = LibMain.getStringRes(R.string.lib_msg_305);
                break;
            case 306:
                msg = LibMain.getStringRes(R.string.lib_msg_306);
                break;
            case 307:
                msg = LibMain.getStringRes(R.string.lib_msg_307);
                break;
            case 308:
                msg = LibMain.getStringRes(R.string.lib_msg_308);
                break;
            case 310:
                msg = LibMain.getStringRes(R.string.lib_msg_310);
                break;
            case 313:
                msg = LibMain.getStringRes(R.string.lib_msg_313);
                break;
            case 318:
                msg = LibMain.getStringRes(R.string.lib_msg_318);
                break;
            case 333:
                msg = LibMain.getStringRes(R.string.lib_msg_333);
                break;
            case 336:
                msg = LibMain.getStringRes(R.string.lib_msg_336);
                break;
            case 355:
                msg = LibMain.getStringRes(R.string.lib_msg_307);
                break;
            case 561:
                msg = LibMain.getStringRes(R.string.lib_msg_561);
                break;
            case 562:
                msg = LibMain.getStringRes(R.string.lib_msg_ip_not_whitelisted);
                break;
            default:
                // any other value is treated as a string resource id
                try {
                    // A lookup that throws is swallowed, so an id with no resource comes back as
                    // the empty string set above.
                    msg = LibMain.getStringRes(id);
                } catch (Exception e) {}
        }
        return msg;
    }

    /**
     * Entry point for a whole response; a null response is only logged. The first handler that
     * returns false ends the loop, but message_finish still runs afterwards.
     */
    void messageParse(TicketBettingResponse response) {
        Dev.log.event(this, "Bet messageParse " + response);
        if (response != null) {
            if (message_begin(response)) {
                for (TicketBettingResponse.Message m : response.message) {
                    if (!messageParse(m, response)) {
                        break;
                    }
                }
                message_finish(response);
            }
        }
    }

    /***
     * true = parse - dalsi zprava
     * false =  stop (zprava neni standardizovana nebo konci parsovani)
     **/
    boolean messageParse(TicketBettingResponse.Message m, TicketBettingResponse response) {
        // When conversion yields -1, no case matches, so the message falls to the default branch
        // and the universal error.
        int id = Convert.stringToInteger(m.id, -1);
        // Some codes share a handler: 305, 355 and 356 go to message_0307, and 569 goes to
        // message_0560.
        switch (id) {
            case 112:
                return message_0112(m, response);
            case 116:
                return message_0116(m, response);
            case 191:
                return message_0191(m, response);
            case 192:
                return message_0192(m, response);
            case 200:
                return message_0200(m, response);
            case 212:
                return message_0212(m, response);
            case 257:
                return message_0257(m, response);
            case 225:
                return message_0225(m, response);
            case 226:
                return message_0226(m, response);
            case 232:
                return message_0232(m, response);
            case 243:
                return message_0243(m, response);
            // 256 gets no callback; returning true lets the next message be parsed.
            case 256:
                return true;
            case 258:
                return message_0258(m, response);
            case 259:
                return message_0259(m, response);
            case 290:
                return message_0290(m, response);
            case 291:
                return message_0291(m, response);
            case 292:
                return message_0292(m, response);
            case 293:
                return message_0293(m, response);
            case 294:
                return message_0294(m, response);
            case 295:
                return message_0295(m, response);
            case 296:
                return message_0296(m, response);
            case 301:
                return message_0301(m, response);
            case 304:
                return message_0304(m, response);
            case 305:
                return message_0307(m, response);
            case 306:
                return message_0306(m, response);
            case 307:
                return message_0307(m, response);
            case 308:
                return message_0308(m, response);
            case 309:
                return message_0309(m, response);
            case 310:
                return message_0310(m, response);
            case 313:
                return message_0313(m, response);
            case 318:
                return message_0318(m, response);
            case 333:
                return message_0333(m, response);
            case 336:
                return message_0336(m, response);
            case 339:
                return message_0339(m, response);
            case 340:
                return message_0340(m, response);
            case 355:
                return message_0307(m, response);
            case 356:
                return message_0307(m, response);
            case 560:
                return message_0560(m, response);
            case 569:
                return message_0560(m, response);
            case 561:
                return message_0561(m, response);
            case 562:
                return message_0562(m, response);
            case 651:
                return message_0651(m, response);
            case 660:
                return message_0660(m, response);
            case 10000:
                return message_10000(m, response);
            default:
                // Unknown codes are reported through the universal error callback, and the false
                // below then stops the loop.
                listenerCallErrorUniversal(id, m);
        }
        return false;
    }

    /**
     * Does nothing when the stored response field is null. It reports a failure with the 226 text
     * when the stored response is not in the accepted phase and holds a 226 message, or whenever
     * it holds a 309 message. The reported code is 243 if the argument response carries a 243
     * message, otherwise 226. Example: a stored response that is not accepted and has a 226
     * message, with no 243 in the argument, gives listenerCallFinished(226, false, 226 text). This
     * can follow a finished callback already sent by a handler.
     */
    private void message_finish(TicketBettingResponse response) {
        if (this.response != null) {
            if ((!this.response.isPhaseAccepted() && (this.response.getMessage("226") != null)) || (this.response.getMessage("309") != null)) {
                String msg = LibMain.getStringRes(R.string.lib_msg_226);
                if (response.getMessage("243") != null) {
                    listenerCallFinished(243, false, msg);
                } else {
                    listenerCallFinished(226, false, msg);
                }
            }
        }
    }

    /**
     * Fixed-text handlers like this one report a failed finish with their own code and return
     * false, so messageParse stops at them and later messages are not reached. The text is fetched
     * by passing a string resource id to getMsgText, whose default branch loads it.
     */
    private boolean message_0112(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(112, false, getMsgText(R.string.lib_msg_112));
        return false;
    }

    private boolean message_0116(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(116, false, getMsgText(R.string.lib_msg_116));
        return false;
    }

    private boolean message_0191(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(191, false, getMsgText(R.string.lib_msg_191));
        return false;
    }

    private boolean message_0192(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(192, false, getMsgText(R.string.lib_msg_192));
        return false;
    }

    private boolean message_0200(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(200, false, getMsgText(R.string.lib_msg_200));
        return false;
    }

    private boolean message_0212(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(212, false, getMsgText(R.string.lib_msg_212));
        return false;
    }

    private boolean message_0225(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(225, false, getMsgText(R.string.lib_msg_225));
        return false;
    }

    /**
     * Reads param 0 as the new value and param 1 as the old, so the message needs at least two
     * params, and passes them old first as a repair of the linked odd. The index from getLinkIndex
     * goes straight into coupon.odds, so it must follow the coupon's odd order; -1 means no linked
     * odd and no callback. Returning true keeps parsing, and any final 226 failure comes from
     * message_finish.
     */
    private boolean message_0226(TicketBettingResponse.Message m, TicketBettingResponse response) {
        int i = response.getLinkIndex(m);
        if (i != -1) {
            OddItem odd = coupon.odds.get(i);
            double betVal = Convert.stringToDouble(m.param.get(0).value, 0);
            double betValOld = Convert.stringToDouble(m.param.get(1).value, 0);
            listenerCallValueChange(MSG_ODD_REPAIR, "", odd, betValOld, betVal);
        }
        return true;
    }

    /**
     * Reports code 232 with the 212 text, the same pairing getMsgText uses.
     */
    private boolean message_0232(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(232, false, getMsgText(R.string.lib_msg_212));
        return false;
    }

    private boolean message_0243(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(243, false, getMsgText(R.string.lib_msg_243));
        return false;
    }

    /**
     * With at least two params, param 1 becomes the error passed to the resolve-begin action,
     * followed at once by resolve-finish with -1. The stored response field is then parsed again
     * from the top, which dispatches its messages and runs message_finish on it. Without a stored
     * response, a universal ticket error is reported instead. With fewer than two params nothing
     * happens. It always returns false, so the current loop stops after the nested parse.
     */
    private boolean message_0257(TicketBettingResponse.Message m, TicketBettingResponse response) {
        if (m.param.size() > 1) {
            int error = Convert.stringToInteger(m.param.get(1).value, -1);
            listenerCallAction(MSG_ACT_RESOLVE_BEGIN, error);
            listenerCallAction(MSG_ACT_RESOLVE_FINISH, -1);
            if (this.response != null) {
                messageParse(this.response);
            } else {
                listenerCallFinished(-1, false, LibMain.getStringRes(R.string.lib_msg_ticket_error_universal));
            }
        }
        return false;
    }

    /**
     * Only the first restricted bet value is reported, old value before new, with the 258 text and
     * no odd. An empty list gives no callback, and parsing stops either way.
     */
    private boolean message_0258(TicketBettingResponse.Message m, TicketBettingResponse response) {
        if (!response.restrictedBetValues.isEmpty()) {
            TicketBettingResponse.RestrictedBetValue v = response.restrictedBetValues.get(0);
            double betVal = Convert.stringToDouble(v.newBetValue, 0);
            double betValOld = Convert.stringToDouble(v.oldBetValue, 0);
            listenerCallValueChange(MSG_BET_RESTRICTED, getMsgText(R.string.lib_msg_258), null, betValOld, betVal);
        }
        return false;
    }

    /**
     * The only handler that reports success (true). The listener is notified before the
     * credit-info refresh time on LibMain.server is reset.
     */
    private boolean message_0259(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(259, true, getMsgText(R.string.lib_msg_ticket_is_accepted));
        LibMain.server.mCreditInfoRefreshLastTime = -1;
        return false;
    }

    private boolean message_0290(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(290, false, getMsgText(R.string.lib_msg_290));
        return false;
    }

    private boolean message_0291(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(291, false, getMsgText(R.string.lib_msg_291));
        return false;
    }

    private boolean message_0292(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(292, false, getMsgText(R.string.lib_msg_292));
        return false;
    }

    private boolean message_0293(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(293, false, getMsgText(R.string.lib_msg_293));
        return false;
    }

    private boolean message_0294(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(294, false, getMsgText(R.string.lib_msg_294));
        return false;
    }

    private boolean message_0295(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(295, false, getMsgText(R.string.lib_msg_295));
        return false;
    }

    private boolean message_0296(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(296, false, getMsgText(R.string.lib_msg_296));
        return false;
    }

    private boolean message_0301(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(301, false, getMsgText(R.string.lib_msg_301));
        return false;
    }

    private boolean message_0304(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(304, false, getMsgText(R.string.lib_msg_304));
        return false;
    }

    private boolean message_0305(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(305, false, getMsgText(R.string.lib_msg_305));
        return false;
    }

    private boolean message_0306(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(306, false, getMsgText(R.string.lib_msg_306));
        return false;
    }

    /**
     * Shared by codes 305, 307, 355 and 356; each finishes with code 307 and the 307 text. If the
     * message links to a coupon odd, that odd is first reported as locked, with -1 for both
     * values, so listeners see the odd change before the finish.
     */
    private boolean message_0307(TicketBettingResponse.Message m, TicketBettingResponse response) {
        int i = response.getLinkIndex(m);
        if (i != -1) {
            listenerCallValueChange(MSG_ODD_LOCKED, "", coupon.odds.get(i), -1, -1);
        }
        listenerCallFinished(307, false, getMsgText(R.string.lib_msg_307));
        return false;
    }

    /**
     * Same pattern as message_0307, but it marks the linked odd as expired and finishes with 308.
     */
    private boolean message_0308(TicketBettingResponse.Message m, TicketBettingResponse response) {
        int i = response.getLinkIndex(m);
        if (i != -1) {
            listenerCallValueChange(MSG_ODD_EXPIRY, "", coupon.odds.get(i), -1, -1);
        }
        listenerCallFinished(308, false, getMsgText(R.string.lib_msg_308));
        return false;
    }

    /**
     * Uses the same param order as message_0226 (param 0 new, param 1 old, passed old first), but
     * it also finishes with 309 and stops parsing. If the stored response also holds a 309
     * message, message_finish reports again afterwards.
     */
    private boolean message_0309(TicketBettingResponse.Message m, TicketBettingResponse response) {
        int i = response.getLinkIndex(m);
        if (i != -1) {
            OddItem odd = coupon.odds.get(i);
            double betVal = Convert.stringToDouble(m.param.get(0).value, 0);
            double betValOld = Convert.stringToDouble(m.param.get(1).value, 0);
            listenerCallValueChange(MSG_ODD_REPAIR, "", odd, betValOld, betVal);
        }
        listenerCallFinished(309, false, getMsgText(R.string.lib_msg_309));
        return false;
    }

    private boolean message_0310(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(310, false, getMsgText(R.string.lib_msg_310));
        return false;
    }

    private boolean message_0313(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(313, false, getMsgText(R.string.lib_msg_313));
        return false;
    }

    private boolean message_0318(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(318, false, getMsgText(R.string.lib_msg_318));
        return false;
    }

    private boolean message_0333(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(333, false, getMsgText(R.string.lib_msg_333));
        return false;
    }

    private boolean message_0336(TicketBettingResponse.Message m, TicketBettingResponse response) {
        // Param 0 is read as the new bet type and param 1 as the old. They are passed old first.
        // Without a linked odd the run ends with the 336 text instead of continuing.
        int i = response.getLinkIndex(m);
        if (i != -1) {
            int betTypeNew = Convert.stringToInteger(m.param.get(0).value, -1);
            int betTypeOld = Convert.stringToInteger(m.param.get(1).value, -1);
            listenerCallValueChange(MSG_ODD_COLLISION, "", coupon.odds.get(i), betTypeOld, betTypeNew);
            return true;
        } else {
            listenerCallFinished(336, false, getMsgText(R.string.lib_msg_336));
            return false;
        }
    }

    /**
     * This handler and those for 340, 560, 561 and 562 load their text with LibMain.getStringRes
     * directly rather than through getMsgText.
     */
    private boolean message_0339(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(339, false, LibMain.getStringRes(R.string.lib_msg_339));
        return false;
    }

    private boolean message_0340(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(340, false, LibMain.getStringRes(R.string.lib_msg_340));
        return false;
    }

    /**
     * Shared by codes 560 and 569; both finish with code 560, using the combi text when
     * response.isCombi() is true and the ako text otherwise.
     */
    private boolean message_0560(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(560, false, response.isCombi() ? LibMain.getStringRes(R.string.lib_msg_560_combi) : LibMain.getStringRes(R.string.lib_msg_560_ako));
        return false;
    }

    private boolean message_0561(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(561, false, LibMain.getStringRes(R.string.lib_msg_561));
        return false;
    }

    private boolean message_0562(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(562, false, LibMain.getStringRes(R.string.lib_msg_562));
        return false;
    }

    /**
     * Finishes with code 651 but uses the ip-not-whitelisted text, which getMsgText maps to code
     * 562.
     */
    private boolean message_0651(TicketBettingResponse.Message m, TicketBettingResponse response) {
        listenerCallFinished(651, false, getMsgText(R.string.lib_msg_ip_not_whitelisted));
        return false;
    }

    /**
     * Expects params 0 and 1 as the start and end of a period; they are parsed into DateTime
     * objects and passed as format arguments to the dead-plate string. With fewer than two params,
     * the universal error for 660 is raised instead.
     */
    private boolean message_0660(TicketBettingResponse.Message m, TicketBettingResponse response) {
        if (m.param.size() > 1) {
            DateTime from = (new DateTime()).setDateTime(m.param.get(0).value);
            DateTime to = (new DateTime()).setDateTime(m.param.get(1).value);
            listenerCallFinished(660, false, LibMain.getStringRes(R.string.lib_msg_betting_dead_plate, from, to));
        } else {
            listenerCallErrorUniversal(660, m);
        }
        return false;
    }

    /**
     * Shows param 0 verbatim as the finish text, so the response supplies the wording. With no
     * params, the universal error is raised.
     */
    private boolean message_10000(TicketBettingResponse.Message m, TicketBettingResponse response) {
        if (m.param.size() > 0) {
            listenerCallFinished(10000, false, m.param.get(0).value);
        } else {
            listenerCallErrorUniversal(10000, m);
        }
        return false;
    }

    /**
     * Hook checked before the loop in messageParse; it always returns true, so parsing is never
     * skipped.
     */
    private boolean message_begin(TicketBettingResponse response) {
        return true;
    }

}
