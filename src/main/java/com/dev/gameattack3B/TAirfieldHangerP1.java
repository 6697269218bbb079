/*
 * Builds and draws a textured box with OpenGL ES 1.0 fixed-function calls. The constructor copies
 * twelve hard-coded triangles, a white color array, one shared index list and two
 * texture-coordinate sets into direct buffers. loadGLTexture then creates six texture names and
 * uploads two drawable bitmaps into them. draw binds vertex and texture-coordinate buffers face by
 * face and issues one three-index glDrawElements per triangle. loadGLTexture must run with a
 * current GL context before draw, because draw binds the names that glGenTextures writes into
 * texBuf.
 */
package com.dev.gameattack3B;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

class TAirfieldHangerP1
{
	
    /**
     * Side in pixels of the square region read from each bitmap and uploaded; a bitmap smaller
     * than this makes getPixels throw IllegalArgumentException.
     */
    private static final int TEX_SIZE = 64;
	BitmapFactory.Options options = new BitmapFactory.Options();
	
	/**
	 * 1.0 in 16.16 fixed point, as GL_FIXED expects; width and depth evaluate to 0x20000 (2.0) and
	 * height to 1.0, so the box spans x and z from -2 to 2 and y from -1 to 1.
	 */
	int one = 0x10000;
	int width = one / 2 * 4;
	int height = one;
	int depth = one / 2 * 4;
	
	/**
	 * Each face is two triangles: the U array pairs with crdU and the D array with crdD, and both
	 * share the diagonal from their first vertex to the (width, height) corner; T is the z =
	 * +depth face.
	 */
	int[] vrtTD =
	{
       		-width, -one, depth, 
       		width, height, depth, 
       		width, -one, depth
     	};           
 	
	int[] vrtTU =
	{
        	-width, -one, depth, 
        	-width, height, depth, 
        	width, height, depth  
	};
	
	/**
	 * B is the z = -depth face, with x reversed relative to T so the texture runs left to right
	 * when seen from outside.
	 */
	int[] vrtBD =
	{
       		width, -one, -depth, 
       		-width, height, -depth, 
       		-width, -one, -depth
     	};           
 	
	int[] vrtBU =
	{
        	width, -one, -depth, 
        	width, height, -depth, 
        	-width, height, -depth  
	};
	
	/**
	 * S is the x = +width face; N below is the x = -width face.
	 */
	int[] vrtSD =
	{
       		width, -one, depth, 
       		width, height, -depth, 
       		width, -one, -depth
     	};           
 	
	int[] vrtSU =
	{
        	width, -one, depth, 
        	width, height, depth, 
        	width, height, -depth  
	};
	
	int[] vrtND =
	{
        	-width, -one, -depth, 
        	-width, height, depth, 
        	-width, -one, depth
     	};
	
	int[] vrtNU =
	{
        	-width, -one, -depth, 
        	-width, height, -depth, 
        	-width, height, depth
	};
  	
	/**
	 * W lies on the floor plane y = -one and O below on the roof plane y = height.
	 */
	int[] vrtWD =
	{
        	-width, -one, -depth, 
        	width, -one, +depth, 
        	width, -one, -depth
	};
	
	int[] vrtWU =
	{
        	-width, -one, -depth, 
        	-width, -one, +depth, 
        	width, -one, +depth
	};
	
	int[] vrtOD =
	{
        	-width, height, depth, 
        	width, height, -depth, 
        	width, height, depth
	};
	
	int[] vrtOU =
	{
        	-width, height, depth, 
        	-width, height, -depth, 
        	width, height, -depth
	};
	
	/**
	 * Opaque white for all three vertices in fixed point, so under the default modulate texture
	 * environment each texel is multiplied by 1.0 and shows unchanged.
	 */
	int[] col =
	{
		one,  one,   one,     one,  // 0 - белый
		one,  one,   one,     one,  // 1 - белый
		one,  one,   one,     one   // 2 - белый
	};
	
