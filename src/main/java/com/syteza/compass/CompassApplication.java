/*
 * Stores the Application object in a static field during onCreate so that getInstance can return
 * it; until then it returns null.
 */
package com.syteza.compass;

import android.app.Application;

public class CompassApplication extends Application {
	private static CompassApplication instance;
	
	public static CompassApplication getInstance(){
		return instance;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
