/*
 * Draws a textured truncated pyramid (a 64-unit-wide square base tapering to a slightly smaller
 * square top) with OpenGL ES 1.0 fixed-point vertices. The constructor copies every vertex, color,
 * index and texture-coordinate array into direct native-order buffers. loadGLTexture must run on
 * the GL thread with a current context before draw, because draw binds the texture names it
 * generates. Each of the six faces is drawn as two triangles that share one three-entry index
 * buffer, switching only the vertex and texture-coordinate pointers between calls.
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

class TEnemyTankTurret {

    /**
     * Edge length in pixels of the square region read from each bitmap; the source images must be
     * at least this wide and tall or getPixels throws.
     */
    private static final int TEX_SIZE = 64;
    BitmapFactory.Options options = new BitmapFactory.Options();

    /**
     * 1.0 in 16.16 fixed point, the unit for GL_FIXED vertex and color data.
     */
    int one=0x10000;
    int width  = one/8*4;
    /**
     * Integer division truncates: 65536/48 is 1365, times 9 gives 12285, about 0.19 units, so the
     * shape is 0.375 tall from y=-height to y=+height.
     */
    int height = one/48*9;
    int depth  = one/8*4;
    /**
     * Top corners sit at 7/8 of the base extent: 32768/8*7 = 28672, so the top square spans
     * ±0.4375 against the base's ±0.5.
     */
    int intW=8,intD=8,intWm=7,intDm=7;
    /**
     * Each face array holds three x,y,z vertices; the paired U and D arrays split one quad along a
     * diagonal, and this pair covers the face at z=+depth.
     */
    int vrtTD[]={
            -width,-height, depth,
            width/intW*intWm, height,depth/intD *intDm,
            width,-height, depth,};
    int vrtTU[]={
            -width,-height, depth,
            -(width/intW)*intWm,height,depth/intD*intDm,
            width/intW*intWm, height,depth/intD *intDm,};
    int vrtBD[]={
            width,-height,-depth,
            -(width/intW)*intWm,height,-(depth/intD)*intDm,
            -width,-height,-depth,};
    int vrtBU[]={
            width,-height,-depth,
            width/intW*intWm, height,-(depth/intD) *intDm,
            -(width/intW)*intWm,height,-(depth/intD)*intDm,};
    int vrtSD[]={
            width,-height, depth,
            width/intW*intWm, height,-(depth/intD) *intDm,
            width,-height,-depth,};
    int vrtSU[]={
            width,-height, depth,
            width/intW*intWm, height, depth/intD *intDm,
            width/intW*intWm, height,-(depth/intD) *intDm,};
    int vrtND[]={
            -width,-height,-depth,
            -(width/intW)*intWm,height, depth/intD *intDm,
            -width,-height, depth,};
    int vrtNU[]={
            -width,-height,-depth,
            -(width/intW)*intWm,height,-(depth/intD)*intDm,
            -(width/intW)*intWm,height, depth/intD *intDm,};
    int vrtWD[]={
            -width,-height,-depth,
             width,-height, depth,
             width,-height,-depth,};
    int vrtWU[]={
            -width,-height,-depth,
            -width,-height, depth,
             width,-height, depth,};
    int vrtOD[]={
            -(width/intW)*intWm, height, depth/intD *intDm,
            width/intW*intWm, height,-(depth/intD)*intDm,
            width/intW*intWm, height, depth/intD *intDm,};
    int vrtOU[]={
            -(width/intW)*intWm, height, depth/intD *intDm,
            -(width/intW)*intWm, height,-(depth/intD)*intDm,
            width/intW*intWm, height,-(depth/intD)*intDm,};
    /**
     * Three RGBA entries, one per vertex, all at fixed-point 1.0, so the color is opaque white and
     * the texture shows unchanged.
     */
    int col[]={
            one,one,one,one,
            one,one,one,one,
            one,one,one,one,};
    /**
     * Every face triangle is drawn with these same indices, which simply take the current vertex
     * buffer's three vertices in order.
     */
    byte idx[]={
            0, 1, 2};
    /**
     * Texture coordinates for the D triangles; with crdU they cover the full 0..1 range so each
     * quad shows the whole image once.
     */
    float crdD[]={
            0.0f,0.0f,
            1.0f,1.0f,
            1.0f,0.0f,
    };
    float crdU[]={
            0.0f,0.0f,
            0.0f,1.0f,
            1.0f,1.0f,
    };
    /**
     * Holds zeros until glGenTextures overwrites texBuf with real texture names; the array itself
     * is only used to size and fill that buffer.
     */
    int tex[] = new int[6];   //6 texturas
    private IntBuffer   vrtBuf_SU, vrtBuf_SD,
            vrtBuf_NU, vrtBuf_ND,
            vrtBuf_TU, vrtBuf_TD,
            vrtBuf_BU, vrtBuf_BD,
            vrtBuf_WU, vrtBuf_WD,
            vrtBuf_OU, vrtBuf_OD,
            colBuf;
    private ByteBuffer idxBuf;
    private IntBuffer texBuf;
    private FloatBuffer  crdUBuf,
            crdDBuf;
    /**
     * Builds every GL buffer up front so draw only sets pointers; no GL context is needed here.
     */
    public TEnemyTankTurret() {
        ByteBuffer byteBuf;
        // Keeps decoded resources at their stored pixel size, so a 64x64 image is not rescaled for
        // screen density and the fixed 64x64 read below stays in bounds.
        options.inScaled = false;   // no escalar (!!!)

        // Each buffer is 4 bytes per int, direct and native-ordered as GL expects, and rewound to
        // position 0 so GL reads from the first element.
        byteBuf = ByteBuffer.allocateDirect(vrtSU.length*4);
        byteBuf.order(ByteOrder.nativeOrder());
        vrtBuf_SU = byteBuf.asIntBuffer();
        vrtBuf_SU.put(vrtSU);
        vrtBuf_SU.position(0);

        byteBuf = ByteBuffer.allocateDirect(vrtSD.length*4);
        byteBuf.order(ByteOrder.nativeOrder());
        vrtBuf_SD = byteBuf.asIntBuffer();
        vrtBuf_SD.put(vrtSD);
        vrtBuf_SD.position(0);

        byteBuf = ByteBuffer.allocateDirect(vrtNU.length*4);
        byteBuf.order(ByteOrder.nativeOrder());
        vrtBuf_NU = byteBuf.asIntBuffer();
        vrtBuf_NU.put(vrtNU);
        vrtBuf_NU.position(0);

        byteBuf = ByteBuffer.allocateDirect(vrtND.length*4);
        byteBuf.order(ByteOrder.nativeOrder());
        vrtBuf_ND = byteBuf.asIntBuffer();
        vrtBuf_ND.put(vrtND);
        vrtBuf_ND.position(0);

        byteBuf = ByteBuffer.allocateDirect(vrtTU.length*4);
        byteBuf.order(ByteOrder.nativeOrder());
        vrtBuf_TU = byteBuf.asIntBuffer();
        vrtBuf_TU.put(vrtTU);
        vrtBuf_TU.position(0);

        byteBuf = ByteBuffer.allocateDirect(vrtTD.length*4);
        byteBuf.order(ByteOrder.nativeOrder());
        vrtBuf_TD = byteBuf.asIntBuffer();
        vrtBuf_TD.put(vrtTD);
        vrtBuf_TD.position(0);

        byteBuf = ByteBuffer.allocateDirect(vrtBU.length*4);
        byteBuf.order(ByteOrder.nativeOrder());
        vrtBuf_BU = byteBuf.asIntBuffer();
        vrtBuf_BU.put(vrtBU);
        vrtBuf_BU.position(0);
        byteBuf = ByteBuffer.allocateDirect(vrtBD.length*4);
        byteBuf.order(ByteOrder.nativeOrder());
        vrtBuf_BD = byteBuf.asIntBuffer();
        vrtBuf_BD.put(vrtBD);
        vrtBuf_BD.position(0);

        byteBuf = ByteBuffer.allocateDirect(vrtWU.length*4);
        byteBuf.order(ByteOrder.nativeOrder());
        vrtBuf_WU = byteBuf.asIntBuffer();
        vrtBuf_WU.put(vrtWU);
        vrtBuf_WU.position(0);
        byteBuf = ByteBuffer.allocateDirect(vrtWD.length*4);
        byteBuf.order(ByteOrder.nativeOrder());
        vrtBuf_WD = byteBuf.asIntBuffer();
        vrtBuf_WD.put(vrtWD);
        vrtBuf_WD.position(0);
        byteBuf = ByteBuffer.allocateDirect(vrtOU.length*4);
        byteBuf.order(ByteOrder.nativeOrder());
        vrtBuf_OU = byteBuf.asIntBuffer();
        vrtBuf_OU.put(vrtOU);
        vrtBuf_OU.position(0);
        byteBuf = ByteBuffer.allocateDirect(vrtOD.length*4);
        byteBuf.order(ByteOrder.nativeOrder());
        vrtBuf_OD = byteBuf.asIntBuffer();
        vrtBuf_OD.put(vrtOD);
        vrtBuf_OD.position(0);

        byteBuf = ByteBuffer.allocateDirect(col.length*4);
        byteBuf.order(ByteOrder.nativeOrder());
        colBuf = byteBuf.asIntBuffer();
        colBuf.put(col);
        colBuf.position(0);
        // A byte buffer needs no byte order, which is why this one skips the order call.
        idxBuf = ByteBuffer.allocateDirect(idx.length);
        idxBuf.put(idx);
        idxBuf.position(0);

        //---  textura
        byteBuf = ByteBuffer.allocateDirect(tex.length*4);
        // Six zero ints; glGenTextures later replaces them with names, and draw reads slots 0 and
        // 2.
        byteBuf.order(ByteOrder.nativeOrder());
        texBuf = byteBuf.asIntBuffer();
        texBuf.put(tex);
        texBuf.position(0);
        byteBuf = ByteBuffer.allocateDirect(crdU.length*4);
        byteBuf.order(ByteOrder.nativeOrder());
        crdUBuf = byteBuf.asFloatBuffer();
        crdUBuf.put(crdU);
        crdUBuf.position(0);
        byteBuf = ByteBuffer.allocateDirect(crdD.length*4);
        byteBuf.order(ByteOrder.nativeOrder());
        crdDBuf = byteBuf.asFloatBuffer();
        crdDBuf.put(crdD);
        crdDBuf.position(0);
    }

    /**
     * Generates six texture names, then uploads the first bitmap into slots 0 and 1 and the second
     * into slots 2 to 5.
     */
    public void loadGLTexture(GL10 gl, Context context) {
        gl.glGenTextures(6, texBuf);   // 6 texturas
        Bitmap texture1 = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.enemycamo64, options);
        Bitmap texture2 = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.friendlytankbody564, options);
        // Both bitmaps are decoded once and reused across slots, so each slot gets its own GL copy
        // of the same pixels.
        BindTexture( 0,texture1,gl,context);
        BindTexture( 1,texture1,gl,context);
        BindTexture( 2,texture2,gl,context);
        BindTexture( 3,texture2,gl,context);
        BindTexture( 4,texture2,gl,context);
        BindTexture( 5,texture2,gl,context);
    }
    /**
     * Binds slot num, converts the bitmap's top-left 64x64 pixels and uploads them with linear
     * filtering; the texture stays bound afterward.
     */
    private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context) {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
        int[] pixels = new int[TEX_SIZE * TEX_SIZE];
        // getPixels gives ARGB ints, one per pixel, row 0 at the top.
        bmp.getPixels(pixels,0, TEX_SIZE,0,0, TEX_SIZE, TEX_SIZE);
        int[] pix1 = new int[TEX_SIZE * TEX_SIZE];
        // swap red and blue channels and flip the image vertically
        for (int i = 0; i < TEX_SIZE; ++i) {
            for (int j = 0; j < TEX_SIZE; ++j) {
                int pix = pixels[i * TEX_SIZE + j];
                // Moves red to the low byte and blue to bits 16-23: 0xFF112233 becomes 0xFF332211,
                // leaving alpha and green in place.
                int pb = (pix >> 16) & 0xff;
                int pr = (pix << 16) & 0xff0000;
                int px1 = (pix & 0xff00ff00) | pr | pb;
                // Source row i lands in row 63-i, so row 0 becomes the last row and the image's
                // top ends up at texture coordinate v=1.
                pix1[(TEX_SIZE - i - 1) * TEX_SIZE + j] = px1;
            }
        }
        final IntBuffer tbuf = IntBuffer.wrap(pix1);
        tbuf.position(0);
        // Level 0 only with no mipmaps, which is why both filters below are GL_LINEAR instead of a
        // mipmap mode.
        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE,
                TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);

        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
                GL10.GL_LINEAR);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
                GL10.GL_LINEAR);
    }

    /**
     * Same conversion and upload as BindTexture, but decodes the bitmap from a resource id itself
     * for a single slot.
     */
    private void LoadTexture(int num, int id, GL10 gl, Context context) {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
        // Decoded with the same unscaled options, so the resource must provide at least 64x64
        // pixels.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id, options);

        int[] pixels = new int[TEX_SIZE * TEX_SIZE];
        bmp.getPixels(pixels,0, TEX_SIZE,0,0, TEX_SIZE, TEX_SIZE);
        int[] pix1 = new int[TEX_SIZE * TEX_SIZE];
        // swap red and blue channels and flip the image vertically
        for (int i = 0; i < TEX_SIZE; ++i) {
            for (int j = 0; j < TEX_SIZE; ++j) {
                int pix = pixels[i * TEX_SIZE + j];
                int pb = (pix >> 16) & 0xff;
                int pr = (pix << 16) & 0xff0000;
                int px1 = (pix & 0xff00ff00) | pr | pb;
                pix1[(TEX_SIZE - i - 1) * TEX_SIZE + j] = px1;
            }
        }
        final IntBuffer tbuf = IntBuffer.wrap(pix1);
        tbuf.position(0);
        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE,
                TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);

        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
                GL10.GL_LINEAR);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
                GL10.GL_LINEAR);
    }

    /**
     * Leaves texturing enabled, clockwise winding set and slot 2 bound when it returns; later
     * drawing inherits that state.
     */
    public void draw(GL10 gl) {
        // Clockwise triangles count as front-facing, which decides which side is culled if face
        // culling is on.
        gl.glFrontFace(GL10.GL_CW);
        // The color buffer has exactly three vertices, matching every three-vertex draw below.
        gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        // The two faces at z=±depth use slot 0 (first bitmap).
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
        // Each U triangle pairs with crdU and each D triangle with crdD; swapping them would
        // stretch the image across the diagonal.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        // GL_UNSIGNED_BYTE matches the byte[] indices; a count of 3 draws exactly one triangle.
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

        //--- lados
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(2));
        // From here slot 2 (second bitmap) stays bound for the faces at x=±width, the base at
        // y=-height and the top.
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

        // Base face, built only from corners at y=-height.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        //--- top
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
        // Top face, built only from corners at y=+height and ±28672.
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
    }
}
