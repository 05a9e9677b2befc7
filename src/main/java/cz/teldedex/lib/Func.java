/*
 * Static helpers grouped into regions: emptiness checks, three-way comparators, string search and
 * joining, asset and file I/O, rounding, licence and e-mail checks, clickable link spans, calendar
 * shifts, view-to-bitmap rendering, hex digests and dp/px conversion. Func holds no fields, so the
 * methods share no state among themselves. Several of them read app-wide objects instead:
 * LibMain.self for assets and resources, LibMain.envrs for environment flags and the storage
 * folder, LibMain.setting for stored values, and Properties.self for the rounding step. Those
 * objects must be set up before such calls. The file helpers log through Dev.log and return false,
 * null or an empty string rather than throwing.
 */
package cz.teldedex.lib;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.base.Properties;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Declared abstract and with only static members, so it cannot be instantiated directly.
 */
public abstract class Func {

    //#region NullOrEmpty *************************************************************************

    public static boolean isNoEmpty(String value) {
        // A string that is only whitespace counts as empty, because the check uses its trimmed
        // length; " " gives false here and true in isEmpty.
        return value == null == false && value.trim().length() != 0;
    }

    public static boolean isEmpty(String value) {
        return value == null == true || value.trim().length() == 0;
    }

    /** Whether value begins with c (false for null or ""). */
    public static boolean startsWith(String value, char c) {
        return value != null && !value.isEmpty() && value.charAt(0) == c;
    }

    public static boolean isNoEmpty(TextView view) {
        // A null view counts as empty; otherwise the view's current text is checked with the
        // string rule, so whitespace-only text is empty too.
        return view == null == false && isNoEmpty(view.getText().toString());
    }

    public static boolean isEmpty(TextView view) {
        return view == null == true || isEmpty(view.getText().toString());
    }

    public static boolean isEmpty(int val) {
        // For the numeric overloads, -1 marks "no value"; any other number, including 0, counts as
        // filled.
        return val == -1;
    }

    public static boolean isEmpty(double val) {
        return val == -1.0;
    }

    public static boolean isNoEmpty(int val) {
        return val != -1;
    }

    public static boolean isNoEmpty(double val) {
        return val != -1.0;
    }

    public static boolean isNoEmpty(long val) {
        return val != -1L;
    }

    public static boolean isNoEmpty(Date date) {
        // Date emptiness compares by reference with Const.NEVER, not with equals, so only that
        // exact instance (or null) counts as empty.
        return date == null == false && date != Const.NEVER;
    }

    public static boolean isEmpty(Date date) {
        return date == null == true || date == Const.NEVER;
    }

    //#endregion ***********************************************************************************


    //#region Compare ******************************************************************************

    public static int compare(double st, double nd) {
        // Plain ascending three-way compare; NaN is neither smaller nor larger, so it compares as
        // 0 against anything.
        if (st < nd) {
            return -1;
        } else if (st > nd) {
            return 1;
        }
        return 0;
    }

    public static int compareInv(int st, int nd) {
        // Reversed order for descending sorts: compareInv(1, 2) returns 1, so larger values come
        // first.
        if (st < nd) {
            return 1;
        } else if (st == nd) {
            return 0;
        }
        return -1;
    }

    public static int compare(int st, int nd) {
        if (st < nd) {
            return -1;
        } else if (st == nd) {
            return 0;
        }
        return 1;
    }

    public static int compare(long st, long nd) {
        if (st < nd) {
            return -1;
        } else if (st == nd) {
            return 0;
        }
        return 1;
    }

    public static int compare(boolean st, boolean nd) {
        if (st == nd) {
            return 0;
        }
        // Orders true before false: compare(true, false) is -1.
        return st == true ? -1 : 1;
    }

    //#endregion ***********************************************************************************

    //#region Equals *******************************************************************************

