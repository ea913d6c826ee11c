#!/usr/bin/env bash
# Packages src/main/res and the manifest into target/app.ap_ with Debian's aapt, giving every
# resource the id that the committed R.java names (R.java itself stays the R class).
# Pass 1 lists what res/ defines; a public.xml overlay pins each to R.java's id; pass 2 packages.
set -euo pipefail
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk
R=src/main/java/com/hr1288/android/forhr/R.java
OUT=target
OVERLAY=$OUT/res-overlay/values
mkdir -p "$OUT" "$OVERLAY"
rm -f "$OVERLAY/public.xml"

aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I "$FW" -F "$OUT/pass1.ap_"

aapt dump resources "$OUT/pass1.ap_" | awk '/spec resource/ {sub(/:$/, "", $4); n = $4; sub(/^[^:]*:/, "", n); print n}' > "$OUT/defined.txt"

awk '
  FNR == NR {
    if ($0 ~ /public static final class/) { t = $5; next }
    if (t != "styleable" && $0 ~ /int +[A-Za-z0-9_]+ *= *0x7f/) {
      line = $0; sub(/.*int +/, "", line); split(line, kv, /=/)
      name = kv[1]; gsub(/ /, "", name); id = strtol(kv[2])
      rid[t "/" name] = id; tp = int(id / 65536)
      if (id > last[t]) last[t] = id
      typeid[t] = tp; if (tp > maxtype) maxtype = tp
    }
    next
  }
  {
    split($0, p, "/"); t = p[1]; name = p[2]; key = t "/" name; gsub(/\./, "_", key)
    if (key in rid) id = rid[key]
    else {
      if (!(t in typeid)) { typeid[t] = ++maxtype; last[t] = typeid[t] * 65536 - 1 }
      id = ++last[t]
    }
    if (t == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", name
    printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, name, id
  }
  function strtol(s,   i, c, v) {
    s = tolower(s); gsub(/[ ;]/, "", s); sub(/^0x/, "", s); v = 0
    for (i = 1; i <= length(s); i++) { c = index("0123456789abcdef", substr(s, i, 1)) - 1; v = v * 16 + c }
    return v
  }
' "$R" "$OUT/defined.txt" | { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat; echo '</resources>'; } > "$OVERLAY/public.xml"

aapt package -f -M src/main/AndroidManifest.xml -S "$OUT/res-overlay" -S src/main/res --auto-add-overlay \
  -I "$FW" -F "$OUT/app.ap_"
