/*
 * Draws a textured box in 16.16 fixed-point coordinates, made of six faces with two triangles
 * each, all using one image. The vertex, colour, index and texture-coordinate arrays are copied
 * once into native-order direct buffers in the constructor. loadGLTexture must then run on the GL
 * thread to create the texture names and upload the images, and only after that should draw be
 * called. draw reuses the same colour and index buffers for all twelve triangles and swaps only
 * the vertex and texture-coordinate pointers.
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

class TSky {
	private static final int TEX_SIZE = 128;

	/**
	 * inScaled is set false in the constructor so bitmaps decode at their stored pixel size rather
	 * than a density-scaled size, because getPixels later reads a fixed square region.
	 */
	BitmapFactory.Options options = new BitmapFactory.Options();
	
	/**
	 * 1.0 in the 16.16 fixed-point format that GL_FIXED reads.
	 */
	int one = 0x10000;
	
	/**
	 * In fixed point, frontdepth is 3.0, backdepth is 4.0, halfwidth is 280.0, and upper and lower
	 * are each 80.0 (20 * 0x40000 = 80 * 0x10000). These fields must stay declared above the
	 * vertex arrays, because field initializers run in textual order.
	 */
	int frontdepth = 192 * 1024;
	int backdepth = 256 * 1024;
	int halfwidth = 280 * 0x10000;
	int upper = 20 * 0x40000;
	int lower  = 20 * 0x40000;

	/**
	 * Each face is one axis-aligned rectangle split along a diagonal into a U and a D triangle. T
	 * lies at z = -frontdepth, B at z = -backdepth, S at x = +halfwidth, N at x = -halfwidth, W at
	 * y = -lower and O at y = upper.
	 */
	int[] vrtTD = {
			-halfwidth, -lower, -frontdepth, 
			halfwidth, upper, -frontdepth, 
			halfwidth, -lower, -frontdepth 
	};
	
	int[] vrtTU = {
			-halfwidth, -lower, -frontdepth, 
			-halfwidth, upper, -frontdepth, 
			halfwidth, upper, -frontdepth 
	};
	
	int[] vrtBD = {
			halfwidth, -lower, -backdepth,
			-halfwidth, upper, -backdepth,
			-halfwidth, -lower, -backdepth
	};

	int[] vrtBU = { 
			halfwidth, -lower, -backdepth,
			halfwidth, upper, -backdepth,
			-halfwidth, upper, -backdepth
	};

	int[] vrtSD = {
			halfwidth, -lower, -frontdepth,
			halfwidth, upper, -backdepth,
			halfwidth, -lower, -backdepth
	};
	
	int[] vrtSU = {
			halfwidth, -lower, -frontdepth,
			halfwidth, upper, -frontdepth,
			halfwidth, upper, -backdepth
	};
	
	int[] vrtND = {
			-halfwidth, -lower, -backdepth,
			-halfwidth, upper, -frontdepth,
			-halfwidth, -lower, -frontdepth
	};

	int[] vrtNU = { 
			-halfwidth, -lower, -backdepth,
			-halfwidth, upper, -backdepth,
			-halfwidth, upper, -frontdepth
	};

	int[] vrtWD = {
			-halfwidth, -lower, -backdepth,
			halfwidth, -lower, -frontdepth,
			halfwidth, -lower, -backdepth
	};

	int[] vrtWU = { 
			-halfwidth, -lower, -backdepth,
			-halfwidth, -lower, -frontdepth,
			halfwidth, -lower, -frontdepth
	};

	int[] vrtOD = { 
			-halfwidth, upper, -frontdepth,
			halfwidth, upper, -backdepth,
			halfwidth, upper, -frontdepth
	};

	int[] vrtOU = { 
			-halfwidth, upper, -frontdepth,
			-halfwidth, upper, -backdepth,
			halfwidth, upper, -backdepth
	};

	/**
	 * Three RGBA entries, one per vertex, all 1.0, so vertex colour leaves texture colours
	 * unchanged. Because every draw has only three vertices, this one array serves all twelve
	 * triangles.
	 */
	int[] col = {
			one, one, one, one,
			one, one, one, one,
			one, one, one, one		
	};

	/**
	 * Every draw call emits exactly one triangle from vertices 0, 1 and 2 of the current vertex
	 * pointer.
	 */
	byte idx[] = {0, 1, 2};

	/**
	 * crdD maps its vertices to (0,0), (1,1) and (1,0), and crdU maps its vertices to (0,0), (0,1)
	 * and (1,1). Together the two triangles cover the whole unit square, so each face shows the
	 * full image.
	 */
	float[] crdD = { 0.0f, 0.0f,
		1.0f, 1.0f,
		1.0f, 0.0f
	};
	
	float[] crdU = { 0.0f, 0.0f,
			0.0f, 1.0f,
			1.0f, 1.0f
	};
	
	/**
	 * Starts as six zeros; only its length matters, since glGenTextures later overwrites texBuf
	 * with real texture names.
	 */
	int[] tex = new int[6];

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
	
	private FloatBuffer crdUBuf;
	private FloatBuffer crdDBuf;
	
	private IntBuffer colBuf; 
	private ByteBuffer idxBuf;
	private IntBuffer  texBuf;
	
	public TSky() 
	{
		options.inScaled = false;
		ByteBuffer vbb;
		
		// Each array goes into a direct buffer in native byte order so GL can read it. position(0)
		// is needed because put leaves the position at the end, and GL reads from the current
		// position.
		vbb = ByteBuffer.allocateDirect(vrtSU.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_SU = vbb.asIntBuffer();
		vrtBuf_SU.put(vrtSU);
		vrtBuf_SU.position(0);

		vbb = ByteBuffer.allocateDirect(vrtSD.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_SD = vbb.asIntBuffer();
		vrtBuf_SD.put(vrtSD);
		vrtBuf_SD.position(0);

		vbb = ByteBuffer.allocateDirect(vrtNU.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_NU = vbb.asIntBuffer();
		vrtBuf_NU.put(vrtNU);
		vrtBuf_NU.position(0);

		vbb = ByteBuffer.allocateDirect(vrtND.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_ND = vbb.asIntBuffer();
		vrtBuf_ND.put(vrtND);
		vrtBuf_ND.position(0);

		vbb = ByteBuffer.allocateDirect(vrtTU.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_TU = vbb.asIntBuffer();
		vrtBuf_TU.put(vrtTU);
		vrtBuf_TU.position(0);

		vbb = ByteBuffer.allocateDirect(vrtTD.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_TD = vbb.asIntBuffer();
		vrtBuf_TD.put(vrtTD);
		vrtBuf_TD.position(0);
				
		vbb = ByteBuffer.allocateDirect(vrtBU.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_BU = vbb.asIntBuffer();
		vrtBuf_BU.put(vrtBU);
		vrtBuf_BU.position(0);

		vbb = ByteBuffer.allocateDirect(vrtBD.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_BD = vbb.asIntBuffer();
		vrtBuf_BD.put(vrtBD);
		vrtBuf_BD.position(0);

		vbb = ByteBuffer.allocateDirect(vrtWU.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_WU = vbb.asIntBuffer();
		vrtBuf_WU.put(vrtWU);
		vrtBuf_WU.position(0);

		vbb = ByteBuffer.allocateDirect(vrtWD.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_WD = vbb.asIntBuffer();
		vrtBuf_WD.put(vrtWD);
		vrtBuf_WD.position(0);
				
		vbb = ByteBuffer.allocateDirect(vrtOU.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_OU = vbb.asIntBuffer();
		vrtBuf_OU.put(vrtOU);
		vrtBuf_OU.position(0);

		vbb = ByteBuffer.allocateDirect(vrtOD.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_OD = vbb.asIntBuffer();
		vrtBuf_OD.put(vrtOD);
		vrtBuf_OD.position(0);
						
		vbb = ByteBuffer.allocateDirect(col.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		colBuf = vbb.asIntBuffer();		 
		colBuf.put(col);
		colBuf.position(0);
		
		// Holds single bytes, so byte order does not matter here.
		idxBuf = ByteBuffer.allocateDirect(idx.length);
		idxBuf.put(idx);
		idxBuf.position(0);

		vbb = ByteBuffer.allocateDirect(tex.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		texBuf = vbb.asIntBuffer();
		texBuf.put(tex);
		texBuf.position(0);
		
		ByteBuffer vbb1 = ByteBuffer.allocateDirect(crdU.length * 4);
		vbb1.order(ByteOrder.nativeOrder());
		crdUBuf = vbb1.asFloatBuffer();
 
		crdUBuf.put(crdU);
		crdUBuf.position(0);
		
		vbb1 = ByteBuffer.allocateDirect(crdD.length * 4);
		vbb1.order(ByteOrder.nativeOrder());
		crdDBuf = vbb1.asFloatBuffer();
 
		crdDBuf.put(crdD);
		crdDBuf.position(0);		
		
	}
	
	/**
	 * Must run with a current GL context and before draw, which binds texBuf entry 0. Slot 0
	 * receives the 128-pixel image and slots 1 to 5 the 64-pixel one. Both sizes are powers of
	 * two, which OpenGL ES 1.x requires for texture dimensions.
	 */
	public void loadGLTexture(GL10 gl, Context context) 
	{
		gl.glGenTextures(6, texBuf);
        
        Bitmap tex = BitmapFactory.decodeResource(context.getResources(), R.drawable.mountains3, options);
        Bitmap whiteBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.white64, options);

        BindTexture(0, tex, gl, context, TEX_SIZE);
        
        BindTexture(1, whiteBitmap, gl, context, 64);
        BindTexture(2, whiteBitmap, gl, context, 64);
        BindTexture(3, whiteBitmap, gl, context, 64);
        BindTexture(4, whiteBitmap, gl, context, 64);
        BindTexture(5, whiteBitmap, gl, context, 64);
	}
	
	/**
	 * The TEX_SIZE parameter shadows the class constant, so all sizing here uses the passed value.
	 * getPixels throws if the bitmap is smaller than TEX_SIZE in either dimension.
	 */
	private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context, int TEX_SIZE)
	{
        
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
        
        int[] pixels = new int[TEX_SIZE * TEX_SIZE];
        bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
        
        // swap red and blue channels and flip the image vertically
        int[] pix1 = new int[TEX_SIZE * TEX_SIZE];
        // Source row i is written to row TEX_SIZE - 1 - i, so with a size of 128, row 0 becomes
        // row 127. This matches GL's bottom-left texture origin.
        for(int i = 0; i < TEX_SIZE; i++)
        	for(int j = 0; j < TEX_SIZE; j++)
        	{
        		int pix = pixels[i * TEX_SIZE + j];
        		
        		// Red moves to the low byte and blue moves to bits 16 to 23, while alpha and green
        		// stay in place. For example, 0xFF112233 becomes 0xFF332211.
        		int pb = (pix >> 16) & 0xFF;
        		int pr = (pix << 16) & 0xFF0000;
        		int px1 = (pix & 0xFF00FF00) | pr | pb;
        		
        		pix1[(TEX_SIZE - i - 1) * TEX_SIZE + j] = px1;
        	}
        
        IntBuffer tbuf = IntBuffer.wrap(pix1);
        tbuf.position(0);

        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
        // The minification filter is set to LINEAR because the default filter needs mipmaps, which
        // are never uploaded. Without mipmaps, the default would leave the texture incomplete.
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);		
	}
	
	/**
	 * Follows the same path as BindTexture but decodes the bitmap by resource id and always uses
	 * the class TEX_SIZE of 128.
	 */
	private void LoadTexture(int num, int id, GL10 gl, Context context)
	{
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id, options);
        
        int[] pixels = new int[TEX_SIZE * TEX_SIZE];
        bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
        
        // swap red and blue channels and flip the image vertically
        int[] pix1 = new int[TEX_SIZE * TEX_SIZE];
        for(int i = 0; i < TEX_SIZE; i++)
        	for(int j = 0; j < TEX_SIZE; j++)
        	{
        		int pix = pixels[i * TEX_SIZE + j];
        		
        		int pb = (pix >> 16) & 0xFF;
        		int pr = (pix << 16) & 0xFF0000;
        		int px1 = (pix & 0xFF00FF00) | pr | pb;
        		
        		pix1[(TEX_SIZE - i - 1) * TEX_SIZE + j] = px1;
        	}
        
        IntBuffer tbuf = IntBuffer.wrap(pix1);
        tbuf.position(0);

        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);		
	}
	
	/**
	 * Does not enable the vertex, colour or texture-coordinate client arrays itself, so the caller
	 * must enable them. It also leaves GL_TEXTURE_2D enabled afterwards.
	 */
	public void draw(GL10 gl) 
	{		
        // Declares clockwise-wound triangles as front-facing, which decides which faces are
        // dropped if culling is enabled.
        gl.glFrontFace(GL10.GL_CW);

        gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        
        // Every face is drawn with texture slot 0.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
		// Each face is drawn as its U triangle with crdU followed by its D triangle with crdD.
		// Pairing a vertex array with the wrong coordinate array would distort the image across
		// that face.
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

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

		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		
		// The last pair closes the box with its top face at y = upper.
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

	}
	
}
