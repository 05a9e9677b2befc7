/*
 * Adds session storage, backed by KMPSession, and the timer-driven client lifecycle to
 * Server_Ticket. timerStart and timerStop own the single ServerTimer, onInit restores a logged-in
 * client from a stored session, and onTick runs the login, credit and keep-alive refreshes on
 * their intervals. downloadImage keeps a local cache of icon files.
 */
package cz.teldedex.lib.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.tool.KMPSession;
import cz.teldedex.lib.util.DateTime;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;

import timber.log.Timber;

/**
 * Server API.<br>
 * send, load information on the server.<br>
 */
@SuppressWarnings("synthetic-access")
public class ServerApi extends Server_Ticket {

	public ServerExt	ext	= null;
	private final LibMain libMain;
	private final KMPSession kmpSession;

	public ServerApi(LibMain libMain) {
		this.libMain = libMain;
		this.kmpSession = new KMPSession(libMain.getApplicationContext());
	}

	@Override
	void clearSession() {
		Timber.d("[LOGIN] ServerApi | clearSession()");
		kmpSession.clearSession();
	}

	@Override
	void storeSession(String sessionId) {
		kmpSession.storeSession(sessionId);
	}

	@Override
	String loadSession() {
		return kmpSession.loadSession();
	}

	/** <i>timer start</i> */
	public final void timerStart() {
		// Starting twice keeps the running timer; timerStop clears the field so a later start
		// creates a fresh one.
		if (mServerTimer == null) {
			mServerTimer = new ServerTimer();
			mServerTimer.start();
		}
	}

	/** <i>timer stop</i> */
	public final void timerStop() {
		if (mServerTimer != null) {
			mServerTimer.quit();
			mServerTimer = null;
		}
	}

	protected void onStart(long now) {
	}

	@SuppressWarnings("boxing")
	protected void onInit() {
		if (Func.isNoEmpty(getSession())) {
			// Nothing is restored unless the keep-alive for the stored session succeeds; a failure
			// clears the session from both KMPSession and the saved setting.
			if (clientKeepAlive()) {
				DataApiItem item = new DataApiItem();
				File file = new File(LibMain.envrs.getStorageDir(false).getAbsolutePath() + File.separator + "api_client_info_back.json");
				if (file.exists()) {
					String contents = Func.readFromFile(file);
					item.fillFrom(contents);
				}
				if (item.isNoEmpty()) {
					// The credit values are saved first and put back after parsing, so the backup
					// file's client data never replaces the balances already in memory.
					double tempCredit = LibMain.data.clientInfo.credit;
					double tempCreditBonus = LibMain.data.clientInfo.creditBonus;
					LibMain.data.clientInfo.parseFrom(item);
					LibMain.data.clientInfo.credit = tempCredit;
					LibMain.data.clientInfo.creditBonus = tempCreditBonus;
					StorageApi.socketConnect();
					LibMain.eventCall(Const.Event.CLIENT_LOGIN);
				} else {
					// With no usable backup, the client info is requested through
					// clientInfo(false) instead.
					clientInfo(false);
				}
			} else {
				clearSession();
				LibMain.setting.saveString("session_id", null, false);
			}
		}
	}

	@SuppressWarnings("boxing")
	protected void onTick(long now) {
		// Each refresh runs once its interval has elapsed since its last time. The keep-alive
		// time is updated by clientKeepAlive.
		if (DateTime.isTimeWorking(mClientLoginRefreshLastTime, mClientLoginRefreshInterval)) {
			clientInitial(null);
			mClientLoginRefreshLastTime = now;
		}
		if (DateTime.isTimeWorking(mCreditInfoRefreshLastTime, mCreditInfoRefreshInterval)) {
			StorageApi.clientCreditRefresh();
			mCreditInfoRefreshLastTime = now;
		}
		if (DateTime.isTimeWorking(mKeepAliveRefreshLastTime, mKeepAliveRefreshInterval)) {
			clientKeepAlive();
		}
		libMain.onTick();
	}

	protected void onStop(long now) {
	}

	/**
	 * stahne ikonu prislusneho loga
	 * 
	 * @param imageUrl url ikony
	 * @return nazev stazeneho obrazku nebo "" pri chybe
	 */
	public String downloadImage(final String imageUrl) {
		String result = "";
		File fileDest = null;
		FileOutputStream fos = null;
		FileInputStream fis = null;
		try {
			URL url = new URL(imageUrl);
			// The file name is the last segment of the URL path, so /img/logo.png gives logo.png,
			// and two URLs with equal file names share one cache file.
			String imageName = (new java.io.File(url.getPath())).getName();
			String fileName = LibMain.envrs.getPathToIconsDirectory() + imageName;
			fileDest = new File(fileName);
			// An existing file is reused without downloading; if the download yields null, opening
			// the file below throws and the method returns an empty string.
			if (!fileDest.exists()) {
				byte[] byteArray = Server.getBytes(imageUrl, null);
				if (byteArray != null) {
					fos = new FileOutputStream(fileName);
					fos.write(byteArray);
				}
			}
			fis = new FileInputStream(fileName);
			Bitmap bitmap = BitmapFactory.decodeStream(fis);
			// A file that does not decode makes decodeStream return null, the size check then
			// throws, and the catch deletes the cached file and returns an empty string.
			if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
				result = imageName;
			}
		} catch (Exception ex) {
			Dev.log.err(this, ex);
			if ((fileDest != null) && (fileDest.isFile())) {
				try {
					fileDest.delete();
				} catch (Exception ex1) {
					Dev.log.err(this, ex1);
				}
			}
		} finally {
			Func.close(fos);
			Func.close(fis);
		}
		return result;
	}
}
