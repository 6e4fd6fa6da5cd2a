/*
 * Binds the filter option row: a CardView root holding one RadioButton. bind checks that single
 * child and throws a NullPointerException naming its ID when it is absent.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;

public final class FilterOptionViewHolderBinding implements ViewBinding {
  private final CardView rootView;

  public final RadioButton filterOption;

  /**
   * Same object as rootView, exposed under its own name.
   */
  public final CardView filterOptionCard;

  private FilterOptionViewHolderBinding(CardView rootView,
      RadioButton filterOption, CardView filterOptionCard) {
    this.rootView = rootView;
    this.filterOption = filterOption;
    this.filterOptionCard = filterOptionCard;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static FilterOptionViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds to parent only when attachToParent is true, so parent must be
   * non-null then.
   */
  public static FilterOptionViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_option_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child to check, the failed lookup throws directly instead of going through a
   * labeled block.
   */
  public static FilterOptionViewHolderBinding bind(View rootView) {
    RadioButton filterOption = rootView.findViewById(R.id.filter_option);
    if (filterOption == null) {
      String missingId = rootView.getResources().getResourceName(R.id.filter_option);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a CardView or this cast throws ClassCastException.
    CardView filterOptionCard = (CardView) rootView;

    return new FilterOptionViewHolderBinding((CardView) rootView, filterOption, filterOptionCard);
  }
}
