// Stand-in for the web-page speed-up SDK's SonicSessionClient (the SDK is not served): the
// web view side of a session; only used as a type here.
package com.tencent.sonic.sdk;

public abstract class SonicSessionClient {
}
