/*
 * A blocking HTTP GET into a file with progress callbacks, plus app, which runs that download on a
 * new thread. The listener gets begin with the content length, progress after each read, and a
 * finish whose flag is true only when the saved file's length equals the content length. A null
 * listener is replaced by ListenerImpl, which ignores every callback.
 */
package cz.teldedex.sts.shop.util;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import cz.teldedex.sts.shop.App;
import cz.teldedex.sts.shop.Dev;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadLib {

    /**
     * Busy flag for app. It is set before the thread starts and cleared when that thread ends.
     */
    public static boolean isApkWork = false;

    /**
     * No-op listener used wherever null is passed.
     */
    public static class ListenerImpl implements Listener{
        @Override
        public void onDownloadBegin(int max) {
        }
        @Override
        public void onDownloadProgress(int max, int value, String text) {
        }
        @Override
        public void onDownloadFinish(boolean value) {
        }
    }

    /**
     * Callbacks run on whichever thread calls file.
     */
    public interface Listener {
        void onDownloadBegin(int max);
        void onDownloadProgress(int max, int value, String text);
        void onDownloadFinish(boolean value);
    }

    /**
     * Metoda k stažení souboru
     * - pokud soubor existuje smaže ho
     * @param pUrl
     * @param pFile
     */
    public static void file(String pUrl, File pFile, Listener pListener) {
        Listener listener = pListener;
        if (listener == null)
            listener = new ListenerImpl();
        HttpURLConnection c = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(pUrl);
            c = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            c.setRequestMethod("GET");
            c.connect();
            is = c.getInputStream();
            // getContentLength returns -1 when the server sends no length. A zero or unknown
            // length ends in finish(false) and leaves any existing file untouched.
            int max = c.getContentLength();
            if (max > 0){
                if (pFile.exists()) {
                    pFile.delete();
                }
                fos = new FileOutputStream(pFile);
                //1k buffer
                listener.onDownloadBegin(max);
                byte[] buffer = new byte[1024];
                int len = 0;
                int value = 0;
                // A read may return fewer than 1,024 bytes, so progress steps can vary. A
                // 2,500-byte body read in full chunks reports 1024, 2048 and 2500.
                while ((len = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                    // Adds the number of bytes actually read.
                    value += len;
                    listener.onDownloadProgress(max, value, pFile.getName());
                }
                fos.close();
                // A body shorter or longer than the announced length reports false.
                listener.onDownloadFinish((pFile.length() == max));
            } else {
                listener.onDownloadFinish(false);
            }
        } catch (Exception e) {
            Dev.log(e);
            // Any failure is logged and reported as finish(false). This includes an HTTP error
            // status, which makes getInputStream throw.
            listener.onDownloadFinish(false);
        } finally {
            closeQuietly(fos);
            closeQuietly(is);
            if (c != null)
                c.disconnect();
        }
    }

    /**
     * Close errors are logged, not thrown, so the cleanup in finally cannot replace the download's
     * outcome with an exception.
     */
    private static void closeQuietly(Closeable pCloseable) {
        if (pCloseable == null)
            return;
        try {
            pCloseable.close();
        } catch (IOException e) {
            Dev.log(e);
        }
    }

    /**
     * Metoda spustí stažení souboru v novém vlákně
     *
     * @param pUrl
     * @param pFileName
     * @return false, pokud stahování již běží
     */
    public static boolean app(final String pUrl, final String pFileName, final Listener pListener){
        // Returns false without starting anything while an earlier app download is still running.
        if(isApkWork) return false;
        isApkWork = true;
        final Listener listener;
        if(pListener==null){
            listener = new ListenerImpl();
        } else {
            listener = pListener;
        }
        Runnable run = new Runnable() {
            @Override
            public void run() {
                try {
                    // Any earlier copy is deleted before the download, even when the server's
                    // length later turns out unknown.
                    File file = new File(App.getStorageDir(), pFileName);
                    if(file.exists()) file.delete();
                    file(pUrl, file, listener);
                }catch (Exception e){
                    Dev.log(e.getMessage());
                }
                // Reached even after an exception, because it is caught above.
                isApkWork = false;
            }
        };
        Thread thread = new Thread(run);
        thread.start();
        return true;
    }

}
