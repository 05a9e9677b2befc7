/*
 * Models a region of a sport with its leagues, and resolves its icon through layered fallbacks: a
 * bundled asset, then a PNG downloaded into the icons directory, then a default icon. On API level
 * 22 and below, PNG bitmaps tinted with SRC_ATOP are used; above that, SVG assets come from the
 * picture store. startIconDownloads and imageDownloadTaskFinished share the imageDownloadTask
 * field, which is non-null while a download runs and blocks a second start. Favourites are keyed
 * by an id derived from sportName when it is set, otherwise by the region id.
 */
package cz.teldedex.lib.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import com.selrevan.entity.BSRegion;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.api.ImageDownloadTask;
import cz.teldedex.lib.base.BitmapCache;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.base.Properties;

import timber.log.Timber;

public class RegionItem extends EntityItem {

	private static final int SUPEROFERTA_ID = 6582;
	private static final int HIT_DNIA_ID = 6613;

	public int       order       = 0;
	public int       premOrder   = 0;
	public String    code        = "";
	public long      idOppty     = -1;
	/**
	 * Transient, so Java serialization skips the leagues.
	 */
	public transient LeagueList leagues  = new LeagueList();
	public SportItem sport       = new SportItem();
	public String    sportName   = ""; 
	ImageDownloadTask imageDownloadTask = null;
	
	public RegionItem() {
		super();
		viewType = 9;
	}
	
	public boolean isHitDay() {
		return id == HIT_DNIA_ID;
	}


	public boolean isSuperOffer() {
		return id == SUPEROFERTA_ID;
	}

	public synchronized Bitmap getIcon() {
		// Lookup order: the PNG asset, then the downloaded file, then the generic fallback asset,
		// whose prefix depends on whether the sport code is esport.
		Bitmap ret = LibMain.data.pictures.getFromAssets(getFileName(code));
		if (ret == null) {
			String file = LibMain.envrs.getPathToIconsDirectory() + getFileName(code);
			try {
				ret = BitmapFactory.decodeFile(file);
			} catch(Exception e) { }
		}
		if (ret == null) {
				String name = sport.code.equals("esport") ? "esport_" : "region_";
				ret = LibMain.data.pictures.getFromAssets(name + "ostatni.png");
		}
		return ret;
	}

	public synchronized void getNewIcon(ImageView view) {
		// If neither the region SVG nor the others SVG exists, the view is left unchanged.
		if (LibMain.data.pictures.isFileAvailable(getSvgFileName(code))) {
			view.setImageDrawable(LibMain.data.pictures.getDrawableFromAssets(getSvgFileName(code), 0, true));
		}else {
			if (LibMain.data.pictures.isFileAvailable(getSvgFileName("others"))) {
				view.setImageDrawable(LibMain.data.pictures.getDrawableFromAssets(getSvgFileName("others"), 0, true));
			}
		}
	}

	public synchronized Drawable getNewIcon() {
		// Same lookup as the view variant, but returns null when neither asset exists.
		if (LibMain.data.pictures.isFileAvailable(getSvgFileName(code))) {
			return LibMain.data.pictures.getDrawableFromAssets(getSvgFileName(code), 0, true);
		}else {
			if (LibMain.data.pictures.isFileAvailable(getSvgFileName("others"))) {
				return LibMain.data.pictures.getDrawableFromAssets(getSvgFileName("others"), 0, true);
			}
		}
		return null;
	}

	public synchronized void setEsportNewIcon(ImageView view, int color) {
		Drawable ret = null;
		// Order: the tinted asset icon, else the downloaded PNG, else the default esport icon.
		if (isAvailableSvgIcon()) {
			ret = getIcon(color);
		} else {
			Bitmap bitmap = getBitmap();
			if (bitmap != null) {
				ret = new BitmapDrawable(LibMain.context.getResources(), bitmap);
			} else {
				ret = getDefaulEsportIcon(color);
			}
		}
		if (ret != null) {
			// setColorFilter replaces any filter set earlier, so MULTIPLY is the tint that
			// remains.
			ret.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
			view.setImageDrawable(ret);
		}
	}

