/*
 * Binds the dialog_fragment_read_latest_subscription layout, whose root is a ConstraintLayout, to
 * typed fields for its buttons, texts, cover image, separator and guidelines. inflate creates the
 * tree and passes its root to bind. bind resolves nine child IDs from the imported R in
 * declaration order and builds an instance through the private constructor only when all of them
 * are found. A missing child stops binding at that point and raises a NullPointerException naming
 * it.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class DialogFragmentReadLatestSubscriptionBinding implements ViewBinding {

  /**
   * The only reference to the root. getRoot returns it already typed as ConstraintLayout, so
   * callers need no cast.
   */
  private final ConstraintLayout rootView;

  public final CalnovoConversionButton btnBackHome;

  public final CalnovoConversionButton btnReadIssue;

  public final TextView issueName;

  /**
   * Guidelines are required like any other child, so removing one from the layout makes bind throw
   * even though nothing in this class reads its position.
   */
  public final Guideline leftGuide;

  public final Guideline rightGuide;

  public final View separatorRow;

  public final TextView subcriptionTitleText;

  public final ImageView subscriptionCover;

  public final TextView subscriptionInfoText;

  private DialogFragmentReadLatestSubscriptionBinding(ConstraintLayout rootView,
      CalnovoConversionButton btnBackHome, CalnovoConversionButton btnReadIssue,
      TextView issueName, Guideline leftGuide, Guideline rightGuide,
      View separatorRow, TextView subcriptionTitleText, ImageView subscriptionCover,
      TextView subscriptionInfoText) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnReadIssue = btnReadIssue;
    this.issueName = issueName;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.separatorRow = separatorRow;
    this.subcriptionTitleText = subcriptionTitleText;
    this.subscriptionCover = subscriptionCover;
    this.subscriptionInfoText = subscriptionInfoText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form: the root is neither attached nor given layout params derived from a parent.
   */
  public static DialogFragmentReadLatestSubscriptionBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFragmentReadLatestSubscriptionBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root, which bind
    // expects. Attaching, if requested, happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_read_latest_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFragmentReadLatestSubscriptionBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_back_home;
      // findViewById's generic result is assigned straight to the declared type, so a view of
      // another class under this ID throws ClassCastException here instead of producing the
      // missing-view error.
      CalnovoConversionButton btnBackHome = rootView.findViewById(id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btn_read_issue;
      CalnovoConversionButton btnReadIssue = rootView.findViewById(id);
      if (btnReadIssue == null) {
        break missingId;
      }

      id = R.id.issue_name;
      TextView issueName = rootView.findViewById(id);
      if (issueName == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = rootView.findViewById(id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = rootView.findViewById(id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.separator_row;
      View separatorRow = rootView.findViewById(id);
      if (separatorRow == null) {
        break missingId;
      }

      id = R.id.subcription_title_text;
      TextView subcriptionTitleText = rootView.findViewById(id);
      if (subcriptionTitleText == null) {
        break missingId;
      }

      id = R.id.subscription_cover;
      ImageView subscriptionCover = rootView.findViewById(id);
      if (subscriptionCover == null) {
        break missingId;
      }

      id = R.id.subscription_info_text;
      TextView subscriptionInfoText = rootView.findViewById(id);
      if (subscriptionInfoText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. It runs only after all nine lookups
      // succeed, so a missing child is reported before a wrong root type is.
      return new DialogFragmentReadLatestSubscriptionBinding((ConstraintLayout) rootView,
          btnBackHome, btnReadIssue, issueName, leftGuide, rightGuide, separatorRow,
          subcriptionTitleText, subscriptionCover, subscriptionInfoText);
    }
    // id holds the ID whose lookup failed. If btn_read_issue is absent, id was last set to it and
    // the message ends in :id/btn_read_issue; later IDs such as issue_name are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
