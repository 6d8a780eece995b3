/*
 * Launches AppActivity under Robolectric so PayTool.init runs, then drives PayTool and checks the
 * latest toast and the ADT log tag. Two tests call payCallback directly with result code 1 and
 * differ only in the third argument.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayToolTest {

    @Before
    public void start() {
        // setup runs onCreate before each test, so PayTool is initialised again every time.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void unpaidPurchaseIsCancelled() {
        PayTool.testFunWithInt(2);
        assertEquals("购买道具：[001] 取消！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidPurchaseIsDelivered() {
        PayTool.payCallback.onResult(1, "002", "0");
        assertEquals("购买道具：[002] 购买成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("ADT").stream().anyMatch(log -> log.msg.equals("发货成功")));
    }

    @Test
    public void smsTimeoutFails() {
        // Same code and item as the delivered case, with only the third argument changed to "10".
        PayTool.payCallback.onResult(1, "002", "10");
        assertEquals("短信计费超时", ShadowToast.getTextOfLatestToast());
    }
}
