/*
 * Builds a thin rectangular box from twelve triangles, two per face, in OpenGL ES 1.0 16.16
 * fixed-point coordinates, and draws it textured. The constructor copies every vertex, color,
 * index and texture-coordinate array into a direct native-order buffer. loadGLTexture must then
 * run while a GL context is current: it creates six texture names and uploads the same 64×64 image
 * into each. draw binds name 0 and issues one glDrawElements per triangle, reusing the one index
 * buffer and one of two texture-coordinate sets.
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

class TFieldP2 {

	/**
	 * Side in pixels of the square read from the bitmap; getPixels throws if the decoded bitmap is
	 * smaller than 64×64.
	 */
	private static final int TEX_SIZE = 64;
	BitmapFactory.Options options = new BitmapFactory.Options();

	/**
	 * In the 16.16 GL_FIXED format 0x8000 is 0.5, so every size and color component below is built
	 * from halves.
	 */
	int one = 0x8000;	// fixed_one パラメータは、アプリケーションやレンダリングを行うオブジェクト、シーン（場面）＞
						// に応じて変える必要があります。
	
	int width  = one*12;
	/**
	 * Integer division gives 32768 / 160 = 204 (204.8 truncated), about 0.0031 units, while width
	 * is 12 × 0.5 = 6.0, so the box spans x = -6 to 6 but only y = ±0.0031.
	 */
	int height = one/160;
	/**
	 * 16 × 0.5 = 8.0, so z runs from -8 to +8.
	 */
	int depth  = one*16;

	// slantT
	int vrtTD[] = {
			+0-width, -height, +depth,
			+0+width, +height, +depth,
			+0+width, -height, +depth };
	/**
	 * Both triangles of this pair lie on the z = +depth face and share vertex 0 (-width, -height)
	 * and the opposite corner (+width, +height), so together they cover the rectangle with no gap.
	 */
	int vrtTU[] = {
			+0-width, -height, +depth,
			+0-width, +height, +depth,
			+0+width, +height, +depth };
	// slantB
	int vrtBD[] = {
			+0+width, -height, -depth,
			+0-width, +height, -depth,
			+0-width, -height, -depth };
	/**
	 * The z = -depth face, split the same way along its diagonal from (+width, -height) to
	 * (-width, +height).
	 */
	int vrtBU[] = {
			+0+width, -height, -depth,
			+0+width, +height, -depth,
			+0-width, +height, -depth };
	// slantS
	int vrtSD[] = {
			+0+width, -height, +depth,
			+0+width, +height, -depth,
			+0+width, -height, -depth };
	/**
	 * The x = +width face; both triangles start at (+width, -height, +depth) and meet along the
	 * diagonal to (+width, +height, -depth).
	 */
	int vrtSU[] = {
			+0+width, -height, +depth,
			+0+width, +height, +depth,
			+0+width, +height, -depth };
	// slantN
	int vrtND[] = {
			+0-width, -height, -depth,
			+0-width, +height, +depth,
			+0-width, -height, +depth };
	/**
	 * The x = -width face; both triangles start at (-width, -height, -depth) and meet along the
	 * diagonal to (-width, +height, +depth).
	 */
	int vrtNU[] = {
			+0-width, -height, -depth,
			+0-width, +height, -depth,
			+0-width, +height, +depth };
	
	// slantW
	int vrtWD[] = {
			+0-width, -height, -depth,
			+0+width, -height, +depth,
			+0+width, -height, -depth };
	/**
	 * The y = -height face, split along the diagonal from (-width, -depth) to (+width, +depth) in
	 * x and z.
	 */
	int vrtWU[] = {
			+0-width, -height, -depth,
			+0-width, -height, +depth,
			+0+width, -height, +depth };
	// slantO
	int vrtOD[] = {
			+0-width, +height, +depth,
			+0+width, +height, -depth,
			+0+width, +height, +depth };
	/**
	 * The y = +height face, split along the diagonal from (-width, +depth) to (+width, -depth) in
	 * x and z.
	 */
	int vrtOU[] = {
			+0-width, +height, +depth,
			+0-width, +height, -depth,
			+0+width, +height, -depth };
	
	// color
	int col[] = { one, one, one, one, one, one, one, one, one, one, one, one};

	// index
	byte idx[] = { 0, 1, 2 };
	
	/**
	 * Texture coordinates for the second triangle of each face, one (s, t) pair per vertex: vertex
	 * 0 gets (0, 0), vertex 1 the opposite corner (1, 1), vertex 2 (1, 0).
	 */
	float crdD[] = { 0.0f, 0.0f,   1.0f, 1.0f,   1.0f, 0.0f };
	/**
	 * For the first triangle: (0, 0), (0, 1), (1, 1); with crdD it covers the unit square, both
	 * sharing the (0, 0)–(1, 1) diagonal just as each vertex pair shares its face diagonal.
	 */
	float crdU[] = { 0.0f, 0.0f,   0.0f, 1.0f,   1.0f, 1.0f };
	
	/**
	 * All zeros; it only gives texBuf room for six names, which glGenTextures fills in.
	 */
	int tex[] = new int[6];
	 
	// IntBuffer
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
	/**
	 * Built from col: twelve fixed-point values, four RGBA components for each of three vertices,
	 * all 0.5, so every vertex gets half-intensity color with alpha 0.5.
	 */
	private IntBuffer colBuf;
	/**
	 * Holds indices 0, 1, 2, so each draw takes the three vertices of whichever vertex buffer is
	 * current, in order.
	 */
	private ByteBuffer idxBuf;
	/**
	 * Holds the six texture names after loadGLTexture; before that all are 0, the default texture.
	 */
	private IntBuffer texBuf;
	private FloatBuffer crdUBuf;
	private FloatBuffer crdDBuf;

	// IntBuffer取得
	public TFieldP2(){ // 頂点座標、色、テクスチャ座標
		super();

		// Stops decodeResource from scaling the image to the screen density, so a 64×64 drawable
		// stays 64×64 and getPixels reads it pixel for pixel.
		options.inScaled = false;
			
		// GL reads these arrays from native memory, so each buffer must be direct and in the
		// device byte order; size is 4 bytes per int, e.g. 9 coordinates take 36 bytes.
		// position(0) is needed because put leaves the position at the end and GL reads from the
		// current position.
		vrtBuf_SU = ByteBuffer.allocateDirect(vrtSU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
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
		// One byte per index, so byte order doesn't matter.
		idxBuf = ByteBuffer.allocateDirect(idx.length);
		idxBuf.put(idx).position(0);
		// Direct so that glGenTextures can write the generated names into it.
		texBuf = ByteBuffer.allocateDirect(tex.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		texBuf.put(tex).position(0);
		
		crdUBuf = ByteBuffer.allocateDirect(crdU.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		crdUBuf.put(crdU).position(0);
		crdDBuf = ByteBuffer.allocateDirect(crdD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		crdDBuf.put(crdD).position(0);
		
	}
	

	/**
	 * Needs a current GL context and must run before draw for texture 0 to hold an image; each
	 * call generates six new names.
	 */
	public void loadGLTexture(GL10 gl, Context context) {  //テクスチャの読込

		
		gl.glGenTextures(6, texBuf);
		// Decoded once and shared by all six uploads; decodeResource returns null if the image
		// can't be decoded, and BindTexture would then throw at getPixels.
		Bitmap camo4 = BitmapFactory.decodeResource( context.getResources(), R.drawable.camo4, options);

		// Each call uploads the same pixels under a different name, so all six textures look
		// alike.
		BindTexture(0, camo4,  gl, context);
		BindTexture(1, camo4, gl, context);
		BindTexture(2, camo4, gl, context);
		BindTexture(3, camo4, gl, context);
		BindTexture(4, camo4,  gl, context);
		BindTexture(5, camo4, gl, context);

	}
	
	//BindTexture　GL_RGBA
	private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context){
		// Uploads the top-left 64×64 pixels of bmp into texture name num, which must be 0 to 5;
		// context is not used here.
		int[] pixel, pix1;
		int pix, px1, pb, pr, i, j;	

		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
		pixel = new int[TEX_SIZE * TEX_SIZE];
		// Android returns ARGB ints, row 0 being the top of the image.
		bmp.getPixels(pixel,0,TEX_SIZE,0,0,TEX_SIZE,TEX_SIZE);	

		// ARGB の R と B を入れ替え、上下反転して格納
		pix1 = new int[TEX_SIZE * TEX_SIZE];	
		for(i = 0; i < TEX_SIZE; i++){
			for(j = 0; j < TEX_SIZE; j++	){
				pix = pixel[i * TEX_SIZE + j];
				// For pix = 0xFF112233 (A FF, R 11, G 22, B 33): pb = 0x11, pr = 0x330000, the
				// kept mask gives 0xFF002200, so px1 = 0xFF332211. On a little-endian device that
				// int lies in memory as 11 22 33 FF, the R, G, B, A byte order GL_RGBA with
				// GL_UNSIGNED_BYTE reads.
				pb = (pix >> 16) & 0xff;
				pr = (pix << 16) & 0xff0000;
				px1 = (pix & 0xff00ff00) | pr | pb;
				// Source row 0 goes to row 63 and row 63 to row 0, since GL takes the first row as
				// t = 0, the bottom of the texture.
				pix1[(TEX_SIZE-i-1)*TEX_SIZE+j] = px1;
			}
		}

		IntBuffer tbuf = IntBuffer.wrap(pix1);
		((Buffer)tbuf).position(0);
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);

		// Only level 0 is uploaded, so the minifying filter must not be a mipmap mode, or the
		// texture is incomplete and draws as if texturing were off.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		
	}

	//LoadTexture　GL_RGBA
	private void LoadTexture(int num, int id, GL10 gl, Context context){
		// Same conversion and upload as BindTexture, but decodes the drawable with resource id
		// itself, one new bitmap per call.
		int[] pixel, pix1;
		int pix, px1, pb, pr, i, j;	

		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));

		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id, options);
		pixel = new int[TEX_SIZE * TEX_SIZE];
		bmp.getPixels(pixel,0,TEX_SIZE,0,0,TEX_SIZE,TEX_SIZE);

		pix1 = new int[TEX_SIZE * TEX_SIZE];	
		for(i = 0; i < TEX_SIZE; i++){
			for(j = 0; j < TEX_SIZE; j++	){
				pix = pixel[i * TEX_SIZE + j];
				pb = (pix >> 16) & 0xff;
				pr = (pix << 16) & 0xff0000;
				px1 = (pix & 0xff00ff00) | pr | pb;
				pix1[(TEX_SIZE-i-1)*TEX_SIZE+j] = px1;
			}
		}

		IntBuffer tbuf = IntBuffer.wrap(pix1);
		((Buffer)tbuf).position(0);

		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);

		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

	}

	
	//描画
	public void draw(GL10 gl) {

		// This state, like GL_TEXTURE_2D being enabled, stays set after draw returns.
		gl.glFrontFace(GL10.GL_CW);		// FRONT = CW

		// Four fixed-point components per vertex, tightly packed (stride 0).
		gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		//TOP_OUT
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
		// Only the vertex and texture-coordinate pointers change between draws; colors, indices
		// and texture 0 stay bound for all twelve triangles.
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
		// First triangles of each face use crdU, second ones crdD, matching how each vertex pair
		// splits its face.
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		// Every triangle draws indices 0,1,2 in order, so idxBuf's position must stay 0.
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		
		//TOP_IN
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		
		//BOTTOM_OUT
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		//BOTTOM_IN
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		//NORTH_OUT
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_NU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		//NORTH_IN
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_ND);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		//SOUTH_OUT
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		//SOUTH_IN
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		
		//WEST_TOP
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		//WEST_BOTTOM
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
	
		//WEST_OUT
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		
		//WEST_IN
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		// Second triangle of the y = +height face; this completes all six faces.
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		
	}
	

}
