/*
 * Builds and draws a thin rectangular box as twelve textured triangles, using OpenGL ES 1.0 with
 * GL_FIXED vertex coordinates. The constructor copies each face's two triangles, one shared color
 * array, one shared three-entry index list and two texture-coordinate sets into direct
 * native-order buffers. loadGLTexture generates six texture names and uploads a 64 by 64 bitmap
 * into each, swapping red and blue and flipping the rows. draw binds the first texture and issues
 * one indexed draw per triangle, changing the vertex and texture-coordinate pointers between
 * calls. The constructor and loadGLTexture must both run before draw.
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

class TAirfieldLineArea  {
    
    /**
     * These decode options are shared by both bitmap loads. The constructor turns off density
     * scaling so the decoded image keeps its resource pixel size, which the fixed 64-pixel reads
     * below rely on.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();
    
    /**
     * GL_FIXED is 16.16 fixed point, where 0x10000 is 1.0, so this value is 0.5.
     */
    int one = 0x8000;
    /**
     * These are half-extents: width is 4096 (0.0625 units), height is 1024 (0.015625 units) and
     * depth is 720896 (11.0 units). The box therefore spans 0.125 by 0.03125 by 22 units, centred
     * on the origin.
     */
    int width = one / 8;
    int height = one / 32;
    int depth = one * 22;
  
    /**
     * Each face is two triangles. A D array runs from corner (-,-) to (+,+) to (+,-) and pairs
     * with crdD, and a U array runs from (-,-) to (-,+) to (+,+) and pairs with crdU, so together
     * they cover the face. T lies in the plane z = +depth.
     */
    int [] vrtTD = new int[] {
    		-width,-height,depth, 
    		 width,height,depth,
    		 width,-height,depth
    };
    
    int [] vrtTU = new int[] {
    		-width,-height,depth, 
   			-width,height,depth,
    		 width,height,depth
    };
    
    /**
     * B lies in the plane z = -depth, with x mirrored relative to T.
     */
    int [] vrtBD = new int[] {
    		 width,-height,-depth, 
   			-width,height,-depth,
    		-width,-height,-depth
    };
    
    int [] vrtBU = new int[] {
   			width,-height,-depth, 
   		     width,height,-depth,
   		    -width,height,-depth
    };
    
    /**
     * S lies in the plane x = +width; N, below, lies in x = -width.
     */
    int [] vrtSD = new int[] {
    		width,-height,depth,
  			width,height,-depth,
    		width,-height,-depth
    };
    
    int [] vrtSU = new int[] {
    		width,-height,depth,
  			width,height,depth,
    		width,height,-depth
    };
    
    int [] vrtND = new int[] {
    		-width,-height,-depth,
  			-width,height,depth,
    		-width,-height,depth
    };
    
    int [] vrtNU = new int[] {
    		-width,-height,-depth,
  			-width,height,-depth,
    		-width,height,depth
    };
    
    /**
     * W lies in the plane y = -height; O, below, lies in y = +height.
     */
    int [] vrtWD = new int[] {
    		-width,-height,-depth,
  			width,-height,depth,
    		width,-height,-depth
    };
    
    int [] vrtWU = new int[] {
    		-width,-height,-depth,
  			-width,-height,depth,
    		width,-height,depth
    };
    
    int [] vrtOD = new int[] {
    		-width,height,depth,
  			width,height,-depth,
    		width,height,depth
    };
    
    int [] vrtOU = new int[] {
    		-width,height,depth,
  			-width,height,-depth,
    		width,height,-depth
    };
    
    /**
     * Twelve fixed-point values give three vertices of four RGBA components each, all equal to
     * 0.5, matching the size-4 color pointer and the three indices drawn per call.
     */
    int[] col = new int[] {one,one,one,one,one,one,one,one,one,one,one,one};

    /**
     * Indices for one triangle, reused by every draw call because each face triangle has its own
     * three-vertex buffer.
     */
    byte[] idx = new byte[] {0,1,2};
 
    /**
     * Texture coordinates (0,0), (1,1), (1,0) map the D triangles onto the lower-right half of the
     * texture.
     */
    float[] crdD = new float[] {0.0f,0.0f,1.0f,1.0f,1.0f,0.0f};
    /**
     * Texture coordinates (0,0), (0,1), (1,1) map the U triangles onto the upper-left half, so
     * each U and D pair shows the whole image.
     */
    float[] crdU = new float[] {0.0f,0.0f,0.0f,1.0f,1.0f,1.0f};
 
    private IntBuffer    vrtBuf_TD;
    private IntBuffer    vrtBuf_TU;
    private IntBuffer    vrtBuf_BD;
    private IntBuffer    vrtBuf_BU;
    private IntBuffer    vrtBuf_SD;
    private IntBuffer    vrtBuf_SU;
    private IntBuffer    vrtBuf_ND;
    private IntBuffer    vrtBuf_NU;
    private IntBuffer    vrtBuf_WD;
    private IntBuffer    vrtBuf_WU;
    private IntBuffer    vrtBuf_OD;
    private IntBuffer    vrtBuf_OU;
    private IntBuffer    colBuf;
    private ByteBuffer   idxBuf;
 
    int[] tex = new int[6];      //array for 6 texture names 
    private IntBuffer texBuf;    //buffer for texture names
 
    private FloatBuffer  crdDBuf;
    private FloatBuffer  crdUBuf;
 
    /**
     * This is the side in pixels of the square region read from the bitmap and uploaded. The
     * source image must be at least this wide and tall, or getPixels throws.
     */
    private static final int TEX_SIZE = 64;
    
    public TAirfieldLineArea() {
    
        options.inScaled = false;

    	 // Each array is copied into a direct buffer in native byte order, because the GL pointer
    	 // calls on Android read that memory directly. Length times 4 gives four bytes per int,
    	 // and resetting the position to 0 makes GL start at the first element.
    	 ByteBuffer vbb = ByteBuffer.allocateDirect(vrtSU.length * 4); //create byte buffer
         vbb.order(ByteOrder.nativeOrder());         //set order
         vrtBuf_SU = vbb.asIntBuffer();                  //cast to int buffer
         vrtBuf_SU.put(vrtSU);                            //fill buffer
         vrtBuf_SU.position(0);                            //set pointer to position 0
         
    	 vbb = ByteBuffer.allocateDirect(vrtSD.length * 4); //create byte buffer
         vbb.order(ByteOrder.nativeOrder());         //set order
         vrtBuf_SD = vbb.asIntBuffer();                  //cast to int buffer
         vrtBuf_SD.put(vrtSD);                            //fill buffer
         vrtBuf_SD.position(0);                            //set pointer to position 0
         
    	 vbb = ByteBuffer.allocateDirect(vrtNU.length * 4); //create byte buffer
         vbb.order(ByteOrder.nativeOrder());         //set order
         vrtBuf_NU = vbb.asIntBuffer();                  //cast to int buffer
         vrtBuf_NU.put(vrtNU);                            //fill buffer
         vrtBuf_NU.position(0);                            //set pointer to position 0
         
    	 vbb = ByteBuffer.allocateDirect(vrtND.length * 4); //create byte buffer
         vbb.order(ByteOrder.nativeOrder());         //set order
         vrtBuf_ND = vbb.asIntBuffer();                  //cast to int buffer
         vrtBuf_ND.put(vrtND);                            //fill buffer
         vrtBuf_ND.position(0);                            //set pointer to position 0
     
    	 vbb = ByteBuffer.allocateDirect(vrtTU.length * 4); //create byte buffer
         vbb.order(ByteOrder.nativeOrder());         //set order
         vrtBuf_TU = vbb.asIntBuffer();                  //cast to int buffer
         vrtBuf_TU.put(vrtTU);                            //fill buffer
         vrtBuf_TU.position(0);                            //set pointer to position 0
         
    	 vbb = ByteBuffer.allocateDirect(vrtTD.length * 4); //create byte buffer
         vbb.order(ByteOrder.nativeOrder());         //set order
         vrtBuf_TD = vbb.asIntBuffer();                  //cast to int buffer
         vrtBuf_TD.put(vrtTD);                            //fill buffer
         vrtBuf_TD.position(0);                            //set pointer to position 0
         
    	 vbb = ByteBuffer.allocateDirect(vrtBU.length * 4); //create byte buffer
         vbb.order(ByteOrder.nativeOrder());         //set order
         vrtBuf_BU = vbb.asIntBuffer();                  //cast to int buffer
         vrtBuf_BU.put(vrtBU);                            //fill buffer
         vrtBuf_BU.position(0);                            //set pointer to position 0
         
    	 vbb = ByteBuffer.allocateDirect(vrtBD.length * 4); //create byte buffer
         vbb.order(ByteOrder.nativeOrder());         //set order
         vrtBuf_BD = vbb.asIntBuffer();                  //cast to int buffer
         vrtBuf_BD.put(vrtBD);                            //fill buffer
         vrtBuf_BD.position(0);                            //set pointer to position 0
         
    	 vbb = ByteBuffer.allocateDirect(vrtWU.length * 4); //create byte buffer
         vbb.order(ByteOrder.nativeOrder());         //set order
         vrtBuf_WU = vbb.asIntBuffer();                  //cast to int buffer
         vrtBuf_WU.put(vrtWU);                            //fill buffer
         vrtBuf_WU.position(0);                            //set pointer to position 0
         
    	 vbb = ByteBuffer.allocateDirect(vrtWD.length * 4); //create byte buffer
         vbb.order(ByteOrder.nativeOrder());         //set order
         vrtBuf_WD = vbb.asIntBuffer();                  //cast to int buffer
         vrtBuf_WD.put(vrtWD);                            //fill buffer
         vrtBuf_WD.position(0);                            //set pointer to position 0
         
    	 vbb = ByteBuffer.allocateDirect(vrtOU.length * 4); //create byte buffer
         vbb.order(ByteOrder.nativeOrder());         //set order
         vrtBuf_OU = vbb.asIntBuffer();                  //cast to int buffer
         vrtBuf_OU.put(vrtOU);                            //fill buffer
         vrtBuf_OU.position(0);                            //set pointer to position 0
         
    	 vbb = ByteBuffer.allocateDirect(vrtOD.length * 4); //create byte buffer
         vbb.order(ByteOrder.nativeOrder());         //set order
         vrtBuf_OD = vbb.asIntBuffer();                  //cast to int buffer
         vrtBuf_OD.put(vrtOD);                            //fill buffer
         vrtBuf_OD.position(0);                            //set pointer to position 0
     
    	 // The colors use the same fixed-point packing as the vertices.
    	 vbb = ByteBuffer.allocateDirect(col.length * 4);
	     vbb.order(ByteOrder.nativeOrder());             //Byte order is OS determined
	     colBuf = vbb.asIntBuffer();
	     colBuf.put(col);
	     colBuf.position(0);
         
	     // Single bytes have no byte order, so the index buffer needs no order call.
	     idxBuf = ByteBuffer.allocateDirect(idx.length);
         idxBuf.put(idx);
         idxBuf.position(0);
         
         // This buffer starts as six zeros, and glGenTextures later overwrites them with generated
         // names. Later reads use absolute get(num), so the position stays at 0.
         vbb = ByteBuffer.allocateDirect(tex.length * 4);
         vbb.order(ByteOrder.nativeOrder());         //set order
         texBuf = vbb.asIntBuffer();
         texBuf.put(tex);
         texBuf.position(0);
         
         // Texture coordinates are floats, also four bytes each.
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
     * Call this with the GL context current and after the constructor has built texBuf. Until it
     * runs, texBuf.get(0) in draw is 0, which is the default texture object.
     */
    public void loadGLTexture(GL10 gl, Context context) {
        gl.glGenTextures(6, texBuf);       //generate texture-ID array
        Bitmap bmp;
        
        bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.white64, options);

        // Each call binds the next generated name and uploads the same decoded pixels, so all six
        // textures hold identical images.
        BindTexture(0, bmp, gl, context);
        
        BindTexture(1, bmp, gl, context);
        
        BindTexture(2, bmp, gl, context);
        
        BindTexture(3, bmp, gl, context);
        
        BindTexture(4, bmp, gl, context);
        
        BindTexture(5, bmp, gl, context);

    }
    
    /**
     * Binds texture num, converts the top-left 64 by 64 pixels of bmp0 and uploads them as level 0
     * with linear filtering. The context argument is not read.
     */
    private void BindTexture(int num, Bitmap bmp0, GL10 gl, Context context) {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));                           //bind texture-ID
        int bit[] = new int[TEX_SIZE*TEX_SIZE];
        // The row stride equals TEX_SIZE, so the pixel at row i and column j lands at bit[i*64 +
        // j].
        bmp0.getPixels(bit, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
        int bit1[] = new int[TEX_SIZE*TEX_SIZE];
        int pix1;
        for(int i=0; i<TEX_SIZE; i++) {
            for(int j=0; j<TEX_SIZE; j++) {
            	int pix = bit[i*TEX_SIZE + j];
 
            	// This swaps red and blue: pb moves red from bits 16-23 down to bits 0-7, pr moves
            	// blue up to bits 16-23, and pix0 keeps alpha and green. For example, 0xFF112233
            	// becomes 0xFF332211.
            	int pb = (pix >> 16) & 0xff;
            	int pr = (pix << 16) & 0xff0000;
            	int pix0 = (pix & 0xff00ff00);
            	// On a little-endian device this ABGR int sits in memory as R, G, B, A bytes, the
            	// order that GL_RGBA with GL_UNSIGNED_BYTE reads.
            	pix1 = pix0 | pr | pb;

            	// Source row i is written to row 63 - i, so row 0 goes to row 63. This flips the
            	// image vertically because GL's first texel row is at t = 0, while the bitmap's
            	// first row is its top.
            	bit1[(TEX_SIZE-i-1)*TEX_SIZE + j] = pix1;
            }
        }
        // glTexImage2D copies the pixels during the call, so a heap buffer wrapping bit1 is enough
        // here, unlike the long-lived pointer buffers.
        IntBuffer buf= IntBuffer.wrap(bit1);
        buf.position(0);
        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0,
        		GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buf);               //build texture
        // Linear filtering for both minification and magnification avoids mipmaps. Under the
        // default mipmapping minification filter, a texture with only level 0 would be incomplete.
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }
    
    /**
     * Performs the same conversion and upload as BindTexture, but decodes drawable resource d
     * itself for texture num, so each name can receive its own image.
     */
    private void LoadTexture(int num, int d, GL10 gl, Context context) {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));                           //bind texture-ID
        Bitmap bmp0 = BitmapFactory.decodeResource(context.getResources(), d, options);
        int bit[] = new int[TEX_SIZE*TEX_SIZE];
        bmp0.getPixels(bit, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
        int bit1[] = new int[TEX_SIZE*TEX_SIZE];
        int pix1;
        for(int i=0; i<TEX_SIZE; i++) {
            for(int j=0; j<TEX_SIZE; j++) {
            	int pix = bit[i*TEX_SIZE + j];
 
            	int pb = (pix >> 16) & 0xff;
            	int pr = (pix << 16) & 0xff0000;
            	int pix0 = (pix & 0xff00ff00);
            	pix1 = pix0 | pr | pb;

            	bit1[(TEX_SIZE-i-1)*TEX_SIZE + j] = pix1;
            }
        }
        IntBuffer buf= IntBuffer.wrap(bit1);
        buf.position(0);
        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0,
        		GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buf);               //build texture
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }
    
    /**
     * Draws the twelve triangles using texture 0. It sets array pointers but enables no client
     * arrays itself, so the vertex, color and texture-coordinate arrays take effect only if
     * enabled elsewhere.
     */
    public void draw(GL10 gl) {
        // Clockwise winding counts as front-facing, which decides which triangles are dropped when
        // face culling is on.
        gl.glFrontFace(GL10.GL_CW);
        gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);
        gl.glEnable(GL10.GL_TEXTURE_2D);    
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
        // Each triangle gets its own vertex pointer and matching coordinate set before
        // glDrawElements reads indices 0, 1, 2 from idxBuf. The pointers must change before every
        // draw because all triangles share that one index list.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        
        // Face in the plane z = -depth.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        // Face in the plane x = -width.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_NU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_ND);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        // Face in the plane x = +width.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        // Face in the plane y = -height.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        // Face in the plane y = +height, the last of the six.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
    }
}
