package com.calnovo.baseapplication.g;

import android.view.View;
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
