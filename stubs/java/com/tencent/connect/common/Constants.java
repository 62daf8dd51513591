// Stand-in for the Tencent QQ open SDK's request codes (com.tencent.connect.common; not the real
// library), with the SDK's values: the request codes its screens answer onActivityResult with.
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;
}
