package cz.teldedex.sts.tool;

import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;

/**
 * Keeps the count of new private messages for the badges (top bar, side menu, home header). The
 * count comes with the "private message" pushes (PushService); it is cleared on logout and when
 * the user clears the messages. Event 330 makes the screen redraw the badges.
 */
public class PrivateMessagesTool {

    public static int privateMsgCount = 0;

    public static void onLogin() {
        refresh();
    }

    public static void onLogout() {
        privateMsgCount = 0;
        refresh();
    }

    /** A client that is no longer logged on keeps no count. */
    public static void clientInfoChange() {
        if (!App.server.isClientLoggedOnLocal() && privateMsgCount != 0) {
            onLogout();
        }
    }

    public static void clearAllNewMsg() {
        privateMsgCount = 0;
        App.properts.lastCountSeePrivateMessages = 0;
        refresh();
    }

    private static void refresh() {
        if (App.screen != null) {
            App.eventCall(Const.Event.NEW_PRIVATE_MESSAGE);
        }
    }
}
