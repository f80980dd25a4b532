# committed R.java -> aapt2 --stable-ids lines.  awk -v pkg=<manifest package> -f r2ids.awk R.java... | sort -u
/class [a-z_]+ *\{/ { match($0, /class [a-z_]+/); type = substr($0, RSTART + 6, RLENGTH - 6); next }
type != "" && type != "styleable" && /static final int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+) *;/ {
  line = $0; sub(/.*static final int /, "", line); split(line, kv, /[ =;]+/)
  v = kv[2]; if (v !~ /^0x/) v = sprintf("0x%08x", v + 0)
  printf "%s:%s/%s = %s\n", pkg, type, kv[1], tolower(v)
}