	/**
	 * Every triangle is drawn with this same index list, since each vertex buffer holds exactly
	 * three vertices.
	 */
	byte[] idx =
	{
		0, 1, 2	
	};
	
    /**
     * crdD and crdU together cover the unit square, with (0,0) at the first vertex and (1,1) at
     * the shared diagonal corner.
     */
    float[] crdD =                      // массив координат текстур
             { 0.0f,0.0f,  1.0f,1.0f,  1.0f,0.0f };
    float[] crdU =                      // массив координат текстур
             { 0.0f,0.0f,  0.0f,1.0f,  1.0f,1.0f };

    
    /**
     * Only sizes texBuf; glGenTextures writes the generated names into texBuf, not into this
     * array.
     */
    int tex[] = new int[6]; // текстурный массив OpenGL

    
    private IntBuffer vrtBuf_TU;
    private IntBuffer vrtBuf_TD;
    private IntBuffer vrtBuf_BU;
    private IntBuffer vrtBuf_BD;
    private IntBuffer vrtBuf_WU;
    private IntBuffer vrtBuf_WD;
    private IntBuffer vrtBuf_OU;
    private IntBuffer vrtBuf_OD;
    private IntBuffer vrtBuf_SU;
    private IntBuffer vrtBuf_SD;
    private IntBuffer vrtBuf_NU;
    private IntBuffer vrtBuf_ND;
    private IntBuffer colBuf;
    private ByteBuffer idxBuf;
    private FloatBuffer crdUBuf;
    private FloatBuffer crdDBuf;
    private IntBuffer texBuf;
    
