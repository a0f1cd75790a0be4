/*
 * Holds one book's reader settings: font, spacing, colours, theme, brightness, page transition,
 * several on/off switches and media and speech values. The constructor sets all nineteen final
 * fields once, and the getters only return them. equals, hashCode and toString walk the fields in
 * the same order, which is the constructor's parameter order, so changes must be made in all four
 * places together.
 */
package com.alrevik.ekitapyurdu.data.model;

import io.sentry.util.thread.a_2;

import yc.i_2;

public final class Setting {
    private final boolean allow3G;
    private final boolean autoLoadNewChapter;
    private final boolean autoStartPlaying;
    private final int backGround;
    private final int bookId;
    /**
     * brightness is the only long field. It is folded to an int in hashCode and compared with !=
     * in equals.
     */
    private final long brightness;
    private final boolean doublePaged;
    private final String fontName;
    private final int fontSize;
    private final int foreGround;
    private final boolean globalPagination;
    private final boolean highlightTextToVoice;
    private final int lineSpacing;
    private final boolean lockRotation;
    private final int mediaOverLay;
    private final int settingId;
    private final int TTS;
    private final int theme;
    private final int transitionType;

    /**
     * bookId comes first and settingId last, with many same-typed ints and booleans in between.
     * Swapping two adjacent arguments such as foreGround and backGround, or lockRotation and
     * doublePaged, compiles without error and stores the wrong values.
     */
    public Setting(int bookId, String fontName, int fontSize, int lineSpacing, int foreGround, int backGround, int theme,
                   long brightness, int transitionType, boolean lockRotation, boolean doublePaged, boolean allow3G,
                   boolean globalPagination, int mediaOverLay, int TTS, boolean autoStartPlaying,
                   boolean autoLoadNewChapter, boolean highlightTextToVoice, int settingId) {
        // fontName is the only reference parameter and is passed to i_2.p with its name before any
        // field is set.
        i_2.p("fontName", fontName);
        this.bookId = bookId;
        this.fontName = fontName;
        this.fontSize = fontSize;
        this.lineSpacing = lineSpacing;
        this.foreGround = foreGround;
        this.backGround = backGround;
        this.theme = theme;
        this.brightness = brightness;
        this.transitionType = transitionType;
        this.lockRotation = lockRotation;
        this.doublePaged = doublePaged;
        this.allow3G = allow3G;
        this.globalPagination = globalPagination;
        this.mediaOverLay = mediaOverLay;
        this.TTS = TTS;
        this.autoStartPlaying = autoStartPlaying;
        this.autoLoadNewChapter = autoLoadNewChapter;
        this.highlightTextToVoice = highlightTextToVoice;
        this.settingId = settingId;
    }

    public final boolean isAllow3G() {
        return this.allow3G;
    }

    public final boolean isAutoLoadNewChapter() {
        return this.autoLoadNewChapter;
    }

    public final boolean isAutoStartPlaying() {
        return this.autoStartPlaying;
    }

    public final int getBackGround() {
        return this.backGround;
    }

    public final int getBookId() {
        return this.bookId;
    }

    public final long getBrightness() {
        return this.brightness;
    }

    public final boolean isDoublePaged() {
        return this.doublePaged;
    }

    public final String getFontName() {
        return this.fontName;
    }

    public final int getFontSize() {
        return this.fontSize;
    }

    public final int getForeGround() {
        return this.foreGround;
    }

    public final boolean isGlobalPagination() {
        return this.globalPagination;
    }

    /**
     * This getter uses a "get" prefix, unlike the "is" prefix on the other boolean getters.
     * Callers must use this exact name.
     */
    public final boolean getHighlightTextToVoice() {
        return this.highlightTextToVoice;
    }

    public final int getLineSpacing() {
        return this.lineSpacing;
    }

    public final boolean isLockRotation() {
        return this.lockRotation;
    }

    public final int getMediaOverLay() {
        return this.mediaOverLay;
    }

    public final int getSettingId() {
        return this.settingId;
    }

    public final int getTTS() {
        return this.TTS;
    }

    public final int getTheme() {
        return this.theme;
    }

