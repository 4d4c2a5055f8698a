/*
 * Static entry points the script layer calls for login, sharing, purchases and links, and that
 * send purchase results back to script. The share and login methods record the current channel in
 * type. googlePay records the order and item, then hands off to AppActivity.buy. paySucc and
 * payFailed turn results into script calls, which callJS queues on the GL thread. The link methods
 * open URLs through a view intent started from the activity context.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelCall {

    private static final String TAG = ChannelCall.class.getSimpleName();

    /**
     * Filled by googlePay from its arguments; these stay empty strings until the first purchase.
     */
    public static String itemId = "";
    public static String orderId = "";
    /**
     * Holds the last channel set: SHARE, FACEBOOK or GOOGLE. It stays empty until a share or login
     * method runs.
     */
    public static String type = "";

    public static void startAdMob() {
    }


    public static void showFacebookshare() {
        Log.d(TAG, "showFacebookshare");

        type = "SHARE";
    }

    public static String loginFacebook(String args) {

        type = "FACEBOOK";
        return "";
    }

    public static String logoutFacebook(String args) {

        return "";
    }

    public static String loginGoogle(String args) {

        type = "GOOGLE";
        // Google login returns "true", while the Facebook login returns an empty string.
        return "true";
    }

    public static String logoutGoogle(String args) {

        return "";
    }

    public static native void onShareSucc(int id);
    public static native void onLoginResult(String type, String result);


    /**
     * Builds one script call from method and argv and queues it on the GL thread. Arguments are
     * joined with commas and are not quoted, so each must already be a valid script expression.
     * For example, method onFailure with argv {"7","x"} gives Global.sdkAgent.onFailure(7,x); and
     * a null or empty argv gives an empty argument list.
     */
    protected static void callJS(final String method, final String[] argv) {
        String args = "";
        if (argv != null && argv.length > 0) {
            int len = argv.length;
            int i = 0;
            for (String str : argv) {
                args += str;
                // Commas go only between items, never after the last: with len 3, a comma follows
                // i 0 and i 1.
                if (i < (len - 1)) {
                    args += ",";
                }
                i++;
            }
        }
        final String evalStr = "Global.sdkAgent." + method + "(" + args + ");";
        // The evaluation runs on the GL thread, not on the caller's thread.
        Cocos2dxHelper.runOnGLThread(new JsCallTask(evalStr));
    }

    public static void showFacebookLike() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://fanpage.example/game"));
        Cocos2dxActivity.getContext().startActivity(intent);
    }

    public static void closeFacebookLike() {
    }

    public static void startPokktAd() {
        Log.d("POKKT","尝试启动广告内容, this function is deleted");
    }

    public static native void onPlayPokktAd(int callbackId);

    /**
     * The ids are stored in the static fields first, so they already hold this order when buy
     * runs.
     */
    public static void googlePay(String orderId, String itemId) {
        ChannelCall.orderId = orderId;
        ChannelCall.itemId = itemId;
        AppActivity.buy(orderId, itemId);
    }

    public static void consume(String token) {
        Log.d(TAG, "consume,key=" + token);

    }

    public static void queryPurchase() {
        AppActivity.queryPurchase();

    }

    public static void initWithKey(String key) {
        Log.d(TAG, "initWithKey,key=" + key);
    }

    public static native void onPayResult(String orderId, String productId, String isSucc, String orderInfo,
                                          String googleSign);

    public static void paySucc(String orderId, String productId, String isSucc, String orderInfo,
                               String googleSign) {
        // The five values reach the script's onSuccess in this exact order.
        callJS("onSuccess", new String[]{orderId, productId, isSucc, orderInfo, googleSign});
    }

    public static void payFailed(String orderId) {
        callJS("onFailure", new String[]{orderId});
    }

    public static void openURL(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Cocos2dxActivity.getContext().startActivity(intent);
    }

    /**
     * Copies each top-level key and value of jsonParam into a map. Malformed JSON is logged and
     * not rethrown.
     */
    public static void appsFlyerEvent(String eventName, String jsonParam) {
        try {
            JSONObject rev = new JSONObject(jsonParam);
            Map<String, Object> params = new HashMap<>();
            Iterator<String> iterator = rev.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = rev.get(key);
                params.put(key, value);
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }
}
