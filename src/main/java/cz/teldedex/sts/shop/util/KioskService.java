/*
 * A started, unbound service whose worker thread sleeps while running is true and then calls
 * stopSelf. onStartCommand sets the flag and starts a thread only when none is alive, and
 * onDestroy clears the flag so the loop ends. Every start returns START_NOT_STICKY, so the system
 * does not recreate the service after killing it.
 */
package cz.teldedex.sts.shop.util;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.TimeUnit;

public class KioskService extends Service {

    /**
     * 2,000 ms between checks of running.
     */
    private static final long INTERVAL = TimeUnit.SECONDS.toMillis(2);
    private Thread t = null;
    private Context ctx = null;
    /**
     * volatile, so the worker thread sees the false that onDestroy writes from another thread.
     */
    private volatile boolean running = false;

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        this.running = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        this.running = true;
        this.ctx = this;
        // A repeat start while the thread is alive only sets running and ctx again.
        if (this.t != null && this.t.isAlive()) {
            return Service.START_NOT_STICKY;
        }

        this.t = new Thread(new Runnable() {
            @Override
            public void run() {
                // Checks running every 2 s, so stopSelf comes up to 2 s after onDestroy. Later
                // start commands reuse this thread while it is alive.
                do {
                    try {
                        Thread.sleep(INTERVAL);
                    } catch (InterruptedException ignored) {

                    }
                } while (running);
                stopSelf();
            }
        });

        this.t.start();
        return Service.START_NOT_STICKY;
    }

    @SuppressWarnings("deprecation")
    private boolean isInBackground() {
        ActivityManager am = (ActivityManager) this.ctx
                .getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName componentInfo = am.getRunningTasks(1).get(0).topActivity;
        if (componentInfo.getPackageName().equals(
                this.ctx.getApplicationContext().getPackageName())) {
            return false;
        }
        return true;
    }
}
