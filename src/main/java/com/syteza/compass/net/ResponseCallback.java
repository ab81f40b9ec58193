/*
 * Receives RequestManager results, each tagged with the requestCode the caller passed in.
 */
package com.syteza.compass.net;

import com.syteza.compass.model.BaseResponseModel;

public interface ResponseCallback {


    void onSuccess(BaseResponseModel model, Object key, int requestCode);

    void onError(int requestCode);
}
