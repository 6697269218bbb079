/*
 * Builds a cuboid out of twelve separate triangles, two per face, and draws it through OpenGL ES
 * 1.0 client arrays in 16.16 fixed point, with one explosion texture and white vertex colours. The
 * constructor copies every vertex, colour, index and texture-coordinate array into a direct
 * native-order buffer. loadGLTexture, which needs a current GL context, fills six texture names
 * with the same flipped, channel-swapped bitmap. draw then binds the first name and issues one
 * three-index draw per triangle, pairing each half of a face with its own coordinate set.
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

class TAirfieldTowerP12Destroyed {

/**
 * Side in pixels of the square read from the bitmap; getPixels throws IllegalArgumentException if
 * the decoded bitmap is smaller than 64 by 64, and 64 is a power of two, which ES 1.0 texture
 * sizes need.
 */
private static final int TEX_SIZE = 64;  
BitmapFactory.Options options = new BitmapFactory.Options();
/**
 * 65536 is 1.0 in 16.16 fixed point, the format GL_FIXED expects for the vertex and colour
 * pointers.
 */
int one = 65536;
/**
 * Half extents: width and depth are 49152 (0.75) and height is 81920 (1.25), so the box spans 1.5
 * by 2.5 by 1.5 units centred on the origin.
 */
int width  = (one/4)*3;
int height = (one/4)*5;
int depth  = (one/4)*3;
//=====================================================================================================================

int vrtTD[] = {
  -width,-height,+depth,
  +width,+height,+depth,
  +width,-height,+depth,
};

/**
 * With vrtTD this covers the face at z = +depth; every triangle here is wound clockwise as seen
 * from outside the box, which matches glFrontFace(GL_CW) in draw.
 */
int vrtTU[] = {
  -width,-height,+depth,
  -width,+height,+depth,
  +width,+height,+depth,
};

/**
 * The pair for the face at z = -depth.
 */
int vrtBD[] = {
  +width,-height,-depth,
  -width,+height,-depth,
  -width,-height,-depth,
};

int vrtBU[] = {
  +width,-height,-depth,
  +width,+height,-depth,
  -width,+height,-depth,
};

/**
 * The pair for the face at x = +width.
 */
int vrtSD[] = {
  +width,-height,+depth,
  +width,+height,-depth,
  +width,-height,-depth,
};

int vrtSU[] = {
  +width,-height,+depth,
  +width,+height,+depth,
  +width,+height,-depth,
};

/**
 * The pair for the face at x = -width.
 */
int vrtND[] = {
  -width,-height,-depth,
  -width,+height,+depth,
  -width,-height,+depth,
};

int vrtNU[] = {
  -width,-height,-depth,
  -width,+height,-depth,
  -width,+height,+depth,
};

/**
 * The pair for the face at y = -height.
 */
int vrtWD[] = {
  -width,-height,-depth,
  +width,-height,+depth,
  +width,-height,-depth,
};

int vrtWU[] = {
  -width,-height,-depth,
  -width,-height,+depth,
  +width,-height,+depth,
};
/**
 * The pair for the face at y = +height.
 */
int vrtOD[] = {
  -width,+height,+depth,
  +width,+height,-depth,
  +width,+height,+depth,
};

int vrtOU[] = {
  -width,+height,+depth,
  -width,+height,-depth,
  +width,+height,-depth,
};
//=====================================================================================================================
int col[] = {
                         one,        one,        one,        one,
                         one,        one,        one,        one,
                         one,        one,        one,        one,
            };
/**
 * The one index triple shared by every draw call; each face buffer holds exactly three vertices,
 * so no index may exceed 2.
 */
byte idx[] = {
                         0,       1,    2
              };
/**
 * Read two floats per vertex as (0,0), (1,1), (1,0) for the D triangles, so vertex order in each D
 * array must follow these corners.
 */
float crdD[] = {
                         0.0f,     0.0f,  1.0f,
                         1.0f,      1.0f,    0.0f      
};
/**
 * Read as (0,0), (0,1), (1,1) for the U triangles; with crdD the two halves of a face tile the
 * whole texture square, split along its diagonal.
 */
float crdU[] = {
                         0.0f,     0.0f,    0.0f,
                         1.0f,      1.0f,    1.0f      
};
//=====================================================================================================================
int[] tex = new int[6];
/**
 * Starts as the six zeros copied from tex until glGenTextures overwrites it with real names.
 */
