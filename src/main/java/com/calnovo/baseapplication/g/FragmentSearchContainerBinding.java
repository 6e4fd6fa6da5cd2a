/*
 * Inflates or binds a search container whose one required child is an included error view, nested
 * here as an ErrorViewBinding. inflate builds the layout detached, adds it to the parent only when
 * asked, and then runs bind, so both entry points end in the same lookup.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;

/** Binds fragment_search_container: the search child-fragment container and its empty view. */
public final class FragmentSearchContainerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ErrorViewBinding viewstubEmptyView;

    private FragmentSearchContainerBinding(FrameLayout rootView, ErrorViewBinding viewstubEmptyView) {
        this.rootView = rootView;
        this.viewstubEmptyView = viewstubEmptyView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachRoot false makes inflate return the new layout rather than the parent.
     * With attachToParent true and a null parent, addView throws NullPointerException.
     */
    public static FragmentSearchContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSearchContainerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.viewstub_empty_view;
            View viewstubEmptyView = rootView.findViewById(id);
            if (viewstubEmptyView == null) {
                break missingId;
            }
            // The found view is bound in turn, so if any of its four children is absent,
            // ErrorViewBinding.bind throws and names that child rather than viewstub_empty_view.
            ErrorViewBinding binding_viewstubEmptyView = ErrorViewBinding.bind(viewstubEmptyView);
            // The root is cast only after the nested bind succeeded; a root that is not a
            // FrameLayout throws ClassCastException.
            return new FragmentSearchContainerBinding((FrameLayout) rootView, binding_viewstubEmptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
