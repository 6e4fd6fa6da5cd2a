/*
 * Binds a LinearLayout root that holds an e-mail text field and its TextInputLayout wrapper, both
 * required. bind looks up the field first, then the wrapper, and casts the root only once both are
 * present.
 */
package com.calnovo.baseapplication.g;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.pastel.journal.R;

/** Binds paypal_form_view: the PayPal e-mail of the add-payment form. */
public final class PaypalFormViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputEditText paypalEmailField;
    /**
     * The TextInputLayout shows the hint and error text for paypalEmailField.
     */
    public final TextInputLayout paypalEmailTip;

    private PaypalFormViewBinding(LinearLayout rootView, TextInputEditText paypalEmailField, TextInputLayout paypalEmailTip) {
        this.rootView = rootView;
        this.paypalEmailField = paypalEmailField;
        this.paypalEmailTip = paypalEmailTip;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PaypalFormViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.paypal_email_field;
            // If the view with this id is not a TextInputEditText, the assignment throws
            // ClassCastException instead of the missing-view error.
            TextInputEditText paypalEmailField = rootView.findViewById(id);
            if (paypalEmailField == null) {
                break missingId;
            }
            id = R.id.paypal_email_tip;
            // Checked second, so if both views are absent the message names paypal_email_field.
            TextInputLayout paypalEmailTip = rootView.findViewById(id);
            if (paypalEmailTip == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException only here, after both
            // lookups.
            return new PaypalFormViewBinding((LinearLayout) rootView, paypalEmailField, paypalEmailTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