    public static boolean isNumeric(String str) {
        try {
            // Integer.parseInt throws NumberFormatException for null, empty, decimal or
            // out-of-int-range text, so all of those give false.
            Integer.parseInt(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    public static boolean isEquals(String str1, String str2) {
        if (str1 == null) {
            // Null equals only null; two non-null strings match case-insensitively, so "ABC"
            // equals "abc".
            return str2 == null;
        }
        return str1.equalsIgnoreCase(str2);
    }

    public static String intValue(final double value) {
        //check if value is integer and not infinite
        if (value == Math.floor(value) && !Double.isInfinite(value)) {
            // Whole values print without a decimal part: 3.0 gives "3", while 2.5 falls through to
            // "2.5"; NaN fails the floor test and infinity is excluded, so both print through
            // valueOf.
            return String.format("%.0f", value);
        }
        return String.valueOf(value);
    }

    //#endregion ***********************************************************************************

    //#region Get **********************************************************************************

    public static int indexOf(String strSearch, String preg, int index) {
        // Returns the zero-based index-th occurrence; each next search starts one past the last
        // hit, so matches may overlap. Example "aXbXc", "X", 1: the first hit is 1, the next
        // search from 2 finds 3. An index of 0 or below returns the first hit, and running out of
        // hits returns -1.
        int ln = strSearch.indexOf(preg, 0);

        while (index > 0 && ln != -1) {
            ln = strSearch.indexOf(preg, ln + 1);

            index--;
        }

        return ln;
    }

    public static String concate(String s1, String s2, String separator) {
        // Blank parts (by isEmpty) are dropped without a separator: concate("  ", "b", ",")
        // returns "b", and concate("a", "b", ",") returns "a,b".
        if (Func.isEmpty(s1)) {
            return s2;
        } else if (Func.isEmpty(s2)) {
            return s1;
        } else if (separator == null) {
            return s1 + s2;
        }
        return s1 + separator + s2;
    }

    public static int randInteger(int from, int to) {
        Random rand = new Random();
        // Both bounds are inclusive: for 1..6, nextInt(6) yields 0..5, then +1 gives 1..6;
        // Random.nextInt throws IllegalArgumentException when to is less than from.
        return rand.nextInt((to - from) + 1) + from;
    }

    public static int randomInt(int min, int max) {
        // Same inclusive range as randInteger: Math.random() is in [0,1), and multiplied by (max -
        // min + 1) and truncated it yields 0..max-min.
        return min + (int) (Math.random() * ((max - min) + 1));
    }

    public static int ordinalIndexOf(String text, String pattern, int ordinal) {

        // Starting at -1 lets the first n++ search from index 0. Each pass uses up one ordinal, so
        // ordinal 0 gives the first hit. Example "aXbXc", "X", 1: the first pass finds 1 and
        // leaves ordinal at 0; the second searches from 2, finds 3, and returns it.
        int n = -1;

        while (true) {
            n++;
            n = text.indexOf(pattern, n);
            ordinal--;
            if (ordinal < 0 || n == -1) {
                return n;
            }
        }
    }

    //#endregion ***********************************************************************************

    //#region File Manager *************************************************************************

    public static String loadFromAsset(String path) {
        InputStream ims = null;
        String str = "";
        try {
            // The whole asset is read into a buffer sized by available() and decoded with the
            // platform default charset; any exception leaves the result as "".
            ims = LibMain.self.getAssets().open(path);
            int size = ims.available();
            byte[] buffer = new byte[size];
            ims.read(buffer);
            str = new String(buffer);
        } catch (Exception ex) {
        }
        if (ims != null) {
            try {
                ims.close();
            } catch (Exception ex) {
            }
        }

        return str;
    }

    public static boolean writeToFile(File file, String value, boolean overwrite) {
        FileOutputStream fileOutputStream = null;
        try {
            // An existing file with overwrite false counts as success and is left unchanged.
            if (file.exists() == true) {
                if (overwrite == false) {
                    return true;
                }
                file.delete();
            }

            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(value.getBytes());
            fileOutputStream.close();
        } catch (Exception e) {
            // On any failure the stream is closed through close() and false is returned; nothing
            // is thrown.
            Dev.log.err(Func.class, e);
            close(fileOutputStream);
            return false;
        }

        // After a successful write, the result reports whether the file exists.
        return file.exists();
    }

    public static String readFromFile(File file) {
        int charRead;
        String content = null;
        FileInputStream fileInputStream = null;
        try {
            // Reads in 1024-byte chunks, decoding each with the default charset; the result is
            // null if the file cannot be opened or read, and the error is logged.
            fileInputStream = new FileInputStream(file);
            StringBuffer sb = new StringBuffer("");
            byte[] buf = new byte[1024];
            while ((charRead = fileInputStream.read(buf)) != -1) {
                sb.append(new String(buf, 0, charRead));
            }
            fileInputStream.close();
            content = sb.toString();

        } catch (Exception e) {
            Dev.log.err(Func.class, e);
            close(fileInputStream);
        }

        return content;
    }

    public static void close(Closeable closeable) {
        try {
            // Accepts null. A failure to close is logged as a warning and not rethrown, so callers
            // can use this in error paths.
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            Dev.log.war(Func.class, "Close: " + msg);
        }
    }

    public static boolean deleteDirectory(File path) {
        // Recurses into subfolders before deleting the path itself. For a plain file, listFiles()
        // returns null, so only the final delete runs. The result is that final delete's outcome,
        // which is false for a path that does not exist.
        if (path.exists()) {
            File[] files = path.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return (path.delete());
    }

    //#endregion ***********************************************************************************

    //#region Math *********************************************************************************

    /**
     * Rounds the number to the nearest multiple of multiplicity.
     *
     * @param number       value to round
     * @param multiplicity step to round to
     * @return rounded value, or 0 if multiplicity is not positive
     */
    public static double round(double number, double multiplicity) {
        double value = 0;
        if (multiplicity > 0) {
            // Halves round up: round(7.3, 0.5) gives 14.6 + 0.5 = 15.1, then floor 15 and 7.5. The
            // extra 0.0000000001 lets a quotient that floating point leaves just below .5 still
            // round up.
            value = multiplicity * Math.floor((number / multiplicity) + 0.5000000001);
        }

        return value;
    }

    public static double round(double number) {
        // Two decimals: 3.14159 becomes 314.159, Math.round gives 314, so the result is 3.14.
        return Math.round(number * 100.0) / 100.0;
    }

    public static double roundSumCourse(double number) {
        double multiplicity = Properties.self.MULTIPLICITY.doubleValue();
        // The step comes from the shared Properties; a step that is zero or negative makes round
        // return 0.
        return round(number, multiplicity);
    }

    //#endregion ***********************************************************************************

    //#region Validations **************************************************************************

    public static boolean isAllowed(String licence) {
        boolean result = false;

        if (Func.isNoEmpty(licence) == true) {
            // Each environment reads its own character, with PROD tested first: position 0 for
            // production, 2 for prep, 3 for test; position 1 is not read. Each length check guards
            // the charAt after it, so for "1001" prep gives false and test gives true. No matching
            // environment leaves false.
            if (LibMain.envrs.isPROD() == true && licence.length() > 0) {
                result = licence.charAt(0) == '1' ? true : false;
            } else if (LibMain.envrs.isPrepVersion == true && licence.length() > 2) {
                result = licence.charAt(2) == '1' ? true : false;
            } else if (LibMain.envrs.isTestVersion == true && licence.length() > 3) {
                result = licence.charAt(3) == '1' ? true : false;
            }
        }

        return result;
    }

    public static boolean isEmailValid(String email) {
        boolean isValid = false;
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        CharSequence inputStr = email;
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    @Deprecated
    public static boolean isElapsedSeconds(long start, int second) {
        // start is an epoch time in milliseconds; true once more than second seconds have passed
        // since it.
        return (((start + (second * 1000)) < System.currentTimeMillis()) ? true : false);
    }

    //#endregion ***********************************************************************************

    //#region URL **********************************************************************************

    public static void setUrlToPartOfText(TextView view, String templateText, String setText, String url, final boolean isUnderLine, final int colorLink) {
        SpannableString ss = new SpannableString(templateText);
        // setText must occur in templateText. The span covers only its first occurrence, from its
        // index up to index plus length.
        int start = templateText.indexOf(setText);
        int end = start + setText.length();

        ss.setSpan(new URLSpan(url) {
            @Override
            public void updateDrawState(TextPaint ds) {
                // The underline and colour are set after super.updateDrawState, so they replace
                // the default link look.
                super.updateDrawState(ds);
                ds.setUnderlineText(isUnderLine);
                ds.setColor(colorLink);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        view.setText(ss);
        // Without LinkMovementMethod the span is drawn but clicks on it do nothing.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //#endregion ***********************************************************************************

    //#region Date Data Time ***********************************************************************

    public static Date shiftDateDay(final int limit) {
        Calendar calendar = Calendar.getInstance();
        // The day offset is applied first. The time is then pinned for a whole-day bound:
        // shiftDateDay(1) is tomorrow at 23:59:59 and shiftDateDay(-1) is yesterday at 00:00:00. A
        // limit of 0 keeps the current time.
        calendar.add(Calendar.DATE, limit);

        // Future shifts end at 23:59:59, past shifts start at 00:00:00
        if (limit > 0) {
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
        }
        if (limit < 0) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        }

        return calendar.getTime();
    }

    public static Date shiftDateMinute(final int limit) {
        Calendar recent = Calendar.getInstance();
        if (0 < limit) {
            recent.set(Calendar.SECOND, 59);
        }
        if (0 > limit) {
            recent.set(Calendar.SECOND, 0);
        }
        // Setting MINUTE past its range relies on Calendar's lenient rollover: at 10:58 with limit
        // 5, minute 63 becomes 11:03, with seconds pinned to 59 because the limit is positive.
        recent.set(Calendar.MINUTE, recent.get(Calendar.MINUTE) + limit);

        return recent.getTime();
    }

    public static Date shiftDateMinute(Date date, final int limit) {
        Calendar recent = Calendar.getInstance();
        // A null date falls back to the current time, so the result then matches the one-argument
        // overload.
        if (date != null) recent.setTime(date);
        if (0 < limit) {
            recent.set(Calendar.SECOND, 59);
        }
        if (0 > limit) {
            recent.set(Calendar.SECOND, 0);
        }
        recent.set(Calendar.MINUTE, recent.get(Calendar.MINUTE) + limit);

        return recent.getTime();
    }

    //#endregion ***********************************************************************************

    //#region RANDOM *******************************************************************************

    public static String randomString() {
        // A random type-4 UUID in its 36-character text form.
        return UUID.randomUUID().toString();
    }

    //#endregion ***********************************************************************************

    //#region Image *******************************************************************************

    public static Bitmap getBitmapFromView(View view, int height, int width) {

        // The parameters come as height then width, but createBitmap takes width first.
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();

        // The background is painted first, or plain white when the view has none, so the view's
        // content is drawn onto an opaque base.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);

        return returnedBitmap;
    }

    public static Drawable getBitmapScale(Bitmap image, int drawableId) {

        // The resource bitmap serves only as a size template: image is scaled to its decoded pixel
        // size, with filtering on.
        Bitmap drawableImage = BitmapFactory.decodeResource(LibMain.self.getResources(), drawableId);
        final int newWidth = drawableImage.getWidth();
        final int newHeight = drawableImage.getHeight();
        final Bitmap resizedBitmap = Bitmap.createScaledBitmap(
                image, newWidth, newHeight, true);

        return new BitmapDrawable(LibMain.self.getResources(), resizedBitmap);
    }

    public static void saveBitmap(Bitmap bitmap, String filename) {

        FileOutputStream out = null;

        try {
            // Writes filename plus ".png" into the non-external storage folder from LibMain.envrs.
            // PNG is lossless, so the quality of 100 has no effect, and errors are only printed,
            // never reported to the caller.
            File photoFile = new File(LibMain.envrs.getStorageDir(false), filename + ".png");
            out = new FileOutputStream(photoFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static Bitmap viewToBitmap(View view) {
        // Measuring with UNSPECIFIED lets the view take its own wanted size. The layout call below
        // then places it at the origin before drawing, which a view outside any window needs.
        view.measure(View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);

        return bitmap;
    }


    //#endregion ***********************************************************************************

    //#region Hash code ****************************************************************************

    public static String getHash(String password, String algorithm) {
        StringBuffer stringBuffer = null;

        try {
            MessageDigest mDigest = java.security.MessageDigest.getInstance(algorithm);
            byte[] result = mDigest.digest(password.getBytes());

            stringBuffer = new StringBuffer();

            for (int i = 0; i < result.length; i++) {
                // OR-ing with 0x100 forces three hex digits and substring(1, 3) keeps the last
                // two, so each byte keeps its leading zero: 0x0A gives "10a", then "0a".
                stringBuffer.append(Integer.toHexString((result[i] & 0xff) | 0x100).substring(1, 3));
            }

        } catch (NoSuchAlgorithmException e) {
            // An algorithm name that MessageDigest does not know gives null instead of a hash.
            return null;
        }

        return stringBuffer.toString();
    }

    //#endregion ***********************************************************************************

    //#region Testing ******************************************************************************

    /**
     * Neprípusteno V produkaci. Takze je natvrdo !
     */
    public static boolean isTestModePermission() {
        // Always returns false, so getTestModeId returns "" and getIMEI returns "".
        return false;
    }

    /**
     * Ziskanie jedinečneho testovacieho ID do settingu.
     */
    public static String getTestModeId() {
        if (isTestModePermission()) {
            String key = "test_mode_id";
            String result = LibMain.setting.loadString(key, "", false);

            if (result.isEmpty()) {
                result = "devel_mode_test";
                LibMain.setting.saveString(key, result, false);
            }

            return result;
        }

        return "";
    }

    /**
     * Get IMEI from device.
     */
    public static String getIMEI(Context context) {
        if (isTestModePermission()) {
            // getDeviceId() throws without the READ_PHONE_STATE permission
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                return telephonyManager.getDeviceId();
            } catch (Exception ex) {
                Dev.log.err(Func.class, ex);
            }
        }

        return "";
    }

    //#endregion ***********************************************************************************



    /**
     * This method converts density independent pixels to device specific pixels.
     *
     * @param dp      A value in dp unit
     * @param context Context to get resources and device specific display metrics
     * @return A float value to represent px equivalent to dp value
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The division uses 160f because densityDpi is an int; integer division would cut 240/160
        // to 1. At 480 dpi the factor is 3, so 10 dp becomes 30 px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * This method converts device specific pixels to density independent pixels.
     *
     * @param px      A value in px (pixels) unit. Which we need to convert into dp
     * @param context Context to get resources and device specific display metrics
     * @return A float value to represent dp equivalent to px value
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The inverse of convertDpToPixel: at 480 dpi, 30 px becomes 10 dp.
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }
}
