/*
 * Builds a near-flat upright panel out of twelve triangles, two per face. In OpenGL ES fixed-point
 * units it is 2.0 wide, 4.0 tall and about 0.008 deep. It is drawn with a tree image on its z and
 * x faces and a transparent image on its top and bottom. The constructor copies the vertex, color,
 * index, texture-name and texture-coordinate arrays into direct native-order buffers.
 * loadGLTexture must then run on the GL thread to generate six names and upload bitmaps into them
 * before draw binds slots 0, 4 and 5.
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

/**
 * A flat textured tree box.
 */
class TTreeP1 {

	/**
	 * GL_FIXED is 16.16, so 131072 is 2.0.
	 */
	int one = 65536*2;

	/**
	 * Half-extents: height 2.0, width 1.0, and depth 131072 / 2 / 256 = 256, about 0.0039, so the
	 * box is a thin panel in the x-y plane.
	 */
	int height = one;
	int width = one / 2;
	int depth = one / 2 / 256;
	
	/**
	 * Shared by every decode in this class; the constructor fills it, so decodes must come after
	 * construction.
	 */
	BitmapFactory.Options options;

	//* vertex array

	int vrtTD[] = { -width, -height, depth, width, height, depth, width, -height, depth };
	/**
	 * Same layout as the box faces: each array is one triangle of three x,y,z vertices, paired U
	 * with crdU and D with crdD, with T/B at z = ±depth, S/N at x = ±width and W/O at y = ∓height.
	 */
	int vrtTU[] = { -width, -height, depth, -width, height, depth, width, height, depth };
	int vrtBD[] = { width, -height, -depth, -width, height, -depth, -width, -height, -depth };
	int vrtBU[] = { width, -height, -depth, width, height, -depth, -width, height, -depth };
	int vrtSD[] = { width, -height, depth, width, height, -depth, width, -height, -depth };
	int vrtSU[] = { width, -height, depth, width, height, depth, width, height, -depth };
	int vrtND[] = { -width, -height, -depth, -width, height, depth, -width, -height, depth };
	int vrtNU[] = { -width, -height, -depth, -width, height, -depth, -width, height, depth };
	int vrtWD[] = { -width, -height, -depth, width, -height, depth, width, -height, -depth };
	int vrtWU[] = { -width, -height, -depth, -width, -height, depth, width, -height, depth };
	int vrtOD[] = { -width, height, depth, width, height, -depth, width, height, depth };
	int vrtOU[] = { -width, height, depth, -width, height, -depth, width, height, -depth };
	
	/** The buffers holding the vertices */
	private IntBuffer vrtBuf_SU;
	/**
	 * Each stays null until the constructor fills it, and draw needs all twelve.
	 */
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

	//* color array

	int col[] = { 
			one, one, one,
			one, one, one,
			one, one, one,
			one, one, one };

	/** The buffer holding the colors */
	private IntBuffer colBuf;

	//* index array

	byte idx[] = { 0, 1, 2 };

	/** The buffer holding the indices */
	private ByteBuffer idxBuf;

	/**
	 * Fixed side length of every pixel read, so source images must be at least 64 by 64.
	 */
	private static final int TEX_SIZE = 64;

	/** Texture coordinates of the lower triangle */
	float crdD[] = { 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f };

	/** Texture coordinates of the upper triangle */
	float crdU[] = { 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f };

	/** The texture names */
	int[] tex = new int[6];
	/** The buffer holding the texture names */
	private IntBuffer texBuf;
	/**
	 * Hold crdU and crdD as GL_FLOAT data for glTexCoordPointer.
	 */
	private FloatBuffer crdUBuf;
	private FloatBuffer crdDBuf;

