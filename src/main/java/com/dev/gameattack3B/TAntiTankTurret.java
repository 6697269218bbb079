/*
 * Builds and draws a textured truncated pyramid from twelve flat triangles in 16.16 fixed point.
 * The constructor copies the vertex arrays (one per triangle), a shared white color array, one
 * shared index list and two texture-coordinate sets into direct native-order buffers.
 * loadGLTexture must run with a current GL context before draw: it fills texBuf with six texture
 * names and uploads a 64x64 bitmap to each. draw then issues two triangles per face, pairing each
 * U vertex buffer with crdUBuf and each D buffer with crdDBuf, and changes the bound texture only
 * before the first three faces.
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

class TAntiTankTurret {
    /**
     * Every upload reads and sends exactly a 64x64 block, so each source bitmap must be at least
     * that large; getPixels throws on a smaller one.
     */
    private static final int TEX_SIZE = 64;
    /**
     * The constructor turns inScaled off so a drawable is not resized for screen density and keeps
     * the pixel size that TEX_SIZE expects.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();

    /**
     * One buffer per triangle, each holding three x,y,z vertices; a U and D pair covers one quad
     * face, split along the diagonal from its first vertex.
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

    private IntBuffer texBuf;

    private FloatBuffer crdUBuf;
    private FloatBuffer crdDBuf;

    /**
     * 1.0 in the 16.16 fixed-point format that GL_FIXED vertex and color data use.
     */
    int one = 0x10000;

    /**
     * Half extents of the base: width and depth are 32768 (0.5); height is (65536/48 truncated to
     * 1365)*9 = 12285, about 0.1875, so the shape spans y from -0.1875 to 0.1875.
     */
    int width = (one/8)*4;
    int height = (one/48)*9;
    int depth = (one/8)*4;
    /**
     * Top inset ratio: a top corner sits at width/8*6 = 4096*6 = 24576 (0.375), three quarters of
     * the base half-width; 32768 divides by 8 exactly, so no precision is lost.
     */
    int intW = 8;
    int intD = 8;
    int intWm = 6;
    int intDm = 6;

    /**
     * Side triangles join base corners at y = -height to top corners at y = +height. T faces +z, B
     * faces -z, S faces +x and N faces -x; W is the base and O is the top.
     */
    int[] vrtTD = {-width,-height, depth,      width/intW * intWm,height,depth/intD * intDm,    width,-height, depth,};
    int[] vrtTU = {-width,-height, depth,     -(width/intW) * intWm,height,depth/intD * intDm,  width/intW * intWm,height,depth/intD * intDm,};
    int[] vrtBD = {width,-height,-depth,     -(width/intW) * intWm,height,-(depth/intD) * intDm,  -width,-height,-depth,};
    int[] vrtBU = {width,-height,-depth,      width/intW * intWm,height,-(depth/intD) * intDm,   -(width/intW) * intWm,height,-(depth/intD) * intDm,};
    int[] vrtSD = {width,-height, depth,      width/intW * intWm,height,-(depth/intD) * intDm,    width,-height,-depth,};
    int[] vrtSU = {width,-height, depth,      width/intW * intWm,height, depth/intD * intDm,     width/intW * intWm,height,-(depth/intD) * intDm,};
    int[] vrtND = {-width,-height,-depth,    -(width/intW) * intWm,height,depth/intD * intDm,    -width,-height, depth,};
    int[] vrtNU = {-width,-height,-depth,    -(width/intW) * intWm,height,-(depth/intD) * intDm,  -(width/intW) * intWm,height,depth/intD * intDm,};
    int[] vrtWD = {-width,-height,-depth,     width,-height, depth,                               width,-height,-depth,};
    int[] vrtWU = {-width,-height,-depth,    -width,-height, depth,                               width,-height, depth,};
    int[] vrtOD = {-(width/intW) * intWm,height,depth/intD * intDm,       width/intW * intWm,height,-(depth/intD) * intDm,    width/intW * intWm,height,depth/intD * intDm,};
    int[] vrtOU = {-(width/intW) * intWm,height,depth/intD * intDm,      -(width/intW) * intWm,height,-(depth/intD) * intDm,  width/intW * intWm,height,-(depth/intD) * intDm,};

    /**
     * Three RGBA colors of 1.0 (white), one for each vertex index 0 to 2, shared by every
     * triangle.
     */
    int[] col = {
            one, one, one, one,
            one, one, one, one,
            one, one, one, one,
    };

    /**
     * Every draw call uses these indices, so each vertex buffer yields exactly one triangle.
     */
    byte[] idx = {
            0, 1, 2,
    };

    /**
     * Texture coordinates are matched by position to a D triangle's vertices: in TD the base-left
     * corner gets (0,0), the top-right (1,1) and the base-right (1,0). crdU covers the other half
     * of the same unit square, so a U and D pair shows the whole image once.
     */
    float[] crdD = {
            0.0f, 0.0f,
            1.0f, 1.0f,
            1.0f, 0.0f,
    };

    float[] crdU = {
            0.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };

    /**
     * Six zero slots copied into texBuf; until glGenTextures overwrites them, draw binds name 0.
     */
    int[] tex = new int[6];

    public TAntiTankTurret() {
        options.inScaled = false;

        // GL reads vertex data from native memory when it draws, so each array goes into a direct,
        // native-order buffer sized at 4 bytes per int.
        ByteBuffer vbb = ByteBuffer.allocateDirect(vrtSU.length *4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_SU = vbb.asIntBuffer();
        // put advances the position, so it is reset to 0 next; GL reads from the buffer's current
        // position.
        vrtBuf_SU.put(vrtSU);
        ((Buffer) vrtBuf_SU).position(0);

        vbb = ByteBuffer.allocateDirect(vrtSD.length *4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_SD = vbb.asIntBuffer();
        vrtBuf_SD.put(vrtSD);
        ((Buffer) vrtBuf_SD).position(0);

        vbb = ByteBuffer.allocateDirect(vrtNU.length *4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_NU = vbb.asIntBuffer();
        vrtBuf_NU.put(vrtNU);
        ((Buffer) vrtBuf_NU).position(0);

        vbb = ByteBuffer.allocateDirect(vrtND.length *4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_ND = vbb.asIntBuffer();
        vrtBuf_ND.put(vrtND);
        ((Buffer) vrtBuf_ND).position(0);

        vbb = ByteBuffer.allocateDirect(vrtTU.length *4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_TU = vbb.asIntBuffer();
        vrtBuf_TU.put(vrtTU);
        ((Buffer) vrtBuf_TU).position(0);

        vbb = ByteBuffer.allocateDirect(vrtTD.length *4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_TD = vbb.asIntBuffer();
        vrtBuf_TD.put(vrtTD);
        ((Buffer) vrtBuf_TD).position(0);

        vbb = ByteBuffer.allocateDirect(vrtBU.length *4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_BU = vbb.asIntBuffer();
        vrtBuf_BU.put(vrtBU);
        ((Buffer) vrtBuf_BU).position(0);

        vbb = ByteBuffer.allocateDirect(vrtBD.length *4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_BD = vbb.asIntBuffer();
        vrtBuf_BD.put(vrtBD);
        ((Buffer) vrtBuf_BD).position(0);

        vbb = ByteBuffer.allocateDirect(vrtWU.length *4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_WU = vbb.asIntBuffer();
        vrtBuf_WU.put(vrtWU);
        ((Buffer) vrtBuf_WU).position(0);

        vbb = ByteBuffer.allocateDirect(vrtWD.length *4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_WD = vbb.asIntBuffer();
        vrtBuf_WD.put(vrtWD);
        ((Buffer) vrtBuf_WD).position(0);

        vbb = ByteBuffer.allocateDirect(vrtOU.length *4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_OU = vbb.asIntBuffer();
        vrtBuf_OU.put(vrtOU);
        ((Buffer) vrtBuf_OU).position(0);

        vbb = ByteBuffer.allocateDirect(vrtOD.length *4);
        vbb.order(ByteOrder.nativeOrder());
        vrtBuf_OD = vbb.asIntBuffer();
        vrtBuf_OD.put(vrtOD);
        ((Buffer) vrtBuf_OD).position(0);


        vbb = ByteBuffer.allocateDirect(col.length*4);
        vbb.order(ByteOrder.nativeOrder());
        colBuf=vbb.asIntBuffer();
        colBuf.put(col);
        ((Buffer) colBuf).position(0);

        // Indices are single bytes, so this buffer needs no byte order.
        idxBuf = ByteBuffer.allocateDirect(idx.length);
        idxBuf.put(idx);
        ((Buffer) idxBuf).position(0);

        // glGenTextures writes the names starting at texBuf's position, which is left at 0 here.
        vbb = ByteBuffer.allocateDirect(tex.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        texBuf=vbb.asIntBuffer();
        texBuf.put(tex);
        ((Buffer) texBuf).position(0);

        ByteBuffer byteBuf = ByteBuffer.allocateDirect(crdU.length *4);
        byteBuf.order(ByteOrder.nativeOrder());
        crdUBuf = byteBuf.asFloatBuffer();
        crdUBuf.put(crdU);
        ((Buffer) crdUBuf).position(0);

        byteBuf = ByteBuffer.allocateDirect(crdD.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        crdDBuf = byteBuf.asFloatBuffer();
        crdDBuf.put(crdD);
        ((Buffer) crdDBuf).position(0);
    }

    /**
     * Requires a current GL context. Two bitmaps are decoded once and shared: slots 0 and 1 get
     * the first and slots 2 to 5 the second, and each slot is uploaded as its own texture object.
     */
    public void loadGLTexture(GL10 gl, Context context) {

        gl.glGenTextures(6, texBuf);

        Bitmap mBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.enemycamo64, options);
        Bitmap mBmp2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.friendlytankbody564, options);
        BindTexture(0, mBmp, gl, context);
        BindTexture(1, mBmp, gl, context);
        BindTexture(2, mBmp2, gl, context);
        BindTexture(3, mBmp2, gl, context);
        BindTexture(4, mBmp2, gl, context);
        BindTexture(5, mBmp2, gl, context);
}

    /**
     * Uploads the top-left 64x64 pixels of bmp into texture name texBuf[num] and leaves that
     * texture bound when it returns.
     */
    private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context){
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
        int[] pixels = new int[TEX_SIZE * TEX_SIZE ];
        bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);

        int[] pix1 = new int[TEX_SIZE * TEX_SIZE ];

        // Swap red and blue so ARGB pixels match GL_RGBA byte order, and flip rows vertically
        for (int i = 0; i < TEX_SIZE; i++) {
            for (int j = 0; j < TEX_SIZE; j++) {

                int pix = pixels[i * TEX_SIZE + j];
                // Example: pix 0xFF112233 (A FF, R 11, G 22, B 33) gives pb 0x11, pr 0x330000 and
                // px1 0xFF332211; on a little-endian device its bytes lie in memory as 11 22 33
                // FF, which is R, G, B, A.
                int pb = (pix >> 16) & 0xff;
                int pr = (pix << 16) & 0x00ff0000;
                int px1 = (pix & 0xff00ff00) | pr | pb;
                // Source row 0 lands in row 63. glTexImage2D treats the first row sent as t = 0,
                // so t = 0 maps to the bitmap's bottom row, which texture coordinate (0,0) places
                // on a base corner.
                pix1[(( TEX_SIZE -i -1) * TEX_SIZE) + j] = px1;
            }
        }

        IntBuffer tbuf = IntBuffer.wrap(pix1);
        ((Buffer) tbuf).position(0);
        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
        // Linear min filtering is needed: the default minification filter uses mipmaps, and with
        // only level 0 uploaded the texture would be incomplete and would not sample.
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }

    /**
     * Same upload as BindTexture, but it decodes resource id itself and without options, so the
     * decoder may scale the bitmap for screen density before the 64x64 block is read.
     */
    private void LoadTexture(int num, int id, GL10 gl, Context context){
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id);
        int[] pixels = new int[TEX_SIZE * TEX_SIZE ];
        bmp.getPixels(pixels, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);

        int[] pix1 = new int[TEX_SIZE * TEX_SIZE ];

        // Swap red and blue so ARGB pixels match GL_RGBA byte order, and flip rows vertically
        for (int i = 0; i < TEX_SIZE; i++) {
            for (int j = 0; j < TEX_SIZE; j++) {

                int pix = pixels[i * TEX_SIZE + j];
                int pb = (pix >> 16) & 0xff;
                int pr = (pix << 16) & 0x00ff0000;
                int px1 = (pix & 0xff00ff00) | pr | pb;
                pix1[(( TEX_SIZE -i -1) * TEX_SIZE) + j] = px1;
            }
        }

        IntBuffer tbuf = IntBuffer.wrap(pix1);
        ((Buffer) tbuf).position(0);
        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }

    /**
     * Sets pointers and enables 2D texturing only; the buffers are read only if the vertex,
     * texture-coordinate and color client arrays are enabled when it runs.
     */
    public void draw(GL10 gl) {

        // Clockwise vertex order counts as front-facing; this decides which side is discarded when
        // face culling is on.
        gl.glFrontFace(GL10.GL_CW);

        // The color pointer is set once because all twelve triangles share the same three white
        // entries.
        gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);
        gl.glEnable(GL10.GL_TEXTURE_2D);

        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));
        // Each face takes two calls: the U buffer with crdUBuf, then the D buffer with crdDBuf.
        // Swapping the coordinate sets would misalign the image across the diagonal.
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

        // No bind follows this one, so the N, S, W and O faces are all drawn with texture 2.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(2));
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

        // Base face: all six vertices of this pair lie at y = -height.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        // Top face: the inset square at y = +height, with corners at ±0.375.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);
    }
}
