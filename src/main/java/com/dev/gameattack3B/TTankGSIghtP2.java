/*
 * Builds a thin textured box out of twelve triangles, two per face, and draws it with a 64-pixel
 * sight image on every face. In OpenGL ES fixed-point units the box is about 0.25 wide and 0.016
 * tall and deep. The constructor copies the vertex, color, index, texture-name and
 * texture-coordinate arrays into direct buffers once. loadGLTexture must then run on the GL thread
 * to fill the six texture names before draw binds them. Each face has its own pair of vertex
 * buffers, while all faces share one color buffer, one index list and the two coordinate buffers;
 * text separately renders a string into a bitmap and uploads it as a new texture.
 */
package com.dev.gameattack3B;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

class TTankGSIghtP2 {

    /**
     * Vertex and color data are passed as GL_FIXED, a 16.16 format in which 65536 is 1.0, so this
     * value is 0.5.
     */
    int one = 65536 / 2;

    /**
     * Half-extents of the box: 32768 / 4 = 8192 (0.125) along x, and 32768 / 64 = 512 (about
     * 0.0078) along y and z, giving a long, flat bar.
     */
    int width = one / 4;
    int height = one / 64;
    int depth = one / 64;
    /**
     * 65536, which is 1.0 in the same fixed-point format.
     */
    int two = one * 2;

    //* vertex array

    int vrtTD[] = { -width, -height, depth, width, height, depth, width, -height, depth };
    /**
     * Each array is one triangle of three x,y,z vertices, and each face is a U and D pair sharing
     * a diagonal: T and B sit at z = +depth and -depth, S and N at x = +width and -width, W and O
     * at y = -height and +height. U vertices pair with crdU and D vertices with crdD; on the T
     * face, for example, vertex x maps to s and y maps to t.
     */
    int vrtTU[] = { -width, -height, depth, -width, height, depth, width, height, depth };
    int vrtBD[] = { width, -height, -depth, -width, height, -depth, -width, -height, -depth };
    int vrtBU[] = { width, -height, -depth, width, height, -depth, -width, height, -depth };
    int vrtSD[] = { width, -height, depth, width, height, -depth, width, -height, -depth };
    int vrtSU[] = { width, -height, depth, width, height, depth, width, height, -depth };
    int vrtND[] = { -width, -height, -depth, -width, height, depth, -width, -height, depth };
    int vrtNU[] = { -width, -height, -depth, -width, height, -depth, -width, height, depth };
    int vrtWD[] = { -width, -height, -depth, width, -height, depth, width, -height, -depth };
    int vrtWU[] = { -width, -height, -depth, -width, -height, depth, width, -height, depth };
    int vrtOD[] = { -width, height, depth, width, height, -depth, width, height, depth };
    int vrtOU[] = { -width, height, depth, -width, height, -depth, width, height, -depth };

