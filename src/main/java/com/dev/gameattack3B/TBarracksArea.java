/*
 * Builds and draws a textured rectangular box spanning ±width in x, ±height in y and ±depth in z,
 * with height far smaller than the other two. It uses twelve triangles, two per face, and each
 * triangle has its own fixed-point vertex buffer. The constructor copies the coordinate, color,
 * index and texture-coordinate arrays into direct buffers once. loadGLTexture then creates six GL
 * texture names and uploads the grey64 drawable into each. draw sets the shared pointers and
 * issues one glDrawElements per triangle, so loadGLTexture must run with the GL context current
 * before draw reads texBuf.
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

class TBarracksArea {
	private static final int TEX_SIZE=64;			//must be power of 2
	/**
	 * Shared decode options; the constructor turns off density scaling so a drawable keeps the
	 * exact pixel size that the fixed 64x64 read in BindTexture relies on.
	 */
	BitmapFactory.Options options = new BitmapFactory.Options();
	
	
	int one=1<<15;									//1.000 in fixed point x.15
	int width=one*10;								//width=10
	/**
	 * Integer division: 32768/160 gives 204, so the half-thickness is 204 units.
	 */
	int height=one/160;								//height=0.00625
	int depth=one*8;								//depth=8

	/**
	 * Each face is split into a D and a U triangle of three x,y,z vertices (9 ints). T is the face
	 * at z=+depth, and its two triangles share the diagonal from (-width,-height) to
	 * (width,height).
	 */
	int vrtTD[]={-width,-height, depth,  width,height, depth,  width,-height, depth};
	int vrtTU[]={-width,-height, depth, -width,height, depth,  width, height, depth};

	/**
	 * B is the face at z=-depth, S at x=+width, N at x=-width, W at y=-height and O at y=+height.
	 * In every pair both triangles start at the same corner, and the D triangle's second vertex is
	 * the U triangle's third, which closes the shared diagonal.
	 */
	int vrtBD[]={ width,-height,-depth, -width,height,-depth, -width,-height,-depth};
	int vrtBU[]={ width,-height,-depth,  width,height,-depth, -width, height,-depth};

	int vrtSD[]={ width,-height, depth,   width,height,-depth,  width,-height,-depth};
	int vrtSU[]={ width,-height, depth,   width,height, depth,  width, height,-depth};

	int vrtND[]={-width,-height,-depth, -width,height, depth, -width,-height, depth};
	int vrtNU[]={-width,-height,-depth, -width,height,-depth, -width, height, depth};

	int vrtWD[]={-width,-height,-depth,  width,-height, depth,  width,-height,-depth};
	int vrtWU[]={-width,-height,-depth, -width,-height, depth,  width,-height, depth};

	int vrtOD[]={-width, height, depth,  width, height,-depth,  width, height, depth};
	int vrtOU[]={-width, height, depth, -width, height,-depth,  width, height,-depth};

	/**
	 * Four RGBA components for each of the three vertices of one triangle, 12 values in all; every
	 * triangle reuses this one color buffer.
	 */
	int col[]={one,one,one,one,one,one,one,one,one,one,one,one};
	/**
	 * Draws the three vertices of whichever vertex buffer is current, in stored order.
	 */
	byte idx[]={0,1,2};
	/**
	 * Two floats per vertex, paired with the D triangles: the first vertex gets (0,0), the
	 * diagonal end (1,1) and the third (1,0).
	 */
	float crdD[]={0.0f,0.0f,1.0f,1.0f,1.0f,0.0f};
	/**
	 * Paired with the U triangles: the shared corner again gets (0,0) and the diagonal end (1,1),
	 * so the two halves of a face show one seamless copy of the texture.
	 */
	float crdU[]={0.0f,0.0f,0.0f,1.0f,1.0f,1.0f};
	/**
	 * Zero-filled; it sizes texBuf, whose contents glGenTextures overwrites in loadGLTexture.
	 */
	int	tex[]=new int[6];

	/**
	 * One direct buffer per triangle, filled once in the constructor and handed to glVertexPointer
	 * in draw.
	 */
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
	/**
	 * After loadGLTexture, entry n holds the texture name that BindTexture filled for argument n.
	 */
	private IntBuffer texBuf; 
	private FloatBuffer crdUBuf; 
	private FloatBuffer crdDBuf; 

	/**
	 * GL reads client arrays from native memory at draw time, so each array goes into a direct,
	 * native-order buffer. Each buffer is rewound after put because put leaves the position at the
	 * end, and GL starts reading at the position.
	 */
	public TBarracksArea(){
		ByteBuffer vbb;
		options.inScaled=false;	//prevent scaling

		vbb = ByteBuffer.allocateDirect(vrtSU.length*4); // (# of coordinate values * 4 bytes per int)
	    vbb.order(ByteOrder.nativeOrder());
		vrtBuf_SU = vbb.asIntBuffer();
		vrtBuf_SU.put(vrtSU);
		vrtBuf_SU.position(0);

		vbb = ByteBuffer.allocateDirect(vrtSD.length*4); // (# of coordinate values * 4 bytes per int)
	    vbb.order(ByteOrder.nativeOrder());
		vrtBuf_SD = vbb.asIntBuffer();
		vrtBuf_SD.put(vrtSD);
		vrtBuf_SD.position(0);

		vbb = ByteBuffer.allocateDirect(vrtNU.length*4); // (# of coordinate values * 4 bytes per int)
	    vbb.order(ByteOrder.nativeOrder());
		vrtBuf_NU = vbb.asIntBuffer();
		vrtBuf_NU.put(vrtNU);
		vrtBuf_NU.position(0);

		vbb = ByteBuffer.allocateDirect(vrtND.length*4); // (# of coordinate values * 4 bytes per int)
	    vbb.order(ByteOrder.nativeOrder());
		vrtBuf_ND = vbb.asIntBuffer();
		vrtBuf_ND.put(vrtND);
		vrtBuf_ND.position(0);

		vbb = ByteBuffer.allocateDirect(vrtTU.length*4); // (# of coordinate values * 4 bytes per int)
	    vbb.order(ByteOrder.nativeOrder());
		vrtBuf_TU = vbb.asIntBuffer();
		vrtBuf_TU.put(vrtTU);
		vrtBuf_TU.position(0);

		vbb = ByteBuffer.allocateDirect(vrtTD.length*4); // (# of coordinate values * 4 bytes per int)
	    vbb.order(ByteOrder.nativeOrder());
		vrtBuf_TD = vbb.asIntBuffer();
		vrtBuf_TD.put(vrtTD);
		vrtBuf_TD.position(0);

		vbb = ByteBuffer.allocateDirect(vrtBU.length*4); // (# of coordinate values * 4 bytes per int)
	    vbb.order(ByteOrder.nativeOrder());
		vrtBuf_BU = vbb.asIntBuffer();
		vrtBuf_BU.put(vrtBU);
		vrtBuf_BU.position(0);

		vbb = ByteBuffer.allocateDirect(vrtBD.length*4); // (# of coordinate values * 4 bytes per int)
	    vbb.order(ByteOrder.nativeOrder());
		vrtBuf_BD = vbb.asIntBuffer();
		vrtBuf_BD.put(vrtBD);
		vrtBuf_BD.position(0);

		vbb = ByteBuffer.allocateDirect(vrtWU.length*4); // (# of coordinate values * 4 bytes per int)
	    vbb.order(ByteOrder.nativeOrder());
		vrtBuf_WU = vbb.asIntBuffer();
		vrtBuf_WU.put(vrtWU);
		vrtBuf_WU.position(0);

		vbb = ByteBuffer.allocateDirect(vrtWD.length*4); // (# of coordinate values * 4 bytes per int)
	    vbb.order(ByteOrder.nativeOrder());
		vrtBuf_WD = vbb.asIntBuffer();
		vrtBuf_WD.put(vrtWD);
		vrtBuf_WD.position(0);

		vbb = ByteBuffer.allocateDirect(vrtOU.length*4); // (# of coordinate values * 4 bytes per int)
	    vbb.order(ByteOrder.nativeOrder());
		vrtBuf_OU = vbb.asIntBuffer();
		vrtBuf_OU.put(vrtOU);
		vrtBuf_OU.position(0);

		vbb = ByteBuffer.allocateDirect(vrtOD.length*4); // (# of coordinate values * 4 bytes per int)
	    vbb.order(ByteOrder.nativeOrder());
		vrtBuf_OD = vbb.asIntBuffer();
		vrtBuf_OD.put(vrtOD);
		vrtBuf_OD.position(0);

		vbb = ByteBuffer.allocateDirect(col.length*4); // (# of coordinate values * 4 bytes per int)
	    vbb.order(ByteOrder.nativeOrder());
		colBuf = vbb.asIntBuffer();
		colBuf.put(col);
		colBuf.position(0);

		// Single bytes have no byte order, so the index buffer needs no order call.
		idxBuf=ByteBuffer.allocateDirect(idx.length);
		idxBuf.put(idx);
		idxBuf.position(0);

	    vbb = ByteBuffer.allocateDirect(tex.length*4); // (# of coordinate values * 4 bytes per int)
	    vbb.order(ByteOrder.nativeOrder());
		texBuf = vbb.asIntBuffer();
		texBuf.put(tex);
		texBuf.position(0);

		ByteBuffer bb = ByteBuffer.allocateDirect(crdU.length*4);
		bb.order(ByteOrder.nativeOrder());
		crdUBuf =bb.asFloatBuffer();
		crdUBuf.put(crdU);
		crdUBuf.position(0);

		bb = ByteBuffer.allocateDirect(crdD.length*4);
		bb.order(ByteOrder.nativeOrder());
		crdDBuf =bb.asFloatBuffer();
		crdDBuf.put(crdD);
		crdDBuf.position(0);

	}

    /**
     * Generates six names into texBuf, then decodes grey64 once and uploads that same bitmap into
     * all six slots.
     */
    public void loadGLTexture(GL10 gl,Context context){
    	Bitmap grey64;
    	
    	gl.glGenTextures(6, texBuf);

    	grey64 = BitmapFactory.decodeResource(context.getResources(), R.drawable.grey64, options);
    	
    	BindTexture(0,grey64,gl,context);
    	BindTexture(1,grey64,gl,context);
    	BindTexture(2,grey64,gl,context);
    	BindTexture(3,grey64,gl,context);
    	BindTexture(4,grey64,gl,context);
    	BindTexture(5,grey64,gl,context);
    	
    }

    /**
     * Binds slot num, which glGenTextures must already have filled, and uploads the top-left 64x64
     * pixels of bmp to it. The bitmap must be at least 64x64 or getPixels throws. context is not
     * read.
     */
    private void BindTexture(int num,Bitmap bmp,GL10 gl,Context context){
    	gl.glBindTexture(GL10.GL_TEXTURE_2D,texBuf.get(num));
    	
        int pixels[]=new int[TEX_SIZE*TEX_SIZE];
        bmp.getPixels(pixels,0,TEX_SIZE,0,0,TEX_SIZE, TEX_SIZE);

        int pix1[]=new int[TEX_SIZE*TEX_SIZE];
        int pix,px1,pr,pb;
        for(int i=0;i<TEX_SIZE;i++){
        	for(int j=0;j<TEX_SIZE;j++){
                pix=pixels[i*TEX_SIZE+j];
                pb=(pix>>16)&0xff;	//for some reason, color is BGR
                pr=(pix<<16)&0xff0000;
                // Swaps the red and blue bytes while keeping alpha and green: 0xFF112233 gives
                // pb=0x11, pr=0x330000 and px1=0xFF332211.
                px1=(pix&~0xff00ff)|pr|pb;
            	// Rows are reversed, so bitmap row 0 goes to row 63. GL takes the first row as
            	// t=0, so the bitmap's top ends up at t=1.
            	pix1[(TEX_SIZE-i-1)*TEX_SIZE+j]=px1;
        	}
        }
         
        IntBuffer tbuf=IntBuffer.wrap(pix1);
        tbuf.position(0);
	    // Only level 0 is uploaded; GL_LINEAR minification needs no mipmaps for the texture to be
	    // complete.
	    gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
    		    						
	    gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
	    gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }

    /**
     * Performs the same conversion and upload as BindTexture, but decodes drawable id itself with
     * the shared unscaled options.
     */
    private void LoadTexture(int num,int id,GL10 gl,Context context){
    	gl.glBindTexture(GL10.GL_TEXTURE_2D,texBuf.get(num));
    	
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id, options);

        int pixels[]=new int[TEX_SIZE*TEX_SIZE];
        bmp.getPixels(pixels,0,TEX_SIZE,0,0,TEX_SIZE, TEX_SIZE);

        int pix1[]=new int[TEX_SIZE*TEX_SIZE];
        int pix,px1,pr,pb;
        for(int i=0;i<TEX_SIZE;i++){
        	for(int j=0;j<TEX_SIZE;j++){
                pix=pixels[i*TEX_SIZE+j];
                pb=(pix>>16)&0xff;	//for some reason, color is BGR
                pr=(pix<<16)&0xff0000;
                px1=(pix&~0xff00ff)|pr|pb;
            	pix1[(TEX_SIZE-i-1)*TEX_SIZE+j]=px1;
        	}
        }
         
        IntBuffer tbuf=IntBuffer.wrap(pix1);
        tbuf.position(0);
	    gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
    		    						
	    gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
	    gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }

    /**
     * Color and index buffers are set once. Each of the twelve triangles then switches the vertex
     * and texture-coordinate pointers, all sampling texture 0. The vertex, color and
     * texture-coordinate client arrays must already be enabled for these pointers to be used.
     */
    public void draw(GL10 gl) {
    	// Makes clockwise triangles the front faces, which decides which side any face culling
    	// removes.
    	gl.glFrontFace(GL10.GL_CW);
    	gl.glColorPointer(4, GL10.GL_FIXED, 0,colBuf);
     		
        // Texturing is left enabled on return.
        gl.glEnable(GL10.GL_TEXTURE_2D);

    	gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);

    	// B, N, S, W and O follow the same U-then-D pattern as T, still with texture 0 bound.
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BU);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BD);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);

    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_NU);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_ND);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);

    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SU);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SD);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);

    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);

    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);
     }

}
