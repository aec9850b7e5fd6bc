"""Stand-in for the RCX web service (the shop's admission/membership back end), which cannot be had
here. It answers the 19 POST endpoints the app calls (General/..., Subscriptions/...) with the JSON
of the app's models, keeps its state in memory, seeded from rcx_data.json, and serves HTTPS on
localhost (port 8443, or RCX_PORT). Not part of the app.

  python3 stubs/rcx_server.py            serve
  python3 stubs/rcx_server.py qr         print the shop's configuration QR text (as the app decrypts it)
  python3 stubs/rcx_server.py pubkey     print the RSA modulus (Base64) for a profile's rcxPublicKey
  python3 stubs/rcx_server.py totp KEY   print the current 2FA code for a Base32 key
"""
import base64, datetime as dt, functools, glob, hashlib, hmac, json, os, re, secrets, struct, subprocess, sys, time
import common
from common import Reply

PORT = int(os.environ.get("RCX_PORT", "8443"))
URL = "https://localhost:%d/" % PORT
S = common.load_seed("rcx_data.json")
SHOP = S["shop"]
PENDING_2FA = {}  # uniqueKey -> (Base32 key, employee id or None) handed out, not yet validated


def by_id(kind, value):
    return next((x for x in S[kind] if str(x["id"]).lower() == str(value or "").lower()), None)


def zone():
    try:
        from zoneinfo import ZoneInfo
        return ZoneInfo(SHOP.get("timeZone", "UTC"))
    except Exception:
        return dt.timezone.utc


def now_local():
    return dt.datetime.now(zone()).replace(tzinfo=None)


