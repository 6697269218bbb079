/*
 * Builds and draws a textured rectangular box spanning ±21845 in x and z and ±12285 in y, in 16.16
 * fixed point, with each face split into two triangles. The constructor packs every triangle, a
 * white color set, a three-entry index list and two texture-coordinate sets into direct
 * native-order buffers. With a GL context current, loadGLTexture generates six texture names and
 * uploads the same 64×64 bitmap under each. draw then binds the first name and renders the twelve
 * triangles one at a time.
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

class TFriendlyTankTurrets
{
    private static final int TEX_SIZE = 64;  //must be power of 2
    BitmapFactory.Options options = new BitmapFactory.Options();
    //height var is declared weirdly
    int one = 0x10000;int width = (one/3); int height = (one/48)*9; int depth = (one/3);

    /**
     * width and depth are 65536/3 truncated to 21845, just under a third, and height is 1365*9 =
     * 12285. The top corners use the same ±width and ±depth as the base, so all six faces are full
     * rectangles. TD and TU share the corner (-width,-height,depth) and the diagonal end
     * (width,height,depth).
     */
    int vrtTD[] = //top vertex coords, width, height, depth, 16.16 fixed point
            {-width, -height, depth,
                    width, height, depth,
                    width, -height, depth};

    int vrtTU[] =
            {-width, -height, depth,
                    -width, height, depth,
                    width, height, depth};

    /**
     * Face at z=-depth, its corners listed with x running from +width to -width.
     */
    int vrtBD[] = //bot vertex coords, width, height, depth
            {width, -height, -depth,
                    -width, height, -depth,
                    -width, -height, -depth};

    int vrtBU[] =
            {width, -height, -depth,
                    width, height, -depth,
                    -width, height, -depth};

    /**
     * Face at x=+width.
     */
    int vrtSD[] = //side vertex coords
            {width, -height, depth,
                    width, height, -depth,
                    width, -height, -depth};

    int vrtSU[] =
            {width, -height, depth,
                    width, height, depth,
                    width, height, -depth};

    /**
     * Face at x=-width.
     */
    int vrtND[] = //north vertex coords
            {-width, -height, -depth,
                    -width, height, depth,
                    -width, -height, depth};

    int vrtNU[] =
            {-width, -height, -depth,
                    -width, height, -depth,
                    -width, height, depth};

    /**
     * Face at y=-height.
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
     * Face at y=+height, the same size as the base.
     */
    int vrtOD[] = //vertex coords of the face at full height
            {-width, height, depth,
                    width, height, -depth,
                    width, height, depth};

    int vrtOU[] =
            {-width, height, depth,
                    -width, height, -depth,
                    width, height, -depth};

    /**
     * Three vertices of RGBA at 1.0 each in fixed point; every draw uses only three vertices, so
     * this one set serves all twelve draws.
     */
    int col[] = //white for every vertex
            {one, one, one, one,
                    one, one, one, one,
                    one, one, one, one};

    /**
     * Each vertex buffer holds one triangle, so these indices never change between draws.
     */
    byte idx[] = {0, 1, 2}; //order to draw in

    /**
     * Both sets map the shared first corner to (0,0) and the shared diagonal end to (1,1); D adds
     * (1,0) and U adds (0,1), so each pair of triangles covers the texture once.
     */
    float crdD[] = { 0.0f, 0.0f , 1.0f, 1.0f , 1.0f, 0.0f  }; //bottom tex coord
    float crdU[] = { 0.0f, 0.0f , 0.0f, 1.0f , 1.0f, 1.0f  }; //upside down version of it

    /**
     * Zero-filled array that sizes texBuf for six names.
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
     * Makes no GL calls; it only fills the client-side buffers that draw points GL at.
     */
    public TFriendlyTankTurrets()
    {
        // Keeps the decoded bitmap at its stored size instead of scaling it for screen density.
        options.inScaled = false;

        // GL reads these buffers at draw time, so each one is direct and in native byte order.
        vrtBuf_SU = ByteBuffer.allocateDirect(vrtSU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        // put returns the buffer, so position(0) chains on and rewinds it to the first coordinate
        // GL must read.
        vrtBuf_SU.put(vrtSU).position(0);
        vrtBuf_SD = ByteBuffer.allocateDirect(vrtSD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        vrtBuf_SD.put(vrtSD).position(0);
        vrtBuf_NU = ByteBuffer.allocateDirect(vrtNU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        vrtBuf_NU.put(vrtNU).position(0);
        vrtBuf_ND = ByteBuffer.allocateDirect(vrtND.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        vrtBuf_ND.put(vrtND).position(0);

        vrtBuf_TU = ByteBuffer.allocateDirect(vrtTU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        vrtBuf_TU.put(vrtTU).position(0);
        vrtBuf_TD = ByteBuffer.allocateDirect(vrtTD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        vrtBuf_TD.put(vrtTD).position(0);
        vrtBuf_BU = ByteBuffer.allocateDirect(vrtBU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        vrtBuf_BU.put(vrtBU).position(0);
        vrtBuf_BD = ByteBuffer.allocateDirect(vrtBD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        vrtBuf_BD.put(vrtBD).position(0);
        vrtBuf_WU = ByteBuffer.allocateDirect(vrtWU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        vrtBuf_WU.put(vrtWU).position(0);
        vrtBuf_WD = ByteBuffer.allocateDirect(vrtWD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        vrtBuf_WD.put(vrtWD).position(0);
        vrtBuf_OU = ByteBuffer.allocateDirect(vrtOU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        vrtBuf_OU.put(vrtOU).position(0);
        vrtBuf_OD = ByteBuffer.allocateDirect(vrtOD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        vrtBuf_OD.put(vrtOD).position(0);

        colBuf = ByteBuffer.allocateDirect(col.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        colBuf.put(col).position(0);
        // One byte per index matches GL_UNSIGNED_BYTE in draw, so byte order does not matter.
        idxBuf = ByteBuffer.allocateDirect(idx.length);
        idxBuf.put(idx).position(0);
        texBuf = ByteBuffer.allocateDirect(tex.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        texBuf.put(tex).position(0);
        crdUBuf = ByteBuffer.allocateDirect(crdU.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        crdUBuf.put(crdU).position(0);
        crdDBuf = ByteBuffer.allocateDirect(crdD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        crdDBuf.put(crdD).position(0);

    }


    /**
     * Must run with a current GL context before draw; glGenTextures writes six names into texBuf,
     * which BindTexture and draw read back by index.
     */
    public void loadGLTexture(GL10 gl, Context context)
    {
        // creating 6 texture names, all filled with the same bitmap
        gl.glGenTextures(6, texBuf);

        // Decoded once and reused for all six uploads; the getPixels call in BindTexture needs at
        // least 64×64 pixels.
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
     * Binds texBuf.get(num) before uploading so that the image and filters land on that name; num
     * must be 0..5.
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
            // Example with the sign bit set: 0x80FF0000 >> 16 is 0xFFFF80FF, and & 0xff keeps 0xFF
            // as pb. pr is 0 and pix & 0xff00ff00 is 0x80000000, so px1 is 0x800000FF, with red
            // now in the low byte.
            int pix = ipix[(y * TEX_SIZE) + x];
            int pb = (pix >> 16) & 0xff;
            int pr = (pix << 16) & 0xff0000;
            int px1 = (pix & 0xff00ff00) | pr | pb;
            // Row y goes to row 63-y, turning the bitmap upside down.
            ipix1[(((TEX_SIZE - y) - 1) * TEX_SIZE) + x] = px1;
        }
        IntBuffer tbuf = IntBuffer.wrap(ipix1);
        tbuf.position(0);

        // Uploads level 0 at 64×64, with four bytes per texel read straight from the reordered
        // ints.
        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA,
                TEX_SIZE, TEX_SIZE, 0, GL10.GL_RGBA,
                GL10.GL_UNSIGNED_BYTE, tbuf);

        // Linear minification needs no mipmap levels, so the single level uploaded is enough.
        gl.glTexParameterx(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);

        gl.glTexParameterx(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }

    /**
     * Decodes resource id itself and uploads it under texBuf.get(num), the same steps BindTexture
     * takes on a bitmap it is given.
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
     * Relies on the caller having enabled the vertex, color and texture-coordinate arrays. It
     * enables only GL_TEXTURE_2D and leaves that and clockwise front faces set.
     */
    public void draw(GL10 gl)
    {

        gl.glFrontFace(GL10.GL_CW);	//front faces wind clockwise

        // Set once for all draws, since every triangle reuses the same three colors.
        gl.glColorPointer(4, GL10.GL_FIXED,
                0, colBuf);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        // No other name is bound, so all faces use the first texture.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0)); //default face is texBuf 0

        //12 triangles, two per face, drawn in this order:
        gl.glVertexPointer(3, GL10.GL_FIXED,
                0, vrtBuf_TU);
        // U triangles take crdUBuf and D triangles take crdDBuf, matching the corner layout each
        // was built for.
        gl.glTexCoordPointer(2, GL10.GL_FLOAT,
                0, crdUBuf);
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


        // Face at y=-height.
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


        // Face at y=+height.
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
