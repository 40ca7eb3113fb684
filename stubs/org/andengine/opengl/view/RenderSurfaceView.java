package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;

/** Stand-in for AndEngine's RenderSurfaceView: a view that draws nothing and starts no GL thread. */
public class RenderSurfaceView extends View {
	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	/** Joins the view to the engine, which takes its touches. */
	public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
		this.setOnTouchListener(pEngine);
	}
}
