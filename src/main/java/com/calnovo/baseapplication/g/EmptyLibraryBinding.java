/*
 * Holds typed references to an empty-library placeholder: an image, title and message texts, a
 * conversion call-to-action button, and the guidelines and barrier that position them. inflate
 * builds the view tree and hands it to bind. bind checks ten child ids one after another and
 * builds the binding only when all of them are present. The root ConstraintLayout is stored both
 * as the private root returned by getRoot and as the public viewEmptyLibraryId field, so both
 * refer to the same object.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class EmptyLibraryBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * bind requires the barrier and all five guidelines even though they only position other
     * views, so removing any of them from the layout makes bind throw.
     */
    public final Barrier bottomBarrier;
    public final Guideline bottomGuide;
    /**
     * findViewById's result is cast to CalnovoConversionButton, so the view with
     * button_cta_empty_library must be that type or a subclass.
     */
    public final CalnovoConversionButton buttonCtaEmptyLibrary;
    public final ImageView ivEmptyLibrary;
    public final Guideline leftGuide;
    public final Guideline leftGuideCta;
    public final Guideline rightGuide;
    public final Guideline rightGuideCta;
    public final Guideline topGuide;
    public final TextView tvMessage;
    public final TextView tvTitle;
    /**
     * Same object as rootView. bind does no separate lookup for it.
     */
    public final ConstraintLayout viewEmptyLibraryId;

    private EmptyLibraryBinding(ConstraintLayout rootView, Barrier bottomBarrier, Guideline bottomGuide, CalnovoConversionButton buttonCtaEmptyLibrary, ImageView ivEmptyLibrary, Guideline leftGuide, Guideline leftGuideCta, Guideline rightGuide, Guideline rightGuideCta, Guideline topGuide, TextView tvMessage, TextView tvTitle, ConstraintLayout viewEmptyLibraryId) {
        this.rootView = rootView;
        this.bottomBarrier = bottomBarrier;
        this.bottomGuide = bottomGuide;
        this.buttonCtaEmptyLibrary = buttonCtaEmptyLibrary;
        this.ivEmptyLibrary = ivEmptyLibrary;
        this.leftGuide = leftGuide;
        this.leftGuideCta = leftGuideCta;
        this.rightGuide = rightGuide;
        this.rightGuideCta = rightGuideCta;
        this.topGuide = topGuide;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.viewEmptyLibraryId = viewEmptyLibraryId;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EmptyLibraryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated with parent's layout params but not attached, and parent.addView runs
     * only when attachToParent is true, which then requires a non-null parent.
     */
    public static EmptyLibraryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyLibraryBinding bind(View rootView) {
        int id;
        // Lookups run in a fixed order: barrier, bottom guide, button, image, the two left guides,
        // the two right guides, top guide, message, then title. id always holds the last id tried,
        // so a failure anywhere leaves the block carrying the missing view's id.
        missingId: {
            id = R.id.bottom_barrier;
            Barrier bottomBarrier = rootView.findViewById(id);
            if (bottomBarrier != null) {
                id = R.id.bottom_guide;
                Guideline bottomGuide = rootView.findViewById(id);
                if (bottomGuide != null) {
                    id = R.id.button_cta_empty_library;
                    CalnovoConversionButton buttonCtaEmptyLibrary = rootView.findViewById(id);
                    if (buttonCtaEmptyLibrary != null) {
                        id = R.id.iv_empty_library;
                        ImageView ivEmptyLibrary = rootView.findViewById(id);
                        if (ivEmptyLibrary != null) {
                            id = R.id.left_guide;
                            Guideline leftGuide = rootView.findViewById(id);
                            if (leftGuide != null) {
                                id = R.id.left_guide_cta;
                                Guideline leftGuideCta = rootView.findViewById(id);
                                if (leftGuideCta != null) {
                                    id = R.id.right_guide;
                                    Guideline rightGuide = rootView.findViewById(id);
                                    if (rightGuide != null) {
                                        id = R.id.right_guide_cta;
                                        Guideline rightGuideCta = rootView.findViewById(id);
                                        if (rightGuideCta != null) {
                                            id = R.id.top_guide;
                                            Guideline topGuide = rootView.findViewById(id);
                                            if (topGuide != null) {
                                                // tv_message is resolved through com.calnovo.sdk.R,
                                                // unlike its neighbours. The layout's message view
                                                // must carry that id value, or the lookup returns
                                                // null.
                                                id = com.calnovo.sdk.R.id.tv_message;
                                                TextView tvMessage = rootView.findViewById(id);
                                                if (tvMessage != null) {
                                                    id = R.id.tv_title;
                                                    TextView tvTitle = rootView.findViewById(id);
                                                    if (tvTitle != null) {
                                                        // The root doubles as viewEmptyLibraryId. If the
                                                        // root is another type, this cast throws
                                                        // ClassCastException rather than the
                                                        // NullPointerException used for missing ids.
                                                        ConstraintLayout viewEmptyLibraryId = (ConstraintLayout) rootView;
                                                        return new EmptyLibraryBinding((ConstraintLayout) rootView, bottomBarrier, bottomGuide, buttonCtaEmptyLibrary, ivEmptyLibrary, leftGuide, leftGuideCta, rightGuide, rightGuideCta, topGuide, tvMessage, tvTitle, viewEmptyLibraryId);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only tv_title is absent, all nine earlier checks pass, id is left at
        // tv_title, and its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
