package cz.teldedex.lib;

import android.util.Log;
import android.widget.Toast;

import cz.teldedex.lib.api.Server;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.ConnectItem;

import java.lang.reflect.Field;

/**
 * Vývojové nástroje.
 *
 * Nastavení logovacích hlášek do logcatu přes metody log.
 */
public class Dev {
	/**
	 * Referencne vlakno, kterezobrazuje UI
	 */
	public static Thread uiThread;

	//***************************************************************************************************
	// Zisk informaci o PROSTREDI
	//***************************************************************************************************

	/**
	 * Metody pro ziskavani idenitifikatoru serveru dle testovaciho prostredi.
	 */
	public static final class util {

		/**
		 * Zisk identifikatoru serveru "server_id"...
		 */
		public static String getServerId() {
			// Only builds with test-mode permission read the stored server id; all others always
			// get "prod_any". When nothing is stored, "prep_uat" is used.
			String result = "prod_any";
			if (Func.isTestModePermission()) {
				result = LibMain.setting.loadString("dev_server_id", "prep_uat", false);
			}
			return result;
		}

		/**
		 * Vraci true pokud se jedna o testovaci uat.
		 */
		public static boolean isUAT() {
			// Short-circuits, so in PROD the server list is never consulted. UAT is detected only
			// by "UAT" appearing in the server name.
			return ! LibMain.envrs.isPROD() && getServerInfoItem().name.contains("UAT");
		}

		/**
		 * Zapise do nastaveni identifikator serveru...
		 */
		public static void setServerId(String serverId) {
			LibMain.setting.saveString("dev_server_id", serverId, false);
		}

		/**
		 * Vraci aktualni objekt aktivniho serveru.
		 */
		public static ConnectItem getServerInfoItem() {
			String serverId = getServerId();
			ConnectItem serverInfo = new ConnectItem();
			// With no servers loaded, an empty ConnectItem is returned instead of looking up the
			// id.
			if (! LibMain.data.appInfo.servers.isEmpty()) {
				serverInfo = LibMain.data.appInfo.getServerById(serverId);
			}
			return serverInfo;
		}

		/**
		 * Vraci API url.
		 */
		public static String getApiUrl(String prodValue) {
			String result = prodValue;

			// Only test or prep builds replace the URL; every other build returns prodValue
			// unchanged.
			if (LibMain.envrs.isTestVersion || LibMain.envrs.isPrepVersion) {
				result = getServerInfoItem().apiUrl;
			}
			return result;
		}

		/**
		 * Vraci live url.
		 */
		public static String getLiveUrl(String prodValue) {
			String result = prodValue;

			if (LibMain.envrs.isTestVersion || LibMain.envrs.isPrepVersion) {
				result = getServerInfoItem().liveUrl;
				// The short-offer path and current language are appended, e.g. base +
				// "/short_offer/?lang=cs".
				result += "/short_offer/?lang=" + LibMain.envrs.lang;
			}
			return result;
		}

		/**
		 * Vraci uzivatelske jmeno testovaciho uctu, jinak vraci to co pouzivalo by pouzivat produkce.
		 */
		public static String getUser(String prodValue) {
			String result = prodValue;

			// Only test builds substitute, not prep. The first account of the active server is
			// used, so its account list must not be empty.
			if (LibMain.envrs.isTestVersion) {
				result = getServerInfoItem().accounts.get(0).user;
			}
			return result;
		}

		/**
		 * Vraci heslo testovaciho uctu, jinak vraci to co pouzivalo by pouzivat produkce.
		 */
		public static String getPswd(String prodValue) {
			String result = prodValue;

			// Same rule as getUser: test builds only, first account.
			if (LibMain.envrs.isTestVersion) {
				result = getServerInfoItem().accounts.get(0).pswd;
			}
			return result;
		}
	}


	//***************************************************************************************************
	// Nastroje pro cas a cekani
	//***************************************************************************************************

	public static final class tool {

		/**
		 * Vraci aktualni cas systemu.
		 */
		public static long getTime() {
			return System.currentTimeMillis();
		}

		/**
		 * Vraci jako string vzdalenost zadaneho casu od aktualniho casu.
		 */
		public static String difTime(long time) {
			return "[" + (tool.getTime() - time) + "ms]";
		}

		/**
		 * A single start time is shared by every caller of timerBegin/timerFinish.
		 */
		static long startTimer = 0;

		/**
		 * Zacine merit cas pro vypis v timerFinish().
		 * !!! nesmi pouzivat logovani !!!
		 */
		public static void timerBegin() {
			startTimer = tool.getTime();
		}

		/**
		 * Vraci string s casem zmerenym z metody timerBegin.
		 * !!! nesmi pouzivat logovani !!!
		 */
		public static String timerFinish() {
			long dif = tool.getTime() - startTimer;
			// Restarts the timer, so consecutive finishes measure successive intervals. Begin at
			// 1000 ms, finish at 1250 gives "[250ms]", next finish at 1400 gives "[150ms]".
			startTimer = tool.getTime();
			return "[" + (dif) + "ms]";
		}

