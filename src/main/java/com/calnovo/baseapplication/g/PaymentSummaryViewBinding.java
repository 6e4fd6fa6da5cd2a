/*
 * Binds a ConstraintLayout root that holds delete and update buttons and an included payment
 * information block, which it binds in turn through PaymentInformationViewBinding. The root is
 * exposed twice, through getRoot and as paymentSummaryRoot, and both are the same instance. A
 * failure in the nested bind escapes this bind unchanged.
 */
package com.calnovo.baseapplication.g;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;

/** Binds payment_summary_view: the saved payment method with its update and delete buttons. */
public final class PaymentSummaryViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button btnDelete;
    public final Button btnUpdate;
    /**
     * Nested binding whose ten children were all found when this binding was built.
     */
    public final PaymentInformationViewBinding paymentInformationViewId;
    public final ConstraintLayout paymentSummaryRoot;

    private PaymentSummaryViewBinding(ConstraintLayout rootView, Button btnDelete, Button btnUpdate, PaymentInformationViewBinding paymentInformationViewId, ConstraintLayout paymentSummaryRoot) {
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

    public static PaymentSummaryViewBinding bind(View rootView) {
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
            // Taken as a plain View because the nested bind checks what it contains.
            View paymentInformationViewId = rootView.findViewById(id);
            if (paymentInformationViewId == null) {
                break missingId;
            }
            // Runs only after both buttons were found. If any nested child is absent, it throws
            // here and names that child's id instead of payment_information_view_id.
            PaymentInformationViewBinding binding_paymentInformationViewId = PaymentInformationViewBinding.bind(paymentInformationViewId);
            // Cast last, so absent children are reported before a root that is not a
            // ConstraintLayout fails with ClassCastException.
            ConstraintLayout paymentSummaryRoot = (ConstraintLayout) rootView;
            return new PaymentSummaryViewBinding(paymentSummaryRoot, btnDelete, btnUpdate, binding_paymentInformationViewId, paymentSummaryRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
