/*
 * Binds the coupon_loading_button layout to typed fields: a ConstraintLayout root holding a
 * coupon-added icon, a button and a progress indicator. Both inflate overloads end in bind. bind
 * resolves coupon_added_icon, coupon_loading_button and loading_progress in that order. It then
 * either builds the binding or throws a NullPointerException whose message carries the resource
 * name of the first missing id.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;

public final class CouponLoadingButtonBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView couponAddedIcon;

    public final Button couponLoadingButton;

    public final ProgressBar loadingProgress;

    private CouponLoadingButtonBinding(ConstraintLayout rootView,
            ImageView couponAddedIcon,
            Button couponLoadingButton,
            ProgressBar loadingProgress) {
        this.rootView = rootView;
        this.couponAddedIcon = couponAddedIcon;
        this.couponLoadingButton = couponLoadingButton;
        this.loadingProgress = loadingProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponLoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attachToParent false, so the addView branch is skipped and the
        // null is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the inflated root. The explicit
        // addView below attaches it when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.coupon_loading_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponLoadingButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.coupon_added_icon;
            ImageView couponAddedIcon = rootView.findViewById(id);
            if (couponAddedIcon == null) {
                break missingId;
            }

            id = R.id.coupon_loading_button;
            Button couponLoadingButton = rootView.findViewById(id);
            if (couponLoadingButton == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }

            // Reached only with all three views found. The cast needs a ConstraintLayout root and
            // throws ClassCastException otherwise.
            return new CouponLoadingButtonBinding((ConstraintLayout) rootView, couponAddedIcon, couponLoadingButton, loadingProgress);
        }
        // Example: with only loading_progress missing, id equals R.id.loading_progress at the
        // break, so that is the name reported. getResourceName throws Resources.NotFoundException
        // instead if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
