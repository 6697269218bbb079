package com.dev.gameattack3B;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

class TPadP1 {
	
	private static final int TEX_SIZE = 64;
	
	BitmapFactory.Options options = new BitmapFactory.Options(); 
	
	/**
	 * 0x10000 is 1.0 in GL_FIXED 16.16. height = 0x4000 = 0.25 and width = depth = 0x8000 = 0.5,
	 * so the box spans 1.0 × 0.5 × 1.0 around the origin.
	 */
	int one = 0x10000;
	int height = one/4;
	int width = one/2;
	int depth = one/2;
	
	/**
	 * Each face is two triangles, each with its own 3-vertex array: ...U pairs with crdU and ...D
	 * with crdD. Vertex 0 of both is the corner mapped to texture (0,0). T lies on z = +depth, B
	 * on z = -depth, S on x = +width, N on x = -width, W on y = -height and O on y = +height.
	 */
	int[] vrtTD = {-width, -height, depth, width, height, depth, width, -height, depth };
	int[] vrtTU = {-width, -height, depth, -width, height, depth, width, height, depth };
	int[] vrtBD = {width, -height, -depth, -width, height, -depth, -width, -height, -depth };
	int[] vrtBU = {width, -height, -depth, width, height, -depth, -width, height, -depth };
	int[] vrtSD = {width, -height, depth, width, height, -depth, width, -height, -depth };
	int[] vrtSU = {width, -height, depth, width, height, depth, width, height, -depth };
	int[] vrtND = {-width, -height, -depth, -width, height, depth, -width, -height, depth };
	int[] vrtNU = {-width, -height, -depth, -width, height, -depth, -width, height, depth };
	int[] vrtWD = {-width, -height, -depth, width, -height, depth, width, -height, -depth };
	int[] vrtWU = {-width, -height, -depth, -width, -height, depth, width, -height, depth };
	int[] vrtOD = {-width, height, depth, width, height, -depth, width, height, depth };
	int[] vrtOU = {-width, height, depth, -width, height, -depth, width, height, -depth };
	
	/**
	 * Twelve values, for three vertices × RGBA, which is exactly what each draw call reads.
	 * 0x10000 makes every component 1.0, opaque white.
	 */
	int[] col = {one, one, one, one, one, one, one, one, one, one, one, one};


	//Vertex split also to upper and lower parts to make textures on sides vertical.
	
	byte[] idx = {0, 1, 2};


	/**
	 * crdD and crdU split the unit square along the diagonal from (0,0) to (1,1). Together they
	 * cover the whole texture once per face.
	 */
	float[] crdD = {
                     0.0f, 0.0f, 
                     1.0f, 1.0f, 
                     1.0f, 0.0f
	              };
	
	float[] crdU = {
            0.0f, 0.0f, 
            0.0f,  1.0f, 
            1.0f, 1.0f
};	
	
	/**
	 * The constructor copies tex into a direct buffer. glGenTextures writes the handles into
	 * texBuf, so tex itself keeps its zeros.
	 */
	int[] tex = new int[6];
	
	//Buffers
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
	private IntBuffer texBuf;
	
