/*
 * Binds a list-item layout with two text views, a library name and its license, under a
 * ConstraintLayout root. inflate creates the item from the layout resource and delegates to bind.
 * bind checks both ids and throws, naming the missing one, before any instance exists.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;

public final class ViewThirdPartyLibraryItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView viewThirdPartyLibraryItemLicenseTv;

  public final TextView viewThirdPartyLibraryItemNameTv;

  private ViewThirdPartyLibraryItemBinding(ConstraintLayout rootView,
      TextView viewThirdPartyLibraryItemLicenseTv, TextView viewThirdPartyLibraryItemNameTv) {
    this.rootView = rootView;
    this.viewThirdPartyLibraryItemLicenseTv = viewThirdPartyLibraryItemLicenseTv;
    this.viewThirdPartyLibraryItemNameTv = viewThirdPartyLibraryItemNameTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewThirdPartyLibraryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a non-null parent with attachToParent false gives a detached root whose layout_*
   * attributes are still turned into layout params of the parent's type. Passing true requires a
   * non-null parent, since addView is called on it.
   */
  public static ViewThirdPartyLibraryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_third_party_library_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The license view is looked up before the name view, so a layout missing both reports the
   * license id.
   */
  public static ViewThirdPartyLibraryItemBinding bind(View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.view_third_party_library_item_license_tv;
      TextView viewThirdPartyLibraryItemLicenseTv = rootView.findViewById(id);
      if (viewThirdPartyLibraryItemLicenseTv == null) {
        break missingId;
      }

      id = R.id.view_third_party_library_item_name_tv;
      TextView viewThirdPartyLibraryItemNameTv = rootView.findViewById(id);
      if (viewThirdPartyLibraryItemNameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException after
      // both lookups have passed.
      return new ViewThirdPartyLibraryItemBinding((ConstraintLayout) rootView,
          viewThirdPartyLibraryItemLicenseTv, viewThirdPartyLibraryItemNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