    public TAirfieldHangerP1()
    {
		options.inScaled = false;

    	// Each array is copied into a direct native-order buffer of 4 bytes per value, since GL
    	// reads client arrays from native memory; position is reset to 0 after put because put
    	// advances it and GL reads from the current position.
    	ByteBuffer vbb = ByteBuffer.allocateDirect(vrtSU.length * 4);
    	vbb.order(ByteOrder.nativeOrder());
    	vrtBuf_SU = vbb.asIntBuffer();
    	vrtBuf_SU.put(vrtSU);
    	((Buffer) vrtBuf_SU).position(0);
    	
    	vbb = ByteBuffer.allocateDirect(vrtSD.length * 4);
    	vbb.order(ByteOrder.nativeOrder());
    	vrtBuf_SD = vbb.asIntBuffer();
    	vrtBuf_SD.put(vrtSD);
    	((Buffer) vrtBuf_SD).position(0);
    	    	
    	vbb = ByteBuffer.allocateDirect(vrtNU.length * 4);
    	vbb.order(ByteOrder.nativeOrder());
    	vrtBuf_NU = vbb.asIntBuffer();
    	vrtBuf_NU.put(vrtNU);
    	((Buffer) vrtBuf_NU).position(0);
    	    	
    	vbb = ByteBuffer.allocateDirect(vrtND.length * 4);
    	vbb.order(ByteOrder.nativeOrder());
    	vrtBuf_ND = vbb.asIntBuffer();
    	vrtBuf_ND.put(vrtND);
    	((Buffer) vrtBuf_ND).position(0);
    	    	
    	vbb = ByteBuffer.allocateDirect(vrtTU.length * 4);
    	vbb.order(ByteOrder.nativeOrder());
    	vrtBuf_TU = vbb.asIntBuffer();
    	vrtBuf_TU.put(vrtTU);
    	((Buffer) vrtBuf_TU).position(0);
    	    	
    	vbb = ByteBuffer.allocateDirect(vrtTD.length * 4);
    	vbb.order(ByteOrder.nativeOrder());
    	vrtBuf_TD = vbb.asIntBuffer();
    	vrtBuf_TD.put(vrtTD);
    	((Buffer) vrtBuf_TD).position(0);
    	    	
    	vbb = ByteBuffer.allocateDirect(vrtBU.length * 4);
    	vbb.order(ByteOrder.nativeOrder());
    	vrtBuf_BU = vbb.asIntBuffer();
    	vrtBuf_BU.put(vrtBU);
    	((Buffer) vrtBuf_BU).position(0);
    	    	
    	vbb = ByteBuffer.allocateDirect(vrtBD.length * 4);
    	vbb.order(ByteOrder.nativeOrder());
    	vrtBuf_BD = vbb.asIntBuffer();
    	vrtBuf_BD.put(vrtBD);
    	((Buffer) vrtBuf_BD).position(0);
    	    	
    	vbb = ByteBuffer.allocateDirect(vrtWU.length * 4);
    	vbb.order(ByteOrder.nativeOrder());
    	vrtBuf_WU = vbb.asIntBuffer();
    	vrtBuf_WU.put(vrtWU);
    	((Buffer) vrtBuf_WU).position(0);
    	    	
    	vbb = ByteBuffer.allocateDirect(vrtWD.length * 4);
    	vbb.order(ByteOrder.nativeOrder());
    	vrtBuf_WD = vbb.asIntBuffer();
    	vrtBuf_WD.put(vrtWD);
    	((Buffer) vrtBuf_WD).position(0);
    	    	
    	vbb = ByteBuffer.allocateDirect(vrtOU.length * 4);
    	vbb.order(ByteOrder.nativeOrder());
    	vrtBuf_OU = vbb.asIntBuffer();
    	vrtBuf_OU.put(vrtOU);
    	((Buffer) vrtBuf_OU).position(0);
    	    	
    	vbb = ByteBuffer.allocateDirect(vrtOD.length * 4);
    	vbb.order(ByteOrder.nativeOrder());
    	vrtBuf_OD = vbb.asIntBuffer();
    	vrtBuf_OD.put(vrtOD);
    	((Buffer) vrtBuf_OD).position(0);
    	    	
    	vbb = ByteBuffer.allocateDirect(col.length * 4);
    	vbb.order(ByteOrder.nativeOrder());
    	colBuf = vbb.asIntBuffer();
    	colBuf.put(col);
    	((Buffer) colBuf).position(0);
    	
    	// Single bytes have no byte order, so no order call is needed here.
    	idxBuf = ByteBuffer.allocateDirect(idx.length);
    	idxBuf.put(idx);
    	((Buffer) idxBuf).position(0);
    	
    	vbb = ByteBuffer.allocateDirect(tex.length * 4);
    	vbb.order(ByteOrder.nativeOrder());
    	texBuf = vbb.asIntBuffer();
    	texBuf.put(tex); // load the texture array
    	((Buffer) texBuf).position(0);
    	
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(crdU.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        crdUBuf = byteBuf.asFloatBuffer();
        crdUBuf.put(crdU);
        ((Buffer) crdUBuf).position(0);
        
        byteBuf = ByteBuffer.allocateDirect(crdD.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        crdDBuf = byteBuf.asFloatBuffer();
        crdDBuf.put(crdD);
        ((Buffer) crdDBuf).position(0);
 
    	
    }

	public void loadGLTexture(GL10 gl, Context context) 
	{
  		// Fills texBuf slots 0 to 5 with new texture names; BindTexture and draw look the names up
  		// by slot index.
  		gl.glGenTextures(6, texBuf); 
		
		Bitmap b1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.airporthangerfront, options);
		Bitmap b2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.airporthangersides, options);
		
		// Slot 0 gets the front image and slots 1 to 5 each get their own upload of the sides
		// image; draw binds only slots 0 and 1.
		BindTexture	(0, b1, gl, context);
		BindTexture	(1, b2, gl, context);
		BindTexture	(2, b2, gl, context);
		BindTexture	(3, b2, gl, context);
		BindTexture	(4, b2, gl, context);
		BindTexture	(5, b2, gl, context);
	}

