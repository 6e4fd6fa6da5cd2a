/*
 * Binds one row of a country store list: a country icon, a radio button and the country name text.
 * bind requires all three views, checked in the order icon, radio, then name, and throws a
 * NullPointerException naming the first missing id. inflate only builds the view tree and then
 * delegates to bind.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.pastel.journal.R;

public final class InternationalStoresRecyclerItemBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView ivCountryIcon;
    public final MaterialRadioButton radio;
    public final TextView tvNewsstandCountryName;

    private InternationalStoresRecyclerItemBinding(RelativeLayout rootView, ImageView ivCountryIcon, MaterialRadioButton radio, TextView tvNewsstandCountryName) {
        this.rootView = rootView;
        this.ivCountryIcon = ivCountryIcon;
        this.radio = radio;
        this.tvNewsstandCountryName = tvNewsstandCountryName;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static InternationalStoresRecyclerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InternationalStoresRecyclerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated with parent's layout params but not attached, and it is added to
        // parent only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.international_stores_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InternationalStoresRecyclerItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_country_icon;
            ImageView ivCountryIcon = rootView.findViewById(id);
            if (ivCountryIcon != null) {
                // The radio id comes from a library R class rather than the app's R, so the row's
                // radio button must use that id value.
                id = com.facebook.R.id.radio;
                MaterialRadioButton radio = rootView.findViewById(id);
                if (radio != null) {
                    id = R.id.tv_newsstand_country_name;
                    TextView tvNewsstandCountryName = rootView.findViewById(id);
                    if (tvNewsstandCountryName != null) {
                        // The root is cast to RelativeLayout, so the row layout's root must be
                        // one.
                        return new InternationalStoresRecyclerItemBinding((RelativeLayout) rootView, ivCountryIcon, radio, tvNewsstandCountryName);
                    }
                }
            }
        }
        // If, say, only the radio is missing, id still holds the library radio id and its resource
        // name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
