/*
 * Reader settings returned by the server: background option, font name and size, a notification
 * flag and a transition type. All are read through getters and never written by the class itself.
 * The boxed Integer fields and the String can be null, which equals, hashCode and toString all
 * tolerate; only closeNotification is a primitive, which defaults to false.
 */
package com.alrevik.ekitapyurdu.network.model;

import runtime.Checks;

public final class SettingResponse {
    /**
     * Boxed, so an absent value is null and stays distinct from 0.
     */
    private Integer backgroundOption;
    private String fontName;
    private Integer fontSize;
    private boolean closeNotification;
    private Integer transitionType;

    public final Integer getBackgroundOption() {
        return this.backgroundOption;
    }

    public final boolean getCloseNotification() {
        return this.closeNotification;
    }

    public final String getFontName() {
        return this.fontName;
    }

    public final Integer getFontSize() {
        return this.fontSize;
    }

    public final Integer getTransitionType() {
        return this.transitionType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SettingResponse)) return false;
        SettingResponse settingResponse = (SettingResponse) other;
        if (!Checks.areEqual(this.backgroundOption, settingResponse.backgroundOption)) return false;
        if (!Checks.areEqual(this.fontName, settingResponse.fontName)) return false;
        if (!Checks.areEqual(this.fontSize, settingResponse.fontSize)) return false;
        // closeNotification is a primitive, so it is compared with != rather than through
        // Checks.areEqual.
        if (this.closeNotification != settingResponse.closeNotification) return false;
        return Checks.areEqual(this.transitionType, settingResponse.transitionType);
    }

    @Override
    public final int hashCode() {
        Integer value = this.backgroundOption;
        int transitionTypeHash = 0;
        int backgroundOptionHash = value == null ? 0 : value.hashCode();
        String fontName = this.fontName;
        int fontNameHash = fontName == null ? 0 : fontName.hashCode();
        value = this.fontSize;
        int fontSizeHash = value == null ? 0 : value.hashCode();
        // true counts as 1 and false as 0, not Boolean.hashCode's 1231 and 1237.
        int closeNotificationHash = this.closeNotification ? 1 : 0;

        value = this.transitionType;
        if (value != null) {
            transitionTypeHash = value.hashCode();
        }

        // Folds the five field hashes in field order with a 31 multiplier; for example,
        // backgroundOption 1 with every other field null or false gives 1*31^4 = 923521.
        return (((backgroundOptionHash * 31 + fontNameHash) * 31 + fontSizeHash) * 31 + closeNotificationHash) * 31 + transitionTypeHash;
    }

    @Override
    public final String toString() {
        Integer backgroundOption = this.backgroundOption;
        String fontName = this.fontName;
        Integer fontSize = this.fontSize;
        boolean closeNotification = this.closeNotification;
        Integer transitionType = this.transitionType;
        StringBuilder stringBuilder = new StringBuilder("SettingResponse(backgroundOption=");
        // StringBuilder.append prints a null Integer or String as "null", so unset settings still
        // format without error.
        stringBuilder.append(backgroundOption);
        stringBuilder.append(", fontName=");
        stringBuilder.append(fontName);
        stringBuilder.append(", fontSize=");
        stringBuilder.append(fontSize);
        stringBuilder.append(", closeNotification=");
        stringBuilder.append(closeNotification);
        stringBuilder.append(", transitionType=");
        stringBuilder.append(transitionType);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
