/*
 * Builds and draws a textured square pyramid through the OpenGL ES 1.0 fixed-function API. The
 * constructor copies fixed-point vertex arrays, one white color array, one shared index list and
 * two texture-coordinate sets into direct native-order buffers. loadGLTexture must then run with a
 * current GL context to create six texture names and upload the same 64×64 image to each. draw,
 * called per frame, walks the faces in pairs: it binds one texture per pair and issues one
 * three-index triangle draw per vertex array, keeping colBuf and idxBuf fixed while the vertex and
 * coordinate pointers change.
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

class TPyramid {


/**
 * With inScaled set to false in the constructor, the bitmap keeps the resource's own pixel size,
 * so the fixed 64×64 region read in BindTexture maps to the image's real pixels rather than
 * density-scaled ones.
 */
BitmapFactory.Options options = new BitmapFactory.Options();
/**
 * Edge length of every uploaded texture; the decoded bitmap must be at least this wide and tall,
 * or getPixels throws IllegalArgumentException.
 */
private static final int TEX_SIZE = 64;
private IntBuffer texBuf, colBuf;
private IntBuffer vrtBuf_TU;
private IntBuffer vrtBuf_TD;
private IntBuffer vrtBuf_BU;
private IntBuffer vrtBuf_BD;
private IntBuffer vrtBuf_WU;
private IntBuffer vrtBuf_WD;
private IntBuffer vrtBuf_SU;
private IntBuffer vrtBuf_SD;private IntBuffer vrtBuf_NU;
private IntBuffer vrtBuf_ND;
private IntBuffer vrtBuf_OU;
private IntBuffer vrtBuf_OD;
private ByteBuffer idxBuf;
private FloatBuffer crdDBuf, crdUBuf;
/**
 * Sizes are 16.16 fixed point to match GL_FIXED in draw. With one as 1.0, width and depth are
 * 65536 (1.0) and height is 8192×3 = 24576 (0.375), giving a 2×2 base at y = -0.375 under an apex
 * at y = +0.375.
 */
int one = 0x10000;
int width = (one / 4) * 4;
int height = (one / 8) * 3;
int depth = (one / 4) * 4;
int intD = 2;
     /**
      * Face at z = +depth: left base corner, apex, right base corner. Seen from +z this runs
      * clockwise, matching glFrontFace(GL_CW) in draw.
      */
     int[] vrtTD = {-width,-height, depth,
				0,height,0,
         		width,-height, depth 	};
     /**
      * The apex appears as both the second and third vertex, so this triangle has zero area; the
      * BU, SU and NU arrays follow the same pattern.
      */
     int[] vrtTU = {-width,-height, depth,
				0,height,0,
         		0,height,0		};

     /**
      * B, S and N are the faces at z = -depth, x = +width and x = -width, each listed as base
      * corner, apex, base corner.
      */
     int[] vrtBD = {width,-height, -depth,
				0,height,0,
     			-width,-height, -depth	};
     int[] vrtBU = {width,-height, -depth,
				0,height,0,
     			0,height,0		};
	int[] vrtSD = {width,-height, depth,
				0,height,0,
					width,-height, -depth	};
	int[] vrtSU = {width,-height, depth,
				0,height,0,
					0,height,0		};
	int[] vrtND = {-width,-height, -depth,
				0,height,0,
					-width,-height, depth	};
	int[] vrtNU = {-width,-height, -depth,
				0,height,0,
					0,height,0		};

	/**
	 * WD and WU share the diagonal from (-width, -depth) to (width, depth), and together they
	 * cover the square base at y = -height.
	 */
	int[] vrtWD = {-width,-height, -depth,
				width,-height, depth,
					width,-height, -depth	};
	int[] vrtWU = {-width,-height, -depth,
				-width,-height, depth,
					width,-height, depth	};
	/**
	 * All three vertices of OD and OU are the apex point.
	 */
	int[] vrtOD = {0,height,0,
				0,height,0,
					0,height,0	};
	int[] vrtOU = {0,height,0,
				0,height,0,
					0,height,0	};
	/**
	 * Three RGBA colors of 1.0 in fixed point, one per vertex, so texel colors pass through
	 * unchanged when the texture environment is GL_MODULATE.
	 */
	int[] col = 	{ one,one,one,one,
				one,one,one,one,
					one,one,one,one	 };
	/**
	 * Single-byte indices, so idxBuf needs no byte-order call. This matches GL_UNSIGNED_BYTE in
	 * draw.
	 */
	byte[] idx =  { 0,1,2 };
/**
 * Coordinates pair with the three vertices in order: D maps them to (0,0), (1,1), (1,0) and U to
 * (0,0), (0,1), (1,1), so the two sets together span the unit square.
 */
float [] crdD = { 0,0, 1,1, 1,0 };
float [] crdU = { 0,0, 0,1, 1,1};
/**
 * Placeholder names copied into texBuf; until loadGLTexture replaces them, draw binds texture name
 * 0.
 */
int [] tex = new int[6];

