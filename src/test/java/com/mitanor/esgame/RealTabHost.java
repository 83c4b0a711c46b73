package com.mitanor.esgame;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host set-up: lets the framework's own TabHost run under Robolectric (registered in robolectric.properties).
 * Robolectric's default TabHost and TabSpec shadows keeps tabs in a list of its own and finds no tab widget while a layout
 * is being inflated, so the app's tab hosts, which set themselves up in onFinishInflate, would get no widget.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** Robolectric's tab spec shadow goes with its TabHost shadow: the framework's own spec runs instead. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
