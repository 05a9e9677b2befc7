/*
 * Holds process-wide state for the kiosk app as static fields, along with the helpers that read
 * that state: the current activity in screen, the single App instance, the active storage folder
 * name and the version flags. App is abstract, so a subclass constructs it, and that sets self,
 * reads marker files to choose the test, pre or production flag, and captures the constructing
 * thread and a Handler for runOnUiThread. Most helpers call through screen, so screen must be set
 * before they are used. exit can ask for confirmation first and reports each stage to the subclass
 * through onExit.
 */
package cz.teldedex.sts.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;

import java.io.File;

public abstract class App {

    public static Activity screen;
    public static App self;
    /**
     * Normally holds STORAGE_DIR or STORAGE_DIR_TEMP. revertDir swaps between the two, and
     * getStorageDir and getStorageDirForDownload read the value on every call.
     */
    public static String dir = Const.STORAGE_DIR;
    public static boolean isCharging;
    public static int downloadCounter;
    /**
     * Only isProdVersion has an initializer, so the app counts as production until the constructor
     * runs.
     */
    public static boolean isTestVersion, isPreVersion, isProdVersion = true;
    
    static Thread mUiThread;
    static Handler mUiHandler;
    
    public App() {
        self = this;
        // Marker files in the storage folder choose the build type. When both files exist, the
        // test and pre flags are both true and production is false.
        isTestVersion = new File(getStorageDir(), "test.txt").exists();
        isPreVersion = new File(getStorageDir(), "prep.txt").exists();
        isProdVersion = !(isTestVersion || isPreVersion);
        mUiThread = Thread.currentThread();
        // new Handler() binds to the looper of the constructing thread, so the constructor must
        // run on the UI thread for runOnUiThread to post there.
        mUiHandler = new Handler();
    }

    public static final synchronized void runOnUiThread(Runnable r) {
        // A call from the UI thread runs at once. From any other thread the runnable is queued and
        // runs later, so callers cannot assume it has finished.
        if (Thread.currentThread() != mUiThread)
            mUiHandler.post(r);
        else
            r.run();
    }
    
    public static final int getVersionCode() {
        try {
            return screen.getPackageManager().getPackageInfo(screen.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Dev.log(e.getMessage());
            return -1;
        }
    }

    public static String getStr(int id) {
        // NILI (-1) means "no resource" and yields NILS without any lookup.
        return id != Const.NILI ? screen.getString(id) : Const.NILS;
    }
    
    public static final String getVersionName() {
        try {
            return screen.getPackageManager().getPackageInfo(screen.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Dev.log(e.getMessage());
            return "";
        }
    }
    
    public static final File getStorageDir() {
        File dir = null;
        try {
            // Only the last folder level is created. null is returned only when an exception is
            // thrown.
            if (!(dir = new File(Environment.getExternalStorageDirectory(), App.dir)).exists())
                dir.mkdir();
        } catch (Exception e) {
            Dev.log(e.getMessage());
            dir = null;
        }
        return dir;
    }
    
    public static final File getStorageDirForDownload() {
        // Picks the folder App.dir is not using. With App.dir "sts" the download goes to
        // "ststemp", and with any other value it goes to "sts".
        String dname = App.dir.equals(Const.STORAGE_DIR) ? Const.STORAGE_DIR_TEMP : Const.STORAGE_DIR;
        File dir = null;
        try {
            if (!(dir = new File(Environment.getExternalStorageDirectory(), dname)).exists())
                dir.mkdir();
        } catch (Exception e) {
            Dev.log(e.getMessage());
            dir = null;
        }
        return dir;        
    }
    
    public static void revertDir() {
        // Any value other than STORAGE_DIR becomes STORAGE_DIR, so two calls return to the
        // starting value only from one of the two known names.
        App.dir = App.dir.equals(Const.STORAGE_DIR) ? Const.STORAGE_DIR_TEMP : Const.STORAGE_DIR;
    }
    
    /**
     * Receives 0 when exit starts, 1 just before the app finishes, and -1 when the user declines.
     */
    protected void onExit(int pType) {}

    public static void exit(final Activity pForm, boolean pAlert, final String pFrom) {
        // A null activity returns before onExit is called at all.
        if (pForm == null)
            return;
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Dev.save("App exit from " + pFrom);
                self.onExit(1);
                pForm.finish();
                System.exit(0);
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(pForm);
        builder.setMessage("Wyłączyć aplikację?");
        builder.setTitle("Shop Kiosk " + getVersionName() + " build:" + getVersionCode());
        builder.setPositiveButton("Tak", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                runnable.run();
            }
        });
        builder.setNegativeButton("Nie", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                self.onExit(-1);
            }
        });
        // Reported before the dialog appears, so a subclass sees 0 and then either 1 or -1; when
        // pAlert is false, 1 follows at once.
        self.onExit(0);
        if (pAlert)
            builder.show().setCanceledOnTouchOutside(false);
        else
            runnable.run();
    }
}