	private FloatBuffer crdUBuf;
	private FloatBuffer crdDBuf;
	
	
	//constructor
	public TPadP1(){
		
		// Stops decodeResource from scaling the image for screen density, so a 64-pixel file
		// decodes to the 64×64 that BindTexture reads.
		options.inScaled = false;
		

		  // GL reads these arrays at draw time, after the call that sets the pointer, so the data
		  // lives in direct, native-order memory at 4 bytes per int.
		  ByteBuffer vbb = ByteBuffer.allocateDirect(vrtSU.length*4); //get nload to direct memory vertexes
	        vbb.order(ByteOrder.nativeOrder());    //set native endianness order
	        vrtBuf_SU = vbb.asIntBuffer();
	        vrtBuf_SU.put(vrtSU);
	        // put leaves the position at the end, and GL reads from the current position. Every
	        // buffer here is therefore reset to 0 after filling.
	        vrtBuf_SU.position(0); 
	        
			    vbb = ByteBuffer.allocateDirect(vrtSD.length*4); //get nload to direct memory vertexes
		        vbb.order(ByteOrder.nativeOrder());    //set native endianness order
		        vrtBuf_SD = vbb.asIntBuffer();
		        vrtBuf_SD.put(vrtSD);
		        vrtBuf_SD.position(0); 
	        
	        vbb = ByteBuffer.allocateDirect(vrtNU.length*4); //get nload to direct memory vertexes
	        vbb.order(ByteOrder.nativeOrder());    //set native endianness order
	        vrtBuf_NU = vbb.asIntBuffer();
	        vrtBuf_NU.put(vrtNU);
	        vrtBuf_NU.position(0);
	        
	        	        vbb = ByteBuffer.allocateDirect(vrtND.length*4); //get nload to direct memory vertexes
		        vbb.order(ByteOrder.nativeOrder());    //set native endianness order
		        vrtBuf_ND = vbb.asIntBuffer();
		        vrtBuf_ND.put(vrtND);
		        vrtBuf_ND.position(0);

		        vbb = ByteBuffer.allocateDirect(vrtTU.length*4); //get nload to direct memory vertexes
			        vbb.order(ByteOrder.nativeOrder());    //set native endianness order
			        vrtBuf_TU = vbb.asIntBuffer();
			        vrtBuf_TU.put(vrtTU);
			        vrtBuf_TU.position(0); 
		        
				    vbb = ByteBuffer.allocateDirect(vrtTD.length*4); //get nload to direct memory vertexes
			        vbb.order(ByteOrder.nativeOrder());    //set native endianness order
			        vrtBuf_TD = vbb.asIntBuffer();
			        vrtBuf_TD.put(vrtTD);
			        vrtBuf_TD.position(0);
			        
			        vbb = ByteBuffer.allocateDirect(vrtBU.length*4); //get nload to direct memory vertexes
				        vbb.order(ByteOrder.nativeOrder());    //set native endianness order
				        vrtBuf_BU = vbb.asIntBuffer();
				        vrtBuf_BU.put(vrtBU);
				        vrtBuf_BU.position(0); 
			        
					    vbb = ByteBuffer.allocateDirect(vrtBD.length*4); //get nload to direct memory vertexes
				        vbb.order(ByteOrder.nativeOrder());    //set native endianness order
				        vrtBuf_BD = vbb.asIntBuffer();
				        vrtBuf_BD.put(vrtBD);
				        vrtBuf_BD.position(0);

				        vbb = ByteBuffer.allocateDirect(vrtWU.length*4); //get nload to direct memory vertexes
					        vbb.order(ByteOrder.nativeOrder());    //set native endianness order
					        vrtBuf_WU = vbb.asIntBuffer();
					        vrtBuf_WU.put(vrtWU);
					        vrtBuf_WU.position(0); 
				        
						    vbb = ByteBuffer.allocateDirect(vrtWD.length*4); //get nload to direct memory vertexes
					        vbb.order(ByteOrder.nativeOrder());    //set native endianness order
					        vrtBuf_WD = vbb.asIntBuffer();
					        vrtBuf_WD.put(vrtWD);
					        vrtBuf_WD.position(0);

					        vbb = ByteBuffer.allocateDirect(vrtOU.length*4); //get nload to direct memory vertexes
						        vbb.order(ByteOrder.nativeOrder());    //set native endianness order
						        vrtBuf_OU = vbb.asIntBuffer();
						        vrtBuf_OU.put(vrtOU);
						        vrtBuf_OU.position(0); 
					        
							    vbb = ByteBuffer.allocateDirect(vrtOD.length*4); //get nload to direct memory vertexes
						        vbb.order(ByteOrder.nativeOrder());    //set native endianness order
						        vrtBuf_OD = vbb.asIntBuffer();
						        vrtBuf_OD.put(vrtOD);
						        vrtBuf_OD.position(0);
	        		        

	        
	        
		         vbb = ByteBuffer.allocateDirect(col.length*4); //get nload to direct memory verties colors
		         vbb.order(ByteOrder.nativeOrder());  //set native endianness order
		         colBuf = vbb.asIntBuffer();
		         colBuf.put(col);
		         colBuf.position(0); //reset buffer pointer     
		         
		         // Indices are single bytes, so no byte order is needed. {0,1,2} draws the three
		         // vertices of whichever array is currently set.
		         idxBuf = ByteBuffer.allocateDirect(idx.length);
		         idxBuf.put(idx);
		         idxBuf.position(0);
		         
		        vbb = ByteBuffer.allocateDirect(tex.length*4); //get nload to direct memory texture handles
		        vbb.order(ByteOrder.nativeOrder());    //set native endianness order
		        texBuf = vbb.asIntBuffer();
		        texBuf.put(tex);
		        texBuf.position(0); 
		        
				 vbb = ByteBuffer.allocateDirect(crdU.length*4); //get nload to direct memory texture coordinates
			        vbb.order(ByteOrder.nativeOrder());    //set native endianness order
			        crdUBuf = vbb.asFloatBuffer();
			        crdUBuf.put(crdU);
			        crdUBuf.position(0); 
			        
					    vbb = ByteBuffer.allocateDirect(crdD.length*4); //get nload to direct memory texture coordinates
				        vbb.order(ByteOrder.nativeOrder());    //set native endianness order
				        crdDBuf = vbb.asFloatBuffer();
				        crdDBuf.put(crdD);
				        crdDBuf.position(0); 
	}//end constructor

	
	
