/*
 * Shared constants for the betting classes: message codes passed to listener callbacks, action
 * codes for progress events, and named booleans for continue or finish and for accepted or
 * rejected.
 */
package cz.teldedex.lib.tool;

abstract class Betting_Constants
{
    // listener
    public static final int MSG_ODD_LOCKED = 1;
    public static final int MSG_ODD_EXPIRY = 2;
    public static final int MSG_ODD_COLLISION = 3;
    public static final int MSG_BET_RESTRICTED = 4;
    public static final int MSG_ODD_REPAIR = 5;


    static final int MSG_226 = 226;
    static final int MSG_309 = 309;
    public static final int MSG_0651_CODE_IP_NOT_WHITELISTED = 651;
    public static final int MSG_243_DOUBLE_BETS = 243;        // Duplicitní sázky
    public static final int MSG_855 = 855;

    /**
     * listenerCallFinished treats zero, or any code not above zero, as "no code" and falls back to
     * the default accepted or rejected text.
     */
    public static final int MSG_NO_DEF = 0;
    public static final int MSG_EXCEPTION = 9999;

    public static final int MSG_ACT_CREATE_BEGIN = 10;
    public static final int MSG_ACT_CREATE_FINISH = 11;
    public static final int MSG_ACT_RESOLVE_BEGIN = 14;
    public static final int MSG_ACT_RESOLVE_FINISH = 15;

    static final boolean CONTINUE = true;
    static final boolean FINISH = false;

    static final boolean ACCEPTED = true;
    static final boolean REJECTED = false;
}
