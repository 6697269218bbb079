/*
 * Builds a textured rectangle for OpenGL ES 1.x: the constructor copies four corner positions, six
 * triangle indices and four texture coordinates into direct native-order buffers, and draw submits
 * them as two triangles with alpha blending. The rectangle is 1.0 wide and 1.5 high, centred on
 * the origin in the z = 0 plane. draw binds no texture, so it shows whatever is bound on unit 0.
 */
package com.dev.gameattack3B;

import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

class FigureQuad {
	
	 BitmapFactory.Options options = new BitmapFactory.Options();
	float fltScale = 0.5f;
	float fltScale2 = 0.75f;
  
	 /**
	  * fltScale and fltScale2 are declared above, so they already hold 0.5 and 0.75 here; x spans
	  * plus or minus 0.5 and y plus or minus 0.75.
	  */
	 private float vertices[] = {
			      -1.0f * fltScale,   -1.0f * fltScale2, 0.0f,//Bottom Left
			      -1.0f * fltScale,    1.0f * fltScale2, 0.0f,// Top Left
			       1.0f * fltScale,    1.0f * fltScale2, 0.0f,//Top Right 
			       1.0f * fltScale,   -1.0f * fltScale2, 0.0f,// Bottom Right        
			  };
   
 /**
  * Two triangles, corners 0-1-2 and 0-2-3, that share the diagonal from bottom left to top right.
  */
 private short[] indices = { 0, 1, 2, 0, 2, 3 };
  
 private float uvs[] = {
		          0.0f, 0.0f,     // The bottom left corner
		          0.0f, 1.0f,     // The top left corner
		          1.0f, 1.0f,     // The top right corner
		          1.0f, 0.0f,     // The bottom right corner
		           
		  };     
 
  private FloatBuffer vertexBuffer;
  private ShortBuffer indexBuffer;
  private FloatBuffer texBuffer;
 
  public FigureQuad() {
	 
	   options.inScaled = false;
	   ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
	   vbb.order(ByteOrder.nativeOrder());
	   vertexBuffer = vbb.asFloatBuffer();
	   vertexBuffer.put(vertices);
	   vertexBuffer.position(0);
	  
	   ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
	   ibb.order(ByteOrder.nativeOrder());
	   indexBuffer = ibb.asShortBuffer();
	   indexBuffer.put(indices);
	   indexBuffer.position(0); 
	  
	   // Four corners times two floats times 4 bytes each.
	   ByteBuffer tbb = ByteBuffer.allocateDirect(8*4);
	   tbb.order(ByteOrder.nativeOrder());
	   texBuffer = tbb.asFloatBuffer();
	   texBuffer.put(uvs);
	   texBuffer.position(0);
	  }
 
   public void draw(GL10 gl) {
	   gl.glDisable(GL10.GL_DEPTH_TEST);
	   
	   gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
	   gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
	   gl.glEnable(GL10.GL_TEXTURE_2D);
	  
	   gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	   gl.glActiveTexture(GL10.GL_TEXTURE0);
	   gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBuffer); 
	  
	   gl.glEnable(GL10.GL_BLEND);
	   gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	  
	   // Draw calls leave depth test off and blending, texturing and the texture-coordinate array
	   // on.
	   gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
	   gl.glDisableClientState(GL10.GL_VERTEX_ARRAY); 
	  }
 
 }
