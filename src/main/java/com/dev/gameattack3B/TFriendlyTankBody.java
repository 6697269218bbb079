/*
 * Builds and draws a textured box in OpenGL ES 1.0 fixed-point coordinates, spanning 1.5 in x, 0.5
 * in y and 2 in z, as twelve one-triangle vertex buffers. The constructor copies the vertex,
 * color, index, texture-name and texture-coordinate arrays into direct native-order buffers.
 * loadGLTexture then creates six texture names and uploads three 64x64 drawable bitmaps into them,
 * two names per bitmap. draw binds one texture for each pair of opposite faces and issues one
 * glDrawElements per triangle. loadGLTexture needs a current GL context and must run before draw,
 * so that texBuf holds real texture names.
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


class TFriendlyTankBody
{
    /**
     * Shared by all three decodeResource calls; the constructor turns off density scaling on it.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();
    /**
     * Edge length in pixels of each uploaded texture. BindTexture reads exactly this many rows and
     * columns from each bitmap.
     */
    private static final int TEX_SIZE = 64;

    /**
     * Each buffer holds one triangle of three xyz vertices. The letters before U or D name the
     * face, and each face is split into a U and a D triangle along one diagonal.
     */
    private IntBuffer vrtBuf_SU, vrtBuf_SD, vrtBuf_NU, vrtBuf_ND, vrtBuf_TU, vrtBuf_TD,
            vrtBuf_BU, vrtBuf_BD, vrtBuf_WU, vrtBuf_WD, vrtBuf_OU, vrtBuf_OD, colBuf;

    private ByteBuffer idxBuf;
    private IntBuffer texBuf;
    private FloatBuffer crdUBuf, crdDBuf;

    /**
     * 1.0 in 16.16 fixed point, the format GL_FIXED expects.
     */
    int one = 0x10000;

     /**
      * Half-extents in fixed point: width = 8192*6 = 49152 (0.75), height = 4096*4 = 16384 (0.25),
      * depth = 8192*8 = 65536 (1.0).
      */
     int width = (one/8)*6;
     int height = (one/16)*4;
     int depth = (one/8)*8;

    /**
     * TU and TD together cover the z = +depth face. Seen from +z, each triangle winds clockwise,
     * matching glFrontFace(GL_CW) in draw.
     */
    int vrtTD[] =
            {
                    -width, -height,  depth,

                    width,  height,  depth,

                    width, -height,  depth

            };
    int vrtTU[] =
            {
                    -width, -height,  depth,

                    -width,  height,  depth,

                    width,  height,  depth

            };

    int vrtBD[] =
            {
                    width, -height, -depth,

                    -width,  height, -depth,

                    -width, -height, -depth

            };

        int vrtBU[] =
                {
                        width, -height, -depth,

                        width,  height, -depth,

                        -width,  height, -depth

                };


    int vrtSD[] =
            {
                    width, -height,  depth,

                    width,  height, -depth,

                    width, -height, -depth

            };

        int vrtSU[] =
                {
                        width, -height,  depth,

                        width,  height,  depth,

                        width,  height, -depth

                };


        int vrtND[] =
                {
                        -width, -height, -depth,

                        -width,  height,  depth,

                        -width, -height,  depth

                };

    int vrtNU[] =
            {
                    -width, -height, -depth,

                    -width,  height, -depth,

                    -width,  height,  depth

            };


            int vrtWD[] =
                    {
                            -width, -height, -depth,

                            width, -height,  depth,

                            width, -height, -depth

                    };

        int vrtWU[] =
                {
                        -width, -height, -depth,

                        -width, -height,  depth,

                        width, -height,  depth

                };


            int vrtOD[] =
                    {
                            -width,  height,  depth,

                            width,  height, -depth,

                            width,  height,  depth

                    };

        int vrtOU[] =
                {
                        -width,  height,  depth,

                        -width,  height, -depth,

                        width,  height, -depth

                };

        /**
         * One RGBA entry per vertex, three vertices, every channel at fixed-point 1.0, so the
         * vertex color is opaque white.
         */
        int col[] =
                {
                        one, one, one, one,
                        one, one, one, one,
                        one, one, one, one
                };

    /**
     * Every face triangle has its own buffer, so the same three indices serve each draw call.
     */
    byte idx[] =
            {0, 1, 2
            };
    /**
     * Pairs with the D triangles. (0,0), (1,1), (1,0) fall on the same corners as the vertices
     * (-w,-h), (w,h), (w,-h), so together with crdU the two halves cover the whole texture.
     */
    float crdD[] =
            {	0.0f, 0.0f,

                    1.0f, 1.0f,
                    1.0f, 0.0f,

            };

    float crdU[] =
            {	0.0f, 0.0f,

                    0.0f, 1.0f,
                    1.0f, 1.0f,

            };


    /**
     * Zeros here are only placeholders; glGenTextures in loadGLTexture overwrites texBuf with the
     * real names.
     */
    int tex[] = new int[6];

 public TFriendlyTankBody()
 {
     // Without this, decodeResource may scale the bitmap to screen density, and a size other than
     // 64x64 would no longer match TEX_SIZE in BindTexture.
     options.inScaled = false;
     // GL reads these arrays from native memory, so each is copied into a direct buffer in native
     // byte order, 4 bytes per int. Position is reset to 0 because put leaves it at the end, where
     // GL would start reading.
     ByteBuffer vbb = ByteBuffer.allocateDirect(vrtSU.length * 4);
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


     // Single-byte indices need no byte order.
     idxBuf = ByteBuffer.allocateDirect(idx.length);
     idxBuf.put(idx);
     idxBuf.position(0);

     // Six ints, filled later by glGenTextures.
     vbb = ByteBuffer.allocateDirect(tex.length * 4);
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

    public void loadGLTexture(GL10 gl, Context context){


        // Writes six new texture names into texBuf, starting at position 0.
        gl.glGenTextures(6, texBuf);

        Bitmap bitmapFront = BitmapFactory.decodeResource(context.getResources(), R.drawable.front64, options);
        Bitmap bitmapSide = BitmapFactory.decodeResource(context.getResources(), R.drawable.side264, options);
        Bitmap bitmapBack = BitmapFactory.decodeResource(context.getResources(), R.drawable.friendlytankbody564, options);
        // Slots 0, 2 and 4 get the front, side and back images; slots 1, 3 and 5 hold copies of
        // the same images.
        BindTexture(0, bitmapFront, gl, context);
        BindTexture(1, bitmapFront, gl, context);
        BindTexture(2, bitmapSide, gl, context);
        BindTexture(3, bitmapSide, gl, context);
        BindTexture(4, bitmapBack, gl, context);
        BindTexture(5, bitmapBack, gl, context);

    }

    /**
     * Binds slot num, converts the top-left 64x64 block of b from Android ARGB ints into GL RGBA
     * byte order with the rows flipped, and uploads it with linear filtering. getPixels throws if
     * b is smaller than 64 in either dimension.
     */
    private void BindTexture(int num, Bitmap b, GL10 gl, Context context) {

        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));

        int[] pixels = new int[TEX_SIZE * TEX_SIZE];
        b.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);

        // Swap red and blue channels for GL_RGBA upload and flip the image vertically
        int[] pix1 = new int[TEX_SIZE*TEX_SIZE];
        for (int i = 0; i < TEX_SIZE; i++){
            for (int j = 0; j < TEX_SIZE; j++){

                // Row i, column j of the bitmap, read top row first.
                int pix = pixels[i * TEX_SIZE + j];

                // pb takes red down to the low byte, pr takes blue up to bits 16–23, and the mask
                // keeps alpha and green. For example 0xFF112233 becomes 0xFF332211, which a
                // little-endian device stores as the bytes 11, 22, 33, FF, in R, G, B, A order.
                int pb =(pix >> 16) & 0xFF;
                int pr =(pix << 16) & 0x00FF0000;
                int px1 = (pix & 0xFF00FF00 | pr | pb);

                // Bitmap row 0 is the top of the image, but GL's first uploaded row is t = 0.
                // Writing row i to row 63 − i puts the top row at t = 1.
                pix1[(TEX_SIZE - i - 1) * TEX_SIZE + j] = px1;
            }
        }

        IntBuffer tbuf = IntBuffer.wrap(pix1);
        tbuf.position(0);

        // The base level is the only level uploaded, and both filters are GL_LINEAR rather than a
        // mipmap mode, so the texture is complete without mipmaps.
        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE,
                0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);


    }

 /**
  * Draws all twelve triangles using the color array and the pointers set here. It does not enable
  * the vertex, color or texture-coordinate client states; that is left to the caller.
  */
 public void draw(GL10 gl)
 {

     // Clockwise winding counts as front-facing, which matches the vertex order of every triangle
     // seen from outside the box.
     gl.glFrontFace(GL10.GL_CW);
     gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);


     gl.glEnable(GL10.GL_TEXTURE_2D);

     // Texture slot 0 covers the T and B faces, at z = +depth and z = −depth.
     gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));

     gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
     gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
     // Each call reads indices 0, 1, 2 from the vertex and texture-coordinate pointers set just
     // before it, so each pointer must be reset before its draw.
     gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);

     gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);
     gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
     gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);

     gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BU);
     gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
     gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);

     gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BD);
     gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
     gl.glDrawElements(GL10.GL_TRIANGLES, idx.length, GL10.GL_UNSIGNED_BYTE, idxBuf);

     // Slot 2 covers the N (x = −width) and S (x = +width) faces.
     gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(2));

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

     // Slot 4 covers the W (y = −height) and O (y = +height) faces.
     gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(4));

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