public TPyramid() {	
        options.inScaled = false;
		// Each buffer is direct and in native byte order because GL reads it as native memory;
		// length*4 bytes holds one 4-byte int or float per element.
		ByteBuffer vbb = ByteBuffer.allocateDirect(vrtSU.length*4);
		vbb.order(ByteOrder.nativeOrder());
		vrtBuf_SU = vbb.asIntBuffer();
   	    vrtBuf_SU.put(vrtSU);
      		// put leaves the position at the end and GL reads from the current position, so every
      		// buffer is rewound to 0 after filling.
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
		idxBuf = ByteBuffer.allocateDirect(idx.length);
		idxBuf.put(idx);
      		idxBuf.position(0);
		// Rewinding lets glGenTextures write the six names from index 0, where BindTexture and
		// draw read them by absolute index.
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
 * Decodes roof3 once and uploads it to all six names, so every face pair shows the same image; it
 * needs a current GL context and must run before draw.
 */
public void loadGLTexture(GL10 gl, Context context) {
      			gl.glGenTextures(6, texBuf);
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.roof3, options);
                
		BindTexture(0, bmp, gl, context);
		BindTexture(1, bmp, gl, context);
		BindTexture(2, bmp, gl, context);
		BindTexture(3, bmp, gl, context);
		BindTexture(4, bmp, gl, context);
		BindTexture(5, bmp, gl, context);

 	}

/**
 * Uploads the top-left 64×64 pixels of bmp into texture slot num, which must be 0 to 5 because
 * texBuf holds six names.
 */
private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context) {
      			gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
                int [] pixels = new int[TEX_SIZE*TEX_SIZE];
                bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
                int [] pix1 = new int[TEX_SIZE*TEX_SIZE];
                // swap red and blue channels and flip the image vertically
                for(int i=0; i<TEX_SIZE; i++)
                    for(int j=0; j<TEX_SIZE; j++){
                        int pix = pixels[i*TEX_SIZE+j];
                        // Android pixels are 0xAARRGGBB. For 0x80FF2010, pb = 0xFF, pr = 0x100000
                        // and px1 = 0x801020FF, i.e. 0xAABBGGRR. On a little-endian device its
                        // bytes read R, G, B, A, as GL_RGBA with GL_UNSIGNED_BYTE expects.
                        int pb=(pix>>16)&0xff;
                        int pr=(pix<<16)&0xff0000;
                        int px1 = (pix&0xff00ff00) | pr | pb;
                        // Source row i lands in row TEX_SIZE-i-1, so row 0 becomes row 63 and the
                        // bitmap's top edge ends up at texture coordinate t = 1.
                        pix1[(TEX_SIZE-i-1)*TEX_SIZE+j]=px1;
                    }
                IntBuffer tbuf=IntBuffer.wrap(pix1);
                tbuf.position(0);
      			gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE,
	 						0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE,
	 						tbuf);
      			// Only level 0 is uploaded, so the minification filter must be non-mipmap; the
      			// default mipmap filter would leave the texture incomplete and it would not be
      			// sampled.
      			gl.glTexParameterx(GL10.GL_TEXTURE_2D,     GL10.GL_TEXTURE_MIN_FILTER,
   			    GL10.GL_LINEAR);
         		gl.glTexParameterx(GL10.GL_TEXTURE_2D,     GL10.GL_TEXTURE_MAG_FILTER,
   			    GL10.GL_LINEAR);
 	}


       /**
        * Same conversion and upload as BindTexture, but it decodes resource id itself with default
        * options, so the bitmap may be density-scaled before the 64×64 read.
        */
       private void LoadTexture(int num, int id, GL10 gl, Context context) {
      			gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id);
                int [] pixels = new int[TEX_SIZE*TEX_SIZE];
                bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
                int [] pix1 = new int[TEX_SIZE*TEX_SIZE];
                // swap red and blue channels and flip the image vertically
                for(int i=0; i<TEX_SIZE; i++)
                    for(int j=0; j<TEX_SIZE; j++){
                        int pix = pixels[i*TEX_SIZE+j];
                        int pb=(pix>>16)&0xff;
                        int pr=(pix<<16)&0xff0000;
                        int px1 = (pix&0xff00ff00) | pr | pb;
                        pix1[(TEX_SIZE-i-1)*TEX_SIZE+j]=px1;
                    }
                IntBuffer tbuf=IntBuffer.wrap(pix1);
                tbuf.position(0);
      			gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE,
	 						0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE,
	 						tbuf);
      			gl.glTexParameterx(GL10.GL_TEXTURE_2D,     GL10.GL_TEXTURE_MIN_FILTER,
   			    GL10.GL_LINEAR);
         		gl.glTexParameterx(GL10.GL_TEXTURE_2D,     GL10.GL_TEXTURE_MAG_FILTER,
   			    GL10.GL_LINEAR);
 	}

	public void draw(GL10 gl) {
	// Clockwise winding counts as front-facing; this only changes the output when face culling is
	// enabled.
	gl.glFrontFace(GL10.GL_CW);
      		       // Set once for all twelve draws because every triangle uses the same three
      		       // vertex colors; GL reads each pointer only while its client array is enabled.
      		       gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		    // Each face uses one texture slot for two draws: first the U array with crdUBuf, then
		    // the D array with crdDBuf. idxBuf's indices 0, 1, 2 pick the three vertices in order.
		    gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		    gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(1));
			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BU);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BD);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		    gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(2));
			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_NU);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_ND);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		    gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(3));
			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SU);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SD);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		    // Slot 4 textures the two base triangles and slot 5 the apex-only arrays.
		    gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(4));
			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

		    gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(5));
			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

	}

}
