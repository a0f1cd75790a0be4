#!/usr/bin/env python3
# Stand-in for the app's REST API server (the real one can't be had here), for local runs and tests.
# It serves every endpoint of src/main/java/app/remote/BookService.java under /v1/ (plus the absolute
# /version/book/GetMostReadbooks) from the small data set in data.json, and does the real work: login
# checks user name and password and issues random tokens, a newer login ends the user's older
# sessions, updates change the data in memory and later reads show them, lists page by `skip`
# (1-based page number) and `take` (page size). JSON keys are the Java field names of the app's
# models (Gson, no naming policy); dates are yyyy-MM-dd'T'HH:mm:ss. Python 3 standard library only.
#
#   python3 stubs/server/server.py --port 0 [--data FILE] [--force-update] [--last-version X]
#                                  [--token-ttl SECONDS] [--verbose]
# prints "listening on http://127.0.0.1:PORT/" as its first line, then serves until killed.
# Besides the API it serves GET /img/<name>.png (generated covers and banners) and GET /stub/state
# (a JSON dump of what it holds, for tests to read).
import argparse, datetime as dt, io, json, math, os, secrets, struct, sys, threading, time, uuid, zipfile, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit
from xml.sax.saxutils import escape

FMT = "%Y-%m-%dT%H:%M:%S"
NONE, OPT, REQ = 0, 1, 2  # auth: header ignored / checked when sent / needed

now = lambda: dt.datetime.now().replace(microsecond=0)
fmt = lambda d: d.strftime(FMT) if d else None
norm = lambda s: (s or "").replace("İ", "i").replace("I", "i").lower().replace("ı", "i")  # folds case and Turkish i/ı

def parse_date(s):
    """ISO dates (the app's yyyy-MM-dd'T'HH:mm:ss) and a few dotted forms (getsync's yyyy.MM.dd HH:mm:ss); None if none fits."""
    s = str(s or "").strip().rstrip("Z")
    for f in (None, "%Y.%m.%d %H:%M:%S", "%d.%m.%Y %H:%M:%S", "%Y/%m/%d %H:%M:%S", "%d.%m.%Y"):
        try:
            return dt.datetime.fromisoformat(s).replace(tzinfo=None, microsecond=0) if f is None else dt.datetime.strptime(s, f)
        except ValueError:
            pass

class Fail(Exception):
    """An app-level error: sent as the envelope {statusCode, errorMessage, result} with HTTP `http`."""
    def __init__(self, code, msg, result=None, http=200):
        super().__init__(msg)
        self.code, self.msg, self.result, self.http = code, msg, result, http

class Unauthorized(Exception):
    """HTTP 401 with the body args[0]."""

class Raw:
    """A response sent as it is, not wrapped in the envelope."""
    def __init__(self, body, ctype="application/json; charset=utf-8", status=200):
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.body, self.ctype, self.status = body, ctype, status

def envelope(result, code=200, msg=None):
    return {"statusCode": code, "errorMessage": msg, "result": result}

def png(name, w=60, h=90):
    """A small solid-colour PNG whose colour follows from the name."""
    c = zlib.crc32(name.encode())
    px = bytes((60 + c % 160, 60 + (c >> 8) % 160, 60 + (c >> 16) % 160))
    raw = b"".join(b"\x00" + px * w for _ in range(h))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))

def make_epub(book, author, publisher):
    """A small valid EPUB 3 (with an EPUB 2 NCX too): mimetype, container.xml, OPF, nav, chapters."""
    lang = "en" if norm(book["language"]).startswith("ingilizce") else "tr"
    chapters = book.get("chapters") or [
        {"title": t, "paragraphs": [book["description"]] + [
            f"{book['title']}, {t.lower()}, paragraf {k}. " + "Satırlar sayfa sayfa akar; okur her sayfada biraz daha ilerler. " * 6
            for k in range(1, 9)]} for t in ("Birinci Bölüm", "İkinci Bölüm")]
    files = {}
    for i, ch in enumerate(chapters, 1):
        body = "".join(f"<p>{escape(p)}</p>\n" for p in ch["paragraphs"])
        files[f"OEBPS/chapter{i}.xhtml"] = (
            '<?xml version="1.0" encoding="UTF-8"?>\n<!DOCTYPE html>\n<html xmlns="http://www.w3.org/1999/xhtml" '
            f'xml:lang="{lang}"><head><title>{escape(ch["title"])}</title></head>\n'
            f'<body><h1>{escape(ch["title"])}</h1>\n{body}</body></html>\n')
    items = "".join(f'<item id="c{i}" href="chapter{i}.xhtml" media-type="application/xhtml+xml"/>' for i in range(1, len(chapters) + 1))
    spine = "".join(f'<itemref idref="c{i}"/>' for i in range(1, len(chapters) + 1))
    files["OEBPS/content.opf"] = (
        '<?xml version="1.0" encoding="UTF-8"?>\n<package xmlns="http://www.idpf.org/2007/opf" version="3.0" unique-identifier="uid">'
        '<metadata xmlns:dc="http://purl.org/dc/elements/1.1/">'
        f'<dc:identifier id="uid">urn:uuid:{book["id2"]}</dc:identifier><dc:title>{escape(book["title"])}</dc:title>'
        f'<dc:creator>{escape(author)}</dc:creator><dc:publisher>{escape(publisher)}</dc:publisher><dc:language>{lang}</dc:language>'
        '<meta property="dcterms:modified">2024-01-01T00:00:00Z</meta></metadata>'
        '<manifest><item id="nav" href="nav.xhtml" media-type="application/xhtml+xml" properties="nav"/>'
        f'<item id="ncx" href="toc.ncx" media-type="application/x-dtbncx+xml"/>{items}</manifest>'
        f'<spine toc="ncx">{spine}</spine></package>\n')
    links = "".join(f'<li><a href="chapter{i}.xhtml">{escape(c["title"])}</a></li>' for i, c in enumerate(chapters, 1))
    files["OEBPS/nav.xhtml"] = (
        '<?xml version="1.0" encoding="UTF-8"?>\n<!DOCTYPE html>\n<html xmlns="http://www.w3.org/1999/xhtml" '
        'xmlns:epub="http://www.idpf.org/2007/ops"><head><title>İçindekiler</title></head>'
        f'<body><nav epub:type="toc"><ol>{links}</ol></nav></body></html>\n')
    points = "".join(f'<navPoint id="p{i}" playOrder="{i}"><navLabel><text>{escape(c["title"])}</text></navLabel>'
                     f'<content src="chapter{i}.xhtml"/></navPoint>' for i, c in enumerate(chapters, 1))
    files["OEBPS/toc.ncx"] = (
        '<?xml version="1.0" encoding="UTF-8"?>\n<ncx xmlns="http://www.daisy.org/z3986/2005/ncx/" version="2005-1">'
        f'<head><meta name="dtb:uid" content="urn:uuid:{book["id2"]}"/></head><docTitle><text>{escape(book["title"])}</text></docTitle>'
        f'<navMap>{points}</navMap></ncx>\n')
    files["META-INF/container.xml"] = (
        '<?xml version="1.0" encoding="UTF-8"?>\n<container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container">'
        '<rootfiles><rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles></container>\n')
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, "w") as z:
        z.writestr(zipfile.ZipInfo("mimetype", (2024, 1, 1, 0, 0, 0)), "application/epub+zip")  # first entry, stored
        for name, text in files.items():
            z.writestr(zipfile.ZipInfo(name, (2024, 1, 1, 0, 0, 0)), text, zipfile.ZIP_DEFLATED)
    return buf.getvalue()

