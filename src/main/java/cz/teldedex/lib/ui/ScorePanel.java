/*
 * A LinearLayout subclass with only the XML-inflation constructor; it adds no behaviour of its
 * own.
 */
package cz.teldedex.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ScorePanel extends LinearLayout{

	public ScorePanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
