/*
 * Sends HTTP requests through OkHttp asynchronously and turns each JSON reply into a
 * BaseResponseModel subclass, which is created by reflection and filled by json2Entity. Results go
 * to a ResponseCallback tagged with the caller's requestCode, so one callback can serve several
 * requests. fetch takes a ready URL and handles only GET, while request builds a GET query or a
 * POST form from a BaseRequestModel through RequestParamUtil and also rejects replies whose status
 * is not 0. Callbacks run on OkHttp's background thread, not the caller's thread.
 */
package com.syteza.compass.net;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.syteza.compass.log.AppLogger;
import com.syteza.compass.model.BaseRequestModel;
import com.syteza.compass.model.BaseResponseModel;
import com.syteza.compass.util.RequestParamUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestManager {
    /**
     * Created lazily by getInstance; the class holds no other state.
     */
    private static RequestManager instance;

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        if (null == instance) {
            instance = new RequestManager();
        }
        return instance;
    }

    /**
     * Only GET is handled; for any other method nothing is sent and the callback is never called.
     * The response class needs an accessible no-argument constructor because it is built with
     * newInstance.
     */
    public void fetch(RequestMethods.HttpMethod method, String url, final ResponseCallback callback, final Class<? extends BaseResponseModel> responseModelClazz, final int requestCode) {
        if (method == RequestMethods.HttpMethod.GET) {
            AppLogger.log("tag_pressure", url);
            OkHttpClient httpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Call call = httpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    AppLogger.log("tag_pressure", e.toString());
                    // Network failures such as timeouts or unreachable hosts report only the
                    // requestCode.
                    callback.onError(requestCode);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String json = response.body().string();
                    AppLogger.log("tag_pressure", "onResponse::" + json);
                    // An empty body is reported as an error before parsing; unlike request, fetch
                    // does not check the model's status, and it passes a null key.
                    if (null == json || "".equals(json)) {
                        callback.onError(requestCode);
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // A fresh model is built for each response; an abstract class, or one
                        // without an accessible no-argument constructor, ends in onError.
                        BaseResponseModel responseModel = responseModelClazz.newInstance();
                        responseModel.json2Entity(jsonObject);
                        callback.onSuccess(responseModel, null, requestCode);
                    } catch (JSONException | InstantiationException | IllegalAccessException e) {
                        e.printStackTrace();
                        callback.onError(requestCode);
                    }
                }
            });
        }
    }

    /**
     * The key is handed back in onSuccess so the caller can tell results apart; when it is null,
     * the requestModel itself is returned instead. Any method other than GET or POST returns
     * without sending anything or calling back.
     */
    public void request(RequestMethods.HttpMethod method, String url, final BaseRequestModel requestModel, final Class<? extends BaseResponseModel> responseModelClazz, final ResponseCallback callback, final int requestCode, final Object key) {
        Call call;
        Callback okCallback;
        if (method == RequestMethods.HttpMethod.GET) {
            // Parameters from requestModel are appended to the URL by RequestParamUtil; for POST
            // the same model fills a form body instead.
            String getUrl = RequestParamUtil.buildUrl(url, requestModel);
            AppLogger.log("tag_pressure", getUrl);
            OkHttpClient httpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(getUrl)
                    .build();
            call = httpClient.newCall(request);
            okCallback = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    AppLogger.log("tag_pressure", false, e.toString());
                    callback.onError(requestCode);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String json = response.body().string();
                    AppLogger.log("tag_pressure", "onResponse::" + json);
                    try {
                        // An empty or non-JSON body throws JSONException here and ends in onError.
                        JSONObject jsonObject = new JSONObject(json);
                        BaseResponseModel responseModel = responseModelClazz.newInstance();
                        responseModel.json2Entity(jsonObject);
                        // Status 0 is the only success value; any other status is an error even
                        // when the JSON parsed.
                        if (responseModel.getStatus() != 0) {
                            AppLogger.log("tag_pressure", false, "status != 0");
                            callback.onError(requestCode);
                        } else {
                            callback.onSuccess(responseModel, key == null ? requestModel : key, requestCode);
                        }
                    } catch (JSONException | InstantiationException | IllegalAccessException e) {
                        e.printStackTrace();
                        AppLogger.log("tag_pressure", false, e.toString());
                        callback.onError(requestCode);
                    }
                }
            };

        } else if (method == RequestMethods.HttpMethod.POST) {
            AppLogger.log("tag_pressure", false, url);
            AppLogger.log("tag_pressure", false, requestModel.toString());
            OkHttpClient httpClient = new OkHttpClient();
            FormBody.Builder formBuilder = new FormBody.Builder();
            // Each parameter pair from the model is added as a form field through the builder's
            // add method.
            RequestParamUtil.fillParams(requestModel, formBuilder::add);
            FormBody formBody = formBuilder.build();
            Request request = new Request.Builder()
                    .url(url)
                    .post(formBody)
                    .build();
            call = httpClient.newCall(request);
            okCallback = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    AppLogger.log("tag_pressure", false, e.toString());
                    callback.onError(requestCode);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String json = response.body().string();
                    AppLogger.log("tag_pressure", "onResponse::" + json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        BaseResponseModel responseModel = responseModelClazz.newInstance();
                        responseModel.json2Entity(jsonObject);
                        if (responseModel.getStatus() != 0) {
                            AppLogger.log("tag_pressure", "status != 0");
                            callback.onError(requestCode);
                        } else {
                            callback.onSuccess(responseModel, key == null ? requestModel : key, requestCode);
                        }
                    } catch (JSONException | InstantiationException | IllegalAccessException e) {
                        e.printStackTrace();
                        AppLogger.log("tag_pressure", false, e.toString());
                        callback.onError(requestCode);
                    }
                }
            };
        } else {
            return;
        }
        // Both branches only prepare call and okCallback; the request is enqueued once here, and
        // the return above stops this line from running with them unassigned.
        call.enqueue(okCallback);
    }
}
