package com.mitanor.esgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.mitanor.esgame.repository.analytics.AnalyticsManager;

import org.junit.Test;

import unnamed.PreferenceStore;
import unnamed.VersionInfo;

public class CornApplicationTest extends AppTestBase {

    @Test
    public void firstStartStoresVersionAndSecondStartKeepsState() {
        // The Application's onCreate has already run once on this test's fresh preferences before
        // the test body.
        PreferenceStore prefs = PreferenceStore.getInstance();
        // The manifest's versionCode was stored by the first start, and the channel read from its meta-data.
        assertEquals(1, prefs.getLastVersionCode());
        assertEquals(1, AnalyticsManager.getVersionCode());
        assertEquals("official", AnalyticsManager.getChannel());
        assertFalse(prefs.hasAppGuided());

        prefs.setHasAppGuided(true);
        prefs.setForceUpdateInfo(new VersionInfo());
        // Another onCreate on the same Application stands for a second start. The stored code
        // still equals the manifest's, so nothing is reset.
        CornApplication.getInstance().onCreate();
        assertTrue(prefs.hasAppGuided());
        assertNotNull(prefs.getForceUpdateInfo());

        // A different stored version code counts as an upgrade: the guide and forced update are reset.
        prefs.setLastVersionCode(0);
        // 0 differs from the manifest's 1, which is enough; the check does not require the stored
        // code to be lower.
        CornApplication.getInstance().onCreate();
        assertFalse(prefs.hasAppGuided());
        assertEquals(null, prefs.getForceUpdateInfo());
        assertEquals(1, prefs.getLastVersionCode());
    }
}
