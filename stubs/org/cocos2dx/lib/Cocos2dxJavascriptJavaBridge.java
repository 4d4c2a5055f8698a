// Stand-in for the Cocos2d-x engine's JS bridge: no script engine runs here; it logs each line.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = Cocos2dxJavascriptJavaBridge.class.getSimpleName();

    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}
