/*
 * Response to a pressure upload. It adds an error message to the inherited status, and the message
 * reads as an empty string when the key is missing.
 */
package com.syteza.compass.model;

import org.json.JSONObject;

public class GatherPressureResponseModel extends BaseResponseModel {

    /**
     * 错误信息
     */
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    protected void json2Param(JSONObject json) {
        if (json != null) {
            errorMessage = json.optString("errorMessage");
        }
    }

    @Override
    public String toString() {
        return "GatherPressureResponseModel{" +
                super.toString() +
                "errorMessage=" + errorMessage +
                '}';
    }
}
