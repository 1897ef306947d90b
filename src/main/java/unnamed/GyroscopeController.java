/*
 * Turns accelerometer and gyroscope events into a model-view-projection matrix and hands it to a
 * DmpClient listener. Accelerometer events feed the orientation filter and the bias estimator and
 * update a yaw angle. Gyroscope events are bias-corrected and fed to the filter, then build
 * modelMatrix from computeHeadView (only when both sensors exist), two one-time initial angles and
 * the user rotations, before the projection is applied. start and release register and unregister
 * the controller with a SensorListenerManager and its handler thread. trackingLock guards
 * angleTracker, angleLock guards the yaw, and the filter's own monitor guards prediction.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.os.HandlerThread;
import android.view.Display;
import android.view.WindowManager;

import java.util.concurrent.TimeUnit;

/**
 * 陀螺仪控制器
 *
 */
public class GyroscopeController extends BaseController implements SensorEventListener {

    private static final String TAG = "GyroscopeController";
    /**
     * Stamped from timeProvider on each gyroscope event; computeHeadView predicts the orientation
     * forward by the time since this stamp.
     */
    public long lastSensorTimeNanos;
    /**
     * Keeps start and release from repeating their registration work; only start sets it and only
     * release clears it.
     */
    public volatile boolean listening = false;
    public final float[] viewOffsetMatrix = new float[16];
    public final Vector3 gyroAccumulator = new Vector3();
    /**
     * Drift correction subtracted from the rates; it stays zero until the estimator has 30
     * friction-spring samples.
     */
    public final Vector3 gyroCorrection = new Vector3();
    public final Vector3 accelVector = new Vector3();
    public final Object trackingLock = new Object();
    public final Object angleLock = new Object();
    /**
     * Yaw in degrees within [0, 360), or 0 when the latest accelerometer sample was nearly flat;
     * computeHeadView reads it once per start or reset to choose rotationOffset.
     */
    public float yawDegrees = 0.0F;
    public float tempYaw = 0.0F;
    public boolean hasSensors;
    public SensorListenerRegistry sensorManagerWrapper;
    public final OrientationFilter orientationFilter;
    public Clock timeProvider;
    public float screenScale;
    public BiasEstimator angleTracker;
    /**
     * True from start or reset until the first gyroscope event, which is the only event gyroBias
     * is read from.
     */
    public volatile boolean firstGyroSample;
    public float[] gyroBias;
    /**
     * Starts at -1, which matches no display rotation, so the first computeHeadView always builds
     * both display rotation matrices.
     */
    public float lastDisplayRotation;
    public final float[] displayRotationMatrix;
    public final float[] displayRotationInverse;
    public final float[] sensorMatrix;
    public final float[] sensorMatrixWithRotation;
    public float rotationOffset;
    /**
     * False until computeHeadView has chosen rotationOffset; start and reset clear it so the
     * offset is chosen again.
     */
    public volatile boolean needsRotationOffset;
    public final Display display;
    /**
     * reset restores secondInitDone to false and sampleCount to 1, so both initial angles are
     * computed again; start leaves them as they are.
     */
    public boolean secondInitDone;
    public float initAngleA;
    public float initAngleB;
    public int sampleCount;

