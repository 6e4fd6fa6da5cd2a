/*
 * Wraps a navigation row from multiple_line_navigation_item: an icon plus title and subtitle text
 * views under a ConstraintLayout root. bind looks up the three ids in order and throws a
 * NullPointerException naming the first missing one. inflate builds the layout detached,
 * optionally attaches it, then binds.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class MultipleLineNavigationItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView icon;

  public final MaterialTextView subtitle;

  public final MaterialTextView title;

  private MultipleLineNavigationItemBinding(ConstraintLayout rootView, ShapeableImageView icon,
      MaterialTextView subtitle, MaterialTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  public static MultipleLineNavigationItemBinding bind(View view) {
    int id;
    missingId: {
      // icon and title use ids from com.facebook.R, while subtitle uses com.pastel.journal.R. Each
      // lookup matches only if that constant equals the id carried in the inflated layout.
      id = R.id.icon;
      ShapeableImageView icon = view.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.pastel.journal.R.id.subtitle;
      MaterialTextView subtitle = view.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = view.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed.
      return new MultipleLineNavigationItemBinding((ConstraintLayout) view, icon, subtitle, title);
    }
    // Names the failing id as "package:type/entry" in the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MultipleLineNavigationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MultipleLineNavigationItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.pastel.journal.R.layout.multiple_line_navigation_item, parent,
        false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
