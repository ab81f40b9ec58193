/*
 * Completion hooks that AssetCopier calls from its worker thread.
 */
package com.syteza.compass.asset;

public interface CopyCallback {

    void onSuccess();

    void onFailure();

}
