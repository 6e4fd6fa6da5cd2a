/*
 * Wraps the library screen from fragment_library. Under a ConstraintLayout root it holds a
 * select-all view, a sync view with progress bar, a tab layout and a lockable view pager. bind
 * resolves the five child ids in order and throws a NullPointerException naming the first missing
 * one. The root itself serves as relativeLayout, so that field has no lookup. inflate builds the
 * layout detached, optionally adds it to a parent, then binds.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.pastel.journal.R;
import com.calnovo.baseapplication.base.presentation.view.SelectAllView;
import com.calnovo.baseapplication.library.presentation.view.custom.LockableViewPager;

public final class FragmentLibraryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SelectAllView librarySelectAll;

  public final ProgressBar librarySyncProgressBar;

  public final LinearLayout librarySyncView;

  public final TabLayout libraryTabLayout;

  public final LockableViewPager libraryViewPager;

  /**
   * Holds the ConstraintLayout root itself, the same object as rootView.
   */
  public final ConstraintLayout relativeLayout;

  private FragmentLibraryBinding(ConstraintLayout rootView, SelectAllView librarySelectAll,
      ProgressBar librarySyncProgressBar, LinearLayout librarySyncView, TabLayout libraryTabLayout,
      LockableViewPager libraryViewPager, ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.librarySelectAll = librarySelectAll;
    this.librarySyncProgressBar = librarySyncProgressBar;
    this.librarySyncView = librarySyncView;
    this.libraryTabLayout = libraryTabLayout;
    this.libraryViewPager = libraryViewPager;
    this.relativeLayout = relativeLayout;
  }

  /**
   * Only five lookups can fail; the sixth field comes from casting view.
   */
  public static FragmentLibraryBinding bind(View view) {
    // Holds the last id tried, which the error path reports after a break.
    int id;
    missingId: {
      id = R.id.library_select_all;
      SelectAllView librarySelectAll = view.findViewById(id);
      if (librarySelectAll == null) {
        break missingId;
      }

      id = R.id.library_sync_progress_bar;
      ProgressBar librarySyncProgressBar = view.findViewById(id);
      if (librarySyncProgressBar == null) {
        break missingId;
      }

      id = R.id.library_sync_view;
      LinearLayout librarySyncView = view.findViewById(id);
      if (librarySyncView == null) {
        break missingId;
      }

      id = R.id.library_tab_layout;
      TabLayout libraryTabLayout = view.findViewById(id);
      if (libraryTabLayout == null) {
        break missingId;
      }

      id = R.id.library_view_pager;
      LockableViewPager libraryViewPager = view.findViewById(id);
      if (libraryViewPager == null) {
        break missingId;
      }

      // Needs no null check because it is the view passed in. The cast throws ClassCastException
      // if the root is not a ConstraintLayout, and only after all five lookups have passed.
      ConstraintLayout relativeLayout = (ConstraintLayout) view;

      return new FragmentLibraryBinding((ConstraintLayout) view, librarySelectAll,
          librarySyncProgressBar, librarySyncView, libraryTabLayout, libraryViewPager,
          relativeLayout);
    }
    // Converts the failing id to its resource name; an id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentLibraryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLibraryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
