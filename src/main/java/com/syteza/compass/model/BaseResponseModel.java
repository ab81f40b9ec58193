/*
 * Base for parsed server responses. json2Entity reads status, which is 0 when missing, and then
 * lets the subclass read its own keys from the same object.
 */
package com.syteza.compass.model;

import org.json.JSONObject;

public abstract class BaseResponseModel {
    /**
     * response status code
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void json2Entity(JSONObject json) {
        status = json.optInt("status");
        json2Param(json);
    }

    protected abstract void json2Param(JSONObject json);

    @Override
    public String toString() {
        return "BaseResponseModel{" +
                "status=" + status +
                '}';
    }
}
