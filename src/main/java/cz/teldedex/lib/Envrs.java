package cz.teldedex.lib;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.tool.LangTool;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

/**
 * <pre>
 * Je napojena pro konfiguraci
 * Zajistuje osetreni rozlisnych prostredi (ProjektMode)
 * Zajistuje inicializaci promennych z resourcu, jazykem, ...
 * </pre>
 */
public class Envrs {

	// ***************************************************************************************************
	// definice
	// ***************************************************************************************************

	public boolean isOldVersion = false;
	public int newestVersion = -1;
	public boolean isLoginBlock = false;
	public boolean isStoreMode = false;
	public boolean isStoreModeNew = false;
	public boolean isTestVersion = false;
	public boolean isPrepVersion = false;
	public boolean isProdVersion = false;
	public Boolean onlyWifiNetwork = false;
	public Boolean isUpdateStart = true;
	public String ip = "";
	public String lang = ""; // aktualni jazyk
	public String currency = ""; // mena
	public String deviceLang = ""; // sistemovy jazyk
	public String kioskBranchId = ""; // prodejna zakodovana na kiosku
	public boolean isKioskMode; // rezim aplikace
	public boolean isForceAppMode = false; // vymuzuje ze se vzdycky jedna o rezim zadany z aplikace
	public boolean isTutorialEnabled;
	public final String pingUrl;
	public boolean isTablet;
	public boolean isPhone;
	public boolean isGPMode;
	public Runnable hapticFavouriteChange = null;
	public int dev_networkAvailability = 1;

	// ***************************************************************************************************
	// definice konstant
	// ***************************************************************************************************

	public final boolean isDebug; // aplikace je ve vyvojovem modu
	public final String appId; // jedinecny identifikator aplikace
	public final String hwId;
	public final int displayWidth;
	public final int displayHeight;

	// ***************************************************************************************************
	// definice systemovych metod
	// ***************************************************************************************************

	/** Zarizeni vraci true pokud ma povoleny zapis na externi disk. */
	public final boolean isAllowedExternalStorage;
	/** connectivity manager */
	private final ConnectivityManager mConnectivityManager;

	// ***************************************************************************************************
	// KONSTRUKTOR = kvuli nahrani definic
	// ***************************************************************************************************

