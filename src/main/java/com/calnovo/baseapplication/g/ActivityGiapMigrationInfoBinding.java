/*
 * Binds the activity_giap_migration_info layout: a CoordinatorLayout root with an app bar subtree,
 * three MaterialTextViews and a progress bar. Its ids come from three R classes: the layout and
 * info_text ids from com.pastel.journal.R, app_bar from the imported com.calnovo.sdk.R, and
 * progress_bar from com.facebook.R. bind resolves each child in order and passes the app bar
 * subtree to f.k.b.h.AppBarLayoutBinding.bind, keeping the value it returns. If a child is missing, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.calnovo.sdk.R;

public final class ActivityGiapMigrationInfoBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * The same object as rootView. bind casts the root once for this field and again when
     * constructing.
     */
    public final CoordinatorLayout activityPaymentSummaryRoot;

    public final f.k.b.h.AppBarLayoutBinding appBar;

    public final MaterialTextView infoText1;

    public final MaterialTextView infoText2;

    public final MaterialTextView infoText3;

    public final ProgressBar progressBar;

    private ActivityGiapMigrationInfoBinding(CoordinatorLayout rootView,
            CoordinatorLayout activityPaymentSummaryRoot,
            f.k.b.h.AppBarLayoutBinding appBar,
            MaterialTextView infoText1,
            MaterialTextView infoText2,
            MaterialTextView infoText3,
            ProgressBar progressBar) {
        this.rootView = rootView;
        this.activityPaymentSummaryRoot = activityPaymentSummaryRoot;
        this.appBar = appBar;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGiapMigrationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGiapMigrationInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named through com.pastel.journal.R because the unqualified R in this file
        // is com.calnovo.sdk.R.
        View root = inflater.inflate(com.pastel.journal.R.layout.activity_giap_migration_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGiapMigrationInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a CoordinatorLayout throws
            // ClassCastException even if every child is present.
            CoordinatorLayout activityPaymentSummaryRoot = (CoordinatorLayout) rootView;

            id = R.id.app_bar;
            View appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }
            // Only the lookup result was checked for null. The value from f.k.b.h.AppBarLayoutBinding.bind is stored as
            // appBar with no further check.
            f.k.b.h.AppBarLayoutBinding binding_appBar = f.k.b.h.AppBarLayoutBinding.bind(appBar);

            id = com.pastel.journal.R.id.info_text1;
            MaterialTextView infoText1 = rootView.findViewById(id);
            if (infoText1 == null) {
                break missingId;
            }

            id = com.pastel.journal.R.id.info_text2;
            MaterialTextView infoText2 = rootView.findViewById(id);
            if (infoText2 == null) {
                break missingId;
            }

            id = com.pastel.journal.R.id.info_text3;
            MaterialTextView infoText3 = rootView.findViewById(id);
            if (infoText3 == null) {
                break missingId;
            }

            // findViewById compares only the int value of this com.facebook.R constant against the
            // ids in the inflated layout.
            id = com.facebook.R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            return new ActivityGiapMigrationInfoBinding((CoordinatorLayout) rootView, activityPaymentSummaryRoot, binding_appBar, infoText1, infoText2, infoText3, progressBar);
        }
        // Example: if info_text2 is missing, the app bar and info_text1 pass, id holds
        // com.pastel.journal.R.id.info_text2, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