class Store:
    """The data set in memory, with the sessions. Every request runs under self.lock."""
    def __init__(self, data, base, args):
        self.base, self.args, self.lock = base, args, threading.RLock()
        start = now()
        ago = lambda r: start - dt.timedelta(days=r.pop("daysAgo", 0))
        self.products = data["products"]
        self.users = {u["id"]: dict(u, closed=False, sid=None) for u in data["users"]}
        for attr, key in (("authors", "authors"), ("publishers", "publishers"), ("categories", "categories"),
                          ("books", "books"), ("sliders", "sliders"), ("custom_lists", "customLists"),
                          ("fav_lists", "favoriteLists"), ("payments", "payments")):
            setattr(self, attr, {x["id"]: x for x in data[key]})
        self.home_blocks = sorted(data["homeBlocks"], key=lambda b: b["order"])
        self.popular = {p["keyword"]: p["count"] for p in data["popularSearches"]}
        self.ub = {}
        for r in data["userBooks"]:
            st = self.state(r.pop("userId"), r.pop("bookId"))
            if "finishedDaysAgo" in r:
                st["finishDate"] = start - dt.timedelta(days=r.pop("finishedDaysAgo"))
            st.update(r)
        self.ky = {(k["userId"], k["bookId"]): k for k in data["kyOrders"]}
        for kind in ("highlights", "bookmarks"):
            setattr(self, kind, {x["id"]: dict(x, createDate=d, updateDate=d, isDeleted=False) for x in data[kind] for d in [ago(x)]})
        self.times = {}
        for i, t in enumerate(data["times"], 1):
            o = ago(t).replace(hour=20, minute=0, second=0)
            self.times[i] = {"id": i, "userId": t["userId"], "bookId": t["bookId"], "bookServerId": t["bookId"], "deviceOs": "android",
                             "openDate": o, "closeDate": o + dt.timedelta(minutes=t["minutes"])}
        self.goals = {g["id"]: {"id": g["id"], "userId": g["userId"], "targetYear": start.year + g["yearOffset"], "isDeleted": False,
                                "readBookGoalCount": g["readBookGoalCount"], "createdAt": start, "updatedAt": start} for g in data["goals"]}
        self.contacts, self.password_resets = [], []
        self.sessions, self.access, self.refresh = {}, {}, {}
        self.epubs = {b["id"]: make_epub(b, self.author_name(b), self.publishers[b["publisherId"]]["name"])
                      for b in self.books.values() if b.get("downloadable")}
        self.counters = {k: max(getattr(self, k), default=0)
                         for k in ("users", "fav_lists", "payments", "highlights", "bookmarks", "times")}
    def nid(self, kind):  # the next free id of a table
        self.counters[kind] += 1
        return self.counters[kind]
    # --- sessions and tokens ---
    def issue(self, user, sid=None, device=None):
        """Issues an access and a refresh token; without sid a new session that ends the user's older ones."""
        if sid is None:
            if user["sid"]:
                self.sessions[user["sid"]]["active"] = False
            sid = secrets.token_hex(8)
            self.sessions[sid] = {"userId": user["id"], "active": True, "device": device or {}}
            user["sid"] = sid
        a, r = secrets.token_urlsafe(32), secrets.token_urlsafe(32)
        self.access[a] = (sid, time.time() + self.args.token_ttl)
        self.refresh[r] = sid
        return self.login_response(user, a, r)
    def user_for(self, header):
        """The user of a Bearer header; None without one. Raises Unauthorized (401) for a bad token:
        the body is "logout" (quoted) when the token's session was ended (AuthInterceptor.kt then logs
        out); otherwise the envelope, and the app refreshes its tokens."""
        if not header:
            return None
        tok = header[7:].strip() if header[:7].lower() == "bearer " else ""
        sid, exp = self.access.get(tok, (None, 0))
        if sid is None: raise Unauthorized(envelope(None, 401, "Geçersiz oturum."))
        if not self.sessions[sid]["active"]: raise Unauthorized("logout")
        if exp < time.time(): raise Unauthorized(envelope(None, 401, "Oturumun süresi doldu."))
        return self.users[self.sessions[sid]["userId"]]
    # --- lookups and JSON shapes ---
    def state(self, uid, bid):
        return self.ub.setdefault((uid, bid), {"isFavorite": False, "isFinished": False, "isOpened": False, "isDownloaded": False,
                                               "pagePosition": 0.0, "finishDate": None, "updated": now()})
    def touch(self, u, bid, **kw):
        st = self.state(u["id"], bid)
        if "isFinished" in kw and kw["isFinished"] != st["isFinished"]:
            st["finishDate"] = now() if kw["isFinished"] else None
        st.update(kw, updated=now())
        return True
    def book(self, key):
        """A book by server id (number) or id2 (string); Fail 404 when there is none."""
        key = str(key).strip()
        b = self.books.get(int(key)) if key.lstrip("-").isdigit() else next((b for b in self.books.values() if b["id2"] == key), None)
        if b is None: raise Fail(404, "Kitap bulunamadı.")
        return b
    def author_name(self, b):
        return self.authors[b["authorIds"][0]]["name"]
    def cover(self, b):
        return b.get("coverUrl") or f"{self.base}img/cover-{b['id']}.png"
    def contributors(self, ids):
        return [{"id": i, "name": self.authors[i]["name"]} for i in ids]
    def active_payments(self, u):
        t = now()
        return [p for p in self.payments.values() if p["userId"] == u["id"] and not p["inActive"] and (parse_date(p["endDate"]) or t) > t]
    def used_trial(self, u):
        return bool(u.get("isUsedTrial")) or any(p["userId"] == u["id"] and p["isTrial"] for p in self.payments.values())
    def book_json(self, b, u):
        st = self.ub.get((u["id"], b["id"]), {}) if u else {}
        ky = self.ky.get((u["id"], b["id"])) if u else None
        lists = [l for l in self.fav_lists.values() if u and l["userId"] == u["id"]]
        return {
            "id": b["id"], "id2": b["id2"], "isbn": b["isbn"], "kyProductId": b["kyProductId"], "title": b["title"],
            "author": self.author_name(b), "authorId": b["authorIds"][0], "authors": self.contributors(b["authorIds"]),
            "editors": self.contributors(b.get("editorIds", [])), "translators": self.contributors(b.get("translatorIds", [])),
            "compilers": self.contributors(b.get("compilerIds", [])), "publisher": self.publishers[b["publisherId"]]["name"],
            "publisherId": b["publisherId"], "description": b["description"], "language": b["language"],
            "category": self.categories[b["categoryId"]]["title"], "isFree": b["isFree"],
            "bookUrl": f"{self.base}v1/book/downloadbook?id={b['id2']}" if b.get("downloadable") else "",
            "coverUrl": self.cover(b), "year": b["year"], "pagePosition": st.get("pagePosition", 0.0),
            "favoriteCount": sum(1 for (_, bid), s in self.ub.items() if bid == b["id"] and s["isFavorite"]),
            "pageNumber": b["pageNumber"],
            # the lists that hold the book, as book/getfavoritelists gives them (the app matches them by equality)
            "favoriteLists": [{"id": l["id"], "name": l["name"], "selected": False} for l in lists if b["id"] in l["bookIds"]],
            "categoryId": b["categoryId"], "expirationDay": ky["expirationDay"] if ky else 0,
            "isKyOrderApproved": ky["approved"] if ky else None, "isInKyOrder": ky is not None,
            "isUsedTrial": self.used_trial(u) if u else False, "reachedLimit": False,
            "readOffline": bool(b.get("downloadable")), "isRead": bool(b.get("downloadable")),
            "isFavorite": st.get("isFavorite", False), "isFinished": st.get("isFinished", False), "tags": b.get("tags", [])}
    def block_item(self, **kw):  # HomeBlockData (also the book items of favourite and custom lists)
        d = {"author": "", "books": [], "categoryId": 0, "categoryName": "", "category": "", "coverUrl": "", "description": "",
             "groupId": 0, "id": 0, "id2": "", "imagePath": "", "isFree": False, "language": "", "name": "",
             "publisherReferenceId": 0, "referenceName": "", "path": "", "barcode": "", "title": "", "type": 0}
        d.update(kw)
        return d
    def book_item(self, b):
        cat, pub = self.categories[b["categoryId"]], self.publishers[b["publisherId"]]
        return self.block_item(author=self.author_name(b), categoryId=cat["id"], categoryName=cat["title"], category=cat["title"],
                               coverUrl=self.cover(b), imagePath=self.cover(b), description=b["description"], id=b["id"], id2=b["id2"],
                               isFree=b["isFree"], language=b["language"], name=b["title"], title=b["title"], barcode=b["isbn"],
                               publisherReferenceId=pub["id"], referenceName=pub["name"], authorId=b["authorIds"][0])
    def highlight_json(self, h):
        return {k: h[k] for k in ("id", "chapterIndex", "startIndex", "startOffset", "endIndex", "endOffset", "pagePositionInBook",
                                  "color", "text", "note", "isNote", "userId", "bookId", "isDeleted")} | {
            "createDate": fmt(h["createDate"]), "updateDate": fmt(h["updateDate"]), "timeStamp": fmt(h["updateDate"])}
    def bookmark_json(self, m):
        pages = self.books[m["bookId"]]["pageNumber"] if m["bookId"] in self.books else 0
        return {"id": m["id"], "bookId": m["bookId"], "chapterIndex": m["chapterIndex"], "chapterTitle": m["chapterTitle"],
                "previewText": m["description"], "pageNumber": max(1, math.ceil(m["pagePositionInBook"] * pages)),
                "pagePosition": m["pagePositionInBook"], "offset": m["pagePositionInChapter"], "color": 0, "note": None,
                "title": m["chapterTitle"], "createDate": fmt(m["createDate"]), "extra": None, "isDeleted": m["isDeleted"]}
    def time_json(self, t):
        return {"openDate": fmt(t["openDate"]), "closeDate": fmt(t["closeDate"]), "bookId": t["bookId"], "deviceOs": t["deviceOs"],
                "bookServerId": t["bookServerId"], "id": t["id"]}
    def login_response(self, u, access, refresh):
        return {"accessToken": access, "refreshToken": refresh, "firstName": u["firstName"], "lastName": u["lastName"], "id": u["id"],
                "id2": u["id2"], "userId": u["id2"], "kyCustomerId": u["kyCustomerId"], "mail": u["mail"],
                "payments": self.active_payments(u), "setting": u.get("setting"), "roleId": u["roleId"]}

