/*
 * Handles the string that WebView.evaluateJavascript returns and turns it into one reader action,
 * chosen by kind. Kinds 0, 1, 4, 7 and the default parse a page index and call reader.jumpToPage.
 * Kind 2 turns search output into SearchResult entries for the search listener, kind 3 highlights
 * text and kind 5 opens a link. onReceiveValue casts the value and hands every kind to
 * handleResult. Each branch catches its own exceptions and only prints them, so a bad value leaves
 * the reader on its current page.
 */
package app.reader;

import android.webkit.ValueCallback;

import app.bridge.ReaderCallbacks;

import java.util.ArrayList;

public final class JsResultCallback2 implements ValueCallback {

    public final int kind;
    public final BaseBookView reader;

    public JsResultCallback2(BaseBookView reader, int kind) {
        this.kind = kind;
        this.reader = reader;
    }

    public final void handleResult(String result) {
        switch (kind) {
            case 0: {
                try {
                    int npage = Integer.parseInt(result);
                    // Clamps the parsed index to fontSize - 1 before jumping. For example, with
                    // fontSize 10 a result of "14" jumps to 9.
                    if (npage >= reader.fontSize-1) //0부터시작하는 페이지이므로 1을 빼야함
                        npage = reader.fontSize-1;
                    reader.jumpToPage(npage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                try {
                    int pageIndex = 0;
                    // A null or empty result means page 0 rather than a parse error.
                    if (result != null && !result.isEmpty()) {
                        pageIndex = Integer.parseInt(result);
                    }
                    // In right-to-left paging a negative index is mirrored to its magnitude plus
                    // one. For example, "-3" jumps to page 4.
                    if (reader.isRightToLeftPaging() && pageIndex < 0) {
                        pageIndex = Math.abs(pageIndex) + 1;
                    }
                    reader.jumpToPage(pageIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                try {
                    if (result != null && !result.isEmpty()) {
                        ArrayList<SearchResult> response = reader.parseSearchResults(
                                result.replace("\\n", "\n").replace("\"", "").replace("\\", ""));
                        if (response != null) {
                            for (int i = 0; i < response.size(); ++i) {
                                SearchResult pid = (SearchResult) response.get(i);
                                if (reader.searchListener != null && pid != null) {
                                    // Drops matches whose tag is html or body, in any letter case.
                                    // The rest are numbered consecutively from reader.searchCount
                                    // + 1.
                                    if (!(pid.tag.toLowerCase().equals("html") || pid.tag.toLowerCase().equals("body"))) {
                                        pid.matchIndex = ++reader.searchCount; //match index 갱신
                                        ((ReaderCallbacks) reader.searchListener).onSectionChanged(pid);
                                    }
                                }
                            }
                        }
                        // The finished marker is sent only when the result string was non-empty.
                        // It follows all match callbacks.
                        SearchResult sfrinfo = reader.createSearchFinishedResult();
                        if (reader.searchListener != null) {
                            ((ReaderCallbacks) reader.searchListener).onSectionChanged(sfrinfo);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                try {
                    if (result != null && !result.isEmpty()) {
                        reader.highlightText(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 4: {
                try {
                    int pageIndex = 0;
                    if (result != null && !result.isEmpty()) {
                        pageIndex = Integer.parseInt(result);
                    }
                    // Same handling as kind 1: empty means 0, and a negative value is mirrored
                    // when paging right to left.
                    if (reader.isRightToLeftPaging() && pageIndex < 0) {
                        pageIndex = Math.abs(pageIndex) + 1;
                    }
                    reader.jumpToPage(pageIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 5: {
                try {
                    if (result != null && !result.isEmpty()) {
                        reader.openLink(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 6: {
                break;
            }
            case 7: {
                try {
                    // There is no null or empty check here. A non-numeric result throws, the error
                    // is printed and the page stays.
                    reader.jumpToPage(Integer.parseInt(result));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    reader.jumpToPage(Integer.parseInt(result));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public final void onReceiveValue(Object result) {
        switch (kind) {
            case 0: handleResult((String) result); break;
            case 1: handleResult((String) result); break;
            case 2: handleResult((String) result); break;
            case 3: handleResult((String) result); break;
            case 4: handleResult((String) result); break;
            case 5: handleResult((String) result); break;
            case 6: handleResult((String) result); break;
            case 7: handleResult((String) result); break;
            default: handleResult((String) result); break;
        }
    }
}
