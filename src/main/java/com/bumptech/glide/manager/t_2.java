/*
 * Holds page regions in one list that every public list field shares, so a region added through
 * any name shows under all of them. Regions come either from add calls on an empty instance or
 * from the JSON constructor. The add and count methods exist in pairs under two names that do the
 * same thing.
 */
package com.bumptech.glide.manager;

import android.view.View;
import app.reader.PageRegion;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The reader engine's list of page regions (highlight rects, link areas) under the R8-merged name
 * its callers use (not Glide's). The string constructor reads the rect list that the page script's
 * getRects returns: a JSON array of {left, top, width, height} in page-content pixels; a region's
 * page is its left edge divided by the view's width.
 */
public final class t_2 {
    public final ArrayList<PageRegion> items = new ArrayList<>();
    /** The same list under the names the callers read it by. */
    public final ArrayList<PageRegion> highlights = items;
    public final ArrayList<PageRegion> v = items;
    public final ArrayList<PageRegion> lines = items;
    /**
     * Only the JSON constructor reads it, once, for its width.
     */
    public final View view;

    public t_2(View view) {
        this.view = view;
    }

    /**
     * Each entry needs numeric left, top, width and height, or getDouble throws JSONException and
     * no instance is made.
     */
    public t_2(String json, View view, boolean minimal) throws org.json.JSONException {
        this.view = view;
        JSONArray array = new JSONArray(json);
        // A null view, or one not laid out yet, gives 0, and every region then gets page 0.
        int width = view == null ? 0 : view.getWidth();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            PageRegion region = new PageRegion();
            region.left = o.getDouble("left");
            region.top = o.getDouble("top");
            region.right = region.left + o.getDouble("width");
            region.bottom = region.top + o.getDouble("height");
            // Truncation picks the page: left 2500 with width 1080 gives 2.31, so page 2.
            region.pageIndex = width > 0 ? (int) (region.left / width) : 0;
            // A minimal list keeps only regions with an area.
            if (!minimal || (region.right > region.left && region.bottom > region.top)) {
                items.add(region);
            }
        }
    }

    /** Size. */
    public int j() {
        return items.size();
    }

    public int getCount() {
        return items.size();
    }

    /** The region at index, typed as the caller needs (link areas are regions too). */
    @SuppressWarnings("unchecked")
    public <T extends PageRegion> T c(int index) {
        // The cast is unchecked, so asking for the wrong subtype fails at the caller's assignment,
        // not here.
        return (T) items.get(index);
    }

    public PageRegion getPage(int index) {
        return items.get(index);
    }

    /** Add. */
    public void g(PageRegion region) {
        items.add(region);
    }

    /** Add all of other's regions. */
    public void h(t_2 other) {
        items.addAll(other.items);
    }

    public void addResults(t_2 other) {
        items.addAll(other.items);
    }
}
