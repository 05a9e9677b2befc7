// Stand-in for the Sharp SVG library (not served here): only the members the app calls; it draws each SVG as one plain circle in the listener's paint colour.
package com.pixplicity.sharp;

import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Sharp {
    private static final int DEFAULT_SIZE = 24;
    private final AssetManager assets;
    private final String path;
    private OnSvgElementListener listener;

    private Sharp(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    public static Sharp loadAsset(AssetManager assets, String path) {
        return new Sharp(assets, path);
    }

    public Sharp setOnElementListener(OnSvgElementListener listener) {
        this.listener = listener;
        return this;
    }

    public Drawable getDrawable() {
        String svg = "";
        try (InputStream in = assets.open(path)) {
            svg = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException ignored) {
        }
        // An unreadable asset is swallowed and gives a 24 by 24 circle, and width="48.6" in the
        // svg tag gives 49.
        return new CircleDrawable(size(svg, "width"), size(svg, "height"), listener);
    }

    private static int size(String svg, String attribute) {
        Matcher m = Pattern.compile("<svg[^>]*?\\s" + attribute + "=\"([0-9.]+)").matcher(svg);
        return m.find() ? Math.round(Float.parseFloat(m.group(1))) : DEFAULT_SIZE;
    }

    private static class CircleDrawable extends Drawable {
        private final int width;
        private final int height;
        private final OnSvgElementListener listener;

        CircleDrawable(int width, int height, OnSvgElementListener listener) {
            this.width = width;
            this.height = height;
            this.listener = listener;
        }

        @Override
        public void draw(Canvas canvas) {
            RectF bounds = new RectF(getBounds());
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFF808080);
            RectF circle = new RectF(bounds);
            if (listener != null) {
                listener.onSvgStart(canvas, bounds);
                // The listener gets a single call, with a null id and the circle's RectF as the
                // element, whereas Sharp calls it once per SVG element with that element's id and
                // shape.
                listener.onSvgElement(null, circle, circle, canvas, bounds, paint);
            }
            canvas.drawOval(circle, paint);
            if (listener != null) {
                listener.onSvgElementDrawn(null, circle, canvas, paint);
                listener.onSvgEnd(canvas, bounds);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
