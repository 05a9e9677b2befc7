/*
 * Keeps a match's oppties, orders them by their order field, and groups the visible ones into
 * bundles for display. getFirstActiveType and getBundles are synchronized on the list and read
 * each oppty's state through OpptyItem's visibility checks.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityList;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OpptyList extends EntityList<OpptyItem> {
	
	@Override
	public void sort() {
		Collections.sort(this, new Comparator<OpptyItem>() {

			@Override
			public int compare(OpptyItem oppty1, OpptyItem oppty2) {
				return Func.compare(oppty1.order, oppty2.order);
			}
		});
	}
	
	public void clearInactive() {
		// Ends every grace window at once, so isInactive reports false for all oppties afterwards.
		for (OpptyItem i : this) i.unactiveTime = 0;
	}
	
	public synchronized OpptyItem getFirstActiveType(Long id) {
		if (id == -1) return null;
		OpptyItem ret = null;
		// The start value 10000 acts as a ceiling: a candidate whose odds difference is 10000 or
		// more is never picked, and on ties the earlier oppty wins.
		double odd = 10000;
		for (OpptyItem i : this) {
			if (i == null) continue;
			if (id.equals(i.idOpptyType) && (i.active == OpptyItem.AT_PLAYING || i.isInactive())) {
				double a = i.getDifferOdds();
				if(odd > a){
					odd = a;
					ret = i;
				}
			}
		}
		return ret;
	}
	
	public synchronized BundleList getBundles(String opptyName) {
		BundleList ret = new BundleList();
		// The synthetic all bundle uses id 0 and takes the caller's name.
		BundleItem allBundle = new BundleItem();
		allBundle.id    = 0;
		allBundle.name  = opptyName;
		allBundle.order = 0;
		for (OpptyItem i : this) {
			if(i.isShow() == false) continue;
			BundleItem bundle = ret.getId(i.bundleId);
			if (bundle == null) {
				bundle       = new BundleItem();
				bundle.id    = i.bundleId;
				bundle.name  = i.bundleName;
				bundle.order = i.bundleOrder;
			}
			bundle.opptys.add(i);                    // to bundle in bundle list
			bundle.count++;
			allBundle.opptys.add(i);                 // to all opptys in oppty list
			allBundle.count++;
			ret.add(bundle);
		}
		// With more than one entry the bundles are sorted and the all bundle is put first; with
		// one entry only the all bundle is returned; when nothing is shown the result is empty.
		if (allBundle.count > 0) {
			if (ret.size() > 1) {
				ret.sort();
				ret.add(0, allBundle);
				for (BundleItem i : ret) i.opptys.sort();
			} else {
				ret.clear();
				ret.add(allBundle);
			}
		} else ret.clear();
		return ret;
	}
	public static boolean compareBetBoosterCards(List<BetBoosterCardData> cards1, List<BetBoosterCardData> cards2){
		// Order-sensitive comparison by each card's toString; a null list or different sizes give
		// false, while two empty lists give true.
		if(cards1 == null || cards2 == null || cards1.size() != cards2.size()) return false;
		for (int i = 0; i < cards1.size(); i++) {
			if(!cards1.get(i).toString().equals(cards2.get(i).toString())) return false;
		}
		return true;
	}
}
