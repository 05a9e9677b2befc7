package cz.teldedex.lib.util;

import cz.teldedex.lib.Convert;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Tato trida logiky řeší formátování kurzu
 */
public class Course {
	/**
	 * Thresholds count characters of the rounded value: under 7 prints plainly, up to 12 prints in
	 * millions, more prints in exponent form.
	 */
	static long DIGITS_OF_MILION = 7;
	static long MAX_DIGITS = 12;
	static String MILIONS_UNIT = " M";
	static DecimalFormat numberFormat = getDecimalFormat();
	static DecimalFormat exponentialFormat = new DecimalFormat("##0.##E0");
	double mValue = -1;
	
	private static DecimalFormat getDecimalFormat() {
		DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance();
		otherSymbols.setDecimalSeparator('.');
		// Grouping follows the default locale, but the decimal separator is always a dot. With
		// exactly two decimals, 1234.5 gives "1,234.50".
		return new DecimalFormat("###,###.00", otherSymbols); 
	}
	
	/**
	 * Nastaví kurz přímo jako kurz, ne string
	 */
	public Course set(double pValue) {
		mValue = pValue;
		return this;
	}
	
	/**
	 * Nastaví kurz bezpečně ze srtingu
	 * @param pValue Hodnota jako string
	 * @param pDefault Defaultní hodnota pokud se nepodaří převést
	 * @return Objekt
	 */
	public Course set(String pValue, double pDefault) {
		mValue = Convert.stringToDouble(pValue, pDefault);		
		return this;
	}
	
	/**
	 * Vrací nastavenou nebo defaultní hodnotu jako doubble
	 * @return Kurz
	 */
	public double get() {
		return mValue;
	}
	
	/**
	 * Neznamy kurz
	 */
	public boolean isEmpty() {
		// -1 marks an unset value, so a real value of -1 also reads as empty.
		return mValue == -1;
	}
	
	/**
	 * Aktualní kurz jako reální naformátovaný string
	 * @return value
	 */
	public String getValue() {
		String value = "";
		if (isEmpty()) {
			//prazdna hodnota
			value = "";
		} else if (getDigitsNumber() < DIGITS_OF_MILION) {
			//standatní zápis
			value = numberFormat.format(mValue);
		} else if (getDigitsNumber() <= MAX_DIGITS) {
			//přes miliony
			double milions = mValue / 1000000f;
			value = numberFormat.format(milions) + MILIONS_UNIT;
		} else {
			//prilis velky kurz
			value = exponentialFormat.format(mValue);
		}
		return value;
	}
	
	@Override
	public String toString() {
		return isEmpty() ? "[Empty]" : getValue();
	}
	
	/**
	 * Zjistí kolik pocet číslo obsahuje kolik míst před desetinou čárkou
	 * @return integer hodnota délky čísla
	 */
	private int getDigitsNumber() {
		// The value is rounded first, so 999999.6 becomes 1000000. That is 7 characters, so it is
		// already shown in millions.
		return String.format("%.0f", mValue).length();
	}
}
