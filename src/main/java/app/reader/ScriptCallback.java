/*
 * ValueCallback for string results. How a result is handled depends on kind, and so does what
 * payload must hold. Kind 0 expects an e_2, kinds 1 to 3 a PageJob, kind 4 a RectsCallback, kind 5
 * a RectsValueCallback, and any other kind a HighlightOverlayView. Kinds 0 to 5 go through
 * handleResult. Other kinds parse a rectangle and move the active selection handle.
 */
package app.reader;

import android.os.Handler;
import android.webkit.ValueCallback;

import androidx.activity.e_2;

public final class ScriptCallback implements ValueCallback<String> {
    public final int kind;
    public final Object payload;

    public ScriptCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onReceiveValue(String obj) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                handleResult((String) obj);
                break;
            case 1:
                handleResult((String) obj);
                break;
            case 2:
                handleResult((String) obj);
                break;
            case 3:
                handleResult((String) obj);
                break;
            case 4:
                handleResult((String) obj);
                break;
            case 5:
                handleResult((String) obj);
                break;
            default:
                String str = (String) obj;
                // The returned string is parsed into a TouchTarget. On success activeHandle takes
                // its values and is redrawn. On null it falls back to pressedSelection with no
                // invalidate at this step.
                HighlightOverlayView view = (HighlightOverlayView) this.payload;
                try {
                    TouchTarget rect = view.reader.parseHighlightRect(str);
                    if (rect != null) {
                        view.activeHandle.copyFrom(rect);
                        view.invalidate();
                    } else {
                        view.activeHandle.copyFrom(view.pressedSelection);
                    }
                    int handleMode = view.handleMode;
                    // When handleMode is 1 the handle order is left as is. Any other value
                    // reorders the handles and requests both invalidate and postInvalidate.
                    if (handleMode != 1) {
                        view.updateHandleOrder();
                        view.invalidate();
                        view.postInvalidate();
                    }
                    // Selection text is requested with argument 2 only when selectionListener is
                    // set and is a BaseBookView that has a pageChangeListener.
                    if (view.selectionListener != null) {
                        BaseBookView reader = (BaseBookView) view.selectionListener;
                        if (reader.pageChangeListener != null) {
                            reader.requestSelectionText(2);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are printed and discarded, so a failure part way leaves any
                    // earlier handle changes in place.
                    e.printStackTrace();
                }
                break;
        }
    }

