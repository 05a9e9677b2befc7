/*
 * Caches images from app assets and resources in two in-memory LRU caches: one for decoded bitmaps
 * and one for drawables rendered from SVG assets through the Sharp library. Getters look in the
 * cache first, then load and store on a miss; add and addSharp keep the first entry stored under a
 * key. Every instance method synchronizes on the cache object, and loading relies on LibMain.self
 * for assets and resources.
 */
package cz.teldedex.lib.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import com.pixplicity.sharp.OnSvgElementListener;
import com.pixplicity.sharp.Sharp;

import java.io.IOException;
import java.io.InputStream;

public class BitmapCache {

    public static final int MENU_SIZE = 0;
    public static final int DASHBORAD_SIZE = 1;
    public static final int COUPON_SIZE = 2;
    public static final int DASHBORAD_LIST_SIZE = 3;

    /**
     * Heap limit in kilobytes; an eighth of it bounds each cache, e.g. 256 MB gives 262144 KB and
     * a 32768 KB budget.
     */
    final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
    final int cacheSize = maxMemory / 8;

    LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(cacheSize) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            // Bitmaps are weighed in kilobytes to match cacheSize, so this cache holds about an
            // eighth of the heap.
            return bitmap.getByteCount() / 1024;
        }
    };
    /**
     * With no sizeOf override, every drawable counts as one, so this cache is bounded by entry
     * count (cacheSize entries), not by memory.
     */
    LruCache<String, Drawable> cacheSharp = new LruCache<>(cacheSize);

    public synchronized void add(String file, Bitmap image) {
        // An existing entry is kept, so a second add under the same key is ignored.
        if (getFromCache(file) == null) {
            cache.put(file, image);
        }
    }

    public synchronized void addSharp(String file, Drawable image) {
        if (getSharpFromCache(file) == null) {
            cacheSharp.put(file, image);
        }
    }

    public synchronized Bitmap getFromCache(String file) {
        return cache.get(file);
    }

    public synchronized Drawable getSharpFromCache(String file) {
        return cacheSharp.get(file);
    }

    public synchronized Bitmap getFromAssets(String file) {
        Bitmap b = getFromCache(file);
        if (b == null) {
            InputStream in = null;
            try {
                in = LibMain.self.getAssets().open(file);
                // If decoding returns null, LruCache.put rejects the null value with an exception
                // that the empty catch absorbs, so null is returned and nothing is cached.
                b = BitmapFactory.decodeStream(in);
                add(file, b);
            } catch (Exception ex) {
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ex) {
                    }
                }
            }
        }
        return b;
    }

    /**
     * Reports whether the asset can be opened; the stream is only opened and closed, never read.
     */
    public synchronized boolean isFileAvailable(String file) {
        InputStream inputstream = null;
        try {
            inputstream = LibMain.self.getAssets().open(file);
        } catch (IOException ex) {
            return false;
        } finally {
            if (inputstream != null) {
                try {
                    inputstream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Color 0 keeps the SVG's own colors. The cache key is the file name alone, so a cached
     * drawable keeps the color it was first built with. With useCache false, the fresh drawable is
     * returned, but addSharp keeps the older cache entry.
     */
    public synchronized Drawable getDrawableFromAssets(String file, final int color, boolean useCache) {

        Drawable b = null;

        if (useCache) {
            b = getSharpFromCache(file);
        }
        if (b == null) {
            final Sharp sharp = Sharp.loadAsset(LibMain.self.getAssets(), file);
            sharp.setOnElementListener(new OnSvgElementListener() {

                @Override
                public <T> T onSvgElement(String id, T element, RectF bounds, Canvas canvas,
                        RectF canvasBounds, Paint paint) {
                    // Recolors every element's paint before it is drawn.
                    if (paint != null && color != 0) {
                        paint.setColor(color);
                    }
                    return element;
                }

                @Override
                public <T> void onSvgElementDrawn(String string, T t, Canvas cnvs, Paint paint) {
                }

                @Override
                public void onSvgStart(Canvas cnvs, RectF rectf) {
                }

                @Override
                public void onSvgEnd(Canvas cnvs, RectF rectf) {
                }
            });
            b = sharp.getDrawable();
            addSharp(file, b);
        }

        return b;
    }

    /**
     * size only tells cache entries apart, e.g. "logo.svg" with "2" uses the key "logo.svg_2"; the
     * SVG is loaded and tinted exactly as in getDrawableFromAssets.
     */
    public synchronized Drawable getDrawableFromAssetsBySize(String file, String size,
            final int color, boolean useCache) {

        Drawable b = null;

        if (useCache) {
            b = getSharpFromCache(file + "_" + size);
        }
        if (b == null) {
            final Sharp sharp = Sharp.loadAsset(LibMain.self.getAssets(), file);
            sharp.setOnElementListener(new OnSvgElementListener() {

                @Override
                public <T> T onSvgElement(String id, T element, RectF bounds, Canvas canvas,
                        RectF canvasBounds, Paint paint) {
                    if (paint != null && color != 0) {
                        paint.setColor(color);
                    }
                    return element;
                }

                @Override
                public <T> void onSvgElementDrawn(String string, T t, Canvas cnvs, Paint paint) {
                }

                @Override
                public void onSvgStart(Canvas cnvs, RectF rectf) {
                }

                @Override
                public void onSvgEnd(Canvas cnvs, RectF rectf) {
                }
            });
            b = sharp.getDrawable();
            addSharp(file + "_" + size, b);
        }

        return b;
    }

    // Converts a Drawable to a Bitmap.
    public static Bitmap drawableToBitmap(final Drawable drawable) {
        // A BitmapDrawable hands back its own bitmap, not a copy.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int width = drawable.getIntrinsicWidth();
        // Drawables without an intrinsic size, such as plain colors, report -1; clamping to 1
        // keeps createBitmap from rejecting the size.
        width = width > 0 ? width : 1;
        int height = drawable.getIntrinsicHeight();
        height = height > 0 ? height : 1;

        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // The drawable is stretched to fill the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    public synchronized Bitmap getFromRes(int id) {
        // Resource ids are cached under their decimal string, e.g. id 42 uses the key "42".
        String res = Integer.toString(id);
        Bitmap b = getFromCache(res);
        try {
            b = BitmapFactory.decodeResource(LibMain.self.getResources(), id);
            add(res, b);
        } catch (Exception ex) {
        }
        return b;
    }
}
