/*
 * Keeps the page script as one Java text block. Inside the block, a doubled backslash in the Java
 * source becomes a single one in the page, so regex classes such as whitespace are written with
 * two backslashes. State that lasts between calls lives on window.R: page size, rtl, vertical,
 * font unit, saved backgrounds and the selection-hook flag. Because R is reused when present, that
 * state survives re-injection. The style elements ru-layout and ru-color are found by id and
 * rewritten rather than added again, so repeated layout or colour calls replace the earlier rules.
 */
package app.reader;

/**
 * The page script the reader injects into each chapter's web view (ReaderWebViewClient). It lays
 * the chapter out in CSS columns one page wide (resizeLayout), moves between them (movePage),
 * answers position questions (page of an element id or unique index, text and offsets of the
 * current page), finds text (findAll), reads and makes selections (getSelectionInformation,
 * getCaret, getCarets, unselect) and gives the rectangles of a text range that the highlight
 * overlay paints (getRects).
 *
 * Positions: a "unique index" is an element's place in [body, ...body's descendants] (0 = body);
 * an offset counts characters of that element's text, so index 0 with an offset is a position in
 * the chapter's whole text. Rectangles are in document coordinates (scroll included). Caret
 * records read "left=..&right=..&top=..&bottom=..&charOffset=..&uniqueIndex=..&end" (read by
 * BaseBookView.parseHighlightRect). The script has no comments and no percent signs because it is
 * also loaded as a javascript: URL.
 */
public final class ReaderScripts {
    /**
     * Only the static script is offered, and no instances are made.
     */
    private ReaderScripts() {
    }