    public final void handleResult(String str) {
        int kind = this.kind;
        Object obj = this.payload;
        switch (kind) {
            case 0:
                try {
                    if (str != null) {
                        // The script result packs four values separated by a fixed marker.
                        String[] split = str.split("ASDFASDFASDF");
                        // These defaults remain when the split does not give exactly four parts.
                        // For example, a three-part result leaves totalPages at -1, so pageCount
                        // is not touched below.
                        int totalPages = -1;
                        int startValue = -1;
                        int endValue = -1;
                        String chapterId = "";
                        if (split != null && split.length == 4) {
                            totalPages = BaseBookView.parseQuotedInt(((ReaderTask2) ((e_2) obj).target).reader, split[0]);
                            startValue = BaseBookView.parseQuotedInt(((ReaderTask2) ((e_2) obj).target).reader, split[1]);
                            endValue = BaseBookView.parseQuotedInt(((ReaderTask2) ((e_2) obj).target).reader, split[2]);
                            chapterId = ((ReaderTask2) ((e_2) obj).target).reader.unescapeScriptResult(split[3]);
                        }
                        // On page 0 the start offset is pinned to 0 and the end becomes start +
                        // end. For example, values 40 and 120 give offsets 0 to 160. On other
                        // pages the two values are used as given.
                        if (((ReaderTask2) ((e_2) obj).target).reader.currentPage == 0) {
                            ((ReaderTask2) ((e_2) obj).target).reader.pageInfo.startOffset = 0;
                            ((ReaderTask2) ((e_2) obj).target).reader.getClass();
                            ((ReaderTask2) ((e_2) obj).target).reader.pageInfo.endOffset = startValue + endValue;
                        } else {
                            ((ReaderTask2) ((e_2) obj).target).reader.pageInfo.startOffset = startValue;
                            ((ReaderTask2) ((e_2) obj).target).reader.getClass();
                            ((ReaderTask2) ((e_2) obj).target).reader.pageInfo.endOffset = endValue;
                        }
                        ((ReaderTask2) ((e_2) obj).target).reader.pageInfo.text = chapterId;
                        // pageCount and fontSize take totalPages only when it differs and is not
                        // negative, so the -1 default never overwrites them.
                        if (((ReaderTask2) ((e_2) obj).target).reader.pageInfo.pageCount != totalPages && totalPages >= 0) {
                            ((ReaderTask2) ((e_2) obj).target).reader.pageInfo.pageCount = totalPages;
                            ((ReaderTask2) ((e_2) obj).target).reader.fontSize = totalPages;
                        }
                        chapterId.equalsIgnoreCase(((ReaderTask2) ((e_2) obj).target).reader.currentChapterId);
                        ((ReaderTask2) ((e_2) obj).target).reader.currentChapterId = chapterId;
                    }
                    // Outside a chapter jump, or once the jump sits on the last page (pageIndex ==
                    // pageCount - 1, which also clears isChapterJump), e_2 code 29 is posted with
                    // this callback. Otherwise the reader moves to the chapter's last page, and
                    // ReaderTask mode 9 runs 250 ms later.
                    if (!((ReaderTask2) ((e_2) obj).target).reader.isChapterJump) {
                        new Handler().post(new e_2(29, this));
                        return;
                    } else if (((ReaderTask2) ((e_2) obj).target).reader.pageInfo.pageIndex == ((ReaderTask2) ((e_2) obj).target).reader.pageInfo.pageCount - 1) {
                        ((ReaderTask2) ((e_2) obj).target).reader.isChapterJump = false;
                        new Handler().post(new e_2(29, this));
                        return;
                    } else {
                        ((ReaderTask2) ((e_2) obj).target).reader.getClass();
                        BaseBookView reader = ((ReaderTask2) ((e_2) obj).target).reader;
                        reader.getNumberOfPagesInChapter();
                        reader.moveToPage(reader.getNumberOfPagesInChapter() - 1);
                        new Handler().postDelayed(new ReaderTask(reader, 9), 250L);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1: {
                PageJob job = (PageJob) obj;
                BaseBookView baseView = job.reader;
                baseView.getClass();
                return;
            }
            case 2: {
                PageJob job = (PageJob) obj;
                BaseBookView baseView = job.reader;
                baseView.getClass();
                return;
            }
            case 3: {
                PageJob job = (PageJob) obj;
                BaseBookView baseView = job.reader;
                baseView.getClass();
                return;
            }
            case 4:
                try {
                    // The result string and the callback's owner are passed to a new t_2, which
                    // goes to rectHolder.h. Then displayPage runs for requestId and
                    // highlightTarget with that holder.
                    com.bumptech.glide.manager.t_2 rects = new com.bumptech.glide.manager.t_2(str, ((RectsCallback) obj).owner, false);
                    ((RectsCallback) obj).rectHolder.h(rects);
                    ((RectsCallback) obj).reader.displayPage(((RectsCallback) obj).requestId, ((RectsCallback) obj).highlightTarget, ((RectsCallback) obj).rectHolder);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                try {
                    // The owner here is parent.target cast to BaseBookView. After holder.h
                    // receives the t_2, DelayedAction code 14 is posted 50 ms later.
                    com.bumptech.glide.manager.t_2 rects = new com.bumptech.glide.manager.t_2(str, (BaseBookView) ((RectsValueCallback) obj).parent.target, false);
                    ((RectsValueCallback) obj).holder.h(rects);
                    new Handler().postDelayed(new DelayedAction(14, this), 50L);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
        }
    }
}
