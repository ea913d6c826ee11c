/*
 * Stand-in for the SlidingMenu library (not served by any registry): a support FragmentActivity
 * whose window holds a SlidingMenu. setContentView puts the content into the menu's content frame,
 * setBehindContentView fills the behind menu. All of it is in the window from the first call on,
 * so the inherited findViewById also finds views of both menus.
 */
package com.slidingmenu.lib.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {

    private SlidingMenu menu;

    /** Returns the menu, installing it as the window's content on first use. */
    public SlidingMenu getSlidingMenu() {
        if (menu == null) {
            menu = new SlidingMenu(this);
            super.setContentView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return menu;
    }

    @Override
    public void setContentView(int layoutResId) {
        ViewGroup frame = getSlidingMenu().getContentFrame();
        frame.removeAllViews();
        getLayoutInflater().inflate(layoutResId, frame, true);
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, LayoutParams params) {
        ViewGroup frame = getSlidingMenu().getContentFrame();
        frame.removeAllViews();
        frame.addView(view, params);
    }

    public void setBehindContentView(int layoutResId) {
        ViewGroup frame = getSlidingMenu().getBehindFrame();
        frame.removeAllViews();
        getLayoutInflater().inflate(layoutResId, frame, true);
    }

    public void showMenu() {
        getSlidingMenu().showMenu();
    }

    public void showSecondaryMenu() {
        getSlidingMenu().showSecondaryMenu();
    }

    public void showContent() {
        getSlidingMenu().showContent();
    }

    public void toggle() {
        getSlidingMenu().toggle();
    }
}