# --- helpers for handlers ---
def qi(q, k, d=0):  # an int query parameter
    try:
        return int(float(q.get(k, d)))
    except (TypeError, ValueError):
        return d

qb = lambda q, k: str(q.get(k, "")).lower() == "true"  # a boolean query parameter
need_book = lambda s, bid: s.book(bid)["id"]

def page(items, q, default_take=20):
    """PaginationWrapper: skip is the 1-based page number, take the page size."""
    idx, take = max(1, qi(q, "skip", 1)), qi(q, "take", 0) or default_take
    pages = math.ceil(len(items) / take)
    return {"from": 1, "index": idx, "size": take, "count": len(items), "pages": pages,
            "items": items[(idx - 1) * take: idx * take], "hasPrevious": idx > 1, "hasNext": idx < pages}

SORTS = {1: (lambda b: b["year"], True), 2: (lambda b: b["year"], False), 3: (lambda b: norm(b["title"]), False),
         4: (lambda b: norm(b["title"]), True), 5: (lambda b: b["pageNumber"], True), 6: (lambda b: b["pageNumber"], False)}

def books_page(s, u, q, books, order=0):
    """The sort orders of the app's sort dialog: 0 default, 1 new, 2 old, 3 A-Z, 4 Z-A, 5/6 page count down/up."""
    if order in SORTS:
        books = sorted(books, key=SORTS[order][0], reverse=SORTS[order][1])
    return page([s.book_json(b, u) for b in books], q)

ROUTES = {}

def route(method, path, auth=REQ):
    def deco(f):
        ROUTES[(method, path.lower())] = (f, auth)
        return f
    return deco

# --- auth ---
@route("POST", "auth/login", NONE)
def login(s, u, q, body):
    body = body or {}
    name = norm(str(body.get("userName") or "").strip())
    user = next((x for x in s.users.values() if name and name in (norm(x["userName"]), norm(x["mail"]))), None)
    # AuthRepository reads the envelope's 404
    if user is None or user["password"] != body.get("password"):
        raise Fail(404, "E-posta adresi veya şifre yanlış.")
    if user["closed"]: raise Fail(404, "Hesap kapatılmıştır.", result=False)  # 404 + message + Boolean result = account closed
    return s.issue(user, device={k: body.get(k) for k in ("deviceId", "deviceOs", "deviceModel", "appVersion")})

@route("POST", "auth/refreshtoken", NONE)
def refresh_token(s, u, q, body):
    sid = s.refresh.get(q.get("refreshToken", ""))
    if sid is None or not s.sessions[sid]["active"]:
        # Every refresh failure is "logout": any other 401 body would make the app refresh again.
        raise Unauthorized("logout")
    return s.issue(s.users[s.sessions[sid]["userId"]], sid=sid)

@route("POST", "auth/signup", NONE)
def signup(s, u, q, body):
    # SignUpRequest is missing from the app's tree: fields guessed (firstName, lastName, mail or
    # email, userName, password); the user name is userName, else the mail.
    body = body or {}
    mail = str(body.get("mail") or body.get("email") or body.get("userName") or "").strip()
    name = str(body.get("userName") or mail).strip()
    if not name or not body.get("password"): raise Fail(400, "E-posta adresi ve şifre gerekli.")
    if any(norm(name) in (norm(x["userName"]), norm(x["mail"])) or (mail and norm(mail) == norm(x["mail"])) for x in s.users.values()):
        raise Fail(400, "Bu e-posta adresiyle kayıtlı bir hesap var.")
    uid = s.nid("users")
    s.users[uid] = {"id": uid, "id2": str(uuid.uuid4()), "userName": name, "password": body["password"],
                    "firstName": body.get("firstName") or "", "lastName": body.get("lastName") or "", "mail": mail or name,
                    "kyCustomerId": 50000 + uid, "roleId": 1, "isDiscountUser": False, "isUsedTrial": False, "setting": None,
                    "closed": False, "sid": None}
    return True

