"""Stand-in for the Enviso ticketing API and its web-login page, which cannot be had here. It answers
the 8 endpoints the app calls (authenticationapi, systemcenterapi, integrationapi, scanningapi)
with the JSON of the app's models, for any Host header, keeps its state in memory, seeded from
enviso_data.json, and serves HTTPS on localhost (port 8444, or ENVISO_PORT). Not part of the app.

  python3 stubs/enviso_server.py             serve
  python3 stubs/enviso_server.py qr [TENANT] print the 'apiKey|tenantKey' configuration QR text
"""
import base64, json, os, secrets, sys, time
from html import escape
import common
from common import Reply

PORT = int(os.environ.get("ENVISO_PORT", "8444"))
S = common.load_seed("enviso_data.json")
TTL = S.get("tokenLifetimeSeconds", 3600)
TOKENS = {}    # access token -> {"user": id, "tenant": id or None, "refresh": token, "expires": epoch s}
REFRESH = {}   # refresh token -> {"user": id, "tenant": id or None}


def b64url(obj):
    return base64.urlsafe_b64encode(json.dumps(obj).encode()).decode().rstrip("=")


def user_by(key, value):
    return next((u for u in S["users"] if str(u[key]).lower() == str(value or "").lower()), None)


def tenant_by(key, value):
    return next((t for t in S["tenants"] if str(t[key]) == str(value)), None)


def new_token(user, tenant_id, refresh):
    """A JWT-shaped access token whose claims are those the app's TokenResponse reads."""
    t = tenant_by("id", tenant_id) or {}
    claims = {"email": user["email"], "name": user["name"], "custom:userid": str(user["id"]),
              "custom:tenantid": str(tenant_id or ""), "custom:tenanttype": t.get("tenantType", ""),
              "custom:language": user.get("language", "en"), "exp": int(time.time() + TTL)}
    token = "%s.%s.%s" % (b64url({"alg": "none", "typ": "JWT"}), b64url(claims), secrets.token_urlsafe(24))
    TOKENS[token] = {"user": user["id"], "tenant": tenant_id, "refresh": refresh, "expires": time.time() + TTL}
    return token


def session(user, tenant_id):
    refresh = secrets.token_urlsafe(32)
    REFRESH[refresh] = {"user": user["id"], "tenant": tenant_id}
    return new_token(user, tenant_id, refresh), refresh


def tenant_json(t):
    return {k: t.get(k) for k in ("id", "name", "tenantKey", "tenantType", "apiKey", "address", "description",
                                  "logoUrl", "coverImageUrl", "profileImage", "mfaEnabled", "licenses", "settings")}


def login_json(user, token, refresh):
    return {"isRegistering": False, "postbackUrl": None, "token": token, "refreshToken": refresh,
            "tenants": [tenant_json(tenant_by("id", i)) for i in user["tenants"]],
            "userInfo": {"id": user["id"], "email": user["email"], "name": user["name"],
                         "lastLoginDate": user.get("lastLoginDate", ""), "profilePictureUrl": "",
                         "ssoEnabled": False, "twoFactor": {"enabled": False, "required": False}}}


def bearer(h):
    """The session of the request's bearer token; 401 (so the app renews) if missing or expired."""
    auth = h.headers.get("Authorization", "")
    s = TOKENS.get(auth[7:] if auth.startswith("Bearer ") else "")
    if s is None:
        raise Reply(401, "Invalid token")
    if s["expires"] < time.time():
        raise Reply(401, "Token expired")
    return s


def tenant_call(h):
    """Checks x-api-key, x-tenantsecretkey and the bearer token; returns the tenant."""
    s = bearer(h)
    t = tenant_by("tenantKey", h.headers.get("x-tenantsecretkey", ""))
    if t is None or t["apiKey"] != h.headers.get("x-api-key") or t["id"] not in user_by("id", s["user"])["tenants"] \
            or s["tenant"] not in (None, t["id"]):
        raise Reply(403, "API key or tenant key not valid for this session")
    return t


def renew(body):
    r = REFRESH.get(body.get("refreshToken") or "")
    if r is None:
        raise Reply(401, "Invalid refresh token")
    token = new_token(user_by("id", r["user"]), r["tenant"], body["refreshToken"])
    return {"token": token, "authToken": token, "refreshToken": body["refreshToken"]}


def switch(body):
    r = REFRESH.get(body.get("refreshToken") or "")
    user = r and user_by("id", r["user"])
    if not user or user["email"].lower() != str(body.get("email") or "").lower():
        raise Reply(401, "Invalid refresh token")
    t = tenant_by("id", body.get("tenantId"))
    if t is None or t["id"] not in user["tenants"]:
        raise Reply(403, "User has no access to this tenant")
    r["tenant"] = t["id"]
    return user, t, new_token(user, t["id"], body["refreshToken"])


