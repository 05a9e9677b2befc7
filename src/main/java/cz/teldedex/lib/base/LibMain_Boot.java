/*
 * Application base whose constructor publishes the app as static inst and a BootContext wrapper as
 * self, so later code reaches context methods through statics. BootContext forwards every call to
 * newContext, which the constructor sets to the application itself.
 */
package cz.teldedex.lib.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;

import androidx.multidex.MultiDexApplication;

import java.io.File;

/**
 * Bootovací třída aplikace, sem zapisujte konfigurační logiku,
 * která má proběhnout jako první.
 *
 * Boot > Events ( [AppEvent] ) > Main
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public class LibMain_Boot  extends MultiDexApplication {
    /** Instance aplikace */
    public static LibMain inst;
    /** Objekt nabizejici metody Context */
    public static BootContext self;

    /**
     * Presmorovani Context do objektu s tridou BootContext
     */
    public class BootContext{
        public Context     orgContext = null;
        /**
         * Target of every forwarding method; while null, each call throws NullPointerException.
         */
        public Context     newContext = null;

        public Context getContext() { return newContext; }
        public Context getApplicationContext() { return newContext.getApplicationContext(); }
        public AssetManager getAssets() { return newContext.getAssets(); }
        public File getFilesDir() { return newContext.getFilesDir(); }
        public Resources getResources() { return newContext.getResources(); }
        public String getString(int pResId) { return newContext.getString(pResId); }
        public String getString(int pResId, Object[] pFormatArgs) { return newContext.getString(pResId, pFormatArgs); }
        public PackageManager getPackageManager() { return newContext.getPackageManager(); }
        public String getPackageName() { return newContext.getPackageName(); }
        public Object getSystemService(String name) { return newContext.getSystemService(name); }
    }

    /**
     * Zajistuje základní chod aplikace
     */
    public LibMain_Boot(){
        // The cast needs the runtime application class to be LibMain or a subclass, or
        // construction fails with ClassCastException.
        inst = (LibMain) this;
        self = new BootContext();
        // Calls needing the base context work only once the platform attaches it, after this
        // constructor.
        self.newContext = this;
    }
}