	/*
     * Load Textures
     */
    public void loadGLTexture(GL10 gl, Context context) {
    	    	 
    	 //generate texture handles
    	 gl.glGenTextures(6, texBuf);

    	 //start load
         Bitmap metalrivet64 = BitmapFactory.decodeResource(context.getResources(), R.drawable.metalrivet64, options);
    	  
         // One decoded bitmap is uploaded to all six handles, so all six textures hold the same
         // image.
         BindTexture(0, metalrivet64, gl, context);
         BindTexture(1, metalrivet64, gl, context);
         BindTexture(2, metalrivet64, gl, context);
         BindTexture(3, metalrivet64, gl, context);
         BindTexture(4, metalrivet64, gl, context);
         BindTexture(5, metalrivet64, gl, context);
    }
    
    
    /**
     * Binds handle num, then converts bmp and uploads it as a 64×64 GL_RGBA level-0 image.
     * glGenTextures must already have filled texBuf on the current GL context, and num must be
     * 0..5.
     */
    private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context) {
   	    	 
    	//bind
	    gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
	    
	  //swap red and blue channels for GL_RGBA upload and flip rows vertically
	    int[] pixs = new int[TEX_SIZE*TEX_SIZE];
	    // The bitmap must be at least 64×64, or getPixels throws. Only its top-left 64×64 block is
	    // used.
	    bmp.getPixels(pixs, 0,TEX_SIZE, 0,0, TEX_SIZE, TEX_SIZE);
	    int pix;
	    int pb;
	    int pr;
	    int px1;
	    int[] pix1 = new int[TEX_SIZE*TEX_SIZE];
	    for(int y=0;y<TEX_SIZE;y++)
	    {
	        for(int x=0;x<TEX_SIZE;x++)
	        {
	            pix = pixs[y*TEX_SIZE+x];         // ARGB
	            // The 0xFF mask is needed because >> keeps the sign. With alpha 0xFF the shift
	            // fills the top bits with ones.
	            pb = (pix>>16)&0xFF;   // red into blue position
	            pr = (pix<<16)&0xFF0000;   // blue into red position
	            // Worked example: ARGB 0xFF112233 gives pb 0x11, pr 0x330000 and px1 0xFF332211.
	            // On a little-endian device that int sits in memory as bytes 11 22 33 FF, which is
	            // the R,G,B,A order that GL_RGBA with GL_UNSIGNED_BYTE reads.
	            px1 = (pix & 0xFF00FF00) |pr|pb;    //A..G..
	            // getPixels gives the top row first, but glTexImage2D puts the first row at t = 0.
	            // Writing row y to row 63-y puts the image's top row at t = 1, the value crdU/crdD
	            // give to the +height vertices, so the sides show upright.
	            pix1[(TEX_SIZE-y-1)*TEX_SIZE+x]  = px1;
	        }
	    }
	 
	  //Load to buf
	    IntBuffer tbuf = IntBuffer.wrap(pix1);
	    tbuf.position(0);
	    
	     gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
    	
	        // Only level 0 is uploaded, so the minification filter must not use mipmaps. The
	        // default mipmap filter would leave the texture incomplete.
	        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
	        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }
    
    
    private void LoadTexture(int num, int bmpid, GL10 gl, Context context) {

       	//bind
    	     gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num)); 
    	    //Load image into Android Bitmap
    	     Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), bmpid, options);
    	      
        	//swap red and blue channels for GL_RGBA upload and flip rows vertically
    	    int[] pixs = new int[TEX_SIZE*TEX_SIZE];
    	    bmp.getPixels(pixs, 0,TEX_SIZE, 0,0, TEX_SIZE, TEX_SIZE);
    	    int pix;
    	    int pb;
    	    int pr;
    	    int px1;
    	    int[] pix1 = new int[TEX_SIZE*TEX_SIZE];
    	    for(int y=0;y<TEX_SIZE;y++)
    	    {
    	        for(int x=0;x<TEX_SIZE;x++)
    	        {
    	            pix = pixs[y*TEX_SIZE+x];         // ARGB
    	            pb = (pix>>16)&0xFF;   // red into blue position
    	            pr = (pix<<16)&0xFF0000;   // blue into red position
    	            px1 = (pix & 0xFF00FF00) |pr|pb;    //A..G..
    	            pix1[(TEX_SIZE-y-1)*TEX_SIZE+x]  = px1;
    	        }
    	    }
    	 
    	  //Load to buf
    	    IntBuffer tbuf = IntBuffer.wrap(pix1);
    	    tbuf.position(0);
    	    
    	     gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
        	
    	        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
    	        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        }    

	
	
	/**
	 * Draws twelve triangles, two per face, with texture 0 bound for all of them. glDrawElements
	 * uses the vertex, color and texture-coordinate pointers only if the caller has enabled those
	 * client arrays. loadGLTexture must have run on the same context. Leaves GL_TEXTURE_2D enabled
	 * and the front face clockwise.
	 */
	public void draw(GL10 gl){
		
		// Winding of the vertex arrays is judged against clockwise. Reordering vertices inside a
		// triangle flips which side is front when culling is on.
		gl.glFrontFace(GL10.GL_CW);
		//связываем цвета, куб одного цвета
		gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);
		    gl.glEnable(GL10.GL_TEXTURE_2D);      //Enable Texture Mapping
		    
		    gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
		    gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
			// Each call draws 3 indices against the vertex and texcoord pointers set just before
			// it, so each pair must be set before its draw.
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
			
			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
			gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
			gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

	}//end draw

}//end class