	/**
	 * Uploads the top-left 64x64 pixels of b into the texture in slot num and leaves that texture
	 * bound.
	 */
	private void BindTexture(int num, Bitmap b, GL10 gl, Context context)
	{
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
		
		int pixels[] = new int[TEX_SIZE * TEX_SIZE];
		b.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
		
		int pix1[] = new int[TEX_SIZE * TEX_SIZE];

		// swap red and blue channels and flip rows vertically
		for( int i = 0; i < TEX_SIZE; i ++)
			for( int j = 0; j < TEX_SIZE; j ++)
			{
				// Example: ARGB 0xFF112233 gives pb = 0x11 and pr = 0x330000, so px1 = 0xFF332211,
				// which a little-endian device stores as bytes 11 22 33 FF, the R, G, B, A order
				// that GL_RGBA with GL_UNSIGNED_BYTE reads.
				int pix = pixels[i * TEX_SIZE + j];
				int pb = (pix>>16) & 0xFF;
				int pr = (pix<<16) & 0xFF0000;
				int px1 =  (pix & 0xFF00FF00) | pr | pb;			
				// Source row i lands at row 63 - i, so row 0 fills indices 4032 to 4095; GL's
				// first texture row sits at t = 0, so the image top ends up at t = 1, the top edge
				// of each face.
				pix1[(TEX_SIZE - i - 1) * TEX_SIZE + j] = px1;					
			}
		
		IntBuffer tbuf = IntBuffer.wrap(pix1);
		((Buffer) tbuf).position(0);
		
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
		// Both filters are linear so no mipmap levels are needed; the default minification filter
		// uses mipmaps and would leave this single-level texture incomplete.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
	}

	/**
	 * Same upload as BindTexture, but decodes the bitmap from resource id itself before reading
	 * it.
	 */
	private void LoadTexture(int num, int id, GL10 gl, Context context)
	{
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
		
		Bitmap b = BitmapFactory.decodeResource(context.getResources(), id, options);
		
		int pixels[] = new int[TEX_SIZE * TEX_SIZE];
		b.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
		
		int pix1[] = new int[TEX_SIZE * TEX_SIZE];

		// swap red and blue channels and flip rows vertically
		for( int i = 0; i < TEX_SIZE; i ++)
			for( int j = 0; j < TEX_SIZE; j ++)
			{
				int pix = pixels[i * TEX_SIZE + j];
				int pb = (pix>>16) & 0xFF;
				int pr = (pix<<16) & 0xFF0000;
				int px1 =  (pix & 0xFF00FF00) | pr | pb;			
				pix1[(TEX_SIZE - i - 1) * TEX_SIZE + j] = px1;					
			}
		
		IntBuffer tbuf = IntBuffer.wrap(pix1);
		((Buffer) tbuf).position(0);
		
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
	}

	/**
	 * For these pointers to take effect, the vertex, color and texture-coordinate client array
	 * states must be enabled when draw runs.
	 */
	public void draw(GL10 gl)
    {
    	// Clockwise winding marks front faces; this only hides triangles when face culling is
    	// enabled.
    	gl.glFrontFace(GL10.GL_CW);
        
        gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);
        
        // Texturing stays enabled after draw returns.
        gl.glEnable(GL10.GL_TEXTURE_2D);
        
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
        gl.glVertexPointer(3, GL10.GL_FIXED , 0, vrtBuf_TU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        // Each face repeats this pattern: U vertices with crdU, draw, then D vertices with crdD,
        // draw; the color and index buffers stay the same throughout.
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        
        // Slot 1 stays bound for the remaining five faces: back, both x sides, floor and roof.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(1));
        gl.glVertexPointer(3, GL10.GL_FIXED , 0, vrtBuf_BU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED , 0, vrtBuf_NU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_ND);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED , 0, vrtBuf_SU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED , 0, vrtBuf_WU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED , 0, vrtBuf_OU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
     }

}
