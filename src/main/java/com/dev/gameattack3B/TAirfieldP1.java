/*
 * Builds a thin box centred on the origin and draws it with OpenGL ES 1.x as twelve textured
 * triangles, two per face. The constructor copies single-triangle vertex arrays, a shared colour
 * array, a shared index list and two texture-coordinate sets into direct buffers. loadGLTexture
 * asks GL for six texture names and uploads the same 64×64 bitmap into each. draw binds the first
 * name and draws every triangle. The needed order is: constructor, then loadGLTexture with a
 * current GL context, then draw each frame.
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

class TAirfieldP1 {
	/**
	 * Both loaders read exactly this 64×64 square from the bitmap's top-left, so the bitmap must
	 * be at least that large or getPixels throws.
	 */
	private static final int TEX_SIZE = 64;
	
	/**
	 * Shared decode options; inScaled is turned off in the constructor so a 64-pixel resource is
	 * not resized for screen density before the 64×64 read.
	 */
	BitmapFactory.Options options = new BitmapFactory.Options();
	
	/**
	 * Values are GL_FIXED 16.16, where 0x10000 is 1.0, so one is 0.5: width is 2.0, height is
	 * 256/65536 = 1/256 and depth is 11.0, giving a box 4 wide, 1/128 high and 22 deep.
	 */
	int one     = 0x08000;
	int width   = one *  4;
	int height  = one / 128;
	int depth   = one * 22;
	int two     = one *  2;

	/**
	 * Each array is one triangle as three x,y,z triples, and each U/D pair tiles one face: T at
	 * z=+depth, B at z=-depth, S at x=+width, N at x=-width, W at y=-height, O at y=+height. For
	 * example TU takes corners (-w,-h), (-w,h), (w,h) and TD takes (-w,-h), (w,h), (w,-h), so the
	 * pair meets along the diagonal.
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
	 * Twelve entries because glColorPointer reads four components for each of three vertices; each
	 * component is 0.5, so every vertex is half-intensity grey with half alpha.
	 */
	int[] col = {one,one,one,one,one,one,one,one,one,one,one,one};       // выставляем цвет для каждой вершины
	/**
	 * One index list serves every draw because each vertex buffer holds exactly three vertices.
	 */
	byte[] idx = {0,1,2};  																// кадраждый треугольник объявляем через его вершины
	/**
	 * Per-vertex s,t pairs in vertex order: crdU gives (0,0), (0,1), (1,1) for U triangles and
	 * crdD gives (0,0), (1,1), (1,0) for D triangles, so the texture spans each face once.
	 */
	float[] crdD  = { 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f };
	float[] crdU  = { 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f };
	
	 /**
	  * Zeros until glGenTextures overwrites texBuf; before loadGLTexture runs, draw binds texture
	  * 0.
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
 	
	public TAirfieldP1()
	{ 
		options.inScaled = false;
	    // Each buffer takes four bytes per int or float, native order, and is rewound to 0 after
	    // put because put leaves the position at the end and GL reads from the current position.
	    ByteBuffer vbb = ByteBuffer.allocateDirect(vrtSU.length * 4); // выделяем буфер для вершин и  ...
	    vbb.order(ByteOrder.nativeOrder());     // ...пишем туда координаты
	    vrtBuf_SU = vbb.asIntBuffer();
	    vrtBuf_SU.put(vrtSU);
	    vrtBuf_SU.position(0);
	    vbb = ByteBuffer.allocateDirect(vrtSD.length * 4); // выделяем буфер для вершин и  ...
	    vbb.order(ByteOrder.nativeOrder());     // ...пишем туда координаты
	    vrtBuf_SD = vbb.asIntBuffer();
	    vrtBuf_SD.put(vrtSD);
	    vrtBuf_SD.position(0);
	    vbb = ByteBuffer.allocateDirect(vrtNU.length * 4); // выделяем буфер для вершин и  ...
	    vbb.order(ByteOrder.nativeOrder());     // ...пишем туда координаты
	    vrtBuf_NU = vbb.asIntBuffer();
	    vrtBuf_NU.put(vrtNU);
	    vrtBuf_NU.position(0);
	    vbb = ByteBuffer.allocateDirect(vrtND.length * 4); // выделяем буфер для вершин и  ...
	    vbb.order(ByteOrder.nativeOrder());     // ...пишем туда координаты
	    vrtBuf_ND = vbb.asIntBuffer();
	    vrtBuf_ND.put(vrtND);
	    vrtBuf_ND.position(0);
	    vbb = ByteBuffer.allocateDirect(vrtTU.length * 4); // выделяем буфер для вершин и  ...
	    vbb.order(ByteOrder.nativeOrder());     // ...пишем туда координаты
	    vrtBuf_TU = vbb.asIntBuffer();
	    vrtBuf_TU.put(vrtTU);
	    vrtBuf_TU.position(0);
	    vbb = ByteBuffer.allocateDirect(vrtTD.length * 4); // выделяем буфер для вершин и  ...
	    vbb.order(ByteOrder.nativeOrder());     // ...пишем туда координаты
	    vrtBuf_TD = vbb.asIntBuffer();
	    vrtBuf_TD.put(vrtTD);
	    vrtBuf_TD.position(0);
	    vbb = ByteBuffer.allocateDirect(vrtBU.length * 4); // выделяем буфер для вершин и  ...
	    vbb.order(ByteOrder.nativeOrder());     // ...пишем туда координаты
	    vrtBuf_BU = vbb.asIntBuffer();
	    vrtBuf_BU.put(vrtBU);
	    vrtBuf_BU.position(0);
	    vbb = ByteBuffer.allocateDirect(vrtBD.length * 4); // выделяем буфер для вершин и  ...
	    vbb.order(ByteOrder.nativeOrder());     // ...пишем туда координаты
	    vrtBuf_BD = vbb.asIntBuffer();
	    vrtBuf_BD.put(vrtBD);
	    vrtBuf_BD.position(0);
	    vbb = ByteBuffer.allocateDirect(vrtWU.length * 4); // выделяем буфер для вершин и  ...
	    vbb.order(ByteOrder.nativeOrder());     // ...пишем туда координаты
	    vrtBuf_WU = vbb.asIntBuffer();
	    vrtBuf_WU.put(vrtWU);
	    vrtBuf_WU.position(0);
	    vbb = ByteBuffer.allocateDirect(vrtWD.length * 4); // выделяем буфер для вершин и  ...
	    vbb.order(ByteOrder.nativeOrder());     // ...пишем туда координаты
	    vrtBuf_WD = vbb.asIntBuffer();
	    vrtBuf_WD.put(vrtWD);
	    vrtBuf_WD.position(0);
	    vbb = ByteBuffer.allocateDirect(vrtOU.length * 4); // выделяем буфер для вершин и  ...
	    vbb.order(ByteOrder.nativeOrder());     // ...пишем туда координаты
	    vrtBuf_OU = vbb.asIntBuffer();
	    vrtBuf_OU.put(vrtOU);
	    vrtBuf_OU.position(0);
	    vbb = ByteBuffer.allocateDirect(vrtOD.length * 4); // выделяем буфер для вершин и  ...
	    vbb.order(ByteOrder.nativeOrder());     // ...пишем туда координаты
	    vrtBuf_OD = vbb.asIntBuffer();
	    vrtBuf_OD.put(vrtOD);
	    vrtBuf_OD.position(0);
	    vbb = ByteBuffer.allocateDirect(col.length * 4);    //выделяем буфер для цветов
	    vbb.order(ByteOrder.nativeOrder());
	    colBuf = vbb.asIntBuffer();
	    colBuf.put(col);
	    colBuf.position(0);
	    idxBuf = ByteBuffer.allocateDirect(idx.length);
	    idxBuf.put(idx);
	    idxBuf.position(0);
	    // Direct so glGenTextures can write the generated names into it.
	    vbb = ByteBuffer.allocateDirect(tex.length * 4); // для текстур тоже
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
       * Must run on the GL thread before draw. decodeResource returns null for an undecodable
       * resource, and the first BindTexture would then throw on getPixels.
       */
      public void loadGLTexture(GL10 gl, Context context) {
          gl.glGenTextures(6, texBuf);
          Bitmap grey64 = BitmapFactory.decodeResource(context.getResources(), R.drawable.grey64, options);
          // Slots 0 to 5 each receive their own upload of the same pixels.
          BindTexture(0,grey64,gl,context);
          BindTexture(1,grey64,gl,context);
          BindTexture(2,grey64,gl,context);
          BindTexture(3,grey64,gl,context);
          BindTexture(4,grey64,gl,context);
          BindTexture(5,grey64,gl,context);
        }
        
        /**
         * Binds the name stored at texBuf[num], converts the bitmap's top-left 64×64 pixels and
         * uploads them as level 0; num must be 0 to 5, the range glGenTextures filled.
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
              // Moving red (bits 16-23) down to the low byte and blue up to bits 16-23, while the
              // mask keeps alpha and green, turns ARGB into ABGR. Example: 0xFF112233 gives
              // pb=0x11, pr=0x330000, px1=0xFF332211, which little-endian memory holds as R, G, B,
              // A bytes for GL_RGBA.
              pb =(pix>>16)&0xFF;
              pr =(pix<<16)&0xFF0000;
              px1=(pix&0xFF00FF00| pr | pb);
              // Source row i lands in row 63-i, so the image's top row is uploaded last and its
              // bottom row sits at t=0.
              pix1[(TEX_SIZE-i-1)*TEX_SIZE+j]=px1;
            }
          }
          IntBuffer tbuf = IntBuffer.wrap(pix1);
          tbuf.position(0);
          gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
          // Non-mipmap filtering matters because only level 0 is defined; a mipmapping
          // minification filter would leave the texture incomplete.
          gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
          gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        }

        /**
         * Same conversion and upload as BindTexture, but decodes resource id itself; slot num must
         * already hold a generated name.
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
       * Only sets array pointers, so the caller must have enabled the vertex, colour and
       * texture-coordinate client arrays. GL_TEXTURE_2D stays enabled after return.
       */
      public void draw(GL10 gl)
      {	
    	// Clockwise triangles count as front-facing, which only changes output when face culling
    	// is on.
    	gl.glFrontFace(GL10.GL_CW); 
        gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        // Every face here uses slot 0.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
        // Per triangle: point at its vertices, then at the coordinate set matching its corner
        // order, then draw indices 0-2; pairing a U buffer with crdD would skew the texture.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BU);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BD);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        // Faces at x=-width, then x=+width.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_NU);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_ND);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SU);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SD);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        // Faces at y=-height, then y=+height.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
      }

	
}
