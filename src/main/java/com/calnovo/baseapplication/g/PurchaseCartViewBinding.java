/*
 * Binds the purchase cart layout and exposes fourteen children: cart title and subtitle, order
 * price, VAT and total texts, and coupon views for adding, showing and deleting an applied coupon.
 * bind resolves all fourteen by id before constructing, so a returned binding never holds a null
 * field. inflate only creates the tree from the layout resource and hands it to bind. The root is
 * private and reachable only through getRoot.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;

public final class PurchaseCartViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView addCoupon;

  public final TextView couponApplied;

  /**
   * A LinearLayout nested below the root; bind can find it because findViewById searches the whole
   * subtree, not just direct children.
   */
  public final LinearLayout couponAppliedContainer;

  public final TextView couponAppliedTotal;

  public final TextView couponCodeAppliedTitle;

  public final ImageView deleteCoupon;

  /**
   * Despite its prefix, this is looked up and stored as an ImageView, so the element with this id
   * in the layout must be an ImageView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  public final ImageView tvAycrBrand;

  public final TextView tvAycrDesc;

  public final TextView tvCartSubtitle;

  public final TextView tvCartTitle;

  public final TextView tvOrderPrice;

  public final TextView tvTotal;

  public final TextView tvVat;

  public final TextView tvVatLabel;

  /**
   * Parameters are positional and most share the type TextView, so swapping two of them in the
   * call from bind would still compile but bind the wrong views; the call must keep this exact
   * order.
   */
  private PurchaseCartViewBinding(LinearLayout rootView, TextView addCoupon, TextView couponApplied,
      LinearLayout couponAppliedContainer, TextView couponAppliedTotal,
      TextView couponCodeAppliedTitle, ImageView deleteCoupon, ImageView tvAycrBrand,
      TextView tvAycrDesc, TextView tvCartSubtitle, TextView tvCartTitle, TextView tvOrderPrice,
      TextView tvTotal, TextView tvVat, TextView tvVatLabel) {
    this.rootView = rootView;
    this.addCoupon = addCoupon;
    this.couponApplied = couponApplied;
    this.couponAppliedContainer = couponAppliedContainer;
    this.couponAppliedTotal = couponAppliedTotal;
    this.couponCodeAppliedTitle = couponCodeAppliedTitle;
    this.deleteCoupon = deleteCoupon;
    this.tvAycrBrand = tvAycrBrand;
    this.tvAycrDesc = tvAycrDesc;
    this.tvCartSubtitle = tvCartSubtitle;
    this.tvCartTitle = tvCartTitle;
    this.tvOrderPrice = tvOrderPrice;
    this.tvTotal = tvTotal;
    this.tvVat = tvVat;
    this.tvVatLabel = tvVatLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PurchaseCartViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated against parent only for layout params and never attached by the inflater;
   * addView attaches it once when requested. This needs a non-null parent whenever attachToParent
   * is true.
   */
  public static PurchaseCartViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_cart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fourteen sequential checks, each one reached only if every earlier view was found; the first
   * gap stops the sequence.
   */
  public static PurchaseCartViewBinding bind(View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.add_coupon;
      TextView addCoupon = rootView.findViewById(id);
      if (addCoupon == null) {
        break missingId;
      }

      id = R.id.coupon_applied;
      TextView couponApplied = rootView.findViewById(id);
      if (couponApplied == null) {
        break missingId;
      }

      id = R.id.coupon_applied_container;
      LinearLayout couponAppliedContainer = rootView.findViewById(id);
      if (couponAppliedContainer == null) {
        break missingId;
      }

      id = R.id.coupon_applied_total;
      TextView couponAppliedTotal = rootView.findViewById(id);
      if (couponAppliedTotal == null) {
        break missingId;
      }

      id = R.id.coupon_code_applied_title;
      TextView couponCodeAppliedTitle = rootView.findViewById(id);
      if (couponCodeAppliedTitle == null) {
        break missingId;
      }

      id = R.id.delete_coupon;
      ImageView deleteCoupon = rootView.findViewById(id);
      if (deleteCoupon == null) {
        break missingId;
      }

      id = R.id.tv_aycr_brand;
      ImageView tvAycrBrand = rootView.findViewById(id);
      if (tvAycrBrand == null) {
        break missingId;
      }

      id = R.id.tv_aycr_desc;
      TextView tvAycrDesc = rootView.findViewById(id);
      if (tvAycrDesc == null) {
        break missingId;
      }

      id = R.id.tv_cart_subtitle;
      TextView tvCartSubtitle = rootView.findViewById(id);
      if (tvCartSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_cart_title;
      TextView tvCartTitle = rootView.findViewById(id);
      if (tvCartTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_vat;
      TextView tvVat = rootView.findViewById(id);
      if (tvVat == null) {
        break missingId;
      }

      id = R.id.tv_vat_label;
      TextView tvVatLabel = rootView.findViewById(id);
      if (tvVatLabel == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other type throws ClassCastException even
      // after all fourteen lookups succeed.
      return new PurchaseCartViewBinding((LinearLayout) rootView, addCoupon, couponApplied,
          couponAppliedContainer, couponAppliedTotal, couponCodeAppliedTitle, deleteCoupon,
          tvAycrBrand, tvAycrDesc, tvCartSubtitle, tvCartTitle, tvOrderPrice, tvTotal, tvVat,
          tvVatLabel);
    }
    // Example: if both tv_vat and tv_vat_label are absent, the break happens at tv_vat, so the
    // message names tv_vat and tv_vat_label is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
