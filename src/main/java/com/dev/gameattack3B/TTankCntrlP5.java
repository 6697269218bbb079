/*
 * Builds and draws a thin, wide box with OpenGL ES 1.x, using 16.16 fixed-point vertices and one
 * texture per face. The constructor copies twelve one-triangle vertex arrays, the colors, the
 * indices and two texture-coordinate sets into direct buffers. loadGLTexture then creates six
 * texture names and uploads an image into each one. On each call, draw binds one texture per face
 * and draws that face's two triangles. Call the constructor first, then loadGLTexture on the
 * thread that owns the current GL context, and only then draw.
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

class TTankCntrlP5{
    private static final int TEX_SIZE=64;

    /**
     * GL_FIXED values are 16.16, so 65536 is 1.0 and one is 0.5. The sizes below are half-extents:
     * width 131072 (2.0), height 16384 (0.25) and depth 2048 (0.03125).
     */
    int one=32768;
    int width= one*4,height=one/2,depth=one/16;
    int two=one*2;
    /**
     * intMult scales only the z of the top face. intMult1 scales the lower y of TD and TU, and at
     * 1 leaves it at -16384.
     */
    int intMult=16,intMult1=1;

    /**
     * Each array holds one triangle as three x,y,z vertices. T is the face at z=+depth, B at
     * z=-depth, S at x=+width, N at x=-width, W at y=-height and O at y=+height. The U triangle of
     * each pair is drawn with crdU and the D triangle with crdD, so the vertex order here must
     * stay in step with those coordinate arrays.
     */
    int vrtTD[]={-width,-height*intMult1, depth , width, height, depth  , width,-height*intMult1, depth};
    int vrtTU[]={-width,-height*intMult1, depth , -width, height, depth  , width, height, depth};
    int vrtBD[]={ width,-height, -depth , -width, height, -depth  ,-width,-height, -depth};
    int vrtBU[]={ width,-height, -depth , width, height, -depth  ,-width, height, -depth};
    int vrtSD[]={ width,-height, depth , width, height, -depth  ,width,-height, -depth};
    int vrtSU[]={ width,-height, depth , width, height, depth  ,width, height, -depth};
    int vrtND[]={ -width,-height, -depth , -width, height, depth  ,-width,-height, depth};
    int vrtNU[]={ -width,-height, -depth , -width, height, -depth  ,-width, height, depth};
    int vrtWD[]={ -width,-height, -depth , width, -height, depth  ,width,-height, -depth};
    int vrtWU[]={ -width,-height, -depth , -width, -height, depth  ,width, -height, depth};
    /**
     * The top face's z runs to depth*intMult, 2048*16 = 32768 (0.5), so it reaches far past the
     * front and back faces at ±2048.
     */
    int vrtOD[]={ -width,height, depth*intMult , width, height, -depth*intMult  ,width, height, depth*intMult};
    int vrtOU[]={ -width,height, depth*intMult , -width, height, -depth*intMult  ,width, height, -depth*intMult};


    /**
     * The twelve fixed-point values are three RGBA colors, one for each of the three vertices a
     * draw uses, with every component 0.5. glColorPointer reads four values per vertex.
     */
    int col[]={one,one,one,  one,one,one,  one,one,one,  one,one,one};
    /**
     * Every draw reuses these three indices, because each vertex buffer holds exactly one
     * triangle.
     */
    byte idx[]={0,1,2};

    /**
     * These coordinates pair with the vertex order. For TU, (-w,-h), (-w,h), (w,h) get (0,0),
     * (0,1), (1,1); TD gets (0,0), (1,1), (1,0). The two triangles meet on the diagonal and
     * together cover the image once.
     */
    float crdD[] = {0,0,  1,1,  1,0};
    float crdU[] = {0,0,  0,1,  1,1};

    /**
     * Sizes texBuf, into which glGenTextures writes the six names. GL reads the buffers below at
     * draw time, so each one is direct and in native byte order.
     */
    int tex[]=new int[6];
    private IntBuffer vrtBuf_SU=ByteBuffer.allocateDirect(vrtSU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private IntBuffer vrtBuf_SD=ByteBuffer.allocateDirect(vrtSD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private IntBuffer vrtBuf_NU=ByteBuffer.allocateDirect(vrtNU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private IntBuffer vrtBuf_ND=ByteBuffer.allocateDirect(vrtND.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private IntBuffer vrtBuf_TU=ByteBuffer.allocateDirect(vrtTU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private IntBuffer vrtBuf_TD=ByteBuffer.allocateDirect(vrtTD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private IntBuffer vrtBuf_BU=ByteBuffer.allocateDirect(vrtBU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private IntBuffer vrtBuf_BD=ByteBuffer.allocateDirect(vrtBD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private IntBuffer vrtBuf_WU=ByteBuffer.allocateDirect(vrtWU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private IntBuffer vrtBuf_WD=ByteBuffer.allocateDirect(vrtWD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private IntBuffer vrtBuf_OU=ByteBuffer.allocateDirect(vrtOU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private IntBuffer vrtBuf_OD=ByteBuffer.allocateDirect(vrtOD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private IntBuffer colBuf=ByteBuffer.allocateDirect(col.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private ByteBuffer idxBuf=ByteBuffer.allocateDirect(idx.length);
    private IntBuffer texBuf=ByteBuffer.allocateDirect(tex.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private FloatBuffer crdUBuf=ByteBuffer.allocateDirect(crdU.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    private FloatBuffer crdDBuf=ByteBuffer.allocateDirect(crdD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

    /**
     * Each put leaves the buffer's position at its end. Resetting it to 0 matters because GL reads
     * from the current position, and a buffer left at its end would feed data from past the
     * triangle.
     */
    public TTankCntrlP5(){

        vrtBuf_SU.put(vrtSU).position(0);
        vrtBuf_SD.put(vrtSD).position(0);
        vrtBuf_NU.put(vrtNU).position(0);
        vrtBuf_ND.put(vrtND).position(0);
        vrtBuf_TU.put(vrtTU).position(0);
        vrtBuf_TD.put(vrtTD).position(0);
        vrtBuf_BU.put(vrtBU).position(0);
        vrtBuf_BD.put(vrtBD).position(0);
        vrtBuf_WU.put(vrtWU).position(0);
        vrtBuf_WD.put(vrtWD).position(0);
        vrtBuf_OU.put(vrtOU).position(0);
        vrtBuf_OD.put(vrtOD).position(0);
        colBuf.put(col).position(0);
        idxBuf.put(idx).position(0);
        // Only the zeros from tex go in here; loadGLTexture later overwrites them with real names.
        texBuf.put(tex).position(0);
        crdUBuf.put(crdU).position(0);
        crdDBuf.put(crdD).position(0);
    }

    /**
     * draw binds the entries of texBuf, so this must run before it, on the thread with the current
     * GL context. Slot 0 is decoded from its own resource. Slots 1 to 5 upload one bitmap, decoded
     * once, into five separate texture objects.
     */
    public void loadGLTexture(GL10 gl, Context context) {
        gl.glGenTextures(6, texBuf);
        Bitmap packagebarhorz164=BitmapFactory.decodeResource(context.getResources(),R.drawable.packagebarhorz164);
        LoadTexture(0,R.drawable.grey64, gl, context);
        BindTexture(1,packagebarhorz164, gl, context); 
        BindTexture(2,packagebarhorz164, gl, context);
        BindTexture(3,packagebarhorz164, gl, context);
        BindTexture(4,packagebarhorz164, gl, context);
        BindTexture(5,packagebarhorz164, gl, context);
    }

    /**
     * Uploads the top-left 64x64 pixels of bmp into texture texBuf[num]. Bitmap.getPixels throws
     * IllegalArgumentException if bmp is narrower or shorter than 64 pixels.
     */
    private void BindTexture(int num,Bitmap bmp, GL10 gl, Context context)
    { 
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
        int pix1[]=new int[TEX_SIZE*TEX_SIZE];
        int pix[]=new int[TEX_SIZE*TEX_SIZE];
        bmp.getPixels(pix,0,TEX_SIZE,0,0,TEX_SIZE,TEX_SIZE);

        // swap red and blue channels (ARGB -> ABGR) and flip vertically
        int ii,pixRed,pixBlue,pi,pix_0;
        for (ii=0; ii<TEX_SIZE; ii++)
            for (int jj=0; jj<TEX_SIZE; jj++)
                {
                    pix_0=pix[ii*TEX_SIZE+jj];

                    // Example: 0xFF112233 gives pixRed 0x11 and pixBlue 0x330000, so pi is
                    // 0xFF332211. The mask after >>16 drops the sign bits that the arithmetic
                    // shift brings in for opaque pixels. On a little-endian device the stored
                    // bytes then read R, G, B, A, the order that GL_RGBA with GL_UNSIGNED_BYTE
                    // expects.
                    pixRed  =((pix_0>>16)&0x000000FF);
                    pixBlue =((pix_0<<16)&0x00FF0000);
                    pi=(pix_0&0xFF00FF00)|pixBlue|pixRed;


                    // Row ii lands in row 63-ii, so bitmap row 0 becomes the last row GL reads,
                    // which puts the top of the image at t=1.
                    pix1[(TEX_SIZE-ii-1)*TEX_SIZE+jj]=pi;
                }
        IntBuffer texBuffer= IntBuffer.wrap(pix1);
        texBuffer.position(0);
        // Only level 0 is uploaded, and 64 is a power of two as OpenGL ES 1.x requires.
        gl.glTexImage2D(GL10.GL_TEXTURE_2D,0,GL10.GL_RGBA,TEX_SIZE,TEX_SIZE,0,GL10.GL_RGBA,GL10.GL_UNSIGNED_BYTE,texBuffer);
        // These settings apply to the texture bound above. A GL_LINEAR minification filter keeps
        // the texture complete without mipmaps, whereas the default minification filter needs
        // them.
        gl.glTexParameterx(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_LINEAR);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);

    }

    /**
     * Does the same conversion and upload as BindTexture, but decodes resource id itself, once per
     * call. The bitmap must still be at least 64x64.
     */
    private void LoadTexture(int num,int id, GL10 gl, Context context)
    { 
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
        Bitmap bmp=BitmapFactory.decodeResource(context.getResources(),id);
        int pix[]=new int[TEX_SIZE*TEX_SIZE];
        int pix1[]=new int[TEX_SIZE*TEX_SIZE];

        bmp.getPixels(pix,0,TEX_SIZE,0,0,TEX_SIZE,TEX_SIZE);
        
        // swap red and blue channels (ARGB -> ABGR) and flip vertically
        int pi,pixRed,pixBlue,pi1;
        for (int i=0; i<TEX_SIZE; i++){
            for (int j=0; j<TEX_SIZE; j++){
                pi=pix[i*TEX_SIZE+j];
                pixRed  =((pi>>16)&0x000000FF);
                pixBlue =((pi<<16)&0x00FF0000);
                pi1=(pi&0xFF00FF00)|pixBlue|pixRed;

                pix1[(TEX_SIZE-i-1)*TEX_SIZE+j]=pi1;
            }
        }
        IntBuffer texBuffer=IntBuffer.wrap(pix1);
        texBuffer.position(0);
        gl.glTexImage2D(GL10.GL_TEXTURE_2D,0,GL10.GL_RGBA,TEX_SIZE,TEX_SIZE,0,GL10.GL_RGBA,GL10.GL_UNSIGNED_BYTE,texBuffer);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_LINEAR);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);
    }    



    /**
     * Draws in the caller's current matrices, in fixed-point model units. glFrontFace(GL_CW)
     * matters only while face culling is on, and texturing stays enabled after return. The
     * pointers take effect only where the vertex, color and texture-coordinate client arrays are
     * enabled, and this method enables none of them.
     */
    public void draw(GL10 gl){
        gl.glFrontFace(GL10.GL_CW);
        gl.glColorPointer(4,GL10.GL_FIXED,0,colBuf);

        gl.glEnable(GL10.GL_TEXTURE_2D);

        // Each face binds its texture, then draws its U triangle with crdU and its D triangle with
        // crdD. Pairing a triangle with the other coordinate buffer would skew that half of the
        // image. Slot 0 holds the grey texture from LoadTexture.
        gl.glBindTexture(GL10.GL_TEXTURE_2D,texBuf.get(0));
        gl.glVertexPointer(3,GL10.GL_FIXED,0,vrtBuf_TU);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES,3,GL10.GL_UNSIGNED_BYTE,idxBuf);
        gl.glVertexPointer(3,GL10.GL_FIXED,0,vrtBuf_TD);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES,3,GL10.GL_UNSIGNED_BYTE,idxBuf);

        // Slots 1 to 5 hold the same image, so the other five faces look alike, each through its
        // own texture name.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(1));   
        gl.glVertexPointer(3,GL10.GL_FIXED,0,vrtBuf_BU);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3,GL10.GL_UNSIGNED_BYTE,idxBuf);
        gl.glVertexPointer(3,GL10.GL_FIXED,0,vrtBuf_BD);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3,GL10.GL_UNSIGNED_BYTE,idxBuf);

        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(2));
        gl.glVertexPointer(3,GL10.GL_FIXED,0,vrtBuf_NU);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3,GL10.GL_UNSIGNED_BYTE,idxBuf);
        gl.glVertexPointer(3,GL10.GL_FIXED,0,vrtBuf_ND);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3,GL10.GL_UNSIGNED_BYTE,idxBuf);

        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(3));
        gl.glVertexPointer(3,GL10.GL_FIXED,0,vrtBuf_SU);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3,GL10.GL_UNSIGNED_BYTE,idxBuf);
        gl.glVertexPointer(3,GL10.GL_FIXED,0,vrtBuf_SD);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3,GL10.GL_UNSIGNED_BYTE,idxBuf);

        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(4));
        gl.glVertexPointer(3,GL10.GL_FIXED,0,vrtBuf_WU);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3,GL10.GL_UNSIGNED_BYTE,idxBuf);
        gl.glVertexPointer(3,GL10.GL_FIXED,0,vrtBuf_WD);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3,GL10.GL_UNSIGNED_BYTE,idxBuf);

        // The top face, widened in z by intMult, is drawn last, with slot 5.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(5));
        gl.glVertexPointer(3,GL10.GL_FIXED,0,vrtBuf_OU);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3,GL10.GL_UNSIGNED_BYTE,idxBuf);
        gl.glVertexPointer(3,GL10.GL_FIXED,0,vrtBuf_OD);
        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3,GL10.GL_UNSIGNED_BYTE,idxBuf);


 
    }
 
}
