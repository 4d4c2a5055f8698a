/*
 * Runs ChannelCall under Robolectric against a started AppActivity. The tests check return values,
 * the type field, the view intents it starts, and the script lines the bridge logs under its own
 * tag. Billing's paid flag and purchase list are static, so each test resets them afterwards.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;
import billing.PlayBilling;
import java.util.stream.Collectors;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelCallTest {
    private AppActivity activity;

    /**
     * setup runs onCreate, which stores this activity as Cocos2dxActivity's static context.
     */
    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void unpay() throws Exception {
        setPaid(false);
        PlayBilling.purchases().clear();
    }

    /**
     * Reflection writes the private static paid flag, which decides whether PlayBilling.purchase
     * returns null or records a purchase.
     */
    private static void setPaid(boolean paid) throws Exception {
        var field = PlayBilling.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.set(null, paid);
    }

    /**
     * Joins all logged script lines in order and then clears the log, so the next call sees only
     * later lines.
     */
    private static String takeScript() {
        String lines = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(item -> item.msg).collect(Collectors.joining("\n"));
        ShadowLog.clear();
        return lines;
    }

    /**
     * getNextStartedActivity consumes the intent, so successive calls check successive view
     * intents.
     */
    private void assertViewStarted(String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " " + url, intent.getAction() + " " + intent.getDataString());
    }

    @Test
    public void startMakesAppActivityTheEngineContext() {
        assertSame(activity, Cocos2dxActivity.getContext());
    }

    @Test
    public void signInAndShareSetType() {
        assertEquals("", ChannelCall.loginFacebook(""));
        assertEquals("FACEBOOK", ChannelCall.type);
        assertEquals("true", ChannelCall.loginGoogle(""));
        assertEquals("GOOGLE", ChannelCall.type);
        ChannelCall.showFacebookshare();
        assertEquals("SHARE", ChannelCall.type);
        assertEquals("", ChannelCall.logoutFacebook("") + ChannelCall.logoutGoogle(""));
    }

    @Test
    public void sdkHooksLogOrDoNothing() {
        ChannelCall.startAdMob();
        ChannelCall.closeFacebookLike();
        ChannelCall.startPokktAd();
        ChannelCall.consume("t");
        ChannelCall.initWithKey("k");
        // Of these five calls, exactly two are expected to log under the ChannelCall tag.
        assertEquals(2, ShadowLog.getLogsForTag("ChannelCall").size());
    }

    @Test
    public void openURLAndFacebookLikeStartViewIntents() {
        ChannelCall.openURL("https://example.org/");
        assertViewStarted("https://example.org/");
        ChannelCall.showFacebookLike();
        assertViewStarted("https://fanpage.example/game");
    }

    @Test
    public void googlePayUnpaidFailsAndRestoresNothing() {
        ChannelCall.googlePay("o1", "gem");
        ChannelCall.queryPurchase();
        // With paid false, purchase returns null, so only the failure line appears and
        // queryPurchase finds nothing to replay.
        assertEquals("Global.sdkAgent.onFailure(\"o1\");", takeScript());
    }

    @Test
    public void googlePayPaidSucceedsAndIsRestored() throws Exception {
        setPaid(true);
        ChannelCall.googlePay("o2", "gem");
        String success = takeScript();
        // The fourth argument is the data JSON quoted a second time, which escapes its inner
        // quotes. The fifth argument is the empty signature.
        assertEquals("Global.sdkAgent.onSuccess(\"o2\",\"gem\",\"true\","
                + "\"{\\\"orderId\\\":\\\"o2\\\",\\\"productId\\\":\\\"gem\\\"}\",\"\");", success);
        ChannelCall.queryPurchase();
        // The replay matches the success line exactly, which shows that buy left the purchase in
        // the list.
        assertEquals(success, takeScript());
    }

    @Test
    public void appsFlyerEventLogsMalformedJsonOnly() {
        ChannelCall.appsFlyerEvent("level", "{\"n\":1}");
        ChannelCall.appsFlyerEvent("level", "{bad");
        // Only the malformed JSON is expected to log, and at error level.
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("ChannelCall").get(0).type);
        assertEquals(1, ShadowLog.getLogsForTag("ChannelCall").size());
    }
}
