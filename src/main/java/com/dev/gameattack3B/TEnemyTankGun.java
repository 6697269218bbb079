/*
 * Builds a long rectangular box out of twelve triangles and draws it with OpenGL ES 1.0
 * client-side arrays. The constructor copies the hard-coded corner, color, index and
 * texture-coordinate arrays into direct buffers. loadGLTexture must then run with a current GL
 * context to create the texture names and upload one bitmap. Only after that does draw issue one
 * indexed triangle per half-face. All twelve triangles share the single index buffer and color
 * buffer, and they alternate between two texture-coordinate sets.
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

class TEnemyTankGun
{ 
	/**
	 * inScaled is cleared in the constructor so decodeResource keeps the resource's own pixel size
	 * rather than scaling it for screen density.
	 */
	BitmapFactory.Options options = new BitmapFactory.Options();
	/**
	 * Edge length used for getPixels, so the decoded bitmap must be at least 64 by 64 or getPixels
	 * throws.
	 */
	private static final int TEX_SIZE = 64;
	
	/**
	 * Coordinates and colors are GL_FIXED 16.16 values, so 4096 is 1/16 of a unit; the box spans x
	 * and y from -4096 to 4096 and z from -4096 to len, 114688, that is -0.0625 to 1.75 units.
	 */
	int one = 4096;
	int ones = 4096*2;
	int oneyb = ones*6;
	int len=ones*14;
	int half=-5*ones;
	int width=one;
	int heightpos=one;
	int heightneg=one;
	int depthneg=one;
	int depthpos=len;
	/**
	 * Each face is two triangles, D and U, of three xyz corners. T lies at z = depthpos, B at z =
	 * -depthneg, S at x = +width, N at x = -width, W at y = -heightneg and O at y = heightpos.
	 */
	int vrtTD[] = {-width,-heightneg,depthpos,width,heightpos,depthpos,width,-heightneg,depthpos};
	int vrtTU[] = {-width,-heightneg,depthpos,-width,heightpos,depthpos,width,heightpos,depthpos};
	int vrtBD[] = {width,-heightneg,-depthneg,-width,heightpos,-depthneg,-width,-heightneg,-depthneg};
	int vrtBU[] = {width,-heightneg,-depthneg,width,heightpos,-depthneg,-width,heightpos,-depthneg};
	int vrtSD[] = {width,-heightneg,depthpos,width,heightpos,-depthneg,width,-heightneg,-depthneg};
	int vrtSU[] = {width,-heightneg,depthpos,width,heightpos,depthpos,width,heightpos,-depthneg};
	int vrtND[] = {-width,-heightneg,-depthneg,-width,heightpos,depthpos,-width,-heightneg,depthpos};
	int vrtNU[] = {-width,-heightneg,-depthneg,-width,heightpos,-depthneg,-width,heightpos,depthpos};
	int vrtWD[] = {-width,-heightneg,-depthneg,width,-heightneg,depthpos,width,-heightneg,-depthneg};
	int vrtWU[] = {-width,-heightneg,-depthneg,-width,-heightneg,depthpos,width,-heightneg,depthpos};
	int vrtOD[] = {-width,heightpos,depthpos,width,heightpos,-depthneg,width,heightpos,depthpos};
	int vrtOU[] = {-width,heightpos,depthpos,-width,heightpos,-depthneg,width,heightpos,-depthneg};
	/**
	 * Four RGBA components for each of the three vertices of a triangle; every component is 4096,
	 * which is 0.0625 in 16.16.
	 */
	int col[] = {one,one,one,one, one,one,one,one, one,one,one,one};
	/**
	 * One triangle's indices, reused by every glDrawElements call because each triangle has its
	 * own vertex buffer.
	 */
	byte idx[] = {0, 1, 2 };
	/**
	 * Corners line up with the vertex order of the D triangles: TD runs (-w,-h), (w,h), (w,-h),
	 * giving (0,0), (1,1), (1,0), so u follows x and v follows y; crdU does the same for the U
	 * triangles.
	 */
	float crdD[] = { 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f };
	float crdU[] = { 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f };
	/**
	 * The six zeros only size texBuf; glGenTextures overwrites them with real names.
	 */
	int[] tex = new int[6];   
	private IntBuffer vrtBuf_SU; private IntBuffer vrtBuf_SD;
	private IntBuffer vrtBuf_NU; private IntBuffer vrtBuf_ND;
	private IntBuffer vrtBuf_TU; private IntBuffer vrtBuf_TD;
	private IntBuffer vrtBuf_BU; private IntBuffer vrtBuf_BD;
	private IntBuffer vrtBuf_WU; private IntBuffer vrtBuf_WD;
	private IntBuffer vrtBuf_OU; private IntBuffer vrtBuf_OD;
	private IntBuffer colBuf;
	private ByteBuffer idxBuf;
	private IntBuffer texBuf;
	private FloatBuffer crdUBuf; private FloatBuffer crdDBuf;

	public TEnemyTankGun() 
	{ 
		options.inScaled = false;
		
		// GL reads vertex data from native memory, so each array goes into a direct native-order
		// buffer; position(0) after put makes GL read from the first element instead of the end.
		ByteBuffer vbb = ByteBuffer.allocateDirect(vrtSU.length*4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_SU = vbb.asIntBuffer();
        vrtBuf_SU.put(vrtSU);
        ((Buffer) vrtBuf_SU).position(0);
        
        vbb = ByteBuffer.allocateDirect(vrtSD.length*4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_SD = vbb.asIntBuffer();
        vrtBuf_SD.put(vrtSD);
        ((Buffer) vrtBuf_SD).position(0);
        
        vbb = ByteBuffer.allocateDirect(vrtNU.length*4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_NU = vbb.asIntBuffer();
        vrtBuf_NU.put(vrtNU);
        ((Buffer) vrtBuf_NU).position(0);
        
        vbb = ByteBuffer.allocateDirect(vrtND.length*4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_ND = vbb.asIntBuffer();
        vrtBuf_ND.put(vrtND);
        ((Buffer) vrtBuf_ND).position(0);
        
        vbb = ByteBuffer.allocateDirect(vrtTU.length*4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_TU = vbb.asIntBuffer();
        vrtBuf_TU.put(vrtTU);
        ((Buffer) vrtBuf_TU).position(0);
        
        vbb = ByteBuffer.allocateDirect(vrtTD.length*4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_TD = vbb.asIntBuffer();
        vrtBuf_TD.put(vrtTD);
        ((Buffer) vrtBuf_TD).position(0);
        
        vbb = ByteBuffer.allocateDirect(vrtBU.length*4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_BU = vbb.asIntBuffer();
        vrtBuf_BU.put(vrtBU);
        ((Buffer) vrtBuf_BU).position(0);
        
        vbb = ByteBuffer.allocateDirect(vrtBD.length*4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_BD = vbb.asIntBuffer();
        vrtBuf_BD.put(vrtBD);
        ((Buffer) vrtBuf_BD).position(0);
        
        vbb = ByteBuffer.allocateDirect(vrtWU.length*4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_WU = vbb.asIntBuffer();
        vrtBuf_WU.put(vrtWU);
        ((Buffer) vrtBuf_WU).position(0);
        
        vbb = ByteBuffer.allocateDirect(vrtWD.length*4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_WD = vbb.asIntBuffer();
        vrtBuf_WD.put(vrtWD);
        ((Buffer) vrtBuf_WD).position(0);
        
        vbb = ByteBuffer.allocateDirect(vrtOU.length*4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_OU = vbb.asIntBuffer();
        vrtBuf_OU.put(vrtOU);
        ((Buffer) vrtBuf_OU).position(0);
        
        vbb = ByteBuffer.allocateDirect(vrtOD.length*4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_OD = vbb.asIntBuffer();
        vrtBuf_OD.put(vrtOD);
        ((Buffer) vrtBuf_OD).position(0);
      
        vbb = ByteBuffer.allocateDirect(col.length*4);
        vbb.order(ByteOrder.nativeOrder());
        colBuf = vbb.asIntBuffer();
        colBuf.put(col);
        ((Buffer) colBuf).position(0);
      
        // Single-byte indices need no byte order.
        idxBuf = ByteBuffer.allocateDirect(idx.length);
        idxBuf.put(idx);
        ((Buffer) idxBuf).position(0);
        
        // Position is reset to 0 because glGenTextures writes the names starting at the buffer's
        // current position.
        vbb = ByteBuffer.allocateDirect(tex.length*4);
        vbb.order(ByteOrder.nativeOrder());
        texBuf = vbb.asIntBuffer();
        texBuf.put(tex);
        ((Buffer) texBuf).position(0);
          
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(crdU.length*4);
        byteBuf.order(ByteOrder.nativeOrder());
        crdUBuf = byteBuf.asFloatBuffer();
        crdUBuf.put(crdU);
        ((Buffer) crdUBuf).position(0);
        
        byteBuf = ByteBuffer.allocateDirect(crdD.length*4);
        byteBuf.order(ByteOrder.nativeOrder());
        crdDBuf = byteBuf.asFloatBuffer();
        crdDBuf.put(crdD);
        ((Buffer) crdDBuf).position(0);
	} 

     /**
      * Needs a current GL context and must run before draw; draw binds texBuf.get(0), which is
      * only a valid name after this runs.
      */
     public void loadGLTexture(GL10 gl, Context context)
     { 
          gl.glGenTextures(6, texBuf); 
          // The bitmap is decoded once and the same pixels are uploaded to all six names.
          Bitmap texture1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.sidebackground64, options);
          BindTexture(0, texture1, gl, context);
          BindTexture(1, texture1, gl, context);
          BindTexture(2, texture1, gl, context);
          BindTexture(3, texture1, gl, context);
          BindTexture(4, texture1, gl, context);
          BindTexture(5, texture1, gl, context);
     } 
     
    // Uploads the bitmap flipped vertically, with red and blue swapped for GL_RGBA
    private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context)
    { 
          // Binding first makes the following glTexImage2D and glTexParameterx calls apply to name
          // num.
          gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num)); 
          int pixels[] = new int[TEX_SIZE * TEX_SIZE];
          bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
          int pix1[] = new int[TEX_SIZE * TEX_SIZE];
          for(int i=0;i<TEX_SIZE;++i)
          {
               for(int j=0;j<TEX_SIZE;++j)
               { 
            	   	// Android packs pixels as 0xAARRGGBB; for 0x80FF2010, pb is 0xFF, pr is
            	   	// 0x100000 and px1 is 0x801020FF. On a little-endian device its bytes read FF
            	   	// 20 10 80 in memory, the R, G, B, A order GL_RGBA expects.
            	   	int pix = pixels[i*TEX_SIZE+j];
            	   	int pb=(pix>>16)&0xff;
            	   	int pr=(pix<<16)&0xff0000;
                   	int px1 = (pix&0xff00ff00) | pr | pb;
                   	// Bitmap row 0 is the top but GL treats the first row as t = 0, so row i lands
                   	// in row 63 - i, e.g. 0 goes to 63.
                   	pix1[(TEX_SIZE-i-1)*TEX_SIZE+j] = px1;
               }
          }
          IntBuffer tbuf = IntBuffer.wrap(pix1);
          ((Buffer) tbuf).position(0);
          // Level 0 only, no border, 64 by 64 RGBA bytes taken from the converted array.
          gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE,0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
          // Linear filtering on both min and mag needs no mipmap levels, which is why only level 0
          // is uploaded.
          gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR); 
          gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }
    
    /**
     * Decodes resource id itself and then converts, flips and uploads it to name num exactly as
     * BindTexture does.
     */
    private void LoadTexture(int num, int id, GL10 gl, Context context)
    { 
          gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num)); 
          Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id, options);
          int pixels[] = new int[TEX_SIZE * TEX_SIZE];
          bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
          int pix1[] = new int[TEX_SIZE * TEX_SIZE];
          for(int i=0;i<TEX_SIZE;++i)
          {
               for(int j=0;j<TEX_SIZE;++j)
               { 
            	   	int pix = pixels[i*TEX_SIZE+j];
            	   	int pb=(pix>>16)&0xff;
            	   	int pr=(pix<<16)&0xff0000;
                   	int px1 = (pix&0xff00ff00) | pr | pb;
                   	pix1[(TEX_SIZE-i-1)*TEX_SIZE+j] = px1;
               }
          }
          IntBuffer tbuf = IntBuffer.wrap(pix1);
          ((Buffer) tbuf).position(0);
          gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE,0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
          gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR); 
          gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }
    
     public void draw(GL10 gl) 
     { 
          // Clockwise winding is treated as front-facing, which decides which side is discarded
          // when face culling is on.
          gl.glFrontFace(GL10.GL_CW);
          // The color, vertex and texture-coordinate arrays take effect only where their client
          // states are enabled by the caller, since draw enables none of them.
          gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);
          
          // Left enabled on return, as is the clockwise front face, so later drawing inherits
          // both.
          gl.glEnable(GL10.GL_TEXTURE_2D);

          // Every face is drawn with texture name 0; the other five names are uploaded but not
          // bound here.
          gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
          // Each triangle has its own vertex buffer, so the vertex pointer is reset before each
          // three-index draw, paired with crdUBuf for U halves and crdDBuf for D halves.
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
          // The last face, at y = heightpos, follows the same U-then-D pattern as every other
          // face.
          gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
          gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
          gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
          gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
          gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
          gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
     } 
}
