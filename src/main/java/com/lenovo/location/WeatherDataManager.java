/*
 * Keeps one process-wide connection to a remote weather service and routes weather and hot-city
 * requests through it. getInstance builds the manager, which starts and binds the service.
 * onServiceConnected marks the state bound and posts the binder to the handler. The handler wraps
 * the binder, links a death recipient, registers the push callback and drains the queue into a
 * five-thread pool. Requests pass from getCondition through syncGetEachWeather to executeRequest.
 * They run at once when the service is live; otherwise they are queued as tasks, with duplicates
 * dropped. state, taskQueue and weatherService are shared by the caller, binder, handler and pool
 * threads, and every access to taskQueue goes through methods synchronized on the instance.
 */
package com.lenovo.location;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.weathercenter.entity.Air;
import com.lenovo.weathercenter.entity.Alert;
import com.lenovo.weathercenter.entity.Condition;
import com.lenovo.weathercenter.entity.Forecast;
import com.lenovo.weathercenter.entity.Index;
import com.lenovo.weathercenter.entity.TwentyHoursCondition;
import com.lenovo.weathercenter.IWeatherService;
import com.lenovo.weathercenter.IWeatherCallback;
import com.lenovo.weather.callback.HotCityCallback;
import com.lenovo.weather.callback.WeatherCallback;
import com.lenovo.weather.util.ConnectionChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WeatherDataManager {
	
	/**
	 * Volatile so the double-checked creation in getInstance publishes a fully built manager to
	 * other threads.
	 */
	private static volatile WeatherDataManager instance;
	private IWeatherService weatherService;
	/**
	 * Zero-length array used only as the monitor for creating the singleton; the queue methods
	 * lock the instance instead.
	 */
	private static final byte[] lock = new byte[0];
	// 3001 = init, 3002 = binding, 3003 = bound
	private int state = 3000;
	private Context context;
	/**
	 * Number of addTask calls so far; the shown code only increments it and never resets it.
	 */
	private int addTaskCount = 0;
	private List<Runnable> taskQueue;
	/**
	 * Status from ConnectionChecker.checkNetworkStatus that lets a request go on to the service;
	 * any other value is handed back to the listener as the result code.
	 */
	private final int successCode = 200;
	/**
	 * Created on the first runQueueTask call; all queued tasks run on its five threads.
	 */
	private ExecutorService executor = null;
	/**
	 * Receivers of pushed updates; dispatchToListeners walks this list for each callback arriving
	 * on aidlCallback.
	 */
	private List<WeatherCallback> appListeners;
	
	/**
	 * Push callback registered with the service in the handler's case 14. Each method puts the one
	 * received item into a fresh WeatherResult and fans it out with the type id of that item, so
	 * notifyListener picks the matching listener method.
	 */
	private IWeatherCallback aidlCallback = new IWeatherCallback.Stub() {
		
		@Override
		public void on24HourChanged(int result, String serverId, //24 hours conditions
				List<TwentyHoursCondition> twentyHoursConditionList) throws RemoteException {
			Log.d("SDKManager Weather", " enter onAirChanged ---(twentyHours != null):  " + (twentyHoursConditionList!=null));
			WeatherResult weatherResult = new WeatherResult();
			weatherResult.twentyHours = twentyHoursConditionList;
			dispatchToListeners(result, serverId, weatherResult, 5);
			
		}
		
		@Override
		public void onForecastChanged(int result, String serverId, List<Forecast> forecastList)
				throws RemoteException {
			Log.d("SDKManager Weather", " enter onAirChanged ---(forecastList != null):  " + (forecastList!=null));
			WeatherResult weatherResult = new WeatherResult();
			weatherResult.forecasts = forecastList;
			dispatchToListeners(result, serverId, weatherResult, 3);
			
		}
		
		@Override
		public void onAlertChanged(int result, String serverId, List<Alert> alertList)
				throws RemoteException {
			Log.d("SDKManager Weather", " enter onAirChanged ---(alertList != null):  " + (alertList!=null));
			WeatherResult weatherResult = new WeatherResult();
			weatherResult.alerts = alertList;
			dispatchToListeners(result, serverId, weatherResult, 1);
			
		}
		
		@Override
		public void onAirChanged(int result, String serverId, Air air) throws RemoteException {
			Log.d("SDKManager Weather", " enter onAirChanged ---(air != null):  " + (air!=null));
			
			WeatherResult weatherResult = new WeatherResult();
			weatherResult.air = air;
			dispatchToListeners(result, serverId, weatherResult, 0);
			
		}

		@Override
		public void onConditionChanged(int result, String serverId, Condition condition)
				throws RemoteException {
			Log.d("SDKManager Weather", " enter onAirChanged ---(condition != null):  " + (condition!=null));
			
			WeatherResult weatherResult = new WeatherResult();
			weatherResult.condition = condition;
			dispatchToListeners(result, serverId, weatherResult, 2);
		}
		@Override
		public void onIndexChanged(int result, String serverId, Index index)
				throws RemoteException {
			Log.d("SDKManager Weather", " enter onAirChanged ---(index != null):  " + (index!=null));
			
			WeatherResult weatherResult = new WeatherResult();
			weatherResult.index = index;
			dispatchToListeners(result, serverId, weatherResult, 4);
		}
	};

	/**
	 * Runs on a binder thread when the service process dies. It sets 3001 first, so new requests
	 * are queued instead of sent to the dying stub. A RemoteException from the unlink or
	 * unregister is caught, so weatherService is still cleared. The rebind is posted as message 13
	 * so it runs on the handler's thread.
	 */
	private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
		
		@Override
		public void binderDied() {
			Log.e("SDKManager Weather", "enter Service binderDied ");
			state = 3001;
			if (weatherService != null) {
				try {
					weatherService.asBinder().unlinkToDeath(deathRecipient, 0);
					weatherService.unregisterWeatherListener(context.getPackageName(), aidlCallback);

				} catch (RemoteException e) {
					Log.e("SDKManager Weather", "binderDied: Exception");
					e.printStackTrace();
				}
				weatherService = null;
			}
			// rebind
			handler.sendEmptyMessage(13);
		}
	};

	/**
	 * Private, so getInstance is the only way to build it. The field initializers, including
	 * serviceConnection and handler declared further down, have already run, so bindService can
	 * use them. The service is started as well as bound, using the same intent.
	 */
	private WeatherDataManager(Context context) {
		Log.d("SDKManager Weather", "22222 enter WeatherDataManager(): " + System .currentTimeMillis());
		this.weatherService = null;
		taskQueue = new ArrayList<Runnable>();
		appListeners = new ArrayList<WeatherCallback>();
		state = 3001;
		if (context != null) {
			this.context = context;
			
			context.startService(buildServiceIntent());
			bindService();
		}
	}
	
	/**
	 * onServiceConnected does no stub setup itself: it passes the binder to the handler as message
	 * 14. onServiceDisconnected only resets the state to 3001; the rebind is posted from
	 * binderDied.
	 */
	private ServiceConnection serviceConnection = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.d("SDKManager Weather", "enter WeatherDataManager onServiceDisconnected ");
			state = 3001;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.d("SDKManager Weather", "4444 enter WeatherDataManager onServiceConnected ");
			state = 3003;
			
			// Hand the binder over to the handler
			Message msg = handler.obtainMessage();
			msg.obj = service;
			msg.what = 14;
			handler.sendMessage(msg);
		}
	};

	/**
	 * Built with the no-argument constructor, so it uses the Looper of the thread that first calls
	 * getInstance. Message 13 rebinds, and message 14 carries the connected binder.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Log.d("SDKManager Weather", "enter handleMessage ");
			IBinder service;
			switch (msg.what) {
			case 13: // bind service
				Log.d("SDKManager Weather", "enter handleMessage bindService()");
				bindService();
				break;

			case 14: // service connected
				Log.d("SDKManager Weather", "enter handleMessage onServiceConnected callback");
				if (msg.obj == null) {
					Log.d("SDKManager Weather", "handleMessage msg.obj = null");
					return;
				}
				service = (IBinder) msg.obj;
				// If asInterface yields null, registration and the drain are both skipped and the
				// queued tasks stay where they are.
				weatherService = IWeatherService.Stub.asInterface(service);
				Log.d("SDKManager Weather", " onServiceConnected initial mAIDLWeatherStub = " + weatherService);
				try {
					// Linked before registering, so a death during registration still reaches
					// binderDied. Any exception here returns without draining the queue.
					service.linkToDeath(deathRecipient, 0);
					if (weatherService != null) {
						// Registered under this app's package name so aidlCallback receives pushed
						// updates. Only after that are the queued requests handed to the pool.
						weatherService.registerWeatherListener(context.getPackageName(), null, aidlCallback);
						runQueueTask();
					}
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				break;

			default:
				break;
			}
		}

	};

	/**
	 * Binding is asynchronous: a true return only moves the state to 3002, and 3003 follows in
	 * onServiceConnected. A false return or a caught exception leaves the state unchanged, so in
	 * 3001 the next addTask tries again.
	 */
	private void bindService() {
		Log.d("SDKManager Weather", "enter  bindService ");
			try {
				Intent serviceIntent = buildServiceIntent();
				boolean ret = context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
				Log.d("SDKManager Weather", "3333  WeatherDataManager bindService return :   " + ret);
				if (ret) {
					state = 3002;
				}
			} catch (NullPointerException e) {
				Log.e("SDKManager Weather", "bindService NullPointerException: mContext = "
						+ context);
				e.printStackTrace();
			} catch (Exception e) {
				Log.e("SDKManager Weather", "bindService Exception");
				e.printStackTrace();
			}
		
	}

	
	/**
	 * The unlocked test skips the monitor once the manager exists. A null context before creation
	 * returns null. After creation, the context argument is ignored.
	 */
	public static WeatherDataManager getInstance(Context context) {
		Log.d("SDKManager Weather", "11111 enter WeatherDataManager getInstance ");
		if (instance == null && context != null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new WeatherDataManager(context);
				}
			}
		}
		return instance;
	}

	/**
	 * Public entry for the current condition, type 2; the result arrives through
	 * listener.onConditionReceived.
	 */
	public void getCondition(final String serverId, final WeatherCallback listener) {
		Log.d("SDKManager Weather", "enter getCondition");
		syncGetEachWeather(2, serverId, listener);
	}


	private void syncGetEachWeather(final int requestID, final String serverId, final WeatherCallback listener) {
		Log.d("SDKManager Weather", "enter syncGetEachWeather: type = " + requestID);
		// A missing context, empty serverId or null listener returns silently, with no callback at
		// all.
		if (context == null || TextUtils.isEmpty(serverId) || listener == null) {
			return;
		}
		int ret = ConnectionChecker.checkNetworkStatus(context);
		Log.d("SDKManager Weather", "syncGetEachWeather: errorCode =  " + ret);
		if (ret == successCode) {
			Log.d("SDKManager Weather", " syncGetEachWeather: serverId = " + serverId
					+ "  ----  listener = " + listener);
			// The null argument is the hot-city callback, which weather types do not use.
			executeRequest(requestID, serverId, listener, null);
			return;
		}
		
		// 6 = full weather
		if (requestID == 6) {
			listener.onForecastReceived(ret, serverId, null);
			listener.onConditionReceived(ret, serverId, null);
			listener.onAirReceived(ret, serverId, null);
			listener.onTwentyHoursReceived(ret, serverId, null);
			listener.onAlertReceived(ret, serverId, null);
			listener.onIndexReceived(ret, serverId, null);
		}else {
			
			// The empty WeatherResult gives null data to the one matching method. As in
			// notifyListener, any id outside 0 to 4 reaches onTwentyHoursReceived.
			notifyListener(requestID, listener, ret, serverId, new WeatherResult());
		}
		
	}
	
	/**
	 * Synchronized on the same monitor as addTask and runQueueTask, so checking the state and
	 * queueing cannot interleave with the queue being drained. In 3003 the call runs on the
	 * caller's thread once the handler has taken a live service; before that, and in 3001 and
	 * 3002, the request is queued for the next drain. Unlisted states drop it.
	 */
	private synchronized void  executeRequest(final int requestID, final String serverId, final WeatherCallback listener, final HotCityCallback callback) {
		Log.d("SDKManager Weather", "enter excuteRequest: type = " + requestID);
		Runnable task;
		// 7 = hot cities
		if (requestID == 7) {
			task = new SyncHotCityTask(callback);
		}else {
			task = new SyncWeatherTask(requestID, serverId, listener);
		}
		switch (state) {
		case 3003:
			Log.d("SDKManager Weather", "excuteRequest STATE_BINDED:  mAIDLWeatherStub = " + weatherService);
			// A stub that is null or whose binder is dead gets no call; the task is queued
			// instead.
			if (weatherService != null
					&& weatherService.asBinder().isBinderAlive()) {
				try {
					if (requestID == 7) {
						// getHotCities returns its list directly, so the callback is invoked here
						// rather than through a remote callback.
						callback.onHotCityReceived(weatherService.getHotCities());
						Log.d("SDKManager Weather", " excuteRequest:  after getHotCitys() ");
					}else {
					// Weather types reply later through the RemoteCallbackAdapter built in
					// doRealExecute.
					doRealExecute(requestID, serverId, listener);
					}
				} catch (Exception e) {
					Log.e("SDKManager Weather", "excuteRequest: Exception");
					// Only a dead service goes back to 3001 and a rebind: a connection that is
					// still bound gets no new connect callback, so the queue is drained here.
					if (weatherService == null || !weatherService.asBinder().isBinderAlive()) {
						state = 3001;
					}
					addTask(task);
					runQueueTask();
					e.printStackTrace();
					return;
				}
			} else {
				addTask(task);
			}
			break;
		
		case 3001:
			Log.d("SDKManager Weather", "excuteRequest: STATE_INIT");
			addTask(task);
			break;

		case 3002:
			Log.d("SDKManager Weather", "excuteRequest: STATE_BINDING");
			addTask(task);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Called from aidlCallback on a binder thread for pushed updates. Each listener receives only
	 * the WeatherResult field that matches requestID.
	 */
	private void dispatchToListeners(int code, String serverId, WeatherResult result, int requestID) {
		Log.d("SDKManager Weather", "enter loopAppWeatherDataListeners:  mAppLocationListener.size(): " + appListeners.size());

		if (appListeners != null && appListeners.size() > 0) {
			for (WeatherCallback listener : appListeners) {
				notifyListener(requestID, listener, code, serverId, result);
			}
		}
	}
	
	/**
	 * Maps the id to one listener method: 0 air, 1 alert, 2 condition, 3 forecast, 4 index, and
	 * anything else twenty-four hours. For example, id 3 passes result.forecasts to
	 * onForecastReceived. An exception from a listener is logged and swallowed, so
	 * dispatchToListeners still reaches the remaining listeners.
	 */
	private void notifyListener(int id, WeatherCallback listener, int code, String serverId, WeatherResult result){
		Log.d("SDKManager Weather", "enter excuteListenerOnChange ");
		try {
			switch (id) {
			//requestID must be consistent with typeID
			case 2:
				listener.onConditionReceived(code, serverId, result.condition);
				Log.d("SDKManager Weather", "excuteListenerOnChange: after execute listener.get().onConditionChanged ()");
				break;
			case 4:
				listener.onIndexReceived(code, serverId, result.index);
				Log.d("SDKManager Weather", "excuteListenerOnChange: after execute listener.get().onIndexChanged ()");
				break;
			case 0:
				listener.onAirReceived(code, serverId, result.air);
				Log.d("SDKManager Weather", "excuteListenerOnChange: after execute listener.get().onAirChanged ()");
				break;
			case 1:
				listener.onAlertReceived(code, serverId, result.alerts);
				Log.d("SDKManager Weather", "excuteListenerOnChange: after execute listener.get().onAlertChanged ()");
				break;
			case 3:
				listener.onForecastReceived(code, serverId, result.forecasts);
				Log.d("SDKManager Weather", "excuteListenerOnChange: after execute listener.get().onForecastChanged ()");
				break;
			default:
				listener.onTwentyHoursReceived(code, serverId, result.twentyHours);
				Log.d("SDKManager Weather", "excuteListenerOnChange: after execute listener.get().on24HourChanged ()");
				break;
			}

		} catch (Exception e) {
			Log.e("SDKManager Weather", "excuteListenerOnChange: Exception");
			e.printStackTrace();
		}

	}
	
	/**
	 * Also triggers binding. In 3001 every add calls bindService. In any state other than 3001 or
	 * 3003, bindService is called only once addTaskCount is at least 100, which means every add
	 * from the hundredth on. A task equal to one already queued is dropped, so repeated requests
	 * made before the bind run once.
	 */
	private synchronized  void addTask(Runnable task) {
		Log.d("SDKManager Weather", "enter addTask mAddTaskCount = " + addTaskCount);
		addTaskCount++;
		if (state == 3001) {
			bindService();
		}else if (state != 3003) {
			if (addTaskCount >= 100) {
				bindService();
			}
		}
		
		//For HotCity
		if (task instanceof SyncHotCityTask ) {
			for (Runnable runnable : taskQueue) {
				if (runnable instanceof SyncHotCityTask ) {
					SyncHotCityTask newTask = (SyncHotCityTask)task;
					SyncHotCityTask queuedTask = (SyncHotCityTask)runnable;
					
					// Hot-city tasks count as the same only when they hold the very same callback
					// object.
					if (newTask.callback == queuedTask.callback) {
						Log.d("SDKManager Weather", "add the same task ");
						return;
					}
				}
			}
		}else if (task instanceof SyncWeatherTask) {
			for (Runnable runnable : taskQueue) {
				if (runnable instanceof SyncWeatherTask) {
					SyncWeatherTask newTask = (SyncWeatherTask)task;
					SyncWeatherTask queuedTask = (SyncWeatherTask)runnable;
					// Weather tasks match on an equal serverId, the same type and the same
					// listener object. A task with a null serverId never matches, so it is always
					// added.
					if (newTask.serverId != null && newTask.serverId.equals(queuedTask.serverId) && newTask.type == queuedTask.type
							&& newTask.listener == queuedTask.listener) {
						Log.d("SDKManager Weather", "add the same task ");
						return;
					}
				}
			}
		}
		taskQueue.add(task);
		Log.d("SDKManager Weather", " addTask: mQueue.size() =  "+ taskQueue.size());
	}
	
	/**
	 * Drains only in 3003, handing every queued task to the pool in FIFO order; in other states
	 * the tasks wait for a later call. It is called from the handler after registration and from
	 * executeRequest after a failed direct call.
	 */
	private synchronized  void runQueueTask() {
		Log.d("SDKManager Weather", " enter runQueueTask");
		Runnable  runnable;
		if (executor == null) {
			executor = Executors.newFixedThreadPool(5);
		}
		if (taskQueue != null && state == 3003) {
			Log.d("SDKManager Weather", "mQueue.size() " + taskQueue.size());
			while (taskQueue.size() > 0) {
				runnable = removeTask();
				executor.execute(runnable);
				Log.d("SDKManager Weather", "after runQueueTask: runnable = " +  runnable);
			}
		}
	}
	
	/**
	 * Takes the head of the queue; the caller must know it is not empty, since get(0) throws on an
	 * empty list.
	 */
	private synchronized  Runnable removeTask() {
		Log.d("SDKManager Weather", " enter getTask ");
		Runnable result = taskQueue.get(0);
		taskQueue.remove(0);
		return result;
	}
	
	/**
	 * Each call passes this app's package name and a new RemoteCallbackAdapter, so the reply goes
	 * to this one listener, not to the pushed-update listeners. A RemoteException, or a
	 * NullPointerException when weatherService is null, goes to the caller.
	 */
	private void doRealExecute(int requestID, String serverId, WeatherCallback listener) throws RemoteException {
		Log.d("SDKManager Weather", "enter doRealExcute()");
		switch (requestID) {
		case 6:
			weatherService.getWeather(context.getPackageName(), serverId, new RemoteCallbackAdapter(listener));
			Log.d("SDKManager Weather", "doRealExcute: after getWeather()");
			break;
		case 2:
			weatherService.getCondition(context.getPackageName(), serverId, new RemoteCallbackAdapter(listener));
			Log.d("SDKManager Weather", "doRealExcute: after getCondition()");
			break;
		case 4:
			weatherService.getIndex(context.getPackageName(), serverId, new RemoteCallbackAdapter(listener));
			Log.d("SDKManager Weather", "doRealExcute: after getIndex()");
			break;
		case 0:
			weatherService.getAir(context.getPackageName(), serverId, new RemoteCallbackAdapter(listener));
			Log.d("SDKManager Weather", "doRealExcute: after getAir()");
			break;
		case 1:
			weatherService.getAlert(context.getPackageName(), serverId, new RemoteCallbackAdapter(listener));
			Log.d("SDKManager Weather", "doRealExcute: after getAlert() ");
			break;
		case 3:
			weatherService.getForecast(context.getPackageName(), serverId, new RemoteCallbackAdapter(listener));
			Log.d("SDKManager Weather", "doRealExcute: after getForecast()");
			break;
		case 5:
			weatherService.get24Hour(context.getPackageName(), serverId, new RemoteCallbackAdapter(listener));
			Log.d("SDKManager Weather", "doRealExcute: after get24Hour()");
			break;
		default:
			// any other type requests the full weather
			weatherService.getWeather(context.getPackageName(), serverId, new RemoteCallbackAdapter(listener));
			Log.d("SDKManager Weather", "doRealExcute: after getWeather()");
			break;
		}
	}
	
	/**
	 * Sets an explicit component, so the intent names one service class. The constructor and
	 * bindService both use it.
	 */
	private Intent buildServiceIntent() {
		Intent intent = new Intent();
		intent.setAction("DataCenterWeatherDataService");
		intent.setComponent(new ComponentName("com.lenovo.weathercenter",
				"com.lenovo.weathercenter.WeatherDataService"));
		return intent;
	}
	
	
	/**
	 * Per-request binder callback. The remote service calls it on a binder thread, and each method
	 * forwards its arguments unchanged to the single listener.
	 */
	private class RemoteCallbackAdapter extends IWeatherCallback.Stub {
		
		WeatherCallback listener;
		
		public RemoteCallbackAdapter(WeatherCallback callback) {
			this.listener = callback;
		}
		
		

		@Override
		public void onAirChanged(int result, String serverId, Air air) throws RemoteException {
			listener.onAirReceived(result, serverId, air);
		}

		@Override
		public void onConditionChanged(int result, String serverId, Condition condition)
				throws RemoteException {
			listener.onConditionReceived(result, serverId, condition);
		}

		@Override
		public void onIndexChanged(int result, String serverId, Index index)
				throws RemoteException {
			listener.onIndexReceived(result, serverId, index);
		}

		@Override
		public void onAlertChanged(int result, String serverId, List<Alert> alertList)
				throws RemoteException {
			listener.onAlertReceived(result, serverId, alertList);
		}

		@Override
		public void onForecastChanged(int result, String serverId, List<Forecast> forecastList)
				throws RemoteException {
			listener.onForecastReceived(result, serverId, forecastList);
		}

		@Override
		public void on24HourChanged(int result, String serverId,
				List<TwentyHoursCondition> twentyHoursConditionList)
				throws RemoteException {
			listener.onTwentyHoursReceived(result, serverId, twentyHoursConditionList);
		}
		
	}
	
	/**
	 * Carrier for one result: only the field matching the type id is set, and the rest stay null.
	 */
	private class WeatherResult {
		public  List<TwentyHoursCondition> twentyHours  = null;
		public  List<Forecast> forecasts = null;
		public List<Alert> alerts = null;
		public Air air= null;
		public Condition condition= null;
		public Index index = null;
	}
	
	/**
	 * Queued form of a weather request; run repeats doRealExecute on a pool thread.
	 */
	private class SyncWeatherTask implements  Runnable {

		private int type;
		private String serverId;
		private WeatherCallback listener;
		
		public SyncWeatherTask(int type, String serverId, WeatherCallback listener) {
			this.serverId = serverId;
			this.listener = listener;
			this.type = type;
		}
		
		@Override
		public void run() {
			Log.d("SDKManager Weather", "enter SyncWeather.run()");
			try {
				doRealExecute(type, serverId, listener);
			} catch (Exception e) {
				Log.e("SDKManager Weather", "SyncWeather.run() Exception");
				e.printStackTrace();
				// binderDied may have cleared the service: the request waits in the queue for the
				// rebind.
				addTask(this);
			}
			Log.d("SDKManager Weather", "after SyncWeather.run()");
		}
		
	}


	/**
	 * Queued form of a hot-city request; the callback runs on the pool thread with the list
	 * returned by getHotCities.
	 */
	private class SyncHotCityTask implements  Runnable {

		private HotCityCallback  callback;
		
		public SyncHotCityTask(HotCityCallback callback) {
			Log.d("SDKManager Weather", "enter addTask");
			this.callback = callback;
		}
		
		@Override
		public void run() {
			try {
				// weatherService is read when the task runs, so a null stub throws
				// NullPointerException and the task is re-queued just like after a remote failure.
				List  list = weatherService.getHotCities();
				callback.onHotCityReceived(list);
				Log.e("SDKManager Weather", "SyncHotCity: list = "+list);
			} catch (Exception e) {
				Log.e("SDKManager Weather", "SyncHotCity.run() Exception");
				e.printStackTrace();
				// binderDied may have cleared the service: the request waits in the queue for the
				// rebind.
				addTask(this);
			}
			Log.d("SDKManager Weather", "after SyncHotCity.run()");
		}
		
	}
}
