/*
 * Draws a textured box as twelve fixed-point triangles with OpenGL ES 1.x. The box spans x and z
 * from -0.5 to 0.5 and y from -0.5 to 1.5. The constructor copies each triangle's vertices, a
 * shared color, a three-entry index list and two texture-coordinate sets into direct buffers.
 * loadGLTexture needs a current GL context and makes six texture names. It fills each name with
 * the same 64×64 bitmap, with rows flipped and red and blue swapped. draw binds the first name and
 * issues twelve draws, resetting the vertex and coordinate pointers before each.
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

class THouse1P1 {

	private IntBuffer vrtBuf_SU, vrtBuf_SD, vrtBuf_NU, vrtBuf_ND, vrtBuf_TU,
			vrtBuf_TD, vrtBuf_BU, vrtBuf_BD, vrtBuf_WU, vrtBuf_WD, vrtBuf_OU,
			vrtBuf_OD, colBuf;
	private ByteBuffer idxBuf;
	private IntBuffer texBuf;
	private FloatBuffer crdUBuf, crdDBuf;
	BitmapFactory.Options options = new BitmapFactory.Options();

	/**
	 * Coordinates are fixed point 16.16, so 0x08000 is 0.5. width and depth are 0.5 and height is
	 * 3 * 0.5 = 1.5, while the base sits at y = -one = -0.5.
	 */
	int one = 0x08000;
	int width = one;
	int height = 3*one;
	int depth = width;


	int two = one*2;
	/**
	 * Each pair covers one face, split along a diagonal. Every triangle is clockwise as seen from
	 * outside, matching glFrontFace(GL_CW) in draw. This pair lies on z = +depth.
	 */
	int[] vrtTD = { -width, -one, depth, width, height, depth, width, -one,
			depth };
	int[] vrtTU = { -width, -one, depth, -width, height, depth, width,
			height, depth };
	/**
	 * The same face on z = -depth, with the x order reversed to keep the outside winding
	 * clockwise.
	 */
	int[] vrtBD = { width, -one, -depth, -width, height, -depth, -width, -one,
			-depth };
	int[] vrtBU = { width, -one, -depth, width,  height, -depth, -width,
			height, -depth };

	/**
	 * Faces on x = +width and x = -width.
	 */
	int[] vrtSD = { width, -one, depth, width,  height, -depth, width, -one,
			-depth };
	int[] vrtSU = { width, -one, depth, width,  height, depth, width,
			height, -depth };
	int[] vrtND = { -width, -one, -depth, -width,  height, depth, -width,
			-one, depth };
	int[] vrtNU = { -width, -one, -depth, -width, height, -depth, -width,
			height, depth };

	/**
	 * The base at y = -one and the roof at y = height, each spanning all of x and z.
	 */
	int[] vrtWD = { -width, -one, -depth, width, -one, depth, width, -one,
			-depth };
	int[] vrtWU = { -width, -one, -depth, -width, -one, depth, width, -one,
			depth };

	int[] vrtOD = { -width, height, depth, width, height, -depth, width,
			height, depth };
	int[] vrtOU = { -width, height, depth, -width, height, -depth, width,
			height, -depth };

	/**
	 * Holds four RGBA components for each of three vertices, all 0.5 in fixed point. If the
	 * texture environment is GL's default GL_MODULATE, this halves each texel's color and alpha.
	 */
	int[] col = { one, one, one, one, one, one, one, one, one, one, one, one };

	/**
	 * Every draw uses indices 0,1,2 into whichever vertex buffer is current.
	 */
	byte[] idx = { 0, 1, 2 };

	// テクスチャ座標
	float[] crdU = { 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f };
	/**
	 * Combined with crdU's (0,0),(0,1),(1,1), these coordinates make each U/D pair show the whole
	 * texture once across its face.
	 */
	float[] crdD = { 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f };

	/**
	 * Zeroed slots copied into texBuf, which glGenTextures then overwrites.
	 */
	int[] tex = new int[6];
	/**
	 * The bitmap must be at least this many pixels in each direction for getPixels to succeed.
	 */
	private static final int TEX_SIZE = 64;

	public THouse1P1() {
		// Decodes without density scaling, so the 64×64 read takes resource pixels one to one.
		options.inScaled = false;
		// GL reads these buffers at draw time, so each one is direct and in native byte order.
		vrtBuf_SU = ByteBuffer.allocateDirect(vrtSU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		// put moves the position to the end, and resetting it to 0 makes GL read from the first
		// element.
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
		// The indices are bytes, so no byte order is set.
		idxBuf = ByteBuffer.allocateDirect(idx.length);
		idxBuf.put(idx).position(0);
		texBuf = ByteBuffer.allocateDirect(tex.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		texBuf.put(tex).position(0);
		crdUBuf = ByteBuffer.allocateDirect(crdU.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		crdUBuf.put(crdU).position(0);
		crdDBuf = ByteBuffer.allocateDirect(crdD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		crdDBuf.put(crdD).position(0);
	}

	// テクスチャの読み込み
	public void loadGLTexture(GL10 gl, Context context) {
		// The six names are written into texBuf from position 0, and later absolute get(num) reads
		// leave that position alone.
		gl.glGenTextures(6, texBuf);
		Bitmap houes1p1a = BitmapFactory.decodeResource(context.getResources(), R.drawable.building1, options);

		// All six names receive the same image, while draw binds only the first.
		BindTexture(0, houes1p1a, gl, context);
		BindTexture(1, houes1p1a, gl, context);
		BindTexture(2, houes1p1a, gl, context);
		BindTexture(3, houes1p1a, gl, context);
		BindTexture(4, houes1p1a, gl, context);
		BindTexture(5, houes1p1a, gl, context);
	}
	/**
	 * Uploads the top-left 64×64 pixels of bmp to texture name num with linear filtering.
	 */
	private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context) {

		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num)); // テクスチャの登録
		int[] pixels = new int[TEX_SIZE * TEX_SIZE];
		bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
		// 上下の逆転とARGB→ABGRへの変換
		int[] pix1 = new int[TEX_SIZE * TEX_SIZE];
		// Swaps red and blue while keeping alpha and green. For 0x80A0B0C0: pb = 0xA0, pr =
		// 0xC00000, and the mask keeps 0x8000B000, giving 0x80C0B0A0.
		for (int i = 0; i < TEX_SIZE; i++) {
			for (int j = 0; j < TEX_SIZE; j++) {
				int pix, pr, pb, px1;
				pix = pixels[i * TEX_SIZE + j];
				pb = (pix >> 16) & 0xff;
				pr = (pix << 16) & 0xff0000;

				px1 = (pix & ~0xff00ff) | pr | pb;
				// Row i lands in row 63 - i, so the bitmap's bottom row is the first row GL
				// receives, at t = 0.
				pix1[(TEX_SIZE * (TEX_SIZE - i - 1) + j)] = px1;
			}
		}
		IntBuffer tbuf = IntBuffer.wrap(pix1);
		tbuf.position(0);
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE,
				TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
		// Without mipmap levels, a non-mipmap minifying filter keeps this single-level texture
		// complete.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
	}
	/**
	 * Works like BindTexture, but decodes resource id itself before reading and converting the
	 * pixels.
	 */
	private void LoadTexture(int num, int id, GL10 gl, Context context) {

		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num)); // テクスチャの登録
		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),
				id, options);

		int[] pixels = new int[TEX_SIZE * TEX_SIZE];
		bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
		// 上下の逆転とARGB→ABGRへの変換
		int[] pix1 = new int[TEX_SIZE * TEX_SIZE];
		for (int i = 0; i < TEX_SIZE; i++) {
			for (int j = 0; j < TEX_SIZE; j++) {
				int pix, pr, pb, px1;
				pix = pixels[i * TEX_SIZE + j];
				pb = (pix >> 16) & 0xff;
				pr = (pix << 16) & 0xff0000;

				px1 = (pix & ~0xff00ff) | pr | pb;
				pix1[(TEX_SIZE * (TEX_SIZE - i - 1) + j)] = px1;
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
	 * 描画する。
	 */
	public void draw(GL10 gl) {
		// Clockwise front faces match the outward winding and matter only while face culling is
		// on. The pointers apply only to client arrays the caller has enabled.
		gl.glFrontFace(GL10.GL_CW);
		gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);

		gl.glEnable(GL10.GL_TEXTURE_2D);
		// Until loadGLTexture has run, texBuf.get(0) is 0 and GL's default texture is bound.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));

		// Every triangle lives in its own buffer, so the vertex and coordinate pointers are
		// replaced before each three-index draw.
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU) ;
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf) ;
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf) ;
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD) ;
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf) ;
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf) ;

		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BU) ;
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf) ;
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf) ;
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BD) ;
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf) ;
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf) ;

		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_NU) ;
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf) ;
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf) ;
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_ND) ;
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf) ;
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf) ;

		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SU) ;
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf) ;
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf) ;
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SD) ;
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf) ;
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf) ;

		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU) ;
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf) ;
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf) ;
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD) ;
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf) ;
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf) ;

		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU) ;
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf) ;
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf) ;
		// GL_TEXTURE_2D and these final pointers stay in effect after draw returns.
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD) ;
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf) ;
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf) ;

	}

}
