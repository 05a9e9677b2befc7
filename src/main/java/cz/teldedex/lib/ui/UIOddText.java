package cz.teldedex.lib.ui;

import android.content.Context;
import android.util.AttributeSet;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.R;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.tool.AnimTool;
import cz.teldedex.lib.util.DateTime;

/**
 * Objekt pro zobrazení adtu
 */
public class UIOddText extends UIText {
	
	/**
	 * Stavy trendu
	 */
	final static public int TREND_LOCK = 0;
	final static public int TREND_EQUAL = 1;
	final static public int TREND_UNDER	= 2;
	final static public int TREND_ABOVE = 3;
	final static public int TREND_DISABLE = 4;
	 /**
	 * Zatím Neznámé co zobrazít - odd nelze nastavit do item
	 * pokud není nastaven odd item
	 */
	final static public int TREND_UNKNOWN = -1;
	
	/**
	 * Rozestup trendu a collem
	 */
	static int mTrendSpace				= -1;
	
	/**
	 * Jak dlouho zůstane trend zobrazen
	 */
	static int mTrendLifeTime			= -1;
	
	OddItem mOddItem = null;  // data
	/**
	 * Holds one of the TREND_* constants currently shown. With TREND_LOCK, no number is displayed.
	 */
	int mOddStatus = TREND_LOCK; //0 -> 1 |  1 hodnota, 2 menší, 3 vetší, 4 disable
	
	//hodnota odložená během animace
	OddItem 			mOddCache 	= null;
	boolean 			mIsAnimating	= false;
	
	//Tato promenna pro nastavovani ANIMACE na zamknute/odemknute ADTY
	boolean				allowAnimating	= false;
	
			
	
