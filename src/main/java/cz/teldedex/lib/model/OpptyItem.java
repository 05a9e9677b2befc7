/*
 * Holds one betting opportunity of a match with its odds, and merges repeated server updates into
 * the same instance. parseFrom and parseFromPrematch read keyed fields, mostly keeping earlier
 * values for missing keys, and add or refresh odds by id, re-sorting the list afterwards. The
 * active state set while parsing drives the visibility checks: isLock, isInactive, isShow and
 * isHide all read it. isInactive also clears the stop timestamp once its grace window has passed.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.R;
import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.util.DateTime;

public class OpptyItem extends SectionItem {
	
	public static final int AT_INACTIVE = 0;      // turn off
	public static final int AT_PLAYING  = 1;      // normal
	public static final int AT_STOPED   = 2;      // hidden unless it can be main and was updated within the last 60 s
	public static final int AT_BETSTOP  = 3;
	
	public int    active         = AT_PLAYING;
	public long   unactiveTime   = 0;     // time the oppty stopped playing, it is still shown as inactive for a while
	public String opptyName      = "";
	public String opptyNote      = "";
	
	public MatchItem  match    = null;
	public BundleItem bundle   = null;
	public long       infoNumber         = -1;

	public String allowCombination = "00000000";

	public boolean canBeMain       = false;      // can be as a main oppty
	public int     order           = 0; 
	
	public long     bundleId      = -1;          // Id derived from the bundle name
	public String   bundleName    = "";		   // Name bundle
	public int      bundleOrder   = 0;            // Order to group this oppty
	
	public double  handicapValue            = 0;  // Value handicap
	public boolean isTypeGamer				= false;
	public long    idOpptyType              = 0;  // Id of oppty type
	/**
	 * Parsed from "aot" in parseFrom; isHide compares it with the current time for the 60 s window
	 * of stopped oppties.
	 */
	private long   aggTimestamp				= -1;
	/**
	 * Only the value 1 counts as viable in isViableForCustomBet; any other value, including the
	 * default 0, does not.
	 */
	public int	   viableForCustomBet		= 0;

	/**
	 * Final, so parsing merges into this same list instead of replacing it; each odd added here
	 * points back through its oppty field.
	 */
	public final OddList odds = new OddList();

	public OpptyItem() {
		super();
		viewType = 6;
	}

	public OpptyItem(long id, MatchItem match) {
		this();
		this.id    = id;
		this.match = match;
	}
	
	/**
	 * True also when there are no odds, since the loop never runs.
	 */
	public boolean isAllOddsHome() {
		for (OddItem odd : odds) if (!odd.isHome) return false;
		return true;
	}

	public double getOddValueForSort(){
		if(odds.isEmpty())
			return 0;
		else
			return odds.get(0).getValue();
	}
	
	public boolean isHide() {
		switch (active) {
			case AT_INACTIVE:  return true;
			case AT_PLAYING:   return false;
			// Example: with canBeMain set and aggTimestamp 30 s ago the oppty stays visible; at 61
			// s ago, or with canBeMain false, it is hidden.
			case AT_STOPED:    if(canBeMain && (DateTime.getNow() - aggTimestamp <= 60*1000)) return false;
			                   return true;
			case AT_BETSTOP:   return false;
		}
		// Any active value not listed above is treated as hidden.
		return true;
	}

	public boolean isInactive() {
		// Needs a locked state, a recorded stop time and at least one non-empty odd.
		boolean ret = isLock() && unactiveTime > 0 && isNotEmpty();
		if (ret) {
			// Grace window of 10 s: stopped at time t, the oppty counts as inactive while now < t
			// + 10000 ms; after that unactiveTime is reset, so later calls fail on the
			// unactiveTime check without reading the clock.
			ret = DateTime.getNow() < unactiveTime + 10*1000;
			if (!ret) unactiveTime = 0;
		}
		return ret;
	}
	
	public boolean isShow() {
		// A playing oppty always shows; a locked one shows only during the isInactive grace
		// window.
		return !isLock() || (isLock() && isInactive());
	}
	
	public boolean isLock() {
		return active != AT_PLAYING;
	}

	public boolean isHandicap(){
		return (handicapValue != 0);
	}

	public boolean isViableForCustomBet(){
		return (viableForCustomBet == 1);
	}

	public boolean isNotEmpty() {
		for (OddItem odd : odds) if(odd.isNotEmpty()) return true;
		return false;
	}
	
	public boolean hasUnlockedOdds() {
		for (OddItem odd : odds) if(!odd.isLocked()) return true;
		return false;
	}
	
	public boolean hasWinOdd() {
		for (OddItem odd : odds.copy()) if(odd.win == 1) return true;
		return false;
	}
	
	public boolean isHandicapRound() {
		// Example: 2.0 is round, 2.5 is not, and 0 is excluded as no handicap.
		return handicapValue != 0 && handicapValue == (int)handicapValue;
	}

	public String getOpptyName() {
		if (Func.isEmpty(opptyName)) return match.getContestantsName();
		return opptyName;
	}
	
	public OddItem findOdd(long id) {
		for (OddItem i : odds) if (i.id == id) return i;
		return null;
	}
	
	public String getFullName() {
		// With both parts empty the joined text is a single space, which trim turns empty, so the
		// match contestants are used when a match is set.
		String ret = name + " " + opptyName;
		if (Func.isEmpty(ret.trim()) && match!=null) ret = match.getContestantsName();
		return ret;
	}

	public double getDifferOdds(){
		double ret = 0;
		for (OddItem i : odds) {
			// Alternating subtraction: for values 1.8 then 2.1 the result is 2.1 - (1.8 - 0) =
			// 0.3, the gap between the two odds; with one odd it is that odd's value, with none it
			// is 0.
			ret = i.value - ret;
		}
		return Math.abs(ret);
	}

	public static String getDefName() {
		return LibMain.self.getString(R.string.lib_oppty_name_def);
	}
	
	@Override
	public void parseFrom(DataApiItem item) {
		name        = item.getString("otn",        name);
		opptyName   = item.getString("oppty_name", opptyName);
		// Unlike the other fields, the note resets to empty when its key is absent.
		opptyNote   = item.getString("on", "");
		// A blank type name falls back to the localised default name.
		if (Func.isEmpty(name)) name = getDefName();
		allowCombination     = item.getString("otac",  allowCombination);
		infoNumber   		 = item.getLong("oin",     infoNumber);
		canBeMain            = item.getBoolean("oppty_type_can_be_main",	canBeMain);

		order				 = item.getInteger("oto",  order);
		idOpptyType          = item.getLong("iot",     idOpptyType);
		handicapValue        = item.getDouble("ohv",   handicapValue);
		aggTimestamp		 = Convert.stringToTimestamp(item.getString("aot", ""),   aggTimestamp);
		bundleName  = item.getString("otbn",  bundleName);
		// The bundle id is derived from the name on every parse rather than read from the data.
		bundleId    = Convert.stringToId(bundleName);
		bundleOrder = item.getInteger("otbo", bundleOrder);
		isTypeGamer          = item.getBoolean("iotost",	isTypeGamer);

		if(item.has("a")) {
			// Only transitions matter: leaving AT_PLAYING stamps the stop time, returning to it
			// clears the stamp, and a move between two locked states keeps the first stamp so the
			// 10 s window is not restarted.
			int lastActive = active;
			active = item.getInteger("a", active);
			if (active == AT_PLAYING ) unactiveTime = 0;
			else if(lastActive == AT_PLAYING) {
				unactiveTime = DateTime.getNow();
			}
		}
		
		// Odds are merged by "iod": known ids are updated in place, new ones are created with a
		// back-reference, and the tip id is read only on creation.
		for(DataApiItem jmemberOdd : item.getArray("odds")) {
			long idOdd = jmemberOdd.getLong("iod", -1);
			OddItem jodd = odds.getId(idOdd);
			if (jodd == null) {
				jodd        = OddItem.create(idOdd);
				jodd.oppty  = this;
				jodd.idTip  = jmemberOdd.getLong("it", -1);
				odds.add(jodd);
			}
			jodd.parseFrom(jmemberOdd);
		}
		// An update may also carry a single odd flattened into the oppty data itself; an id of -1
		// is skipped.
		if (item.has("iod")) {
			long idOdd = item.getLong("iod", -1);
			if (idOdd != -1) {
				OddItem jodd = odds.getId(idOdd);
				if (jodd == null) {
					jodd       = OddItem.create(idOdd);
					jodd.oppty = this;
					odds.add(jodd);
				}
				jodd.parseFrom(item);
			}
		}
		// Sorted after both merge paths so newly added odds take their place.
		odds.sort();
	}

	public void parseFromPrematch(DataApiItem item) {
		name                 = item.getString("oppty_type_name", name);
		if (Func.isEmpty(name)) name = LibMain.self.getString(R.string.lib_oppty_name_def);
		infoNumber           = item.getLong("oppty_info_number", infoNumber);
		// Unlike the other fields, a missing filter id sets id to -1 instead of keeping the old
		// value.
		id                   = item.getLong("id_opportunity_filter", -1);
		for(DataApiItem jmemberOdd : item.getArray("odds")) {
			long idOdd = jmemberOdd.getLong("id_odds", -1);
			OddItem jodd = odds.getId(idOdd);
			if (jodd == null) {
				jodd        = OddItem.create(idOdd);
				jodd.oppty  = this;
				odds.add(jodd);
			}
			jodd.parseFromPrematch(jmemberOdd);
		}
		odds.sort();
	}

	@Override
	public String toString() {
		return "Name: " + name + " | Bundle:" + bundleName + " | Handicap:" + handicapValue + " | Odds: " + odds.size() + " | Active:" + active + " | Id:" + id + " | Id Oppty Type:" + idOpptyType;
	}
	
}