private IntBuffer texBuf; 
private IntBuffer vrtBuf_TU;
private IntBuffer vrtBuf_TD;
private IntBuffer vrtBuf_BU;
private IntBuffer vrtBuf_BD;
private IntBuffer vrtBuf_NU;
private IntBuffer vrtBuf_ND;
private IntBuffer vrtBuf_SU;
private IntBuffer vrtBuf_SD;
private IntBuffer vrtBuf_WU;
private IntBuffer vrtBuf_WD;
private IntBuffer vrtBuf_OU;
private IntBuffer vrtBuf_OD;
private IntBuffer colBuf;
/**
 * Holds single bytes, so unlike the int and float buffers it needs no byte order.
 */
private ByteBuffer idxBuf;
private FloatBuffer crdUBuf;
private FloatBuffer crdDBuf;
//=====================================================================================================================


public TAirfieldTowerP12Destroyed(){
// Decodes at the resource's stored pixel size without density scaling, so the 64 by 64 region
// later read is the image's own pixels.
options.inScaled = false;
//=====================================================================================================================

ByteBuffer vbb = ByteBuffer.allocateDirect(vrtSU.length*4);  // SU		
// GL reads these buffers directly, so they are direct and in native order; the size is four bytes
// per int, and position is reset to 0 afterwards because put advances it.
vbb.order(ByteOrder.nativeOrder());
vrtBuf_SU = vbb.asIntBuffer();
vrtBuf_SU.put(vrtSU);
((Buffer) vrtBuf_SU).position(0);
//--------------------------------
vbb = ByteBuffer.allocateDirect(vrtSD.length*4);// SD		
vbb.order(ByteOrder.nativeOrder());
vrtBuf_SD = vbb.asIntBuffer();
vrtBuf_SD.put(vrtSD);
((Buffer) vrtBuf_SD).position(0);
//--------------------------------
vbb = ByteBuffer.allocateDirect(vrtNU.length*4);  // NU		
vbb.order(ByteOrder.nativeOrder());
vrtBuf_NU = vbb.asIntBuffer();
vrtBuf_NU.put(vrtNU);
((Buffer) vrtBuf_NU).position(0);
//--------------------------------
vbb = ByteBuffer.allocateDirect(vrtND.length*4);// ND		
vbb.order(ByteOrder.nativeOrder());
vrtBuf_ND = vbb.asIntBuffer();
vrtBuf_ND.put(vrtND);
((Buffer) vrtBuf_ND).position(0);
//--------------------------------
vbb = ByteBuffer.allocateDirect(vrtTU.length*4);  // TU		
vbb.order(ByteOrder.nativeOrder());
vrtBuf_TU = vbb.asIntBuffer();
vrtBuf_TU.put(vrtTU);
((Buffer) vrtBuf_TU).position(0);
//--------------------------------
vbb = ByteBuffer.allocateDirect(vrtTD.length*4);// TD		
vbb.order(ByteOrder.nativeOrder());
vrtBuf_TD = vbb.asIntBuffer();
vrtBuf_TD.put(vrtTD);
((Buffer) vrtBuf_TD).position(0);
//------------------------------
vbb = ByteBuffer.allocateDirect(vrtBU.length*4);  // BU		
vbb.order(ByteOrder.nativeOrder());
vrtBuf_BU = vbb.asIntBuffer();
vrtBuf_BU.put(vrtBU);
((Buffer) vrtBuf_BU).position(0);
//----------------------------
vbb = ByteBuffer.allocateDirect(vrtBD.length*4);// BD		
vbb.order(ByteOrder.nativeOrder());
vrtBuf_BD = vbb.asIntBuffer();
vrtBuf_BD.put(vrtBD);
((Buffer) vrtBuf_BD).position(0);
//----------------------------
vbb = ByteBuffer.allocateDirect(vrtWU.length*4);// WU		
vbb.order(ByteOrder.nativeOrder());
vrtBuf_WU = vbb.asIntBuffer();
vrtBuf_WU.put(vrtWU);
((Buffer) vrtBuf_WU).position(0);
//------------------------
vbb = ByteBuffer.allocateDirect(vrtWD.length*4);// WD		
vbb.order(ByteOrder.nativeOrder());
vrtBuf_WD = vbb.asIntBuffer();
vrtBuf_WD.put(vrtWD);
((Buffer) vrtBuf_WD).position(0);
//------------------------
vbb = ByteBuffer.allocateDirect(vrtOU.length*4);// OU		
vbb.order(ByteOrder.nativeOrder());
vrtBuf_OU = vbb.asIntBuffer();
vrtBuf_OU.put(vrtOU);
((Buffer) vrtBuf_OU).position(0);
//------------------------
vbb = ByteBuffer.allocateDirect(vrtOD.length*4);// OD		
vbb.order(ByteOrder.nativeOrder());
vrtBuf_OD = vbb.asIntBuffer();
vrtBuf_OD.put(vrtOD);
((Buffer) vrtBuf_OD).position(0);
//------------------------
//----------------
ByteBuffer cbb = ByteBuffer.allocateDirect(col.length*4);
cbb.order(ByteOrder.nativeOrder());
colBuf = cbb.asIntBuffer();
colBuf.put(col);
((Buffer) colBuf).position(0);
//----------------
idxBuf = ByteBuffer.allocateDirect(idx.length); 
idxBuf.put(idx);
((Buffer) idxBuf).position(0);
//------------------------------------------------------

ByteBuffer tbb = ByteBuffer.allocateDirect(tex.length*4);
tbb.order(ByteOrder.nativeOrder());
texBuf = tbb.asIntBuffer();
texBuf.put(tex);
((Buffer) texBuf).position(0);
//----------------
ByteBuffer fbb = ByteBuffer.allocateDirect(crdU.length*4);
// Four bytes per float, the same layout rule as the int buffers.
fbb.order(ByteOrder.nativeOrder());
crdUBuf = fbb.asFloatBuffer();
crdUBuf.put(crdU);
((Buffer) crdUBuf).position(0);
//----------------
fbb = ByteBuffer.allocateDirect(crdD.length*4);
fbb.order(ByteOrder.nativeOrder());
crdDBuf = fbb.asFloatBuffer();
crdDBuf.put(crdD);
((Buffer) crdDBuf).position(0);
}
//=====================================================================================================================
                    
               
public void loadGLTexture (GL10 gl,Context context) {


// Writes six names into texBuf starting at position 0; this must run before draw on the thread
// that owns the GL context.
gl.glGenTextures(6, texBuf);		              	    // Создаем массив текстур
// Decoded once, and the same bitmap goes into all six slots.
Bitmap explosion1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.explosion1, options);
BindTexture(0,explosion1,gl,context);
BindTexture(1,explosion1,gl,context);
BindTexture(2,explosion1,gl,context);
BindTexture(3,explosion1,gl,context);
BindTexture(4,explosion1,gl,context);
BindTexture(5,explosion1,gl,context);
}
//=====================================================================================================================
// Uploads the bitmap flipped vertically with red and blue channels swapped
private void BindTexture(int num,Bitmap bmp,GL10 gl,Context context){
	
// num must be 0 to 5, the entries of texBuf; any other value makes get throw
// IndexOutOfBoundsException.
gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
int pixels[] = new int[TEX_SIZE*TEX_SIZE];
// Stride 64 reads the top-left 64 by 64 block as ARGB ints, row by row from the top.
bmp.getPixels(pixels, 0,TEX_SIZE,0,0,TEX_SIZE,TEX_SIZE);
int pix1[] = new int[TEX_SIZE*TEX_SIZE];  
for (int i=0;i<TEX_SIZE;i++){
    for (int j=0;j<TEX_SIZE;j++){ 
    	int pix = pixels[i*TEX_SIZE+j];      
        // Example: 0xFF112233 gives pb 0x11 and pr 0x330000, and the mask keeps 0xFF002200, so px1
        // is 0xFF332211, whose little-endian bytes are R, G, B, A.
        int pb=(pix>>16)&0xff;
        int pr=(pix<<16)&0xff0000;     
        int px1 =((pix)&0xff00ff00)|pr|pb;   
        // Source row 0 lands in row 63 and row 63 in row 0, so the first uploaded row is the
        // bitmap's bottom row.
        pix1[(TEX_SIZE-i-1)*TEX_SIZE+j]=px1;			              
    }//for
}//for	
// The buffer is backed by pix1 itself, so no further copy is made before upload.
IntBuffer tbuf = IntBuffer.wrap(pix1);      
((Buffer) tbuf).position(0);
// Only mip level 0 is uploaded as a 64 by 64 RGBA texture of unsigned bytes.
gl.glTexImage2D  (GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE,TEX_SIZE, 0,GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE,tbuf);
// Because no mipmap levels exist, the minifying filter has to be a non-mipmap mode such as
// GL_LINEAR, or the texture would be incomplete.
gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);		
gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
}//method
//=====================================================================================================================
private void LoadTexture(int num,int id,GL10 gl,Context context){
	
// Works like BindTexture except it decodes the resource from id itself on each call, so the caller
// passes a resource id rather than a bitmap.
gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id, options);
int pixels[] = new int[TEX_SIZE*TEX_SIZE];
bmp.getPixels(pixels, 0,TEX_SIZE,0,0,TEX_SIZE,TEX_SIZE);
int pix1[] = new int[TEX_SIZE*TEX_SIZE];  
for (int i=0;i<TEX_SIZE;i++){
    for (int j=0;j<TEX_SIZE;j++){ 
    	int pix = pixels[i*TEX_SIZE+j];      
        int pb=(pix>>16)&0xff;
        int pr=(pix<<16)&0xff0000;     
        int px1 =((pix)&0xff00ff00)|pr|pb;   
        pix1[(TEX_SIZE-i-1)*TEX_SIZE+j]=px1;			              
    }//for
}//for	
IntBuffer tbuf = IntBuffer.wrap(pix1);      
((Buffer) tbuf).position(0);
gl.glTexImage2D  (GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE,TEX_SIZE, 0,GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE,tbuf);
gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);		
gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
}//method
//=====================================================================================================================
          
