/*
 * Models a local date and time as two text parts, a "yyyy-MM-dd" date and an "HH:mm:ss" time, plus
 * an epoch-millisecond value parsed from them in the default time zone, with -1 marking an empty
 * value. Setters write mDate and/or mTime and then call refreshValue, which joins the text and
 * recomputes mValue. The comparisons and before/after/between checks use mValue against the device
 * clock or a server-corrected clock. The display getters re-parse the joined text and reformat it
 * in the default locale. Static helpers build date strings relative to now and compare Date
 * objects by day.
 */
package cz.teldedex.lib.util;

import android.text.format.DateFormat;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.base.LibMain;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Use java.util.Date and java.text.SimpleDateFormat for display DateTime format
 */
public final class DateTime implements Serializable, Cloneable, Comparable<DateTime> {
	/**
	 * Raw offset of the default zone, read once at class load, in milliseconds; it excludes
	 * daylight saving, unlike the per-instant offset used in equalsDay.
	 */
	static final int
			TS_OFFSET = TimeZone.getDefault().getRawOffset();
	//DateTime parts size
	public static final int
			TS_SECOND = 1000,
			TS_MINUTE = TS_SECOND * 60,
			TS_HOUR = TS_MINUTE * 60;
	/**
	 * A fixed 86,400,000 ms, so adding it moves exactly 24 hours, which differs from one calendar
	 * day on a daylight-saving change day.
	 */
	static final int
			TS_DAY = TS_HOUR * 24;
	/**
	 * Read once at class load, so format keeps using this locale for day names and AM/PM text even
	 * if the device locale changes later.
	 */
	static final Locale LOCALE = Locale.getDefault();
	//DATE & Time
	static final String
	DATE_DEF = "1970-01-01",
	TIME_DEF = "00:00:00",
	DATE_NAT = "dd.MM.yyyy",
	TIME_NAT = "HH:mm",
	TIME_NAT_SECS = "HH:mm:ss",
	TIME_12h = "h:mm aa",
	DATE_TIME_UNI_FROMAT = "yyyy-MM-dd'T'HH:mm:ss",
	DATE_TIMEZONE_UNI_FROMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";

	//DAY
	static final String
	DAY_NAT = "E";

	//SEPARATOR
	static final String
	SEP = " "; //Separate Date and Time

