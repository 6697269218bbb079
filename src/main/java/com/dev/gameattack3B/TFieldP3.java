/*
 * Builds and draws a large, very thin textured box: twelve triangles, two per face, in 16.16
 * fixed-point coordinates spanning x = -80 to 80, y = ±0.0125 and z = -200 to 200. The constructor
 * copies vertex, color, index and texture-coordinate arrays into direct native-order buffers, one
 * byte buffer per array. loadGLTexture, run with a current GL context, creates six texture names
 * and uploads the same 64×64 ground image into each. draw then binds name 0 and draws each
 * triangle with its own vertex buffer, the shared index buffer and one of two texture-coordinate
 * sets.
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

class TFieldP3 {

	/**
	 * getPixels reads exactly this many pixels each way, so the decoded image must be at least
	 * 64×64.
	 */
	private static final int TEX_SIZE = 64;
	BitmapFactory.Options options = new BitmapFactory.Options();

	/**
	 * 0x10000 is 1.0 in 16.16 GL_FIXED, so sizes here are whole units and each color component is
	 * full intensity.
	 */
	int one = 0x10000;	// fixed_one パラメータは、アプリケーションやレンダリングを行うオブジェクト、シーン（場面）＞
						// に応じて変える必要があります。
	
	int width  = one*80;
	/**
	 * 65536 / 80 = 819.2 truncates to 819, about 0.0125, against a width of 80 × 1.0 = 80.
	 */
	int height = one/80;
	/**
	 * 200 × 65536 = 13,107,200, well within int range; z spans -200 to +200.
	 */
	int depth  = one*200;

	// slantT
	int vrtTD[] = {
			+0-width, -height, +depth,
			+0+width, +height, +depth,
			+0+width, -height, +depth };
	/**
	 * Both triangles lie on the z = +depth face and share the diagonal from (-width, -height) to
	 * (+width, +height), so they tile it exactly.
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
	 * The z = -depth face, split along the diagonal from (+width, -height) to (-width, +height).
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
	 * The x = +width face, split along the diagonal from (-height, +depth) to (+height, -depth) in
	 * y and z.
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
	 * The x = -width face, split along the diagonal from (-height, -depth) to (+height, +depth) in
	 * y and z.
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
	 * Used by each face's second triangle: vertex 0 at texture corner (0, 0), vertex 1 at (1, 1),
	 * vertex 2 at (1, 0).
	 */
	float crdD[] = { 0.0f, 0.0f,   1.0f, 1.0f,   1.0f, 0.0f };
	/**
	 * Used by each first triangle: (0, 0), (0, 1), (1, 1); the two sets meet on the (0, 0)–(1, 1)
	 * diagonal, so one image stretches across each whole face.
	 */
	float crdU[] = { 0.0f, 0.0f,   0.0f, 1.0f,   1.0f, 1.0f };
	
	/**
	 * Zeros that only size texBuf to six entries.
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
	 * All twelve color values are 1.0, four per vertex, so each vertex is opaque white and, under
	 * the default GL_MODULATE texture mode, the texture colors show unchanged.
	 */
	private IntBuffer colBuf;
	/**
	 * Indices 0, 1, 2 select the three vertices of the current vertex buffer in order.
	 */
	private ByteBuffer idxBuf;
	/**
	 * After loadGLTexture it holds six texture names; before that every entry is 0, the default
	 * texture.
	 */
	private IntBuffer texBuf;
	private FloatBuffer crdUBuf;
	private FloatBuffer crdDBuf;

	// IntBuffer取得
	public TFieldP3(){ // 頂点座標、色、テクスチャ座標
		super();

		// Keeps decodeResource from scaling by screen density, so the bitmap keeps its stored
		// pixel size.
		options.inScaled = false;
			
	// Reused for every buffer; each IntBuffer view keeps its own ByteBuffer alive, so reassigning
	// vbb frees nothing already built.
	ByteBuffer vbb = null;

	vbb = ByteBuffer.allocateDirect(vrtSU.length * 4); // (座標数) * (4byte(int))
	// Must come before asIntBuffer, because the view takes the byte order in effect when it is
	// created; GL reads the memory in the device's own order.
	vbb.order(ByteOrder.nativeOrder());
	vrtBuf_SU = vbb.asIntBuffer();
	vrtBuf_SU.put(vrtSU); // 座標データの書き込み
	vrtBuf_SU.position(0); // 座標読み取り位置を原点に設定

	vbb = ByteBuffer.allocateDirect(vrtSD.length * 4); // (座標数) * (4byte(int))
	vbb.order(ByteOrder.nativeOrder());
	vrtBuf_SD = vbb.asIntBuffer();
	vrtBuf_SD.put(vrtSD); // 座標データの書き込み
	vrtBuf_SD.position(0); // 座標読み取り位置を原点に設定

	vbb = ByteBuffer.allocateDirect(vrtNU.length * 4); // (座標数) * (4byte(int))
	vbb.order(ByteOrder.nativeOrder());
	vrtBuf_NU = vbb.asIntBuffer();
	vrtBuf_NU.put(vrtNU); // 座標データの書き込み
	vrtBuf_NU.position(0); // 座標読み取り位置を原点に設定

	vbb = ByteBuffer.allocateDirect(vrtND.length * 4); // (座標数) * (4byte(int))
	vbb.order(ByteOrder.nativeOrder());
	vrtBuf_ND = vbb.asIntBuffer();
	vrtBuf_ND.put(vrtND); // 座標データの書き込み
	vrtBuf_ND.position(0); // 座標読み取り位置を原点に設定

	vbb = ByteBuffer.allocateDirect(vrtTU.length * 4); // (座標数) * (4byte(int))
	vbb.order(ByteOrder.nativeOrder());
	vrtBuf_TU = vbb.asIntBuffer();
	vrtBuf_TU.put(vrtTU); // 座標データの書き込み
	vrtBuf_TU.position(0); // 座標読み取り位置を原点に設定

	vbb = ByteBuffer.allocateDirect(vrtTD.length * 4); // (座標数) * (4byte(int))
	vbb.order(ByteOrder.nativeOrder());
	vrtBuf_TD = vbb.asIntBuffer();
	vrtBuf_TD.put(vrtTD); // 座標データの書き込み
	vrtBuf_TD.position(0); // 座標読み取り位置を原点に設定

	vbb = ByteBuffer.allocateDirect(vrtBU.length * 4); // (座標数) * (4byte(int))
	vbb.order(ByteOrder.nativeOrder());
	vrtBuf_BU = vbb.asIntBuffer();
	vrtBuf_BU.put(vrtBU); // 座標データの書き込み
	vrtBuf_BU.position(0); // 座標読み取り位置を原点に設定

	vbb = ByteBuffer.allocateDirect(vrtBD.length * 4); // (座標数) * (4byte(int))
	vbb.order(ByteOrder.nativeOrder());
	vrtBuf_BD = vbb.asIntBuffer();
	vrtBuf_BD.put(vrtBD); // 座標データの書き込み
	vrtBuf_BD.position(0); // 座標読み取り位置を原点に設定

	vbb = ByteBuffer.allocateDirect(vrtWU.length * 4); // (座標数) * (4byte(int))
	vbb.order(ByteOrder.nativeOrder());
	vrtBuf_WU = vbb.asIntBuffer();
	vrtBuf_WU.put(vrtWU); // 座標データの書き込み
	vrtBuf_WU.position(0); // 座標読み取り位置を原点に設定

	vbb = ByteBuffer.allocateDirect(vrtWD.length * 4); // (座標数) * (4byte(int))
	vbb.order(ByteOrder.nativeOrder());
	vrtBuf_WD = vbb.asIntBuffer();
	vrtBuf_WD.put(vrtWD); // 座標データの書き込み
	vrtBuf_WD.position(0); // 座標読み取り位置を原点に設定

	vbb = ByteBuffer.allocateDirect(vrtOU.length * 4); // (座標数) * (4byte(int))
	vbb.order(ByteOrder.nativeOrder());
	vrtBuf_OU = vbb.asIntBuffer();
	vrtBuf_OU.put(vrtOU); // 座標データの書き込み
	vrtBuf_OU.position(0); // 座標読み取り位置を原点に設定

	vbb = ByteBuffer.allocateDirect(vrtOD.length * 4); // (座標数) * (4byte(int))
	vbb.order(ByteOrder.nativeOrder());
	vrtBuf_OD = vbb.asIntBuffer();
	vrtBuf_OD.put(vrtOD); // 座標データの書き込み
	vrtBuf_OD.position(0); // 座標読み取り位置を原点に設定

	vbb = ByteBuffer.allocateDirect(col.length * 4); // (色数) * (4byte(int))
	vbb.order(ByteOrder.nativeOrder());
	colBuf = vbb.asIntBuffer();
	colBuf.put(col); // 色データの書き込み
	colBuf.position(0); // 読み取り位置を原点に設定

	//index
	idxBuf = ByteBuffer.allocateDirect(idx.length); // (インデックス数) * (1byte)
	// A single byte per index needs no byte-order setting.
	idxBuf.put(idx); // インデックスデータの書き込み
	idxBuf.position(0); // 読み取り位置を原点に設定

	//tex
	vbb = ByteBuffer.allocateDirect(tex.length * 4); // (テクスチャ数) * (4byte(int))
	// Direct so glGenTextures can write the generated names straight into it.
	vbb.order(ByteOrder.nativeOrder());
	texBuf = vbb.asIntBuffer();
	texBuf.put(tex);
	texBuf.position(0); // 読み取り位置を原点に設定

	//crd
	ByteBuffer byteBuf = ByteBuffer.allocateDirect(crdU.length * 4);
	// Four bytes per float, read by glTexCoordPointer as GL_FLOAT.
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
	

	/**
	 * Requires a current GL context; draw shows the ground image only after this has filled
	 * texBuf.
	 */
	public void loadGLTexture(GL10 gl, Context context) {  //テクスチャの読込

		gl.glGenTextures(6, texBuf);
		// A null result, from an undecodable image, makes BindTexture throw at getPixels.
		Bitmap ground64a = BitmapFactory.decodeResource( context.getResources(), R.drawable.ground64a, options);

		// All six names receive identical pixels; draw binds name 0 only.
		BindTexture(0, ground64a,  gl, context);
		BindTexture(1, ground64a, gl, context);
		BindTexture(2, ground64a, gl, context);
		BindTexture(3, ground64a, gl, context);
		BindTexture(4, ground64a,  gl, context);
		BindTexture(5, ground64a, gl, context);

	}
	
	//BindTexture　GL_RGBA
	private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context){
		// Converts and uploads the top-left 64×64 block of bmp into name num (0 to 5); context is
		// unused.
		int[] pixel, pix1;
		int pix, px1, pb, pr, i, j;	

		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
		pixel = new int[TEX_SIZE * TEX_SIZE];
		bmp.getPixels(pixel,0,TEX_SIZE,0,0,TEX_SIZE,TEX_SIZE);	

		// ARGB の R と B を入れ替え、上下反転して格納
		pix1 = new int[TEX_SIZE * TEX_SIZE];	
		for(i = 0; i < TEX_SIZE; i++){
			for(j = 0; j < TEX_SIZE; j++	){
				pix = pixel[i * TEX_SIZE + j];
				// For pix = 0x80AABBCC (A 80, R AA, G BB, B CC): the arithmetic shift sign-extends
				// but & 0xff keeps only 0xAA, pr = 0xCC0000, and the kept mask gives 0x8000BB00,
				// so px1 = 0x80CCBBAA. On a little-endian device its bytes are AA BB CC 80, red to
				// alpha as GL_RGBA with GL_UNSIGNED_BYTE expects.
				pb = (pix >> 16) & 0xff;
				pr = (pix << 16) & 0xff0000;
				px1 = (pix & 0xff00ff00) | pr | pb;
				// Writes row i to row 63 - i, so the image's top row lands at t = 1, the top of
				// the texture in GL.
				pix1[(TEX_SIZE-i-1)*TEX_SIZE+j] = px1;
			}
		}

		IntBuffer tbuf = IntBuffer.wrap(pix1);
		((Buffer)tbuf).position(0);
		// Only mipmap level 0 is supplied.
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);

		// Non-mipmapped filters are required because no other levels exist; with a mipmap min
		// filter the texture would be incomplete.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		
	}

	//LoadTexture　GL_RGBA
	private void LoadTexture(int num, int id, GL10 gl, Context context){
		// Decodes the drawable with resource id on each call, then converts and uploads it exactly
		// as BindTexture does.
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

		// Clockwise vertex order counts as the front face; this and GL_TEXTURE_2D stay set after
		// draw returns.
		gl.glFrontFace(GL10.GL_CW);		// FRONT = CW

		// Four fixed-point components per vertex, tightly packed.
		gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		//TOP_OUT
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
		// From here, each triangle swaps in its own vertex buffer and coordinate set; texture 0,
		// colors and indices stay bound.
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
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
		// Second triangle of the y = +height face, the last of the twelve.
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		
	}
	

}
