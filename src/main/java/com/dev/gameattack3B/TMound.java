/*
 * Builds a white-tinted, textured solid whose cross-section is a trapezoid and draws it with
 * OpenGL ES 1.0 fixed-point vertex arrays. The constructor copies twelve three-vertex triangles,
 * one color array, one index list and two texture-coordinate sets into direct native-order buffers
 * once. loadGLTexture should then run on the GL thread, so that texBuf holds six generated texture
 * names before draw is called each frame. draw walks six faces, binding one texture per face and
 * drawing two triangles per face that reuse the same index and color buffers.
 */
package com.dev.gameattack3B;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

class TMound {

	private static final int TEX_SIZE=64; //edge length of the square texture in pixels
	BitmapFactory.Options options = new BitmapFactory.Options();
	/**
	 * Fixed-point 16.16 value of 1.0, the unit used by every GL_FIXED vertex and color component
	 * below.
	 */
	int one = 0x10000;
	/**
	 * Half-extents of the solid: 2 * one is 2.0 units, so the lower corners sit at x and z of ±2.0
	 * and y runs from -2.0 to 2.0.
	 */
	int width = 2 * one;
	int height = 2 * one;
	int depth = 2 * one;
	/**
	 * Divisor for the x of the upper vertices: with intD = 2 the upper edge spans x from -1.0 to
	 * 1.0 while the lower edge spans -2.0 to 2.0, which gives the faces at z = ±depth their
	 * trapezoid shape.
	 */
	int intD = 2; //texture mapping setting
	/**
	 * This pair at z = +depth splits the trapezoid (-2,-2), (2,-2), (1,2), (-1,2) into two
	 * triangles; each array lists x, y, z per vertex, and the vertex order runs clockwise seen
	 * from outside, matching glFrontFace in draw.
	 */
	int [] vrtTD = {
			-width, -height, depth, //Top triangle Down
			width/intD, height, depth, 
			width, -height, depth
	};
	int [] vrtTU = {
			-width, -height, depth, //Top triangle Up
			-width/intD, height, depth, 
			width/intD, height, depth  
	};
	
	/**
	 * Mirror pair at z = -depth, listed from the +x side first so it also runs clockwise when seen
	 * from outside.
	 */
	int [] vrtBD = {
			width, -height, -depth,	
			-width/intD, height, -depth, //Bottom triangle Down
			-width, -height, -depth
	};
	int [] vrtBU = {
			width, -height, -depth,	
			width/intD, height, -depth, //Bottom triangle Up
			-width/intD, height, -depth 
	};
	
	/**
	 * Sloped pair on the +x side, joining the lower edge at x = width to the upper edge at x =
	 * width/intD across the full z range.
	 */
	int [] vrtSD = {
			width, -height, depth, // South triangles
			width/intD, height, -depth,
			width, -height, -depth
	};
	int [] vrtSU = {
			width, -height, depth, // South triangles
			width/intD, height, depth,
			width/intD, height, -depth  
	};
	
	/**
	 * Sloped pair on the -x side, the mirror of the +x pair.
	 */
	int [] vrtND = {
			-width, -height, -depth, // North triangles
			-width/intD, height, depth,
			-width, -height, depth
	};
	int [] vrtNU = {
			-width, -height, -depth, // North triangles
			-width/intD, height, -depth,
			-width/intD, height, depth
	};
	
	
	/**
	 * Flat pair in the plane y = -height covering the full 4.0 by 4.0 lower rectangle.
	 */
	int [] vrtWD = {
			-width, -height, -depth,  // west triangle, DOWN
			width, -height, depth,
			width, -height, -depth
	};
	int [] vrtWU = {
			-width, -height, -depth,  // west triangle, UP
			-width, -height, depth,
			width, -height, depth
	};
	
	
	/**
	 * Flat pair in the plane y = height covering the narrower upper rectangle, x from -1.0 to 1.0
	 * and z from -2.0 to 2.0.
	 */
	int [] vrtOD = {
			-width/intD, height, depth, // east triangle DOWN
			width/intD, height, -depth,
			width/intD, height, depth
	};
	int [] vrtOU = {
			-width/intD, height, depth, // east triangle UP
			-width/intD, height, -depth,
			width/intD, height, -depth
	};

	
	
