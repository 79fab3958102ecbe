#!/usr/bin/env python3
"""Developer tool: compiles, and adds every first-commit file that fails to build/excluded-sources.txt, until the
build passes. Used once to seed the list; afterwards the list only shrinks, as parts bring their files in."""
import re, subprocess, sys, pathlib

root = pathlib.Path(__file__).resolve().parent.parent
listfile = root / "build" / "excluded-sources.txt"
pattern = re.compile(r"^\[ERROR\] (?:file://)?\S*/target/selected-src/(\S+?\.(?:kt|java))")
while True:
    out = subprocess.run(["mvn", "-B", "-o", "compile"] + sys.argv[1:], cwd=root, capture_output=True, text=True).stdout
    bad = {m.group(1) for line in out.splitlines() if (m := pattern.match(line))}
    if not bad:
        print("BUILD SUCCESS" if "BUILD SUCCESS" in out else out[-3000:])
        break
    current = set(filter(None, listfile.read_text().split("\n")))
    listfile.write_text("\n".join(sorted(current | bad)) + "\n")
    print(f"excluded {len(bad)} more, {len(current | bad)} in all", flush=True)