		/**
		 * Ceka (spi/sychla) zadany cas. Parametr random udava, jestli se ma delka
		 * cekani nahodne vybrat. Kdyz cekani selze (preruseni vlakna), vraci hodnotu 0.
		 * V ostatnich pripadech vraci pozadovanou hodnotu.
		 */
		public static long sleep(long millisecond, boolean random) {
			long result = millisecond;
			try {
				if (random) {
					// Math.random() is in [0,1), so the wait is somewhere from 0 up to just under
					// millisecond. For 1000 it is 0..999. The returned value is the wait actually
					// requested.
					result = (long) (millisecond * Math.random());
				}
				Thread.sleep(result);
			} catch (InterruptedException e) {
				// 0 tells the caller the wait was interrupted.
				result = 0;
				Dev.log.err(tool.class, e);
			}
			return result;
		}

		/**
		 * Sestavi nazev konstanty, ktera obsahuje hodnotu value, jinak vraci tu hodnotu.
		 * klass ... trida s konstantami
		 * prefix ... prefix hledanych konstant
		 * value ... hledana hodnota
		 */
		public static String constToString(Class<?> klass, String prefix, int value) {
			String result = null;
			try {
				if (klass != null) {
					// Only the first declared field matching both prefix and value is used. The
					// order of getDeclaredFields is not specified, so with duplicate values the
					// name picked is not guaranteed.
					Field[] fields = klass.getDeclaredFields();
					for (Field field : fields) {
						String name = field.getName();
						if (name.startsWith(prefix)) {
							// getInt(null) reads static int fields. Any exception, e.g. a
							// non-static or non-int field with the prefix, ends the search and
							// falls through to the number.
							int fieldValue = field.getInt(null);
							if (fieldValue == value) {
								result = name;
								break;
							}
						}
					}
				}
			} catch (Exception e) {
			}
			// With no match, value 3 gives "3".
			return result != null ? result : Integer.toString(value);
		}
	}


	//***************************************************************************************************
	// Logovani
	//***************************************************************************************************

	public static final class log {

		static final String TAG_ERROR = "ERROR";
		static final String TAG_EVENT = "EVENT";
		static final String TAG_INFO = "INFO";
		static final String TAG_TICK = "TICK";

		/**
		 * priznak logovani - vsude se pouzivat pro cele logovani
		 */
		public static boolean showLog;

		/**
		 * priznak zobrazeni chyby
		 */
		static boolean showToast;

		static {
			// Both flags are set once at class initialisation from the test-mode permission.
			showToast = showLog = Func.isTestModePermission();
		}

		/**
		 * vygeneruje log do logcatu
		 * @param prefix - prefix logu
		 * @param text - text k logu
		 */
		public static void request(String prefix, String text) {
			if (showLog) {
				Log.i("OKHTTP_REQ", "[BEGIN] " + Func.concate(prefix, text, " | "));
			}
		}

		/**
		 * vygeneruje log do logcatu
		 * @param obj - objekt reference
		 * @param text - text k logu
		 */
		public static void response(Object obj, Object text) {
			if (showLog) {
				String textResult = getText(obj, text);
				Log.i("OKHTTP_RES", textResult);
			}
		}

		/**
		 * vygeneruje log o dokonceni pozadavku do logcatu
		 * @param ido - oznaceni pozadavku
		 * @param statusValue - stav pozadavku (konstanta Server.STATUS_*)
		 * @param time - cas k logu
		 */
		public static void request(String ido, int statusValue, long time) {
			if (showLog) {
				// The status is shown by its Server.STATUS_* constant name when one matches,
				// otherwise as the raw number.
				String status = Dev.tool.constToString(Server.class, "STATUS_", statusValue);
				Log.i("OKHTTP_REQ", "[FINISH] " + ido
						+ " | " + status + " | "
						+ time);
			}
		}

		/**
		 * vygeneruje log do logcatu
		 * @param obj - objekt reference
		 * @param text - text k logu
		 */
		public static void event(Object obj, Object text) {
			if (showLog) {
				String textResult = getText(obj, text);
				Log.i(TAG_EVENT, textResult);
			}
		}

		/**
		 * vygeneruje log do logcatu
		 * @param obj - objekt reference
		 * @param text - text k logu
		 */
		public static void tick(Object obj, Object text) {
			if (showLog) {
				Log.i(TAG_TICK, getText(obj, text));
			}
		}

		/**
		 * vygeneruje log do logcatu
		 * @param obj - objekt reference
		 * @param text - text k logu
		 */
		public static void info(Object obj, Object text) {
			if (showLog) {
				Log.i(TAG_INFO, getText(obj, text));
			}
		}

		/**
		 * vygeneruje log do logcatu
		 * @param obj - objekt reference
		 * @param text - text k logu
		 */
		public static void err(Object obj, Object text) {
			if (showLog) {
				String textResult = getText(obj, text);
				Log.e(TAG_ERROR, textResult);
			}
		}

