package org.andengine.opengl.vbo;

/** Stand-in for AndEngine's VertexBufferObjectManager: there are no vertex buffers to manage here. */
public class VertexBufferObjectManager {
}
