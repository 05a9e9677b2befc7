/*
 * Compile-time constants shared by the app, grouped into nested classes by purpose: sentinel
 * values, package and storage folder names, request method names, offer file names, timing values
 * and tab indices.
 */
package cz.teldedex.sts.shop;

public class Const {
    public static final int ZERO = 0;
    /**
     * NILI and NILS act as "no value" markers, and App.getStr maps NILI to NILS.
     */
    public static final int NILI = -1;
    public static final String NILS = "";
    public static final String MINT_KEY = "YOUR_MINT_KEY";
    public static final String APP_PACKAGE_NAME = "cz.teldedex.sts";
    public static final String BOOT_PACKAGE_NAME = "cz.teldedex.sts.shop";

public static class Url {
        public static final String SERVER_API = "https://api.kiosk.example:2053/";
        public static final String STATISTIC = "https://stats.kiosk.example/pl/soccer/events";
    }
    
    /**
     * App alternates between these two folder names under external storage. revertDir flips
     * App.dir, and getStorageDirForDownload picks whichever name is not active.
     */
    public static final String STORAGE_DIR = "sts";
    public static final String STORAGE_DIR_TEMP = "ststemp";

    public static final String XML_PRIVACY_POLICY_PATH = "/data/system/device_policies.xml";
    
    public static final String APP_INIT_REQUEST = "shop.initialize";
    public static final String APP_PING_REQUEST = "client.ping";
    
    public static final String KIOSK_FILE_ID_BRACNH_KEY = "idBranch";
    public static final String KIOSK_FILE_ID_ADDRESS_KEY = "address";
    
    public static final String MAIN_DIRECTORY_NAME = "STS";
    
    public static final int START_TAB = 0;
    public static final boolean REBOOT_MODE = true;
    public static final int RESULT_BACK_TO_MAIN = 390;
    
    /**
     * Names of the downloadable offer pages, the archive suffix that goes with them, and the
     * timing values AGAIN, INTERVAL_PROD and INTERVAL_TEST.
     */
    public static class Offer {
        public static final String URL = "http://files.kiosk.example/data/tablety_android/";
        public static final String ZIP = ".7z";
        
        public static final String TODAY = "oferta_stolik_dzisiaj_android.html";
        public static final String TOMORROW = "oferta_stolik_dzisiaj_jutro_android.html";
        public static final String NEXT_DAYS = "oferta_stolik_nastepne_dni_android.html";
        public static final String RESULTS = "wyniki_wczoraj_android.html";
        
        public static final int AGAIN = 300000;
        public static final int INTERVAL_PROD = 1800000;
        public static final int INTERVAL_TEST = 60000;
        
        /**
         * Lists four pages. The full offer page is not included, unlike in File.FILES.
         */
        public static final String[] FILES = new String[] {
            TODAY, TOMORROW, NEXT_DAYS, RESULTS
        };
    }

/**
 * Tab positions run from 0 to 5, and START_TAB (0) matches TODAY.
 */
public static class Tab {
        public static final int TODAY = 0;
        public static final int TOMORROW = 1;
        public static final int NEXT_DAYS = 2;
        public static final int RESULTS = 3;
        public static final int ALL_OFFERS = 4;
        public static final int STATISTIC = 5;
    }
    
    /**
     * Repeats the four Offer page names and adds the full offer page, an icons archive and the
     * file name for a downloaded package.
     */
    public static class File {
        public static final String ICONS = "icons.zip";
        public static final String TODAY = "oferta_stolik_dzisiaj_android.html";
        public static final String TOMORROW = "oferta_stolik_dzisiaj_jutro_android.html";
        public static final String NEXT_DAYS = "oferta_stolik_nastepne_dni_android.html";
        public static final String RESULTS = "wyniki_wczoraj_android.html";
        public static final String ALL_OFFERS = "pelna_oferta_android.html";
        public static final String NEW_FILE_NAME = "new_version.apk";
        /**
         * Five names in a different order from Offer.FILES, with ALL_OFFERS placed before RESULTS.
         */
        public static final String[] FILES = new String[] {
            TODAY, TOMORROW, NEXT_DAYS, ALL_OFFERS, RESULTS
        };
    }
    
public static class API {
        public static final String APP_FCM_REQUEST = "fcm.sendpush";
        public static final String APP_SCREENSHOT_REQUEST = "kiosk.putscreenshot";
    }
}
