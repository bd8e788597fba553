// Stand-in for the Cocos2d-x engine's activity, not the engine: it only makes the GL view the
// content view and takes the screen height from the display, as the engine does when it starts.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new Cocos2dxGLSurfaceView(this));
        Cocos2dxRenderer.ScreenHeight = getResources().getDisplayMetrics().heightPixels;
    }
}
