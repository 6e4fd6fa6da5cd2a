/*
 * Looks up the four required children of an error or empty-state layout under a given root and
 * keeps them, with the root, in final fields. bind checks the children in a fixed order and stops
 * at the first absent one. Only when all four are found does it cast the root and build the
 * binding. FragmentSearchContainerBinding calls this bind on its included view, so this layout is
 * checked whenever that container is bound.
 */
package com.calnovo.baseapplication.g;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;

/** Binds error_view: the empty/error state. Its root doubles as errorView. */
public final class ErrorViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button emptyStateViewCtaB;
    public final ImageView emptyStateViewImageIv;
    public final TextView emptyStateViewMessageTv;
    public final TextView emptyStateViewTitleTv;
    /**
     * Same object as rootView, because bind passes the one cast root for both fields.
     */
    public final LinearLayout errorView;

    private ErrorViewBinding(LinearLayout rootView, Button emptyStateViewCtaB, ImageView emptyStateViewImageIv, TextView emptyStateViewMessageTv, TextView emptyStateViewTitleTv, LinearLayout errorView) {
        this.rootView = rootView;
        this.emptyStateViewCtaB = emptyStateViewCtaB;
        this.emptyStateViewImageIv = emptyStateViewImageIv;
        this.emptyStateViewMessageTv = emptyStateViewMessageTv;
        this.emptyStateViewTitleTv = emptyStateViewTitleTv;
        this.errorView = errorView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ErrorViewBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the id of the first
        // absent view. Example: the button is found and the image is absent, so the break leaves
        // id at empty_state_view_image_iv, and message and title are never looked up.
        missingId: {
            id = R.id.empty_state_view_cta_b;
            Button emptyStateViewCtaB = rootView.findViewById(id);
            if (emptyStateViewCtaB == null) {
                break missingId;
            }
            id = R.id.empty_state_view_image_iv;
            ImageView emptyStateViewImageIv = rootView.findViewById(id);
            if (emptyStateViewImageIv == null) {
                break missingId;
            }
            id = R.id.empty_state_view_message_tv;
            TextView emptyStateViewMessageTv = rootView.findViewById(id);
            if (emptyStateViewMessageTv == null) {
                break missingId;
            }
            id = R.id.empty_state_view_title_tv;
            TextView emptyStateViewTitleTv = rootView.findViewById(id);
            if (emptyStateViewTitleTv == null) {
                break missingId;
            }
            // The cast comes after the lookups, so an absent child is reported before a wrong root
            // type, which would throw ClassCastException.
            LinearLayout errorView = (LinearLayout) rootView;
            return new ErrorViewBinding(errorView, emptyStateViewCtaB, emptyStateViewImageIv, emptyStateViewMessageTv, emptyStateViewTitleTv, errorView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
