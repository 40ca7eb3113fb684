package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Stand-in for AndEngine's Box2D extension class of this name, handing on to libGDX's Box2D: an
 * update handler that steps its World in fixed steps of 1/stepsPerSecond as frame time builds up,
 * none while paused, then puts each connected shape on its body.
 */
public class PauseableFixedStepPhysicsWorld implements IUpdateHandler {
	private final World mWorld;
	private final float mTimeStep;
	private final int mVelocityIterations;
	private final int mPositionIterations;
	private final ArrayList<PhysicsConnector> mPhysicsConnectors = new ArrayList<>();
	private float mSecondsElapsedAccumulator;
	private boolean mPaused;

	public PauseableFixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		this.mWorld = new World(pGravity, pAllowSleep);
		this.mTimeStep = 1f / pStepsPerSecond;
		this.mVelocityIterations = pVelocityIterations;
		this.mPositionIterations = pPositionIterations;
	}

	public void setPaused(final boolean pPaused) { this.mPaused = pPaused; }

	public Body createBody(final BodyDef pBodyDef) {
		return this.mWorld.createBody(pBodyDef);
	}

	/** Its connectors stay registered: libGDX hands the freed Body object to the next body made. */
	public void destroyBody(final Body pBody) {
		this.mWorld.destroyBody(pBody);
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		this.mPhysicsConnectors.add(pPhysicsConnector);
	}

	public boolean unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		return this.mPhysicsConnectors.remove(pPhysicsConnector);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mPaused) {
			return;
		}
		this.mSecondsElapsedAccumulator += pSecondsElapsed;
		while (this.mSecondsElapsedAccumulator >= this.mTimeStep) {
			this.mWorld.step(this.mTimeStep, this.mVelocityIterations, this.mPositionIterations);
			this.mSecondsElapsedAccumulator -= this.mTimeStep;
		}
		for (final PhysicsConnector connector : this.mPhysicsConnectors) {
			connector.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
		this.mSecondsElapsedAccumulator = 0;
	}
}
