/*
 * Holds a rectangle centered at the origin whose half-extents come from the constructor, packed
 * once into direct, native-order vertex, index and texture-coordinate buffers for OpenGL ES 1.x.
 * draw renders it as two alpha-blended, textured triangles with depth testing off, using the
 * texture bound to unit 0.
 */
package com.dev.gameattack3B;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

class QRadarCircleBack { 

	private FloatBuffer vertexBuffer;
	private ShortBuffer indexBuffer;

	/**
	 * Two triangles split along the bottom-left to top-right diagonal of the corners built in the
	 * constructor.
	 */
	private short[] ind = {
			0, 1, 2, 	
			0, 2, 3
	};

	/**
	 * In vertex order, texture (0,0) falls on the bottom-left corner and (1,1) on the top-right.
	 */
	private float[] uvs = new float[] {
			0.0f, 0.0f, 
			0.0f, 1.0f, 
			1.0f, 1.0f, 
			1.0f, 0.0f 
	};

	private FloatBuffer texB;

	/**
	 * fltWidth and fltHeight are half-extents: (2, 1) gives a 4 by 2 rectangle spanning x from -2
	 * to 2 and y from -1 to 1.
	 */
	public QRadarCircleBack(float fltWidth,float fltHeight) {

		// Kept only as a local; once copied into vertexBuffer, the size is fixed for this object.
		float[] vert = { -fltWidth * 1.0f,  -fltHeight * 1.0f,  0.0f,
				-fltWidth * 1.0f,   fltHeight * 1.0f,  0.0f,
				fltWidth * 1.0f,   fltHeight * 1.0f,  0.0f,
				fltWidth * 1.0f,  -fltHeight * 1.0f,  0.0f
		};

		ByteBuffer byteBuf = ByteBuffer.allocateDirect(vert.length * 4);  // a float has 4 bytes so we allocate for each coordinate 4 bytes
		byteBuf.order(ByteOrder.nativeOrder());
		vertexBuffer = byteBuf.asFloatBuffer();
		vertexBuffer.put(vert);  // add the coordinates to the FloatBuffer
		vertexBuffer.position(0);    // set the buffer to read the first coordinate

		// 6 shorts at 2 bytes each need 12 bytes.
		ByteBuffer itb = ByteBuffer.allocateDirect(ind.length * 2);
		itb.order(ByteOrder.nativeOrder());
		indexBuffer = itb.asShortBuffer();
		indexBuffer.put(ind);
		indexBuffer.position(0);

		ByteBuffer tbb = ByteBuffer.allocateDirect(uvs.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		texB = tbb.asFloatBuffer();
		texB.put(uvs);
		texB.position(0);
	}

	public void draw(GL10 gl) {
		// The quad is drawn on top regardless of depth, so call order decides what covers what.
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);

		gl.glEnable(GL10.GL_TEXTURE_2D);               // Enable Texture Mapping
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glActiveTexture(GL10.GL_TEXTURE0);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texB);

		gl.glEnable(GL10.GL_BLEND);    
		// Source-alpha blending lets transparent texture pixels show what is already drawn behind
		// them.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glDrawElements(GL10.GL_TRIANGLES, ind.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
		// Only the vertex array is switched off; texture, texture-coordinate and blend state stay
		// enabled for later draws.
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