@route("POST", "auth/forgotpassword", NONE)
def forgot_password(s, u, q, body):
    mail = norm(q.get("email", "").strip())
    known = any(mail and mail in (norm(x["mail"]), norm(x["userName"])) and not x["closed"] for x in s.users.values())
    if known:
        s.password_resets.append({"email": q["email"], "date": fmt(now())})
    return Raw(known)  # a bare Boolean, no envelope

@route("POST", "auth/cancelmembership")
def cancel_membership(s, u, q, body):
    s.sessions[u["sid"]]["active"], u["closed"], u["sid"] = False, True, None  # ends the session too
    return True

route("GET", "auth/profile")(lambda s, u, q, body: s.active_payments(u))

check_version = route("GET", "auth/checkversion", NONE)(
    lambda s, u, q, body: {"forceEnabled": s.args.force_update, "androidLastVersion": s.args.last_version})

# --- catalogue ---
@route("GET", "book/homeblocknew", OPT)
def home_blocks(s, u, q, body):
    out = []
    for blk in s.home_blocks:
        t, ref = blk["typeId"], blk["referenceId"]
        # typeId (guessed from the explore click routing): 0 KY orders, 1 sliders, 2 a category's
        # books, 3 a custom list's books, 4 authors, 5 categories, 6 popular books, 7 publishers.
        if t == 0:
            data = [s.book_item(s.books[b]) for (uid, b) in s.ky if u and uid == u["id"]]
        elif t == 1:
            data = [s.block_item(id=x["id"], name=x["name"], title=x["name"], imagePath=x["imageUrl"], coverUrl=x["imageUrl"],
                                 type=x["type"], categoryId=x.get("categoryId", 0),
                                 books=[{"id": b, "id2": s.books[b]["id2"]} for b in x["bookIds"]]) for x in s.sliders.values()]
        elif t == 2:
            data = [s.book_item(b) for b in s.books.values() if b["categoryId"] == ref]
        elif t == 3:
            data = [s.book_item(s.books[b]) for b in s.custom_lists[ref]["bookIds"]]
        elif t == 4:
            data = [s.block_item(id=a["id"], name=a["name"], title=a["name"], type=5, authorId=a["id"], authorName=a["name"],
                                 imagePath=f"{s.base}img/author-{a['id']}.png") for a in s.authors.values()]
        elif t == 5:
            data = [s.block_item(id=c["id"], categoryId=c["id"], categoryName=c["title"], name=c["title"], title=c["title"],
                                 imagePath=c["imageUrl"], type=3) for c in s.categories.values()]
        elif t == 6:
            data = [s.book_item(b) for b in popular_books(s)]
        else:
            data = [s.block_item(id=p["id"], publisherReferenceId=p["id"], referenceName=p["name"], name=p["name"], title=p["name"],
                                 type=2) for p in s.publishers.values()]
        out.append({"id": blk["id"], "name": blk["name"], "order": blk["order"], "referenceId": ref, "typeId": t, "data": data})
    return out

route("GET", "book/getbook", OPT)(lambda s, u, q, body: s.book_json(s.book(q.get("bookId", "")), u))

@route("GET", "book/getbookwithalldata")
def get_book_with_all_data(s, u, q, body):
    b = s.book(q.get("bookId", ""))
    return {"book": s.book_json(b, u),
            "bookMarks": [s.bookmark_json(m) for m in user_items(s.bookmarks, u, b["id"])],
            "highlights": [s.highlight_json(h) for h in user_items(s.highlights, u, b["id"])]}

route("GET", "book/getbooksbycategory", OPT)(
    lambda s, u, q, body: books_page(s, u, q, [b for b in s.books.values() if b["categoryId"] == qi(q, "categoryId")], qi(q, "order")))

@route("GET", "book/getauthorbooksbyid", OPT)
def books_by_author(s, u, q, body):
    a = qi(q, "authorId")
    return books_page(s, u, q, [b for b in s.books.values() if a in b["authorIds"] + b.get("translatorIds", []) + b.get("editorIds", [])
                                + b.get("compilerIds", [])], qi(q, "order"))

route("GET", "book/getpublisherbooks", OPT)(
    lambda s, u, q, body: books_page(s, u, q, [b for b in s.books.values() if b["publisherId"] == qi(q, "publisherId")], qi(q, "order")))

@route("GET", "book/getsliderbooks", OPT)
def slider_books(s, u, q, body):
    x = s.sliders.get(qi(q, "sliderId"))
    if x is None: raise Fail(404, "Kampanya bulunamadı.")
    ids = x["bookIds"] or [b["id"] for b in s.books.values() if b["categoryId"] == x.get("categoryId")]
    return books_page(s, u, q, [s.books[i] for i in ids])

@route("GET", "book/getcustomlistdata", OPT)
def custom_list_books(s, u, q, body):
    c = s.custom_lists.get(qi(q, "customId"))
    if c is None: raise Fail(404, "Liste bulunamadı.")
    return books_page(s, u, q, [s.books[i] for i in c["bookIds"]])

@route("GET", "book/getcategories", OPT)
def categories(s, u, q, body):
    # CategoryResponse is missing from the tree: callers read id and title; name, imageUrl and bookCount are extra.
    return [{"id": c["id"], "title": c["title"], "name": c["title"], "imageUrl": c["imageUrl"],
             "bookCount": sum(1 for b in s.books.values() if b["categoryId"] == c["id"])} for c in s.categories.values()]

@route("GET", "book/getcustomlists", OPT)
def custom_lists(s, u, q, body):
    # CustomListResponse is missing: callers read getId, getCustomListId, getTitle and getBooks (a block row).
    return [{"id": c["id"], "customListId": c["id"], "title": c["title"], "name": c["title"], "description": c["description"],
             "imageUrl": c["imageUrl"], "books": [s.book_item(s.books[i]) for i in c["bookIds"]]} for c in s.custom_lists.values()]

def popular_books(s):
    score = lambda b: sum(1 for (_, bid), st in s.ub.items() if bid == b["id"] and (st["isFavorite"] or st["isOpened"]))
    return sorted(s.books.values(), key=lambda b: (-score(b), -b["rate"]))[:10]

route("GET", "book/getbookspopular", OPT)(lambda s, u, q, body: [s.book_json(b, u) for b in popular_books(s)])

@route("GET", "book/getbookrate", OPT)
def book_rate(s, u, q, body):
    b = next((b for b in s.books.values() if b["kyProductId"] == qi(q, "kyProductId")), None)
    if b is None: raise Fail(404, "Kitap bulunamadı.")
    return b["rate"]

@route("GET", "book/bookrelatedinfo", OPT)
def related_info(s, u, q, body):
    # BooksRelatedInfoResponseModel {id, title, books[BooksRelatedInfoItem{bookId, bookId2, title, imageUrl}]} is
    # missing: fields from RelatedCategoriesAdapter/RelatedBooksAdapter. Groups: the author's other books, then the
    # book's category, then one per tag.
    b = s.book(qi(q, "bookId"))
    a = qi(q, "authorId") or b["authorIds"][0]
    item = lambda x: {"bookId": x["id"], "bookId2": x["id2"], "title": x["title"], "imageUrl": s.cover(x), "author": s.author_name(x)}
    others = [x for x in s.books.values() if x["id"] != b["id"]]
    groups = [(1, "Yazarın Diğer Kitapları", [x for x in others if a in x["authorIds"]]),
              (100 + b["categoryId"], s.categories[b["categoryId"]]["title"], [x for x in others if x["categoryId"] == b["categoryId"]])]
    groups += [(1000 + i, "#" + t, [x for x in others if t in x.get("tags", [])]) for i, t in enumerate(b.get("tags", []))]
    return [{"id": i, "title": t, "books": [item(x) for x in xs]} for i, t, xs in groups]

