/*
 * Binds the sign-in fragment layout: a LinearLayout root holding a scroll view, a RecyclerView of
 * options, and title and subtitle text views. bind checks the four children in order and either
 * returns a binding with all of them set or throws, naming the first missing id. inflate only
 * creates the tree and delegates to bind.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.R;

public final class FragmentSigninBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ScrollView content;

  public final RecyclerView fragmentSigninAuthOptionsRv;

  public final TextView signInSubtitle;

  public final TextView signInTitle;

  private FragmentSigninBinding(LinearLayout rootView, ScrollView content,
      RecyclerView fragmentSigninAuthOptionsRv, TextView signInSubtitle, TextView signInTitle) {
    this.rootView = rootView;
    this.content = content;
    this.fragmentSigninAuthOptionsRv = fragmentSigninAuthOptionsRv;
    this.signInSubtitle = signInSubtitle;
    this.signInTitle = signInTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSigninBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSigninBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout and the last three ids use the fully qualified R class, while the first id in
    // bind goes through the R class imported at the top of the file.
    View root = inflater.inflate(com.pastel.journal.R.layout.fragment_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSigninBinding bind(View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // This id comes from the imported R class rather than the fully qualified one. The scroll
      // view in the inflated layout must carry exactly this id, or binding stops here and the
      // first lookup is reported as missing.
      id = R.id.content;
      ScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = com.pastel.journal.R.id.fragment_signin_auth_options_rv;
      RecyclerView fragmentSigninAuthOptionsRv = rootView.findViewById(id);
      if (fragmentSigninAuthOptionsRv == null) {
        break missingId;
      }

      id = com.pastel.journal.R.id.sign_in_subtitle;
      TextView signInSubtitle = rootView.findViewById(id);
      if (signInSubtitle == null) {
        break missingId;
      }

      id = com.pastel.journal.R.id.sign_in_title;
      TextView signInTitle = rootView.findViewById(id);
      if (signInTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new FragmentSigninBinding((LinearLayout) rootView, content, fragmentSigninAuthOptionsRv,
          signInSubtitle, signInTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
