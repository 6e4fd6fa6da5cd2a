/*
 * Wraps the inflated add-payment-method layout and exposes each required view as a public final
 * field. inflate creates the view tree and hands it to bind. bind looks up every view by ID and
 * wraps the app bar, billing form, card form and paypal form subtrees in their own bindings before
 * it calls the private constructor. The first absent ID ends the lookup and is reported as a
 * NullPointerException naming that resource. The IDs come from three different R classes, so each
 * one must match the ID the layout uses.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

public final class ActivityAddPaymentMethodBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind casts the root view to fill both fields.
   */
  public final CoordinatorLayout activityPaymentInfoRoot;

  /**
   * Nested bindings such as this one are built by their own bind methods. A view missing inside
   * the app bar, billing form, card form or paypal form therefore fails in that class, not here.
   */
  public final f.k.b.h.AppBarLayoutBinding appBar;

  public final LinearLayout billingInfoFormContainer;

  public final BillingInfoFormViewBinding billingInfoFormViewId;

  public final RelativeLayout billingInfoRl;

  public final LinearLayout cardFormContainer;

  public final CardFormViewBinding cardFormViewId;

  public final LinearLayout cardHeaderContainer;

  public final RelativeLayout creditCardRl;

  public final CardView mainContent;

  public final LinearLayout paymentInfoFooter;

  public final LinearLayout paypalFormContainer;

  public final PaypalFormViewBinding paypalFormViewId;

  public final RelativeLayout paypalHeaderContainer;

  public final RelativeLayout paypalRl;

  public final ProgressBar progressBar;

  public final RadioButton radioCards;

  public final RadioButton radioPaypal;

  public final ScrollView scrollView;

  public final TextView tvBillingTitle;

  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ActivityAddPaymentMethodBinding(CoordinatorLayout rootView,
      CoordinatorLayout activityPaymentInfoRoot, f.k.b.h.AppBarLayoutBinding appBar,
      LinearLayout billingInfoFormContainer,
      BillingInfoFormViewBinding billingInfoFormViewId,
      RelativeLayout billingInfoRl, LinearLayout cardFormContainer,
      CardFormViewBinding cardFormViewId, LinearLayout cardHeaderContainer,
      RelativeLayout creditCardRl, CardView mainContent,
      LinearLayout paymentInfoFooter, LinearLayout paypalFormContainer,
      PaypalFormViewBinding paypalFormViewId, RelativeLayout paypalHeaderContainer,
      RelativeLayout paypalRl, ProgressBar progressBar,
      RadioButton radioCards, RadioButton radioPaypal,
      ScrollView scrollView, TextView tvBillingTitle,
      TextView tvTitle) {
    this.rootView = rootView;
    this.activityPaymentInfoRoot = activityPaymentInfoRoot;
    this.appBar = appBar;
    this.billingInfoFormContainer = billingInfoFormContainer;
    this.billingInfoFormViewId = billingInfoFormViewId;
    this.billingInfoRl = billingInfoRl;
    this.cardFormContainer = cardFormContainer;
    this.cardFormViewId = cardFormViewId;
    this.cardHeaderContainer = cardHeaderContainer;
    this.creditCardRl = creditCardRl;
    this.mainContent = mainContent;
    this.paymentInfoFooter = paymentInfoFooter;
    this.paypalFormContainer = paypalFormContainer;
    this.paypalFormViewId = paypalFormViewId;
    this.paypalHeaderContainer = paypalHeaderContainer;
    this.paypalRl = paypalRl;
    this.progressBar = progressBar;
    this.radioCards = radioCards;
    this.radioPaypal = radioPaypal;
    this.scrollView = scrollView;
    this.tvBillingTitle = tvBillingTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach the result.
   */
  public static ActivityAddPaymentMethodBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and then added by hand when attachToParent is true, so parent
   * must be non-null in that case. bind runs on the inflated root either way.
   */
  public static ActivityAddPaymentMethodBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.pastel.journal.R.layout.activity_add_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in declaration order. The first null lookup records its ID and breaks out of
   * the labeled block to the throw below, so the later views are never looked up.
   */
  public static ActivityAddPaymentMethodBinding bind(View rootView) {
    int id;
    missingId: {
      // The root itself must be a CoordinatorLayout, otherwise this cast throws ClassCastException
      // before any ID is checked.
      CoordinatorLayout activityPaymentInfoRoot = (CoordinatorLayout) rootView;

      // This ID comes from com.calnovo.sdk.R. It must match the ID the layout gives the app bar.
      View appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        id = R.id.app_bar;
        break missingId;
      }
      f.k.b.h.AppBarLayoutBinding binding_appBar = f.k.b.h.AppBarLayoutBinding.bind(appBar);

      LinearLayout billingInfoFormContainer = rootView.findViewById(com.pastel.journal.R.id.billing_info_form_container);
      if (billingInfoFormContainer == null) {
        id = com.pastel.journal.R.id.billing_info_form_container;
        break missingId;
      }

      View billingInfoFormViewId = rootView.findViewById(com.pastel.journal.R.id.billing_info_form_view_id);
      if (billingInfoFormViewId == null) {
        id = com.pastel.journal.R.id.billing_info_form_view_id;
        break missingId;
      }
      // The billing form wrapper is built here, so any failure inside it comes before the card and
      // paypal views are checked.
      BillingInfoFormViewBinding binding_billingInfoFormViewId = BillingInfoFormViewBinding.bind(billingInfoFormViewId);

      RelativeLayout billingInfoRl = rootView.findViewById(com.pastel.journal.R.id.billing_info_rl);
      if (billingInfoRl == null) {
        id = com.pastel.journal.R.id.billing_info_rl;
        break missingId;
      }

      LinearLayout cardFormContainer = rootView.findViewById(com.pastel.journal.R.id.card_form_container);
      if (cardFormContainer == null) {
        id = com.pastel.journal.R.id.card_form_container;
        break missingId;
      }

      View cardFormViewId = rootView.findViewById(com.pastel.journal.R.id.card_form_view_id);
      if (cardFormViewId == null) {
        id = com.pastel.journal.R.id.card_form_view_id;
        break missingId;
      }
      CardFormViewBinding binding_cardFormViewId = CardFormViewBinding.bind(cardFormViewId);

      LinearLayout cardHeaderContainer = rootView.findViewById(com.pastel.journal.R.id.card_header_container);
      if (cardHeaderContainer == null) {
        id = com.pastel.journal.R.id.card_header_container;
        break missingId;
      }

      RelativeLayout creditCardRl = rootView.findViewById(com.pastel.journal.R.id.credit_card_rl);
      if (creditCardRl == null) {
        id = com.pastel.journal.R.id.credit_card_rl;
        break missingId;
      }

      CardView mainContent = rootView.findViewById(com.pastel.journal.R.id.main_content);
      if (mainContent == null) {
        id = com.pastel.journal.R.id.main_content;
        break missingId;
      }

      LinearLayout paymentInfoFooter = rootView.findViewById(com.pastel.journal.R.id.payment_info_footer);
      if (paymentInfoFooter == null) {
        id = com.pastel.journal.R.id.payment_info_footer;
        break missingId;
      }

      LinearLayout paypalFormContainer = rootView.findViewById(com.pastel.journal.R.id.paypal_form_container);
      if (paypalFormContainer == null) {
        id = com.pastel.journal.R.id.paypal_form_container;
        break missingId;
      }

      View paypalFormViewId = rootView.findViewById(com.pastel.journal.R.id.paypal_form_view_id);
      if (paypalFormViewId == null) {
        id = com.pastel.journal.R.id.paypal_form_view_id;
        break missingId;
      }
      PaypalFormViewBinding binding_paypalFormViewId = PaypalFormViewBinding.bind(paypalFormViewId);

      RelativeLayout paypalHeaderContainer = rootView.findViewById(com.pastel.journal.R.id.paypal_header_container);
      if (paypalHeaderContainer == null) {
        id = com.pastel.journal.R.id.paypal_header_container;
        break missingId;
      }

      RelativeLayout paypalRl = rootView.findViewById(com.pastel.journal.R.id.paypal_rl);
      if (paypalRl == null) {
        id = com.pastel.journal.R.id.paypal_rl;
        break missingId;
      }

      // The progress bar's ID is taken from a different R class than the other views, so it must
      // be the ID the layout actually gives this view.
      ProgressBar progressBar = rootView.findViewById(com.facebook.R.id.progress_bar);
      if (progressBar == null) {
        id = com.facebook.R.id.progress_bar;
        break missingId;
      }

      RadioButton radioCards = rootView.findViewById(com.pastel.journal.R.id.radio_cards);
      if (radioCards == null) {
        id = com.pastel.journal.R.id.radio_cards;
        break missingId;
      }

      RadioButton radioPaypal = rootView.findViewById(com.pastel.journal.R.id.radio_paypal);
      if (radioPaypal == null) {
        id = com.pastel.journal.R.id.radio_paypal;
        break missingId;
      }

      ScrollView scrollView = rootView.findViewById(com.pastel.journal.R.id.scroll_view);
      if (scrollView == null) {
        id = com.pastel.journal.R.id.scroll_view;
        break missingId;
      }

      TextView tvBillingTitle = rootView.findViewById(com.pastel.journal.R.id.tv_billing_title);
      if (tvBillingTitle == null) {
        id = com.pastel.journal.R.id.tv_billing_title;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(com.pastel.journal.R.id.tv_title);
      if (tvTitle == null) {
        id = com.pastel.journal.R.id.tv_title;
        break missingId;
      }

      // Reached only when every lookup succeeded. Leaving the block any other way means a view was
      // missing.
      return new ActivityAddPaymentMethodBinding((CoordinatorLayout) rootView,
          activityPaymentInfoRoot, binding_appBar, billingInfoFormContainer,
          binding_billingInfoFormViewId, billingInfoRl, cardFormContainer, binding_cardFormViewId,
          cardHeaderContainer, creditCardRl, mainContent, paymentInfoFooter, paypalFormContainer,
          binding_paypalFormViewId, paypalHeaderContainer, paypalRl, progressBar, radioCards,
          radioPaypal, scrollView, tvBillingTitle, tvTitle);
    }
    // getResourceName turns the recorded numeric ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
