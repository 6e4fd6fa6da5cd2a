package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pastel.journal.R;

/**
 * Binds regular_navigation_item. Its only child field is the included layoutText, which is handed
 * to f2.bind.
 */
public final class q2 implements e.w.a {
    private final ConstraintLayout rootView;
    public final f2 layoutText;

    private q2(ConstraintLayout rootView, f2 layoutText) {
        this.rootView = rootView;
        this.layoutText = layoutText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static q2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static q2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.regular_navigation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static q2 bind(View rootView) {
        // A missing layoutText fails fast, with its resource name in the exception message.
        View layoutText = rootView.findViewById(R.id.layoutText);
        if (layoutText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.layoutText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        f2 binding_layoutText = f2.bind(layoutText);
        // A root that is not a ConstraintLayout throws ClassCastException here, after the child
        // lookup succeeded.
        return new q2((ConstraintLayout)rootView, binding_layoutText);
    }

}
