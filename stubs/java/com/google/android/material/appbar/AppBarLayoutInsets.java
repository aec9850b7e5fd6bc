// Bridge into Material's package: the package-private AppBarLayout.onWindowInsetChanged that unnamed.TaggedDelegate's insets role runs.
package com.google.android.material.appbar;

import androidx.core.view.WindowInsetsCompat;

/**
 * Why this class is here: unnamed.TaggedDelegate (the AppBarLayout insets listener role) keeps the
 * stored insets and redraw state of an AppBarLayout, which live in its private lastInsets and
 * package-private getTopInset(). Only this package can reach them, through the package-private
 * AppBarLayout.onWindowInsetChanged, which stores the insets (null unless the layout fits system
 * windows) and, when they changed, updates willNotDraw and requests a layout.
 */
public final class AppBarLayoutInsets {
    private AppBarLayoutInsets() {
    }

    public static void onWindowInsetChanged(AppBarLayout appBarLayout, WindowInsetsCompat insets) {
        appBarLayout.onWindowInsetChanged(insets);
    }
}
