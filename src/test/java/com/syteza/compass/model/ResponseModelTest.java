/*
 * Parses hand-written JSON into the two pressure response models through json2Entity. It checks
 * which fields each model reads, and what each model leaves at zero when the fields are absent.
 */
package com.syteza.compass.model;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseModelTest {

    @Test
    public void seaLevelResponseReadsPressureAndTimeFromDataP() throws Exception {
        SeaLevelPressureResponseModel model = new SeaLevelPressureResponseModel();
        // Status is read from the top level, while pressure and time sit under data.p as p1 and
        // p2.
        model.json2Entity(new JSONObject("{\"status\":3,\"data\":{\"p\":{\"p1\":1012,\"p2\":\"2026-12-15 10:00\"}}}"));
        assertEquals(3, model.getStatus());
        assertEquals(1012, model.getPressure());
        assertEquals("2026-12-15 10:00", model.getTime());
    }

    @Test
    public void openWeatherMapTakesPressureAsSeaLevelOnlyWithoutEitherLevel() throws Exception {
        OpenWeatherMapPressureResponseModel plain = new OpenWeatherMapPressureResponseModel();
        // With only main.pressure present, that value is taken as the sea level, and the ground
        // level stays 0.
        plain.json2Entity(new JSONObject("{\"main\":{\"pressure\":1013}}"));
        assertEquals(1013f, plain.getSea_level(), 0f);
        assertEquals(0f, plain.getGrnd_level(), 0f);

        OpenWeatherMapPressureResponseModel ground = new OpenWeatherMapPressureResponseModel();
        // Once grnd_level is present, the plain pressure is not copied to the sea level, which
        // stays 0.
        ground.json2Entity(new JSONObject("{\"main\":{\"pressure\":1013,\"grnd_level\":950}}"));
        assertEquals(0f, ground.getSea_level(), 0f);

        OpenWeatherMapPressureResponseModel missing = new OpenWeatherMapPressureResponseModel();
        // A body without main leaves every pressure field at 0 instead of throwing.
        missing.json2Entity(new JSONObject("{\"status\":0}"));
        assertEquals(0f, missing.getPressure(), 0f);
        assertEquals(0f, missing.getSea_level(), 0f);
        assertEquals(0f, missing.getGrnd_level(), 0f);
    }
}
