/*
 * Builds a white, textured box from twelve fixed-point triangles and draws it with OpenGL ES 1.x.
 * The box spans x from -128 to 128, y from -3 to -0.5 and z from -1280 to 1280 in GL units. The
 * constructor copies each triangle's vertices, a shared color, a three-entry index list and two
 * texture-coordinate sets into direct buffers. loadGLTexture runs with a current GL context and
 * generates six texture names. It fills each name with the same 64×64 bitmap after flipping the
 * rows and swapping red and blue. draw binds the first name and issues twelve draws, resetting the
 * vertex and coordinate pointers before each one.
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

class TGround {

	/**
	 * There is one buffer per triangle, each holding three x,y,z vertices. Each face of the box is
	 * a pair of triangles that share a diagonal, and each pair is drawn once with crdU and once
	 * with crdD.
	 */
	private IntBuffer vrtBuf_SU, vrtBuf_SD, vrtBuf_NU, vrtBuf_ND, vrtBuf_TU,
			vrtBuf_TD, vrtBuf_BU, vrtBuf_BD, vrtBuf_WU, vrtBuf_WD, vrtBuf_OU,
			vrtBuf_OD, colBuf;
	private ByteBuffer idxBuf;
	private IntBuffer texBuf;
	private FloatBuffer crdUBuf, crdDBuf;
	BitmapFactory.Options options = new BitmapFactory.Options();

	/**
	 * Coordinates are GL_FIXED 16.16 numbers, so 0x10000 is 1.0. For example, depth = 0x500 *
	 * 0x10000 = 1280.0 and width = 0x80 * 1.0 = 128.0, which makes the box 256 wide and 2560 deep.
	 */
	int one = 0x10000;
	int depth = one * 0x500;
	int width = one * 0x80;
	/**
	 * Both values appear negated in the arrays, so the box's y range runs from -3.0 up to -0.5.
	 */
	int upper = one / 2;
	int lower = one * 3;
	/**
	 * Every triangle below is listed clockwise as seen from outside the box, which matches
	 * glFrontFace(GL_CW) in draw. This pair lies on z = +depth: U holds the corner at
	 * (-width,-upper) and D holds the corner at (width,-lower).
	 */
	int[] vrtTD = { -width, -lower, depth, width, -upper, depth, width, -lower,
			depth };
	int[] vrtTU = { -width, -lower, depth, -width, -upper, depth, width,
			-upper, depth };
	/**
	 * The same rectangle on z = -depth, with the x order reversed so the winding stays clockwise
	 * from the outside.
	 */
	int[] vrtBD = { width, -lower, -depth, -width, -upper, -depth, -width,
			-lower, -depth };
	int[] vrtBU = { width, -lower, -depth, width, -upper, -depth, -width,
			-upper, -depth };

	/**
	 * Faces on x = +width and x = -width, each spanning z from -depth to depth.
	 */
	int[] vrtSD = { width, -lower, depth, width, -upper, -depth, width, -lower,
			-depth };
	int[] vrtSU = { width, -lower, depth, width, -upper, depth, width, -upper,
			-depth };
	int[] vrtND = { -width, -lower, -depth, -width, -upper, depth, -width,
			-lower, depth };
	int[] vrtNU = { -width, -lower, -depth, -width, -upper, -depth, -width,
			-upper, depth };

	/**
	 * Faces on y = -lower and y = -upper, each spanning the full x and z range.
	 */
	int[] vrtWD = { -width, -lower, -depth, width, -lower, depth, width,
			-lower, -depth };
	int[] vrtWU = { -width, -lower, -depth, -width, -lower, depth, width,
			-lower, depth };

	int[] vrtOD = { -width, -upper, depth, width, -upper, -depth, width,
			-upper, depth };
	int[] vrtOU = { -width, -upper, depth, -width, -upper, -depth, width,
			-upper, -depth };

	/**
	 * Holds four RGBA components for each of the three vertices, all 1.0, so every triangle is
	 * opaque white. Twelve entries are needed because each draw reads three vertices.
	 */
	int[] col = { one, one, one, one, one, one, one, one, one, one, one, one };

	/**
	 * Every draw uses indices 0,1,2, which are the three vertices of whichever vertex buffer is
	 * current.
	 */
	byte[] idx = { 0, 1, 2 };

	// テクスチャ座標
	float[] crdU = { 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f };
	/**
	 * crdU gives the vertices (0,0),(0,1),(1,1) and this array gives (0,0),(1,1),(1,0). Together a
	 * U/D pair maps the whole texture once across its rectangle.
	 */
	float[] crdD = { 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f };

	/**
	 * Six zeroed slots are copied into texBuf so glGenTextures has room to write six names. Until
	 * then, every name reads as 0.
	 */
	int[] tex = new int[6];
	/**
	 * Pixel edge read from each bitmap. The bitmap must be at least this wide and tall, or
	 * getPixels throws.
	 */
	private static final int TEX_SIZE = 64;

	/**
	 * ここで、glVertexPointer 関連の設定を済ませておきます。 
	 * 毎回呼び出す必要はありません。
	 * 
	 */
	public TGround() {
		// Decodes the bitmap without density scaling, so the 64×64 read covers resource pixels one
		// to one.
		options.inScaled = false;

		// 直接受け渡しバッファ

		ByteBuffer vbb = ByteBuffer.allocateDirect(vrtSU.length * 4);
		// GL reads vertex data from native memory, so the buffer is direct and in native order.
		// put moves the position to the end, so it is reset to 0, where GL starts reading.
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

		// The indices are single bytes, so no byte order applies.
		idxBuf = ByteBuffer.allocateDirect(idx.length);
		idxBuf.put(idx);
		idxBuf.position(0);

		vbb = ByteBuffer.allocateDirect(tex.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		texBuf = vbb.asIntBuffer();
		texBuf.put(tex);
		texBuf.position(0);

		ByteBuffer byteBuf = ByteBuffer.allocateDirect(crdU.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		crdUBuf = byteBuf.asFloatBuffer();
		crdUBuf.put(crdU);
		crdUBuf.position(0);
		byteBuf = ByteBuffer.allocateDirect(crdD.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		crdDBuf = byteBuf.asFloatBuffer();
		crdDBuf.put(crdD);
		crdDBuf.position(0);
	}

	// テクスチャの読み込み
	public void loadGLTexture(GL10 gl, Context context) {
		// The six generated names overwrite texBuf from position 0. get(num) later reads them by
		// absolute index without moving the position.
		gl.glGenTextures(6, texBuf);
		Bitmap tex1 = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.field64, options);

		// The same decoded bitmap goes into all six names, while draw binds only name 0.
		BindTexture(0, tex1, gl, context);
		BindTexture(1, tex1, gl, context);
		BindTexture(2, tex1, gl, context);
		BindTexture(3, tex1, gl, context);
		BindTexture(4, tex1, gl, context);
		BindTexture(5, tex1, gl, context);
	}
	/**
	 * Uploads the top-left 64×64 pixels of bmp into texture name num with linear filtering.
	 */
	private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context) {

		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num)); // テクスチャの登録
		int[] pixels = new int[TEX_SIZE * TEX_SIZE];
		bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
		// 上下の逆転とARGB→ABGRへの変換
		int[] pix1 = new int[TEX_SIZE * TEX_SIZE];
		// Turns Android's 0xAARRGGBB into 0xAABBGGRR. For 0xFF112233: pb = 0x11, pr = 0x330000,
		// and the mask keeps 0xFF002200, giving 0xFF332211. The & 0xff is needed because >> copies
		// the sign bit.
		for (int i = 0; i < TEX_SIZE; i++) {
			for (int j = 0; j < TEX_SIZE; j++) {
				int pix, pr, pb, px1;
				pix = pixels[i * TEX_SIZE + j];
				pb = (pix >> 16) & 0xff;
				pr = (pix << 16) & 0xff0000;

				px1 = (pix & ~0xff00ff) | pr | pb;
				// Row i is written to row 63 - i; for example, row 0 goes to index 4032 + j. GL
				// takes the first row of data as t = 0.
				pix1[(TEX_SIZE * (TEX_SIZE - i - 1) + j)] = px1;
			}
		}
		IntBuffer tbuf = IntBuffer.wrap(pix1);
		tbuf.position(0);
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE,
				TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
		// No mipmap levels are uploaded, so a non-mipmap minifying filter such as GL_LINEAR is
		// required for the texture to be complete.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
	}
	/**
	 * Does the same conversion and upload as BindTexture, but decodes resource id itself.
	 */
	private void LoadTexture(int num, int id, GL10 gl, Context context) {

		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num)); // テクスチャの登録
		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id,
				options);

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
		// Clockwise front faces match the outward winding of the vertex arrays, which matters only
		// while face culling is on. The pointers set here take effect only for client arrays the
		// caller has enabled.
		gl.glFrontFace(GL10.GL_CW);
		gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);

		gl.glEnable(GL10.GL_TEXTURE_2D);
		// Until loadGLTexture has run, texBuf.get(0) is 0, so GL's default texture is bound.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));

		// Each glDrawElements uses the vertex and coordinate pointers set just before it, so both
		// are replaced for every triangle. colBuf and idxBuf stay the same throughout.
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
		// GL_TEXTURE_2D stays enabled, and these last pointers remain set after draw returns.
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD) ;
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf) ;
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf) ;

	}

}
