/*
 * Binds a LinearLayout root that must hold two MaterialTextViews, subtitle and title.
 * RegularNavigationItemBinding passes its included layoutText view here, so a failure in this bind
 * also escapes from that outer bind.
 */
package com.calnovo.baseapplication.g;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import com.pastel.journal.R;

/** Binds navigation_item_text_description: the title and description block of a regular settings row. */
public final class NavigationItemTextDescriptionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    private NavigationItemTextDescriptionBinding(LinearLayout rootView, MaterialTextView subtitle, MaterialTextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NavigationItemTextDescriptionBinding bind(View rootView) {
        int id;
        missingId: {
            // subtitle is checked before title, so if both are absent the message names subtitle
            // only.
            id = R.id.subtitle;
            MaterialTextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.title;
            MaterialTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            // Both lookups succeeded; a root that is not a LinearLayout throws ClassCastException
            // here.
            return new NavigationItemTextDescriptionBinding((LinearLayout) rootView, subtitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException carries the resource name that getResourceName resolved
        // for the last id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
