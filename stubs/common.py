"""Shared parts of the two back-end stand-ins (rcx_server.py, enviso_server.py): the self-signed
HTTPS certificate and trust store under stubs/.run/, and a small JSON-over-HTTPS server.
Not part of the app. Standard library plus the openssl and keytool command-line tools."""
import json, os, re, ssl, subprocess, sys, threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
RUN = os.path.join(HERE, ".run")
CERT, KEY = os.path.join(RUN, "cert.pem"), os.path.join(RUN, "key.pem")
TRUST, TRUST_PASS = os.path.join(RUN, "truststore.p12"), "changeit"
# Names the certificate is valid for: this machine, and the Enviso hosts the app has fixed.
HOSTS = ["localhost", "api.platform.example", "api.staging-platform.example",
         "api.test-platform.example"]
LOCK = threading.RLock()  # guards all in-memory state of a server


def ensure_cert():
    """Makes key, certificate and a PKCS12 trust store (JDK CAs + this certificate) once."""
    os.makedirs(RUN, exist_ok=True)
    if os.path.exists(TRUST):
        return
    san = ",".join("DNS:" + h for h in HOSTS)
    subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "3650",
                    "-subj", "/CN=localhost", "-addext", "subjectAltName=" + san,
                    "-keyout", KEY, "-out", CERT], check=True, capture_output=True)
    out = subprocess.run(["java", "-XshowSettings:properties", "-version"],
                         capture_output=True, text=True).stderr
    m = re.search(r"java\.home = (.+)", out)
    cacerts = os.path.join(m.group(1).strip(), "lib", "security", "cacerts") if m else ""
    tmp = TRUST + ".tmp"
    if os.path.exists(tmp):
        os.remove(tmp)
    if os.path.exists(cacerts):  # keep the public CAs so other HTTPS in the JVM still works
        subprocess.run(["keytool", "-importkeystore", "-noprompt", "-srckeystore", cacerts,
                        "-srcstorepass", "changeit", "-destkeystore", tmp, "-deststoretype",
                        "PKCS12", "-deststorepass", TRUST_PASS], check=True, capture_output=True)
    subprocess.run(["keytool", "-importcert", "-noprompt", "-alias", "admission-stubs", "-file",
                    CERT, "-keystore", tmp, "-storetype", "PKCS12", "-storepass", TRUST_PASS],
                   check=True, capture_output=True)
    os.replace(tmp, TRUST)


def load_seed(name):
    with open(os.path.join(HERE, name), encoding="utf-8") as f:
        return json.load(f)


class Reply(Exception):
    """Raised by a route to answer with a status and an `errors` body (the app's error model)."""
    def __init__(self, status, message):
        super().__init__(message)
        self.status, self.message = status, message


class Handler(BaseHTTPRequestHandler):
    """Calls self.server.app(handler, method, path, query, body) -> (status, object or str)."""
    protocol_version = "HTTP/1.1"

    def _serve(self, method):
        from urllib.parse import urlsplit, parse_qs
        u = urlsplit(self.path)
        n = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(n) if n else b""
        query = {k: v[0] for k, v in parse_qs(u.query, keep_blank_values=True).items()}
        try:
            if "form-urlencoded" in self.headers.get("Content-Type", "") and raw[:1] not in b"{[":
                body = {k: v[0] for k, v in parse_qs(raw.decode(), keep_blank_values=True).items()}
            else:
                body = json.loads(raw) if raw.strip() else {}
            with LOCK:
                status, obj = self.server.app(self, method, u.path, query, body)
        except Reply as r:
            status, obj = r.status, {"errors": [{"code": r.status, "message": r.message, "trace": ""}]}
        except ValueError as e:
            status, obj = 400, {"errors": [{"code": 400, "message": "Bad JSON: %s" % e, "trace": ""}]}
        if isinstance(obj, str):
            data, ctype = obj.encode(), "text/html; charset=utf-8"
        else:
            data, ctype = json.dumps(obj).encode(), "application/json; charset=utf-8"
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        self._serve("GET")

    def do_POST(self):
        self._serve("POST")

    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s\n" % (self.command, fmt % args))


def serve(app, port):
    """Serves app over HTTPS on localhost:port until killed."""
    ensure_cert()
    server = ThreadingHTTPServer(("localhost", port), Handler)
    server.app = app
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(CERT, KEY)
    # The handshake runs in each request's thread, so one silent client cannot stall the server.
    server.socket = ctx.wrap_socket(server.socket, server_side=True, do_handshake_on_connect=False)
    print("listening on https://localhost:%d/" % port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    ensure_cert()
    print("trust store: %s (password %s)" % (TRUST, TRUST_PASS))
