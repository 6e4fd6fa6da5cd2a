/*
 * Binds the payment_method_call_to_action layout to typed fields: an add-payment button, icon,
 * message and title under a ConstraintLayout root. The inflate overloads only produce the view and
 * defer to bind. bind resolves the four children in order and builds the instance. It stops at the
 * first missing child with a NullPointerException that names it. The root is stored twice:
 * privately for getRoot and publicly as paymentMethodCallToActionRoot.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;

public final class PaymentMethodCallToActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addPaymentButton;

  @NonNull
  public final ImageView addPaymentIv;

  @NonNull
  public final TextView addPaymentMessageTv;

  @NonNull
  public final TextView addPaymentTitleTv;

  /**
   * The same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout paymentMethodCallToActionRoot;

  private PaymentMethodCallToActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addPaymentButton, @NonNull ImageView addPaymentIv,
      @NonNull TextView addPaymentMessageTv, @NonNull TextView addPaymentTitleTv,
      @NonNull ConstraintLayout paymentMethodCallToActionRoot) {
    this.rootView = rootView;
    this.addPaymentButton = addPaymentButton;
    this.addPaymentIv = addPaymentIv;
    this.addPaymentMessageTv = addPaymentMessageTv;
    this.addPaymentTitleTv = addPaymentTitleTv;
    this.paymentMethodCallToActionRoot = paymentMethodCallToActionRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodCallToActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodCallToActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root. Attaching, when requested, is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_method_call_to_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodCallToActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order, so if both add_payment_button and add_payment_title_tv are
      // missing, the message names add_payment_button.
      id = R.id.add_payment_button;
      Button addPaymentButton = rootView.findViewById(id);
      if (addPaymentButton == null) {
        break missingId;
      }

      id = R.id.add_payment_iv;
      ImageView addPaymentIv = rootView.findViewById(id);
      if (addPaymentIv == null) {
        break missingId;
      }

      id = R.id.add_payment_message_tv;
      TextView addPaymentMessageTv = rootView.findViewById(id);
      if (addPaymentMessageTv == null) {
        break missingId;
      }

      id = R.id.add_payment_title_tv;
      TextView addPaymentTitleTv = rootView.findViewById(id);
      if (addPaymentTitleTv == null) {
        break missingId;
      }

      // The root view is used directly for this field, so no findViewById call and no missing-view
      // check is made for it. This cast and the one below throw ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout paymentMethodCallToActionRoot = (ConstraintLayout) rootView;

      return new PaymentMethodCallToActionBinding((ConstraintLayout) rootView, addPaymentButton,
          addPaymentIv, addPaymentMessageTv, addPaymentTitleTv, paymentMethodCallToActionRoot);
    }
    // Reached only after a break, with id still set to the lookup that returned null. That id's
    // resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