	/**
	 * The constructor
	 */
	public TTreeP1() {

		// Decoding at the resource's own pixel size keeps a 64 by 64 image at 64 by 64, so the
		// fixed 64-pixel reads in BindTexture stay within bounds on any screen density.
		options = new BitmapFactory.Options();
  		
    	options.inScaled = false;//not scaled to the screen density
		
		//* fill the vertex buffers
		ByteBuffer vbb = ByteBuffer.allocateDirect(vrtSU.length * 4);
		// Each array gets its own direct buffer; the byte order has to be set before asIntBuffer,
		// because the view takes the order at creation.
		vbb.order(ByteOrder.nativeOrder());

		vrtBuf_SU = vbb.asIntBuffer();
		vrtBuf_SU.put(vrtSU);
		// GL reads from the current position, which put leaves at the end, so it is reset to 0.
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

		//* fill the color buffer
		vbb = ByteBuffer.allocateDirect(col.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		// 12 ints, four components for each of three vertices, every channel 2.0 in fixed point;
		// glColorPointer in draw reads them as RGBA.
		colBuf = vbb.asIntBuffer();
		colBuf.put(col);
		colBuf.position(0);

		//* fill the index buffer

		idxBuf = ByteBuffer.allocateDirect(idx.length);
		// Indices are single bytes, so byte order is irrelevant and no order call is made.
		idxBuf.put(idx);
		idxBuf.position(0);

		//* fill the texture name buffer
		vbb = ByteBuffer.allocateDirect(tex.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		// glGenTextures in loadGLTexture writes the six generated names here, starting at the
		// position reset below.
		texBuf = vbb.asIntBuffer();
		texBuf.put(tex);
		texBuf.position(0);

		//* fill tex.u
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(crdU.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());

		// Same allocate, order, fill and rewind steps as the vertex buffers, for float
		// coordinates.
		crdUBuf = byteBuf.asFloatBuffer();
		crdUBuf.put(crdU);
		crdUBuf.position(0);

		//* fill tex.d
		byteBuf = ByteBuffer.allocateDirect(crdD.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());

		crdDBuf = byteBuf.asFloatBuffer();
		crdDBuf.put(crdD);
		crdDBuf.position(0);
		
	}
	

	
	/** Loads the tree image into textures 0-1 and the transparent image into 2-5 */
	public void loadGLTexture(GL10 gl, Context context, int intIsChecked) { 
		
		// Needs a current GL context on this thread and must run before draw, which reads these
		// names.
		gl.glGenTextures(6, texBuf);

		// Both decodes pass options, so neither image is density-scaled; a null from either would
		// make getPixels in BindTexture throw.
		Bitmap tex1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.tree64png, options);
		Bitmap tex56 = BitmapFactory.decodeResource(context.getResources(), R.drawable.blacktrans64, options);


		// BindTexture converts its bitmap again on each call, so a bitmap shared by several slots
		// is processed once per slot.
		BindTexture( 0, tex1, gl, context );

		BindTexture( 1, tex1, gl, context );

		BindTexture( 2, tex56, gl, context );
		BindTexture( 3, tex56, gl, context );
		BindTexture( 4, tex56, gl, context );

		BindTexture( 5, tex56, gl, context );

	}


	/**
	 * Uploads the top-left 64 by 64 pixels of bmp, channel-swapped and flipped, into texture slot
	 * num, leaving that texture bound.
	 */
	private void BindTexture(int num,  Bitmap bmp, GL10 gl, Context context) {

		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));

		// Get the data from an image
		int width = TEX_SIZE;
		int height = TEX_SIZE;

		int[] pixels = new int[width * height];
		int[] pix1 = new int[pixels.length];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		// Swap the red and blue channels (ARGB to ABGR) and flip the image vertically
		for (int row = 0; row < height; row++) {
			for (int col = 0; col < width; col++) {

				int p = pixels[row * width + col];
				// For p = 0x80FF0000 (half-alpha red): b = 0xFF, r = 0 and p1 = 0x800000FF, which
				// a little-endian int stores as the bytes FF, 00, 00, 80 (R, G, B, A) for GL_RGBA.
				int b = (p >> 16) & 0xFF;
				int r = (p << 16) & 0xFF0000;
				int p1 = (p & 0xFF00FF00) | r | b;
				// Source row r goes to row 63 - r, putting the image's top row at t = 1, the upper
				// edge of each face.
				pix1[(height - row - 1) * width + col] = p1;

			}
		}

		IntBuffer tbuf = IntBuffer.wrap(pix1);
		tbuf.position(0);

		// Mip level 0 of a 64 by 64 power-of-two image; GL copies the data, so pix1 is not needed
		// afterwards.
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, width, height, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);

		// Create Linear Filtered Texture
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		// Without mipmaps, the linear minification filter keeps the texture complete.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

	}

	/**
	 * Same steps as BindTexture, but decodes resource id itself with the shared options, one
	 * decode per call.
	 */
	private void LoadTexture(int num, int id, GL10 gl, Context context) {

		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));

		// A null result here, for a resource that cannot be decoded, would make getPixels throw.
		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id, options);

		// Get the data from an image
		int width = TEX_SIZE;
		int height = TEX_SIZE;

		int[] pixels = new int[width * height];
		int[] pix1 = new int[pixels.length];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		// Swap the red and blue channels (ARGB to ABGR) and flip the image vertically
		for (int row = 0; row < height; row++) {
			for (int col = 0; col < width; col++) {

				int p = pixels[row * width + col];
				int b = (p >> 16) & 0xFF;
				int r = (p << 16) & 0xFF0000;
				int p1 = (p & 0xFF00FF00) | r | b;
				pix1[(height - row - 1) * width + col] = p1;

			}
		}

		IntBuffer tbuf = IntBuffer.wrap(pix1);
		tbuf.position(0);

		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, width, height, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);

		// Create Linear Filtered Texture
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);


	}
	/**
	 * Render the shape
	 * @param gl The render pointer
	 */
	
	public void draw(GL10 gl) {
		
		// Clockwise order marks front faces; the T triangles, seen from +z, wind clockwise.
		gl.glFrontFace(GL10.GL_CW);

		// Specifies the location and data format of 
		// an array of color components to use when rendering 

		gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);

		// Enable texture mapping

		gl.glEnable(GL10.GL_TEXTURE_2D);

		// The first four faces all use texture 0
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));

		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		// Face at z = -depth, still using texture 0; its x coordinates are mirrored so it winds
		// clockwise seen from -z.
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		// Faces at x = -width and x = +width, also drawn with texture 0.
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

		// Face at y = -height binds slot 4, which loadGLTexture filled with the transparent image.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(4));
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);


		// Face at y = +height binds slot 5, also holding the transparent image.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(5));
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

	}


}
