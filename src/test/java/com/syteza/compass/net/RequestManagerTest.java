/*
 * Sends requests through the RequestManager singleton to a local PressureServer acting as proxy.
 * Each test checks what the server received and what came back through ResponseCallback. Each test
 * registers a Result, fires one request and blocks until OkHttp's thread calls back once. The
 * request code and the extra key are handed back unchanged. Realtime requests carry their fields
 * as GET query parameters, gather posts them as a form, and fetch takes a ready-made
 * OpenWeatherMap URL.
 */
package com.syteza.compass.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syteza.compass.model.BaseResponseModel;
import com.syteza.compass.model.GatherPressureRequestModel;
import com.syteza.compass.model.GatherPressureResponseModel;
import com.syteza.compass.model.OpenWeatherMapPressureResponseModel;
import com.syteza.compass.model.SeaLevelPressureRequestModel;
import com.syteza.compass.model.SeaLevelPressureResponseModel;
import com.syteza.compass.stub.PressureServer;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    private PressureServer server;

    @Before
    public void startServer() throws Exception {
        // The server knows city 101010100 with pressure 1012 and a reading at the given
        // coordinates. The 1013.5 is the sea level that the fetch test reads back.
        server = PressureServer.startAsProxy().city("101010100", 1012).weather(39.9042, 116.4074, 1009, 1013.5);
    }

    @After
    public void stopServer() {
        // Closing after each test frees the proxy, so the next test's startAsProxy begins clean.
        server.close();
    }

    /** Waits on OkHttp's thread for the one callback. */
    private static class Result implements ResponseCallback {
        /**
         * A count of one, because each request ends in exactly one of the two callbacks.
         */
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * These fields are written on the callback thread before countDown and read only after
         * await returns. The latch makes them visible to the test thread without volatile.
         */
        BaseResponseModel model;
        Object key;
        int code;
        boolean error;

        @Override
        public void onSuccess(BaseResponseModel model, Object key, int requestCode) {
            this.model = model;
            this.key = key;
            code = requestCode;
            done.countDown();
        }

        @Override
        public void onError(int requestCode) {
            error = true;
            code = requestCode;
            done.countDown();
        }

        Result await() throws InterruptedException {
            // Failing after ten seconds keeps a lost callback from hanging the whole run.
            assertTrue("called back", done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    /**
     * Sets the city code, then sends a GET to the realtime endpoint with request code 1 and the
     * given key. It returns once a callback has arrived.
     */
    private static Result realtime(SeaLevelPressureRequestModel model, String cityCode, Object key) throws Exception {
        model.cityCode = cityCode;
        Result result = new Result();
        RequestManager.getInstance().request(RequestMethods.HttpMethod.GET,
                "http://api.compass.example/api/v1/atmos/realtime", model, SeaLevelPressureResponseModel.class, result, 1, key);
        return result.await();
    }

    @Test
    public void realtimeGetCarriesCityCodeAndSignAndReturnsTheServersPressure() throws Exception {
        SeaLevelPressureRequestModel model = new SeaLevelPressureRequestModel();
        Result result = realtime(model, "101010100", "extra");

        assertEquals(1012, ((SeaLevelPressureResponseModel) result.model).getPressure());
        assertEquals("extra", result.key);
        assertEquals(1, result.code);
        Map<String, String> seen = server.realtimeRequests.get(0);
        assertEquals("101010100", seen.get("cityCode"));
        // The server must see the model's own timestamp, and a sign equal to generateSign over the
        // values actually sent.
        assertEquals(model.timestamp, seen.get("timestamp"));
        assertEquals(model.generateSign(), seen.get("sign"));
    }

    @Test
    public void nonZeroStatusGoesToOnError() throws Exception {
        // An unknown city code draws a non-zero status, which RequestManager routes to onError
        // with the request's code.
        Result result = realtime(new SeaLevelPressureRequestModel(), "999999999", null);
        assertTrue(result.error);
        assertEquals(1, result.code);
    }

    @Test
    public void gatherPostsTheFormAndHandsBackTheModel() throws Exception {
        GatherPressureRequestModel model = new GatherPressureRequestModel("1000", "116.4074", "39.9042", "105", "101010100");
        Result result = new Result();
        RequestManager.getInstance().request(RequestMethods.HttpMethod.POST,
                "http://api.compass.example/api/v1/atmos/gather", model, GatherPressureResponseModel.class, result, 2, null);
        result.await();

        // With a null key, the gather request hands back its own request model as the key.
        assertSame(model, result.key);
        Map<String, String> form = server.gathers.get(0);
        assertEquals("1000", form.get("atmos"));
        assertEquals("105", form.get("altitude"));
        // The form uses lower-case citycode, unlike the realtime query's cityCode.
        assertEquals("101010100", form.get("citycode"));
        assertEquals(model.generateSign(), form.get("sign"));
    }

    @Test
    public void fetchReadsOpenWeatherMapsSeaLevel() throws Exception {
        Result result = new Result();
        // fetch takes a full URL and no request model, and it takes the response class after the
        // callback, unlike request.
        RequestManager.getInstance().fetch(RequestMethods.HttpMethod.GET,
                "http://api.openweathermap.org/data/2.5/weather?lat=39.9042&lon=116.4074&appid=YOUR_OPENWEATHERMAP_APP_ID&lang=zh_cn",
                result, OpenWeatherMapPressureResponseModel.class, 3);
        result.await();

        assertEquals(1013.5f, ((OpenWeatherMapPressureResponseModel) result.model).getSea_level(), 0f);
        assertEquals(3, result.code);
    }
}
