/*
 * Plain JUnit checks of MyConfig.init's per-package id table, run without an Android runtime. A
 * known package gets its pay key and ad ids, and an unknown one gets "" or null depending on the
 * getter. Debug mode swaps in test ad ids, except for the getToutiao ids.
 */
package com.garrino.game.mypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MyConfigTest {

    @Test
    public void knownPackageGetsItsIds() {
        MyConfig.init("com.garrino.game.chess.huawei", false);
        // Comparing a prefix is enough to tell the configured key from the empty one.
        assertTrue(MyConfig.getPayPubKey().startsWith("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkQna8Fl44oJZ"));
        assertEquals("CNCHESS_SPLASH_AD_ID", MyConfig.getMobSplashId());
        assertEquals("CNCHESS_VIDEO_AD_ID", MyConfig.getMobVideoId());
        assertEquals("", MyConfig.getMobBannerId());
        assertEquals("CNCHESS_INSTL_AD_ID", MyConfig.getMobInstlId());
        assertEquals("CNCHESS_TOUTIAO_APP_ID", MyConfig.getToutiaoAppId());
        assertEquals("CNCHESS_TOUTIAO_INSTL_ID", MyConfig.getToutiaoInstlId());
    }

    @Test
    public void unknownPackageGetsEmptyOrNull() {
        MyConfig.init("com.example.other", false);
        assertEquals("", MyConfig.getPayPubKey());
        assertEquals("", MyConfig.getMobSplashId());
        assertEquals("", MyConfig.getToutiaoAppId());
        assertEquals("", MyConfig.getToutiaoInstlId());
        // For an unknown package these three getters give null while the others give "", so
        // callers must handle both.
        assertNull(MyConfig.getMobVideoId());
        assertNull(MyConfig.getMobBannerId());
        assertNull(MyConfig.getMobInstlId());
    }

    @Test
    public void debugUsesTestAdIdsButNotForToutiao() {
        MyConfig.init("com.garrino.game.chess.huawei", true);
        assertEquals("testq6zq98hecj", MyConfig.getMobSplashId());
        assertEquals("e7hm5vx799", MyConfig.getMobVideoId());
        assertEquals("", MyConfig.getMobBannerId());
        assertEquals("teste9ih9j0rc3", MyConfig.getMobInstlId());
        assertEquals("CNCHESS_TOUTIAO_INSTL_ID", MyConfig.getToutiaoInstlId());
        MyConfig.init("com.garrino.game.islandhero.huawei", true);
        // The debug splash id also depends on the package.
        assertEquals("q6zq98hecj", MyConfig.getMobSplashId());
    }
}
