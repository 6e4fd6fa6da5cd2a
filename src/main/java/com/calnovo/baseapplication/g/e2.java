package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

import com.pastel.journal.R;

/** Binds navigation_item_text: the title block of a clickable settings row. */
public final class e2 implements e.w.a {
    private final LinearLayout rootView;
    public final MaterialTextView title;

    private e2(LinearLayout rootView, MaterialTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static e2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static e2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.navigation_item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static e2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            MaterialTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            return new e2((LinearLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
