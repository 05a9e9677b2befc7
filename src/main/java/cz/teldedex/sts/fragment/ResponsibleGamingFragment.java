package cz.teldedex.sts.fragment;

import cz.teldedex.sts.App;
import cz.teldedex.sts.tool.RGLimitsNavigator;

/**
 * Responsible gaming entry after login: a logged-in client whose responsible gaming settings are
 * not active yet ("responsible_gaming_active" false in client info) is sent to the RG limits
 * screen; otherwise nothing opens.
 */
public class ResponsibleGamingFragment {

    public static void open() {
        if (App.server.isClientLoggedOnLocal() && !App.data.clientInfo.responsibleGamingActive) {
            RGLimitsNavigator.INSTANCE.openRGLimits();
        }
    }
}