@route("GET", "search/search", OPT)
def search(s, u, q, body):
    w = norm(q.get("word", "").strip())
    hits = [b for b in s.books.values() if w and (w in norm(b["title"]) or any(w in norm(s.authors[a]["name"]) for a in b["authorIds"]))]
    if hits:
        s.popular[w] = s.popular.get(w, 0) + 1
    return [s.book_json(b, u) for b in hits]

route("GET", "search/searchpopular", OPT)(
    lambda s, u, q, body: [{"keyword": k} for k, _ in sorted(s.popular.items(), key=lambda kv: -kv[1])[:10]])

# --- the user's books ---
def user_books(s, u, pred):
    rows = [(st["updated"], s.books[bid]) for (uid, bid), st in s.ub.items() if uid == u["id"] and pred(st)]
    return [b for _, b in sorted(rows, key=lambda r: r[0], reverse=True)]

def list_getter(pred):
    return lambda s, u, q, body: books_page(s, u, q, user_books(s, u, pred))

route("GET", "book/booksfavorite")(list_getter(lambda st: st["isFavorite"]))
route("GET", "book/booksopened")(list_getter(lambda st: st["isOpened"] and not st["isFinished"]))  # started, not finished
route("GET", "book/booksfinished")(list_getter(lambda st: st["isFinished"]))

route("GET", "book/getkyorderbooks")(lambda s, u, q, body: books_page(s, u, q, [s.books[b] for (uid, b) in s.ky if uid == u["id"]]))

def flag_setter(flag, param):
    return lambda s, u, q, body: s.touch(u, need_book(s, qi(q, "bookId")), **{flag: qb(q, param)})

for _path, _flag, _param in (("updatebookfavoritestatus", "isFavorite", "isFavorite"),
                             ("updatebookfinishstatus", "isFinished", "isFinished"), ("updatebookopenstatus", "isOpened", "isOpen"),
                             ("updatebookdownloadstate", "isDownloaded", "isDownloaded")):
    route("POST", "book/" + _path)(flag_setter(_flag, _param))

@route("POST", "book/updatepageposition")
def set_position(s, u, q, body):
    try:
        pos = float(q.get("pagePosition", "0"))
    except ValueError:
        raise Fail(400, "Geçersiz sayfa konumu.")
    return s.touch(u, need_book(s, qi(q, "bookId")), pagePosition=pos)

@route("POST", "book/updateexistbooks")
def set_exist_books(s, u, q, body):
    """The books on the device: those listed count as downloaded, all others not."""
    ids = {int(i) for i in (body or [])}
    for (uid, bid), st in s.ub.items():
        if uid == u["id"] and st["isDownloaded"] != (bid in ids):
            st.update(isDownloaded=bid in ids, updated=now())
    for bid in ids:
        if bid in s.books:
            s.touch(u, bid, isDownloaded=True)
    return True

@route("POST", "book/createkyorderbook")
def create_ky_order(s, u, q, body):
    b = s.book(q.get("bookId", ""))
    s.ky.setdefault((u["id"], b["id"]), {"userId": u["id"], "bookId": b["id"], "approved": False, "expirationDay": 30})
    return True

@route("POST", "book/updatekyorderbookstatus")
def update_ky_order(s, u, q, body):
    b = s.book((body or {}).get("bookId", ""))
    k = s.ky.get((u["id"], b["id"]))
    if k is None: raise Fail(404, "Sipariş bulunamadı.")
    k["approved"] = bool(body.get("status"))
    return True

@route("GET", "book/downloadbook")
def download_book(s, u, q, body):
    # The hash (DimensionUtils.createRequestHash, missing in the tree) is not checked. The EPUB is plain, not encrypted.
    b = s.book(q.get("id", ""))
    if q.get("userId") and q["userId"] not in (u["id2"], str(u["id"])): raise Fail(403, "Bu kitap başka bir kullanıcıya ait.", http=403)
    if b["id"] not in s.epubs: raise Fail(404, "Kitap dosyası yok.", http=404)
    ky = s.ky.get((u["id"], b["id"]))
    if not (b["isFree"] or s.active_payments(u) or (ky and ky["approved"])):
        raise Fail(403, "Bu kitabı okumak için abonelik gerekli.", http=403)
    return Raw(s.epubs[b["id"]], "application/epub+zip")

@route("GET", "/version/book/getmostreadbooks")
def most_read(s, u, q, body):
    """GetSyncResponse of the user's books, most read (reading time) first."""
    mins = {}
    for t in s.times.values():
        if t["userId"] == u["id"] and t["closeDate"]:
            mins[t["bookServerId"]] = mins.get(t["bookServerId"], 0) + (t["closeDate"] - t["openDate"]).total_seconds()
    ids = sorted({bid for (uid, bid) in s.ub if uid == u["id"]} | set(mins), key=lambda b: -mins.get(b, 0))
    return {"timeStamp": fmt(now()), "books": [sync_book(s, u, b, None) for b in ids if b in s.books]}

# --- favourite lists ---
def own_list(s, u, lid):
    l = s.fav_lists.get(lid)
    if l is None or l["userId"] != u["id"]: raise Fail(404, "Liste bulunamadı.")
    return l

route("GET", "book/getfavoritelists")(
    lambda s, u, q, body: [{"id": l["id"], "name": l["name"], "selected": False} for l in s.fav_lists.values() if l["userId"] == u["id"]])

@route("GET", "book/getbookfavoritelists")
def book_favorite_lists(s, u, q, body):
    return [{"id": l["id"], "id2": str(l["id"]), "name": l["name"], "data": [s.book_item(s.books[b]) for b in l["bookIds"]],
             "newName": None, "isDeleted": False} for l in s.fav_lists.values() if l["userId"] == u["id"]]

@route("POST", "book/createfavoritelist")
def create_favorite_list(s, u, q, body):
    name = q.get("name", "").strip()
    if not name: raise Fail(400, "Liste adı boş olamaz.")
    lid = s.nid("fav_lists")
    s.fav_lists[lid] = {"id": lid, "userId": u["id"], "name": name, "bookIds": []}
    return {"id": lid, "name": name, "selected": False}

@route("POST", "book/updatefavoritelists")
def rename_favorite_list(s, u, q, body):
    l, name = own_list(s, u, qi(q, "id")), q.get("name", "").strip()
    if not name: raise Fail(400, "Liste adı boş olamaz.")
    l["name"] = name
    return {"id": l["id"], "name": name, "selected": False}

@route("POST", "book/deletefavoritelist")
def delete_favorite_list(s, u, q, body):
    del s.fav_lists[own_list(s, u, qi(q, "id"))["id"]]
    return True

@route("POST", "book/updatebookfavoritelist")
def set_book_lists(s, u, q, body):
    """BookFavoriteRequest {bookId, listId[]}: the book ends up in exactly the lists named."""
    bid, want = need_book(s, (body or {}).get("bookId", 0)), set(body.get("listId") or [])
    for lid in want:
        own_list(s, u, lid)
    for l in s.fav_lists.values():
        if l["userId"] == u["id"]:
            if l["id"] in want and bid not in l["bookIds"]:
                l["bookIds"].append(bid)
            elif l["id"] not in want and bid in l["bookIds"]:
                l["bookIds"].remove(bid)
    return True

