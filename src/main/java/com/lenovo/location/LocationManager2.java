/*
 * Keeps one shared client of a location service in another package and turns app requests into
 * calls on it, queuing them while it is not connected. Binding runs through the state field: the
 * constructor and addTask call bindService, and the connection callback posts message 14 to the
 * handler. The handler then links a death recipient, registers the location callback and drains
 * the task queue onto a thread pool; a binder death resets the state and posts message 13 to bind
 * again. Location results arrive through locationCallback and go once to each registered
 * CityDetailCallback, which is then dropped. Queue and listener changes run under the instance
 * monitor in the synchronized methods.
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
import android.util.Log;

import com.lenovo.weather.callback.CityDetailCallback;
import com.lenovo.weather.callback.CitySearchCallback;
import com.lenovo.weather.util.ConnectionChecker;
import com.lenovo.weathercenter.ICitySearchListener;
import com.lenovo.weathercenter.ILocationData;
import com.lenovo.weathercenter.ILocationDataListener;
import com.lenovo.weathercenter.entity.CityDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Connects to the data center location service and forwards location and
 * city search requests to it.
 */
public class LocationManager2 {

  /**
   * Set only when the constructor receives a non-null context; bindService and getCurrentLocation2
   * depend on it.
   */
  private Context context;
  /*
   * add for debug
   */
  private static final String TAG = "SDKManager Location";

  /**********************************************************添加活动变量******************************************************/
  private final int successCode = 200;
  // states: 3000 created, 3001 init, 3002 binding, 3003 bound, 3004 finished
  private int state = 3000;
  /**
   * Counts addTask calls; once it reaches 100, addTask rebinds whenever the state is neither 3001
   * nor 3003.
   */
  private int addTaskCount = 0;
  /**
   * Created lazily by runQueuedTasks as a pool of five threads; queued tasks run on it, not on the
   * caller's or the handler's thread.
   */
  private ExecutorService executor = null;
  /**
   * Copy-on-write so dispatchLocation can remove listeners while it iterates: its loop walks a
   * snapshot taken when the loop starts.
   */
  private List<CityDetailCallback> appLocationListeners = new CopyOnWriteArrayList<CityDetailCallback>();
  // the location service
  private ILocationData locationService = null;
  // requests waiting for the service connection
  private List<Runnable> taskQueue = new ArrayList<Runnable>();

  /**
   * Monitor for the double-checked creation in getInstance; instance is volatile, so another
   * thread sees a fully built object once the reference is set.
   */
  private static final byte[] lock = new byte[0];
  private static volatile LocationManager2 instance;
  
  
  /**
   *callback for location use 
   */
  private ILocationDataListener locationCallback = new ILocationDataListener.Stub() {

    @Override
    public void onLocationData(int errorCode, CityDetail cityDetail) {
      Log.e(TAG,
          "enter onCurrentLocationChanged: cityDetail = " + cityDetail+" errorCode =  "+errorCode);
      if (cityDetail != null) {
        Log.e(TAG, "onCurrentLocationChanged: ServerId =  "
            + cityDetail.getServerId() + " cityName =  "
            + cityDetail.getCityNameCN());
      }
      // Passes errorCode and a possibly null cityDetail straight to the app listeners, so an empty
      // result still consumes every registered listener.
      dispatchLocation(errorCode, cityDetail);
    }

  };
  
  /**
   *binder death processor
   */
  private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {

    // The state is marked init first, so requests arriving meanwhile are queued and make addTask
    // start a bind. unregisterListener on the dead binder can fail with a RemoteException, which
    // is only logged, and locationService is cleared either way.
    public void binderDied() {
      Log.e(TAG, "enter Service binderDied ");
      state = 3001;
      if (locationService != null) {
        try {
          locationService.asBinder().unlinkToDeath(deathRecipient, 0);
          locationService.unregisterListener(locationCallback);
        } catch (RemoteException e) {
          Log.e(TAG, "binderDied: Exception");
          e.printStackTrace();
        }
        locationService = null;
      }
      // rebind the service
      handler.sendEmptyMessage(13);

    }
  };
  
  /**
   * conn callback for serive
   */
  private ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      Log.d(TAG, "enter LocationManager onServiceConnected ");
      // The binder becomes locationService only when the handler processes message 14, so in
      // between executeRequest sees 3003 with a null service and queues the request.
      state = 3003;
      Message msg = handler.obtainMessage();
      msg.obj = service;
      msg.what = 14;
      handler.sendMessage(msg);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      Log.d(TAG, "enter LocationManager onServiceDisconnected ");

