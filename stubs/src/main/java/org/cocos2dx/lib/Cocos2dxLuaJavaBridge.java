// Stand-in for the Cocos2d-x Lua-Java bridge, not the engine: there is no Lua here, so each call
// is printed and kept in order, for a run or a test to read what Lua received.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {
    /** What Lua received, in order: "call ID TEXT" and "release ID". */
    public static final List<String> received = new ArrayList<>();

    /**
     * Always 0 here; the engine's native method runs Lua.
     */
    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        return receive("call " + luaFunctionId + " " + value);
    }

    public static int releaseLuaFunction(int luaFunctionId) {
        return receive("release " + luaFunctionId);
    }

    private static int receive(String entry) {
        System.out.println("Lua <- " + entry);
        received.add(entry);
        return 0;
    }
}
