/*
 * Builds and draws a small upright box with OpenGL ES 1.x, using 16.16 fixed-point vertices and
 * six textures that all carry the same image. The constructor fills direct buffers with twelve
 * one-triangle vertex arrays, the colors, the indices and two texture-coordinate sets.
 * loadGLTexture decodes one bitmap and uploads it under six texture names. draw binds a texture
 * and draws two triangles for each of the six faces. Construct first, run loadGLTexture with the
 * GL context current, then call draw.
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

class TTankGSIghtP1{
    private static final int TEX_SIZE=64;

    /**
     * In 16.16 fixed point, one is 0.5. The half-extents are therefore width 512 (0.0078125),
     * height 8192 (0.125) and depth 512, a box sixteen times taller than it is wide or deep.
     */
    int one=32768;
    int width= one/64,height=one/4,depth=one/64;
    int two=one*2;

    /**
     * Each array is one triangle of three x,y,z vertices. T lies at z=+depth, B at z=-depth, S at
     * x=+width, N at x=-width, W at y=-height and O at y=+height. Every U triangle is drawn with
     * crdU and every D triangle with crdD, so reordering vertices here also moves the image.
     */
    int vrtTD[]={-width,-height, depth , width, height, depth  , width,-height, depth};
    int vrtTU[]={-width,-height, depth , -width, height, depth  , width, height, depth};
    int vrtBD[]={ width,-height, -depth , -width, height, -depth  ,-width,-height, -depth};
    int vrtBU[]={ width,-height, -depth , width, height, -depth  ,-width, height, -depth};
    int vrtSD[]={ width,-height, depth , width, height, -depth  ,width,-height, -depth};
    int vrtSU[]={ width,-height, depth , width, height, depth  ,width, height, -depth};
    int vrtND[]={ -width,-height, -depth , -width, height, depth  ,-width,-height, depth};
    int vrtNU[]={ -width,-height, -depth , -width, height, -depth  ,-width, height, depth};
    int vrtWD[]={ -width,-height, -depth , width, -height, depth  ,width,-height, -depth};
    int vrtWU[]={ -width,-height, -depth , -width, -height, depth  ,width, -height, depth};
    /**
     * Unlike the wider box, the top face here keeps the plain depth, so all six faces meet at the
     * box edges.
     */
    int vrtOD[]={ -width,height, depth , width, height, -depth  ,width, height, depth};
    int vrtOU[]={ -width,height, depth , -width, height, -depth  ,width, height, -depth};

    /**
     * The twelve fixed-point values give three RGBA colors with every component 0.5, one color for
     * each of the three vertices a draw uses.
     */
    int col[]={one,one,one,   one,one,one,   one,one,one,  one,one,one};
    /**
     * The same three indices serve every triangle, because each vertex buffer holds exactly one
     * triangle.
     */
    byte idx[]={0,1,2};


    /**
     * For TU, (-w,-h), (-w,h), (w,h) map to (0,0), (0,1), (1,1); for TD, (-w,-h), (w,h), (w,-h)
     * map to (0,0), (1,1), (1,0). Between them the two halves show the whole image once.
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
     * put moves each buffer's position to its end. GL starts reading at the current position, so
     * each one is rewound to 0 before any draw.
     */
    public TTankGSIghtP1(){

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
        // At this point texBuf holds only the zeros from tex; glGenTextures replaces them in
        // loadGLTexture.
        texBuf.put(tex).position(0);
        crdUBuf.put(crdU).position(0);
        crdDBuf.put(crdD).position(0);
    }

    /**
     * Needs the current GL context, and must run before draw, which binds these names. The bitmap
     * is decoded once and converted and uploaded six times, giving six texture objects with the
     * same pixels.
     */
    public void loadGLTexture(GL10 gl, Context context) {
        gl.glGenTextures(6, texBuf);
        Bitmap sight64=BitmapFactory.decodeResource(context.getResources(),R.drawable.sight64);
        BindTexture(0,sight64,gl,context);
        BindTexture(1,sight64,gl,context);
        BindTexture(2,sight64,gl,context);
        BindTexture(3,sight64,gl,context);
        BindTexture(4,sight64,gl,context);
        BindTexture(5,sight64,gl,context);
    }

    /**
     * Reads the top-left 64x64 pixels of bmp and uploads them to texBuf[num]. A bitmap smaller
     * than 64 in either direction makes getPixels throw IllegalArgumentException.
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

                    // Example: 0x80AABBCC gives pixRed 0xAA and pixBlue 0xCC0000, so pi is
                    // 0x80CCBBAA. The 0xFF mask clears the sign bits that >>16 copies in when
                    // alpha is 0x80 or more. On a little-endian device the stored bytes then read
                    // R, G, B, A, as GL_RGBA with GL_UNSIGNED_BYTE expects.
                    pixRed  =((pix_0>>16)&0x000000FF);
                    pixBlue =((pix_0<<16)&0x00FF0000);
                    pi=(pix_0&0xFF00FF00)|pixBlue|pixRed;


                    // Row ii is written to row 63-ii. For example, ii=0 goes to row 63, so the top
                    // of the bitmap ends up at t=1.
                    pix1[(TEX_SIZE-ii-1)*TEX_SIZE+jj]=pi;
                }
        IntBuffer texBuffer= IntBuffer.wrap(pix1);
        texBuffer.position(0);
        // This uploads only mip level 0, and the 64x64 size meets the power-of-two rule of OpenGL
        // ES 1.x.
        gl.glTexImage2D(GL10.GL_TEXTURE_2D,0,GL10.GL_RGBA,TEX_SIZE,TEX_SIZE,0,GL10.GL_RGBA,GL10.GL_UNSIGNED_BYTE,texBuffer);
        // With only level 0 present, a GL_LINEAR minification filter is what keeps the texture
        // usable, since the default filter samples mipmaps. Both parameters affect only the
        // texture bound above.
        gl.glTexParameterx(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_LINEAR);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);

    }

    /**
     * Converts and uploads the same way as BindTexture, but decodes resource id on each call
     * instead of taking a bitmap. The size rule is the same.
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
     * Uses the caller's current matrices. Front faces are set to clockwise winding, which matters
     * only with culling on, and GL_TEXTURE_2D is left enabled on return. The pointers set here are
     * used only where the caller has enabled the matching client arrays.
     */
    public void draw(GL10 gl){
            gl.glFrontFace(GL10.GL_CW);
            gl.glColorPointer(4,GL10.GL_FIXED,0,colBuf);

            gl.glEnable(GL10.GL_TEXTURE_2D);

            // Every face follows the same steps: bind its texture, then draw the U triangle with
            // crdU and the D triangle with crdD, reusing idxBuf.
            gl.glBindTexture(GL10.GL_TEXTURE_2D,texBuf.get(0));
            gl.glVertexPointer(3,GL10.GL_FIXED,0,vrtBuf_TU);
            gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdUBuf);
            gl.glDrawElements(GL10.GL_TRIANGLES, 3,GL10.GL_UNSIGNED_BYTE,idxBuf);
            gl.glVertexPointer(3,GL10.GL_FIXED,0,vrtBuf_TD);
            gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdDBuf);
            gl.glDrawElements(GL10.GL_TRIANGLES,3,GL10.GL_UNSIGNED_BYTE,idxBuf);

            // The names differ from face to face but all hold the sight image, so every face looks
            // the same.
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

            // The top face at y=+height is drawn last, with slot 5.
            gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(5));
            gl.glVertexPointer(3,GL10.GL_FIXED,0,vrtBuf_OU);
            gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdUBuf);
            gl.glDrawElements(GL10.GL_TRIANGLES, 3,GL10.GL_UNSIGNED_BYTE,idxBuf);
            gl.glVertexPointer(3,GL10.GL_FIXED,0,vrtBuf_OD);
            gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,crdDBuf);
            gl.glDrawElements(GL10.GL_TRIANGLES, 3,GL10.GL_UNSIGNED_BYTE,idxBuf);


    }

}