      // Only the state is reset and locationService stays set, so in state 3001 executeRequest
      // queues requests and addTask's bindService starts a new bind.
      state = 3001;

    }

  };
  
  /**
   * HANDLER 
   */
  private Handler handler = new Handler() {

    // Runs on the Looper of the thread that built the instance, because the Handler is created
    // with no Looper argument; the first getInstance call must therefore come from a thread that
    // has a Looper.
    @Override
    public void handleMessage(Message msg) {
      Log.d(TAG, "enter handleMessage ");
      switch (msg.what) {
      case 13: // bind service
        Log.d(TAG, "enter handleMessage bindService()");
        bindService();
        break;
      case 14: // service connected
        if (msg.obj == null) {
          Log.d(TAG, "handleMessage msg.obj = null");
          return;
        }
        IBinder binder = (IBinder) msg.obj;
        locationService = ILocationData.Stub
            .asInterface(binder);
        Log.d(TAG, " onServiceConnected initial (mAIDLLocationDataStub != null) "
            + (locationService != null));
        try {
          // The death recipient is linked before registration, so a death during registration
          // still reaches binderDied; registration and the queue drain happen only when
          // asInterface returned a service.
          binder.linkToDeath(deathRecipient, 0);
          if (locationService != null) {
            locationService.registerListener(locationCallback);

            // 当服务连接成功后，将原先的任务重新发送
            runQueuedTasks();

          }
        } catch (Exception e1) {
          Log.e(TAG, "SDKUnitTranslation.ONSERVICECONNECT: Exception");
          e1.printStackTrace();
        }
        break;
      default:
        break;
      }

    }

  };
  
  /**
   * startService and bindService both use this explicit component, so the target is fixed to that
   * package and class whatever the action string.
   */
  private Intent createServiceIntent() {
    Intent intent = new Intent();
    intent.setAction("DataCenterLocationService");
    intent.setComponent(new ComponentName("com.lenovo.weathercenter",
        "com.lenovo.weathercenter.LocationDataService"));
    return intent;
  }


  /**********************************************************定义构造函数******************************************************/
  private LocationManager2(Context context) {
    Log.d(TAG, "enter LocationManager ");
    // State 3001 is kept when the context is null, because bindService is then skipped and the
    // instance stays unbound.
    state = 3001;
    if (context != null) {

      this.context = context;
      Intent intentService =createServiceIntent();

      // Starting the service before binding keeps it running independently of this client's
      // binding.
      context.startService(intentService);
      bindService();
    }
  }
  
  /**
   * Returns null while no instance exists and context is null; once an instance is created, later
   * calls ignore their context and return the first instance.
   */
  public static LocationManager2 getInstance(Context context) {
    Log.d(TAG, "enter LocationManager getInstance ");
    if (instance == null&&context!=null) {

      synchronized (lock) {
        if (instance == null) {
          instance = new LocationManager2(context);
        }

      }

    }
    return instance;
  }



  /**
   * runQueuedTasks: run the task queue when running task after connected the
   * service.
   */
  private synchronized void runQueuedTasks() {
    Log.d(TAG, " enter mQueue run task ");
    // The pool is created even when the method then returns early.
    if (executor == null) {
      executor = Executors.newFixedThreadPool(5);
    }
    if (taskQueue == null) {
      return;
    }
    // Drains only in state 3003. After a dead-service failure in executeRequest the state is 3001,
    // so the queue waits for the handler's connect message.
    if (state != 3003) {
      return;
    }
    Log.d(TAG, "mQueue.size() " + taskQueue.size());
    // FIFO order: removeTask takes index 0, so tasks are submitted in the order they were queued,
    // though five threads may run them at the same time.
    while (taskQueue.size() > 0) {
      Log.d(TAG, " runQueueTask:  mQueue.size() =" + " " + taskQueue.size());
      Runnable runnable = removeTask();
      executor.execute(runnable);
      Log.d(TAG, "after runQueueTask: runnable = " + runnable);
    }
  }

  /**
   * updateListener: manage (add and remove) the listener.
   * 
   * @param eventType
   *          event type, 11 adds and 12 removes the listener
   * @param listener
   *          location listener
   */
  private synchronized void updateListener(
      int eventType, CityDetailCallback listener) {
    Log.d(TAG, "enter manageLocationListener listener = " + listener);
    if (listener == null) {
      return;
    }
    // In state 3004 listeners are neither added nor removed.
    if (state == 3004) {
      return;
    }
    if (eventType == 11) {
      // Adding a listener that is already present does nothing, so a callback passed several times
      // before the result arrives still receives one result.
      if (!appLocationListeners.contains(listener)) {
        appLocationListeners.add(listener);
        Log.d(TAG, "manageLocationListener after add mAppLocationListener.size(): "
            + appLocationListeners.size());
        return;
      }
    } else if (eventType == 12) {
      if (appLocationListeners.contains(listener)) {
        appLocationListeners.remove(listener);
        Log.d(TAG,
            "manageLocationListener after remove mAppLocationListener.size(): "
                + appLocationListeners.size());
        return;
      }
    }

  }

  /**
   * dispatchLocation: pass the location to every listener and remove
   * each listener afterwards.
   * 
   * @param errorCode
   *          error code
   * @param cityDetail
   *          location data
   */
  private synchronized void dispatchLocation(int errorCode,
      CityDetail cityDetail) {
    Log.e(TAG,
        "enter loopAppLocationListener: mAppLocationListener.size() =: "
            + appLocationListeners.size());
    if (appLocationListeners == null || appLocationListeners.size()<=0) {
      return;
    }

    for (CityDetailCallback appListener : appLocationListeners) {
      try {
        Log.e(TAG, "enter loopAppLocationListener: mAppListenerIte.next() =  "
            + appListener);
        appListener.onCityDetail(errorCode, cityDetail);

      } catch (Exception e) {
        Log.e(TAG, "loopLocationLister: Exception");
        e.printStackTrace();
      }
      // Each listener is removed after its call, even when the call threw, so listeners are
      // one-shot: a second location needs another getCurrentLocation2 call.
      updateListener(
              12, appListener);
      Log.e(TAG, "delete locationListener");
    }

  }


  /**
   * executeRequest: execute the request, if the state
   * is ready, run the request immediately, otherwise create the request as a
   * task.
   * 
   * @param eventType
   *          event type
   * @param runnable
   *          task object
   */
  private synchronized void executeRequest(int eventType,
      Runnable runnable, String cityName, CitySearchCallback listener) {
    Log.e(TAG, "enter excuteRequest");
    switch (state) {
    case 3003:
      Log.d(TAG, "excuteRequest STATE_BINDED:  mAIDLLocationDataStub = " + locationService);
      // In the bound state, a null or dead service queues the request: the handler's connect
      // message, or the rebind after the death, drains it.
      if (locationService == null || !locationService.asBinder().isBinderAlive()) {
        addTask(runnable);
        return;
      }
      try {
        // Only event types 8 (refresh) and 10 (city search) act here; any other type in the bound
        // state runs nothing and is not queued. refresh returns no data: the location comes back
        // later through locationCallback.
        if (eventType == 8) {
          locationService.refresh();
          Log.d(TAG, " after getCurrentLocation()");
        } else if (eventType == 10) {

          locationService.searchCity(cityName,new SearchListener(listener));
          Log.d(TAG, " searchCity: after onSearchResult() ");
        }

      } catch (Exception e) {
        Log.e(TAG, "excuteRequest: Exception");
        // Setting 3001 before addTask makes addTask rebind, and the request waits in the queue
        // until the next connection. That is only for a dead service: a connection that is still
        // bound gets no new connect callback, so the queue is drained here.
        if (locationService == null || !locationService.asBinder().isBinderAlive()) {
          state = 3001;
        }
        addTask(runnable);
        runQueuedTasks();
        e.printStackTrace();
      }

      break;

    // While a bind is in progress the request waits; handler message 14 drains the queue once the
    // service connects.
    case 3002:
      Log.d(TAG, "excuteRequest: STATE_BINDING");
      addTask(runnable);
      break;

    case 3001:
      Log.d(TAG, "excuteRequest: STATE_INIT");
      // 如果没有在绑定状态中重新启动服务
      addTask(runnable);
      break;
    // Requests in state 3000 or 3004 land here and are dropped with no queuing and no callback.
    default:
      break;
    }
  }


  /**
   * addTask: add a runnable to task queue
   * 
   * @param runnable
   *          Runnable object
   */
  private synchronized void addTask(Runnable runnable) {

    Log.d(TAG, "enter addTask mAddTaskCount = " + addTaskCount);
    addTaskCount++;
    // Example in state 3002: the call that raises the count from 99 to 100 calls bindService
    // again, and so does each later call in that state, since the count only grows here.
    switch (state) {
    // In state 3001 every added task starts a bind. bindService moves the state to 3002 only when
    // the bind call returns true, so a failed bind leaves 3001 and the next addTask tries again.
    case 3001:
      bindService();
      break;
    case 3003:
      break;
    default:
      if (addTaskCount >= 100) {
        bindService();
      }
    }

    // 验证不要加重复任务
    if (runnable instanceof SyncCurrentLocation) {
      // Only one refresh is kept in the queue, since a single refresh result reaches every
      // registered listener.
      for (Runnable run : taskQueue) {
        if (run instanceof SyncCurrentLocation) {
          Log.d(TAG, "add the same task ");
          return;
        }
      }
    } else if (runnable instanceof SyncSearchCity) {
      for (Runnable run : taskQueue) {
        if (run instanceof SyncSearchCity) {
          // Searches count as duplicates only with equal non-null city names and the same callback
          // object. For example, two queued searches for one city from different callback
          // instances are both kept, and a null city name never matches.
          if (((SyncSearchCity) runnable).cityName != null
              && ((SyncSearchCity) runnable).cityName
                  .equals(((SyncSearchCity) run).cityName)
              && ((SyncSearchCity) runnable).listener == ((SyncSearchCity) run).listener) {
            Log.d(TAG, "add the same task ");
            return;
          }
        }
      }
    }
    taskQueue.add(runnable);

    Log.d(TAG, " addTask: mQueue.size() =  " + taskQueue.size());

  }

  /**
   * removeTask: remove the first task of the queue
   * 
   * @return the removed task
   */
  private synchronized Runnable removeTask() {
    Log.d(TAG, " enter removeTask ");
    // Precondition: the queue is not empty; runQueuedTasks checks the size before each call, and
    // on an empty list get(0) would throw IndexOutOfBoundsException.
    Runnable runnable = taskQueue.get(0);
    taskQueue.remove(0);
    return runnable;

  }

  /**
   * bindService: bind the data center location service
   */
  private void bindService() {
    Log.d(TAG, "enter  bindService ");
    Intent intentBind = null;
    boolean isBind = false;
    try {
      intentBind = createServiceIntent();
      // BIND_AUTO_CREATE lets the bind create the service if it is not running. A true result only
      // means the bind was accepted: the connection arrives later through serviceConnection.
      isBind =context.bindService(intentBind,
          serviceConnection, Context.BIND_AUTO_CREATE);
      Log.d(TAG, "LocationManager bindService return : " + isBind);
      if (isBind) {
        state = 3002;
      }
    } catch (NullPointerException e) {
      Log.e(TAG, "bindService NullPointerException: mContext = " + context);
      e.printStackTrace();
    } catch (Exception e) {
      Log.e(TAG, "bindService Exception:");
      e.printStackTrace();
    }

  }

  /**
   * Wraps an app CitySearchCallback in a binder stub so the service can deliver search results; a
   * new wrapper is made for each search call, and a null callback simply discards the result.
   */
  private class SearchListener extends ICitySearchListener.Stub{
    private CitySearchCallback listener;

    public SearchListener(CitySearchCallback listener) {
      super();
      Log.d(TAG, "new SearchListener");
      this.listener = listener;
    }

    @Override
    public void onCitySearched(int errorCode, String cityName,
        List<CityDetail> cityDetails) {
      Log.d(TAG, "listener = " + listener+" errorCode = "+errorCode+" cityDetails = "+cityDetails);
      if (listener != null) {
        listener.onCitySearched(errorCode, cityName, cityDetails);
      }
    }
    
  }
  /**
   * Queued refresh request; it reads locationService when it runs on an executor thread, not when
   * it is queued.
   */
  private class SyncCurrentLocation implements Runnable {

    @Override
    public void run() {
      try {
        locationService.refresh();
        Log.d(TAG, " after run getCurrentLocation()");
      } catch (Exception e) {

        Log.e(TAG, "SyncCurrentLocation.run(): Exception");
        e.printStackTrace();
        // binderDied may have cleared the service: the request waits in the queue for the rebind.
        addTask(this);
      }

    }
  }

  /**
   * Queued city search; addTask compares its cityName and listener to detect duplicates.
   */
  private class SyncSearchCity implements Runnable {
    private String cityName;

    private CitySearchCallback listener;
    LocationManager2 locationManager;

    @Override
    public void run() {

      try {


        locationManager.locationService.searchCity(cityName,locationManager.new SearchListener(listener));
        Log.d(TAG, " after run onSearchResult() ");
      } catch (RemoteException e) {
        Log.e(TAG, "SyncSearchCity.run(): Exception");
        e.printStackTrace();
      }

    }
  }

  /**
   * getCurrentLocation2: Application public API
   */
  public void getCurrentLocation2(CityDetailCallback locationListener) {
  
    // With no context, as when the instance was built with null, the call returns with no
    // callback; a null listener is ignored too.
    if (context == null) {
      return;
    }
    if (locationListener == null) {

      return;
    }
    // Only a status equal to successCode (200) registers the listener and sends the request. Any
    // other status goes to the listener synchronously with null data, and nothing is sent to the
    // service.
    int ret = ConnectionChecker.checkLocationStatus(context);
    Log.d(TAG, "enter getCurrentLocation: errorCode = " + ret);
    if (ret == successCode) {
      Log.d(TAG, " getCurrentLocation: listener =  " + locationListener);
      // The listener is registered before the request, so a result that arrives quickly still
      // finds it.
      updateListener(11,
          locationListener);
      executeRequest(8, new SyncCurrentLocation(), null,
          null);
    } else {

      locationListener.onCityDetail(ret, null);
      
      return;
    }

  }




}
