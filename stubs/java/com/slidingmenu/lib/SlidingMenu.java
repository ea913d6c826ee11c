/*
 * Stand-in for the SlidingMenu library (not served by any registry): a FrameLayout holding a
 * behind (left) menu, an optional secondary (right) menu and, on top, the content. Opening a menu
 * makes it visible and shifts the content aside so that only the behind offset of it stays in
 * view; tapping that strip closes the menu. No dragging and no animation.
 */
package com.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0, RIGHT = 1, LEFT_RIGHT = 2;
    public static final int TOUCHMODE_MARGIN = 0, TOUCHMODE_FULLSCREEN = 1;

    private static final int NONE = 0, BEHIND = 1, SECONDARY = 2;

    private final FrameLayout behind = newFrame(), secondary = newFrame(), content = newFrame();
    private int showing = NONE;
    private int mode = LEFT;
    private int behindOffset, shadowWidth;
    private Drawable shadow, secondaryShadow;
    // Kept only: this stand-in neither drags nor scrolls.
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private float behindScrollScale;

    public SlidingMenu(Context context) {
        super(context);
        addView(behind);
        addView(secondary);
        addView(content);
        layoutMenus();
    }

    private FrameLayout newFrame() {
        FrameLayout frame = new FrameLayout(getContext());
        frame.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return frame;
    }

    /** Holds the activity's content view. */
    public FrameLayout getContentFrame() {
        return content;
    }

    /** Holds the behind menu (on the left, or on the right in mode RIGHT). */
    public FrameLayout getBehindFrame() {
        return behind;
    }

    public void setSecondaryMenu(View view) {
        secondary.removeAllViews();
        secondary.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
        this.mode = mode;
        layoutMenus();
    }

    public void setBehindOffsetRes(int dimenResId) {
        behindOffset = getResources().getDimensionPixelSize(dimenResId);
        layoutMenus();
    }

    public void setShadowWidthRes(int dimenResId) {
        shadowWidth = getResources().getDimensionPixelSize(dimenResId);
        invalidate();
    }

    @SuppressWarnings("deprecation") // getDrawable(int, Theme) needs API 21; the app supports 14+
    public void setShadowDrawable(int drawableResId) {
        shadow = getResources().getDrawable(drawableResId);
        invalidate();
    }

    @SuppressWarnings("deprecation")
    public void setSecondaryShadowDrawable(int drawableResId) {
        secondaryShadow = getResources().getDrawable(drawableResId);
        invalidate();
    }

    public void setTouchModeAbove(int touchMode) {
        touchModeAbove = touchMode;
    }

    public void setBehindScrollScale(float scale) {
        behindScrollScale = scale;
    }

    /** True while either menu is open. */
    public boolean isMenuShowing() {
        return showing != NONE;
    }

    public boolean isSecondaryMenuShowing() {
        return showing == SECONDARY;
    }

    public void showMenu() {
        show(BEHIND);
    }

    public void showSecondaryMenu() {
        show(SECONDARY);
    }

    public void showContent() {
        show(NONE);
    }

    public void toggle() {
        show(isMenuShowing() ? NONE : BEHIND);
    }

    private void show(int which) {
        showing = which;
        update();
    }

    /** Each menu fills the width less the behind offset, on its own side. */
    private void layoutMenus() {
        for (FrameLayout frame : new FrameLayout[] { behind, secondary }) {
            boolean right = frame == secondary || mode == RIGHT;
            LayoutParams lp = (LayoutParams) frame.getLayoutParams();
            lp.gravity = right ? Gravity.RIGHT : Gravity.LEFT;
            lp.leftMargin = right ? behindOffset : 0;
            lp.rightMargin = right ? 0 : behindOffset;
            frame.setLayoutParams(lp);
        }
        update();
    }

    private boolean openOnRight() {
        return showing == SECONDARY || (showing == BEHIND && mode == RIGHT);
    }

    /** Shows the open menu, hides the other and shifts the content off the open one. */
    private void update() {
        behind.setVisibility(showing == BEHIND ? VISIBLE : INVISIBLE);
        secondary.setVisibility(showing == SECONDARY ? VISIBLE : INVISIBLE);
        int width = showing == BEHIND ? behind.getWidth() : secondary.getWidth();
        content.setTranslationX(showing == NONE ? 0 : openOnRight() ? -width : width);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        update(); // menu widths are known only now
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Drawable d = showing == SECONDARY ? secondaryShadow : shadow;
        if (showing != NONE && d != null && shadowWidth > 0) {
            int edge = (int) content.getTranslationX() + (openOnRight() ? content.getRight() : content.getLeft());
            int from = openOnRight() ? edge : edge - shadowWidth;
            d.setBounds(from, content.getTop(), from + shadowWidth, content.getBottom());
            d.draw(canvas);
        }
    }

    private boolean overContent(MotionEvent ev) {
        float x = ev.getX() - content.getTranslationX();
        return x >= content.getLeft() && x < content.getRight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return showing != NONE && ev.getActionMasked() == MotionEvent.ACTION_DOWN && overContent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (showing == NONE) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && overContent(ev)) {
            showContent();
        }
        return true;
    }
}
