package f.k.b.h;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/** Binds app_bar_layout: the app bar holding the CalnovoToolbar @id/toolbar. */
public final class a implements e.w.a {

  private final AppBarLayout rootView;

  private a(AppBarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  public static a a(View rootView) {
    return new a((AppBarLayout) rootView);
  }
}
