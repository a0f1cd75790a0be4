/*
 * Pairs an int id with a Bitmap; finalize recycles the bitmap, nulls the field so a later call
 * returns early, and ignores any exception.
 */
package app.reader;

import android.graphics.Bitmap;

public final class BitmapHolder {
    public Bitmap bitmap;
    public int id;
    public BitmapHolder(int i, Bitmap bitmap) {
        this.id = i;
        this.bitmap = bitmap;
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        try {
            Bitmap bitmap = this.bitmap;
            if (bitmap == null) {
                return;
            }
            bitmap.recycle();
            this.bitmap = null;
        } catch (Exception unused) {

        }
    }
}
