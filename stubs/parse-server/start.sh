#!/usr/bin/env bash
# Starts the local Parse Server (index.js) on 127.0.0.1:1337/parse, with its own PostgreSQL cluster in .data/pg
# listening on 127.0.0.1:5439 only. Idempotent: a server that already answers /parse/health is left as it is.
# `bash start.sh stop` stops the server and the database this script started.
set -euo pipefail
HERE="$(cd "$(dirname "$0")" && pwd)"
PORT="${PARSE_PORT:-1337}"
PG_PORT="${PARSE_PG_PORT:-5439}"
DATA="${PARSE_DATA_DIR:-$HERE/.data}"
PG_DATA="$DATA/pg"
HEALTH="http://127.0.0.1:$PORT/parse/health"

healthy() {
  node -e "fetch('$HEALTH').then(r => r.json()).then(j => process.exit(j.status === 'ok' ? 0 : 1), () => process.exit(1))"
}

PG_BIN="$(ls -d /usr/lib/postgresql/*/bin 2>/dev/null | sort -V | tail -n 1 || true)"
if [ -z "$PG_BIN" ] && [ "$(id -u)" = 0 ]; then
  # The same install as .ci/run.
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
  PG_BIN="$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -n 1)"
fi
[ -n "$PG_BIN" ] || { echo "PostgreSQL is not installed (apt-get install postgresql)" >&2; exit 1; }

# PostgreSQL refuses to run as root: as root, the cluster belongs to the postgres user.
as_pg() {
  if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi
}

if [ "${1:-}" = stop ]; then
  if [ -f "$DATA/parse-server.pid" ]; then kill "$(cat "$DATA/parse-server.pid")" 2>/dev/null || true; rm -f "$DATA/parse-server.pid"; fi
  if [ -f "$PG_DATA/postmaster.pid" ]; then as_pg "$PG_BIN/pg_ctl" stop -D "$PG_DATA" -m fast; fi
  exit 0
fi

if healthy; then
  echo "parse-server already running on $HEALTH"
  exit 0
fi

mkdir -p "$DATA"
if ! "$PG_BIN/pg_isready" -q -h 127.0.0.1 -p "$PG_PORT"; then
  if [ ! -f "$PG_DATA/PG_VERSION" ]; then
    mkdir -p "$PG_DATA"
    [ "$(id -u)" = 0 ] && chown postgres:postgres "$PG_DATA"
    as_pg "$PG_BIN/initdb" -D "$PG_DATA" -U postgres --auth=trust -E UTF8 --locale=C >/dev/null
  fi
  as_pg "$PG_BIN/pg_ctl" start -w -D "$PG_DATA" -l "$PG_DATA/server.log" -o "-h 127.0.0.1 -p $PG_PORT -k ''" >/dev/null
fi
if [ -z "$("$PG_BIN/psql" -h 127.0.0.1 -p "$PG_PORT" -U postgres -tAc "SELECT 1 FROM pg_database WHERE datname = 'parse'")" ]; then
  "$PG_BIN/createdb" -h 127.0.0.1 -p "$PG_PORT" -U postgres parse
fi

if [ ! -d "$HERE/node_modules" ]; then
  (cd "$HERE" && npm ci --no-audit --no-fund)
fi

# Runs in the background, detached from this shell; files are stored under $DATA/files.
rm -f "$DATA/parse-server.pid"
(cd "$DATA" && DATABASE_URI="postgres://postgres@127.0.0.1:$PG_PORT/parse" PARSE_PORT="$PORT" \
  setsid nohup bash -c 'echo $$ >parse-server.pid; exec node "$0"' "$HERE/index.js" >parse-server.log 2>&1 </dev/null &)

for _ in $(seq 1 120); do
  if healthy; then
    echo "parse-server running on $HEALTH"
    exit 0
  fi
  pid="$(cat "$DATA/parse-server.pid" 2>/dev/null || true)"
  if [ -n "$pid" ] && ! kill -0 "$pid" 2>/dev/null; then break; fi
  sleep 0.5
done
echo "parse-server did not start; see $DATA/parse-server.log:" >&2
tail -n 40 "$DATA/parse-server.log" >&2
exit 1
