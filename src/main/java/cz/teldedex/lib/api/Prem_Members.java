/*
 * Holds the offer-loading state shared by the prematch subclasses: a reload interval from
 * settings, the last load time restored from saved settings (-1 when none was stored), and the
 * default name for main bets. startLoadOffer sets that time back to -1 unless a request is in
 * progress.
 */
package cz.teldedex.lib.api;

import cz.teldedex.lib.R;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.MatchDetail;

class Prem_Members extends Prem_Const {
	public long				mOfferRefreshLastTime	= -1;
	public boolean			mLanguageChange			= false;
	final int				mOfferLoadInterval;
	boolean					mOfferRequestWorking	= false;
	final Object			mSelectLock				= new Object();
	public MatchDetail	matchDetail = null;
	final String			mMainBetsName;

	Prem_Members() {
		mOfferLoadInterval = LibMain.setting.getInteger(R.integer.lib_load_prem_offer_interval);
		mOfferRefreshLastTime = LibMain.setting.loadLong("premLoadOfferLastTime", -1);
		mMainBetsName = LibMain.getStringRes(R.string.lib_oppty_name_def);
	}

	public void startLoadOffer() {
		if (!mOfferRequestWorking) {
			mOfferRefreshLastTime = -1;
		}
	}

}