    private static final String SCRIPT = """
REPLACE=1;
var R = window.R || {unit: 'px', width: window.innerWidth, height: window.innerHeight, rtl: false};
window.R = R;
function setFontUnit(u) { R.unit = u; }
function vertical() { return window.isVertical === true || R.vertical === true; }
function ruNodes() { var b = document.body, list = [b], all = b.getElementsByTagName('*'); for (var i = 0; i < all.length; i++) list.push(all[i]); return list; }
function ruTexts(root) { var w = document.createTreeWalker(root, NodeFilter.SHOW_TEXT, null, false), a = [], n; while ((n = w.nextNode())) a.push(n); return a; }
function ruPoint(el, off) { var t = ruTexts(el); for (var i = 0; i < t.length; i++) { if (off <= t[i].length) return [t[i], off]; off -= t[i].length; } if (t.length) return [t[t.length - 1], t[t.length - 1].length]; return [el, 0]; }
function ruOffset(el, node, off) { var r = document.createRange(); r.selectNodeContents(el); try { r.setEnd(node, off); } catch (e) { return 0; } return r.toString().length; }
function ruRange(si, so, ei, eo) { var n = ruNodes(), a = ruPoint(n[si] || document.body, so), b = ruPoint(n[ei] || document.body, eo), r = document.createRange(); r.setStart(a[0], a[1]); r.setEnd(b[0], b[1]); return r; }
function ruStep() { return vertical() ? R.height : R.width; }
function ruPageOf(rect) { return vertical() ? Math.floor((rect.top + window.scrollY) / R.height) : Math.floor((rect.left + window.scrollX) / R.width); }
function resizeLayout(w, h, font, size, spacing, hgap, vgap, vert, twoCol, rtl, global, vtext, shift, x1, mirror, delay, auto, z, x2, top) {
  R.width = w; R.height = h; R.rtl = rtl === true; R.vertical = vert === true;
  var m = Math.round(w * hgap / 2), t = Math.round(h * vgap / 2), css = '';
  if (font && font.indexOf('!!!') > 0) { var f = font.split('!!!'); css += '@font-face{font-family:"' + f[0] + '";src:url("' + f[1] + '");}'; font = f[0]; }
  css += 'html{margin:0;padding:0;height:' + h + 'px;overflow:hidden;' + (R.rtl ? 'direction:rtl;' : '') + '}';
  css += 'body{margin:0;box-sizing:border-box;height:' + h + 'px;padding:' + t + 'px ' + m + 'px;';
  if (R.vertical) css += 'height:auto;';
  else css += '-webkit-column-width:' + (w - 2 * m) + 'px;column-width:' + (w - 2 * m) + 'px;-webkit-column-gap:' + (2 * m) + 'px;column-gap:' + (2 * m) + 'px;column-fill:auto;';
  if (font) css += 'font-family:"' + font + '" !important;';
  if (size > 0) css += 'font-size:' + size + R.unit + ' !important;';
  if (spacing > 0) css += 'line-height:' + (spacing / 100) + ' !important;';
  css += '}img,svg,video{max-width:' + (w - 2 * m) + 'px;max-height:' + (h - 2 * t) + 'px;}';
  var s = document.getElementById('ru-layout');
  if (!s) { s = document.createElement('style'); s.id = 'ru-layout'; document.head.appendChild(s); }
  s.textContent = css;
  return getTotalPageCount();
}
function getTotalPageCount() { var d = document.documentElement; var n = vertical() ? d.scrollHeight / R.height : d.scrollWidth / R.width; return Math.max(1, Math.ceil(n - 0.01)); }
function ruCurrentPage() { return Math.round(Math.abs(vertical() ? window.scrollY : window.scrollX) / ruStep()); }
function movePage(n) { if (vertical()) window.scrollTo(0, n * R.height); else window.scrollTo((R.rtl ? -n : n) * R.width, 0); return n; }
function getPageIndexById3(id) { var el = document.getElementById(id); if (!el) { var a = document.getElementsByName(id); el = a.length ? a[0] : null; } return el ? ruPageOf(el.getBoundingClientRect()) : 0; }
function getPageIndexById2(id) { return getPageIndexById3(id); }
function getPageIndexFromUniqueIndex(i) { var el = ruNodes()[i]; return el ? ruPageOf(el.getBoundingClientRect()) : 0; }
function ruPageRange(p) {
  var t = ruTexts(document.body), pos = 0, start = -1, end = -1, r = document.createRange();
  for (var i = 0; i < t.length; i++) {
    var len = t[i].length;
    for (var c = 0; c < len; c++) {
      r.setStart(t[i], c); r.setEnd(t[i], c + 1);
      var rs = r.getClientRects();
      if (rs.length && !/\\s/.test(t[i].data.charAt(c))) { var q = ruPageOf(rs[0]); if (q === p) { if (start < 0) start = pos + c; end = pos + c + 1; } else if (q > p && start >= 0) return [start, end]; }
    }
    pos += len;
  }
  return start < 0 ? [0, 0] : [start, end];
}
function getStartIndexInPage() { return ruPageRange(ruCurrentPage())[0]; }
function getEndIndexInPage() { return ruPageRange(ruCurrentPage())[1]; }
function getTextInPage() { var r = ruPageRange(ruCurrentPage()); return document.body.textContent.substring(r[0], r[1]); }
function getTextInPage3(a, b) { var r = ruPageRange(ruCurrentPage()), k = 'ASDFASDFASDF'; return getTotalPageCount() + k + r[0] + k + r[1] + k + document.body.textContent.substring(r[0], r[1]); }
function getTextInBody() { return document.body.textContent; }
function getTextByUniqueIndexes(si, so, ei, eo) { try { return ruRange(si, so, ei, eo).toString(); } catch (e) { return ''; } }
function getRects(si, so, ei, eo) {
  var out = [];
  try { var rs = ruRange(si, so, ei, eo).getClientRects(); for (var i = 0; i < rs.length; i++) if (rs[i].width > 0 && rs[i].height > 0) out.push({left: rs[i].left + window.scrollX, top: rs[i].top + window.scrollY, width: rs[i].width, height: rs[i].height}); } catch (e) {}
  return out;
}
function ruCaretAt(node, off) {
  var r = document.createRange(); r.setStart(node, off); r.setEnd(node, off);
  var rs = r.getClientRects();
  if (!rs.length && node.length > off) { r.setEnd(node, off + 1); rs = r.getClientRects(); }
  if (!rs.length) return '';
  var el = node.nodeType === 3 ? node.parentNode : node, rc = rs[0];
  return 'left=' + (rc.left + window.scrollX) + '&right=' + (rc.right + window.scrollX) + '&top=' + (rc.top + window.scrollY) + '&bottom=' + (rc.bottom + window.scrollY) + '&charOffset=' + ruOffset(el, node, off) + '&uniqueIndex=' + ruNodes().indexOf(el) + '&end';
}
function ruRangeAt(x, y) { var cx = x - window.scrollX, cy = y - window.scrollY; if (document.caretRangeFromPoint) return document.caretRangeFromPoint(cx, cy); var p = document.caretPositionFromPoint ? document.caretPositionFromPoint(cx, cy) : null; if (!p) return null; var r = document.createRange(); r.setStart(p.offsetNode, p.offset); return r; }
function getCaret(x, y) { var r = ruRangeAt(x, y); return r && r.startContainer.nodeType === 3 ? ruCaretAt(r.startContainer, r.startOffset) : ''; }
function getCarets(x, y) {
  var r = ruRangeAt(x, y); if (!r || r.startContainer.nodeType !== 3) return '';
  var n = r.startContainer, s = r.startOffset, e = s, d = n.data;
  while (s > 0 && !/\\s/.test(d.charAt(s - 1))) s--;
  while (e < d.length && !/\\s/.test(d.charAt(e))) e++;
  if (e === s) return '';
  var w = document.createRange(); w.setStart(n, s); w.setEnd(n, e);
  var sel = window.getSelection(); sel.removeAllRanges(); sel.addRange(w);
  return '#####' + ruCaretAt(n, s) + '&#####' + ruCaretAt(n, e - 1) + '&#####FIN';
}
function getSelectionInformation() {
  var sel = window.getSelection(); if (!sel || !sel.rangeCount || sel.isCollapsed) return '';
  var r = sel.getRangeAt(0), b = document.body;
  return 'startIndex=0&startOffset=' + ruOffset(b, r.startContainer, r.startOffset) + '&endIndex=0&endOffset=' + ruOffset(b, r.endContainer, r.endOffset) + '&text=' + r.toString() + '&endselection';
}
function unselect() { var s = window.getSelection(); if (s) s.removeAllRanges(); }
function ruElementAt(x, y) { return document.elementFromPoint(x - window.scrollX, y - window.scrollY); }
function getNodeName(x, y) { var el = ruElementAt(x, y); return el ? el.nodeName.toLowerCase() : ''; }
function getNodeInformation(x, y) { var el = ruElementAt(x, y); while (el && el.nodeName.toLowerCase() !== 'a') el = el.parentElement; return el && el.getAttribute('href') ? el.getAttribute('href') : ''; }
function ruLower(s) { return s.replace(/[\\s\\S]/g, function (c) { var l = c.toLowerCase(); return l.length === 1 ? l : c; }); }
function findAll(text) {
  if (!text) return 'not_found';
  var body = document.body.textContent, low = ruLower(body), key = ruLower(text), out = [], i = low.indexOf(key), k = 0;
  while (i >= 0) {
    var snip = body.substring(Math.max(0, i - 40), Math.min(body.length, i + key.length + 40)).replace(/[#=\\s]+/g, ' ');
    out.push(i + '#####' + (i + key.length) + '#####' + key.length + '#####' + (k++) + '#####' + snip + '#####' + (document.title || ''));
    i = low.indexOf(key, i + key.length);
  }
  return out.length ? out.join('=====') : 'not_found';
}
function setUserSelectEnabled(on) { var v = on ? 'auto' : 'none'; document.body.style.userSelect = v; document.body.style.webkitUserSelect = v; }
function setSystemSelectionEnabled(on) {
  R.systemSelection = on;
  if (!R.selectionHooked) { R.selectionHooked = true; document.addEventListener('selectionchange', function () { var s = window.getSelection(); if (R.systemSelection && s && !s.isCollapsed) alert('systemevent:selection'); }); }
}
function removeBackgroundColor() {
  if (R.background === undefined) R.background = [document.documentElement.style.background, document.body.style.background];
  document.documentElement.style.background = 'transparent'; document.body.style.background = 'transparent';
}
function restoreBackgroundColor() { if (R.background !== undefined) { document.documentElement.style.background = R.background[0]; document.body.style.background = R.background[1]; R.background = undefined; } }
function setForegroundColor(c) {
  var s = document.getElementById('ru-color');
  if (!s) { s = document.createElement('style'); s.id = 'ru-color'; document.head.appendChild(s); }
  s.textContent = 'body, body * { color: ' + c + ' !important; }';
}
function restoreForegroundColor() { var s = document.getElementById('ru-color'); if (s) s.parentNode.removeChild(s); }
""";

    /** The page script, injected once per loaded chapter. */
    public static String getScript() {
        // The same constant is returned on every call. ruPageRange tests each non-whitespace
        // character's first client rectangle from the start of the body until it meets a later
        // page, so its cost grows with the chapter up to that page. It returns [start, end)
        // offsets into body.textContent, which joins the same text nodes in the same order as the
        // tree walker, and [0, 0] for an empty page. ruPoint maps an offset across text nodes:
        // with texts Hello and " world", offset 7 is offset 2 of the second node, and overlong
        // offsets clamp to the end. findAll lowercases character by character and keeps any
        // character whose lowercase form is longer, so indexes stay aligned with the original
        // text.
        return SCRIPT;
    }
}
