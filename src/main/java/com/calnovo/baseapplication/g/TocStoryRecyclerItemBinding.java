/*
 * Wraps the inflated toc_story_recycler_item layout, whose root is a MaterialCardView, and exposes
 * its twelve child views as public final fields so callers need no repeated findViewById calls.
 * Both inflate overloads inflate the layout and pass the result to bind. bind looks up every child
 * id in turn and builds an instance only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The instance holds nothing but these view
 * references, and none of them changes after construction.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.pastel.journal.R;
import com.calnovo.core.presentation.view.ImageViewCroppedTop;

public final class TocStoryRecyclerItemBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot. It is the same object as articleCard, because bind
     * passes the root cast to MaterialCardView for both constructor arguments.
     */
    private final MaterialCardView rootView;

    public final MaterialCardView articleCard;

    public final Guideline bottomGuideline;

    public final ImageView readingTimeIv;

    public final TextView storyExcerpt;

    public final TextView storyHeadingSeparation;

    public final ImageViewCroppedTop storyImage;

    public final ImageView storyImagePlaceholder;

    public final FrameLayout storyImageWrapper;

    public final TextView storyIssueName;

    public final TextView storyPublicationName;

    public final TextView storyReadingTime;

    public final TextView storySection;

    public final TextView storyTitle;

    /**
     * Only bind calls this constructor, and only after every lookup returned non-null, so each
     * field is set once to a view that was found.
     */
    private TocStoryRecyclerItemBinding(MaterialCardView rootView,
            MaterialCardView articleCard,
            Guideline bottomGuideline,
            ImageView readingTimeIv,
            TextView storyExcerpt,
            TextView storyHeadingSeparation,
            ImageViewCroppedTop storyImage,
            ImageView storyImagePlaceholder,
            FrameLayout storyImageWrapper,
            TextView storyIssueName,
            TextView storyPublicationName,
            TextView storyReadingTime,
            TextView storySection,
            TextView storyTitle) {
        this.rootView = rootView;
        this.articleCard = articleCard;
        this.bottomGuideline = bottomGuideline;
        this.readingTimeIv = readingTimeIv;
        this.storyExcerpt = storyExcerpt;
        this.storyHeadingSeparation = storyHeadingSeparation;
        this.storyImage = storyImage;
        this.storyImagePlaceholder = storyImagePlaceholder;
        this.storyImageWrapper = storyImageWrapper;
        this.storyIssueName = storyIssueName;
        this.storyPublicationName = storyPublicationName;
        this.storyReadingTime = storyReadingTime;
        this.storySection = storySection;
        this.storyTitle = storyTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is attached nowhere and gets no layout params from a
     * container until the caller adds it.
     */
    @NonNull
    public static TocStoryRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TocStoryRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent can still supply layout params, but inflate returns
        // the layout's own root rather than the parent. The manual addView below therefore still
        // lets bind receive the item root.
        View root = inflater.inflate(R.layout.toc_story_recycler_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TocStoryRecyclerItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The root itself is the article card, so no lookup is needed. If the layout root is
            // not a MaterialCardView, this cast throws ClassCastException before any id is
            // checked.
            MaterialCardView articleCard = (MaterialCardView) rootView;

            // Each step stores the id before its lookup, so after a null result id still names the
            // view that failed. The order of these checks decides which id is reported when
            // several views are missing.
            id = R.id.bottom_guideline;
            Guideline bottomGuideline = rootView.findViewById(id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.reading_time_iv;
            ImageView readingTimeIv = rootView.findViewById(id);
            if (readingTimeIv == null) {
                break missingId;
            }

            id = R.id.story_excerpt;
            TextView storyExcerpt = rootView.findViewById(id);
            if (storyExcerpt == null) {
                break missingId;
            }

            id = R.id.story_heading_separation;
            TextView storyHeadingSeparation = rootView.findViewById(id);
            if (storyHeadingSeparation == null) {
                break missingId;
            }

            id = R.id.story_image;
            // A view with this id but of another type fails here with ClassCastException, not with
            // the missing-view error.
            ImageViewCroppedTop storyImage = rootView.findViewById(id);
            if (storyImage == null) {
                break missingId;
            }

            id = R.id.story_image_placeholder;
            ImageView storyImagePlaceholder = rootView.findViewById(id);
            if (storyImagePlaceholder == null) {
                break missingId;
            }

            id = R.id.story_image_wrapper;
            FrameLayout storyImageWrapper = rootView.findViewById(id);
            if (storyImageWrapper == null) {
                break missingId;
            }

            id = R.id.story_issue_name;
            TextView storyIssueName = rootView.findViewById(id);
            if (storyIssueName == null) {
                break missingId;
            }

            id = R.id.story_publication_name;
            TextView storyPublicationName = rootView.findViewById(id);
            if (storyPublicationName == null) {
                break missingId;
            }

            id = R.id.story_reading_time;
            TextView storyReadingTime = rootView.findViewById(id);
            if (storyReadingTime == null) {
                break missingId;
            }

            id = R.id.story_section;
            TextView storySection = rootView.findViewById(id);
            if (storySection == null) {
                break missingId;
            }

            id = R.id.story_title;
            TextView storyTitle = rootView.findViewById(id);
            if (storyTitle == null) {
                break missingId;
            }

            return new TocStoryRecyclerItemBinding((MaterialCardView) rootView, articleCard, bottomGuideline, readingTimeIv, storyExcerpt, storyHeadingSeparation, storyImage, storyImagePlaceholder, storyImageWrapper, storyIssueName, storyPublicationName, storyReadingTime, storySection, storyTitle);
        }
        // Example: if story_excerpt is absent, the first two lookups pass and id holds
        // R.id.story_excerpt at the break. The message then ends with that resource's full name,
        // of the form package:id/story_excerpt.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
