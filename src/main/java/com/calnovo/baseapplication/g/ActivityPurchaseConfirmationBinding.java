/*
 * Wraps an inflated purchase confirmation screen so callers get typed references to its app bar,
 * two cards and two included summary views instead of searching for them. Both inflate overloads
 * end in bind. bind looks up each id in turn, binds the three included layouts through their own
 * binding classes, and throws with the resource name of the first required id it cannot find. The
 * root CoordinatorLayout is exposed twice, through getRoot() and as activityPaymentSummaryRoot.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

/**
 * Binds activity_purchase_confirmation. app_bar is resolved through com.calnovo.sdk.R, while the
 * other ids come from the app's R.
 */
public final class ActivityPurchaseConfirmationBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout activityPaymentSummaryRoot;
    public final f.k.b.h.AppBarLayoutBinding appBar;
    /**
     * bind looks up detailsCardView and llConfirmFooter but never null-checks them, so either
     * field can be null if the layout lacks that id.
     */
    public final CardView detailsCardView;
    public final CardView llConfirmFooter;
    public final PurchaseCartViewBinding purchaseCartSummaryViewId;
    public final PurchasePaymentSummaryViewBinding purchasePaymentSummaryViewId;

    private ActivityPurchaseConfirmationBinding(CoordinatorLayout rootView, CoordinatorLayout activityPaymentSummaryRoot, f.k.b.h.AppBarLayoutBinding appBar, CardView detailsCardView, CardView llConfirmFooter, PurchaseCartViewBinding purchaseCartSummaryViewId, PurchasePaymentSummaryViewBinding purchasePaymentSummaryViewId) {
        this.rootView = rootView;
        this.activityPaymentSummaryRoot = activityPaymentSummaryRoot;
        this.appBar = appBar;
        this.detailsCardView = detailsCardView;
        this.llConfirmFooter = llConfirmFooter;
        this.purchaseCartSummaryViewId = purchaseCartSummaryViewId;
        this.purchasePaymentSummaryViewId = purchasePaymentSummaryViewId;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityPurchaseConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated against parent with attachToRoot false, so it still gets layout params
     * generated by parent, and it is added by hand only when attachToParent is true. Parent must
     * be non-null in that case.
     */
    public static ActivityPurchaseConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.pastel.journal.R.layout.activity_purchase_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPurchaseConfirmationBinding bind(View rootView) {
        int id;
        // Each lookup first stores its id, so leaving this labeled block on a failed lookup keeps
        // the id of the missing view for the single throw below. A null app bar simply falls off
        // the end of the block.
        missingId: {
            CoordinatorLayout activityPaymentSummaryRoot = (CoordinatorLayout) rootView;
            id = R.id.app_bar;
            View appBar = rootView.findViewById(id);
            if (appBar != null) {
                // The included app bar is bound before the remaining lookups, so anything
                // f.k.b.h.AppBarLayoutBinding.bind throws propagates before the later views are searched.
                f.k.b.h.AppBarLayoutBinding binding_appBar = f.k.b.h.AppBarLayoutBinding.bind(appBar);
                id = com.pastel.journal.R.id.details_card_view;
                CardView detailsCardView = rootView.findViewById(id);
                id = com.pastel.journal.R.id.ll_confirm_footer;
                CardView llConfirmFooter = rootView.findViewById(id);
                id = com.pastel.journal.R.id.purchase_cart_summary_view_id;
                View purchaseCartSummaryViewId = rootView.findViewById(id);
                if (purchaseCartSummaryViewId != null) {
                    PurchaseCartViewBinding binding_purchaseCartSummaryViewId = PurchaseCartViewBinding.bind(purchaseCartSummaryViewId);
                    id = com.pastel.journal.R.id.purchase_payment_summary_view_id;
                    View purchasePaymentSummaryViewId = rootView.findViewById(id);
                    if (purchasePaymentSummaryViewId != null) {
                        PurchasePaymentSummaryViewBinding binding_purchasePaymentSummaryViewId = PurchasePaymentSummaryViewBinding.bind(purchasePaymentSummaryViewId);
                        return new ActivityPurchaseConfirmationBinding((CoordinatorLayout) rootView, activityPaymentSummaryRoot, binding_appBar, detailsCardView, llConfirmFooter, binding_purchaseCartSummaryViewId, binding_purchasePaymentSummaryViewId);
                    }
                    // Reached when the payment summary view is missing, so id still holds
                    // purchase_payment_summary_view_id and the message names that view.
                    break missingId;
                }
                break missingId;
            }
        }
        // getResourceName gives the full package:type/name form of the id, which is appended to
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
