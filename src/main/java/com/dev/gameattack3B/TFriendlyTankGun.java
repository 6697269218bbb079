/*
 * Builds and draws a thin textured bar as twelve separate triangles in 16.16 fixed point. The bar
 * reaches far along +z from its origin and only slightly along -z. The constructor packs the
 * vertex, color, index and texture-coordinate arrays into direct, native-order buffers, using one
 * chained call each. loadGLTexture must run with a current GL context before draw; it generates
 * six names and uploads the same bitmap to all of them. draw binds name 0 once and issues one
 * glDrawElements per triangle, swapping the vertex and texture-coordinate pointers between calls.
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

class TFriendlyTankGun 	{

	/**
	 * Passed to every decode. The constructor clears inScaled so resources keep their pixel size
	 * and match the 64x64 region BindTexture reads.
	 */
	BitmapFactory.Options options = new BitmapFactory.Options();

    /**
     * In 16.16 fixed point, 0x1000 is 1/16 = 0.0625 and 0x2000 is 0.125.
     */
    int one = 0x1000;
    int ones = 0x2000;
    int oneyb = ones*6;
    /**
     * 0x2000*14 = 0x1C000 = 1.75 units.
     */
    int len = ones*14;
    int half = -ones*5;

    /**
     * Half-width, upward height, downward height and rear depth all equal 0.0625, while the front
     * reaches depthpos = 1.75. The section is therefore 0.125 by 0.125 and the length 1.8125, with
     * the origin 0.0625 from the rear end, so a rotation about the origin swings the bar around
     * that end.
     */
    int width = one;
    int heightpos = one;
    int heightneg = one;
    int depthneg = one;
    int depthpos = len;

    /**
     * Lower-right half of the z = +depthpos end cap; with vrtTU it covers the square from -width
     * to width and -heightneg to heightpos.
     */
    int vrtTD[] =
    {   	-width,-heightneg,+depthpos,//bottom points
                 width, heightpos,+depthpos,
                 width,-heightneg,+depthpos
    };


    int vrtTU[] =
    {   	-width,-heightneg,+depthpos,//upper points
                -width, heightpos,+depthpos,
                 width, heightpos,+depthpos
    };


    /**
     * Rear cap at z = -depthneg, split along a diagonal like the front cap, with vrtBU as the
     * other half.
     */
    int vrtBD[] =
    {   	 width,-heightneg,-depthneg,//bottom points
                -width, heightpos,-depthneg,
                -width,-heightneg,-depthneg
    };


     int vrtBU[] =
    {   	 width,-heightneg,-depthneg,//upper points
                 width, heightpos,-depthneg,
                -width, heightpos,-depthneg
    };


    /**
     * The x = +width side. SD and SU share the diagonal from the bottom front corner (z =
     * +depthpos) to the top rear corner (z = -depthneg).
     */
    int vrtSD[] =
    {   	 width,-heightneg,+depthpos,//bottom points
                 width, heightpos,-depthneg,
                 width,-heightneg,-depthneg
    };


    int vrtSU[] =
    {   	 width,-heightneg,+depthpos,//upper points
                 width, heightpos,+depthpos,
                 width, heightpos,-depthneg
    };


    /**
     * The x = -width side, the mirror of the +width side.
     */
    int vrtND[] =
    {   	-width,-heightneg,-depthneg,//bottom points
                -width, heightpos,+depthpos,
                -width,-heightneg,+depthpos
    };


    int vrtNU[] =
    {   	-width,-heightneg,-depthneg,//upper points
                -width, heightpos,-depthneg,
                -width, heightpos,+depthpos
    };


    /**
     * Underside at y = -heightneg.
     */
    int vrtWD[] =
    {   	-width,-heightneg,-depthneg,//bottom points
                 width,-heightneg,+depthpos,
                 width,-heightneg,-depthneg
    };


    int vrtWU[] =
    {   	-width,-heightneg,-depthneg,//upper points
                -width,-heightneg,+depthpos,
                 width,-heightneg,+depthpos
    };


    /**
     * Top at y = +heightpos.
     */
    int vrtOD[] =
    {   	-width, heightpos,+depthpos,//bottom points
                 width, heightpos,-depthneg,
                 width, heightpos,+depthpos
    };


    int vrtOU[] = 
    {   	-width, heightpos,+depthpos,//upper points
                -width, heightpos,-depthneg,
                 width, heightpos,-depthneg
    };

    /**
     * Three RGBA entries, one per triangle vertex; glColorPointer reads each as four GL_FIXED
     * components.
     */
    int col[] =
    {
        one,one,one,one,
        one,one,one,one,
        one,one,one,one
    };

    /**
     * Every draw uses indices 0,1,2 into the current three-vertex buffer, so this one buffer
     * serves all twelve triangles.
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
     * Only zeros; if draw runs before loadGLTexture, texBuf still holds them and name 0, the
     * default texture, gets bound.
     */
    int tex[] = new int[6];
    private IntBuffer texBuf;
    private FloatBuffer crdUBuf;
    private FloatBuffer crdDBuf;

   /**
    * Each chain allocates length*4 direct bytes, sets native order so GL reads the values
    * correctly, views the bytes as ints or floats, copies the array in and rewinds to 0. put
    * leaves the position at the end, and GL reads from the current position.
    */
   public TFriendlyTankGun()
   {
       options.inScaled = false;
       //////////// create buffers  /////////////////////////////////////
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
       // Indices are single bytes, so this buffer needs no byte order.
       idxBuf = ByteBuffer.allocateDirect(idx.length);
       idxBuf.put(idx).position(0);
       // glGenTextures writes the names into this buffer.
       texBuf = ByteBuffer.allocateDirect(tex.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
       texBuf.put(tex).position(0);
       crdUBuf = ByteBuffer.allocateDirect(crdU.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
       crdUBuf.put(crdU).position(0);
       crdDBuf = ByteBuffer.allocateDirect(crdD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
       crdDBuf.put(crdD).position(0);
   }//end of constructor

    /**
     * glGenTextures fills texBuf from position 0, then each BindTexture call takes the next slot.
     * All six names receive the same image, and draw binds only name 0.
     */
    public void loadGLTexture(GL10 gl, Context context)
    {
     	gl.glGenTextures(6, texBuf);

     	// getPixels in BindTexture reads 64x64 pixels and throws if this bitmap is smaller in
     	// either dimension.
     	Bitmap texture1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.sidebackground64, options);

  	  	int tex_num = 0;
     	BindTexture(tex_num++, texture1, gl, context);
     	BindTexture(tex_num++, texture1, gl, context);
     	BindTexture(tex_num++, texture1, gl, context);
     	BindTexture(tex_num++, texture1, gl, context);
     	BindTexture(tex_num++, texture1, gl, context);
     	BindTexture(tex_num++, texture1, gl, context);

     }

     /**
      * Binds name num first, because the upload and the filter settings apply only to the bound
      * texture. It then reorders the top-left 64x64 pixels of bmp and uploads them as level 0.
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
		     // Swaps red and blue while keeping alpha and green. For 0x80FF2010: pb = 0xFF, pr =
		     // 0x00100000, and the kept part is 0x80002000, giving 0x801020FF.
		     int pb = (pix>>16)&0xff;
		     int pr = (pix<<16)&0x00ff0000;
		     int pix1_t = (pix&0xff00ff00) | pr | pb;
		     // Row i goes to row w-i-1, so i=0, j=5 lands at 63*64+5 = 4037. The bitmap's top row
		     // becomes GL's last row, t = 1.
		     pix1[(w - i - 1)*w + j] = pix1_t;
		   }

    	IntBuffer tbuf = IntBuffer.wrap(pix1);
    	tbuf.position(0);
    	// A wrapped IntBuffer uses native order. On a little-endian device each 0xAABBGGRR int is
    	// the byte sequence R,G,B,A that GL_RGBA with GL_UNSIGNED_BYTE expects.
    	gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, w, h, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);

       // Only level 0 exists, so both filters must avoid mipmaps or the texture would be
       // incomplete.
       gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_LINEAR);
       gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);
     }


/**
 * Same conversion and upload as BindTexture, but it decodes the resource id itself with the shared
 * options instead of taking a ready bitmap. It also needs a current GL context and texBuf already
 * filled by glGenTextures.
 */
private void LoadTexture(int num, int id, GL10 gl, Context context)
{
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
     	Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id, options);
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
		     int pb = (pix>>16)&0xff;
		     int pr = (pix<<16)&0x00ff0000;
		     int pix1_t = (pix&0xff00ff00) | pr | pb;
		     pix1[(w - i - 1)*w + j] = pix1_t;
		   }

    	IntBuffer tbuf = IntBuffer.wrap(pix1);
    	tbuf.position(0);
    	gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, w, h, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
       	gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_LINEAR);
     	gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);
}


	/**
	 * Each glDrawElements draws one triangle from the pointers current at that moment. The vertex,
	 * color and texture-coordinate arrays only take effect while their client states are enabled.
	 */
	public void draw(GL10 gl)
    {
        // Clockwise winding counts as front-facing; this only matters while face culling is on.
        gl.glFrontFace(GL10.GL_CW);
          // Clockwise orientation for front faces.
        gl.glColorPointer(4, gl.GL_FIXED, 0, colBuf);
        // Remains enabled after draw returns, affecting later drawing in the same context.
        gl.glEnable(gl.GL_TEXTURE_2D);//must for textures

	//first
    gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
	    //0-1-2
        gl.glVertexPointer(3, gl.GL_FIXED, 0, vrtBuf_TU);  //	|\[x] |\
        // U vertex arrays pair with crdUBuf and D arrays with crdDBuf. TU and TD form the z =
        // +depthpos front cap.
        gl.glTexCoordPointer(2, gl.GL_FLOAT, 0, crdUBuf);  //    | [] | []
        gl.glDrawElements(gl.GL_TRIANGLES, 3, gl.GL_UNSIGNED_BYTE, idxBuf);  //           \|/ \|/
	    //3-4-5
        gl.glVertexPointer(3, gl.GL_FIXED, 0, vrtBuf_TD);
        gl.glTexCoordPointer(2, gl.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(gl.GL_TRIANGLES, 3, gl.GL_UNSIGNED_BYTE, idxBuf);
	//second
        gl.glVertexPointer(3, gl.GL_FIXED, 0, vrtBuf_BU);
        // BU and BD form the z = -depthneg rear cap.
        gl.glTexCoordPointer(2, gl.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(gl.GL_TRIANGLES, 3, gl.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, gl.GL_FIXED, 0, vrtBuf_BD);
        gl.glTexCoordPointer(2, gl.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(gl.GL_TRIANGLES, 3, gl.GL_UNSIGNED_BYTE, idxBuf);
	//3-4
	   //third
        gl.glVertexPointer(3, gl.GL_FIXED, 0, vrtBuf_NU);
        // NU and ND form the x = -width side, and SU and SD below form the x = +width side; all
        // faces use the name 0 bound above.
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
        gl.glVertexPointer(3, gl.GL_FIXED, 0, vrtBuf_WU);
        // WU and WD form the y = -heightneg underside, and OU and OD the y = +heightpos top.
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
