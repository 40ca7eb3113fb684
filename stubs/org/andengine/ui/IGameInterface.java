package org.andengine.ui;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/** Stand-in for AndEngine's IGameInterface: the steps that create, resume and pause a game. */
public interface IGameInterface {
	/**
	 * AndEngine's interface also declares onReloadResources, onDestroyResources, onGameCreated and
	 * onGameDestroyed; this one does not.
	 */
	EngineOptions onCreateEngineOptions();
	Engine onCreateEngine(EngineOptions pEngineOptions);
	void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback);
	void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback);
	void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback);
	void onResumeGame();
	void onPauseGame();

	interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene);
	}

	interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}
}