	/**
	 * Four RGBA fixed-point components for each of the three vertices, all 1.0, so every triangle
	 * is white and the texture colors show unchanged under the default modulate mode.
	 */
	int [] col  = { one, one, one, one, one, one, one, one, one, one, one, one};
	/**
	 * Draw order for the three vertices of whichever triangle buffer is current; this one list
	 * serves all twelve triangles.
	 */
	byte [] idx = { 0, 1, 2 };     //index
	// D is right triangle
	float [] crdD = { 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f };
	// U is left triangle
	float [] crdU = { 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f };
	/**
	 * Zero-filled source for texBuf; glGenTextures later writes the real texture names into
	 * texBuf, not into this array.
	 */
	int [] tex = new int[6];
		
	/**
	 * Direct buffers handed to GL; each is filled once in the constructor and left at position 0,
	 * because the pointer calls read from the buffer's current position.
	 */
	private IntBuffer vrtBuf_SU; 
	private IntBuffer vrtBuf_SD;
	private IntBuffer vrtBuf_NU; 
	private IntBuffer vrtBuf_ND;
	private IntBuffer vrtBuf_TU;
	private IntBuffer vrtBuf_TD;
	private IntBuffer vrtBuf_BU;
	private IntBuffer vrtBuf_BD;
	private IntBuffer vrtBuf_WU; 
	private IntBuffer vrtBuf_WD;
	private IntBuffer vrtBuf_OU; 
	private IntBuffer vrtBuf_OD;
	private IntBuffer colBuf;
	private ByteBuffer idxBuf;
	private IntBuffer texBuf;
	private FloatBuffer crdUBuf;
	private FloatBuffer crdDBuf;

