/*
 * Runs a compass screen with a second swipe page for a bubble level, and shows coordinates,
 * barometric pressure and altitude. Sensor callbacks from CompassSensors only store filtered
 * readings in fields; three handler loops, repeated every 20 or 10 ms while resumed, turn those
 * fields into the dial azimuth, the level display and the calibration guide pointer. Position
 * comes from platform GPS and network listeners and, outside the region where
 * RegionUtil.isRowRegion is true, from the Baidu LocationClient, whose address drives a city-code
 * lookup and a sea level pressure request that corrects the altitude. Location and angle output
 * stay blocked until the first-run dialog is answered.
 */
package com.syteza.compass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lenovo.location.LocationManager2;
import com.lenovo.location.WeatherDataManager;
import com.lenovo.weather.callback.CityDetailCallback;
import com.lenovo.weathercenter.entity.CityDetail;
import com.syteza.compass.config.RegionUtil;
import com.syteza.compass.asset.AssetCopier;
import com.syteza.compass.asset.CopyCallback;
import com.syteza.compass.db.CityIdDbHelper;
import com.syteza.compass.listener.WeatherListenerAdapter;
import com.syteza.compass.log.AppLogger;
import com.syteza.compass.model.BaseResponseModel;
import com.syteza.compass.model.GatherPressureRequestModel;
import com.syteza.compass.model.GatherPressureResponseModel;
import com.syteza.compass.model.OpenWeatherMapPressureResponseModel;
import com.syteza.compass.model.Pressure;
import com.syteza.compass.model.SeaLevelPressureRequestModel;
import com.syteza.compass.model.SeaLevelPressureResponseModel;
import com.syteza.compass.model.SealevelSaveData;
import com.syteza.compass.net.RequestManager;
import com.syteza.compass.net.RequestMethods;
import com.syteza.compass.net.ResponseCallback;
import com.syteza.compass.prefs.PrefsHelper;
import com.syteza.compass.sensor.CompassSensors;
import com.syteza.compass.sensor.SensorCallback;
import com.syteza.compass.util.AppUtil;
import com.syteza.compass.util.StatusBarUtil;
import com.syteza.compass.views.CircleIndicator;
import com.syteza.compass.views.CompassView;
import com.syteza.compass.views.GuideView;
import com.syteza.compass.views.LevelView;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import zui.dialog.MessageDialog;