@route("GET", "book/getbooksbylist")
def books_by_list(s, u, q, body):
    # No take parameter: pages of 20. The int "query" is taken as the sort order (guess).
    l = own_list(s, u, qi(q, "listId"))
    return books_page(s, u, q, [s.books[b] for b in l["bookIds"]], qi(q, "query"))

@route("GET", "book/getbooksincludecontent")
def books_with_content(s, u, q, body):
    """BookContent of the user's books that hold highlights or bookmarks, filtered by title or author."""
    w, out = norm(q.get("query", "").strip()), []
    for b in s.books.values():
        hc, mc = len(user_items(s.highlights, u, b["id"])), len(user_items(s.bookmarks, u, b["id"]))
        if (hc or mc) and (not w or w in norm(b["title"]) or w in norm(s.author_name(b))):
            out.append({"id": b["id"], "id2": b["id2"], "title": b["title"], "author": s.author_name(b), "coverUrl": s.cover(b),
                        "pageNumber": b["pageNumber"], "highlightCount": hc, "bookmarkCount": mc})
    return page(out, q)

# --- highlights and bookmarks ---
def user_items(table, u, bid=0):
    return [x for x in table.values() if x["userId"] == u["id"] and not x["isDeleted"] and (not bid or x["bookId"] == bid)]

def order_items(items, order, pos):
    """order (guess): 0 position in the book, 1 newest first, 2 oldest first."""
    if order in (1, 2):
        return sorted(items, key=lambda x: x["createDate"], reverse=order == 1)
    return sorted(items, key=pos)

HL_KEYS = ("chapterIndex", "startIndex", "startOffset", "endIndex", "endOffset")

def save_highlight(s, u, r):
    """Creates or updates a highlight from a HighlightRequest; syncStatus "D" deletes it."""
    bid = need_book(s, r.get("bookId", 0))
    h = s.highlights.get(r.get("id") or 0)
    if h is None or h["userId"] != u["id"]:
        h = next((x for x in user_items(s.highlights, u, bid) if all(x[k] == r.get(k, 0) for k in HL_KEYS)), None)
    t = now()
    if r.get("syncStatus") == "D":
        if h is None: raise Fail(404, "Vurgu bulunamadı.")
        return h.update(isDeleted=True, updateDate=t) or h
    if h is None:
        h = {"id": s.nid("highlights"), "userId": u["id"], "createDate": t, "isDeleted": False}
        s.highlights[h["id"]] = h
    h.update({k: r.get(k, 0) for k in HL_KEYS}, bookId=bid, pagePositionInBook=float(r.get("pagePositionInBook") or 0),
             color=r.get("color", 0), text=r.get("text") or "", note=r.get("note") or "", isNote=bool(r.get("isNote")), updateDate=t)
    return h

route("POST", "highlight/createhighlight")(
    lambda s, u, q, body: s.highlight_json(save_highlight(s, u, dict(body or {}, id=0, syncStatus=""))))

@route("POST", "highlight/updatehighlight")
def update_highlight(s, u, q, body):
    h = s.highlights.get((body or {}).get("id") or 0)
    if h is None or h["userId"] != u["id"] or h["isDeleted"]: raise Fail(404, "Vurgu bulunamadı.")
    save_highlight(s, u, dict(body, syncStatus=""))
    return True

@route("POST", "highlight/deletehighlightfrombody")
def delete_highlight(s, u, q, body):
    save_highlight(s, u, dict(body or {}, syncStatus="D"))
    return True

def highlights_page(s, u, q, note):
    w, color = norm(q.get("query", "").strip()), qi(q, "color")
    hs = [h for h in user_items(s.highlights, u, qi(q, "bookId"))
          if (note is None or (h["isNote"] or bool(h["note"])) == note) and (color <= 0 or color == 999 or h["color"] == color)
          and (not w or w in norm(h["text"]) or w in norm(h["note"]))]
    hs = order_items(hs, qi(q, "order"), lambda h: (h["chapterIndex"], h["startIndex"], h["startOffset"]))
    return page([s.highlight_json(h) for h in hs], q)

for _path, _note in (("gethighlightspaging", None), ("gethighlightswithnote", True), ("gethighlightswithoutnote", False)):
    route("GET", "highlight/" + _path)(lambda s, u, q, body, note=_note: highlights_page(s, u, q, note))

route("GET", "highlight/gethighlightsbychapterindex")(
    lambda s, u, q, body: [s.highlight_json(h) for h in user_items(s.highlights, u, qi(q, "bookId"))
                           if h["chapterIndex"] == qi(q, "chapterIndex")])

def save_bookmark(s, u, r):
    """Creates or updates a bookmark from a BookmarkRequest; the same place twice gives one bookmark."""
    bid = need_book(s, r.get("bookId", 0))
    m = s.bookmarks.get(r.get("id") or 0)
    if m is None or m["userId"] != u["id"]:
        m = next((x for x in user_items(s.bookmarks, u, bid) if x["chapterIndex"] == r.get("chapterIndex", 0)
                  and x["pagePositionInChapter"] == float(r.get("pagePositionInChapter") or 0)), None)
    t = now()
    if m is None:
        m = {"id": s.nid("bookmarks"), "userId": u["id"], "createDate": parse_date(r.get("createdDate")) or t, "isDeleted": False}
        s.bookmarks[m["id"]] = m
    m.update(bookId=bid, chapterIndex=r.get("chapterIndex", 0), pagePositionInChapter=float(r.get("pagePositionInChapter") or 0),
             pagePositionInBook=float(r.get("pagePositionInBook") or 0), chapterTitle=r.get("chapterTitle") or "",
             description=r.get("description") or "", isDeleted=False, updateDate=t)
    return m

route("POST", "bookmark/createbookmark")(lambda s, u, q, body: s.bookmark_json(save_bookmark(s, u, dict(body or {}, id=0))))

@route("POST", "bookmark/deletebookmark")
def delete_bookmark(s, u, q, body):
    m = s.bookmarks.get(qi(q, "id"))
    if m is None or m["userId"] != u["id"] or m["isDeleted"]: raise Fail(404, "Yer imi bulunamadı.")
    m.update(isDeleted=True, updateDate=now())
    return True

@route("GET", "bookmark/getbookmarkspaging")
def bookmarks_page(s, u, q, body):
    w = norm(q.get("query", "").strip())
    ms = [m for m in user_items(s.bookmarks, u, qi(q, "bookId")) if not w or w in norm(m["description"]) or w in norm(m["chapterTitle"])]
    ms = order_items(ms, qi(q, "order"), lambda m: m["pagePositionInBook"])
    return page([s.bookmark_json(m) for m in ms], q)

route("GET", "bookmark/getbookmarksbychapterindex")(
    lambda s, u, q, body: [s.bookmark_json(m) for m in user_items(s.bookmarks, u, qi(q, "bookId"))
                           if m["chapterIndex"] == qi(q, "chapterIndex")])

