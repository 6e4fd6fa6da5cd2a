/*
 * Binds a library issue row: a RelativeLayout root holding a nested covers binding, a front cover
 * image, and text views for the issue and publication names. bind finds and wraps the covers view
 * first, then checks the remaining three views. It reports the first missing ID in a
 * NullPointerException. inflate creates the row from its layout and passes the root to bind.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;

public final class ItemLibraryPublicationIssuesBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Built by EntitlementsByTitleCoversBinding.bind rather than by a direct lookup of a single
   * view.
   */
  public final EntitlementsByTitleCoversBinding entitlementsByTitleCoversId;

  public final ImageView ivCoverFront;

  public final TextView tvIssueName;

  public final TextView tvPublicationName;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private ItemLibraryPublicationIssuesBinding(RelativeLayout rootView,
      EntitlementsByTitleCoversBinding entitlementsByTitleCoversId, ImageView ivCoverFront,
      TextView tvIssueName, TextView tvPublicationName) {
    this.rootView = rootView;
    this.entitlementsByTitleCoversId = entitlementsByTitleCoversId;
    this.ivCoverFront = ivCoverFront;
    this.tvIssueName = tvIssueName;
    this.tvPublicationName = tvPublicationName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemLibraryPublicationIssuesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds to parent by hand only when attachToParent is true, so parent
   * must be non-null in that case.
   */
  public static ItemLibraryPublicationIssuesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_library_publication_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLibraryPublicationIssuesBinding bind(View rootView) {
    int id;
    missingId: {
      // The covers view is wrapped in its own binding. A view missing inside it throws from
      // EntitlementsByTitleCoversBinding.bind before the remaining views here are checked.
      View entitlementsByTitleCoversId = rootView.findViewById(R.id.entitlements_by_title_covers_id);
      if (entitlementsByTitleCoversId == null) {
        id = R.id.entitlements_by_title_covers_id;
        break missingId;
      }
      EntitlementsByTitleCoversBinding binding_entitlementsByTitleCoversId = EntitlementsByTitleCoversBinding.bind(entitlementsByTitleCoversId);

      // Checked only after the covers binding has been built.
      ImageView ivCoverFront = rootView.findViewById(R.id.iv_cover_front);
      if (ivCoverFront == null) {
        id = R.id.iv_cover_front;
        break missingId;
      }

      TextView tvIssueName = rootView.findViewById(R.id.tv_issue_name);
      if (tvIssueName == null) {
        id = R.id.tv_issue_name;
        break missingId;
      }

      TextView tvPublicationName = rootView.findViewById(R.id.tv_publication_name);
      if (tvPublicationName == null) {
        id = R.id.tv_publication_name;
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException after all
      // the lookups have succeeded.
      return new ItemLibraryPublicationIssuesBinding((RelativeLayout) rootView,
          binding_entitlementsByTitleCoversId, ivCoverFront, tvIssueName, tvPublicationName);
    }
    // Reached only through a break, so id holds the ID of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
