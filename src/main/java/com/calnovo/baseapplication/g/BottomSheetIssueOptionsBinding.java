/*
 * Wraps the issue-options bottom sheet. inflate builds bottom_sheet_issue_options, optionally adds
 * it to a parent, and passes the root to bind. bind checks ten ids in a fixed order: the five
 * sheet elements, then the size row and element list, then the header. It throws a
 * NullPointerException naming the first id it cannot find. Only after all ten resolve is the root
 * cast to LinearLayout and every view stored in a final public field, and getRoot returns that
 * root.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pastel.journal.R;
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomSheetElement;
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomSheetHeader;

public final class BottomSheetIssueOptionsBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, not looked up by id.
   */
  private final LinearLayout rootView;

  public final CalnovoBottomSheetElement bottomSheetItemArchive;

  public final CalnovoBottomSheetElement bottomSheetItemDelete;

  public final CalnovoBottomSheetElement bottomSheetItemDownload;

  public final CalnovoBottomSheetElement bottomSheetItemRemove;

  public final CalnovoBottomSheetElement bottomSheetItemUnarchive;

  public final LinearLayout bsSizeContainer;

  public final TextView bsSizeText;

  public final TextView bsSizeValue;

  public final LinearLayout llBottomSheetElements;

  public final CalnovoBottomSheetHeader zbshHeader;

  /**
   * Five parameters share CalnovoBottomSheetElement, so swapping two arguments here or at the call
   * in bind would still compile but wire the wrong views.
   */
  private BottomSheetIssueOptionsBinding(LinearLayout rootView,
      CalnovoBottomSheetElement bottomSheetItemArchive,
      CalnovoBottomSheetElement bottomSheetItemDelete,
      CalnovoBottomSheetElement bottomSheetItemDownload,
      CalnovoBottomSheetElement bottomSheetItemRemove,
      CalnovoBottomSheetElement bottomSheetItemUnarchive, LinearLayout bsSizeContainer,
      TextView bsSizeText, TextView bsSizeValue, LinearLayout llBottomSheetElements,
      CalnovoBottomSheetHeader zbshHeader) {
    this.rootView = rootView;
    this.bottomSheetItemArchive = bottomSheetItemArchive;
    this.bottomSheetItemDelete = bottomSheetItemDelete;
    this.bottomSheetItemDownload = bottomSheetItemDownload;
    this.bottomSheetItemRemove = bottomSheetItemRemove;
    this.bottomSheetItemUnarchive = bottomSheetItemUnarchive;
    this.bsSizeContainer = bsSizeContainer;
    this.bsSizeText = bsSizeText;
    this.bsSizeValue = bsSizeValue;
    this.llBottomSheetElements = llBottomSheetElements;
    this.zbshHeader = zbshHeader;
  }

  /**
   * findViewById searches the given view and all its descendants, so these ids may sit at any
   * depth under the root.
   */
  public static BottomSheetIssueOptionsBinding bind(View view) {
    // Tracks the id being looked up so the error path can report the one that failed. For example,
    // if only bs_size_text is absent, the five element lookups and bs_size_container pass, id
    // stays at bs_size_text, and that name goes into the message.
    int id;
    missingId: {
      id = R.id.bottom_sheet_item_archive;
      CalnovoBottomSheetElement bottomSheetItemArchive = view.findViewById(id);
      if (bottomSheetItemArchive == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_delete;
      CalnovoBottomSheetElement bottomSheetItemDelete = view.findViewById(id);
      if (bottomSheetItemDelete == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_download;
      CalnovoBottomSheetElement bottomSheetItemDownload = view.findViewById(id);
      if (bottomSheetItemDownload == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_remove;
      CalnovoBottomSheetElement bottomSheetItemRemove = view.findViewById(id);
      if (bottomSheetItemRemove == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_unarchive;
      CalnovoBottomSheetElement bottomSheetItemUnarchive = view.findViewById(id);
      if (bottomSheetItemUnarchive == null) {
        break missingId;
      }

      id = R.id.bs_size_container;
      LinearLayout bsSizeContainer = view.findViewById(id);
      if (bsSizeContainer == null) {
        break missingId;
      }

      id = R.id.bs_size_text;
      TextView bsSizeText = view.findViewById(id);
      if (bsSizeText == null) {
        break missingId;
      }

      id = R.id.bs_size_value;
      TextView bsSizeValue = view.findViewById(id);
      if (bsSizeValue == null) {
        break missingId;
      }

      id = R.id.ll_bottom_sheet_elements;
      LinearLayout llBottomSheetElements = view.findViewById(id);
      if (llBottomSheetElements == null) {
        break missingId;
      }

      id = R.id.zbsh_header;
      CalnovoBottomSheetHeader zbshHeader = view.findViewById(id);
      if (zbshHeader == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another type fails here with
      // ClassCastException even when every id is present.
      return new BottomSheetIssueOptionsBinding((LinearLayout) view, bottomSheetItemArchive,
          bottomSheetItemDelete, bottomSheetItemDownload, bottomSheetItemRemove,
          bottomSheetItemUnarchive, bsSizeContainer, bsSizeText, bsSizeValue,
          llBottomSheetElements, zbshHeader);
    }
    // Reached only through a break. getResourceName turns the int id into its "package:type/entry"
    // name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the root is neither attached nor given parent layout params.
   */
  public static BottomSheetIssueOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetIssueOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets parent shape the root's layout params while the returned view
    // stays the layout root.
    View root = inflater.inflate(R.layout.bottom_sheet_issue_options, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the root stored at construction. Each bind or inflate call creates a new binding
   * object.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
