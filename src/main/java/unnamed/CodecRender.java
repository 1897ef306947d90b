/*
 * Thread that builds an EglFrameRenderer on itself, then loops asking it for new images and
 * drawing each as a textured quad onto the output surface. Other threads change surface, size,
 * suspend, redraw and stop state under stateLock, and the loop picks these up at the start of each
 * pass. getRenderSurface waits on renderLock until run has built the renderer, so the thread must
 * be started for it to return. After stopThread sets state 1, the loop releases the renderer and
 * exits.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import java.nio.Buffer;

public class CodecRender extends Thread {
    /**
     * 0 while running; 1, set by stopThread, makes the loop release the renderer and return.
     */
    public int state = 0;
    public EglFrameRenderer renderer = null;
    public Surface surface = null;
    /**
     * Guards renderer creation; run notifies on it so waiters in getRenderSurface wake up.
     */
    public Object renderLock = new Object();
    public Object stateLock = new Object();
    public Rect surfaceRect;
    /**
     * When true, the next pass draws the frame twice instead of once. It starts true, so the first
     * drawn frame is doubled.
     */
    public boolean redrawRequested = false;
    /**
     * Set by updateSurface and cleared by the loop after it hands the new surface to the renderer.
     */
    public boolean surfaceChanged = false;
    public boolean suspended = false;
    public int width;
    public int height;
    public Player.MediaEventListener listener;
    public PowerPlayer config;

    public CodecRender(PowerPlayer config, Surface surface, int width, int height, Player.MediaEventListener listener) {
        this.surface = surface;
        this.width = width;
        this.height = height;
        this.config = config;
        this.listener = listener;
        this.redrawRequested = true;
    }

    /**
     * Stores the video size on the renderer as cropX and cropY, logging only when the size
     * differs. The call is ignored before the renderer exists.
     */
    public void setVideoSize(int width, int height) {
        if (this.renderer == null) {
            return;
        }
        EglFrameRenderer eglFrameRenderer = this.renderer;
        if (!(eglFrameRenderer.cropX == width && eglFrameRenderer.cropY == height)) {
            ErrorLogger.printLog(1, "MediaCodecSurface", StringUtils2.concat(new StringBuilder("onVideoSizeChanged width: "), width, " height: ", height));
            eglFrameRenderer.cropX = width;
            eglFrameRenderer.cropY = height;
        }
    }

    /**
     * Does nothing until run has created the renderer. Otherwise it stores the rect, passes it to
     * the renderer and requests a double draw. The argument is cast to Rect, so any other type
     * throws ClassCastException.
     */
    public void onSurfaceSizeChange(Object obj) {
        if (this.renderer == null) {
        } else {
            synchronized (this.stateLock) {
                this.redrawRequested = true;

                this.surfaceRect = (Rect) obj;
                EglFrameRenderer eglFrameRenderer = this.renderer;
                eglFrameRenderer.updateSize((Rect) obj);

                ErrorLogger.log(1, "MediaCodecRender", "onSurfaceSizeChange width: " + this.surfaceRect.width() + " height: " + this.surfaceRect.height());
            }
        }
    }

    /**
     * Clears the suspend flag so the loop draws new images again.
     */
    public void resumeRender() {
        synchronized (this.stateLock) {
            ErrorLogger.log(1, "MediaCodecRender", "suspendRender");
            this.suspended = false;
        }
    }

    /**
     * Polls on renderLock every 20 ms until run has created the renderer. An interrupt is logged
     * and the wait goes on.
     */
    public Surface getRenderSurface() {
        synchronized (this.renderLock) {
            while (this.renderer == null) {
                try {
                    this.renderLock.wait(20);
                } catch (InterruptedException unused) {
                    ErrorLogger.log(3, "MediaCodecRender", "getRenderSurface catch an exception");
                }
            }
        }
        return this.renderer.getSurface();
    }

    /**
     * Sets the exit flag and stops the renderer at once. Releasing the renderer happens later in
     * the loop, on its next pass.
     */
    public void stopThread() {
        synchronized (this.stateLock) {
            ErrorLogger.log(1, "MediaCodecRender", "MediaCodecRender stopThread");
            this.state = 1;
            if (this.renderer != null) {
                this.renderer.stop();
            }
        }
    }

    /**
     * While suspended, the loop still asks for new images but draws none.
     */
    public void suspendRender() {
        synchronized (this.stateLock) {
            ErrorLogger.log(1, "MediaCodecRender", "suspendRender");
            this.suspended = true;
        }
    }

    public void run() {
        // The renderer is created on this thread. notifyAll then releases any caller blocked in
        // getRenderSurface.
        synchronized (this.renderLock) {
            if (this.renderer == null) {
                this.renderer = new EglFrameRenderer(this.surface, this.width, this.height, this.config, this.listener);
                this.renderLock.notifyAll();
            }
        }
        while (true) {
            synchronized (this.stateLock) {
                if (this.state == 1) {
                    ErrorLogger.log(1, "MediaCodecRender", "MediaCodecRender thread is exit");
                    this.renderer.release();
                    this.renderer = null;
                    return;
                }
            }

            if (this.renderer == null) {
            } else {
                int drawCount;
                synchronized (this.stateLock) {
                    // A surface swap queued by updateSurface is applied here, on the render
                    // thread, before drawing.
                    if (this.surfaceChanged) {
                        this.renderer.updateSurface(this.surface, this.surfaceRect);

                        this.surfaceChanged = false;
                    }
                    // A pending redraw, from construction or a size change, makes this pass draw
                    // twice.
                    if (this.redrawRequested) {
                        this.redrawRequested = false;
                        drawCount = 2;
                    } else {
                        drawCount = 1;
                    }
                }
                // A false result from awaitNewImage, or a suspended state, skips drawing for this
                // pass.
                boolean rendered = this.renderer.awaitNewImage();
                if (!this.suspended && rendered) {
                    for (int index = 0; index < drawCount; index++) {
                        if (drawCount == 2) {
                            ErrorLogger.log(0, "MediaCodecRender", "drawCount:" + drawCount);
                        }

                        EglFrameRenderer eglFrameRenderer = renderer;
                        SurfaceTexture surfaceTexture = eglFrameRenderer.surfaceTexture;
                        // Drawing happens only once the renderer has a SurfaceTexture.
                        if (surfaceTexture != null) {
                            EglFrameRenderer.GlProgram program = eglFrameRenderer.glProgram;
                            int surfaceWidth = eglFrameRenderer.surfaceWidth;
                            int surfaceHeight = eglFrameRenderer.surfaceHeight;
                            program.checkGlError("onDrawFrame");
                            // The latest SurfaceTexture transform goes into textureMatrix and is
                            // uploaded below as the ST matrix.
                            surfaceTexture.getTransformMatrix(program.textureMatrix);
                            GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
                            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
                            // 16384 is GL_COLOR_BUFFER_BIT, so the viewport is cleared to opaque
                            // black before any draw.
                            GLES20.glClear(16384);
                            // a pending skip (frameReady, set by drawBlackFrame) drops this one draw
                            if (program.frameReady) {
                                program.frameReady = false;
                            } else {
                                GLES20.glUseProgram(program.program);
                                program.checkGlError("glUseProgram");
                                // 33984 is GL_TEXTURE0, and 36197 is GL_TEXTURE_EXTERNAL_OES, the
                                // target SurfaceTexture images use.
                                GLES20.glActiveTexture(33984);
                                GLES20.glBindTexture(36197, program.textureId);
                                ((Buffer) program.floatBuffer).position(0);
                                // Vertices are interleaved at 5 floats (20 bytes) each, with 3
                                // position floats from offset 0. The 2 texture coordinates start
                                // at float offset 3, set for the next attribute.
                                GLES20.glVertexAttribPointer(program.positionLocation, 3, 5126, false, 20, program.floatBuffer);
                                program.checkGlError("glVertexAttribPointer maPosition");
                                GLES20.glEnableVertexAttribArray(program.positionLocation);
                                program.checkGlError("glEnableVertexAttribArray maPositionHandle");
                                ((Buffer) program.floatBuffer).position(3);
                                GLES20.glVertexAttribPointer(program.textureCoordLocation, 2, 5126, false, 20, program.floatBuffer);
                                program.checkGlError("glVertexAttribPointer maTextureHandle");
                                GLES20.glEnableVertexAttribArray(program.textureCoordLocation);
                                program.checkGlError("glEnableVertexAttribArray maTextureHandle");
                                // The MVP matrix is identity × textureMatrixCopy × soloCoordinates
                                // × surfaceTextureCoord, accumulated in textureCoords.
                                Matrix.setIdentityM(program.textureCoords, 0);
                                Matrix.multiplyMM(program.textureCoords, 0, program.textureMatrixCopy, 0, program.soloCoordinates, 0);
                                float[] mvpMatrix = program.textureCoords;
                                Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, program.surfaceTextureCoord, 0);
                                GLES20.glUniformMatrix4fv(program.mvpMatrixLocation, 1, false, program.textureCoords, 0);
                                GLES20.glUniformMatrix4fv(program.stMatrixLocation, 1, false, program.textureMatrix, 0);
                                // 5 is GL_TRIANGLE_STRIP, so four vertices make the full quad.
                                GLES20.glDrawArrays(5, 0, 4);
                                program.checkGlError("glDrawArrays");
                                GLES20.glBindTexture(36197, 0);
                            }
                            // This runs even when the draw was skipped; the frame is then
                            // presented with eglSwapBuffers.
                            eglFrameRenderer.processNextShot();
                            EGL14.eglSwapBuffers(eglFrameRenderer.eglDisplay, eglFrameRenderer.windowSurface);
                        }
                    }
                }
            }
        }
    }


    /**
     * Queues a new output surface and rect for the loop to apply on its next pass. The call is
     * ignored before the renderer exists.
     */
    public void updateSurface(Surface surface, Rect rect) {
        if (this.renderer == null) {
            return;
        }
        synchronized (this.stateLock) {
            ErrorLogger.log(1, "MediaCodecRender", "updateSurface surface:" + surface);
            this.surface = surface;
            this.surfaceRect = rect;
            this.surfaceChanged = true;
        }
    }


}
