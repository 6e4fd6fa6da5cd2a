/*
 * Wraps a preference section title from title_section_preferences_item: a RelativeLayout root
 * holding one text view. bind needs only title_section_text and throws a NullPointerException with
 * its resource name if that view is absent. inflate builds the layout detached, optionally
 * attaches it, then binds.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;

public final class TitleSectionPreferencesItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind sets both from the view it receives.
   */
  public final RelativeLayout titleSectionPreferencesItem;

  public final TextView titleSectionText;

  private TitleSectionPreferencesItemBinding(RelativeLayout rootView,
      RelativeLayout titleSectionPreferencesItem, TextView titleSectionText) {
    this.rootView = rootView;
    this.titleSectionPreferencesItem = titleSectionPreferencesItem;
    this.titleSectionText = titleSectionText;
  }

  public static TitleSectionPreferencesItemBinding bind(View view) {
    // The cast comes before the lookup, so a wrong root type throws ClassCastException before any
    // missing-id check.
    RelativeLayout titleSectionPreferencesItem = (RelativeLayout) view;

    // With a single lookup there is no labeled block; the throw sits directly in the null branch.
    int id = R.id.title_section_text;
    TextView titleSectionText = view.findViewById(id);
    if (titleSectionText == null) {
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TitleSectionPreferencesItemBinding((RelativeLayout) view,
        titleSectionPreferencesItem, titleSectionText);
  }

  public static TitleSectionPreferencesItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TitleSectionPreferencesItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root for bind, with parent used only
    // for layout params.
    View root = inflater.inflate(R.layout.title_section_preferences_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