# --- reading times, sync ---
def save_time(s, u, r):
    t = s.times.get(r.get("id") or 0)
    if t is None or t["userId"] != u["id"]:
        sid = r.get("bookServerId") or 0
        need_book(s, sid)
        opened = parse_date(r.get("openDate"))
        if opened is None: raise Fail(400, "Geçersiz tarih.")
        t = {"id": s.nid("times"), "userId": u["id"], "bookId": r.get("bookId", 0), "bookServerId": sid,
             "deviceOs": r.get("deviceOs") or "android", "openDate": opened, "closeDate": None}
        s.times[t["id"]] = t
    t["closeDate"] = parse_date(r.get("closeDate")) or t["closeDate"]
    return t

route("POST", "time/createbooktime")(lambda s, u, q, body: s.time_json(save_time(s, u, dict(body or {}, id=0))))

@route("POST", "time/updatebooktime")
def update_book_time(s, u, q, body):
    t = s.times.get(qi(q, "id"))
    if t is None or t["userId"] != u["id"]: raise Fail(404, "Okuma kaydı bulunamadı.")
    if parse_date(q.get("closeDate")) is None: raise Fail(400, "Geçersiz tarih.")
    return s.time_json(save_time(s, u, {"id": t["id"], "closeDate": q["closeDate"]}))

def sync_book(s, u, bid, since):
    st = s.ub.get((u["id"], bid), {})
    newer = lambda x: x["userId"] == u["id"] and x["bookId"] == bid and (since is None or x["updateDate"] > since)
    return {"bookId": bid, "pagePosition": st.get("pagePosition", 0.0), "isFinished": st.get("isFinished", False),
            "isOpened": st.get("isOpened", False),
            "highlights": [s.highlight_json(h) for h in s.highlights.values() if newer(h) and (since or not h["isDeleted"])],
            "bookmarks": [s.bookmark_json(m) for m in s.bookmarks.values() if newer(m) and (since or not m["isDeleted"])]}

@route("POST", "sync/sync")
def sync(s, u, q, body):
    """SyncRequest {books[BookSyncTuple], highlights, bookmarks, times} -> SyncResponse {highlights, bookmarks}."""
    body = body or {}
    for t in body.get("books") or []:
        if t.get("Id") in s.books:
            s.touch(u, t["Id"], pagePosition=float(t.get("pagePosition") or 0), isFinished=bool(t.get("isFinished")),
                    isOpened=bool(t.get("isOpened")))
    hs = [save_highlight(s, u, r) for r in body.get("highlights") or []]
    ms = [save_bookmark(s, u, r) for r in body.get("bookmarks") or []]
    for r in body.get("times") or []:
        save_time(s, u, r)
    return {"highlights": [s.highlight_json(h) for h in hs], "bookmarks": [s.bookmark_json(m) for m in ms]}

@route("POST", "sync/getsync")
def get_sync(s, u, q, body):
    """GetSyncRequest {timeStamp "yyyy.MM.dd HH:mm:ss", bookIds}: what changed on the server since timeStamp
    (deleted items included, flagged isDeleted); no timeStamp gives everything. No bookIds means all the user's books."""
    body = body or {}
    since = parse_date(body.get("timeStamp"))
    mine = [x["bookId"] for x in list(s.highlights.values()) + list(s.bookmarks.values()) if x["userId"] == u["id"]]
    ids = body.get("bookIds") or sorted({bid for (uid, bid) in s.ub if uid == u["id"]} | set(mine))
    out = []
    for bid in ids:
        if bid in s.books:
            b = sync_book(s, u, bid, since)
            changed = since is None or s.ub.get((u["id"], bid), {}).get("updated", since) > since
            if changed or b["highlights"] or b["bookmarks"]:
                out.append(b)
    return {"timeStamp": fmt(now()), "books": out}

# --- statistics ---
def minutes(s, u, since=None, until=None):
    """{bookServerId: minutes} of the user's closed reading times opened in [since, until)."""
    out = {}
    for t in s.times.values():
        if t["userId"] == u["id"] and t["closeDate"] and (since or t["openDate"]) <= t["openDate"] < (until or dt.datetime.max):
            out[t["bookServerId"]] = out.get(t["bookServerId"], 0) + (t["closeDate"] - t["openDate"]).total_seconds() / 60
    return out

def month_start(d, back=0):
    y, m = divmod(d.year * 12 + d.month - 1 - back, 12)
    return dt.datetime(y, m + 1, 1)

@route("GET", "settings/statistics")
def statistics(s, u, q, body):
    """Minutes read: today, in total, by month (this month first), and this month's books."""
    t = now()
    today, month = t.replace(hour=0, minute=0, second=0), month_start(t)
    months = [(month_start(t, i), month_start(t, i - 1)) for i in range(6)]
    this = minutes(s, u, month)
    opens = {}
    for x in s.times.values():
        if x["userId"] == u["id"] and x["openDate"] >= month:
            opens[x["bookServerId"]] = opens.get(x["bookServerId"], 0) + 1
    entry = lambda bid: {"bookName": s.books[bid]["title"], "coverUrl": s.cover(s.books[bid]), "totalTime": round(this.get(bid, 0))}
    return {"monthlyBookTimeGraph": {"dates": [a.strftime("%Y-%m") for a, _ in months],
                                     "times": [round(sum(minutes(s, u, a, b).values())) for a, b in months]},
            "totalBookTime": round(sum(minutes(s, u).values())), "todayBookTime": round(sum(minutes(s, u, today).values())),
            "monthLongestTimeBookNameAndTime": [entry(b) for b in sorted(this, key=lambda b: -this[b]) if b in s.books],
            "monthOpenBookTop10": [entry(b) for b in sorted(opens, key=lambda b: -opens[b])[:10] if b in s.books],
            "monthOpenBookCount": len(opens)}

@route("GET", "settings/statisticstimechart")
def time_chart(s, u, q, body):
    """TimeChartResponse {x, y}: minutes read per day for type 0 (7 days) and 1 (30 days), per month for 2 (12 months)."""
    t, kind = now().replace(hour=0, minute=0, second=0), qi(q, "type")
    if kind == 2:
        spans = [(month_start(t, i), month_start(t, i - 1), "%m.%Y") for i in range(11, -1, -1)]
    else:
        n = 30 if kind == 1 else 7
        spans = [(t - dt.timedelta(days=i), t - dt.timedelta(days=i - 1), "%d.%m") for i in range(n - 1, -1, -1)]
    return {"x": [a.strftime(f) for a, _, f in spans], "y": [round(sum(minutes(s, u, a, b).values())) for a, b, _ in spans]}

@route("POST", "settings/contact", OPT)
def contact(s, u, q, body):
    msg = q.get("message", "").strip()
    if not msg: raise Fail(400, "Mesaj boş olamaz.")
    s.contacts.append({"userId": u["id"] if u else None, "message": msg, "date": fmt(now())})
    return True

