/*
 * Drives CompassActivity end to end through CompassScreen. Readings go in through orient, sense
 * and disturb, and the looper is advanced with idle. Assertions then read back the visible texts,
 * dialogs, toasts, vibration, preferences, log lines and analytics rows. Each test builds its own
 * CompassScreen: device setup such as the model or system properties comes before it, and
 * weather-center data goes between the constructor and launch.
 */
package com.syteza.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.os.SystemProperties;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lenovo.weathercenter.LocationDataService;
import com.lenovo.weathercenter.WeatherDataService;
import com.lenovo.weathercenter.entity.CityDetail;
import com.lenovo.weathercenter.entity.Condition;
import com.syteza.compass.views.LevelView;
import com.syteza.xlog.sdk.ExAnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import zui.dialog.MessageDialog;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    @Test
    public void headingShowsDegreesAndDirectionName() throws Exception {
        CompassScreen screen = new CompassScreen(false).launch();
        // The three headings cover a cardinal name, an intercardinal name (225 is west_south) and
        // the wrap point 0.
        screen.orient(90, 0, 0);
        assertEquals("90", screen.text(R.id.OrienValue));
        assertEquals(screen.activity.getString(R.string.direction_east), screen.text(R.id.OrienName));
        screen.orient(225, 0, 0);
        assertEquals("225", screen.text(R.id.OrienValue));
        assertEquals(screen.activity.getString(R.string.direction_west_south), screen.text(R.id.OrienName));
        screen.orient(0, 0, 0);
        assertEquals("0", screen.text(R.id.OrienValue));
        assertEquals(screen.activity.getString(R.string.direction_north), screen.text(R.id.OrienName));
        assertEquals("no pressure sensor, no pressure row", View.GONE,
                screen.activity.findViewById(R.id.mPressureLayout).getVisibility());
    }

    @Test
    public void specialDeviceTakesTheHeadingFromAccelerometerAndMagnetometer() throws Exception {
        // Set before launch; with this model the heading must come from the accelerometer and
        // magnetometer, since no rotation vector is sent below.
        ShadowBuild.setModel("Example X1");
        CompassScreen screen = new CompassScreen(false).launch();
        for (int i = 0; i < 60; i++) {
            // shake alternates between 0 and 0.1, so consecutive accelerometer samples differ
            // while gravity stays close to +z and the device lies flat.
            float shake = i % 2 * 0.1f;
            screen.sense(Sensor.TYPE_ACCELEROMETER, 0.1f + shake, 0.1f + shake, 9.8f - shake);
            // With gravity on +z and the field at (-30, 0, -40), east computed as field × gravity
            // lies along +y. The device's y axis therefore points east and the azimuth is 90.
            // Sixty rounds of 20 ms give the heading time to settle, and it is checked within 2
            // degrees.
            screen.sense(Sensor.TYPE_MAGNETIC_FIELD, -30f, 0f, -40f);
            screen.idle(20);
        }
        assertEquals(90, Integer.parseInt(screen.text(R.id.OrienValue)), 2);
        assertEquals(screen.activity.getString(R.string.direction_east), screen.text(R.id.OrienName));
    }

    @Test
    public void levelPageGetsTheTiltAndBackReturnsToTheCompass() throws Exception {
        CompassScreen screen = new CompassScreen(false).launch();
        ViewPager pager = screen.activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(1, true);
        // The smooth scroll only advances while idle draws frames, hence a second of idling before
        // the level page is read.
        screen.idle(1000);
        screen.orient(0, 0, 30);
        screen.idle(100);
        LevelView level = (LevelView) pager.getChildAt(1);
        List<String> drawn = new ArrayList<>();
        // The Canvas subclass records every drawText call, so the assertion shows that the level
        // view draws the tilt, with a degree sign, as its only text.
        level.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertEquals(List.of("30\u00b0"), drawn);

        screen.back();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(screen.activity.isFinishing());
    }

    @Test
    public void pressureShowsHectopascalsAndTheAltitudeOfTheStandardAtmosphere() throws Exception {
        CompassScreen screen = new CompassScreen(true).launch();
        assertEquals(View.VISIBLE, screen.activity.findViewById(R.id.mPressureLayout).getVisibility());
        // The expected altitude agrees with the standard-atmosphere formula 44330 × (1 −
        // (p/1013.25)^0.1903): 1000 hPa gives about 110.9 m, shown as 110. The pressure itself is
        // printed with two decimals.
        screen.sense(Sensor.TYPE_PRESSURE, 1000f);
        assertEquals(screen.activity.getString(R.string.hPa, "1000.00"), screen.text(R.id.pressureValue));
        assertEquals("110" + screen.activity.getString(R.string.meter), screen.text(R.id.altitudeValue));
    }

    @Test
    public void calibrationGuideClosesWithSuccessOnceTheRingIsCovered() throws Exception {
        CompassScreen screen = new CompassScreen(false).launch();
        // The calibration button opens the guide; a second of idling lets it appear before it is
        // checked.
        screen.activity.findViewById(R.id.calibration_button_text).performClick();
        screen.idle(1000);
        View guide = screen.activity.findViewById(R.id.guide_view);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // Seventy-three poses, one every 5 degrees from 0 to 360 inclusive, tilt the device around
        // a full circle. The sine of pitch follows −0.97 sin and the sine of roll follows 0.97 cos
        // of the angle, so every direction is visited and the last pose repeats the first.
        for (int step = 0; step <= 72; step++) {
            double phi = Math.toRadians(step * 5);
            screen.orient(0, Math.toDegrees(Math.asin(-0.97 * Math.sin(phi))), Math.toDegrees(Math.asin(0.97 * Math.cos(phi))));
        }
        screen.idle(1000);
        assertEquals(View.INVISIBLE, guide.getVisibility());
        assertEquals(screen.activity.getString(R.string.calibrate_success), ShadowToast.getTextOfLatestToast());
        // Success shows three ways: the guide hides, a toast appears and the vibrator runs for 200
        // ms. The analytics row records it as manual.
        assertEquals(200L, shadowOf(screen.activity.getSystemService(Vibrator.class)).getMilliseconds());
        assertEquals(List.of("manual"), calibrations(screen));
    }

    @Test
    public void strongFieldStartsAnAutomaticCalibrationAtMostTwicePerLaunch() throws Exception {
        CompassScreen screen = new CompassScreen(false).launch();
        View guide = screen.activity.findViewById(R.id.guide_view);
        // disturb feeds a 200 µT field for 1.5 s, enough to start the automatic calibration.
        screen.disturb(1500);
        screen.idle(500);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(screen.activity.getString(R.string.calibrate_disturb), ShadowToast.getTextOfLatestToast());
        screen.back();
        assertEquals("back leaves calibration", View.INVISIBLE, guide.getVisibility());
        assertFalse(screen.activity.isFinishing());
        // The timings form a sequence. 1.5 s after back a second guide opens, 20 s of idling
        // outlasts its timer, and 3 s more shows no third start. The analytics rows then hold
        // exactly two auto entries.
        screen.idle(1500);
        assertEquals("the field is still strong: a second one", View.VISIBLE, guide.getVisibility());
        screen.idle(20000);
        assertEquals("the timer closes a forgotten guide", View.INVISIBLE, guide.getVisibility());
        screen.idle(3000);
        assertEquals("no third one", View.INVISIBLE, guide.getVisibility());
        assertEquals(List.of("auto", "auto"), calibrations(screen));
    }

    @Test
    public void sizeBroadcastResizesTheTexts() throws Exception {
        CompassScreen screen = new CompassScreen(false).launch();
        // The size extra is in sp: 20 becomes 20 × scaledDensity pixels, and both a heading text
        // and a position text must follow it.
        screen.activity.sendBroadcast(new Intent("com.syteza.compass.sizeChanged").putExtra("size", 20));
        screen.idle(100);
        float px = 20 * screen.activity.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(px, ((TextView) screen.activity.findViewById(R.id.OrienName)).getTextSize(), 0.01f);
        assertEquals(px, ((TextView) screen.activity.findViewById(R.id.LatitudeValue)).getTextSize(), 0.01f);
    }

    @Test
    public void cmccDeviceAsksBeforeUsingTheNetwork() throws Exception {
        // The operator property must be set before launch, since the permission dialog is expected
        // right after setup.
        SystemProperties.set("ro.config.zuk.operator", "cmcc");
        CompassScreen screen = new CompassScreen(false).launch();
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.activity.getString(R.string.ConfirmAuthority),
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        ViewGroup item = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.scrollView).findViewById(R.id.contentPanel)).getChildAt(0);
        assertEquals(screen.activity.getString(R.string.NeedNetworkTitle),
                ((TextView) item.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(screen.activity.getString(R.string.NeedNetwork),
                ((TextView) item.findViewById(R.id.message)).getText().toString());
        CheckBox box = dialog.findViewById(android.R.id.checkbox);
        assertTrue(box.isShown() && box.isChecked());
        assertTrue(dialog.findViewById(android.R.id.button1).isShown() && dialog.findViewById(android.R.id.button2).isShown());

        // A full back press, down then up, must not dismiss the dialog.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        screen.idle(100);
        assertTrue(dialog.isShowing());

        // The box starts checked; clicking unchecks it before the positive button is pressed. The
        // preferences then record isWarning false and isOpenLocation true.
        box.performClick();
        dialog.findViewById(android.R.id.button1).performClick();
        screen.idle(100);
        assertFalse(dialog.isShowing());
        SharedPreferences prefs = screen.activity.getSharedPreferences("LocationFeature", 0);
        assertFalse(prefs.getBoolean("isWarning", true));
        assertTrue(prefs.getBoolean("isOpenLocation", false));
    }

    @Test
    public void weatherCenterConditionOfTheCurrentCityIsLogged() throws Exception {
        CompassScreen screen = new CompassScreen(true);
        // Cities and conditions go in after the constructor, whose weather-center bind clears both
        // stores, and before launch.
        LocationDataService.CITIES.add(new CityDetail("101010100", "Beijing"));
        WeatherDataService.CONDITIONS.put("101010100", new Condition(1013));
        screen.launch();
        // Real sleeps are mixed with looper time because the answer may come from work not driven
        // by the main looper. The loop gives up after 100 rounds, about 5 s of real time.
        for (int i = 0; i < 100 && !logged("WC::SeaLevel pressure:1013"); i++) {
            Thread.sleep(50);
            screen.idle(20);
        }
        assertTrue(logged("WC::SeaLevel pressure:1013"));
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("CompassActivity").stream().anyMatch(item -> message.equals(item.msg));
    }

    /**
     * Reads the xlog rows and keeps only the ACTION of calibration rows, in provider order.
     */
    private static List<String> calibrations(CompassScreen screen) {
        List<String> actions = new ArrayList<>();
        try (Cursor cursor = screen.app.getContentResolver().query(ExAnalyticsTracker.XlogColumns.CONTENT_URI,
                new String[]{"CATEGORY", "ACTION"}, null, null, null)) {
            while (cursor.moveToNext()) {
                if ("calibration".equals(cursor.getString(0))) {
                    actions.add(cursor.getString(1));
                }
            }
        }
        return actions;
    }
}
