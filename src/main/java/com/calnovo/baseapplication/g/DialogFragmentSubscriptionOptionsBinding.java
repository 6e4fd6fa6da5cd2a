/*
 * Binds the dialog_fragment_subscription_options layout, whose root is a ScrollView, to typed
 * fields for its text views, a separator and a RecyclerView. inflate produces the tree and hands
 * the root to bind. bind looks up each child ID in turn and builds the instance only after every
 * lookup has returned a view. The first absent ID ends binding with a NullPointerException naming
 * it. The root appears twice: as the private rootView returned by getRoot and as the public
 * scrollView field.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;

public final class DialogFragmentSubscriptionOptionsBinding implements ViewBinding {

  private final ScrollView rootView;

  public final TextView autorenewalDisclaimer;

  public final TextView privacyPolicyLink;

  /**
   * Only the RecyclerView itself is bound; nothing in this class sets its adapter or layout
   * manager.
   */
  public final RecyclerView rvSubscriptionOptions;

  /**
   * Same object as rootView, not a nested child.
   */
  public final ScrollView scrollView;

  public final View separatorRow;

  public final TextView subscriptionInfo;

  public final TextView subscriptionInfo2;

  public final TextView subscriptionTitle;

  public final TextView termsLink;

  public final TextView termsSeparator;

  private DialogFragmentSubscriptionOptionsBinding(ScrollView rootView,
      TextView autorenewalDisclaimer, TextView privacyPolicyLink,
      RecyclerView rvSubscriptionOptions, ScrollView scrollView,
      View separatorRow, TextView subscriptionInfo, TextView subscriptionInfo2,
      TextView subscriptionTitle, TextView termsLink, TextView termsSeparator) {
    this.rootView = rootView;
    this.autorenewalDisclaimer = autorenewalDisclaimer;
    this.privacyPolicyLink = privacyPolicyLink;
    this.rvSubscriptionOptions = rvSubscriptionOptions;
    this.scrollView = scrollView;
    this.separatorRow = separatorRow;
    this.subscriptionInfo = subscriptionInfo;
    this.subscriptionInfo2 = subscriptionInfo2;
    this.subscriptionTitle = subscriptionTitle;
    this.termsLink = termsLink;
    this.termsSeparator = termsSeparator;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static DialogFragmentSubscriptionOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFragmentSubscriptionOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ScrollView root itself. When
    // attachToParent is true the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_subscription_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFragmentSubscriptionOptionsBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.autorenewal_disclaimer;
      TextView autorenewalDisclaimer = rootView.findViewById(id);
      if (autorenewalDisclaimer == null) {
        break missingId;
      }

      id = R.id.privacy_policy_link;
      TextView privacyPolicyLink = rootView.findViewById(id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.rv_subscription_options;
      RecyclerView rvSubscriptionOptions = rootView.findViewById(id);
      if (rvSubscriptionOptions == null) {
        break missingId;
      }

      // No lookup is made for this field, so it can never be reported missing. The cast throws
      // ClassCastException if the layout root is not a ScrollView, but it runs after three
      // lookups, so a missing disclaimer, privacy link or list is reported first.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.separator_row;
      // Kept as a plain View, so a view of any class under this ID satisfies the lookup.
      View separatorRow = rootView.findViewById(id);
      if (separatorRow == null) {
        break missingId;
      }

      id = R.id.subscription_info;
      TextView subscriptionInfo = rootView.findViewById(id);
      if (subscriptionInfo == null) {
        break missingId;
      }

      // subscription_info and subscription_info_2 are separate IDs, and both must be present.
      id = R.id.subscription_info_2;
      TextView subscriptionInfo2 = rootView.findViewById(id);
      if (subscriptionInfo2 == null) {
        break missingId;
      }

      id = R.id.subscription_title;
      TextView subscriptionTitle = rootView.findViewById(id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      id = R.id.terms_link;
      TextView termsLink = rootView.findViewById(id);
      if (termsLink == null) {
        break missingId;
      }

      id = R.id.terms_separator;
      TextView termsSeparator = rootView.findViewById(id);
      if (termsSeparator == null) {
        break missingId;
      }

      return new DialogFragmentSubscriptionOptionsBinding((ScrollView) rootView,
          autorenewalDisclaimer, privacyPolicyLink, rvSubscriptionOptions, scrollView,
          separatorRow, subscriptionInfo, subscriptionInfo2, subscriptionTitle, termsLink,
          termsSeparator);
    }
    // With terms_link missing, id was last set to R.id.terms_link and the terms_separator lookup
    // never runs, so the message ends in :id/terms_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
