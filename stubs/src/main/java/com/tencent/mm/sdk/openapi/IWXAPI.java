// Stand-in for the WeChat SDK, not the SDK: reads WeChat's answer from the intent that opened an
// activity.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
    /** Hands the intent's answer to the handler; false when the intent carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
