/*
 * Background downloads of the offer data archives and the icon archive, built on DownloadLib.file.
 * offer and icons each guard a static busy flag, start one worker thread and return false if a run
 * is already going. offer fetches each name in Const.Offer.FILES as a 7z archive, one after
 * another, and maps each file's progress onto a shared scale. icons fetches one zip and forwards
 * its progress unchanged. Listener callbacks arrive on the worker thread.
 */
package cz.teldedex.sts.shop.util;

import cz.teldedex.sts.shop.Const;
import cz.teldedex.sts.shop.Dev;
import cz.teldedex.sts.shop.Func;
import cz.teldedex.sts.shop.KioskApp;
import cz.teldedex.sts.shop.R;

import java.io.File;

public class Download extends DownloadLib {

    /**
     * Progress units given to each offer file.
     */
    final static int FULL = 100;
    public static boolean isOfferWork = false;
    public static boolean isIconsWork = false;


    /**
     * Milliseconds between offer refreshes: 60,000 (one minute) in test builds, 1,800,000 (30
     * minutes) otherwise.
     */
    public static int getOfferInterval() {
        if (KioskApp.isTestVersion) {
            return 60 * 1000;
        }
        return 30 * 60 * 1000;
    }


    public static boolean offer(final DownloadLib.Listener pListener){
        // The busy flag is cleared only at the end of the worker run.
        if(isOfferWork) return false;
        isOfferWork = true;
        final Listener listener;
        if(pListener==null){
            listener = new ListenerImpl();
        } else {
            listener = pListener;
        }

        Runnable run = new Runnable() {
            @Override
            public void run() {

                // Each file owns a slice of 100 units. With 3 files, the total is 300 and file 1
                // spans 100 to 200.
                final int fullSize = Const.Offer.FILES.length * FULL;

                listener.onDownloadBegin(fullSize);
                Dev.log("[Download] Offer begin");

                final String txtDownload = KioskApp.getStr(R.string.download) + " ";
                final String txtUnpack = KioskApp.getStr(R.string.unpack) + " ";

                for (int i=0; i<Const.Offer.FILES.length; i++) {
                    final int min = i * FULL;
                    final int max = min + FULL;
                    try {
                        // An exception while preparing or fetching one file is logged, and the
                        // loop goes on to the next file.
                        final File dirFile = KioskApp.getStorageDirForDownload();
                        final File orgFile = new File (dirFile, Const.Offer.FILES[i]);
                        final File zipFile = new File (dirFile, Const.Offer.FILES[i]+".7z");

                        Listener fileListener = new Listener() {

                            public void onDownloadBegin(int max2) {
                                // A file's begin becomes a progress report at the start of its
                                // slice, not a second begin call.
                                listener.onDownloadProgress(fullSize, min, orgFile.getName());
                            }

                            public void onDownloadProgress(int max2, int value, String text) {
                                // The long multiply keeps value times 100 from overflowing int for
                                // files over about 21 MB. Example: 512 of 2048 bytes gives 25,
                                // reported as min + 25. The clamping keeps the value inside the
                                // file's slice.
                                int percent = (int) (((long) value * FULL) / max2);
                                if (percent < 0) percent = 0;
                                if (percent > FULL) percent = FULL;
                                listener.onDownloadProgress(fullSize, min + percent, txtDownload + orgFile.getName());
                            }

                            public void onDownloadFinish(boolean value) {
                                // On a complete download, the old unpacked file is removed, the
                                // archive is unpacked into the download directory and then
                                // deleted. On failure nothing is unpacked, but the slice still
                                // ends at max.
                                if (value) {
                                    if (orgFile.exists()) {
                                        orgFile.delete();
                                    }
                                    listener.onDownloadProgress(fullSize, max, txtUnpack + orgFile.getName());
                                    Func.unzip7File(zipFile, dirFile);
                                    zipFile.delete();
                                }
                                listener.onDownloadProgress(fullSize, max, txtUnpack + orgFile.getName());
                            }
                        };
                        // DownloadLib.file blocks until it is done, so the files are fetched
                        // strictly in order on this thread.
                        Download.file("https://downloads.kiosk.example/data/tablety_android/" + zipFile.getName(), zipFile, fileListener);
                    } catch (Exception e) {
                        Dev.log(e.getMessage());
                    }
                }
                Dev.log("[Download] Offer finish");
                // Runs after all files, whatever each one's outcome, and before completion is
                // reported. The final finish always reports true.
                KioskApp.revertDir();
                listener.onDownloadFinish(true);

                isOfferWork = false;
            }
        };
        Thread thread = new Thread(run);
        thread.start();
        return true;
    }

    public static boolean icons(DownloadLib.Listener pListener){
        if(isIconsWork) return false;
        isIconsWork = true;
        final Listener listener;
        if(pListener==null){
            listener = new ListenerImpl();
        } else {
            listener = pListener;
        }

        Runnable run = new Runnable() {
            @Override
            public void run() {
                Dev.log("[Download] Icons begin");

                final String txtDownload = KioskApp.getStr(R.string.download) + " ";
                final String txtUnpack = KioskApp.getStr(R.string.unpack) + " ";

                // The archive goes into the regular storage directory, and any old copy is removed
                // first. The download directory is passed to the unzip step.
                File dirFile = KioskApp.getStorageDir();
                File dirFileTemp = KioskApp.getStorageDirForDownload();
                final File zipFile = new File (KioskApp.getStorageDir(), "icons.zip");
                if(zipFile.exists()) zipFile.delete();

                Download.file("https://downloads.kiosk.example/data/tablety_android/icons.zip", zipFile, new Listener() {
                    @Override
                    public void onDownloadBegin(int max) {
                        listener.onDownloadBegin(max);
                    }

                    @Override
                    public void onDownloadProgress(int max, int value, String text) {
                        listener.onDownloadProgress(max, value, txtDownload + text);
                    }

                    @Override
                    public void onDownloadFinish(boolean value) {
                        if(value){
                            // Unpack progress is reported with max 0 and value 100.
                            listener.onDownloadProgress(0, 100, txtUnpack + " icons.zip");
                            Func.unzipFile(zipFile, dirFile, dirFileTemp);
                        }
                        listener.onDownloadFinish(value);
                    }
                });
                // Cleared after Download.file returns, which is after the unpack and the finish
                // callback.
                isIconsWork = false;
                Dev.log("[Download] Icons finish");
            }
        };
        Thread thread = new Thread(run);
        thread.start();
        return true;
    }

}
