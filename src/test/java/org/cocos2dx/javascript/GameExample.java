/*
 * Drives a short session against a started AppActivity for reading rather than checking. It prints
 * the Google sign-in result and the URL of the started view intent, then runs a purchase, a
 * restore and two analytics events, one with malformed JSON.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        // Streams every log line, including bridge script lines, to standard output.
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        System.out.println("loginGoogle: " + ChannelCall.loginGoogle(""));
        ChannelCall.openURL("https://example.org/");
        System.out.println("started: " + shadowOf(activity).getNextStartedActivity().getDataString());
        ChannelCall.googlePay("order-1", "gems");
        ChannelCall.queryPurchase();
        ChannelCall.appsFlyerEvent("level", "{\"n\":1}");
        ChannelCall.appsFlyerEvent("level", "{bad");
    }
}
