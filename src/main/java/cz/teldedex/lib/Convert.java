/*
 * Static helpers that turn text into numbers, dates and ids, and format money, dates, file sizes
 * and digit groups for display. Most parsers catch their own failures and return a default the
 * caller passes in, or -1, "" or 0, so callers test for that default instead of catching. Money
 * output appends the currency text from LibMain.envrs, and several date formatters ask
 * LibMain.context whether the device uses a 24-hour clock. The date format fields and the money
 * formatter are static and shared by every call.
 */
package cz.teldedex.lib;

import android.text.Html;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.widget.TextView;

import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.util.DateTime;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class Convert {

    /**
     * Indexed by the power of 1024 that prettyFileSize picks, so index 0 is bytes and index 4 is
     * terabytes.
     */
    static final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };

    /**
     * Built on the first call to prettyMoneyValue(double, boolean) and reused after that.
     */
    static DecimalFormat moneyFormatter = null;

    static final Locale mNatLocale = Locale.getDefault();

    // VZOR DATA: 2020-09-25

    static final SimpleDateFormat dateUniFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    // VZOR DATA: 15:40:25

    static final SimpleDateFormat timeUniFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);

    // VZOR DATA: 2020-09-25 15:40:25

    static final SimpleDateFormat dateTimeUniFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);


    /**
     * Převod času ze stringu na integer hodnotu.
     * @param value String časová hodnota
     * @return  Integer ze stringu sestavený (v případě neztizdy vrací -1)
     */
    public static int timeToInt(String value) {
        // Stays -1 when the value is empty or not a whole number.
        int conv = -1;
        if(Func.isNoEmpty(value)) {
            // Colons and spaces are dropped and the digits are read as one number, so "15:40:25"
            // gives 154025 and "9:05" gives 905.
            try { conv = stringToInteger(value.replaceAll(":", "").replaceAll(" ", ""), -1); }
            catch(Exception e) { Dev.log.err(DateTime.class, e); }
        }
        return conv;
    }

    /**
     * Převod a formátovaní částky s aktuální měnou.
     * @param sum   Částka jako string
     * @return String s hodnotou.
     */
    public static String prettyMoneyValue(String sum) {
        // Text that cannot be parsed becomes 0.0, which prints as "0" plus the currency.
        return prettyMoneyValue(stringToDouble(sum, 0.0d), true);
    }

    /**
     * Převod a formátovaní částky s aktuální měnou.
     * @param sum   Částka jako string
     * @param showCurrency  String - zobrazit symbol měny.
     * @return String s hodnotou.
     */
    public static String prettyMoneyValue(String sum, boolean showCurrency) {
        return prettyMoneyValue(stringToDouble(sum, 0.0d), showCurrency);
    }

    public static String prettyMoneyValue(double sum) {
        return prettyMoneyValue(sum, true);
    }

    /**
     * Převod a formátovaní částky s aktuální měnou.
     * @param sum   Částka jako double (integer)
     * @param showCurrency  String - zobrazit symbol měny.
     * @return String s hodnotou.
     */
    public static String prettyMoneyValue(double sum, boolean showCurrency) {
        if(moneyFormatter == null) {
            DecimalFormatSymbols decimal = DecimalFormatSymbols.getInstance();
            // Digits are grouped with a space and a point is used as the decimal mark here; the
            // point is swapped for a comma only at the end.
            decimal.setGroupingSeparator(' ');
            decimal.setDecimalSeparator('.');
            moneyFormatter = new DecimalFormat("###,##0.00", decimal);
        }
        // Zero skips the formatter and prints a bare "0" with no decimals.
        if(sum != 0) {
            double number = Func.round(sum);
            String text = moneyFormatter.format(number);
            // Sums below 10000 lose their group spaces: 1234.5 formats as "1 234.50" and becomes
            // "1234,50", while 12345.5 stays "12 345,50". Any negative sum is also below this
            // limit, so it is printed without grouping.
            if(sum < 10000) text = text.replace(" ", "");
            if(showCurrency) text += " " + LibMain.envrs.currency;
            return text.replace(".", ",");
        } else return "0" + (showCurrency ? " " + LibMain.envrs.currency : "");
    }

    public static String getValueWithZero(double sum, boolean showCurrency) {
        // -1.0 marks a missing value and gives an empty string.
        if(sum != -1.0d) {
            String value = prettyMoneyValue(sum, false);
            // Only zero lacks decimals, since prettyMoneyValue prints it as "0"; it becomes "0.00"
            // and then "0,00".
            if(!value.contains(",") && !value.contains(".")) value = value + ".00";
            if(showCurrency) value = value + " " + LibMain.envrs.currency;
            value = value.replace(".", ",");
            return value;
        } return "";
    }

    /**
     * Metoda odstranuje z řetezce diakritiku a kód znaku prevede na ascii.
     * @param text Vstupní řetezec
     * @return Výstupní text bez diakritiky.
     */
    public static String textToAscii(String text, boolean toLower) {
        // Null or empty input gives an empty string.
        String out = "";
        if(Func.isNoEmpty(text)) {
            // NFD splits a letter such as "č" into "c" plus a separate combining mark, which the
            // pattern below then deletes.
            out = Normalizer.normalize(text, Normalizer.Form.NFD);
            Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
            out = pattern.matcher(out).replaceAll("");
            if(toLower) out = out.toLowerCase(Locale.US);
        }
        return out;
    }

    /**
     * Metoda konvertuje text z okna edittextu obsahujícího částku <b>včetně měny</b> - např. "10,50 Ft".
     * @param editSum   EditText obsahující cástku
     * @param defaultVal    Defaultní hodnota v pípadé chyby
     * @return cásktu jako double
     */
    public static double moneyToDouble(TextView editSum, double defaultVal) {
        if(editSum != null) return moneyToDouble(editSum.getText().toString(), defaultVal);
        else return defaultVal;
    }

    /**
     * Parsing follows stringToDouble, so "10,50" followed by the currency gives 10.5.
     */
    public static double moneyToDouble(String money, double defaultVal) {
        // The currency text is removed as literal text.
        if(Func.isNoEmpty(money)) return stringToDouble(money.replace(LibMain.envrs.currency, ""), defaultVal);
        else return defaultVal;
    }

    public static int stringToInteger(String snumber, int defaultValue) {
        // Spaces are removed first, so "1 234" gives 1234. Null input throws inside the try and
        // also returns the default.
        try { return Integer.parseInt(snumber.replace(" ", "")); }
        catch (Exception e) { return defaultValue; }
    }

    public static long stringToLong(String snumber, long defaultValue) {
        // Only the ends are trimmed, so a grouped value such as "1 234" returns the default.
        try { return Long.parseLong(snumber.trim()); }
        catch (Exception e) { return defaultValue; }
    }

    public static double stringToDouble(String snumber, double defaultValue) {
        // Commas become points before parsing, so "1 234,5" gives 1234.5, but "1,234.5" turns into
        // "1.234.5" and returns the default.
        try { return Double.parseDouble(snumber.replaceAll(",", ".").trim().replaceAll(" ", "")); }
        catch (Exception e) { return defaultValue; }
    }

    public static long stringToId(String id) {
        // The id is the hash of the trimmed, lower-cased text without diacritics, so differently
        // accented or cased spellings of one name map to the same id.
        if(Func.isNoEmpty(id)) return textToAscii(id.trim(), true).hashCode();
        else return -1;
    }

    /**
     * Převod + formátování textu datumu podle dodaných formátů.
     * @param input     Vstupní datum
     * @param fromFormat    Vstupní formát
     * @param toFormat  Výstupní formát.
     * @return  Výstupní formátovaný datum dodanm formátem.
     */
    public static String pretyDateTime(String input, String fromFormat, String toFormat) {
        SimpleDateFormat iFormat = new SimpleDateFormat(fromFormat, Locale.US);
        // Input is read with the US locale, while output uses the device locale, so day and month
        // names come out localized. Any parse failure is logged and gives "".
        SimpleDateFormat oFormat = new SimpleDateFormat(toFormat, Locale.getDefault());
        String date;
        try { date = oFormat.format(iFormat.parse(input)); }
        catch (Exception e) { Dev.log.err(Convert.class, e); date = ""; }
        return date;
    }

    public static String pretyDateTimeWithTodayAndYesterday(String input, String fromFormat, String toFormat, String timeFormat, String todayStr, String yesterdayStr) {
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Yesterday comes from Calendar.add, so the first day of a year correctly finds the last
        // day of the year before.
        yesterday.add(Calendar.DATE, -1);

        SimpleDateFormat iFormat = new SimpleDateFormat(fromFormat, Locale.US);
        SimpleDateFormat oFormat = new SimpleDateFormat(toFormat, Locale.getDefault());
        SimpleDateFormat oTime = new SimpleDateFormat(timeFormat, Locale.getDefault());
        String date;
        try {
            Date src = iFormat.parse(input);

            Calendar now = Calendar.getInstance();
            now.setTime(src);

            // Same year and same day of year means today; the result is then todayStr, a space and
            // the time alone.
            if (now.get(Calendar.YEAR) == today.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR))
                return todayStr + " " + oTime.format(src);
            else if (now.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR))
                return yesterdayStr + " " + oTime.format(src);
            else
                date = oFormat.format(src);

        } catch (Exception e) { Dev.log.err(Convert.class, e); date = ""; }
        return date;
    }

    public static String prettyFileSize(long input) {
        if(input > 0) {
            double size = input;
            // The index is the whole part of log base 1024: 1536 gives about 1.06, so index 1 and
            // 1.5 KB, shown with the device locale's decimal mark. Zero and negative sizes skip
            // this and return "0".
            int index = (int)(Math.log10(size)/Math.log10(1024));
            DecimalFormat formatter = new DecimalFormat("#,##0.#");
            return formatter.format(size / Math.pow(1024, index)) + " " + units[index];
        } else return "0";
    }

    public static String intToHex(int color) {
        // Dropping the first two hex digits removes the alpha byte: 0xFF336699 gives "#336699".
        // The color digits are always padded to six.
        return String.format(Locale.US, "#%06X", color & 0xFFFFFF);
    }

    public static String pretyDateTime(String date, String time) {

        // A missing time, or the literal text "null", formats the date alone.
        if(Func.isEmpty(time) || "null".equalsIgnoreCase(time))
            return pretyDateTime(date, "yyyy-MM-dd", "E dd.MM.yyyy");

        String toFormat = "E dd.MM.yyyy HH:mm";

        // Ak pouzivam 12hod format času na smartfonu
        if (LibMain.context != null && !DateFormat.is24HourFormat(LibMain.context))
            toFormat = "E dd.MM.yyyy h:mm aa";

        return pretyDateTime(date + "   " + time, "yyyy-MM-dd HH:mm:ss", toFormat);
    }

    public static String pretyDateTimeOnly(String date, String time) {

        // Returns only the time of day, and returns "" unless both parts are present.
        if(Func.isEmpty(date) || Func.isEmpty(time) || "null".equalsIgnoreCase(time))
            return "";

        String toFormat = "HH:mm";

        // Ak pouzivam 12hod format času na smartfonu
        if (!DateFormat.is24HourFormat(LibMain.context))
            toFormat = "h:mm aa";

        return Convert.pretyDateTime(date + "   " + time, "yyyy-MM-dd HH:mm:ss", toFormat);
    }

    public static String pretyDateTime(String date) {
        return pretyDateTime(date, "yyyy-MM-dd HH:mm:ss", "E dd.MM.yyyy HH:mm");
    }

    public static String pretyDateTimeZero(String date) {
        String timeFormat = DateFormat.is24HourFormat(LibMain.context) ? "dd.MM.yyyy HH:mm" : "dd.MM.yyyy h:mm aa";
        // The input pattern takes days and months with one or two digits, and the output pads them
        // to two.
        return Convert.pretyDateTime(date, "d.M.yyyy HH:mm", timeFormat);
    }

    public static String pretyDateZero(String date) {
        return Convert.pretyDateTime(date, "d.M.yyyy", "dd.MM.yyyy");
    }

    public static String pretyTime(String time) {
        time = time.trim();
        // Seconds are cut off, so "15:40:25" becomes "15:40".
        if (time.length()> 5) time = time.substring(0,5);
        if (!DateFormat.is24HourFormat(LibMain.context)) {
            SimpleDateFormat sdf24 = new SimpleDateFormat("HH:mm", Locale.US);
            SimpleDateFormat sdf12 = new SimpleDateFormat("h:mm aa", Locale.US);
            Date date = null;
            try {
                date = sdf24.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // On devices set to a 12-hour clock, "15:40" becomes "3:40 PM"; if parsing fails, the
            // cut text is returned unchanged.
            if (date != null) time = sdf12.format(date);
        }
        return time;
    }

    public static String pretyMinutes(String time) {
        // Returns the number before the first colon with a minute mark, so "90:00" gives "90'".
        // Text of nine or more characters, or one that is not a number, gives "".
        if (time != null && time.length() < 9) {
            String[] arr = time.split(":");
            int value = stringToInteger(arr[0], -1);
            return value != -1 ? ""+value+"'" : "";
        } return "";
    }

    public static String pretyBankAccountNumber(String num) {
        String out = "";
        if(Func.isNoEmpty(num)) {
            int i, l = num.length();
            // Characters are prepended from the end, and a space goes in before each group of
            // four, so "123456" gives "12 3456 ", which ends with a space.
            for(i = 0; i< l; i++) {
                char tmp = num.charAt(l-i-1);
                if (i % 4 == 0) out = " " + out;
                out = tmp + out;
            }
        }
        return out;
    }

    public static String pretyTicketNumber(String num) {
        String out = "";
        if(Func.isNoEmpty(num)) {
            int i, l = num.length();
            // The same grouping as account numbers, but by three: "1234567" gives "1 234 567 ".
            for(i = 0; i< l; i++) {
                char tmp = num.charAt(l-i-1);
                if (i % 3 == 0) out = " " + out;
                out = tmp + out;
            }
        }
        return out;
    }

    public static String pretyCourseValue(String course) {
        if(Func.isNoEmpty(course)) {
            String zValue = course.replaceAll(",", ".");
            // Pads the value to exactly two decimals: "2" gives "2.00", "1,5" gives "1.50" and
            // "3.25" stays as it is.
            int indexDot = zValue.indexOf(".");
            if(indexDot == -1) zValue += ".00"; // Neobsahuje DOT
            else if(indexDot == zValue.length()-2) zValue += "0";
            else if(indexDot == zValue.length()-3) ; // 2 desetinná mista
            else {
                // Any other case is rounded to two places and passed through again: "1.234" gives
                // "1.23" and "5." gives "5.00". The recursion ends because the rounded text has at
                // most two decimals.
                double value = stringToDouble(zValue, 0.d);
                zValue = pretyCourseValue(new DecimalFormat("#.##").format(value));
            }
            return zValue;
        }
        return "";
    }

    public static String pretyCourseValue(double course) {
        return pretyCourseValue("" + course);
    }

    public static Date stringToDateTime(String date, String time, Date defaultVal) {
        // Date and time are joined with one space to match dateTimeUniFormat.
        return stringToDateTime(date + " " + time, defaultVal);
    }

    public static Date stringToDateTime(String dateTime, Date defaultVal) {
        // Null input throws inside the try and returns the default.
        try { return dateTimeUniFormat.parse(dateTime.trim()); }
        catch (Exception ignored) { }
        return defaultVal;
    }

    public static Date stringToDate(String dateTime, Date defaultVal) {
        try { return dateUniFormat.parse(dateTime.trim()); }
        catch (Exception ignored) { }
        return defaultVal;
    }

    public static long stringToTimestamp(String dateTime, long defaultVal) {
        // Gives epoch milliseconds of the parsed local date and time, or the default when parsing
        // fails.
        Date dataTime = stringToDateTime(dateTime, null);
        if(dataTime == null)
            return defaultVal;
        else
            return dataTime.getTime();
    }

    public static String dateTimeToTimeString(Date date, String defaultVal) {
        if(date != null) return timeUniFormat.format(date);
        else return defaultVal;
    }

    public static String dateTimeToDateString(Date date, String defaultVal) {
        if(date != null) return dateUniFormat.format(date);
        else return defaultVal;
    }

    public static Date setTime(String time, Date date) {
        if(date != null) {
            try {
                // Keeps the calendar day of the date and replaces its time; a time that does not
                // parse returns the original date unchanged.
                return stringToDateTime(dateUniFormat.format(date), time, date);
            } catch (Exception ignored) {}
        }
        return date;
    }

    public static Spanned toColorText(String msg) {
        // Turns the app's markup into HTML: "{O>" and "<O}" wrap an orange font, "{B>" and "<B}"
        // wrap bold, and newlines become line breaks.
        return Html.fromHtml(msg.replace("{O>", "<font color=#FDB012>").replace("<O}", "</font>").replace("\n", "<br>").replace("{B>", "<B>").replace("<B}", "</B>").replace("\n", "<br>"));
    }

    public static String streamToString(InputStream is) {
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        // Every line, the last included, gets a "\n", so line endings are normalized. A read error
        // keeps what was read so far, and the stream is closed either way.
        try { while ((line = br.readLine()) != null) { sb.append(line).append("\n"); } }
        catch (IOException e) { e.printStackTrace(); }
        finally { try { is.close(); } catch (IOException e) { e.printStackTrace(); } }
        return sb.toString();
    }

    /**
     * Konverze Boolean hodnoty na int.
     * @param bool  Boolean hodnota
     * @return  Int hodnota 1/0.
     */
    public static int boolToInt(boolean bool) { return bool ? 1 : 0; }

    /**
     * Konverze Boolean hodnoty na String.
     * @param bool  Boolean hodnota
     * @return  String hodnota "1"/"0".
     */
    public static String boolToStrNum(boolean bool) { return bool ? "1" : "0"; }
}
