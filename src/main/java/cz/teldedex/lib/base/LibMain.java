package cz.teldedex.lib.base;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import cz.teldedex.lib.Data;
import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Envrs;
import cz.teldedex.lib.Setting;
import cz.teldedex.lib.api.ServerApi;
import cz.teldedex.lib.util.DateTime;

import javax.net.ssl.SSLContext;

/**
 * Hlavni trida, Kterou nahrazujete tridu Application ve vasi aplikaci
 * Zajiskje start a dostupnost rozhrani pro vlastni aplikaci
 *
 * Boot > Events ( [AppEvent] ) > Main
 *
 * @see Data
 * @see Dev
 * @see Envrs
 * @see Setting
 * @see ServerApi
 */
public class LibMain extends LibMain_Events{
    static LibMain_Activity mActivity;               // Pristup k identifikaci stavu app

    static Thread       mUiThread;						 // Thread UI
    public static Handler mUiHandler;
    
    public static LibActivity context;                // Kontext aplikace
    public static boolean isSaveTime    = true;     // Udaj o tom zda ma byt ukladan cas ukonceni aplikace
    public static long    startApp      =0;         // Cas startu aplikace

    public  static SSLContext   sslContext;     // Sprava jednotlivych SSL certifikatu
    public  static Setting      setting;        // Nastaveni aplikace
    public  static Envrs        envrs;          // Nastaveni prostredi
    public  static ServerApi    server;         // Instance serveroveho API

    /** Data tohoto zarizeni */
    public static Data          data;

    /**
     * Vola se jako prvni po bootovani aplikace - je mozne vkladat
     * predinicializacni informace
     */
    @Override
    public void onCreate() {
        super.onCreate();
        startApp = DateTime.getNow();   // Otevreni aplikace

        // onCreate runs on the main thread, so this captures the UI thread. runOnUiThread and
        // isInUiThread compare against it.
        mUiThread = Thread.currentThread();
        // Created here so it binds to the main thread's looper.
        mUiHandler =  new Handler();

        mActivity = new LibMain_Activity();
        Dev.uiThread = mUiThread;

        setting = new Setting();
        envrs   = new Envrs();

        // Kontrola propojeni tridy Properties
        Dev.check.notNull(this, Properties.self,
                "Musi byt vytvorena instance tridy 'Properties'" );

        // Konfigurace pomocne tridu HTTP
        server = new ServerApi(this);

        data = new Data();
    }

    /**
     * Spusti kod v UI threadu
     * Mimo UI thread se kod spusti se zpozdenim 250 ms.
     *
     * @param r kod v Runnable
     */
    public final static void runOnUiThread(Runnable r) {
        if(r!= null) {
            // Off the UI thread the code is posted with a fixed 250 ms delay. On the UI thread it
            // runs at once.
            if (Thread.currentThread() != mUiThread) mUiHandler.postDelayed(r, 250);
            else r.run();
        }
    }

    /**
     * Spusti kod v UI threadu se zpozdenim
     *
     * @param r kod v Runnable
     * @param t cas zpozdeni
     */
    public static synchronized void runOnUiPost(Runnable r, int t) {
        mUiHandler.postDelayed(r, t);
    }

    /**
     * Zastavi pripadne runOnUiPost spusteni
     *
     * @param r kod v Runnable
     */
    public static synchronized void removeRunOnUi(Runnable r) {
        if(r != null) mUiHandler.removeCallbacks(r);
    }

    /**
     * Kontrola zda UI se nachazi v UI threadu
     *
     * @return boolean
     */
    public final static synchronized boolean isInUiThread() {
        return (Thread.currentThread() == mUiThread);
    }

