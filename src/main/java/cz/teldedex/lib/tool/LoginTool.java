/*
 * Stores the login name and password, the session id and a numeric PIN in the app settings, and
 * counts failed PIN checks. The invalid-trial counter is reset whenever a PIN or a login is saved.
 * It reads as -1 while no PIN exists, and checkPin and isNeedPin both rely on this.
 */
package cz.teldedex.lib.tool;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.LibMain;

import timber.log.Timber;

/**
 * Classa pro ukládání a manipulaci login user údajů.
 */
public class LoginTool {
    public static final int PIN_LENGHT = 4;
    public static final int PIN_TIME_INTERVAL = 300;
    /**
     * Once this many checks have failed, isNeedPin stops returning true.
     */
    public static final int PIN_MAX_TRIAL_COUNT = 3;
    public static void saveLoginData(String pName, String pPswd) {
        // Nothing is saved unless both values are non-empty, so a partial login leaves the stored
        // data as it was.
        if (Func.isNoEmpty(pName) && Func.isNoEmpty(pPswd)) {
            LibMain.setting.saveString("clientName", pName, true);
            LibMain.setting.saveString("clientPswd", pPswd, true);
            LibMain.setting.saveInteger("pinInvalidTrials", null);
        }
    }

    /**
     * Forgets the password, the session id and the PIN but keeps the client name.
     */
    public static void clearData() {
        Timber.d("[LOGIN] LoginTool clearData()");
        LibMain.setting.saveString("clientPswd", null, true);
        LibMain.setting.saveString("session_id", null, false);
        clearPin();
    }
    /**
     * vymaze jenom heslo
     */
    public static void clearPassword() {
        Timber.d("[LOGIN] LoginTool clearPassword()");
        LibMain.setting.saveString("clientPswd", null, true);
    }

    public static String getClientName() {
        return LibMain.setting.loadString("clientName", "", true);
    }

    public static String getClientPswd() {
        return LibMain.setting.loadString("clientPswd", "", true);
    }

    public static boolean isNeedPin() {
        boolean isPin = isPin() && getPinInvalidTrials() < PIN_MAX_TRIAL_COUNT;
        Timber.d("[LOGIN] isNeedPin() "+isPin+" | isPin: "+isPin()+" | getPinInvalidTrials: "+getPinInvalidTrials());
        return isPin;
    }

    public static void needPin() {
        LibMain.setting.saveLong("appPauseTime", -1L);
    }

    public static boolean setPin(String pPin) {
        boolean ok = true;
        // Requires exactly 4 characters that parse as an integer, such as "0427". An invalid value
        // also wipes any PIN stored earlier and returns false.
        if (Func.isEmpty(pPin) || pPin.length() != PIN_LENGHT || Convert.stringToInteger(pPin, -1) == -1) {
            clearPin();
            ok = false;
        } else {
            LibMain.setting.saveString("pin", pPin, false);
            LibMain.setting.saveInteger("pinInvalidTrials", null);
        }
        return ok;
    }
    public static void clearPin() {
        LibMain.setting.saveString("pin", null, false);
        LibMain.setting.saveInteger("pinInvalidTrials", null);
    }

    public static boolean isPin() {
        return Func.isNoEmpty(LibMain.setting.loadString("pin", "", false));
    }

    public static boolean isPinEnable() { // true - default value
        return LibMain.setting.loadBoolean("pinEnabled", true);
    }

    public static boolean checkPin(String pPinHash) {
        int invTrials = getPinInvalidTrials();
        // With no PIN stored, the trial count is -1, so the check passes without comparing
        // anything.
        boolean isPin = invTrials == -1;
        if (!isPin) {
            String pinReal = LibMain.setting.loadString("pin", "", false);
            // A match resets the counter. A miss stores the count plus one, so three misses in a
            // row leave it at 3.
            isPin = Func.isEquals(pinReal, pPinHash);
            if (isPin) LibMain.setting.saveInteger("pinInvalidTrials", null);
            else LibMain.setting.saveInteger("pinInvalidTrials", ++invTrials);
        }
        return isPin;
    }

    public static int getPinInvalidTrials() {
        return isPin()? LibMain.setting.loadInteger("pinInvalidTrials", 0): -1;
    }
}
