package com.mitanor.esgame;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.time.Duration;

/**
 * Host set-up: lets scrolls end under Robolectric (registered in robolectric.properties). A scroll such as the
 * pull-to-refresh header's reposts itself with View.post until its Scroller, which reads SystemClock, is done; the
 * host's clock stands still while the main looper runs tasks, so each step moves it on by one frame first.
 */
@Implements(Scroller.class)
public class FrameScroller {

    /**
     * One frame of about 60 per second. A 300 ms scroll ends after 19 steps (300 / 16 rounded up).
     */
    private static final Duration FRAME = Duration.ofMillis(16);

    @RealObject
    private Scroller realScroller;

    @Implementation
    protected boolean computeScrollOffset() {
        // Moved before the real method reads the clock, so every step sees time pass.
        ShadowSystemClock.advanceBy(FRAME);
        // @Direct calls the real Scroller method, not this shadow again, which would recurse
        // forever.
        return reflector(ScrollerReflector.class, realScroller).computeScrollOffset();
    }

    @ForType(Scroller.class)
    interface ScrollerReflector {
        @Direct
        boolean computeScrollOffset();
    }
}
