/*
 * GL renderer and frame listener that forwards frame arrival, drawing and aspect ratio to a
 * VrScene; while scene is null those callbacks do nothing, but the ratio is still stored.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.huawei.vr.VRPosition;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class VrGlRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    public VrScene scene;

    public float ratio;

    public void setVisible(boolean isVisible) {
        throw null;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (this.scene == null) {
            return;
        }
        this.scene.setFrameAvailable();
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        if (this.scene == null) {
            return;
        }
        this.scene.drawFrame();
    }

    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // Float division: a 1920 by 1080 surface gives about 1.78, and a height of 0 gives
        // infinity or NaN rather than an exception.
        float ratio = (float) width / height;
        this.ratio = ratio;
        if (this.scene == null) {
            return;
        }
        this.scene.setRatio(ratio);
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig) {
        GLES20.glGetIntegerv(36006, new int[1], 0);
        GLES20.glGetIntegerv(36010, new int[1], 0);
        // Clears to fully transparent black once the surface exists; the two queried values go
        // into throwaway arrays.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(16384);
    }

    public void updatePosition(VRPosition vRPosition) {
        throw null;
    }
}