public class CompassActivity extends Activity
        implements View.OnClickListener, SensorCallback, GuideView.GuideViewListener {
    /**
     * Static, so the 500 ms click debounce in isFastClick is shared by every instance of this
     * activity; it holds the time of the last accepted click only.
     */
    private static long sLastClickTime;
    /**
     * Smoothed pitch and roll in degrees, written by updateOrientation; the guide runnable turns
     * them into the calibration pointer position.
     */
    private float mGuidePitch;
    private float mGuideRoll;
    /**
     * Set in initViews when a location permission is missing, and cleared once a request has been
     * made or a grant reported, so onResume does not ask again each time.
     */
    private boolean mNeedLocationPermission;
    private TextView mGuideText;
    private TextView mGuideTitle;
    private TextView mGuideTips;
    private TextView mCalibrationButton;
    private LinearLayout mBottomLayout;
    /**
     * Ring buffer for smoothAngles: five samples, each holding cos and sin of the three
     * orientation angles. mHistoryCount grows to five and then stays there while mHistoryIndex
     * cycles from 0 to 4.
     */
    private float[][][] mAngleHistory;
    private int mHistoryCount;
    private int mHistoryIndex;
    /**
     * Running sums of the buffered cos and sin values per angle, kept in step with mAngleHistory
     * so each smoothing step costs one subtraction and one addition instead of a full re-sum.
     */
    private float[][] mAngleSums;
    private BroadcastReceiver mLocationModeReceiver;
    private NoScrollViewPager mViewPager;
    private RelativeLayout mCompassLayout;
    private CompassSensors mSensors;
    private boolean mIsSpecialModel;
    /**
     * Mirrors the dialog checkbox; starts true because the checkbox is shown checked, and is
     * written to the isWarning preference on confirm.
     */
    private boolean mNoWarnLater;
    private MessageDialog mNetworkDialog;
    private CircleIndicator mIndicator;
    private LevelView mLevelView;
    private View mAltitudeLayout;
    private View mPressureLayout;
    /**
     * True while a sea level pressure request is in flight; needSynchronisePressure refuses to
     * start another while it is set.
     */
    private boolean mRequestPressure;
    /**
     * Whether the city-id database file is present; false until checkWeatherDb finds it or the
     * asset copy callback reports success.
     */
    private boolean mWeatherDbExists;
    /**
     * Latest barometer value as delivered to onPressureChanged; shown directly and multiplied by
     * 100 before the altitude formula.
     */
    private float mPressure;
    private boolean mHasPressureSensor;
    /**
     * Automatic calibrations started since onCreate; checkMagneticDisturbance starts no more than
     * two.
     */
    private int mAutoCalibrateCount;
    /**
     * Time of the last location hint toast, allowing at most one hint per 3000 ms.
     */
    private long mLastToastTime;
    /**
     * Set once in onCreate from the region check; when false, mLocationClient stays null and no
     * network provider listener is registered.
     */
    private boolean mUseBaiduLocation;
    /**
     * True while the OpenWeatherMap query is pending; keeps the BD listener from starting another
     * sea level request meanwhile.
     */
    private boolean mUseOpenMap;
    /**
     * Last BD location with an accepted type; mBdCheckHandler shows it when no platform location
     * has arrived.
     */
    private BDLocation mBdLocation;
    private RelativeLayout mAngleLayout;
    private LocationManager mLocationManager;
    /**
     * Azimuth currently drawn on the dial and the azimuth it should move to, both kept in 0 to 360
     * by normalizeDegree.
     */
    private float mCurrentDegree;
    private float mTargetDegree;
    private LinearInterpolator mInterpolator;
    private Vibrator mVibrator;
    /**
     * Disturbed samples counted by checkMagneticDisturbance; 50 or more triggers automatic
     * calibration, and markDisturbed jumps straight to 50.
     */
    private volatile int mDisturbCount;
    /**
     * 1 means idle on the compass page, 2 idle on the level page, 3 scrolling, as set by
     * mIndicatorListener; saved and restored with the instance state.
     */
    private int mPagerStatus = 1;
    /**
     * Each of these loops posts its runnable back to itself; onResume starts them and onPause
     * removes them.
     */
    private final Handler mCompassHandler = new Handler();
    private final Handler mLevelHandler = new Handler();
    // Shows the last Baidu location when no other location has arrived yet
    private final Handler mBdCheckHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Fires 5000 ms after onResume, then every 2000 ms while no location text is set and
            // no BD location is held. It stops once a BD location is shown, when the network
            // provider was off at resume, or when BD location is not in use.
            AppLogger.logDebug("CompassActivity", false, new String[]{"BD location interval check"});
            AppLogger.logDebug("CompassActivity", false,
                    new String[]{"mNetworkLoactionEnabled=" + CompassActivity.this.mNetworkLocationEnabled});
            if (CompassActivity.this.mNetworkLocationEnabled && CompassActivity.this.mLatitudeValue.getText()
                    .equals(CompassActivity.this.getString(R.string.no_location))) {
                if (CompassActivity.this.mBdLocation != null) {
                    CompassActivity.this.updateBdLocation(CompassActivity.this.mBdLocation);
                    return false;
                }
                if (CompassActivity.this.mUseBaiduLocation) {
                    CompassActivity.this.mBdCheckHandler.sendEmptyMessageDelayed(0, 2000L);
                }
            }
            return false;
        }
    });
    private boolean mNetworkLocationEnabled = false;
    private TextView mOrienName = null;
    private TextView mOrienValue = null;
    private TextView mOrienUnit = null;
    private TextView mAltitudeValue = null;
    private TextView mPressureValue = null;
    private TextView mLongitudeValue = null;
    private TextView mLatitudeValue = null;
    private TextView mLongitudeName = null;
    private TextView mLatitudeName = null;
    private CompassView mCompassView = null;
    private RelativeLayout mOrienLayout = null;
    private GuideView mGuideView = null;
    private boolean mHasLocationProvider = true;
    /**
     * True while calibration is in effect; disturbance counting pauses and the back key leaves
     * calibration instead of the page.
     */
    private volatile boolean mNeedCalibration = false;
    /**
     * Marks an automatic calibration period; cleared by the guide fade-out, by handler message 2
     * five minutes later, or when the pager settles on the compass page.
     */
    private volatile boolean mAutoCalibrating = false;
    private final String mKeyOpenLocation;
    private final String mKeyWarning;
    private boolean mPageScrolling;
    private final AlphaAnimation mFadeOutAnim;
    private final AlphaAnimation mGuideFadeOutAnim;
    private final AlphaAnimation mFadeInAnim;
    private Animation mShrinkAnim;
    private Animation mGrowAnim;
    /**
     * True until the first-run dialog is answered; while set, the compass and level loops leave
     * the display alone and platform locations are stored but not shown.
     */
    private boolean mWaitingConfirm;
    /**
     * Read by mLocationModeHandler so a late mode broadcast does not re-register listeners after
     * onPause.
     */
    private boolean mResumed;
    /**
     * Reference sea level pressure with its time and source, loaded from preferences in onCreate;
     * zero or older than one hour counts as missing.
     */
    private final Pressure mSeaLevelPressure;
    private final Handler mLocationModeHandler;
    private final BroadcastReceiver mTextSizeReceiver;
    private final CityDetailCallback mCityDetailCallback;
    private final WeatherListenerAdapter mSeaLevelPressureListener;
    private final Handler mCalibrateHandler;
    /**
     * Last magnetic accuracy from onAccuracyChanged; starts high so no disturbance is assumed
     * before the first report.
     */
    private int mAccuracy;
    /**
     * Low-pass filtered magnetometer and accelerometer readings, used for the fallback rotation
     * matrix, the tilt values and the field strength.
     */
    private final float[] mMagneticValues;
    private final float[] mAccelValues;
    /**
     * True when the last acceleration sample moved on all three axes; onMagneticChanged only takes
     * samples while it is set.
     */
    private boolean mAccelChanged;
    /**
     * Scratch values of the compass runnable: the target shifted by a full turn to lie within 180
     * degrees of the dial, and the step between them.
     */
    private float mAdjustedTarget;
    private float mDegreeDelta;
    /**
     * Field magnitude in microtesla as reported by Android sensors; above 100 with good accuracy
     * counts as disturbance.
     */
    private double mMagneticStrength;
    /**
     * 4x4 matrices as SensorManager accepts them; mOrientation receives azimuth, pitch and roll in
     * radians.
     */
    private final float[] mRotationMatrix;
    private final float[] mRemappedMatrix;
    private final float[] mOrientation;
    /**
     * Latest rotation vector x, y, z from onRotationChanged.
     */
    private final float[] mRotationVector;
    /**
     * Replaced on each compass tick by the output of smoothAngles, in degrees.
     */
    private float[] mSmoothedAngles;
    private final Runnable mLevelRunnable;
    private final Runnable mCompassRunnable;
    private final LocationListener mGpsListener;
    private final LocationListener mNetworkListener;
    /**
     * Best platform location so far; both listeners compare against it, and it is cleared when no
     * provider remains.
     */
    private Location mLastLocation;
    private final Handler mGuideHandler;
    private final Runnable mGuideRunnable;
    private LocationManager2 mCityLocator;
    private WeatherDataManager mWeatherManager;
    private final CopyCallback mCopyCallback;
    /**
     * mTiltX and mTiltY come from the accelerometer on each compass tick; the smooth copies ease
     * toward them in the level runnable.
     */
    private float mSmoothTiltX;
    private float mTiltX;
    private float mTiltY;
    private float mSmoothTiltY;
    private float mRawDegree;
    /**
     * Pager pages in order: index 0 the compass layout, index 1 the level view; the adapter serves
     * views straight from this list.
     */
    private final List<View> mPageViews;
    private final CircleIndicator.IndicatorListener mIndicatorListener;
    private final PagerAdapter mPagerAdapter;
    private LocationClient mLocationClient;
    private final BDLocationListener mBdLocationListener;
    private final ResponseCallback mResponseCallback;

    /**
     * Builds every handler, listener and callback up front so they exist before onCreate registers
     * any of them; views are bound later in initViews.
     */
    public CompassActivity() {
        mKeyOpenLocation = "isOpenLocation";
        mKeyWarning = "isWarning";
        mPageScrolling = false;
        mFadeOutAnim = new AlphaAnimation(1.0F, 0.0F);
        mGuideFadeOutAnim = new AlphaAnimation(1.0F, 0.0F);
        mFadeInAnim = new AlphaAnimation(0.0F, 1.0F);
        mShrinkAnim = null;
        mGrowAnim = null;
        mWaitingConfirm = true;
        mSeaLevelPressure = new Pressure();
        // A location mode change re-registers both listeners so they follow the new providers,
        // only while resumed: onPause removed them and onResume registers them again.
        mLocationModeHandler = new Handler(message -> {
            if (mResumed) {
                unregisterLocationListener();
                requestLocationUpdates();
            }
            return false;
        });
        mTextSizeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra reads as 0, and any size of 0 or less leaves the text unchanged.
                int size = intent.getIntExtra("size", 0);
                if (size > 0) {
                    float textSize = size;
                    CompassActivity.this.mOrienName.setTextSize(textSize);
                    CompassActivity.this.mOrienValue.setTextSize(textSize);
                    CompassActivity.this.mOrienUnit.setTextSize(textSize);
                    CompassActivity.this.mLongitudeValue.setTextSize(textSize);
                    CompassActivity.this.mLatitudeValue.setTextSize(textSize);
                    CompassActivity.this.mLongitudeName.setTextSize(textSize);
                    CompassActivity.this.mLatitudeName.setTextSize(textSize);
                    CompassActivity.this.mGuideText.setTextSize(textSize);
                    CompassActivity.this.mOrienName.setPadding(0, 0, 0, 0);
                }
            }
        };
        // Called by the city locator with the current city; with a detail, the weather manager is
        // asked for conditions, which arrive in mSeaLevelPressureListener. A null detail is only
        // logged through its error code.
        mCityDetailCallback = new CityDetailCallback() {
            @Override
            public void onCityDetail(int errorCode, CityDetail detail) {
                Log.d("CompassActivity", "WC::errorCode:" + errorCode);
                if (detail != null) {
                    Log.d("CompassActivity", "WC::cityID:" + detail.getServerId());
                    if (CompassActivity.this.mWeatherManager != null) {
                        CompassActivity.this.mWeatherManager.getCondition(detail.getServerId(),
                                CompassActivity.this.mSeaLevelPressureListener);
                    }
                }
            }
        };
        mSeaLevelPressureListener = new WeatherListenerAdapter() {
            @Override
            public void onPressureChanged(int pressure) {
                // Pressure from this path is only logged; it is not stored in mSeaLevelPressure.
                Log.d("CompassActivity", "WC::SeaLevel pressure:" + pressure);
            }
        };
        mCalibrateHandler = new Handler(message -> {
            // Message 1 is the 20000 ms timeout of an automatic calibration: if the guide is still
            // shown, calibration ends without a success toast.
            if (1 == message.what) {
                if (mGuideView.getVisibility() == View.VISIBLE) {
                    setCalibrateMode(false, false, false);
                    return false;
                }
            } else if (2 == message.what) {
                mAutoCalibrating = false;
                resetDisturbCount();
            }
            return false;
        });
        mAccuracy = SensorManager.SENSOR_STATUS_ACCURACY_HIGH;
        mMagneticValues = new float[3];
        mAccelValues = new float[3];
        mAccelChanged = false;
        mAdjustedTarget = 0.0F;
        mDegreeDelta = 0.0F;
        mMagneticStrength = 0.0;
        mRotationMatrix = new float[16];
        mRemappedMatrix = new float[16];
        mOrientation = new float[3];
        mRotationVector = new float[3];
        mSmoothedAngles = new float[3];
        // Runs every 20 ms from onResume. Each axis eases toward the accelerometer tilt: the
        // target is first shifted by 360 so the gap is at most 180 degrees, then a fraction of the
        // gap is added, half when it exceeds 2 degrees and a fifth otherwise, since
        // LinearInterpolator returns its input. Example: smooth -170, tilt 170 becomes -190, gap
        // -20, step -10, new smooth -180.
        mLevelRunnable = new Runnable() {
            @Override
            public void run() {
                if (!CompassActivity.this.mWaitingConfirm) {
                    float tiltX = CompassActivity.this.mTiltX;
                    if (tiltX - CompassActivity.this.mSmoothTiltX > 180.0F) {
                        tiltX -= 360.0F;
                    } else if (tiltX - CompassActivity.this.mSmoothTiltX < -180.0F) {
                        tiltX += 360.0F;
                    }
                    float diffX = tiltX - CompassActivity.this.mSmoothTiltX;
                    float stepX = diffX * CompassActivity.this.mInterpolator.getInterpolation(Math.abs(diffX) > 2.0F ? 0.5F : 0.2F);
                    CompassActivity.this.mSmoothTiltX = CompassActivity.this.mSmoothTiltX + stepX;
                    float tiltY = CompassActivity.this.mTiltY;
                    if (tiltY - CompassActivity.this.mSmoothTiltY > 180.0F) {
                        tiltY -= 360.0F;
                    } else if (tiltY - CompassActivity.this.mSmoothTiltY < -180.0F) {
                        tiltY += 360.0F;
                    }
                    float diffY = tiltY - CompassActivity.this.mSmoothTiltY;
                    float stepY = diffY
                            * CompassActivity.this.mInterpolator.getInterpolation(Math.abs(diffY) > 2.0F ? 0.5F : 0.2F);
                    CompassActivity.this.mSmoothTiltY = CompassActivity.this.mSmoothTiltY + stepY;
                    // The level view is fed only when the pager is not idle on the compass page,
                    // that is on the level page or while scrolling.
                    if (CompassActivity.this.mPagerStatus != 1) {
                        float[] orientation = CompassActivity.this.mOrientation;
                        // Combines pitch (orientation[1]) and roll (orientation[2]) in radians
                        // into the angle passed to the level view as its third argument; when roll
                        // in degrees is positive, the angle is mirrored to 180 minus it.
                        double slope = (Math.sin(orientation[1]) * Math.sin(orientation[2])
                                + Math.cos(orientation[2]) / Math.sin(orientation[2])
                                * Math.sin(orientation[1]) * Math.cos(orientation[2]))
                                / Math.cos(orientation[1]);
                        double cotRoll = -Math.cos(orientation[2]) / Math.sin(orientation[2]);
                        double acos = Math.acos(cotRoll
                                / Math.sqrt(1.0 + Math.pow(slope, 2.0) + Math.pow(cotRoll, 2.0)));
                        double bubbleAngle = Math.toDegrees(orientation[2]) > 0.0 ? 180.0 - Math.toDegrees(acos)
                                : Math.toDegrees(acos);
                        CompassActivity.this.mLevelView.setOrientation(orientation[1], orientation[2],
                                (float) bubbleAngle, CompassActivity.this.mTiltX, CompassActivity.this.mTiltY);
                    }
                }
                // Reposts itself even while waiting for confirmation, so the loop runs until
                // onPause removes it.
                CompassActivity.this.mLevelHandler.postDelayed(CompassActivity.this.mLevelRunnable, 20L);
            }
        };
        // Runs every 20 ms from onResume on the UI thread: checks for disturbance, computes the
        // new azimuth, moves the dial and updates the heading text. It stops reposting when
        // mCompassView is null.
        mCompassRunnable = new Runnable() {
            @Override
            public void run() {
                if (CompassActivity.this.mCompassView != null) {
                    synchronized (this) {
                        if (!CompassActivity.this.mWaitingConfirm) {
                            CompassActivity.this.checkMagneticDisturbance();
                            CompassActivity.this.updateOrientation();
                        }
                    }
                    // The dial is frozen while the calibration guide is visible.
                    if (CompassActivity.this.mGuideView.getVisibility() != View.VISIBLE
                            && CompassActivity.this.mCurrentDegree != CompassActivity.this.mTargetDegree
                            && !CompassActivity.this.mWaitingConfirm) {
                        // Example: dial 350, target 10: 10 - 350 = -340 is below -180, so the
                        // target becomes 370; delta 20; 350 + 20 = 370 normalizes to 10. The dial
                        // takes the whole step in one tick, the short way through north.
                        CompassActivity.this.mAdjustedTarget = CompassActivity.this.mTargetDegree;
                        if (CompassActivity.this.mAdjustedTarget - CompassActivity.this.mCurrentDegree > 180.0F) {
                            CompassActivity.this.mAdjustedTarget -= 360.0F;
                        } else if (CompassActivity.this.mAdjustedTarget - CompassActivity.this.mCurrentDegree < -180.0F) {
                            CompassActivity.this.mAdjustedTarget += 360.0F;
                        }
                        CompassActivity.this.mDegreeDelta = CompassActivity.this.mAdjustedTarget
                                - CompassActivity.this.mCurrentDegree;
                        CompassActivity.this.mCurrentDegree = CompassActivity.this.normalizeDegree(
                                CompassActivity.this.mCurrentDegree + CompassActivity.this.mDegreeDelta);
                        CompassActivity.this.mCompassView.setAzimuth(CompassActivity.this.mCurrentDegree);
                    }
                    if (!CompassActivity.this.mWaitingConfirm) {
                        CompassActivity.this.updateDirectionText();
                    }
                    CompassActivity.this.mCompassHandler.postDelayed(CompassActivity.this.mCompassRunnable, 20L);
                }
            }
        };
        // GPS and network share one listener class with separate instances, so each registration
        // is removed through its own instance.
        mGpsListener = new LocationUpdateListener();
        mNetworkListener = new LocationUpdateListener();
        mLastLocation = null;
        mGuideHandler = new Handler();
        // Runs every 10 ms while resumed and places the guide pointer by smoothed roll (x) and
        // pitch (y): cos(angle + 90) equals -sin(angle), so level gives the center and 90 degrees
        // of tilt gives one radius, half the view width. Example: roll 30 puts x half a radius
        // left of center. The repost sits inside the try, so an exception is printed and the loop
        // ends.
        mGuideRunnable = new Runnable() {
            private int mPointX = 0;
            private int mPointY = 0;

            @Override
            public void run() {
                try {
                    int radius = CompassActivity.this.mGuideView.getWidth() / 2;
                    int centerX = CompassActivity.this.mGuideView.getCenterX();
                    int centerY = CompassActivity.this.mGuideView.getCenterY();
                    mPointX = (int) (centerX + Math.cos(Math.toRadians(CompassActivity.this.mGuideRoll + 90.0F)) * radius);
                    mPointY = (int) (centerY + radius * Math.cos(Math.toRadians(CompassActivity.this.mGuidePitch + 90.0F)));
                    if (CompassActivity.this.mGuideView.getVisibility() == View.VISIBLE) {
                        CompassActivity.this.mGuideView.updatePointer(mPointX, mPointY);
                        CompassActivity.this.mGuideView.startAnimation();
                    }
                    CompassActivity.this.mGuideHandler.postDelayed(CompassActivity.this.mGuideRunnable, 10L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mCityLocator = null;
        mWeatherManager = null;
        // Outcome of copying the city-id database from assets in checkWeatherDb; only success lets
        // pressure syncing proceed.
        mCopyCallback = new CopyCallback() {
            @Override
            public void onFailure() {
                CompassActivity.this.mWeatherDbExists = false;
            }

            @Override
            public void onSuccess() {
                AppLogger.log("tag_pressure", new String[]{"time+++++++++end=" + System.currentTimeMillis()});
                CompassActivity.this.mWeatherDbExists = true;
                AppLogger.log("tag_pressure", new String[]{"Copy weather db success"});
            }
        };
        mSmoothTiltX = 0.0F;
        mTiltX = 0.0F;
        mTiltY = 0.0F;
        mSmoothTiltY = 0.0F;
        mRawDegree = 0.0F;
        mPageViews = new ArrayList<>();
        // Keeps mPageScrolling and mPagerStatus in step with the pager; settling on page 0 also
        // clears the calibration and automatic-period flags.
        mIndicatorListener = new CircleIndicator.IndicatorListener() {
            @Override
            public void onPageScrollStarted() {
                CompassActivity.this.mPageScrolling = true;
                CompassActivity.this.mPagerStatus = 3;
            }

            @Override
            public void onAlphaChanged(float alpha) {
                // The indicator supplies an alpha while swiping, fading the compass-only controls.
                CompassActivity.this.mBottomLayout.setAlpha(alpha);
                CompassActivity.this.mCalibrationButton.setAlpha(alpha);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    CompassActivity.this.mPageScrolling = false;
                    if (CompassActivity.this.mViewPager.getCurrentItem() == 1) {
                        CompassActivity.this.mPagerStatus = 2;
                        return;
                    }
                    CompassActivity.this.mPagerStatus = 1;
                    CompassActivity.this.mNeedCalibration = false;
                    CompassActivity.this.mAutoCalibrating = false;
                }
            }
        };
        // Pages are the fixed views in mPageViews; each view is its own key object, hence the
        // identity check in isViewFromObject.
        mPagerAdapter = new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup group, int position, Object object) {
                group.removeView(CompassActivity.this.mPageViews.get(position));
            }

            @Override
            public int getCount() {
                return CompassActivity.this.mPageViews.size();
            }

            @Override
            public Object instantiateItem(ViewGroup group, int position) {
                group.addView(CompassActivity.this.mPageViews.get(position));
                return CompassActivity.this.mPageViews.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        mLocationClient = null;
        mBdLocationListener = new BDLocationListener() {
            // A sea level request is wanted only with a barometer, the city-id database present
            // and no request in flight, and then only when the stored value is zero or its time
            // differs from now by more than 3600000 ms (one hour) in either direction.
            private boolean needSynchronisePressure() {
                if (!CompassActivity.this.mHasPressureSensor) {
                    return false;
                }
                AppLogger.logDebug("tag_pressure", false,
                        new String[]{"needSynchronisePressure::mWeatherDBExists=" + CompassActivity.this.mWeatherDbExists});
                if (!CompassActivity.this.mWeatherDbExists) {
                    return false;
                }
                AppLogger.logDebug("tag_pressure", false,
                        new String[]{"needSynchronisePressure::mRequestPressure=" + CompassActivity.this.mRequestPressure});
                if (CompassActivity.this.mRequestPressure) {
                    return false;
                }
                AppLogger.logDebug("tag_pressure", false,
                        new String[]{"mP0=" + CompassActivity.this.mSeaLevelPressure.pressure});
                AppLogger.logDebug("tag_pressure", false,
                        new String[]{"mP0Time=" + CompassActivity.this.mSeaLevelPressure.time});
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.log("tag_pressure", new String[]{"currentTimeMillis=" + currentTimeMillis});
                return CompassActivity.this.mSeaLevelPressure.pressure == 0.0F
                        || Math.abs(currentTimeMillis - CompassActivity.this.mSeaLevelPressure.time) > 3600000L;
            }

            @Override
            public void onReceiveLocation(BDLocation location) {
                // Only the type codes listed in BdLocationType count as a location; any other type
                // is logged and ignored.
                int locType = location.getLocType();
                AppLogger.log("tag_pressure", new String[]{"BDLocation.errorCode == " + locType});
                String message;
                if (locType != BdLocationType.LocType_GPS.code && locType != BdLocationType.LocType_NET.code
                        && locType != BdLocationType.LocType_OFFLINE.code) {
                    message = "Bd location, other error";
                } else {
                    CompassActivity.this.mBdLocation = location;
                    AppLogger.logDebug("tag_pressure", false, new String[]{location.getLongitude() + "longitude"});
                    AppLogger.logDebug("tag_pressure", false, new String[]{location.getLatitude() + "latitude"});
                    AppLogger.logDebug("tag_pressure", false, new String[]{location.getTime() + "time"});
                    // Without a barometer the client is only needed for a position to show, so it
                    // is stopped after the first accepted one.
                    if (!CompassActivity.this.mHasPressureSensor) {
                        CompassActivity.this.stopBdLocation();
                        return;
                    }
                    Address address = location.getAddress();
                    if (address != null) {
                        // The city id lookup needs country, province, city and district. If any of
                        // them is missing, nothing is requested.
                        if (address.country != null && address.province != null && address.city != null
                                && address.district != null) {
                            // mUseOpenMap true means the fallback query is already pending, so no
                            // sea level request starts.
                            if (!needSynchronisePressure() || CompassActivity.this.mUseOpenMap) {
                                AppLogger.log("tag_pressure",
                                        new String[]{"Not need to request pressure::mUseOpenMap="
                                        + CompassActivity.this.mUseOpenMap});
                                return;
                            }
                            AppLogger.log("tag_pressure", new String[]{"Request pressure start..."});
                            // Without a network connection nothing is requested; a later report
                            // from the client tries again.
                            if (AppUtil.isNetworkConnected(CompassActivity.this)) {
                                AppLogger.log("tag_pressure", new String[]{"NetworkConnected:true"});
                                CompassActivity.this.requestSeaLevelPressure(location.getLongitude(),
                                        location.getLatitude(), address.province, address.city, address.district);
                                return;
                            }
                        }
                        return;
                    }
                    // Reached only for an accepted location without an address; complete or
                    // partial addresses returned earlier.
                    message = "location.getAddress()==null!!!!";
                }
                AppLogger.log("tag_pressure", new String[]{message});
            }
        };
        // Request codes: 1 is the sea level query from requestSeaLevelPressure, 2 the upload from
        // gatherPressure, 3 the OpenWeatherMap query.
        mResponseCallback = new ResponseCallback() {
            @Override
            public void onError(int requestCode) {
                switch (requestCode) {
                    case 1:
                        // Clearing the in-flight flag lets the next BD report retry.
                        CompassActivity.this.mRequestPressure = false;
                        AppLogger.log("tag_pressure", new String[]{"Failed get sea level pressure"});
                        return;
                    case 2:
                        AppLogger.logDebug("tag_pressure", false, new String[]{"Failed gather pressure data"});
                        return;
                    case 3:
                        // Clearing the fallback flag lets the next BD report try the sea level
                        // query again.
                        CompassActivity.this.mUseOpenMap = false;
                        return;
                    default:
                        return;
                }
            }

            @Override
            public void onSuccess(BaseResponseModel model, Object extra, int requestCode) {
                switch (requestCode) {
                    case 1: {
                        CompassActivity.this.mRequestPressure = false;
                        AppLogger.log("tag_pressure", new String[]{"Succeed get sea level pressure"});
                        // On a nonzero value: keep it when getBetterPressure returns true and
                        // persist it through PrefsHelper, upload the local reading with an
                        // altitude from the returned pressure, then stop BD location. A zero value
                        // switches to the OpenWeatherMap query for the same position, carried in
                        // the SealevelSaveData extra.
                        SeaLevelPressureResponseModel response = (SeaLevelPressureResponseModel) model;
                        AppLogger.logDebug("tag_pressure", false, new String[]{response.toString()});
                        int pressure = response.getPressure();
                        SealevelSaveData data = (SealevelSaveData) extra;
                        if (pressure != 0) {
                            if (CompassActivity.this.mSeaLevelPressure.getBetterPressure(response.getPressure(),
                                    System.currentTimeMillis(), 0)) {
                                PrefsHelper.savePressure(CompassActivity.this, CompassActivity.this.mSeaLevelPressure);
                            }
                            if (AppUtil.isNetworkConnected(CompassActivity.this)) {
                                // Reading and altitude are sent as whole numbers; the int casts
                                // drop fractions, so 1013.7 becomes 1013.
                                CompassActivity.this.gatherPressure(String.valueOf((int) CompassActivity.this.mPressure),
                                        String.valueOf((int) CompassActivity.this.getAltitude(
                                                CompassActivity.this.mPressure, response.getPressure())),
                                        String.valueOf(data.longitude), String.valueOf(data.latitude), data.citycode);
                            }
                            CompassActivity.this.stopBdLocation();
                            return;
                        }
                        CompassActivity.this.mUseOpenMap = true;
                        CompassActivity.this.requestOpenWeatherMapPressure(data.latitude, data.longitude);
                        return;
                    }
                    case 2:
                        AppLogger.log("tag_pressure", new String[]{"gatherPressure() succees"});
                        return;
                    case 3: {
                        OpenWeatherMapPressureResponseModel response = (OpenWeatherMapPressureResponseModel) model;
                        AppLogger.logDebug("tag_pressure", false, new String[]{response.toString()});
                        // Both pressure and sea_level must be nonzero; only sea_level is stored,
                        // and BD location is stopped only on that success.
                        if (response.getPressure() != 0.0F && response.getSea_level() != 0.0F) {
                            AppLogger.logDebug("tag_pressure", false,
                                    new String[]{"OpenWeatherMap get pressure success!"});
                            if (CompassActivity.this.mSeaLevelPressure.getBetterPressure(response.getSea_level(),
                                    System.currentTimeMillis(), 0)) {
                                PrefsHelper.savePressure(CompassActivity.this, CompassActivity.this.mSeaLevelPressure);
                            }
                            CompassActivity.this.stopBdLocation();
                        }
                        // Cleared after every code 3 reply, so a later BD report may start a new
                        // sea level request.
                        CompassActivity.this.mUseOpenMap = false;
                        return;
                    }
                    default:
                        return;
                }
            }
        };
    }

    /**
     * Configures the BD client: high accuracy mode, bd09ll coordinates, a report every 5000 ms,
     * GPS on, and addresses included, which onReceiveLocation needs for the city lookup.
     */
    private void initLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(false);
        option.setIsNeedLocationPoiList(false);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(true);
        option.setEnableSimulateGps(true);
        mLocationClient.setLocOption(option);
    }

    /**
     * SensorManager.getAltitude takes sea level pressure first and local pressure second; this
     * wrapper takes them the other way round. Both must use the same unit.
     */
    private double getAltitude(float pressure, float seaLevelPressure) {
        return SensorManager.getAltitude(seaLevelPressure, pressure);
    }

    /**
     * Private preferences file holding the isWarning and isOpenLocation flags.
     */
    private SharedPreferences getLocationPrefs(Context context) {
        return context.getSharedPreferences("LocationFeature", Context.MODE_PRIVATE);
    }

    /**
     * Turns decimal degrees into degrees, minutes and seconds, truncating at each step. Example:
     * 39.9042 gives 39 degrees and 0.9042 * 3600 = 3255 seconds, that is 54 minutes and 15
     * seconds, shown as 39°54'15". Callers pass nonnegative values; the hemisphere goes in a
     * separate label.
     */
    private String formatDegree(double value) {
        int degrees = (int) value;
        int seconds = (int) ((value - degrees) * 3600.0);
        return degrees + "\u00b0" + seconds / 60 + "'" + seconds % 60 + "\"";
    }

    /**
     * Fallback query under request code 3 for current weather at the given coordinates, parsed
     * into OpenWeatherMapPressureResponseModel.
     */
    private void requestOpenWeatherMapPressure(double latitude, double longitude) {
        RequestManager.getInstance()
                .fetch(RequestMethods.HttpMethod.GET,
                String.format("http://api.openweathermap.org/data/2.5/weather?%s&appid=YOUR_OPENWEATHERMAP_APP_ID&lang=zh_cn",
                "lat=" + latitude + "&lon=" + longitude), mResponseCallback,
                OpenWeatherMapPressureResponseModel.class, 3);
    }

    /**
     * Looks up the city code for the address in the local city-id database (first column of the
     * first row) and sends the request under code 1. Longitude, latitude and code travel as the
     * extra, so the reply can upload a reading or fall back to the OpenWeatherMap query. No row or
     * an empty code sends nothing and leaves mRequestPressure false; try-with-resources closes the
     * cursor and skips a null one.
     */
    private void requestSeaLevelPressure(double longitude, double latitude, String province, String city,
                                         String district) {
        AppLogger.logDebug("tag_pressure", false, new String[]{province + city + district});
        try (Cursor cursor = new CityIdDbHelper(this).queryCityId(province, city, district)) {
            if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
                AppLogger.logDebug("tag_pressure", false,
                        new String[]{"getSeaLevelPressure::" + cursor.getString(0)});
                String cityCode = cursor.getString(0);
                if (cityCode != null && !"".equals(cityCode)) {
                    SeaLevelPressureRequestModel model = new SeaLevelPressureRequestModel();
                    model.cityCode = cityCode;
                    AppLogger.log("tag_pressure", new String[]{"getSeaLevelPressure() send request"});
                    SealevelSaveData data = new SealevelSaveData(longitude, latitude, cityCode);
                    // Marks the request in flight so needSynchronisePressure refuses another. The
                    // request code 1 reply clears it.
                    mRequestPressure = true;
                    RequestManager.getInstance().request(RequestMethods.HttpMethod.GET,
                            "http://api.compass.example/api/v1/atmos/realtime", model,
                            SeaLevelPressureResponseModel.class, mResponseCallback, 1, data);
                }
            }
        }
    }

    /**
     * Shows a hemisphere label and the absolute value in degrees, minutes and seconds. Example:
     * latitude -33.8688 shows the south label and 33°52'7". A null location changes nothing.
     */
    private void updateLocation(Location location) {
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            if (latitude >= 0.0) {
                mLatitudeName.setText(getString(R.string.location_north));
            } else {
                mLatitudeName.setText(getString(R.string.location_south));
                latitude *= -1.0;
            }
            mLatitudeValue.setText(formatDegree(latitude));
            if (longitude >= 0.0) {
                mLongitudeName.setText(getString(R.string.location_east));
            } else {
                mLongitudeName.setText(getString(R.string.location_west));
                longitude *= -1.0;
            }
            mLongitudeValue.setText(formatDegree(longitude));
        }
    }

    /**
     * Same display as updateLocation for a BD location; the caller passes a non-null one.
     */
    private void updateBdLocation(BDLocation location) {
        AppLogger.logDebug("CompassActivity", false, new String[]{"::updateBdLocation"});
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        if (latitude >= 0.0) {
            mLatitudeName.setText(getString(R.string.location_north));
        } else {
            mLatitudeName.setText(getString(R.string.location_south));
            latitude *= -1.0;
        }
        mLatitudeValue.setText(formatDegree(latitude));
        if (longitude >= 0.0) {
            mLongitudeName.setText(getString(R.string.location_east));
        } else {
            mLongitudeName.setText(getString(R.string.location_west));
            longitude *= -1.0;
        }
        mLongitudeValue.setText(formatDegree(longitude));
    }

    /**
     * Uploads a barometer reading with altitude, position and city code under request code 2; the
     * reply is only logged.
     */
    private void gatherPressure(String pressure, String altitude, String longitude, String latitude, String cityCode) {
        GatherPressureRequestModel model = new GatherPressureRequestModel(pressure, longitude, latitude, altitude,
                cityCode);
        RequestManager.getInstance()
                .request(RequestMethods.HttpMethod.POST, "http://api.compass.example/api/v1/atmos/gather", model,
                GatherPressureResponseModel.class, mResponseCallback, 2, null);
    }

    /**
     * true fades out the compass widgets and shrinks the dial; the end listener of mFadeOutAnim
     * then brings in the guide. false fades out the guide, whose end listener restores the compass
     * views, and fades the compass back in over 500 ms with a new animation each call.
     */
    private void startCalibrateAnimation(boolean showGuide) {
        if (showGuide) {
            mOrienName.startAnimation(mFadeOutAnim);
            mAngleLayout.startAnimation(mFadeOutAnim);
            mCompassView.startAnimation(mShrinkAnim);
            mOrienLayout.startAnimation(mFadeOutAnim);
            mIndicator.startAnimation(mFadeOutAnim);
            mIndicator.startAnimation(mFadeOutAnim);
            mBottomLayout.startAnimation(mFadeOutAnim);
            return;
        }
        mGuideText.startAnimation(mGuideFadeOutAnim);
        mGuideView.startAnimation(mGuideFadeOutAnim);
        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration(500L);
        mOrienName.startAnimation(animation);
        mAngleLayout.startAnimation(animation);
        mCompassView.startAnimation(mGrowAnim);
        mBottomLayout.startAnimation(animation);
        mIndicator.startAnimation(animation);
        mOrienLayout.startAnimation(animation);
    }

    /**
     * Single switch for calibration: true starts the guide animation, optionally with a
     * disturbance toast, and keeps the screen on; false leaves it, optionally with a success toast
     * and a 200 ms vibration, resets the disturbance count and the guide, and lets the screen turn
     * off again.
     */
    private void setCalibrateMode(boolean needCalibration, boolean showDisturbToast, boolean showSuccess) {
        mNeedCalibration = needCalibration;
        if (needCalibration) {
            startCalibrateAnimation(true);
            if (showDisturbToast) {
                Toast.makeText(this, R.string.calibrate_disturb, Toast.LENGTH_LONG).show();
            }
            // The flag is held only while calibration is shown and cleared below.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            return;
        }
        startCalibrateAnimation(false);
        if (showSuccess) {
            Toast.makeText(this, R.string.calibrate_success, Toast.LENGTH_SHORT).show();
            mVibrator.vibrate(200L);
        }
        resetDisturbCount();
        mGuideView.reset();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // Prefers newer and more accurate fixes; a newer, slightly less accurate one only from the
    // same provider
    private boolean isBetterLocation(Location location, Location currentBest) {
        if (currentBest == null) {
            return true;
        }
        // Example: a location 10 s newer with accuracy 50 m against 20 m gives delta 30: less
        // accurate but not by over 200, so it wins only from the same provider. Anything more than
        // 30 s newer wins outright and anything more than 30 s older loses; equal time and equal
        // accuracy is not better.
        long timeDelta = location.getTime() - currentBest.getTime();
        boolean significantlyNewer = timeDelta > 30000L;
        boolean significantlyOlder = timeDelta < -30000L;
        boolean isNewer = timeDelta > 0L;
        if (significantlyNewer) {
            return true;
        }
        if (significantlyOlder) {
            return false;
        }
        // The accuracy difference is truncated to whole meters, so differences under 1 m count as
        // equal.
        int accuracyDelta = (int) (location.getAccuracy() - currentBest.getAccuracy());
        boolean lessAccurate = accuracyDelta > 0;
        boolean moreAccurate = accuracyDelta < 0;
        boolean significantlyLessAccurate = accuracyDelta > 200;
        boolean sameProvider = isSameProvider(location.getProvider(), currentBest.getProvider());
        if (moreAccurate) {
            return true;
        }
        if (isNewer && !lessAccurate) {
            return true;
        }
        return isNewer && !significantlyLessAccurate && sameProvider;
    }

    /**
     * Null-safe equality; two null providers match.
     */
    private boolean isSameProvider(String provider, String otherProvider) {
        if (provider == null) {
            return otherProvider == null;
        }
        return provider.equals(otherProvider);
    }

    // Averages the last five angle samples as unit vectors to avoid wrap-around jumps
    private float[] smoothAngles(float[] angles) {
        // Once five samples are held, the oldest sample's vectors leave the sums before its slot
        // is overwritten. Averaging as vectors keeps angles on both sides of 180 together: 179 and
        // -179 average to about ±180, not 0. Results lie in -180 to 180.
        if (mHistoryCount == 5) {
            mAngleSums[0][0] -= mAngleHistory[mHistoryIndex][0][0];
            mAngleSums[0][1] -= mAngleHistory[mHistoryIndex][0][1];
            mAngleSums[1][0] -= mAngleHistory[mHistoryIndex][1][0];
            mAngleSums[1][1] -= mAngleHistory[mHistoryIndex][1][1];
            mAngleSums[2][0] -= mAngleHistory[mHistoryIndex][2][0];
            mAngleSums[2][1] -= mAngleHistory[mHistoryIndex][2][1];
        } else {
            mHistoryCount++;
        }
        mAngleHistory[mHistoryIndex][0][0] = (float) Math.cos(Math.toRadians(angles[0]));
        mAngleHistory[mHistoryIndex][0][1] = (float) Math.sin(Math.toRadians(angles[0]));
        mAngleHistory[mHistoryIndex][1][0] = (float) Math.cos(Math.toRadians(angles[1]));
        mAngleHistory[mHistoryIndex][1][1] = (float) Math.sin(Math.toRadians(angles[1]));
        mAngleHistory[mHistoryIndex][2][0] = (float) Math.cos(Math.toRadians(angles[2]));
        mAngleHistory[mHistoryIndex][2][1] = (float) Math.sin(Math.toRadians(angles[2]));
        mAngleSums[0][0] += mAngleHistory[mHistoryIndex][0][0];
        mAngleSums[0][1] += mAngleHistory[mHistoryIndex][0][1];
        mAngleSums[1][0] += mAngleHistory[mHistoryIndex][1][0];
        mAngleSums[1][1] += mAngleHistory[mHistoryIndex][1][1];
        mAngleSums[2][0] += mAngleHistory[mHistoryIndex][2][0];
        mAngleSums[2][1] += mAngleHistory[mHistoryIndex][2][1];
        // Index wraps after slot 4, so once the buffer is full the slot at mHistoryIndex always
        // holds the oldest sample.
        mHistoryIndex++;
        if (mHistoryIndex == 5) {
            mHistoryIndex = 0;
        }
        return new float[]{(float) Math.toDegrees(Math.atan2(mAngleSums[0][1], mAngleSums[0][0])),
                (float) Math.toDegrees(Math.atan2(mAngleSums[1][1], mAngleSums[1][0])),
                (float) Math.toDegrees(Math.atan2(mAngleSums[2][1], mAngleSums[2][0]))};
    }

    // Uses the stored sea level pressure when it is less than an hour old, else the standard atmosphere
    private double getAltitudeFromPressure(float pressure) {
        long currentTimeMillis = System.currentTimeMillis();
        // The stored value is multiplied by 100 to the scale of the pressure argument, which
        // onPressureChanged also multiplies by 100; 101325 is the standard sea level pressure in
        // Pa. Example: 1000 times 100 against the standard value gives about 110 m.
        return SensorManager.getAltitude((float) (mSeaLevelPressure.pressure != 0.0F
                && Math.abs(currentTimeMillis - mSeaLevelPressure.time) <= 3600000L
                ? mSeaLevelPressure.pressure * 100.0F : 101325.0), pressure);
    }

    /**
     * Exponential smoothing keeping 70% of the old value. Example: old 0, new 10 gives 3, then 5.1
     * on the next identical sample.
     */
    private float lowPass(float newValue, float oldValue) {
        return oldValue * 0.7F + newValue * 0.3F;
    }

    /**
     * Called on each onResume with a barometer. A missing WeatherCityId.db is copied from assets
     * by AssetCopier, with mWeatherDbExists false until mCopyCallback reports the outcome.
     */
    private void checkWeatherDb() {
        File databasePath = getDatabasePath("WeatherCityId.db");
        if (!databasePath.exists()) {
            AppLogger.log("tag_pressure", new String[]{"checkWeatherDb().Weather db does not exist"});
            AppLogger.logDebug("tag_pressure", false,
                    new String[]{"time+++++++++Start=" + System.currentTimeMillis()});
            mWeatherDbExists = false;
            AssetCopier.copyAsset(databasePath, mCopyCallback);
            return;
        }
        mWeatherDbExists = true;
        AppLogger.logDebug("tag_pressure", false, new String[]{"checkWeatherDb().Weather db exists"});
    }

    /**
     * Maps an angle to [0, 360) for inputs from -720 upward; adding 720 keeps the dividend
     * positive, since Java % keeps the dividend's sign. Example: -30 gives 690 % 360 = 330.
     */
    private float normalizeDegree(float degree) {
        return (degree + 720.0F) % 360.0F;
    }

    /**
     * Hides the altitude and pressure rows when CompassSensors reports no barometer; the flag also
     * gates all sea level pressure work.
     */
    private void checkPressureSensor() {
        mHasPressureSensor = mSensors.hasPressureSensor();
        int visibility;
        if (!mHasPressureSensor) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        mAltitudeLayout.setVisibility(visibility);
        mPressureLayout.setVisibility(visibility);
    }

    /**
     * Euclidean length of the vector.
     */
    private static double magnitude(float x, float y, float z) {
        return Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * Builds the two pager pages, binds the compass widgets from page 0 and sets up the
     * calibration animations. It also decides whether to wait for the first-run dialog: with
     * isWarning stored, the compass runs at once; otherwise it waits and shows the dialog, or
     * confirms straight away in the special region.
     */
    private void initViews() {
        mViewPager = findViewById(R.id.viewpager);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.compass_calibrate_layout, null);
        mAltitudeLayout = view.findViewById(R.id.mAltitudeLayout);
        mPressureLayout = view.findViewById(R.id.mPressureLayout);
        mLevelView = (LevelView) layoutInflater.inflate(R.layout.levelview_full_layout, null);
        mPageViews.add(view);
        mPageViews.add(mLevelView);
        mViewPager.setAdapter(mPagerAdapter);
        mIndicator = findViewById(R.id.indicator);
        mIndicator.setViewPager(mViewPager, mIndicatorListener);
        mCompassLayout = view.findViewById(R.id.view_compass);
        mOrienName = view.findViewById(R.id.OrienName);
        mOrienName.setText(R.string.direction_north);
        mOrienValue = view.findViewById(R.id.OrienValue);
        mOrienUnit = view.findViewById(R.id.OrienUnit);
        mAngleLayout = view.findViewById(R.id.compass_angle_layout);
        mLongitudeValue = view.findViewById(R.id.LongitudeValue);
        mLatitudeValue = view.findViewById(R.id.LatitudeValue);
        mLongitudeName = view.findViewById(R.id.LongitudeName);
        mLatitudeName = view.findViewById(R.id.LatitudeName);
        mAltitudeValue = view.findViewById(R.id.altitudeValue);
        mPressureValue = view.findViewById(R.id.pressureValue);
        mCompassView = view.findViewById(R.id.CompassPoint);
        mOrienLayout = view.findViewById(R.id.OrienLayout);
        mGuideView = view.findViewById(R.id.guide_view);
        mGuideView.setGuideViewListener(this);
        if (!getLocationPrefs(this).getBoolean("isWarning", false)) {
            mWaitingConfirm = true;
            if (!RegionUtil.isSpecialRegion()) {
                showNetworkDialog();
            } else {
                onNetworkConfirmed();
            }
        } else {
            mWaitingConfirm = false;
        }
        mNeedLocationPermission = !hasLocationPermission();
        mCalibrationButton = view.findViewById(R.id.calibration_button_text);
        mCalibrationButton.setOnClickListener(this);
        mGuideText = view.findViewById(R.id.guide_text);
        mGuideTitle = view.findViewById(R.id.guide_title);
        mGuideTips = view.findViewById(R.id.guide_tips);
        mBottomLayout = view.findViewById(R.id.bottom_layout);
        mBottomLayout.setOnClickListener(this);
        mFadeOutAnim.setDuration(150L);
        mGuideFadeOutAnim.setDuration(150L);
        mFadeInAnim.setDuration(150L);
        // After the compass widgets fade out, and only while still on the compass page, the guide
        // fades in, the compass widgets are hidden and pager swiping is locked.
        mFadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (CompassActivity.this.mPagerStatus == 1) {
                    CompassActivity.this.mGuideTitle.startAnimation(CompassActivity.this.mFadeInAnim);
                    CompassActivity.this.mGuideText.startAnimation(CompassActivity.this.mFadeInAnim);
                    CompassActivity.this.mGuideTips.startAnimation(CompassActivity.this.mFadeInAnim);
                    CompassActivity.this.mGuideView.startAnimation(CompassActivity.this.mGrowAnim);
                    CompassActivity.this.mOrienName.setVisibility(View.INVISIBLE);
                    CompassActivity.this.mAngleLayout.setVisibility(View.INVISIBLE);
                    CompassActivity.this.mOrienLayout.setVisibility(View.INVISIBLE);
                    CompassActivity.this.mBottomLayout.setVisibility(View.INVISIBLE);
                    CompassActivity.this.mCompassView.setVisibility(View.INVISIBLE);
                    CompassActivity.this.mIndicator.setVisibility(View.INVISIBLE);
                    CompassActivity.this.mViewPager.setNoScroll(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationStart(Animation animation) {}
        });
        // When the guide has faded out, calibration ends on screen: the guide is reset and hidden,
        // the compass widgets return and swiping is unlocked.
        mGuideFadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                CompassActivity.this.mAutoCalibrating = false;
                CompassActivity.this.mGuideView.setVisibility(View.INVISIBLE);
                CompassActivity.this.mGuideView.reset();
                CompassActivity.this.mOrienName.setVisibility(View.VISIBLE);
                CompassActivity.this.mAngleLayout.setVisibility(View.VISIBLE);
                CompassActivity.this.mOrienLayout.setVisibility(View.VISIBLE);
                CompassActivity.this.mBottomLayout.setVisibility(View.VISIBLE);
                CompassActivity.this.mCompassView.setVisibility(View.VISIBLE);
                CompassActivity.this.mIndicator.setVisibility(View.VISIBLE);
                CompassActivity.this.mViewPager.setNoScroll(false);
                CompassActivity.this.mGuideTitle.setVisibility(View.INVISIBLE);
                CompassActivity.this.mGuideText.setVisibility(View.INVISIBLE);
                CompassActivity.this.mGuideTips.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationStart(Animation animation) {}
        });
        mShrinkAnim = AnimationUtils.loadAnimation(this, R.anim.size_transparent_down);
        mGrowAnim = AnimationUtils.loadAnimation(this, R.anim.size_transparent_up);
        // Guide texts and view become visible only when their fade-in ends, again only on the
        // compass page.
        mFadeInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (CompassActivity.this.mPagerStatus == 1) {
                    CompassActivity.this.mGuideTitle.setVisibility(View.VISIBLE);
                    CompassActivity.this.mGuideText.setVisibility(View.VISIBLE);
                    CompassActivity.this.mGuideTips.setVisibility(View.VISIBLE);
                    CompassActivity.this.mGuideView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationStart(Animation animation) {}
        });
        // The smoothing ring buffer starts empty; its arrays must exist before the compass
        // runnable first calls updateOrientation from onResume.
        mHistoryCount = 0;
        mHistoryIndex = 0;
        mAngleHistory = new float[5][3][2];
        mAngleSums = new float[3][2];
    }

    // Tilt of the x axis against the horizontal plane, in degrees
    private static float getTiltX(float x, float y, float z) {
        // acos of the share of the vector outside x gives the angle of x above the y-z plane: flat
        // on a table, (0, 0, 9.8) gives 0, and (9.8, 0, 0) gives 90, negated to -90 because x is
        // positive.
        float angle = (float) Math.toDegrees(Math.acos(Math.sqrt(y * y + z * z) / magnitude(x, y, z)));
        return x > 0.0F ? angle * -1.0F : angle;
    }

    private boolean hasLocationPermission() {
        // Both permissions are required.
        return checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Same formula with x and y swapped, giving the tilt of the y axis.
     */
    private static float getTiltY(float x, float y, float z) {
        return getTiltX(y, x, z);
    }

    /**
     * Rejects a click within 500 ms of the last accepted one; rejected clicks do not move the
     * window, so with rapid tapping at 0, 300 and 600 ms the first and third get through.
     */
    private static synchronized boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean fastClick;
        if (currentTimeMillis - sLastClickTime < 500L) {
            fastClick = true;
        } else {
            sLastClickTime = currentTimeMillis;
            fastClick = false;
        }
        return fastClick;
    }

    /**
     * Tapping the bottom area while no location is shown explains why: a toast that no location
     * service is on (only when both permissions are held), or that locating failed. At most one
     * per 3000 ms, and nothing while the guide is shown.
     */
    private void showLocationHint() {
        if (mGuideView.getVisibility() == View.VISIBLE) {
            return;
        }
        if (mLatitudeValue.getText().equals(getString(R.string.no_location))) {
            checkLocationProviders();
            long currentTimeMillis = System.currentTimeMillis();
            int messageId;
            if (!mHasLocationProvider) {
                if (currentTimeMillis - mLastToastTime <= 3000L) {
                    return;
                }
                mLastToastTime = currentTimeMillis;
                if (!hasLocationPermission()) {
                    return;
                }
                messageId = R.string.no_location_server;
            } else {
                if (currentTimeMillis - mLastToastTime <= 3000L) {
                    return;
                }
                mLastToastTime = currentTimeMillis;
                messageId = R.string.location_fail;
            }
            Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Forwards the system location mode broadcast to mLocationModeHandler; registered from
     * onCreate and unregistered in onDestroy.
     */
    private void registerLocationModeReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.location.MODE_CHANGED");
        mLocationModeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("CompassActivity", "location BroadcastReceiver onReceive");
                CompassActivity.this.mLocationModeHandler.sendEmptyMessage(0);
            }
        };
        registerReceiver(mLocationModeReceiver, filter);
        AppLogger.logDebug("CompassActivity", false, new String[]{"Register location BroadcastReceiver"});
    }

    /**
     * First-run consent dialog. OK calls onNetworkConfirmed; Cancel ends the process with
     * System.exit(0). It is not cancelable and the key listener consumes the back key, so one of
     * the buttons must be chosen. The checkbox starts checked and its state goes to mNoWarnLater.
     */
    private void showNetworkDialog() {
        mNoWarnLater = true;
        mNetworkDialog = new MessageDialog.Builder(this).setTitle(R.string.ConfirmAuthority).setMode(0)
                .setCheckbox(R.string.no_warn_later, true)
                .setItems(new String[]{getString(R.string.NeedNetworkTitle)},
                new String[]{getString(R.string.NeedNetwork)}, 1)
                .setPositiveButton(R.string.Ok, (dialog, which) -> onNetworkConfirmed())
                .setNegativeButton(R.string.Cancel, (dialog, which) -> System.exit(0))
                .setCheckedListener((button, checked) -> this.mNoWarnLater = checked)
                .setCancelable(false)
                .create();
        mNetworkDialog.setAutoDismiss(false);
        mNetworkDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        mNetworkDialog.show();
    }

    /**
     * Stores isWarning as the checkbox state, so the dialog is skipped next time only when left
     * checked, and isOpenLocation as true; then unblocks the loops and starts location. Reached
     * from initViews during onCreate, checkPressureSensor has not run yet, so mHasPressureSensor
     * is false here and onCreate creates the city locator afterwards.
     */
    private void onNetworkConfirmed() {
        getLocationPrefs(this).edit().putBoolean("isWarning", mNoWarnLater).commit();
        getLocationPrefs(this).edit().putBoolean("isOpenLocation", true).commit();
        mWaitingConfirm = false;
        if (mNeedLocationPermission) {
            requestLocationPermission();
        }
        requestLocationUpdates();
        startBdLocation();
        if (mHasPressureSensor && mUseBaiduLocation) {
            mCityLocator = LocationManager2.getInstance(CompassApplication.getInstance());
            mWeatherManager = WeatherDataManager.getInstance(CompassApplication.getInstance());
        }
    }

    /**
     * Registers GPS updates every 5000 ms and, with BD location in use, network updates every 3000
     * ms, both with no minimum distance and only for enabled providers. From Android M both
     * location permissions must be held or nothing is registered. Exceptions are printed and
     * swallowed. Finally warns when neither provider is on but permissions are held.
     */
    private void requestLocationUpdates() {
        List<String> providers = mLocationManager.getProviders(true);
        checkLocationProviders();
        if (providers != null && mLocationManager != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
                            && checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        Log.d("CompassActivity", "Have all 2 location permissions!");
                        if (providers.contains("gps")) {
                            mLocationManager.requestLocationUpdates("gps", 5000L, 0.0F, mGpsListener);
                            Log.d("CompassActivity", "Register GPS location listener1");
                        }
                        if (mUseBaiduLocation && providers.contains("network")) {
                            mLocationManager.requestLocationUpdates("network", 3000L, 0.0F, mNetworkListener);
                            Log.d("CompassActivity", "Register network location listener1");
                        }
                    }
                } else {
                    if (providers.contains("gps")) {
                        mLocationManager.requestLocationUpdates("gps", 5000L, 0.0F, mGpsListener);
                        Log.d("CompassActivity", "Register GPS location listener2");
                    }
                    if (mUseBaiduLocation && providers.contains("network")) {
                        mLocationManager.requestLocationUpdates("network", 3000L, 0.0F, mNetworkListener);
                        Log.d("CompassActivity", "Register network location listener2");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!mHasLocationProvider && hasLocationPermission()) {
            Toast.makeText(this, R.string.no_location_server, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests only the missing location permissions under code 1, which
     * onRequestPermissionsResult handles. If a rationale should be shown for either, a dialog
     * explains first and the request follows OK. When anything was missing,
     * mNeedLocationPermission is cleared either way so resume does not ask again.
     */
    private void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> missing = new ArrayList<>();
            if (checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                missing.add("android.permission.ACCESS_COARSE_LOCATION");
            }
            if (checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                missing.add("android.permission.ACCESS_FINE_LOCATION");
            }
            if (!missing.isEmpty()) {
                String[] permissions = new String[missing.size()];
                for (int index = 0; index < missing.size(); index++) {
                    permissions[index] = missing.get(index);
                }
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        "android.permission.ACCESS_COARSE_LOCATION")
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this,
                        "android.permission.ACCESS_FINE_LOCATION")) {
                    requestPermissions(permissions, 1);
                } else {
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.app_level_location_permission_required)
                            .setPositiveButton(R.string.Ok, (dialog, which) -> {
                        requestPermissions(permissions, 1);
                        mNeedLocationPermission = false;
                    }).setNegativeButton(R.string.Cancel, null).create().show();
                }
                mNeedLocationPermission = false;
            }
        }
    }

    /**
     * Only enabled providers count; GPS or network being on sets mHasLocationProvider.
     */
    private void checkLocationProviders() {
        List<String> providers = mLocationManager.getProviders(true);
        mHasLocationProvider = providers != null && (providers.contains("gps") || providers.contains("network"));
    }

    /**
     * Fetches the vibrator and location manager and initializes the sensor singleton, so mSensors
     * must already be assigned.
     */
    private void initServices() {
        mInterpolator = new LinearInterpolator();
        mVibrator = (Vibrator) getSystemService("vibrator");
        mSensors.init();
        mLocationManager = (LocationManager) getSystemService("location");
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(true);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
    }

    /**
     * Does nothing when BD location is off, as mLocationClient is then null.
     */
    private void stopBdLocation() {
        if (mUseBaiduLocation) {
            AppLogger.logDebug("tag_pressure", false, new String[]{"BD unRegisterLocationListener()"});
            mLocationClient.unRegisterLocationListener(mBdLocationListener);
            mLocationClient.stop();
        }
    }

    private void unregisterLocationListener() {
        AppLogger.logDebug("tag_pressure", false, new String[]{"unRegisterLocationListener()"});
        removeLocationUpdates();
    }

    private void removeLocationUpdates() {
        if (mLocationManager != null) {
            try {
                mLocationManager.removeUpdates(mNetworkListener);
                mLocationManager.removeUpdates(mGpsListener);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With a barometer, the client runs when the city-id database exists or the stored sea level
     * pressure is zero or over an hour off; without one, only until a first BD location is held.
     * The ternary binds loosest, so the whole || chain is the barometer branch.
     */
    private void startBdLocation() {
        if (mUseBaiduLocation) {
            long currentTimeMillis = System.currentTimeMillis();
            if (!mHasPressureSensor ? mBdLocation == null : mWeatherDbExists || mSeaLevelPressure.pressure == 0.0F
                    || Math.abs(currentTimeMillis - mSeaLevelPressure.time) > 3600000L) {
                mLocationClient.registerLocationListener(mBdLocationListener);
                mLocationClient.start();
            }
        }
    }

    // Counts disturbed samples and starts an automatic calibration once enough have been seen
    private void checkMagneticDisturbance() {
        // Strength is computed on every tick, but counting happens only outside calibration.
        mMagneticStrength = Math.sqrt(Math.pow(mMagneticValues[0], 2.0) + Math.pow(mMagneticValues[1], 2.0)
                + Math.pow(mMagneticValues[2], 2.0));
        if (!mNeedCalibration) {
            // Low or unreliable accuracy counts as fully disturbed at once; medium or high adds
            // one per 20 ms tick while the field exceeds 100, so about a second of strong field
            // reaches 50; any other status resets the count.
            switch (mAccuracy) {
                case SensorManager.SENSOR_STATUS_UNRELIABLE:
                case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
                    markDisturbed();
                    break;
                case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
                case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
                    if (mMagneticStrength > 100.0) {
                        increaseDisturbCount();
                    }
                    break;
                default:
                    resetDisturbCount();
                    break;
            }
            // Reaching 50 starts calibration only idle on the compass page, with the guide hidden,
            // no automatic period active, the dialog answered, no scroll, and fewer than two
            // automatic runs; otherwise the count starts over.
            if (mDisturbCount >= 50) {
                if (mPagerStatus == 1 && mGuideView.getVisibility() == View.INVISIBLE && !mAutoCalibrating
                        && !mWaitingConfirm && !mPageScrolling && mAutoCalibrateCount < 2) {
                    mAutoCalibrateCount++;
                    AppLogger.log("CompassActivity", new String[]{"IN in::mAutoCalibrateCount==" + mAutoCalibrateCount});
                    CalibrationStats.onAutoCalibrate();
                    setCalibrateMode(true, true, false);
                    mAutoCalibrating = true;
                    // Replaces any pending messages: 2 ends the automatic period after 300000 ms,
                    // five minutes; 1 closes the guide after 20000 ms if still shown.
                    mCalibrateHandler.removeMessages(2);
                    mCalibrateHandler.sendEmptyMessageDelayed(2, 300000L);
                    mCalibrateHandler.removeMessages(1);
                    mCalibrateHandler.sendEmptyMessageDelayed(1, 20000L);
                    return;
                }
                resetDisturbCount();
            }
        }
    }

    private void resetDisturbCount() {
        mDisturbCount = 0;
    }

    private void markDisturbed() {
        // Jumps to the threshold of checkMagneticDisturbance, so one low-accuracy sample suffices.
        mDisturbCount = 50;
    }

    private void increaseDisturbCount() {
        mDisturbCount++;
    }

    /**
     * Prefers the rotation vector; when CompassSensors reports it unavailable, builds the matrix
     * from filtered acceleration and magnetic field, and if getRotationMatrix fails, mOrientation
     * keeps the previous angles. The azimuth is negated and normalized for the dial: azimuth 30
     * degrees gives target 330.
     */
    private void updateOrientation() {
        if (!mSensors.isUnavailable()) {
            SensorManager.getRotationMatrixFromVector(mRotationMatrix, mRotationVector);
            SensorManager.getOrientation(mRotationMatrix, mOrientation);
            SensorManager.remapCoordinateSystem(mRotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Z, mRemappedMatrix);
        } else if (SensorManager.getRotationMatrix(mRotationMatrix, null, mAccelValues, mMagneticValues)) {
            SensorManager.getOrientation(mRotationMatrix, mOrientation);
        }
        mRawDegree = normalizeDegree((float) (Math.toDegrees(mOrientation[0]) * -1.0));
        mTargetDegree = mRawDegree;
        if (Math.abs(mTargetDegree) > 0.5) {
            mTargetDegree = lowPass(mRawDegree, mTargetDegree);
        }
        // Level tilt comes from the filtered accelerometer alone, in both sensor paths.
        mTiltX = getTiltX(mAccelValues[0], mAccelValues[1], mAccelValues[2]);
        mTiltY = getTiltY(mAccelValues[0], mAccelValues[1], mAccelValues[2]);
        mSmoothedAngles[0] = (float) Math.toDegrees(mOrientation[0]);
        mSmoothedAngles[1] = (float) Math.toDegrees(mOrientation[1]);
        mSmoothedAngles[2] = (float) Math.toDegrees(mOrientation[2]);
        mSmoothedAngles = smoothAngles(mSmoothedAngles);
        // Smoothed pitch and roll drive the guide pointer; roll is negated for its x axis.
        mGuidePitch = mSmoothedAngles[1];
        mGuideRoll = mSmoothedAngles[2] * -1.0F;
    }

    private void updateDirectionText() {
        String direction = "";
        // Negating the dial target again recovers the heading: target 330 gives 30, shown as a
        // whole number of degrees.
        float degree = normalizeDegree(mTargetDegree * -1.0F);
        this.mOrienValue.setText(String.valueOf((int) degree));
        // East/west in the high bits, south/north in the low bits
        int code;
        // Example: 45 lies between 22.5 and 157.5 (east, 16) and below 67.5 (north, +2), giving
        // 18, the east-north label; 90 gives 16, east; 0 gives 2, north; 180 gives 1, south. Exact
        // boundaries fall to a neighbor: 22.5 is not above 22.5, so it reads north.
        if (degree > 22.5F && degree < 157.5F) {
            code = 16;
        } else if (degree > 202.5F && degree < 337.5F) {
            code = 32;
        } else {
            code = 0;
        }
        if (degree > 112.5F && degree < 247.5F) {
            code++;
        } else if (degree < 67.5 || degree > 292.5F) {
            code += 2;
        }
        switch (code) {
            case 1:
                direction = getString(R.string.direction_south);
                break;
            case 2:
                direction = getString(R.string.direction_north);
                break;
            case 16:
                direction = getString(R.string.direction_east);
                break;
            case 17:
                direction = getString(R.string.direction_east_south);
                break;
            case 18:
                direction = getString(R.string.direction_east_north);
                break;
            case 32:
                direction = getString(R.string.direction_west);
                break;
            case 33:
                direction = getString(R.string.direction_west_south);
                break;
            case 34:
                direction = getString(R.string.direction_west_north);
                break;
            default:
                break;
        }
        mOrienName.setText(direction);
    }

    /**
     * Stops both fade animations and shows the compass widgets directly; the back key uses it
     * before leaving calibration.
     */
    private void showCompassViews() {
        mFadeInAnim.cancel();
        mFadeOutAnim.cancel();
        mOrienName.setVisibility(View.VISIBLE);
        mAngleLayout.setVisibility(View.VISIBLE);
        mOrienLayout.setVisibility(View.VISIBLE);
        mBottomLayout.setVisibility(View.VISIBLE);
        mCompassView.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the content under a transparent status bar with stable, fullscreen layout flags.
     */
    @SuppressLint("NewApi")
    private void setTranslucentStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * The guide view reports a finished calibration, which ends with the success toast and
     * vibration.
     */
    @Override
    public void onComplete() {
        setCalibrateMode(false, false, true);
    }

    /**
     * Shows the reading rounded half-up to two places, so 1013.456 shows 1013.46, and the altitude
     * in whole meters truncated toward zero.
     */
    @Override
    public void onPressureChanged(float pressure) {
        this.mPressure = pressure;
        float rounded = new BigDecimal(this.mPressure).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        DecimalFormat format = new DecimalFormat("#.00");
        mPressureValue.setText(String.format(getResources().getString(R.string.hPa), format.format(rounded)));
        double altitude = getAltitudeFromPressure(this.mPressure * 100.0F);
        mAltitudeValue.setText((int) altitude + getResources().getString(R.string.meter));
    }

    /**
     * Only stores the vector; updateOrientation reads it on the next compass tick.
     */
    @Override
    public void onRotationChanged(float x, float y, float z) {
        mRotationVector[0] = x;
        mRotationVector[1] = y;
        mRotationVector[2] = z;
    }

    /**
     * Accuracy feeds the disturbance check on the next compass tick.
     */
    @Override
    public void onAccuracyChanged(int accuracy) {
        this.mAccuracy = accuracy;
        Log.i("onAccuracyChanged", "" + accuracy);
    }

    /**
     * Filters only when all three axes moved by more than 0.02 from the filtered values; a move on
     * fewer axes is dropped and clears mAccelChanged. Example: filtered (0, 0, 9.8) and new (0.1,
     * 0.1, 9.9) passes and gives (0.03, 0.03, 9.83).
     */
    @Override
    public void onAccelerationChanged(float x, float y, float z) {
        if (Math.abs(x - mAccelValues[0]) > 0.02 && Math.abs(y - mAccelValues[1]) > 0.02
                && Math.abs(z - mAccelValues[2]) > 0.02) {
            mAccelValues[0] = lowPass(x, mAccelValues[0]);
            mAccelValues[1] = lowPass(y, mAccelValues[1]);
            mAccelValues[2] = lowPass(z, mAccelValues[2]);
            mAccelChanged = true;
            return;
        }
        mAccelChanged = false;
    }

    @Override
    public void onMagneticChanged(float x, float y, float z) {
        // Magnetic samples are taken in only while the last acceleration sample passed its
        // threshold; otherwise they are dropped.
        if (mAccelChanged) {
            mMagneticValues[0] = lowPass(x, mMagneticValues[0]);
            mMagneticValues[1] = lowPass(y, mMagneticValues[1]);
            mMagneticValues[2] = lowPass(z, mMagneticValues[2]);
        }
    }

    /**
     * Debounced; the calibration text starts a manual calibration and drops any pending message 1,
     * so the 20 s automatic timeout does not close it; the bottom area shows the location hint.
     */
    @Override
    public void onClick(View view) {
        if (isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id != R.id.bottom_layout) {
            if (id != R.id.calibration_button_text) {
                return;
            }
            mCalibrateHandler.removeMessages(1);
            CalibrationStats.onManualCalibrate();
            setCalibrateMode(true, false, false);
            return;
        }
        showLocationHint();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Order matters: stored sea level pressure loads first; BD location and sensors are set up
        // before initViews because the dialog path may start location; checkPressureSensor needs
        // the views; the city locator is created only after the sensor check.
        StatusBarUtil.makeStatusBarTransparent(this);
        super.onCreate(bundle);
        mRequestPressure = false;
        mSeaLevelPressure.pressure = PrefsHelper.getFloatPref(this, "key_p0", 0.0F);
        mSeaLevelPressure.time = PrefsHelper.getLongPref(this, "key_p0_time_millis", 0L);
        mSeaLevelPressure.from = PrefsHelper.getIntPref(this, "key_p0_from", 0);
        setTranslucentStatusBar();
        setContentView(R.layout.main);
        StatusBarUtil.setLightStatusBar(this, false);
        StatusBarUtil.setNavigationBarColor(this, getColor(R.color.transparent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            StatusBarUtil.setWindowUiFlag(this, false);
        }
        mAutoCalibrateCount = 0;
        // BD location is used everywhere except where RegionUtil.isRowRegion is true; this also
        // gates network provider updates and the pressure lookup.
        mUseBaiduLocation = !RegionUtil.isRowRegion();
        if (mUseBaiduLocation) {
            mLocationClient = new LocationClient(CompassApplication.getInstance());
            initLocationOption();
        }
        mSensors = CompassSensors.INSTANCE;
        mSensors.setCallback(this);
        // Must run before initViews, which may call onNetworkConfirmed; that needs
        // mLocationManager.
        initServices();
        initViews();
        checkPressureSensor();
        registerLocationModeReceiver();
        try {
            CalibrationStats.init(CompassApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getLocationPrefs(this).getBoolean("isOpenLocation", false) && !mWaitingConfirm && mUseBaiduLocation
                && mHasPressureSensor) {
            mCityLocator = LocationManager2.getInstance(CompassApplication.getInstance());
            mWeatherManager = WeatherDataManager.getInstance(CompassApplication.getInstance());
        }
        // For the one device model matched by exact name, the sensors receive setDisabled(true).
        if (Build.MODEL != null) {
            mIsSpecialModel = "Example X1".equals(Build.MODEL);
            mSensors.setDisabled(mIsSpecialModel);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unless the dialog was confirmed with the checkbox ticked, isOpenLocation is reset so the
        // next launch asks before using location; the dialog is dismissed so it does not outlive
        // the activity window.
        unregisterReceiver(mLocationModeReceiver);
        if (!getLocationPrefs(this).getBoolean("isWarning", false)) {
            getLocationPrefs(this).edit().putBoolean("isOpenLocation", false).commit();
        }
        CalibrationStats.release(this);
        if (mNetworkDialog != null) {
            mNetworkDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves calibration, then returns from the level page to the compass; only
        // then does default handling apply.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppLogger.logDebug("CompassActivity", false, new String[]{"mNeddCalibration=" + mNeedCalibration});
            if (mNeedCalibration) {
                showCompassViews();
                setCalibrateMode(false, false, false);
                return true;
            }
            if (mViewPager.getCurrentItem() == 1) {
                mViewPager.setCurrentItem(0, true);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Undoes onResume: sensors, location listeners, the BD client, the three loops and the
        // text size receiver. mResumed is cleared first so mLocationModeHandler no longer
        // re-registers.
        mResumed = false;
        mSensors.stop();
        unregisterLocationListener();
        stopBdLocation();
        mCompassHandler.removeCallbacks(mCompassRunnable);
        mLevelHandler.removeCallbacks(mLevelRunnable);
        mGuideHandler.removeCallbacks(mGuideRunnable);
        unregisterReceiver(mTextSizeReceiver);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles request code 1 only. Any granted permission clears mNeedLocationPermission; when
        // both are held and location was opted into and confirmed, updates start now instead of at
        // the next resume.
        if (requestCode != 1) {
            return;
        }
        for (int index = 0; index < permissions.length; index++) {
            String message;
            switch (permissions[index]) {
                case "android.permission.ACCESS_COARSE_LOCATION":
                    if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        message = "Permission ACCESS_COARSE_LOCATION granted";
                        break;
                    }
                    continue;
                case "android.permission.ACCESS_FINE_LOCATION":
                    if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        message = "Permission ACCESS_FINE_LOCATION granted";
                        break;
                    }
                    continue;
                default:
                    continue;
            }
            AppLogger.logDebug("CompassActivity", false, new String[]{message});
            mNeedLocationPermission = false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                if (getLocationPrefs(this).getBoolean("isOpenLocation", false) && !mWaitingConfirm) {
                    requestLocationUpdates();
                    startBdLocation();
                }
            } else {
                Log.d("CompassActivity", "Location perssion denied");
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Restores the page state that the level loop and disturbance check read.
        mPagerStatus = bundle.getInt("PagerStatus");
    }

    @Override
    protected void onResume() {
        // Network provider state is sampled once here for mBdCheckHandler. With location opted in
        // and the dialog answered, starts platform and BD location and asks the city locator for
        // the current city; then starts sensors, the three loops after 50 ms, the text size
        // receiver and the BD check after 5000 ms.
        super.onResume();
        mResumed = true;
        mNetworkLocationEnabled = mLocationManager.getProviders(true).contains("network");
        AppLogger.log("tag_pressure", new String[]{"mHasPressureSensor==" + mHasPressureSensor});
        if (mHasPressureSensor) {
            checkWeatherDb();
        }
        if (getLocationPrefs(this).getBoolean("isOpenLocation", false) && !mWaitingConfirm) {
            if (mNeedLocationPermission) {
                requestLocationPermission();
            }
            requestLocationUpdates();
            startBdLocation();
            if (mCityLocator != null && mHasPressureSensor) {
                mCityLocator.getCurrentLocation2(mCityDetailCallback);
            }
        }
        mSensors.start();
        mCompassHandler.postDelayed(mCompassRunnable, 50L);
        mLevelHandler.postDelayed(mLevelRunnable, 50L);
        mGuideHandler.postDelayed(mGuideRunnable, 50L);
        registerReceiver(mTextSizeReceiver, new IntentFilter("com.syteza.compass.sizeChanged"));
        mBdCheckHandler.sendEmptyMessageDelayed(0, 5000L);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("PagerStatus", mPagerStatus);
    }

    /**
     * Shared by the GPS and network registrations. The first location is always taken, later ones
     * must pass isBetterLocation, and while the dialog is unanswered they are stored but not
     * shown.
     */
    private class LocationUpdateListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            if (CompassActivity.this.mLastLocation != null) {
                String message;
                if (CompassActivity.this.isBetterLocation(location, CompassActivity.this.mLastLocation)) {
                    AppLogger.logDebug("CompassActivity", false, new String[]{"It's a better location"});
                    CompassActivity.this.mLastLocation = location;
                    if (CompassActivity.this.mWaitingConfirm) {
                        return;
                    }
                    CompassActivity.this.updateLocation(location);
                    message = "Update location info";
                } else {
                    message = "Not very good location";
                }
                AppLogger.logDebug("CompassActivity", false, new String[]{message});
                return;
            }
            CompassActivity.this.mLastLocation = location;
            if (!CompassActivity.this.mWaitingConfirm) {
                CompassActivity.this.updateLocation(location);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            AppLogger.logDebug("CompassActivity", false, new String[]{"MyLocationListner.onProviderDisabled()"});
            // When neither GPS nor network is left, the last location is forgotten and the labels
            // return to the no-location text that mBdCheckHandler and showLocationHint test for.
            CompassActivity.this.checkLocationProviders();
            if (!CompassActivity.this.mHasLocationProvider) {
                AppLogger.logDebug("CompassActivity", false,
                        new String[]{"GPS and network location provider disabled"});
                CompassActivity.this.mLastLocation = null;
                CompassActivity.this.mLatitudeName.setText(CompassActivity.this.getString(R.string.latitude));
                CompassActivity.this.mLatitudeValue.setText(CompassActivity.this.getString(R.string.no_location));
                CompassActivity.this.mLongitudeName.setText(CompassActivity.this.getString(R.string.longitude));
                CompassActivity.this.mLongitudeValue.setText(CompassActivity.this.getString(R.string.no_location));
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            // Only sets the flag; listeners are registered again on the next resume or location
            // mode broadcast.
            CompassActivity.this.mHasLocationProvider = true;
            AppLogger.logDebug("CompassActivity", false, new String[]{"MyLocationListner.onProviderEnabled()"});
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // Any status other than out of service redraws the last location.
            if (status != LocationProvider.OUT_OF_SERVICE && CompassActivity.this.mLastLocation != null) {
                CompassActivity.this.updateLocation(CompassActivity.this.mLastLocation);
            }
        }
    }

    /**
     * BD location types accepted in onReceiveLocation, matched on code.
     */
    private enum BdLocationType {
        LocType_GPS(61, 1),
        LocType_NET(161, 2),
        LocType_OFFLINE(66, 3);

        final int code;
        final int type;

        BdLocationType(int code, int type) {
            this.code = code;
            this.type = type;
        }
    }
}
