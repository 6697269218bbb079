/*
 * Builds a long textured bar, 11 by about 0.67 by 0.5 units, as twelve separate triangles in 16.16
 * fixed point, and draws it with OpenGL ES 1.x. The constructor copies every vertex, color, index
 * and texture-coordinate array into a direct buffer once. loadGLTexture must then run on the GL
 * thread: it fills texBuf with six texture names and uploads one bitmap into each. draw binds one
 * of those names per face and issues two three-index draws for that face. Each face is split along
 * its diagonal into a U and a D triangle, and crdU and crdD stretch the texture corner to corner
 * across the pair.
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

class TFBarrWallP3 {

	// ===========================================================
	// Constants
	// ===========================================================
	private static final int TEX_SIZE = 64;

	// ===========================================================
	// Fields
	// ===========================================================

	BitmapFactory.Options options = new BitmapFactory.Options();

	/**
	 * In GL_FIXED 16.16 format 0x10000 is 1.0, so one is 0.5. That makes width 5.5, height
	 * 10922/65536 ≈ 0.167 and depth 0.25, so the box spans x −5.5..5.5, y −0.5..0.167 and z
	 * −0.25..0.25.
	 */
	int one = 0x8000;
	int width = one * 11;
	int height = one / 3;
	int depth = one / 2;
	int two = one * 2;

	/**
	 * Each vrt array holds three x,y,z vertices for one triangle. T and B lie at z = +depth and
	 * −depth, S and N at x = +width and −width, W at y = −one and O at y = height. Every triangle
	 * runs clockwise as seen from outside the box, which matches glFrontFace(GL_CW) in draw.
	 */
	int vrtTD[] = {
			-width, -one, depth,
			width, height, depth,
			width, -one, depth
	};

	int vrtTU[] = {
			-width, -one, depth,
			-width, height, depth,
			width, height, depth
	};

	int vrtBD[] = {
			width, -one, -depth,
			-width, height, -depth,
			-width, -one, -depth
	};

	int vrtBU[] = {
			width, -one, -depth,
			width, height, -depth,
			-width, height, -depth
	};

	int vrtSD[] = {
			width, -one, depth,
			width, height, -depth,
			width, -one, -depth
	};

	int vrtSU[] = {
			width, -one, depth,
			width, height, depth,
			width, height, -depth
	};

	int vrtND[] = {
			-width, -one, -depth,
			-width, height, depth,
			-width, -one, depth
	};

	int vrtNU[] = {
			-width, -one, -depth,
			-width, height, -depth,
			-width, height, depth
	};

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
	 * Four GL_FIXED components for each of the three vertices, so R, G, B and A are all 0.5
	 * whenever the color array is enabled.
	 */
	int col[] = {one, one, one, one, one, one, one, one, one, one, one, one };
	/**
	 * One set of indices serves every draw call; only the vertex buffer bound before each call
	 * changes.
	 */
	byte idx[] = {0, 1, 2};
	/**
	 * Per-vertex coordinates for the D triangles: (0,0), (1,1), (1,0). For vrtTD the −width,−one
	 * corner gets (0,0) and the +width,height corner gets (1,1). crdU gives (0,0), (0,1), (1,1) to
	 * the U triangles, so each face pair covers the texture exactly once.
	 */
	float crdD[] = { 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f };
	float crdU[] = { 0.0f, 0.0f,  0.0f, 1.0f, 1.0f, 1.0f };
	/**
	 * Zero-filled seed for texBuf; the real names are written later by glGenTextures.
	 */
	int tex[] = new int[6];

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

	public TFBarrWallP3() {
		options.inScaled = false;

		// GL reads these buffers at draw time, so each one is direct and in native byte order.
		vrtBuf_SU = ByteBuffer.allocateDirect(vrtSU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		// The rewind is required because put leaves the position at the end, and GL reads from the
		// current position.
		vrtBuf_SU.put(vrtSU).position(0);
		vrtBuf_SD = ByteBuffer.allocateDirect(vrtSD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_SD.put(vrtSD).position(0);
		vrtBuf_NU = ByteBuffer.allocateDirect(vrtNU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_NU.put(vrtNU).position(0);
		vrtBuf_ND = ByteBuffer.allocateDirect(vrtND.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_ND.put(vrtND).position(0);
		vrtBuf_TU = ByteBuffer.allocateDirect(vrtTU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_TU.put(vrtTU).position(0);
		vrtBuf_TD = ByteBuffer.allocateDirect(vrtTD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_TD.put(vrtTD).position(0);
		vrtBuf_BU = ByteBuffer.allocateDirect(vrtBU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_BU.put(vrtBU).position(0);
		vrtBuf_BD = ByteBuffer.allocateDirect(vrtBD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_BD.put(vrtBD).position(0);
		vrtBuf_WU = ByteBuffer.allocateDirect(vrtWU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_WU.put(vrtWU).position(0);
		vrtBuf_WD = ByteBuffer.allocateDirect(vrtWD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_WD.put(vrtWD).position(0);
		vrtBuf_OU = ByteBuffer.allocateDirect(vrtOU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_OU.put(vrtOU).position(0);
		vrtBuf_OD = ByteBuffer.allocateDirect(vrtOD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		vrtBuf_OD.put(vrtOD).position(0);
		colBuf = ByteBuffer.allocateDirect(col.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		colBuf.put(col).position(0);
		// Indices are single bytes, so this buffer needs no byte order.
		idxBuf = ByteBuffer.allocateDirect(idx.length);
		idxBuf.put(idx).position(0);
		texBuf = ByteBuffer.allocateDirect(tex.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		// texBuf must sit at position 0 so that glGenTextures writes all six names from the start
		// and get(num) finds them later.
		texBuf.put(tex).position(0);
		crdUBuf = ByteBuffer.allocateDirect(crdU.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		crdUBuf.put(crdU).position(0);
		crdDBuf = ByteBuffer.allocateDirect(crdD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		crdDBuf.put(crdD).position(0);
	}

	/**
	 * Needs a current GL context and must run before draw; until it runs, texBuf holds zeros and
	 * draw binds name 0. A second call overwrites texBuf with six new names.
	 */
	public void loadGLTexture(GL10 gl, Context context) {
		// loading texture
		gl.glGenTextures(6, texBuf);

		// With inScaled off, the bitmap keeps its stored pixel size. BindTexture reads a fixed 64
		// by 64 block, and getPixels throws if the bitmap is smaller than that.
		Bitmap packagebarhorz64 = BitmapFactory.decodeResource(context
				.getResources(), R.drawable.packagebarhorz64, options);

		// The same bitmap goes into all six names, so each face has its own texture object holding
		// identical pixels.
		BindTexture(0, packagebarhorz64, gl, context);
		BindTexture(1, packagebarhorz64, gl, context);
		BindTexture(2, packagebarhorz64, gl, context);
		BindTexture(3, packagebarhorz64, gl, context);
		BindTexture(4, packagebarhorz64, gl, context);
		BindTexture(5, packagebarhorz64, gl, context);
	}
	
	/**
	 * Binds the name at index num and uploads the top-left 64 by 64 pixels of bmp into it,
	 * converting Android's ARGB ints into the byte layout GL_RGBA expects.
	 */
	private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context){

		// ...and bind it to our array
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));

		int pixels[] = new int[TEX_SIZE * TEX_SIZE];
		bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);

		int pix1[] = new int[TEX_SIZE * TEX_SIZE];
		// Row i is stored at row 63 − i because bitmap rows start at the top while GL texture rows
		// start at the bottom. For example, source row 0 ends up at offsets 4032..4095.
		for (int i = 0; i < TEX_SIZE; i++) {
			for (int j = 0; j < TEX_SIZE; j++) {
				int pix = pixels[i * TEX_SIZE + j];
				// Swaps red and blue while keeping alpha and green; the 0xff mask removes the sign
				// bits the arithmetic shift brings in. For 0xFF112233: pb is 0x11, pr is 0x330000,
				// and pix1n is 0xFF332211. On a little-endian device that int is stored as bytes
				// 11 22 33 FF, which is the R, G, B, A order read by GL_UNSIGNED_BYTE.
				int pb = (pix >> 16) & 0xff;
				int pr = (pix << 16) & 0x00ff0000;
				int pix1n = (pix & 0xff00ff00) | pr | pb;

				pix1[(TEX_SIZE - i - 1) * TEX_SIZE + j] = pix1n;
			}
		}

		IntBuffer tbuf = IntBuffer.wrap(pix1);
		tbuf.position(0);

		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE,
				TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);

		// Both filters avoid mipmaps because only level 0 is uploaded; the default minification
		// filter samples mipmaps, and without them the texture would be incomplete.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
	}

	/**
	 * Performs the same upload as BindTexture but decodes resource id itself, so every call
	 * creates a new bitmap.
	 */
	private void LoadTexture(int num, int id, GL10 gl, Context context) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));

		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id,
				options);

		int pixels[] = new int[TEX_SIZE * TEX_SIZE];
		bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);

		int pix1[] = new int[TEX_SIZE * TEX_SIZE];
		for (int i = 0; i < TEX_SIZE; i++) {
			for (int j = 0; j < TEX_SIZE; j++) {
				int pix = pixels[i * TEX_SIZE + j];
				int pb = (pix >> 16) & 0xff;
				int pr = (pix << 16) & 0x00ff0000;
				int pix1n = (pix & 0xff00ff00) | pr | pb;

				pix1[(TEX_SIZE - i - 1) * TEX_SIZE + j] = pix1n;
			}
		}

		IntBuffer tbuf = IntBuffer.wrap(pix1);
		tbuf.position(0);

		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE,
				TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);

		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
	}

	/**
	 * Only sets pointers, so the caller must already have enabled GL_VERTEX_ARRAY and
	 * GL_TEXTURE_COORD_ARRAY. The front-face and GL_TEXTURE_2D settings changed here remain in
	 * effect after it returns.
	 */
	public void draw(GL10 gl)
	{
		gl.glFrontFace(GL10.GL_CW);
		gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		// Each block binds one texture name, then draws the U triangle with crdU and the D
		// triangle with crdD. Names 0 to 5 go to the faces at z = +depth, z = −depth, x = −width,
		// x = +width, y = −one and y = height, in that order.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(1));
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BU);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BD);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(2));
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_NU);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_ND);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(3));
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SU);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SD);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(4));
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(5));
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
	}
}
