/*
 * Draws the group header of an expandable match-detail list. fillView sets top padding by
 * position. For items with id 1 it shows the opportunity's match and market name, an optional info
 * number and a note bar, all read from the OpptyItem held as the item's child. It then picks the
 * expand arrow from the esport flag and the open state, and either clears the header's listener or
 * makes it unclickable. Finally it collapses the whole header when the first child row has
 * viewType 14.
 */
package cz.teldedex.sts.holder;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.base.EntityExpandItem;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.OpptyItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.tool.UITool;

/**
 * 賽事 二階 頭 Holder
 */
public class PrematchDetailBundleHolder extends ViewHolder<EntityExpandItem> {
	public static final int	LIVE_MATCHES = 1;
	public static final int	FAVOURITES = 2;
	
	ImageView bundleIcon;
	TextView bundleText, bundleNote;
	ImageView bundleExpand;
	int blueColor;
	boolean isEsport;
	TextView infoNumberText,infoNumberTextSharp;

	public PrematchDetailBundleHolder(View contentView, boolean isEsport) {
		this.isEsport = isEsport;
		this.contentView = contentView;

		bundleIcon = (ImageView) findView(R.id.bundleIcon);
		bundleText = (TextView) findView(R.id.bundleText);
		bundleNote = (TextView) findView(R.id.bundleNote);
		bundleExpand = (ImageView) findView(R.id.bundleExpand);
		blueColor = App.self.getResources().getColor(R.color.stsDarkBlue);

		infoNumberText = (TextView) findView(R.id.infoNumberText);
		infoNumberTextSharp = (TextView) findView(R.id.infoNumberTextSharp);

	}

	/**
	 * @param item       - 二階資料
	 * @param position   - 二階index
	 */
	@Override
	public void fillView(EntityExpandItem item, int position) {
		// The first header sits flush; later headers get _new_space_16 of top padding to separate
		// the groups.
		if(position == 0){
			contentView.setPadding(0,0,0,0);
		}else{
			contentView.setPadding(0,App.getDimenRes(R.dimen._new_space_16),0,0);

		}
		if(item.id == 1){
			OpptyItem parentItem = (OpptyItem) item.child.cast();
			if(bundleIcon != null){
				bundleIcon.setVisibility(View.GONE);
			}

			// name and opptyName are joined with a space, e.g. "A - B" and "Winner" give "A - B
			// Winner". The R.string.match fallback applies only if Func.isEmpty judges that result
			// empty.
			String matchName = parentItem.name + " " + parentItem.opptyName;

			if(Func.isEmpty(matchName)){
				if(contentView != null){
					matchName = contentView.getResources().getString(R.string.match);
				}
			}
			bundleText.setText(matchName);
			bundleText.setTextColor(Color.WHITE);

			// The info number shows only when the property is on, the group holds a single
			// opportunity, the number is non-empty and the group is collapsed. Kiosk mode enlarges
			// both the number and its sharp sign to text_26.
			if (App.properts.showOpptyInfoNumber() && !item.isMultiOppty && Func.isNoEmpty(parentItem.infoNumber) && !item.isOpen) {
				infoNumberText.setVisibility(View.VISIBLE);
				infoNumberTextSharp.setVisibility(View.VISIBLE);
				infoNumberText.setText("" + parentItem.infoNumber);
				if (App.envrs.isKioskMode) {
					infoNumberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getDimenRes(R.dimen.text_26));
					infoNumberTextSharp.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getDimenRes(R.dimen.text_26));
				}
			} else {
				infoNumberText.setVisibility(View.GONE);
				infoNumberTextSharp.setVisibility(View.GONE);
			}

			// 需要有mainOppty開始顯示notebar
			if(parentItem != null && parentItem.match != null && parentItem.match.mainOppty != null && parentItem.id == parentItem.match.mainOppty.id){
				if(!parentItem.opptyNote.equals("")){
					bundleNote.setVisibility(View.VISIBLE);
					bundleNote.setText(parentItem.opptyNote);

				}else if(parentItem.match.note != null && !parentItem.match.note.equals("")){
					bundleNote.setVisibility(View.VISIBLE);
					bundleNote.setText(parentItem.match.note);

				}else{
					bundleNote.setVisibility(View.GONE);
				}
			}else{
				bundleNote.setVisibility(View.GONE);
			}

		}
		bundleExpand.setImageResource(isEsport ? 
				UITool.getArrowForExpandEsport(item.isOpen) : 
				UITool.getArrowForExpandWhite(item.isOpen));
		// Esport arrows are drawn at 60% opacity, all others fully opaque.
		bundleExpand.setAlpha(isEsport ? 0.60f : 1.00f);
		
		// A lone esport group has nothing to expand, so its arrow is hidden and its click listener
		// is cleared.
		if(isEsport && item.isAlone) {
			bundleExpand.setVisibility(View.GONE);
			contentView.setOnClickListener(null);
		} else {
			bundleExpand.setVisibility(View.VISIBLE);
			contentView.setClickable(false);
		}
		// 第一個子項的viewType為14時，隱藏contentView
		if(!item.items.isEmpty() && item.items.get(0).viewType == 14){
			contentView.setVisibility(View.GONE);
			contentView.getLayoutParams().height = 1;
		}else{
			contentView.setVisibility(View.VISIBLE);
			contentView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
	}
}
