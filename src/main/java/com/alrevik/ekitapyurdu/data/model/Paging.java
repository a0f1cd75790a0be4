/*
 * Holds the paging result for one book chapter: its page count plus the font, line spacing, size,
 * gap ratio and orientation values it was computed with. All thirteen fields are final and set
 * once by the constructor, and the getters only return them. equals, hashCode and toString each
 * cover every field in the same order, so instances with equal values compare equal and hash
 * alike, which lets them serve as set members or map keys.
 */
package com.alrevik.ekitapyurdu.data.model;

import io.sentry.util.thread.a_2;

import yc.i_2;

public final class Paging {
    private final int pagingId;
    private final int bookId;
    private final int chapterIndex;
    private final int numberOfPagesInChapter;
    private final int lineSpacing;
    private final int width;
    private final int height;
    private final int fontSize;
    private final boolean isDoublePagedForLandscape;
    private final boolean isPortrait;
    private final double verticalGapRatio;
    private final double horizontalGapRatio;
    private final String fontName;

    /**
     * The parameter order differs from the field order: fontName comes fourth and pagingId comes
     * last. Most parameters are ints, so swapping two of them still compiles and silently stores
     * values in the wrong fields.
     */
    public Paging(int bookId, int chapterIndex, int numberOfPagesInChapter, String fontName, int fontSize, int lineSpacing,
                  int width, int height, double verticalGapRatio, double horizontalGapRatio, boolean isPortrait,
                  boolean isDoublePagedForLandscape, int pagingId) {
        // fontName is the only reference parameter and goes to i_2.p with its parameter name
        // before any field is assigned. The remaining parameters are primitives, so they need no
        // such step.
        i_2.p("fontName", fontName);
        this.bookId = bookId;
        this.chapterIndex = chapterIndex;
        this.numberOfPagesInChapter = numberOfPagesInChapter;
        this.fontName = fontName;
        this.fontSize = fontSize;
        this.lineSpacing = lineSpacing;
        this.width = width;
        this.height = height;
        this.verticalGapRatio = verticalGapRatio;
        this.horizontalGapRatio = horizontalGapRatio;
        this.isPortrait = isPortrait;
        this.isDoublePagedForLandscape = isDoublePagedForLandscape;
        this.pagingId = pagingId;
    }

    public final int getBookId() {
        return bookId;
    }

    public final int getChapterIndex() {
        return chapterIndex;
    }

    public final String getFontName() {
        return fontName;
    }

    public final int getFontSize() {
        return fontSize;
    }

    public final int getHeight() {
        return height;
    }

    public final double getHorizontalGapRatio() {
        return horizontalGapRatio;
    }

    public final int getLineSpacing() {
        return lineSpacing;
    }

    public final int getNumberOfPagesInChapter() {
        return numberOfPagesInChapter;
    }

    public final int getPagingId() {
        return pagingId;
    }

    public final double getVerticalGapRatio() {
        return verticalGapRatio;
    }

    public final int getWidth() {
        return width;
    }

    public final boolean isDoublePagedForLandscape() {
        return isDoublePagedForLandscape;
    }

    public final boolean isPortrait() {
        return isPortrait;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Paging(bookId=");
        sb.append(bookId);
        sb.append(", chapterIndex=");
        sb.append(chapterIndex);
        sb.append(", numberOfPagesInChapter=");
        sb.append(numberOfPagesInChapter);
        sb.append(", fontName=");
        sb.append(fontName);
        sb.append(", fontSize=");
        sb.append(fontSize);
        sb.append(", lineSpacing=");
        sb.append(lineSpacing);
        sb.append(", width=");
        sb.append(width);
        sb.append(", height=");
        sb.append(height);
        sb.append(", verticalGapRatio=");
        sb.append(verticalGapRatio);
        sb.append(", horizontalGapRatio=");
        sb.append(horizontalGapRatio);
        sb.append(", isPortrait=");
        sb.append(isPortrait);
        sb.append(", isDoublePagedForLandscape=");
        sb.append(isDoublePagedForLandscape);
        sb.append(", pagingId=");
        sb.append(pagingId);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // The hash folds fields with the usual times-31 pattern, and int overflow simply wraps.
        // For example, bookId 2, chapterIndex 3 and numberOfPagesInChapter 10 give
        // ((2*31+3)*31+10)*31 = 2025*31 = 62775 before fontName is added.
        int hash = ((((bookId * 31) + chapterIndex) * 31) + numberOfPagesInChapter) * 31;
        // fontName joins the running hash through a_2.d, which is given that hash and the
        // multiplier 31.
        int withFont = a_2.d(fontName, hash, 31);
        // Each double is reduced to an int by XOR-ing the high and low halves of its IEEE bits.
        // For 1.0 the bits are 0x3FF0000000000000, which folds to 0x3FF00000. For 0.0 the result
        // is 0, and for -0.0 it is 0x80000000, so the two zeros hash differently.
        int withDimensions = (((((((((withFont + fontSize) * 31) + lineSpacing) * 31) + width) * 31) + height) * 31) + ((int) (Double.doubleToLongBits(verticalGapRatio) ^ (Double.doubleToLongBits(verticalGapRatio) >>> 32)))) * 31;
        long horizontalBits = Double.doubleToLongBits(horizontalGapRatio);
        // Booleans contribute 1 for true and 0 for false, each folded in before the next multiply
        // by 31.
        int withGaps = ((withDimensions + ((int) (horizontalBits ^ (horizontalBits >>> 32)))) * 31) + (isPortrait ? 1 : 0);
        // pagingId is added last, with no multiply after it. Changing only pagingId therefore
        // shifts the hash by exactly the difference between the two ids.
        return (((withGaps * 31) + (isDoublePagedForLandscape ? 1 : 0)) * 31) + pagingId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rejects both null and other types. Because the class is final, no subclass
        // can make equals asymmetric.
        if (!(obj instanceof Paging)) {
            return false;
        }
        Paging paging = (Paging) obj;
        if (this.bookId != paging.bookId) {
            return false;
        }
        if (this.chapterIndex != paging.chapterIndex) {
            return false;
        }
        if (this.numberOfPagesInChapter != paging.numberOfPagesInChapter) {
            return false;
        }
        // fontName is the only field compared through i_2.e. Every other field is a primitive
        // compared directly.
        if (!i_2.e(this.fontName, paging.fontName)) {
            return false;
        }
        if (this.fontSize != paging.fontSize) {
            return false;
        }
        if (this.lineSpacing != paging.lineSpacing) {
            return false;
        }
        if (this.width != paging.width) {
            return false;
        }
        if (this.height != paging.height) {
            return false;
        }
        // Double.compare is used instead of == so that equals agrees with the doubleToLongBits
        // fold in hashCode. NaN matches NaN, while 0.0 and -0.0 count as different.
        if (Double.compare(this.verticalGapRatio, paging.verticalGapRatio) != 0) {
            return false;
        }
        if (Double.compare(this.horizontalGapRatio, paging.horizontalGapRatio) != 0) {
            return false;
        }
        if (this.isPortrait != paging.isPortrait) {
            return false;
        }
        if (this.isDoublePagedForLandscape != paging.isDoublePagedForLandscape) {
            return false;
        }
        // pagingId takes part in equality, so two records that match in every layout value but
        // carry different ids are unequal.
        return this.pagingId == paging.pagingId;
    }
}