public void draw(GL10 gl) {                                                  	
// Triangles wound clockwise count as front-facing; if culling is on elsewhere, this keeps the
// outward sides of the box visible.
gl.glFrontFace(GL10.GL_CW);

// Three vertices of four fixed-point components, all 1.0, so each vertex is opaque white and
// leaves texel colours unchanged when modulated.
gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);
gl.glEnable(GL10.GL_TEXTURE_2D);                             

// Only the first name is bound; before loadGLTexture runs it is still 0, the default texture. The
// arrays are read only if the caller has enabled the vertex, colour and texture-coordinate client
// states.
gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);    	          //	TU
// U triangles always take crdUBuf and D triangles crdDBuf; swapping them would skew the texture
// across the face.
gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);	
// Count 3 reads indices 0, 1, 2 from idxBuf. This must not exceed the three vertices in each face
// buffer.
gl.glDrawElements (GL10.GL_TRIANGLES,3,GL10.GL_UNSIGNED_BYTE, idxBuf);                       
//--------------------------------                                                                                                        
gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);    		  //  TD
gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);	
gl.glDrawElements (GL10.GL_TRIANGLES,3,GL10.GL_UNSIGNED_BYTE, idxBuf);
//================================
gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BU);    		      // BU
gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);	
gl.glDrawElements (GL10.GL_TRIANGLES,3,GL10.GL_UNSIGNED_BYTE, idxBuf);          
//--------------------------------                                                                                                        
gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BD);    		          // BD
gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);	
gl.glDrawElements (GL10.GL_TRIANGLES,3,GL10.GL_UNSIGNED_BYTE, idxBuf);                       
//================================     
gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_NU);    		        // NU
gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);	
gl.glDrawElements (GL10.GL_TRIANGLES,3,GL10.GL_UNSIGNED_BYTE, idxBuf);          
//--------------------------------                                                                                                        
gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_ND);    		      // ND
gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);	
gl.glDrawElements (GL10.GL_TRIANGLES,3,GL10.GL_UNSIGNED_BYTE, idxBuf);          
//================================  
gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SU);    		    // SU
gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);	
gl.glDrawElements (GL10.GL_TRIANGLES,3,GL10.GL_UNSIGNED_BYTE, idxBuf);                       
//--------------------------------                                                                                                        
gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SD);    		        // SD
gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);	
gl.glDrawElements (GL10.GL_TRIANGLES,3,GL10.GL_UNSIGNED_BYTE, idxBuf);          
//================================  
gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU);    		      // WU
gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);	
gl.glDrawElements (GL10.GL_TRIANGLES,3,GL10.GL_UNSIGNED_BYTE, idxBuf);                       
//--------------------------------                                                                                                        
gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);    		          //WD
gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);	
gl.glDrawElements (GL10.GL_TRIANGLES,3,GL10.GL_UNSIGNED_BYTE, idxBuf);          
//================================  
//--------------------------------                                                                                                        
gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);    		          //OU
// Face at y = +height, the last pair drawn.
gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);	
gl.glDrawElements (GL10.GL_TRIANGLES,3,GL10.GL_UNSIGNED_BYTE, idxBuf);       

gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);    		          //OD
gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);	
gl.glDrawElements (GL10.GL_TRIANGLES,3,GL10.GL_UNSIGNED_BYTE, idxBuf);       
  
}//draw
//=====================================================================================================================
}//class
