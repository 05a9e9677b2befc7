/*
 * Represents a sport with its identifiers, ordering values, match counts and regions, and resolves
 * its icon. Icon lookups try an SVG asset first, but only above SDK 22 and outside kiosk mode,
 * then a PNG from the icons directory, then a shared default. When no icon exists locally,
 * startIconDownloads fetches a PNG from the configured server. Favourite state lives in the shared
 * favourites set keyed by id, and compare orders sports by prematch order, then by live order.
 */
package cz.teldedex.lib.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import com.selrevan.entity.BSSport;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.api.ImageDownloadTask;
import cz.teldedex.lib.base.BitmapCache;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.base.Properties;

import timber.log.Timber;

public class SportItem extends EntityItem {
    public long idSport = -1;
    public int liveOrder = 0;
    public int premOrder = 0;
    public int index = 100000;
    public String code = "";
    public int premCount = 0;
    public int liveCount = 0;
    public int prematchCount = 0;
    public int visibleLiveCount = 0;
    public static final String ESPORT_CODE = "esport";
    public static final int ESPORT_INDEX = 13;
    public static final int ESPORT_IDSPORT = 251;

    /**
     * The field is transient, so default Java serialization skips the region list. It starts
     * empty, and copy() does not carry it over.
     */
    public final transient RegionList regions = new RegionList();

    public SportItem() {
        viewType = 11;
    }

    public static String getEsportName() {
        switch (LibMain.envrs.lang) {
            case "ru":
                return "Киберспорт";
            case "uk":
                return "Кіберспорт";
            case "cs":
            default:
                return "Esport";
        }
    }

    public synchronized Bitmap getIcon() {
        // Tries the bundled asset first, then the downloaded file in the icons directory, then the
        // default sport asset. Decode exceptions are swallowed so that the next source is tried.
        Bitmap result = LibMain.data.pictures.getFromAssets(getFileName(code));
        if (result == null) {
            String name = LibMain.envrs.getPathToIconsDirectory() + getFileName(code);
            try {
                result = BitmapFactory.decodeFile(name);
            } catch (Exception e) {
            }
        }

        if (result == null) {
            result = LibMain.data.pictures.getFromAssets("sport_ostatni.png");
        }
        return result;
    }

    public synchronized void setNewIcon(ImageView image, int color) {
        Bitmap bmp;
        // On the SVG path the colour is passed into the drawable, while on the PNG path it is
        // applied through the view's colour filter. When neither icon exists, the "others" SVG is
        // used only if present; otherwise the image is left unchanged.
        if (isAvailableSvgIcon()) {
            image.setImageDrawable(LibMain.data.pictures.getDrawableFromAssets(getSvgFileName(code), color, true));
        } else {
            bmp = getBitmap();
            if (bmp != null) {
                image.setColorFilter(color);
                image.setImageBitmap(bmp);
            } else {
                if (LibMain.data.pictures.isFileAvailable(getSvgFileName("others"))) {
                    image.setImageDrawable(LibMain.data.pictures.getDrawableFromAssets(getSvgFileName("others"), color, true));
                }
            }
        }

    }

    public synchronized void setNewIconBySize(ImageView image, int size, int color) {
        Bitmap bmp;
        if (isAvailableSvgIcon()) {
            image.setImageDrawable(LibMain.data.pictures.getDrawableFromAssetsBySize(getSvgFileName(code), String.valueOf(size), color, true));
        } else {
            bmp = getBitmap();
            if (bmp != null) {
                image.setColorFilter(color);
                image.setImageBitmap(bmp);
            } else {
                // getDefaulIcon returns null when its default asset is absent, and a null drawable
                // leaves the view with no image.
                image.setImageDrawable(getDefaulIcon(color));
            }
        }
    }

    /**
     * Reads only the icons directory, not the bundled assets, and returns null when the file is
     * missing or fails to decode.
     */
    private Bitmap getBitmap() {
        Bitmap bmp = null;
        String fname;
        // This code's file has no "sport_" prefix; getFileName would give
        // "sport_sporty_wirtualne.png".
        if (code.equals("sporty_wirtualne")) {
            fname = LibMain.envrs.getPathToIconsDirectory() + "sporty_wirtualne.png";
        } else {
            fname = LibMain.envrs.getPathToIconsDirectory() + getFileName(code);
        }

        try {
            bmp = BitmapFactory.decodeFile(fname);
        } catch (Exception e) {
        }
        return bmp;
    }

    public synchronized Drawable getNewIcon(int color, boolean isDefaultColor) {
        Drawable drawable;

        if (isAvailableSvgIcon()) {
            drawable = LibMain.data.pictures.getDrawableFromAssets(getSvgFileName(code), color, isDefaultColor);
        } else {

            Bitmap bmp = getBitmap();
            if (bmp != null) {
                // The PNG is wrapped and tinted with SRC_ATOP, so only its opaque pixels take the
                // colour.
                drawable = new BitmapDrawable(LibMain.context.getResources(), bmp);
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            } else {
                drawable = getDefaulIcon(color);
            }
        }
        return drawable;
    }

    public synchronized Drawable getIconByColorSize(int color, int size) {
        Drawable drawable;
        // The size string passed on is "size_colour": size 2 with colour 0xFF000000 gives
        // "2_-16777216". setNewIconBySize passes the size alone.
        String s = size + "_" + color;
        if (isAvailableSvgIcon()) {
            drawable = LibMain.data.pictures.getDrawableFromAssetsBySize(getSvgFileName(code), s, color, true);
        } else {
            Bitmap bmp = getBitmap();
            if (bmp != null) {
                drawable = new BitmapDrawable(LibMain.context.getResources(), bmp);
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            } else {
                drawable = getDefaulIcon(color);
            }
        }
        return drawable;
    }

