package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

import com.pastel.journal.R;

/** Binds navigation_item_text_description: the title and description block of a regular settings row. */
public final class f2 implements e.w.a {
    private final LinearLayout rootView;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    private f2(LinearLayout rootView, MaterialTextView subtitle, MaterialTextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static f2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static f2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.navigation_item_text_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static f2 bind(View rootView) {
        int id;
        missingId: {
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
            return new f2((LinearLayout) rootView, subtitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
