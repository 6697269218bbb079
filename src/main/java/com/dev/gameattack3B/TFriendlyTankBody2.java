/*
 * Builds and draws a textured box as twelve separate triangles, two per face, with vertex
 * coordinates in 16.16 fixed point. The constructor copies every vertex, color, index and
 * texture-coordinate array into a direct, native-order buffer that the GL10 pointer calls can
 * read. loadGLTexture must run with a current GL context before draw. It generates six texture
 * names into texBuf and uploads three bitmaps, each to two consecutive names. draw binds one name
 * for each pair of opposite faces and issues one glDrawElements per triangle, swapping the vertex
 * and texture-coordinate pointers between calls.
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

class TFriendlyTankBody2	{

	/**
	 * Shared by all three decodes. The constructor clears inScaled so a resource is not resized
	 * for screen density, and its pixels keep the size that the fixed 64x64 read in BindTexture
	 * assumes.
	 */
	BitmapFactory.Options options = new BitmapFactory.Options();

    /**
     * 0x10000 is 1.0 in 16.16 fixed point, the format GL_FIXED expects; the half-extents below are
     * fractions of it.
     */
    int one = 0x10000;
    /**
     * Half-extents: width 0x10000/8*6 = 0xC000 = 0.75, height 0x10000/16*4 = 0x4000 = 0.25, depth
     * 0x10000 = 1.0. The box therefore spans 1.5 by 0.5 by 2 units, centred on the origin.
     */
    int width = one / 8 * 6;
    int height = one / 16 * 4;
    int depth = one / 8 * 8;