# --- goals (a raw Response of the envelope shape; errors carry HTTP 400/404) ---
def goal_json(s, g):
    read = sum(1 for (uid, _), st in s.ub.items() if uid == g["userId"] and st["isFinished"] and st["finishDate"]
               and st["finishDate"].year == g["targetYear"])
    return {"completePercent": min(100, read * 100 // g["readBookGoalCount"]) if g["readBookGoalCount"] else 0,
            "createdAt": fmt(g["createdAt"]), "id": g["id"], "isDeleted": g["isDeleted"], "readBookGoalCount": g["readBookGoalCount"],
            "readedBookCount": read, "targetYear": g["targetYear"], "updatedAt": fmt(g["updatedAt"]), "userId": g["userId"]}

def live_goals(s, u):
    return [g for g in s.goals.values() if g["userId"] == u["id"] and not g["isDeleted"]]

def check_goal(s, u, r, gid=None):
    count, year = r.get("readBookGoalCount") or 0, r.get("targetYear") or 0
    if count <= 0 or not 2000 <= year <= 2100: raise Fail(400, "Geçersiz hedef.", http=400)
    if any(g["targetYear"] == year and g["id"] != gid for g in live_goals(s, u)):
        raise Fail(400, "Bu yıl için zaten bir hedefin var.", http=400)
    return count, year

route("GET", "bookgoal/getallbookgoals")(
    lambda s, u, q, body: Raw(envelope([goal_json(s, g) for g in sorted(live_goals(s, u), key=lambda g: -g["targetYear"])])))

@route("POST", "bookgoal/createbookgoal")
def create_goal(s, u, q, body):
    count, year = check_goal(s, u, body or {})
    g = {"id": str(uuid.uuid4()), "userId": u["id"], "targetYear": year, "readBookGoalCount": count, "isDeleted": False,
         "createdAt": now(), "updatedAt": now()}
    s.goals[g["id"]] = g
    return Raw(envelope(goal_json(s, g)))

def own_goal(s, u, gid):
    g = s.goals.get(gid or "")
    if g is None or g["userId"] != u["id"] or g["isDeleted"]: raise Fail(404, "Hedef bulunamadı.", http=404)
    return g

@route("POST", "bookgoal/updatebookgoal")
def update_goal(s, u, q, body):
    g = own_goal(s, u, (body or {}).get("id"))
    count, year = check_goal(s, u, body, g["id"])
    g.update(readBookGoalCount=count, targetYear=year, updatedAt=now())
    return Raw(envelope(goal_json(s, g)))

@route("POST", "bookgoal/deletebookgoal")
def delete_goal(s, u, q, body):
    g = own_goal(s, u, q.get("id"))
    g.update(isDeleted=True, updatedAt=now())
    return Raw(envelope(goal_json(s, g)))

# --- finance (purchases are taken as they come: no store verification here) ---
route("GET", "finance/paymentinformation")(
    lambda s, u, q, body: {"isDiscountUser": bool(u.get("isDiscountUser")), "isUsedTrial": s.used_trial(u)})

def add_purchase(s, u, r):
    if r.get("productId") not in s.products or not r.get("orderId"): raise Fail(400, "Geçersiz satın alma.")
    if any(p["kyAppOrderId"] == r["orderId"] for p in s.payments.values()):
        return
    t, pid = now(), s.nid("payments")
    yearly = "year" in r["productId"]
    s.payments[pid] = {"id": pid, "userId": u["id"], "appType": r.get("appType") or "android", "productId": r["productId"],
                       "paymentTitle": "Yıllık Premium" if yearly else "Aylık Premium", "paymentType": "subscription",
                       "kyAppOrderId": r["orderId"], "originalTransactionId": r.get("purchaseToken"), "couponId": None,
                       "startDate": fmt(t), "endDate": fmt(t + dt.timedelta(days=365 if yearly else 30)), "createDate": fmt(t),
                       "updateDate": fmt(t), "inActive": 0, "isTrial": 0}

@route("POST", "finance/subscribe")
def subscribe(s, u, q, body):
    add_purchase(s, u, body or {})
    return True

@route("POST", "finance/restore")
def restore(s, u, q, body):
    for r in body or []:
        add_purchase(s, u, r)
    return bool(s.active_payments(u))

def dump_state(s):
    """What the stand-in holds now (GET /stub/state), for tests to check what the app changed."""
    conv = lambda v: fmt(v) if isinstance(v, dt.datetime) else v
    clean = lambda d: {k: conv(v) for k, v in d.items()}
    return {"users": [{k: v for k, v in clean(x).items() if k not in ("password", "sid")} | {"loggedIn": bool(x["sid"])}
                      for x in s.users.values()],
            "userBooks": [dict(clean(st), userId=uid, bookId=bid) for (uid, bid), st in s.ub.items()],
            "favoriteLists": list(s.fav_lists.values()), "kyOrders": list(s.ky.values()), "payments": list(s.payments.values()),
            "highlights": [clean(h) for h in s.highlights.values()], "bookmarks": [clean(m) for m in s.bookmarks.values()],
            "times": [clean(t) for t in s.times.values()], "goals": [clean(g) for g in s.goals.values()],
            "contacts": s.contacts, "passwordResets": s.password_resets, "popularSearches": s.popular,
            "versionConfig": check_version(s, None, {}, None)}

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    do_GET = lambda self: self.serve("GET")
    do_POST = lambda self: self.serve("POST")
    def log_message(self, *a):
        if self.server.store.args.verbose:
            super().log_message(*a)
    def send(self, status, body, ctype="application/json; charset=utf-8"):
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)
    def serve(self, method):
        s = self.server.store
        url = urlsplit(self.path)
        path = url.path.lower()
        q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        if method == "GET" and path.startswith("/img/") and path.endswith(".png"):
            return self.send(200, png(path), "image/png")
        if method == "GET" and path == "/stub/state":
            with s.lock:
                return self.send(200, dump_state(s))
        key = path[4:] if path.startswith("/v1/") else path
        entry = ROUTES.get((method, key))
        if entry is None:
            other = any(k == key for _, k in ROUTES)
            return self.send(405 if other else 404, envelope(None, 405 if other else 404, "Böyle bir uç nokta yok."))
        f, need = entry
        try:
            body = json.loads(raw) if raw.strip() else None
        except ValueError:
            return self.send(400, envelope(None, 400, "Geçersiz JSON."))
        try:
            with s.lock:
                user = s.user_for(self.headers.get("Authorization")) if need != NONE else None
                if need == REQ and user is None: raise Unauthorized(envelope(None, 401, "Giriş yapmalısınız."))
                out = f(s, user, q, body)
        except Unauthorized as e:
            return self.send(401, e.args[0])
        except Fail as e:
            return self.send(e.http, envelope(e.result, e.code, e.msg))
        except (TypeError, ValueError, AttributeError, KeyError) as e:
            return self.send(400, envelope(None, 400, f"Geçersiz istek: {e!r}"))
        except Exception as e:  # a fault of the stand-in itself
            print(f"{method} {self.path}: {e!r}", file=sys.stderr)
            return self.send(500, envelope(None, 500, repr(e)))
        if isinstance(out, Raw):
            return self.send(out.status, out.body, out.ctype)
        self.send(200, envelope(out))

def main():
    p = argparse.ArgumentParser(description="REST server stand-in of the e-book app")
    p.add_argument("--port", type=int, default=0, help="port on 127.0.0.1 (0: a free one)")
    p.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
    p.add_argument("--force-update", action="store_true", help="checkversion answers forceEnabled=true")
    p.add_argument("--last-version", default="1.0.0", help="checkversion's androidLastVersion")
    p.add_argument("--token-ttl", type=float, default=3600, help="seconds an access token lives")
    p.add_argument("--verbose", action="store_true", help="log each request to stderr")
    args = p.parse_args()
    httpd = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    httpd.daemon_threads = True
    base = f"http://127.0.0.1:{httpd.server_address[1]}/"
    with open(args.data, encoding="utf-8") as fh:
        httpd.store = Store(json.loads(fh.read().replace("{base}", base)), base, args)
    print(f"listening on {base}", flush=True)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass

if __name__ == "__main__":
    main()
