package cz.teldedex.lib.util;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.base.LibMain;

/**
 * Simple model for Money value<br>
 * The value -1 means not setted
 */
public class Money {
	/**
	 * -1 marks unset, so an actual amount of -1 reads as empty.
	 */
	double mValue = -1;
	
	//SETTS
	//-----

	public Money set(double value) {
		mValue = value;
		return this;
	}
	
	public Money set(float value) {
		// Float.toString keeps the short form: 0.1f gives "0.1", not 0.10000000149011612.
		// Unparsable text falls back to 0.
		return set (value + "", 0);
	}
	/**
	 * Setts by Params
	 */
	public Money set(String val, double defValue) {
		mValue = Convert.stringToDouble(val, defValue);
		return this;
	}
	
	//GETTS
	//-----
	
	public double get() {
		return mValue;
	}

	public double getWithMaxLimited() {
		// Caps at 500000; unset -1 passes through unchanged.
		if(mValue > 500000){
			return 500000;
		}
		return mValue;
	}

	public boolean isNoEmpty() {
		return mValue != -1;
	}
	
	/**
	 * Fast return method without currency sign
	 */
	
	public String getValue() {
		if (isNoEmpty()) {
			return getValue(false);
		} else {
			return "";
		}	
	}
	/**
	 * Return Money converted with optional currency sign
	 */
	public String getValue(boolean currency) {
		if (isNoEmpty()) {
			String value = Convert.prettyMoneyValue(mValue, currency);
	
			return value;
		} else {
			return "";
		}	
	}

	/**
	 * like getValue() with ALWAYS decimal places
	 */
	public String getValueWithZero(boolean currency) {
		if (isNoEmpty()) {
			// "12" becomes "12.00"; an existing separator is left as is.
			String value = Convert.prettyMoneyValue(mValue, false);

			//Add decimal places
			if((!value.contains(",")) && (!value.contains("."))){
				//WITH .00
				value = value + ".00";
			}

			if (currency) {
				value += " " + LibMain.envrs.currency;
			}
			
			// Runs after the currency is appended, so every dot in the result becomes a comma:
			// "12.5" gives "12,5".
			value = value.replace(".", ",");

			return value;
		} else {
			return "";
		}	
	}

	public String getValueForCoupon(boolean currency) {
		if (isNoEmpty()) {
			String value = Convert.prettyMoneyValue(mValue, false);

			//Remove decimal places
			if((value.endsWith(".00"))){
				// "15.00" becomes "15".
				value = value.replace(".00", "");
			}

			if (currency) {
				value += " " + LibMain.envrs.currency;
			}
			value = value.replace(".", ",");

			return value;
		} else {
			return "";
		}	
	}

	public String getValueWithoutZero(boolean currency) {
		if (isNoEmpty()) {
			return Convert.prettyMoneyValue(mValue, currency);
			
		} else {
			return "";
		}	
	}
	
	
	/**
	 * Logs
	 */
	@Override
	public String toString() {
		return (isNoEmpty()) ? mValue + "" : "[Empty]";
	}

}
