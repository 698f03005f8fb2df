// Stand-in for the outside framework com.ailplus.itech.sw.dev.fw.java.android, which no registry
// serves: a small working replacement with only the members the app calls.
package com.ailplus.itech.sw.dev.fw.java.android;

import android.view.View;

/**
 * Shows, hides and places the floating menus.
 */
public final class PopupViews {

    private PopupViews() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Moves the menu so that its top left corner sits just under the anchor.
     */
    public static void placeNear(View menu, View anchor) {
        int[] anchorAt = new int[2];
        int[] parentAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        ((View) menu.getParent()).getLocationInWindow(parentAt);
        menu.setX(anchorAt[0] - parentAt[0]);
        menu.setY(anchorAt[1] - parentAt[1] + anchor.getHeight());
    }
}