def utc_stamp():
    return dt.datetime.now(dt.timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.%f")[:-3]


def parse_local(text, default):
    """App dates are 'yyyy-MM-ddTHH:mm:ss' in shop time, as the visitor log's stamps are."""
    try:
        d = dt.datetime.fromisoformat(str(text).rstrip("Z")[:19])
    except ValueError:
        return default
    return d


def check_context(body):
    ctx = body.get("context") or body.get("Context") or {}
    if ctx.get("shopId") != SHOP["id"] or ctx.get("Password") != SHOP["password"]:
        raise Reply(401, "Invalid shop id or password")
    return ctx


# ---- 2FA (RFC 6238 TOTP, 30 s, 6 digits, SHA-1) and the RSA access token -------------------------
def totp(key, at=None):
    k = base64.b32decode(key.replace(" ", "").upper() + "=" * (-len(key.replace(" ", "")) % 8))
    h = hmac.new(k, struct.pack(">Q", int((at or time.time()) // 30)), hashlib.sha1).digest()
    o = h[-1] & 15
    return "%06d" % ((struct.unpack(">I", h[o:o + 4])[0] & 0x7FFFFFFF) % 1000000)


def totp_ok(key, code):
    return any(hmac.compare_digest(totp(key, time.time() + 30 * w), str(code or "").strip())
               for w in (-1, 0, 1))


@functools.lru_cache(None)
def rsa_key():
    common.ensure_cert()
    out = subprocess.run(["openssl", "rsa", "-in", common.KEY, "-noout", "-text"],
                         capture_output=True, text=True, check=True).stdout
    num = lambda name: int(re.search(name + r":\s*\n((?:\s+[0-9a-f:]+\n)+)", out).group(1)
                           .replace(":", "").replace(" ", "").replace("\n", ""), 16)
    return num("modulus"), num("privateExponent")


def check_access_token(token):
    """AccessToken = Base64 RSA-PKCS1 of '<shop password>:<.NET ticks>' with our key's modulus."""
    n, d = rsa_key()
    try:
        m = pow(int.from_bytes(base64.b64decode(token), "big"), d, n)
        em = m.to_bytes((n.bit_length() + 7) // 8, "big")
        pw, ticks = em[em.index(b"\x00", 2) + 1:].decode().rsplit(":", 1)
        age = abs(time.time() - (int(ticks) - 621355968000000000) / 1e7)
    except Exception:
        raise Reply(401, "Invalid access token")
    if em[:2] != b"\x00\x02" or pw != SHOP["password"] or age > 600:
        raise Reply(401, "Invalid access token")


# ---- JSON views ----------------------------------------------------------------------------------
def name_of(p):
    return {"first": p.get("first"), "last": p.get("last"), "middle": "", "initials": p.get("first", "")[:1]}


def employee_json(e, login=False):
    j = {"id": e["id"], "code": e["id"], "name": name_of(e), "email": e.get("email", ""),
         "language": e.get("language", "en"), "isBlocked": e.get("blocked", False),
         "is2FAActive": e.get("twoFAActive", False),
         "is2FAConfigured": bool(e.get("twoFAConfigured", False)),
         "credential": {"username": e["username"], "password": None}, "gender": 0,
         "department": {"code": "", "id": "", "name": ""}, "pictureUrl": ""}
    if login:
        j.update(employeeSkills=[], taskflowAllowedInfrastructures=[], isSupervisor=False)
    return j


def reader_json(r):
    return {"$type": "Reader", **{k: r.get(k) for k in
            ("id", "shortName", "description", "number", "address", "accessWithoutSubscription")}}


def card_json(c, with_person_cards=True):
    j = {"$type": "Card", "id": c["id"], "cardNumber": c["cardNumber"], "number": c.get("number"),
         "blocked": c.get("blocked", False), "guests": [],
         "peripheralString": dict(c["peripheral"], **{"$type": "Peripheral"}) if c.get("peripheral") else None}
    if with_person_cards:
        j["personCards"] = [person_card_json(pc, False) for pc in S["personCards"] if pc["cardId"] == c["id"]]
    return j


def person_card_json(pc, with_card=True):
    p = by_id("persons", pc["personId"]) or {}
    return {"id": pc["id"], "personId": pc["personId"], "person": {"id": p.get("id"), "name": name_of(p)},
            "card": card_json(by_id("cards", pc["cardId"]), False) if with_card else None}


def reasons(sub, markdowns=1, ignore_calendar=False):
    out = [] if sub.get("active", True) else [0]
    if sub.get("checkNumberOfTurns") and sub.get("remainingTurns", 0) < max(1, markdowns):
        out.append(2)
    today = now_local().date().isoformat()
    if sub.get("checkPeriod") and not (sub.get("start", "") <= today <= sub.get("end", "9999")):
        out.append(4)
    out += [r for r in sub.get("invalidityReasons", []) if not (ignore_calendar and r == 5)]
    return out


def subscription_json(sub, **kw):
    pc = by_id("personCards", sub["personCardId"]) or {}
    p = by_id("persons", pc.get("personId")) or {}
    end = dt.date.fromisoformat(sub.get("end", "9999-12-31"))
    return {"id": sub["id"], "article": {"name": sub["article"], "checkTurnsPerPeriod": False},
            "personId": p.get("id"), "person": {"id": p.get("id"), "name": name_of(p)},
            "endDateTime": end.isoformat() + "T23:59:59", "creationDate": (sub.get("start") or "2000-01-01") + "T00:00:00",
            "remainingTurns": sub.get("remainingTurns", 0),
            "remainingDays": max(0, (end - now_local().date()).days),
            "checkPeriod": sub.get("checkPeriod", False), "checkNumberOfTurns": sub.get("checkNumberOfTurns", False),
            "priceGroup": {"$type": "PriceGroup", "id": sub.get("priceGroup", ""), "name": sub.get("priceGroup", ""),
                           "type": 0, "genLoyaltyProfileCheck": False, "genLoyaltyActive": False, "code": ""},
            "lastEntryDate": sub.get("lastEntryDate"), "extraInfo1": sub.get("extraInfo1"),
            "admissionManualValidation": False, "invalidityReasons": reasons(sub, **kw),
            "personCards": [{"id": pc.get("id"), "personId": p.get("id")}],
            "isMuseumPass": sub.get("isMuseumPass", False)}


def add_log(log_type, sub, reader_id, employee_id, turns=0):
    pc = by_id("personCards", sub["personCardId"]) if sub else None
    S["logs"].append({"id": str(len(S["logs"]) + 1), "subscriptionId": sub and sub["id"],
                      "personCardId": pc and pc["id"], "readerId": reader_id, "employeeId": employee_id,
                      "logType": log_type, "numberOfTurns": turns, "creationDate": now_local().isoformat(timespec="milliseconds")})


def log_json(lg):
    sub = by_id("subscriptions", lg["subscriptionId"]) or {}
    pc = by_id("personCards", lg["personCardId"]) or {}
    p = by_id("persons", pc.get("personId")) or {}
    c = by_id("cards", pc.get("cardId"))
    nm = dict(name_of(p), **{"$type": "Name"})
    return {"$type": "SubscriptionLog", "id": lg["id"], "subscriptionId": lg["subscriptionId"],
            "creationDate": lg["creationDate"], "logType": lg["logType"], "subType": 0,
            "numberOfTurns": lg["numberOfTurns"], "remainingTurns": sub.get("remainingTurns", 0),
            "remainingDays": subscription_json(sub)["remainingDays"] if sub else 0,
            "card": card_json(c, False) if c else None, "personId": p.get("id"),
            "person": {"$type": "Person", "id": p.get("id"), "name": nm, "pictureUrl": p.get("pictureUrl")},
            "personBase": {"$type": "PersonBase", "id": p.get("id"), "name": nm},
            "subscriptionName": sub.get("article")}


def museum_pass_json(mp, number):
    if not mp:
        return {"allowed": False, "cardNumber": number, "reason": "NOT_FOUND"}
    reason = ("EXPIRED" if mp["end"] < now_local().date().isoformat() else
              "CARD_BLOCKED" if mp.get("cardBlocked") else
              "PASSHOLDER_BLOCKED" if mp.get("holderBlocked") else
              "MAXIMUM_UNREGISTERED_VISITS_REACHED"
              if mp.get("unregisteredVisits", 0) >= mp.get("maxUnregisteredVisits", 99) else None)
    return {"allowed": reason is None, "reason": reason, "cardNumber": mp["cardNumber"],
            "passHolderId": mp["passHolderId"], "firstName": mp["firstName"], "lastName": mp["lastName"],
            "dateOfBirth": mp.get("dateOfBirth"), "subscriptionEndDate": mp["end"] + "T23:59:59",
            "picture": {"url": mp.get("pictureUrl", ""), "expiresAt": ""}}


def find_card(text):
    t = str(text or "").strip().lower()
    return next((c for c in S["cards"] if t and t in (c["cardNumber"].lower(), str(c.get("number", "")).lower(),
                                                       c.get("uid", "").lower())), None)


def result(valid, message=None, rule=None):
    return {"$type": "Result", "result": {"$type": "ValidationResult", "isValid": valid,
                                          "message": message, "brokenRuleName": rule}}


# ---- endpoints ------------------------------------------------------------------------------------
def app(h, method, path, query, body):
    if method == "GET" and path == "/_stub/ping":
        return 200, {"service": "rcx", "shopId": SHOP["id"]}
    if method == "GET" and path.endswith("/TwoFA/SetupCode"):  # target of qrCodeSetupImageUrl
        key = (PENDING_2FA.get(query.get("uniqueKey"), [None])[0] or
               next((e.get("twoFAKey") for e in S["employees"] if e.get("uniqueKey") == query.get("uniqueKey")), None))
        if not key:
            raise Reply(404, "Unknown setup code")
        return 200, "otpauth://totp/%s?secret=%s&issuer=%s" % (query.get("account", ""), key, query.get("issuer", ""))
    if method != "POST":
        raise Reply(404, "Not found")
    name = "/".join([p for p in path.split("/") if p][-2:]).lower()
    route = ROUTES.get(name)
    if not route:
        raise Reply(404, "No such endpoint: " + path)
    check_context(body)
    return 200, route(body)


def wsdl_version(b):
    return {"result": {"$type": "WsdlVersion", "serviceVersion": SHOP["serviceVersion"],
                       "storageVersion": SHOP["storageVersion"]}, "succes": True, "message": None}


def utc_offset(b):
    off = dt.datetime.now(zone()).utcoffset() or dt.timedelta()
    return {"utcOffsetResult": {"offset": int(off.total_seconds() // 60)}}


def app_configs(b):
    names = [n.lower() for n in (b.get("ApplicationConfigurationSearchCriteria") or {}).get("ApplicationNames") or []]
    return {"applicationConfigurations": [c for c in SHOP["applicationConfigurations"]
                                          if c["applicationName"].lower() in names]}


def find_employees(b):
    c = b.get("criteria") or {}
    found = [e for e in S["employees"] if (not c.get("Id") or e["id"] == c["Id"])
             and not (c.get("IsBlocked") is False and e.get("blocked"))]
    pg = c.get("Paging") or {}
    size = pg.get("PageSize") or len(found) or 1
    start = (pg.get("PageIndex") or 0) * size
    return {"result": [employee_json(e) for e in found[start:start + size]]}


def get_readers(b):
    return {"$type": "ReaderResult", "readers": [reader_json(r) for r in S["readers"]]}


def authenticate(b):
    cr = b.get("credentials") or {}
    e = next((e for e in S["employees"] if e["username"].lower() == str(cr.get("username") or "").lower()), None)
    if e is None:
        return {"result": {"hasSucceeded": False, "error": 1, "employee": None}}
    if e["password"] != cr.get("password"):
        return {"result": {"hasSucceeded": False, "error": 2, "employee": None}}
    if e.get("blocked"):
        return {"result": {"hasSucceeded": False, "error": 3, "employee": employee_json(e, True)}}
    last, e["lastLoginDate"] = e.get("lastLoginDate"), utc_stamp()
    return {"result": {"hasSucceeded": True, "error": 0, "employee": employee_json(e, True),
                       "lastLoginDate": last, "personId": "", "personCardId": ""}}


def generate_2fa(b):
    c = b.get("Criteria") or {}
    shown, issuer = str(c.get("DisplayName") or ""), str(c.get("Issuer") or "")
    e = next((e for e in S["employees"] if shown.lower() in
              (e["username"].lower(), e["id"].lower(), "%s %s" % (e["first"].lower(), e["last"].lower()))), None)
    if e and e.get("twoFAKey"):
        key, unique = e["twoFAKey"], e.setdefault("uniqueKey", secrets.token_hex(8))
    else:
        key, unique = base64.b32encode(secrets.token_bytes(10)).decode(), secrets.token_hex(8)
        PENDING_2FA[unique] = (key, e and e["id"])
    from urllib.parse import quote
    account = "%s:%s" % (issuer, shown)
    return {"result": {"twoFASetupCode": {
        "account": account, "manualEntryKey": key, "uniqueKey": unique,
        "qrCodeSetupImageUrl": "%sTwoFA/SetupCode?uniqueKey=%s&account=%s&issuer=%s"
                               % (URL, unique, quote(account), quote(issuer))}}}


def validate_2fa(b):
    c = b.get("Criteria") or {}
    e = by_id("employees", c.get("EmployeeID"))
    unique = c.get("UniqueKey")
    key, owner = PENDING_2FA.get(unique) or (e and e.get("uniqueKey") == unique and e.get("twoFAKey"), None)
    ok = bool(e and key and owner in (None, e["id"]) and totp_ok(key, c.get("VerificationCode")))
    if ok:
        e.update(twoFAKey=key, uniqueKey=unique, twoFAConfigured=True)
        PENDING_2FA.pop(unique, None)
    return {"result": {"validated": ok}}


def verification_code(b):
    c = b.get("isValidVerificationCodeCriteria") or {}
    card = find_card(c.get("cardNumber"))
    if not (card and card.get("verificationCode") == c.get("code")):
        raise Reply(400, "Invalid verification code")  # a refused code is an error reply (the app's VerifyCodeObserver)
    return {"result": {"isValid": True}}


def get_card(b):
    c = b.get("criteria") or {}
    card = find_card(c.get("cardString") or c.get("number") or c.get("Id"))
    return {"card": card_json(card) if card else None}


def find_person_cards(b):
    c = b.get("criteria") or {}
    q = str(c.get("number") or c.get("cardString") or c.get("personCardId") or c.get("Id") or "").lower()
    out = []
    for pc in S["personCards"]:
        card, p = by_id("cards", pc["cardId"]), by_id("persons", pc["personId"]) or {}
        if q and (q in (pc["id"].lower(), card["cardNumber"].lower(), str(card.get("number", "")).lower())
                  or p.get("last", "").lower().startswith(q) or p.get("first", "").lower().startswith(q)):
            out.append(person_card_json(pc))
    return {"personCards": out}


def for_reader(sub, reader_id):
    return not reader_id or not sub.get("readers") or reader_id in sub["readers"]


def find_subscriptions(b):
    c = b.get("criteria") or {}
    inc = c.get("Includes") or {}
    if not by_id("personCards", c.get("personCardId")):
        return {"subscriptions": [], "succes": False, "message": "Person card not found"}
    out = []
    for sub in S["subscriptions"]:
        if sub["personCardId"] != c["personCardId"] or (c.get("ListForReader") and not for_reader(sub, c.get("ReaderId"))):
            continue
        j = subscription_json(sub, ignore_calendar=c.get("IgnoreExclusionCalendar", False))
        bad = set(j["invalidityReasons"])
        if (0 in bad and not inc.get("Inactive")) or (bad - {0} and not inc.get("Invalid")):
            continue
        out.append(j)
    pg = c.get("Paging") or {}
    size = pg.get("PageSize") or len(out) or 1
    return {"subscriptions": out[(pg.get("PageIndex") or 0) * size:][:size], "succes": True, "message": None}


def devaluate(b):
    c = b.get("devaluateSubscriptionCriteria") or {}
    n, ignore = max(1, c.get("Markdowns") or 1), c.get("IgnoreExclusionCalendar", False)
    sub = by_id("subscriptions", c.get("subscriptionId"))
    if sub is None and not c.get("subscriptionId"):  # only a barcode: take the first valid one
        card = find_card(c.get("ScannedBarCode"))
        pcs = [pc["id"] for pc in S["personCards"] if card and pc["cardId"] == card["id"]]
        sub = next((s for s in S["subscriptions"] if s["personCardId"] in pcs and for_reader(s, c.get("ReaderId"))
                    and not reasons(s, n, ignore)), None)
    res = {"devaluateSubscriptionState": 2, "message": "Subscription not found", "subscriptions": [],
           "subscriptionWithInvalidityReasons": []}
    if sub is not None:
        bad = reasons(sub, n, ignore) + ([] if for_reader(sub, c.get("ReaderId")) else [10])
        if bad:
            res.update(devaluateSubscriptionState=1, message="Subscription is not valid",
                       subscriptionWithInvalidityReasons=[{"subscriptionId": sub["id"], "invalidityReasons": bad}])
        else:
            if sub.get("checkNumberOfTurns"):
                sub["remainingTurns"] -= n
            sub["lastEntryDate"] = now_local().isoformat(timespec="seconds")
            add_log(1, sub, c.get("ReaderId"), c.get("EmployeeId"), n)
            res.update(devaluateSubscriptionState=0, message=None, subscriptions=[subscription_json(sub)])
            if sub.get("seat") and (c.get("Includes") or {}).get("CultureEventInfo"):
                res["cultureEventInfo"] = sub["seat"]
    return {"devaluateSubscriptionResult": res}


def refusal_log(b):
    c = b.get("Criteria") or {}
    sub = by_id("subscriptions", c.get("SubscriptionId"))
    if sub is None and not by_id("personCards", c.get("PersonCardId")):
        return result(False, "Subscription or person card not found", "NotFound")
    add_log(0, sub or {"id": None, "personCardId": c.get("PersonCardId")}, c.get("ReaderId"), c.get("EmployeeId"))
    return result(True)


def change_active(b):
    c = b.get("criteria") or {}
    sub = by_id("subscriptions", c.get("SubscriptionId"))
    if sub is None:
        return result(False, "Subscription not found", "SubscriptionNotFound")
    sub["active"] = bool(c.get("IsActive"))
    return result(True)


def get_museum_pass(b):
    number = str((b.get("Criteria") or {}).get("CardNumber") or "")
    mp = next((m for m in S["museumPasses"] if m["cardNumber"].lower() == number.lower()), None)
    return {"result": {"museumPass": museum_pass_json(mp, number)}}


def activate_museum_pass(b):
    c = b.get("Criteria") or {}
    mpc = c.get("MuseumPass") or {}
    mp = next((m for m in S["museumPasses"] if m["cardNumber"] == mpc.get("CardNumber")
               and m["passHolderId"] == mpc.get("PassHolderId")), None)
    sub = by_id("subscriptions", c.get("SubscriptionId"))
    ok = bool(mp and sub and sub.get("isMuseumPass") and museum_pass_json(mp, "")["allowed"])
    if ok:
        mp["subscriptionId"], sub["active"] = sub["id"], True
    return {"result": {"success": ok}}


def reader_summary(b):
    ctx = b.get("Context") or b.get("context") or {}
    if ctx.get("AccessToken"):
        check_access_token(ctx["AccessToken"])
    c = b.get("Criteria") or {}
    r = by_id("readers", c.get("ReaderId"))
    if r is None:
        raise Reply(404, "Reader not found")
    today = now_local().date().isoformat()
    lo = parse_local(c.get("From") or today + "T00:00:00", dt.datetime.min)
    hi = parse_local(c.get("Until") or today + "T23:59:59", dt.datetime.max)
    hits = [lg for lg in S["logs"] if lg["logType"] == 1 and lo <= dt.datetime.fromisoformat(lg["creationDate"]) <= hi]
    zone_of = {x["id"]: x.get("zone") for x in S["readers"]}
    zones = [z for z in S["zones"] if z["id"] == r.get("zone")]
    return {"$type": "ReaderSummary", "result": {
        "$type": "ReaderSummaryResult", "id": r["id"], "readerName": r["description"],
        "visitors": sum(lg["readerId"] == r["id"] for lg in hits),
        "zoneSummaries": [{"$type": "ZoneSummary", "id": z["id"], "zoneName": z["name"],
                           "zoneVisitors": sum(zone_of.get(lg["readerId"]) == z["id"] for lg in hits)} for z in zones]}}


def subscription_logs(b):
    c = b.get("Criteria") or b.get("criteria") or {}
    lo = parse_local(c.get("CreatedFrom"), dt.datetime.min)
    hi = parse_local(c.get("CreatedUntil"), dt.datetime.max)
    kind = {"0": 0, "noaccess": 0, "1": 1, "access": 1}.get(str(c.get("SubscriptionLogType") or "").lower())
    zone_of = {x["id"]: x.get("zone") for x in S["readers"]}
    logs = [lg for lg in reversed(S["logs"]) if lo <= dt.datetime.fromisoformat(lg["creationDate"]) <= hi
            and (kind is None or lg["logType"] == kind)
            and (not c.get("ReaderId") or lg["readerId"] == c["ReaderId"])
            and (not c.get("EmployeeId") or lg["employeeId"] == c["EmployeeId"])
            and (not c.get("AccessZoneId") or zone_of.get(lg["readerId"]) == c["AccessZoneId"])]
    pg = c.get("Paging") or {}
    size = pg.get("PageSize") or 30
    return {"$type": "SubscriptionLogResult",
            "subscriptionLogs": [log_json(lg) for lg in logs[(pg.get("PageIndex") or 0) * size:][:size]]}


ROUTES = {k.lower(): v for k, v in {
    "General/GetCurrentWsdlVersion": wsdl_version, "General/GetUtcOffset": utc_offset,
    "General/LoadApplicationConfigurations": app_configs, "General/FindEmployees": find_employees,
    "General/GetReaders": get_readers, "General/AuthenticateEmployee": authenticate,
    "General/GenerateTwoFASetupCode": generate_2fa, "General/ValidateTwoFA": validate_2fa,
    "General/IsValidVerificationCode": verification_code, "General/GetCard": get_card,
    "General/FindPersonCards": find_person_cards, "Subscriptions/FindSubscriptions": find_subscriptions,
    "Subscriptions/DevaluateSubscription": devaluate,
    "Subscriptions/RegisterSubscriptionRefusationLog": refusal_log, "General/GetMuseumPass": get_museum_pass,
    "General/ActivateMuseumPassSubscription": activate_museum_pass,
    "Subscriptions/ChangeSubscriptionActiveState": change_active, "General/GetReaderSummary": reader_summary,
    "Subscriptions/FindSubscriptionLogs": subscription_logs}.items()}


def app_key_iv():
    """The QR key and IV, read from the app's own decrypt code (RcxConfigureViewModel.decrypt)."""
    root = os.path.dirname(common.HERE)
    for f in glob.glob(os.path.join(root, "**", "RcxConfigureViewModel.kt"), recursive=True):
        src = open(f, encoding="utf-8").read()
        key = re.search(r'SecretKeySpec\(\s*"([^"]+)"', src)
        iv = re.search(r'IvParameterSpec\(\s*"([^"]+)"', src)
        if key and iv:
            return key.group(1).encode(), iv.group(1).encode()
    sys.exit("RcxConfigureViewModel.kt with the QR key and IV not found under " + root)


def qr_text():
    key, iv = app_key_iv()
    plain = json.dumps({"web_shop_id": SHOP["id"], "web_shop_password": SHOP["password"], "web_shop_url": URL})
    cipher = "aes-%d-cbc" % (len(key) * 8)
    return subprocess.run(["openssl", "enc", "-" + cipher, "-K", key.hex(), "-iv", iv.hex(), "-base64", "-A"],
                          input=plain.encode(), capture_output=True, check=True).stdout.decode().strip()


if __name__ == "__main__":
    cmd = sys.argv[1] if len(sys.argv) > 1 else "serve"
    if cmd == "qr":
        print(qr_text())
    elif cmd == "pubkey":
        n = rsa_key()[0]
        print(base64.b64encode(n.to_bytes((n.bit_length() + 7) // 8, "big")).decode())
    elif cmd == "totp":
        print(totp(sys.argv[2]))
    else:
        common.serve(app, PORT)
