package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's listener (the SDK is not served here): receives each
 * BDLocation that LocationClient delivers, on the main thread.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