    /**
     * Spusti Toast v odenem okne
     *
     * @param pResId resId
     */
    public static void showToast(final int pResId){
        LibMain.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LibMain_Boot.inst, pResId, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Vraci ukazatel na aktualni aktivitu
     *
     * @return LibActivity / null (pokud aktivita neni)
     */
    public static LibActivity getCurrentActivity(){ return mActivity.mCurrent; }

    public static View getLayoutRes(int pResId, ViewGroup pViewGroup) {
        // Uses the static activity when set, else the application context. Returns null for -1 or
        // on any inflation error.
        if (pResId != -1) try {return LayoutInflater.from(context==null ? inst.getApplicationContext() : context).inflate(pResId, pViewGroup, false);}
        catch (Exception e) {Dev.log.err(LibMain.class, e);}
        return null;
    }

    public static String getStringRes(int pResId) {
        // Only NullPointerException is caught here. The format variant below catches nothing.
        if (pResId != -1) try {return (context == null ? self.getString(pResId) : context.getString(pResId));}
         catch (NullPointerException e) {Dev.log.err(LibMain.class, e);}
        return "";
    }

    public static String getStringRes(int pResId, Object... pFormatArgs) {
        if (pResId != -1) return (context == null ? self.getString(pResId, pFormatArgs) : context.getString(pResId, pFormatArgs));
        return "";
    }

    @SuppressWarnings("deprecation")
    public static Typeface getFontRes(Context pContext, int pResId) {
        Typeface font = null;
        // A null pContext falls back to the static activity context.
        try {font = ResourcesCompat.getFont(pContext==null ? context : pContext, pResId);}
        catch (Exception e) { Dev.log.err(LibMain.class, e);}
        return font;
    }

    @SuppressWarnings("deprecation")
    public static int getColorRes(int pResId){
        // -1 is returned for a -1 input. A real color can also be -1, which is opaque white.
        return pResId!=-1 ? self.getResources().getColor(pResId) : -1;
    }

    /**
     * Vraci velikost v pixelech z kotu aplikace
     *
     * @param pResId resId
     * @return int
     */
    public static int getDimenRes(int pResId){
        return pResId!=-1 ? self.getResources().getDimensionPixelSize(pResId) : -1;
    }

    /**
     * Otevreni kkavesnice
     *
     * @param pView View, ke kteremu boudou vlastnosti vazany
     */
    public static void keyboardOpen(final View pView) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMgr = (InputMethodManager) LibMain_Boot.self.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMgr != null)  inputMgr.showSoftInput(pView, InputMethodManager.SHOW_IMPLICIT);
            }
        };
        // Shown 1 s later through the view's own queue. A null view does nothing.
        if(pView != null) pView.postDelayed(r, 1000);
    }

    /**
     * Zavreni kkavesnice
     *
     * @param pView View, ke kteremu boudou vlastnosti vazany
     */
    public static void keyboardClose(View pView) {
        InputMethodManager inputMgr = (InputMethodManager) LibMain_Boot.self.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr != null && pView != null) inputMgr.hideSoftInputFromWindow(pView.getWindowToken(), 0);
    }

    /**
     * Uplne ukonci aplikaci
     *
     * @param pActivity instance LibActivity
     */
    public static void exit(LibActivity pActivity) {
        try {
            ActivityManager am = (ActivityManager) pActivity.getSystemService(Context.ACTIVITY_SERVICE);

            // Neukoncovat, pokud je na popredi aktivita z balicku com.payu
            if (!am.getRunningTasks(1).get(0).topActivity.getClassName().startsWith("com.payu")) {
                Dev.log.info(LibMain.class, "App exit");
                // Exit time is stored under the same key that onPause writes.
                setting.saveLong("appPauseTime", DateTime.getNow());
                if (pActivity!=null) try{pActivity.finish();}catch(Exception ignored){}
                System.exit(0);
            }
        } catch (Exception ignored) {System.exit(0);}
    }

    /**
     * (onAppEvent) Spusta se v okamziku kdy aplikace ukonci cinnost - poslani
     * do pozadi
     *
     * @param pAppState Stav se kterym byla aplikce spustena
     */
    protected void onPause(int pAppState){
        // With isSaveTime false this stores 0, which differs from the -1 that getPauseTime returns
        // when nothing is stored.
        if(isSaveTime) setting.saveLong("appPauseTime", DateTime.getNow());
        else setting.saveLong("appPauseTime", 0L);
    }

    /** Vraci cas kdy byla aplikace ukoncena nebo poslana do pozadi (-1 pokud neni ulozen) */
    public static long getPauseTime(){ return setting.loadLong("appPauseTime", -1);}

    /**
     * (onAppEvent) Spusta se v okamziku kdy je aplikace pozadi dostana na popredi
     *
     * @param pActivity ActivityLib
     * @param pAppState Stav se kterym byla aplikce spustena
     */
    @SuppressWarnings("EmptyMethod")
    protected void onResume(LibActivity pActivity, int pAppState){}

    /**
     * (onAppEvent) Spusta se pravidelne v UIThread
     */
    @SuppressWarnings("EmptyMethod")
    public void onTick(){}
}
