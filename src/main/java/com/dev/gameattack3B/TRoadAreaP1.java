/*
 * Builds and draws a thin textured slab with OpenGL ES 1.0 fixed-point coordinates. The slab is 2
 * units wide, 1/128 unit thick and 37 units long, centred on the origin. The constructor copies
 * twelve triangles (a U and a D half for each of six sides), shared colours, one index triple and
 * two texture-coordinate sets into direct buffers. loadGLTexture must run with a current GL
 * context before draw; until then texBuf holds only zeros. draw binds the first texture name and
 * issues twelve one-triangle draws that all reuse the same index buffer.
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

class TRoadAreaP1
{
    BitmapFactory.Options options = new BitmapFactory.Options();
    
    /**
     * In 16.16 fixed point 0x10000 is 1.0, so one is 0.5 (32768).
     */
    int one = 0x10000/2;
    
    /**
     * Half-extents in 16.16: width 65536 = 1.0, height 32768/128 = 256 ≈ 0.0039, depth 32768*37 =
     * 1212416 = 18.5, each spanned in both directions around the origin.
     */
    int width = one*2;
    int height = one*1/128;
    int depth = one*37;
    
    /**
     * Each side is split along a diagonal into two triangles; TD/TU lie on the plane z = +depth
     * and BD/BU on z = -depth.
     */
    int vrtTD[] ={ -width,-height, depth,
    		width, height, depth,
    		width,-height, depth };
		
    int vrtTU[] ={ -width,-height, depth,
    		-width, height, depth,
    		width, height, depth };
    
    int vrtBD[] ={ width,-height, -depth,
    		-width, height, -depth,
    		-width,-height, -depth };
		
    int vrtBU[] ={ width,-height, -depth,
    		width, height, -depth,
    		-width, height, -depth };
    
    /**
     * SD/SU lie on x = +width and ND/NU on x = -width.
     */
    int vrtSD[] ={ width,-height,depth,
    		width, height,-depth,
    		width,-height,-depth };
		
    int vrtSU[] ={ width,-height,depth,
    		width, height,depth,
    		width, height,-depth };
    
    int vrtND[] ={ -width,-height,-depth,
    		-width, height,depth,
    		-width,-height,depth };
		
    int vrtNU[] ={ -width,-height,-depth,
    		-width, height,-depth,
    		-width, height,depth };
    
    /**
     * WD/WU lie on y = -height and OD/OU on y = +height.
     */
    int vrtWD[] ={ -width,-height,-depth,
    		width,-height,depth,
    		width,-height,-depth };
		
    int vrtWU[] ={ -width,-height,-depth,
    		-width,-height,depth,
    		width,-height,depth };
    
    int vrtOD[] ={ -width, height,depth,
    		width, height,-depth,
    		width, height,depth };
		
    int vrtOU[] ={ -width, height, depth,
    		-width, height, -depth,
    		width, height, -depth };
        
    /**
     * Four fixed-point components for each of the three vertices of one triangle, giving every
     * vertex RGBA (0.5, 0.5, 0.5, 0.5).
     */
    int col[] = {one, one,  one, one,  one, one,  one,  one, one, one,  one,   one};
		
    /**
     * One triangle; every draw call reuses these indices with a different vertex buffer.
     */
    byte idx[] = {0, 1, 2};
    
    /**
     * Per-vertex s,t pairs for the D triangles: (0,0),(1,1),(1,0); crdU gives (0,0),(0,1),(1,1),
     * so a U/D pair together covers the whole texture square.
     */
    float crdD[] = {0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f};
    float crdU[] = {0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
    
    private static final int TEX_SIZE = 64;
    /**
     * Only texBuf receives the generated names; put copies these zeros into it and this array
     * keeps them.
     */
    int[] tex = new int[6];
    
    private IntBuffer texBuf;
    
    private IntBuffer vrtBuf_TD;
    private IntBuffer vrtBuf_TU;
    
    private IntBuffer vrtBuf_BD;
    private IntBuffer vrtBuf_BU;
    
    private IntBuffer vrtBuf_SD;
    private IntBuffer vrtBuf_SU;
    
    private IntBuffer vrtBuf_ND;
    private IntBuffer vrtBuf_NU;
    
    private IntBuffer vrtBuf_WD;
    private IntBuffer vrtBuf_WU;
    
    private IntBuffer vrtBuf_OD;
    private IntBuffer vrtBuf_OU;
    
    private IntBuffer colBuf;
    private ByteBuffer idxBuf;
    
	private FloatBuffer crdDBuf;
	private FloatBuffer crdUBuf;
    
	public TRoadAreaP1()
	{
		// Stops decodeResource from scaling by screen density, so a 64×64 resource stays 64×64 for
		// the fixed-size pixel copy.
		options.inScaled = false; 
		// Each array goes into a direct buffer in native byte order because the GL pointer calls
		// read that memory directly; position(0) rewinds after put so GL starts at the first
		// element.
		ByteBuffer vbb;
		//-- vertices
		    vbb = ByteBuffer.allocateDirect(vrtSU.length * 4);
		    vbb.order(ByteOrder.nativeOrder());
		    vrtBuf_SU = vbb.asIntBuffer();
		    vrtBuf_SU.put(vrtSU);
		    vrtBuf_SU.position(0);

		//-- vertices
		    vbb = ByteBuffer.allocateDirect(vrtSD.length * 4);
		    vbb.order(ByteOrder.nativeOrder());
		    vrtBuf_SD = vbb.asIntBuffer();
		    vrtBuf_SD.put(vrtSD);
		    vrtBuf_SD.position(0);

        //-- vertices
		    vbb = ByteBuffer.allocateDirect(vrtNU.length * 4);
		    vbb.order(ByteOrder.nativeOrder());
		    vrtBuf_NU = vbb.asIntBuffer();
		    vrtBuf_NU.put(vrtNU);
		    vrtBuf_NU.position(0);

        //-- vertices
		    vbb = ByteBuffer.allocateDirect(vrtND.length * 4);
		    vbb.order(ByteOrder.nativeOrder());
		    vrtBuf_ND = vbb.asIntBuffer();
		    vrtBuf_ND.put(vrtND);
		    vrtBuf_ND.position(0);

        //-- vertices
		    vbb = ByteBuffer.allocateDirect(vrtTU.length * 4);
		    vbb.order(ByteOrder.nativeOrder());
		    vrtBuf_TU = vbb.asIntBuffer();
		    vrtBuf_TU.put(vrtTU);
		    vrtBuf_TU.position(0);

        //-- vertices
		    vbb = ByteBuffer.allocateDirect(vrtTD.length * 4);
		    vbb.order(ByteOrder.nativeOrder());
		    vrtBuf_TD = vbb.asIntBuffer();
		    vrtBuf_TD.put(vrtTD);
		    vrtBuf_TD.position(0);

        //-- vertices
		    vbb = ByteBuffer.allocateDirect(vrtBU.length * 4);
		    vbb.order(ByteOrder.nativeOrder());
		    vrtBuf_BU = vbb.asIntBuffer();
		    vrtBuf_BU.put(vrtBU);
		    vrtBuf_BU.position(0);

        //-- vertices
		    vbb = ByteBuffer.allocateDirect(vrtBD.length * 4);
		    vbb.order(ByteOrder.nativeOrder());
		    vrtBuf_BD = vbb.asIntBuffer();
		    vrtBuf_BD.put(vrtBD);
		    vrtBuf_BD.position(0);
            

        //-- vertices
		    vbb = ByteBuffer.allocateDirect(vrtWU.length * 4);
		    vbb.order(ByteOrder.nativeOrder());
		    vrtBuf_WU = vbb.asIntBuffer();
		    vrtBuf_WU.put(vrtWU);
		    vrtBuf_WU.position(0);

        //-- vertices
		    vbb = ByteBuffer.allocateDirect(vrtWD.length * 4);
		    vbb.order(ByteOrder.nativeOrder());
		    vrtBuf_WD = vbb.asIntBuffer();
		    vrtBuf_WD.put(vrtWD);
		    vrtBuf_WD.position(0);

//-- vertices
		    vbb = ByteBuffer.allocateDirect(vrtOU.length * 4);
		    vbb.order(ByteOrder.nativeOrder());
		    vrtBuf_OU = vbb.asIntBuffer();
		    vrtBuf_OU.put(vrtOU);
		    vrtBuf_OU.position(0);

//-- vertices
		    vbb = ByteBuffer.allocateDirect(vrtOD.length * 4);
		    vbb.order(ByteOrder.nativeOrder());
		    vrtBuf_OD = vbb.asIntBuffer();
		    vrtBuf_OD.put(vrtOD);
		    vrtBuf_OD.position(0);

		// single few colors for all vertices
		    vbb = ByteBuffer.allocateDirect(col.length * 4);
		    vbb.order(ByteOrder.nativeOrder());
		    colBuf = vbb.asIntBuffer();
		    colBuf.put(col);
		    colBuf.position(0);

		// index
		    idxBuf = ByteBuffer.allocateDirect(idx.length);
		    idxBuf.put(idx);
		    idxBuf.position(0);

		// texture names
		    vbb = ByteBuffer.allocateDirect(tex.length * 4);
		    vbb.order(ByteOrder.nativeOrder());
		    // Starts as zeros; glGenTextures later overwrites the six slots with real names.
		    texBuf = vbb.asIntBuffer();
		    texBuf.put(tex);
		    texBuf.position(0);
		
		// Texture coordinates stay floats and are later passed with GL_FLOAT, unlike the
		// fixed-point vertices.
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(crdU.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());

		// view the byte buffer as floats
		crdUBuf = byteBuf.asFloatBuffer();

		// fill the buffer with the texture coordinates
		crdUBuf.put(crdU);

		// set the cursor position to the beginning of the buffer
		crdUBuf.position(0);
		 
		//-- texture coordinates
		    byteBuf = ByteBuffer.allocateDirect(crdD.length * 4);
		    byteBuf.order(ByteOrder.nativeOrder());
		    crdDBuf = byteBuf.asFloatBuffer();
		    crdDBuf.put(crdD);
		    crdDBuf.position(0);
		}
	
	
	/**
	 * glGenTextures writes six names into texBuf from position 0. One bitmap is decoded, then
	 * uploaded once per name, so all six textures hold identical pixels.
	 */
	public void loadGLTexture(GL10 gl, Context context) 
	{
    	    // loading texture
    	
    	gl.glGenTextures(6, texBuf);
    	
    	// decodeResource returns null when decoding fails, and the first BindTexture then throws a
    	// NullPointerException.
    	Bitmap bitmap0 = BitmapFactory.decodeResource(context.getResources(), R.drawable.grey64, options);
    	
    	BindTexture(0, bitmap0, gl, context);
    	BindTexture(1, bitmap0, gl, context);
    	BindTexture(2, bitmap0, gl, context);
    	BindTexture(3, bitmap0, gl, context);
    	BindTexture(4, bitmap0, gl, context);
    	BindTexture(5, bitmap0, gl, context);
    }
    /**
     * Binds slot num and uploads the top-left 64×64 pixels of dib. dib must be at least that size,
     * or getPixels throws.
     */
    private void BindTexture(int num, Bitmap dib, GL10 gl, Context context) 
    {
    	// ...and bind it to our array
    	gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
    	
    	int []pixls = new int[TEX_SIZE*TEX_SIZE];
    	dib.getPixels(pixls, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);//посылаем указатель на массив 	
    	
    	// swap red and blue, flip vertically
    	int []pixls1 = new int[TEX_SIZE*TEX_SIZE];
    	for (int i=0; i<TEX_SIZE;i++) 
    		for (int j=0; j<TEX_SIZE; j++)
    		{
    			// Android colour ints are ARGB.
    			int pix = pixls[i*TEX_SIZE+j];
    			
    			// Swaps the red and blue bytes while keeping alpha and green, e.g. 0xFF102030
    			// gives pb 0x10, pr 0x300000 and pix1 0xFF302010.
    			int pb = (pix>>16)&0xFF;
    			int pr = (pix<<16)&0xFF0000;
    			int pix1 = (pix&0xFF00FF00)|pr|pb;
    			
    			// Bitmap row i lands in row 63-i (row 0 becomes the last row), turning the
    			// top-down bitmap rows into GL's bottom-first texture rows.
    			pixls1[(TEX_SIZE-i-1)*TEX_SIZE+j]=pix1;
    		}
    	
    	IntBuffer tbuf = IntBuffer.wrap(pixls1);
    	tbuf.position(0);
    	
    	// Level 0 with no border; width and height must match the 64×64 array in tbuf.
    	gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
    	
    	// We create nice filtering for it...
    	// Classical linear interpolation
    	gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
    	
    	// With no mipmap filter for minification, level 0 is the only level the texture needs to
    	// be complete.
    	gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }
    
    
	/**
	 * Does the same as BindTexture but decodes the bitmap from resource id.
	 */
	private void LoadTexture(int num, int id, GL10 gl, Context context) 
	{
	    	// The slot must already hold a name from loadGLTexture, or this binds name 0.
	    	gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
	        // Null on decode failure, which makes getPixels throw.
	        Bitmap dib=BitmapFactory.decodeResource(context.getResources(),id,options);
			int []pixls = new int[TEX_SIZE*TEX_SIZE];
	    	dib.getPixels(pixls, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);//посылаем указатель на массив		    	
	    	// swap red and blue, flip vertically
	    	int []pixls1 = new int[TEX_SIZE*TEX_SIZE];
	    	for (int i=0; i<TEX_SIZE;i++) 
	    		for (int j=0; j<TEX_SIZE; j++)
	    		{
	    			// Same red/blue swap and vertical flip as in BindTexture.
	    			int pix = pixls[i*TEX_SIZE+j];
	    			
	    			int pb = (pix>>16)&0xFF;
	    			int pr = (pix<<16)&0xFF0000;
	    			int pix1 = (pix&0xFF00FF00)|pr|pb;
	    			
	    			pixls1[(TEX_SIZE-i-1)*TEX_SIZE+j]=pix1;
	    		}
	    	IntBuffer tbuf = IntBuffer.wrap(pixls1);
	    	tbuf.position(0);
	    	
	    	gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
	    	// We create nice filtering for it...
	    	// Classical linear interpolation
	    	gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
	    	gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
	}
	    
	    
	/**
	 * Expects loadGLTexture to have run. Vertex, colour and texture-coordinate client arrays are
	 * read only if the caller enabled them, since nothing here enables them. Leaves the front face
	 * set to clockwise and 2D texturing on.
	 */
	public void draw(GL10 gl) 
	{
		// Clockwise winding marks the front, so the vertex order in each array decides which side
		// faces out if culling is on.
		gl.glFrontFace(GL10.GL_CW);
		//- per-vertex color array
		gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);
	        
		gl.glEnable(GL10.GL_TEXTURE_2D); //Enabled Texture Mapping
		// Specifies which texture will be used
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));

				
		//-- vertices
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
		// The vertex and texture-coordinate pointers must be set before each draw. glDrawElements
		// reads indices 0, 1 and 2 from idxBuf and fetches those vertices from whichever buffers
		// are current.
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		     
		// Each D half is paired with crdD, matching its diagonal to the U half drawn just before.
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		
		
		//-- vertices
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
	    gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		     
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		
		//-- vertices
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_NU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		     
		//-- vertices
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_ND);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		
		
		//-- vertices
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		     
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		
		//-- vertices
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		     
		//-- vertices
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		
		//-- vertices
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
		     
		// The last pair completes the plane y = +height, finishing all six sides.
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
	}
	
}