    public final int getTransitionType() {
        return this.transitionType;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Setting(bookId=");
        sb.append(this.bookId);
        sb.append(", fontName=");
        sb.append(this.fontName);
        sb.append(", fontSize=");
        sb.append(this.fontSize);
        sb.append(", lineSpacing=");
        sb.append(this.lineSpacing);
        sb.append(", foreGround=");
        sb.append(this.foreGround);
        sb.append(", backGround=");
        sb.append(this.backGround);
        sb.append(", theme=");
        sb.append(this.theme);
        sb.append(", brightness=");
        sb.append(this.brightness);
        sb.append(", transitionType=");
        sb.append(this.transitionType);
        sb.append(", lockRotation=");
        sb.append(this.lockRotation);
        sb.append(", doublePaged=");
        sb.append(this.doublePaged);
        sb.append(", allow3G=");
        sb.append(this.allow3G);
        sb.append(", globalPagination=");
        sb.append(this.globalPagination);
        sb.append(", mediaOverLay=");
        sb.append(this.mediaOverLay);
        sb.append(", TTS=");
        sb.append(this.TTS);
        sb.append(", autoStartPlaying=");
        sb.append(this.autoStartPlaying);
        sb.append(", autoLoadNewChapter=");
        sb.append(this.autoLoadNewChapter);
        sb.append(", highlightTextToVoice=");
        sb.append(this.highlightTextToVoice);
        sb.append(", settingId=");
        sb.append(this.settingId);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // The fold starts from bookId alone. For example, bookId 4 gives 124 before fontName is
        // mixed in through a_2.d.
        int hash = this.bookId * 31;
        int withFont = a_2.d(this.fontName, hash, 31);
        // The running hash is multiplied by 31 between terms. With withFont 0, fontSize 1 and
        // every other term 0, this yields 1*31^5 = 28629151, and larger values wrap silently on
        // int overflow.
        int withColors = (((((((((withFont + this.fontSize) * 31) + this.lineSpacing) * 31) + this.foreGround) * 31) + this.backGround) * 31) + this.theme) * 31;
        // brightness is reduced to an int by XOR-ing its upper 32 bits into the lower 32. For
        // example, 0x100000005 folds to 1 ^ 5 = 4.
        int withBrightness = (((withColors + ((int) (this.brightness ^ (this.brightness >>> 32)))) * 31) + this.transitionType) * 31;
        // The four switches lockRotation, doublePaged, allow3G and globalPagination each
        // contribute 1 when true and 0 when false, in declaration-independent constructor order.
        int withFlags = (((((((withBrightness + (this.lockRotation ? 1 : 0)) * 31) + (this.doublePaged ? 1 : 0)) * 31) + (this.allow3G ? 1 : 0)) * 31) + (this.globalPagination ? 1 : 0)) * 31;
        int withMedia = (((((withFlags + this.mediaOverLay) * 31) + this.TTS) * 31) + (this.autoStartPlaying ? 1 : 0)) * 31;
        // settingId is added last without a trailing multiply, matching its position as the final
        // check in equals.
        return ((((withMedia + (this.autoLoadNewChapter ? 1 : 0)) * 31) + (this.highlightTextToVoice ? 1 : 0)) * 31) + this.settingId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, this instanceof check cannot be made asymmetric by a
        // subclass. A null argument fails the check and returns false.
        if (!(obj instanceof Setting)) {
            return false;
        }
        Setting setting = (Setting) obj;
        if (this.bookId != setting.bookId) {
            return false;
        }
        // fontName is the only field compared through i_2.e. All the others are primitives
        // compared with !=.
        if (!i_2.e(this.fontName, setting.fontName)) {
            return false;
        }
        if (this.fontSize != setting.fontSize) {
            return false;
        }
        if (this.lineSpacing != setting.lineSpacing) {
            return false;
        }
        if (this.foreGround != setting.foreGround) {
            return false;
        }
        if (this.backGround != setting.backGround) {
            return false;
        }
        if (this.theme != setting.theme) {
            return false;
        }
        // Comparing the long brightness directly matches the hashCode fold: equal values always
        // fold to the same int.
        if (this.brightness != setting.brightness) {
            return false;
        }
        if (this.transitionType != setting.transitionType) {
            return false;
        }
        if (this.lockRotation != setting.lockRotation) {
            return false;
        }
        if (this.doublePaged != setting.doublePaged) {
            return false;
        }
        if (this.allow3G != setting.allow3G) {
            return false;
        }
        if (this.globalPagination != setting.globalPagination) {
            return false;
        }
        if (this.mediaOverLay != setting.mediaOverLay) {
            return false;
        }
        if (this.TTS != setting.TTS) {
            return false;
        }
        if (this.autoStartPlaying != setting.autoStartPlaying) {
            return false;
        }
        if (this.autoLoadNewChapter != setting.autoLoadNewChapter) {
            return false;
        }
        if (this.highlightTextToVoice != setting.highlightTextToVoice) {
            return false;
        }
        // settingId is part of equality, so two settings with identical display values but
        // different ids are unequal.
        return this.settingId == setting.settingId;
    }
}
