/*
 * Binds the activity_free_trial layout to typed fields: a FrameLayout root holding a card, a
 * call-to-action button, disclaimer and message texts, and a loading container with a progress
 * bar. Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated view to bind. Both paths end in bind, which resolves all six children in a fixed order.
 * If any child is missing, bind throws a NullPointerException naming the first id it could not
 * find. The root is not a public field and is reached only through getRoot.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;

public final class ActivityFreeTrialBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it receives to FrameLayout, so a root of another
     * type fails with ClassCastException.
     */
    private final FrameLayout rootView;

    public final CardView activityFreeTrialContainerCv;

    public final Button activityFreeTrialCtaB;

    public final TextView activityFreeTrialDisclaimerTv;

    public final LinearLayout activityFreeTrialLoadingContainerLl;

    public final ProgressBar activityFreeTrialLoadingPb;

    public final TextView activityFreeTrialMessageTv;

    private ActivityFreeTrialBinding(FrameLayout rootView,
            CardView activityFreeTrialContainerCv,
            Button activityFreeTrialCtaB,
            TextView activityFreeTrialDisclaimerTv,
            LinearLayout activityFreeTrialLoadingContainerLl,
            ProgressBar activityFreeTrialLoadingPb,
            TextView activityFreeTrialMessageTv) {
        this.rootView = rootView;
        this.activityFreeTrialContainerCv = activityFreeTrialContainerCv;
        this.activityFreeTrialCtaB = activityFreeTrialCtaB;
        this.activityFreeTrialDisclaimerTv = activityFreeTrialDisclaimerTv;
        this.activityFreeTrialLoadingContainerLl = activityFreeTrialLoadingContainerLl;
        this.activityFreeTrialLoadingPb = activityFreeTrialLoadingPb;
        this.activityFreeTrialMessageTv = activityFreeTrialMessageTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the addView branch is skipped
        // and the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's root. Attaching
        // happens only through addView below, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_free_trial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFreeTrialBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The container card is checked first, so if it and any later view are both missing,
            // the error names the card's id.
            id = R.id.activity_free_trial_container_cv;
            CardView activityFreeTrialContainerCv = rootView.findViewById(id);
            if (activityFreeTrialContainerCv == null) {
                break missingId;
            }

            id = R.id.activity_free_trial_cta_b;
            Button activityFreeTrialCtaB = rootView.findViewById(id);
            if (activityFreeTrialCtaB == null) {
                break missingId;
            }

            id = R.id.activity_free_trial_disclaimer_tv;
            TextView activityFreeTrialDisclaimerTv = rootView.findViewById(id);
            if (activityFreeTrialDisclaimerTv == null) {
                break missingId;
            }

            id = R.id.activity_free_trial_loading_container_ll;
            LinearLayout activityFreeTrialLoadingContainerLl = rootView.findViewById(id);
            if (activityFreeTrialLoadingContainerLl == null) {
                break missingId;
            }

            id = R.id.activity_free_trial_loading_pb;
            ProgressBar activityFreeTrialLoadingPb = rootView.findViewById(id);
            if (activityFreeTrialLoadingPb == null) {
                break missingId;
            }

            id = R.id.activity_free_trial_message_tv;
            TextView activityFreeTrialMessageTv = rootView.findViewById(id);
            if (activityFreeTrialMessageTv == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after all lookups. A layout with every id
            // present but a root that is not a FrameLayout passes every check and then fails on
            // this cast.
            return new ActivityFreeTrialBinding((FrameLayout) rootView, activityFreeTrialContainerCv, activityFreeTrialCtaB, activityFreeTrialDisclaimerTv, activityFreeTrialLoadingContainerLl, activityFreeTrialLoadingPb, activityFreeTrialMessageTv);
        }
        // Reached only through a break, with id holding the failed lookup's id. getResourceName
        // throws Resources.NotFoundException instead if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