	/**
	 * Copies each array into a direct buffer of length * 4 bytes (4 bytes per int or float) in
	 * native byte order, the layout the GL pointer calls read.
	 */
	public TMound() {
		// Keeps BitmapFactory from scaling decoded bitmaps to the screen density, so the 64 by 64
		// read in BindTexture sees the pixels as stored in the resource.
		options.inScaled = false;
		vrtBuf_SU  = ByteBuffer.allocateDirect(vrtSU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		// put leaves the position at the end of the data, so it is reset to 0; otherwise GL would
		// start reading past the vertices.
		vrtBuf_SU.put(vrtSU).position(0);
		vrtBuf_SD  = ByteBuffer.allocateDirect(vrtSD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_SD.put(vrtSD).position(0);
		vrtBuf_NU  = ByteBuffer.allocateDirect(vrtNU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_NU.put(vrtNU).position(0);
		vrtBuf_ND  = ByteBuffer.allocateDirect(vrtND.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_ND.put(vrtND).position(0);
		vrtBuf_TU  = ByteBuffer.allocateDirect(vrtTU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_TU.put(vrtTU).position(0);
		vrtBuf_TD  = ByteBuffer.allocateDirect(vrtTD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_TD.put(vrtTD).position(0);
		vrtBuf_BU  = ByteBuffer.allocateDirect(vrtBU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_BU.put(vrtBU).position(0);
		vrtBuf_BD  = ByteBuffer.allocateDirect(vrtBD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_BD.put(vrtBD).position(0);
		vrtBuf_WU  = ByteBuffer.allocateDirect(vrtWU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_WU.put(vrtWU).position(0);
		vrtBuf_WD  = ByteBuffer.allocateDirect(vrtWD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_WD.put(vrtWD).position(0);
		vrtBuf_OU  = ByteBuffer.allocateDirect(vrtOU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_OU.put(vrtOU).position(0);
		vrtBuf_OD  = ByteBuffer.allocateDirect(vrtOD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_OD.put(vrtOD).position(0);
		colBuf = ByteBuffer.allocateDirect(col.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		colBuf.put(col).position(0);
		// Single bytes have no byte order, so the index buffer needs no order() call.
		idxBuf = ByteBuffer.allocateDirect(idx.length);
		idxBuf.put(idx).position(0);
		texBuf= ByteBuffer.allocateDirect(tex.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		texBuf.put(tex).position(0);
		crdUBuf = ByteBuffer.allocateDirect(crdU.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		crdUBuf.put(crdU).position(0);
		crdDBuf = ByteBuffer.allocateDirect(crdD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		crdDBuf.put(crdD).position(0);
		
	}
	
	public void loadGLTexture(GL10 gl, Context context) {
		
		  // Writes six new texture names into texBuf; this needs a current GL context, so it must
		  // run on the GL thread and before draw.
		  gl.glGenTextures(6, texBuf); // Generate texture IDs 

		  // Decoded once with scaling off, then uploaded under all six names, giving every face
		  // the same image.
		  Bitmap tex1_original=BitmapFactory.decodeResource(context.getResources(), R.drawable.houes1p2, options);		 			
		  BindTexture(0, tex1_original, gl, context); 
		  BindTexture(1, tex1_original, gl, context);            
		  BindTexture(2, tex1_original, gl, context);
		  BindTexture(3, tex1_original, gl, context);                
		  BindTexture(4, tex1_original, gl, context);  
		  BindTexture(5, tex1_original, gl, context);                 
	}
	
	
	
	/**
	 * Binds name num from texBuf and uploads the top-left 64 by 64 pixels of bmp as level 0; bmp
	 * must be at least 64 by 64 or getPixels throws IllegalArgumentException.
	 */
	private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context) {
						
	    gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));    
	    int [] pixels = new int[TEX_SIZE*TEX_SIZE];
	    // Reads rows top to bottom with stride TEX_SIZE, so image row i starts at pixels[i * 64].
	    bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
	    
	    // swap red and blue channels and flip the image vertically
	    int [] pix1 = new int[TEX_SIZE*TEX_SIZE];
	    for (int i=0; i<TEX_SIZE; ++i){
	    	for (int j = 0; j<TEX_SIZE; ++j){
	    	  int pix = pixels[i*TEX_SIZE + j];
	    	    // Android packs pixels as 0xAARRGGBB; pb brings red down to the low byte, pr lifts
	    	    // blue to bits 16-23, and alpha and green stay put. Example: 0xFF112233 gives pb
	    	    // 0x11, pr 0x330000 and 0xFF332211, whose bytes in little-endian memory read R, G,
	    	    // B, A as GL_RGBA with GL_UNSIGNED_BYTE expects.
	    	    int pb=(pix>>16)&0xff;
	    	    int pr=(pix<<16)&0xff0000;
	    	    int pix1_= (pix&0xff00ff00) | pr | pb;
	    	    // Image row i is stored at row TEX_SIZE-i-1, so row 0 becomes row 63, because GL
	    	    // puts the first uploaded row at t = 0.
	    	    pix1[(TEX_SIZE-i-1)*TEX_SIZE + j]= pix1_;
	    	}
	    }
	    
	    IntBuffer tbuf = IntBuffer.wrap(pix1);
	    
	    tbuf.position(0);
	    
	    // Level 0, RGBA in and out, no border; TEX_SIZE must stay a power of two for OpenGL ES 1.0
	    // textures.
	    gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0,
	                           GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf); 
	    // Linear filtering with no mipmap mode keeps the texture complete with only level 0
	    // uploaded; a mipmap minification filter would need every level.
	    gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
	                           GL10.GL_LINEAR);
	    gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
	                           GL10.GL_LINEAR);
	}

	/**
	 * Same upload as BindTexture, but decodes resource id itself and without options, so that
	 * bitmap may be density-scaled before its top-left 64 by 64 pixels are read.
	 */
	private void LoadTexture(int num, int id, GL10 gl, Context context) {
					
		 gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num) );
		    
		    Bitmap bmp=BitmapFactory.decodeResource(context.getResources(), id);

		    int [] pixels = new int[TEX_SIZE*TEX_SIZE];

		    bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
		    
		    // swap red and blue channels and flip the image vertically
		    int [] pix1 = new int[TEX_SIZE*TEX_SIZE];
		    for (int i=0; i<TEX_SIZE; ++i){
		    	for (int j = 0; j<TEX_SIZE; ++j){
		    	  int pix = pixels[i*TEX_SIZE + j];
		    	    int pb=(pix>>16)&0xff;
		    	    int pr=(pix<<16)&0xff0000;
		    	    int pix1_= (pix&0xff00ff00) | pr | pb;
		    	    pix1[(TEX_SIZE-i-1)*TEX_SIZE + j]= pix1_;
		    	}
		    }

		    IntBuffer tbuf = IntBuffer.wrap(pix1);

		    tbuf.position(0);
		    gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0,
		                           GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);        
		    gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
		                           GL10.GL_LINEAR);
		    gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
		                           GL10.GL_LINEAR);
		}

	                    
	/**
	 * Draws all twelve triangles; the vertex, color and texture-coordinate client arrays must
	 * already be enabled, and loadGLTexture must have filled texBuf, or texture name 0 is bound.
	 */
	public void draw(GL10 gl) {
	       

		// Clockwise-wound triangles count as front faces, matching the vertex order of the arrays
		// above.
		gl.glFrontFace(GL10.GL_CW); 
		
		 // Set once for the whole call because every triangle has three vertices with the same
		 // white colors.
		 gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);
		 gl.glEnable (GL10.GL_TEXTURE_2D);
		 
		 // TOP SIDE
          gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
		   	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
		   	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
	        // Draws indices 0, 1, 2 from the current pointers; the U and D coordinate sets
	        // together cover the unit square, so each face shows the whole image once.
	        gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
					GL10.GL_UNSIGNED_BYTE, idxBuf);
       
	        // Only the two pointers change between the triangles of a face; the bound texture
	        // stays the same.
	        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
	        gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
					GL10.GL_UNSIGNED_BYTE, idxBuf);
	        
	        // BOTTOM
	        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(1));
	        
	        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BU);
		   	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
	        gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
					GL10.GL_UNSIGNED_BYTE, idxBuf);
       
	        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BD);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
	        gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
					GL10.GL_UNSIGNED_BYTE, idxBuf);
	        
	        // NORTH SIDE
	        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(2));
	        
			
		    gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_NU);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		    gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
		  				GL10.GL_UNSIGNED_BYTE, idxBuf);
		    gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_ND);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		    gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
		  				GL10.GL_UNSIGNED_BYTE, idxBuf); 
		    
		    //SOUTH
		    
		    gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(3));
		    
			
		       gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SU);
	        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
	        gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
					GL10.GL_UNSIGNED_BYTE, idxBuf);
	        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SD);
	        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
	        gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
					GL10.GL_UNSIGNED_BYTE, idxBuf);
	        
	        //WEST
	        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(4));
	        
	        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU);
	        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
	        gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
					GL10.GL_UNSIGNED_BYTE, idxBuf);
	        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);
	        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
	        gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
					GL10.GL_UNSIGNED_BYTE, idxBuf);
	        
            // EAST
	        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(5));
	        
	        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
	        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
	        gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
					GL10.GL_UNSIGNED_BYTE, idxBuf);
	        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
	        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
	        gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
					GL10.GL_UNSIGNED_BYTE, idxBuf);
	}
}
