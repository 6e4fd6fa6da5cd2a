/*
 * Wraps an already inflated FrameLayout as a view binding with no child views; getRoot returns the
 * same instance that bind received.
 */
package com.calnovo.baseapplication.g;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

/** Binds entitlements_by_title_covers: the stacked covers behind a title in the library. */
public final class EntitlementsByTitleCoversBinding implements ViewBinding {
    private final FrameLayout rootView;

    private EntitlementsByTitleCoversBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Does no lookup, so it never throws a missing-view error; a root that is not a FrameLayout
     * throws ClassCastException.
     */
    public static EntitlementsByTitleCoversBinding bind(View rootView) {
        return new EntitlementsByTitleCoversBinding((FrameLayout) rootView);
    }
}
