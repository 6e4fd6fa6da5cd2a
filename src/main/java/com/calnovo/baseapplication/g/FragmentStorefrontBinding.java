/*
 * Exposes a storefront screen's list, its pull-to-refresh container and its included error view as
 * fields. bind casts the root to RelativeLayout, then requires recycler_view, swipeRefreshLayout
 * and viewstub_error_view, in that order. The error view is passed to ErrorViewBinding.bind and
 * kept as that nested binding.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;

/**
 * Binds fragment_storefront: a RelativeLayout root holding the list, its refresh wrapper and an
 * included error view bound through ErrorViewBinding.
 */
public final class FragmentStorefrontBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Not a separate child: bind stores the root itself here, so this field is the same object
     * getRoot() returns.
     */
    public final RelativeLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ErrorViewBinding viewstubErrorView;

    private FragmentStorefrontBinding(RelativeLayout rootView, RelativeLayout coordinatorLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, ErrorViewBinding viewstubErrorView) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewstubErrorView = viewstubErrorView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentStorefrontBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent only for layout params, then attaches by hand when attachToParent is
     * true, which requires a non-null parent.
     */
    public static FragmentStorefrontBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_storefront, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentStorefrontBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException before any missing-id check.
            RelativeLayout coordinatorLayout = (RelativeLayout) rootView;
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                id = R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
                if (swipeRefreshLayout != null) {
                    id = R.id.viewstub_error_view;
                    View viewstubErrorView = rootView.findViewById(id);
                    if (viewstubErrorView != null) {
                        // Anything ErrorViewBinding.bind throws propagates out of this bind
                        // unchanged.
                        ErrorViewBinding binding_viewstubErrorView = ErrorViewBinding.bind(viewstubErrorView);
                        return new FragmentStorefrontBinding((RelativeLayout) rootView, coordinatorLayout, recyclerView, swipeRefreshLayout, binding_viewstubErrorView);
                    }
                    // Only a missing error view needs an explicit break here. A missing list or
                    // refresh layout drops out of the nested ifs with id already set.
                    break missingId;
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
