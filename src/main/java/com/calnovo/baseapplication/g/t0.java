package com.calnovo.baseapplication.g;

import android.view.View;
import android.widget.FrameLayout;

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

    public static t0 bind(View rootView) {
        return new t0((FrameLayout) rootView);
    }
}