	public Envrs() {
		// The constructor reads LibMain.self and LibMain.setting, so both must be set before Envrs
		// is created.
		Resources res = LibMain.self.getResources();

		// Identifikator Appky...
		String appId = LibMain.setting.loadString("appId", "", false);
		// The id is generated on the first start and persisted, so it stays the same across
		// launches while the setting exists.
		if (Func.isEmpty(appId)) {
			// Pokud se jedna o prvni start aplikace, vygeneruje se nahodne identifikator appky.
			appId = Func.randomString();
			LibMain.setting.saveString("appId", appId, false);
		}
		this.appId = appId;

		// Device ID...
		this.hwId = Build.SERIAL;

		// Display...
		DisplayMetrics m = res.getDisplayMetrics();
		// Pixel size is captured once, at construction.
		displayWidth = m.widthPixels;
		displayHeight = m.heightPixels;

		//  nastavene up/download - pouze pres wifi
		onlyWifiNetwork = LibMain.setting.loadBoolean("onlyWifiNetwork", onlyWifiNetwork);

		// systemove promenne
		mConnectivityManager = (ConnectivityManager) LibMain.self.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Flag jestli aplikace ma povolen zapis na externi disk...
		isAllowedExternalStorage = (ContextCompat.checkSelfPermission(LibMain.self.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

		// priznaky v konfiguracnim souboru
		isDebug = isConfFileExist("debug.txt");
		// Kiosk mode means the given package is installed. Only kiosk mode reads test/prep from
		// marker files.
		isKioskMode = isPackageExisted("cz.teldedex.sts.shop");
		if (isKioskMode) {
			isTestVersion = isConfFileExist("test.txt");
			isPrepVersion = isConfFileExist("prep.txt");
			isProdVersion = !isTestVersion && !isPrepVersion;
		}
		else {
			// Outside kiosk mode only prod/non-prod is decided. isTestVersion and isPrepVersion
			// stay false here.
			if (Func.isTestModePermission()) {
				isProdVersion = false;
			}
			else {
				isProdVersion = true;
			}
		}

		isTutorialEnabled = false;
		// jsme aktualizovane ?...
		boolean isForceUpdate = LibMain.setting.loadBoolean("forceUpdateFlag", false);
		int versionCode = LibMain.setting.loadInteger("lastVersionCode", -1);
		int versionCodeNew = Envrs.this.getVersionCode();
		// The settings are read before being overwritten. A changed version code, the first run
		// (stored -1), or the force flag marks an update start; the next start then sees false
		// unless the version changes again.
		isUpdateStart = (versionCode != versionCodeNew || isForceUpdate);
		LibMain.setting.saveInteger("lastVersionCode", versionCodeNew);
		LibMain.setting.saveBoolean("forceUpdateFlag", false);

		// ostatni...
		pingUrl = LibMain.setting.getString(R.string.lib_server_url_ping);

		// velka obrazovka = tablet
		boolean xlarge = ((LibMain.self.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
		// Large and xlarge screen layouts count as tablets.
		isTablet = (xlarge);
		isPhone = !isTablet;

		isGPMode = !isKioskMode;
		if (isKioskMode) {
			try {
				String nazevUctuSResourcu = LibMain.self.getString(R.string.lib_store_name);
				File sdDir = new File(Environment.getExternalStorageDirectory(), nazevUctuSResourcu);
				// soubor kiosk.txt s identifikatorem prodejny
				File kioskMode = new File(sdDir, "kiosk.txt");
				// The first line containing "idBranch" is used with "idBranch=" removed, e.g.
				// "idBranch=42" gives "42". Any failure, such as a missing file, leaves the branch
				// id empty.
				InputStream isBarvy = new FileInputStream(kioskMode);
				String[] filecontentArray = Convert.streamToString(isBarvy).split("\n");
				if ((filecontentArray != null) && (filecontentArray.length > 0)) {
					for (String line : filecontentArray) {
						if (line.contains("idBranch")) {
							kioskBranchId = line.replaceAll("idBranch=", "");
							break;
						}
					}
				}
			} catch (Exception e) {
				kioskBranchId = "";
			}
		}
		else {
			kioskBranchId = "";
		}

		// setCurrency reads lang, so lang must be set first.
		lang = LangTool.getLang();
		setCurrency();
	}

	// ***************************************************************************************************
	// systemove metody
	// ***************************************************************************************************


	/** Vraci jestli env je v rezimu produkce. */
	public boolean isPROD() {
		// Without test-mode permission this is always true, whatever the flags say.
		return isProdVersion || ! Func.isTestModePermission();
	}

	/** Zisk application modu. Typicky PROD / TEST / PREP */
	public String getAppMode() {
		String result = "";
		// Test wins over prep, and prep over prod. With no flag set the result is "".
		if (isTestVersion) {
			result = "TEST";
		}
		else if (isPrepVersion) {
			result = "PREP";
		}
		else if (isProdVersion) {
			result = "PROD";
		}
		return result;
	}

	/** Nastaveni application modu. Typicky PROD / TEST / PREP */
	public void setAppMode(String appMode) {
		// Without permission the mode is forced to PROD. An unrecognised string clears all three
		// flags.
		if (! Func.isTestModePermission()) {
			appMode = "PROD";
		}
		isTestVersion = "TEST".equalsIgnoreCase(appMode);
		isPrepVersion = "PREP".equalsIgnoreCase(appMode);
		isProdVersion = "PROD".equalsIgnoreCase(appMode);
	}

	/**
	 * nastavi menu
	 */
	public void setCurrency() {
		// Store mode empties the currency. This depends on lang already being set.
		currency = LibMain.setting.getString(R.string.lib_currency);
		if (isStoreMode) {
			currency = "";
		}
		else if (lang.equalsIgnoreCase("pl") == false) {
			currency = "PLN";
		}
	}

	/**
	 * je aplikace nainstalovana?
	 */
	public boolean isPackageExisted(String targetPackage) {
		List<ApplicationInfo> packages;
		PackageManager pm;

		pm = LibMain.self.getPackageManager();
		packages = pm.getInstalledApplications(0);

		for (ApplicationInfo packageInfo : packages) {
			if (packageInfo.packageName.equals(targetPackage)) {
				return true;
			}
		}
		return false;
	}

	// ***************************************************************************************************
	// systemove metody
	// ***************************************************************************************************

	/** Zisk appovskeho casu, tj. System.currentTimeMillis(). */
	public long getTM() {
		return System.currentTimeMillis();
	}

	/** Zisk verzi aplikace [X]. */
	public final int getVersionCode() {
		// -1 is returned when package info cannot be read. This matches the default the
		// constructor compares against.
		int result = -1;

		try {
			PackageInfo pInfo = LibMain.self.getPackageManager().getPackageInfo(LibMain.self.getPackageName(), 0);
			result = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Dev.log.err(Func.class, e);
		}
		return result;
	}

	/** Zisk verzi aplikace [X.X] (vyjma posledniho cisla). */
	public final String getVersionName() {
		String result = "";

		try {
			PackageInfo pInfo = LibMain.self.getPackageManager().getPackageInfo(LibMain.self.getPackageName(), 0);
			String version = pInfo.versionName;

			// The last dot segment is dropped: "2.5.13" gives "2.5", "2.5" gives "2", and "3"
			// stays "3".
			String[] items = version.split("\\.");
			result = items[0];
			for (int i = 1; i < (items.length - 1); i++) {
				result += "." + items[i];
			}
		} catch (PackageManager.NameNotFoundException e) {
			Dev.log.err(Func.class, e);
		}
		return result;
	}

	/** Vraci true pokud v adresari aplikace na externim ulozisti existuje zadany konfiguracni soubor. */
	public final Boolean isConfFileExist(String name) {
		Boolean result = false;
		if (isAllowedExternalStorage) {
			String nazevUctuSResourcu = LibMain.self.getString(R.string.lib_store_name);
			File sdDir = new File(Environment.getExternalStorageDirectory(), nazevUctuSResourcu);
			if (sdDir.exists()) {
				// existuje adresar? ...
				File confFile = new File(sdDir, name);
				if (confFile.exists()) {
					result = true;
				}
			}
		}
		return result;
	}

	/** Vraci adresar, ktery je urcen pro dane urseni... */
	public final File getStorageDir(Boolean usageExternal) {
		File result = null;

		// PROD uses app-private directories. Other modes use the first external media directory,
		// falling back to the internal files directory.
		if (this.isPROD()) {
			result = (usageExternal) ? LibMain.inst.getExternalFilesDir(null) : LibMain.inst.getFilesDir();
		}
		else {
			File[] externalStorageDirs = LibMain.inst.getExternalMediaDirs();
			result = (externalStorageDirs != null && externalStorageDirs.length > 0) ? externalStorageDirs[0] : LibMain.inst.getFilesDir();
		}
		return result;
	}

	/** Vraci adresar k umisteni icon. */
	public String getPathToIconsDirectory() {
		File result = null;
		File externalAppDir = LibMain.envrs.getStorageDir(false);
		File iconsDir = new File(externalAppDir, "icons");
		// Only the single "icons" level is created. The returned path ends with a separator so
		// file names can be appended directly.
		if (! iconsDir.exists()) {
			iconsDir.mkdir();
		}
		result = iconsDir;
		return result.getAbsolutePath() + File.separator;
	}

	/** Vraci true pokud je v zarizeni k dispozici sit.
	 * V pripade wifi testuje jen wifi. */
	public final synchronized boolean isNetwork() {
		boolean result = false;

		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null) {
			if (mNetworkInfo.isConnected()) {
				// With onlyWifiNetwork set, a connected non-wifi network counts as no network.
				if (this.onlyWifiNetwork) {
					if (mNetworkInfo.getType() == android.net.ConnectivityManager.TYPE_WIFI) {
						result = true;
					}
				}
				else {
					result = true;
				}
			}
		}
		return result;
	}

	/** Vraci true, pokud se jeste nezobrazil tutorial. Flag se vzapeti po nacteni vypne. */
	public final boolean isShowTutorial() {
		// Read-then-clear, so this returns true only on the first call until the setting is reset.
		boolean result = LibMain.setting.loadBoolean("showTutorial", true);
		LibMain.setting.saveBoolean("showTutorial", false);
		return result;
	}

	/** vraci true pokud je nastaveny polsky jazyk */
	public final boolean isPolishLangSet() {
		return lang.equals("pl");
	}

	/**
	 * Vraci true pokud je style nastaveny na azbuku
	 */
	public final boolean isCyrillicSet() {
		return lang.equals("ru") || lang.equals("uk");
	}

	// ***************************************************************************************************
	// obsluha confirmace IP
	// ***************************************************************************************************

	/** Ulozi potvrzeni aktualni ip. */
	public void ipConfirmedSave(int ipConfirmed) {
		if (Func.isNoEmpty(this.ip)) {
			// Stored as "<ip>;<value>", and only when the current ip is known.
			String text = this.ip + ";" + ipConfirmed;
			LibMain.setting.saveString("ipConfirm", text, false);
		}
	}

	/** Vymaze confirmaci ip...*/
	public void ipConfirmedClear() {
		String text = "";
		LibMain.setting.saveString("ipConfirm", text, false);
	}

	/** Vraci true, pokud by se mel tato ip zobrazit. */
	public boolean ipConfirmShow() {
		boolean result = true;
		String text = LibMain.setting.loadString("ipConfirm", "", false);
		if (Func.isNoEmpty(text)) {
			String[] items = text.split(";");
			// A stored record for the same ip hides the prompt unless its value is -1 or cannot be
			// parsed. A record for another ip, or a malformed one, is cleared, and the prompt is
			// shown.
			if (items.length == 2 && items[0].equals(ip)) {
				int value = Convert.stringToInteger(items[1], -1);
				result = (value == -1);
			}
			else {
				LibMain.setting.saveString("ipConfirm", null, false);
			}
		}
		return result;
	}
}
