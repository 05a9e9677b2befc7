package cz.teldedex.sts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cz.teldedex.lib.Func;
import cz.teldedex.sts.App;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.databinding.ScanCouponFragmentBinding;

/**
 * Kiosk screen for checking a ticket: the number comes from the hardware scanner (setCode, from
 * MainActivity's key handling) or from the on-screen keypad; OK looks it up (MainActivity.checTicket).
 * Opened with a ticket id, that id was not found, and the wrong-number text shows.
 */
public class ScanCouponFragment extends AppFragment {

    private ScanCouponFragmentBinding binding;

    @Override
    public String getSectionName() {
        return "Scan Coupon";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScanCouponFragmentBinding.inflate(inflater, container, false);
        String notFound = contextData instanceof String ? (String) contextData : "";
        binding.scanTicketDialogNummberPanel.setText(notFound);
        binding.textWronNumberTicket.setVisibility(Func.isNoEmpty(notFound) ? View.VISIBLE : View.GONE);
        TextView[] digits = {binding.scanTicketDialogNummberPanel0, binding.scanTicketDialogNummberPanel1,
                binding.scanTicketDialogNummberPanel2, binding.scanTicketDialogNummberPanel3,
                binding.scanTicketDialogNummberPanel4, binding.scanTicketDialogNummberPanel5,
                binding.scanTicketDialogNummberPanel6, binding.scanTicketDialogNummberPanel7,
                binding.scanTicketDialogNummberPanel8, binding.scanTicketDialogNummberPanel9};
        for (int i = 0; i < digits.length; i++) {
            final String digit = String.valueOf(i);
            digits[i].setOnClickListener(v -> binding.scanTicketDialogNummberPanel.append(digit));
        }
        binding.scanTicketDialogBackspaceButton.setOnClickListener(v -> {
            CharSequence text = binding.scanTicketDialogNummberPanel.getText();
            if (text.length() > 0) {
                binding.scanTicketDialogNummberPanel.setText(text.subSequence(0, text.length() - 1));
            }
        });
        binding.scanTicketDialogOkButton.setOnClickListener(v ->
                setCode(binding.scanTicketDialogNummberPanel.getText().toString()));
        return binding.getRoot();
    }

    /** Shows the code and looks the ticket up; an empty code does nothing. */
    public void setCode(String code) {
        if (binding != null) {
            binding.scanTicketDialogNummberPanel.setText(code);
            binding.textWronNumberTicket.setVisibility(View.GONE);
        }
        if (Func.isNoEmpty(code)) {
            App.screen.checTicket(code);
        }
    }
}
