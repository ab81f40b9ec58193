/*
 * Turns a request model into HTTP parameters, either appended to a URL as a query string or put
 * into a parameter setter. Both take the model's field list in its unsorted order and end with the
 * sign from generateSign.
 */
package com.syteza.compass.util;

import network.RequestParams;
import com.syteza.compass.model.BaseRequestModel;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.List;

public class RequestParamUtil {
    public static String buildUrl(String url, BaseRequestModel requestModel) {
        StringBuilder params = new StringBuilder();
        List<Field> fieldList = requestModel.getAllFieldListWithoutSign();
        for (int i = 0; i < fieldList.size(); i++) {
            try {
                // The first pair gets "?" and later pairs get "&". Values are URL-encoded as
                // UTF-8, so a space in the timestamp becomes "+" and its colons become "%3A". Null
                // values go out as the text "null".
                params.append(i == 0 ? "?" : "&");
                params.append(fieldList.get(i).getName()).append("=").append(URLEncoder.encode(String.valueOf(fieldList.get(i).get(requestModel)), "utf-8"));
            } catch (IllegalAccessException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        try {
            params.append("&sign=").append(URLEncoder.encode(requestModel.generateSign(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url + params.toString();
    }

    public static void fillParams(BaseRequestModel requestModel, RequestParams.ParamSetter params) {
        List<Field> fieldList = requestModel.getAllFieldListWithoutSign();
        // The try wraps the whole loop, so one unreadable field stops the remaining puts, although
        // the sign is still added afterwards.
        try {
            for (Field field : fieldList) {
                params.put(field.getName(), String.valueOf(field.get(requestModel)));
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        params.put("sign", requestModel.generateSign());
    }
}