	public synchronized Drawable getEsportNewIcon(int color) {
		Drawable ret = null;
		if (isAvailableSvgIcon()) {
			ret = getIcon(color);
		} else {
			Bitmap bitmap = getBitmap();
			if (bitmap != null) {
				ret = new BitmapDrawable(LibMain.context.getResources(),bitmap);
			} else {
				ret = getDefaulEsportIcon(color);
			}
		}
		// A null result stays null; otherwise the same MULTIPLY tint as setEsportNewIcon is
		// applied.
		if (ret != null) ret.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
		return ret;
	}

	public Bitmap getCropedEsportIconForCoupon(int color){
		Bitmap ret = null;
		// Uses the size key 2, then keeps the top 70 % of rows: a 100 px tall icon becomes 70 px.
		Drawable icon = getEsportNewIcon(color, 2);
		if (icon == null) return null;
		ret = BitmapCache.drawableToBitmap(icon);
		return Bitmap.createBitmap(ret, 0, 0, ret.getWidth(), (int) (ret.getHeight()*0.7));
	}

	public synchronized Drawable getEsportNewIcon(int textFieldColor, int smallPx) {
		Drawable ret = null;
		// Key combining size and colour, e.g. smallPx 2 and colour 5 give "2_5".
		String smSize = (smallPx+"_"+textFieldColor);
		if (isAvailableSvgIcon()) {
			ret = getIcon(textFieldColor, smSize);
		} else {
			Bitmap bitmap = getBitmap();
			if (bitmap != null) {
				ret = new BitmapDrawable(LibMain.context.getResources(), bitmap);
				// Unlike the two-argument variant, the downloaded bitmap is tinted here with
				// SRC_ATOP, and no MULTIPLY pass follows.
				ret.setColorFilter(textFieldColor, PorterDuff.Mode.SRC_ATOP);
			} else {
				ret = getDefaulEsportIcon(textFieldColor);
			}
		}
		return ret;
	}

	private Drawable getIcon(int textFieldColor, String smSize) {
		Drawable ret = null;
		String code = this.code;
		// Esport regions map this code to an esport-specific asset name; using a local copy leaves
		// the field unchanged.
		if(code.equals("zaklady_specjalne") && sport.code.equals("esport")){
			code = "esport_zaklady_specjalne";
		}
		// API 22 and below use the PNG asset with a SRC_ATOP tint; newer levels load the SVG named
		// by SportItem's scheme at the given size key.
		if (Build.VERSION.SDK_INT <= 22) {
			BitmapDrawable draw = new BitmapDrawable(LibMain.context.getResources(), LibMain.data.pictures.getFromAssets(getFileName(code)));
			ret = draw;
			ret.setColorFilter(textFieldColor, PorterDuff.Mode.SRC_ATOP);
		}else{
			ret = LibMain.data.pictures.getDrawableFromAssetsBySize(SportItem.getSvgFileName(code), smSize, textFieldColor, false);
		}
		return ret;
	}

	private Drawable getIcon(int textFieldColor) {
		Drawable ret = null;
		String code = this.code;
		if(code.equals("zaklady_specjalne") && sport.code.equals("esport")){
			code = "esport_zaklady_specjalne";
		}
		// Same split as the sized variant, but the SVG is loaded without a size key.
		if (Build.VERSION.SDK_INT <= 22) {
			BitmapDrawable draw = new BitmapDrawable(LibMain.context.getResources(), LibMain.data.pictures.getFromAssets(getFileName(code)));
			ret = draw;
			ret.setColorFilter(textFieldColor, PorterDuff.Mode.SRC_ATOP);
		}else{
			ret = LibMain.data.pictures.getDrawableFromAssets(SportItem.getSvgFileName(code), textFieldColor, false);
		}
		return ret;
	}

	private Drawable getDefaulEsportIcon(int textFieldColor) {
		Drawable ret = null;
		// Returns null when the default esport asset for the running API level is missing.
		if (Build.VERSION.SDK_INT <= 22) {
			if (LibMain.data.pictures.isFileAvailable("esport_ostatni.png")) {
				BitmapDrawable draw = new BitmapDrawable(LibMain.context.getResources(), LibMain.data.pictures.getFromAssets("esport_ostatni.png"));
				ret = draw;
				ret.setColorFilter(textFieldColor, PorterDuff.Mode.SRC_ATOP);
			} else {
				return ret;
			}
		}else{
			if (LibMain.data.pictures.isFileAvailable(SportItem.getSvgFileName("esport"))) {
				ret = LibMain.data.pictures.getDrawableFromAssets(SportItem.getSvgFileName("esport"), textFieldColor, false);
			} else {
				return ret;
			}
		}
		return ret;
	}

