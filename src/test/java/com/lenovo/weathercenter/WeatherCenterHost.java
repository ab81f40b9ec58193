/*
 * Prepares the two weather-center services for one test. It empties their static city and
 * condition stores and registers each service's binder under its action and component. It then
 * sets the client managers' static instance fields to null, so their next lookup builds them
 * against this run's application.
 */
package com.lenovo.weathercenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import com.lenovo.location.LocationManager2;
import com.lenovo.location.WeatherDataManager;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

/**
 * Binds the weather-center stand-ins in a Robolectric run under the component names and actions
 * that the client's intents carry, with no cities or conditions yet, and drops the client's
 * singleton managers that an earlier test made on its own application.
 */
public final class WeatherCenterHost {
    public static void bind(Application app) throws ReflectiveOperationException {
        LocationDataService.CITIES.clear();
        WeatherDataService.CONDITIONS.clear();
        // Callers must fill CITIES and CONDITIONS after this method returns, because the stores
        // are cleared first.
        bind(app, "DataCenterLocationService", LocationDataService.class);
        bind(app, "DataCenterWeatherDataService", WeatherDataService.class);
        for (Class<?> manager : new Class<?>[] {LocationManager2.class, WeatherDataManager.class}) {
            Field instance = manager.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private static void bind(Application app, String action, Class<? extends Service> service) {
        ComponentName name = new ComponentName("com.lenovo.weathercenter", service.getName());
        Intent intent = new Intent(action).setComponent(name);
        // The binder comes from a service instance that Robolectric has already created, so a
        // bindService call with this exact intent connects to that instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, name, Robolectric.setupService(service).onBind(intent));
    }
}
