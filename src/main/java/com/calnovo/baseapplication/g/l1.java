package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pastel.journal.R;

/** Binds fragment_search_container (FragmentSearchContainerBinding): the search child-fragment container and its empty view. */
public final class l1 implements e.w.a {
    private final FrameLayout rootView;
    public final u0 viewstubEmptyView;

    private l1(FrameLayout rootView, u0 viewstubEmptyView) {
        this.rootView = rootView;
        this.viewstubEmptyView = viewstubEmptyView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static l1 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static l1 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.viewstub_empty_view;
            View viewstubEmptyView = rootView.findViewById(id);
            if (viewstubEmptyView == null) {
                break missingId;
            }
            u0 binding_viewstubEmptyView = u0.bind(viewstubEmptyView);
            return new l1((FrameLayout) rootView, binding_viewstubEmptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
