// Stand-in for the WeChat SDK, not the SDK: an answer from WeChat, of the kind getType() gives.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    /** WeChat's code for an answer that the user cancelled. */
    public static final int ERR_USER_CANCEL = -2;

    public int errCode;
    public String errStr;

    public abstract int getType();
}
