/*
 * Relays billing results to ChannelCall. buy asks PlayBilling for one purchase and reports failure
 * when the answer is null, or success otherwise. queryPurchase replays every recorded purchase
 * through the same success path.
 */
package org.cocos2dx.javascript;

import static org.json.JSONObject.quote;

import billing.PlayBilling;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    public static void buy(String orderId, String itemId) {
        String[] purchase = PlayBilling.purchase(orderId, itemId);
        if (purchase == null) {
            ChannelCall.payFailed(quote(orderId));
        } else {
            paySucc(purchase);
        }
    }

    public static void queryPurchase() {
        for (String[] purchase : PlayBilling.purchases()) {
            paySucc(purchase);
        }
    }

    /**
     * Every field goes through JSONObject.quote, and the third argument is always a quoted true.
     */
    private static void paySucc(String[] purchase) {
        ChannelCall.paySucc(quote(purchase[0]), quote(purchase[1]), quote("true"), quote(purchase[2]),
                quote(purchase[3]));
    }
}
