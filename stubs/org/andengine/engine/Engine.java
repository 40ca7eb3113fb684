package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Engine. Nothing is rendered: while started, frames run on the main
 * Looper at the engine's rate, each running the engine's update handlers and then the scene with
 * the seconds elapsed, under the engine lock. Touches on the game's view reach the scene in
 * camera coordinates.
 */
public class Engine implements View.OnTouchListener {
	private final EngineOptions mEngineOptions;
	private final float mFramesPerSecond;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ReentrantLock mEngineLock = new ReentrantLock();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;
	private double mNextTick;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			Engine.this.onUpdate((now - Engine.this.mLastTick) / 1000f);
			Engine.this.mLastTick = now;
			Engine.this.scheduleFrame();
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this(pEngineOptions, 60);
	}

	Engine(final EngineOptions pEngineOptions, final float pFramesPerSecond) {
		this.mEngineOptions = pEngineOptions;
		this.mFramesPerSecond = pFramesPerSecond;
	}

	public EngineOptions getEngineOptions() { return this.mEngineOptions; }
	public Camera getCamera() { return this.mEngineOptions.getCamera(); }
	public TextureManager getTextureManager() { return this.mTextureManager; }
	public FontManager getFontManager() { return this.mFontManager; }
	public SoundManager getSoundManager() { return this.mSoundManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mVertexBufferObjectManager; }
	public void setScene(final Scene pScene) { this.mScene = pScene; }
	public ReentrantLock getEngineLock() { return this.mEngineLock; }

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public synchronized void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mNextTick = this.mLastTick;
			this.scheduleFrame();
		}
	}

	public synchronized void stop() {
		if (this.mRunning) {
			this.mRunning = false;
			this.mHandler.removeCallbacks(this.mFrame);
		}
	}

	private void scheduleFrame() {
		if (this.mRunning) {
			this.mNextTick += 1000 / this.mFramesPerSecond;
			this.mHandler.postAtTime(this.mFrame, (long) Math.ceil(this.mNextTick));
		}
	}

	/**
	 * Takes seconds as a float, whereas AndEngine's Engine.onUpdate takes nanoseconds as a long.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		this.mEngineLock.lock();
		try {
			for (final IUpdateHandler handler : this.mUpdateHandlers.toArray(new IUpdateHandler[0])) {
				handler.onUpdate(pSecondsElapsed);
			}
			if (this.mScene != null) {
				this.mScene.onUpdate(pSecondsElapsed);
			}
		} finally {
			this.mEngineLock.unlock();
		}
	}

	/** The view's point, y down, becomes the camera's point, y up. */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		final Camera camera = this.getCamera();
		final float width = pView.getWidth() > 0 ? pView.getWidth() : camera.getWidth();
		final float height = pView.getHeight() > 0 ? pView.getHeight() : camera.getHeight();
		final float x = camera.getXMin() + pEvent.getX() / width * camera.getWidth();
		final float y = camera.getYMin() + (1 - pEvent.getY() / height) * camera.getHeight();
		return this.mScene != null && this.mScene.onSceneTouchEvent(new TouchEvent(x, y, pEvent.getActionMasked()));
	}
}
