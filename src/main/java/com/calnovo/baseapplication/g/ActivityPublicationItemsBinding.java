/*
 * Binds activity_publication_items, a coordinator-layout root with a fragment container, an
 * included app bar and a select-all bar. inflate builds the view tree and hands it to bind. bind
 * looks up each required child in turn and throws with the name of the first missing id.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;
import com.calnovo.baseapplication.base.presentation.view.SelectAllView;

public final class ActivityPublicationItemsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final FrameLayout fragmentContainer;
    public final f.k.b.h.AppBarLayoutBinding include;
    public final SelectAllView librarySelectAll;

    private ActivityPublicationItemsBinding(CoordinatorLayout rootView, FrameLayout fragmentContainer, f.k.b.h.AppBarLayoutBinding include, SelectAllView librarySelectAll) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.include = include;
        this.librarySelectAll = librarySelectAll;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityPublicationItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPublicationItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so the parent only supplies layout params. Passing
        // attachToParent as true with a null parent throws on addView.
        View root = inflater.inflate(R.layout.activity_publication_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPublicationItemsBinding bind(View rootView) {
        int id;
        // Leaving this block, either by break or by a failed check, reaches the throw with id set
        // to the view searched last.
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer != null) {
                id = R.id.include;
                View include = rootView.findViewById(id);
                if (include != null) {
                    // The include is bound before the select-all lookup, so an error from its own
                    // bind surfaces first.
                    f.k.b.h.AppBarLayoutBinding binding_include = f.k.b.h.AppBarLayoutBinding.bind(include);
                    id = R.id.library_select_all;
                    SelectAllView librarySelectAll = rootView.findViewById(id);
                    if (librarySelectAll != null) {
                        // The root is cast only after all children are found, and a root that is
                        // not a CoordinatorLayout throws ClassCastException.
                        return new ActivityPublicationItemsBinding((CoordinatorLayout) rootView, fragmentContainer, binding_include, librarySelectAll);
                    }
                    break missingId;
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
