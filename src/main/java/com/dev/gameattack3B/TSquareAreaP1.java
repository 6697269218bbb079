/*
 * Builds a thin textured box in 16.16 fixed-point coordinates and draws it with OpenGL ES 1.0. The
 * constructor copies twelve three-vertex triangle arrays, a color array, an index array, two
 * texture coordinate sets and a texture-name array into direct native-order buffers. loadGLTexture
 * then generates six texture names and uploads one decoded bitmap into each, and draw renders each
 * box face as two triangles that share one index buffer. loadGLTexture must run with a current GL
 * context before draw, because texBuf holds zeros until glGenTextures fills it.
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

class TSquareAreaP1 {
 
  /**
   * Only the top-left 64x64 block of the bitmap is read, so the decoded bitmap must be at least
   * that large or getPixels throws.
   */
  private static final int TEX_SIZE = 64;

	/**
	 * Shared by both decode paths; the constructor turns off density scaling so the decoded pixel
	 * size matches the resource.
	 */
	BitmapFactory.Options options = new BitmapFactory.Options();

	/**
	 * In 16.16 fixed point 0x8000 is 0.5, so width is 2.0, height is 512/65536 = 0.0078125 and
	 * depth is 1.5, giving a box about 4 by 0.0156 by 3 units.
	 */
	int one = 0x8000;
	int width = one*4;
	int height = one/64;
	int depth = one*3;
	
	/**
	 * Each array holds three x,y,z vertices; the T pair lies at z = +depth, B at -depth, S at x =
	 * +width, N at x = -width, W at y = -height and O at y = +height, and each U/D pair shares one
	 * diagonal of its face.
	 */
	int[] vrtTD = {-width, -height, depth, width, height,  depth, width, -height, depth};
	int[] vrtTU = {-width, -height, depth, -width, height, depth, width, height,  depth};

	int[] vrtBD = {width, -height, -depth, -width, height,  -depth, -width, -height, -depth};
	int[] vrtBU = {width, -height, -depth, width, height, -depth, -width, height,  -depth};
	
	int[] vrtSD = {width, -height, depth, width, height,  -depth, width, -height, -depth};
	int[] vrtSU = {width, -height, depth, width, height, depth, width, height,  -depth};

	int[] vrtND = {-width, -height, -depth, -width, height,  depth, -width, -height, depth};
	int[] vrtNU = {-width, -height, -depth, -width, height, -depth, -width, height,  depth};

	int[] vrtWD = {-width, -height, -depth, width, -height, depth, width, -height, -depth};
	int[] vrtWU = {-width, -height, -depth, -width, -height, depth, width, -height, depth};

	int[] vrtOD = {-width, height, depth, width, height, -depth, width, height, depth};
	int[] vrtOU = {-width, height, depth, -width, height, -depth, width, height, -depth};
	
	/**
	 * Twelve values give four RGBA components for each of the three vertices of a triangle, each
	 * 0.5 in fixed point.
	 */
	int[] col = {
	    one, one, one, one, one, one, one, one, one, one, one, one 
	};
	
	/**
	 * Reused for every triangle, since each triangle has its own three-vertex buffer.
	 */
	byte[] idx = {
		0, 1, 2 	
    };
			
	/**
	 * crdD (0,0),(1,1),(1,0) and crdU (0,0),(0,1),(1,1) together cover the unit square along the
	 * shared diagonal; for the T face, x maps to s and y maps to t.
	 */
	float crdD[] = {	0, 0, 1, 1, 1, 0 };

	float crdU[] = {	0, 0, 0, 1, 1, 1 };
	
	/**
	 * The zeros only size texBuf; glGenTextures writes the names into texBuf, not back into this
	 * array.
	 */
	int[] tex = new int[6];
	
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
	
	public TSquareAreaP1() {
		
		options.inScaled =false;
		
        // GL reads these buffers as raw memory, so they are direct and in native byte order;
        // position(0) rewinds after put so GL reads from the first value.
        ByteBuffer vbb = ByteBuffer.allocateDirect(vrtSU.length * 4);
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
        
        // Single bytes need no byte order.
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

	public void loadGLTexture(GL10 gl, Context context) {
		
        // Overwrites the six zeros in texBuf with texture names that BindTexture and draw read by
        // index.
        gl.glGenTextures(6, texBuf);
        // Decoded once and uploaded into all six textures, though draw binds only texture 0.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.rock03064, options);
        
		BindTexture(0, bmp, gl, context);
		BindTexture(1, bmp, gl, context);
		BindTexture(2, bmp, gl, context);
		BindTexture(3, bmp, gl, context);
		BindTexture(4, bmp, gl, context);
		BindTexture(5, bmp, gl, context);
		
	}

	
	private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context){

        // num must be below 6, the capacity of texBuf.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
        int[] pixels = new int[TEX_SIZE*TEX_SIZE];        
        bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);

        
        int[] pix1 = new int[TEX_SIZE*TEX_SIZE];
        
        // swap red and blue channels and flip the image vertically for GL
        for (int i=0; i<TEX_SIZE; i++){
        	for (int j=0; j<TEX_SIZE; j++){
        		// For pix 0xFF112233, pb = 0x11, pr = 0x330000, and the mask keeps 0xFF002200,
        		// giving 0xFF332211; the & 0xff also drops sign bits from the arithmetic shift.
        		int pix = pixels[i*TEX_SIZE+j];
        		int pb = pix >> 16 & 0xff;  
        		int pr = pix << 16 & 0xff0000;
        		int px1 = (pix & 0xff00ff00) | pr | pb ;
        		// Source row i lands in row TEX_SIZE-i-1, so row 0 becomes row 63.
        		pix1[(TEX_SIZE-i-1)*TEX_SIZE + j] = px1;        		
        	}
        }
        
        IntBuffer tbuf = IntBuffer.wrap(pix1);
        tbuf.position(0);
        // Mip level 0 with no border; each int carries the four RGBA bytes of one pixel.
        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, 
        		GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf );
        // Both filters are linear, which avoids sampling mipmap levels that are never uploaded.
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
	}
	
	/**
	 * Performs the same bind, channel swap, flip and upload as BindTexture, but decodes resource
	 * id itself for slot num.
	 */
	private void LoadTexture(int num, int id, GL10 gl, Context context){

        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
        
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id, options);
        
        int[] pixels = new int[TEX_SIZE*TEX_SIZE];        
        bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);

        
        int[] pix1 = new int[TEX_SIZE*TEX_SIZE];
        
        for (int i=0; i<TEX_SIZE; i++){
        	for (int j=0; j<TEX_SIZE; j++){
        		int pix = pixels[i*TEX_SIZE+j];
        		int pb = pix >> 16 & 0xff;  
        		int pr = pix << 16 & 0xff0000;
        		int px1 = (pix & 0xff00ff00) | pr | pb ;
        		pix1[(TEX_SIZE-i-1)*TEX_SIZE + j] = px1;        		
        	}
        }
        
        IntBuffer tbuf = IntBuffer.wrap(pix1);
        tbuf.position(0);
        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, 
        		GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf );
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
	}
	

	public void draw(GL10 gl) {

		// Clockwise winding marks front faces, which matters only when the caller has culling
		// enabled.
		gl.glFrontFace(GL10.GL_CW);
		// The vertex, color and texture coordinate pointers feed the draws only if the caller has
		// enabled the matching client arrays, which this method does not do itself.
		gl.glColorPointer(4, GL10.GL_FIXED , 0, colBuf);

		// Texturing stays enabled after draw returns.
		gl.glEnable(GL10.GL_TEXTURE_2D);

		// Every face samples texture 0, so the other five uploads are not used here.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
		
		// Each U triangle pairs with crdUBuf and each D triangle with crdDBuf, so both halves of a
		// face line up along their shared diagonal.
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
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
