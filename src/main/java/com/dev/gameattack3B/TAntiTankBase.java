/*
 * Builds and draws a textured box as twelve separate triangles, two for each of its six faces, in
 * OpenGL ES 1.0 fixed-point coordinates. The constructor copies every vertex, colour, index and
 * texture-coordinate array into a direct buffer that GL can read. loadGLTexture must run on the GL
 * thread before draw; it creates six texture names and uploads the same 64×64 bitmap into each.
 * draw then binds texture 0 and issues one indexed draw per triangle, pairing each "U" triangle
 * with crdU and each "D" triangle with crdD.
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

class TAntiTankBase {
	/**
	 * Set to unscaled in the constructor, so the decoded bitmap keeps its resource pixel size
	 * instead of being scaled for screen density.
	 */
	BitmapFactory.Options options = new BitmapFactory.Options();

	/**
	 * Coordinates use 16.16 fixed point (GL_FIXED), where 0x10000 is 1.0, so 0x5555 = 21845 is
	 * about 0.333.
	 */
	int one = 0x5555;
	int width = one * 2;
	/**
	 * Integer division happens first: 21845 / 16 = 1365, times 12 gives 16380, about 0.25 units,
	 * so the box is 1.33 wide, 0.5 high and 1.33 deep.
	 */
	int height = one / 16 * 12;
	int depth = one * 2;

	/**
	 * Each face array holds three x,y,z corners. The letter picks the face (T at z=+depth, B at
	 * z=-depth, S at x=+width, N at x=-width, W at y=-height, O at y=+height), and D/U pick the
	 * two triangles that split that face along a diagonal.
	 */
	int[] vrtTD = { -width, -height, depth, width, height, depth, width,
			-height, depth };
	int[] vrtTU = { -width, -height, depth, -width, height, depth, width,
			height, depth };
	int[] vrtBD = { width, -height, -depth, -width, height, -depth, -width,
			-height, -depth };
	int[] vrtBU = { width, -height, -depth, width, height, -depth, -width,
			height, -depth };

	int[] vrtSD = { width, -height, depth, width, height, -depth, width,
			-height, -depth };
	int[] vrtSU = { width, -height, depth, width, height, depth, width, height,
			-depth };
	int[] vrtND = { -width, -height, -depth, -width, height, depth, -width,
			-height, depth };
	int[] vrtNU = { -width, -height, -depth, -width, height, -depth, -width,
			height, depth };

	int[] vrtWD = { -width, -height, -depth, width, -height, depth, width,
			-height, -depth };
	int[] vrtWU = { -width, -height, -depth, -width, -height, depth, width,
			-height, depth };
	int[] vrtOD = { -width, height, depth, width, height, -depth, width,
			height, depth };
	int[] vrtOU = { -width, height, depth, -width, height, -depth, width,
			height, -depth };

	/**
	 * Four RGBA components for each of three vertices. Each is 0x5555 in fixed point, so every
	 * vertex gets about one third of full intensity in all channels, alpha included.
	 */
	int[] col = new int[] { one, one, one, one, one, one, one, one, one, one,
			one, one };
	/**
	 * Shared by every draw call: it always selects vertices 0, 1, 2 of whichever vertex buffer is
	 * bound.
	 */
	byte[] idx = { 0, 1, 2 };

	/**
	 * Maps the D triangles' corners, in order, to texture corners. For TD, (-w,-h) goes to (0,0),
	 * (w,h) to (1,1) and (w,-h) to (1,0), so the two triangles of a face together cover the whole
	 * texture.
	 */
	float crdD[] = { 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f };
	float crdU[] = { 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f };

	private IntBuffer vrtBuf_TD;
	private IntBuffer vrtBuf_TU;
	private IntBuffer vrtBuf_BD;
	private IntBuffer vrtBuf_BU;

	private IntBuffer vrtBuf_SD;
	private IntBuffer vrtBuf_SU;
	private IntBuffer vrtBuf_ND;
	private IntBuffer vrtBuf_NU;

	private IntBuffer vrtBuf_WD;
	private IntBuffer vrtBuf_WU;
	private IntBuffer vrtBuf_OD;
	private IntBuffer vrtBuf_OU;

	private IntBuffer colBuf;
	private ByteBuffer idxBuf;

	private FloatBuffer crdUBuf;
	private FloatBuffer crdDBuf;

	/**
	 * Still all zeros when copied into texBuf. glGenTextures later writes the six real texture
	 * names into texBuf, not into this array.
	 */
	int[] tex = new int[6];
	private IntBuffer texBuf;

	/**
	 * BindTexture reads exactly this many pixels from the top-left of the bitmap. Bitmap.getPixels
	 * throws if the bitmap is smaller than 64×64.
	 */
	private static final int TEX_SIZE = 64;

	public TAntiTankBase() {
		options.inScaled = false;

		ByteBuffer vbb = ByteBuffer.allocateDirect(vrtSU.length * 4);
		// GL reads the memory of a direct buffer as is, so the ints must be in the platform's
		// native byte order.
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_SU = vbb.asIntBuffer();
		vrtBuf_SU.put(vrtSU);
		// put advances the position to the end, and GL reads from the current position, so each
		// buffer is rewound after filling.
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

		// Byte indices have no byte order, so this buffer is used as allocated without setting an
		// order.
		idxBuf = ByteBuffer.allocateDirect(idx.length);
		idxBuf.put(idx);
		idxBuf.position(0);

		vbb = ByteBuffer.allocateDirect(tex.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		texBuf = vbb.asIntBuffer();
		texBuf.put(tex);
		texBuf.position(0);

		ByteBuffer ubb = ByteBuffer.allocateDirect(crdU.length * 4);
		ubb.order(ByteOrder.nativeOrder());
		crdUBuf = ubb.asFloatBuffer();
		crdUBuf.put(crdU);
		crdUBuf.position(0);

		ubb = ByteBuffer.allocateDirect(crdD.length * 4);
		ubb.order(ByteOrder.nativeOrder());
		crdDBuf = ubb.asFloatBuffer();
		crdDBuf.put(crdD);
		crdDBuf.position(0);
	}

	public void loadGLTexture(GL10 gl, Context ctx) {
		// Fills texBuf with six texture names that BindTexture and draw fetch by index.
		gl.glGenTextures(6, texBuf);

		Bitmap camo3 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.camo3, options);

		// All six slots get the same bitmap, and draw only binds slot 0.
		BindTexture(0, camo3, gl, ctx);
		BindTexture(1, camo3, gl, ctx);
		BindTexture(2, camo3, gl, ctx);
		BindTexture(3, camo3, gl, ctx);
		BindTexture(4, camo3, gl, ctx);
		BindTexture(5, camo3, gl, ctx);
	}

	/**
	 * Uploads the bitmap to the texture named at texBuf index num. It swaps red and blue and flips
	 * the rows so the result can be passed to glTexImage2D as RGBA bytes.
	 */
	private void BindTexture(int num, Bitmap bmp, GL10 gl, Context ctx) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));

		int[] pixels = new int[TEX_SIZE * TEX_SIZE];
		bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);

		int[] pix1 = new int[TEX_SIZE * TEX_SIZE];

		for (int i = 0; i < TEX_SIZE; i++) {
			for (int j = 0; j < TEX_SIZE; j++) {
				int pix = pixels[i * TEX_SIZE + j];

				// Android pixels are 0xAARRGGBB. Red moves down to the low byte here, blue moves
				// up to byte 2 on the next line, and alpha and green stay put. For example,
				// 0xFF112233 becomes 0xFF332211, whose bytes read R, G, B, A in little-endian
				// memory.
				int pb = (pix >> 16) & 0xff;
				int pr = (pix << 16) & 0xff0000;

				int px1 = (pix & 0xff00ff00) | pr | pb;

				// Bitmap row i is written to texture row 63 - i, so bitmap row 0 lands in the last
				// texture row, which is t = 1.0 in texture coordinates.
				pix1[(TEX_SIZE - i - 1) * TEX_SIZE + j] = px1;
			}
		}

		IntBuffer tbuf = IntBuffer.wrap(pix1);
		tbuf.position(0);

		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE,
				TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);

		// The default minification filter uses mipmaps, and none are uploaded. Without LINEAR here
		// the texture would be incomplete and would not be applied.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
	}

	/**
	 * Performs the same upload as BindTexture, but it decodes the resource id itself and without
	 * the unscaled options, so density scaling can change the size that getPixels reads from.
	 */
	private void LoadTexture(int num, int id, GL10 gl, Context ctx) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));

		Bitmap bmp = BitmapFactory.decodeResource(ctx.getResources(), id);

		int[] pixels = new int[TEX_SIZE * TEX_SIZE];
		bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);

		int[] pix1 = new int[TEX_SIZE * TEX_SIZE];

		for (int i = 0; i < TEX_SIZE; i++) {
			for (int j = 0; j < TEX_SIZE; j++) {
				int pix = pixels[i * TEX_SIZE + j];

				int pb = (pix >> 16) & 0xff;
				int pr = (pix << 16) & 0xff0000;

				int px1 = (pix & 0xff00ff00) | pr | pb;

				pix1[(TEX_SIZE - i - 1) * TEX_SIZE + j] = px1;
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
	 * Only the texture unit is enabled here. The vertex, colour and texture-coordinate client
	 * arrays must already be enabled for these pointers to take effect.
	 */
	public void draw(GL10 gl) {
		// The triangle corners are listed clockwise when seen from outside the box. For TD,
		// (-1,-1), (1,1), (1,-1) seen from +z turns clockwise, so clockwise marks front faces for
		// culling.
		gl.glFrontFace(GL10.GL_CW);

		gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));

		// Each pair of calls swaps in one triangle's vertices and its matching U or D texture
		// coordinates before drawing. The colour pointer and idxBuf stay the same for all twelve
		// draws.
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		// Draws three byte indices, so GL reads 0, 1, 2 from the currently bound vertex and
		// texture-coordinate buffers.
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

		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
	}
}
