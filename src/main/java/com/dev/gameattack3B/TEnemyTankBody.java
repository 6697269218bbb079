/*
 * Builds and draws a textured box out of twelve triangles submitted one at a time, using OpenGL ES
 * 1.0 fixed-point vertices. The constructor copies the vertex, color, index and texture-coordinate
 * arrays into direct native-order buffers once. loadGLTexture must then run with a current GL
 * context, to create six texture names and upload a 64x64 bitmap into each. draw binds one texture
 * per face and issues two three-vertex draws per face. Until loadGLTexture runs, every id in
 * texBuf is 0.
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

class TEnemyTankBody {
	/**
	 * Reused for every decode. inScaled is turned off in the constructor so the decoded bitmap
	 * keeps the resource's pixel size instead of being scaled by screen density, which matters
	 * because LoadTexture copies exactly TEX_SIZE pixels per side.
	 */
	BitmapFactory.Options options = new BitmapFactory.Options();
	
	/**
	 * Edge length in pixels of every uploaded texture; each source bitmap must be at least this
	 * wide and tall or Bitmap.getPixels throws.
	 */
	private static final int TEX_SIZE = 64;

	/**
	 * 1.0 in 16.16 fixed point, the format GL_FIXED expects.
	 */
	int one = 1 * 65536;
	
	/**
	 * Half-extents of the box: width = 49152 (0.75), height = 16384 (0.25), depth = 65536 (1.0),
	 * so the box spans x from -0.75 to 0.75, y from -0.25 to 0.25 and z from -1 to 1.
	 */
	int width = (one / 8) * 6;
	int height = (one / 16) * 4;
	int depth = (one / 8) * 8;
	// 1*65536 を3Dモデル座標単位とし、fixed形式の座標値を設定する
	// 例： 1/8の縮尺なら one/8
		
	int vrtTD[] = {  -width, -height,  depth, width, height, depth,  width, -height,  depth };
	/**
	 * Each face is a U and a D triangle that share their first vertex and the diagonal to the
	 * opposite corner; this T pair lies in the plane z = +depth with the diagonal from (-w,-h) to
	 * (w,h).
	 */
	int vrtTU[] = {  -width, -height,  depth,-width, height, depth,  width,  height,  depth };

	/**
	 * The other pairs follow the same pattern: B lies in z = -depth, S in x = +width, N in x =
	 * -width, W in y = -height and O in y = +height.
	 */
	int vrtBD[] = {  width, -height, -depth,-width, height,-depth,  -width,  -height,-depth };
	int vrtBU[] = {  width, -height, -depth,width,  height,-depth,  -width,   height,-depth };
	
	int vrtSD[] = {   width, -height,  depth,    width,  height,-depth,  width,  -height,-depth };
	int vrtSU[] = {   width, -height,  depth,    width,  height,depth,  width,   height,-depth };

	int vrtND[] = { -width, -height, -depth,-width,  height, depth,  -width,  -height, depth  };
	int vrtNU[] = { -width, -height, -depth,-width,  height,-depth,  -width,   height, depth   };
	
	int vrtWD[] = {   -width, -height, -depth,    width,  -height, depth,  width,  -height,-depth };
	int vrtWU[] = {   -width, -height, -depth,    -width, -height, depth,  width,  -height, depth };
	
	int vrtOD[] = {  -width, height, depth,width, height,-depth,  width,  height, depth  };
	int vrtOU[] = {  -width, height, depth,-width,height,-depth,  width,  height, -depth };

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
	
	/**
	 * Four RGBA components for each of the three vertices, all 1.0 in fixed point, so every vertex
	 * color is white.
	 */
	int col[] = {  one, one, one, one,  one, one, one, one,  one, one, one, one, };
	private IntBuffer colBuf;

	/**
	 * Every triangle has its own three-vertex buffer, so the same indices 0, 1, 2 serve all twelve
	 * draws.
	 */
	byte idx[] = { 0, 1, 2 };
	private ByteBuffer idxBuf;

	/**
	 * Ordered to match vertex order: D maps its vertices to (0,0), (1,1), (1,0) and U to (0,0),
	 * (0,1), (1,1), so the two triangles share the (0,0)-(1,1) diagonal and together cover the
	 * whole texture on one face.
	 */
	float crdD[] = { 0f, 0f, 1f, 1f, 1f, 0f };

	float crdU[] = { 0f, 0f, 0f, 1f, 1f, 1f };

	private FloatBuffer crdDBuf;
	private FloatBuffer crdUBuf;
	
	//テクスチャＩＤのバッファ
	int tex[]=new int [6];
	/**
	 * Receives the six names from glGenTextures; LoadTexture and draw read them by index.
	 */
	private IntBuffer texBuf;

	//コンストラクタ（バッファ確保）
	public TEnemyTankBody(){
		options.inScaled = false;
	
		ByteBuffer vbb;
		
		//正面(South)
		vbb = ByteBuffer.allocateDirect(vrtSU.length * 4);
		// GL reads these buffers outside the Java heap in the platform's byte order, hence direct
		// allocation, native order and 4 bytes per int.
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_SU = vbb.asIntBuffer();
		vrtBuf_SU.put(vrtSU);
		// put leaves the position at the end; resetting it to 0 makes GL read from the first
		// coordinate instead of past the data. Every buffer below repeats this step.
		vrtBuf_SU.position(0);
		
		vbb = ByteBuffer.allocateDirect(vrtSD.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_SD = vbb.asIntBuffer();
		vrtBuf_SD.put(vrtSD);
		vrtBuf_SD.position(0);

		//背面(North)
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
		
		//上面(Top)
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
		
		//底(Bottom)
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
		
		//西(左側)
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
		
		//東(右側)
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
		
		//colBufは固定値なので、一度だけ生成
		vbb = ByteBuffer.allocateDirect(col.length*4);
		vbb.order(ByteOrder.nativeOrder());
		colBuf = vbb.asIntBuffer();
		colBuf.put(col);
		colBuf.position(0);
		
		//idxBufは固定値なので、一度だけ生成
		idxBuf = ByteBuffer.allocateDirect(idx.length);
		// Single bytes need no byte order.
		idxBuf.put(idx);
		idxBuf.position(0);

		//texBufはglGenTexturesでテクスチャIDを受け取る
		vbb=ByteBuffer.allocateDirect(tex.length*4);
		vbb.order(ByteOrder.nativeOrder());
		texBuf=vbb.asIntBuffer();
		// The zeros copied here only fill the buffer; position is reset so glGenTextures writes
		// the names from index 0.
		texBuf.put(tex);
		texBuf.position(0);

		//crdUBufは固定値なので、一度だけ生成
		ByteBuffer byteBuf = ByteBuffer.allocateDirect( crdU.length * 4 );
		byteBuf.order( ByteOrder.nativeOrder() );
		crdUBuf = byteBuf.asFloatBuffer();
		crdUBuf.put( crdU );
		crdUBuf.position(0);
		
		//crdDBufは固定値なので、一度だけ生成
		byteBuf = ByteBuffer.allocateDirect( crdD.length * 4 );
		byteBuf.order( ByteOrder.nativeOrder() );
		crdDBuf = byteBuf.asFloatBuffer();
		crdDBuf.put( crdD );
		crdDBuf.position(0);
	}

	//テクスチャ用のBitmap生成
	public void loadGLTexture(GL10 gl, Context context) {
		// gl.glGenTexturesは一度だけ実行すればよい
		gl.glGenTextures(6, texBuf);

		//0,1
		LoadTexture(0, R.drawable.front64, gl, context);
		LoadTexture(1, R.drawable.front64, gl, context);
		//2,3
		LoadTexture(2, R.drawable.side264, gl, context);
		LoadTexture(3, R.drawable.side264, gl, context);
		//4,5
		LoadTexture(4, R.drawable.friendlytankbody564, gl, context);
		LoadTexture(5, R.drawable.friendlytankbody564, gl, context);
	}

	//テクスチャ用のBitmap生成
	private void LoadTexture(int num, int id,GL10 gl,Context context) {
		// 1 texture read from bitmap
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
 
		// 2 bitmap on memory
		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id, options);

		// Only the top-left 64x64 block of the bitmap is copied, row by row with stride TEX_SIZE.
		int[] pixels = new int[TEX_SIZE * TEX_SIZE];
		
		bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);

		int[] pix1 = new int[TEX_SIZE * TEX_SIZE];

		// RとBを入れ替え、上下を反転する
		for (int i = 0; i < TEX_SIZE; ++i) {
			for (int j = 0; j < TEX_SIZE; ++j) {
				int pix = pixels[i * TEX_SIZE + j];
				
 				// Swaps the red and blue bytes while keeping alpha and green. For 0xFF112233, pb =
 				// 0x11 (the mask drops the sign-extended high bits), pr = 0x330000, and the result
 				// is 0xFF332211.
 				int pb = (pix >> 16) & 0xff;
 				int pr = (pix << 16) & 0xff0000;
 				int px1 = (pix & 0xff00ff00) | pr | pb;
 				
 				// Source row i goes to row 63 - i, so the first uploaded row is the bitmap's
 				// bottom row. Texture coordinate t = 0 then samples the bottom and t = 1 the top,
 				// keeping the image upright on faces where t grows with y, such as the T pair.
 				pix1[((TEX_SIZE-i-1) * TEX_SIZE) + j] = px1;
			}
		}
		IntBuffer tbuf = IntBuffer.wrap(pix1);
		tbuf.position(0);

		// 3 bitmap on memory to texture buffer
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
 
		// 4 texture setting
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		// The minification filter is set above because its default mode uses mipmaps; with only
		// level 0 uploaded, the texture would be incomplete and not sample.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
	}

	//描画
	public void draw(GL10 gl) {
		// Clockwise vertex order counts as front-facing, which decides which side of each triangle
		// is dropped when face culling is on.
		gl.glFrontFace(GL10.GL_CW);

		// One color pointer serves all twelve draws because each draw uses only indices 0 to 2.
		gl.glColorPointer( 4, GL10.GL_FIXED, 0, colBuf );
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		//上面(Top)
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
		// Vertex and texture-coordinate pointers change together: U buffers always go with crdUBuf
		// and D buffers with crdDBuf, since each coordinate array is ordered for its triangle's
		// vertices.
		gl.glVertexPointer( 3, GL10.GL_FIXED, 0, this.vrtBuf_TU );
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdUBuf );
		gl.glDrawElements( GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf );
		gl.glVertexPointer( 3, GL10.GL_FIXED, 0, this.vrtBuf_TD );
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdDBuf );
		gl.glDrawElements( GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf );
		//底面(Bottom)
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(1));
		gl.glVertexPointer( 3, GL10.GL_FIXED, 0, this.vrtBuf_BU );
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdUBuf );
		gl.glDrawElements( GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf );
		gl.glVertexPointer( 3, GL10.GL_FIXED, 0, this.vrtBuf_BD );
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdDBuf );
		gl.glDrawElements( GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf );
		//北面(North)
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(2));
		// The N pair lies in x = -width and shares its image with the S pair through textures 2
		// and 3.
		gl.glVertexPointer( 3, GL10.GL_FIXED, 0, this.vrtBuf_NU );
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdUBuf );
		gl.glDrawElements( GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf );
		gl.glVertexPointer( 3, GL10.GL_FIXED, 0, this.vrtBuf_ND );
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdDBuf );
		gl.glDrawElements( GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf );
		//南面(South)
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(3));
		gl.glVertexPointer( 3, GL10.GL_FIXED, 0, this.vrtBuf_SU);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdUBuf );
		gl.glDrawElements( GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf );
		gl.glVertexPointer( 3, GL10.GL_FIXED, 0, this.vrtBuf_SD);
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdDBuf );
		gl.glDrawElements( GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf );
		//西面(West)
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(4));
		// The W pair lies in y = -height.
		gl.glVertexPointer( 3, GL10.GL_FIXED, 0, this.vrtBuf_WU );
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdUBuf );
		gl.glDrawElements( GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf );
		gl.glVertexPointer( 3, GL10.GL_FIXED, 0, this.vrtBuf_WD );
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdDBuf );
		gl.glDrawElements( GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf );
		//東面(East)
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(5));
		// The O pair lies in y = +height; texture 5 holds the same image as texture 4.
		gl.glVertexPointer( 3, GL10.GL_FIXED, 0, this.vrtBuf_OU );
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdUBuf );
		gl.glDrawElements( GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf );
		gl.glVertexPointer( 3, GL10.GL_FIXED, 0, this.vrtBuf_OD );
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, crdDBuf );
		gl.glDrawElements( GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf );
	}

}
