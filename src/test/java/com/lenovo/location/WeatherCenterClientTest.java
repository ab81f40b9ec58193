/*
 * Exercises the weather-center client under Robolectric. Before each test, WeatherCenterHost.bind
 * is called with the app, and the data services are seeded with one current city and conditions
 * for two server ids. The tests drain the main looper with idle or runOneTask to deliver the
 * connection and the posted answers, then wait on BlockingQueues for results. They cover the
 * current-city callback, the immediate answers when location or network is off, condition delivery
 * through WeatherListenerAdapter, and the IWidgetWeatherListener proxy round trip through a
 * Binder.
 */
package com.lenovo.location;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.lenovo.weather.util.ConnectionChecker;
import com.lenovo.weathercenter.IWidgetWeatherListener;
import com.lenovo.weathercenter.LocationDataService;
import com.lenovo.weathercenter.WeatherCenterHost;
import com.lenovo.weathercenter.WeatherDataService;
import com.lenovo.weathercenter.entity.Air;
import com.lenovo.weathercenter.entity.CityDetail;
import com.lenovo.weathercenter.entity.Condition;
import com.lenovo.weathercenter.entity.Forecast;
import com.syteza.compass.listener.WeatherListenerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherCenterClientTest {
    /**
     * The context for the managers and for the shadowed system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void bindWeatherCenter() throws Exception {
        WeatherCenterHost.bind(app);
        // Seeds the current city whose name the first test expects back.
        LocationDataService.CITIES.add(new CityDetail("101010100", "北京"));
        // The two server ids carry different pressures, so a reply can show which city answered:
        // asking for 101020100 must give 1008, not 1013.
        WeatherDataService.CONDITIONS.put("101010100", new Condition(1013));
        WeatherDataService.CONDITIONS.put("101020100", new Condition(1008));
    }

    @Test
    public void currentCityReachesTheCallbackOnceThenTheCallbackIsDropped() throws Exception {
        LocationManager2 manager = LocationManager2.getInstance(app);
        BlockingQueue<CityDetail> first = new LinkedBlockingQueue<>();
        // Asked before the binding is up: the request waits in the queue until it is.
        manager.getCurrentLocation2((code, city) -> first.add(city));
        // Drains the main looper so the queued connection and answer run before the wait below.
        shadowOf(Looper.getMainLooper()).idle();
        // poll returns null on timeout, so a missing answer fails here as a NullPointerException
        // rather than as a mismatch.
        assertEquals("北京", first.poll(5, SECONDS).getCityNameCN());

        List<Integer> second = new ArrayList<>();
        // The second request comes after the connection is up, and the list is checked without
        // idling the looper, so its answer must arrive synchronously.
        manager.getCurrentLocation2((code, city) -> second.add(code));
        assertEquals(Arrays.asList(200), second);
        // The first callback must not be called again by the second request.
        assertTrue(first.isEmpty());
    }

    @Test
    public void withLocationOffTheCallbackGetsTheCodeAndNullAtOnce() {
        LocationManager locations = app.getSystemService(LocationManager.class);
        // With both providers off, checkLocationStatus no longer returns 200.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        List<Object> got = new ArrayList<>();
        LocationManager2.getInstance(app).getCurrentLocation2((code, city) -> got.addAll(Arrays.asList(code, city)));
        // The expected code comes from the same checker, so this holds whatever that code is; the
        // next assert makes sure it is not success.
        assertEquals(Arrays.asList(ConnectionChecker.checkLocationStatus(app), null), got);
        assertNotEquals(200, got.get(0));
    }

    @Test
    public void conditionOfTheAskedCityReachesTheAdapterAsItsPressure() throws Exception {
        // 101020100 is the id asked for, so 1008 shows the reply was for that id and not the
        // seeded 1013.
        assertEquals(Integer.valueOf(1008), pressureOf(WeatherDataManager.getInstance(app)));
    }

    /** Asks the manager for the condition of 101020100 and waits up to 5 s for the pressure it hands on. */
    private static Integer pressureOf(WeatherDataManager manager) throws InterruptedException {
        BlockingQueue<Integer> pressures = new LinkedBlockingQueue<>();
        manager.getCondition("101020100", new WeatherListenerAdapter() {
            @Override
            protected void onPressureChanged(int pressure) {
                pressures.add(pressure);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when nothing arrives within 5 s, which then fails the equality.
        return pressures.poll(5, SECONDS);
    }

    @Test
    public void conditionAskedAfterTheConnectButBeforeItsHandlingIsAnswered() throws Exception {
        WeatherDataManager manager = WeatherDataManager.getInstance(app);
        // Runs the connect callback only; the handler has not yet taken the service.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Same expectation as without runOneTask: a request made in that gap must still be
        // answered.
        assertEquals(Integer.valueOf(1008), pressureOf(manager));
    }

    @Test
    public void withoutNetworkTheListenerGetsTheCodeAndNull() {
        // Clears the active network before asking, so the expected code is whatever
        // checkNetworkStatus returns in this state.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        List<Object> got = new ArrayList<>();
        WeatherDataManager.getInstance(app).getCondition("101010100", new WeatherListenerAdapter() {
            @Override
            public void onConditionReceived(int code, String serverId, Condition condition) {
                // Records the raw code and condition; onPressureChanged is left empty because no
                // pressure should arrive.
                got.addAll(Arrays.asList(code, condition));
            }

            @Override
            protected void onPressureChanged(int pressure) {
            }
        });
        // No looper idle comes before this, so the answer must be delivered within getCondition
        // itself.
        assertEquals(Arrays.asList(ConnectionChecker.checkNetworkStatus(app), null), got);
        assertNotEquals(200, got.get(0));
    }

    @Test
    public void widgetListenerProxyCarriesEachCallToTheStub() throws Exception {
        List<Object> got = new ArrayList<>();
        // The air and forecast methods are left empty; only condition and refresh-finished calls
        // are recorded.
        IWidgetWeatherListener.Stub stub = new IWidgetWeatherListener.Stub() {
            @Override
            public void onAirUpdated(int widgetId, CityDetail city, Air air) {
            }

            @Override
            public void onConditionUpdated(int widgetId, CityDetail city, Condition condition) {
                got.addAll(Arrays.asList(widgetId, city.getServerId(), city.getCityNameCN(), condition.getPressure()));
            }

            @Override
            public void onForecastUpdated(int widgetId, CityDetail city, List<Forecast> forecasts) {
            }

            @Override
            public void onRefreshFinished() {
                got.add("finished");
            }
        };
        // A binder without the local interface, as one from another process, so asInterface gives the Proxy.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Hands each transaction straight to the stub, so every call is marshalled through
                // a Parcel and unmarshalled again.
                return stub.onTransact(code, data, reply, flags);
            }
        };
        IWidgetWeatherListener proxy = IWidgetWeatherListener.Stub.asInterface(remote);
        // The widget id, both CityDetail strings and the pressure must survive parcelling, which
        // needs CityDetail and Condition to read in the order they write.
        proxy.onConditionUpdated(7, new CityDetail("101010100", "北京"), new Condition(1013));
        proxy.onRefreshFinished();
        // The condition's four values come before "finished" because each proxy call runs
        // synchronously through onTransact.
        assertEquals(Arrays.asList(7, "101010100", "北京", 1013, "finished"), got);
    }
}
