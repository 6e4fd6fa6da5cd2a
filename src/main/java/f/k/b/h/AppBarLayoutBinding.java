/*
 * View binding for the app bar layout. bind() casts the given root view to AppBarLayout and wraps
 * it, and getRoot() returns that view. A root of any other type throws ClassCastException.
 */
package f.k.b.h;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/** Binds app_bar_layout: the app bar holding the CalnovoToolbar @id/toolbar. */
public final class AppBarLayoutBinding implements ViewBinding {

  private final AppBarLayout rootView;

  private AppBarLayoutBinding(AppBarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  public static AppBarLayoutBinding bind(View rootView) {
    return new AppBarLayoutBinding((AppBarLayout) rootView);
  }
}
