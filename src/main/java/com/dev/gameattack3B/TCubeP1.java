/*
 * Builds and draws a textured cube of half-extent 2*one on every axis from twelve triangles, two
 * per face, each in its own fixed-point vertex buffer. The constructor packs geometry, color,
 * index and texture-coordinate arrays into direct buffers. loadGLTexture generates six texture
 * names, putting the front drawable in slot 0 and the sides drawable in slots 1 to 5. draw binds
 * slot n before the two triangles of the nth face, so the z=+depth face shows the front image and
 * the other five show the sides. loadGLTexture must run with the GL context current before draw.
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

class TCubeP1 {
	private static final int TEX_SIZE=64;			//must be power of 2
	/**
	 * Density scaling is switched off so decoded drawables keep the pixel size that the fixed
	 * 64x64 read expects.
	 */
	BitmapFactory.Options options = new BitmapFactory.Options();
	
	
	/**
	 * Base unit; width, height and depth are each two of it, giving equal extents on x, y and z.
	 */
	int one=1<<15;									
	int width=one*2;								
	int height=one*2;								
	int depth=one*2;								

	/**
	 * T triangles at z=+depth; the D and U halves share the diagonal from (-width,-height) to
	 * (width,height).
	 */
	int vrtTD[]={-width,-height, depth,  width,height, depth,  width,-height, depth};
	int vrtTU[]={-width,-height, depth, -width,height, depth,  width, height, depth};

	/**
	 * Remaining faces in pairs: B at z=-depth, S at x=+width, N at x=-width, W at y=-height and O
	 * at y=+height. Each pair starts at one shared corner and meets along one diagonal.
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
	 * RGBA for three vertices (12 values), reused by every triangle.
	 */
	int col[]={one,one,one,one,one,one,one,one,one,one,one,one};
	/**
	 * Indexes the three vertices of the current vertex buffer in stored order.
	 */
	byte idx[]={0,1,2};
	/**
	 * Per-vertex s,t pairs: crdD for D triangles and crdU for U triangles. Both give (0,0) to the
	 * shared corner and (1,1) to the diagonal end, so each face shows the whole image once.
	 */
	float crdD[]={0.0f,0.0f,1.0f,1.0f,1.0f,0.0f};
	float crdU[]={0.0f,0.0f,0.0f,1.0f,1.0f,1.0f};
	/**
	 * All zeros; it only sizes texBuf before glGenTextures writes the real names.
	 */
	int	tex[]=new int[6];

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
	 * Slot n is the texture drawn on the nth face in draw.
	 */
	private IntBuffer texBuf; 
	private FloatBuffer crdUBuf; 
	private FloatBuffer crdDBuf; 

	/**
	 * put leaves each buffer's position at its end, so every buffer is rewound to 0 for GL to read
	 * from the start.
	 */
	public TCubeP1(){
		options.inScaled=false;	//prevent scaling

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
	    
	    colBuf = ByteBuffer.allocateDirect(col.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
	    colBuf.put(col).position(0);
	    // A byte index buffer needs no byte-order setting.
	    idxBuf = ByteBuffer.allocateDirect(idx.length);
	    idxBuf.put(idx).position(0);

				
	    texBuf = ByteBuffer.allocateDirect(tex.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
	    texBuf.put(tex).position(0);

	    crdUBuf = ByteBuffer.allocateDirect(crdU.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	    crdUBuf.put(crdU).position(0);
	    crdDBuf = ByteBuffer.allocateDirect(crdD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	    crdDBuf.put(crdD).position(0);

	}

    /**
     * Decodes both drawables once and generates six names into texBuf before any slot is bound.
     */
    public void loadGLTexture(GL10 gl,Context context){
    	Bitmap airporthangerfront, tex2;
    	
    	gl.glGenTextures(6, texBuf);

    	airporthangerfront = BitmapFactory.decodeResource(context.getResources(), R.drawable.airporthangerfront, options);
    	tex2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.airporthangersides, options);
    	
    	// Slot 0 gets the front image; slots 1 to 5 share the sides image.
    	BindTexture(0,airporthangerfront,gl,context);
    	BindTexture(1,tex2,gl,context);
    	BindTexture(2,tex2,gl,context);
    	BindTexture(3,tex2,gl,context);
    	BindTexture(4,tex2,gl,context);
    	BindTexture(5,tex2,gl,context);
    	
    }

    /**
     * Binds slot num and uploads the top-left 64x64 pixels of bmp; a smaller bitmap makes
     * getPixels throw. context goes unused.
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
                // Red and blue trade places, alpha and green stay: 0x80AABBCC gives pb=0xAA,
                // pr=0xCC0000 and px1=0x80CCBBAA. The 0xff mask strips the sign bits that >>
                // copies in.
                px1=(pix&~0xff00ff)|pr|pb;
            	// Bitmap row i is written to row 63-i, so the image's top row sits at t=1 when GL
            	// reads the first row as t=0.
            	pix1[(TEX_SIZE-i-1)*TEX_SIZE+j]=px1;
        	}
        }
         
        IntBuffer tbuf=IntBuffer.wrap(pix1);
        tbuf.position(0);
	    // Uploads level 0 only, which is enough because neither filter uses mipmaps.
	    gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
    		    						
	    gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
	    gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }

    /**
     * This decode passes no options, so the decoder's default density scaling applies before the
     * 64x64 read.
     */
    private void LoadTexture(int num,int id,GL10 gl,Context context){
    	gl.glBindTexture(GL10.GL_TEXTURE_2D,texBuf.get(num));
    	
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id);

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
     * Shared color and index pointers are set once; each face then binds its slot and draws its U
     * and D triangles with their own texture-coordinate buffers.
     */
    public void draw(GL10 gl) {
    	// Clockwise triangles count as front faces for any culling.
    	gl.glFrontFace(GL10.GL_CW);
    	gl.glColorPointer(4, GL10.GL_FIXED, 0,colBuf);
     		
        gl.glEnable(GL10.GL_TEXTURE_2D);

    	gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);

    	// Slots 1 to 5 all hold the sides image, so the B, N, S and W faces below look alike.
    	gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(1));
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BU);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BD);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);

    	gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(2));
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_NU);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_ND);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);

    	gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(3));
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SU);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SD);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);

    	gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(4));
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);

    	// The O face at y=+height uses the last slot. Its texture stays bound, and texturing stays
    	// enabled, after return.
    	gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(5));
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
    	gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);
     }

}
