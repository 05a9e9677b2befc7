/*
 * Applies and persists the app language. It sets the resource locale, sends the new language to
 * the server side and resets its offer timers, then redraws view texts from resource ids kept in
 * view tags. setLocale is the full change path, while setLang only reapplies the value from
 * getLang, which always returns DEF_LANG.
 */
package cz.teldedex.lib.tool;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.Dev;
import cz.teldedex.lib.R;
import cz.teldedex.lib.base.LibMain;

import java.util.Locale;

public class LangTool {
    public static final String DEF_LANG = "pl";

    public static void setLang(Context pContext) {
        if (pContext != null) {
            LibMain.envrs.lang = getLang();
            changeLocale(pContext, LibMain.envrs.lang);
        }
    }

    public static void setLocale(Context pContext, final String pLang) {
        LibMain.setting.saveString("lang", pLang, false);
        LibMain.setting.save();
        changeLocale(pContext, pLang);
        if (LibMain.envrs != null) LibMain.envrs.lang = pLang;
        // The language is sent only for a locally logged-on client, and it is sent on a new thread
        // so the call does not run on the caller's thread.
        if (LibMain.server != null && LibMain.server.isClientLoggedOnLocal()) {
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    LibMain.server.clientEditLang(pLang);
                }
            };
            new Thread(run).start();
        }
        if (LibMain.server != null) {
            // These markers are reset on every language change, even when no client is logged on.
            LibMain.server.live.mOfferParseLastTime = -1L;
            LibMain.server.prem.mLanguageChange = true;
            LibMain.server.prem.mOfferRefreshLastTime = -1L;
        }
        LibMain.eventCall(Const.Event.CHANGE_LANG_REFRESH);
    }

    public static void refreshView(View pView) {
        // Walks the view tree depth-first; only TextViews are updated, and other leaf views are
        // left as they are.
        if (pView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)pView;
            for (int i=0; i<group.getChildCount(); i++) refreshView(group.getChildAt(i));
        } else if (pView instanceof TextView) {
            TextView textView = (TextView)pView;
            int id = tagToResId(pView, R.id.libText_id_res);
            if (id != -1) textView.setText(id);
            id = tagToResId(pView, R.id.libHint_id_res);
            if (id != -1) textView.setHint(id);
        }
    }

    private static int tagToResId(View pView, int pTagKey) {
        try {
            Object tag = pView.getTag(pTagKey);
            if (tag instanceof Integer) {
                int resId = (int)tag;
                String id = pView.getResources().getResourceEntryName(resId);
                // Resources whose entry name starts with "dev_" are ignored and give -1, and so do
                // missing tags, non-Integer tags and lookup errors.
                if (id != null && !id.startsWith("dev_")) return resId;
            }
        } catch (Exception e) { Dev.log.err(LangTool.class, e); }
        return -1;
    }


    private static void changeLocale(Context pContext, String pLang) {
        Resources res = pContext.getResources();
        Configuration conf = res.getConfiguration();
        if (pLang == null || pLang.length() == 0) conf.locale = Locale.getDefault();
        else if (pLang.indexOf('-') != -1) {
            String[] lang = pLang.split("-");
            conf.locale = new Locale(lang[0], lang[1].substring(1));
        } else conf.locale = new Locale(pLang);
        res.updateConfiguration(conf, null);
    }

    public static String getLang() {
        return DEF_LANG;
    }
}
