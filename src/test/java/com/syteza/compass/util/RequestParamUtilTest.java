package com.syteza.compass.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syteza.compass.model.GatherPressureRequestModel;
import com.syteza.compass.model.SeaLevelPressureRequestModel;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestParamUtilTest {

    @Test
    public void urlCarriesEncodedFieldsThenTheSignOverSortedNames() throws Exception {
        SeaLevelPressureRequestModel model = new SeaLevelPressureRequestModel();
        model.cityCode = "101010100";
        // The stale value must be overwritten, which shows that buildUrl recomputes the sign
        // instead of sending whatever the field held.
        model.sign = "stale";
        String url = RequestParamUtil.buildUrl("http://host/api", model);

        // Names in ascending String order, each followed by its value, with the sign itself left
        // out. channel sorts before cityCode because 'h' comes before 'i'.
        String sorted = "channel" + model.channel + "cityCode" + model.cityCode + "deviceId1" + model.deviceId1
                + "deviceId2" + model.deviceId2 + "model" + model.model + "os" + model.os
                + "packageName" + model.packageName + "rom" + model.rom + "timestamp" + model.timestamp;
        String sign = Md5Util.md5(sorted + "YOUR_SIGN_SALT");
        assertEquals(sign, model.sign);
        // The query order differs from the sign order: timestamp comes first, and cityCode then
        // sign come last.
        assertTrue(url, url.startsWith("http://host/api?timestamp="
                + URLEncoder.encode(model.timestamp, "utf-8") + "&"));
        assertTrue(url, url.contains("&packageName=com.syteza.compass&"));
        assertTrue(url, url.endsWith("&cityCode=101010100&sign=" + sign));
        // The timestamp holds a space and colons, so encoding must leave no raw space and turn
        // each colon into %3A.
        assertTrue("the time's space and colons are encoded", !url.contains(" ") && url.contains("%3A"));
    }

    @Test
    public void formParamsAreTheSameNamesUnencodedWithTheSignLast() {
        GatherPressureRequestModel model = new GatherPressureRequestModel("1000", "116.4", "39.9", "111", "101010100");
        Map<String, String> params = new LinkedHashMap<>();
        // A LinkedHashMap keeps insertion order, so its last key shows which parameter was put
        // last.
        RequestParamUtil.fillParams(model, params::put);
        assertEquals(model.timestamp, params.get("timestamp"));
        assertEquals("1000", params.get("atmos"));
        assertEquals("101010100", params.get("citycode"));
        // Thirteen model fields plus the sign make 14 entries, with the sign at index 13.
        assertEquals(14, params.size());
        assertEquals("sign", params.keySet().toArray()[13]);
        assertEquals(model.generateSign(), params.get("sign"));
    }
}
