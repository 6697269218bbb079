/*
 * Builds and draws a textured six-faced solid, in 16.16 fixed point. Its base at y=-height spans
 * ±0.5 in x and z, and its top at y=+height is inset to ±0.4375 in x and ±0.375 in z. The
 * constructor copies each face's two triangles, one white color array, a three-entry index list
 * and two texture-coordinate sets into direct buffers. loadGLTexture must then run while a GL
 * context is current; it generates six texture names and uploads one 64×64 bitmap to each. draw
 * binds the first name and issues twelve three-vertex draws, changing the vertex and
 * texture-coordinate pointers between them.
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

class TFriendlyTankTurret
{
    private static final int TEX_SIZE = 64;  //must be power of 2
    BitmapFactory.Options options = new BitmapFactory.Options();
    //height var is declared weirdly
    int one = 0x10000;int width = (one/8)*4; int height = (one/48)*9; int depth = (one/8)*4;
    /**
     * intW and intD divide, and intWm and intDm multiply, to inset the top corners: (32768/8)*7 =
     * 28672 in x and (32768/8)*6 = 24576 in z. width and depth are 8192*4 = 32768, while height is
     * 65536/48 truncated to 1365, times 9, giving 12285 rather than an exact 12288.
     */
    int intW = 8; int intD = 8; int intWm = 7; int intDm = 6;

    /**
     * Each face is two triangles, D and U, that start at the same corner; TD's second vertex
     * equals TU's third, (28672, height, 24576), so the pair meets along one diagonal and covers
     * the z=+depth face.
     */
    int vrtTD[] = //top vertex coords, width, height, depth, 16.16 fixed point
            {-width, -height, depth,
                    (width/intW)*intWm, height, (depth/intD)*intDm,
                    width, -height, depth};

    int vrtTU[] =
            {-width, -height, depth,
                    -(width/intW)*intWm, height, (depth/intD)*intDm,
                    (width/intW)*intWm, height, (depth/intD)*intDm};

    /**
     * Face at z=-depth, its corners listed with x running the opposite way to the z=+depth face.
     */
    int vrtBD[] = //bot vertex coords, width, height, depth
            {width, -height, -depth,
                    -(width/intW)*intWm, height, -(depth/intD)*intDm,
                    -width, -height, -depth};

    int vrtBU[] =
            {width, -height, -depth,
                    (width/intW)*intWm, height, -(depth/intD)*intDm,
                    -(width/intW)*intWm, height, -(depth/intD)*intDm};

    /**
     * Face at x=+width; its top edge sits at x=28672, so this side leans inward.
     */
    int vrtSD[] = //side vertex coords
            {width, -height, depth,
                    (width/intW)*intWm, height, -(depth/intD)*intDm,
                    width, -height, -depth};

    int vrtSU[] =
            {width, -height, depth,
                    (width/intW)*intWm, height, (depth/intD)*intDm,
                    (width/intW)*intWm, height, -(depth/intD)*intDm};

    /**
     * Face at x=-width, leaning inward to x=-28672 at the top.
     */
    int vrtND[] = //north vertex coords
            {-width, -height, -depth,
                    -(width/intW)*intWm, height, (depth/intD)*intDm,
                    -width, -height, depth};

    int vrtNU[] =
            {-width, -height, -depth,
                    -(width/intW)*intWm, height, -(depth/intD)*intDm,
                    -(width/intW)*intWm, height, (depth/intD)*intDm};

    /**
     * Base at y=-height, using the full ±width by ±depth corners with no inset.
     */
    int vrtWD[] = //west vertex coords
            {-width, -height, -depth,
                    width, -height, depth,
                    width, -height, -depth};

    int vrtWU[] =
            {-width, -height, -depth,
                    -width, -height, depth,
                    width, -height, depth};

    /**
     * Top at y=+height, built only from inset corners, so it is smaller than the base and joins
     * the upper edges of the sloped sides.
     */
    int vrtOD[] = //vertex coords of the face at full height
            {-(width/intW)*intWm, height, (depth/intD)*intDm,
                    (width/intW)*intWm, height, -(depth/intD)*intDm,
                    (width/intW)*intWm, height, (depth/intD)*intDm};

    int vrtOU[] =
            {-(width/intW)*intWm, height, (depth/intD)*intDm,
                    -(width/intW)*intWm, height, -(depth/intD)*intDm,
                    (width/intW)*intWm, height, -(depth/intD)*intDm};

    /**
     * Twelve values are three vertices times RGBA, and one is 1.0 in 16.16, matching GL_FIXED in
     * glColorPointer; three vertices suffice because every draw reads only indices 0 to 2.
     */
    int col[] = //white for every vertex
            {one, one, one, one,
                    one, one, one, one,
                    one, one, one, one};

    /**
     * Every vertex buffer holds exactly one triangle, so all twelve draws reuse these three
     * indices.
     */
    byte idx[] = {0, 1, 2}; //order to draw in

    /**
     * These are (s,t) pairs per vertex: D gives (0,0),(1,1),(1,0) and U gives (0,0),(0,1),(1,1).
     * The shared first corner gets (0,0) and the shared diagonal end gets (1,1) in both, so each D
     * and U pair covers the whole texture square with no seam.
     */
    float crdD[] = { 0.0f, 0.0f , 1.0f, 1.0f , 1.0f, 0.0f  }; //bottom tex coord
    float crdU[] = { 0.0f, 0.0f , 0.0f, 1.0f , 1.0f, 1.0f  }; //upside down version of it

    /**
     * Only sizes and zero-fills texBuf; glGenTextures later writes the names into texBuf, not into
     * this array.
     */
    int tex[] = new int[6]; //texture array

    private IntBuffer vrtBuf_SU; //buffer for side vertex
    private IntBuffer vrtBuf_SD; //buffer for side vertex
    private IntBuffer vrtBuf_NU; //buffer for north vertex
    private IntBuffer vrtBuf_ND; //buffer for north vertex

    private IntBuffer vrtBuf_TU; //buffer for top vertex
    private IntBuffer vrtBuf_TD; //buffer for top vertex
    private IntBuffer vrtBuf_BU; //buffer for bottom vertex
    private IntBuffer vrtBuf_BD; //buffer for bottom vertex
    private IntBuffer vrtBuf_WU; //buffer for west vertex
    private IntBuffer vrtBuf_WD; //buffer for west vertex
    private IntBuffer vrtBuf_OU; //buffer for full-height face vertex
    private IntBuffer vrtBuf_OD; //buffer for full-height face vertex
    private IntBuffer colBuf; //color buffer
    private ByteBuffer idxBuf; //index buffer
    private IntBuffer texBuf; //texture buffer
    private FloatBuffer crdUBuf; //buffer for upside down texture coordinates
    private FloatBuffer crdDBuf;//buffer for texture coordinates


    /**
     * Does only CPU-side work with no GL calls, so it can run before a context exists. Each int or
     * float array takes length*4 bytes; vrtSU's 9 coordinates, for example, need 36.
     */
    public TFriendlyTankTurret()
    {
        // Stops BitmapFactory scaling the drawable by screen density, so it decodes at its stored
        // pixel size, which BindTexture reads as a 64×64 block.
        options.inScaled = false;

        ByteBuffer vbb = ByteBuffer.allocateDirect(vrtSU.length*4);
        //An int has 4 bytes
        vbb.order(ByteOrder.nativeOrder());// use the device hardware's native byte order

        vrtBuf_SU = vbb.asIntBuffer();          // convert byte buffer to int
        vrtBuf_SU.put(vrtSU);                 // vertex array to buffer
        // put leaves the position at the end of the data; rewinding to 0 lets GL read from the
        // first coordinate instead of past the last one.
        vrtBuf_SU.position(0);                // set the buffer to read the first coordinate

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

        // Indices are single bytes, matching GL_UNSIGNED_BYTE in draw, so no byte order is set.
        idxBuf = ByteBuffer.allocateDirect(idx.length);
        idxBuf.put(idx);
        idxBuf.position(0);

        // Room for the six names that glGenTextures will write.
        vbb = ByteBuffer.allocateDirect(tex.length*4);
        vbb.order(ByteOrder.nativeOrder());
        texBuf = vbb.asIntBuffer();
        texBuf.put(tex);
        texBuf.position(0);

        //texture coordinate buffers
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(crdU.length*4);
        // Float buffers need native order too, since GL reads their raw bytes.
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
     * Call while a GL context is current and before draw, since draw binds texBuf.get(0). The
     * bitmap is decoded once and uploaded under all six names, so each name receives its own
     * upload of the same pixels.
     */
    public void loadGLTexture(GL10 gl, Context context)
    {
        // creating 6 texture names, all filled with the same bitmap
        gl.glGenTextures(6, texBuf);

        // enemycamo64 must be at least 64 pixels on each side, or the getPixels call in
        // BindTexture throws IllegalArgumentException.
        Bitmap texture1 = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.enemycamo64, options);

        BindTexture(0, texture1, gl, context);
        BindTexture(1, texture1, gl, context);
        BindTexture(2, texture1, gl, context);
        BindTexture(3, texture1, gl, context);
        BindTexture(4, texture1, gl, context);
        BindTexture(5, texture1, gl, context);

    }

    /**
     * Binding comes first because glTexImage2D and glTexParameterx act on whatever texture is
     * currently bound. num indexes texBuf and must lie in 0..5, and only the top-left 64×64 pixels
     * of bmp are read.
     */
    private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context)
    {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
        int ipix[] = new int[TEX_SIZE * TEX_SIZE];
        bmp.getPixels(ipix, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
        int ipix1[] = new int[TEX_SIZE * TEX_SIZE];
        //swap red and blue (ARGB to ABGR) and flip rows vertically
        for (int y = 0; y < TEX_SIZE; y++) for (int x = 0; x < TEX_SIZE; x++)
        {
            // Example: 0xFF112233 (A=FF, R=11, G=22, B=33) gives pb=0x11, pr=0x330000 and
            // pix&0xff00ff00=0xFF002200, so px1=0xFF332211, with alpha and green unmoved.
            int pix = ipix[(y * TEX_SIZE) + x];
            int pb = (pix >> 16) & 0xff;
            int pr = (pix << 16) & 0xff0000;
            int px1 = (pix & 0xff00ff00) | pr | pb;
            // Row y lands in row 63-y, so source row 0 becomes the last row uploaded.
            ipix1[(((TEX_SIZE - y) - 1) * TEX_SIZE) + x] = px1;
        }
        // On a little-endian device an int 0xAABBGGRR sits in memory as bytes RR GG BB AA, the
        // order that GL_RGBA with GL_UNSIGNED_BYTE reads.
        IntBuffer tbuf = IntBuffer.wrap(ipix1);
        tbuf.position(0);

        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA,
                TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA,
                GL10.GL_UNSIGNED_BYTE, tbuf);

        // A linear min filter needs no mipmaps, so uploading only level 0 is enough.
        gl.glTexParameterx(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);

        gl.glTexParameterx(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }

    /**
     * Performs the same upload as BindTexture, but decodes resource id on every call instead of
     * taking a bitmap that is already decoded.
     */
    private void LoadTexture(int num, int id, GL10 gl, Context context)
    {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));
        Bitmap texture1 = BitmapFactory.decodeResource(context.getResources(),
                id, options);
        int ipix[] = new int[TEX_SIZE * TEX_SIZE];
        texture1.getPixels(ipix, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);
        int ipix1[] = new int[TEX_SIZE * TEX_SIZE];
        for (int y = 0; y < TEX_SIZE; y++) for (int x = 0; x < TEX_SIZE; x++)
        {
            int pix = ipix[(y * TEX_SIZE) + x];
            int pb = (pix >> 16) & 0xff;
            int pr = (pix << 16) & 0xff0000;
            int px1 = (pix & 0xff00ff00) | pr | pb;
            ipix1[(((TEX_SIZE - y) - 1) * TEX_SIZE) + x] = px1;
        }
        IntBuffer tbuf = IntBuffer.wrap(ipix1);
        tbuf.position(0);

        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA,
                TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA,
                GL10.GL_UNSIGNED_BYTE, tbuf);

        gl.glTexParameterx(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);

        gl.glTexParameterx(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }


    /**
     * Expects loadGLTexture to have run and the caller to have enabled the vertex, color and
     * texture-coordinate arrays, since draw enables none of them. Clockwise front faces and
     * GL_TEXTURE_2D stay set after it returns.
     */
    public void draw(GL10 gl)
    {

        gl.glFrontFace(GL10.GL_CW);	//front faces wind clockwise

        // Set once because every triangle has three vertices, so the same three white colors fit
        // each draw.
        gl.glColorPointer(4, GL10.GL_FIXED,
                0, colBuf);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        // Only the first of the six names is ever bound here, so every face shows that texture.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0)); //default face is texBuf 0

        //12 triangles, two per face, drawn in this order:
        gl.glVertexPointer(3, GL10.GL_FIXED,
                0, vrtBuf_TU);
        // Each U triangle pairs with crdUBuf and each D triangle with crdDBuf; swapping them would
        // misplace the texture across the face.
        gl.glTexCoordPointer(2, GL10.GL_FLOAT,
                0, crdUBuf);
        // idxBuf's position is not advanced by the draw, so the same index buffer serves all
        // twelve calls.
        gl.glDrawElements(GL10.GL_TRIANGLES,
                3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        gl.glVertexPointer(3, GL10.GL_FIXED,
                0, vrtBuf_TD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT,
                0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES,
                3, GL10.GL_UNSIGNED_BYTE, idxBuf);


        // Face at z=-depth.
        gl.glVertexPointer(3, GL10.GL_FIXED,
                0, vrtBuf_BU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT,
                0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES,
                3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        gl.glVertexPointer(3, GL10.GL_FIXED,
                0, vrtBuf_BD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT,
                0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES,
                3, GL10.GL_UNSIGNED_BYTE, idxBuf);


        // Face at x=-width.
        gl.glVertexPointer(3, GL10.GL_FIXED,
                0, vrtBuf_NU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT,
                0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES,
                3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        gl.glVertexPointer(3, GL10.GL_FIXED,
                0, vrtBuf_ND);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT,
                0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES,
                3, GL10.GL_UNSIGNED_BYTE, idxBuf);


        // Face at x=+width.
        gl.glVertexPointer(3, GL10.GL_FIXED,
                0, vrtBuf_SU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT,
                0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES,
                3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        gl.glVertexPointer(3, GL10.GL_FIXED,
                0, vrtBuf_SD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT,
                0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES,
                3, GL10.GL_UNSIGNED_BYTE, idxBuf);


        // Base at y=-height.
        gl.glVertexPointer(3, GL10.GL_FIXED,
                0, vrtBuf_WU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT,
                0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES,
                3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        gl.glVertexPointer(3, GL10.GL_FIXED,
                0, vrtBuf_WD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT,
                0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES,
                3, GL10.GL_UNSIGNED_BYTE, idxBuf);


        // Inset top at y=+height, drawn last.
        gl.glVertexPointer(3, GL10.GL_FIXED,
                0, vrtBuf_OU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT,
                0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES,
                3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        gl.glVertexPointer(3, GL10.GL_FIXED,
                0, vrtBuf_OD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT,
                0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES,
                3, GL10.GL_UNSIGNED_BYTE, idxBuf);

    }

}
