/*
 * Copies ViewPager scroll events into fields of the ExtendFunctionViewPager: the scroll offset as
 * progress, the current page as selectedPosition, and the scroll state. When the state becomes 2,
 * ViewPager's settling state, while the pager's mode is "A", it records an event with
 * onClickWithPageId; mode must be non-null there. When Log.D is set, each value is logged.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;

final class PageChangeListener implements ViewPager.OnPageChangeListener{
    final ExtendFunctionViewPager pager;
    final Context context;

    PageChangeListener(ExtendFunctionViewPager pager,Context context) {
        this.pager=pager;
        this.context=context;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int
            positionOffsetPixels) {

        // The offset is clamped so progress stays in 0..1: 1.3 would become 1 and -0.2 would
        // become 0.
        pager.progress = positionOffset;

        if (pager.progress > 1) {
            pager.progress = 1;
        }

        if (pager.progress < 0) {
            pager.progress = 0;
        }

        // During a drag this is the left page of the pair on screen, so it can differ from the
        // page set by onPageSelected.
        pager.selectedPosition = position;

        if (Log.D) {
            Log.i("123456onPageScrolled", "offset = " + pager.progress);
            Log.i("123456onPageScrolled", "offset position= " + position);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        pager.selectedPosition = position;
        if (Log.D) {
            Log.i("123456onPageSelected", "scrollPosition = " + pager
                    .selectedPosition);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        pager.state = state;
        if (pager.state == 2 && pager.mode.equals("A")) {
            JDMtaUtils.onClickWithPageId(context, "JDAI_INDEX_EffectExpo", "com.weltetia.app.mall" +
                    ".intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "",
                    "", "JDAI_INDEX");
        }
        if (Log.D) {
            Log.i("123456onPageScrollStateChanged", "scrollState = " + pager
                    .state);
        }
    }
}
