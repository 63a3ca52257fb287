/*
 * Swaps a ViewPager's internal scroller for a SwitchScroller by reflection, writing the pager's
 * private mScroller field, and exposes that scroller so callers can switch its animation duration
 * off. goToItem pairs that switch with setCurrentItem in the same way the pagers in this package
 * do.
 */
package com.tortemex.izhiliao.view.customViewPager;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ScrollerInjector {
    ViewPager viewPager;
    SwitchScroller scroller;

    public ScrollerInjector(ViewPager viewPager) {
        this.viewPager = viewPager;
        injectScroller();
    }

    public void goTo(int item) {
        goToItem(item, true);
    }

    public SwitchScroller getScroller() {
        return scroller;
    }

    public void goToItem(int item, boolean smoothScroll) {

        if (Math.abs(viewPager.getCurrentItem() - item) > 1) {
            scroller.setDisableDuration(true);
            viewPager.setCurrentItem(item, smoothScroll);
            scroller.setDisableDuration(false);
        } else {
            scroller.setDisableDuration(false);
            viewPager.setCurrentItem(item, smoothScroll);
        }
    }

    /**
     * 利用反射机制设置ViewPager的滚动时间
     */
    private void injectScroller() {
        scroller = new SwitchScroller(viewPager.getContext());

        Field scrollerField;
        try {
            scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
