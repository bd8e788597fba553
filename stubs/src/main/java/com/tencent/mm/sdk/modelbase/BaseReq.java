// Stand-in for the WeChat SDK, not the SDK: a request from WeChat; no answer here carries one.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
