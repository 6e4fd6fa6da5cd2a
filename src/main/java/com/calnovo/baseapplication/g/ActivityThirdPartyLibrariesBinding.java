/*
 * Binds a layout with a LinearLayout root that holds one required RecyclerView. inflate builds the
 * tree, and bind either returns the binding or throws naming the missing view.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;

/** Binds activity_third_party_libraries: the licence list. */
public final class ActivityThirdPartyLibrariesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView activityThirdPartyLibrariesRv;

    private ActivityThirdPartyLibrariesBinding(LinearLayout rootView, RecyclerView activityThirdPartyLibrariesRv) {
        this.rootView = rootView;
        this.activityThirdPartyLibrariesRv = activityThirdPartyLibrariesRv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityThirdPartyLibrariesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityThirdPartyLibrariesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only shapes the layout params. The view is added to
        // the parent afterwards when asked.
        View root = inflater.inflate(R.layout.activity_third_party_libraries, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityThirdPartyLibrariesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.activity_third_party_libraries_rv;
            RecyclerView activityThirdPartyLibrariesRv = rootView.findViewById(id);
            // A missing list leaves the block and reaches the throw below.
            if (activityThirdPartyLibrariesRv == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException here.
            return new ActivityThirdPartyLibrariesBinding((LinearLayout) rootView, activityThirdPartyLibrariesRv);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
