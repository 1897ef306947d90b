/*
 * Builds an EGL context and a GLES2 program that samples an external texture, and exposes an input
 * Surface backed by a SurfaceTexture on that texture, with output going to a window surface.
 * onFrameAvailable, drawBlackFrame and redrawCurrentFrame set frameAvailable under frameLock and
 * wake a thread blocked in awaitNewImage, which then latches the newest buffer into the texture.
 * Screenshot tasks queued in shotTasks under taskLock are taken one per processNextShot call: the
 * current framebuffer is read into pixelBuffer and handed to a lazily started ShotSaverThread.
 * pixelBuffer exists only after updateSize has seen a Rect. release tears down EGL, the input
 * surface and the saver, and resets the size state.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public class EglFrameRenderer implements SurfaceTexture.OnFrameAvailableListener {
    
    /**
     * Set by the three signalling methods and cleared by awaitNewImage; read and written only
     * while holding frameLock.
     */
    public boolean frameAvailable;
    
    /**
     * Pending screenshot tasks; processNextShot and its size check touch the list only while
     * holding taskLock.
     */
    public ArrayList<ShotTask> shotTasks = new ArrayList<>();
    
    /**
     * Created and started on the first processNextShot call that finds a task.
     */
    public ShotSaverThread shotSaver = null;
    
    /**
     * Once true, awaitNewImage returns false instead of waiting, but only when no frame is
     * pending.
     */
    public boolean stopped = false;
    
    public EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    
    public EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    
    /**
     * Used as both draw and read surface by makeCurrent, so glReadPixels reads from it.
     */
    public EGLSurface windowSurface;
    
    /**
     * Small pbuffer made before the window surface; it is never made current here and is only
     * destroyed in release.
     */
    public EGLSurface pbufferSurface;
    
    /**
     * Width and height drive both the glReadPixels area and the pixelBuffer size of width × height
     * × 4 bytes.
     */
    public int surfaceWidth = 0;
    
    public int surfaceHeight = 0;
    
    /**
     * Copied into each saved task alongside the size; reset to 0 by release.
     */
    public int cropX = 0;
    
    public int cropY = 0;
    
    public Surface outputSurface;
    
    /**
     * The Surface handed to producers via getSurface; it wraps surfaceTexture.
     */
    public Surface inputSurface;
    
    public SurfaceTexture surfaceTexture;
    
    public GlProgram glProgram;
    
    public Object frameLock = new Object();
    
    public Object taskLock = new Object();
    
    /**
     * Passed unchanged to the ShotSaverThread together with listener.
     */
    public PowerPlayer storage;
    
    /**
     * Lets onFrameAvailable log the first frame only once; release clears it.
     */
    public boolean firstFrameSeen = false;
    
    /**
     * Direct RGBA buffer allocated by updateSize; null until then and after release.
     */
    public ByteBuffer pixelBuffer = null;
    
    public Player.MediaEventListener listener;
    
    /**
     * Both sizes must be positive; otherwise the constructor only logs, and inputSurface stays
     * null. The EGL steps run in a chain (display, initialize, config, context, pbuffer, window
     * surface), and each failure logs and skips the rest. makeCurrent and the GL program setup
     * still run after such a failure.
     */
    public EglFrameRenderer(Surface surface, int drawWidth, int drawHeight, PowerPlayer storage, Player.MediaEventListener listener) {
        // Both surfaces start at the sentinel, so a setup step that fails or is skipped leaves
        // them at EGL_NO_SURFACE.
        this.windowSurface = this.pbufferSurface = EGL14.EGL_NO_SURFACE;
        if (drawWidth > 0 && drawHeight > 0) {
            ErrorLogger.log(0, "MediaCodecSurface", "surface width: " + drawWidth + " surface height:" + drawHeight);
            this.surfaceWidth = drawWidth;
            this.surfaceHeight = drawHeight;
            this.outputSurface = surface;
            this.storage = storage;
            this.listener = listener;
            // Display 0 is the default display.
            this.eglDisplay = EGL14.eglGetDisplay(0);
            if (this.eglDisplay == EGL14.EGL_NO_DISPLAY) {
                ErrorLogger.log(3, "MediaCodecSurface", "unable to get EGL14 display");
            } else {
                // eglInitialize writes the major version into index 0 and the minor into index 1.
                int[] version = new int[2];
                if (!EGL14.eglInitialize(this.eglDisplay, version, 0, version, 1)) {
                    this.eglDisplay = null;
                    ErrorLogger.log(3, "MediaCodecSurface", "unable to initialize EGL14");
                } else {
                    // RGBA8888, ES2-renderable and recordable
                    int[] attribList = new int[]{12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, 4, 12339, 1, 12344};
                    EGLConfig[] eGLConfig = new EGLConfig[1];
                    int[] numConfigs = new int[1];
                    if (!EGL14.eglChooseConfig(this.eglDisplay, attribList, 0, eGLConfig, 0, eGLConfig.length, numConfigs, 0)) {
                        ErrorLogger.log(3, "MediaCodecSurface", "unable to find RGB888+recordable ES2 EGL config");
                    } else {
                        // No share context is given, so this context shares no objects with any
                        // other.
                        this.eglContext = EGL14.eglCreateContext(this.eglDisplay, eGLConfig[0], EGL14.EGL_NO_CONTEXT, new int[]{12440, 2, 12344}, 0);
                        this.checkEglError("eglCreateContext");
                        if (this.eglContext == EGL14.EGL_NO_CONTEXT) {
                            ErrorLogger.log(3, "MediaCodecSurface", "EGL_NO_CONTEXT");
                        } else {
                            // Created before the window surface; if it fails, the window surface
                            // is never created.
                            this.pbufferSurface = EGL14.eglCreatePbufferSurface(this.eglDisplay, eGLConfig[0], new int[]{12375, 16, 12374, 16, 12344}, 0);
                            this.checkEglError("eglCreatePbufferSurface");
                            if (this.pbufferSurface == EGL14.EGL_NO_SURFACE) {
                                ErrorLogger.log(3, "MediaCodecSurface", "egl surface was EGL_NO_SURFACE");
                            } else {
                                // Rendering goes to the caller's output Surface through this
                                // window surface.
                                this.windowSurface = EGL14.eglCreateWindowSurface(this.eglDisplay, eGLConfig[0], this.outputSurface, new int[]{12344}, 0);
                                this.checkEglError("eglCreateWindowSurface");
                                if (this.windowSurface == EGL14.EGL_NO_SURFACE) {
                                    ErrorLogger.log(3, "MediaCodecSurface", "mEGLDisplaySurface is EGL_NO_SURFACE");
                                }
                            }
                        }
                    }
                }
            }
            // Binds the context on the constructing thread; every GL call below needs a current
            // context.
            this.makeCurrent();
            this.glProgram = new GlProgram();
            GlProgram mySurface = this.glProgram;
            int program = 0;
            // Vertex stage: the position is transformed by uMVPMatrix, and the texture coordinate
            // by uSTMatrix before being passed on.
            int vShader = mySurface.compileShader(35633, "uniform mat4 uMVPMatrix;\nuniform mat4 uSTMatrix;\nattribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n    gl_Position = uMVPMatrix * aPosition;\n    vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n}\n");
            if (vShader != 0) {
                // Fragment stage samples a samplerExternalOES, which is the texture kind a
                // SurfaceTexture fills.
                int pShader = mySurface.compileShader(35632, "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\nvoid main() {\n    gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n");
                if (pShader != 0) {
                    program = GLES20.glCreateProgram();
                    if (program == 0) {
                        ErrorLogger.log(3, "MediaCodecSurface", "Could not create program");
                    }
                    GLES20.glAttachShader(program, vShader);
                    mySurface.checkGlError("glAttachShader");
                    GLES20.glAttachShader(program, pShader);
                    mySurface.checkGlError("glAttachShader");
                    GLES20.glLinkProgram(program);
                    // A link status other than 1 counts as failure: the info log is printed, the
                    // program is deleted, and 0 is recorded.
                    int[] linkStatus = new int[1];
                    GLES20.glGetProgramiv(program, 35714, linkStatus, 0);
                    if (linkStatus[0] != 1) {
                        ErrorLogger.log(3, "MediaCodecSurface", "Could not link program: ");
                        ErrorLogger.log(3, "MediaCodecSurface", GLES20.glGetProgramInfoLog(program));
                        GLES20.glDeleteProgram(program);
                        program = 0;
                    }
                }
            }
            // A program of 0 means some compile, create or link step failed; the location lookups
            // below then log through checkLocation.
            mySurface.program = program;
            if (this.glProgram.program == 0) {
                ErrorLogger.log(3, "MediaCodecSurface", "failed creating program");
            }
            this.glProgram.positionLocation = GLES20.glGetAttribLocation(this.glProgram.program, "aPosition");
            GlProgram.checkLocation(this.glProgram.positionLocation, "aPosition");
            this.glProgram.textureCoordLocation = GLES20.glGetAttribLocation(this.glProgram.program, "aTextureCoord");
            GlProgram.checkLocation(this.glProgram.textureCoordLocation, "aTextureCoord");
            this.glProgram.mvpMatrixLocation = GLES20.glGetUniformLocation(this.glProgram.program, "uMVPMatrix");
            GlProgram.checkLocation(this.glProgram.mvpMatrixLocation, "uMVPMatrix");
            this.glProgram.stMatrixLocation = GLES20.glGetUniformLocation(this.glProgram.program, "uSTMatrix");
            GlProgram.checkLocation(this.glProgram.stMatrixLocation, "uSTMatrix");
            // One texture name is generated; the SurfaceTexture built below is bound to this id.
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            this.glProgram.textureId = textures[0];
            // 36197 is GL_TEXTURE_EXTERNAL_OES
            GLES20.glBindTexture(36197, this.glProgram.textureId);
            this.glProgram.checkGlError("glBindTexture mTextureID");
            // Sets filtering and edge-wrap parameters on the external texture before the
            // SurfaceTexture attaches to it.
            GLES20.glTexParameterf(36197, 10241, 9728.0F);
            GLES20.glTexParameterf(36197, 10240, 9729.0F);
            GLES20.glTexParameteri(36197, 10242, 33071);
            GLES20.glTexParameteri(36197, 10243, 33071);
            this.glProgram.checkGlError("glTexParameter");
            // All three matrices start as identity.
            Matrix.setIdentityM(this.glProgram.textureMatrixCopy, 0);
            Matrix.setIdentityM(this.glProgram.soloCoordinates, 0);
            Matrix.setIdentityM(this.glProgram.surfaceTextureCoord, 0);
            ErrorLogger.log(0, "MediaCodecSurface", "textureID=" + this.glProgram.getTextureId());
            // Frames a producer queues on inputSurface land in this texture and trigger
            // onFrameAvailable on this object.
            this.surfaceTexture = new SurfaceTexture(this.glProgram.getTextureId());
            this.surfaceTexture.setOnFrameAvailableListener(this);
            this.inputSurface = new Surface(this.surfaceTexture);
        } else {
            ErrorLogger.log(3, "MediaCodecSurface", "width or height is not valid");
        }
    }
    
    /**
     * Swaps in a new output Surface and resizes first, which reallocates pixelBuffer when the rect
     * size changed. It then builds a window surface with the same config attributes as the
     * constructor and makes it current.
     */
    public void updateSurface(Surface surface, Rect rect) {
        this.outputSurface = surface;
        this.updateSize(rect);
        ErrorLogger.log(1, "MediaCodecSurface", "updateSurface " + surface + "surfaceWidth: " + this.surfaceWidth + " surfaceHeight:" + this.surfaceHeight);
        // Needs the display and context from the constructor; without them only the size and
        // output surface change.
        if (this.eglDisplay == EGL14.EGL_NO_DISPLAY) {
            ErrorLogger.log(3, "MediaCodecSurface", "updateSurface mEGLDisplay is null");
        } else if (this.eglContext == EGL14.EGL_NO_CONTEXT) {
            ErrorLogger.log(3, "MediaCodecSurface", "updateSurface mEGLContext is null");
        } else {
            int[] attribList = new int[]{12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, 4, 12339, 1, 12344};
            EGLConfig[] eGLConfig = new EGLConfig[1];
            int[] numConfigs = new int[1];
            if (!EGL14.eglChooseConfig(this.eglDisplay, attribList, 0, eGLConfig, 0, eGLConfig.length, numConfigs, 0)) {
                ErrorLogger.log(3, "MediaCodecSurface", "unable to find RGB888+recordable ES2 EGL config");
            } else {
                this.windowSurface = EGL14.eglCreateWindowSurface(this.eglDisplay, eGLConfig[0], this.outputSurface, new int[]{12344}, 0);
                this.checkEglError("eglCreateWindowSurface");
                if (this.windowSurface == EGL14.EGL_NO_SURFACE) {
                    ErrorLogger.log(3, "MediaCodecSurface", "mEGLDisplaySurface is null");
                }
                // Rebinds the context so later draws and reads use the new window surface.
                this.makeCurrent();
            }
        }
    }
    
    // Handles at most one pending shot task per call.
    public void processNextShot() {
        // The count is read under the lock first, so the saver thread is started only when a task
        // exists.
        int currenttaskCount = 0;
        synchronized (this.taskLock) {
            currenttaskCount = this.shotTasks.size();
        }
        if (!(currenttaskCount == 0)) {
            if (this.shotSaver == null) {
                this.shotSaver = new ShotSaverThread(this.storage, this.listener);
                this.shotSaver.start();
            }
            
            ErrorLogger.log(0, "MediaCodecSurface", " shotTaskList size:" + currenttaskCount);
            synchronized (this.taskLock) {
                // Only the first task is taken; any others wait for later calls.
                Iterator<ShotTask> iterator = this.shotTasks.iterator();
                if (iterator.hasNext()) {
                    ShotTask task = iterator.next();
                    boolean path;
                    String sourceExist;
                    // A missing source path or any exception while checking it counts as a missing
                    // source.
                    try {
                        sourceExist = task.sourcePath;
                        File sourceFolder = new File(sourceExist);
                        boolean exist = sourceFolder.exists();
                        path = exist ? true : false;
                    } catch (Exception ex) {
                        path = false;
                    }
                    
                    // Result code 1 reports a missing source; the task is removed so it is not
                    // retried.
                    if (!path) {
                        this.shotSaver.notifyResult(task.id, 1, "");
                        iterator.remove();
                    } else {
                        sourceExist = task.config.getOutputPath();
                        try {
                            File outExist = new File(sourceExist);
                            path = outExist.exists();
                        } catch (Exception ex) {
                            path = false;
                        }
                        
                        // Result code 2 reports a missing output path.
                        if (!path) {
                            this.shotSaver.notifyResult(task.id, 2, "");
                            iterator.remove();
                        } else if (this.pixelBuffer != null) {
                            // Rewinding makes the read start at byte 0; for example, a 1280×720
                            // surface fills 3,686,400 bytes, which matches the buffer updateSize
                            // allocates.
                            this.pixelBuffer.rewind();
                            ErrorLogger.log(3, "MediaCodecSurface", "glReadPixels");
                            // Reads from the read surface bound by makeCurrent, so the calling
                            // thread must hold the current context.
                            GLES20.glReadPixels(0, 0, this.surfaceWidth, this.surfaceHeight, 6408, 5121, this.pixelBuffer);
                            task.width = this.surfaceWidth;
                            task.height = this.surfaceHeight;
                            task.cropX = this.cropX;
                            task.cropY = this.cropY;
                            // The same buffer is reused for every shot, and each task records the
                            // size and crop that belong to these pixels.
                            this.shotSaver.save(task, this.pixelBuffer);
                            iterator.remove();
                        } else {
                            ErrorLogger.log(3, "MediaCodecSurface", "pixelBuf is null");
                            this.shotSaver.notifyResult(task.id, 4, "");
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Marks glProgram.frameReady and wakes awaitNewImage even though the SurfaceTexture produced
     * no new frame.
     */
    public void drawBlackFrame() {
        synchronized (this.frameLock) {
            if (this.glProgram != null) {
                this.glProgram.frameReady = true;
            }
            
            this.frameAvailable = true;
            ErrorLogger.log(0, "MediaCodecSurface", "drawFrameBlack");
            this.frameLock.notifyAll();
        }
    }
    
    /**
     * Returns null if the constructor rejected the size, or after release.
     */
    public Surface getSurface() {
        ErrorLogger.log(1, "MediaCodecSurface", "getSurface: " + this.inputSurface);
        return this.inputSurface;
    }
    
    /**
     * The window surface serves as both draw and read target; failure is only logged.
     */
    public void makeCurrent() {
        if (!EGL14.eglMakeCurrent(this.eglDisplay, this.windowSurface, this.windowSurface, this.eglContext)) {
            ErrorLogger.log(3, "MediaCodecSurface", "eglMakeCurrent failed");
        }
        
    }
    
    /**
     * Wakes a waiting awaitNewImage without a new buffer, so its updateTexImage keeps the current
     * image.
     */
    public void redrawCurrentFrame() {
        synchronized (this.frameLock) {
            this.frameAvailable = true;
            ErrorLogger.log(0, "MediaCodecSurface", "redraw current frame");
            this.frameLock.notifyAll();
        }
    }
    
    /**
     * Surfaces and the context are destroyed before eglReleaseThread and eglTerminate. All of this
     * is skipped when no display exists. The fields are then reset to sentinels so later calls see
     * a released state.
     */
    public void release() {
        ErrorLogger.log(1, "MediaCodecSurface", "MediaCodecSurface release");
        ErrorLogger.log(1, "MediaCodecSurface", "eglRelease");
        if (this.eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglDestroySurface(this.eglDisplay, this.pbufferSurface);
            EGL14.eglDestroySurface(this.eglDisplay, this.windowSurface);
            EGL14.eglDestroyContext(this.eglDisplay, this.eglContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(this.eglDisplay);
        }
        
        this.eglDisplay = EGL14.EGL_NO_DISPLAY;
        this.eglContext = EGL14.EGL_NO_CONTEXT;
        this.pbufferSurface = EGL14.EGL_NO_SURFACE;
        this.windowSurface = EGL14.EGL_NO_SURFACE;
        if (this.inputSurface != null) {
            this.inputSurface.release();
            this.inputSurface = null;
        }
        
        // Queued tasks are dropped without any result being reported for them.
        this.shotTasks.clear();
        if (this.shotSaver != null) {
            this.shotSaver.shutdown();
        }
        
        this.glProgram = null;
        this.surfaceTexture = null;
        this.surfaceWidth = 0;
        this.surfaceHeight = 0;
        this.cropX = 0;
        this.cropY = 0;
        this.pixelBuffer = null;
        this.firstFrameSeen = false;
    }
    
    /**
     * Setting the flag under the lock and notifying wakes a blocked awaitNewImage, which then
     * returns false if no frame is pending.
     */
    public void stop() {
        synchronized (this.frameLock) {
            this.stopped = true;
            this.frameLock.notifyAll();
        }
    }
    
    /**
     * Called for each buffer a producer queues. If the flag is still set, the earlier frame has
     * not been consumed, and the next updateTexImage latches only the newest buffer.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        synchronized (this.frameLock) {
            if (this.frameAvailable) {
                ErrorLogger.log(0, "MediaCodecSurface", "mFrameAvailable already set, frame could be dropped");
            }
            
            if (!this.firstFrameSeen) {
                ErrorLogger.log(1, "MediaCodecSurface", "first frame available");
                this.firstFrameSeen = true;
            }
            
            this.frameAvailable = true;
            this.frameLock.notifyAll();
        }
    }
    
    /**
     * Only a Rect is used; other objects are ignored. The buffer is reallocated only when the
     * width or height changes; for example, 1920×1080 gives 8,294,400 bytes. An unchanged size
     * keeps the existing buffer.
     */
    public void updateSize(Object sizeObject) {
        if (sizeObject instanceof Rect) {
            Rect mediaSurfaceRect = (Rect) sizeObject;
            if (this.surfaceWidth != mediaSurfaceRect.width() || this.surfaceHeight != mediaSurfaceRect.height()) {
                this.surfaceWidth = mediaSurfaceRect.width();
                this.surfaceHeight = mediaSurfaceRect.height();
                ErrorLogger.log(0, "MediaCodecSurface", "onSurfaceSizeChange surfaceWidth: " + this.surfaceWidth + " surfaceHeight: " + this.surfaceHeight);
                if (this.pixelBuffer != null) {
                    this.pixelBuffer.rewind();
                }
                
                this.pixelBuffer = ByteBuffer.allocateDirect(this.surfaceWidth * this.surfaceHeight * 4);
                // Byte order is fixed as little-endian for whoever reads the pixels.
                this.pixelBuffer.order(ByteOrder.LITTLE_ENDIAN);
            }
        }
    }
    
    /**
     * A pending frame is checked before stopped, so it is consumed even after stop. Waits run in
     * 2.5-second slices; a timeout or an interrupt only logs and loops, so the call blocks until a
     * frame arrives or stop is called.
     */
    public boolean awaitNewImage() {
        synchronized (this.frameLock) {
            while (true) {
                if (this.frameAvailable) {
                    this.frameAvailable = false;
                    break;
                }
                
                if (this.stopped) {
                    ErrorLogger.log(0, "MediaCodecSurface", "awaitNewImage return");
                    return false;
                }
                
                try {
                    this.frameLock.wait(2500L);
                    if (!this.frameAvailable) {
                        ErrorLogger.log(0, "MediaCodecSurface", "frame wait timed out");
                    }
                } catch (InterruptedException ex) {
                    ErrorLogger.log(3, "MediaCodecSurface", "awaitNewImage exception occur");
                }
            }
        }
        
        this.glProgram.checkGlError("before updateTexImage");
        // Runs outside frameLock on the calling thread, which must hold the EGL context for the
        // texture update; the method then returns true.
        this.surfaceTexture.updateTexImage();
        return true;
    }
    
    /**
     * eglGetError returns and clears the thread's last EGL error, so it must run straight after
     * the call it checks.
     */
    public final void checkEglError(String msg) {
        int error = EGL14.eglGetError();
        // 12288 is EGL_SUCCESS
        if (error != 12288) {
            ErrorLogger.log(3, "MediaCodecSurface", msg + ": EGL error: 0x" + Integer.toHexString(error));
        }
        
    }
    
    /**
     * Holds the linked program, its attribute and uniform locations, the texture id, the matrices
     * and the quad vertex buffer that the renderer fills in during construction.
     */
    static class GlProgram {
        
        public int program;
        
        public int positionLocation;
        
        public int textureCoordLocation;
        
        public int mvpMatrixLocation;
        
        public int stMatrixLocation;
        
        /**
         * Four vertices of five floats each (x, y, z, u, v). The corners run bottom-left,
         * bottom-right, top-left, top-right, spanning -1..1 in position and 0..1 in texture space.
         */
        public final float[] quadVertex = new float[]{-1.0F, -1.0F, 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 1.0F, 0.0F, -1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F};
        
        public float[] textureMatrix = new float[16];
        
        public float[] soloCoordinates = new float[16];
        
        public float[] textureMatrixCopy = new float[16];
        
        public float[] surfaceTextureCoord = new float[16];
        
        public float[] textureCoords = new float[16];
        
        /**
         * Sentinel value until the renderer stores the generated texture name.
         */
        public int textureId = -12345;
        
        /**
         * Direct buffer of 20 floats × 4 = 80 bytes in native order, rewound to position 0 after
         * filling.
         */
        public FloatBuffer floatBuffer;
        
        /**
         * Set by drawBlackFrame.
         */
        public boolean frameReady = false;
        
        public GlProgram() {
            this.floatBuffer = ByteBuffer.allocateDirect(this.quadVertex.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            this.floatBuffer.put(this.quadVertex).position(0);
            Matrix.setIdentityM(this.textureMatrix, 0);
        }
        
        public int getTextureId() {
            return this.textureId;
        }
        
        /**
         * Returns 0 on compile failure after logging the info log and deleting the shader; callers
         * treat 0 as failure.
         */
        public final int compileShader(int shaderType, String source) {
            int shader = GLES20.glCreateShader(shaderType);
            checkGlError("glCreateShader type=" + shaderType);
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shader, 35713, compiled, 0);
            if (compiled[0] == 0) {
                ErrorLogger.log(3, "MediaCodecSurface", "Could not compile shader " + shaderType + ":");
                ErrorLogger.log(3, "MediaCodecSurface", " " + GLES20.glGetShaderInfoLog(shader));
                GLES20.glDeleteShader(shader);
                shader = 0;
            }
            
            return shader;
        }
        
        /**
         * glGetError returns and clears one pending error flag; any non-zero value is logged.
         */
        public void checkGlError(String op) {
            int error = GLES20.glGetError();
            if (error != 0) {
                ErrorLogger.log(3, "MediaCodecSurface", op + ": glError " + error);
            }
            
        }
        
        /**
         * A negative location means the name was not found in the program; this only logs.
         */
        public static void checkLocation(int location, String label) {
            if (location < 0) {
                ErrorLogger.log(3, "MediaCodecSurface", "Unable to locate '" + label + "' in program");
            }
        }
    }
}
