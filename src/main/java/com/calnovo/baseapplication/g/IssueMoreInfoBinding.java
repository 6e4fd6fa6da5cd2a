/*
 * Wraps the issue more-info layout and gives callers direct, typed references to its twelve child
 * views and to the root. Callers get an instance only through the static factories. inflate builds
 * the view tree from the layout resource and passes it to bind, while a caller that already has a
 * tree calls bind directly. bind resolves every child by id before constructing, so every public
 * field of a returned instance is non-null and no later lookup is needed. All fields are final, so
 * a binding stays tied to the one tree it was built from.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;
import com.calnovo.core.presentation.view.CalnovoToolbar;

public final class IssueMoreInfoBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same object handed to bind, cast to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final Group categoryContainer;

  public final ImageView categoryIcon;

  public final TextView categoryLabel;

  public final TextView country;

  public final TextView description;

  public final TextView frequency;

  public final TextView issueMoreInfoIssueName;

  public final TextView issueMoreInfoPublicationName;

  public final TextView language;

  public final TextView publisher;

  public final CalnovoToolbar toolbar;

  public final View view;

  private IssueMoreInfoBinding(ConstraintLayout rootView, Group categoryContainer,
      ImageView categoryIcon, TextView categoryLabel, TextView country, TextView description,
      TextView frequency, TextView issueMoreInfoIssueName, TextView issueMoreInfoPublicationName,
      TextView language, TextView publisher, CalnovoToolbar toolbar, View view) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.categoryIcon = categoryIcon;
    this.categoryLabel = categoryLabel;
    this.country = country;
    this.description = description;
    this.frequency = frequency;
    this.issueMoreInfoIssueName = issueMoreInfoIssueName;
    this.issueMoreInfoPublicationName = issueMoreInfoPublicationName;
    this.language = language;
    this.publisher = publisher;
    this.toolbar = toolbar;
    this.view = view;
  }

  /**
   * Returns the top view of the bound tree, which is the same object on every call.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent to build layout params from and the root's
   * layout_* attributes are not applied; the root is left detached for the caller to place.
   */
  public static IssueMoreInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IssueMoreInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only so it can build fitting layout params for the root;
    // attaching is always deferred here and done by addView below, so the root is added at most
    // once. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_issue_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried in a fixed order, so if several views are missing only the first in that order
   * is reported. findViewById searches rootView and all its descendants, so a match at any depth
   * passes the check.
   */
  public static IssueMoreInfoBinding bind(View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.category_container;
      Group categoryContainer = rootView.findViewById(id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.category_icon;
      ImageView categoryIcon = rootView.findViewById(id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category_label;
      TextView categoryLabel = rootView.findViewById(id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = rootView.findViewById(id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.issue_more_info_issue_name;
      TextView issueMoreInfoIssueName = rootView.findViewById(id);
      if (issueMoreInfoIssueName == null) {
        break missingId;
      }

      id = R.id.issue_more_info_publication_name;
      TextView issueMoreInfoPublicationName = rootView.findViewById(id);
      if (issueMoreInfoPublicationName == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      id = R.id.publisher;
      TextView publisher = rootView.findViewById(id);
      if (publisher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CalnovoToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here, even when all twelve children were found.
      return new IssueMoreInfoBinding((ConstraintLayout) rootView, categoryContainer, categoryIcon,
          categoryLabel, country, description, frequency, issueMoreInfoIssueName,
          issueMoreInfoPublicationName, language, publisher, toolbar, view);
    }
    // Reached only through a break, with id still holding the last value assigned. For example, if
    // category_icon is absent, the first lookup succeeds, id is then overwritten with
    // R.id.category_icon, and the message names that entry in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
