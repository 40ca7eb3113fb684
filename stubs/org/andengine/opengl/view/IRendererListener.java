package org.andengine.opengl.view;

/** Stand-in for AndEngine's IRendererListener: no renderer runs here, so it has nothing to hear. */
public interface IRendererListener {
}
