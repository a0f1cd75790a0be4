/*
 * Holds one page bitmap and draws it as a textured quad. A caller hands a bitmap over through
 * texture. The next draw uploads it once to a GL texture and clears the field, and every later
 * draw reuses that texture on the current rect. PageView sets texture and rect while locked on the
 * drawable, the same monitor draw and reset take.
 */
package app.reader;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/** One page of the curl surface: a bitmap drawn as a textured quad over rect (world units). */
public final class GlDrawable {
    /** The page bitmap to upload on the next frame; null once uploaded or dropped. */
    public Bitmap texture;
    public final RectF rect = new RectF();
    /**
     * -1 means no GL name yet. The next upload generates one, and reset returns here once the
     * name's surface is gone.
     */
    private int textureId = -1;
    private boolean hasTexture;
    private final FloatBuffer vertices = buffer(8);
    private final FloatBuffer texCoords = buffer(8);

    private static FloatBuffer buffer(int n) {
        return ByteBuffer.allocateDirect(n * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    /** Forgets the GL texture (the surface that held it is gone). */
    public synchronized void reset() {
        textureId = -1;
        hasTexture = false;
    }

    public synchronized void draw(GL10 gl) {
        if (texture != null) {
            int[] ids = new int[1];
            // The name is generated once and reused for every later bitmap, so a new page replaces
            // the texture contents.
            if (textureId == -1) {
                gl.glGenTextures(1, ids, 0);
                textureId = ids[0];
            }
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
            // A recycled bitmap is skipped but still cleared below, so hasTexture keeps what the
            // last good upload left.
            if (!texture.isRecycled()) {
                GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, texture, 0);
                hasTexture = true;
            }
            texture = null;
        }
        if (!hasTexture || rect.isEmpty() && rect.width() == 0) {
            return;
        }
        vertices.clear();
        // Corners go left-top, left-bottom, right-top, right-bottom, so the four-vertex strip
        // covers the rect. The texture corners follow the same order.
        vertices.put(new float[] {rect.left, rect.top, rect.left, rect.bottom, rect.right, rect.top, rect.right, rect.bottom});
        vertices.position(0);
        texCoords.clear();
        texCoords.put(new float[] {0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f});
        texCoords.position(0);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }
}
