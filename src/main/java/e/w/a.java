package e.w;

import android.view.View;

/** A view binding: typed access to the views of one inflated layout. */
public interface a {
  View getRoot();
}
