/*
 * Builds a thin textured slab, 4 wide, 5 deep and 1/64 thick, as twelve separate triangles in
 * 16.16 fixed point, and draws it with OpenGL ES 1.x. The constructor copies the vertex, color,
 * index and texture-coordinate arrays into direct native-order buffers. loadGLTexture must then
 * fill texBuf with six texture names and upload the same bitmap into each. draw binds the first
 * name once and issues two three-index draws per face. Every face is split along its diagonal into
 * a U and a D triangle, which crdU and crdD map corner to corner.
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

class TFieldAreaP1 {

	// ===========================================================
	// Constants
	// ===========================================================
	private static final int TEX_SIZE = 64;

	// ===========================================================
	// Fields
	// ===========================================================

	BitmapFactory.Options options = new BitmapFactory.Options();

	/**
	 * one is 0.5 in GL_FIXED, so width is 0x20000 = 2.0, depth is 0x28000 = 2.5 and height is
	 * 512/65536 = 1/128. The slab therefore spans x −2..2, y ±1/128 and z −2.5..2.5. The integer
	 * division is exact because 0x8000 divides evenly by 64.
	 */
	int one = 0x8000;
	int width = one * 4;
	int height = (one / 64);
	int depth = one * 5;

	/**
	 * Three x,y,z vertices per triangle: T and B at z = ±depth, S and N at x = ±width, W at y =
	 * −height and O at y = +height. Each triangle is listed clockwise as seen from outside, to
	 * match glFrontFace(GL_CW) in draw.
	 */
	int vrtTD[] = {
			-width, -height, depth,
			width, height, depth,
			width, -height, depth
	};

	int vrtTU[] = {
			-width, -height, depth,
			-width, height, depth,
			width, height, depth
	};

	int vrtBD[] = {
			width, -height, -depth,
			-width, height, -depth,
			-width, -height, -depth
	};

	int vrtBU[] = {
			width, -height, -depth,
			width, height, -depth,
			-width, height, -depth
	};

	int vrtSD[] = {
			width, -height, depth,
			width, height, -depth,
			width, -height, -depth
	};

	int vrtSU[] = {
			width, -height, depth,
			width, height, depth,
			width, height, -depth
	};

	int vrtND[] = {
			-width, -height, -depth,
			-width, height, depth,
			-width, -height, depth
	};

	int vrtNU[] = {
			-width, -height, -depth,
			-width, height, -depth,
			-width, height, depth
	};

	int vrtWD[] = {
			-width, -height, -depth,
			width, -height, depth,
			width, -height, -depth
	};

	int vrtWU[] = {
			-width, -height, -depth,
			-width, -height, depth,
			width, -height, depth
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
	 * Three vertices of four GL_FIXED components each, giving 0.5 for R, G, B and A when the color
	 * array is enabled.
	 */
	int col[] = {one, one, one, one, one, one, one, one, one, one, one, one };
	/**
	 * A single triangle's indices, reused by every draw call while the bound vertex buffer
	 * changes.
	 */
	byte idx[] = {0, 1, 2};
	/**
	 * D-triangle coordinates: (0,0), (1,1), (1,0). For vrtTD the −width,−height corner maps to
	 * (0,0) and the opposite corner to (1,1). crdU's (0,0), (0,1), (1,1) completes the square for
	 * the U triangles.
	 */
	float crdD[] = { 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f };
	float crdU[] = { 0.0f, 0.0f,  0.0f, 1.0f, 1.0f, 1.0f };
	/**
	 * Zero seed for texBuf, replaced by the names from glGenTextures.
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

	public TFieldAreaP1() {
		options.inScaled = false;

		// vbb is reused for each allocation; every asIntBuffer or asFloatBuffer view keeps its own
		// backing buffer, so reassigning vbb leaves the views already built intact.
		ByteBuffer vbb = ByteBuffer.allocateDirect(vrtSU.length * 4);
		// The order must be set before asIntBuffer, because the view takes the byte order in force
		// when it is created.
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_SU = vbb.asIntBuffer();
		vrtBuf_SU.put(vrtSU);
		// Rewinding is needed because put moves the position to the end, and GL reads from the
		// current position.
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

		// Byte indices need no byte order, so this buffer skips order().
		idxBuf = ByteBuffer.allocateDirect(idx.length);
		idxBuf.put(idx);
		idxBuf.position(0);

		vbb = ByteBuffer.allocateDirect(tex.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		texBuf = vbb.asIntBuffer();
		texBuf.put(tex);
		// Position 0 lets glGenTextures write the six names from the start, where get(num) later
		// looks for them.
		texBuf.position(0);

		vbb = ByteBuffer.allocateDirect(crdU.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		crdUBuf = vbb.asFloatBuffer();
		crdUBuf.put(crdU);
		crdUBuf.position(0);

		vbb = ByteBuffer.allocateDirect(crdD.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		crdDBuf = vbb.asFloatBuffer();
		crdDBuf.put(crdD);
		crdDBuf.position(0);
	}

	/**
	 * Requires a current GL context and must precede draw; until it runs, texBuf holds zeros.
	 * Calling it again replaces the six names in texBuf.
	 */
	public void loadGLTexture(GL10 gl, Context context) {
		// loading texture
		gl.glGenTextures(6, texBuf);

		// inScaled is off, so the bitmap keeps its stored size; BindTexture reads a fixed 64 by 64
		// region, and getPixels throws on a smaller bitmap.
		Bitmap camo3 = BitmapFactory.decodeResource(
				context.getResources(), R.drawable.camo3, options);
		BindTexture(0, camo3, gl, context);
		BindTexture(1, camo3, gl, context);
		BindTexture(2, camo3, gl, context);
		BindTexture(3, camo3, gl, context);
		BindTexture(4, camo3, gl, context);
		BindTexture(5, camo3, gl, context);
	}

	/**
	 * Binds the name at index num and uploads the top-left 64 by 64 block of bmp, converting ARGB
	 * ints into the GL_RGBA byte layout and flipping rows.
	 */
	private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context) {
		// ...and bind it to our array
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));

		int pixels[] = new int[TEX_SIZE * TEX_SIZE];
		bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);

		int pix1[] = new int[TEX_SIZE * TEX_SIZE];
		// Source row i is written to row 63 − i, because bitmap rows run top-down while GL texture
		// rows run bottom-up; row 63 therefore lands at offsets 0..63.
		for (int i = 0; i < TEX_SIZE; i++) {
			for (int j = 0; j < TEX_SIZE; j++) {
				int pix = pixels[i * TEX_SIZE + j];
				// Red and blue trade places while alpha and green stay, and the 0xff mask drops
				// the sign bits from the shift. 0x80AABBCC becomes 0x80CCBBAA, which a
				// little-endian device stores as bytes AA BB CC 80: R, G, B, A for
				// GL_UNSIGNED_BYTE.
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

		// Linear filters without mipmaps are needed because only level 0 exists; the default
		// minification filter expects mipmaps, and without them the texture would be incomplete.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
	}

	/**
	 * Same upload as BindTexture, except that it decodes resource id on every call instead of
	 * receiving a bitmap.
	 */
	private void LoadTexture(int num, int id, GL10 gl, Context context) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));

		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id,	options);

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
	 * Only pointers are set here, so GL_VERTEX_ARRAY and GL_TEXTURE_COORD_ARRAY must already be
	 * enabled by the caller. The clockwise front face and GL_TEXTURE_2D stay set after return.
	 */
	public void draw(GL10 gl)
	{
		gl.glFrontFace(GL10.GL_CW);
		gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		// This one bind serves all twelve triangles, so every face samples the first texture. Each
		// face draws its U triangle with crdU and its D triangle with crdD, in the order z =
		// +depth, z = −depth, x = −width, x = +width, y = −height, y = +height.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BU);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BD);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_NU);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_ND);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SU);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SD);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
	}
}