	public UIOddText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Space and lifetime are static, so the first instance reads them from resources for all.
		// Edit mode skips this and leaves -1.
		if (mTrendSpace == -1 && ! isInEditMode()) { 
			mTrendSpace = (int) context.getResources().getDimension(R.dimen.lib_odd_trend_space);
		}
		if (mTrendLifeTime == -1 && ! isInEditMode()) { 
			mTrendLifeTime = context.getResources().getInteger(R.integer.lib_odd_history_lifetime);
		}
		setCompoundDrawablePadding(mTrendSpace);
		setValue((OddItem) null); //nastaveni do zakladniho stavu
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopAnimation();
		// A detached view returns to the locked, empty state, so a reused view does not show an
		// old item.
		setValue((OddItem) null); //nastaveni do zakladniho stavu
	}
	
	/**
	 * Nastaví kurs do objektu...řeší animace, animace...
	 * @param pOddItem - kurz
	 */
	public void setValue(OddItem pOddItem) {
		if (pOddItem != null && pOddItem.isHide()) {
			refreshView(pOddItem, TREND_DISABLE, mTrendLifeTime);
		} else if (pOddItem == null) {
			//dataset je prazidný
			Runnable run = new Runnable() {
				public void run() {
					refreshView(null, TREND_LOCK, 0);
				}
			};
			
			if (mOddItem == null) {
				//puvodni vzhled
				run.run();
			} else {
				//animace
				startAnimation(run, null, true);
			}
		} else if (mOddItem == null || mOddItem.id != pOddItem.id) {
			//dataset je naplněný - odstranění listeneru
			stopAnimation();
			//neni shodny odds je prvni
			refreshView(pOddItem, getTrendShow(pOddItem), getTrendTime(pOddItem));
		} else if (mIsAnimating == true) {
			//pri animovani ulozim patch hodnotu mezi
			mOddCache = pOddItem;
		} else {
			// The previous odd is read back from the displayed text. 1.0 is the fallback passed
			// for text that does not convert.
			final double oldCourse = Convert.stringToDouble(getText().toString(), 1.0);		
			final double nowCourse = pOddItem.getValue();	
			
			final boolean isChangeValue = oldCourse != nowCourse;
			// ABOVE or UNDER appears only when the value changed and the view was not locked.
			// Leaving LOCK always shows EQUAL.
			final int newStatus = (isChangeValue && mOddStatus != TREND_LOCK) ? (nowCourse > oldCourse ? TREND_ABOVE : TREND_UNDER) : TREND_EQUAL;

			final int newShow = pOddItem.isLock() ?  TREND_LOCK : newStatus;
			
			// A locked item arriving on a locked view changes nothing. Lock transitions always
			// animate; unlocked updates animate only when the value changed.
			if (mOddStatus != TREND_LOCK || newShow != TREND_LOCK) {
				final Runnable runStart = new Runnable() {
					public void run() {
						refreshView(pOddItem, newShow, mTrendLifeTime);
					}
				};
				
				final Runnable runEnd = new Runnable() {
					public void run() {
						mIsAnimating = false;
						if (mOddCache != null) {
							final OddItem cached = mOddCache;
							mOddCache = null;
							setValue(cached);
						}
					}
				};
				
				if (mOddStatus == TREND_LOCK || newShow == TREND_LOCK) {
						//Animace do,z LOCKu
						startAnimation(runStart, runEnd, newShow == TREND_LOCK);  //do lock, z locku
				} else if (isChangeValue) {
						// Animace mensi/vetsi
						startAnimation(runStart, runEnd, newShow == TREND_UNDER);
				}
			}
		}
	}

	private void refreshView(final OddItem pOddItem, final int pStatus, long pTime) {
		Runnable mRefreshView = new Runnable() {
			public void run() {
				if (pOddItem != null && mOddItem == pOddItem) {
					refreshView(pOddItem, TREND_EQUAL, 0);
				}
			}
		};
		removeCallbacks(mRefreshView);
		// A reset to EQUAL is scheduled only for ABOVE or UNDER with time left. It runs after
		// pTime ms and only if the same item is still shown.
		if (pOddItem != null && pStatus > TREND_EQUAL &&  pTime > 0 && pStatus != TREND_DISABLE) {
			postDelayed(mRefreshView, pTime);
		}
		
		mOddItem = pOddItem; //nastaví data
		mOddStatus = pStatus; //status
		// LOCK and DISABLE show an icon with empty text and no padding. The others print the value
		// next to a trend arrow.
		switch (pStatus) {
			case TREND_LOCK:
				setCompoundDrawablePadding(0);
				setCompoundDrawablesWithIntrinsicBounds(R.drawable._new_lib_odd_lock, 0, R.drawable.lib_odd_trend_equal, 0);
				setText(""); //Nastaví text
				break;
			case TREND_DISABLE:
				setCompoundDrawablePadding(0);
				setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_disable_32, 0, R.drawable.lib_odd_trend_equal, 0);
				setText(""); //Nastaví text
				break;
			case TREND_ABOVE:
				setCompoundDrawablePadding(mTrendSpace);
				setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lib_odd_trend_above, 0);
				setValue(pOddItem.getValue()); //Nastaví text
				break;
			case TREND_EQUAL:
				setValue(pOddItem.getValue()); //Nastaví text
				setCompoundDrawablePadding(mTrendSpace);
				setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lib_odd_trend_equal, 0);
				break;
			case TREND_UNDER:
				setCompoundDrawablePadding(mTrendSpace);
				setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lib_odd_trend_under, 0);  //nastavim prislusnou animaci
				setValue(pOddItem.getValue()); //nastavim hodnotu			
				break;
		}
	}

	
	/**
	 * Odstartuje animaci ODDu
	 * @param pUp - ukončuje animaci nahoru ? Default = true
	 */
	private void startAnimation(final Runnable pStart, final Runnable pEnd, boolean pUp) {
		// When animation is not allowed, start and end run at once in order, so runEnd still
		// clears the flag and replays a cached item.
		if (!allowAnimating) {
			if (pStart != null) pStart.run();
			if (pEnd != null) pEnd.run();
		} else {
			// A call made while an animation runs is ignored.
			if (mIsAnimating == false) {
				mIsAnimating = true;
				AnimTool.scrollChangeVertical(this, this, pStart, pEnd, pUp);
			}
		}
	}
	
	private void stopAnimation() {
		if (mIsAnimating == true) {
			clearAnimation();
			animate().cancel();
		}
		mIsAnimating = false;
	}
	
	/**
	 * Zbývající čas zobrazení trendu
	 */
	private long getTrendTime(OddItem pOdd) {
		// Remaining time the arrow stays visible, never below zero. With a change at 1000,
		// lifetime 5000 and now 4000, this gives 2000 ms.
		long ret = pOdd.changeTime +  mTrendLifeTime - DateTime.getNow();
		if (ret <= 0) ret = 0;
		return ret;
	}
	
	private int getTrendShow(OddItem item) {
		if (item != null) {
			if (item.isLock()) return TREND_LOCK;
			// Within the lifetime of the last change, value is compared with oldValue. An equal
			// value shows UNDER.
			if (DateTime.getNow() < (item.changeTime + mTrendLifeTime)) return item.getValue() > item.oldValue ?  TREND_ABOVE : TREND_UNDER;
		}
		return TREND_EQUAL;
	}
}