    public Bitmap getCropedIconForCoupon(int color) {
        // Renders the icon at size 2, then keeps the full width and the top 70% of its rows, so a
        // 40-pixel-high bitmap becomes 28 pixels high.
        Bitmap bmp = BitmapCache.drawableToBitmap(getIconByColorSize(color, 2));

        double factor = 0.7;
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), (int) (bmp.getHeight() * factor));
    }

    private Drawable getDefaulIcon(int color) {
        Drawable drawable = null;
        // On SDK 22 and below the PNG default is used without a tint. Newer versions use the
        // "others" SVG with an extra SRC_ATOP filter. Either branch returns null if its asset is
        // missing.
        if (Build.VERSION.SDK_INT <= 22) {
            if (LibMain.data.pictures.isFileAvailable("sport_ostatni.png")) {
                drawable = new BitmapDrawable(LibMain.context.getResources(), LibMain.data.pictures.getFromAssets("sport_ostatni.png"));
            }
        } else {
            if (LibMain.data.pictures.isFileAvailable(getSvgFileName("others"))) {
                drawable = LibMain.data.pictures.getDrawableFromAssets(getSvgFileName("others"), color, false);
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
        return drawable;
    }

    private synchronized boolean isAvailableSvgIcon() {
        // Older platforms and kiosk mode never use SVG icons, so every caller falls back to PNGs
        // there.
        if (Build.VERSION.SDK_INT <= 22 || LibMain.envrs.isKioskMode) {
            return false;
        } else {
            return LibMain.data.pictures.isFileAvailable(getSvgFileName(code));
        }
    }

    private synchronized boolean isAvailableIconForSTS() {
        // An icon counts as present if an SVG asset is usable or the PNG in the icons directory
        // decodes; bundled PNG assets are not checked here.
        if (!isAvailableSvgIcon()) {
            String name = LibMain.envrs.getPathToIconsDirectory() + getFileName(code);
            Bitmap result = null;

            try {
                result = BitmapFactory.decodeFile(name);
            } catch (Exception e) {
            }
            return result != null;
        }

        return true;
    }

    public SportItem copy() {
        // Copies only the ids, name, code, index, prematch count and visible live count. The
        // orders and the other counts stay at their defaults, and regions start empty.
        SportItem item = new SportItem();
        item.id = this.id;
        item.idSport = this.idSport;
        item.name = this.name;
        item.code = this.code;
        item.index = this.index;
        item.prematchCount = this.prematchCount;
        item.visibleLiveCount = this.visibleLiveCount;
        return item;
    }

    public BSSport toBSSport(){
        return new BSSport(id,name,code);
    }

    /**
     * Non-null while a download is pending; imageDownloadTaskFinished resets it so that another
     * download can start.
     */
    ImageDownloadTask imageDownloadTask = null;

    public void startIconDownloads() {
        // Returns early while a task is pending. The task is created on the UI thread, and any
        // exception inside is logged rather than thrown.
        if ( imageDownloadTask != null ) return;
        LibMain.runOnUiThread(() -> {
            try {
                if ( isAvailableIconForSTS() ) return;
                if ( Properties.self == null )return;

                String serverPath = Properties.self.sportIconDownloadUrl;
                if ( serverPath == null )return;

                if (Func.isNoEmpty(code)) {
                    String downloadUrl = serverPath + code + ".png";
                    imageDownloadTask = new ImageDownloadTask(this, downloadUrl);
                    imageDownloadTask.execute();
                }
            }catch (Exception e){
                Timber.tag("SportItem").e(e, "Exception in startIconDownloads:%s", e.getMessage());
            }
        });
    }

    public void imageDownloadTaskFinished(){
        imageDownloadTask = null;
    }

    public static String getFileName(String code) {
        return "sport_" + code + ".png";
    }

    public static String getSvgFileName(String code) {
        return "new_sports/sport_" + code + ".svg";
    }

    @Override
    public boolean isFavourite() {
        return LibMain.data.favouritesSport.isExist(this.id);
    }

    @Override
    public void favouriteInvert() {
        if (LibMain.data.favouritesSport.isExist(this.id)) {
            LibMain.data.favouritesSport.remove(this.id);
        } else {
            LibMain.data.favouritesSport.add(Long.valueOf(this.id));
        }
        LibMain.data.favouritesSport.save();
        LibMain.eventCall(Const.Event.FAVOURITE_SPORT_CHANGE);
        LibMain.envrs.hapticFavouriteChange.run();
    }

    @Override
    public int compare(EntityItem o) {
        // The parent's result is returned only for arguments that are not a SportItem. A positive
        // prematch order sorts before zero (3 before 0), then the lower prematch order wins (2
        // against 5 gives -1), then the lower live order.
        int result = super.compare(o);
        if (o instanceof SportItem) {
            SportItem other = (SportItem) o;
            if (this.premOrder > 0 && other.premOrder == 0)
                return -1;
            if (this.premOrder == 0 && other.premOrder > 0)
                return 1;

            if (this.premOrder < other.premOrder)
                return -1;
            if (this.premOrder > other.premOrder)
                return 1;
            if (this.liveOrder < other.liveOrder)
                return -1;
            if (this.liveOrder > other.liveOrder)
                return 1;

            return Func.compare(getOrder(), other.getOrder());
        }
        return result;
    }

    int getOrder() {
        // Returns the prematch order when it is positive and the live order otherwise: premOrder 0
        // with liveOrder 4 gives 4.
        return (premOrder <= 0) ? liveOrder : premOrder;
    }

    @Override
    public String toString() {
        return name + " [" + code + "]   po: " + premOrder + "   lo: " + liveOrder;
    }
}
