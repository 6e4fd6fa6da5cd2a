package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pastel.journal.R;

/** Binds activity_third_party_libraries (ActivityThirdPartyLibrariesBinding): app bar and the licence list. */
public final class x implements e.w.a {
    private final LinearLayout rootView;
    public final RecyclerView activityThirdPartyLibrariesRv;
    public final f.k.b.h.a appBar;

    private x(LinearLayout rootView, RecyclerView activityThirdPartyLibrariesRv, f.k.b.h.a appBar) {
        this.rootView = rootView;
        this.activityThirdPartyLibrariesRv = activityThirdPartyLibrariesRv;
        this.appBar = appBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static x inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static x inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_third_party_libraries, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static x bind(View rootView) {
        int id;
        missingId: {
            id = R.id.activity_third_party_libraries_rv;
            RecyclerView activityThirdPartyLibrariesRv = rootView.findViewById(id);
            if (activityThirdPartyLibrariesRv == null) {
                break missingId;
            }
            id = R.id.app_bar;
            View appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }
            f.k.b.h.a binding_appBar = f.k.b.h.a.a(appBar);
            return new x((LinearLayout) rootView, activityThirdPartyLibrariesRv, binding_appBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
