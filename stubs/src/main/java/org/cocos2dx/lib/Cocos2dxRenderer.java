// Stand-in for the Cocos2d-x engine's renderer, not the engine: only the screen height it keeps.
package org.cocos2dx.lib;

public class Cocos2dxRenderer {
    public static int ScreenHeight;
}
