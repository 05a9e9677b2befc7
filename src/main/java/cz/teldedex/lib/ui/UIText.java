/*
 * An AppCompatTextView that adds setValue, which shows a number with exactly two decimals.
 */
package cz.teldedex.lib.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Objekt pro zobrazení textu
 */
public class UIText extends AppCompatTextView {
	public UIText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Locale.US keeps a dot as the separator whatever the device locale, so 1.5 shows as "1.50".
	 */
	public void setValue(double pValue) {
		this.setText(
			String.format(Locale.US, "%.2f", pValue)
		);
	}
}