def scan(t, code, reader_id):
    zone = next((z for z in t["zones"] if any(r["id"] == reader_id for r in z["readers"])), None)
    if zone is None:
        raise Reply(404, "Access reader not found")
    tk = next((x for x in t["tickets"] if x["code"].upper() == code.upper()), None)
    res = {"accessGranted": False, "accessDeniedReason": None, "name": None, "productName": None,
           "holderName": None, "holderPictureKey": None}
    if tk is None:
        res["accessDeniedReason"] = "Ticket not found"
        return res
    res.update(name=tk.get("name"), productName=tk.get("productName"), holderName=tk.get("holderName"),
               holderPictureKey=tk.get("holderPictureKey"))
    if tk.get("zones") and zone["id"] not in tk["zones"]:
        res["accessDeniedReason"] = "Ticket not valid for access zone %s" % zone["name"]
    elif tk.get("scannedAt"):
        res["accessDeniedReason"] = "Ticket already scanned at %s" % tk["scannedAt"]
    else:
        tk["scannedAt"] = time.strftime("%Y-%m-%dT%H:%M:%SZ", time.gmtime())
        res["accessGranted"] = True
    return res


PAGE = """<!DOCTYPE html><html><head><meta name="viewport" content="width=device-width">
<title>Sign in</title></head><body><h1>Sign in</h1><p id="error">%s</p>
<form method="post" action="login"><input name="email" type="email" placeholder="E-mail">
<input name="password" type="password" placeholder="Password"><button type="submit">Sign in</button></form>
</body></html>"""
DONE = """<!DOCTYPE html><html><body><p id="token">%s</p>
<script>window.EnvisoLoginBridge && EnvisoLoginBridge.onLogin(%s);</script></body></html>"""


def app(h, method, path, query, body):
    p = path.strip("/").lower()
    if method == "GET" and p == "_stub/ping":
        return 200, {"service": "enviso"}
    if method == "POST" and p == "_stub/expire-tokens":  # test hook: every access token expires now
        for s in TOKENS.values():
            s["expires"] = 0
        return 200, {"expired": len(TOKENS)}
    if method == "POST" and p.startswith("_stub/unscan/"):  # test hook: the ticket is unused again
        tickets = [x for t in S["tenants"] for x in t["tickets"] if x["code"].lower() == p[len("_stub/unscan/"):]]
        for x in tickets:
            x.pop("scannedAt", None)
        return 200, {"unscanned": len(tickets)}
    if method == "GET" and (p == "" or p.endswith("login")):
        return 200, PAGE % ""
    if method == "POST" and p.endswith("login") and not p.startswith("authenticationapi"):
        user = user_by("email", body.get("email"))
        if not user or user["password"] != body.get("password"):
            return 200, PAGE % "Invalid e-mail or password"
        token, _ = session(user, user["tenants"][0])
        return 200, DONE % (escape(token), json.dumps(token))
    if method == "POST" and p == "authenticationapi/v1/login/user":
        cred = body.get("credentials") or {}
        if not cred and h.headers.get("Authorization"):  # web login: its token asks for the session
            s = bearer(h)
            return 200, login_json(user_by("id", s["user"]), h.headers["Authorization"][7:], s["refresh"])
        if not any(t["apiKey"] == h.headers.get("x-api-key") for t in S["tenants"]):
            raise Reply(401, "Invalid API key")
        user = user_by("email", cred.get("email"))
        if not user or user["password"] != cred.get("password"):
            raise Reply(400, "Invalid e-mail or password")
        user["lastLoginDate"] = time.strftime("%Y-%m-%dT%H:%M:%SZ", time.gmtime())
        return 200, login_json(user, *session(user, None))
    if method == "POST" and p in ("authenticationapi/v1/renew", "systemcenterapi/v1/authentications/renew-token"):
        return 200, renew(body)
    if method == "POST" and p == "authenticationapi/v1/switch-tenant":
        user, t, token = switch(body)
        return 200, {"apiKey": t["apiKey"], "email": user["email"], "name": user["name"], "token": token,
                     "userId": user["id"]}
    if method == "POST" and p == "systemcenterapi/v1/tenants/selecttenant":
        user, t, token = switch(body)
        return 200, {"UserId": user["id"], "token": token, "Name": user["name"], "Email": user["email"]}
    if method == "GET" and p == "integrationapi/v1/accesszones":
        t = tenant_call(h)
        size = int(query.get("pagesize") or 25)
        start = int(query.get("pagetoken") or 0)
        return 200, [{"id": z["id"], "name": z["name"]} for z in t["zones"][start:start + size]]
    parts = p.split("/")
    if method == "GET" and parts[:3] == ["integrationapi", "v1", "accesszones"] and parts[4:] == ["accessreaders"]:
        t = tenant_call(h)
        z = next((z for z in t["zones"] if z["id"].lower() == parts[3]), None)
        if z is None:
            raise Reply(404, "Access zone not found")
        return 200, [{"id": r["id"], "name": r["name"]} for r in z["readers"]]
    if method == "POST" and parts[:3] == ["scanningapi", "v2", "scan"] and len(parts) == 4:
        t = tenant_call(h)
        return 200, scan(t, path.strip("/").split("/")[3], query.get("accessreaderid", ""))
    raise Reply(404, "Not found: %s %s" % (method, path))


if __name__ == "__main__":
    if len(sys.argv) > 1 and sys.argv[1] == "qr":
        t = tenant_by("name", sys.argv[2]) if len(sys.argv) > 2 else S["tenants"][0]
        print("%s|%s" % (t["apiKey"], t["tenantKey"]))
    else:
        common.serve(app, PORT)