////////////
//	|\	 \ //
//	|  \	\ //
//     ------- //
//     |	|  //
//   0 |   2  //
//     -------//
//   1  |	| //
//    \ |	| //
//   3  \   |//
//    ----- //
///////////
	//1 - bottom points
        int vrtTD[] = 
        {     	-width,-height,+depth,
		   	     width, height,+depth,              
		   	     width,-height,+depth
  	    };
	//2 - upper points
        int vrtTU[] =
        {   	    -width,-height,+depth,
		   	    -width, height,+depth,              
		   	     width, height,+depth
	    };
	//3 - bottom points
        int vrtBD[] =
        {   	 width,-height,-depth,
	        	-width, height,-depth,              
	        	-width,-height,-depth       
       	};
	//4 - upper points
         int vrtBU[] =
        {   	 width,-height,-depth,
	        	 width, height,-depth,
	        	-width, height,-depth            
       	};
	//5 - bottom points
        int vrtSD[] =
        {   	 width,-height,+depth,
	        	 width, height,-depth,
	        	 width,-height,-depth
        };
	//6 - upper points
        int vrtSU[] =
        {   	 width,-height,+depth,
	        	 width, height,+depth,
	        	 width, height,-depth
        };
	//7 - bottom points
        int vrtND[] =
        {   	-width,-height,-depth,
	        	-width, height,+depth,
	        	-width,-height,+depth
        };
	//8 - upper points
        int vrtNU[] =
        {   	-width,-height,-depth,
	        	-width, height,-depth,
	        	-width, height,+depth
        };
	//9 - bottom points
        int vrtWD[] =
        {   	-width,-height,-depth,
	        	 width,-height,+depth,
	        	 width,-height,-depth
        };
	//10 - upper points
        int vrtWU[] =
        {   	-width,-height,-depth,
	        	-width,-height,+depth,
	        	 width,-height,+depth
        };
	//11 - bottom points
        int vrtOD[] =
        {   	-width, height,+depth,
	        	 width, height,-depth,
	        	 width, height,+depth
        };
	//12 - upper points
        int vrtOU[] =
        {   	-width, height,+depth,
	        	-width, height,-depth,
	        	 width, height,-depth
        };

    /**
     * Three RGBA colors, one per triangle vertex, with every component 1.0 in fixed point; draw
     * sets this buffer once with glColorPointer and all twelve triangles share it.
     */
    int col[] =
    {
        one,one,one,one,
        one,one,one,one,
        one,one,one,one
    };

    /**
     * Every triangle uses indices 0,1,2 into whichever three-vertex buffer is current, so this one
     * index buffer serves all twelve draws.
     */
    byte idx[] =
    {
        0,1,2
    };

    //bottom crd
    float crdD[] =
    {   	0,0,1,1,1,0
    };
    //upper crd
    float crdU[] =
    {   	0,0,0,1,1,1
    };

    //Vertex buffers and others
    private IntBuffer vrtBuf_SU; //side up
    private IntBuffer vrtBuf_SD; //side down
    private IntBuffer vrtBuf_NU; //north up
    private IntBuffer vrtBuf_ND; //north down
    private IntBuffer vrtBuf_TU; //top up
    private IntBuffer vrtBuf_TD; //top down

    private IntBuffer vrtBuf_BU; //bot up
    private IntBuffer vrtBuf_BD; //bot down
    private IntBuffer vrtBuf_WU; //west up
    private IntBuffer vrtBuf_WD; //west down
    private IntBuffer vrtBuf_OU; //obst up
    private IntBuffer vrtBuf_OD; //obst down
    private IntBuffer colBuf;
    private ByteBuffer idxBuf;

    //Texture
    private static final int TEX_SIZE = 64;
    /**
     * Holds only zeros, which are copied into texBuf; if draw runs before loadGLTexture it
     * therefore binds name 0, the default texture.
     */
    int tex[] = new int[6];
    /**
     * Filled by glGenTextures from position 0. Slots 0-1, 2-3 and 4-5 each receive one of the
     * three images.
     */
    private IntBuffer texBuf;
    /**
     * The U triangles get (0,0),(0,1),(1,1) and the D triangles get crdDBuf's (0,0),(1,1),(1,0),
     * so the two halves of a face cover the whole image exactly once.
     */
    private FloatBuffer crdUBuf;
    private FloatBuffer crdDBuf;

   /**
    * For each array: allocate length*4 direct bytes, set native order, copy the values in, then
    * rewind to 0. put leaves the position at the end, and GL reads from the current position.
    */
   public TFriendlyTankBody2()
   {
       options.inScaled = false;

       //////////// create buffers  /////////////////////////////////////
       ByteBuffer vbb = ByteBuffer.allocateDirect(vrtSU.length * 4);
       // ByteBuffer defaults to big-endian, while GL reads ints in the device's own order; without
       // this call the fixed-point values would arrive byte-swapped on little-endian hardware.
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

       // Indices are single bytes (GL_UNSIGNED_BYTE), so this buffer needs no byte order.
       idxBuf = ByteBuffer.allocateDirect(idx.length);
       idxBuf.put(idx);
       idxBuf.position(0);

       //Textures
	    vbb = ByteBuffer.allocateDirect(tex.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        texBuf = vbb.asIntBuffer();
       	texBuf.put(tex);
       	texBuf.position(0);
       	//upper crd
       	ByteBuffer byteBuf = ByteBuffer.allocateDirect(crdU.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        crdUBuf = byteBuf.asFloatBuffer();
       	crdUBuf.put(crdU);
       	crdUBuf.position(0);
       	//down crd
       	byteBuf = ByteBuffer.allocateDirect(crdD.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        crdDBuf = byteBuf.asFloatBuffer();
       	crdDBuf.put(crdD);
       	crdDBuf.position(0);

   }//end of constructor

    /**
     * glGenTextures writes six names into texBuf starting at its position 0. Each BindTexture call
     * then takes the next slot: texture1 goes to slots 0 and 1, texture2 to 2 and 3, and texture3
     * to 4 and 5.
     */
    public void loadGLTexture(GL10 gl, Context context)
    {
     	gl.glGenTextures(6, texBuf);

     	// getPixels in BindTexture reads a 64x64 region and throws if a decoded bitmap is smaller
     	// than that in either dimension.
     	Bitmap texture1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.back64a, options);
     	Bitmap texture2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.side264, options);
     	Bitmap texture3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.friendlytankbody564, options);

  	  	int tex_num = 0;

     	BindTexture(tex_num++, texture1, gl, context);
     	BindTexture(tex_num++, texture1, gl, context);
     	BindTexture(tex_num++, texture2, gl, context);
     	BindTexture(tex_num++, texture2, gl, context);
     	BindTexture(tex_num++, texture3, gl, context);
     	BindTexture(tex_num++, texture3, gl, context);

     }

     /**
      * Binds name num first, because glTexImage2D and glTexParameterx act only on the currently
      * bound texture. It then reorders the top-left 64x64 pixels of bmp into GL's layout and
      * uploads them as level 0.
      */
     private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context)
     {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
    	int w = TEX_SIZE;
    	int h = TEX_SIZE;
    	int pixels[] = new int[w*h];
    	int pix1[] = new int[w*h];
    	bmp.getPixels(pixels, 0, w, 0, 0, w, h);

		   // swap red and blue channels and flip rows vertically
		   for (int i=0; i<w; i++)
		   	for (int j=0; j<h; j++)
		   {
		     int pix = pixels[i*w + j] ;
		     // Android pixels are 0xAARRGGBB. For 0x80FF2010: pb = 0xFF (red moved to the low
		     // byte), pr = 0x00100000 (blue moved to the red slot), and the kept alpha and green
		     // are 0x80002000. The result is 0x801020FF.
		     int pb = (pix>>16)&0xff;
		     int pr = (pix<<16)&0x00ff0000;
		     int pix1_t = (pix&0xff00ff00) | pr | pb;
		     // i is the source row and j the column. Row i lands in row w-i-1, so i=0, j=5 goes to
		     // 63*64+5 = 4037. The bitmap's top row becomes GL's last row, t = 1.
		     pix1[(w - i - 1)*w + j] = pix1_t;
		   }

    	IntBuffer tbuf = IntBuffer.wrap(pix1);
    	tbuf.position(0);

    	// An IntBuffer from wrap uses native order. On a little-endian device each 0xAABBGGRR int
    	// is therefore the byte sequence R,G,B,A, which is what GL_RGBA with GL_UNSIGNED_BYTE
    	// reads.
    	gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, w, h, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
       	// Only level 0 is uploaded, so the minifying filter must not use mipmaps. The default
       	// mipmap filter would leave the texture incomplete.
       	gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_LINEAR);
     	gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);
     }

	/**
	 * Each glDrawElements draws one triangle from whatever vertex, color and texture-coordinate
	 * pointers are current. Those arrays only take effect while their client states are enabled.
	 */
	public void draw(GL10 gl)
    {
        // Clockwise winding counts as front-facing; this only matters while face culling is
        // enabled.
        gl.glFrontFace(GL10.GL_CW);
          // Clockwise orientation for front faces.
        gl.glColorPointer(4, gl.GL_FIXED, 0, colBuf);
        // Stays enabled after draw returns, so later drawing in the same context is also textured.
        gl.glEnable(gl.GL_TEXTURE_2D);//must for textures

	//first
    gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
	    //0-1-2
        gl.glVertexPointer(3, gl.GL_FIXED, 0, vrtBuf_TU);  //	|\[x] |\
        // Each vertex pointer is paired with the coordinates for the same half: U arrays with
        // crdUBuf and D arrays with crdDBuf. TU and TD form the z = +depth face, using name 0.
        gl.glTexCoordPointer(2, gl.GL_FLOAT, 0, crdUBuf);  //    | [] | []
        gl.glDrawElements(gl.GL_TRIANGLES, 3, gl.GL_UNSIGNED_BYTE, idxBuf);  //           \|/ \|/
	    //3-4-5
        gl.glVertexPointer(3, gl.GL_FIXED, 0, vrtBuf_TD);
        gl.glTexCoordPointer(2, gl.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(gl.GL_TRIANGLES, 3, gl.GL_UNSIGNED_BYTE, idxBuf);
	//second
        gl.glVertexPointer(3, gl.GL_FIXED, 0, vrtBuf_BU);
        // BU and BD form the z = -depth face, still with name 0 bound.
        gl.glTexCoordPointer(2, gl.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(gl.GL_TRIANGLES, 3, gl.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, gl.GL_FIXED, 0, vrtBuf_BD);
        gl.glTexCoordPointer(2, gl.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(gl.GL_TRIANGLES, 3, gl.GL_UNSIGNED_BYTE, idxBuf);
	//3-4

    gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(2));
	   //third
        gl.glVertexPointer(3, gl.GL_FIXED, 0, vrtBuf_NU);
        // Name 2 (texture2) covers the x = -width face (NU, ND) and, below, the x = +width face
        // (SU, SD).
        gl.glTexCoordPointer(2, gl.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(gl.GL_TRIANGLES, 3, gl.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, gl.GL_FIXED, 0, vrtBuf_ND);
        gl.glTexCoordPointer(2, gl.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(gl.GL_TRIANGLES, 3, gl.GL_UNSIGNED_BYTE, idxBuf);
	//fourth
        gl.glVertexPointer(3, gl.GL_FIXED, 0, vrtBuf_SU);
        gl.glTexCoordPointer(2, gl.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(gl.GL_TRIANGLES, 3, gl.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, gl.GL_FIXED, 0, vrtBuf_SD);
        gl.glTexCoordPointer(2, gl.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(gl.GL_TRIANGLES, 3, gl.GL_UNSIGNED_BYTE, idxBuf);
	//5
    gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(4));
        gl.glVertexPointer(3, gl.GL_FIXED, 0, vrtBuf_WU);
        gl.glTexCoordPointer(2, gl.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(gl.GL_TRIANGLES, 3, gl.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, gl.GL_FIXED, 0, vrtBuf_WD);
        gl.glTexCoordPointer(2, gl.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(gl.GL_TRIANGLES, 3, gl.GL_UNSIGNED_BYTE, idxBuf);
	//sixth
        gl.glVertexPointer(3, gl.GL_FIXED, 0, vrtBuf_OU);
        gl.glTexCoordPointer(2, gl.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(gl.GL_TRIANGLES, 3, gl.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, gl.GL_FIXED, 0, vrtBuf_OD);
        gl.glTexCoordPointer(2, gl.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(gl.GL_TRIANGLES, 3, gl.GL_UNSIGNED_BYTE, idxBuf);
 
    }//end draw

}//end class
