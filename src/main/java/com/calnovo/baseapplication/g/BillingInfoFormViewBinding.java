/*
 * Holds the billing information form's views: a text field and its TextInputLayout for each of
 * address, city and zip or post code, plus country and province spinners. inflate creates the form
 * from its layout and passes the root to bind. bind looks up all eight child views by ID and then
 * calls the private constructor. The first view it cannot find ends the lookup and is reported as
 * a NullPointerException carrying that ID's resource name.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pastel.journal.R;

public final class BillingInfoFormViewBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Each text field is paired with the TextInputLayout declared after it: addressTip, cityTip and
   * zipPostCodeTip.
   */
  public final TextInputEditText addressField;

  public final TextInputLayout addressTip;

  public final TextInputEditText cityField;

  public final TextInputLayout cityTip;

  public final AppCompatSpinner spCountry;

  public final AppCompatSpinner spProvince;

  public final TextInputEditText zipPostCodeField;

  public final TextInputLayout zipPostCodeTip;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private BillingInfoFormViewBinding(CardView rootView,
      TextInputEditText addressField, TextInputLayout addressTip,
      TextInputEditText cityField, TextInputLayout cityTip,
      AppCompatSpinner spCountry, AppCompatSpinner spProvince,
      TextInputEditText zipPostCodeField, TextInputLayout zipPostCodeTip) {
    this.rootView = rootView;
    this.addressField = addressField;
    this.addressTip = addressTip;
    this.cityField = cityField;
    this.cityTip = cityTip;
    this.spCountry = spCountry;
    this.spProvince = spProvince;
    this.zipPostCodeField = zipPostCodeField;
    this.zipPostCodeTip = zipPostCodeTip;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the result unattached.
   */
  public static BillingInfoFormViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root to parent by hand when attachToParent is true, so parent
   * must be non-null then.
   */
  public static BillingInfoFormViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.billing_info_form_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check order below decides which ID is reported when several views are missing. For
   * example, if both city_field and sp_country are absent, city_field is named.
   */
  public static BillingInfoFormViewBinding bind(View rootView) {
    int id;
    // A failed check breaks out of this block and falls through to the throw, skipping the
    // constructor call.
    missingId: {
      TextInputEditText addressField = rootView.findViewById(R.id.address_field);
      if (addressField == null) {
        id = R.id.address_field;
        break missingId;
      }

      TextInputLayout addressTip = rootView.findViewById(R.id.address_tip);
      if (addressTip == null) {
        id = R.id.address_tip;
        break missingId;
      }

      TextInputEditText cityField = rootView.findViewById(R.id.city_field);
      if (cityField == null) {
        id = R.id.city_field;
        break missingId;
      }

      TextInputLayout cityTip = rootView.findViewById(R.id.city_tip);
      if (cityTip == null) {
        id = R.id.city_tip;
        break missingId;
      }

      AppCompatSpinner spCountry = rootView.findViewById(R.id.sp_country);
      if (spCountry == null) {
        id = R.id.sp_country;
        break missingId;
      }

      AppCompatSpinner spProvince = rootView.findViewById(R.id.sp_province);
      if (spProvince == null) {
        id = R.id.sp_province;
        break missingId;
      }

      TextInputEditText zipPostCodeField = rootView.findViewById(R.id.zip_post_code_field);
      if (zipPostCodeField == null) {
        id = R.id.zip_post_code_field;
        break missingId;
      }

      TextInputLayout zipPostCodeTip = rootView.findViewById(R.id.zip_post_code_tip);
      if (zipPostCodeTip == null) {
        id = R.id.zip_post_code_tip;
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException, even after every child
      // was found.
      return new BillingInfoFormViewBinding((CardView) rootView, addressField, addressTip,
          cityField, cityTip, spCountry, spProvince, zipPostCodeField, zipPostCodeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
