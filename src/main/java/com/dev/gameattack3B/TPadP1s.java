/*
 * Builds a box from twelve triangles, two per face, and draws it with OpenGL ES 1.0 fixed-point
 * vertex arrays. The constructor copies every coordinate, color, index and texture-coordinate
 * array once into a direct, native-order buffer. loadGLTexture then fills texBuf with six texture
 * names and uploads the same 64x64 bitmap to each one. draw binds one name per face and issues two
 * three-vertex draws for that face. loadGLTexture must run with a current GL context before draw;
 * otherwise draw binds the zero values texBuf starts with.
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

class TPadP1s {
	
	private static final int TEX_SIZE = 64;
	
	/**
	 * Every decode shares these options. The constructor clears inScaled so resources keep their
	 * stored pixel size instead of being scaled for screen density, which the fixed TEX_SIZE reads
	 * below depend on.
	 */
	BitmapFactory.Options options = new BitmapFactory.Options(); 
	
	/**
	 * Coordinates are GL_FIXED 16.16 values, so 0x8000 is 0.5 units. height is 32768/3 = 10922
	 * after integer division, about 0.167, while height2 is 0.5. The box therefore spans -0.5 to
	 * 0.5 on x and z, but only -0.5 up to about 0.167 on y.
	 */
	int one = 0x8000;
	int height = one/3;
	int height2 = one;
	int width  = one;
	int depth  = one;
	
	/**
	 * Each array is one triangle of three x,y,z vertices. A U and D pair splits one face along a
	 * diagonal, and both share their first vertex. This pair lies in the plane z = +depth; the
	 * later pairs lie at z = -depth, x = +width, x = -width, y = -height2 and y = +height.
	 */
	int[] vrtTD = {-width, -height2, depth, width, height, depth, width, -height2, depth };
	int[] vrtTU = {-width, -height2, depth, -width, height, depth, width, height, depth };
	
	int[] vrtBD = {width, -height2, -depth, -width, height, -depth, -width, -height2, -depth };
	int[] vrtBU = {width, -height2, -depth, width, height, -depth, -width, height, -depth };
	
	int[] vrtSD = {width, -height2, depth, width, height, -depth, width, -height2, -depth };
	int[] vrtSU = {width, -height2, depth, width, height, depth, width, height, -depth };
	
	int[] vrtND = {-width, -height2, -depth, -width, height, depth, -width, -height2, depth };
	int[] vrtNU = {-width, -height2, -depth, -width, height, -depth, -width, height, depth };
	
	int[] vrtWD = {-width, -height2, -depth, width, -height2, depth, width, -height2, -depth };
	int[] vrtWU = {-width, -height2, -depth, -width, -height2, depth, width, -height2, depth };
	
	int[] vrtOD = {-width, height, depth, width, height, -depth, width, height, depth };
	int[] vrtOU = {-width, height, depth, -width, height, -depth, width, height, -depth };
	
	/**
	 * Twelve values give four color components for each of the three vertices a draw uses; each is
	 * 0x8000, or 0.5 in fixed point.
	 */
	int[] col = {one, one, one, one, one, one, one, one, one, one, one, one};


	//Vertex split also to upper and lower parts to make textures on sides vertical.
	
	byte[] idx = {0, 1, 2};


	/**
	 * These coordinates follow the vertex order of the D triangles: the shared first vertex gets
	 * (0,0) and the far end of the diagonal gets (1,1). crdU covers the other half of the same
	 * unit square.
	 */
	float[] crdD = {
                     0.0f, 0.0f, 
                     1.0f, 1.0f, 
                     1.0f, 0.0f
	              };
	
	float[] crdU = {
            0.0f, 0.0f, 
            0.0f,  1.0f, 
            1.0f, 1.0f
};	
	
	/**
	 * These six zeros are copied into texBuf, and glGenTextures later overwrites them there. draw
	 * indexes 0 to 5 into the buffer, not this array.
	 */
	int[] tex = new int[6];
	
	//Buffers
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
	
	
	//constructor
	public TPadP1s(){
		
		options.inScaled = false;
		

		  // GL reads these buffers at draw time, so each one is direct and in native byte order.
		  vrtBuf_SU  = ByteBuffer.allocateDirect(vrtSU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		  // position(0) rewinds after put, because GL reads from the buffer's current position and
		  // would otherwise start past the data.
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
	         // There is no order call here because single-byte indices read the same in either
	         // byte order. One three-entry index list serves every draw, since each vertex buffer
	         // holds exactly three vertices.
	         idxBuf = ByteBuffer.allocateDirect(idx.length);
	         idxBuf.put(idx).position(0);

	        
	        // Must stay at position 0: glGenTextures writes its six names from the current
	        // position, and draw reads them back with absolute get calls.
	        texBuf = ByteBuffer.allocateDirect(tex.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
	        texBuf.put(tex).position(0);
	        
	         crdUBuf = ByteBuffer.allocateDirect(crdU.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	         crdUBuf.put(crdU).position(0);
	         crdDBuf = ByteBuffer.allocateDirect(crdD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	         crdDBuf.put(crdD).position(0);
	
	        
	}//end constructor
	
	
	
	/*
     * Load Textures
     */
    public void loadGLTexture(GL10 gl, Context context) {
    	    	 
    	 //generate texture handles
    	 gl.glGenTextures(6, texBuf);

    	 //start load
         Bitmap tex1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.rock03064, options);
    	  
         // The one decoded bitmap is uploaded six times, giving six separate texture names with
         // identical contents, one for each face pair in draw.
         BindTexture(0, tex1, gl, context);
         BindTexture(1, tex1, gl, context);
         BindTexture(2, tex1, gl, context);
         BindTexture(3, tex1, gl, context);
         BindTexture(4, tex1, gl, context);
         BindTexture(5, tex1, gl, context);
    }
    
    
    private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context) {
   	    	 
    	//bind
	    gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
	    
	  //swap red and blue channels for GL_RGBA upload and flip rows vertically
	    int[] pixs = new int[TEX_SIZE*TEX_SIZE];
	    // Reads the top-left TEX_SIZE square with a row stride of TEX_SIZE. A bitmap smaller than
	    // 64x64 makes getPixels throw, and any pixels beyond that square are ignored.
	    bmp.getPixels(pixs, 0,TEX_SIZE, 0,0, TEX_SIZE, TEX_SIZE);
	    int pix;
	    int pb;
	    int pr;
	    int px1;
	    int[] pix1 = new int[TEX_SIZE*TEX_SIZE];
	    for(int y=0;y<TEX_SIZE;y++)
	    {
	        for(int x=0;x<TEX_SIZE;x++)
	        {
	            pix = pixs[y*TEX_SIZE+x];         // ARGB
	            // Worked example: pix = 0x80FF2010 gives pb = 0xFF and pr = 0x100000, and the
	            // masked alpha and green 0x80002000 combine into 0x801020FF. Masking with 0xFF
	            // also drops the sign bits that the arithmetic shift copies in.
	            pb = (pix>>16)&0xFF;   // red into blue position
	            pr = (pix<<16)&0xFF0000;   // blue into red position
	            px1 = (pix & 0xFF00FF00) |pr|pb;    //A..G..
	            // Source row y lands in row TEX_SIZE-1-y, so row 0 becomes row 63, because GL
	            // treats the first uploaded row as t = 0.
	            pix1[(TEX_SIZE-y-1)*TEX_SIZE+x]  = px1;
	        }
	    }
	 
	  //Load to buf
	    IntBuffer tbuf = IntBuffer.wrap(pix1);
	    tbuf.position(0);
	    
	     // Only level 0 is uploaded, with no mipmaps. That is why MIN_FILTER is set to GL_LINEAR
	     // below: the default minification filter uses mipmaps and would leave this texture
	     // incomplete.
	     gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
    	
	        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
	        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }
    
    
    /**
     * Does the same conversion and upload as BindTexture, but decodes the bitmap itself from a
     * resource id, so each call could load a different image.
     */
    private void LoadTexture(int num, int bmpid, GL10 gl, Context context) {

       	//bind
    	     gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num)); 
    	    //Load image into Android Bitmap
    	     Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), bmpid, options);
    	      
        	//swap red and blue channels for GL_RGBA upload and flip rows vertically
    	    int[] pixs = new int[TEX_SIZE*TEX_SIZE];
    	    bmp.getPixels(pixs, 0,TEX_SIZE, 0,0, TEX_SIZE, TEX_SIZE);
    	    int pix;
    	    int pb;
    	    int pr;
    	    int px1;
    	    int[] pix1 = new int[TEX_SIZE*TEX_SIZE];
    	    for(int y=0;y<TEX_SIZE;y++)
    	    {
    	        for(int x=0;x<TEX_SIZE;x++)
    	        {
    	            pix = pixs[y*TEX_SIZE+x];         // ARGB
    	            pb = (pix>>16)&0xFF;   // red into blue position
    	            pr = (pix<<16)&0xFF0000;   // blue into red position
    	            px1 = (pix & 0xFF00FF00) |pr|pb;    //A..G..
    	            pix1[(TEX_SIZE-y-1)*TEX_SIZE+x]  = px1;
    	        }
    	    }
    	 
    	  //Load to buf
    	    IntBuffer tbuf = IntBuffer.wrap(pix1);
    	    tbuf.position(0);
    	    
    	     gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
        	
    	        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
    	        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        }    

	
	
	/**
	 * Binds one texture name per face and draws two triangles for it, switching the vertex and
	 * texture-coordinate pointers before each glDrawElements. The color pointer is set once
	 * because every triangle shares colBuf. These pointers are only read if the matching client
	 * arrays are enabled.
	 */
	public void draw(GL10 gl){
		

		//связываем цвета, куб одного цвета
		gl.glFrontFace(GL10.GL_CW);
		gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);
		    // Texturing stays enabled after draw returns, so anything drawn afterward inherits it.
		    gl.glEnable(GL10.GL_TEXTURE_2D);      //Enable Texture Mapping
		    
		    // get(0) is an absolute read and leaves the buffer position untouched.
		    gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
		    gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
			// The count 3 with idxBuf draws vertices 0, 1 and 2 of whichever vertex buffer was set
			// just before.
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		    gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
			 
			 gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(1));
			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BU);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BD);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
			
			 gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(2));
			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_NU);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_ND);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
			
			 gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(3));
			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SU);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SD);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
			
			 gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(4));
			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
			
			 gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(5));
			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

	}//end draw

}//end class
