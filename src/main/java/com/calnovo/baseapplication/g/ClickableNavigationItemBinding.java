/*
 * Binds the clickable_navigation_item layout: a ConstraintLayout root with a divider view and a
 * nested layoutText section. The nested section is passed to NavigationItemTextBinding.bind, and this binding stores the
 * value it returns rather than the raw view. A missing divider or layoutText makes bind throw a
 * NullPointerException naming that id.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;

public final class ClickableNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final NavigationItemTextBinding layoutText;

  private ClickableNavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull NavigationItemTextBinding layoutText) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutText = layoutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickableNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickableNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the layout root. Attaching
    // is done with addView only when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.clickable_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickableNavigationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The null check covers only this lookup. The found View is then given to NavigationItemTextBinding.bind, and the
      // value it returns becomes layoutText.
      id = R.id.layoutText;
      View layoutText = rootView.findViewById(id);
      if (layoutText == null) {
        break missingId;
      }
      NavigationItemTextBinding binding_layoutText = NavigationItemTextBinding.bind(layoutText);

      return new ClickableNavigationItemBinding((ConstraintLayout) rootView, divider,
          binding_layoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of whichever of divider or layoutText was checked
    // last. Divider is checked first, so it is reported when both are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
