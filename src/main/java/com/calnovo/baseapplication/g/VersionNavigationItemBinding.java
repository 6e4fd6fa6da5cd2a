/*
 * Binds the version_navigation_item layout to typed fields: a ConstraintLayout root with a divider
 * and two MaterialTextViews for title and subtitle. The inflate overloads inflate the layout and
 * hand it to bind. bind resolves divider, subtitle and title in that order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.pastel.journal.R;

public final class VersionNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private VersionNavigationItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.version_navigation_item, parent, false);
    // Runs only when attachToParent is true, and parent must then be non-null. Otherwise the
    // caller is responsible for adding the returned root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionNavigationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // This id comes from com.facebook.R instead of the app's R. findViewById matches only the
      // int, so the lookup succeeds only if that value equals the id assigned to the title view in
      // the inflated layout.
      id = com.facebook.R.id.title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All three children were found. The cast requires a ConstraintLayout root and throws
      // ClassCastException otherwise.
      return new VersionNavigationItemBinding((ConstraintLayout) rootView, divider, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
