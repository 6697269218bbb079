/*
 * Builds and draws a long, low textured ridge with fixed-point vertex arrays: it spans 400 units
 * along x, and its trapezoid cross-section narrows from z ±4.0 at y = -0.5 to z ±1.0 at y = 0.5.
 * The constructor fills direct native-order buffers for twelve triangles, one white color array,
 * one index list and two texture-coordinate sets. loadGLTexture then creates six texture names
 * from two images on the GL thread. draw, called each frame, renders the faces in pairs of
 * triangles and binds a texture only twice.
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

class TMoundP1 {

	private static final int TEX_SIZE=64; //edge length of the square texture in pixels
	BitmapFactory.Options options = new BitmapFactory.Options();
	/**
	 * Fixed-point 16.16 value of 1.0 for GL_FIXED data.
	 */
	int one = 0x10000;
	/**
	 * Half-extents at the base: x ±200.0, y ±0.5, z ±4.0.
	 */
	int width = 200 * one;
	int height = one/2;
	int depth = 4 * one;
	/**
	 * Divisors for the upper vertices: intW = 1 leaves x at ±200.0, while intD = 4 pulls z in from
	 * ±4.0 to ±1.0, e.g. 4 * one / 4 = one.
	 */
	int intW = 1; //texture mapping setting
	int intD = 4; //texture mapping setting
	/**
	 * Sloped pair on the +z side, rising from z = 4.0 at y = -0.5 to z = 1.0 at y = 0.5 over the
	 * full length in x.
	 */
	int [] vrtTD = {
			-width, -height, depth, //Top triangle Down
			width/intW, height, depth/intD, 
			width, -height, depth
	};
	int [] vrtTU = {
			-width, -height, depth, //Top triangle Up
			-width/intW, height, depth/intD, 
			width/intW, height, depth/intD  
	};
	
	/**
	 * Matching slope on the -z side.
	 */
	int [] vrtBD = {
			width, -height, -depth,	
			-width/intW, height, -depth/intD, //Bottom triangle Down
			-width, -height, -depth
	};
	int [] vrtBU = {
			width, -height, -depth,	
			width/intW, height, -depth/intD, //Bottom triangle Up
			-width/intW, height, -depth/intD 
	};
	
	/**
	 * Trapezoid end cap at x = +width, from the wide lower edge to the narrow upper edge.
	 */
	int [] vrtSD = {
			width, -height, depth, // South triangles
			width/intW, height, -depth/intD,
			width, -height, -depth
	};
	int [] vrtSU = {
			width, -height, depth, // South triangles
			width/intW, height, depth/intD,
			width/intW, height, -depth/intD  
	};
	
	/**
	 * Trapezoid end cap at x = -width, the mirror of the +x cap.
	 */
	int [] vrtND = {
			-width, -height, -depth, // North triangles
			-width/intW, height, depth/intD,
			-width, -height, depth
	};
	int [] vrtNU = {
			-width, -height, -depth, // North triangles
			-width/intW, height, -depth/intD,
			-width/intW, height, depth/intD
	};
	
	
	/**
	 * Lower rectangle in the plane y = -height, 400 by 8 units.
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
	 * Upper rectangle in the plane y = height, 400 by 2 units.
	 */
	int [] vrtOD = {
			-width/intW, height, depth/intD, // east triangle DOWN
			width/intW, height, -depth/intD,
			width/intW, height, depth/intD
	};
	int [] vrtOU = {
			-width/intW, height, depth/intD, // east triangle UP
			-width/intW, height, -depth/intD,
			width/intW, height, -depth/intD
	};

	
	
	/**
	 * Four RGBA fixed-point components of 1.0 for each of the three vertices, so texture colors
	 * come through white-modulated and unchanged.
	 */
	int [] col  = { one, one, one, one, one, one, one, one, one, one, one, one};
	/**
	 * One draw order shared by all twelve three-vertex buffers.
	 */
	byte [] idx = { 0, 1, 2 };     //index
	// D is right triangle
	float [] crdD = { 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f };
	// U is left triangle
	float [] crdU = { 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f };
	/**
	 * Zero-filled source for texBuf; the real names arrive from glGenTextures.
	 */
	int [] tex = new int[6];
		
	/**
	 * Direct buffers read by GL from position 0; each is filled once here and never rewritten.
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
	 * Fills each buffer through a temporary ByteBuffer; the order must be set before asIntBuffer
	 * or asFloatBuffer, because the view takes the byte order at the moment it is created.
	 */
	public TMoundP1() {
		options.inScaled = false;
		//Buffers:
		ByteBuffer vbb;
		//0.
		vbb = ByteBuffer.allocateDirect(vrtSU.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_SU = vbb.asIntBuffer();
		vrtBuf_SU.put(vrtSU);
		// put moved the position to the end, so it is reset to 0 for the GL pointer calls.
		vrtBuf_SU.position(0);
		
		//1.
		vbb = ByteBuffer.allocateDirect(vrtSD.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_SD = vbb.asIntBuffer();
		vrtBuf_SD.put(vrtSD);
		vrtBuf_SD.position(0);
		
		//2.
		vbb = ByteBuffer.allocateDirect(vrtNU.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_NU = vbb.asIntBuffer();
		vrtBuf_NU.put(vrtNU);
		vrtBuf_NU.position(0);
		
		//3.
		vbb = ByteBuffer.allocateDirect(vrtND.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_ND = vbb.asIntBuffer();
		vrtBuf_ND.put(vrtND);
		vrtBuf_ND.position(0);
		
		//4. 
		vbb = ByteBuffer.allocateDirect(vrtTU.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_TU = vbb.asIntBuffer();
		vrtBuf_TU.put(vrtTU);
		vrtBuf_TU.position(0);
		//5.
		vbb = ByteBuffer.allocateDirect(vrtTD.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_TD = vbb.asIntBuffer();
		vrtBuf_TD.put(vrtTD);
		vrtBuf_TD.position(0);
		//6.
		vbb = ByteBuffer.allocateDirect(vrtBU.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_BU = vbb.asIntBuffer();
		vrtBuf_BU.put(vrtBU);
		vrtBuf_BU.position(0);
		
		//7.
		vbb = ByteBuffer.allocateDirect(vrtBD.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_BD = vbb.asIntBuffer();
		vrtBuf_BD.put(vrtBD);
		vrtBuf_BD.position(0);
		
		//8.
		vbb = ByteBuffer.allocateDirect(vrtWU.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_WU = vbb.asIntBuffer();
		vrtBuf_WU.put(vrtWU);
		vrtBuf_WU.position(0);
		
		//9.
		vbb = ByteBuffer.allocateDirect(vrtWD.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_WD = vbb.asIntBuffer();
		vrtBuf_WD.put(vrtWD);
		vrtBuf_WD.position(0);
		
		//10.
		vbb = ByteBuffer.allocateDirect(vrtOU.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_OU = vbb.asIntBuffer();
		vrtBuf_OU.put(vrtOU);
		vrtBuf_OU.position(0);
		
		//11.
		vbb = ByteBuffer.allocateDirect(vrtOD.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_OD = vbb.asIntBuffer();
		vrtBuf_OD.put(vrtOD);
		vrtBuf_OD.position(0);		
		
		//12.
		vbb = ByteBuffer.allocateDirect(col.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		colBuf = vbb.asIntBuffer();
		colBuf.put(col);
		colBuf.position(0);	
		
		//13.
		idxBuf = ByteBuffer.allocateDirect(idx.length);
		// Single bytes have no byte order, so no order() call is needed here.
		idxBuf.put(idx);
		idxBuf.position(0);
		
		//14.
		vbb = ByteBuffer.allocateDirect(tex.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		
		// Receives the six texture names later generated in loadGLTexture.
		texBuf = vbb.asIntBuffer();
		texBuf.put(tex);
		texBuf.position(0);
		
		//15.
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(crdU.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		crdUBuf = byteBuf.asFloatBuffer();
		crdUBuf.put(crdU);
		crdUBuf.position(0);
		
		//16.
		byteBuf = ByteBuffer.allocateDirect(crdD.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		crdDBuf = byteBuf.asFloatBuffer();
		crdDBuf.put(crdD);
		crdDBuf.position(0);
		
	}
	
	public void loadGLTexture(GL10 gl, Context context) {
		
		  // Needs a current GL context, so this runs on the GL thread before draw.
		  gl.glGenTextures(6, texBuf); // Generate texture IDs 

		  // field64 goes to names 0 and 1 and rock03064 to names 2 through 5; each bitmap is
		  // decoded once with density scaling off.
		  Bitmap tex1=BitmapFactory.decodeResource(context.getResources(), R.drawable.field64, options);

		  Bitmap tex3=BitmapFactory.decodeResource(context.getResources(), R.drawable.rock03064, options);
		  BindTexture(0, tex1, gl, context);
		  BindTexture(1, tex1, gl, context);
		  
		  BindTexture(2, tex3, gl, context);
		  BindTexture(3, tex3, gl, context);
		  BindTexture(4, tex3, gl, context);
		  BindTexture(5, tex3, gl, context);
	}
	
	
	
	/**
	 * Binds name num and uploads the top-left 64 by 64 pixels of bmp; bmp must be at least 64 by
	 * 64 or getPixels throws IllegalArgumentException.
	 */
	private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context) {
		
	    gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));    
	    int [] pixels = new int[TEX_SIZE*TEX_SIZE];
	    // Rows are read top to bottom with stride TEX_SIZE.
	    bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
	    
	    // swap red and blue channels and flip the image vertically
	    int [] pix1 = new int[TEX_SIZE*TEX_SIZE];
	    for (int i=0; i<TEX_SIZE; ++i){
	    	for (int j = 0; j<TEX_SIZE; ++j){
	    	  int pix = pixels[i*TEX_SIZE + j];
	    	    // Swaps red and blue in the 0xAARRGGBB pixel; & 0xff drops the alpha bits that >>
	    	    // sign-extends. Example: 0x80A0B0C0 gives pb 0xA0, pr 0xC00000 and 0x80C0B0A0,
	    	    // laid out as R, G, B, A bytes in little-endian memory.
	    	    int pb=(pix>>16)&0xff;
	    	    int pr=(pix<<16)&0xff0000;
	    	    int pix1_= (pix&0xff00ff00) | pr | pb;
	    	    // Image row i goes to row TEX_SIZE-i-1, so the top image row lands at the
	    	    // texture's last row.
	    	    pix1[(TEX_SIZE-i-1)*TEX_SIZE + j]= pix1_;
	    	}
	    }
	    
	    IntBuffer tbuf = IntBuffer.wrap(pix1);
	    
	    tbuf.position(0);
	    
	    // Level 0, RGBA, no border; TEX_SIZE must stay a power of two for OpenGL ES 1.0.
	    gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0,
	                           GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf); 
	    // Linear filtering with no mipmap mode keeps the single-level texture complete.
	    gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
	                           GL10.GL_LINEAR);
	    gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
	                           GL10.GL_LINEAR);
	}

	/**
	 * Same upload as BindTexture, but decodes resource id itself, with options, so scaling stays
	 * off.
	 */
	private void LoadTexture(int num, int id, GL10 gl, Context context) {
	
		 gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num) );
		    
		    Bitmap bmp=BitmapFactory.decodeResource(context.getResources(), id, options);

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
	 * The vertex, color and texture-coordinate client arrays must already be enabled, and texBuf
	 * must hold generated names, or name 0 is bound.
	 */
	public void draw(GL10 gl) {
	       

		// Clockwise vertex order marks front faces.
		gl.glFrontFace(GL10.GL_CW); 
		
		 // Set once because every triangle uses the same three white colors.
		 gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);
		 gl.glEnable (GL10.GL_TEXTURE_2D);
		 
		// TOP SIDE
          gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
		   	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
		   	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
	        // Indices 0, 1, 2 from the current pointers; the U and D coordinate sets together
	        // cover the unit square once per pair.
	        gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
					GL10.GL_UNSIGNED_BYTE, idxBuf);
       
	        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
	        gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
					GL10.GL_UNSIGNED_BYTE, idxBuf);
	        
          // No new bind precedes the bottom pair, so it is drawn with texture name 0 like the top.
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
	        
			
		    // Texture name 2, bound just above, stays bound for the north, south, west and east
		    // pairs because no later bind follows.
		    gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_NU);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		    gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
		  				GL10.GL_UNSIGNED_BYTE, idxBuf);
		    gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_ND);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		    gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
		  				GL10.GL_UNSIGNED_BYTE, idxBuf); 
		    
		    //SOUTH
		    
		    
			
		       gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SU);
	        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
	        gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
					GL10.GL_UNSIGNED_BYTE, idxBuf);
	        // The south pair keeps texture name 2 from the north bind.
	        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SD);
	        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
	        gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
					GL10.GL_UNSIGNED_BYTE, idxBuf);
	        
	        //WEST
	        
	        
	        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU);
	        // The lower rectangle is textured with name 2 as well.
	        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
	        gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
					GL10.GL_UNSIGNED_BYTE, idxBuf);
	        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);
	        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
	        gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
					GL10.GL_UNSIGNED_BYTE, idxBuf);
	        
           // EAST
	        
	        
	        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
	        // The upper rectangle, the last pair drawn, still uses texture name 2.
	        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
	        gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
					GL10.GL_UNSIGNED_BYTE, idxBuf);
	        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
	        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
	        gl.glDrawElements(GL10.GL_TRIANGLES, 3, 
					GL10.GL_UNSIGNED_BYTE, idxBuf);
	}
}
