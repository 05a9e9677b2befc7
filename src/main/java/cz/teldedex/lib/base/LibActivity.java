/*
 * Base activity linking each screen to shared state in LibMain: it sets orientation from the
 * tablet and kiosk flags, reports start and stop to the LibMain.mActivity tracker, and is the
 * current activity and an event listener only while resumed. It also raises font scale on one
 * kiosk device model, can build a context in the configured language, and saves window screenshots
 * as JPEG.
 */
package cz.teldedex.lib.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 *  Zakladni Activity ze ktereho budou ostatni dedit
 *
 *  @see LibActivity_Public
 *  @see LibActivity_AsynAction
 */
public class LibActivity extends LibActivity_Public implements AppEvent{
    /** Identifikator vlastniho loga v menu */
    public static int iconMenuIntent = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Vychozi obecna predata
        mRootView = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
        // Tablet or kiosk mode forces landscape, anything else portrait; envrs must already exist,
        // which LibMain.onCreate ensures before any activity is created.
        if(LibMain.envrs.isTablet || LibMain.envrs.isKioskMode)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The tracker counts started activities; if the app was in a background state, this call
        // first fires LibMain.onResume once.
        LibMain.mActivity.start(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LibMain.mActivity.mCurrent = this;
        LibMain.eventListenerAdd(this);
    }

    @Override
    protected void onPause() {
        // Cleared only when this instance is still current, so an activity that already resumed
        // over this one keeps its reference.
        LibMain.mActivity.clearReference(this);
        super.onPause();
        LibMain.eventListenerDel(this);
    }

    @Override
    protected void onStop() {
        // Once the started count returns to zero, a finishing activity reports background at once;
        // otherwise the tracker waits one second for another activity to start.
        LibMain.mActivity.stop(isFinishing());
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        LibMain.mActivity.clearReference(this);
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();

        /*
         * Uprava velikosti fontu pro zarizeni NQ1000 v kiosk rezimu
         */
        if(LibMain.envrs.isKioskMode &&
                Build.MODEL.toLowerCase().contains("nq1000")) {
            Configuration config = res.getConfiguration();
            config.fontScale = 1.2f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Nastaveni jazykove mutace
     *
     * @param context Originalni Context
     * @return Context Zmeneny v zavislosti na typu API
     */
    @SuppressWarnings("deprecation")
    private Context createConfiguration(Context context) {
        final String lang       = LibMain.envrs.lang;
        final String deviceLang = Locale.getDefault().getLanguage();

        // ulozeni pouze jednou
        if (LibMain.envrs.deviceLang.equals("")) {
            LibMain.envrs.deviceLang = deviceLang;
            LibMain.setting.saveString("device_lang", deviceLang, false);
        }

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        // Below API 25 the resources are updated in place and the same context returned; otherwise
        // a new context carries the locale.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            context.getResources().updateConfiguration(config, LibMain.inst.getBaseContext().getResources().getDisplayMetrics());
            return context;
        }
        else {
            config = context.getResources().getConfiguration();
            config.setLocale(locale);
            return context.createConfigurationContext(config);
        }
    }

    /**
     * Vytvori snimek obrazovky aktivity
     *
     * @return File
     */
    public File takeScreenshot() {
        FileOutputStream  fos = null;
        Bitmap bitmap;
        File   file;

        try {
            String fname = LibMain.envrs.getStorageDir(true).getAbsolutePath() + File.separator + "/screenshot.jpg";
            View viewShot = getWindow().getDecorView().getRootView();

            // The drawing cache is enabled just long enough to copy it into a new bitmap.
            viewShot.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(viewShot.getDrawingCache());
            viewShot.setDrawingCacheEnabled(false);

            file = new File(fname);
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return file;
        } catch (Throwable e) {
            if (fos != null) {
                try { fos.close(); } catch (Exception ignored) {}
            }
            return null;
        }
    }

    @Override
    public void onAppEvent(int pIdAction) {}
}