		/**
		 * vygeneruje log do logcatu
		 * @param obj - objekt reference
		 * @param text - text k logu
		 */
		public static void war(Object obj, Object text) {
			if (showLog) {
				String textResult = getText(obj, text);
				// Warnings go out at warning level but under the ERROR tag.
				Log.w(TAG_ERROR, textResult);
			}
		}

		/**
		 * sestavi text pro log
		 * @param obj - objekt reference
		 * @param text - text k logu
		 */
		private static String getText(Object obj, Object text) {
			String result = "";

			// A String is used as the prefix as is, a Class by its simple name, and any other
			// object by its class's simple name. With obj = this in Foo and text "x", the result
			// is "[Foo] x".
			if (obj != null) {
				if (obj instanceof String) {
					result = "[" + obj + "] ";
				} else if (obj instanceof Class) {
					result = "[" + ((Class) obj).getSimpleName() + "] ";
				} else {
					result = "[" + obj.getClass().getSimpleName() + "] ";
				}
			}
			if (text != null) {
				if (text instanceof Exception) {
					// Only the exception message reaches logcat; the stack trace is printed
					// separately. A null message appends "null".
					result += ((Exception) (text)).getMessage();
					((Exception) (text)).printStackTrace();
				} else {
					result += text.toString();
				}
			}
			return result;
		}

		/**
		 * vytvori vyssku
		 */
		public static void toast(final String msg) {
			if (showToast) {
				// The Toast is posted through runOnUiThread, so toast can be called from any
				// thread.
				LibMain.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(LibMain.inst, msg, Toast.LENGTH_LONG).show();
					}
				});
			}
		}

		/**
		 * Nic neloguje.
		 */
		public static void request(String ido, long tic, long tim, long finish) {
		}
	}

	//***************************************************************************************************
	// Kontrola
	//***************************************************************************************************

	/**
	 * Metody pro kontrolu hodnot.
	 */
	public static final class check {

		/**
		 * Kontroluje, jestli je text prazdny. Pokud ano, zaloguje chybu.
		 */
		public static void notEmpty(Object obj, String text, String err) {
			// Unlike the other checks, this one only logs and never throws.
			if (Func.isEmpty(text)) {
				log.err(obj, err);
			}
		}

		/**
		 * Kontroluje, jestli je objekt null. Pokud ano, zaloguje chybu a vyhodi vyjimku.
		 */
		public static void notNull(Object obj, Object o, String err) {
			if (o == null) {
				log.err(obj, err);
				throw new RuntimeException(err);
			}
		}

		/**
		 * Kontroluje, jestli je podminka splnena. Pokud ne, zaloguje chybu a vyhodi vyjimku.
		 */
		public static void isTrue(Object obj, boolean o, String err) {
			if (! o) {
				log.err(obj, err);
				throw new RuntimeException(err);
			}
		}

		/**
		 * Kontroluje, jestli je hodnota nil (-1). Pokud ano, generuje chybu.
		 */
		public static void notNil(Object obj, int o, String err) {
			// -1 is the nil marker.
			if (o == -1) {
				log.err(obj, err);
				throw new RuntimeException(err);
			}
		}

		/**
		 * Kontroluje, jestli je hodnota nil (-1).
		 * Pokud ano, generuje chybu.
		 * Vraci i nazev metody a promenne.
		 */
		public static void notNil(Object obj, int o, String method, String var) {
			if (o == -1) {
				String err = " v metode '" + method + "' hodnota '" + var + "' je nil!";
				// Prefixing here makes the thrown exception message carry the same "[Name]" prefix
				// as the log.
				err = log.getText(obj, err);
				log.err(obj, err);
				throw new RuntimeException(err);
			}
		}

		/**
		 * Kontroluje, jestli je objekt null.
		 * pouziti napr.: check.notNull(this, s, "println", "s")
		 */
		public static void notNull(Object obj, Object o, String method, String var) {
			if (o == null) {
				String err = " v metode '" + method + "' objekt '" + var + "' je null!";
				err = log.getText(obj, err);
				log.err(obj, err);
				throw new RuntimeException(err);
			}
		}

		/**
		 * Kontroluje, jestli zadane volani probiha v gui vlakne.
		 */
		public static void isUIThread(Object obj, String method) {
			// While uiThread is null this always logs, and notUIThread never does. Neither check
			// throws.
			if (uiThread != Thread.currentThread()) {
				String err = log.getText(obj, " metoda '" + method + " musi bezet v grafickem vlakne!");
				log.err(obj, err);
			}
		}

		/**
		 * Kontroluje, jestli zadane volani neprobiha v gui vlakne.
		 */
		public static void notUIThread(Object obj, String method) {
			if (uiThread == Thread.currentThread()) {
				String err = log.getText(obj, " metoda '" + method + " nesmi bezet v grafickem vlakne!");
				log.err(obj, err);
			}
		}
	}
}
