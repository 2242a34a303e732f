/*
 * Robolectric startup checks. They confirm that the running application is MyApplication's stored
 * instance, that an unknown package leaves the ad ids unset, that MyTt.loadInstl logs its
 * configured id, and that TTAdManagerHolder records the app name.
 */
package com.garrino.game.mypay;

import static com.garrino.game.mypay.MyPayTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.garrino.game.mypay.tt.TTAdManagerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartSetsConfigFromPackage() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        // 未知包名：视频 id 为 null，开屏 id 为空
        assertNull(MyConfig.getMobVideoId());
        assertEquals("", MyConfig.getMobSplashId());
    }

    @Test
    public void toutiaoPlaceholderLogsIdAndReadsAppName() throws Exception {
        // Selects the package whose Instl id loadInstl must log.
        MyConfig.init("com.garrino.game.chess.huawei", false);
        new MyTt(Robolectric.buildActivity(Activity.class).setup().get()).loadInstl();
        // count() is shared from MyPayTest and reads the MyPay log tag.
        assertEquals(1, count("loadInstl(): CNCHESS_TOUTIAO_INSTL_ID"));

        TTAdManagerHolder.init(RuntimeEnvironment.getApplication());
        Field appName = TTAdManagerHolder.class.getDeclaredField("appName");
        // appName is private and static, so it is read by reflection with a null receiver.
        appName.setAccessible(true);
        assertEquals("MyPay", appName.get(null));
    }
}
