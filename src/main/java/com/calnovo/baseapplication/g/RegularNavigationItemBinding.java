/*
 * Wraps a navigation row with a single required child, the included view with id layoutText. bind
 * throws a NullPointerException naming layoutText if that view is absent. Otherwise it passes the
 * view to NavigationItemTextDescriptionBinding.bind and keeps the resulting nested binding.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;

/**
 * Binds regular_navigation_item. Its only child field is the included layoutText, which is handed
 * to NavigationItemTextDescriptionBinding.bind.
 */
public final class RegularNavigationItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final NavigationItemTextDescriptionBinding layoutText;

    private RegularNavigationItemBinding(ConstraintLayout rootView, NavigationItemTextDescriptionBinding layoutText) {
        this.rootView = rootView;
        this.layoutText = layoutText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RegularNavigationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates using parent only for layout params, then adds the root when attachToParent is
     * true, which requires parent to be non-null.
     */
    public static RegularNavigationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.regular_navigation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RegularNavigationItemBinding bind(View rootView) {
        // With a single lookup there is no labeled block, and the error path names R.id.layoutText
        // directly.
        View layoutText = rootView.findViewById(R.id.layoutText);
        if (layoutText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.layoutText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Anything the nested bind throws propagates from here, after the outer lookup has
        // succeeded.
        NavigationItemTextDescriptionBinding binding_layoutText = NavigationItemTextDescriptionBinding.bind(layoutText);
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new RegularNavigationItemBinding((ConstraintLayout)rootView, binding_layoutText);
    }

}
