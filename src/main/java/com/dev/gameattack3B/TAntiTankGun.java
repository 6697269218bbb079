/*
 * Builds and draws a textured rectangular box with OpenGL ES 1.x fixed-point geometry. The
 * constructor copies twelve hard-coded triangles, a shared color array, a three-entry index list
 * and two texture-coordinate sets into native-order direct buffers. loadGLTexture then generates
 * six texture names and uploads a 64×64 bitmap into each. draw binds the first texture and issues
 * twelve glDrawElements calls, two per face. loadGLTexture must run on the GL thread with a
 * current context before draw, because until then the texture name buffer holds zeros.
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
import javax.microedition.khronos.opengles.GL11;

class TAntiTankGun {

	BitmapFactory.Options options = new BitmapFactory.Options();
	/**
	 * Values are 16.16 fixed point for GL_FIXED, where 0x10000 is 1.0. So one is 0x1000 = 0.0625,
	 * and len is 0x2000 × 10 = 81920 = 1.25. The box therefore spans ±0.0625 in x and y and runs
	 * from z = -0.0625 to z = 1.25.
	 */
	int one = 0x1000,ones = 0x2000, len = ones * 10, width = one, heightpos = one,  heightneg = one, depthneg = one, depthpos = len;	
	/**
	 * Each face is split into two triangles along the diagonal from (-width,-heightneg) to
	 * (width,heightpos). The D array holds the lower-right half and the U array the upper-left
	 * half, here at the z = depthpos end.
	 */
	int[] vrtTD = {

			-width,-heightneg,depthpos,
			width, heightpos, depthpos,
			width,-heightneg,depthpos};

	int[] vrtTU = {

			-width,-heightneg,depthpos,
			-width, heightpos, depthpos,
			width, heightpos, depthpos};

	/**
	 * Same split at z = -depthneg, with x mirrored relative to the T pair.
	 */
	int[] vrtBD = {                          	

			width,-heightneg,-depthneg,
			-width, heightpos, -depthneg,
			-width,-heightneg, -depthneg};

	int[] vrtBU = {                          

			width,-heightneg,-depthneg,
			width, heightpos, -depthneg,
			-width, heightpos, -depthneg};

	/**
	 * The S pair lies in the plane x = width, N at x = -width, W at y = -heightneg and O at y =
	 * heightpos. Each is split into a D and a U triangle like the T pair.
	 */
	int[] vrtSD = {             

			width,-heightneg,depthpos,
			width, heightpos, -depthneg,
			width,-heightneg, -depthneg};

	int[] vrtSU = {                

			width,-heightneg,depthpos,
			width, heightpos, depthpos,
			width, heightpos,-depthneg};

	int[] vrtND = {                  

			-width,-heightneg,-depthneg,
			-width, heightpos, depthpos,
			-width,-heightneg, depthpos};

	int[] vrtNU = {                

			-width,-heightneg,-depthneg,
			-width, heightpos, -depthneg,
			-width, heightpos, depthpos};

	int[] vrtWD = {                              

			-width,-heightneg,-depthneg,
			width,-heightneg,depthpos,
			width,-heightneg,-depthneg};

	int[] vrtWU = {                               

			-width,-heightneg,-depthneg,
			-width,-heightneg,depthpos,
			width,-heightneg,depthpos};

	int[] vrtOD = {                            

			-width,heightpos,depthpos,
			width,heightpos,-depthneg,
			width,heightpos,depthpos};

	int[] vrtOU = {                                    

			-width,heightpos,depthpos,
			-width,heightpos,-depthneg,
			width,heightpos,-depthneg};

	/**
	 * Four fixed-point RGBA components for each of the three vertices. Every entry is 0x1000, i.e.
	 * 0.0625 per channel, and this one array serves every triangle.
	 */
	int col[] = { 

			one, one, one, one,						 
			one, one, one, one,
			one, one, one, one };
	/**
	 * Each triangle has its own three-vertex buffer, so the single index list 0,1,2 serves all
	 * twelve draw calls.
	 */
	byte idx[] = {0, 1, 2};

	/**
	 * Texture coordinates in the vertex order of the D triangles. Together with crdU, the two
	 * triangles cover the whole unit square of the texture, so each face shows the full image
	 * once.
	 */
	float crdD[] = {

			0,  0, 
			1,  1,
			1,  0};

	float crdU[] = {

			0,  0,
			0,  1, 
			1,  1};

	/**
	 * Only sizes texBuf: glGenTextures writes the generated names into the direct texBuf, not back
	 * into this array.
	 */
	int[] tex = new int[6]; 

	/**
	 * Texture edge in pixels. The source bitmap must be at least this wide and tall, or getPixels
	 * throws.
	 */
	private static final int TEX_SIZE = 64;

	private IntBuffer vrtBuf_SU, vrtBuf_SD, vrtBuf_NU, vrtBuf_ND, vrtBuf_TU, vrtBuf_TD, vrtBuf_BU, vrtBuf_BD, vrtBuf_WU, vrtBuf_WD, vrtBuf_OU, vrtBuf_OD; //the vertex buffers, one per triangle
	private IntBuffer colBuf;  //color buffer
	private ByteBuffer idxBuf; //index buffer
	private IntBuffer texBuf;
	private FloatBuffer crdUBuf, crdDBuf;

	public TAntiTankGun(){
		// Turning off density scaling keeps the decoded bitmap at its stored pixel size, so the
		// 64×64 read in BindTexture covers the image as drawn.
		options.inScaled = false;
		// Each array is copied into a direct buffer in native byte order, four bytes per int or
		// float, because GL reads these pointers from native memory. The position is reset to 0
		// after put, since GL reads from the buffer's current position.
		ByteBuffer vbb = ByteBuffer.allocateDirect(vrtSU.length*4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_SU = vbb.asIntBuffer();
		vrtBuf_SU.put(vrtSU);
		vrtBuf_SU.position(0);
		vbb = ByteBuffer.allocateDirect(vrtSD.length*4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_SD = vbb.asIntBuffer();
		vrtBuf_SD.put(vrtSD);
		vrtBuf_SD.position(0);
		vbb = ByteBuffer.allocateDirect(vrtNU.length*4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_NU = vbb.asIntBuffer();
		vrtBuf_NU.put(vrtNU);
		vrtBuf_NU.position(0);
		vbb = ByteBuffer.allocateDirect(vrtND.length*4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_ND = vbb.asIntBuffer();
		vrtBuf_ND.put(vrtND);
		vrtBuf_ND.position(0);
		vbb = ByteBuffer.allocateDirect(vrtTU.length*4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_TU = vbb.asIntBuffer();
		vrtBuf_TU.put(vrtTU);
		vrtBuf_TU.position(0);
		vbb = ByteBuffer.allocateDirect(vrtTD.length*4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_TD = vbb.asIntBuffer();
		vrtBuf_TD.put(vrtTD);
		vrtBuf_TD.position(0);
		vbb = ByteBuffer.allocateDirect(vrtBU.length*4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_BU = vbb.asIntBuffer();
		vrtBuf_BU.put(vrtBU);
		vrtBuf_BU.position(0);
		vbb = ByteBuffer.allocateDirect(vrtBD.length*4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_BD = vbb.asIntBuffer();
		vrtBuf_BD.put(vrtBD);
		vrtBuf_BD.position(0);
		vbb = ByteBuffer.allocateDirect(vrtWU.length*4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_WU = vbb.asIntBuffer();
		vrtBuf_WU.put(vrtWU);
		vrtBuf_WU.position(0);
		vbb = ByteBuffer.allocateDirect(vrtWD.length*4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_WD = vbb.asIntBuffer();
		vrtBuf_WD.put(vrtWD);
		vrtBuf_WD.position(0);
		vbb = ByteBuffer.allocateDirect(vrtOU.length*4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_OU = vbb.asIntBuffer();
		vrtBuf_OU.put(vrtOU);
		vrtBuf_OU.position(0);
		vbb = ByteBuffer.allocateDirect(vrtOD.length*4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_OD = vbb.asIntBuffer();
		vrtBuf_OD.put(vrtOD);
		vrtBuf_OD.position(0);
		vbb = ByteBuffer.allocateDirect(col.length*4);
		vbb.order(ByteOrder.nativeOrder());
		colBuf = vbb.asIntBuffer();
		colBuf.put(col);
		colBuf.position(0);
		// Single bytes have no byte order, so the index buffer needs no order() call.
		idxBuf = ByteBuffer.allocateDirect(idx.length);
		idxBuf.put(idx);
		idxBuf.position(0);
		// Holds six zeros until loadGLTexture fills it with texture names.
		vbb = ByteBuffer.allocateDirect(tex.length*4);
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
	/**
	 * Needs a current GL context. The rivet bitmap is decoded once, and that same bitmap is
	 * uploaded under each of the six generated names.
	 */
	public void loadGLTexture(GL10 gl, Context context) {

		//Generating 6 texture names
		gl.glGenTextures(6,texBuf);
		Bitmap texture1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.metalrivet64,options);
		BindTexture(0,texture1,gl,context);		
		BindTexture(1,texture1,gl,context);		
		BindTexture(2,texture1,gl,context);		
		BindTexture(3,texture1,gl,context);		
		BindTexture(4,texture1,gl,context);		
		BindTexture(5,texture1,gl,context);

	}

	/**
	 * Binds texture name num and uploads the top-left 64×64 pixels of bmp as level-0 RGBA; context
	 * is not read.
	 */
	private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context){

		//Binding texture to gl
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
	
		int pixels[] = new int[TEX_SIZE * TEX_SIZE];
		bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
		int pix, pix1, pb, pr;
		int[] pixs = new int[TEX_SIZE * TEX_SIZE];

		for (int i = 0; i < TEX_SIZE; i++) {

			for (int j = 0; j < TEX_SIZE; j++) {

				//Exchanging red and blue, flipping rows
				pix = pixels[i * TEX_SIZE + j];
				// Example: pix 0xFF112233 gives pb 0x11, pr 0x00330000 and pix1 0xFF332211.
				// Android packs pixels as 0xAARRGGBB. After the swap, a native-order int on a
				// little-endian device lays out its bytes as R, G, B, A, which GL_RGBA with
				// GL_UNSIGNED_BYTE expects. The mask drops the sign bits from the arithmetic
				// shift.
				pb = (pix >> 16) & 0xFF;
				pr = (pix << 16) & 0x00FF0000;
				pix1 = (pix & 0xFF00FF00) | pr | pb;
				// Row i lands at row 63 - i, so the bitmap's top row is sent last and maps to t =
				// 1, which keeps the image upright.
				pixs[(TEX_SIZE - i - 1) * TEX_SIZE + j] = pix1;
			}
		}
		IntBuffer tbuf = IntBuffer.wrap(pixs);
		tbuf.position(0);

		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
		// Only level 0 is uploaded, so a non-mipmap minification filter is needed for the texture
		// to be complete and sample anything.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER,GL11.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER,GL11.GL_LINEAR);
	}
	/**
	 * Same conversion as BindTexture, but it decodes the resource itself with default options, so
	 * density scaling can change the bitmap's size before the 64×64 read.
	 */
	private void LoadTexture(int num, int id, GL10 gl, Context context){

		//Binding texture to gl
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id);
		int pixels[] = new int[TEX_SIZE * TEX_SIZE];
		bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
		int pix, pix1, pb, pr;
		int[] pixs = new int[TEX_SIZE * TEX_SIZE];

		for (int i = 0; i < TEX_SIZE; i++) {

			for (int j = 0; j < TEX_SIZE; j++) {

				//Exchanging red and blue, flipping rows
				pix = pixels[i * TEX_SIZE + j];
				pb = (pix >> 16) & 0xFF;
				pr = (pix << 16) & 0x00FF0000;
				pix1 = (pix & 0xFF00FF00) | pr | pb;
				pixs[(TEX_SIZE - i - 1) * TEX_SIZE + j] = pix1;
			}
		}
		IntBuffer tbuf = IntBuffer.wrap(pixs);
		tbuf.position(0);

		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER,GL11.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER,GL11.GL_LINEAR);
	}

	public void draw(GL10 gl){

		// Clockwise winding counts as front. This setting and the enabled texturing stay in place
		// after draw returns.
		gl.glFrontFace(GL10.GL_CW); //Clockwise front faces
		// No client arrays are enabled here, so vertex, color and texture-coordinate data are read
		// only if those arrays were enabled beforehand. Color and index buffers stay the same for
		// all twelve draws; only the vertex and texture-coordinate pointers change.
		gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// Every face is drawn with the first generated texture.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));

		//TOP
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
		// U vertices pair with crdU and D vertices with crdD. Pairing them the other way would
		// skew the image across the diagonal.
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		
		//BOTTOM
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		
		//NORTH
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_NU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_ND);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		
		//SOUTH
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		
		//WEST
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		
		//OST
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);		

	}
}