	//Maping and parsing results to SimpleDateFormat
	//Shared for escape new SimpleDateFormat lots create
	static final SimpleDateFormat
	DATE_TIME_NAT_FORMAT = new SimpleDateFormat("d.M.yyyy HH:mm:ss", Locale.US),
	DATE_TIME_UNI_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US),
	DATE_TIME_FORMAT = new SimpleDateFormat(DATE_NAT + " " + TIME_NAT , Locale.US),
	DATE_UNI_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US),
	DATE_UNI_FORMAT_SLASH = new SimpleDateFormat("dd/MM/yyyy", Locale.US),
	TIME_UNI_FORMAT = new SimpleDateFormat(TIME_NAT, Locale.US),
	DATE_FULL_UNI_FORMAT = new SimpleDateFormat(DATE_NAT, Locale.US),
	TIME_FULL_UNI_FORMAT = new SimpleDateFormat(TIME_NAT_SECS, Locale.US);


	long mValue = -1; // -1 => empty

	/**
	 * A null date is joined as DATE_DEF, so setting only a time yields that time on 1970-01-01.
	 */
	String mDate = null; // => DATE_DEF
	/**
	 * A null time is joined as midnight, so setDate alone gives 00:00:00 of that date.
	 */
	String mTime = null; // => TIME_DEF

	/**
	 * Accepts "yyyy-MM-dd HH:mm:ss" or the ISO form with 'T'; text with a dot in its first four
	 * characters is passed to Convert.pretyDateTime with the patterns "d.M.yyyy HH:mm" and
	 * "yyyy-MM-dd HH:mm:ss". An empty value, or one that does not split into exactly two parts,
	 * leaves the object unchanged.
	 */
	public DateTime setDateTime(String value) {
		if (Func.isNoEmpty(value)) {			

			// "2014-11-04T10:30:00" becomes "2014-11-04 10:30:00"; any fraction or zone suffix
			// stays in the time part and is ignored when the prefix is parsed.
			value = value.replace("T", " ");
			int pos = value.indexOf('.');

			// In "4.11.2014 10:30" the first dot sits at index 1, which marks day-first text; in
			// ISO text a dot can only appear in the fractional seconds, far past index 4.
			if(pos > -1 && pos < 4) {
				//Check correct Format for Prety
				value = Convert.pretyDateTime(value, "d.M.yyyy HH:mm", "yyyy-MM-dd HH:mm:ss");
			}

			// Splits on one space, so "2014-11-04  10:30:00" with two spaces gives three parts and
			// is ignored.
			String[] splt = value.trim().split(SEP);
			if (splt.length == 2) {
				mDate = splt[0].trim();
				mTime = splt[1].trim();
				refreshValue();
			}
		}
		return this;
	}	
	/**
	 * Replaces only the date text and keeps mTime. If the text fails to parse, refreshValue logs
	 * the error and mValue keeps its old number while mDate already holds the new text.
	 */
	public DateTime setDate(String value) {
		if (Func.isNoEmpty(value)) {
			mDate = value.trim();
			refreshValue();
		}
		return this;
	}

	/**
	 * Moves by calendar days and keeps only the resulting date; mTime stays as it was. An
	 * empty value starts from -1 ms.
	 */
	public DateTime addDays(int days){
		if(days != 0){

			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(mValue);
			calendar.add(Calendar.DATE, days);

			// Formatting to a date-only string makes setDate keep mTime, so the clock time is
			// unchanged by the day shift.
			setDate(DATE_UNI_FORMAT.format(calendar.getTime()));
		}
		return this;
	}

	public DateTime addSeconds(int seconds){
		// Widening to long before multiplying keeps large counts exact; 3,000,000 seconds times
		// 1000 would overflow int.
		long TempMillis = mValue + (seconds * (long) TS_SECOND);
		setMillis(TempMillis);
		return this;
	}

	/**
	 * Copies both text parts and reparses them; a null argument is ignored. clone relies on this.
	 */
	public DateTime setDate(DateTime value) {
		if (value != null) {
			mDate = value.mDate;
			mTime = value.mTime;
			refreshValue();
		}
		return this;
	}

	/**
	 * The month is zero-based as in Calendar. The calendar is lenient by default, so (2014,
	 * Calendar.NOVEMBER, 31) rolls to 2014-12-01. Only the resulting date is stored, and an empty
	 * value starts from -1 ms.
	 */
	public DateTime setDate(int year, int month, int day) {
		//e.g.: className.setDate(2014, Calendar.NOVEMBER, 4);

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(mValue);
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);

		setDate(DATE_UNI_FORMAT.format(calendar.getTime()));
		return this;
	}

	/**
	 * Does not change this object: "04.11.2014 10:30" in, "04/11/2014" out; null if the text does
	 * not match "dd.MM.yyyy HH:mm".
	 */
	public String setDatePrettyFormat(String dateString) {
		try{
			Date date = DATE_TIME_FORMAT.parse(dateString);
			return DATE_UNI_FORMAT_SLASH.format(date);
		}catch(Exception e){
			Dev.log.err(this, e);
		}
		return null;
	}

	/**
	 * Same input pattern as setDatePrettyFormat: "04.11.2014 10:30" returns "10:30"; null on a
	 * parse failure.
	 */
	public String setTimeFormat(String dateString) {
		try{
			Date date = DATE_TIME_FORMAT.parse(dateString);
			return TIME_UNI_FORMAT.format(date);
		}catch(Exception e){
			Dev.log.err(this, e);
		}
		return null;
	}

	/**
	 * Sets today's date in the default zone and keeps the current time part.
	 */
	public DateTime setDateNow() {
		return setDate(getTodayUNI());
	}

	public DateTime setDateTimeNow() {
		return setMillis(getNow());
	}

	/**
	 * A fresh Calendar each call, so changes to it do not affect this object; an empty value
	 * yields -1 ms.
	 */
	public Calendar getCalendar() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(mValue);
		return cal;
	}

	/**
	 * Value "HH:mm" or "HH:mm:ss"
	 */
	public DateTime setTime(String time) {
		if (Func.isNoEmpty(time)) {
			time = time.trim();
			// Pads "09:30" to "09:30:00"; a four-character "9:30" is stored as given.
			if (time.length() == 5){
				time += ":00";
			}
			mTime = time;
			refreshValue();
		}
		return this;
	}

	/**
	 * A missing key leaves the object unchanged, and an empty string read for the key is ignored
	 * by setDateTime.
	 */
	public DateTime setDateTime(DataApiItem obj, String key) {
		if (obj.has(key)) {
			setDateTime(obj.getString(key, ""));
		}
		return this;
	}

	public DateTime setDate(DataApiItem obj, String key) {
		if (obj.has(key)) {
			setDate(obj.getString(key, ""));
		}
		return this;
	}

	public DateTime setTime(DataApiItem obj, String key) {
		if (obj.has(key)) {
			setTime(obj.getString(key, ""));
		}
		return this;
	}

	/**
	 * Formats in the default zone and splits at the space so the stored text round-trips to the
	 * same instant. Sub-second parts are dropped: setMillis(1500) stores a value 1000 ms after the
	 * epoch.
	 */
	public DateTime setMillis(long timeInMillis) {
		Calendar edited = Calendar.getInstance();
		edited.setTimeInMillis(timeInMillis);

		String value = DATE_TIME_UNI_FORMAT.format(edited.getTime());
		mDate = value.substring(0, value.indexOf(SEP));
		mTime = value.substring(value.indexOf(SEP) + 1, value.length());
		refreshValue(); 

		return this;
	}

	/**
	 * Expects "yyyy-MM-dd'T'HH:mm:ss"; a parse failure is logged and the object stays as it was.
	 */
	public DateTime setDateTimeFromInstance(String value) {
		try {
			SimpleDateFormat sdf2 = new SimpleDateFormat(DATE_TIME_UNI_FROMAT, Locale.US);
			Date temp = sdf2.parse(value);

			value = DATE_TIME_UNI_FORMAT.format(temp);
			mDate = value.substring(0, value.indexOf(SEP));
			mTime = value.substring(value.indexOf(SEP) + 1, value.length());
			refreshValue();

		} catch (ParseException e) {
			Dev.log.err(e, e.getMessage());
		}
		return this;
	}

	/**
	 * Strict comparison; an empty value (-1) is before any value at or after the epoch.
	 */
	public boolean isBefore(DateTime dateTime) {
		return mValue < dateTime.mValue;
	}

	/** 
	 * (mValue) past (NOW)?
	 */
	public boolean isBeforeMinutes(int countFuturelast) {
		long now = getNow();
		if (countFuturelast != 0){
			//mValue + countFuturelast, if enough is in past
			now += (countFuturelast * (long) TS_MINUTE);
		}

		return now < mValue;
	}

	/**
	 * Same computation as isBeforeMinutes.
	 */
	public boolean isBeforeMinutes_x(int countFuturelast) {
		long now = getNow();
		if (countFuturelast != 0){
			//mValue + countFuturelast, if enough is in past
			now += (countFuturelast * (long) TS_MINUTE);
		}

		return now < mValue;
	}

	/**
	 * Return true if empty or if more than the given hours elapsed since this time
	 */
	public boolean isBeforeHours(int minutes) {
		if (isEmpty()) {
			return true;
		} else {
			long now = getNow();

			if (mValue >= now) {
				//The time is in Future
				return false;
			}

			return (now - mValue) / TS_MINUTE > minutes * 60L;
		}
	}

	/**
	 * Check whether this time is in the future and less than the given hours away
	 * @return true if empty or time not expired and is near
	 */
	public boolean isTimeToHours(int minutes) {
		if (isEmpty()) {
			return true;
		} else {
			long now = getNow();

			if(mValue <= now){
				//expired
				return false;
			}

			return (mValue - now) / TS_MINUTE < minutes * 60L;
		}
	}

	/**
	 * Check whether this time is in the future and less than the given minutes away
	 * @return true if empty or time not expired and is near
	 */
	public boolean isTimeToMinutes(int minutes) {
		if (isEmpty()) {
			return true;
		} else {
			long now = getNow();

			if(mValue <= now){
				//expired
				return false;
			}

			return (mValue - now) / TS_MINUTE < minutes;
		}
	}

	/**
	 * Check whether time is after the beginning of today shifted by the given days
	 */
	public boolean isBeforeDays(int countFuturelast) {
		long now = getBeginToday();
		if (countFuturelast != 0) {
			//now + countFuturelast, if enough is in future
			now += (countFuturelast * (long) TS_DAY);
		}
		return now < mValue;
	}


	public boolean isAfter(DateTime dateTime) {
		return mValue > dateTime.mValue;
	}

	/**
	 * Is (mValue) older than NOW - countLast minutes?
	 */
	public boolean isAfterMinutes(int countLast) {
		long now = getNow();
		if (countLast != 0){
			now -= (countLast * (long) TS_MINUTE);
		}
		return mValue < now;
	}	

	/**
	 * The reference is 23:59:59 today minus whole days. With 1, the result is true for times
	 * before 23:59:59 yesterday.
	 */
	public boolean isAfterDays(int countLast) {
		long now = getFinishToday();
		if (countLast != 0){
			now -= (countLast * (long) TS_DAY);
		}
		return mValue < now;
	}


	/**
	 * Both bounds are inclusive; values built from text carry whole seconds, so 23:59:59 is the
	 * last one counted.
	 */
	public boolean isToday(){
		long from = getBeginToday();
		long to = getFinishToday();
		return mValue >= from && mValue <= to;
	}

	public boolean isFuture() {
		return mValue > getNow();	
	}

	public boolean isPast() {
		return mValue < getNow();	
	}

	/**
	 * Uses the server-corrected clock from getServerNow instead of the device clock.
	 */
	public boolean isServerFuture() {
		return mValue > getServerNow();
	}


	/**
	 * True inside a window around now: with (10, 30), from 30 minutes ago up to 10 minutes ahead,
	 * both ends included.
	 */
	public boolean isBetweenMinutes(int setTime, int finishTime) {
		return ( !isBeforeMinutes(setTime) && !isAfterMinutes(finishTime) );
	}

	/**
	 * True from the end of today minus finishTime days up to local midnight plus setTime days,
	 * both ends included.
	 */
	public boolean isBetweenDays(int setTime, int finishTime) {
		return ( !isBeforeDays(setTime) && !isAfterDays(finishTime) );
	}

	/**
	 * Returns true if the current time is after this time and before the given end time.
	 */
	public boolean isBetweenCurentTime(DateTime betweenEndTime){

		// Both ends are exclusive, so a current time equal to either bound gives false.
		long currentTime = System.currentTimeMillis();
		long betwenCreateTime = getMillis();
		long betwenFinishTime = betweenEndTime.getMillis();

		if(betwenCreateTime < currentTime && betwenFinishTime > currentTime){
			return true; 
		}

		return false;
	}

	public boolean isEmpty() {
		return mValue == -1;
	}

	/**
	 * Checks only mDate, e.g. "04.11.2014", prefixed by the short day name in the default locale
	 * when day is true.
	 */
	public String getDate(boolean day) {
		if (mDate != null) {
			return format( day ? DAY_NAT + SEP + DATE_NAT : DATE_NAT);
		} else {
			return "";
		}
	}

	public String getDayName() {
		if (mDate != null) {
			return format(DAY_NAT);
		} else {
			return "";
		}
	}

	/**
	 * Maps the server-corrected day in the default zone to Monday 0 through Sunday 6.
	 */
	public static int getServerDayInWeek() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(getServerNow());

		int day = calendar.get(Calendar.DAY_OF_WEEK);

		switch (day) {
		case Calendar.MONDAY:
			return 0;
		case Calendar.TUESDAY:
			return 1;
		case Calendar.WEDNESDAY:
			return 2;
		case Calendar.THURSDAY:
			return 3;
		case Calendar.FRIDAY:
			return 4;
		case Calendar.SATURDAY:
			return 5;
		case Calendar.SUNDAY:
			return 6;
		}

		return 0;
	}

	public String getDateShort() {	
		if (mDate != null) {
			return Func.concate(format("d.M"), 
					format(TIME_NAT), "\n");
		} else {
			return "";
		}
	}

	public String getDayMonth() {
		if (mDate != null) {
			return format("d.M");
		} else {
			return "";
		}
	}

	/**
	 * Formats mValue, not mDate, so an empty value shows the day of -1 ms, which is 1970-01-01 or
	 * 1969-12-31 depending on the zone.
	 */
	public String getDateUni() {
		return DATE_UNI_FORMAT.format(mValue);
	}
	
	/**
	 * Adds a fixed 24 hours to mValue, not one calendar day.
	 */
	public String getDateUniOneDayAfter() {
		return DATE_UNI_FORMAT.format(mValue + TS_DAY);
	}
	
	public String getTimeUni() {
		return TIME_FULL_UNI_FORMAT.format(mValue);
	}

	public String getDateTime(boolean day) {
		if (mDate != null) {
			return format( day ? DAY_NAT + SEP + DATE_NAT + SEP + TIME_NAT : DATE_NAT + SEP + TIME_NAT);
		} else {
			return "";
		}
	}

	public String getDateTime(boolean day, boolean second) {

		String SecondTime;
		if (second) {
			SecondTime =  TIME_NAT_SECS;
		} else {
			SecondTime = TIME_NAT;
		}

		if (mDate != null) {
			return format( day ? DAY_NAT + SEP + DATE_NAT + SEP + SecondTime : DATE_NAT + SEP + SecondTime);
		} else {
			return "";
		}
	}

	/**
	 * Checks only mTime. Before LibMain.context is set, it falls back to 24-hour "HH:mm";
	 * otherwise it follows the device setting, e.g. "2:05 PM" in 12-hour mode.
	 */
	public String getTime() {
		if (mTime != null) {
			if ((LibMain.context == null) || DateFormat.is24HourFormat(LibMain.context)) {
				//LIB Before InitProccess
				return format(TIME_NAT);
			} else 
				return format(TIME_12h);
		} else {
			return "";
		}
	}


	/**
	 * Minutes remaining until this time, 0 if already passed
	 */
	public int getMinuteToTime() {
		long activeStartTimestamp = getNow();
		long remainingMillis = (mValue - activeStartTimestamp);

		if(remainingMillis > 0){
			int remainingMinutes = (int) (remainingMillis / TS_MINUTE);
			if(remainingMinutes > 0){
				return remainingMinutes;
			}
		}

		return 0;
	}

	/**
	 * Minutes from now to this time (negative if passed)
	 */
	public int getMinuteToNow() {
		long remainingMillis = (mValue - getNow());
		int remainingMinutes = (int) (remainingMillis / TS_MINUTE);

		return remainingMinutes;
	}


	public long getMillis() {
		return mValue;
	}

	/**
	 * Compares only mValue, so two empty values are equal, and different text that parses to the
	 * same instant is equal too.
	 */
	@Override
	public boolean equals(Object o) {
		return (o instanceof DateTime) && (mValue == ((DateTime) o).mValue);
	}

	@Override
	public int hashCode() {
		// Same formula as Long.hashCode, consistent with equals on mValue.
		return (int) (mValue ^ (mValue >>> 32));
	}

	@Override
	public int compareTo(DateTime another) {
		return (mValue < another.mValue ? -1 : (mValue == another.mValue ? 0 : 1));
	}

	@Override  
	public DateTime clone() {
		// Copies the text parts into a new instance through setDate(DateTime); an empty source
		// stays empty because both parts are null.
		DateTime clone = new DateTime();
		clone.setDate(this);
		return clone;
	}


	@Override
	public String toString() {
		return ((mDate == null) ? "[Empty]" : getDate(false)) + SEP +
				((mTime != null) ? getTime() : "[Empty]");
	}

	//===========================================================================//
	//							Statics
	//===========================================================================//

	public static long getNow() {
		//WARNNING: must have correct DateTime on device.
		//Else use getServer
		return System.currentTimeMillis();
	}

	public static long getServerNow() {
		// The difference is in seconds and is subtracted: 30 moves the clock back 30,000 ms.
		return System.currentTimeMillis() - (LibMain.data.appInfo.serverTimeDiference * 1000L);		
	}

	public static int getCurrentYear() {
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.YEAR);
	}

	/**
	 * True if more than waiting seconds elapsed since lastTime.
	 * waiting -1 means never, lastTime -1 means always.
	 */
	public static boolean isTimeWorking(long lastTime, int waiting) {
		boolean working = false;
		if(waiting == -1){
			//Always ignore
			working = false;
		}else if(lastTime == -1){
			//Always show
			working = true;
		}else{
			long time = getNow();
			// Strictly greater: with waiting 60, the result becomes true once more than 60,000 ms
			// have passed since lastTime.
			if(time > (lastTime + (waiting * (long) TS_SECOND))){
				working = true;
			}
		}
		return working;
	}

	/**
	 * Floors to whole seconds and returns 0 for past or empty values.
	 */
	public int getSecondsUntil() {
		long now = System.currentTimeMillis();
		long futureTime = getMillis();

		long diffMil = 0L;
		int diffSec = 0;

		diffMil = futureTime - now;
		if (diffMil > 0) {
			diffSec = (int) (diffMil / 1000);
		}

		return diffSec;
	}

	public static long getTimeWorking(int start, int sleepTime) {		
		// With start 60 and sleepTime 10 the result is now minus 50,000 ms. Both products are
		// computed in int, so each argument must stay below 2,147,484 seconds.
		return getNow() - (start * TS_SECOND) + (sleepTime * TS_SECOND);
	}

	public static void sleep(int millis){
		try {
			Thread.sleep(millis);
		} catch (Exception e) {
			Dev.log.err(DateTime.class, e);
			if (e instanceof InterruptedException) {
				// Restores the interrupt flag that Thread.sleep cleared, so callers can still see
				// the interruption.
				Thread.currentThread().interrupt();
			}
		}		
	}

	public static String getTodayUNI() {
		Calendar c = Calendar.getInstance();
		return  DATE_UNI_FORMAT.format(c.getTime());
	}
	
	public static String getTomorrowUNI() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, 1);
		return DATE_UNI_FORMAT.format(c.getTime());
	}
	
	public static String getNextDayUNI(int day) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, day);
		return DATE_UNI_FORMAT.format(c.getTime());
	}

	/**
	 * Counts days from the epoch in the default zone: in UTC, getDateUNI(1) returns "1970-01-02".
	 */
	public static String getDateUNI(int add) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(0);
		c.add(Calendar.DATE, add);

		return  DATE_UNI_FORMAT.format(c.getTime());
	}

	public static String getHalfHourUNI() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MINUTE, 30);
		return DATE_TIME_UNI_FORMAT.format(c.getTime());
	}

	public static String getHourUNI() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.HOUR, 1);
		return DATE_TIME_UNI_FORMAT.format(c.getTime());
	}

	public static String getThreeHourUNI() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.HOUR, 3);
		return DATE_TIME_UNI_FORMAT.format(c.getTime());
	}

	public static String getTimeUNI() {
		Calendar c = Calendar.getInstance();
		return  DATE_TIME_UNI_FORMAT.format(c.getTime());
	}

	public static String getFullDate(Date d){
		return DATE_FULL_UNI_FORMAT.format(d);
	}

	public static String getFullDateTimeLn(Date d){
		return DATE_FULL_UNI_FORMAT.format(d) + "\n" + TIME_FULL_UNI_FORMAT.format(d);
	}

	public static String getHalfHourTimeUNI() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MINUTE, 30);
		return TIME_UNI_FORMAT.format(c.getTime());
	}

	public static String getHourTimeUNI() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.HOUR, 1);
		return TIME_UNI_FORMAT.format(c.getTime());
	}

	public static String getThreeHourTimeUNI() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.HOUR, 3);
		return TIME_UNI_FORMAT.format(c.getTime());
	}

	public static boolean equalsDay(Date d1, Date d2) {
		long day1 = -1;
		long day2 = -1;

		if (d1 != null) {
			// Shifted by the default zone's offset, so it truncates to local midnight, not UTC.
			// Two nulls compare equal.
			day1 = d1.getTime() + TimeZone.getDefault().getOffset(d1.getTime());
			day1 -= day1 % TS_DAY;
		}

		if (d2 != null) {
			day2 = d2.getTime() + TimeZone.getDefault().getOffset(d2.getTime());
			day2 -= day2 % TS_DAY;
		}

		return day1 == day2;
	}

	/**
	 * methode ignores the year (31.12 & 1.1)
	 */
	public static boolean equalsDayByDayInt(Date d1, Date d2) {
		String day1 = "", day2 = "";

		if (d1 != null) {
			day1 = "" + d1.getDate() + "." + d1.getMonth();
		}

		if (d2 != null) {
			day2 = "" + d2.getDate() + "." + d2.getMonth();
		}

		return day1.equals(day2);
	}

	public static String getTimePin() {
		// Today's day and month as four digits, e.g. "0411" for 4 November.
		SimpleDateFormat sdf = new SimpleDateFormat("ddMM");
		return sdf.format(new Date());
	}

	public static int getCurrTimeInInt(){
		SimpleDateFormat sdf = new SimpleDateFormat(TIME_NAT_SECS, Locale.US);
		Date currDate = new Date();
		String curTime = sdf.format(currDate);
		return Convert.timeToInt(curTime);
	}

	public static int getCurrTimeInInt(Date d){
		SimpleDateFormat sdf = new SimpleDateFormat(TIME_NAT_SECS, Locale.US);
		String curTime = sdf.format(d);
		return Convert.timeToInt(curTime);
	}

	public static Long getCurrTimeInSec() {
		return getNow() / 1000;

	}



	/**
	 * "2014-11-04T10:30:00" returns "04.11.2014 10:30"; a parse failure returns "".
	 */
	public static String getDateTimeSimple(String value) {
		Date temp = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_UNI_FROMAT, Locale.US);
			temp = sdf.parse(value);

		} catch (ParseException e) {
			Dev.log.err(e, e.getMessage());
			return "";
		}
		return DATE_TIME_FORMAT.format(temp);
	}

	/**
	 * "2014-11-04T10:30:00" returns "2014-11-04 10:30:00"; a parse failure returns "".
	 */
	public static String getDateTimeSimpleFull(String value) {
		Date temp = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_UNI_FROMAT, Locale.US);
			temp = sdf.parse(value);

		} catch (ParseException e) {
			Dev.log.err(e, e.getMessage());
			return "";
		}
		return DATE_TIME_UNI_FORMAT.format(temp);
	}

	public String getDateTimeForInstance() {
		return format(DATE_TIME_UNI_FROMAT);		
	}

	/**
	 * Values parsed from text carry whole seconds, so the millisecond field always prints as 000.
	 */
	public String getDateTimeZoneForInstance() {
		return format(DATE_TIMEZONE_UNI_FROMAT);		
	}

	/**
	 * Works from the joined text rather than mValue, so a missing part falls back to 1970-01-01 or
	 * 00:00:00. The formatter is created per call because the pattern varies; any failure yields
	 * "".
	 */
	String format(String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format, LOCALE);
		String value;
		try {
			Date temp = DATE_TIME_UNI_FORMAT.parse(getDateTimeUni());

			value = sdf.format(temp);
		} catch (Exception e) {
			Dev.log.err(this, e);
			value = "";
		}
		return value;
	}	

	/**
	 * A date-only value gives "2014-11-04 00:00:00"; a time-only value gives "1970-01-01
	 * 09:30:00".
	 */
	public String getDateTimeUni() {
		return (mDate == null ? DATE_DEF : mDate) + SEP +
				(mTime == null ? TIME_DEF : mTime);
	}

	/**
	 * Both parts null resets to empty. Otherwise a parse failure is only logged and mValue keeps
	 * its previous number, so callers get no signal.
	 */
	void refreshValue() {
		try {
			if (mDate == null && mTime == null) {
				mValue = -1;
			} else {
				mValue = DATE_TIME_UNI_FORMAT.parse(getDateTimeUni()).getTime();
			}
		} catch (Exception e) {
			Dev.log.err(this, e);
		}
	}

	/**
	 * Local midnight through Calendar, which follows daylight-saving shifts.
	 */
	long getBeginToday() {
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime().getTime();
	}

	long getFinishToday() {
		// Adds a fixed 24 hours less one second, which gives 23:59:59 local on a 24-hour day,
		// 00:59:59 the next day on a 23-hour day, and 22:59:59 on a 25-hour day.
		return getBeginToday() + TS_DAY - TS_SECOND;
	}

}
