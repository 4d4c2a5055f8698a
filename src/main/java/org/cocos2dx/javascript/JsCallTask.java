/*
 * Wraps one script string as a Runnable that passes it to the engine's JavaScript bridge when run.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class JsCallTask implements Runnable {

    private final String evalStr;

    JsCallTask(String evalStr) {
        this.evalStr = evalStr;
    }

    @Override
    public void run() {
        Cocos2dxJavascriptJavaBridge.evalString(evalStr);
    }
}
