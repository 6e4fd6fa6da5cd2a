/*
 * Wraps a select-all row: a ConstraintLayout root holding an AppCompatCheckBox with id select_all.
 * bind requires that checkbox and throws with its resource name if it is absent. It then stores
 * the root twice, as the private root behind getRoot and as the public selectAllRoot field.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;

public final class SelectAllViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatCheckBox selectAll;
    public final ConstraintLayout selectAllRoot;

    private SelectAllViewBinding(ConstraintLayout rootView, AppCompatCheckBox selectAll, ConstraintLayout selectAllRoot) {
        this.rootView = rootView;
        this.selectAll = selectAll;
        this.selectAllRoot = selectAllRoot;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SelectAllViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectAllViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with parent's layout params but without attaching, and adds the root only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.select_all_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectAllViewBinding bind(View rootView) {
        AppCompatCheckBox selectAll = rootView.findViewById(R.id.select_all);
        if (selectAll == null) {
            String missingId = rootView.getResources().getResourceName(R.id.select_all);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast runs only after the checkbox check, so a missing checkbox is reported first
        // even when the root has the wrong type.
        ConstraintLayout selectAllRoot = (ConstraintLayout) rootView;
        return new SelectAllViewBinding(selectAllRoot, selectAll, selectAllRoot);
    }
}
