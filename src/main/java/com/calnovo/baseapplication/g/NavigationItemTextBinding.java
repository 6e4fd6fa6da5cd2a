/*
 * Binds a LinearLayout root that must contain one MaterialTextView with id title and exposes it as
 * a field. There is no inflate method, so callers pass a view that is already inflated.
 */
package com.calnovo.baseapplication.g;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import com.pastel.journal.R;

/** Binds navigation_item_text: the title block of a clickable settings row. */
public final class NavigationItemTextBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialTextView title;

    private NavigationItemTextBinding(LinearLayout rootView, MaterialTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NavigationItemTextBinding bind(View rootView) {
        int id;
        missingId: {
            // findViewById searches the root and its descendants. If the view it finds is not a
            // MaterialTextView, this assignment throws ClassCastException instead of the
            // missing-view error.
            id = R.id.title;
            MaterialTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            // The root is cast after the lookup, so a missing title is reported before a wrong
            // root type.
            return new NavigationItemTextBinding((LinearLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
