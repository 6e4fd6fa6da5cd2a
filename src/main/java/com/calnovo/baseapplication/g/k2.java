package com.calnovo.baseapplication.g;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pastel.journal.R;

/** Binds payment_summary_view (PaymentSummaryViewBinding): the saved payment method with its update and delete buttons. */
public final class k2 implements e.w.a {
    private final ConstraintLayout rootView;
    public final Button btnDelete;
    public final Button btnUpdate;
    public final h2 paymentInformationViewId;
    public final ConstraintLayout paymentSummaryRoot;

    private k2(ConstraintLayout rootView, Button btnDelete, Button btnUpdate, h2 paymentInformationViewId, ConstraintLayout paymentSummaryRoot) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnUpdate = btnUpdate;
        this.paymentInformationViewId = paymentInformationViewId;
        this.paymentSummaryRoot = paymentSummaryRoot;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static k2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_delete;
            Button btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }
            id = R.id.btn_update;
            Button btnUpdate = rootView.findViewById(id);
            if (btnUpdate == null) {
                break missingId;
            }
            id = R.id.payment_information_view_id;
            View paymentInformationViewId = rootView.findViewById(id);
            if (paymentInformationViewId == null) {
                break missingId;
            }
            h2 binding_paymentInformationViewId = h2.bind(paymentInformationViewId);
            ConstraintLayout paymentSummaryRoot = (ConstraintLayout) rootView;
            return new k2(paymentSummaryRoot, btnDelete, btnUpdate, binding_paymentInformationViewId, paymentSummaryRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
