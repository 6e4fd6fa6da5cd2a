/*
 * Binds the purchase_payment_summary_view layout, whose root is a ConstraintLayout, to an edit
 * icon, a title text and a nested payment section. inflate produces the view tree and passes the
 * root to bind. bind checks three child IDs in order and constructs the instance only after all
 * are found; the root itself is exposed through both getRoot and paymentSummaryRoot. Any missing
 * child ends binding with a NullPointerException naming its ID.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;

/**
 * Binds purchase_payment_summary_view. The payment info block is held as the result of PaymentInformationViewBinding.bind
 * rather than as a plain View.
 */
public final class PurchasePaymentSummaryViewBinding implements ViewBinding {

  /**
   * Same object as paymentSummaryRoot.
   */
  private final ConstraintLayout rootView;

  public final ImageView editPaymentInfo;

  public final PaymentInformationViewBinding paymentInfoView;

  public final ConstraintLayout paymentSummaryRoot;

  public final TextView paymentTitle;

  private PurchasePaymentSummaryViewBinding(ConstraintLayout rootView,
      ImageView editPaymentInfo, PaymentInformationViewBinding paymentInfoView,
      ConstraintLayout paymentSummaryRoot, TextView paymentTitle) {
    this.rootView = rootView;
    this.editPaymentInfo = editPaymentInfo;
    this.paymentInfoView = paymentInfoView;
    this.paymentSummaryRoot = paymentSummaryRoot;
    this.paymentTitle = paymentTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PurchasePaymentSummaryViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PurchasePaymentSummaryViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root. If attachToParent is true
    // the root is added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.purchase_payment_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurchasePaymentSummaryViewBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.edit_payment_info;
      // The explicit cast fails with ClassCastException if the view under edit_payment_info is not
      // an ImageView.
      ImageView editPaymentInfo = (ImageView) rootView.findViewById(id);
      if (editPaymentInfo == null) {
        break missingId;
      }

      // Only the view's presence is checked here. Anything inside it is left to PaymentInformationViewBinding.bind.
      id = R.id.payment_info_view;
      View paymentInfoView = rootView.findViewById(id);
      if (paymentInfoView == null) {
        break missingId;
      }
      PaymentInformationViewBinding binding_paymentInfoView = PaymentInformationViewBinding.bind(paymentInfoView);

      // The root is reused here rather than looked up. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, and it runs after edit_payment_info and payment_info_view
      // have already passed.
      ConstraintLayout paymentSummaryRoot = (ConstraintLayout) rootView;

      id = R.id.payment_title;
      TextView paymentTitle = (TextView) rootView.findViewById(id);
      if (paymentTitle == null) {
        break missingId;
      }

      return new PurchasePaymentSummaryViewBinding((ConstraintLayout) rootView, editPaymentInfo,
          binding_paymentInfoView, paymentSummaryRoot, paymentTitle);
    }
    // If payment_title is absent, id still holds R.id.payment_title from its last assignment, and
    // the message ends in :id/payment_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