	/**
	 * Reads only the downloaded file from the icons directory; null when it is absent or
	 * unreadable.
	 */
	private Bitmap getBitmap() {
		String file = LibMain.envrs.getPathToIconsDirectory() + getFileName(code);
		Bitmap ret = null;
		try {
			ret = BitmapFactory.decodeFile(file);
		} catch(Exception e) { }
		return ret;
	}

	private synchronized boolean isAvailableSvgIcon() {
		// Mirrors getIcon's split: on API 22 and below it checks the PNG asset, above that the SVG
		// asset.
		if(Build.VERSION.SDK_INT <= 22){
			return LibMain.data.pictures.getFromAssets(getFileName(code)) != null;
		}
		return LibMain.data.pictures.isFileAvailable(SportItem.getSvgFileName(code));
	}

	public synchronized boolean isAvailableIcon() {
		// Same first two steps as getIcon() without the generic fallback, so false means neither
		// an asset nor a downloaded file exists.
		Bitmap ret = LibMain.data.pictures.getFromAssets(getFileName(code));
		if (ret == null) {
			String file = LibMain.envrs.getPathToIconsDirectory() + getFileName(code);
			try {
				ret = BitmapFactory.decodeFile(file);
			} catch(Exception e) { }
		}
		return ret != null;
	}

	public void startIconDownloads() {
		// Checked before posting, so a running download is not started a second time.
		if (imageDownloadTask != null) return;

		LibMain.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try{
					// Rechecked on the UI thread; an existing icon, or missing properties or URL,
					// end the attempt quietly.
					if(isAvailableIcon()) return;
					Properties p = Properties.self;
					if (p == null) return;
					if (p.regionIconDownloadUrl == null) return;
					if (Func.isNoEmpty(code)) {
						// Example: code abc gives the configured base URL followed by abc.png.
						String imageUrl = p.regionIconDownloadUrl + code + ".png";
						imageDownloadTask = new ImageDownloadTask(RegionItem.this, imageUrl);
						imageDownloadTask.execute();
					}
				}catch (Exception e) {
					Timber.tag("RegionItem").e(e, "Exception in startIconDownloads: %s", e.getMessage());
				}
			}
		});
	}

	public BSRegion toBSRegion() {
		return new BSRegion(id, name, 0);
	}
	
	public void imageDownloadTaskFinished() {
		imageDownloadTask = null;
	}
	
	@Override
	public String toString() {
		return idOppty + "," + name + "," + code;
	}
	
	public static String getFileName(String code) {
		// Empty code falls back to the generic name "region_ostatni.png"; code abc gives
		// "region_abc.png".
		return "region_" + (Func.isEmpty(code) ? "ostatni" : code) + ".png";
	}

	public static String getSvgFileName(String code) {
		return "region_" + (Func.isEmpty(code) ? "ostatni" : code) + ".svg";
	}


	// FAV
		
	@Override
	public boolean isFavourite() {
		long idTmp = id;
		// With a sport name set, the favourite key is derived from it rather than from the region
		// id; favouriteInvert uses the same key.
		if(Func.isNoEmpty(sportName)){
			idTmp = Convert.stringToId(sportName);
		}
		return LibMain.data.favouritesRegions.isExist(idTmp);
	}

	@Override
	public void favouriteInvert() {
		long idTmp = id;
		if(Func.isNoEmpty(sportName)){
			idTmp = Convert.stringToId(sportName);
		}
		// Toggles membership, persists it, then notifies listeners and triggers haptic feedback.
		if (LibMain.data.favouritesRegions.isExist(idTmp)) LibMain.data.favouritesRegions.remove(idTmp);
			else LibMain.data.favouritesRegions.add(idTmp);
		LibMain.data.favouritesRegions.save();
		LibMain.eventCall(Const.Event.FAVOURITE_REGION_CHANGE);
		LibMain.envrs.hapticFavouriteChange.run();
	}
	
	@Override
	public int compare(EntityItem i) {
		// For another RegionItem the superclass result is discarded and order alone decides; for
		// other types the superclass result stands.
		int ret = super.compare(i);
		if (i instanceof RegionItem) {
			RegionItem item = (RegionItem)i;
			ret = Func.compare(order, item.order);
		}
		return ret;
	}	
}