    /** The buffers holding the vertices */
    private IntBuffer vrtBuf_SU = ByteBuffer.allocateDirect(vrtSU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    /**
     * Direct buffers in native byte order, 4 bytes per int, so GL can read them in place; they
     * stay empty until the constructor fills them.
     */
    private IntBuffer vrtBuf_SD = ByteBuffer.allocateDirect(vrtSD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private IntBuffer vrtBuf_NU = ByteBuffer.allocateDirect(vrtNU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private IntBuffer vrtBuf_ND = ByteBuffer.allocateDirect(vrtND.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();

    private IntBuffer vrtBuf_TU = ByteBuffer.allocateDirect(vrtTU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private IntBuffer vrtBuf_TD = ByteBuffer.allocateDirect(vrtTD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private IntBuffer vrtBuf_BU = ByteBuffer.allocateDirect(vrtBU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private IntBuffer vrtBuf_BD = ByteBuffer.allocateDirect(vrtBD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();

    private IntBuffer vrtBuf_WU = ByteBuffer.allocateDirect(vrtWU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private IntBuffer vrtBuf_WD = ByteBuffer.allocateDirect(vrtWD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private IntBuffer vrtBuf_OU = ByteBuffer.allocateDirect(vrtOU.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    private IntBuffer vrtBuf_OD = ByteBuffer.allocateDirect(vrtOD.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();

    //* color array

    int col[] = { one, one, one, one, one, one, one, one, one, one, one, one };

    /** The buffer holding the colors */
    private IntBuffer colBuf = ByteBuffer.allocateDirect(col.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();

    //* index array

    byte idx[] = { 0, 1, 2 };

    /** The buffer holding the indices */
    private ByteBuffer idxBuf = ByteBuffer.allocateDirect(idx.length);

    /**
     * Every upload reads exactly this many pixels per side, so a source bitmap smaller than 64 by
     * 64 makes Bitmap.getPixels throw.
     */
    private static final int TEX_SIZE = 64;

    /** Texture coordinates of the lower triangle */
    float crdD[] = { 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f };

    /** Texture coordinates of the upper triangle */
    float crdU[] = { 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f };

    /** The texture names */
    int[] tex = new int[6];
    /** The buffer holding the texture names */
    private IntBuffer texBuf = ByteBuffer.allocateDirect(tex.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    /**
     * Texture coordinates stay as floats even though positions are fixed point; draw passes them
     * with GL_FLOAT.
     */
    private FloatBuffer crdUBuf = ByteBuffer.allocateDirect(crdU.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    private FloatBuffer crdDBuf = ByteBuffer.allocateDirect(crdD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

    /**
     * The constructor
     */
    public TTankGSIghtP2() {
        // put leaves each buffer's position at its end, and GL reads from the current position, so
        // without the reset to 0 GL would see no data.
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
        // draw reads names with absolute get(num), and glGenTextures in loadGLTexture writes the
        // six generated names starting at the position set here.
        texBuf.put(tex).position(0);
        crdUBuf.put(crdU).position(0);
        crdDBuf.put(crdD).position(0);
    }


    /** Loads the sight image into all six textures */
    public void loadGLTexture(GL10 gl, Context context) {

        // Writes six new names into texBuf. They must exist before BindTexture indexes
        // 0 to 5, and the GL context must be current on this thread.
        gl.glGenTextures(6, texBuf);

        // The bitmap is decoded once and the same one is uploaded into all six names. No decode
        // options are passed, so density scaling may change its size before BindTexture reads its
        // top-left 64 by 64 pixels.
        Bitmap tex1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.sight64);
        BindTexture(0, tex1, gl, context);
        
        BindTexture(1, tex1, gl, context);     
        BindTexture(2, tex1, gl, context);  
        BindTexture(3, tex1, gl, context);   
        BindTexture(4, tex1, gl, context);  
        BindTexture(5, tex1, gl, context);

    }

    /**
     * Converts and uploads the top-left 64 by 64 pixels of bmp into texture slot num, which
     * glGenTextures must already have filled; that texture is left bound on return.
     */
    private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context) {

        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));

        int width = TEX_SIZE;
        int height = TEX_SIZE;

        // pixels holds the source with a row stride of width, and the converted result goes to
        // pix1, so the flip never overwrites rows it has yet to read.
        int[] pixels = new int[width * height];
        int[] pix1 = new int[pixels.length];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);

        // Swap the red and blue channels (ARGB to ABGR) and flip the image vertically
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {

                int p = pixels[row * width + col];
                // For p = 0xFF112233 (A=FF, R=11, G=22, B=33): b = 0x11, r = 0x330000 and p1 =
                // 0xFF332211. Alpha and green stay while red and blue trade places, so a
                // little-endian int holds the bytes R, G, B, A that GL_RGBA with GL_UNSIGNED_BYTE
                // reads.
                int b = (p >> 16) & 0xFF;
                int r = (p << 16) & 0xFF0000;
                int p1 = (p & 0xFF00FF00) | r | b;
                // Source row 0 lands in row 63, so the bitmap's top row ends up at t = 1, which
                // the coordinate arrays map to the upper edge of the face.
                pix1[(height - row - 1) * width + col] = p1;

            }
        }

        IntBuffer tbuf = IntBuffer.wrap(pix1);
        tbuf.position(0);

        // Mip level 0 with no border; 64 is a power of two, which OpenGL ES 1.x requires for
        // texture sizes.
        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, width, height, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);

        // Create Linear Filtered Texture
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        // No mipmaps are built, so the minification filter must stay a non-mipmap mode such as
        // GL_LINEAR, or the texture is incomplete.
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }

    /**
     * Same conversion and upload as BindTexture, except that it decodes its own bitmap from
     * resource id on every call.
     */
    private void LoadTexture(int num, int id, GL10 gl, Context context) {

        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(num));

        // decodeResource returns null for a resource it cannot decode, and getPixels below would
        // then throw.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id);

        int width = TEX_SIZE;
        int height = TEX_SIZE;

        int[] pixels = new int[width * height];
        int[] pix1 = new int[pixels.length];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);

        // Swap the red and blue channels (ARGB to ABGR) and flip the image vertically
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {

                int p = pixels[row * width + col];
                int b = (p >> 16) & 0xFF;
                int r = (p << 16) & 0xFF0000;
                int p1 = (p & 0xFF00FF00) | r | b;
                // Same vertical flip as in BindTexture: row r of the source becomes row 63 - r.
                pix1[(height - row - 1) * width + col] = p1;

            }
        }

        IntBuffer tbuf = IntBuffer.wrap(pix1);
        tbuf.position(0);

        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, width, height, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, tbuf);

        // Create Linear Filtered Texture
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }

    /**
     * Render the shape
     * @param gl The render pointer
     */

    public void draw(GL10 gl) {

        // Clockwise order marks front faces; the T triangles, seen from +z, run clockwise, e.g.
        // (-w,-h) to (-w,h) to (w,h).
        gl.glFrontFace(GL10.GL_CW);

        // Specifies the location and data format of 
        // an array of color components to use when rendering 

        gl.glColorPointer(4, GL10.GL_FIXED, 0, colBuf);

        // Enable texture mapping

        gl.glEnable(GL10.GL_TEXTURE_2D);

        // Each face binds its own slot, then draws its U triangle with crdU and its D triangle
        // with crdD. The index list {0,1,2} is reused because every vertex buffer holds exactly
        // three vertices. No client arrays are enabled here, so the caller must have enabled
        // vertex, color and texture-coordinate arrays, and GL_TEXTURE_2D stays enabled after
        // return.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(0));

        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_TD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(1));


        // Back face at z = -depth, listed with x mirrored so that it also winds clockwise when
        // seen from -z.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_BD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(2));

        // Face at x = -width, drawn with slot 2.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_NU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_ND);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(3));
        // Face at x = +width, drawn with slot 3.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_SD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(4));
        // Face at y = -height, drawn with slot 4.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_WD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        gl.glBindTexture(GL10.GL_TEXTURE_2D, texBuf.get(5));

        // Face at y = +height, drawn with slot 5.
        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OU);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdUBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

        gl.glVertexPointer(3, GL10.GL_FIXED, 0, vrtBuf_OD);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, crdDBuf);
        gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE, idxBuf);

    }



    /**
     * Draws a text bitmap and uploads it into a new texture.
     */
    public void text(String strText, GL10 gl, Context context) {

        // Create an empty, mutable bitmap
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_4444);
        // get a canvas to paint over the bitmap
        Canvas canvas = new Canvas(bitmap);
        // Clears to fully transparent so any pixel the background drawable leaves uncovered keeps
        // alpha 0.
        bitmap.eraseColor(0);

        // get a background image from resources
        Drawable background = context.getResources().getDrawable(R.drawable.white64);
        // Stretches the drawable over the whole 64 by 64 bitmap before the text is painted on top.
        background.setBounds(0, 0, 64, 64);
        background.draw(canvas); // draw the background to our bitmap


        // Draw the text
        Paint textPaint = new Paint();
        // drawText's y is the baseline, so at size 32 and y = 50 the glyphs rise about 32 px above
        // it with 14 px left below for descenders; text wider than 64 px is clipped at the bitmap
        // edge.
        textPaint.setTextSize(32);
        textPaint.setAntiAlias(true);
        textPaint.setARGB(0xff, 0x00, 0x00, 0x00);

        canvas.drawText(strText, 0, 50, textPaint);

        // glGenTextures writes the new name into tex[0] through this wrapper, and textures.get(0)
        // reads it back.
        int[] tex = new int[1];
        IntBuffer textures = IntBuffer.wrap(tex);

        // Generate a texture
        gl.glGenTextures(1, textures);

        // Bind the texture
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textures.get(0));

        // Nearest minification, linear magnification
        gl.glTexParameterf(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        // GL_NEAREST minification needs no mipmaps, so the single level uploaded below is
        // complete.
        gl.glTexParameterf(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

        // Different possible texture parameters, e.g. GL10.GL_CLAMP_TO_EDGE
        gl.glTexParameterf(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
        // GL_REPEAT tiles coordinates outside 0..1; OpenGL ES 1.x allows it only for power-of-two
        // sizes, which 64 meets.
        gl.glTexParameterf(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);

        // Use Android GLUtils to specify a two-dimensional texture image from our bitmap 
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);

        // we can now get rid of the bitmap, as we have our texture
        bitmap.recycle();

    }
}
