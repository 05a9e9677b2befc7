/*
 * Shows a panel that blocks the app for the device's geolocation and offers three ways out. The
 * constructor marks login as blocked, shows the panel and wires each exit. A clickable span in the
 * go-to text reopens the app through OpenAppClickListener, but only when the stored ISO code is
 * not in DISABLED_COUNTRY_CODES. The contact text opens an e-mail chooser through onClick, and an
 * optional button opens the stored redirect address and exits. State is shared through App.envrs
 * and App.data.appInfo, which the span handler writes back before it hides the panel.
 */
package cz.teldedex.sts.holder;

import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;

public class GeolocationPanelHolder extends UIHolder implements View.OnClickListener {
    private static final String URL_STS_PREFIX = "company.example";
    private static final String E_MAIL_STS = "contact@company.example";
    LibActivity activity;

    TextView textInfo;
    TextView textGoTo;
    TextView textContact;
    Button redirectButton;

    public GeolocationPanelHolder(View contentView, final LibActivity activity, final OpenAppClickListener openAppClickListener) {
        this.activity = activity;
        this.contentView = contentView;

        // Set before anything else so login stays blocked while the panel is up; only the span's
        // click handler sets it back to false.
        App.envrs.isLoginBlock = true;
        contentView.setVisibility(View.VISIBLE);

        View versionLayout = findView(R.id.layout_geolocation_footer);
        if (Func.isTestModePermission()) {
            versionLayout.setVisibility(View.VISIBLE);
        } else {
            versionLayout.setVisibility(View.GONE);
        }

        textInfo = (TextView) findView(R.id.text_geolocation_sts_unavailable);
        textGoTo = (TextView) findView(R.id.text_geolocation_footer_go_to);
        textContact = (TextView) findView(R.id.text_geolocation_footer_contact);
        redirectButton = (Button) findView(R.id.redirectButton);

        // Start index of the prefix inside the go-to text, used by both spans below; each span
        // covers the 15-character prefix plus one more character, so an index of 10 gives the
        // range 10 to 26.
        int positionSts = activity.getString(R.string.go_to_sts).indexOf(URL_STS_PREFIX);
        textContact.setOnClickListener(this);

        Spannable spannable = Spannable.Factory.getInstance().newSpannable(activity.getString(R.string.go_to_sts));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The country is checked again at tap time, so a blocked code leaves the panel
                // visible and the tap does nothing. The flags are reset before the panel is hidden
                // and the listener runs, so the reopened app sees the unblocked state.
                if (!isCountryBlocked(App.data.appInfo.geolocationIsoCode)) {

                    App.envrs.isLoginBlock = false;
                    App.data.appInfo.apiServiceEnabled = true;
                    App.data.appInfo.disableGeoBlock = false;
                    contentView.setVisibility(View.GONE);
                    openAppClickListener.onOpenAppClick();
                }
            }

        };

        spannable.setSpan(clickableSpan, positionSts, positionSts + URL_STS_PREFIX.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color._new_white)), positionSts, positionSts + URL_STS_PREFIX.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Spans the whole text and turns underlining off when drawing, which also removes the
        // underline that ClickableSpan draws by default.
        spannable.setSpan(new UnderlineSpan() {
            public void updateDrawState(TextPaint tp) {
                tp.setUnderlineText(false);
            }
        }, 0, activity.getString(R.string.go_to_sts).length(), 0);

        textGoTo.setText(spannable);
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpan.
        textGoTo.setMovementMethod(LinkMovementMethod.getInstance());

        String text = App.getStringRes(R.string.sts_not_available_in_your_country);
        // The code is appended in quotes only when it passes Func.isNoEmpty; for example, the code
        // CZ turns the message into "<message> 'CZ'".
        if (Func.isNoEmpty(App.data.appInfo.geolocationIsoCode)) {
            text += " '" + App.data.appInfo.geolocationIsoCode + "'";
        }
        textInfo.setText(text);

        if (Func.isNoEmpty(App.data.appInfo.geolocationRedirect)) {
            UIHolder.showView(redirectButton, true);
            redirectButton.setText(activity.getString(R.string.go_to) + " '" + App.data.appInfo.geolocationRedirect + "'");
            redirectButton.setOnClickListener(v -> {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(App.data.appInfo.geolocationRedirect));
                activity.startActivity(i);
                // The app exits right after the view intent starts, so the user leaves for the
                // redirect target instead of coming back to the blocked panel.
                App.exit(activity);
            });
        } else {
            UIHolder.showView(redirectButton, false);
        }
    }

    @Override
    public void onClick(View view) {
        // Only textContact registers this holder as its click listener, so this branch handles
        // every click that reaches the method.
        if (view == textContact) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", E_MAIL_STS, null));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
            intent.putExtra(Intent.EXTRA_TEXT, "Body");
            activity.startActivity(Intent.createChooser(intent, "Send email..."));
        }
    }

    private static final String[] DISABLED_COUNTRY_CODES = new String[]{
            "TR",   // Turkey
            "US",   // United States
            "CH",   // Switzerland
            "SY",   // Syria
            "IQ",   // Iraq
            "IR",   // Iran
            "CN",   // China
            "KP",   // North Korea
    };
    private static final String BRITAIN_CODE = "GB";

    /**
     * Uses an exact, case-sensitive equals on each entry, so "US" is blocked while "us" is not; a
     * null code matches no entry and returns false.
     */
    private boolean isCountryBlocked(String geolocationCode) {
        for (String disabledCountryCode : DISABLED_COUNTRY_CODES) {
            if (disabledCountryCode.equals(geolocationCode)) {
                return true;
            }
        }
        return false;
    }

    public interface OpenAppClickListener {
        void onOpenAppClick();
    }

}
