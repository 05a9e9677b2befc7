/*
 * Binds the views of a detail-screen header once, in the constructor, and offers setters that
 * fragments call to fill the icon, title, description, favourite and two action buttons. Most
 * setters tie visibility to their input, so empty text, a null image or a -1 id hides the view.
 * Clicks return through onClick: the back button and the title layout navigate through
 * App.screen.contentBack. The favourite and action buttons are passed to the owning fragment as
 * app events. Kiosk mode hides the favourite button at construction and forces it hidden in
 * setFavouriteButton, and setFavouriteButtonEsport must run before setFavourite to change which
 * icon set it uses.
 */
package cz.teldedex.sts.holder;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.LibFragment;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.tool.UITool;

public class HeaderHolder extends UIHolder implements View.OnClickListener {

    LinearLayout detailHeaderPanel;
    LinearLayout headerBackButton;
    TextView headerTextBack;
    ImageView headerIconImage;
    TextView headerTitleText;
    View headerTitleLayout;
    TextView headerDescriptText;
    ImageView headerFavoriteImage;

    ImageButton headerAction1Button;
    ImageButton headerAction2Button;
    ImageView headerImageBack;

    LibFragment mFragment;
    boolean mBlueBg;

    /**
     * Set only by setFavouriteButtonEsport and never reset, so once a header switches to esport
     * icons it keeps them.
     */
    boolean isEsportHeader = false;

    public HeaderHolder(LibFragment fragment, View cv, boolean blueBg) {
        mFragment = fragment;
        mBlueBg = blueBg;
        contentView = cv;
        detailHeaderPanel = (LinearLayout) findView(R.id.detailHeaderPanel);

        headerBackButton = (LinearLayout) findView(R.id.headerBackButton);
        headerBackButton.setOnClickListener(this);
        headerTextBack = (TextView) findView(R.id.headerBackText);
        headerIconImage = (ImageView) findView(R.id.headerIconImage);
        headerTitleText = (TextView) findView(R.id.headerTitleText);
        headerTitleLayout = findView(R.id.layout_header_title);
        // The title layout is optional, so the layout can leave it out without breaking
        // construction; headerImageBack is likewise checked for null in setWhiteBackButton.
        if(headerTitleLayout != null) {
            headerTitleLayout.setOnClickListener(this);
        }
        headerDescriptText = (TextView) findView(R.id.headerDescriptText);
        headerFavoriteImage = (ImageView) findView(R.id.headerFavouriteImage);
        headerFavoriteImage.setOnClickListener(this);

        headerAction1Button = (ImageButton) findView(R.id.headerAction1Button);
        headerAction1Button.setOnClickListener(this);

        headerAction2Button = (ImageButton) findView(R.id.headerAction2Button);
        headerAction2Button.setOnClickListener(this);

        headerImageBack = (ImageView) findView(R.id.image_back_arrow);

        // Hides the favourite button from the start in kiosk mode; setFavouriteButton keeps it
        // hidden if it is called later.
        if(App.envrs.isKioskMode) {
            headerFavoriteImage.setVisibility(View.GONE);
        }
    }


    public void setIcon(Bitmap bitmap) {
        // A null bitmap hides the icon but is still passed on to setImageBitmap, which clears any
        // old image.
        headerIconImage.setVisibility(bitmap != null ? View.VISIBLE : View.GONE);
        headerIconImage.setImageBitmap(bitmap);
    }

    public void setNewIcon(Drawable drawable) {
        headerIconImage.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
        headerIconImage.setImageDrawable(drawable);
    }

    public ImageView getImageIcon() {
        return headerIconImage;
    }

    public void setVisibleHeader(boolean value) {
        detailHeaderPanel.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public void setBackgroundColor(int color) {
        // Looks the panel up again under contentView instead of using detailHeaderPanel, and does
        // nothing when that view is absent.
        View layoutContent = contentView.findViewById(R.id.detailHeaderPanel);
        if(layoutContent != null) {
            layoutContent.setBackgroundColor(color);
        }
    }

    public void setIcon(int resourceId) {
        // -1 means no icon: the view is hidden and its current image is left as it was.
        headerIconImage.setVisibility(resourceId != -1 ? View.VISIBLE : View.GONE);
        if(resourceId != -1) {
            headerIconImage.setImageResource(resourceId);
        }
    }

    public void setWhiteBackButton() {
        if(headerImageBack != null) {
            headerImageBack.setColorFilter(App.getColorRes(R.color._new_white));
        }
    }

    public void setTitle(String title) {
        // An empty title hides the text view, so the title row collapses.
        headerTitleText.setVisibility(Func.isNoEmpty(title) ? View.VISIBLE : View.GONE);
        headerTitleText.setText(title);
    }

    public void setTitle(int textResourceId) {
        // Both -1 and 0 mean no title; 0 is never a valid Android resource id.
        if (textResourceId == -1 || textResourceId == 0) {
            headerTitleText.setVisibility(View.GONE);
        } else {
            headerTitleText.setVisibility(View.VISIBLE);
            headerTitleText.setText(textResourceId);
        }
    }

    public void setDescript(String text) {
        headerDescriptText.setVisibility(Func.isNoEmpty(text) ? View.VISIBLE : View.GONE);
        headerDescriptText.setText(text);
    }

    public void setTypeFaceDescript(Typeface type){
        headerDescriptText.setTypeface(type);
    }

    public void setTypeFaceTitle(Typeface type){
        headerTitleText.setTypeface(type);
    }

    /**
     * Unlike setDescript, this leaves visibility alone, so the text stays hidden if an earlier
     * empty setDescript hid the view.
     */
    public void setTimeText(String text) {
        headerDescriptText.setText(text);
    }

    public void setFavouriteButton(boolean visible) {
        // Kiosk mode overrides the caller's request, so the button cannot be shown there.
        if(App.envrs.isKioskMode) {
            visible = false;
        }

        headerFavoriteImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setFavouriteButtonEsport() {
        isEsportHeader = true;
    }

    public void setFavourite(boolean isFavourite) {
        if (isEsportHeader) {
            headerFavoriteImage.setImageResource(UITool.getFavouriteNewEsport(isFavourite));
        } else {
            headerFavoriteImage.setImageResource(UITool.getFavourite(isFavourite, true));
        }
    }

    public void setAction1Button(boolean visible, int imageResourceId) {
        headerAction1Button.setVisibility(visible ? View.VISIBLE : View.GONE);
        // -1 keeps the current image while the visibility is still applied, so the button can be
        // shown or hidden without changing its icon.
        if(imageResourceId != -1) {
            headerAction1Button.setImageResource(imageResourceId);
        }
    }

    public void setAction2Button(boolean visible, int imageResourceId) {
        headerAction2Button.setVisibility(visible ? View.VISIBLE : View.GONE);
        if(imageResourceId != -1) {
            headerAction2Button.setImageResource(imageResourceId);
        }
    }

    @Override
    public void onClick(View v) {
        // Back navigation needs App.screen to be non-null, but the event forwarding below runs
        // either way.
        if(App.screen != null) {
            if (v == headerBackButton || v == headerTitleLayout) {
                App.screen.contentBack();
            }
        }
        // app event codes: favourite, custom action 1, custom action 2
        if(v == headerFavoriteImage) {
            mFragment.onAppEvent(Const.Event.HEADER_FAVOURITE_CLICK);
        }
        if(v == headerAction1Button) {
            mFragment.onAppEvent(Const.Event.HEADER_ACTION1_CLICK);
        }
        if(v == headerAction2Button) {
            mFragment.onAppEvent(Const.Event.HEADER_ACTION2_CLICK);
        }
    }
}
