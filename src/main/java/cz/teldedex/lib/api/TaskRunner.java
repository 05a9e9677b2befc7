/*
 * Runs a Callable on one static single-thread executor shared by every TaskRunner instance, so all
 * tasks run one at a time in submission order. Each instance's main-looper Handler posts the
 * result, or the caught exception, to the UI thread.
 */
package cz.teldedex.lib.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs a task on a background thread and hands its result (or failure) to the UI thread.
 */
public class TaskRunner
{
    /**
     * Because the thread is shared, one long task delays every later task.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface Callback<R>
    {
        void onComplete(R result);

        void onError(Throwable e);
    }

    public <R> void executeAsync(Callable<R> callable, Callback<R> callback)
    {
        executor.execute(() -> {
            try
            {
                R result = callable.call();
                handler.post(() -> callback.onComplete(result));
            }
            catch (Exception e)
            {
                handler.post(() -> callback.onError(e));
            }
        });
    }
}
