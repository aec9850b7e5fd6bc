#!/bin/sh
# Starts the two back-end stand-ins (RCX on https://localhost:8443/, Enviso on https://localhost:8444/)
# in the background and waits until both answer. Idempotent: a stand-in that already answers is left
# alone. `stubs/start.sh stop` ends the ones this script started (by their saved process ids).
# Logs, certificate, key and trust store are in stubs/.run/ (git-ignored).
set -e
cd "$(dirname "$0")"
RUN=.run
mkdir -p "$RUN"
RCX_PORT=${RCX_PORT:-8443}; ENVISO_PORT=${ENVISO_PORT:-8444}; export RCX_PORT ENVISO_PORT
if [ "$1" = stop ]; then
  for s in rcx enviso; do
    [ -f "$RUN/$s.pid" ] && kill "$(cat "$RUN/$s.pid")" 2>/dev/null || true
    rm -f "$RUN/$s.pid"
  done
  exit 0
fi
python3 common.py >/dev/null   # certificate and trust store, made once
up() { python3 -c "import ssl,sys,urllib.request as u; u.urlopen('https://localhost:$1/_stub/ping', timeout=2,
  context=ssl.create_default_context(cafile='$RUN/cert.pem'))" 2>/dev/null; }
for s in rcx:$RCX_PORT enviso:$ENVISO_PORT; do
  name=${s%%:*}; port=${s##*:}
  if ! up "$port"; then
    nohup python3 "${name}_server.py" >"$RUN/$name.log" 2>&1 &
    echo $! >"$RUN/$name.pid"
  fi
done
for s in $RCX_PORT $ENVISO_PORT; do
  i=0
  until up "$s"; do
    i=$((i + 1)); [ $i -gt 100 ] && { echo "stand-in on port $s did not start; see stubs/$RUN/*.log" >&2; exit 1; }
    sleep 0.1
  done
done
echo "RCX https://localhost:$RCX_PORT/  Enviso https://localhost:$ENVISO_PORT/  trust store $(pwd)/$RUN/truststore.p12 (password changeit)"