    /**
     * Creates the clock, sensor manager wrapper, filter and estimator, checks the sensor features
     * and ends by calling start, so listening begins during construction.
     */
    public GyroscopeController(Context context, int displayRotation) {
        super(context, displayRotation);
        firstGyroSample = true;
        gyroBias = new float[3];
        lastDisplayRotation = -1F;
        displayRotationMatrix = new float[16];
        displayRotationInverse = new float[16];
        sensorMatrix = new float[16];
        sensorMatrixWithRotation = new float[16];
        screenScale = 1.0F;
        new Object();
        rotationOffset = 0.0F;
        needsRotationOffset = false;
        initAngleB = 0.0F;
        initAngleA = 0.0F;
        sampleCount = 1;
        secondInitDone = false;
        ErrorLogger.printLog(1, TAG, " GyroscopeController oriention:" + displayRotation);
        timeProvider = new Clock();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorManagerWrapper = new SensorListenerManager(sensorManager);
        orientationFilter = new OrientationFilter();
        display = ((WindowManager) context.
                getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        angleTracker = new BiasEstimator();
        Matrix.setIdentityM(viewOffsetMatrix, 0);
        // hasSensors needs both the accelerometer and the gyroscope feature; without them
        // computeHeadView is skipped, and setRotation and reset add 90 to rotationY.
        boolean arePresent = false;
        Context appContext = this.context;
        if (appContext != null) {
            PackageManager packageManager = appContext.getPackageManager();
            if (packageManager != null && packageManager.
                    hasSystemFeature("android.hardware.sensor.accelerometer") && packageManager.
                    hasSystemFeature("android.hardware.sensor.gyroscope")) {
                arePresent = true;
            }
        }
        hasSensors = arePresent;
        ErrorLogger.printLog(0, TAG, StringUtils2.newBuilder("AreTrackingSensorsAvailable:").append(hasSensors).toString());
        start();
    }

    /**
     * Changes the display orientation and marks needsUpdate; sensor registration is left as it is.
     */
    @Override
    public void restart(int displayRotation) {
        ErrorLogger.printLog(0, TAG, " restart oriention:" + displayRotation);
        setOrientation(displayRotation);
        needsUpdate = true;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float[] values = sensorEvent.values;
            accelVector.set(values[0], values[1], values[2]);
            orientationFilter.onAccelerometer(accelVector, sensorEvent.timestamp);
            synchronized (trackingLock) {
                if (angleTracker != null) {
                    BiasEstimator tracker = angleTracker;
                    // A frame counts as stable when the sample lies within a vector length of 0.5
                    // of the spring-filtered value.
                    tracker.primarySpring.addSample(accelVector, sensorEvent.timestamp);
                    Vector3.subtract(accelVector, tracker.primarySpring.filtered, tracker.tempVector);
                    tracker.stableCounter.addFrame(tracker.tempVector.length() < 0.5D);
                }
            }
            synchronized (angleLock) {
                // tempYaw is reset first so a flat sample yields 0. Example: values (0, 0, 9.8)
                // make the test 0 >= 96.04 fail, and yawDegrees becomes 0.
                tempYaw = 0.0F;
                float[] current = sensorEvent.values;
                float x = -current[0];
                float y = -current[1];
                float z = -current[2];
                // the yaw is only taken when the device is not lying (nearly) flat
                if ((y * y + x * x) * 4.0F >= z * z) {
                    // 57.29578 converts radians to degrees. Example: values (-9.8, 0, 0) give
                    // atan2(0, 9.8) = 0 and a yaw of 90; values (0, 9.8, 0) give atan2(9.8, 0) =
                    // 90 degrees and a yaw of 0.
                    tempYaw = 90.0F - (float) Math.atan2(-y, x) * 57.29578F;
                    // Before wrapping, the result lies between -90 and 270, since atan2 stays
                    // within ±180 degrees; the loops bring it into [0, 360).
                    while (tempYaw >= 360.0F) {
                        tempYaw -= 360.0F;
                    }
                    while (tempYaw < 0.0F) {
                        tempYaw += 360.0F;
                    }
                }
                yawDegrees = tempYaw;
            }
        } else if (sensorEvent.sensor.getType() == Sensor.TYPE_GYROSCOPE
                || sensorEvent.sensor.getType() == Sensor.TYPE_GYROSCOPE_UNCALIBRATED) {
            lastSensorTimeNanos = timeProvider.getTimeNanos();
            if (sensorEvent.sensor.getType() == Sensor.TYPE_GYROSCOPE_UNCALIBRATED) {
                // On the first event after start or reset, an uncalibrated sample with six values
                // supplies its estimated drift (values 3 to 5) as gyroBias; with fewer values the
                // previous bias, initially zeros, stays.
                if (firstGyroSample) {
                    float[] values = sensorEvent.values;
                    if (values.length == 6) {
                        gyroBias[0] = values[3];
                        gyroBias[1] = values[4];
                        gyroBias[2] = values[5];
                    }
                }
                float[] values = sensorEvent.values;
                // The stored bias is subtracted from each uncalibrated sample until a later first
                // sample replaces it.
                gyroAccumulator.set(values[0] - gyroBias[0], values[1] - gyroBias[1], values[2] - gyroBias[2]);
            } else {
                float[] values = sensorEvent.values;
                gyroAccumulator.set(values[0], values[1], values[2]);
            }
            // Cleared for calibrated events as well, so any gyroscope event ends the first-sample
            // window.
            firstGyroSample = false;
            synchronized (trackingLock) {
                if (angleTracker != null) {
                    angleTracker.update(gyroAccumulator, sensorEvent.timestamp);
                    BiasEstimator tracker = angleTracker;
                    // The correction ramps in: none below 30 samples, then the filtered value
                    // scaled by (n - 30) / 100, capped at 1. Example: n = 80 scales by 0.5, and n
                    // = 130 or more by 1.
                    if (tracker.frictionSpring.getSampleCount() < 30) {
                        gyroCorrection.setZero();
                    } else {
                        gyroCorrection.copyFrom(tracker.frictionSpring.filtered);
                        gyroCorrection.scale(Math.min(1.0D, (tracker.frictionSpring.getSampleCount() - 30) / 100D));
                    }
                    Vector3.subtract(gyroAccumulator, gyroCorrection, gyroAccumulator);
                }
            }
            // The filter gets the corrected rates, while the estimator above was updated with the
            // uncorrected ones.
            orientationFilter.onGyroscope(gyroAccumulator, sensorEvent.timestamp);
            if (hasSensors) {
                // When the filter is not ready, computeHeadView returns early and modelMatrix
                // keeps its previous contents.
                computeHeadView(modelMatrix, 0);
            }
            Matrix.rotateM(modelMatrix, 0, 90F, 0.0F, 1.0F, 0.0F);
            // sampleCount starts at 1: events 1 and 2 only count up and return before any listener
            // call; event 3 counts to 4 and fixes initAngleA; later events skip this block.
            int count = sampleCount;
            if (count <= 3) {
                if (count != 3) {
                    sampleCount = count + 1;
                    return;
                }
                sampleCount = count + 1;
                InitAngle initAngle = computeAngles(modelMatrix);
                this.initAngleA = initAngle.getY();
                ErrorLogger.printLog(0, TAG, StringUtils2.newBuilder("First InitAngle[").append(initAngle.getX()).append(",").append(initAngle.getY()).append(",").append(initAngle.getZ()).append("], modelMatrix[6]:").append(modelMatrix[6]).toString());
                // Mirrors the angle across ±90 when X is positive and Z lies outside [-90, 90]: 30
                // becomes 150 and -30 becomes -150.
                if (initAngle.getX() > 0.0F && (initAngle.getZ() < -90F || initAngle.getZ() > 90F)) {
                    float angle = this.initAngleA;
                    this.initAngleA = angle < 0.0F ? -90F - (angle + 90F) : 90F - angle + 90F;
                    ErrorLogger.printLog(0, TAG, StringUtils2.newBuilder("First InitAngle correct yInitAngle=").append(this.initAngleA).toString());
                }
            }
            Matrix.rotateM(modelMatrix, 0, rotationZ + initAngleA, 0.0F, 0.0F, 1.0F);
            // Runs once per reset, on the first event that gets past the counting, after the Z
            // rotation with initAngleA; initAngleB is that result's X plus 90.
            if (!secondInitDone) {
                InitAngle angle1 = computeAngles(modelMatrix);
                this.initAngleB = angle1.getX() + 90F;
                ErrorLogger.printLog(0, TAG, StringUtils2.newBuilder("Second InitAngle[").append(angle1.getX()).append(",").append(angle1.getY()).append(",").append(angle1.getZ()).append("]").toString());
                secondInitDone = true;
            }
            Matrix.rotateM(modelMatrix, 0, rotationY + initAngleB, 0.0F, 1.0F, 0.0F);
            Matrix.perspectiveM(projectionMatrix, 0, 80F, aspect, 3F, 400F);
            // mvpMatrix ends as projectionMatrix × viewMatrix × modelMatrix, with the projection
            // built from the aspect set by setAspect.
            Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, modelMatrix, 0);
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix, 0);
            // The listener is cast to DmpClient, so the listener must be one; updateModelMatrix
            // runs before the callback.
            if (listener != null) {
                updateModelMatrix(modelMatrix);
                Controls.Listener current = listener;
                ((DmpClient) current).onRotationUpdate(mvpMatrix);
            }
        }
    }

    /**
     * Does nothing unless start has run. It removes this controller from the manager and, while
     * the manager still listens, unregisters its dispatcher from the system SensorManager and
     * quits its looper.
     */
    @Override
    public void release() {
        if (listening) {
            ((SensorListenerManager) sensorManagerWrapper).removeListener(this);
            SensorListenerManager manager = (SensorListenerManager) sensorManagerWrapper;
            if (manager.listening) {
                manager.sensorManager.unregisterListener(manager.listener);
                manager.listener = null;
                manager.looper.quit();
                manager.looper = null;
                manager.listening = false;
            }
            listening = false;
        }
    }

    /**
     * Zeroes the user rotations with the same normalization and +90 rule as setRotation, clears
     * the filter and estimator, and reopens the one-time bias, offset and initial-angle steps;
     * sensor registration stays.
     */
    @Override
    public void reset() {
        ErrorLogger.printLog(0, TAG, " reset");
        rotationY = 0.0F;
        rotationZ = 0.0F;
        float y = rotationY;
        float z = rotationZ;
        rotationY = normalizeAngle(y);
        if (!hasSensors) {
            rotationY += 90F;
        }
        rotationZ = normalizeAngle(z);
        orientationFilter.reset();
        synchronized (trackingLock) {
            if (angleTracker != null) {
                angleTracker.reset();
            }
        }
        needsRotationOffset = false;
        firstGyroSample = true;
        secondInitDone = false;
        sampleCount = 1;
    }

    /**
     * Clears the filter, estimator, offset choice and bias window, then registers this controller.
     * If the manager is not listening yet, it also creates its dispatcher and starts a handler
     * thread named sensor whose looper the manager keeps.
     */
    public void start() {
        if (!listening) {
            orientationFilter.reset();
            synchronized (trackingLock) {
                if (angleTracker != null) {
                    angleTracker.reset();
                }
            }
            needsRotationOffset = false;
            firstGyroSample = true;
            ((SensorListenerManager) sensorManagerWrapper).addListener(this);
            SensorListenerManager manager = (SensorListenerManager) sensorManagerWrapper;
            if (!manager.listening) {
                manager.listener = new SensorDispatcher(manager);
                HandlerThread thread = new SensorHandlerThread(manager, "sensor");
                thread.start();
                manager.looper = thread.getLooper();
                manager.listening = true;
            }
            listening = true;
        }
    }

    /**
     * Sets the user rotations about Y and Z that the next gyroscope event applies; without
     * sensors, 90 is added to the Y value after normalization.
     */
    @Override
    public void setRotation(float f1, float f2) {
        rotationY = normalizeAngle(f1);
        if (!hasSensors) {
            rotationY += 90F;
        }
        rotationZ = normalizeAngle(f2);
    }

    @Override
    public void setAspect(float f1) {
        ErrorLogger.printLog(0, TAG, " setAspect aspect:" + f1);
        aspect = f1;
        needsUpdate = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i1) {
    }

    /**
     * Writes the predicted orientation into matrix at offset, adjusted for the display rotation, a
     * small translation and a one-time yaw offset. It needs 16 floats from offset; otherwise it
     * logs and leaves matrix unchanged.
     */
    public void computeHeadView(float[] matrix, int offset) {
        if (offset + 16 > matrix.length) {
            ErrorLogger.printLog(3, TAG, "Not enough space to write the result");
            return;
        }
        float degrees = 0.0F;
        // Display rotation values 0 to 3 map to 0, 90, 180 and 270 degrees; any other value stays
        // 0.
        int rotation = display.getRotation();
        if (rotation == 0)
            degrees = 0.0F;
        else if (rotation == 1)
            degrees = 90F;
        else if (rotation == 2)
            degrees = 180F;
        else if (rotation == 3)
            degrees = 270F;
        if (!ArrayUtil.floatEquals(degrees, lastDisplayRotation)) {
            lastDisplayRotation = degrees;
            Matrix.setRotateEulerM(displayRotationInverse, 0, 0.0F, 0.0F, -degrees);
            Matrix.setRotateEulerM(displayRotationMatrix, 0, -90F, 0.0F, degrees);
        }
        // Prediction runs under the filter's own monitor, and nothing is written until the filter
        // is ready.
        synchronized (orientationFilter) {
            if (!orientationFilter.isReady()) {
                return;
            }
            // toSeconds drops the fraction, so a gap under one second gives 0 and a gap of 1.5
            // seconds gives 1.
            double seconds = TimeUnit.NANOSECONDS.toSeconds(timeProvider.getTimeNanos() - lastSensorTimeNanos) + 0.0;
            double[] predicted = orientationFilter.predict(seconds);
            for (int i2 = 0; i2 < matrix.length; i2++)
                sensorMatrix[i2] = (float) predicted[i2];
        }
        // matrix at offset becomes displayRotationInverse × prediction × displayRotationMatrix.
        Matrix.multiplyMM(sensorMatrixWithRotation, 0, displayRotationInverse, 0, sensorMatrix, 0);
        Matrix.multiplyMM(matrix, offset, sensorMatrixWithRotation, 0, displayRotationMatrix, 0);
        // With s = screenScale (1 by default), the result is T(0, -0.075s, 0.08s) × matrix × T(0,
        // 0.075s, 0); sensorMatrix serves as scratch space here.
        Matrix.setIdentityM(viewOffsetMatrix, 0);
        Matrix.translateM(viewOffsetMatrix, 0, 0.0F, -screenScale * 0.075F, screenScale * 0.08F);
        Matrix.multiplyMM(sensorMatrix, 0, viewOffsetMatrix, 0, matrix, offset);
        Matrix.translateM(matrix, offset, sensorMatrix, 0, 0.0F, screenScale * 0.075F, 0.0F);
        // Chosen once per start or reset: with the display at 90 and yaw 0 the offset is 270, at
        // 270 and yaw 0 it is 90, and otherwise it is the current yaw.
        if (!needsRotationOffset) {
            needsRotationOffset = true;
            if (ArrayUtil.floatEquals(degrees, 90F) && ArrayUtil.floatEquals(yawDegrees, 0.0F))
                rotationOffset = 270F;
            else
            if (ArrayUtil.floatEquals(degrees, 270F) && ArrayUtil.floatEquals(yawDegrees, 0.0F))
                rotationOffset = 90F;
            else
                rotationOffset = yawDegrees;
        }
        // Example: a display at 90 with yaw 0 rotates by 90 + 270 = 360 about Y.
        Matrix.rotateM(matrix, 0, degrees + rotationOffset, 0.0F, 1.0F, 0.0F);
    }

}
