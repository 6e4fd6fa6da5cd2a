/*
 * Gives typed access to the views of the activity_payment_summary layout, whose root is a
 * CoordinatorLayout. inflate builds the view tree and hands its root to bind. bind looks up each
 * required child by ID, wraps the four nested sections in their own binding objects and stores
 * everything in final fields. Lookups run in a fixed order. The first one that finds nothing ends
 * binding with a NullPointerException naming that ID, so a caller gets either a fully populated
 * binding or no binding at all.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

public final class ActivityPaymentSummaryBinding implements ViewBinding {

  /**
   * Same object as activityPaymentSummaryRoot. It is kept private and returned by getRoot, whose
   * return type is narrowed to CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout activityPaymentSummaryRoot;

  /**
   * Holds the result of that type's bind on the app_bar view rather than the raw View, so any
   * exception thrown inside that bind propagates out of this class's bind.
   */
  public final f.k.b.h.AppBarLayoutBinding appBar;

  public final ErrorViewBinding errorViewId;

  public final PaymentMethodCallToActionBinding paymentMethodCallToActionId;

  public final PaymentSummaryViewBinding paymentSummaryViewId;

  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityPaymentSummaryBinding(CoordinatorLayout rootView,
      CoordinatorLayout activityPaymentSummaryRoot, f.k.b.h.AppBarLayoutBinding appBar,
      ErrorViewBinding errorViewId, PaymentMethodCallToActionBinding paymentMethodCallToActionId,
      PaymentSummaryViewBinding paymentSummaryViewId, ProgressBar progressBar) {
    this.rootView = rootView;
    this.activityPaymentSummaryRoot = activityPaymentSummaryRoot;
    this.appBar = appBar;
    this.errorViewId = errorViewId;
    this.paymentMethodCallToActionId = paymentMethodCallToActionId;
    this.paymentSummaryViewId = paymentSummaryViewId;
    this.progressBar = progressBar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params derived from a
   * parent.
   */
  public static ActivityPaymentSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPaymentSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout ID is fully qualified because the imported R is com.calnovo.sdk.R, not
    // com.pastel.journal.R.
    View root = inflater.inflate(com.pastel.journal.R.layout.activity_payment_summary, parent, false);
    // The inflate above always passes attachToRoot false, so it returns the layout root itself
    // rather than parent, while parent still supplies layout params; attaching is done here
    // instead. When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPaymentSummaryBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException rather than the missing-view message.
      CoordinatorLayout activityPaymentSummaryRoot = (CoordinatorLayout) rootView;

      // IDs here come from three different R classes; each must resolve to an ID that actually
      // exists in this inflated tree.
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      f.k.b.h.AppBarLayoutBinding binding_appBar = f.k.b.h.AppBarLayoutBinding.bind(appBar);

      id = com.pastel.journal.R.id.error_view_id;
      View errorViewId = rootView.findViewById(id);
      if (errorViewId == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorViewId = ErrorViewBinding.bind(errorViewId);

      id = com.pastel.journal.R.id.payment_method_call_to_action_id;
      View paymentMethodCallToActionId = rootView.findViewById(id);
      if (paymentMethodCallToActionId == null) {
        break missingId;
      }
      PaymentMethodCallToActionBinding binding_paymentMethodCallToActionId = PaymentMethodCallToActionBinding.bind(paymentMethodCallToActionId);

      id = com.pastel.journal.R.id.payment_summary_view_id;
      View paymentSummaryViewId = rootView.findViewById(id);
      if (paymentSummaryViewId == null) {
        break missingId;
      }
      PaymentSummaryViewBinding binding_paymentSummaryViewId = PaymentSummaryViewBinding.bind(paymentSummaryViewId);

      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so two fields reference the same
      // CoordinatorLayout.
      return new ActivityPaymentSummaryBinding((CoordinatorLayout) rootView,
          activityPaymentSummaryRoot, binding_appBar, binding_errorViewId,
          binding_paymentMethodCallToActionId, binding_paymentSummaryViewId, progressBar);
    }
    // id still holds the last ID tried, which is the one that was not found. getResourceName turns
    // it into package:type/entry form, so a missing progress bar yields a message ending in
    // :id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
