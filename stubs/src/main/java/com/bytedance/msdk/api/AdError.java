// Stand-in for the ad SDK, not the SDK: why a load failed.
package com.bytedance.msdk.api;

public class AdError {
    /** The unit id is not one that the ad service knows. */
    public static final int ERROR_CODE_INVALID_AD_UNIT = 1;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
