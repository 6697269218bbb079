/*
 * Builds a box of twelve textured triangles in 16.16 fixed-point coordinates and draws it with
 * OpenGL ES 1.x. The constructor copies the vertex, colour, index and texture-coordinate arrays
 * into native-order direct buffers. loadGLTexture must then run on the GL thread to generate six
 * texture names and upload converted 64x64 bitmaps into them. Only after that can draw run; it
 * binds one texture for the z=+depth face and a second for the other five faces.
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

class TAirfieldHangerP1Destroyed {
	
	/**
	 * inScaled is set false in the constructor so decoded bitmaps keep their pixel size and are
	 * not scaled for screen density; the getPixels calls below read exactly 64x64 pixels.
	 */
	BitmapFactory.Options options = new BitmapFactory.Options();
	
	/**
	 * 0x10000 is 1.0 in GL_FIXED 16.16 format, so width and depth are 2.0 and height is 1.0, and
	 * the box spans x -2..2, y -1..1, z -2..2.
	 */
	int one = 0x10000;
	int width = (one/2)*4;
	int height = one;
	int depth = (one/2)*4;
	
	/**
	 * Each face is a rectangle split into two triangles: a D array and a U array holding the other
	 * half. This pair lies on z=+depth.
	 */
	int vrtTD[] = {
		-width, -one, depth,
		width, height, depth,
		width, -one, depth,		
	};
	
	int vrtTU[] = {
		-width, -one, depth,
		-width, height, depth,
		width, height, depth		
	};
	
	int vrtBD[] = {
		width, -one, -depth,
		-width, height, -depth,
		-width, -one, -depth,		
	};
	
	int vrtBU[] = {
		width, -one, -depth,
		width, height, -depth,
		-width, height, -depth		
	};
	
	int vrtSD[] = {
		width, -one, depth,
		width, height, -depth,
		width, -one, -depth,		
	};
	
	int vrtSU[] = {
		width, -one, depth,
		width, height, depth,
		width, height, -depth		
	};
	
	int vrtND[] = {
		-width, -one, -depth,
		-width, height, depth,
		-width, -one, depth,		
	};
	
	int vrtNU[] = {
		-width, -one, -depth,
		-width, height, -depth,
		-width, height, depth		
	};
	
	/**
	 * This pair lies on the bottom plane y=-one, and the O pair below lies on the top plane
	 * y=height.
	 */
	int vrtWD[] = {
		-width, -one, -depth,
		width, -one, depth,
		width, -one, -depth		
	};
	
	int vrtWU[] = {
		-width, -one, -depth,
		-width, -one, depth,
		width, -one, depth		
	};
	
	int vrtOD[] = {
		-width, height, depth,
		width, height, -depth,
		width, height, depth		
	};
	
	int vrtOU[] = {
		-width, height, depth,
		-width, height, -depth,
		width, height, -depth		
	};
	
	/**
	 * Twelve values are four RGBA components for each of three vertices, all 1.0, so the texture
	 * colours are passed through unchanged.
	 */
	int col[] = {
		one, one, one, one, one, one, one, one, one, one, one, one	
	};
	
	/**
	 * Every triangle is drawn with these same indices; only the vertex and texture-coordinate
	 * pointers change between draws.
	 */
	byte idx[] = {
		0, 1, 2					
	};
	
	/**
	 * The D coordinates map the three D vertices to texture corners (0,0), (1,1), (1,0), and the U
	 * coordinates cover the opposite half, so each face shows the whole texture once.
	 */
	float crdD[] = {
		0, 0,
		1, 1,
		1, 0
	};
	
	float crdU[] = {
		0, 0,
		0, 1,
		1, 1
	};
	
	/**
	 * Stays zero until glGenTextures writes six generated names into texBuf; the array itself is
	 * only used to size that buffer.
	 */
	int tex[] = new int[6];

	private final static int TEX_SIZE = 64;
	    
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
     * GL reads client arrays from native memory, so each array goes into a direct buffer in the
     * device byte order. position(0) rewinds each buffer after put, or GL would start reading past
     * the data.
     */
    public TAirfieldHangerP1Destroyed() {
        
    	options.inScaled = false;
    	
        ByteBuffer vbb1 = ByteBuffer.allocateDirect(vrtSU.length*4);
        vbb1.order(ByteOrder.nativeOrder());
        vrtBuf_SU = vbb1.asIntBuffer();
        vrtBuf_SU.put(vrtSU); vrtBuf_SU.position(0);
        
        ByteBuffer vbb2 = ByteBuffer.allocateDirect(vrtSD.length*4);
        vbb2.order(ByteOrder.nativeOrder());
        vrtBuf_SD = vbb2.asIntBuffer();
        vrtBuf_SD.put(vrtSD); vrtBuf_SD.position(0);
        
        ByteBuffer vbb3 = ByteBuffer.allocateDirect(vrtNU.length*4);
        vbb3.order(ByteOrder.nativeOrder());
        vrtBuf_NU = vbb3.asIntBuffer();
        vrtBuf_NU.put(vrtNU); vrtBuf_NU.position(0);
        
        ByteBuffer vbb4 = ByteBuffer.allocateDirect(vrtND.length*4);
        vbb4.order(ByteOrder.nativeOrder());
        vrtBuf_ND = vbb4.asIntBuffer();
        vrtBuf_ND.put(vrtND); vrtBuf_ND.position(0);
        
        ByteBuffer vbb5 = ByteBuffer.allocateDirect(vrtTU.length*4);
        vbb5.order(ByteOrder.nativeOrder());
        vrtBuf_TU = vbb5.asIntBuffer();
        vrtBuf_TU.put(vrtTU); vrtBuf_TU.position(0);
        
        ByteBuffer vbb6 = ByteBuffer.allocateDirect(vrtTD.length*4);
        vbb6.order(ByteOrder.nativeOrder());
        vrtBuf_TD = vbb6.asIntBuffer();
        vrtBuf_TD.put(vrtTD); vrtBuf_TD.position(0);
        
        ByteBuffer vbb7 = ByteBuffer.allocateDirect(vrtBU.length*4);
        vbb7.order(ByteOrder.nativeOrder());
        vrtBuf_BU = vbb7.asIntBuffer();
        vrtBuf_BU.put(vrtBU); vrtBuf_BU.position(0);
        
        ByteBuffer vbb8 = ByteBuffer.allocateDirect(vrtBD.length*4);
        vbb8.order(ByteOrder.nativeOrder());
        vrtBuf_BD = vbb8.asIntBuffer();
        vrtBuf_BD.put(vrtBD); vrtBuf_BD.position(0);
                
        ByteBuffer vbb9 = ByteBuffer.allocateDirect(vrtWU.length*4);
        vbb9.order(ByteOrder.nativeOrder());
        vrtBuf_WU = vbb9.asIntBuffer();
        vrtBuf_WU.put(vrtWU); vrtBuf_WU.position(0);
        
        ByteBuffer vbb10 = ByteBuffer.allocateDirect(vrtWD.length*4);
        vbb10.order(ByteOrder.nativeOrder());
        vrtBuf_WD = vbb10.asIntBuffer();
        vrtBuf_WD.put(vrtWD); vrtBuf_WD.position(0);
        
        ByteBuffer vbb11 = ByteBuffer.allocateDirect(vrtOU.length*4);
        vbb11.order(ByteOrder.nativeOrder());
        vrtBuf_OU = vbb11.asIntBuffer();
        vrtBuf_OU.put(vrtOU); vrtBuf_OU.position(0);
        
        ByteBuffer vbb12 = ByteBuffer.allocateDirect(vrtOD.length*4);
        vbb12.order(ByteOrder.nativeOrder());
        vrtBuf_OD = vbb12.asIntBuffer();
        vrtBuf_OD.put(vrtOD); vrtBuf_OD.position(0);

        ByteBuffer vbb15 = ByteBuffer.allocateDirect(col.length*4);
        vbb15.order(ByteOrder.nativeOrder());
        colBuf = vbb15.asIntBuffer();
        colBuf.put(col); colBuf.position(0);

        // Indices are single bytes, so byte order does not matter and no order() call is needed.
        idxBuf = ByteBuffer.allocateDirect(idx.length);
        idxBuf.put(idx); idxBuf.position(0);

        ByteBuffer vbb17 = ByteBuffer.allocateDirect(tex.length*4);
        vbb17.order(ByteOrder.nativeOrder());
        texBuf = vbb17.asIntBuffer();
        texBuf.put(tex); texBuf.position(0);
        
        ByteBuffer vbb18 = ByteBuffer.allocateDirect(crdU.length*4);
        vbb18.order(ByteOrder.nativeOrder());
        crdUBuf = vbb18.asFloatBuffer();
        crdUBuf.put(crdU); crdUBuf.position(0);
        
        ByteBuffer vbb19 = ByteBuffer.allocateDirect(crdD.length*4);
        vbb19.order(ByteOrder.nativeOrder());
        crdDBuf = vbb19.asFloatBuffer();
        crdDBuf.put(crdD); crdDBuf.position(0);        
    }

    public void loadGLTexture(GL10 gl, Context context) {

    	// Fills texBuf slots 0 to 5 with new texture names; draw and BindTexture look names up by
    	// slot, so this call must come before either.
    	gl.glGenTextures(6, texBuf);
    	    	
    	// The same drawable is decoded twice. Slot 0 gets the first bitmap and slots 1 to 5 all
    	// get the second.
    	Bitmap explosion1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.explosion1, options);
    	Bitmap tex2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.explosion1, options);
    	
    	BindTexture(0, explosion1, gl, context);
    	BindTexture(1, tex2, gl, context);
    	BindTexture(2, tex2, gl, context);
    	BindTexture(3, tex2, gl, context);
    	BindTexture(4, tex2, gl, context);
    	BindTexture(5, tex2, gl, context);
    }
    
    /**
     * Binds the named slot and uploads the top-left 64x64 pixels of bmp. Bitmap.getPixels throws
     * if the bitmap is smaller than that.
     */
    private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context) {

    	gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
    	
    	// A = MSB
    	// R = 16-23
    	// G = 8-15
    	// B = LSB
    	int pixels[] = new int[TEX_SIZE*TEX_SIZE];
    	bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
    	
    	int pix1[] = new int[TEX_SIZE*TEX_SIZE];
    	
    	for (int i=0; i<TEX_SIZE; i++) {
    		for (int j=0; j<TEX_SIZE; j++) {
    			int pix = pixels[i*TEX_SIZE + j];
    			// Android pixels are ARGB ints, and this swaps red and blue. Example: 0xFF112233
    			// gives pb=0x11 and pr=0x330000, so px1=0xFF332211, which in little-endian byte
    			// order reads as R=0x11, G=0x22, B=0x33, A=0xFF for GL_RGBA.
    			int pb = (pix >> 16) & 0xff;
    			int pr = (pix << 16) & 0xff0000;
    			int px1 = (pix & 0xff00ff00) | pr | pb;
    			// Flips rows vertically, so bitmap row 0 lands in row 63. OpenGL treats the first
    			// uploaded row as t=0, so the top of the image appears at t=1.
    			pix1[(TEX_SIZE - i - 1)*TEX_SIZE + j] = px1;
    		}
    	}
    	
    	IntBuffer tbuf = IntBuffer.wrap(pix1);
    	tbuf.position(0);

    	// Uploads mip level 0 only. Both filters are set to GL_LINEAR because the default
    	// minification filter expects mipmaps and would leave the texture incomplete.
    	gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE,
    				0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);

    	gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
    	gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }

    
    /**
     * Does the same conversion and upload as BindTexture, but decodes the bitmap itself from a
     * resource id.
     */
    private void LoadTexture(int num, int id, GL10 gl, Context context) {
    	
    	gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
    	
    	Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id, options);
    	
    	// A = MSB
    	// R = 16-23
    	// G = 8-15
    	// B = LSB
    	int pixels[] = new int[TEX_SIZE*TEX_SIZE];
    	bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
    	
    	int pix1[] = new int[TEX_SIZE*TEX_SIZE];
    	
    	for (int i=0; i<TEX_SIZE; i++) {
    		for (int j=0; j<TEX_SIZE; j++) {
    			int pix = pixels[i*TEX_SIZE + j];
    			int pb = (pix >> 16) & 0xff;
    			int pr = (pix << 16) & 0xff0000;
    			int px1 = (pix & 0xff00ff00) | pr | pb;
    			pix1[(TEX_SIZE - i - 1)*TEX_SIZE + j] = px1;
    		}
    	}
    	
    	IntBuffer tbuf = IntBuffer.wrap(pix1);
    	tbuf.position(0);

    	gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE,
    				0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);

    	gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
    	gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }
    
    /**
     * Only sets array pointers, so the caller must already have enabled the vertex, colour and
     * texture-coordinate client arrays.
     */
    public void draw(GL10 gl) {
        // Triangles whose vertices run clockwise on screen count as front-facing; the vertex
        // arrays above are ordered to match.
        gl.glFrontFace(GL10.GL_CW);

        gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);
    	gl.glEnable(GL10.GL_TEXTURE_2D);

        // Slot 0 textures only the z=+depth face.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));

        // Each face takes six calls: point at the U triangle with crdU and draw, then point at the
        // D triangle with crdD and draw, each time three indices from idxBuf.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        // All remaining faces share the second texture
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(1));

        // Next comes the z=-depth face, then the x=-width, x=+width and bottom faces, all under
        // the slot 1 texture.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_NU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_ND);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        // The top face at y=height is drawn last, also with slot 1.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
    
    }
}
