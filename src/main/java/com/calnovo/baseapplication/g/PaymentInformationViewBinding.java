/*
 * Collects ten required children of a payment information layout into final fields: one
 * LinearLayout row and nine TextViews. Callers use them to fill in the payment method, two label
 * and value rows, and the address parts. bind is the only factory. It walks the ids in a fixed
 * order, stops at the first one not found and throws, and builds the binding only when every
 * lookup succeeded. PaymentSummaryViewBinding calls this bind on its included view, so any summary
 * binding checks all ten.
 */
package com.calnovo.baseapplication.g;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;

/** Binds payment_information_view: payment method rows and billing address. */
public final class PaymentInformationViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * secondRow is the only child held as a container. tvSecondRowLabel and tvSecondRowItem are
     * found from the root, not through this row.
     */
    public final LinearLayout secondRow;
    public final TextView tvAddress;
    public final TextView tvCity;
    public final TextView tvCountry;
    public final TextView tvFirstRowItem;
    public final TextView tvFirstRowLabel;
    public final TextView tvPaymentMethod;
    public final TextView tvSecondRowItem;
    public final TextView tvSecondRowLabel;
    public final TextView tvState;

    private PaymentInformationViewBinding(LinearLayout rootView, LinearLayout secondRow, TextView tvAddress, TextView tvCity, TextView tvCountry, TextView tvFirstRowItem, TextView tvFirstRowLabel, TextView tvPaymentMethod, TextView tvSecondRowItem, TextView tvSecondRowLabel, TextView tvState) {
        this.rootView = rootView;
        this.secondRow = secondRow;
        this.tvAddress = tvAddress;
        this.tvCity = tvCity;
        this.tvCountry = tvCountry;
        this.tvFirstRowItem = tvFirstRowItem;
        this.tvFirstRowLabel = tvFirstRowLabel;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvSecondRowItem = tvSecondRowItem;
        this.tvSecondRowLabel = tvSecondRowLabel;
        this.tvState = tvState;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PaymentInformationViewBinding bind(View rootView) {
        int id;
        // Lookups run in alphabetical order of id name, from second_row to tv_state. Example: with
        // second_row and tv_city both absent, the break happens at second_row and tv_city is never
        // looked up.
        missingId: {
            id = R.id.second_row;
            // A view with id second_row that is not a LinearLayout throws ClassCastException here,
            // not the NullPointerException below.
            LinearLayout secondRow = rootView.findViewById(id);
            if (secondRow == null) {
                break missingId;
            }
            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }
            id = R.id.tv_city;
            TextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }
            id = R.id.tv_country;
            TextView tvCountry = rootView.findViewById(id);
            if (tvCountry == null) {
                break missingId;
            }
            id = R.id.tv_first_row_item;
            TextView tvFirstRowItem = rootView.findViewById(id);
            if (tvFirstRowItem == null) {
                break missingId;
            }
            id = R.id.tv_first_row_label;
            TextView tvFirstRowLabel = rootView.findViewById(id);
            if (tvFirstRowLabel == null) {
                break missingId;
            }
            id = R.id.tv_payment_method;
            TextView tvPaymentMethod = rootView.findViewById(id);
            if (tvPaymentMethod == null) {
                break missingId;
            }
            id = R.id.tv_second_row_item;
            TextView tvSecondRowItem = rootView.findViewById(id);
            if (tvSecondRowItem == null) {
                break missingId;
            }
            id = R.id.tv_second_row_label;
            TextView tvSecondRowLabel = rootView.findViewById(id);
            if (tvSecondRowLabel == null) {
                break missingId;
            }
            id = R.id.tv_state;
            TextView tvState = rootView.findViewById(id);
            if (tvState == null) {
                break missingId;
            }
            // The root is cast only after all ten lookups, so absent children are reported before
            // a wrong root type.
            return new PaymentInformationViewBinding((LinearLayout) rootView, secondRow, tvAddress, tvCity, tvCountry, tvFirstRowItem, tvFirstRowLabel, tvPaymentMethod, tvSecondRowItem, tvSecondRowLabel, tvState);
        }
        // id still holds the last id tried, which is the one that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
