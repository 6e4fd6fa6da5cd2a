package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pastel.journal.R;

/** Binds entitlements_by_title_covers: the stacked covers behind a title in the library. */
public final class t0 implements e.w.a {
    private final FrameLayout rootView;

    private t0(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static t0 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static t0 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.entitlements_by_title_covers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static t0 bind(View rootView) {
        return new t0((FrameLayout) rootView);
    }
}
