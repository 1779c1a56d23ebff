// Stand-in for outside code that no registry here serves: the SDK's banner uses only the ViewPager
// calls (setAdapter, getAdapter, setCurrentItem), so a plain ViewPager is enough.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager used as a banner (no looping or auto-scroll here). */
public class LoopingViewPager extends ViewPager {

    public LoopingViewPager(Context context) {
        super(context);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
