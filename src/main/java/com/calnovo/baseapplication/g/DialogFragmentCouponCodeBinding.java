/*
 * Binds the coupon-code dialog layout, giving typed access to its title, its text-input wrapper
 * and edit field, the apply button and the loading button. inflate only builds the tree and defers
 * to bind. bind resolves all five children by id and fails fast with the missing view's resource
 * name, so every field of a returned instance is set.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pastel.journal.R;
import com.calnovo.baseapplication.issue.presentation.view.custom.CouponLoadingButton;

public final class DialogFragmentCouponCodeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextInputLayout addCouponInput;

  public final TextView addCouponTitle;

  public final Button applyCoupon;

  public final TextInputEditText couponEditInput;

  public final CouponLoadingButton loadingButton;

  private DialogFragmentCouponCodeBinding(ConstraintLayout rootView,
      TextInputLayout addCouponInput, TextView addCouponTitle, Button applyCoupon,
      TextInputEditText couponEditInput, CouponLoadingButton loadingButton) {
    this.rootView = rootView;
    this.addCouponInput = addCouponInput;
    this.addCouponTitle = addCouponTitle;
    this.applyCoupon = applyCoupon;
    this.couponEditInput = couponEditInput;
    this.loadingButton = loadingButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogFragmentCouponCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated against parent without being attached, so the inflater can use parent for
   * layout params; it is added afterwards only when asked. A true attachToParent with a null
   * parent throws at addView.
   */
  public static DialogFragmentCouponCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_coupon_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup runs only after the previous one succeeded, so the reported id is always the first
   * of the five, in field order, that the tree lacks.
   */
  public static DialogFragmentCouponCodeBinding bind(View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.add_coupon_input;
      TextInputLayout addCouponInput = rootView.findViewById(id);
      if (addCouponInput == null) {
        break missingId;
      }

      id = R.id.add_coupon_title;
      TextView addCouponTitle = rootView.findViewById(id);
      if (addCouponTitle == null) {
        break missingId;
      }

      id = R.id.apply_coupon;
      Button applyCoupon = rootView.findViewById(id);
      if (applyCoupon == null) {
        break missingId;
      }

      id = R.id.coupon_edit_input;
      TextInputEditText couponEditInput = rootView.findViewById(id);
      if (couponEditInput == null) {
        break missingId;
      }

      id = R.id.loading_button;
      CouponLoadingButton loadingButton = rootView.findViewById(id);
      if (loadingButton == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new DialogFragmentCouponCodeBinding((ConstraintLayout) rootView, addCouponInput,
          addCouponTitle, applyCoupon, couponEditInput, loadingButton);
    }
    // Example: a tree lacking apply_coupon passes the first two checks and breaks with id set to
    // R.id.apply_coupon, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
