/*
 * Builds a long, very thin box in GL_FIXED coordinates and draws it with OpenGL ES 1.x as twelve
 * textured triangles, two per face. The constructor fills direct buffers with per-triangle
 * vertices, a shared colour and index list and two texture-coordinate sets. loadGLTexture creates
 * six texture names and fills each from the white64 bitmap. draw gives each face pair its own
 * slot, binding slots 0 to 5 in turn. loadGLTexture must run with a current context before the
 * first draw, or every bind uses name 0.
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

class TAirfieldP2 {
	private static final int TEX_SIZE = 64;
	
	BitmapFactory.Options options = new BitmapFactory.Options();
	
	/**
	 * In 16.16 fixed point one is 0.5, so width is 1024/65536 = 1/64, height is 512/65536 = 1/128
	 * and depth is 8.5: the box is 1/32 wide, 1/64 high and 17 long along z.
	 */
	int one     = 0x08000;
	int width   = one /  32;
	int height  = one /  64;
	int depth   = one *  17;
	int two     = one *  2;

	/**
	 * Same layout as a one-triangle-per-array mesh: each U/D pair shares a diagonal and covers one
	 * face, with T and B at z=±depth, S and N at x=±width, O and W at y=±height.
	 */
	int[] vrtTD = { -width, -height, depth, width, height, depth, width, -height, depth };  // 0
	int[] vrtTU = { -width, -height, depth,-width,  height, depth, width,  height, depth }; // 1
	int[] vrtBD = { width , -height,-depth,-width,  height,-depth,-width, -height,-depth }; // 2
	int[] vrtBU = { width , -height,-depth, width,  height,-depth,-width,  height,-depth }; // 3
	int[] vrtSD = { width , -height, depth, width,  height,-depth, width, -height,-depth }; // 4
	int[] vrtSU = { width , -height, depth, width,  height, depth, width,  height,-depth }; // 5
	int[] vrtND = {-width, -height,-depth,-width,  height, depth,-width, -height, depth }; // 6
	int[] vrtNU = {-width, -height,-depth,-width,  height,-depth,-width,  height, depth }; // 7
	int[] vrtWD = {-width, -height,-depth, width, -height, depth, width, -height,-depth }; // 8
	int[] vrtWU = {-width, -height,-depth,-width, -height, depth, width, -height, depth }; // 9
	int[] vrtOD = {-width,  height, depth, width,  height,-depth, width, height, depth };  // 10
	int[] vrtOU = {-width,  height, depth,-width,  height,-depth, width, height,-depth };  // 11
	
	/**
	 * Three vertices times RGBA; each 0.5 makes the vertex colour half-grey with half alpha.
	 */
	int[] col = {one,one,one,one,one,one,one,one,one,one,one,one};       // выставляем цвет для каждой вершины
	byte[] idx = {0,1,2};  																// кадраждый треугольник объявляем через его вершины
	/**
	 * U triangles take (0,0), (0,1), (1,1) and D triangles take (0,0), (1,1), (1,0), matching each
	 * array's corner order.
	 */
	float[] crdD  = { 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f };
	float[] crdU  = { 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f };
	
	 /**
	  * All zero until glGenTextures replaces the copies in texBuf.
	  */
	 int[] tex   = new int[6];  // это для текстур
	 
 	private IntBuffer      vrtBuf_SU ;
 	private IntBuffer      vrtBuf_SD ;
 	private IntBuffer      vrtBuf_NU ;
 	private IntBuffer      vrtBuf_ND ;
 	private IntBuffer      vrtBuf_TU ;	
	private IntBuffer      vrtBuf_TD ;
 	private IntBuffer      vrtBuf_BU ;
 	private IntBuffer      vrtBuf_BD ;
 	private IntBuffer      vrtBuf_WU ;
 	private IntBuffer      vrtBuf_WD ;	
 	private IntBuffer      vrtBuf_OU ;
 	private IntBuffer      vrtBuf_OD ;	
 	private IntBuffer      colBuf;
 	private ByteBuffer     idxBuf;
 	private IntBuffer      texBuf;
 	private FloatBuffer    crdUBuf;
 	private FloatBuffer    crdDBuf;
 	
	public TAirfieldP2()
	{ 
		 // Keeps a 64-pixel drawable at 64 pixels regardless of screen density, so the fixed 64×64
		 // read fits.
		 options.inScaled = false;
		 // GL reads these buffers at draw time, so each one is direct and in native byte order.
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
		 colBuf    = ByteBuffer.allocateDirect(col.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		 colBuf.put(col).position(0);
		 // Byte indices, so size equals the element count and byte order is irrelevant.
		 idxBuf    = ByteBuffer.allocateDirect(idx.length);
		 idxBuf.put(idx).position(0);
 	     texBuf    = ByteBuffer.allocateDirect(tex.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
 	     texBuf.put(tex).position(0);
 	    crdUBuf    = ByteBuffer.allocateDirect(crdU.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
 	    crdUBuf.put(crdU).position(0);
		crdDBuf    = ByteBuffer.allocateDirect(crdD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		crdDBuf.put(crdD).position(0);
      }
      
      public void loadGLTexture(GL10 gl, Context context) {
          // Writes the six generated names into texBuf. Needs a current GL context.
          gl.glGenTextures(6, texBuf);
          // A null result from an undecodable resource would make the first BindTexture throw when
          // it reads pixels.
          Bitmap white64 = BitmapFactory.decodeResource(context.getResources(), R.drawable.white64, options);
          BindTexture(0,white64,gl,context);
          BindTexture(1,white64,gl,context);
          BindTexture(2,white64,gl,context);
          BindTexture(3,white64,gl,context);
          BindTexture(4,white64,gl,context);
          BindTexture(5,white64,gl,context);
        }
        
      /**
       * Uploads bmp into the texture named at texBuf[num] as level 0; num must lie in 0 to 5.
       */
      private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context) {
          int pix,i,j,px1,pr,pb;
          gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
          int[] pixels = new int[TEX_SIZE*TEX_SIZE];
          bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
          int[] pix1 = new int[TEX_SIZE*TEX_SIZE];
          // swap red and blue channels and flip rows vertically
          for (i=0; i<TEX_SIZE; i++){
            for (j=0; j<TEX_SIZE; j++) {
              pix=pixels[i*TEX_SIZE+j];
              // Red moves to the low byte and blue to bits 16-23; for 0xFFAABBCC, pb=0xAA and
              // pr=0xCC0000, giving 0xFFCCBBAA, the RGBA byte order in little-endian memory.
              pb =(pix>>16)&0xFF;
              pr =(pix<<16)&0xFF0000;
              px1=(pix&0xFF00FF00| pr | pb);
              // Row 5 of the bitmap becomes row 58, so t=0 reads the image's bottom row.
              pix1[(TEX_SIZE-i-1)*TEX_SIZE+j]=px1;
            }
          }
          IntBuffer tbuf = IntBuffer.wrap(pix1);
          tbuf.position(0);
          gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
          // Only level 0 exists, so linear filtering without mipmaps keeps the texture complete.
          gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
          gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        }

        /**
         * Like BindTexture but decodes resource id into slot num itself.
         */
        private void LoadTexture(int num, int id, GL10 gl, Context context) {
            int pix,i,j,px1,pr,pb;
            gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id, options);
            int[] pixels = new int[TEX_SIZE*TEX_SIZE];
            bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
            int[] pix1 = new int[TEX_SIZE*TEX_SIZE];
            for (i=0; i<TEX_SIZE; i++) {
              for (j=0; j<TEX_SIZE; j++) {
                pix=pixels[i*TEX_SIZE+j];
                pb =(pix>>16)&0xFF;
                pr =(pix<<16)&0xFF0000;
                px1=(pix&0xFF00FF00| pr | pb);
                pix1[(TEX_SIZE-i-1)*TEX_SIZE+j]=px1;
              }
            }
            IntBuffer tbuf = IntBuffer.wrap(pix1);
            tbuf.position(0);
            gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
            gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
            gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
          }
      
      
      /**
       * Client arrays must be enabled by the caller; GL_TEXTURE_2D is left enabled afterwards.
       */
      public void draw(GL10 gl)
      {	
    	  // Clockwise winding is front-facing; only relevant with culling on.
    	  gl.glFrontFace(GL10.GL_CW); 
        gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        // Slot 0 covers the z=+depth face; each later bind switches slot before its face pair.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        
        // Slot 1: z=-depth face.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(1));
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BU);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BD);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(2));
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_NU);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_ND);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        
        // Slot 3: x=+width face.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(3));     
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SU);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SD);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
          
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(4));
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
          
        // Slot 5: the y=+height face, the last of the six.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(5));
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
     }

	
}
