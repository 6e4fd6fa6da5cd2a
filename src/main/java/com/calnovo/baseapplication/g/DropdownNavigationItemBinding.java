/*
 * Gives typed access to the five children of a dropdown navigation row: an arrow image, a label, a
 * guideline, and title and subtitle text views. bind checks each id in a fixed order, arrow first
 * and title last. The first id that findViewById cannot find is reported through a
 * NullPointerException naming that resource. The view passed to bind must itself be a
 * ConstraintLayout.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.pastel.journal.R;

public final class DropdownNavigationItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView dropdownArrow;
    public final TextView dropdownLabel;
    public final Guideline guideline;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    private DropdownNavigationItemBinding(ConstraintLayout rootView, ImageView dropdownArrow, TextView dropdownLabel, Guideline guideline, MaterialTextView subtitle, MaterialTextView title) {
        this.rootView = rootView;
        this.dropdownArrow = dropdownArrow;
        this.dropdownLabel = dropdownLabel;
        this.guideline = guideline;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DropdownNavigationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DropdownNavigationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with parent's layout params but without attaching, then adds the root only when
        // attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.dropdown_navigation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DropdownNavigationItemBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a failed check drops out of the block with id pointing
        // at the missing view. For example, a layout with every view but the subtitle passes the
        // arrow, label and guideline checks and then reports subtitle's resource name.
        missingId: {
            id = R.id.dropdownArrow;
            ImageView dropdownArrow = rootView.findViewById(id);
            if (dropdownArrow != null) {
                id = R.id.dropdownLabel;
                TextView dropdownLabel = rootView.findViewById(id);
                if (dropdownLabel != null) {
                    id = R.id.guideline;
                    Guideline guideline = rootView.findViewById(id);
                    if (guideline != null) {
                        id = R.id.subtitle;
                        MaterialTextView subtitle = rootView.findViewById(id);
                        if (subtitle != null) {
                            // The title id comes from a library R class instead of the app's R, so
                            // the layout's title view must carry that library id value.
                            id = com.facebook.R.id.title;
                            MaterialTextView title = rootView.findViewById(id);
                            if (title != null) {
                                // All five views are non-null here. The root cast throws
                                // ClassCastException if the inflated root is not a
                                // ConstraintLayout.
                                return new DropdownNavigationItemBinding((ConstraintLayout) rootView, dropdownArrow, dropdownLabel, guideline, subtitle, title);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
