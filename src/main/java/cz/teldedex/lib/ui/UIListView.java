/*
 * A plain ListView subclass with only the XML-inflation constructor; it adds no behaviour.
 */
package cz.teldedex.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class UIListView extends ListView {
	
	public UIListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
