package cz.teldedex.lib.util;

import cz.teldedex.lib.Func;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pomocná třída pro práci s cache daty
 */
public final class Cache {

	/**
	 * Zámek
	 */
	public final Object lock = new Object();

	/**
	 * Keys here match Item.key, which clear() uses to remove entries.
	 */
	private final HashMap<String, Item> mList = new HashMap<>();


	/**
	 * Uložení hodnoty do cache
	 * @param pKey Identifikator
	 * @param pValue Cachovaná data
	 * @param pExp Životnost v ms které mají být validní
	 */
	public void set(String pKey, Object pValue, int pExp) {		
		// Empty keys and null values are ignored without any error.
		if (Func.isNoEmpty(pKey) && pValue != null) {
			synchronized (lock) {
				// Every write first drops expired entries, so unread stale items do not pile up.
				clear(false);
				Item item = mList.get(pKey);				
				if (item == null) {
					item = new Item();
					mList.put(pKey, item);
				}
				item.key = pKey;
				item.value = pValue;
				item.epoch = System.currentTimeMillis();
				// pExp counts from this write. Zero or a negative value makes the entry expire
				// immediately.
				item.exp = pExp;
			}
		}
	}

	/**
	 * Načtení hodnoty z cache
	 * @param pKey Identifikátor
	 * @param pDefault Defaultní hodnota
	 * @return Z cache nebo default (pokud data neexistují nebo nejsou validní)
	 */
	@SuppressWarnings("unchecked")
	public <T> T get(String pKey, T pDefault) {
		if (Func.isNoEmpty(pKey)) {
			synchronized (lock) {
				Item item = mList.get(pKey);
				if (item != null) {
					// An expired entry is removed on read, and the default is returned.
					if (item.isActual()) {
						try {
							return (T) item.value;
						} catch (Exception e) {}						
					} else {
						mList.remove(pKey);
					}
				}
			}
		}
		return pDefault;
	}

	/**
	 * Odstaní daná data z cache
	 * @param pKey Identifikátor
	 */
	public void del(String pKey) {
		if (Func.isNoEmpty(pKey)) {
			synchronized (lock) {
				mList.remove(pKey);
			}
		}
	}

	/**
	 * Vyčistí cache
	 * @param pForce Vše nebo jen neplatné
	 */
	public void clear(boolean pForce) {		
		if (mList.isEmpty() == false) {	
			synchronized (lock) {
				// Values are copied first, so removing from the map does not disturb the
				// iteration.
				ArrayList<Item> list = new ArrayList<Item>();
				list.addAll(mList.values());
				for (Item item: list) {
					if (pForce || !item.isActual()) {
						mList.remove(item.key);
					}
				}
			}
		}		
	}

	private class Item {
		
		String key = "";
		Object value = null;
		long epoch = 0;
		long exp = 0;

		boolean isActual() {
			// Valid while now is before epoch + exp. An item written at 1000 with exp 500 is valid
			// until 1499.
			return (epoch + exp) > System.currentTimeMillis();
		}

		@Override
		public String toString() {
			return "Key:" + key + " Valid:" + isActual();
		}
		
	}

}
